/*
 * Room data-access object for the AddFriendNewData table, storing each row's appUserInf FriendData
 * as text through one FriendDataConverter. Writes use adapters and shared statements built once in
 * the constructor. Each write opens a transaction, marks it successful only after the statement
 * returns and ends it in finally, so an exception rolls the change back. The three queries map
 * each cursor row into a new AddFriendNewData by column name, converting appUserInf back only when
 * it is not NULL. They close the cursor and release the statement on every path.
 */
package com.mirevel.baiguotong.room_db.addfriend;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirevel.baiguotong.modules.im.data.FriendData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for friend requests; appUserInf is stored as Gson JSON through FriendDataConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AddFriendDao_Impl implements AddFriendDao {
  // All adapters and statements are bound to this database, and every method begins and ends its
  // transactions on it.
  private final RoomDatabase __db;

  // INSERT OR ABORT adapter used by the array and list inserts. An id that already exists makes
  // the statement fail, and with it the whole batch.
  private final EntityInsertionAdapter<AddFriendNewData> __insertionAdapterOfAddFriendNewData;

  // INSERT OR REPLACE adapter used only by the single-row insert, where an existing row with the
  // same id is removed and replaced.
  private final EntityInsertionAdapter<AddFriendNewData> __insertionAdapterOfAddFriendNewData_1;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<AddFriendNewData> __updateAdapterOfAddFriendNewData;

  // Pooled statement that changes only the status of one row, chosen by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  // Deletes by the entity's id alone; the other fields play no part.
  private final EntityDeletionOrUpdateAdapter<AddFriendNewData> __deletionAdapterOfAddFriendNewData;

  // Pooled statement deleting by a plain id, for callers holding no entity.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFriend;

  // One converter instance serves all binds and reads, turning FriendData into a string and back.
  private final FriendDataConverter __friendDataConverter = new FriendDataConverter();

  public AddFriendDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddFriendNewData = new EntityInsertionAdapter<AddFriendNewData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL. When id is the integer primary key, an entity
        // left at 0 then gets a row id chosen by SQLite, while a non-zero id is stored as given.
        return "INSERT OR ABORT INTO `AddFriendNewData` (`id`,`createTime`,`updateTime`,`userId`,`friendId`,`status`,`appUserInf`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AddFriendNewData entity) {
        // Parameters follow the column list in order. Each nullable string is bound either as NULL
        // or as text, so a null field is stored as SQL NULL, not as the word null.
        statement.bindLong(1, entity.getId());
        if (entity.getCreateTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCreateTime());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUpdateTime());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUserId());
        }
        if (entity.getFriendId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFriendId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStatus());
        }
        // A null appUserInf skips the converter, and a null converter result is stored as NULL
        // too.
        final String _tmp = entity.getAppUserInf() == null ? null : __friendDataConverter.storeAppUserInfToString(entity.getAppUserInf());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
      }
    };
    this.__insertionAdapterOfAddFriendNewData_1 = new EntityInsertionAdapter<AddFriendNewData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same columns and id handling as the ABORT insert; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `AddFriendNewData` (`id`,`createTime`,`updateTime`,`userId`,`friendId`,`status`,`appUserInf`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AddFriendNewData entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getCreateTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCreateTime());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUpdateTime());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUserId());
        }
        if (entity.getFriendId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFriendId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStatus());
        }
        final String _tmp = entity.getAppUserInf() == null ? null : __friendDataConverter.storeAppUserInfToString(entity.getAppUserInf());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
      }
    };
    this.__updateAdapterOfAddFriendNewData = new EntityDeletionOrUpdateAdapter<AddFriendNewData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is both set and matched, so the key never changes. An entity whose id is absent
        // from the table updates nothing and counts as 0.
        return "UPDATE OR ABORT `AddFriendNewData` SET `id` = ?,`createTime` = ?,`updateTime` = ?,`userId` = ?,`friendId` = ?,`status` = ?,`appUserInf` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AddFriendNewData entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getCreateTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCreateTime());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUpdateTime());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUserId());
        }
        if (entity.getFriendId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFriendId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStatus());
        }
        final String _tmp = entity.getAppUserInf() == null ? null : __friendDataConverter.storeAppUserInfToString(entity.getAppUserInf());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        // The eighth parameter is the WHERE id and must stay in step with the first.
        statement.bindLong(8, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A shared statement is compiled once and lent out by acquire(). Every borrower must call
        // release(), as updateStatus does in its outer finally.
        final String _query = "update AddFriendNewData set status=? where id= ?";
        return _query;
      }
    };
    this.__deletionAdapterOfAddFriendNewData = new EntityDeletionOrUpdateAdapter<AddFriendNewData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `AddFriendNewData` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AddFriendNewData entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteFriend = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same effect as the entity delete, but takes the id directly.
        final String _query = "delete from AddFriendNewData where id =?";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(final AddFriendNewData... obj) {
    // Room's guard that fails at once when the caller is inside a suspending (coroutine)
    // transaction, where this blocking access is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per element, in argument order.
      final long[] _result = __insertionAdapterOfAddFriendNewData.insertAndReturnIdsArray(obj);
      // Reached only if every insert succeeded. An exception skips it, and endTransaction then
      // rolls all rows back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final AddFriendNewData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserting an entity whose id exists replaces that row and returns its id, instead of
      // failing like the batch inserts.
      final long _result = __insertionAdapterOfAddFriendNewData_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<AddFriendNewData> personList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // List form of the array insert, with the same abort-on-conflict rule; ids come back in list
      // order.
      final List<Long> _result = __insertionAdapterOfAddFriendNewData.insertAndReturnIdsList(personList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final AddFriendNewData... obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Adds up the rows actually changed. Entities whose id matches no row add nothing, so the
      // total can be below the number of entities.
      _total += __updateAdapterOfAddFriendNewData.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSong(final AddFriendNewData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count is discarded, so an unknown id updates nothing without any signal.
      __updateAdapterOfAddFriendNewData.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateSongs(final List<AddFriendNewData> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Same as the array update: it sums the rows changed across the list.
      _total += __updateAdapterOfAddFriendNewData.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStatus(final String status, final long id) {
    __db.assertNotSuspendingTransaction();
    // Borrowed from the shared pool; parameters are bound before the transaction starts.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    // A null status is bound as NULL, which clears the column for that id.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // The outer try returns the statement to the pool even if the update throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public void delete(final AddFriendNewData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the id is bound, so an entity whose id alone is correct is enough to delete the row.
      __deletionAdapterOfAddFriendNewData.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFriend(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFriend.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // An id that is not present changes no row and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFriend.release(_stmt);
    }
  }

  @Override
  public List<AddFriendNewData> queryAll(final String friendId) {
    // The argument named friendId is matched against the userId column. Rows are ordered by
    // createTime compared as text, character by character, so "10" sorts before "9".
    final String _sql = "select * from AddFriendNewData where userId=? order by createTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and because userId=NULL is never true in SQL, the result is then
    // an empty list.
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a column missing from the
      // result throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAppUserInf = CursorUtil.getColumnIndexOrThrow(_cursor, "appUserInf");
      // Sized from the row count, so no matches give an empty list, never null.
      final List<AddFriendNewData> _result = new ArrayList<AddFriendNewData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AddFriendNewData _item;
        _item = new AddFriendNewData();
        final long _tmpId;
        // id is read as a primitive long with no NULL check, unlike the text columns.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpFriendId;
        if (_cursor.isNull(_cursorIndexOfFriendId)) {
          _tmpFriendId = null;
        } else {
          _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
        }
        _item.setFriendId(_tmpFriendId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final FriendData _tmpAppUserInf;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAppUserInf)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAppUserInf);
        }
        // The converter sees only non-NULL text; a NULL column leaves appUserInf null on the item.
        if (_tmp_1 == null) {
          _tmpAppUserInf = null;
        } else {
          _tmpAppUserInf = __friendDataConverter.getAppUserInfString(_tmp_1);
        }
        _item.setAppUserInf(_tmpAppUserInf);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released whether mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AddFriendNewData> queryStatus(final String status, final String friendId) {
    // Exact text match on status for one user, where the second argument is compared with userId
    // as in queryAll. A null in either argument returns no rows. There is no ORDER BY, so row
    // order is left to SQLite.
    final String _sql = "select * from AddFriendNewData where status=? and userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAppUserInf = CursorUtil.getColumnIndexOrThrow(_cursor, "appUserInf");
      final List<AddFriendNewData> _result = new ArrayList<AddFriendNewData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AddFriendNewData _item;
        _item = new AddFriendNewData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpFriendId;
        if (_cursor.isNull(_cursorIndexOfFriendId)) {
          _tmpFriendId = null;
        } else {
          _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
        }
        _item.setFriendId(_tmpFriendId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final FriendData _tmpAppUserInf;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAppUserInf)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAppUserInf);
        }
        if (_tmp_1 == null) {
          _tmpAppUserInf = null;
        } else {
          _tmpAppUserInf = __friendDataConverter.getAppUserInfString(_tmp_1);
        }
        _item.setAppUserInf(_tmpAppUserInf);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AddFriendNewData> queryUnread(final String status, final String friendId) {
    // status<? compares text values character by character. With "2" bound, statuses "0", "1" and
    // "10" all match, since "10" is below "2". userId is matched as in queryAll.
    final String _sql = "select * from AddFriendNewData where status<? and userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAppUserInf = CursorUtil.getColumnIndexOrThrow(_cursor, "appUserInf");
      final List<AddFriendNewData> _result = new ArrayList<AddFriendNewData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AddFriendNewData _item;
        _item = new AddFriendNewData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpFriendId;
        if (_cursor.isNull(_cursorIndexOfFriendId)) {
          _tmpFriendId = null;
        } else {
          _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
        }
        _item.setFriendId(_tmpFriendId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final FriendData _tmpAppUserInf;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAppUserInf)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAppUserInf);
        }
        if (_tmp_1 == null) {
          _tmpAppUserInf = null;
        } else {
          _tmpAppUserInf = __friendDataConverter.getAppUserInfString(_tmp_1);
        }
        _item.setAppUserInf(_tmpAppUserInf);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because this class builds its own FriendDataConverter, so Room has no converter
    // instance to supply.
    return Collections.emptyList();
  }
}
