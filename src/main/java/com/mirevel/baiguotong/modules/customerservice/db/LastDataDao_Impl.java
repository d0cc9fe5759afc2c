/*
 * Stores and reads LastData rows in the LastData table of a Room database. The constructor
 * prepares an insert-or-replace adapter and a reusable delete statement once. save and saveList
 * run that insert inside a transaction, and deleteByToId runs the delete. The two query methods
 * return paging sources that fetch pages with LIMIT and OFFSET and map each cursor row back into a
 * LastData object column by column. Every method uses the one database handle, and writes to the
 * table invalidate the paging sources so they reload.
 */
package com.mirevel.baiguotong.modules.customerservice.db;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirevel.baiguotong.modules.customerservice.model.LastData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LastDataDao_Impl implements LastDataDao {
  // Database handle used by every statement and query here; all transactions begin and end on it.
  private final RoomDatabase __db;

  // Built once in the constructor, so the compiled insert is reused across save and saveList
  // calls.
  private final EntityInsertionAdapter<LastData> __insertionAdapterOfLastData;

  // A single compiled delete statement. Each deleteByToId call borrows it with acquire and hands
  // it back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByToId;

  public LastDataDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Inserts a LastData by binding its sixteen fields to the placeholders of createQuery, in the
    // same order as the column list there.
    this.__insertionAdapterOfLastData = new EntityInsertionAdapter<LastData>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final LastData entity) {
        // Position 1 feeds nullif(?, 0), so an id of 0 reaches the table as NULL rather than 0.
        // For example, a new LastData left with id 0 is inserted without an explicit key value.
        statement.bindLong(1, entity.getId());
        // A missing text field is bound as SQL NULL, because bindString is only called with a
        // non-null value.
        if (entity.getMessageId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMessageId());
        }
        if (entity.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContent());
        }
        if (entity.getMessageType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMessageType());
        }
        if (entity.getMessageTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMessageTime());
        }
        if (entity.getSenderId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSenderId());
        }
        if (entity.getHasRead() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getHasRead());
        }
        if (entity.getExtra() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExtra());
        }
        if (entity.getUnionId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUnionId());
        }
        if (entity.getMsgState() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMsgState());
        }
        if (entity.getTranslation() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTranslation());
        }
        if (entity.getToId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getToId());
        }
        if (entity.getCustomName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCustomName());
        }
        if (entity.getCustomImg() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCustomImg());
        }
        if (entity.getImLan() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getImLan());
        }
        // unreadCount is a primitive, so it is always bound as a number and never as NULL.
        statement.bindLong(16, entity.getUnreadCount());
      }

      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing key overwrite it instead of
        // failing. The sixteen placeholders must stay in step with the bind positions above.
        return "INSERT OR REPLACE INTO `LastData` (`id`,`messageId`,`content`,`messageType`,`messageTime`,`senderId`,`hasRead`,`extra`,`unionId`,`msgState`,`translation`,`toId`,`customName`,`customImg`,`imLan`,`unreadCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Matches a row when either its senderId or its toId equals the bound value.
    this.__preparedStmtOfDeleteByToId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from LastData where senderId=? or toId =?";
        return _query;
      }
    };
  }

  @Override
  public void saveList(final List<LastData> comments) {
    // Checks that no suspending Room transaction is open on this thread before a blocking one
    // starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction. If any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the whole list back. An empty list commits no change.
      __insertionAdapterOfLastData.insert(comments);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, so the transaction is always closed; it commits only when it was
      // marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void save(final LastData comment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-row form of saveList, with the same rollback on failure; a conflicting row is
      // replaced.
      __insertionAdapterOfLastData.insert(comment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByToId(final long toId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before binding and returned in the outer finally, so it goes
    // back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByToId.acquire();
    int _argIndex = 1;
    // The same toId fills both placeholders, one for senderId and one for toId. With 42 the
    // statement deletes where senderId=42 or toId=42.
    _stmt.bindLong(_argIndex, toId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, toId);
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows removed, for instance 3 if three rows named the id in either
        // column, and 0 when nothing matched.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByToId.release(_stmt);
    }
  }

  @Override
  public PagingSource<Integer, LastData> getCustomerDataByUnionId(final long unionId) {
    // Rows come oldest first by id. This stable order keeps LIMIT and OFFSET pages from
    // overlapping or skipping rows while the table is unchanged.
    final String _sql = "select * from LastData where unionId = ? order by id asc";
    // Borrows a pooled query with room for exactly one bound argument, the unionId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unionId);
    // Naming the LastData table lets the source watch it and invalidate itself after writes there,
    // so the pager reloads. Each page adds LIMIT and OFFSET, so a second page of 20 covers the
    // 21st to 40th rows.
    return new LimitOffsetPagingSource<LastData>(_statement, __db, "LastData") {
      @Override
      protected List<LastData> convertRows(final Cursor cursor) {
        // Column positions are looked up once per page rather than once per row. A missing column
        // throws instead of reading the wrong field.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
        final int _cursorIndexOfMessageTime = CursorUtil.getColumnIndexOrThrow(cursor, "messageTime");
        final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
        final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(cursor, "hasRead");
        final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
        final int _cursorIndexOfUnionId = CursorUtil.getColumnIndexOrThrow(cursor, "unionId");
        final int _cursorIndexOfMsgState = CursorUtil.getColumnIndexOrThrow(cursor, "msgState");
        final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(cursor, "translation");
        final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(cursor, "toId");
        final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(cursor, "customName");
        final int _cursorIndexOfCustomImg = CursorUtil.getColumnIndexOrThrow(cursor, "customImg");
        final int _cursorIndexOfImLan = CursorUtil.getColumnIndexOrThrow(cursor, "imLan");
        final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
        // Sized to the page's row count, since every row yields exactly one LastData.
        final List<LastData> _result = new ArrayList<LastData>(cursor.getCount());
        while(cursor.moveToNext()) {
          final LastData _item;
          _item = new LastData();
          final long _tmpId;
          // id and unreadCount are read as primitives without a null check, unlike the text
          // columns below.
          _tmpId = cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpMessageId;
          // Each text column is checked with isNull first, so SQL NULL becomes a Java null instead
          // of going through getString.
          if (cursor.isNull(_cursorIndexOfMessageId)) {
            _tmpMessageId = null;
          } else {
            _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
          }
          _item.setMessageId(_tmpMessageId);
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          _item.setContent(_tmpContent);
          final String _tmpMessageType;
          if (cursor.isNull(_cursorIndexOfMessageType)) {
            _tmpMessageType = null;
          } else {
            _tmpMessageType = cursor.getString(_cursorIndexOfMessageType);
          }
          _item.setMessageType(_tmpMessageType);
          final String _tmpMessageTime;
          if (cursor.isNull(_cursorIndexOfMessageTime)) {
            _tmpMessageTime = null;
          } else {
            _tmpMessageTime = cursor.getString(_cursorIndexOfMessageTime);
          }
          _item.setMessageTime(_tmpMessageTime);
          final String _tmpSenderId;
          if (cursor.isNull(_cursorIndexOfSenderId)) {
            _tmpSenderId = null;
          } else {
            _tmpSenderId = cursor.getString(_cursorIndexOfSenderId);
          }
          _item.setSenderId(_tmpSenderId);
          final String _tmpHasRead;
          if (cursor.isNull(_cursorIndexOfHasRead)) {
            _tmpHasRead = null;
          } else {
            _tmpHasRead = cursor.getString(_cursorIndexOfHasRead);
          }
          _item.setHasRead(_tmpHasRead);
          final String _tmpExtra;
          if (cursor.isNull(_cursorIndexOfExtra)) {
            _tmpExtra = null;
          } else {
            _tmpExtra = cursor.getString(_cursorIndexOfExtra);
          }
          _item.setExtra(_tmpExtra);
          final String _tmpUnionId;
          if (cursor.isNull(_cursorIndexOfUnionId)) {
            _tmpUnionId = null;
          } else {
            _tmpUnionId = cursor.getString(_cursorIndexOfUnionId);
          }
          _item.setUnionId(_tmpUnionId);
          final String _tmpMsgState;
          if (cursor.isNull(_cursorIndexOfMsgState)) {
            _tmpMsgState = null;
          } else {
            _tmpMsgState = cursor.getString(_cursorIndexOfMsgState);
          }
          _item.setMsgState(_tmpMsgState);
          final String _tmpTranslation;
          if (cursor.isNull(_cursorIndexOfTranslation)) {
            _tmpTranslation = null;
          } else {
            _tmpTranslation = cursor.getString(_cursorIndexOfTranslation);
          }
          _item.setTranslation(_tmpTranslation);
          final String _tmpToId;
          if (cursor.isNull(_cursorIndexOfToId)) {
            _tmpToId = null;
          } else {
            _tmpToId = cursor.getString(_cursorIndexOfToId);
          }
          _item.setToId(_tmpToId);
          final String _tmpCustomName;
          if (cursor.isNull(_cursorIndexOfCustomName)) {
            _tmpCustomName = null;
          } else {
            _tmpCustomName = cursor.getString(_cursorIndexOfCustomName);
          }
          _item.setCustomName(_tmpCustomName);
          final String _tmpCustomImg;
          if (cursor.isNull(_cursorIndexOfCustomImg)) {
            _tmpCustomImg = null;
          } else {
            _tmpCustomImg = cursor.getString(_cursorIndexOfCustomImg);
          }
          _item.setCustomImg(_tmpCustomImg);
          final String _tmpImLan;
          if (cursor.isNull(_cursorIndexOfImLan)) {
            _tmpImLan = null;
          } else {
            _tmpImLan = cursor.getString(_cursorIndexOfImLan);
          }
          _item.setImLan(_tmpImLan);
          final int _tmpUnreadCount;
          _tmpUnreadCount = cursor.getInt(_cursorIndexOfUnreadCount);
          _item.setUnreadCount(_tmpUnreadCount);
          _result.add(_item);
        }
        // Items keep the cursor's order, so the page runs in ascending id order.
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, LastData> getCustomerDataTopList() {
    // Grouping by unionId yields one row per distinct unionId. With no aggregate, the other
    // columns come from a row SQLite picks within each group, and the groups are then listed by
    // that row's id, highest first.
    final String _sql = "select * from LastData group by unionId order by id desc";
    // The query has no placeholders, so the pooled query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the LastData table like the unionId source, so any save or delete makes this list
    // reload too.
    return new LimitOffsetPagingSource<LastData>(_statement, __db, "LastData") {
      @Override
      protected List<LastData> convertRows(final Cursor cursor) {
        // This mapping mirrors the unionId source column for column. A new LastData column must be
        // added to both converters and to the insert binding.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
        final int _cursorIndexOfMessageTime = CursorUtil.getColumnIndexOrThrow(cursor, "messageTime");
        final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
        final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(cursor, "hasRead");
        final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
        final int _cursorIndexOfUnionId = CursorUtil.getColumnIndexOrThrow(cursor, "unionId");
        final int _cursorIndexOfMsgState = CursorUtil.getColumnIndexOrThrow(cursor, "msgState");
        final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(cursor, "translation");
        final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(cursor, "toId");
        final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(cursor, "customName");
        final int _cursorIndexOfCustomImg = CursorUtil.getColumnIndexOrThrow(cursor, "customImg");
        final int _cursorIndexOfImLan = CursorUtil.getColumnIndexOrThrow(cursor, "imLan");
        final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
        final List<LastData> _result = new ArrayList<LastData>(cursor.getCount());
        while(cursor.moveToNext()) {
          final LastData _item;
          _item = new LastData();
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpMessageId;
          if (cursor.isNull(_cursorIndexOfMessageId)) {
            _tmpMessageId = null;
          } else {
            _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
          }
          _item.setMessageId(_tmpMessageId);
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          _item.setContent(_tmpContent);
          final String _tmpMessageType;
          if (cursor.isNull(_cursorIndexOfMessageType)) {
            _tmpMessageType = null;
          } else {
            _tmpMessageType = cursor.getString(_cursorIndexOfMessageType);
          }
          _item.setMessageType(_tmpMessageType);
          final String _tmpMessageTime;
          if (cursor.isNull(_cursorIndexOfMessageTime)) {
            _tmpMessageTime = null;
          } else {
            _tmpMessageTime = cursor.getString(_cursorIndexOfMessageTime);
          }
          _item.setMessageTime(_tmpMessageTime);
          final String _tmpSenderId;
          if (cursor.isNull(_cursorIndexOfSenderId)) {
            _tmpSenderId = null;
          } else {
            _tmpSenderId = cursor.getString(_cursorIndexOfSenderId);
          }
          _item.setSenderId(_tmpSenderId);
          final String _tmpHasRead;
          if (cursor.isNull(_cursorIndexOfHasRead)) {
            _tmpHasRead = null;
          } else {
            _tmpHasRead = cursor.getString(_cursorIndexOfHasRead);
          }
          _item.setHasRead(_tmpHasRead);
          final String _tmpExtra;
          if (cursor.isNull(_cursorIndexOfExtra)) {
            _tmpExtra = null;
          } else {
            _tmpExtra = cursor.getString(_cursorIndexOfExtra);
          }
          _item.setExtra(_tmpExtra);
          final String _tmpUnionId;
          if (cursor.isNull(_cursorIndexOfUnionId)) {
            _tmpUnionId = null;
          } else {
            _tmpUnionId = cursor.getString(_cursorIndexOfUnionId);
          }
          _item.setUnionId(_tmpUnionId);
          final String _tmpMsgState;
          if (cursor.isNull(_cursorIndexOfMsgState)) {
            _tmpMsgState = null;
          } else {
            _tmpMsgState = cursor.getString(_cursorIndexOfMsgState);
          }
          _item.setMsgState(_tmpMsgState);
          final String _tmpTranslation;
          if (cursor.isNull(_cursorIndexOfTranslation)) {
            _tmpTranslation = null;
          } else {
            _tmpTranslation = cursor.getString(_cursorIndexOfTranslation);
          }
          _item.setTranslation(_tmpTranslation);
          final String _tmpToId;
          if (cursor.isNull(_cursorIndexOfToId)) {
            _tmpToId = null;
          } else {
            _tmpToId = cursor.getString(_cursorIndexOfToId);
          }
          _item.setToId(_tmpToId);
          final String _tmpCustomName;
          if (cursor.isNull(_cursorIndexOfCustomName)) {
            _tmpCustomName = null;
          } else {
            _tmpCustomName = cursor.getString(_cursorIndexOfCustomName);
          }
          _item.setCustomName(_tmpCustomName);
          final String _tmpCustomImg;
          if (cursor.isNull(_cursorIndexOfCustomImg)) {
            _tmpCustomImg = null;
          } else {
            _tmpCustomImg = cursor.getString(_cursorIndexOfCustomImg);
          }
          _item.setCustomImg(_tmpCustomImg);
          final String _tmpImLan;
          if (cursor.isNull(_cursorIndexOfImLan)) {
            _tmpImLan = null;
          } else {
            _tmpImLan = cursor.getString(_cursorIndexOfImLan);
          }
          _item.setImLan(_tmpImLan);
          final int _tmpUnreadCount;
          _tmpUnreadCount = cursor.getInt(_cursorIndexOfUnreadCount);
          _item.setUnreadCount(_tmpUnreadCount);
          _result.add(_item);
        }
        // Each returned item stands for one unionId group, and the page runs in descending id
        // order.
        return _result;
      }
    };
  }

  // Empty because every LastData column maps to a plain string, long or int, none of which needs a
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
