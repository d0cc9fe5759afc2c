/*
 * Stores and reads FileUpLoadData rows through Room. The constructor builds an insert adapter, a
 * delete adapter, an update adapter and a shared delete-by-id statement against the given
 * database, and each public write method runs its adapter or statement inside its own transaction.
 * Writes locate rows by fileKeyId, except deleteById, which matches the separate id column.
 * checkObj is the only read, and it turns each matching row back into a new FileUpLoadData by
 * looking up columns by name. The statements are built once per instance and reused on every call.
 */
package com.mirevel.baiguotong.room_db.file_history;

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
public final class FileUpLoadDao_Impl implements FileUpLoadDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<FileUpLoadData> __insertionAdapterOfFileUpLoadData;

  private final EntityDeletionOrUpdateAdapter<FileUpLoadData> __deletionAdapterOfFileUpLoadData;

  private final EntityDeletionOrUpdateAdapter<FileUpLoadData> __updateAdapterOfFileUpLoadData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public FileUpLoadDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfFileUpLoadData = new EntityInsertionAdapter<FileUpLoadData>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE overwrites any existing row that conflicts on a unique constraint
        // instead of failing. nullif(?, 0) binds a fileKeyId of 0 as NULL, so an object whose key
        // is still 0 is inserted without an explicit key, while a key of 5 is written as 5.
        return "INSERT OR REPLACE INTO `FileUpLoadData` (`fileKeyId`,`fileId`,`fileName`,`fileTranslationPath`,`fileOriginalPath`,`fileType`,`id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FileUpLoadData value) {
        stmt.bindLong(1, value.getFileKeyId());
        if (value.getFileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileId());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getFileTranslationPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileTranslationPath());
        }
        if (value.getFileOriginalPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileOriginalPath());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileType());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.__deletionAdapterOfFileUpLoadData = new EntityDeletionOrUpdateAdapter<FileUpLoadData>(__db) {
      @Override
      protected String createQuery() {
        // Only the object's fileKeyId is bound, so its other fields play no part in which row is
        // removed.
        return "DELETE FROM `FileUpLoadData` WHERE `fileKeyId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FileUpLoadData value) {
        stmt.bindLong(1, value.getFileKeyId());
      }
    };
    this.__updateAdapterOfFileUpLoadData = new EntityDeletionOrUpdateAdapter<FileUpLoadData>(__db) {
      @Override
      protected String createQuery() {
        // Every column is overwritten from the object. The WHERE clause uses the same fileKeyId,
        // so the object's key selects its own row. OR ABORT stops the statement if a constraint is
        // broken.
        return "UPDATE OR ABORT `FileUpLoadData` SET `fileKeyId` = ?,`fileId` = ?,`fileName` = ?,`fileTranslationPath` = ?,`fileOriginalPath` = ?,`fileType` = ?,`id` = ? WHERE `fileKeyId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FileUpLoadData value) {
        stmt.bindLong(1, value.getFileKeyId());
        if (value.getFileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileId());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getFileTranslationPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileTranslationPath());
        }
        if (value.getFileOriginalPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileOriginalPath());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileType());
        }
        stmt.bindLong(7, value.getId());
        // Index 8 feeds the WHERE clause and repeats the value bound at index 1.
        stmt.bindLong(8, value.getFileKeyId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This matches the id column, not fileKeyId, so it removes every row with that id, or
        // none.
        final String _query = "DELETE FROM FileUpLoadData WHERE id =? ";
        return _query;
      }
    };
  }

  @Override
  public long insert(final FileUpLoadData obj) {
    // Room throws here if the call comes from inside a coroutine-suspending transaction, which
    // blocking DAO calls cannot join.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFileUpLoadData.insertAndReturnId(obj);
      // The transaction commits only if this line is reached. If the adapter throws,
      // endTransaction in the finally block rolls it back.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final List<FileUpLoadData> personList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All rows go in one transaction, so a failure on any row rolls back the rows written before
      // it.
      __insertionAdapterOfFileUpLoadData.insert(personList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final FileUpLoadData obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // If no row has this fileKeyId, nothing is deleted and no error is raised.
      __deletionAdapterOfFileUpLoadData.handle(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateSong(final FileUpLoadData obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A row is changed only when one already has the object's fileKeyId. Otherwise the call
      // changes nothing and does not insert.
      __updateAdapterOfFileUpLoadData.handle(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    db.assertNotSuspendingTransaction();
    // The compiled statement is acquired and bound before the transaction starts. The outer
    // finally returns it to the shared slot even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<FileUpLoadData> checkObj(final String fileName, final String fileType) {
    // Results come newest id first. For example, stored ids 3, 7 and 5 are returned as 7, 5, 3.
    final String _sql = "SELECT * FROM FileUpLoadData Where fileName=? And fileType=? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Because `fileName = NULL` is never true in SQL, the
    // query then returns an empty list.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    _argIndex = 2;
    if (fileType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileType);
    }
    db.assertNotSuspendingTransaction();
    // Column indexes are resolved once before the loop. getColumnIndexOrThrow throws if the result
    // set lacks a named column.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfFileKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileKeyId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileTranslationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileTranslationPath");
      final int _cursorIndexOfFileOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileOriginalPath");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized from the cursor's row count, and an empty result returns an empty list,
      // not null.
      final List<FileUpLoadData> _result = new ArrayList<FileUpLoadData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileUpLoadData _item;
        _item = new FileUpLoadData();
        final long _tmpFileKeyId;
        // fileKeyId and id are read as longs. Each String column is checked with isNull first, so
        // NULL becomes a null field rather than a string.
        _tmpFileKeyId = _cursor.getLong(_cursorIndexOfFileKeyId);
        _item.setFileKeyId(_tmpFileKeyId);
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        _item.setFileId(_tmpFileId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFileTranslationPath;
        if (_cursor.isNull(_cursorIndexOfFileTranslationPath)) {
          _tmpFileTranslationPath = null;
        } else {
          _tmpFileTranslationPath = _cursor.getString(_cursorIndexOfFileTranslationPath);
        }
        _item.setFileTranslationPath(_tmpFileTranslationPath);
        final String _tmpFileOriginalPath;
        if (_cursor.isNull(_cursorIndexOfFileOriginalPath)) {
          _tmpFileOriginalPath = null;
        } else {
          _tmpFileOriginalPath = _cursor.getString(_cursorIndexOfFileOriginalPath);
        }
        _item.setFileOriginalPath(_tmpFileOriginalPath);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object is released back to Room's pool whether mapping
      // succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
