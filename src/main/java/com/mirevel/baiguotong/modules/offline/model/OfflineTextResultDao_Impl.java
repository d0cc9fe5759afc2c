/*
 * Persists OfflineTextResult rows in a Room database and pages them back out. The constructor
 * builds three statement adapters on the same database: an insert that lets SQLite assign the id
 * when it is 0, a delete keyed on id, and an update that rewrites every column of the row whose id
 * matches. insert, delete and update each run their adapter inside a transaction, which commits
 * only if the adapter call returns without throwing. getAll binds its three filters once and hands
 * the query to a LimitOffsetPagingSource, which runs it page by page and maps each cursor row back
 * into an OfflineTextResult.
 */
package com.mirevel.baiguotong.modules.offline.model;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineTextResultDao_Impl implements OfflineTextResultDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfflineTextResult> __insertionAdapterOfOfflineTextResult;

  private final EntityDeletionOrUpdateAdapter<OfflineTextResult> __deletionAdapterOfOfflineTextResult;

  private final EntityDeletionOrUpdateAdapter<OfflineTextResult> __updateAdapterOfOfflineTextResult;

  public OfflineTextResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineTextResult = new EntityInsertionAdapter<OfflineTextResult>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite picks a new rowid. Any other id
        // is written as given, and OR ABORT makes a clash with an existing id fail the statement
        // with an exception.
        return "INSERT OR ABORT INTO `OfflineTextResult` (`id`,`source`,`target`,`fromLan`,`toLan`,`playState`,`isCollect`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OfflineTextResult value) {
        // Bind indexes must follow the column order in createQuery. Index 1 is id, where 0 means
        // the database chooses the id.
        stmt.bindLong(1, value.getId());
        // Each nullable text field binds SQL NULL, not an empty string. getAll filters with
        // fromLan = ? and toLan = ?, and NULL never satisfies = in SQL, so such rows never appear
        // there.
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
        if (value.getFromLan() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFromLan());
        }
        if (value.getToLan() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToLan());
        }
        stmt.bindLong(6, value.getPlayState());
        final int _tmp;
        // The boolean is stored as the integer 1 or 0. convertRows in getAll reads it back as true
        // for any non-zero value.
        _tmp = value.isCollect() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__deletionAdapterOfOfflineTextResult = new EntityDeletionOrUpdateAdapter<OfflineTextResult>(__db) {
      @Override
      protected String createQuery() {
        // Only the id identifies the row, so every other field of the object passed to delete is
        // ignored. An id that is not in the table deletes nothing and raises no error.
        return "DELETE FROM `OfflineTextResult` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OfflineTextResult value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOfflineTextResult = new EntityDeletionOrUpdateAdapter<OfflineTextResult>(__db) {
      @Override
      protected String createQuery() {
        // Rewrites every column, id included, of the row found by id. OR ABORT fails the statement
        // on a constraint clash instead of replacing another row.
        return "UPDATE OR ABORT `OfflineTextResult` SET `id` = ?,`source` = ?,`target` = ?,`fromLan` = ?,`toLan` = ?,`playState` = ?,`isCollect` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OfflineTextResult value) {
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
        if (value.getFromLan() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFromLan());
        }
        if (value.getToLan() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToLan());
        }
        stmt.bindLong(6, value.getPlayState());
        final int _tmp;
        _tmp = value.isCollect() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // Index 8 feeds the WHERE clause with the same id bound at index 1, so the id column keeps
        // its value. An object whose id is absent from the table updates zero rows.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public long insert(final OfflineTextResult listen) {
    // This is a blocking call, so Room throws here if it runs inside a suspending (coroutine)
    // transaction on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite stored. When the object's id was 0, this is the newly assigned
      // value, which the caller only learns from this return.
      final long _result = __insertionAdapterOfOfflineTextResult.insertAndReturnId(listen);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs whether or not the insert threw. If setTransactionSuccessful was not reached, ending
      // the transaction rolls the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OfflineTextResult listen) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOfflineTextResult.handle(listen);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OfflineTextResult listen) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOfflineTextResult.handle(listen);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PagingSource<Integer, OfflineTextResult> getAll(final String fromLan, final String toLan,
      final boolean isCollect) {
    // Newest rows come first because of ORDER BY id DESC. Passing null for fromLan or toLan binds
    // NULL, which matches no row, so the pages come back empty.
    final String _sql = "SELECT * FROM OfflineTextResult WHERE fromLan =? and toLan =? and isCollect =? ORDER BY id DESC";
    // The 3 sizes the query's argument slots to match its three placeholders, which are filled in
    // order below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (fromLan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromLan);
    }
    _argIndex = 2;
    if (toLan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toLan);
    }
    _argIndex = 3;
    final int _tmp;
    // Uses the same 1/0 encoding the insert and update adapters write, so true selects rows stored
    // with 1.
    _tmp = isCollect ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Passing the table name lets the paging source watch OfflineTextResult and invalidate itself
    // when insert, delete or update change it, so the UI receives fresh pages.
    return new LimitOffsetPagingSource<OfflineTextResult>(_statement, __db, "OfflineTextResult") {
      @Override
      protected List<OfflineTextResult> convertRows(Cursor cursor) {
        // Column indexes are looked up by name once per page, so the column order of SELECT * does
        // not matter. A missing column throws before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
        final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(cursor, "target");
        final int _cursorIndexOfFromLan = CursorUtil.getColumnIndexOrThrow(cursor, "fromLan");
        final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(cursor, "toLan");
        final int _cursorIndexOfPlayState = CursorUtil.getColumnIndexOrThrow(cursor, "playState");
        final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(cursor, "isCollect");
        final List<OfflineTextResult> _result = new ArrayList<OfflineTextResult>(cursor.getCount());
        while (cursor.moveToNext()) {
          final OfflineTextResult _item;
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
          final int _tmpPlayState;
          _tmpPlayState = cursor.getInt(_cursorIndexOfPlayState);
          final boolean _tmpIsCollect;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsCollect);
          // Any non-zero stored value becomes true. For example, 1 reads as true and 0 as false.
          _tmpIsCollect = _tmp != 0;
          // The entity is built through its seven-argument constructor, so the values must be
          // passed in that constructor's parameter order.
          _item = new OfflineTextResult(_tmpId,_tmpSource,_tmpTarget,_tmpFromLan,_tmpToLan,_tmpPlayState,_tmpIsCollect);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Returns an empty list because every column maps directly to an int, long, String or boolean
  // without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
