/*
 * Room DAO implementation for VoiceBean rows, each pairing a speechCode with a voiceType, both
 * stored as nullable text. Two insertion adapters bind the fields the same way and differ only in
 * conflict handling: insert keeps an existing row, while saveList overwrites clashing rows.
 * getVoiceBeanDao reads one row by speechCode into a new VoiceBean. Each write runs in its own
 * transaction on the shared RoomDatabase, and each read frees its cursor and pooled query in a
 * finally block.
 */
package com.mirevel.baiguotong.room_db.tts_support;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VoiceBeanDao_Impl implements VoiceBeanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VoiceBean> __insertionAdapterOfVoiceBean;

  private final EntityInsertionAdapter<VoiceBean> __insertionAdapterOfVoiceBean_1;

  public VoiceBeanDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoiceBean = new EntityInsertionAdapter<VoiceBean>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final VoiceBean value) {
        // Placeholders are 1-based and follow the column order in the query: 1 is speechCode and 2
        // is voiceType. A null field is bound as SQL NULL, not as the text "null".
        if (value.getSpeechCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSpeechCode());
        }
        if (value.getVoiceType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVoiceType());
        }
      }

      @Override
      protected String createQuery() {
        // OR IGNORE means a row with an existing key is kept as it was and the insert returns -1.
        return "INSERT OR IGNORE INTO `VoiceBean` (`speechCode`,`voiceType`) VALUES (?,?)";
      }
    };
    // Binds the same way as the adapter above. REPLACE deletes any row that clashes on a unique
    // key and writes the new one, so within one batch the last of two clashing items wins.
    this.__insertionAdapterOfVoiceBean_1 = new EntityInsertionAdapter<VoiceBean>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final VoiceBean value) {
        if (value.getSpeechCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSpeechCode());
        }
        if (value.getVoiceType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVoiceType());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `VoiceBean` (`speechCode`,`voiceType`) VALUES (?,?)";
      }
    };
  }

  @Override
  public long insert(final VoiceBean item) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic. If the insert throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls back.
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the new row, or -1 when the speechCode is already stored.
      final long _result = __insertionAdapterOfVoiceBean.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveList(final List<VoiceBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any item rolls back all of
      // them. An empty list commits nothing.
      __insertionAdapterOfVoiceBean_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public VoiceBean getVoiceBeanDao(final String speechCode) {
    final String _sql = "select * from VoiceBean where speechCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding null turns the condition into speechCode = NULL, which SQL never treats as true, so
    // a null argument always makes this method return null.
    if (speechCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, speechCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "speechCode");
      final int _cursorIndexOfVoiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceType");
      final VoiceBean _result;
      // Only the first matching row is read. With no match the method returns null, not an empty
      // bean.
      if(_cursor.moveToFirst()) {
        _result = new VoiceBean();
        final String _tmpSpeechCode;
        if (_cursor.isNull(_cursorIndexOfSpeechCode)) {
          _tmpSpeechCode = null;
        } else {
          _tmpSpeechCode = _cursor.getString(_cursorIndexOfSpeechCode);
        }
        _result.setSpeechCode(_tmpSpeechCode);
        final String _tmpVoiceType;
        if (_cursor.isNull(_cursorIndexOfVoiceType)) {
          _tmpVoiceType = null;
        } else {
          _tmpVoiceType = _cursor.getString(_cursorIndexOfVoiceType);
        }
        _result.setVoiceType(_tmpVoiceType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because both columns map straight to strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
