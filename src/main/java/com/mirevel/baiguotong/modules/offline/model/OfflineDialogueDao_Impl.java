/*
 * Stores, changes and pages OfflineDialogue rows in a Room database. The constructor builds one
 * prepared-statement adapter per kind of write. insert, delete and update each run their adapter
 * inside a transaction of their own. updatePlayState reuses one shared statement that is acquired,
 * bound and released on every call. Reads go through a paging source that queries the
 * OfflineDialogue table page by page and turns each cursor row back into an OfflineDialogue, with
 * each field mapped to a column of the same name.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineDialogueDao_Impl implements OfflineDialogueDao {
  // Database handle used by every adapter and statement below; each write method opens its
  // transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfflineDialogue> __insertionAdapterOfOfflineDialogue;

  private final EntityDeletionOrUpdateAdapter<OfflineDialogue> __deletionAdapterOfOfflineDialogue;

  private final EntityDeletionOrUpdateAdapter<OfflineDialogue> __updateAdapterOfOfflineDialogue;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePlayState;

  public OfflineDialogueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds fields in column order 1 to 8. nullif turns a bound id of 0 into NULL, so an entity
    // whose id is 0 does not write a literal 0 as its id. OR ABORT makes a constraint conflict
    // throw, and the caller's transaction then rolls back.
    this.__insertionAdapterOfOfflineDialogue = new EntityInsertionAdapter<OfflineDialogue>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `OfflineDialogue` (`id`,`source`,`target`,`sessionId`,`fromLan`,`toLan`,`isLeft`,`playState`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OfflineDialogue value) {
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
        // isLeft is stored as an integer, true as 1 and false as 0; the read side treats any
        // nonzero value as true.
        final int _tmp;
        _tmp = value.isLeft() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getPlayState());
      }
    };
    // Deletes match on id alone, so the other fields of the passed entity do not have to equal the
    // stored row.
    this.__deletionAdapterOfOfflineDialogue = new EntityDeletionOrUpdateAdapter<OfflineDialogue>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `OfflineDialogue` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OfflineDialogue value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites every column of the row whose id equals the entity's id. The id is bound twice, at
    // 1 in SET and at 9 in WHERE, so it keeps its value; when no row has that id, nothing changes
    // and no error is raised.
    this.__updateAdapterOfOfflineDialogue = new EntityDeletionOrUpdateAdapter<OfflineDialogue>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `OfflineDialogue` SET `id` = ?,`source` = ?,`target` = ?,`sessionId` = ?,`fromLan` = ?,`toLan` = ?,`isLeft` = ?,`playState` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OfflineDialogue value) {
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
        final int _tmp;
        _tmp = value.isLeft() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getPlayState());
        stmt.bindLong(9, value.getId());
      }
    };
    // Reusable statement that changes only playState; each use must acquire it and then release
    // it.
    this.__preparedStmtOfUpdatePlayState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OfflineDialogue SET playState = ? WHERE id = ? ";
        return _query;
      }
    };
  }

  @Override
  public long insert(final OfflineDialogue offlineDialogue) {
    // Room's guard against making this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back; on success it returns the row id SQLite assigned.
      long _result = __insertionAdapterOfOfflineDialogue.insertAndReturnId(offlineDialogue);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OfflineDialogue offlineDialogue) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOfflineDialogue.handle(offlineDialogue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OfflineDialogue offlineDialogue) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOfflineDialogue.handle(offlineDialogue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds playState at 1 and id at 2 to match the placeholder order in the SQL, runs the update in
  // a transaction and returns the number of rows changed, which is 0 when no row has that id. The
  // outer finally releases the shared statement even when the update throws.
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

  // Pages rows for one session id, in whatever order SQLite returns them, since the query has no
  // ORDER BY. The source loads each page with LIMIT and OFFSET and is invalidated when the
  // OfflineDialogue table changes.
  @Override
  public PagingSource<Integer, OfflineDialogue> getMsgBySessionId(final String mSessionId) {
    final String _sql = "SELECT * FROM OfflineDialogue WHERE sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null session id binds NULL; because sessionId = NULL is never true in SQL, the source then
    // yields no rows.
    if (mSessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mSessionId);
    }
    return new LimitOffsetPagingSource<OfflineDialogue>(_statement, __db, "OfflineDialogue") {
      @Override
      protected List<OfflineDialogue> convertRows(final Cursor cursor) {
        // Column positions are looked up by name once per page, so a missing column throws instead
        // of a wrong column being read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
        final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(cursor, "target");
        final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
        final int _cursorIndexOfFromLan = CursorUtil.getColumnIndexOrThrow(cursor, "fromLan");
        final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(cursor, "toLan");
        final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(cursor, "isLeft");
        final int _cursorIndexOfPlayState = CursorUtil.getColumnIndexOrThrow(cursor, "playState");
        // Sized to the page's row count so the list does not grow while it fills.
        final List<OfflineDialogue> _result = new ArrayList<OfflineDialogue>(cursor.getCount());
        while(cursor.moveToNext()) {
          final OfflineDialogue _item;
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
          // Any nonzero stored value reads back as true, for example 1 gives true and 0 gives
          // false.
          _tmpLeft = _tmp != 0;
          final int _tmpPlayState;
          _tmpPlayState = cursor.getInt(_cursorIndexOfPlayState);
          _item = new OfflineDialogue(_tmpId,_tmpSource,_tmpTarget,_tmpSessionId,_tmpFromLan,_tmpToLan,_tmpLeft,_tmpPlayState);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Empty because every field is bound directly as a string or a number, so this DAO uses no type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
