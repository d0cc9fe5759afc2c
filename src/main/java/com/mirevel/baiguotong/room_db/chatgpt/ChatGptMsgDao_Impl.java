/*
 * Stores, finds and deletes ChatGptMsg rows in SQLite through Room, implementing ChatGptMsgDao.
 * The constructor builds three reusable write statements on the shared RoomDatabase: an
 * insert-or-replace, a delete by id and a delete by recordsId. Each write method runs its
 * statement inside its own transaction. Reads filter by chatType and come in two kinds. Paged
 * sources hand rows out page by page and reload when the chatgptmsg table changes, while one-shot
 * queries open, read and close their own cursor. Every read maps a row the same way: itemType goes
 * to the constructor and every other column is set afterwards.
 */
package com.mirevel.baiguotong.room_db.chatgpt;

import android.database.Cursor;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatGptMsgDao_Impl implements ChatGptMsgDao {
    // Shared database that supplies the connection and the transaction calls each method wraps its
    // work in; the adapters and statements below are all bound to it.
    private final RoomDatabase __db;

    // Built once and reused for every insert, so the INSERT is compiled only when first needed
    // rather than per call.
    private final EntityInsertionAdapter<ChatGptMsg> __insertionAdapterOfChatGptMsg;

    private final EntityDeletionOrUpdateAdapter<ChatGptMsg> __deletionAdapterOfChatGptMsg;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public ChatGptMsgDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatGptMsg = new EntityInsertionAdapter<ChatGptMsg>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, ChatGptMsg value) {
                // Parameters are bound in the exact order the INSERT lists its columns, 1 to 8.
                // Reordering either side would write values into the wrong columns.
                statement.bindLong(1, value.getItemType());
                statement.bindLong(2, value.getId());
                // A null source, or a null recordsId below, is stored as SQL NULL; the numeric
                // fields are always bound as numbers, so they can never be NULL here.
                if (value.getSource() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getSource());
                }
                statement.bindLong(4, value.getTimeStamp());
                statement.bindLong(5, value.getMsgState());
                if (value.getRecordsId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getRecordsId());
                }
                statement.bindLong(7, value.getChatType());
                statement.bindLong(8, value.getFinalSource());
            }

            @Override
            protected String createQuery() {
                // nullif turns an id of 0 into NULL, so an unsaved message with id 0 is not
                // written under key 0. Under OR REPLACE, a row that clashes on a unique column is
                // replaced instead of making the insert fail.
                return "INSERT OR REPLACE INTO `ChatGptMsg` (`itemType`,`id`,`source`,`timeStamp`,`msgState`,`recordsId`,`chatType`,`finalSource`) VALUES (?,nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfChatGptMsg = new EntityDeletionOrUpdateAdapter<ChatGptMsg>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, ChatGptMsg value) {
                // Only the id is bound, so deleting a ChatGptMsg removes whichever row has that
                // id, whatever its other fields hold.
                statement.bindLong(1, value.getId());
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `ChatGptMsg` WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite table names ignore case, so chatgptmsg here names the same table as
                // `ChatGptMsg` in the adapters.
                final String _query = "DELETE FROM chatgptmsg where recordsId=?";
                return _query;
            }
        };
    }

    @Override
    public long insert(ChatGptMsg chatGptMsg) {
        // Refuses to run this blocking call inside a suspending Room transaction. The write is
        // then wrapped so it commits only if setTransactionSuccessful is reached before
        // endTransaction; a throw rolls it back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Gives back the SQLite row id of the written row, which is the value the table
            // assigned when the id was 0.
            final long _result = __insertionAdapterOfChatGptMsg.insertAndReturnId(chatGptMsg);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(ChatGptMsg chatGptMsg) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count of deleted rows is dropped, so deleting a message whose id is not stored
            // is silently a no-op.
            __deletionAdapterOfChatGptMsg.handle(chatGptMsg);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(String recordId) {
        __db.assertNotSuspendingTransaction();
        // The compiled statement is shared between calls. release in the outer finally hands it
        // back even when the delete throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null recordId is bound as NULL. Since recordsId=NULL is never true in SQL, that call
        // deletes nothing.
        if (recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        try {
            // The transaction opens only after binding, and the inner finally ends it before the
            // statement is released.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public PagingSource<Integer, ChatGptMsg> getMsgList(int chatType) {
        // Rows come in ascending id order, so positions from getMsgPosition line up with this
        // list.
        final String _sql = "select * from chatgptmsg WHERE chatType=? order by id asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, chatType);
        // The paging source wraps the query with LIMIT and OFFSET per page and becomes invalid
        // whenever the named table changes. This prompts the pager to load a fresh source.
        return new LimitOffsetPagingSource<ChatGptMsg>(_statement, __db, "chatgptmsg") {
            @Override
            protected List<ChatGptMsg> convertRows(Cursor cursor) {
                // Column indices are looked up by name once per page, not per row; a missing
                // column throws rather than reading the wrong data.
                final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                final int _cursorIndexOfMsgState = CursorUtil.getColumnIndexOrThrow(cursor, "msgState");
                final int _cursorIndexOfRecordsId = CursorUtil.getColumnIndexOrThrow(cursor, "recordsId");
                final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(cursor, "chatType");
                final int _cursorIndexOfFinalSource = CursorUtil.getColumnIndexOrThrow(cursor, "finalSource");
                final List<ChatGptMsg> _result = new ArrayList<ChatGptMsg>(cursor.getCount());
                while(cursor.moveToNext()) {
                    final ChatGptMsg _item;
                    final int _tmpItemType;
                    _tmpItemType = cursor.getInt(_cursorIndexOfItemType);
                    _item = new ChatGptMsg(_tmpItemType);
                    final int _tmpId;
                    // The id is read as an int, matching the int setter, though insert binds it as
                    // a long.
                    _tmpId = cursor.getInt(_cursorIndexOfId);
                    _item.setId(_tmpId);
                    final String _tmpSource;
                    if (cursor.isNull(_cursorIndexOfSource)) {
                        _tmpSource = null;
                    } else {
                        _tmpSource = cursor.getString(_cursorIndexOfSource);
                    }
                    _item.setSource(_tmpSource);
                    final long _tmpTimeStamp;
                    _tmpTimeStamp = cursor.getLong(_cursorIndexOfTimeStamp);
                    _item.setTimeStamp(_tmpTimeStamp);
                    final int _tmpMsgState;
                    _tmpMsgState = cursor.getInt(_cursorIndexOfMsgState);
                    _item.setMsgState(_tmpMsgState);
                    final String _tmpRecordsId;
                    if (cursor.isNull(_cursorIndexOfRecordsId)) {
                        _tmpRecordsId = null;
                    } else {
                        _tmpRecordsId = cursor.getString(_cursorIndexOfRecordsId);
                    }
                    _item.setRecordsId(_tmpRecordsId);
                    final int _tmpChatType;
                    _tmpChatType = cursor.getInt(_cursorIndexOfChatType);
                    _item.setChatType(_tmpChatType);
                    final int _tmpFinalSource;
                    _tmpFinalSource = cursor.getInt(_cursorIndexOfFinalSource);
                    _item.setFinalSource(_tmpFinalSource);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    @Override
    public int getMsgPosition(int chatType, int id) {
        // Counts messages of this chat type with an id up to the given one, which is the 1-based
        // position in the ascending list. For example, with ids 3, 5 and 9, id 5 gives 2, and
        // index 1 in getMsgList. An id that is not stored still counts the smaller ids.
        final String _sql = "SELECT COUNT(*) FROM chatgptmsg WHERE chatType=? AND id <= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, chatType);
        _argIndex = 2;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always yields one row, so the 0 branch only covers an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ChatGptMsg getMsgLastMsg(int chatType) {
        // Descending order with limit 1 picks the row with the largest id for this chat type.
        final String _sql = "select * from chatgptmsg WHERE chatType=? order by id desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, chatType);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfMsgState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgState");
            final int _cursorIndexOfRecordsId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordsId");
            final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
            final int _cursorIndexOfFinalSource = CursorUtil.getColumnIndexOrThrow(_cursor, "finalSource");
            final ChatGptMsg _result;
            if(_cursor.moveToFirst()) {
                final int _tmpItemType;
                _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
                _result = new ChatGptMsg(_tmpItemType);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                _result.setSource(_tmpSource);
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                _result.setTimeStamp(_tmpTimeStamp);
                final int _tmpMsgState;
                _tmpMsgState = _cursor.getInt(_cursorIndexOfMsgState);
                _result.setMsgState(_tmpMsgState);
                final String _tmpRecordsId;
                if (_cursor.isNull(_cursorIndexOfRecordsId)) {
                    _tmpRecordsId = null;
                } else {
                    _tmpRecordsId = _cursor.getString(_cursorIndexOfRecordsId);
                }
                _result.setRecordsId(_tmpRecordsId);
                final int _tmpChatType;
                _tmpChatType = _cursor.getInt(_cursorIndexOfChatType);
                _result.setChatType(_tmpChatType);
                final int _tmpFinalSource;
                _tmpFinalSource = _cursor.getInt(_cursorIndexOfFinalSource);
                _result.setFinalSource(_tmpFinalSource);
            } else {
                // No message of this chat type gives null, so callers must check before use.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public PagingSource<Integer, ChatGptMsg> getKeyWordMsg(int chatType, String keyWord) {
        // The keyword is joined between % signs in SQL, so it matches anywhere in source. Any % or
        // _ inside it also acts as a wildcard, and rows with a NULL source never match. Matches
        // come newest id first.
        final String _sql = "select * from chatgptmsg WHERE chatType=? AND source LIKE '%'|| ? || '%' order by id desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, chatType);
        _argIndex = 2;
        if (keyWord == null) {
            // A null keyword makes the joined pattern NULL, which LIKE never matches, so the
            // source yields no rows.
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        return new LimitOffsetPagingSource<ChatGptMsg>(_statement, __db, "chatgptmsg") {
            @Override
            protected List<ChatGptMsg> convertRows(Cursor cursor) {
                final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                final int _cursorIndexOfMsgState = CursorUtil.getColumnIndexOrThrow(cursor, "msgState");
                final int _cursorIndexOfRecordsId = CursorUtil.getColumnIndexOrThrow(cursor, "recordsId");
                final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(cursor, "chatType");
                final int _cursorIndexOfFinalSource = CursorUtil.getColumnIndexOrThrow(cursor, "finalSource");
                final List<ChatGptMsg> _result = new ArrayList<ChatGptMsg>(cursor.getCount());
                while(cursor.moveToNext()) {
                    final ChatGptMsg _item;
                    final int _tmpItemType;
                    _tmpItemType = cursor.getInt(_cursorIndexOfItemType);
                    _item = new ChatGptMsg(_tmpItemType);
                    final int _tmpId;
                    _tmpId = cursor.getInt(_cursorIndexOfId);
                    _item.setId(_tmpId);
                    final String _tmpSource;
                    if (cursor.isNull(_cursorIndexOfSource)) {
                        _tmpSource = null;
                    } else {
                        _tmpSource = cursor.getString(_cursorIndexOfSource);
                    }
                    _item.setSource(_tmpSource);
                    final long _tmpTimeStamp;
                    _tmpTimeStamp = cursor.getLong(_cursorIndexOfTimeStamp);
                    _item.setTimeStamp(_tmpTimeStamp);
                    final int _tmpMsgState;
                    _tmpMsgState = cursor.getInt(_cursorIndexOfMsgState);
                    _item.setMsgState(_tmpMsgState);
                    final String _tmpRecordsId;
                    if (cursor.isNull(_cursorIndexOfRecordsId)) {
                        _tmpRecordsId = null;
                    } else {
                        _tmpRecordsId = cursor.getString(_cursorIndexOfRecordsId);
                    }
                    _item.setRecordsId(_tmpRecordsId);
                    final int _tmpChatType;
                    _tmpChatType = cursor.getInt(_cursorIndexOfChatType);
                    _item.setChatType(_tmpChatType);
                    final int _tmpFinalSource;
                    _tmpFinalSource = cursor.getInt(_cursorIndexOfFinalSource);
                    _item.setFinalSource(_tmpFinalSource);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    // No type converters are needed, since every column maps to an int, long or String.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
