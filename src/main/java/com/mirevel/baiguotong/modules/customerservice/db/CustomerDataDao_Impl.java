/*
 * Stores and reads CustomerData rows in the SQLite table named CustomerData, through a
 * RoomDatabase, as the implementation of CustomerDataDao. The constructor builds four reusable
 * statement helpers on that one database: an insert-or-replace adapter, a delete-by-id adapter, an
 * update-by-id adapter and a shared delete statement keyed on senderId or toId. Each write method
 * runs its helper inside a database transaction that commits only when the helper returns
 * normally. Reads either run once on the calling thread and map the first row, or hand the query
 * to a paging source or a LiveData that reacts to later writes on the table. All read paths map
 * the same seventeen columns by name into the entity's setters.
 */
package com.mirevel.baiguotong.modules.customerservice.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirevel.baiguotong.modules.customerservice.model.CustomerData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds the database and the statement helpers for the object's whole lifetime. The helpers are
 * created once in the constructor and then reused by every call, which is why the fields are
 * final.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerDataDao_Impl implements CustomerDataDao {
  // The database that every adapter, shared statement and query in this class runs against.
  // Transactions begun through it cover whichever helper runs inside them.
  private final RoomDatabase __db;

  // Insert helper shared by save and saveList. Its SQL is INSERT OR REPLACE, so a row that clashes
  // on a unique key is replaced rather than causing an error.
  private final EntityInsertionAdapter<CustomerData> __insertionAdapterOfCustomerData;

  // Delete helper that matches rows by id alone, so the other fields of the entity passed in have
  // no effect on what gets deleted.
  private final EntityDeletionOrUpdateAdapter<CustomerData> __deletionAdapterOfCustomerData;

  // Update helper that rewrites all seventeen columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<CustomerData> __updateAdapterOfCustomerData;

  // One compiled delete statement reused across calls to deleteByToId. A caller must acquire it
  // before binding and release it afterwards so that the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByToId;

  // Takes the database that owns the CustomerData table. Every helper built here keeps that
  // database and issues its SQL through it.
  public CustomerDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds one entity into the seventeen placeholders of the insert query, in exactly the order
    // of the column list in createQuery. Reordering either side without the other would put values
    // into the wrong columns.
    this.__insertionAdapterOfCustomerData = new EntityInsertionAdapter<CustomerData>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, CustomerData value) {
        // The id goes into placeholder 1 with no null check, unlike the text fields that follow.
        // The SQL in createQuery then decides whether this value is kept or replaced by NULL.
        statement.bindLong(1, value.getId());
        // Each text field uses this same pattern. A null getter result is written as SQL NULL
        // through bindNull instead of being passed to bindString, so reads can later map it back
        // to a Java null.
        if (value.getMessageId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMessageId());
        }
        if (value.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getContent());
        }
        if (value.getLocalFile() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLocalFile());
        }
        if (value.getMessageType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMessageType());
        }
        // messageTime is bound as a string rather than as a number. queryByMessageId sorts on this
        // column.
        if (value.getMessageTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getMessageTime());
        }
        if (value.getSenderId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getSenderId());
        }
        if (value.getHasRead() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getHasRead());
        }
        if (value.getExtra() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getExtra());
        }
        if (value.getUnionId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getUnionId());
        }
        if (value.getMsgState() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getMsgState());
        }
        if (value.getTranslation() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getTranslation());
        }
        // toId, like senderId at placeholder 7, is stored through bindString. These are the two
        // columns that deleteByToId matches against.
        if (value.getToId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getToId());
        }
        if (value.getCustomName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getCustomName());
        }
        if (value.getCustomImg() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getCustomImg());
        }
        if (value.getImLan() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getImLan());
        }
        // contentFormat fills placeholder 17, the last one, matching the last name in the column
        // list.
        if (value.getContentFormat() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getContentFormat());
        }
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. If id is the table's integer primary key,
        // SQLite then assigns a fresh id. Worked example: an entity with id 0 is inserted as a new
        // row. An entity with id 42 finds existing row 42 in conflict; OR REPLACE deletes that row
        // and inserts the new values under id 42.
        return "INSERT OR REPLACE INTO `CustomerData` (`id`,`messageId`,`content`,`localFile`,`messageType`,`messageTime`,`senderId`,`hasRead`,`extra`,`unionId`,`msgState`,`translation`,`toId`,`customName`,`customImg`,`imLan`,`contentFormat`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Delete adapter used by deleteData.
    this.__deletionAdapterOfCustomerData = new EntityDeletionOrUpdateAdapter<CustomerData>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, CustomerData value) {
        // Only placeholder 1 is bound, so any entity whose id matches identifies the row, whatever
        // its other fields contain.
        statement.bindLong(1, value.getId());
      }

      @Override
      protected String createQuery() {
        // When id is unique this matches at most one row. An id that has no row deletes nothing
        // and raises no error.
        return "DELETE FROM `CustomerData` WHERE `id` = ?";
      }
    };
    // Update adapter with eighteen placeholders: seventeen SET values in the insert adapter's
    // order, followed by the id a second time for the WHERE clause.
    this.__updateAdapterOfCustomerData = new EntityDeletionOrUpdateAdapter<CustomerData>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, CustomerData value) {
        // The id written in the SET list comes from the same getter as the WHERE id at placeholder
        // 18, so the selected row keeps its id.
        statement.bindLong(1, value.getId());
        if (value.getMessageId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMessageId());
        }
        if (value.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getContent());
        }
        if (value.getLocalFile() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLocalFile());
        }
        if (value.getMessageType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMessageType());
        }
        if (value.getMessageTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getMessageTime());
        }
        if (value.getSenderId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getSenderId());
        }
        if (value.getHasRead() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getHasRead());
        }
        if (value.getExtra() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getExtra());
        }
        if (value.getUnionId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getUnionId());
        }
        if (value.getMsgState() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getMsgState());
        }
        if (value.getTranslation() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getTranslation());
        }
        if (value.getToId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getToId());
        }
        if (value.getCustomName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getCustomName());
        }
        if (value.getCustomImg() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getCustomImg());
        }
        if (value.getImLan() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getImLan());
        }
        if (value.getContentFormat() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getContentFormat());
        }
        // Placeholder 18 feeds WHERE id = ?, which selects the row to rewrite. If no row has this
        // id, the statement changes nothing.
        statement.bindLong(18, value.getId());
      }

      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint violation stops this statement, undoes its partial changes
        // and throws. That exception skips setTransactionSuccessful in update, so the surrounding
        // transaction is rolled back too.
        return "UPDATE OR ABORT `CustomerData` SET `id` = ?,`messageId` = ?,`content` = ?,`localFile` = ?,`messageType` = ?,`messageTime` = ?,`senderId` = ?,`hasRead` = ?,`extra` = ?,`unionId` = ?,`msgState` = ?,`translation` = ?,`toId` = ?,`customName` = ?,`customImg` = ?,`imLan` = ?,`contentFormat` = ? WHERE `id` = ?";
      }
    };
    // Shared delete for deleteByToId. The same value is bound to both placeholders, so a row goes
    // when it was sent by that id or sent to it.
    this.__preparedStmtOfDeleteByToId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two placeholders joined by OR: the first tests senderId and the second tests toId.
        final String _query = "delete from CustomerData where senderId=? or toId =?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, so either every element is written or, if any
  // insert throws, none of them are. An empty list runs no statements and commits an empty
  // transaction.
  @Override
  public void saveList(List<CustomerData> customerData) {
    // Throws when called from inside a suspending Room transaction. This blocking write has to run
    // outside one, and the same check guards each blocking method below.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs its insert once per list element while reusing one compiled statement.
      // Elements with id 0 each get a new row. Two elements with the same nonzero id leave only
      // the later one in the table.
      __insertionAdapterOfCustomerData.insert(customerData);
      // Marks the transaction for commit. It is reached only when every insert has returned
      // normally.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if the transaction was marked successful and rolls back otherwise. It sits in
      // finally so the transaction is closed even when an insert throws.
      __db.endTransaction();
    }
  }

  // Single-entity form of saveList, with the same insert-or-replace rule and the same transaction
  // handling.
  @Override
  public void save(CustomerData customerData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With id 0, SQLite picks the row's id. The insert used here returns nothing, so that new id
      // is not written back into the object passed in.
      __insertionAdapterOfCustomerData.insert(customerData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id matches the entity's id, inside a transaction.
  @Override
  public void deleteData(CustomerData customData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle yields the number of rows deleted, but this method returns void and discards it.
      // Callers cannot tell whether a row was actually removed.
      __deletionAdapterOfCustomerData.handle(customData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the stored row that has the entity's id, inside a transaction.
  @Override
  public void update(CustomerData customerData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped. An entity whose id matches no row leaves
      // the table unchanged, and the method still returns normally.
      __updateAdapterOfCustomerData.handle(customerData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row whose senderId or toId compares equal to the argument and returns how many
  // rows were removed.
  @Override
  public int deleteByToId(long toId) {
    __db.assertNotSuspendingTransaction();
    // acquire takes the shared compiled statement. It is paired with release in the outer finally,
    // so the statement goes back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByToId.acquire();
    int _argIndex = 1;
    // Placeholder 1 is senderId and placeholder 2 is toId, and both get the same value. For
    // example, an argument of 7 removes rows where either column compares equal to 7.
    _stmt.bindLong(_argIndex, toId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, toId);
    try {
      // The transaction begins only after binding, so that the delete and its commit form a single
      // unit.
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows the DELETE removed, which is 0 when
        // nothing matched.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // The count is returned from inside the try. Both finally blocks still run: the
        // transaction ends first and the statement is released after that.
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release sits in the outer finally, after endTransaction, so the shared statement is freed
      // only once the transaction is closed.
      __preparedStmtOfDeleteByToId.release(_stmt);
    }
  }

  // Pages through every row with the given unionId in ascending id order.
  @Override
  public PagingSource<Integer, CustomerData> getCustomerDataByUnionId(String unionId) {
    // order by id asc keeps the row order the same each time the query is rerun. The LIMIT/OFFSET
    // paging relies on that to avoid skipping or repeating rows between pages.
    final String _sql = "select * from CustomerData where unionId = ? order by id asc";
    // Takes a pooled query object with one argument slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null unionId is bound as SQL NULL. Because unionId = NULL is never true in SQL, the source
    // then yields no rows.
    if (unionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unionId);
    }
    // The paging source wraps this statement with LIMIT and OFFSET for each page and watches the
    // CustomerData table. Any write to that table invalidates the source, so the pager must load a
    // new one.
    return new LimitOffsetPagingSource<CustomerData>(_statement, __db, "CustomerData") {
      @Override
      protected List<CustomerData> convertRows(Cursor cursor) {
        // Column positions are looked up by name once per page rather than once per row. A column
        // missing from the result makes the lookup throw instead of reading a wrong index.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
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
        final int _cursorIndexOfContentFormat = CursorUtil.getColumnIndexOrThrow(cursor, "contentFormat");
        // Sizes the list to the page's row count so it does not grow while rows are added.
        final List<CustomerData> _result = new ArrayList<CustomerData>(cursor.getCount());
        // The loop visits each row of the page once, in cursor order. An empty page returns an
        // empty list.
        while(cursor.moveToNext()) {
          final CustomerData _item;
          _item = new CustomerData();
          final long _tmpId;
          // id is read as a long with no null check, since the insert adapter binds it as a
          // number.
          _tmpId = cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpMessageId;
          // Each text column is checked with isNull first, so SQL NULL comes back as a Java null,
          // mirroring how the insert adapter wrote nulls.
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
          final String _tmpLocalFile;
          if (cursor.isNull(_cursorIndexOfLocalFile)) {
            _tmpLocalFile = null;
          } else {
            _tmpLocalFile = cursor.getString(_cursorIndexOfLocalFile);
          }
          _item.setLocalFile(_tmpLocalFile);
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
          final String _tmpContentFormat;
          if (cursor.isNull(_cursorIndexOfContentFormat)) {
            _tmpContentFormat = null;
          } else {
            _tmpContentFormat = cursor.getString(_cursorIndexOfContentFormat);
          }
          _item.setContentFormat(_tmpContentFormat);
          // Entities are added in cursor order, so within a page the list stays ascending by id.
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Pages through one row for each distinct unionId, in descending id order.
  @Override
  public PagingSource<Integer, CustomerData> getCustomerDataTopList() {
    // group by unionId collapses the table to one row per distinct unionId value, and all NULL
    // unionId rows form a single group. The other columns come from one row of each group chosen
    // by SQLite. The groups are then sorted by that row's id, highest first.
    final String _sql = "select * from CustomerData group by unionId order by id desc";
    // The query has no placeholders, so the pooled query object has zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like the per-unionId source, this one is invalidated by any write to CustomerData.
    return new LimitOffsetPagingSource<CustomerData>(_statement, __db, "CustomerData") {
      @Override
      protected List<CustomerData> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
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
        final int _cursorIndexOfContentFormat = CursorUtil.getColumnIndexOrThrow(cursor, "contentFormat");
        final List<CustomerData> _result = new ArrayList<CustomerData>(cursor.getCount());
        // Each cursor row here stands for one group, so a page holds at most one entity per
        // unionId.
        while(cursor.moveToNext()) {
          final CustomerData _item;
          _item = new CustomerData();
          final long _tmpId;
          // The id read here is the id of the row SQLite chose for the group, and it is the value
          // the descending sort used.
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
          final String _tmpLocalFile;
          if (cursor.isNull(_cursorIndexOfLocalFile)) {
            _tmpLocalFile = null;
          } else {
            _tmpLocalFile = cursor.getString(_cursorIndexOfLocalFile);
          }
          _item.setLocalFile(_tmpLocalFile);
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
          final String _tmpContentFormat;
          if (cursor.isNull(_cursorIndexOfContentFormat)) {
            _tmpContentFormat = null;
          } else {
            _tmpContentFormat = cursor.getString(_cursorIndexOfContentFormat);
          }
          _item.setContentFormat(_tmpContentFormat);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Watches rows with the given unionId and emits the first one as a CustomerData, or null when
  // none match.
  @Override
  public LiveData<CustomerData> queryByUnionId(String unionId) {
    final String _sql = "select * from CustomerData where unionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null unionId binds NULL, which matches nothing, so the LiveData emits null.
    if (unionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unionId);
    }
    // createLiveData reruns the callable whenever CustomerData is written while the LiveData is
    // active. The false flag means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CustomerData"}, false, new Callable<CustomerData>() {
      @Override
      public CustomerData call() throws Exception {
        // Each run opens a fresh cursor, but the bound statement is reused across runs. That is
        // why the statement is not released at the end of call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTime");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
          final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfUnionId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionId");
          final int _cursorIndexOfMsgState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgState");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "customName");
          final int _cursorIndexOfCustomImg = CursorUtil.getColumnIndexOrThrow(_cursor, "customImg");
          final int _cursorIndexOfImLan = CursorUtil.getColumnIndexOrThrow(_cursor, "imLan");
          final int _cursorIndexOfContentFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "contentFormat");
          final CustomerData _result;
          // Only the first row is mapped and any further matches are ignored. The query has no
          // ORDER BY, so which matching row comes first is up to SQLite.
          if(_cursor.moveToFirst()) {
            _result = new CustomerData();
            final long _tmpId;
            // The id is copied straight from the cursor. The text fields below go through the
            // isNull check.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _result.setMessageId(_tmpMessageId);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _result.setContent(_tmpContent);
            final String _tmpLocalFile;
            if (_cursor.isNull(_cursorIndexOfLocalFile)) {
              _tmpLocalFile = null;
            } else {
              _tmpLocalFile = _cursor.getString(_cursorIndexOfLocalFile);
            }
            _result.setLocalFile(_tmpLocalFile);
            final String _tmpMessageType;
            if (_cursor.isNull(_cursorIndexOfMessageType)) {
              _tmpMessageType = null;
            } else {
              _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
            }
            _result.setMessageType(_tmpMessageType);
            final String _tmpMessageTime;
            if (_cursor.isNull(_cursorIndexOfMessageTime)) {
              _tmpMessageTime = null;
            } else {
              _tmpMessageTime = _cursor.getString(_cursorIndexOfMessageTime);
            }
            _result.setMessageTime(_tmpMessageTime);
            final String _tmpSenderId;
            if (_cursor.isNull(_cursorIndexOfSenderId)) {
              _tmpSenderId = null;
            } else {
              _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
            }
            _result.setSenderId(_tmpSenderId);
            final String _tmpHasRead;
            if (_cursor.isNull(_cursorIndexOfHasRead)) {
              _tmpHasRead = null;
            } else {
              _tmpHasRead = _cursor.getString(_cursorIndexOfHasRead);
            }
            _result.setHasRead(_tmpHasRead);
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _result.setExtra(_tmpExtra);
            final String _tmpUnionId;
            if (_cursor.isNull(_cursorIndexOfUnionId)) {
              _tmpUnionId = null;
            } else {
              _tmpUnionId = _cursor.getString(_cursorIndexOfUnionId);
            }
            _result.setUnionId(_tmpUnionId);
            final String _tmpMsgState;
            if (_cursor.isNull(_cursorIndexOfMsgState)) {
              _tmpMsgState = null;
            } else {
              _tmpMsgState = _cursor.getString(_cursorIndexOfMsgState);
            }
            _result.setMsgState(_tmpMsgState);
            final String _tmpTranslation;
            if (_cursor.isNull(_cursorIndexOfTranslation)) {
              _tmpTranslation = null;
            } else {
              _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
            }
            _result.setTranslation(_tmpTranslation);
            final String _tmpToId;
            if (_cursor.isNull(_cursorIndexOfToId)) {
              _tmpToId = null;
            } else {
              _tmpToId = _cursor.getString(_cursorIndexOfToId);
            }
            _result.setToId(_tmpToId);
            final String _tmpCustomName;
            if (_cursor.isNull(_cursorIndexOfCustomName)) {
              _tmpCustomName = null;
            } else {
              _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
            }
            _result.setCustomName(_tmpCustomName);
            final String _tmpCustomImg;
            if (_cursor.isNull(_cursorIndexOfCustomImg)) {
              _tmpCustomImg = null;
            } else {
              _tmpCustomImg = _cursor.getString(_cursorIndexOfCustomImg);
            }
            _result.setCustomImg(_tmpCustomImg);
            final String _tmpImLan;
            if (_cursor.isNull(_cursorIndexOfImLan)) {
              _tmpImLan = null;
            } else {
              _tmpImLan = _cursor.getString(_cursorIndexOfImLan);
            }
            _result.setImLan(_tmpImLan);
            final String _tmpContentFormat;
            if (_cursor.isNull(_cursorIndexOfContentFormat)) {
              _tmpContentFormat = null;
            } else {
              _tmpContentFormat = _cursor.getString(_cursorIndexOfContentFormat);
            }
            _result.setContentFormat(_tmpContentFormat);
          } else {
            // With no matching row the LiveData value becomes null, so observers must handle null.
            _result = null;
          }
          return _result;
        } finally {
          // Closes this run's cursor even when mapping throws, so repeated reruns do not leak
          // cursors.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the garbage collector finalizes the callable,
        // because every rerun of call still needs it bound.
        _statement.release();
      }
    });
  }

  // Blocking lookup by messageId that returns the match whose messageTime sorts first, or null.
  @Override
  public CustomerData queryByMessageId(String messageId) {
    // order by messageTime asc puts the row with the lowest-sorting messageTime first, and only
    // that first row is used below.
    final String _sql = "select * from CustomerData where messageId = ? order by messageTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null messageId binds NULL, which matches nothing, so the method returns null.
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    // Checked right before querying because the query runs synchronously on the calling thread.
    __db.assertNotSuspendingTransaction();
    // Runs the query right away. The null argument means no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTime");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfUnionId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionId");
      final int _cursorIndexOfMsgState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgState");
      final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
      final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "customName");
      final int _cursorIndexOfCustomImg = CursorUtil.getColumnIndexOrThrow(_cursor, "customImg");
      final int _cursorIndexOfImLan = CursorUtil.getColumnIndexOrThrow(_cursor, "imLan");
      final int _cursorIndexOfContentFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "contentFormat");
      final CustomerData _result;
      // moveToFirst is false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new CustomerData();
        final long _tmpId;
        // Same mapping as the other readers: id first, then each text column with its own null
        // check.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        _result.setMessageId(_tmpMessageId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpLocalFile;
        if (_cursor.isNull(_cursorIndexOfLocalFile)) {
          _tmpLocalFile = null;
        } else {
          _tmpLocalFile = _cursor.getString(_cursorIndexOfLocalFile);
        }
        _result.setLocalFile(_tmpLocalFile);
        final String _tmpMessageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
        }
        _result.setMessageType(_tmpMessageType);
        final String _tmpMessageTime;
        if (_cursor.isNull(_cursorIndexOfMessageTime)) {
          _tmpMessageTime = null;
        } else {
          _tmpMessageTime = _cursor.getString(_cursorIndexOfMessageTime);
        }
        _result.setMessageTime(_tmpMessageTime);
        final String _tmpSenderId;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSenderId = null;
        } else {
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        }
        _result.setSenderId(_tmpSenderId);
        final String _tmpHasRead;
        if (_cursor.isNull(_cursorIndexOfHasRead)) {
          _tmpHasRead = null;
        } else {
          _tmpHasRead = _cursor.getString(_cursorIndexOfHasRead);
        }
        _result.setHasRead(_tmpHasRead);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _result.setExtra(_tmpExtra);
        final String _tmpUnionId;
        if (_cursor.isNull(_cursorIndexOfUnionId)) {
          _tmpUnionId = null;
        } else {
          _tmpUnionId = _cursor.getString(_cursorIndexOfUnionId);
        }
        _result.setUnionId(_tmpUnionId);
        final String _tmpMsgState;
        if (_cursor.isNull(_cursorIndexOfMsgState)) {
          _tmpMsgState = null;
        } else {
          _tmpMsgState = _cursor.getString(_cursorIndexOfMsgState);
        }
        _result.setMsgState(_tmpMsgState);
        final String _tmpTranslation;
        if (_cursor.isNull(_cursorIndexOfTranslation)) {
          _tmpTranslation = null;
        } else {
          _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
        }
        _result.setTranslation(_tmpTranslation);
        final String _tmpToId;
        if (_cursor.isNull(_cursorIndexOfToId)) {
          _tmpToId = null;
        } else {
          _tmpToId = _cursor.getString(_cursorIndexOfToId);
        }
        _result.setToId(_tmpToId);
        final String _tmpCustomName;
        if (_cursor.isNull(_cursorIndexOfCustomName)) {
          _tmpCustomName = null;
        } else {
          _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
        }
        _result.setCustomName(_tmpCustomName);
        final String _tmpCustomImg;
        if (_cursor.isNull(_cursorIndexOfCustomImg)) {
          _tmpCustomImg = null;
        } else {
          _tmpCustomImg = _cursor.getString(_cursorIndexOfCustomImg);
        }
        _result.setCustomImg(_tmpCustomImg);
        final String _tmpImLan;
        if (_cursor.isNull(_cursorIndexOfImLan)) {
          _tmpImLan = null;
        } else {
          _tmpImLan = _cursor.getString(_cursorIndexOfImLan);
        }
        _result.setImLan(_tmpImLan);
        final String _tmpContentFormat;
        if (_cursor.isNull(_cursorIndexOfContentFormat)) {
          _tmpContentFormat = null;
        } else {
          _tmpContentFormat = _cursor.getString(_cursorIndexOfContentFormat);
        }
        _result.setContentFormat(_tmpContentFormat);
      } else {
        // No row matched, so the caller receives null rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even if mapping
      // throws.
      _cursor.close();
      // Returns the query object to Room's pool. It must not be used after this line.
      _statement.release();
    }
  }

  // Blocking lookup of a single row by id that returns null when no row matches.
  @Override
  public CustomerData queryById(String id) {
    final String _sql = "select * from CustomerData where id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL and matches no row, so the result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously, like queryByMessageId, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTime");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfUnionId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionId");
      final int _cursorIndexOfMsgState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgState");
      final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
      final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "customName");
      final int _cursorIndexOfCustomImg = CursorUtil.getColumnIndexOrThrow(_cursor, "customImg");
      final int _cursorIndexOfImLan = CursorUtil.getColumnIndexOrThrow(_cursor, "imLan");
      final int _cursorIndexOfContentFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "contentFormat");
      final CustomerData _result;
      // If id is unique there is at most one row, and only the first row is read in any case.
      if(_cursor.moveToFirst()) {
        _result = new CustomerData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        _result.setMessageId(_tmpMessageId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpLocalFile;
        if (_cursor.isNull(_cursorIndexOfLocalFile)) {
          _tmpLocalFile = null;
        } else {
          _tmpLocalFile = _cursor.getString(_cursorIndexOfLocalFile);
        }
        _result.setLocalFile(_tmpLocalFile);
        final String _tmpMessageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
        }
        _result.setMessageType(_tmpMessageType);
        final String _tmpMessageTime;
        if (_cursor.isNull(_cursorIndexOfMessageTime)) {
          _tmpMessageTime = null;
        } else {
          _tmpMessageTime = _cursor.getString(_cursorIndexOfMessageTime);
        }
        _result.setMessageTime(_tmpMessageTime);
        final String _tmpSenderId;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSenderId = null;
        } else {
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        }
        _result.setSenderId(_tmpSenderId);
        final String _tmpHasRead;
        if (_cursor.isNull(_cursorIndexOfHasRead)) {
          _tmpHasRead = null;
        } else {
          _tmpHasRead = _cursor.getString(_cursorIndexOfHasRead);
        }
        _result.setHasRead(_tmpHasRead);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _result.setExtra(_tmpExtra);
        final String _tmpUnionId;
        if (_cursor.isNull(_cursorIndexOfUnionId)) {
          _tmpUnionId = null;
        } else {
          _tmpUnionId = _cursor.getString(_cursorIndexOfUnionId);
        }
        _result.setUnionId(_tmpUnionId);
        final String _tmpMsgState;
        if (_cursor.isNull(_cursorIndexOfMsgState)) {
          _tmpMsgState = null;
        } else {
          _tmpMsgState = _cursor.getString(_cursorIndexOfMsgState);
        }
        _result.setMsgState(_tmpMsgState);
        final String _tmpTranslation;
        if (_cursor.isNull(_cursorIndexOfTranslation)) {
          _tmpTranslation = null;
        } else {
          _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
        }
        _result.setTranslation(_tmpTranslation);
        final String _tmpToId;
        if (_cursor.isNull(_cursorIndexOfToId)) {
          _tmpToId = null;
        } else {
          _tmpToId = _cursor.getString(_cursorIndexOfToId);
        }
        _result.setToId(_tmpToId);
        final String _tmpCustomName;
        if (_cursor.isNull(_cursorIndexOfCustomName)) {
          _tmpCustomName = null;
        } else {
          _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
        }
        _result.setCustomName(_tmpCustomName);
        final String _tmpCustomImg;
        if (_cursor.isNull(_cursorIndexOfCustomImg)) {
          _tmpCustomImg = null;
        } else {
          _tmpCustomImg = _cursor.getString(_cursorIndexOfCustomImg);
        }
        _result.setCustomImg(_tmpCustomImg);
        final String _tmpImLan;
        if (_cursor.isNull(_cursorIndexOfImLan)) {
          _tmpImLan = null;
        } else {
          _tmpImLan = _cursor.getString(_cursorIndexOfImLan);
        }
        _result.setImLan(_tmpImLan);
        final String _tmpContentFormat;
        if (_cursor.isNull(_cursorIndexOfContentFormat)) {
          _tmpContentFormat = null;
        } else {
          _tmpContentFormat = _cursor.getString(_cursorIndexOfContentFormat);
        }
        _result.setContentFormat(_tmpContentFormat);
      } else {
        // Covers both an id with no row and a null argument.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Hands the pooled query object back after the cursor is closed.
      _statement.release();
    }
  }

  // Returns an empty list, so this DAO declares no type converter classes. Every column maps to a
  // String, apart from id, which is read with getLong.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
