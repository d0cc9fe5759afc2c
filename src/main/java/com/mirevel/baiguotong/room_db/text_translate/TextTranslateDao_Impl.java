/*
 * Stores and reads TextTranslateBean rows in a SQLite table through Room, using the RoomDatabase
 * handed to the constructor. The constructor prepares one insert adapter, one delete adapter, one
 * update adapter and two shared statements, and each write method runs its statement inside its
 * own transaction on that database. The two query methods run a SELECT, look up each column's
 * index by name, and build one bean per row. One TextTranslateConverter instance turns
 * translateData into text when insert and update write it, and back into a TextTranslateData
 * object when the queries read it. Every public method blocks the caller and first checks that it
 * is not running inside a suspending transaction.
 */
package com.mirevel.baiguotong.room_db.text_translate;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirevel.baiguotong.modules.data.bean.TextTranslateData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TextTranslateDao_Impl implements TextTranslateDao {
  // Database that every adapter and shared statement below is bound to; it also owns the
  // transactions that the methods begin and end.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TextTranslateBean> __insertionAdapterOfTextTranslateBean;

  private final EntityDeletionOrUpdateAdapter<TextTranslateBean> __deletionAdapterOfTextTranslateBean;

  private final EntityDeletionOrUpdateAdapter<TextTranslateBean> __updateAdapterOfTextTranslateBean;

  // Shared statements are compiled once and reused: each call acquires the statement, binds its
  // arguments, and must release it afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsCollection;

  // Created directly in the field and shared by both row binders and both queries, so reads and
  // writes use the same text form for translateData.
  private final TextTranslateConverter __textTranslateConverter = new TextTranslateConverter();

  public TextTranslateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTextTranslateBean = new EntityInsertionAdapter<TextTranslateBean>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, TextTranslateBean value) {
        // The INSERT text wraps this value in nullif(?, 0), so an id of 0 is stored as NULL and
        // SQLite assigns a new row id. For example, a bean with id 0 might get row id 7, while a
        // bean with id 5 replaces the existing row 5 because of OR REPLACE.
        statement.bindLong(1, value.getId());
        // Each nullable String field is bound as SQL NULL when it is null, and with bindString
        // only when it holds a value.
        if (value.getSourceText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getSourceText());
        }
        if (value.getTargetText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTargetText());
        }
        if (value.getFromName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFromName());
        }
        if (value.getToName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getToName());
        }
        if (value.getFromCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getFromCode());
        }
        if (value.getToCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getToCode());
        }
        if (value.getSourceTtsCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getSourceTtsCode());
        }
        if (value.getTargetTtsCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTargetTtsCode());
        }
        // The int fields at positions 10, 11, 12 and 14 are widened to long for binding; a value
        // stored this way is read back with getInt in the queries.
        statement.bindLong(10, value.isNormal());
        statement.bindLong(11, value.getSourceTTS());
        statement.bindLong(12, value.getTargetTTS());
        // The converter output decides the stored text; if it returns null, the column is stored
        // as NULL rather than as an empty string.
        final String _tmp = __textTranslateConverter.convertToDatabaseValue(value.getTranslateData());
        if (_tmp == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp);
        }
        statement.bindLong(14, value.isCollection());
      }

      @Override
      protected String createQuery() {
        // The column list order is the contract for bind positions 1 to 14 above; reordering
        // either one without the other writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `TextTranslateBean` (`id`,`sourceText`,`targetText`,`fromName`,`toName`,`fromCode`,`toCode`,`sourceTtsCode`,`targetTtsCode`,`isNormal`,`sourceTTS`,`targetTTS`,`translateData`,`isCollection`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfTextTranslateBean = new EntityDeletionOrUpdateAdapter<TextTranslateBean>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, TextTranslateBean value) {
        // Deletion matches on the id alone, so the other fields of the passed bean play no part in
        // which row is removed.
        statement.bindLong(1, value.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `TextTranslateBean` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfTextTranslateBean = new EntityDeletionOrUpdateAdapter<TextTranslateBean>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, TextTranslateBean value) {
        // Position 1 sets the id column and position 15 feeds the WHERE clause. Both come from
        // getId(), so the row keeps its id, and a bean whose id matches no row changes nothing.
        statement.bindLong(1, value.getId());
        if (value.getSourceText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getSourceText());
        }
        if (value.getTargetText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTargetText());
        }
        if (value.getFromName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFromName());
        }
        if (value.getToName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getToName());
        }
        if (value.getFromCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getFromCode());
        }
        if (value.getToCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getToCode());
        }
        if (value.getSourceTtsCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getSourceTtsCode());
        }
        if (value.getTargetTtsCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTargetTtsCode());
        }
        statement.bindLong(10, value.isNormal());
        statement.bindLong(11, value.getSourceTTS());
        statement.bindLong(12, value.getTargetTTS());
        final String _tmp = __textTranslateConverter.convertToDatabaseValue(value.getTranslateData());
        if (_tmp == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp);
        }
        statement.bindLong(14, value.isCollection());
        // Binds the WHERE id argument, the 15th placeholder, which follows the 14 SET values.
        statement.bindLong(15, value.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation abort this statement with an exception. In
        // update() that exception skips setTransactionSuccessful, so the transaction is rolled
        // back.
        return "UPDATE OR ABORT `TextTranslateBean` SET `id` = ?,`sourceText` = ?,`targetText` = ?,`fromName` = ?,`toName` = ?,`fromCode` = ?,`toCode` = ?,`sourceTtsCode` = ?,`targetTtsCode` = ?,`isNormal` = ?,`sourceTTS` = ?,`targetTTS` = ?,`translateData` = ?,`isCollection` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes a row by its raw id without needing a bean, with the same effect as the delete
        // adapter.
        final String _query = "DELETE FROM TextTranslateBean where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsCollection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders are bound in text order: the isCollection value goes to position 1 and
        // the id to position 2.
        final String _query = "UPDATE TextTranslateBean SET isCollection=? where id =?";
        return _query;
      }
    };
  }

  @Override
  public long insert(TextTranslateBean obj) {
    // If insertAndReturnId throws, setTransactionSuccessful is never reached, and endTransaction
    // in finally rolls the insert back. On success the returned value is the row id of the stored
    // row, including one that SQLite just assigned for an id of 0.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTextTranslateBean.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TextTranslateBean obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is discarded here, so deleting a bean
      // whose row is already gone passes silently.
      __deletionAdapterOfTextTranslateBean.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TextTranslateBean obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Like delete(), a bean whose id is absent updates zero rows and raises no error.
      __updateAdapterOfTextTranslateBean.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins, and released in the outer
    // finally. This way it goes back to the shared slot even when executing or ending the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // An id that matches no row deletes nothing and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void updateIsCollection(long id, int isCollection) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsCollection.acquire();
    int _argIndex = 1;
    // For example, updateIsCollection(12, 1) binds 1 to position 1 (isCollection) and 12 to
    // position 2 (id). This sets isCollection to 1 on row 12 only.
    _stmt.bindLong(_argIndex, isCollection);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // The transaction is marked successful only after the update has run, so a failure rolls
        // back through endTransaction in the inner finally.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateIsCollection.release(_stmt);
    }
  }

  @Override
  public List<TextTranslateBean> queryAll() {
    // Returns every row, with the highest id first; with ids assigned by SQLite, that puts the
    // most recently inserted rows at the front.
    final String _sql = "SELECT * FROM TextTranslateBean order by id desc";
    // No placeholders are used, so the pooled query is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads run outside any explicit transaction. The false and null arguments use the cursor as
    // returned and pass no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the row loop. getColumnIndexOrThrow fails at once
      // if the table lacks a column this mapping expects.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourceText = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceText");
      final int _cursorIndexOfTargetText = CursorUtil.getColumnIndexOrThrow(_cursor, "targetText");
      final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
      final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
      final int _cursorIndexOfFromCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCode");
      final int _cursorIndexOfToCode = CursorUtil.getColumnIndexOrThrow(_cursor, "toCode");
      final int _cursorIndexOfSourceTtsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTtsCode");
      final int _cursorIndexOfTargetTtsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTtsCode");
      final int _cursorIndexOfIsNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "isNormal");
      final int _cursorIndexOfSourceTTS = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTTS");
      final int _cursorIndexOfTargetTTS = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTTS");
      final int _cursorIndexOfTranslateData = CursorUtil.getColumnIndexOrThrow(_cursor, "translateData");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollection");
      // The list is sized to the row count up front. An empty table gives an empty list, never
      // null.
      final List<TextTranslateBean> _result = new ArrayList<TextTranslateBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TextTranslateBean _item;
        final long _tmpId;
        // The id column is read with getLong and no isNull check.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSourceText;
        // Each nullable text column is checked with isNull first, so a stored NULL comes back as a
        // null field and not as an empty string.
        if (_cursor.isNull(_cursorIndexOfSourceText)) {
          _tmpSourceText = null;
        } else {
          _tmpSourceText = _cursor.getString(_cursorIndexOfSourceText);
        }
        final String _tmpTargetText;
        if (_cursor.isNull(_cursorIndexOfTargetText)) {
          _tmpTargetText = null;
        } else {
          _tmpTargetText = _cursor.getString(_cursorIndexOfTargetText);
        }
        final String _tmpFromName;
        if (_cursor.isNull(_cursorIndexOfFromName)) {
          _tmpFromName = null;
        } else {
          _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
        }
        final String _tmpToName;
        if (_cursor.isNull(_cursorIndexOfToName)) {
          _tmpToName = null;
        } else {
          _tmpToName = _cursor.getString(_cursorIndexOfToName);
        }
        final String _tmpFromCode;
        if (_cursor.isNull(_cursorIndexOfFromCode)) {
          _tmpFromCode = null;
        } else {
          _tmpFromCode = _cursor.getString(_cursorIndexOfFromCode);
        }
        final String _tmpToCode;
        if (_cursor.isNull(_cursorIndexOfToCode)) {
          _tmpToCode = null;
        } else {
          _tmpToCode = _cursor.getString(_cursorIndexOfToCode);
        }
        final String _tmpSourceTtsCode;
        if (_cursor.isNull(_cursorIndexOfSourceTtsCode)) {
          _tmpSourceTtsCode = null;
        } else {
          _tmpSourceTtsCode = _cursor.getString(_cursorIndexOfSourceTtsCode);
        }
        final String _tmpTargetTtsCode;
        if (_cursor.isNull(_cursorIndexOfTargetTtsCode)) {
          _tmpTargetTtsCode = null;
        } else {
          _tmpTargetTtsCode = _cursor.getString(_cursorIndexOfTargetTtsCode);
        }
        final int _tmpIsNormal;
        // The integer columns are read with getInt and no isNull check; a NULL in these columns is
        // read back as 0.
        _tmpIsNormal = _cursor.getInt(_cursorIndexOfIsNormal);
        final int _tmpSourceTTS;
        _tmpSourceTTS = _cursor.getInt(_cursorIndexOfSourceTTS);
        final int _tmpTargetTTS;
        _tmpTargetTTS = _cursor.getInt(_cursorIndexOfTargetTTS);
        final TextTranslateData _tmpTranslateData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTranslateData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTranslateData);
        }
        // The converter is called even when the column is NULL, and is then passed null; what it
        // returns for null decides the bean's translateData.
        _tmpTranslateData = __textTranslateConverter.convertToEntityProperty(_tmp);
        final int _tmpIsCollection;
        _tmpIsCollection = _cursor.getInt(_cursorIndexOfIsCollection);
        // The constructor arguments follow the same fourteen-column order as the INSERT and UPDATE
        // bindings.
        _item = new TextTranslateBean(_tmpId,_tmpSourceText,_tmpTargetText,_tmpFromName,_tmpToName,_tmpFromCode,_tmpToCode,_tmpSourceTtsCode,_tmpTargetTtsCode,_tmpIsNormal,_tmpSourceTTS,_tmpTargetTTS,_tmpTranslateData,_tmpIsCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both are freed even if a
      // converter call throws during the loop.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TextTranslateBean> queryAllByIsCollection(int isCollection) {
    // Filters on an exact isCollection value and keeps the same newest-id-first order as queryAll.
    final String _sql = "SELECT * FROM TextTranslateBean where isCollection=? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The value is bound as a long into the single slot reserved by acquire(_sql, 1).
    _statement.bindLong(_argIndex, isCollection);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourceText = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceText");
      final int _cursorIndexOfTargetText = CursorUtil.getColumnIndexOrThrow(_cursor, "targetText");
      final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
      final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
      final int _cursorIndexOfFromCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCode");
      final int _cursorIndexOfToCode = CursorUtil.getColumnIndexOrThrow(_cursor, "toCode");
      final int _cursorIndexOfSourceTtsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTtsCode");
      final int _cursorIndexOfTargetTtsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTtsCode");
      final int _cursorIndexOfIsNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "isNormal");
      final int _cursorIndexOfSourceTTS = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTTS");
      final int _cursorIndexOfTargetTTS = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTTS");
      final int _cursorIndexOfTranslateData = CursorUtil.getColumnIndexOrThrow(_cursor, "translateData");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollection");
      // From here on, each row is mapped exactly as in queryAll, so a change to the row mapping
      // must be made in both methods.
      final List<TextTranslateBean> _result = new ArrayList<TextTranslateBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TextTranslateBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSourceText;
        if (_cursor.isNull(_cursorIndexOfSourceText)) {
          _tmpSourceText = null;
        } else {
          _tmpSourceText = _cursor.getString(_cursorIndexOfSourceText);
        }
        final String _tmpTargetText;
        if (_cursor.isNull(_cursorIndexOfTargetText)) {
          _tmpTargetText = null;
        } else {
          _tmpTargetText = _cursor.getString(_cursorIndexOfTargetText);
        }
        final String _tmpFromName;
        if (_cursor.isNull(_cursorIndexOfFromName)) {
          _tmpFromName = null;
        } else {
          _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
        }
        final String _tmpToName;
        if (_cursor.isNull(_cursorIndexOfToName)) {
          _tmpToName = null;
        } else {
          _tmpToName = _cursor.getString(_cursorIndexOfToName);
        }
        final String _tmpFromCode;
        if (_cursor.isNull(_cursorIndexOfFromCode)) {
          _tmpFromCode = null;
        } else {
          _tmpFromCode = _cursor.getString(_cursorIndexOfFromCode);
        }
        final String _tmpToCode;
        if (_cursor.isNull(_cursorIndexOfToCode)) {
          _tmpToCode = null;
        } else {
          _tmpToCode = _cursor.getString(_cursorIndexOfToCode);
        }
        final String _tmpSourceTtsCode;
        if (_cursor.isNull(_cursorIndexOfSourceTtsCode)) {
          _tmpSourceTtsCode = null;
        } else {
          _tmpSourceTtsCode = _cursor.getString(_cursorIndexOfSourceTtsCode);
        }
        final String _tmpTargetTtsCode;
        if (_cursor.isNull(_cursorIndexOfTargetTtsCode)) {
          _tmpTargetTtsCode = null;
        } else {
          _tmpTargetTtsCode = _cursor.getString(_cursorIndexOfTargetTtsCode);
        }
        final int _tmpIsNormal;
        _tmpIsNormal = _cursor.getInt(_cursorIndexOfIsNormal);
        final int _tmpSourceTTS;
        _tmpSourceTTS = _cursor.getInt(_cursorIndexOfSourceTTS);
        final int _tmpTargetTTS;
        _tmpTargetTTS = _cursor.getInt(_cursorIndexOfTargetTTS);
        final TextTranslateData _tmpTranslateData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTranslateData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTranslateData);
        }
        // The stored text goes through the same converter instance that insert and update used to
        // write it.
        _tmpTranslateData = __textTranslateConverter.convertToEntityProperty(_tmp);
        final int _tmpIsCollection;
        _tmpIsCollection = _cursor.getInt(_cursorIndexOfIsCollection);
        _item = new TextTranslateBean(_tmpId,_tmpSourceText,_tmpTargetText,_tmpFromName,_tmpToName,_tmpFromCode,_tmpToCode,_tmpSourceTtsCode,_tmpTargetTtsCode,_tmpIsNormal,_tmpSourceTTS,_tmpTargetTTS,_tmpTranslateData,_tmpIsCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the pooled query released in finally, so both are freed even when
      // mapping a row fails.
      _statement.release();
    }
  }

  // Returns an empty list, so the database has no converter classes to supply for this DAO; the
  // TextTranslateConverter it uses is built in its own field instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
