/*
 * Saves, clears and pages through like records in the LikeBean table of a Room database. Each
 * record has ten columns: id, sequenceId, time, uid and type are stored as integers, and the
 * remaining five are nullable text fields. Saving replaces rows that conflict on a key, deleting
 * empties the whole table, and getLikes returns a PagingSource limited to one sequenceId that
 * reloads whenever the table changes. The read path rebuilds each LikeBean through its
 * all-argument constructor instead of setters.
 */
package com.mirevel.baiguotong.modules.moment.db;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirevel.baiguotong.modules.moment.model.LikeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LikeDao_Impl implements LikeDao {
  private final RoomDatabase db;

  // Binds placeholders in the order of the column list in createQuery. The five numeric fields go
  // in with bindLong and no null check, so they always store a number.
  private final EntityInsertionAdapter<LikeBean> __insertionAdapterOfLikeBean;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public LikeDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfLikeBean = new EntityInsertionAdapter<LikeBean>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, LikeBean value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getSequenceId());
        statement.bindLong(3, value.getTime());
        statement.bindLong(4, value.getUid());
        if (value.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getName());
        }
        if (value.getMessage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getMessage());
        }
        statement.bindLong(7, value.getType());
        if (value.getAvatar() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getAvatar());
        }
        if (value.getImLan() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getImLan());
        }
        if (value.getMedia() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getMedia());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `LikeBean` (`id`,`sequenceId`,`time`,`uid`,`name`,`message`,`type`,`avatar`,`imLan`,`media`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Compiled once and reused; callers borrow it with acquire and return it with release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so LIKEBEAN names the same table as LikeBean.
        // With no WHERE clause, every like is removed.
        final String _query = "DELETE FROM LIKEBEAN";
        return _query;
      }
    };
  }

  @Override
  public void save(List<LikeBean> list) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any row rolls back every row of
      // this call.
      __insertionAdapterOfLikeBean.insert(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete() {
    db.assertNotSuspendingTransaction();
    // The shared delete statement goes back to its owner in the outer finally, even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      db.beginTransaction();
      try {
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
  public PagingSource<Integer, LikeBean> getLikes(long sequenceId) {
    // Returns only the likes of the given sequenceId, in ascending id order so pages stay stable.
    // For example, sequenceId 7 pages through the rows with sequenceId 7 as id 1, 2, 3 and so on.
    final String _sql = "SELECT * FROM likebean WHERE sequenceId =? order by id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sequenceId);
    // The source pages through this bound query with LIMIT and OFFSET and invalidates itself when
    // the likebean table is written.
    return new LimitOffsetPagingSource<LikeBean>(_statement, db, new String[]{"likebean"}) {
      @Override
      protected List<LikeBean> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(cursor, "sequenceId");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
        final int _cursorIndexOfImLan = CursorUtil.getColumnIndexOrThrow(cursor, "imLan");
        final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(cursor, "media");
        final List<LikeBean> _result = new ArrayList<LikeBean>(cursor.getCount());
        while(cursor.moveToNext()) {
          final LikeBean _item;
          final int _tmpId;
          // id is read as an int, while sequenceId, time and uid are read as longs.
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final long _tmpSequenceId;
          _tmpSequenceId = cursor.getLong(_cursorIndexOfSequenceId);
          final long _tmpTime;
          _tmpTime = cursor.getLong(_cursorIndexOfTime);
          final long _tmpUid;
          _tmpUid = cursor.getLong(_cursorIndexOfUid);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpMessage;
          if (cursor.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = cursor.getString(_cursorIndexOfMessage);
          }
          final int _tmpType;
          _tmpType = cursor.getInt(_cursorIndexOfType);
          final String _tmpAvatar;
          if (cursor.isNull(_cursorIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = cursor.getString(_cursorIndexOfAvatar);
          }
          final String _tmpImLan;
          if (cursor.isNull(_cursorIndexOfImLan)) {
            _tmpImLan = null;
          } else {
            _tmpImLan = cursor.getString(_cursorIndexOfImLan);
          }
          final String _tmpMedia;
          if (cursor.isNull(_cursorIndexOfMedia)) {
            _tmpMedia = null;
          } else {
            _tmpMedia = cursor.getString(_cursorIndexOfMedia);
          }
          // Arguments must stay in the constructor's parameter order. Neighbours share types, such
          // as the three longs and the run of Strings, so a swap would still compile and quietly
          // mix up fields.
          _item = new LikeBean(_tmpId,_tmpSequenceId,_tmpTime,_tmpUid,_tmpName,_tmpMessage,_tmpType,_tmpAvatar,_tmpImLan,_tmpMedia);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to an integer or text.
    return Collections.emptyList();
  }
}
