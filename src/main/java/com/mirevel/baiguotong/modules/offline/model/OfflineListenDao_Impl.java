/*
 * Stores, changes and reads OfflineListen rows in a Room database, covering the same fields as a
 * dialogue row plus an isPartial flag. The constructor prepares one adapter each for insert,
 * delete and full-row update. It also prepares a shared statement that updatePlayState acquires
 * and releases on every call, and each write runs inside its own transaction. Reads come in two
 * forms: getMsgById does a blocking lookup of a single row, and getMsgBySessionId returns a paging
 * source over one session's rows. Both build an OfflineListen from each cursor row by column name,
 * turning stored integers back into the two boolean flags.
 */
package com.mirevel.baiguotong.modules.offline.model;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineListenDao_Impl implements OfflineListenDao {
  // Database handle shared by all adapters and statements; every write method begins and ends its
  // transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfflineListen> __insertionAdapterOfOfflineListen;

  private final EntityDeletionOrUpdateAdapter<OfflineListen> __deletionAdapterOfOfflineListen;

  private final EntityDeletionOrUpdateAdapter<OfflineListen> __updateAdapterOfOfflineListen;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePlayState;

  public OfflineListenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds fields in column order 1 to 9. nullif stores a bound id of 0 as NULL, so an entity
    // with id 0 does not write 0 as its id. OR ABORT makes a constraint conflict throw, and the
    // enclosing transaction then rolls back.
    this.__insertionAdapterOfOfflineListen = new EntityInsertionAdapter<OfflineListen>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `OfflineListen` (`id`,`source`,`target`,`sessionId`,`fromLan`,`toLan`,`isLeft`,`isPartial`,`playState`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OfflineListen value) {
        stmt.bindLong(1, value.getId());
        if (value.getSource() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSource());
        }
        if (value.getTarget() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTarget());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSessionId());
        }
        if (value.getFromLan() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFromLan());
        }
        if (value.getToLan() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToLan());
        }
        // Both booleans are stored as integers, true as 1 and false as 0: isLeft at position 7 and
        // isPartial at position 8.
        final int _tmp;
        _tmp = value.isLeft() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPartial() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindLong(9, value.getPlayState());
      }
    };
    // Deletes by id only; the passed entity's other fields are ignored.
    this.__deletionAdapterOfOfflineListen = new EntityDeletionOrUpdateAdapter<OfflineListen>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `OfflineListen` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OfflineListen value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites all columns of the row whose id matches. The id is bound at 1 for SET and again at
    // 10 for WHERE, so it never changes; if no row has that id, nothing is updated and nothing
    // throws.
    this.__updateAdapterOfOfflineListen = new EntityDeletionOrUpdateAdapter<OfflineListen>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `OfflineListen` SET `id` = ?,`source` = ?,`target` = ?,`sessionId` = ?,`fromLan` = ?,`toLan` = ?,`isLeft` = ?,`isPartial` = ?,`playState` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OfflineListen value) {
        stmt.bindLong(1, value.getId());
        if (value.getSource() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSource());
        }
        if (value.getTarget() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTarget());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSessionId());
        }
        if (value.getFromLan() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFromLan());
        }
        if (value.getToLan() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToLan());
        }
        // The booleans use the same 1 or 0 encoding as the insert, so a row written by either path
        // reads back the same way.
        final int _tmp;
        _tmp = value.isLeft() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPartial() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindLong(9, value.getPlayState());
        stmt.bindLong(10, value.getId());
      }
    };
    // Shared statement that sets only playState; callers acquire it, bind it, run it and then
    // release it.
    this.__preparedStmtOfUpdatePlayState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OfflineListen SET playState = ? WHERE id = ? ";
        return _query;
      }
    };
  }

  @Override
  public long insert(final OfflineListen offlineListen) {
    // Room's check that this blocking call is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A throw here skips setTransactionSuccessful, so endTransaction rolls the insert back; on
      // success it returns the new row id.
      long _result = __insertionAdapterOfOfflineListen.insertAndReturnId(offlineListen);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OfflineListen offlineListen) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOfflineListen.handle(offlineListen);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OfflineListen offlineListen) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOfflineListen.handle(offlineListen);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds playState at 1 and id at 2 in the order of the SQL placeholders and returns the count of
  // changed rows, 0 when no row has that id. The statement is released in the outer finally, even
  // when the transaction fails, so the next call can acquire it.
  @Override
  public int updatePlayState(final long id, final int playState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlayState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, playState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdatePlayState.release(_stmt);
    }
  }

  // Blocking lookup of one row by id that returns null when nothing matches. The id column is the
  // table's key for delete and update, so at most the first row is read.
  @Override
  public OfflineListen getMsgById(final int id) {
    final String _sql = "SELECT * FROM OfflineListen WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for no cancellation signal, and the null passes no cancellation
    // handle, so the query runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up column positions by name; a missing column throws rather than reading a wrong
      // value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfFromLan = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLan");
      final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
      final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeft");
      final int _cursorIndexOfPartial = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartial");
      final int _cursorIndexOfPlayState = CursorUtil.getColumnIndexOrThrow(_cursor, "playState");
      final OfflineListen _result;
      // moveToFirst returns false on an empty result, which takes the else branch and yields null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final String _tmpTarget;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpFromLan;
        if (_cursor.isNull(_cursorIndexOfFromLan)) {
          _tmpFromLan = null;
        } else {
          _tmpFromLan = _cursor.getString(_cursorIndexOfFromLan);
        }
        final String _tmpToLan;
        if (_cursor.isNull(_cursorIndexOfToLan)) {
          _tmpToLan = null;
        } else {
          _tmpToLan = _cursor.getString(_cursorIndexOfToLan);
        }
        final boolean _tmpLeft;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLeft);
        // Any nonzero value reads back as true, so stored values of 1 and 0 give true and false.
        _tmpLeft = _tmp != 0;
        final boolean _tmpPartial;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPartial);
        // isPartial is decoded the same way as isLeft, and the entity is built with the arguments
        // in constructor order.
        _tmpPartial = _tmp_1 != 0;
        final int _tmpPlayState;
        _tmpPlayState = _cursor.getInt(_cursorIndexOfPlayState);
        _result = new OfflineListen(_tmpId,_tmpSource,_tmpTarget,_tmpSessionId,_tmpFromLan,_tmpToLan,_tmpLeft,_tmpPartial,_tmpPlayState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages rows for one session, in SQLite's own order since the query has no ORDER BY. The source
  // fetches each page with LIMIT and OFFSET and is invalidated when the OfflineListen table
  // changes.
  @Override
  public PagingSource<Integer, OfflineListen> getMsgBySessionId(final String mSessionId) {
    final String _sql = "SELECT * FROM OfflineListen WHERE sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null session id binds NULL; sessionId = NULL is never true in SQL, so no rows come back.
    if (mSessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mSessionId);
    }
    return new LimitOffsetPagingSource<OfflineListen>(_statement, __db, "OfflineListen") {
      @Override
      protected List<OfflineListen> convertRows(final Cursor cursor) {
        // Column positions are resolved by name once per page, then reused for every row in the
        // loop.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
        final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(cursor, "target");
        final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
        final int _cursorIndexOfFromLan = CursorUtil.getColumnIndexOrThrow(cursor, "fromLan");
        final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(cursor, "toLan");
        final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(cursor, "isLeft");
        final int _cursorIndexOfPartial = CursorUtil.getColumnIndexOrThrow(cursor, "isPartial");
        final int _cursorIndexOfPlayState = CursorUtil.getColumnIndexOrThrow(cursor, "playState");
        // Pre-sized to the page's row count so the list does not grow while it fills.
        final List<OfflineListen> _result = new ArrayList<OfflineListen>(cursor.getCount());
        while(cursor.moveToNext()) {
          final OfflineListen _item;
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final String _tmpSource;
          if (cursor.isNull(_cursorIndexOfSource)) {
            _tmpSource = null;
          } else {
            _tmpSource = cursor.getString(_cursorIndexOfSource);
          }
          final String _tmpTarget;
          if (cursor.isNull(_cursorIndexOfTarget)) {
            _tmpTarget = null;
          } else {
            _tmpTarget = cursor.getString(_cursorIndexOfTarget);
          }
          final String _tmpSessionId;
          if (cursor.isNull(_cursorIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = cursor.getString(_cursorIndexOfSessionId);
          }
          final String _tmpFromLan;
          if (cursor.isNull(_cursorIndexOfFromLan)) {
            _tmpFromLan = null;
          } else {
            _tmpFromLan = cursor.getString(_cursorIndexOfFromLan);
          }
          final String _tmpToLan;
          if (cursor.isNull(_cursorIndexOfToLan)) {
            _tmpToLan = null;
          } else {
            _tmpToLan = cursor.getString(_cursorIndexOfToLan);
          }
          final boolean _tmpLeft;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfLeft);
          _tmpLeft = _tmp != 0;
          final boolean _tmpPartial;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfPartial);
          // Decodes isPartial like isLeft, treating any nonzero integer as true.
          _tmpPartial = _tmp_1 != 0;
          final int _tmpPlayState;
          _tmpPlayState = cursor.getInt(_cursorIndexOfPlayState);
          _item = new OfflineListen(_tmpId,_tmpSource,_tmpTarget,_tmpSessionId,_tmpFromLan,_tmpToLan,_tmpLeft,_tmpPartial,_tmpPlayState);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Empty because every field maps straight to a string or integer column, so this DAO uses no
  // type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
