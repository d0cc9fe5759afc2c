/*
 * Stores and reads rows of the GroupRecord table (id, groupID, groupName, groupSubType) through
 * Room. Reads build an SQL query, bind its arguments, walk the cursor and copy each column into a
 * new GroupRecord, and they close the cursor and release the query even when reading fails. Writes
 * go through adapters and a shared statement that the constructor builds once. Each write runs in
 * its own transaction. Every method checks that the caller is not inside a suspending transaction,
 * so a call blocks the calling thread and should not be made on a coroutine transaction context.
 */
package com.mirevel.baiguotong.room_db.group_record;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the meeting record groups.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupRecordDao_Impl implements GroupRecordDao {
  // Database that every query, adapter and transaction below runs against.
  private final RoomDatabase __db;

  // Builds the INSERT OR REPLACE statement and binds one GroupRecord to it. It is used by insert.
  private final EntityInsertionAdapter<GroupRecord> __insertionAdapterOfGroupRecord;

  // Compiled delete-by-groupID statement that is reused across calls. Each acquire must be paired
  // with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Builds the delete-by-primary-key statement and binds only the entity's id to it. It is used by
  // delete.
  private final EntityDeletionOrUpdateAdapter<GroupRecord> __deletionAdapterOfGroupRecord;

  public GroupRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupRecord = new EntityInsertionAdapter<GroupRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif binds NULL in place of an id of 0, so a record that has not been saved yet is
        // written without an explicit key. OR REPLACE removes a row that clashes on a key or
        // unique constraint before inserting, instead of failing.
        return "INSERT OR REPLACE INTO `GroupRecord` (`id`,`groupID`,`groupName`,`groupSubType`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GroupRecord entity) {
        // Bind positions 1 to 4 follow the column list of the query above. A null string field is
        // bound as SQL NULL rather than passed to bindString.
        statement.bindLong(1, entity.getId());
        if (entity.getGroupID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGroupID());
        }
        if (entity.getGroupName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGroupName());
        }
        if (entity.getGroupSubType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGroupSubType());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row that has this groupID, whether there are none, one or several.
        final String _query = "delete from GroupRecord where groupID = ?";
        return _query;
      }
    };
    this.__deletionAdapterOfGroupRecord = new EntityDeletionOrUpdateAdapter<GroupRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches only the id column, so only the id of the passed record matters.
        return "DELETE FROM `GroupRecord` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GroupRecord entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public List<GroupRecord> getGroupRecordList(final String groupSubType) {
    // Rows whose groupSubType equals the argument, in ascending id order.
    final String _sql = "select * from GroupRecord where groupSubType = ? order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and "= NULL" is never true in SQL, so null yields an empty list
    // rather than the rows with a null subtype.
    if (groupSubType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupSubType);
    }
    // Fails fast when called from inside a suspending Room transaction, where this blocking query
    // must not run.
    __db.assertNotSuspendingTransaction();
    // Runs the bound query with no cancellation signal. The returned cursor must be closed, which
    // the finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, and the lookup throws if a column is
      // missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfGroupSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupSubType");
      // The row count is used only as the starting capacity. The list is filled as the cursor
      // advances, and no rows gives an empty list, never null.
      final List<GroupRecord> _result = new ArrayList<GroupRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupRecord _item;
        _item = new GroupRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        _item.setGroupID(_tmpGroupID);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.setGroupName(_tmpGroupName);
        final String _tmpGroupSubType;
        if (_cursor.isNull(_cursorIndexOfGroupSubType)) {
          _tmpGroupSubType = null;
        } else {
          _tmpGroupSubType = _cursor.getString(_cursorIndexOfGroupSubType);
        }
        _item.setGroupSubType(_tmpGroupSubType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query object is handed back, whether the mapping
      // succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GroupRecord checkGroupName(final String groupName, final String groupSubType) {
    // Both conditions must match. There is no ORDER BY, so when several rows share the name and
    // subtype, which one comes back is not fixed.
    final String _sql = "select * from GroupRecord where groupSubType = ? and groupName = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupSubType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupSubType);
    }
    _argIndex = 2;
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfGroupSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupSubType");
      final GroupRecord _result;
      // Only the first row is mapped; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = new GroupRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        _result.setGroupID(_tmpGroupID);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _result.setGroupName(_tmpGroupName);
        final String _tmpGroupSubType;
        if (_cursor.isNull(_cursorIndexOfGroupSubType)) {
          _tmpGroupSubType = null;
        } else {
          _tmpGroupSubType = _cursor.getString(_cursorIndexOfGroupSubType);
        }
        _result.setGroupSubType(_tmpGroupSubType);
      } else {
        // No matching row gives null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final GroupRecord item) {
    __db.assertNotSuspendingTransaction();
    // The single insert is wrapped in a transaction. setTransactionSuccessful is reached only if
    // the insert does not throw, and otherwise endTransaction rolls it back.
    __db.beginTransaction();
    try {
      // Returns the row id of the row that was written, which for a replaced row is the id of the
      // new row.
      final long _result = __insertionAdapterOfGroupRecord.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String groupID) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. The argument is bound before the transaction starts,
    // and the statement is released in the outer finally so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (groupID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupID);
    }
    try {
      // The delete is committed only if executeUpdateDelete returns normally.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs even when the delete throws; without it the shared statement stays held.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void delete(final GroupRecord item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose id equals item's id. The number of rows affected is not returned to
      // the caller.
      __deletionAdapterOfGroupRecord.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GroupRecord getGroupByGroupID(final String groupID) {
    // Gives the first row with this groupID, or null. A null argument matches no row.
    final String _sql = "select * from GroupRecord where groupID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfGroupSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupSubType");
      final GroupRecord _result;
      if (_cursor.moveToFirst()) {
        _result = new GroupRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        _result.setGroupID(_tmpGroupID);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _result.setGroupName(_tmpGroupName);
        final String _tmpGroupSubType;
        if (_cursor.isNull(_cursorIndexOfGroupSubType)) {
          _tmpGroupSubType = null;
        } else {
          _tmpGroupSubType = _cursor.getString(_cursorIndexOfGroupSubType);
        }
        _result.setGroupSubType(_tmpGroupSubType);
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
  public List<GroupRecord> getByIdList(final long id) {
    // Returns a list even though it filters on one id: it is empty when no row has that id.
    final String _sql = "select * from GroupRecord where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A primitive long cannot be null, so it is bound directly with no null branch.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfGroupSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupSubType");
      final List<GroupRecord> _result = new ArrayList<GroupRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupRecord _item;
        _item = new GroupRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        _item.setGroupID(_tmpGroupID);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.setGroupName(_tmpGroupName);
        final String _tmpGroupSubType;
        if (_cursor.isNull(_cursorIndexOfGroupSubType)) {
          _tmpGroupSubType = null;
        } else {
          _tmpGroupSubType = _cursor.getString(_cursorIndexOfGroupSubType);
        }
        _item.setGroupSubType(_tmpGroupSubType);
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
    // All columns map to long or String, so no type converters are needed.
    return Collections.emptyList();
  }
}
