/*
 * Stores ReceiveUnBindBean rows with androidx.room and runs each call on the calling thread.
 * insert writes a whole bean with INSERT OR REPLACE, getMessageList returns the rows of one
 * userUid, and three update methods change one text column, for a single id or for every row. The
 * update statements are built once in the constructor as SharedSQLiteStatement objects and are
 * acquired and released on each call. Every write runs in its own transaction, and each method
 * first calls Room's assertNotSuspendingTransaction, which rejects these blocking calls inside a
 * coroutine transaction.
 */
package com.mirevel.baiguotong.hardpiece.room_db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the unbind requests of paired devices, one table row per request.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReceiveUnBindDao_Impl implements ReceiveUnBindDao {
  // Every statement and transaction in this class goes through this database.
  private final RoomDatabase __db;

  // Builds the insert statement and binds one bean to it.
  private final EntityInsertionAdapter<ReceiveUnBindBean> __insertionAdapterOfReceiveUnBindBean;

  // Built once and shared: acquire hands out the compiled statement and release returns it, so
  // each acquire is paired with a release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllowUnbind;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBind;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllBind;

  public ReceiveUnBindDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReceiveUnBindBean = new EntityInsertionAdapter<ReceiveUnBindBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE overwrites a row whose id already exists instead of failing. nullif(?, 0)
        // turns an id of 0 into NULL, so SQLite assigns a new id: a new bean with id 0 gets the
        // next row id, while a bean with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `ReceiveUnBindBean` (`id`,`nickname`,`username`,`deviceId`,`uid`,`receivedTime`,`onSelect`,`allowUnbind`,`onBind`,`userUid`,`allBind`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReceiveUnBindBean entity) {
        // id and receivedTime are bound as plain longs with no null check, while each text field
        // is bound as NULL when it is missing.
        statement.bindLong(1, entity.getId());
        if (entity.getNickname() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNickname());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUsername());
        }
        if (entity.getDeviceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDeviceId());
        }
        if (entity.getUid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUid());
        }
        statement.bindLong(6, entity.getReceivedTime());
        if (entity.getOnSelect() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOnSelect());
        }
        if (entity.getAllowUnbind() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAllowUnbind());
        }
        if (entity.getOnBind() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getOnBind());
        }
        if (entity.getUserUid() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUserUid());
        }
        if (entity.getAllBind() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAllBind());
        }
      }
    };
    // Sets allowUnbind on the one row whose id matches.
    this.__preparedStmtOfUpdateAllowUnbind = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update ReceiveUnBindBean set allowUnbind =? where id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBind = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update ReceiveUnBindBean set onBind =? where id =?";
        return _query;
      }
    };
    // This statement has no WHERE clause, so it changes allBind on every row of the table, for all
    // users.
    this.__preparedStmtOfUpdateAllBind = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update ReceiveUnBindBean set allBind =?";
        return _query;
      }
    };
  }

  // The insert runs in its own transaction; if the adapter throws, endTransaction runs without
  // setTransactionSuccessful and rolls the insert back.
  @Override
  public void insert(final ReceiveUnBindBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReceiveUnBindBean.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row stored for userUid, in no defined order because the query has no ORDER BY,
  // or an empty list when none match.
  @Override
  public List<ReceiveUnBindBean> getMessageList(final String userUid) {
    final String _sql = "select * from ReceiveUnBindBean where userUid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userUid binds NULL, and userUid = NULL never matches in SQL, so the result is then
    // empty.
    if (userUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userUid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the calling thread, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the order of columns in
      // the table does not matter; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfReceivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedTime");
      final int _cursorIndexOfOnSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "onSelect");
      final int _cursorIndexOfAllowUnbind = CursorUtil.getColumnIndexOrThrow(_cursor, "allowUnbind");
      final int _cursorIndexOfOnBind = CursorUtil.getColumnIndexOrThrow(_cursor, "onBind");
      final int _cursorIndexOfUserUid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUid");
      final int _cursorIndexOfAllBind = CursorUtil.getColumnIndexOrThrow(_cursor, "allBind");
      // The list is sized in advance from the cursor's row count.
      final List<ReceiveUnBindBean> _result = new ArrayList<ReceiveUnBindBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReceiveUnBindBean _item;
        _item = new ReceiveUnBindBean();
        final long _tmpId;
        // id and receivedTime are read without a null check, matching how insert binds them as
        // longs.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _item.setNickname(_tmpNickname);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _item.setUsername(_tmpUsername);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final long _tmpReceivedTime;
        _tmpReceivedTime = _cursor.getLong(_cursorIndexOfReceivedTime);
        _item.setReceivedTime(_tmpReceivedTime);
        final String _tmpOnSelect;
        if (_cursor.isNull(_cursorIndexOfOnSelect)) {
          _tmpOnSelect = null;
        } else {
          _tmpOnSelect = _cursor.getString(_cursorIndexOfOnSelect);
        }
        _item.setOnSelect(_tmpOnSelect);
        final String _tmpAllowUnbind;
        if (_cursor.isNull(_cursorIndexOfAllowUnbind)) {
          _tmpAllowUnbind = null;
        } else {
          _tmpAllowUnbind = _cursor.getString(_cursorIndexOfAllowUnbind);
        }
        _item.setAllowUnbind(_tmpAllowUnbind);
        final String _tmpOnBind;
        if (_cursor.isNull(_cursorIndexOfOnBind)) {
          _tmpOnBind = null;
        } else {
          _tmpOnBind = _cursor.getString(_cursorIndexOfOnBind);
        }
        _item.setOnBind(_tmpOnBind);
        final String _tmpUserUid;
        if (_cursor.isNull(_cursorIndexOfUserUid)) {
          _tmpUserUid = null;
        } else {
          _tmpUserUid = _cursor.getString(_cursorIndexOfUserUid);
        }
        _item.setUserUid(_tmpUserUid);
        final String _tmpAllBind;
        if (_cursor.isNull(_cursorIndexOfAllBind)) {
          _tmpAllBind = null;
        } else {
          _tmpAllBind = _cursor.getString(_cursorIndexOfAllBind);
        }
        _item.setAllBind(_tmpAllBind);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released back to Room's pool even if reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Changes allowUnbind for the row with the given id; an unknown id updates no rows, and nothing
  // reports it.
  @Override
  public void updateAllowUnbind(final long id, final String allowUnbind) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllowUnbind.acquire();
    int _argIndex = 1;
    if (allowUnbind == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, allowUnbind);
    }
    // Parameter 2 is the id in the WHERE clause; parameter 1 holds the new value.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // The outer finally releases the shared statement even if the transaction throws, so the next
    // call can acquire it again.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAllowUnbind.release(_stmt);
    }
  }

  // Same pattern as updateAllowUnbind, for the onBind column of one row.
  @Override
  public void updateBind(final long id, final String onBind) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBind.acquire();
    int _argIndex = 1;
    if (onBind == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, onBind);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateBind.release(_stmt);
    }
  }

  // Writes the same allBind value into every row, or NULL when allBind is null.
  @Override
  public void updateAllBind(final String allBind) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllBind.acquire();
    int _argIndex = 1;
    if (allBind == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, allBind);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAllBind.release(_stmt);
    }
  }

  // This DAO needs no type converters, so the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
