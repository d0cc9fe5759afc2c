/*
 * Maps HotWordData rows to SQLite through Room with three operations. getAll is a blocking read
 * that builds one object per row on the calling thread. insertAll and clearAll are suspending
 * writes that CoroutinesRoom runs, each inside its own explicit transaction. The constructor
 * builds the insertion adapter and the shared DELETE statement once, and every call reuses them.
 * clearAll acquires the shared statement and releases it around each run.
 */
package com.mirevel.baiguotong.hotwords;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirevel.baiguotong.hotwords.data.HotWordData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the cached hot-word list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HotWordDao_Impl implements HotWordDao {
  // This is the database that every query, statement and transaction in this class runs against.
  private final RoomDatabase __db;

  // Built once per DAO instance. It compiles the INSERT and binds one entity per row.
  private final EntityInsertionAdapter<HotWordData> __insertionAdapterOfHotWordData;

  // A single compiled DELETE is shared across calls. clearAll must release it after acquiring it
  // so it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public HotWordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHotWordData = new EntityInsertionAdapter<HotWordData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so the database assigns the key. Any other id is
        // inserted as given. Under OR ABORT, a row that clashes with an existing key fails the
        // statement.
        return "INSERT OR ABORT INTO `HotWordData` (`id`,`uid`,`hotSource`,`hotTarget`,`sourceLan`,`targetLan`,`contextSource`,`contextTarget`,`field`,`createTime`,`updateTime`,`deleted`,`hotType`,`type`,`sourceName`,`targetName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HotWordData entity) {
        // Bind indexes are 1-based and must follow the column order in createQuery: index 1 is id
        // and index 16 is targetName.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUid());
        // hotSource, hotTarget, sourceLan, targetLan and type are bound with no null branch,
        // unlike the nullable columns below.
        statement.bindString(3, entity.getHotSource());
        statement.bindString(4, entity.getHotTarget());
        statement.bindString(5, entity.getSourceLan());
        statement.bindString(6, entity.getTargetLan());
        // Nullable text columns get bindNull, so a null field is stored as SQL NULL rather than as
        // text.
        if (entity.getContextSource() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getContextSource());
        }
        if (entity.getContextTarget() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getContextTarget());
        }
        if (entity.getField() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getField());
        }
        statement.bindLong(10, entity.getCreateTime());
        statement.bindLong(11, entity.getUpdateTime());
        // deleted and hotType are ints widened to long for binding, and getAll reads them back
        // with getInt.
        statement.bindLong(12, entity.getDeleted());
        statement.bindLong(13, entity.getHotType());
        statement.bindString(14, entity.getType());
        if (entity.getSourceName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSourceName());
        }
        if (entity.getTargetName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTargetName());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row is removed, whatever its deleted flag holds.
        final String _query = "DELETE FROM HotWordData";
        return _query;
      }
    };
  }

  @Override
  public List<HotWordData> getAll() {
    final String _sql = "SELECT * FROM HotWordData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast if this blocking read is made inside a transaction opened by a suspending call.
    __db.assertNotSuspendingTransaction();
    // With false, the cursor is read directly instead of being copied first. With null, no
    // cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop. A column missing from the table
      // throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfHotSource = CursorUtil.getColumnIndexOrThrow(_cursor, "hotSource");
      final int _cursorIndexOfHotTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "hotTarget");
      final int _cursorIndexOfSourceLan = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLan");
      final int _cursorIndexOfTargetLan = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLan");
      final int _cursorIndexOfContextSource = CursorUtil.getColumnIndexOrThrow(_cursor, "contextSource");
      final int _cursorIndexOfContextTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "contextTarget");
      final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfHotType = CursorUtil.getColumnIndexOrThrow(_cursor, "hotType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
      final int _cursorIndexOfTargetName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetName");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<HotWordData> _result = new ArrayList<HotWordData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HotWordData _item;
        _item = new HotWordData();
        final int _tmpId;
        // id is read with getInt even though it was bound with bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpHotSource;
        _tmpHotSource = _cursor.getString(_cursorIndexOfHotSource);
        _item.setHotSource(_tmpHotSource);
        final String _tmpHotTarget;
        _tmpHotTarget = _cursor.getString(_cursorIndexOfHotTarget);
        _item.setHotTarget(_tmpHotTarget);
        final String _tmpSourceLan;
        _tmpSourceLan = _cursor.getString(_cursorIndexOfSourceLan);
        _item.setSourceLan(_tmpSourceLan);
        final String _tmpTargetLan;
        _tmpTargetLan = _cursor.getString(_cursorIndexOfTargetLan);
        _item.setTargetLan(_tmpTargetLan);
        final String _tmpContextSource;
        // Nullable columns are checked with isNull first, so SQL NULL becomes a Java null on the
        // object.
        if (_cursor.isNull(_cursorIndexOfContextSource)) {
          _tmpContextSource = null;
        } else {
          _tmpContextSource = _cursor.getString(_cursorIndexOfContextSource);
        }
        _item.setContextSource(_tmpContextSource);
        final String _tmpContextTarget;
        if (_cursor.isNull(_cursorIndexOfContextTarget)) {
          _tmpContextTarget = null;
        } else {
          _tmpContextTarget = _cursor.getString(_cursorIndexOfContextTarget);
        }
        _item.setContextTarget(_tmpContextTarget);
        final String _tmpField;
        if (_cursor.isNull(_cursorIndexOfField)) {
          _tmpField = null;
        } else {
          _tmpField = _cursor.getString(_cursorIndexOfField);
        }
        _item.setField(_tmpField);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _item.setDeleted(_tmpDeleted);
        final int _tmpHotType;
        _tmpHotType = _cursor.getInt(_cursorIndexOfHotType);
        _item.setHotType(_tmpHotType);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpSourceName;
        if (_cursor.isNull(_cursorIndexOfSourceName)) {
          _tmpSourceName = null;
        } else {
          _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
        }
        _item.setSourceName(_tmpSourceName);
        final String _tmpTargetName;
        if (_cursor.isNull(_cursorIndexOfTargetName)) {
          _tmpTargetName = null;
        } else {
          _tmpTargetName = _cursor.getString(_cursorIndexOfTargetName);
        }
        _item.setTargetName(_tmpTargetName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor and returns the query to Room's pool even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object insertAll(final List<HotWordData> hotWords, final Continuation<? super Unit> $completion) {
    // With true, Room runs this callable on its transaction executor and suspends the caller until
    // it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole list goes in one transaction. If any row aborts, nothing from the batch is
        // committed.
        __db.beginTransaction();
        try {
          __insertionAdapterOfHotWordData.insert(hotWords);
          // The transaction is marked successful only after every row is inserted, and
          // endTransaction then commits it. Without this mark, endTransaction rolls the batch
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens, and the outer finally gives it
        // back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The returned count of deleted rows is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The release sits in the outer finally, so the shared statement is returned even when
          // the delete or the transaction throws.
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converters: every column binds as a plain long or string.
    return Collections.emptyList();
  }
}
