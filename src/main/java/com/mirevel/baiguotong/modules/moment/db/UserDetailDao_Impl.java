/*
 * Stores and reads UserDetail rows in a Room-managed SQLite table named UserDetail. On write, the
 * 29 entity fields map to columns by position; on read, they map by column name. The constructor
 * builds one insertion adapter and three reusable statements against the same database. save,
 * delete, updateFocus and updateBackground each borrow one of these, bind its arguments, run it
 * inside its own transaction and hand it back. getUserDetail returns LiveData that re-runs its
 * query when the UserDetail table is invalidated, while getUserBg runs the same row mapping once
 * on the calling thread; both return only the first matching row, or null when none matches.
 */
package com.mirevel.baiguotong.modules.moment.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirevel.baiguotong.modules.moment.model.UserDetail;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter and statements below are created once per instance and then shared by every call, so
 * this object is meant to live as long as the database it wraps.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDetailDao_Impl implements UserDetailDao {
  // Database every statement and query here is compiled against; it also supplies the transactions
  // and the invalidation tracker that drives the LiveData read.
  private final RoomDatabase __db;

  // Turns one UserDetail into one INSERT OR REPLACE, with column values bound by position in
  // bind() to match the column list in createQuery().
  private final EntityInsertionAdapter<UserDetail> __insertionAdapterOfUserDetail;

  // Reusable compiled statement that empties the whole table; borrowed with acquire() and returned
  // with release() inside delete().
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable compiled statement for updateFocus; argument 1 is the new flag and argument 2 is the
  // uid that selects the rows.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFocus;

  // Reusable compiled statement for updateBackground; argument 1 is the new background string and
  // argument 2 is the uid that selects the rows.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBackground;

  // Only the statement objects are built here; no SQL is run until a DAO method is called.
  public UserDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDetail = new EntityInsertionAdapter<UserDetail>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, UserDetail value) {
        // Bind positions 1 to 29 must follow the column order in createQuery() exactly. Adding,
        // removing or reordering a column means changing both places, or values land in the wrong
        // columns.
        stmt.bindLong(1, value.getCreateDay());
        stmt.bindLong(2, value.getPostsNumber());
        stmt.bindLong(3, value.getFocusNumber());
        stmt.bindLong(4, value.getFansNumber());
        stmt.bindLong(5, value.getSeeNumber());
        // SQLite has no boolean type, so the focus flag is stored as an integer: true becomes 1
        // and false becomes 0. The read path turns any non-zero value back into true.
        final int _tmp;
        _tmp = value.isFocus() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // Each nullable String is checked first, because binding a null through bindString is not
        // allowed. A null field therefore becomes SQL NULL, and the read path turns it back into
        // null.
        if (value.getBackground() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBackground());
        }
        if (value.getUid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUid());
        }
        if (value.getGender() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGender());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNickname());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountryName());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountryCode());
        }
        if (value.getType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getType());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAvatar());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBirthday());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMobile());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEmail());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getHeight());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCountry());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCity());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAddress());
        }
        if (value.getImSpeechLang() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getImSpeechLang());
        }
        if (value.getUserPreference() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUserPreference());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDeviceName());
        }
        if (value.getLastLoginDate() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLastLoginDate());
        }
        // vip is a boxed number that may be null; the null check comes before bindLong, which
        // needs the unboxed value.
        if (value.getVip() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getVip());
        }
        if (value.getVoipNumber() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVoipNumber());
        }
      }

      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes save an upsert. If a row breaks a uniqueness constraint on the
        // table, the old row is deleted and this one is written in its place, rather than the
        // insert failing.
        return "INSERT OR REPLACE INTO `UserDetail` (`createDay`,`postsNumber`,`focusNumber`,`fansNumber`,`seeNumber`,`isFocus`,`background`,`uid`,`gender`,`nickname`,`countryName`,`countryCode`,`type`,`userName`,`avatar`,`birthday`,`mobile`,`email`,`height`,`country`,`province`,`city`,`address`,`imSpeechLang`,`userPreference`,`deviceName`,`lastLoginDate`,`vip`,`voipNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so delete() removes every row in the table regardless of uid.
        final String _query = "DELETE FROM UserDetail";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFocus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows are selected by uid equality. If uid is bound as NULL, the comparison is never true
        // in SQL, so no row changes.
        final String _query = "UPDATE UserDetail SET isFocus =? WHERE uid =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBackground = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same uid rule as the focus update; this statement changes only the background column and
        // leaves the other 28 columns as they are.
        final String _query = "UPDATE UserDetail SET background =? WHERE uid =? ";
        return _query;
      }
    };
  }

  @Override
  public void save(final UserDetail user) {
    // Room check that this blocking call is not being made from inside a suspending transaction on
    // this database.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside a transaction. It is committed only when setTransactionSuccessful()
    // has been reached; if insert() throws, endTransaction() in the finally block rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserDetail.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // acquire() hands out the shared compiled statement. release() must run in the outer finally
    // block, even when the update fails, so that later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows returned here is dropped, so callers cannot tell an empty
        // table from a full one.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Giving the statement back after the transaction ends keeps the next delete() from having
      // to compile a new one.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void updateFocus(final boolean isFocus, final String uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFocus.acquire();
    // Arguments are bound before the try block, in the order of the ? marks in the UPDATE: the
    // focus flag first, then the uid.
    int _argIndex = 1;
    final int _tmp;
    // Same 1/0 encoding as the insertion adapter, so the flag stays readable by the setFocus(_tmp
    // != 0) step in the read paths.
    _tmp = isFocus ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null uid is bound as SQL NULL instead of throwing. Because NULL never equals anything, the
    // update then matches no rows.
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    try {
      __db.beginTransaction();
      try {
        // The count of changed rows is ignored; an unknown uid finishes quietly with nothing
        // updated.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in finally for the same reason as in delete(): the shared statement has to go
      // back even when the update throws.
      __preparedStmtOfUpdateFocus.release(_stmt);
    }
  }

  @Override
  public void updateBackground(final String bg, final String uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBackground.acquire();
    int _argIndex = 1;
    // A null bg is stored as SQL NULL, which clears the background column for the matching rows.
    if (bg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bg);
    }
    _argIndex = 2;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    // The update has its own transaction, so the row change is committed as one step or rolled
    // back if executeUpdateDelete() throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateBackground.release(_stmt);
    }
  }

  @Override
  public LiveData<UserDetail> getUserDetail(final String uid) {
    // The ORDER BY fixes which row comes first. Only the first row is mapped, so with several rows
    // for one uid the result is the one that sorts lowest by uid.
    final String _sql = "SELECT * FROM UserDetail WHERE uid =? order by uid asc";
    // Takes a pooled query object with one argument slot; the uid bound to it stays in place for
    // every re-run of the LiveData query below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The Callable is re-run whenever the UserDetail table is invalidated, which includes the
    // writes made by the other methods of this class. Passing false means the read is not wrapped
    // in its own transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserDetail"}, false, new Callable<UserDetail>() {
      @Override
      public UserDetail call() throws Exception {
        // Runs the query with no cancellation signal. The cursor is opened fresh on each LiveData
        // refresh and closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name instead of by position, so a SELECT * whose column order
          // differs from the insert list still maps correctly. A missing column throws instead of
          // yielding a default.
          final int _cursorIndexOfCreateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "createDay");
          final int _cursorIndexOfPostsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "postsNumber");
          final int _cursorIndexOfFocusNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "focusNumber");
          final int _cursorIndexOfFansNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fansNumber");
          final int _cursorIndexOfSeeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seeNumber");
          final int _cursorIndexOfIsFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "isFocus");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfImSpeechLang = CursorUtil.getColumnIndexOrThrow(_cursor, "imSpeechLang");
          final int _cursorIndexOfUserPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "userPreference");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfLastLoginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginDate");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVoipNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "voipNumber");
          final UserDetail _result;
          // Reads at most one row. An empty result, for example from a null or unknown uid, leaves
          // the result null, so observers receive null rather than an error.
          if(_cursor.moveToFirst()) {
            _result = new UserDetail();
            _result.setCreateDay(_cursor.getInt(_cursorIndexOfCreateDay));
            _result.setPostsNumber(_cursor.getInt(_cursorIndexOfPostsNumber));
            _result.setFocusNumber(_cursor.getInt(_cursorIndexOfFocusNumber));
            _result.setFansNumber(_cursor.getInt(_cursorIndexOfFansNumber));
            _result.setSeeNumber(_cursor.getInt(_cursorIndexOfSeeNumber));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFocus);
            // Reverses the insert encoding: 1 becomes true, 0 becomes false, and any other
            // non-zero value also becomes true.
            _result.setFocus(_tmp != 0);
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _result.setBackground(null);
            } else {
              _result.setBackground(_cursor.getString(_cursorIndexOfBackground));
            }
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _result.setUid(null);
            } else {
              _result.setUid(_cursor.getString(_cursorIndexOfUid));
            }
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _result.setGender(null);
            } else {
              _result.setGender(_cursor.getString(_cursorIndexOfGender));
            }
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _result.setNickname(null);
            } else {
              _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
            }
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _result.setCountryName(null);
            } else {
              _result.setCountryName(_cursor.getString(_cursorIndexOfCountryName));
            }
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _result.setCountryCode(null);
            } else {
              _result.setCountryCode(_cursor.getString(_cursorIndexOfCountryCode));
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _result.setType(null);
            } else {
              _result.setType(_cursor.getString(_cursorIndexOfType));
            }
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _result.setUserName(null);
            } else {
              _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
            }
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _result.setAvatar(null);
            } else {
              _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
            }
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _result.setBirthday(null);
            } else {
              _result.setBirthday(_cursor.getString(_cursorIndexOfBirthday));
            }
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _result.setMobile(null);
            } else {
              _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
            }
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _result.setEmail(null);
            } else {
              _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            }
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _result.setHeight(null);
            } else {
              _result.setHeight(_cursor.getString(_cursorIndexOfHeight));
            }
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _result.setCountry(null);
            } else {
              _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
            }
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _result.setProvince(null);
            } else {
              _result.setProvince(_cursor.getString(_cursorIndexOfProvince));
            }
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _result.setCity(null);
            } else {
              _result.setCity(_cursor.getString(_cursorIndexOfCity));
            }
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _result.setAddress(null);
            } else {
              _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
            }
            if (_cursor.isNull(_cursorIndexOfImSpeechLang)) {
              _result.setImSpeechLang(null);
            } else {
              _result.setImSpeechLang(_cursor.getString(_cursorIndexOfImSpeechLang));
            }
            if (_cursor.isNull(_cursorIndexOfUserPreference)) {
              _result.setUserPreference(null);
            } else {
              _result.setUserPreference(_cursor.getString(_cursorIndexOfUserPreference));
            }
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _result.setDeviceName(null);
            } else {
              _result.setDeviceName(_cursor.getString(_cursorIndexOfDeviceName));
            }
            if (_cursor.isNull(_cursorIndexOfLastLoginDate)) {
              _result.setLastLoginDate(null);
            } else {
              _result.setLastLoginDate(_cursor.getString(_cursorIndexOfLastLoginDate));
            }
            // vip is nullable here as well, so a NULL column is kept as null instead of being read
            // as 0 by getInt().
            if (_cursor.isNull(_cursorIndexOfVip)) {
              _result.setVip(null);
            } else {
              _result.setVip(_cursor.getInt(_cursorIndexOfVip));
            }
            if (_cursor.isNull(_cursorIndexOfVoipNumber)) {
              _result.setVoipNumber(null);
            } else {
              _result.setVoipNumber(_cursor.getString(_cursorIndexOfVoipNumber));
            }
          } else {
            // Observers need to handle null; it means no row matched, not that the read failed.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws, so repeated
          // refreshes do not leave cursors open.
          _cursor.close();
        }
      }

      // The pooled query is shared by every refresh of this LiveData, so it is only handed back to
      // the pool when the Callable itself is finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public UserDetail getUserBg(final String uid) {
    // Unlike getUserDetail, this query has no ORDER BY, so when several rows share a uid, which
    // one comes first is up to SQLite.
    final String _sql = "SELECT * FROM UserDetail WHERE uid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Checked after binding but before the query runs, because this method reads synchronously on
    // the calling thread.
    __db.assertNotSuspendingTransaction();
    // The query runs once and the mapped object is returned directly; later table changes do not
    // reach the caller.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "createDay");
      final int _cursorIndexOfPostsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "postsNumber");
      final int _cursorIndexOfFocusNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "focusNumber");
      final int _cursorIndexOfFansNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fansNumber");
      final int _cursorIndexOfSeeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seeNumber");
      final int _cursorIndexOfIsFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "isFocus");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfImSpeechLang = CursorUtil.getColumnIndexOrThrow(_cursor, "imSpeechLang");
      final int _cursorIndexOfUserPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "userPreference");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfLastLoginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginDate");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfVoipNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "voipNumber");
      final UserDetail _result;
      // The field-by-field mapping matches getUserDetail, so a column added to one read path needs
      // the same change in the other.
      if(_cursor.moveToFirst()) {
        _result = new UserDetail();
        _result.setCreateDay(_cursor.getInt(_cursorIndexOfCreateDay));
        _result.setPostsNumber(_cursor.getInt(_cursorIndexOfPostsNumber));
        _result.setFocusNumber(_cursor.getInt(_cursorIndexOfFocusNumber));
        _result.setFansNumber(_cursor.getInt(_cursorIndexOfFansNumber));
        _result.setSeeNumber(_cursor.getInt(_cursorIndexOfSeeNumber));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFocus);
        _result.setFocus(_tmp != 0);
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _result.setBackground(null);
        } else {
          _result.setBackground(_cursor.getString(_cursorIndexOfBackground));
        }
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _result.setUid(null);
        } else {
          _result.setUid(_cursor.getString(_cursorIndexOfUid));
        }
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _result.setGender(null);
        } else {
          _result.setGender(_cursor.getString(_cursorIndexOfGender));
        }
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _result.setNickname(null);
        } else {
          _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
        }
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _result.setCountryName(null);
        } else {
          _result.setCountryName(_cursor.getString(_cursorIndexOfCountryName));
        }
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _result.setCountryCode(null);
        } else {
          _result.setCountryCode(_cursor.getString(_cursorIndexOfCountryCode));
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.setType(null);
        } else {
          _result.setType(_cursor.getString(_cursorIndexOfType));
        }
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _result.setUserName(null);
        } else {
          _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
        }
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _result.setAvatar(null);
        } else {
          _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        }
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _result.setBirthday(null);
        } else {
          _result.setBirthday(_cursor.getString(_cursorIndexOfBirthday));
        }
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _result.setMobile(null);
        } else {
          _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _result.setEmail(null);
        } else {
          _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        }
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _result.setHeight(null);
        } else {
          _result.setHeight(_cursor.getString(_cursorIndexOfHeight));
        }
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _result.setCountry(null);
        } else {
          _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
        }
        if (_cursor.isNull(_cursorIndexOfProvince)) {
          _result.setProvince(null);
        } else {
          _result.setProvince(_cursor.getString(_cursorIndexOfProvince));
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _result.setCity(null);
        } else {
          _result.setCity(_cursor.getString(_cursorIndexOfCity));
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _result.setAddress(null);
        } else {
          _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        }
        if (_cursor.isNull(_cursorIndexOfImSpeechLang)) {
          _result.setImSpeechLang(null);
        } else {
          _result.setImSpeechLang(_cursor.getString(_cursorIndexOfImSpeechLang));
        }
        if (_cursor.isNull(_cursorIndexOfUserPreference)) {
          _result.setUserPreference(null);
        } else {
          _result.setUserPreference(_cursor.getString(_cursorIndexOfUserPreference));
        }
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _result.setDeviceName(null);
        } else {
          _result.setDeviceName(_cursor.getString(_cursorIndexOfDeviceName));
        }
        if (_cursor.isNull(_cursorIndexOfLastLoginDate)) {
          _result.setLastLoginDate(null);
        } else {
          _result.setLastLoginDate(_cursor.getString(_cursorIndexOfLastLoginDate));
        }
        if (_cursor.isNull(_cursorIndexOfVip)) {
          _result.setVip(null);
        } else {
          _result.setVip(_cursor.getInt(_cursorIndexOfVip));
        }
        if (_cursor.isNull(_cursorIndexOfVoipNumber)) {
          _result.setVoipNumber(null);
        } else {
          _result.setVoipNumber(_cursor.getString(_cursorIndexOfVoipNumber));
        }
      } else {
        // No matching row, including the case of a null uid, gives null instead of an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen in finally so
      // they run even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to a String, int, boolean or nullable
  // integer field, with no custom type conversion.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
