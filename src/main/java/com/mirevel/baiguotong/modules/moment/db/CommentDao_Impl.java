/*
 * Room data-access implementation that stores, updates, deletes and pages Comment rows in the
 * Comment table of the given RoomDatabase. Writes go through one insertion adapter and three
 * reusable prepared statements, all built once in the constructor. Each write method acquires its
 * statement, binds arguments in the order of the '?' placeholders, runs it inside a transaction
 * and then releases it. Reads go through getCommentList, which returns a paging source that
 * re-runs the sequenceId query page by page and turns cursor rows back into Comment objects using
 * the same column set the insert writes.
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

import com.mirevel.baiguotong.modules.moment.model.Comment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CommentDao_Impl implements CommentDao {
  /**
   * Database that every statement and transaction here runs against; the insertion adapter and
   * shared statements are bound to it in the constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Comment> __insertionAdapterOfComment;

  /**
   * Each shared statement is reused across calls: a caller acquires it, binds fresh arguments and
   * must release it afterwards so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTranslation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCommentId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBySequenceId;

  public CommentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComment = new EntityInsertionAdapter<Comment>(__db) {
      @Override
      protected String createQuery() {
        // With INSERT OR REPLACE, a row whose key clashes with an existing row overwrites that row
        // instead of raising an error.
        return "INSERT OR REPLACE INTO `Comment` (`id`,`sequenceId`,`time`,`uid`,`name`,`message`,`type`,`avatar`,`imLan`,`media`,`commentId`,`translation`,`replyName`,`replyUid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Comment value) {
        // Bind positions 1 to 14 follow the column list in the query; id, sequenceId and uid are
        // bound without a null check, while every other field is written as NULL when its getter
        // returns null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSequenceId());
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTime());
        }
        stmt.bindLong(4, value.getUid());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessage());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getType());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAvatar());
        }
        if (value.getImLan() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImLan());
        }
        if (value.getMedia() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMedia());
        }
        if (value.getCommentId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCommentId());
        }
        if (value.getTranslation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTranslation());
        }
        if (value.getReplyName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReplyName());
        }
        if (value.getReplyUid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getReplyUid());
        }
      }
    };
    this.__preparedStmtOfUpdateTranslation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is translation first, then id, which is why updateTranslation binds
        // index 1 to the text and index 2 to the id.
        final String _query = "update comment set translation =? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCommentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the id column, so the argument of deleteByCommentId is a row id, not a value
        // of the commentId column.
        final String _query = "delete from comment where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySequenceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every comment with the given sequenceId, the same key that getCommentList
        // filters on.
        final String _query = "delete from comment where sequenceId=?";
        return _query;
      }
    };
  }

  @Override
  public void save(final List<Comment> comment) {
    // Fails fast if called inside a suspending (coroutine) transaction, where this blocking call
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every comment in the list is inserted in one transaction: if any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back all rows. An empty list
      // commits nothing.
      __insertionAdapterOfComment.insert(comment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateTranslation(final int id, final String translation) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts; a null translation sets the column to
    // NULL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTranslation.acquire();
    int _argIndex = 1;
    if (translation == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, translation);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows changed, so 0 means no comment had this id.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the shared statement is returned even when the update or
      // the transaction throws.
      __preparedStmtOfUpdateTranslation.release(_stmt);
    }
  }

  @Override
  public int deleteByCommentId(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCommentId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Returns how many rows were deleted; 0 when no row matched.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByCommentId.release(_stmt);
    }
  }

  @Override
  public int deleteBySequenceId(final long sequenceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySequenceId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sequenceId);
    try {
      __db.beginTransaction();
      try {
        // Returns how many rows were deleted, which can be more than one when several comments
        // share the sequenceId.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBySequenceId.release(_stmt);
    }
  }

  @Override
  public PagingSource<Integer, Comment> getCommentList(final long sequenceId) {
    // Newest comments come first; under DESC, SQLite sorts rows with a NULL time last.
    final String _sql = "select * from Comment where sequenceId = ? order by time DESC";
    // The query object is pooled by Room and declares exactly one bind argument, the sequenceId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sequenceId);
    // The paging source loads pages with LIMIT and OFFSET over this query and watches the Comment
    // table, so any write here invalidates it and the list reloads.
    return new LimitOffsetPagingSource<Comment>(_statement, __db, "Comment") {
      @Override
      protected List<Comment> convertRows(Cursor cursor) {
        // Column indexes are looked up by name once per page; a missing column throws instead of
        // reading the wrong field.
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
        final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(cursor, "commentId");
        final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(cursor, "translation");
        final int _cursorIndexOfReplyName = CursorUtil.getColumnIndexOrThrow(cursor, "replyName");
        final int _cursorIndexOfReplyUid = CursorUtil.getColumnIndexOrThrow(cursor, "replyUid");
        // Sized from the page's row count so adding rows does not reallocate.
        final List<Comment> _result = new ArrayList<Comment>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Comment _item;
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          final long _tmpSequenceId;
          _tmpSequenceId = cursor.getLong(_cursorIndexOfSequenceId);
          final Long _tmpTime;
          // Each nullable column is checked with isNull first, so a NULL reaches Comment as null
          // instead of being read as a number or string.
          if (cursor.isNull(_cursorIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = cursor.getLong(_cursorIndexOfTime);
          }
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
          final Integer _tmpType;
          if (cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = cursor.getInt(_cursorIndexOfType);
          }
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
          final Long _tmpCommentId;
          if (cursor.isNull(_cursorIndexOfCommentId)) {
            _tmpCommentId = null;
          } else {
            _tmpCommentId = cursor.getLong(_cursorIndexOfCommentId);
          }
          final String _tmpTranslation;
          if (cursor.isNull(_cursorIndexOfTranslation)) {
            _tmpTranslation = null;
          } else {
            _tmpTranslation = cursor.getString(_cursorIndexOfTranslation);
          }
          final String _tmpReplyName;
          if (cursor.isNull(_cursorIndexOfReplyName)) {
            _tmpReplyName = null;
          } else {
            _tmpReplyName = cursor.getString(_cursorIndexOfReplyName);
          }
          final Long _tmpReplyUid;
          if (cursor.isNull(_cursorIndexOfReplyUid)) {
            _tmpReplyUid = null;
          } else {
            _tmpReplyUid = cursor.getLong(_cursorIndexOfReplyUid);
          }
          // Arguments are passed in the same order as the insert's column list.
          _item = new Comment(_tmpId,_tmpSequenceId,_tmpTime,_tmpUid,_tmpName,_tmpMessage,_tmpType,_tmpAvatar,_tmpImLan,_tmpMedia,_tmpCommentId,_tmpTranslation,_tmpReplyName,_tmpReplyUid);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Room asks for this list; it is empty because no column needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
