/*
 * Reads and writes Notice rows for the moment module through Room on one RoomDatabase. Writes use
 * a reusable INSERT OR REPLACE adapter and two shared DELETE statements, each run in its own
 * transaction that commits only if the statement finishes without throwing. Reads come in two
 * forms: a PagingSource that loads one noticeType newest-first page by page and reloads when the
 * notice table changes, and a blocking query that returns one offset-and-size slice as a list.
 * Both readers map cursor columns to Notice setters by column name, so the mapping does not depend
 * on the table's column order.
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
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirevel.baiguotong.modules.moment.model.Notice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class NoticeDao_Impl implements NoticeDao {
  /**
   * Shared by every method; each one runs synchronously and blocks the calling thread until its
   * database work ends.
   */
  private final RoomDatabase db;

  /**
   * Built once in the constructor and reused for every save call; its bind method fills the eleven
   * placeholders of the INSERT.
   */
  private final EntityInsertionAdapter<Notice> insertionAdapterOfNotice;

  /**
   * Holds the delete-all statement; acquire hands out a compiled statement, and release must
   * follow so it can be reused.
   */
  private final SharedSQLiteStatement preparedStmtOfDelete;

  /**
   * Same pattern as preparedStmtOfDelete, but with one placeholder for the noticeType to delete.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteByNoticeType;

  public NoticeDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfNotice = new EntityInsertionAdapter<Notice>(db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Notice value) {
        // Placeholder n matches the nth column named in createQuery (id is 1, imLang is 11), so
        // both must change together; id, noticeType, type, sequenceId and time are primitives
        // bound as long values directly.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNoticeType());
        stmt.bindLong(3, value.getType());
        // String fields may be null; those go through bindNull so the column stores SQL NULL, and
        // bindString only ever receives a non-null value.
        if (value.getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getComment() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getComment());
        }
        stmt.bindLong(7, value.getSequenceId());
        if (value.getContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent());
        }
        if (value.getMedia() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMedia());
        }
        stmt.bindLong(10, value.getTime());
        if (value.getImLang() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImLang());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means a row that conflicts with an existing one on a unique or primary key
        // deletes the old row and inserts this one, instead of making save throw.
        return "INSERT OR REPLACE INTO `Notice` (`id`,`noticeType`,`type`,`avatar`,`name`,`comment`,`sequenceId`,`content`,`media`,`time`,`imLang`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.preparedStmtOfDelete = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Removes the notices of every type; no WHERE clause and no arguments.
        final String _query = "DELETE FROM notice";
        return _query;
      }
    };
    this.preparedStmtOfDeleteByNoticeType = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // The single ? is bound to noticeType in deleteByNoticeType before each run.
        final String _query = "DELETE FROM notice WHERE noticeType =?";
        return _query;
      }
    };
  }

  @Override
  public void save(final List<Notice> friends) {
    // Room's guard against running this blocking call from inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction: if any row throws, setTransactionSuccessful
    // is skipped and endTransaction rolls every row back; an empty list commits nothing.
    db.beginTransaction();
    try {
      insertionAdapterOfNotice.insert(friends);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete() {
    db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the statement goes
    // back for reuse even when the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = preparedStmtOfDelete.acquire();
    try {
      db.beginTransaction();
      try {
        // The returned count of deleted rows is discarded; deleting from an empty table is not an
        // error.
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteByNoticeType(final int noticeType) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteByNoticeType.acquire();
    int _argIndex = 1;
    // Bound on every call because the shared statement is reused; for example, noticeType 2
    // deletes only rows whose noticeType is 2.
    _stmt.bindLong(_argIndex, noticeType);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      preparedStmtOfDeleteByNoticeType.release(_stmt);
    }
  }

  @Override
  public PagingSource<Integer, Notice> getNoticeList(final int noticeType) {
    // Newest first by time; rows with equal time have no fixed order between them.
    final String _sql = "SELECT * FROM notice WHERE noticeType =? order by time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, noticeType);
    // The paging source runs this query with its own LIMIT and OFFSET for each page and watches
    // the notice table, so an insert or delete there invalidates it and paging reloads.
    return new LimitOffsetPagingSource<Notice>(_statement, db, "notice") {
      @Override
      protected List<Notice> convertRows(Cursor cursor) {
        // Indexes are looked up by name on each page's cursor; a missing column throws instead of
        // reading the wrong one.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(cursor, "noticeType");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
        final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(cursor, "sequenceId");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(cursor, "media");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
        final int _cursorIndexOfImLang = CursorUtil.getColumnIndexOrThrow(cursor, "imLang");
        final List<Notice> _result = new ArrayList<Notice>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Notice _item;
          _item = new Notice();
          final long _tmpId;
          // Primitive columns are read without a null check, unlike the String columns below.
          _tmpId = cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          final int _tmpNoticeType;
          _tmpNoticeType = cursor.getInt(_cursorIndexOfNoticeType);
          _item.setNoticeType(_tmpNoticeType);
          final int _tmpType;
          _tmpType = cursor.getInt(_cursorIndexOfType);
          _item.setType(_tmpType);
          final String _tmpAvatar;
          // Each nullable text column is checked with isNull first and copied as null when it
          // holds SQL NULL.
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
          final String _tmpComment;
          if (cursor.isNull(_cursorIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = cursor.getString(_cursorIndexOfComment);
          }
          _item.setComment(_tmpComment);
          final long _tmpSequenceId;
          _tmpSequenceId = cursor.getLong(_cursorIndexOfSequenceId);
          _item.setSequenceId(_tmpSequenceId);
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          _item.setContent(_tmpContent);
          final String _tmpMedia;
          if (cursor.isNull(_cursorIndexOfMedia)) {
            _tmpMedia = null;
          } else {
            _tmpMedia = cursor.getString(_cursorIndexOfMedia);
          }
          _item.setMedia(_tmpMedia);
          final long _tmpTime;
          _tmpTime = cursor.getLong(_cursorIndexOfTime);
          _item.setTime(_tmpTime);
          final String _tmpImLang;
          if (cursor.isNull(_cursorIndexOfImLang)) {
            _tmpImLang = null;
          } else {
            _tmpImLang = cursor.getString(_cursorIndexOfImLang);
          }
          _item.setImLang(_tmpImLang);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public List<Notice> getNoticeListS(final int noticeType, final int pagNo, final int pageSize) {
    // In SQLite, LIMIT a,b skips a rows and then returns up to b, so pagNo is bound as the row
    // offset: pagNo 20 with pageSize 10 returns the 21st through 30th newest notices of that type.
    final String _sql = "SELECT * FROM notice WHERE noticeType =? order by time desc limit ?,?";
    // 3 is the number of ? placeholders, bound in order: noticeType, then pagNo, then pageSize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, noticeType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pagNo);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    db.assertNotSuspendingTransaction();
    // Runs the query at once and blocks; the cursor must be closed, which the finally below does.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfImLang = CursorUtil.getColumnIndexOrThrow(_cursor, "imLang");
      final List<Notice> _result = new ArrayList<Notice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notice _item;
        _item = new Notice();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpNoticeType;
        _tmpNoticeType = _cursor.getInt(_cursorIndexOfNoticeType);
        _item.setNoticeType(_tmpNoticeType);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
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
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _item.setComment(_tmpComment);
        final long _tmpSequenceId;
        _tmpSequenceId = _cursor.getLong(_cursorIndexOfSequenceId);
        _item.setSequenceId(_tmpSequenceId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpMedia;
        if (_cursor.isNull(_cursorIndexOfMedia)) {
          _tmpMedia = null;
        } else {
          _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
        }
        _item.setMedia(_tmpMedia);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpImLang;
        if (_cursor.isNull(_cursorIndexOfImLang)) {
          _tmpImLang = null;
        } else {
          _tmpImLang = _cursor.getString(_cursorIndexOfImLang);
        }
        _item.setImLang(_tmpImLang);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every Notice column maps straight to a long, int or String, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
