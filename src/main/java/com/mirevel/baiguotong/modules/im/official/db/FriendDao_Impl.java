/*
 * Stores, changes, deletes and reads MsgBean rows in a Room database on behalf of the FriendDao
 * interface. The constructor builds one insertion adapter and two reusable statements. insert,
 * updateRead and delete each run one of these inside its own database transaction. The three read
 * methods each acquire a pooled query, walk the cursor, and copy the same seventeen columns into
 * new MsgBean objects. The column list in the insert SQL, the bind indices and the cursor lookups
 * name the same seventeen columns, so a column added to the table has to be added in all three
 * places. Rows are selected for update, delete and filtered lookup by their sender_id, and unread
 * rows are found with read = 0.
 */
package com.mirevel.baiguotong.modules.im.official.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirevel.baiguotong.modules.im.official.bean.MsgBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Works against the single RoomDatabase handed to the constructor; every field is final and
 * assigned once there, so one instance serves every call on that database.
 */
public final class FriendDao_Impl implements FriendDao {
  /**
   * Database that owns every transaction, statement and query in this class; all writes and reads
   * go through it.
   */
  private final RoomDatabase __db;

  /**
   * Turns one MsgBean into one execution of the INSERT OR REPLACE built below, binding fields by
   * position.
   */
  private final EntityInsertionAdapter<MsgBean> __insertionAdapterOfMsgBean;

