/*
 * Writes and looks up FriendBean rows through Room. The constructor compiles one insert adapter,
 * insert() runs it inside a transaction, and getFriedBean reads back at most one row for a given
 * friendId. Each row maps three columns, and the two String columns may hold null.
 */
package com.mirevel.baiguotong.room_db.friend;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FriendListDao_Impl implements FriendListDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<FriendBean> __insertionAdapterOfFriendBean;

  public FriendListDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfFriendBean = new EntityInsertionAdapter<FriendBean>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE replaces a row that conflicts on a unique constraint. friendId is
        // bound as given, with no nullif, so a friendId of 0 is stored as 0.
        return "INSERT OR REPLACE INTO `FriendBean` (`friendId`,`ipAddress`,`position`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FriendBean value) {
        stmt.bindLong(1, value.getFriendId());
        if (value.getIpAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIpAddress());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPosition());
        }
      }
    };
  }

  @Override
  public void insert(final FriendBean item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The write commits only when setTransactionSuccessful runs. If the insert throws,
      // endTransaction rolls it back.
      __insertionAdapterOfFriendBean.insert(item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public FriendBean getFriedBean(final String friendId) {
    final String _sql = "select * from FriendBean where friendId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null friendId binds SQL NULL. Since `friendId = NULL` never matches, the method then
    // returns null.
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final FriendBean _result;
      // Only the first row is mapped. If no row matches, the result is null rather than an empty
      // bean.
      if(_cursor.moveToFirst()) {
        _result = new FriendBean();
        final long _tmpFriendId;
        _tmpFriendId = _cursor.getLong(_cursorIndexOfFriendId);
        _result.setFriendId(_tmpFriendId);
        final String _tmpIpAddress;
        if (_cursor.isNull(_cursorIndexOfIpAddress)) {
          _tmpIpAddress = null;
        } else {
          _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
        }
        _result.setIpAddress(_tmpIpAddress);
        final String _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        }
        _result.setPosition(_tmpPosition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The finally block closes the cursor and releases the pooled query even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because FriendBean's columns need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
