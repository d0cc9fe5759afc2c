/*
 * Saves, deletes and reads Summary rows in SQLite through Room, implementing SummaryDao. The
 * constructor builds an insert-or-replace adapter and a delete-by-id adapter on the shared
 * RoomDatabase. insert and delete each run one of them inside its own transaction. The two reads,
 * by service and by id, open a cursor and map every column onto a new Summary through its setters,
 * then close the cursor and release the query in finally. Every column but id is bound and read as
 * a string that may be NULL, and the mapping keeps such values as null.
 */
package com.mirevel.baiguotong.room_db.chatgpt;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SummaryDao_Impl implements SummaryDao {
    // Shared database that supplies the connection, the cursors and the transactions used by every
    // method below.
    private final RoomDatabase __db;

    // Reused for every insert so the statement text is built once; its bind fills the seven
    // columns in the order the INSERT names them.
    private final EntityInsertionAdapter<Summary> __insertionAdapterOfSummary;

    private final EntityDeletionOrUpdateAdapter<Summary> __deletionAdapterOfSummary;

    public SummaryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSummary = new EntityInsertionAdapter<Summary>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, Summary value) {
                // The id is always bound as a number; each string field that follows goes in as
                // SQL NULL when it is null.
                statement.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getLan() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLan());
                }
                if (value.getService() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getService());
                }
                // The time stamp is stored as a string, so getByService sorts it by SQLite's rules
                // for the stored values, not by a numeric time.
                if (value.getTimeStamp() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getTimeStamp());
                }
                if (value.getSource() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getSource());
                }
                if (value.getTarget() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getTarget());
                }
            }

            @Override
            protected String createQuery() {
                // nullif turns an id of 0 into NULL, so an unsaved Summary with id 0 is not
                // written under key 0. A clash on a unique column replaces the old row rather than
                // failing.
                return "INSERT OR REPLACE INTO `Summary` (`id`,`name`,`lan`,`service`,`timeStamp`,`source`,`target`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfSummary = new EntityDeletionOrUpdateAdapter<Summary>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, Summary value) {
                // Only the id is bound, so the delete matches on id alone and ignores the other
                // fields.
                statement.bindLong(1, value.getId());
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `Summary` WHERE `id` = ?";
            }
        };
    }

    @Override
    public long insert(Summary summary) {
        // Blocks use inside a suspending Room transaction, then wraps the insert so it commits
        // only when setTransactionSuccessful runs before endTransaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id SQLite gives the written row, which is the assigned key when the
            // id was 0.
            final long _result = __insertionAdapterOfSummary.insertAndReturnId(summary);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(Summary summary) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count of deleted rows is dropped, so a Summary whose id is absent is deleted
            // without error.
            __deletionAdapterOfSummary.handle(summary);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Summary> getByService(String service) {
        // Rows of one service come back ordered by the timeStamp column, ascending.
        final String _sql = "select * from summary where service =? order by timeStamp";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (service == null) {
            // A null service binds NULL, and service = NULL is never true, so the result is an
            // empty list.
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, service);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are resolved by column name once before the loop; a missing column throws
            // instead of misreading data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLan = CursorUtil.getColumnIndexOrThrow(_cursor, "lan");
            final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            // The list is presized to the row count, and rows keep the order SQLite returns them
            // in, which follows the query's ORDER BY on timeStamp.
            final List<Summary> _result = new ArrayList<Summary>(_cursor.getCount());
            // No matching rows leaves the loop unrun, so the method returns an empty list, never
            // null.
            while(_cursor.moveToNext()) {
                final Summary _item;
                _item = new Summary();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpLan;
                if (_cursor.isNull(_cursorIndexOfLan)) {
                    _tmpLan = null;
                } else {
                    _tmpLan = _cursor.getString(_cursorIndexOfLan);
                }
                _item.setLan(_tmpLan);
                final String _tmpService;
                if (_cursor.isNull(_cursorIndexOfService)) {
                    _tmpService = null;
                } else {
                    _tmpService = _cursor.getString(_cursorIndexOfService);
                }
                _item.setService(_tmpService);
                final String _tmpTimeStamp;
                if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                    _tmpTimeStamp = null;
                } else {
                    _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
                }
                _item.setTimeStamp(_tmpTimeStamp);
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                _item.setSource(_tmpSource);
                final String _tmpTarget;
                if (_cursor.isNull(_cursorIndexOfTarget)) {
                    _tmpTarget = null;
                } else {
                    _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                }
                _item.setTarget(_tmpTarget);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Summary getById(int id) {
        // At most the first matching row is used, so a lookup by id yields one Summary or none.
        final String _sql = "select * from summary where id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLan = CursorUtil.getColumnIndexOrThrow(_cursor, "lan");
            final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final Summary _result;
            if(_cursor.moveToFirst()) {
                _result = new Summary();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmpLan;
                if (_cursor.isNull(_cursorIndexOfLan)) {
                    _tmpLan = null;
                } else {
                    _tmpLan = _cursor.getString(_cursorIndexOfLan);
                }
                _result.setLan(_tmpLan);
                final String _tmpService;
                if (_cursor.isNull(_cursorIndexOfService)) {
                    _tmpService = null;
                } else {
                    _tmpService = _cursor.getString(_cursorIndexOfService);
                }
                _result.setService(_tmpService);
                final String _tmpTimeStamp;
                if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                    _tmpTimeStamp = null;
                } else {
                    _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
                }
                _result.setTimeStamp(_tmpTimeStamp);
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                _result.setSource(_tmpSource);
                final String _tmpTarget;
                if (_cursor.isNull(_cursorIndexOfTarget)) {
                    _tmpTarget = null;
                } else {
                    _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                }
                _result.setTarget(_tmpTarget);
            } else {
                // An id with no row gives null, so callers must check the result.
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when mapping throws,
            // so neither is leaked.
            _cursor.close();
            _statement.release();
        }
    }

    // No type converters are needed, since every column maps to an int or a String.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
