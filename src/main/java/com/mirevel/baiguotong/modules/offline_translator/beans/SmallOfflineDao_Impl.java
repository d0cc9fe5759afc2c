/*
 * Stores and reads `SmallOffline` records in the `SmallOffline` SQLite table through Room,
 * converting each record to statement parameters on the way in and cursor columns back to objects
 * on the way out. The constructor builds three statement adapters once: insert-or-replace, delete
 * by id, and update by id. `insert`, `delete` and `upData` each run one adapter inside its own
 * transaction. The three queries bind their arguments into a pooled `RoomSQLiteQuery`, run it with
 * `DBUtil.query` and map each row to a fresh `SmallOffline` by column name. They close the cursor
 * and release the statement in `finally` even when mapping throws. In every adapter the bind index
 * must match the column position in that adapter's SQL text.
 */
package com.mirevel.baiguotong.modules.offline_translator.beans;

import android.database.Cursor;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SmallOfflineDao_Impl implements SmallOfflineDao {
  // Database every statement and query runs against; the three adapters are built against the same
  // instance.
  private final RoomDatabase __db;

  // Because the SQL is INSERT OR REPLACE, writing an object whose id already exists replaces that
  // row instead of failing.
  private final EntityInsertionAdapter<SmallOffline> __insertionAdapterOfSmallOffline;

  // Binds only the id, so the other fields of the object passed to `delete` play no part in which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter<SmallOffline> __deletionAdapterOfSmallOffline;

  // Binds eleven parameters: ten column values followed by the id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<SmallOffline> __updateAdapterOfSmallOffline;

  public SmallOfflineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameters 1 to 10 follow the column list in `createQuery`, so reordering either side alone
    // puts values into the wrong columns. Null strings go through `bindNull` rather than
    // `bindString`.
    this.__insertionAdapterOfSmallOffline = new EntityInsertionAdapter<SmallOffline>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final SmallOffline value) {
        statement.bindLong(1, value.getId());
        if (value.getTextCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTextCode());
        }
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getType());
        }
        // Size, download size, state and zip state come from primitive getters, so they need no
        // null check.
        statement.bindLong(4, value.getSize());
        statement.bindLong(5, value.getDownSize());
        if (value.getDownFilePath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDownFilePath());
        }
        statement.bindLong(7, value.getState());
        if (value.getPackageName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getPackageName());
        }
        if (value.getPath() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPath());
        }
        statement.bindLong(10, value.getZipSuccessState());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SmallOffline` (`id`,`textCode`,`type`,`size`,`downSize`,`downFilePath`,`state`,`packageName`,`path`,`zipSuccessState`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfSmallOffline = new EntityDeletionOrUpdateAdapter<SmallOffline>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final SmallOffline value) {
        // An object whose id matches no row deletes nothing and raises no error.
        statement.bindLong(1, value.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `SmallOffline` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfSmallOffline = new EntityDeletionOrUpdateAdapter<SmallOffline>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final SmallOffline value) {
        statement.bindLong(1, value.getId());
        if (value.getTextCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTextCode());
        }
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getType());
        }
        statement.bindLong(4, value.getSize());
        statement.bindLong(5, value.getDownSize());
        if (value.getDownFilePath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDownFilePath());
        }
        statement.bindLong(7, value.getState());
        if (value.getPackageName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getPackageName());
        }
        if (value.getPath() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPath());
        }
        statement.bindLong(10, value.getZipSuccessState());
        // Both parameter 1 (SET id) and parameter 11 (WHERE id) come from `getId`, so an update
        // never moves a row to a new key. For an object with id 5, the statement sets id = 5 on
        // the row where id = 5.
        statement.bindLong(11, value.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. Matching zero rows
        // is not a violation and simply changes nothing.
        return "UPDATE OR ABORT `SmallOffline` SET `id` = ?,`textCode` = ?,`type` = ?,`size` = ?,`downSize` = ?,`downFilePath` = ?,`state` = ?,`packageName` = ?,`path` = ?,`zipSuccessState` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public long insert(final SmallOffline small) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the row just written, including when REPLACE removed an older
      // row with the same id.
      final long _result = __insertionAdapterOfSmallOffline.insertAndReturnId(small);
      // The write is committed only when it is marked successful here. If the adapter throws,
      // `endTransaction` in `finally` rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SmallOffline small) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` returns the number of rows deleted, but this method drops that count, so callers
      // cannot tell whether a row existed.
      __deletionAdapterOfSmallOffline.handle(small);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upData(final SmallOffline small) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped, so updating a record that was never
      // inserted fails silently.
      __updateAdapterOfSmallOffline.handle(small);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SmallOffline> getTextCodeSmallList(final String textCode) {
    // Because SQL `=` never matches NULL, passing a null textCode returns an empty list rather
    // than the rows whose textCode is null.
    final String _sql = "select * from SmallOffline where textCode=?";
    // Takes a statement from Room's shared pool sized for one argument. It must be released
    // exactly once, which the `finally` block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (textCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, textCode);
    }
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once, before the loop. A missing column throws before
      // any row is read, and `select *` column order does not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTextCode = CursorUtil.getColumnIndexOrThrow(_cursor, "textCode");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDownSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downSize");
      final int _cursorIndexOfDownFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "downFilePath");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfZipSuccessState = CursorUtil.getColumnIndexOrThrow(_cursor, "zipSuccessState");
      // The list is presized to the row count. No matches give an empty list, never null.
      final List<SmallOffline> _result = new ArrayList<SmallOffline>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SmallOffline _item;
        _item = new SmallOffline();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpTextCode;
        // The isNull check keeps a SQL NULL as a Java null on the object instead of reading it
        // with `getString`.
        if (_cursor.isNull(_cursorIndexOfTextCode)) {
          _tmpTextCode = null;
        } else {
          _tmpTextCode = _cursor.getString(_cursorIndexOfTextCode);
        }
        _item.setTextCode(_tmpTextCode);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _item.setSize(_cursor.getLong(_cursorIndexOfSize));
        _item.setDownSize(_cursor.getLong(_cursorIndexOfDownSize));
        final String _tmpDownFilePath;
        if (_cursor.isNull(_cursorIndexOfDownFilePath)) {
          _tmpDownFilePath = null;
        } else {
          _tmpDownFilePath = _cursor.getString(_cursorIndexOfDownFilePath);
        }
        _item.setDownFilePath(_tmpDownFilePath);
        // State is read as an int, while id, size and download size are read as longs.
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        _item.setZipSuccessState(_cursor.getInt(_cursorIndexOfZipSuccessState));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first; after release the pooled statement may be reused elsewhere and
      // must not be touched.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SmallOffline getGoogleModel(final String textCode, final String type) {
    // Both textCode and type must match, and a null for either argument matches no row. With no
    // ORDER BY, if several rows match, which one is returned is not fixed.
    final String _sql = "select * from SmallOffline where textCode=? and type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (textCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, textCode);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTextCode = CursorUtil.getColumnIndexOrThrow(_cursor, "textCode");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDownSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downSize");
      final int _cursorIndexOfDownFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "downFilePath");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfZipSuccessState = CursorUtil.getColumnIndexOrThrow(_cursor, "zipSuccessState");
      final SmallOffline _result;
      // `moveToFirst` is false on an empty result, and the method then returns null, so callers
      // must check for it. Any rows after the first are ignored.
      if(_cursor.moveToFirst()) {
        _result = new SmallOffline();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpTextCode;
        if (_cursor.isNull(_cursorIndexOfTextCode)) {
          _tmpTextCode = null;
        } else {
          _tmpTextCode = _cursor.getString(_cursorIndexOfTextCode);
        }
        _result.setTextCode(_tmpTextCode);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        _result.setSize(_cursor.getLong(_cursorIndexOfSize));
        _result.setDownSize(_cursor.getLong(_cursorIndexOfDownSize));
        final String _tmpDownFilePath;
        if (_cursor.isNull(_cursorIndexOfDownFilePath)) {
          _tmpDownFilePath = null;
        } else {
          _tmpDownFilePath = _cursor.getString(_cursorIndexOfDownFilePath);
        }
        _result.setDownFilePath(_tmpDownFilePath);
        _result.setState(_cursor.getInt(_cursorIndexOfState));
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _result.setPackageName(_tmpPackageName);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _result.setPath(_tmpPath);
        _result.setZipSuccessState(_cursor.getInt(_cursorIndexOfZipSuccessState));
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
  public List<SmallOffline> getAllSmallOffline() {
    // Reads the whole table with no filter and no ordering, so the list order is whatever SQLite
    // returns.
    final String _sql = "select * from SmallOffline";
    // No arguments are bound, but the statement still comes from the pool and is released in
    // `finally`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTextCode = CursorUtil.getColumnIndexOrThrow(_cursor, "textCode");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDownSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downSize");
      final int _cursorIndexOfDownFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "downFilePath");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfZipSuccessState = CursorUtil.getColumnIndexOrThrow(_cursor, "zipSuccessState");
      // Mapping is the same as in `getTextCodeSmallList`: primitive columns are read directly and
      // string columns go through an isNull check.
      final List<SmallOffline> _result = new ArrayList<SmallOffline>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SmallOffline _item;
        _item = new SmallOffline();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpTextCode;
        if (_cursor.isNull(_cursorIndexOfTextCode)) {
          _tmpTextCode = null;
        } else {
          _tmpTextCode = _cursor.getString(_cursorIndexOfTextCode);
        }
        _item.setTextCode(_tmpTextCode);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _item.setSize(_cursor.getLong(_cursorIndexOfSize));
        _item.setDownSize(_cursor.getLong(_cursorIndexOfDownSize));
        final String _tmpDownFilePath;
        if (_cursor.isNull(_cursorIndexOfDownFilePath)) {
          _tmpDownFilePath = null;
        } else {
          _tmpDownFilePath = _cursor.getString(_cursorIndexOfDownFilePath);
        }
        _item.setDownFilePath(_tmpDownFilePath);
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        _item.setZipSuccessState(_cursor.getInt(_cursorIndexOfZipSuccessState));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so no type converters are registered for this DAO; every field maps to
  // a plain SQLite integer or text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
