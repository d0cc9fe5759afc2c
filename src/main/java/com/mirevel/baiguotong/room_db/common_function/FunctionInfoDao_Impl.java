/*
 * Stores per-type click records (an id, a click count, a type, a click time and a video selection
 * value) in the FunctionInfoData table and reads them back as FunctionInfoData objects. Each of
 * the three write methods wraps a single prepared adapter in its own transaction, so a failed
 * statement rolls back instead of leaving a partial change. Reads bind the integer argument into a
 * pooled query and look up each column by name. They then copy the row into a fresh object through
 * its setters. One query, the top three rows outside a given type, comes both as a one-shot list
 * and as a Flow that re-runs when the table changes.
 */
package com.mirevel.baiguotong.room_db.common_function;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FunctionInfoDao_Impl implements FunctionInfoDao {
  // Shared by all three adapters and every query below; each write opens and ends its own
  // transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FunctionInfoData> __insertionAdapterOfFunctionInfoData;

  private final EntityDeletionOrUpdateAdapter<FunctionInfoData> __deletionAdapterOfFunctionInfoData;

  private final EntityDeletionOrUpdateAdapter<FunctionInfoData> __updateAdapterOfFunctionInfoData;

  public FunctionInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFunctionInfoData = new EntityInsertionAdapter<FunctionInfoData>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so a new object that still carries the default id is
        // not stored under key 0. OR REPLACE means a row that conflicts on a key is removed and
        // the new one takes its place, so this call also acts as an overwrite.
        return "INSERT OR REPLACE INTO `FunctionInfoData` (`functionInfoId`,`clickInfoNumber`,`functionInfoType`,`clickFunctionTime`,`videoSelectType`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FunctionInfoData value) {
        // Slot numbers follow the column list in the SQL above; changing the column order there
        // requires the same change here.
        stmt.bindLong(1, value.getFunctionInfoId());
        stmt.bindLong(2, value.getClickInfoNumber());
        stmt.bindLong(3, value.getFunctionInfoType());
        stmt.bindLong(4, value.getClickFunctionTime());
        stmt.bindLong(5, value.getVideoSelectType());
      }
    };
    this.__deletionAdapterOfFunctionInfoData = new EntityDeletionOrUpdateAdapter<FunctionInfoData>(__db) {
      @Override
      protected String createQuery() {
        // Only the id of the passed object is used; its other fields do not affect which row is
        // deleted.
        return "DELETE FROM `FunctionInfoData` WHERE `functionInfoId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FunctionInfoData value) {
        stmt.bindLong(1, value.getFunctionInfoId());
      }
    };
    this.__updateAdapterOfFunctionInfoData = new EntityDeletionOrUpdateAdapter<FunctionInfoData>(__db) {
      @Override
      protected String createQuery() {
        // The id is written back to itself and also used as the WHERE key, so an update can never
        // move a row to another id. OR ABORT stops the statement on a constraint conflict, and the
        // resulting exception skips setTransactionSuccessful.
        return "UPDATE OR ABORT `FunctionInfoData` SET `functionInfoId` = ?,`clickInfoNumber` = ?,`functionInfoType` = ?,`clickFunctionTime` = ?,`videoSelectType` = ? WHERE `functionInfoId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FunctionInfoData value) {
        stmt.bindLong(1, value.getFunctionInfoId());
        stmt.bindLong(2, value.getClickInfoNumber());
        stmt.bindLong(3, value.getFunctionInfoType());
        stmt.bindLong(4, value.getClickFunctionTime());
        stmt.bindLong(5, value.getVideoSelectType());
        // Slot 6 feeds the WHERE clause; it reads the same getter as slot 1, so both always agree.
        stmt.bindLong(6, value.getFunctionInfoId());
      }
    };
  }

  @Override
  public long insert(FunctionInfoData obj) {
    // Throws if a suspending Room transaction is active, keeping this blocking call from running
    // inside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite assigned to the inserted row, so an object inserted with id 0
      // learns its real key here.
      long _result = __insertionAdapterOfFunctionInfoData.insertAndReturnId(obj);
      // Marked before endTransaction so the commit happens; an exception thrown earlier skips this
      // line and endTransaction then rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FunctionInfoData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is discarded, so deleting an object
      // whose id matches no row is a silent no-op.
      __deletionAdapterOfFunctionInfoData.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateObj(FunctionInfoData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, an id matching no row changes nothing and reports no error.
      __updateAdapterOfFunctionInfoData.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FunctionInfoData queryFunctionObj(int functionInfoType) {
    final String _sql = "SELECT * FROM FunctionInfoData WHERE functionInfoType=?";
    // Takes a statement from Room's pool sized for one argument; it must be released in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, functionInfoType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, not position; a missing column throws here before
      // any row is read.
      final int _cursorIndexOfFunctionInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "functionInfoId");
      final int _cursorIndexOfClickInfoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "clickInfoNumber");
      final int _cursorIndexOfFunctionInfoType = CursorUtil.getColumnIndexOrThrow(_cursor, "functionInfoType");
      final int _cursorIndexOfClickFunctionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clickFunctionTime");
      final int _cursorIndexOfVideoSelectType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSelectType");
      final FunctionInfoData _result;
      // Only the first matching row is mapped. With no match the method returns null. If several
      // rows share the type, the query has no ORDER BY, so which one is returned is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new FunctionInfoData();
        final long _tmpFunctionInfoId;
        _tmpFunctionInfoId = _cursor.getLong(_cursorIndexOfFunctionInfoId);
        _result.setFunctionInfoId(_tmpFunctionInfoId);
        final int _tmpClickInfoNumber;
        _tmpClickInfoNumber = _cursor.getInt(_cursorIndexOfClickInfoNumber);
        _result.setClickInfoNumber(_tmpClickInfoNumber);
        final int _tmpFunctionInfoType;
        _tmpFunctionInfoType = _cursor.getInt(_cursorIndexOfFunctionInfoType);
        _result.setFunctionInfoType(_tmpFunctionInfoType);
        final long _tmpClickFunctionTime;
        _tmpClickFunctionTime = _cursor.getLong(_cursorIndexOfClickFunctionTime);
        _result.setClickFunctionTime(_tmpClickFunctionTime);
        final int _tmpVideoSelectType;
        _tmpVideoSelectType = _cursor.getInt(_cursorIndexOfVideoSelectType);
        _result.setVideoSelectType(_tmpVideoSelectType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement goes back to the pool, on success and on
      // exception alike.
      _statement.release();
    }
  }

  @Override
  public List<FunctionInfoData> queryObj(int type) {
    // Excludes the given type, then ranks by click count and breaks ties by the later click time.
    // For example, with type=1 and rows (type 1, 9 clicks), (type 2, 5 clicks, time 200), (type 3,
    // 5 clicks, time 100) and (type 4, 2 clicks), the result is types 2, 3, 4.
    final String _sql = "SELECT * FROM FunctionInfoData WHERE functionInfoType!=? order by clickInfoNumber desc ,clickFunctionTime desc limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFunctionInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "functionInfoId");
      final int _cursorIndexOfClickInfoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "clickInfoNumber");
      final int _cursorIndexOfFunctionInfoType = CursorUtil.getColumnIndexOrThrow(_cursor, "functionInfoType");
      final int _cursorIndexOfClickFunctionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clickFunctionTime");
      final int _cursorIndexOfVideoSelectType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSelectType");
      // Presized to the cursor's row count, which the limit keeps at three or fewer; an empty
      // table yields an empty list, never null.
      final List<FunctionInfoData> _result = new ArrayList<FunctionInfoData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FunctionInfoData _item;
        _item = new FunctionInfoData();
        final long _tmpFunctionInfoId;
        _tmpFunctionInfoId = _cursor.getLong(_cursorIndexOfFunctionInfoId);
        _item.setFunctionInfoId(_tmpFunctionInfoId);
        final int _tmpClickInfoNumber;
        _tmpClickInfoNumber = _cursor.getInt(_cursorIndexOfClickInfoNumber);
        _item.setClickInfoNumber(_tmpClickInfoNumber);
        final int _tmpFunctionInfoType;
        _tmpFunctionInfoType = _cursor.getInt(_cursorIndexOfFunctionInfoType);
        _item.setFunctionInfoType(_tmpFunctionInfoType);
        final long _tmpClickFunctionTime;
        _tmpClickFunctionTime = _cursor.getLong(_cursorIndexOfClickFunctionTime);
        _item.setClickFunctionTime(_tmpClickFunctionTime);
        final int _tmpVideoSelectType;
        _tmpVideoSelectType = _cursor.getInt(_cursorIndexOfVideoSelectType);
        _item.setVideoSelectType(_tmpVideoSelectType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<FunctionInfoData>> queryObjAsFlow(int type) {
    final String _sql = "SELECT * FROM FunctionInfoData WHERE functionInfoType!=? order by clickInfoNumber desc ,clickFunctionTime desc limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Room re-runs the callable each time the FunctionInfoData table is invalidated and emits the
    // new list. The callable does not run in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"FunctionInfoData"}, new Callable<List<FunctionInfoData>>() {
      @Override
      public List<FunctionInfoData> call() throws Exception {
        // The same bound statement is reused on every emission, so only the cursor is closed here
        // and the statement stays alive.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFunctionInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "functionInfoId");
          final int _cursorIndexOfClickInfoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "clickInfoNumber");
          final int _cursorIndexOfFunctionInfoType = CursorUtil.getColumnIndexOrThrow(_cursor, "functionInfoType");
          final int _cursorIndexOfClickFunctionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clickFunctionTime");
          final int _cursorIndexOfVideoSelectType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSelectType");
          final List<FunctionInfoData> _result = new ArrayList<FunctionInfoData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FunctionInfoData _item;
            _item = new FunctionInfoData();
            final long _tmpFunctionInfoId;
            _tmpFunctionInfoId = _cursor.getLong(_cursorIndexOfFunctionInfoId);
            _item.setFunctionInfoId(_tmpFunctionInfoId);
            final int _tmpClickInfoNumber;
            _tmpClickInfoNumber = _cursor.getInt(_cursorIndexOfClickInfoNumber);
            _item.setClickInfoNumber(_tmpClickInfoNumber);
            final int _tmpFunctionInfoType;
            _tmpFunctionInfoType = _cursor.getInt(_cursorIndexOfFunctionInfoType);
            _item.setFunctionInfoType(_tmpFunctionInfoType);
            final long _tmpClickFunctionTime;
            _tmpClickFunctionTime = _cursor.getLong(_cursorIndexOfClickFunctionTime);
            _item.setClickFunctionTime(_tmpClickFunctionTime);
            final int _tmpVideoSelectType;
            _tmpVideoSelectType = _cursor.getInt(_cursorIndexOfVideoSelectType);
            _item.setVideoSelectType(_tmpVideoSelectType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when the callable is finalized, because releasing it
        // after one run would break later re-queries.
        _statement.release();
      }
    });
  }

  @Override
  public FunctionInfoData queryIM() {
    // Returns the single row with the highest click count, or null on an empty table; ties are not
    // broken by any other column.
    final String _sql = "SELECT * FROM FunctionInfoData order by clickInfoNumber desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFunctionInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "functionInfoId");
      final int _cursorIndexOfClickInfoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "clickInfoNumber");
      final int _cursorIndexOfFunctionInfoType = CursorUtil.getColumnIndexOrThrow(_cursor, "functionInfoType");
      final int _cursorIndexOfClickFunctionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clickFunctionTime");
      final int _cursorIndexOfVideoSelectType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSelectType");
      final FunctionInfoData _result;
      if(_cursor.moveToFirst()) {
        _result = new FunctionInfoData();
        final long _tmpFunctionInfoId;
        _tmpFunctionInfoId = _cursor.getLong(_cursorIndexOfFunctionInfoId);
        _result.setFunctionInfoId(_tmpFunctionInfoId);
        final int _tmpClickInfoNumber;
        _tmpClickInfoNumber = _cursor.getInt(_cursorIndexOfClickInfoNumber);
        _result.setClickInfoNumber(_tmpClickInfoNumber);
        final int _tmpFunctionInfoType;
        _tmpFunctionInfoType = _cursor.getInt(_cursorIndexOfFunctionInfoType);
        _result.setFunctionInfoType(_tmpFunctionInfoType);
        final long _tmpClickFunctionTime;
        _tmpClickFunctionTime = _cursor.getLong(_cursorIndexOfClickFunctionTime);
        _result.setClickFunctionTime(_tmpClickFunctionTime);
        final int _tmpVideoSelectType;
        _tmpVideoSelectType = _cursor.getInt(_cursorIndexOfVideoSelectType);
        _result.setVideoSelectType(_tmpVideoSelectType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every mapped column here is a primitive read with getLong or
  // getInt, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
