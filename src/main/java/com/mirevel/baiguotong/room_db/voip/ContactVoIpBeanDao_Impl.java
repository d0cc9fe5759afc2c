/*
 * Room DAO implementation that stores per-contact VoIP settings as six nullable text columns:
 * number, country, contact name and three language fields. It reads one row back by number and
 * lanType. The single insertion adapter uses INSERT OR REPLACE, so saving a contact that clashes
 * on a unique key overwrites the stored row instead of failing. insert wraps the write in a
 * transaction and returns the rowid. getContactVoIpBean copies the first matching row onto a fresh
 * ContactVoIpBean field by field and releases its cursor and pooled statement whatever happens.
 */
package com.mirevel.baiguotong.room_db.voip;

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
public final class ContactVoIpBeanDao_Impl implements ContactVoIpBeanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContactVoIpBean> __insertionAdapterOfContactVoIpBean;

  public ContactVoIpBeanDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactVoIpBean = new EntityInsertionAdapter<ContactVoIpBean>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ContactVoIpBean value) {
        // Indices 1 to 6 match the column list in createQuery, in order. Reordering either side
        // alone would store values in the wrong columns. Null getters bind SQL NULL.
        if (value.getNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNumber());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountry());
        }
        if (value.getContactName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContactName());
        }
        if (value.getLanFromCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLanFromCode());
        }
        if (value.getLanToCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLanToCode());
        }
        if (value.getLanType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLanType());
        }
      }

      @Override
      protected String createQuery() {
        // A replace deletes the clashing row and inserts a fresh one, so the returned rowid can
        // differ from the old row's.
        return "INSERT OR REPLACE INTO `ContactVoIpBean` (`number`,`country`,`contactName`,`lanFromCode`,`lanToCode`,`lanType`) VALUES (?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public long insert(final ContactVoIpBean item) {
    __db.assertNotSuspendingTransaction();
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the write back.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfContactVoIpBean.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ContactVoIpBean getContactVoIpBean(final String number, final String lanType) {
    final String _sql = "select * from ContactVoIpBean where number=? and lanType=?";
    // acquire takes a statement from Room's pool, sized for two arguments; release in the finally
    // block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument turns its condition into a comparison with NULL, which never matches, so the
    // lookup returns null. For example, number "123" with lanType null finds nothing, even when a
    // row has a NULL lanType.
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    _argIndex = 2;
    if (lanType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lanType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name because select * does not fix the column order. A missing
      // column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
      final int _cursorIndexOfLanFromCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lanFromCode");
      final int _cursorIndexOfLanToCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lanToCode");
      final int _cursorIndexOfLanType = CursorUtil.getColumnIndexOrThrow(_cursor, "lanType");
      final ContactVoIpBean _result;
      // If several rows match, only the first one SQLite returns is used. With no match the result
      // is null.
      if(_cursor.moveToFirst()) {
        _result = new ContactVoIpBean();
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _result.setCountry(_tmpCountry);
        final String _tmpContactName;
        if (_cursor.isNull(_cursorIndexOfContactName)) {
          _tmpContactName = null;
        } else {
          _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        }
        _result.setContactName(_tmpContactName);
        final String _tmpLanFromCode;
        if (_cursor.isNull(_cursorIndexOfLanFromCode)) {
          _tmpLanFromCode = null;
        } else {
          _tmpLanFromCode = _cursor.getString(_cursorIndexOfLanFromCode);
        }
        _result.setLanFromCode(_tmpLanFromCode);
        final String _tmpLanToCode;
        if (_cursor.isNull(_cursorIndexOfLanToCode)) {
          _tmpLanToCode = null;
        } else {
          _tmpLanToCode = _cursor.getString(_cursorIndexOfLanToCode);
        }
        _result.setLanToCode(_tmpLanToCode);
        final String _tmpLanType;
        if (_cursor.isNull(_cursorIndexOfLanType)) {
          _tmpLanType = null;
        } else {
          _tmpLanType = _cursor.getString(_cursorIndexOfLanType);
        }
        _result.setLanType(_tmpLanType);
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
   * The entity has only string fields, so no converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
