/*
 * Stores and reads follow records in the FollowBean table of a Room database. Each row has eight
 * columns: the boolean focus is kept as the integer 1 or 0, and null strings are kept as SQL NULL.
 * Writes go through one insert-or-replace adapter and two shared statements, all built once in the
 * constructor, and each write runs in its own transaction. Some reads return their values directly
 * on the calling thread; others hand back a LiveData or a PagingSource that re-runs its query
 * whenever the table is written. Every reader looks up columns by name, so the column order that
 * SELECT * returns does not matter.
 */
package com.mirevel.baiguotong.modules.moment.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirevel.baiguotong.modules.moment.model.FollowBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FollowBeanDao_Impl implements FollowBeanDao {
  // Database that every statement runs against; it also supplies the transactions and the
  // invalidation tracker that the observable queries depend on.
  private final RoomDatabase db;

  // Binds one FollowBean into the eight placeholders of an INSERT OR REPLACE, so saving a row that
  // conflicts on a key overwrites the stored row instead of failing.
  private final EntityInsertionAdapter<FollowBean> __insertionAdapterOfFollowBean;

  // Compiled once and reused through acquire and release; it removes every row in the table.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Shared statement that sets the focus flag on the rows matching one postsUid.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFocus;

  public FollowBeanDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfFollowBean = new EntityInsertionAdapter<FollowBean>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, FollowBean value) {
        // Placeholder numbers follow the column list in createQuery: 1 postsUid, 2 focus, 3
        // avatar, 4 name, 5 gender, 6 country, 7 imLan, 8 userId. Changing one side without the
        // other stores values in the wrong columns.
        if (value.getPostsUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPostsUid());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers below
        // turn any non-zero value back into true.
        _tmp = value.getFocus() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (value.getAvatar() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAvatar());
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        if (value.getGender() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getGender());
        }
        if (value.getCountry() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCountry());
        }
        if (value.getImLan() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getImLan());
        }
        if (value.getUserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getUserId());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `FollowBean` (`postsUid`,`focus`,`avatar`,`name`,`gender`,`country`,`imLan`,`userId`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this clears the whole table.
        final String _query = "DELETE FROM FollowBean";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFocus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new focus flag and placeholder 2 is the postsUid to match; a
        // postsUid with no row changes nothing and raises no error.
        final String _query = "UPDATE FollowBean SET focus =? WHERE postsUid =? ";
        return _query;
      }
    };
  }

  @Override
  public void save(List<FollowBean> followBeans) {
    // Fails fast when called inside a suspending coroutine transaction, which blocking calls like
    // this one must not join.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list goes in one transaction. If any row fails, endTransaction runs without
      // setTransactionSuccessful and rolls back every row of this call.
      __insertionAdapterOfFollowBean.insert(followBeans);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void saveBean(FollowBean followBeans) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfFollowBean.insert(followBeans);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete() {
    db.assertNotSuspendingTransaction();
    // The shared statement is borrowed here and always handed back in the outer finally, even if
    // the delete throws, so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      db.beginTransaction();
      try {
        // LiveData from getUserDetail and paging sources from getFocus see this change through
        // table invalidation once the transaction commits.
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void updateFocus(boolean focus, String uid) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFocus.acquire();
    // Arguments are bound before the transaction starts. For example, focus=true binds 1. A null
    // uid binds SQL NULL, and NULL never matches with '=', so no row is updated.
    int _argIndex = 1;
    final int _tmp;
    _tmp = focus ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFocus.release(_stmt);
    }
  }

  @Override
  public LiveData<FollowBean> getUserDetail(String uid) {
    // The ORDER BY only matters if several rows share the same postsUid; in that case the first
    // row in this order is the one returned.
    final String _sql = "SELECT * FROM FollowBean WHERE postsUid =? order by postsUid asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      // The argument is bound once, here, and stays the same for every later re-run of the query.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The LiveData re-runs call() each time the FollowBean table is invalidated by a write, so
    // observers see the effects of saveBean, updateFocus or delete without asking again; false
    // means the query does not run inside a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"FollowBean"}, false, new Callable<FollowBean>() {
      @Override
      public FollowBean call() throws Exception {
        // The same bound statement serves every re-run, so it is not released here but in finalize
        // below.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Each column is looked up by name and an exception is thrown if one is absent, so the
          // table must hold all eight entity columns.
          final int _cursorIndexOfPostsUid = CursorUtil.getColumnIndexOrThrow(_cursor, "postsUid");
          final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "focus");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfImLan = CursorUtil.getColumnIndexOrThrow(_cursor, "imLan");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final FollowBean _result;
          // When no row matches, the result is null, so observers must handle a null value, for
          // example after delete() clears the table.
          if(_cursor.moveToFirst()) {
            _result = new FollowBean();
            final String _tmpPostsUid;
            if (_cursor.isNull(_cursorIndexOfPostsUid)) {
              _tmpPostsUid = null;
            } else {
              _tmpPostsUid = _cursor.getString(_cursorIndexOfPostsUid);
            }
            _result.setPostsUid(_tmpPostsUid);
            final boolean _tmpFocus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFocus);
            // Any non-zero stored value counts as true: 1 gives true and 0 gives false.
            _tmpFocus = _tmp != 0;
            _result.setFocus(_tmpFocus);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _result.setAvatar(_tmpAvatar);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            _result.setGender(_tmpGender);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _result.setCountry(_tmpCountry);
            final String _tmpImLan;
            if (_cursor.isNull(_cursorIndexOfImLan)) {
              _tmpImLan = null;
            } else {
              _tmpImLan = _cursor.getString(_cursorIndexOfImLan);
            }
            _result.setImLan(_tmpImLan);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor on every run, including when mapping throws; the statement itself
          // stays bound for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool only when the callable is garbage-collected, because
        // every LiveData refresh still needs it bound.
        _statement.release();
      }
    });
  }

  @Override
  public PagingSource<Integer, FollowBean> getFocus() {
    final String _sql = "SELECT * FROM FollowBean order by postsUid asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // For each page the paging source adds LIMIT and OFFSET to this query, and it invalidates
    // itself when FollowBean changes. The fixed ORDER BY keeps page boundaries consistent between
    // loads.
    return new LimitOffsetPagingSource<FollowBean>(_statement, db, new String[]{"FollowBean"}) {
      @Override
      protected List<FollowBean> convertRows(Cursor cursor) {
        final int _cursorIndexOfPostsUid = CursorUtil.getColumnIndexOrThrow(cursor, "postsUid");
        final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(cursor, "focus");
        final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
        final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
        final int _cursorIndexOfImLan = CursorUtil.getColumnIndexOrThrow(cursor, "imLan");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        // Converts only the rows of the current page; the list is sized up front to the cursor's
        // row count.
        final List<FollowBean> _result = new ArrayList<FollowBean>(cursor.getCount());
        while(cursor.moveToNext()) {
          final FollowBean _item;
          _item = new FollowBean();
          final String _tmpPostsUid;
          if (cursor.isNull(_cursorIndexOfPostsUid)) {
            _tmpPostsUid = null;
          } else {
            _tmpPostsUid = cursor.getString(_cursorIndexOfPostsUid);
          }
          _item.setPostsUid(_tmpPostsUid);
          final boolean _tmpFocus;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfFocus);
          _tmpFocus = _tmp != 0;
          _item.setFocus(_tmpFocus);
          final String _tmpAvatar;
          if (cursor.isNull(_cursorIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = cursor.getString(_cursorIndexOfAvatar);
          }
          _item.setAvatar(_tmpAvatar);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpGender;
          if (cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = cursor.getString(_cursorIndexOfGender);
          }
          _item.setGender(_tmpGender);
          final String _tmpCountry;
          if (cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = cursor.getString(_cursorIndexOfCountry);
          }
          _item.setCountry(_tmpCountry);
          final String _tmpImLan;
          if (cursor.isNull(_cursorIndexOfImLan)) {
            _tmpImLan = null;
          } else {
            _tmpImLan = cursor.getString(_cursorIndexOfImLan);
          }
          _item.setImLan(_tmpImLan);
          final String _tmpUserId;
          if (cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = cursor.getString(_cursorIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public boolean getFocusByPostsUid(String postsUid) {
    // Only the focus column is selected, so the code below reads it at index 0.
    final String _sql = "SELECT focus  FROM FollowBean where postsUid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (postsUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postsUid);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final boolean _result;
      // An unknown postsUid has no row and reports false, so callers cannot tell a record that is
      // not stored from one that is stored but not focused.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both steps happen
      // even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FollowBean> getUserListDetail() {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns, and callers
    // should not depend on it.
    final String _sql = "SELECT * FROM FollowBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfPostsUid = CursorUtil.getColumnIndexOrThrow(_cursor, "postsUid");
      final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "focus");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfImLan = CursorUtil.getColumnIndexOrThrow(_cursor, "imLan");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      // An empty table gives an empty list, never null.
      final List<FollowBean> _result = new ArrayList<FollowBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FollowBean _item;
        _item = new FollowBean();
        final String _tmpPostsUid;
        if (_cursor.isNull(_cursorIndexOfPostsUid)) {
          _tmpPostsUid = null;
        } else {
          _tmpPostsUid = _cursor.getString(_cursorIndexOfPostsUid);
        }
        _item.setPostsUid(_tmpPostsUid);
        final boolean _tmpFocus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFocus);
        _tmpFocus = _tmp != 0;
        _item.setFocus(_tmpFocus);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item.setAvatar(_tmpAvatar);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _item.setCountry(_tmpCountry);
        final String _tmpImLan;
        if (_cursor.isNull(_cursorIndexOfImLan)) {
          _tmpImLan = null;
        } else {
          _tmpImLan = _cursor.getString(_cursorIndexOfImLan);
        }
        _item.setImLan(_tmpImLan);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to text or an integer.
    return Collections.emptyList();
  }
}
