/*
 * Stores contact rows in the NewContactsBean table: an id, a phone number, a name, an address-book
 * value, and two language codes. Inserts overwrite conflicting rows, deletes remove every row with
 * a given phone number, and lookups return the first row with that number. String fields keep SQL
 * NULL and Java null matched in both directions. The insert and the delete each run in their own
 * transaction.
 */
package com.mirevel.baiguotong.room_db.contacts;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewContactsBeanDao_Impl implements NewContactsBeanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NewContactsBean> __insertionAdapterOfNewContactsBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteContactsBean;

  public NewContactsBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewContactsBean = new EntityInsertionAdapter<NewContactsBean>(__db) {
      @Override
      protected String createQuery() {
        // nullif stores an id of 0 as NULL so a new contact is not saved under key 0; OR REPLACE
        // overwrites any row it conflicts with.
        return "INSERT OR REPLACE INTO `NewContactsBean` (`id`,`phoneNumber`,`name`,`addressBook`,`lanToCode`,`lanFromCode`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NewContactsBean value) {
        stmt.bindLong(1, value.getId());
        // Null strings go through bindNull, since bindString does not accept null; the same
        // pattern repeats for name and both language codes.
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoneNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getAddressBook());
        if (value.getLanToCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLanToCode());
        }
        if (value.getLanFromCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLanFromCode());
        }
      }
    };
    // A single compiled DELETE statement is kept and shared across calls through acquire and
    // release, instead of being recompiled each time.
    this.__preparedStmtOfDeleteContactsBean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NewContactsBean where phoneNumber=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(NewContactsBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the stored row, which is the new key when the contact was inserted
      // with id 0.
      long _result = __insertionAdapterOfNewContactsBean.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteContactsBean(String phoneNumber) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement must go back through release in the outer finally below, even if the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContactsBean.acquire();
    int _argIndex = 1;
    // A null number binds NULL, and phoneNumber=NULL is never true in SQL, so deleting with null
    // removes nothing.
    if (phoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phoneNumber);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs after endTransaction in the nested finally, so the shared statement is returned
      // whether the delete committed or rolled back.
      __preparedStmtOfDeleteContactsBean.release(_stmt);
    }
  }

  @Override
  public NewContactsBean getNewContactsBean(String phoneNumber) {
    // As in the delete, passing null matches no row, so this method then returns null.
    final String _sql = "select * from NewContactsBean where phoneNumber=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddressBook = CursorUtil.getColumnIndexOrThrow(_cursor, "addressBook");
      final int _cursorIndexOfLanToCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lanToCode");
      final int _cursorIndexOfLanFromCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lanFromCode");
      final NewContactsBean _result;
      // Only the first matching row is mapped. If several contacts share the number, which one
      // comes first is not fixed by the query.
      if(_cursor.moveToFirst()) {
        _result = new NewContactsBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpPhoneNumber;
        // isNull is checked first so a stored NULL becomes a Java null rather than whatever
        // getString gives for a NULL column.
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final int _tmpAddressBook;
        _tmpAddressBook = _cursor.getInt(_cursorIndexOfAddressBook);
        _result.setAddressBook(_tmpAddressBook);
        final String _tmpLanToCode;
        if (_cursor.isNull(_cursorIndexOfLanToCode)) {
          _tmpLanToCode = null;
        } else {
          _tmpLanToCode = _cursor.getString(_cursorIndexOfLanToCode);
        }
        _result.setLanToCode(_tmpLanToCode);
        final String _tmpLanFromCode;
        if (_cursor.isNull(_cursorIndexOfLanFromCode)) {
          _tmpLanFromCode = null;
        } else {
          _tmpLanFromCode = _cursor.getString(_cursorIndexOfLanFromCode);
        }
        _result.setLanFromCode(_tmpLanFromCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here maps straight to a long, int or String, so no
  // converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
