/*
 * Reads and writes DownCloneVideo rows (id, path, state) in SQLite through Room: a lookup by id, a
 * delete by id and an insert-or-replace. Each method first checks that it is not being called
 * inside a suspending transaction. The delete and the insert then run in their own transaction, so
 * a failure rolls the write back. The delete statement and the insertion adapter are built once in
 * the constructor and reused on every call.
 */
package com.mirevel.baiguotong.modules.clone_video;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the download state of cloned videos.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownCloneVideoDao_Impl implements DownCloneVideoDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCloneVideoBean;

  private final EntityInsertionAdapter<DownCloneVideo> __insertionAdapterOfDownCloneVideo;

  public DownCloneVideoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // SharedSQLiteStatement compiles this DELETE once and lends it out while it is free, so each
    // acquire must be paired with a release.
    this.__preparedStmtOfDeleteCloneVideoBean = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DownCloneVideo where id= ?";
        return _query;
      }
    };
    this.__insertionAdapterOfDownCloneVideo = new EntityInsertionAdapter<DownCloneVideo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so an entity with id 0 is not written with the
        // literal id 0. With OR REPLACE, a row that clashes on a unique key is overwritten instead
        // of failing.
        return "INSERT OR REPLACE INTO `DownCloneVideo` (`id`,`path`,`state`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DownCloneVideo entity) {
        statement.bindLong(1, entity.getId());
        // path is the only column here that can be null, so it is the only one that needs a
        // bindNull branch.
        if (entity.getPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPath());
        }
        statement.bindLong(3, entity.getState());
      }
    };
  }

  @Override
  public DownCloneVideo getDownCloneBean(final long id) {
    final String _sql = "SELECT * FROM DownCloneVideo where id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room rejects this blocking query on a thread that holds a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final DownCloneVideo _result;
      // Only the first row is read. An id with no row returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        _result = new DownCloneVideo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _result.setPath(_tmpPath);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteCloneVideoBean(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCloneVideoBean.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Deleting an id that has no row changes zero rows and is not treated as an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement is released only after the transaction has ended, so the next delete can
      // reuse it.
      __preparedStmtOfDeleteCloneVideoBean.release(_stmt);
    }
  }

  @Override
  public long insert(final DownCloneVideo item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the rowid of the row that was written, whether it was new or
      // replaced.
      final long _result = __insertionAdapterOfDownCloneVideo.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps to a long, an int or a String.
    return Collections.emptyList();
  }
}
