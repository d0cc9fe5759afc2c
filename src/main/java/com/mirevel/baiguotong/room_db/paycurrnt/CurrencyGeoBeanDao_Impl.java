/*
 * Stores and reads rows of the CurrencyGeoBean table (id, currency, country, symbol) through Room.
 * Lookups bind the currency code, walk the cursor into new CurrencyGeoBean objects, and always
 * close the cursor and release the query. Writes share one INSERT OR REPLACE adapter that the
 * constructor builds, and each write runs in its own transaction.
 */
package com.mirevel.baiguotong.room_db.paycurrnt;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the currency of each country, used to show prices.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrencyGeoBeanDao_Impl implements CurrencyGeoBeanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CurrencyGeoBean> __insertionAdapterOfCurrencyGeoBean;

  public CurrencyGeoBeanDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrencyGeoBean = new EntityInsertionAdapter<CurrencyGeoBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An id of 0 is bound as NULL through nullif. A row that clashes on a key or unique
        // constraint is replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `CurrencyGeoBean` (`id`,`currency`,`country`,`symbol`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CurrencyGeoBean entity) {
        // Positions 1 to 4 follow the column list. Each null string is bound as SQL NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getCurrency() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCurrency());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCountry());
        }
        if (entity.getSymbol() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSymbol());
        }
      }
    };
  }

  @Override
  public CurrencyGeoBean getCurrencyGeoBeanDao(final String currency) {
    // First row whose currency equals the argument, or null when there is none. A null argument
    // matches no row.
    final String _sql = "select * from CurrencyGeoBean where currency = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currency == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currency);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
      final CurrencyGeoBean _result;
      // Any later rows with the same currency are not read.
      if (_cursor.moveToFirst()) {
        _result = new CurrencyGeoBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _result.setCurrency(_tmpCurrency);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _result.setCountry(_tmpCountry);
        final String _tmpSymbol;
        if (_cursor.isNull(_cursorIndexOfSymbol)) {
          _tmpSymbol = null;
        } else {
          _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
        }
        _result.setSymbol(_tmpSymbol);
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
  public void saveList(final List<CurrencyGeoBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any item rolls back all of
      // them. Replaced rows count as written.
      __insertionAdapterOfCurrencyGeoBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CurrencyGeoBean> getAllList() {
    // Every row with no ORDER BY, so callers must not rely on the order. An empty table gives an
    // empty list.
    final String _sql = "select * from CurrencyGeoBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
      // The row count only sizes the list; the list is filled as the cursor advances.
      final List<CurrencyGeoBean> _result = new ArrayList<CurrencyGeoBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CurrencyGeoBean _item;
        _item = new CurrencyGeoBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _item.setCurrency(_tmpCurrency);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _item.setCountry(_tmpCountry);
        final String _tmpSymbol;
        if (_cursor.isNull(_cursorIndexOfSymbol)) {
          _tmpSymbol = null;
        } else {
          _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
        }
        _item.setSymbol(_tmpSymbol);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final CurrencyGeoBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that was written. It rolls back if the insert throws.
      final long _result = __insertionAdapterOfCurrencyGeoBean.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Only long and String columns are used, so the list of required converters is empty.
    return Collections.emptyList();
  }
}
