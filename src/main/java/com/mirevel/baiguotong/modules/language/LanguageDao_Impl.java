/*
 * Persists and reads LanguageBean rows in a Room table. insert writes a whole list through one
 * reusable insert statement inside a single transaction, and a row that clashes with an existing
 * row on a unique constraint replaces it. getAll selects the rows matching a service number and a
 * uiLang string and rebuilds each one through the LanguageBean constructor. The nullable Boolean
 * flags tts, asr and sts are stored as 1, 0 or SQL NULL and read back the same way, so no type
 * converter is needed.
 */
package com.mirevel.baiguotong.modules.language;

import android.database.Cursor;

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
public final class LanguageDao_Impl implements LanguageDao {
  // Database that every statement here runs against; it also owns the transaction opened by
  // insert.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call, so the SQL and the bind order
  // are fixed per instance.
  private final EntityInsertionAdapter<LanguageBean> __insertionAdapterOfLanguageBean;

  public LanguageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguageBean = new EntityInsertionAdapter<LanguageBean>(__db) {
      @Override
      protected String createQuery() {
        // The column order here defines the bind indexes 1 to 11 used below, so adding or moving a
        // column means changing both. The id is bound as given, so an id of 0 is stored as 0
        // rather than replaced by a new key.
        return "INSERT OR REPLACE INTO `LanguageBean` (`id`,`service`,`uiLang`,`code`,`nativeName`,`name`,`textCode`,`speechCode`,`tts`,`asr`,`sts`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final LanguageBean value) {
        // id and service are bound with no null check; each string field below is checked first so
        // that a null becomes SQL NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getService());
        if (value.getUiLang() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUiLang());
        }
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
        if (value.getNativeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNativeName());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getTextCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTextCode());
        }
        if (value.getSpeechCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSpeechCode());
        }
        // Each optional flag has three states: true binds 1, false binds 0, and null binds NULL,
        // so an unknown flag stays distinct from false.
        final Integer _tmp;
        if (value.getTts() == null) {
          _tmp = null;
        } else {
          _tmp = value.getTts() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Integer _tmp_1;
        if (value.getAsr() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getAsr() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getSts() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getSts() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
      }
    };
  }

  @Override
  public void insert(final List<LanguageBean> items) {
    // Either every item in the list is stored, or, if any bind or write throws, endTransaction
    // runs without the success mark and rolls back the whole batch. An empty list just commits an
    // empty transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLanguageBean.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LanguageBean> getAll(final int service, final String uiLang) {
    // A null uiLang is bound as NULL, and in SQL uiLang=NULL is never true, so a null argument
    // returns an empty list rather than the rows whose uiLang is null.
    final String _sql = "SELECT * FROM LanguageBean where service=? and uiLang=?";
    // The pooled statement taken here must be handed back with release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, service);
    _argIndex = 2;
    if (uiLang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uiLang);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once before the loop, so the column order that SELECT * returns
      // does not matter; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
      final int _cursorIndexOfUiLang = CursorUtil.getColumnIndexOrThrow(_cursor, "uiLang");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfNativeName = CursorUtil.getColumnIndexOrThrow(_cursor, "nativeName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTextCode = CursorUtil.getColumnIndexOrThrow(_cursor, "textCode");
      final int _cursorIndexOfSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "speechCode");
      final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
      final int _cursorIndexOfAsr = CursorUtil.getColumnIndexOrThrow(_cursor, "asr");
      final int _cursorIndexOfSts = CursorUtil.getColumnIndexOrThrow(_cursor, "sts");
      final List<LanguageBean> _result = new ArrayList<LanguageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LanguageBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpService;
        _tmpService = _cursor.getInt(_cursorIndexOfService);
        final String _tmpUiLang;
        if (_cursor.isNull(_cursorIndexOfUiLang)) {
          _tmpUiLang = null;
        } else {
          _tmpUiLang = _cursor.getString(_cursorIndexOfUiLang);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpNativeName;
        if (_cursor.isNull(_cursorIndexOfNativeName)) {
          _tmpNativeName = null;
        } else {
          _tmpNativeName = _cursor.getString(_cursorIndexOfNativeName);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTextCode;
        if (_cursor.isNull(_cursorIndexOfTextCode)) {
          _tmpTextCode = null;
        } else {
          _tmpTextCode = _cursor.getString(_cursorIndexOfTextCode);
        }
        final String _tmpSpeechCode;
        if (_cursor.isNull(_cursorIndexOfSpeechCode)) {
          _tmpSpeechCode = null;
        } else {
          _tmpSpeechCode = _cursor.getString(_cursorIndexOfSpeechCode);
        }
        final Boolean _tmpTts;
        final Integer _tmp;
        // Reading reverses the bind: NULL gives null, 0 gives false and any other number gives
        // true, so a stored 2 would also read as true.
        if (_cursor.isNull(_cursorIndexOfTts)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfTts);
        }
        if (_tmp == null) {
          _tmpTts = null;
        } else {
          _tmpTts = _tmp != 0;
        }
        final Boolean _tmpAsr;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAsr)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAsr);
        }
        if (_tmp_1 == null) {
          _tmpAsr = null;
        } else {
          _tmpAsr = _tmp_1 != 0;
        }
        final Boolean _tmpSts;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSts)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfSts);
        }
        if (_tmp_2 == null) {
          _tmpSts = null;
        } else {
          _tmpSts = _tmp_2 != 0;
        }
        // Values are passed by position, so their order must match the LanguageBean constructor;
        // two swapped String arguments would still compile.
        _item = new LanguageBean(_tmpId,_tmpService,_tmpUiLang,_tmpCode,_tmpNativeName,_tmpName,_tmpTextCode,_tmpSpeechCode,_tmpTts,_tmpAsr,_tmpSts);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on any exception, closing the cursor before returning the statement to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column is an int, a String or a Boolean handled inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