  /**
   * Holder for the UPDATE used by updateRead; each use takes a statement with acquire and must
   * hand it back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRead;

  /**
   * Holder for the DELETE used by delete, following the same acquire and release rule as the
   * update holder.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Only supplies SQL text and binding logic to the adapter and holders; no query runs against the
   * database until one of the DAO methods is called.
   */
  public FriendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the INSERT text and the per-field binding that the adapter's
    // insert call executes.
    this.__insertionAdapterOfMsgBean = new EntityInsertionAdapter<MsgBean>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a new row that collides with an existing one on the primary key or a
        // unique constraint deletes the old row and writes the new one, so inserting the same
        // message twice leaves a single row holding the later values.
        return "INSERT OR REPLACE INTO `MsgBean` (`id`,`message_id`,`content`,`localFile`,`message_type`,`message_time`,`sender_id`,`read`,`extra`,`unionId`,`msgState`,`translation`,`translationEn`,`toId`,`selectState`,`jsonExtra`,`notDisturb`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are numbered in the same order as the column list: 1 is id, 7 is sender_id, 8
      // is read, 17 is notDisturb; a wrong index would silently store a value in the wrong column.
      @Override
      protected void bind(SupportSQLiteStatement stmt, MsgBean value) {
        // id is bound with bindLong and, unlike every other field, has no null branch.
        stmt.bindLong(1, value.getId());
        // Each string field follows this pattern: a null getter result binds SQL NULL rather than
        // the text "null", so the read methods map it back to a null field.
        if (value.getMessage_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage_id());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getLocalFile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalFile());
        }
        if (value.getMessage_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage_type());
        }
        if (value.getMessage_time() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessage_time());
        }
        // sender_id is the column that updateRead, delete and getItemById match on, so a message
        // stored with a null sender cannot be reached by any of them.
        if (value.getSender_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSender_id());
        }
        if (value.getRead() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRead());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExtra());
        }
        if (value.getUnionId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUnionId());
        }
        if (value.getMsgState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMsgState());
        }
        if (value.getTranslation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTranslation());
        }
        if (value.getTranslationEn() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTranslationEn());
        }
        if (value.getToId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getToId());
        }
        if (value.getSelectState() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSelectState());
        }
        if (value.getJsonExtra() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getJsonExtra());
        }
        // Placeholder 17 is the last of the seventeen question marks; the count of binds must
        // equal the count of placeholders in the INSERT.
        if (value.getNotDisturb() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNotDisturb());
        }
      }
    };
    // Marks every row from one sender as read in a single statement, not just one message.
    this.__preparedStmtOfUpdateRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MsgBean SET read = 1 WHERE sender_id = ?";
        return _query;
      }
    };
    // Removes every row whose sender_id matches, i.e. the whole conversation stored for that
    // sender.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MsgBean where sender_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(MsgBean msgBean) {
    // Fails fast if called inside a coroutine-based Room transaction, where a blocking DAO call
    // like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMsgBean.insert(msgBean);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so the transaction always closes; it commits only if
      // setTransactionSuccessful was reached first.
      __db.endTransaction();
    }
  }

  @Override
  public void updateRead(String id) {
    __db.assertNotSuspendingTransaction();
    // Takes a statement from the shared holder; the outer finally hands it back even when the
    // update throws, so later calls can still acquire one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRead.acquire();
    // The UPDATE has one placeholder, so index 1 is the only one bound.
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        // The count of changed rows returned here is discarded, so callers cannot tell whether any
        // row matched; matching none is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release happens after the transaction has closed, on both the success and the exception
      // path.
      __preparedStmtOfUpdateRead.release(_stmt);
    }
  }

  @Override
  public void delete(String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Reached only if the delete did not throw; otherwise endTransaction rolls the delete
        // back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<MsgBean> getMsgBean() {
    final String _sql = "select * from MsgBean";
    // Pooled query object created with zero arguments, because this SELECT has no placeholders;
    // the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The check runs before the query so a forbidden call fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the cursor is closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. Because the query is SELECT
      // *, this keeps the mapping independent of table column order, and a column missing from the
      // table throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
      final int _cursorIndexOfMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfUnionId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionId");
      final int _cursorIndexOfMsgState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgState");
      final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
      final int _cursorIndexOfTranslationEn = CursorUtil.getColumnIndexOrThrow(_cursor, "translationEn");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "selectState");
      final int _cursorIndexOfJsonExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonExtra");
      final int _cursorIndexOfNotDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "notDisturb");
      // Capacity is set to the row count so the list does not regrow while rows are added.
      final List<MsgBean> _result = new ArrayList<MsgBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances it and ends the loop
      // after the last row; each row yields a fresh MsgBean.
      while(_cursor.moveToNext()) {
        final MsgBean _item = new MsgBean();
        // id is read with getLong directly, with no null check, matching the bind side where id is
        // never bound as NULL.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpMessage_id;
        // isNull is tested before getString so that a SQL NULL becomes a null field, mirroring the
        // bindNull branch in the insert binder.
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessage_id = null;
        } else {
          _tmpMessage_id = _cursor.getString(_cursorIndexOfMessageId);
        }
        _item.setMessage_id(_tmpMessage_id);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpLocalFile;
        if (_cursor.isNull(_cursorIndexOfLocalFile)) {
          _tmpLocalFile = null;
        } else {
          _tmpLocalFile = _cursor.getString(_cursorIndexOfLocalFile);
        }
        _item.setLocalFile(_tmpLocalFile);
        final String _tmpMessage_type;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessage_type = null;
        } else {
          _tmpMessage_type = _cursor.getString(_cursorIndexOfMessageType);
        }
        _item.setMessage_type(_tmpMessage_type);
        final String _tmpMessage_time;
        if (_cursor.isNull(_cursorIndexOfMessageTime)) {
          _tmpMessage_time = null;
        } else {
          _tmpMessage_time = _cursor.getString(_cursorIndexOfMessageTime);
        }
        _item.setMessage_time(_tmpMessage_time);
        final String _tmpSender_id;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSender_id = null;
        } else {
          _tmpSender_id = _cursor.getString(_cursorIndexOfSenderId);
        }
        _item.setSender_id(_tmpSender_id);
        final String _tmpRead;
        if (_cursor.isNull(_cursorIndexOfRead)) {
          _tmpRead = null;
        } else {
          // read is taken back as a string even though updateRead writes the integer 1; the cursor
          // returns the text form of the stored value, e.g. "1".
          _tmpRead = _cursor.getString(_cursorIndexOfRead);
        }
        _item.setRead(_tmpRead);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item.setExtra(_tmpExtra);
        final String _tmpUnionId;
        if (_cursor.isNull(_cursorIndexOfUnionId)) {
          _tmpUnionId = null;
        } else {
          _tmpUnionId = _cursor.getString(_cursorIndexOfUnionId);
        }
        _item.setUnionId(_tmpUnionId);
        final String _tmpMsgState;
        if (_cursor.isNull(_cursorIndexOfMsgState)) {
          _tmpMsgState = null;
        } else {
          _tmpMsgState = _cursor.getString(_cursorIndexOfMsgState);
        }
        _item.setMsgState(_tmpMsgState);
        final String _tmpTranslation;
        if (_cursor.isNull(_cursorIndexOfTranslation)) {
          _tmpTranslation = null;
        } else {
          _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
        }
        _item.setTranslation(_tmpTranslation);
        final String _tmpTranslationEn;
        if (_cursor.isNull(_cursorIndexOfTranslationEn)) {
          _tmpTranslationEn = null;
        } else {
          _tmpTranslationEn = _cursor.getString(_cursorIndexOfTranslationEn);
        }
        _item.setTranslationEn(_tmpTranslationEn);
        final String _tmpToId;
        if (_cursor.isNull(_cursorIndexOfToId)) {
          _tmpToId = null;
        } else {
          _tmpToId = _cursor.getString(_cursorIndexOfToId);
        }
        _item.setToId(_tmpToId);
        final String _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getString(_cursorIndexOfSelectState);
        }
        _item.setSelectState(_tmpSelectState);
        final String _tmpJsonExtra;
        if (_cursor.isNull(_cursorIndexOfJsonExtra)) {
          _tmpJsonExtra = null;
        } else {
          _tmpJsonExtra = _cursor.getString(_cursorIndexOfJsonExtra);
        }
        _item.setJsonExtra(_tmpJsonExtra);
        final String _tmpNotDisturb;
        if (_cursor.isNull(_cursorIndexOfNotDisturb)) {
          _tmpNotDisturb = null;
        } else {
          _tmpNotDisturb = _cursor.getString(_cursorIndexOfNotDisturb);
        }
        _item.setNotDisturb(_tmpNotDisturb);
        // The item is added only after all seventeen fields are set, so no partly filled MsgBean
        // reaches the list.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, and both happen even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MsgBean> getItemById(String sender_id) {
    final String _sql = "SELECT * FROM MsgBean WHERE sender_id = ?";
    // Acquired with room for one argument, matching the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before the query runs; the index is 1 because sender_id is the only placeholder.
    if (sender_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sender_id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the filtered query with no cancellation signal; the result columns are the full row, as
    // in getMsgBean.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each name must match a real column or CursorUtil throws, the same rule as in getMsgBean.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
      final int _cursorIndexOfMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfUnionId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionId");
      final int _cursorIndexOfMsgState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgState");
      final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
      final int _cursorIndexOfTranslationEn = CursorUtil.getColumnIndexOrThrow(_cursor, "translationEn");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "selectState");
      final int _cursorIndexOfJsonExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonExtra");
      final int _cursorIndexOfNotDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "notDisturb");
      // Sized from the number of matched rows, which is zero when the sender has no stored
      // messages.
      final List<MsgBean> _result = new ArrayList<MsgBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MsgBean _item = new MsgBean();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpMessage_id;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessage_id = null;
        } else {
          _tmpMessage_id = _cursor.getString(_cursorIndexOfMessageId);
        }
        _item.setMessage_id(_tmpMessage_id);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpLocalFile;
        if (_cursor.isNull(_cursorIndexOfLocalFile)) {
          _tmpLocalFile = null;
        } else {
          _tmpLocalFile = _cursor.getString(_cursorIndexOfLocalFile);
        }
        _item.setLocalFile(_tmpLocalFile);
        final String _tmpMessage_type;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessage_type = null;
        } else {
          _tmpMessage_type = _cursor.getString(_cursorIndexOfMessageType);
        }
        _item.setMessage_type(_tmpMessage_type);
        final String _tmpMessage_time;
        if (_cursor.isNull(_cursorIndexOfMessageTime)) {
          _tmpMessage_time = null;
        } else {
          _tmpMessage_time = _cursor.getString(_cursorIndexOfMessageTime);
        }
        _item.setMessage_time(_tmpMessage_time);
        final String _tmpSender_id;
        // Every row here passed sender_id = ?, so this value equals the argument and is never
        // null.
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSender_id = null;
        } else {
          _tmpSender_id = _cursor.getString(_cursorIndexOfSenderId);
        }
        _item.setSender_id(_tmpSender_id);
        final String _tmpRead;
        if (_cursor.isNull(_cursorIndexOfRead)) {
          _tmpRead = null;
        } else {
          _tmpRead = _cursor.getString(_cursorIndexOfRead);
        }
        _item.setRead(_tmpRead);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item.setExtra(_tmpExtra);
        final String _tmpUnionId;
        if (_cursor.isNull(_cursorIndexOfUnionId)) {
          _tmpUnionId = null;
        } else {
          _tmpUnionId = _cursor.getString(_cursorIndexOfUnionId);
        }
        _item.setUnionId(_tmpUnionId);
        final String _tmpMsgState;
        if (_cursor.isNull(_cursorIndexOfMsgState)) {
          _tmpMsgState = null;
        } else {
          _tmpMsgState = _cursor.getString(_cursorIndexOfMsgState);
        }
        _item.setMsgState(_tmpMsgState);
        final String _tmpTranslation;
        if (_cursor.isNull(_cursorIndexOfTranslation)) {
          _tmpTranslation = null;
        } else {
          _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
        }
        _item.setTranslation(_tmpTranslation);
        final String _tmpTranslationEn;
        if (_cursor.isNull(_cursorIndexOfTranslationEn)) {
          _tmpTranslationEn = null;
        } else {
          _tmpTranslationEn = _cursor.getString(_cursorIndexOfTranslationEn);
        }
        _item.setTranslationEn(_tmpTranslationEn);
        final String _tmpToId;
        if (_cursor.isNull(_cursorIndexOfToId)) {
          _tmpToId = null;
        } else {
          _tmpToId = _cursor.getString(_cursorIndexOfToId);
        }
        _item.setToId(_tmpToId);
        final String _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getString(_cursorIndexOfSelectState);
        }
        _item.setSelectState(_tmpSelectState);
        final String _tmpJsonExtra;
        if (_cursor.isNull(_cursorIndexOfJsonExtra)) {
          _tmpJsonExtra = null;
        } else {
          _tmpJsonExtra = _cursor.getString(_cursorIndexOfJsonExtra);
        }
        _item.setJsonExtra(_tmpJsonExtra);
        final String _tmpNotDisturb;
        if (_cursor.isNull(_cursorIndexOfNotDisturb)) {
          _tmpNotDisturb = null;
        } else {
          _tmpNotDisturb = _cursor.getString(_cursorIndexOfNotDisturb);
        }
        _item.setNotDisturb(_tmpNotDisturb);
        // Rows are appended in cursor order; nothing here sorts or removes duplicates.
        _result.add(_item);
      }
      // The caller gets a new list on each call; holding it does not keep the cursor open, since
      // the cursor is closed in the finally block.
      return _result;
    } finally {
      // Runs on both the return path and the exception path, so a failing row never leaves the
      // cursor or statement held.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MsgBean> getReadById() {
    final String _sql = "SELECT * FROM MsgBean WHERE read = 0";
    // Zero arguments, because the filter value 0 is written into the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs after the suspending-transaction check, as in the other read methods.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same seventeen lookups as the other read methods; a schema change has to keep these names
      // in step with the insert column list.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
      final int _cursorIndexOfMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfUnionId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionId");
      final int _cursorIndexOfMsgState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgState");
      final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
      final int _cursorIndexOfTranslationEn = CursorUtil.getColumnIndexOrThrow(_cursor, "translationEn");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "selectState");
      final int _cursorIndexOfJsonExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonExtra");
      final int _cursorIndexOfNotDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "notDisturb");
      // An empty result, such as when every row has been marked read, gives an empty list rather
      // than null.
      final List<MsgBean> _result = new ArrayList<MsgBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MsgBean _item = new MsgBean();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpMessage_id;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessage_id = null;
        } else {
          _tmpMessage_id = _cursor.getString(_cursorIndexOfMessageId);
        }
        _item.setMessage_id(_tmpMessage_id);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpLocalFile;
        if (_cursor.isNull(_cursorIndexOfLocalFile)) {
          _tmpLocalFile = null;
        } else {
          _tmpLocalFile = _cursor.getString(_cursorIndexOfLocalFile);
        }
        _item.setLocalFile(_tmpLocalFile);
        final String _tmpMessage_type;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessage_type = null;
        } else {
          _tmpMessage_type = _cursor.getString(_cursorIndexOfMessageType);
        }
        _item.setMessage_type(_tmpMessage_type);
        final String _tmpMessage_time;
        if (_cursor.isNull(_cursorIndexOfMessageTime)) {
          _tmpMessage_time = null;
        } else {
          _tmpMessage_time = _cursor.getString(_cursorIndexOfMessageTime);
        }
        _item.setMessage_time(_tmpMessage_time);
        final String _tmpSender_id;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSender_id = null;
        } else {
          _tmpSender_id = _cursor.getString(_cursorIndexOfSenderId);
        }
        _item.setSender_id(_tmpSender_id);
        final String _tmpRead;
        if (_cursor.isNull(_cursorIndexOfRead)) {
          _tmpRead = null;
        } else {
          // Every returned row passed read = 0, so this column is never NULL here and the isNull
          // branch is not taken for it.
          _tmpRead = _cursor.getString(_cursorIndexOfRead);
        }
        _item.setRead(_tmpRead);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item.setExtra(_tmpExtra);
        final String _tmpUnionId;
        if (_cursor.isNull(_cursorIndexOfUnionId)) {
          _tmpUnionId = null;
        } else {
          _tmpUnionId = _cursor.getString(_cursorIndexOfUnionId);
        }
        _item.setUnionId(_tmpUnionId);
        final String _tmpMsgState;
        if (_cursor.isNull(_cursorIndexOfMsgState)) {
          _tmpMsgState = null;
        } else {
          _tmpMsgState = _cursor.getString(_cursorIndexOfMsgState);
        }
        _item.setMsgState(_tmpMsgState);
        final String _tmpTranslation;
        if (_cursor.isNull(_cursorIndexOfTranslation)) {
          _tmpTranslation = null;
        } else {
          _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
        }
        _item.setTranslation(_tmpTranslation);
        final String _tmpTranslationEn;
        if (_cursor.isNull(_cursorIndexOfTranslationEn)) {
          _tmpTranslationEn = null;
        } else {
          _tmpTranslationEn = _cursor.getString(_cursorIndexOfTranslationEn);
        }
        _item.setTranslationEn(_tmpTranslationEn);
        final String _tmpToId;
        if (_cursor.isNull(_cursorIndexOfToId)) {
          _tmpToId = null;
        } else {
          _tmpToId = _cursor.getString(_cursorIndexOfToId);
        }
        _item.setToId(_tmpToId);
        final String _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getString(_cursorIndexOfSelectState);
        }
        _item.setSelectState(_tmpSelectState);
        final String _tmpJsonExtra;
        if (_cursor.isNull(_cursorIndexOfJsonExtra)) {
          _tmpJsonExtra = null;
        } else {
          _tmpJsonExtra = _cursor.getString(_cursorIndexOfJsonExtra);
        }
        _item.setJsonExtra(_tmpJsonExtra);
        final String _tmpNotDisturb;
        if (_cursor.isNull(_cursorIndexOfNotDisturb)) {
          _tmpNotDisturb = null;
        } else {
          _tmpNotDisturb = _cursor.getString(_cursorIndexOfNotDisturb);
        }
        _item.setNotDisturb(_tmpNotDisturb);
        // Rows are added in the order the cursor returns them, with no grouping by sender.
        _result.add(_item);
      }
      // Returned only after every row has been copied, so the cursor can be closed safely
      // afterwards.
      return _result;
    } finally {
      _cursor.close();
      // Hands the query object back to Room's pool; using it after this would be invalid.
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every mapped field is read and written directly as a String or a
   * long, with no type converter between the bean and the table.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
