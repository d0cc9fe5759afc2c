/*
 * Persists OfflineResources records through Room. The constructor prepares an insert that replaces
 * any existing row with the same id, an update that rewrites all twelve columns of the row
 * matching id, and a shared statement that sets activeDevice on every row at once. The three write
 * methods each run inside their own transaction and roll back if the statement throws. The two
 * query methods read directly, map cursor rows to OfflineResources through its setters, and close
 * the cursor and release the pooled query in a finally block. checkOfflineResources returns only
 * the first row whose textCode matches, or null.
 */
package com.mirevel.baiguotong.modules.offline_translator.beans;

import android.database.Cursor;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineResourcesDao_Impl implements OfflineResourcesDao {
  // Every adapter and statement below is bound to this database, so they all share its
  // transactions.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfflineResources> __insertionAdapterOfOfflineResources;

  private final EntityDeletionOrUpdateAdapter<OfflineResources> __updateAdapterOfOfflineResources;

  // Reused across calls to updateAllOffline. Each acquire must be paired with a release so the
  // compiled statement can be handed out again.
  private final SharedSQLiteStatement __updateAllOfflineStatement;

  public OfflineResourcesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineResources = new EntityInsertionAdapter<OfflineResources>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, inserting an id that already exists deletes the old row and writes this
        // one, so insert also acts as an upsert. An id of 0 becomes NULL through nullif and gets a
        // fresh rowid.
        return "INSERT OR REPLACE INTO `OfflineResources` (`id`,`lanName`,`textCode`,`size`,`downSize`,`state`,`supportTtsAndOcr`,`downloadUrl`,`zipSuccessState`,`activeDevice`,`downFilePath`,`voskPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OfflineResources value) {
        // Placeholders 1 to 12 follow the column list in createQuery. The update adapter below
        // binds the same order and then binds id again at 13.
        stmt.bindLong(1, value.getId());
        if (value.getLanName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanName());
        }
        if (value.getTextCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTextCode());
        }
        // size and downSize are bound as 64-bit integers, matching the getLong reads in the two
        // queries.
        stmt.bindLong(4, value.getSize());
        stmt.bindLong(5, value.getDownSize());
        stmt.bindLong(6, value.getState());
        // supportTtsAndOcr is stored as a plain integer rather than a boolean, and the queries
        // read it back unchanged with getInt.
        stmt.bindLong(7, value.getSupportTtsAndOcr());
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDownloadUrl());
        }
        stmt.bindLong(9, value.getZipSuccessState());
        stmt.bindLong(10, value.getActiveDevice());
        if (value.getDownFilePath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDownFilePath());
        }
        if (value.getVoskPath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVoskPath());
        }
      }
    };
    this.__updateAdapterOfOfflineResources = new EntityDeletionOrUpdateAdapter<OfflineResources>(__db) {
      @Override
      protected String createQuery() {
        // Uses OR ABORT, unlike the insert's OR REPLACE, so a constraint clash fails this update
        // instead of deleting another row.
        return "UPDATE OR ABORT `OfflineResources` SET `id` = ?,`lanName` = ?,`textCode` = ?,`size` = ?,`downSize` = ?,`state` = ?,`supportTtsAndOcr` = ?,`downloadUrl` = ?,`zipSuccessState` = ?,`activeDevice` = ?,`downFilePath` = ?,`voskPath` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OfflineResources value) {
        stmt.bindLong(1, value.getId());
        if (value.getLanName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanName());
        }
        if (value.getTextCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTextCode());
        }
        stmt.bindLong(4, value.getSize());
        stmt.bindLong(5, value.getDownSize());
        stmt.bindLong(6, value.getState());
        stmt.bindLong(7, value.getSupportTtsAndOcr());
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDownloadUrl());
        }
        stmt.bindLong(9, value.getZipSuccessState());
        stmt.bindLong(10, value.getActiveDevice());
        if (value.getDownFilePath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDownFilePath());
        }
        if (value.getVoskPath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVoskPath());
        }
        // The WHERE clause uses the same id as index 1, so the id column keeps its value. An
        // object whose id is not stored updates zero rows without error.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__updateAllOfflineStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row gets the same activeDevice value. For example,
        // updateAllOffline(0) sets it to 0 across the whole table.
        final String _query = "update OfflineResources set activeDevice=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final OfflineResources offlineResources) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOfflineResources.insertAndReturnId(offlineResources);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upData(final OfflineResources offlineResources) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOfflineResources.handle(offlineResources);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllOffline(final int type) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in the outer
    // finally. It is therefore returned even when beginTransaction or the update throws.
    final SupportSQLiteStatement _stmt = __updateAllOfflineStatement.acquire();
    int _argIndex = 1;
    // The only placeholder takes type directly, with the int widened to the long that bindLong
    // expects.
    _stmt.bindLong(_argIndex, type);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of affected rows, which this method discards, so
        // callers cannot tell whether any row changed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __updateAllOfflineStatement.release(_stmt);
    }
  }

  @Override
  public List<OfflineResources> getAllOfflineResources() {
    // The query has no filter and no ORDER BY, so row order is whatever SQLite returns. An empty
    // table yields an empty list, not null.
    final String _sql = "select * from OfflineResources";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is used only inside the try block. The finally closes it and returns the pooled
    // query even if mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once, before the loop, so the column order of SELECT * does
      // not matter. A missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLanName = CursorUtil.getColumnIndexOrThrow(_cursor, "lanName");
      final int _cursorIndexOfTextCode = CursorUtil.getColumnIndexOrThrow(_cursor, "textCode");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDownSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downSize");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSupportTtsAndOcr = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTtsAndOcr");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfZipSuccessState = CursorUtil.getColumnIndexOrThrow(_cursor, "zipSuccessState");
      final int _cursorIndexOfActiveDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "activeDevice");
      final int _cursorIndexOfDownFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "downFilePath");
      final int _cursorIndexOfVoskPath = CursorUtil.getColumnIndexOrThrow(_cursor, "voskPath");
      final List<OfflineResources> _result = new ArrayList<OfflineResources>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineResources _item;
        // Unlike OfflineTextResult, this entity is created empty and filled through setters, so
        // every column read below needs a matching setter.
        _item = new OfflineResources();
        final long _tmpId;
        // id is read as a long, consistent with bindLong on write.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLanName;
        // Each text column checks isNull first, so a stored NULL becomes a Java null in the
        // entity.
        if (_cursor.isNull(_cursorIndexOfLanName)) {
          _tmpLanName = null;
        } else {
          _tmpLanName = _cursor.getString(_cursorIndexOfLanName);
        }
        _item.setLanName(_tmpLanName);
        final String _tmpTextCode;
        if (_cursor.isNull(_cursorIndexOfTextCode)) {
          _tmpTextCode = null;
        } else {
          _tmpTextCode = _cursor.getString(_cursorIndexOfTextCode);
        }
        _item.setTextCode(_tmpTextCode);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final long _tmpDownSize;
        _tmpDownSize = _cursor.getLong(_cursorIndexOfDownSize);
        _item.setDownSize(_tmpDownSize);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final int _tmpSupportTtsAndOcr;
        _tmpSupportTtsAndOcr = _cursor.getInt(_cursorIndexOfSupportTtsAndOcr);
        _item.setSupportTtsAndOcr(_tmpSupportTtsAndOcr);
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.setDownloadUrl(_tmpDownloadUrl);
        final int _tmpZipSuccessState;
        _tmpZipSuccessState = _cursor.getInt(_cursorIndexOfZipSuccessState);
        _item.setZipSuccessState(_tmpZipSuccessState);
        final int _tmpActiveDevice;
        _tmpActiveDevice = _cursor.getInt(_cursorIndexOfActiveDevice);
        _item.setActiveDevice(_tmpActiveDevice);
        final String _tmpDownFilePath;
        if (_cursor.isNull(_cursorIndexOfDownFilePath)) {
          _tmpDownFilePath = null;
        } else {
          _tmpDownFilePath = _cursor.getString(_cursorIndexOfDownFilePath);
        }
        _item.setDownFilePath(_tmpDownFilePath);
        final String _tmpVoskPath;
        if (_cursor.isNull(_cursorIndexOfVoskPath)) {
          _tmpVoskPath = null;
        } else {
          _tmpVoskPath = _cursor.getString(_cursorIndexOfVoskPath);
        }
        _item.setVoskPath(_tmpVoskPath);
        _result.add(_item);
      }
      // The list was presized from getCount and holds one entity per row, in cursor order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OfflineResources checkOfflineResources(final String lan) {
    // Matches on textCode equality. A null lan binds NULL, and because NULL = NULL is not true in
    // SQL, such a call always returns null.
    final String _sql = "select * from OfflineResources where textCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lan);
    }
    // Blocking query: Room throws here if it is called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLanName = CursorUtil.getColumnIndexOrThrow(_cursor, "lanName");
      final int _cursorIndexOfTextCode = CursorUtil.getColumnIndexOrThrow(_cursor, "textCode");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDownSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downSize");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSupportTtsAndOcr = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTtsAndOcr");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfZipSuccessState = CursorUtil.getColumnIndexOrThrow(_cursor, "zipSuccessState");
      final int _cursorIndexOfActiveDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "activeDevice");
      final int _cursorIndexOfDownFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "downFilePath");
      final int _cursorIndexOfVoskPath = CursorUtil.getColumnIndexOrThrow(_cursor, "voskPath");
      final OfflineResources _result;
      // Only the first matching row is mapped. If several rows share a textCode, the rest are
      // ignored, and with no match the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new OfflineResources();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpLanName;
        if (_cursor.isNull(_cursorIndexOfLanName)) {
          _tmpLanName = null;
        } else {
          _tmpLanName = _cursor.getString(_cursorIndexOfLanName);
        }
        _result.setLanName(_tmpLanName);
        final String _tmpTextCode;
        if (_cursor.isNull(_cursorIndexOfTextCode)) {
          _tmpTextCode = null;
        } else {
          _tmpTextCode = _cursor.getString(_cursorIndexOfTextCode);
        }
        _result.setTextCode(_tmpTextCode);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _result.setSize(_tmpSize);
        final long _tmpDownSize;
        _tmpDownSize = _cursor.getLong(_cursorIndexOfDownSize);
        _result.setDownSize(_tmpDownSize);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
        final int _tmpSupportTtsAndOcr;
        _tmpSupportTtsAndOcr = _cursor.getInt(_cursorIndexOfSupportTtsAndOcr);
        _result.setSupportTtsAndOcr(_tmpSupportTtsAndOcr);
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _result.setDownloadUrl(_tmpDownloadUrl);
        final int _tmpZipSuccessState;
        _tmpZipSuccessState = _cursor.getInt(_cursorIndexOfZipSuccessState);
        _result.setZipSuccessState(_tmpZipSuccessState);
        final int _tmpActiveDevice;
        _tmpActiveDevice = _cursor.getInt(_cursorIndexOfActiveDevice);
        _result.setActiveDevice(_tmpActiveDevice);
        final String _tmpDownFilePath;
        if (_cursor.isNull(_cursorIndexOfDownFilePath)) {
          _tmpDownFilePath = null;
        } else {
          _tmpDownFilePath = _cursor.getString(_cursorIndexOfDownFilePath);
        }
        _result.setDownFilePath(_tmpDownFilePath);
        final String _tmpVoskPath;
        if (_cursor.isNull(_cursorIndexOfVoskPath)) {
          _tmpVoskPath = null;
        } else {
          _tmpVoskPath = _cursor.getString(_cursorIndexOfVoskPath);
        }
        _result.setVoskPath(_tmpVoskPath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on both the found and the not-found paths, and also when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every OfflineResources column is a long, an int or a
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
