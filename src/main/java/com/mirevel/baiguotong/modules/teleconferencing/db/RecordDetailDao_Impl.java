/*
 * Maps RecordDetail objects to and from rows of the RecordDetail table through Room's runtime
 * classes, as the concrete RecordDetailDao. Writes use two entity adapters (a whole-row
 * insert-or-replace and a whole-row update matched on id) and six reusable single statements for
 * column updates and deletes, and each write runs inside a transaction on the shared RoomDatabase.
 * Reads bind their arguments into a pooled RoomSQLiteQuery, run it, and copy all 28 columns from
 * the cursor into new RecordDetail objects. They return the first row, a list, or a
 * LimitOffsetPagingSource that loads pages lazily. The comments, photoPath and notePath columns
 * pass through one Converters instance in both directions, so what the write side stores must be
 * what the read side can turn back into values. Outside the paging methods, every acquired
 * statement, query and cursor is given back in a finally block, so the pools stay usable after a
 * failure.
 */
package com.mirevel.baiguotong.modules.teleconferencing.db;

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

import com.mirevel.baiguotong.modules.moment.db.Converters;
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements each RecordDetailDao method by hand against the Room runtime, with no reflection.
 * Column names, column order and placeholder indexes are spelled out in every method, so a change
 * to the RecordDetail table or entity has to be made in the insert SQL, the update SQL, both bind
 * methods and every cursor-reading block to stay consistent.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDetailDao_Impl implements RecordDetailDao {
    // The single database handle. Every write method and every non-paging read opens its
    // transaction or query on it, and every adapter, shared statement and paging source is built
    // on it. The same instance therefore decides which thread and transaction each statement runs
    // in.
    private final RoomDatabase __db;

    // Holds the INSERT OR REPLACE statement and its binder for whole RecordDetail rows. save and
    // saveList are its only users.
    private final EntityInsertionAdapter<RecordDetail> __insertionAdapterOfRecordDetail;

    // Holds the whole-row UPDATE matched on id. update is its only user, and it binds 29 values:
    // 28 columns plus the id again for the WHERE clause.
    private final EntityDeletionOrUpdateAdapter<RecordDetail> __updateAdapterOfRecordDetail;

    // Reusable statement that rewrites only the source column of rows chosen by recordID, used by
    // upDataSource.
    private final SharedSQLiteStatement __preparedStmtOfUpDataSource;

    // Reusable statement that rewrites only the target column of rows chosen by recordID, used by
    // upDataTarget.
    private final SharedSQLiteStatement __preparedStmtOfUpDataTarget;

    // Reusable statement with no WHERE clause. It empties the whole RecordDetail table when delete
    // runs.
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    // Reusable statement that removes rows whose id equals the bound value, used by deleteById.
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    // Reusable statement that removes rows whose lxService equals the bound string, used by
    // deleteByLxService.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByLxService;

    // Reusable statement that removes rows whose sessionId equals the bound string, used by
    // deleteBySessionId.
    private final SharedSQLiteStatement __preparedStmtOfDeleteBySessionId;

    // One Converters instance serves both bind methods (jsonToString on write) and every read path
    // (stringToJson on read) for comments, photoPath and notePath. Keeping the two directions on
    // the same object is what lets a value written by save come back through checkRecordId and the
    // other readers.
    private final Converters __converters = new Converters();

    // Builds the two adapters and six shared statements, each bound to the given database. The SQL
    // text is supplied through createQuery overrides, which the library calls when it needs a
    // compiled statement, so the constructor itself runs no SQL.
    public RecordDetailDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The insert adapter pairs the SQL text below with a bind method. Its placeholder indexes
        // 1 to 28 must follow the column list order exactly; swapping two columns in either place
        // would silently store values in the wrong columns.
        this.__insertionAdapterOfRecordDetail = new EntityInsertionAdapter<RecordDetail>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into SQL NULL, so an unsaved entity whose id is
                // still 0 gets a fresh key from SQLite when id is the integer primary key. For
                // example, id 0 is inserted with a new key, while id 42 keeps 42. OR REPLACE means
                // a row that conflicts on a unique key, such as an existing id 42, is removed
                // first and the new row takes its place with every column overwritten.
                return "INSERT OR REPLACE INTO `RecordDetail` (`id`,`source`,`target`,`sessionId`,`fromLan`,`toLan`,`createTime`,`partial`,`enSubsidiary`,`date`,`progressStart`,`progressEnd`,`highLights`,`comments`,`recordID`,`highLightStart`,`highLightEnd`,`commentPosition`,`photoPosition`,`photoPath`,`notePosition`,`notePath`,`sourceState`,`fromLanSpeechCode`,`toLanSpeechCode`,`lxService`,`commentContent`,`segmentedState`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, RecordDetail value) {
                // Placeholder 1 feeds the nullif above, so the raw id is bound even when it is 0.
                stmt.bindLong(1, value.getId());
                // Each nullable String property is checked before binding. A null property becomes
                // SQL NULL through bindNull instead of being passed to bindString, and the same
                // pattern repeats for every text column down to commentContent.
                if (value.getSource() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSource());
                }
                if (value.getTarget() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTarget());
                }
                if (value.getSessionId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSessionId());
                }
                if (value.getFromLan() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFromLan());
                }
                if (value.getToLan() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getToLan());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCreateTime());
                }
                final int _tmp;
                // SQLite has no boolean type, so partial is stored as 1 for true and 0 for false.
                // The read paths reverse this with a nonzero test.
                _tmp = value.getPartial() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                if (value.getEnSubsidiary() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getEnSubsidiary());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDate());
                }
                // progressStart and progressEnd are bound as longs without a null check, so their
                // getters return primitives and a value is always written for these two columns.
                stmt.bindLong(11, value.getProgressStart());
                stmt.bindLong(12, value.getProgressEnd());
                if (value.getHighLights() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getHighLights());
                }
                final String _tmp_1;
                // comments is not stored directly. It is first turned into a String by the shared
                // converter, and a null from the converter is stored as SQL NULL rather than
                // passed to bindString.
                _tmp_1 = __converters.jsonToString(value.getComments());
                if (_tmp_1 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_1);
                }
                // recordID and the four int positions that follow are primitive values bound
                // straight into placeholders 15 to 19. recordID is the column that upDataSource,
                // upDataTarget and checkRecordId match on.
                stmt.bindLong(15, value.getRecordID());
                stmt.bindLong(16, value.getHighLightStart());
                stmt.bindLong(17, value.getHighLightEnd());
                stmt.bindLong(18, value.getCommentPosition());
                stmt.bindLong(19, value.getPhotoPosition());
                final String _tmp_2;
                // photoPath takes the same converter route as comments, into placeholder 20.
                _tmp_2 = __converters.jsonToString(value.getPhotoPath());
                if (_tmp_2 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_2);
                }
                stmt.bindLong(21, value.getNotePosition());
                final String _tmp_3;
                // notePath takes the same converter route into placeholder 22. Reads apply
                // stringToJson to the stored text, so a change in the converter's format affects
                // rows already on disk.
                _tmp_3 = __converters.jsonToString(value.getNotePath());
                if (_tmp_3 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _tmp_3);
                }
                // sourceState is stored as a plain integer. getRightRecordSource and
                // checkLastSourceState filter on it by exact value.
                stmt.bindLong(23, value.getSourceState());
                if (value.getFromLanSpeechCode() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getFromLanSpeechCode());
                }
                if (value.getToLanSpeechCode() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getToLanSpeechCode());
                }
                if (value.getLxService() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getLxService());
                }
                if (value.getCommentContent() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getCommentContent());
                }
                // segmentedState fills the last of the 28 insert placeholders. A new column added
                // to the entity needs a new placeholder here and in the SQL above.
                stmt.bindLong(28, value.getSegmentedState());
            }
        };
        // The update adapter writes every column of the row whose id matches. update's handle call
        // uses it for one entity per transaction.
        this.__updateAdapterOfRecordDetail = new EntityDeletionOrUpdateAdapter<RecordDetail>(__db) {
            @Override
            protected String createQuery() {
                // UPDATE OR ABORT: a constraint violation stops this statement and throws, and
                // because update then never marks its transaction successful, the change is rolled
                // back. If no row has the given id, nothing changes and no error is raised.
                return "UPDATE OR ABORT `RecordDetail` SET `id` = ?,`source` = ?,`target` = ?,`sessionId` = ?,`fromLan` = ?,`toLan` = ?,`createTime` = ?,`partial` = ?,`enSubsidiary` = ?,`date` = ?,`progressStart` = ?,`progressEnd` = ?,`highLights` = ?,`comments` = ?,`recordID` = ?,`highLightStart` = ?,`highLightEnd` = ?,`commentPosition` = ?,`photoPosition` = ?,`photoPath` = ?,`notePosition` = ?,`notePath` = ?,`sourceState` = ?,`fromLanSpeechCode` = ?,`toLanSpeechCode` = ?,`lxService` = ?,`commentContent` = ?,`segmentedState` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, RecordDetail value) {
                // Placeholders 1 to 28 are bound in the same order and with the same null and
                // converter handling as the insert binder. The id is written into its own column
                // as well as used for matching, so the row keeps its key.
                stmt.bindLong(1, value.getId());
                if (value.getSource() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSource());
                }
                if (value.getTarget() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTarget());
                }
                if (value.getSessionId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSessionId());
                }
                if (value.getFromLan() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFromLan());
                }
                if (value.getToLan() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getToLan());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCreateTime());
                }
                final int _tmp;
                // partial again becomes 1 or 0, so update and save store the same form for this
                // flag.
                _tmp = value.getPartial() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                if (value.getEnSubsidiary() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getEnSubsidiary());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDate());
                }
                stmt.bindLong(11, value.getProgressStart());
                stmt.bindLong(12, value.getProgressEnd());
                if (value.getHighLights() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getHighLights());
                }
                final String _tmp_1;
                // The three converter-backed columns are converted here exactly as on insert, so
                // an updated row reads back the same way as a freshly saved one.
                _tmp_1 = __converters.jsonToString(value.getComments());
                if (_tmp_1 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_1);
                }
                stmt.bindLong(15, value.getRecordID());
                stmt.bindLong(16, value.getHighLightStart());
                stmt.bindLong(17, value.getHighLightEnd());
                stmt.bindLong(18, value.getCommentPosition());
                stmt.bindLong(19, value.getPhotoPosition());
                final String _tmp_2;
                _tmp_2 = __converters.jsonToString(value.getPhotoPath());
                if (_tmp_2 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_2);
                }
                stmt.bindLong(21, value.getNotePosition());
                final String _tmp_3;
                _tmp_3 = __converters.jsonToString(value.getNotePath());
                if (_tmp_3 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _tmp_3);
                }
                stmt.bindLong(23, value.getSourceState());
                if (value.getFromLanSpeechCode() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getFromLanSpeechCode());
                }
                if (value.getToLanSpeechCode() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getToLanSpeechCode());
                }
                if (value.getLxService() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getLxService());
                }
                if (value.getCommentContent() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getCommentContent());
                }
                stmt.bindLong(28, value.getSegmentedState());
                // Placeholder 29 is the WHERE `id` = ? value. For an entity with id 7, the
                // statement sets id = 7 and every other column WHERE id = 7, so only that row is
                // touched.
                stmt.bindLong(29, value.getId());
            }
        };
        // Shared statement for upDataSource. Its placeholder 1 is the new source and placeholder 2
        // is the recordID filter.
        this.__preparedStmtOfUpDataSource = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Every row with the given recordID is updated, not just one, if several rows
                // share that recordID.
                final String _query = "UPDATE RecordDetail SET source=? WHERE recordID=?";
                return _query;
            }
        };
        // Shared statement for upDataTarget, with the same two-placeholder layout as the source
        // update.
        this.__preparedStmtOfUpDataTarget = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The doubled space after SET has no effect on the SQL. Placeholder 1 is target
                // and placeholder 2 is recordID.
                final String _query = "UPDATE RecordDetail SET  target=? WHERE recordID=?";
                return _query;
            }
        };
        // Shared statement for delete. It has no placeholders, so nothing is bound before it runs.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Without a WHERE clause this removes every row in the table.
                final String _query = "DELETE FROM RecordDetail";
                return _query;
            }
        };
        // Shared statement for deleteById, with one long placeholder.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes at most the rows whose id equals the bound value. An id that is not
                // present deletes nothing and raises no error.
                final String _query = "DELETE FROM RecordDetail WHERE id =? ";
                return _query;
            }
        };
        // Shared statement for deleteByLxService, with one text placeholder.
        this.__preparedStmtOfDeleteByLxService = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // lxService is compared with =, so a NULL bound here matches no row. SQL NULL is
                // never equal to anything, including another NULL.
                final String _query = "DELETE FROM RecordDetail WHERE lxService =? ";
                return _query;
            }
        };
        // Shared statement for deleteBySessionId, with one text placeholder.
        this.__preparedStmtOfDeleteBySessionId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // As with lxService, a bound NULL deletes nothing, because sessionId = NULL is
                // never true.
                final String _query = "DELETE FROM RecordDetail WHERE sessionId =? ";
                return _query;
            }
        };
    }

    // Inserts or replaces one row and returns the SQLite row id of the row written. With id 0 that
    // is the newly assigned key; with id 42 it is 42 after any old row 42 was replaced.
    @Override
    public long save(RecordDetail entity) {
        // Room's check that this blocking call is not made while a suspending transaction is open
        // on this database. It throws in that case instead of risking a deadlock.
        __db.assertNotSuspendingTransaction();
        // The insert runs inside an explicit transaction. If insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
            // _result is captured before the commit so it can be returned after endTransaction
            // runs in finally.
            final long _result = __insertionAdapterOfRecordDetail.insertAndReturnId(entity);
            // Marks the work to be committed. endTransaction in finally is what actually commits
            // or, when this line was not reached, rolls back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both paths, so a transaction is never left open on the connection after an
            // exception.
            __db.endTransaction();
        }
    }

    // Writes a whole list inside one transaction. Either every element is inserted or replaced,
    // or, if any insert throws, none of them stay. An empty list runs no insert and commits an
    // empty transaction.
    @Override
    public void saveList(List<RecordDetail> details) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds and executes the shared insert once per element in list order. Two
            // elements with the same non-zero id leave only the later one, because of OR REPLACE.
            __insertionAdapterOfRecordDetail.insert(details);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Rewrites all columns of the row whose id matches detail.getId(). The row count that handle
    // returns is discarded, so a missing row is silent.
    @Override
    public void update(RecordDetail detail) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds detail through the update adapter and executes it. A constraint failure throws
            // out of here before setTransactionSuccessful, so the update is rolled back.
            __updateAdapterOfRecordDetail.handle(detail);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Replaces only the source text of rows with the given recordID, leaving target and every
    // other column as they were. Arguments are bound in SQL placeholder order, which is the
    // reverse of the parameter order.
    @Override
    public void upDataSource(long recordID, String source) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement. The outer finally must give it back with release,
        // or later callers would have to compile a new one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpDataSource.acquire();
        int _argIndex = 1;
        // A null source is stored as SQL NULL, which clears the column for the matched rows.
        if (source == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, source);
        }
        // recordID goes to placeholder 2 because it sits in the WHERE clause after SET source=?.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, recordID);
        // Binding happens before this try, so a failure while binding skips release. The statement
        // is only handed back once execution has been reached.
        try {
            __db.beginTransaction();
            try {
                // Runs the UPDATE. The number of changed rows it returns is not used, so a
                // recordID with no rows changes nothing and reports nothing.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Returns the statement to the shared holder even when the update or commit throws.
            __preparedStmtOfUpDataSource.release(_stmt);
        }
    }

    // Same flow as upDataSource but writes the target column. Placeholder 1 is target and
    // placeholder 2 is recordID.
    @Override
    public void upDataTarget(long recordID, String target) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpDataTarget.acquire();
        int _argIndex = 1;
        if (target == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, target);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, recordID);
        try {
            __db.beginTransaction();
            try {
                // The changed-row count is ignored here too, so callers cannot tell whether any
                // row had this recordID.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpDataTarget.release(_stmt);
        }
    }

    // Empties the RecordDetail table in one transaction. Paging sources built on this table are
    // notified through Room's table tracking once it commits.
    @Override
    public void delete() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
            __db.beginTransaction();
            try {
                // No arguments are bound, because the statement has no placeholders.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    // Deletes by primary id inside a transaction. The id is bound before the try, so nothing can
    // fail between acquire and the try except the bind itself.
    @Override
    public void deleteById(long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    // Deletes every row whose lxService equals the argument. A null argument deletes nothing,
    // because of the = comparison.
    @Override
    public void deleteByLxService(String lxService) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLxService.acquire();
        int _argIndex = 1;
        if (lxService == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, lxService);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByLxService.release(_stmt);
        }
    }

    // Deletes every row belonging to the given sessionId inside one transaction. A null sessionId
    // deletes nothing.
    @Override
    public void deleteBySessionId(String sessionId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySessionId.acquire();
        int _argIndex = 1;
        if (sessionId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sessionId);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteBySessionId.release(_stmt);
        }
    }

    // Returns the row whose recordID matches, or null when none does. If several rows share the
    // recordID, only the first one the cursor yields is returned; the query has no ORDER BY, so
    // which one that is depends on SQLite.
    @Override
    public RecordDetail checkRecordId(long recordId) {
        final String _sql = "SELECT * FROM RecordDetail WHERE recordID=?";
        // Gets a pooled query object sized for one argument. It must be handed back with release,
        // which the finally block does after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, recordId);
        // Checked here rather than at the top so the query object is already bound, but still
        // before any SQL runs.
        __db.assertNotSuspendingTransaction();
        // Runs the query on the database with no cancellation signal and returns a Cursor that
        // this method owns and must close.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read.
            // getColumnIndexOrThrow throws if a column is absent, so SELECT * on a table missing
            // any of these 28 columns fails here rather than returning a half-filled object.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfFromLan = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLan");
            final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfPartial = CursorUtil.getColumnIndexOrThrow(_cursor, "partial");
            final int _cursorIndexOfEnSubsidiary = CursorUtil.getColumnIndexOrThrow(_cursor, "enSubsidiary");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfProgressStart = CursorUtil.getColumnIndexOrThrow(_cursor, "progressStart");
            final int _cursorIndexOfProgressEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "progressEnd");
            final int _cursorIndexOfHighLights = CursorUtil.getColumnIndexOrThrow(_cursor, "highLights");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfRecordID = CursorUtil.getColumnIndexOrThrow(_cursor, "recordID");
            final int _cursorIndexOfHighLightStart = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightStart");
            final int _cursorIndexOfHighLightEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightEnd");
            final int _cursorIndexOfCommentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "commentPosition");
            final int _cursorIndexOfPhotoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPosition");
            final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
            final int _cursorIndexOfNotePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "notePosition");
            final int _cursorIndexOfNotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "notePath");
            final int _cursorIndexOfSourceState = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceState");
            final int _cursorIndexOfFromLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLanSpeechCode");
            final int _cursorIndexOfToLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "toLanSpeechCode");
            final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
            final int _cursorIndexOfCommentContent = CursorUtil.getColumnIndexOrThrow(_cursor, "commentContent");
            final int _cursorIndexOfSegmentedState = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentedState");
            final RecordDetail _result;
            // moveToFirst returns false on an empty result, which leads to the null return below.
            // Only the first row is ever read.
            if (_cursor.moveToFirst()) {
                _result = new RecordDetail();
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                // Each nullable text column is tested with isNull, so SQL NULL reaches the entity
                // as a Java null rather than being read through getString.
                _result.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
                _result.setTarget(_cursor.isNull(_cursorIndexOfTarget) ? null : _cursor.getString(_cursorIndexOfTarget));
                _result.setSessionId(_cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId));
                _result.setFromLan(_cursor.isNull(_cursorIndexOfFromLan) ? null : _cursor.getString(_cursorIndexOfFromLan));
                _result.setToLan(_cursor.isNull(_cursorIndexOfToLan) ? null : _cursor.getString(_cursorIndexOfToLan));
                _result.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
                final int _tmp;
                // partial is read as an int and any nonzero value becomes true. For example, a
                // stored 1 yields true and 0 yields false.
                _tmp = _cursor.getInt(_cursorIndexOfPartial);
                _result.setPartial(_tmp != 0);
                _result.setEnSubsidiary(_cursor.isNull(_cursorIndexOfEnSubsidiary) ? null : _cursor.getString(_cursorIndexOfEnSubsidiary));
                _result.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
                _result.setProgressStart(_cursor.getLong(_cursorIndexOfProgressStart));
                _result.setProgressEnd(_cursor.getLong(_cursorIndexOfProgressEnd));
                _result.setHighLights(_cursor.isNull(_cursorIndexOfHighLights) ? null : _cursor.getString(_cursorIndexOfHighLights));
                final String _tmp_1;
                _tmp_1 = _cursor.isNull(_cursorIndexOfComments) ? null : _cursor.getString(_cursorIndexOfComments);
                // The raw text, or null, is handed to the converter's stringToJson, the inverse of
                // the jsonToString call made when binding.
                _result.setComments(__converters.stringToJson(_tmp_1));
                _result.setRecordID(_cursor.getLong(_cursorIndexOfRecordID));
                // highLightStart and the other int columns are read with getInt and no isNull
                // check, so these columns are expected to hold numbers.
                _result.setHighLightStart(_cursor.getInt(_cursorIndexOfHighLightStart));
                _result.setHighLightEnd(_cursor.getInt(_cursorIndexOfHighLightEnd));
                _result.setCommentPosition(_cursor.getInt(_cursorIndexOfCommentPosition));
                _result.setPhotoPosition(_cursor.getInt(_cursorIndexOfPhotoPosition));
                final String _tmp_2;
                _tmp_2 = _cursor.isNull(_cursorIndexOfPhotoPath) ? null : _cursor.getString(_cursorIndexOfPhotoPath);
                _result.setPhotoPath(__converters.stringToJson(_tmp_2));
                _result.setNotePosition(_cursor.getInt(_cursorIndexOfNotePosition));
                final String _tmp_3;
                _tmp_3 = _cursor.isNull(_cursorIndexOfNotePath) ? null : _cursor.getString(_cursorIndexOfNotePath);
                _result.setNotePath(__converters.stringToJson(_tmp_3));
                _result.setSourceState(_cursor.getInt(_cursorIndexOfSourceState));
                _result.setFromLanSpeechCode(_cursor.isNull(_cursorIndexOfFromLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfFromLanSpeechCode));
                _result.setToLanSpeechCode(_cursor.isNull(_cursorIndexOfToLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfToLanSpeechCode));
                _result.setLxService(_cursor.isNull(_cursorIndexOfLxService) ? null : _cursor.getString(_cursorIndexOfLxService));
                _result.setCommentContent(_cursor.isNull(_cursorIndexOfCommentContent) ? null : _cursor.getString(_cursorIndexOfCommentContent));
                _result.setSegmentedState(_cursor.getInt(_cursorIndexOfSegmentedState));
            } else {
                // No matching row: the method returns null, so callers must check for null before
                // using the result.
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor before releasing the query, on both the normal and the exception
            // path.
            _cursor.close();
            _statement.release();
        }
    }

    // Looks up one row by its id and returns it fully mapped, or null if no row has that id. Apart
    // from the WHERE column, its reading is the same as checkRecordId.
    @Override
    public RecordDetail checkRecordDetail(long id) {
        final String _sql = "SELECT * FROM RecordDetail WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound as a long into the single placeholder of the WHERE clause.
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfFromLan = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLan");
            final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfPartial = CursorUtil.getColumnIndexOrThrow(_cursor, "partial");
            final int _cursorIndexOfEnSubsidiary = CursorUtil.getColumnIndexOrThrow(_cursor, "enSubsidiary");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfProgressStart = CursorUtil.getColumnIndexOrThrow(_cursor, "progressStart");
            final int _cursorIndexOfProgressEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "progressEnd");
            final int _cursorIndexOfHighLights = CursorUtil.getColumnIndexOrThrow(_cursor, "highLights");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfRecordID = CursorUtil.getColumnIndexOrThrow(_cursor, "recordID");
            final int _cursorIndexOfHighLightStart = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightStart");
            final int _cursorIndexOfHighLightEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightEnd");
            final int _cursorIndexOfCommentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "commentPosition");
            final int _cursorIndexOfPhotoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPosition");
            final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
            final int _cursorIndexOfNotePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "notePosition");
            final int _cursorIndexOfNotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "notePath");
            final int _cursorIndexOfSourceState = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceState");
            final int _cursorIndexOfFromLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLanSpeechCode");
            final int _cursorIndexOfToLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "toLanSpeechCode");
            final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
            final int _cursorIndexOfCommentContent = CursorUtil.getColumnIndexOrThrow(_cursor, "commentContent");
            final int _cursorIndexOfSegmentedState = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentedState");
            final RecordDetail _result;
            // Only the first row is read. An id with no row gives null, and the mapping below
            // fills all 28 properties.
            if (_cursor.moveToFirst()) {
                _result = new RecordDetail();
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                _result.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
                _result.setTarget(_cursor.isNull(_cursorIndexOfTarget) ? null : _cursor.getString(_cursorIndexOfTarget));
                _result.setSessionId(_cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId));
                _result.setFromLan(_cursor.isNull(_cursorIndexOfFromLan) ? null : _cursor.getString(_cursorIndexOfFromLan));
                _result.setToLan(_cursor.isNull(_cursorIndexOfToLan) ? null : _cursor.getString(_cursorIndexOfToLan));
                _result.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPartial);
                _result.setPartial(_tmp != 0);
                _result.setEnSubsidiary(_cursor.isNull(_cursorIndexOfEnSubsidiary) ? null : _cursor.getString(_cursorIndexOfEnSubsidiary));
                _result.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
                _result.setProgressStart(_cursor.getLong(_cursorIndexOfProgressStart));
                _result.setProgressEnd(_cursor.getLong(_cursorIndexOfProgressEnd));
                _result.setHighLights(_cursor.isNull(_cursorIndexOfHighLights) ? null : _cursor.getString(_cursorIndexOfHighLights));
                final String _tmp_1;
                _tmp_1 = _cursor.isNull(_cursorIndexOfComments) ? null : _cursor.getString(_cursorIndexOfComments);
                _result.setComments(__converters.stringToJson(_tmp_1));
                _result.setRecordID(_cursor.getLong(_cursorIndexOfRecordID));
                _result.setHighLightStart(_cursor.getInt(_cursorIndexOfHighLightStart));
                _result.setHighLightEnd(_cursor.getInt(_cursorIndexOfHighLightEnd));
                _result.setCommentPosition(_cursor.getInt(_cursorIndexOfCommentPosition));
                _result.setPhotoPosition(_cursor.getInt(_cursorIndexOfPhotoPosition));
                final String _tmp_2;
                _tmp_2 = _cursor.isNull(_cursorIndexOfPhotoPath) ? null : _cursor.getString(_cursorIndexOfPhotoPath);
                _result.setPhotoPath(__converters.stringToJson(_tmp_2));
                _result.setNotePosition(_cursor.getInt(_cursorIndexOfNotePosition));
                final String _tmp_3;
                _tmp_3 = _cursor.isNull(_cursorIndexOfNotePath) ? null : _cursor.getString(_cursorIndexOfNotePath);
                _result.setNotePath(__converters.stringToJson(_tmp_3));
                _result.setSourceState(_cursor.getInt(_cursorIndexOfSourceState));
                _result.setFromLanSpeechCode(_cursor.isNull(_cursorIndexOfFromLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfFromLanSpeechCode));
                _result.setToLanSpeechCode(_cursor.isNull(_cursorIndexOfToLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfToLanSpeechCode));
                _result.setLxService(_cursor.isNull(_cursorIndexOfLxService) ? null : _cursor.getString(_cursorIndexOfLxService));
                _result.setCommentContent(_cursor.isNull(_cursorIndexOfCommentContent) ? null : _cursor.getString(_cursorIndexOfCommentContent));
                _result.setSegmentedState(_cursor.getInt(_cursorIndexOfSegmentedState));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns a PagingSource over one session's rows ordered by ascending id. No query runs here;
    // each page is loaded later when the paging library asks for it.
    @Override
    public PagingSource<Integer, RecordDetail> getRecordBySessionId(String sessionId) {
        final String _sql = "SELECT * FROM RecordDetail  WHERE sessionId =?  order by id asc";
        // This query object is not released in this method. The paging source below receives it
        // and uses it for each page it loads.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null sessionId is bound as NULL, which matches no rows, so the pager would see an
        // empty list.
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        // LimitOffsetPagingSource runs the bound query with LIMIT and OFFSET for each page and
        // watches the RecordDetail table. Any insert, update or delete on it through this database
        // invalidates the source, so the UI gets a fresh one.
        return new LimitOffsetPagingSource<RecordDetail>(_statement, __db, "RecordDetail") {
            @Override
            protected List<RecordDetail> convertRows(Cursor cursor) {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(cursor, "target");
                final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
                final int _cursorIndexOfFromLan = CursorUtil.getColumnIndexOrThrow(cursor, "fromLan");
                final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(cursor, "toLan");
                final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                final int _cursorIndexOfPartial = CursorUtil.getColumnIndexOrThrow(cursor, "partial");
                final int _cursorIndexOfEnSubsidiary = CursorUtil.getColumnIndexOrThrow(cursor, "enSubsidiary");
                final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                final int _cursorIndexOfProgressStart = CursorUtil.getColumnIndexOrThrow(cursor, "progressStart");
                final int _cursorIndexOfProgressEnd = CursorUtil.getColumnIndexOrThrow(cursor, "progressEnd");
                final int _cursorIndexOfHighLights = CursorUtil.getColumnIndexOrThrow(cursor, "highLights");
                final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(cursor, "comments");
                final int _cursorIndexOfRecordID = CursorUtil.getColumnIndexOrThrow(cursor, "recordID");
                final int _cursorIndexOfHighLightStart = CursorUtil.getColumnIndexOrThrow(cursor, "highLightStart");
                final int _cursorIndexOfHighLightEnd = CursorUtil.getColumnIndexOrThrow(cursor, "highLightEnd");
                final int _cursorIndexOfCommentPosition = CursorUtil.getColumnIndexOrThrow(cursor, "commentPosition");
                final int _cursorIndexOfPhotoPosition = CursorUtil.getColumnIndexOrThrow(cursor, "photoPosition");
                final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(cursor, "photoPath");
                final int _cursorIndexOfNotePosition = CursorUtil.getColumnIndexOrThrow(cursor, "notePosition");
                final int _cursorIndexOfNotePath = CursorUtil.getColumnIndexOrThrow(cursor, "notePath");
                final int _cursorIndexOfSourceState = CursorUtil.getColumnIndexOrThrow(cursor, "sourceState");
                final int _cursorIndexOfFromLanSpeechCode = CursorUtil.getColumnIndexOrThrow(cursor, "fromLanSpeechCode");
                final int _cursorIndexOfToLanSpeechCode = CursorUtil.getColumnIndexOrThrow(cursor, "toLanSpeechCode");
                final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(cursor, "lxService");
                final int _cursorIndexOfCommentContent = CursorUtil.getColumnIndexOrThrow(cursor, "commentContent");
                final int _cursorIndexOfSegmentedState = CursorUtil.getColumnIndexOrThrow(cursor, "segmentedState");
                // The list is sized from the page's row count, so at most one page of entities is
                // built per call.
                final List<RecordDetail> _result = new ArrayList<RecordDetail>(cursor.getCount());
                // moveToNext starts before the first row, so the loop visits every row of the page
                // in cursor order, which is ascending id here.
                while (cursor.moveToNext()) {
                    final RecordDetail _item;
                    _item = new RecordDetail();
                    _item.setId(cursor.getLong(_cursorIndexOfId));
                    _item.setSource(cursor.isNull(_cursorIndexOfSource) ? null : cursor.getString(_cursorIndexOfSource));
                    _item.setTarget(cursor.isNull(_cursorIndexOfTarget) ? null : cursor.getString(_cursorIndexOfTarget));
                    _item.setSessionId(cursor.isNull(_cursorIndexOfSessionId) ? null : cursor.getString(_cursorIndexOfSessionId));
                    _item.setFromLan(cursor.isNull(_cursorIndexOfFromLan) ? null : cursor.getString(_cursorIndexOfFromLan));
                    _item.setToLan(cursor.isNull(_cursorIndexOfToLan) ? null : cursor.getString(_cursorIndexOfToLan));
                    _item.setCreateTime(cursor.isNull(_cursorIndexOfCreateTime) ? null : cursor.getString(_cursorIndexOfCreateTime));
                    final int _tmp;
                    _tmp = cursor.getInt(_cursorIndexOfPartial);
                    _item.setPartial(_tmp != 0);
                    _item.setEnSubsidiary(cursor.isNull(_cursorIndexOfEnSubsidiary) ? null : cursor.getString(_cursorIndexOfEnSubsidiary));
                    _item.setDate(cursor.isNull(_cursorIndexOfDate) ? null : cursor.getString(_cursorIndexOfDate));
                    _item.setProgressStart(cursor.getLong(_cursorIndexOfProgressStart));
                    _item.setProgressEnd(cursor.getLong(_cursorIndexOfProgressEnd));
                    _item.setHighLights(cursor.isNull(_cursorIndexOfHighLights) ? null : cursor.getString(_cursorIndexOfHighLights));
                    final String _tmp_1;
                    _tmp_1 = cursor.isNull(_cursorIndexOfComments) ? null : cursor.getString(_cursorIndexOfComments);
                    _item.setComments(__converters.stringToJson(_tmp_1));
                    _item.setRecordID(cursor.getLong(_cursorIndexOfRecordID));
                    _item.setHighLightStart(cursor.getInt(_cursorIndexOfHighLightStart));
                    _item.setHighLightEnd(cursor.getInt(_cursorIndexOfHighLightEnd));
                    _item.setCommentPosition(cursor.getInt(_cursorIndexOfCommentPosition));
                    _item.setPhotoPosition(cursor.getInt(_cursorIndexOfPhotoPosition));
                    final String _tmp_2;
                    _tmp_2 = cursor.isNull(_cursorIndexOfPhotoPath) ? null : cursor.getString(_cursorIndexOfPhotoPath);
                    _item.setPhotoPath(__converters.stringToJson(_tmp_2));
                    _item.setNotePosition(cursor.getInt(_cursorIndexOfNotePosition));
                    final String _tmp_3;
                    _tmp_3 = cursor.isNull(_cursorIndexOfNotePath) ? null : cursor.getString(_cursorIndexOfNotePath);
                    _item.setNotePath(__converters.stringToJson(_tmp_3));
                    _item.setSourceState(cursor.getInt(_cursorIndexOfSourceState));
                    _item.setFromLanSpeechCode(cursor.isNull(_cursorIndexOfFromLanSpeechCode) ? null : cursor.getString(_cursorIndexOfFromLanSpeechCode));
                    _item.setToLanSpeechCode(cursor.isNull(_cursorIndexOfToLanSpeechCode) ? null : cursor.getString(_cursorIndexOfToLanSpeechCode));
                    _item.setLxService(cursor.isNull(_cursorIndexOfLxService) ? null : cursor.getString(_cursorIndexOfLxService));
                    _item.setCommentContent(cursor.isNull(_cursorIndexOfCommentContent) ? null : cursor.getString(_cursorIndexOfCommentContent));
                    _item.setSegmentedState(cursor.getInt(_cursorIndexOfSegmentedState));
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    // Returns, in ascending id order, every row whose lxService equals the argument. The whole
    // result is loaded at once, and an empty list comes back when nothing matches or lxService is
    // null.
    @Override
    public List<RecordDetail> getAllRecordSource(String lxService) {
        final String _sql = "SELECT * FROM RecordDetail  WHERE lxService =?  order by id asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (lxService == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, lxService);
        }
        __db.assertNotSuspendingTransaction();
        // Runs the query immediately on the calling thread, unlike the paging methods.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfFromLan = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLan");
            final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfPartial = CursorUtil.getColumnIndexOrThrow(_cursor, "partial");
            final int _cursorIndexOfEnSubsidiary = CursorUtil.getColumnIndexOrThrow(_cursor, "enSubsidiary");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfProgressStart = CursorUtil.getColumnIndexOrThrow(_cursor, "progressStart");
            final int _cursorIndexOfProgressEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "progressEnd");
            final int _cursorIndexOfHighLights = CursorUtil.getColumnIndexOrThrow(_cursor, "highLights");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfRecordID = CursorUtil.getColumnIndexOrThrow(_cursor, "recordID");
            final int _cursorIndexOfHighLightStart = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightStart");
            final int _cursorIndexOfHighLightEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightEnd");
            final int _cursorIndexOfCommentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "commentPosition");
            final int _cursorIndexOfPhotoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPosition");
            final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
            final int _cursorIndexOfNotePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "notePosition");
            final int _cursorIndexOfNotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "notePath");
            final int _cursorIndexOfSourceState = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceState");
            final int _cursorIndexOfFromLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLanSpeechCode");
            final int _cursorIndexOfToLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "toLanSpeechCode");
            final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
            final int _cursorIndexOfCommentContent = CursorUtil.getColumnIndexOrThrow(_cursor, "commentContent");
            final int _cursorIndexOfSegmentedState = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentedState");
            // Pre-sizing with getCount makes the list hold exactly the matched rows.
            final List<RecordDetail> _result = new ArrayList<RecordDetail>(_cursor.getCount());
            // Each matched row becomes one new RecordDetail, added in ascending id order.
            while (_cursor.moveToNext()) {
                final RecordDetail _item;
                _item = new RecordDetail();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
                _item.setTarget(_cursor.isNull(_cursorIndexOfTarget) ? null : _cursor.getString(_cursorIndexOfTarget));
                _item.setSessionId(_cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId));
                _item.setFromLan(_cursor.isNull(_cursorIndexOfFromLan) ? null : _cursor.getString(_cursorIndexOfFromLan));
                _item.setToLan(_cursor.isNull(_cursorIndexOfToLan) ? null : _cursor.getString(_cursorIndexOfToLan));
                _item.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPartial);
                _item.setPartial(_tmp != 0);
                _item.setEnSubsidiary(_cursor.isNull(_cursorIndexOfEnSubsidiary) ? null : _cursor.getString(_cursorIndexOfEnSubsidiary));
                _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
                _item.setProgressStart(_cursor.getLong(_cursorIndexOfProgressStart));
                _item.setProgressEnd(_cursor.getLong(_cursorIndexOfProgressEnd));
                _item.setHighLights(_cursor.isNull(_cursorIndexOfHighLights) ? null : _cursor.getString(_cursorIndexOfHighLights));
                final String _tmp_1;
                _tmp_1 = _cursor.isNull(_cursorIndexOfComments) ? null : _cursor.getString(_cursorIndexOfComments);
                _item.setComments(__converters.stringToJson(_tmp_1));
                _item.setRecordID(_cursor.getLong(_cursorIndexOfRecordID));
                _item.setHighLightStart(_cursor.getInt(_cursorIndexOfHighLightStart));
                _item.setHighLightEnd(_cursor.getInt(_cursorIndexOfHighLightEnd));
                _item.setCommentPosition(_cursor.getInt(_cursorIndexOfCommentPosition));
                _item.setPhotoPosition(_cursor.getInt(_cursorIndexOfPhotoPosition));
                final String _tmp_2;
                _tmp_2 = _cursor.isNull(_cursorIndexOfPhotoPath) ? null : _cursor.getString(_cursorIndexOfPhotoPath);
                _item.setPhotoPath(__converters.stringToJson(_tmp_2));
                _item.setNotePosition(_cursor.getInt(_cursorIndexOfNotePosition));
                final String _tmp_3;
                _tmp_3 = _cursor.isNull(_cursorIndexOfNotePath) ? null : _cursor.getString(_cursorIndexOfNotePath);
                _item.setNotePath(__converters.stringToJson(_tmp_3));
                _item.setSourceState(_cursor.getInt(_cursorIndexOfSourceState));
                _item.setFromLanSpeechCode(_cursor.isNull(_cursorIndexOfFromLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfFromLanSpeechCode));
                _item.setToLanSpeechCode(_cursor.isNull(_cursorIndexOfToLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfToLanSpeechCode));
                _item.setLxService(_cursor.isNull(_cursorIndexOfLxService) ? null : _cursor.getString(_cursorIndexOfLxService));
                _item.setCommentContent(_cursor.isNull(_cursorIndexOfCommentContent) ? null : _cursor.getString(_cursorIndexOfCommentContent));
                _item.setSegmentedState(_cursor.getInt(_cursorIndexOfSegmentedState));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Loads all rows of one session, oldest id first, into a list in a single call. It reads the
    // same rows as the paging getRecordBySessionId but all at once.
    @Override
    public List<RecordDetail> getRecordSource(String sessionId) {
        final String _sql = "SELECT * FROM RecordDetail  WHERE sessionId =?  order by id asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfFromLan = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLan");
            final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfPartial = CursorUtil.getColumnIndexOrThrow(_cursor, "partial");
            final int _cursorIndexOfEnSubsidiary = CursorUtil.getColumnIndexOrThrow(_cursor, "enSubsidiary");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfProgressStart = CursorUtil.getColumnIndexOrThrow(_cursor, "progressStart");
            final int _cursorIndexOfProgressEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "progressEnd");
            final int _cursorIndexOfHighLights = CursorUtil.getColumnIndexOrThrow(_cursor, "highLights");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfRecordID = CursorUtil.getColumnIndexOrThrow(_cursor, "recordID");
            final int _cursorIndexOfHighLightStart = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightStart");
            final int _cursorIndexOfHighLightEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightEnd");
            final int _cursorIndexOfCommentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "commentPosition");
            final int _cursorIndexOfPhotoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPosition");
            final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
            final int _cursorIndexOfNotePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "notePosition");
            final int _cursorIndexOfNotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "notePath");
            final int _cursorIndexOfSourceState = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceState");
            final int _cursorIndexOfFromLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLanSpeechCode");
            final int _cursorIndexOfToLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "toLanSpeechCode");
            final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
            final int _cursorIndexOfCommentContent = CursorUtil.getColumnIndexOrThrow(_cursor, "commentContent");
            final int _cursorIndexOfSegmentedState = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentedState");
            // An empty list, never null, is returned when the session has no rows.
            final List<RecordDetail> _result = new ArrayList<RecordDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecordDetail _item;
                _item = new RecordDetail();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
                _item.setTarget(_cursor.isNull(_cursorIndexOfTarget) ? null : _cursor.getString(_cursorIndexOfTarget));
                _item.setSessionId(_cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId));
                _item.setFromLan(_cursor.isNull(_cursorIndexOfFromLan) ? null : _cursor.getString(_cursorIndexOfFromLan));
                _item.setToLan(_cursor.isNull(_cursorIndexOfToLan) ? null : _cursor.getString(_cursorIndexOfToLan));
                _item.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPartial);
                _item.setPartial(_tmp != 0);
                _item.setEnSubsidiary(_cursor.isNull(_cursorIndexOfEnSubsidiary) ? null : _cursor.getString(_cursorIndexOfEnSubsidiary));
                _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
                _item.setProgressStart(_cursor.getLong(_cursorIndexOfProgressStart));
                _item.setProgressEnd(_cursor.getLong(_cursorIndexOfProgressEnd));
                _item.setHighLights(_cursor.isNull(_cursorIndexOfHighLights) ? null : _cursor.getString(_cursorIndexOfHighLights));
                final String _tmp_1;
                _tmp_1 = _cursor.isNull(_cursorIndexOfComments) ? null : _cursor.getString(_cursorIndexOfComments);
                _item.setComments(__converters.stringToJson(_tmp_1));
                _item.setRecordID(_cursor.getLong(_cursorIndexOfRecordID));
                _item.setHighLightStart(_cursor.getInt(_cursorIndexOfHighLightStart));
                _item.setHighLightEnd(_cursor.getInt(_cursorIndexOfHighLightEnd));
                _item.setCommentPosition(_cursor.getInt(_cursorIndexOfCommentPosition));
                _item.setPhotoPosition(_cursor.getInt(_cursorIndexOfPhotoPosition));
                final String _tmp_2;
                _tmp_2 = _cursor.isNull(_cursorIndexOfPhotoPath) ? null : _cursor.getString(_cursorIndexOfPhotoPath);
                _item.setPhotoPath(__converters.stringToJson(_tmp_2));
                _item.setNotePosition(_cursor.getInt(_cursorIndexOfNotePosition));
                final String _tmp_3;
                _tmp_3 = _cursor.isNull(_cursorIndexOfNotePath) ? null : _cursor.getString(_cursorIndexOfNotePath);
                _item.setNotePath(__converters.stringToJson(_tmp_3));
                _item.setSourceState(_cursor.getInt(_cursorIndexOfSourceState));
                _item.setFromLanSpeechCode(_cursor.isNull(_cursorIndexOfFromLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfFromLanSpeechCode));
                _item.setToLanSpeechCode(_cursor.isNull(_cursorIndexOfToLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfToLanSpeechCode));
                _item.setLxService(_cursor.isNull(_cursorIndexOfLxService) ? null : _cursor.getString(_cursorIndexOfLxService));
                _item.setCommentContent(_cursor.isNull(_cursorIndexOfCommentContent) ? null : _cursor.getString(_cursorIndexOfCommentContent));
                _item.setSegmentedState(_cursor.getInt(_cursorIndexOfSegmentedState));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Fetches a single row by id and returns it or null, like checkRecordDetail. The ORDER BY in
    // its SQL does not change which rows match.
    @Override
    public RecordDetail byIdGetSource(long id) {
        final String _sql = "SELECT * FROM RecordDetail  WHERE id =?  order by id asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfFromLan = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLan");
            final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfPartial = CursorUtil.getColumnIndexOrThrow(_cursor, "partial");
            final int _cursorIndexOfEnSubsidiary = CursorUtil.getColumnIndexOrThrow(_cursor, "enSubsidiary");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfProgressStart = CursorUtil.getColumnIndexOrThrow(_cursor, "progressStart");
            final int _cursorIndexOfProgressEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "progressEnd");
            final int _cursorIndexOfHighLights = CursorUtil.getColumnIndexOrThrow(_cursor, "highLights");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfRecordID = CursorUtil.getColumnIndexOrThrow(_cursor, "recordID");
            final int _cursorIndexOfHighLightStart = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightStart");
            final int _cursorIndexOfHighLightEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightEnd");
            final int _cursorIndexOfCommentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "commentPosition");
            final int _cursorIndexOfPhotoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPosition");
            final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
            final int _cursorIndexOfNotePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "notePosition");
            final int _cursorIndexOfNotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "notePath");
            final int _cursorIndexOfSourceState = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceState");
            final int _cursorIndexOfFromLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLanSpeechCode");
            final int _cursorIndexOfToLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "toLanSpeechCode");
            final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
            final int _cursorIndexOfCommentContent = CursorUtil.getColumnIndexOrThrow(_cursor, "commentContent");
            final int _cursorIndexOfSegmentedState = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentedState");
            final RecordDetail _result;
            // Only the first row is mapped. An unknown id returns null.
            if (_cursor.moveToFirst()) {
                _result = new RecordDetail();
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                _result.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
                _result.setTarget(_cursor.isNull(_cursorIndexOfTarget) ? null : _cursor.getString(_cursorIndexOfTarget));
                _result.setSessionId(_cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId));
                _result.setFromLan(_cursor.isNull(_cursorIndexOfFromLan) ? null : _cursor.getString(_cursorIndexOfFromLan));
                _result.setToLan(_cursor.isNull(_cursorIndexOfToLan) ? null : _cursor.getString(_cursorIndexOfToLan));
                _result.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPartial);
                _result.setPartial(_tmp != 0);
                _result.setEnSubsidiary(_cursor.isNull(_cursorIndexOfEnSubsidiary) ? null : _cursor.getString(_cursorIndexOfEnSubsidiary));
                _result.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
                _result.setProgressStart(_cursor.getLong(_cursorIndexOfProgressStart));
                _result.setProgressEnd(_cursor.getLong(_cursorIndexOfProgressEnd));
                _result.setHighLights(_cursor.isNull(_cursorIndexOfHighLights) ? null : _cursor.getString(_cursorIndexOfHighLights));
                final String _tmp_1;
                _tmp_1 = _cursor.isNull(_cursorIndexOfComments) ? null : _cursor.getString(_cursorIndexOfComments);
                _result.setComments(__converters.stringToJson(_tmp_1));
                _result.setRecordID(_cursor.getLong(_cursorIndexOfRecordID));
                _result.setHighLightStart(_cursor.getInt(_cursorIndexOfHighLightStart));
                _result.setHighLightEnd(_cursor.getInt(_cursorIndexOfHighLightEnd));
                _result.setCommentPosition(_cursor.getInt(_cursorIndexOfCommentPosition));
                _result.setPhotoPosition(_cursor.getInt(_cursorIndexOfPhotoPosition));
                final String _tmp_2;
                _tmp_2 = _cursor.isNull(_cursorIndexOfPhotoPath) ? null : _cursor.getString(_cursorIndexOfPhotoPath);
                _result.setPhotoPath(__converters.stringToJson(_tmp_2));
                _result.setNotePosition(_cursor.getInt(_cursorIndexOfNotePosition));
                final String _tmp_3;
                _tmp_3 = _cursor.isNull(_cursorIndexOfNotePath) ? null : _cursor.getString(_cursorIndexOfNotePath);
                _result.setNotePath(__converters.stringToJson(_tmp_3));
                _result.setSourceState(_cursor.getInt(_cursorIndexOfSourceState));
                _result.setFromLanSpeechCode(_cursor.isNull(_cursorIndexOfFromLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfFromLanSpeechCode));
                _result.setToLanSpeechCode(_cursor.isNull(_cursorIndexOfToLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfToLanSpeechCode));
                _result.setLxService(_cursor.isNull(_cursorIndexOfLxService) ? null : _cursor.getString(_cursorIndexOfLxService));
                _result.setCommentContent(_cursor.isNull(_cursorIndexOfCommentContent) ? null : _cursor.getString(_cursorIndexOfCommentContent));
                _result.setSegmentedState(_cursor.getInt(_cursorIndexOfSegmentedState));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns, in ascending id order, the rows of one session whose sourceState equals the given
    // number.
    @Override
    public List<RecordDetail> getRightRecordSource(String sessionId, int sourceState) {
        final String _sql = "SELECT * FROM RecordDetail  WHERE sessionId =? and sourceState =? order by id asc";
        // The pooled query is sized for two arguments because the WHERE clause has two
        // placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        // sourceState fills placeholder 2 as a long, so the int argument is widened with no change
        // in value.
        _argIndex = 2;
        _statement.bindLong(_argIndex, sourceState);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfFromLan = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLan");
            final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfPartial = CursorUtil.getColumnIndexOrThrow(_cursor, "partial");
            final int _cursorIndexOfEnSubsidiary = CursorUtil.getColumnIndexOrThrow(_cursor, "enSubsidiary");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfProgressStart = CursorUtil.getColumnIndexOrThrow(_cursor, "progressStart");
            final int _cursorIndexOfProgressEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "progressEnd");
            final int _cursorIndexOfHighLights = CursorUtil.getColumnIndexOrThrow(_cursor, "highLights");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfRecordID = CursorUtil.getColumnIndexOrThrow(_cursor, "recordID");
            final int _cursorIndexOfHighLightStart = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightStart");
            final int _cursorIndexOfHighLightEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightEnd");
            final int _cursorIndexOfCommentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "commentPosition");
            final int _cursorIndexOfPhotoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPosition");
            final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
            final int _cursorIndexOfNotePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "notePosition");
            final int _cursorIndexOfNotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "notePath");
            final int _cursorIndexOfSourceState = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceState");
            final int _cursorIndexOfFromLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLanSpeechCode");
            final int _cursorIndexOfToLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "toLanSpeechCode");
            final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
            final int _cursorIndexOfCommentContent = CursorUtil.getColumnIndexOrThrow(_cursor, "commentContent");
            final int _cursorIndexOfSegmentedState = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentedState");
            // The rows read here have sourceState equal to the argument, because that equality is
            // part of the WHERE clause.
            final List<RecordDetail> _result = new ArrayList<RecordDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecordDetail _item;
                _item = new RecordDetail();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
                _item.setTarget(_cursor.isNull(_cursorIndexOfTarget) ? null : _cursor.getString(_cursorIndexOfTarget));
                _item.setSessionId(_cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId));
                _item.setFromLan(_cursor.isNull(_cursorIndexOfFromLan) ? null : _cursor.getString(_cursorIndexOfFromLan));
                _item.setToLan(_cursor.isNull(_cursorIndexOfToLan) ? null : _cursor.getString(_cursorIndexOfToLan));
                _item.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPartial);
                _item.setPartial(_tmp != 0);
                _item.setEnSubsidiary(_cursor.isNull(_cursorIndexOfEnSubsidiary) ? null : _cursor.getString(_cursorIndexOfEnSubsidiary));
                _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
                _item.setProgressStart(_cursor.getLong(_cursorIndexOfProgressStart));
                _item.setProgressEnd(_cursor.getLong(_cursorIndexOfProgressEnd));
                _item.setHighLights(_cursor.isNull(_cursorIndexOfHighLights) ? null : _cursor.getString(_cursorIndexOfHighLights));
                final String _tmp_1;
                _tmp_1 = _cursor.isNull(_cursorIndexOfComments) ? null : _cursor.getString(_cursorIndexOfComments);
                _item.setComments(__converters.stringToJson(_tmp_1));
                _item.setRecordID(_cursor.getLong(_cursorIndexOfRecordID));
                _item.setHighLightStart(_cursor.getInt(_cursorIndexOfHighLightStart));
                _item.setHighLightEnd(_cursor.getInt(_cursorIndexOfHighLightEnd));
                _item.setCommentPosition(_cursor.getInt(_cursorIndexOfCommentPosition));
                _item.setPhotoPosition(_cursor.getInt(_cursorIndexOfPhotoPosition));
                final String _tmp_2;
                _tmp_2 = _cursor.isNull(_cursorIndexOfPhotoPath) ? null : _cursor.getString(_cursorIndexOfPhotoPath);
                _item.setPhotoPath(__converters.stringToJson(_tmp_2));
                _item.setNotePosition(_cursor.getInt(_cursorIndexOfNotePosition));
                final String _tmp_3;
                _tmp_3 = _cursor.isNull(_cursorIndexOfNotePath) ? null : _cursor.getString(_cursorIndexOfNotePath);
                _item.setNotePath(__converters.stringToJson(_tmp_3));
                _item.setSourceState(_cursor.getInt(_cursorIndexOfSourceState));
                _item.setFromLanSpeechCode(_cursor.isNull(_cursorIndexOfFromLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfFromLanSpeechCode));
                _item.setToLanSpeechCode(_cursor.isNull(_cursorIndexOfToLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfToLanSpeechCode));
                _item.setLxService(_cursor.isNull(_cursorIndexOfLxService) ? null : _cursor.getString(_cursorIndexOfLxService));
                _item.setCommentContent(_cursor.isNull(_cursorIndexOfCommentContent) ? null : _cursor.getString(_cursorIndexOfCommentContent));
                _item.setSegmentedState(_cursor.getInt(_cursorIndexOfSegmentedState));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns a PagingSource over one session's rows ordered by progressEnd rather than id. Rows
    // with equal progressEnd come back in whatever order SQLite picks for them.
    @Override
    public PagingSource<Integer, RecordDetail> getRecordBySessionProgressEnd(String sessionId) {
        final String _sql = "SELECT * FROM RecordDetail  WHERE sessionId =?  order by progressEnd asc";
        // As in getRecordBySessionId, the bound query is handed to the paging source, which runs
        // it once per page and is not released here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        // Invalidation is tied to the RecordDetail table, so writes such as upDataSource or update
        // cause the pager to reload with current values.
        return new LimitOffsetPagingSource<RecordDetail>(_statement, __db, "RecordDetail") {
            @Override
            protected List<RecordDetail> convertRows(Cursor cursor) {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(cursor, "target");
                final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
                final int _cursorIndexOfFromLan = CursorUtil.getColumnIndexOrThrow(cursor, "fromLan");
                final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(cursor, "toLan");
                final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                final int _cursorIndexOfPartial = CursorUtil.getColumnIndexOrThrow(cursor, "partial");
                final int _cursorIndexOfEnSubsidiary = CursorUtil.getColumnIndexOrThrow(cursor, "enSubsidiary");
                final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                final int _cursorIndexOfProgressStart = CursorUtil.getColumnIndexOrThrow(cursor, "progressStart");
                final int _cursorIndexOfProgressEnd = CursorUtil.getColumnIndexOrThrow(cursor, "progressEnd");
                final int _cursorIndexOfHighLights = CursorUtil.getColumnIndexOrThrow(cursor, "highLights");
                final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(cursor, "comments");
                final int _cursorIndexOfRecordID = CursorUtil.getColumnIndexOrThrow(cursor, "recordID");
                final int _cursorIndexOfHighLightStart = CursorUtil.getColumnIndexOrThrow(cursor, "highLightStart");
                final int _cursorIndexOfHighLightEnd = CursorUtil.getColumnIndexOrThrow(cursor, "highLightEnd");
                final int _cursorIndexOfCommentPosition = CursorUtil.getColumnIndexOrThrow(cursor, "commentPosition");
                final int _cursorIndexOfPhotoPosition = CursorUtil.getColumnIndexOrThrow(cursor, "photoPosition");
                final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(cursor, "photoPath");
                final int _cursorIndexOfNotePosition = CursorUtil.getColumnIndexOrThrow(cursor, "notePosition");
                final int _cursorIndexOfNotePath = CursorUtil.getColumnIndexOrThrow(cursor, "notePath");
                final int _cursorIndexOfSourceState = CursorUtil.getColumnIndexOrThrow(cursor, "sourceState");
                final int _cursorIndexOfFromLanSpeechCode = CursorUtil.getColumnIndexOrThrow(cursor, "fromLanSpeechCode");
                final int _cursorIndexOfToLanSpeechCode = CursorUtil.getColumnIndexOrThrow(cursor, "toLanSpeechCode");
                final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(cursor, "lxService");
                final int _cursorIndexOfCommentContent = CursorUtil.getColumnIndexOrThrow(cursor, "commentContent");
                final int _cursorIndexOfSegmentedState = CursorUtil.getColumnIndexOrThrow(cursor, "segmentedState");
                final List<RecordDetail> _result = new ArrayList<RecordDetail>(cursor.getCount());
                // Rows arrive in ascending progressEnd order within each page, and the list keeps
                // that order.
                while (cursor.moveToNext()) {
                    final RecordDetail _item;
                    _item = new RecordDetail();
                    _item.setId(cursor.getLong(_cursorIndexOfId));
                    _item.setSource(cursor.isNull(_cursorIndexOfSource) ? null : cursor.getString(_cursorIndexOfSource));
                    _item.setTarget(cursor.isNull(_cursorIndexOfTarget) ? null : cursor.getString(_cursorIndexOfTarget));
                    _item.setSessionId(cursor.isNull(_cursorIndexOfSessionId) ? null : cursor.getString(_cursorIndexOfSessionId));
                    _item.setFromLan(cursor.isNull(_cursorIndexOfFromLan) ? null : cursor.getString(_cursorIndexOfFromLan));
                    _item.setToLan(cursor.isNull(_cursorIndexOfToLan) ? null : cursor.getString(_cursorIndexOfToLan));
                    _item.setCreateTime(cursor.isNull(_cursorIndexOfCreateTime) ? null : cursor.getString(_cursorIndexOfCreateTime));
                    final int _tmp;
                    _tmp = cursor.getInt(_cursorIndexOfPartial);
                    _item.setPartial(_tmp != 0);
                    _item.setEnSubsidiary(cursor.isNull(_cursorIndexOfEnSubsidiary) ? null : cursor.getString(_cursorIndexOfEnSubsidiary));
                    _item.setDate(cursor.isNull(_cursorIndexOfDate) ? null : cursor.getString(_cursorIndexOfDate));
                    _item.setProgressStart(cursor.getLong(_cursorIndexOfProgressStart));
                    _item.setProgressEnd(cursor.getLong(_cursorIndexOfProgressEnd));
                    _item.setHighLights(cursor.isNull(_cursorIndexOfHighLights) ? null : cursor.getString(_cursorIndexOfHighLights));
                    final String _tmp_1;
                    _tmp_1 = cursor.isNull(_cursorIndexOfComments) ? null : cursor.getString(_cursorIndexOfComments);
                    _item.setComments(__converters.stringToJson(_tmp_1));
                    _item.setRecordID(cursor.getLong(_cursorIndexOfRecordID));
                    _item.setHighLightStart(cursor.getInt(_cursorIndexOfHighLightStart));
                    _item.setHighLightEnd(cursor.getInt(_cursorIndexOfHighLightEnd));
                    _item.setCommentPosition(cursor.getInt(_cursorIndexOfCommentPosition));
                    _item.setPhotoPosition(cursor.getInt(_cursorIndexOfPhotoPosition));
                    final String _tmp_2;
                    _tmp_2 = cursor.isNull(_cursorIndexOfPhotoPath) ? null : cursor.getString(_cursorIndexOfPhotoPath);
                    _item.setPhotoPath(__converters.stringToJson(_tmp_2));
                    _item.setNotePosition(cursor.getInt(_cursorIndexOfNotePosition));
                    final String _tmp_3;
                    _tmp_3 = cursor.isNull(_cursorIndexOfNotePath) ? null : cursor.getString(_cursorIndexOfNotePath);
                    _item.setNotePath(__converters.stringToJson(_tmp_3));
                    _item.setSourceState(cursor.getInt(_cursorIndexOfSourceState));
                    _item.setFromLanSpeechCode(cursor.isNull(_cursorIndexOfFromLanSpeechCode) ? null : cursor.getString(_cursorIndexOfFromLanSpeechCode));
                    _item.setToLanSpeechCode(cursor.isNull(_cursorIndexOfToLanSpeechCode) ? null : cursor.getString(_cursorIndexOfToLanSpeechCode));
                    _item.setLxService(cursor.isNull(_cursorIndexOfLxService) ? null : cursor.getString(_cursorIndexOfLxService));
                    _item.setCommentContent(cursor.isNull(_cursorIndexOfCommentContent) ? null : cursor.getString(_cursorIndexOfCommentContent));
                    _item.setSegmentedState(cursor.getInt(_cursorIndexOfSegmentedState));
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    // Returns the lowest-id row of a session, or null if the session has no rows. The query
    // selects every row of the session in ascending id order, but only the first one is mapped.
    @Override
    public RecordDetail getSingBySessionId(String sessionId) {
        final String _sql = "SELECT * FROM RecordDetail  WHERE sessionId =?  order by id asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfFromLan = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLan");
            final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfPartial = CursorUtil.getColumnIndexOrThrow(_cursor, "partial");
            final int _cursorIndexOfEnSubsidiary = CursorUtil.getColumnIndexOrThrow(_cursor, "enSubsidiary");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfProgressStart = CursorUtil.getColumnIndexOrThrow(_cursor, "progressStart");
            final int _cursorIndexOfProgressEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "progressEnd");
            final int _cursorIndexOfHighLights = CursorUtil.getColumnIndexOrThrow(_cursor, "highLights");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfRecordID = CursorUtil.getColumnIndexOrThrow(_cursor, "recordID");
            final int _cursorIndexOfHighLightStart = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightStart");
            final int _cursorIndexOfHighLightEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightEnd");
            final int _cursorIndexOfCommentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "commentPosition");
            final int _cursorIndexOfPhotoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPosition");
            final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
            final int _cursorIndexOfNotePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "notePosition");
            final int _cursorIndexOfNotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "notePath");
            final int _cursorIndexOfSourceState = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceState");
            final int _cursorIndexOfFromLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLanSpeechCode");
            final int _cursorIndexOfToLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "toLanSpeechCode");
            final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
            final int _cursorIndexOfCommentContent = CursorUtil.getColumnIndexOrThrow(_cursor, "commentContent");
            final int _cursorIndexOfSegmentedState = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentedState");
            final RecordDetail _result;
            // Because the rows are ordered by ascending id, moveToFirst lands on the smallest id.
            // For ids 5, 9 and 12 in a session, the row with id 5 is returned.
            if (_cursor.moveToFirst()) {
                _result = new RecordDetail();
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                _result.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
                _result.setTarget(_cursor.isNull(_cursorIndexOfTarget) ? null : _cursor.getString(_cursorIndexOfTarget));
                _result.setSessionId(_cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId));
                _result.setFromLan(_cursor.isNull(_cursorIndexOfFromLan) ? null : _cursor.getString(_cursorIndexOfFromLan));
                _result.setToLan(_cursor.isNull(_cursorIndexOfToLan) ? null : _cursor.getString(_cursorIndexOfToLan));
                _result.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPartial);
                _result.setPartial(_tmp != 0);
                _result.setEnSubsidiary(_cursor.isNull(_cursorIndexOfEnSubsidiary) ? null : _cursor.getString(_cursorIndexOfEnSubsidiary));
                _result.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
                _result.setProgressStart(_cursor.getLong(_cursorIndexOfProgressStart));
                _result.setProgressEnd(_cursor.getLong(_cursorIndexOfProgressEnd));
                _result.setHighLights(_cursor.isNull(_cursorIndexOfHighLights) ? null : _cursor.getString(_cursorIndexOfHighLights));
                final String _tmp_1;
                _tmp_1 = _cursor.isNull(_cursorIndexOfComments) ? null : _cursor.getString(_cursorIndexOfComments);
                _result.setComments(__converters.stringToJson(_tmp_1));
                _result.setRecordID(_cursor.getLong(_cursorIndexOfRecordID));
                _result.setHighLightStart(_cursor.getInt(_cursorIndexOfHighLightStart));
                _result.setHighLightEnd(_cursor.getInt(_cursorIndexOfHighLightEnd));
                _result.setCommentPosition(_cursor.getInt(_cursorIndexOfCommentPosition));
                _result.setPhotoPosition(_cursor.getInt(_cursorIndexOfPhotoPosition));
                final String _tmp_2;
                _tmp_2 = _cursor.isNull(_cursorIndexOfPhotoPath) ? null : _cursor.getString(_cursorIndexOfPhotoPath);
                _result.setPhotoPath(__converters.stringToJson(_tmp_2));
                _result.setNotePosition(_cursor.getInt(_cursorIndexOfNotePosition));
                final String _tmp_3;
                _tmp_3 = _cursor.isNull(_cursorIndexOfNotePath) ? null : _cursor.getString(_cursorIndexOfNotePath);
                _result.setNotePath(__converters.stringToJson(_tmp_3));
                _result.setSourceState(_cursor.getInt(_cursorIndexOfSourceState));
                _result.setFromLanSpeechCode(_cursor.isNull(_cursorIndexOfFromLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfFromLanSpeechCode));
                _result.setToLanSpeechCode(_cursor.isNull(_cursorIndexOfToLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfToLanSpeechCode));
                _result.setLxService(_cursor.isNull(_cursorIndexOfLxService) ? null : _cursor.getString(_cursorIndexOfLxService));
                _result.setCommentContent(_cursor.isNull(_cursorIndexOfCommentContent) ? null : _cursor.getString(_cursorIndexOfCommentContent));
                _result.setSegmentedState(_cursor.getInt(_cursorIndexOfSegmentedState));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Same query and same list result as getRecordSource: every row of the session in ascending id
    // order, loaded at once.
    @Override
    public List<RecordDetail> getRecordBySessionId2(String sessionId) {
        final String _sql = "SELECT * FROM RecordDetail  WHERE sessionId =?  order by id asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfFromLan = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLan");
            final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfPartial = CursorUtil.getColumnIndexOrThrow(_cursor, "partial");
            final int _cursorIndexOfEnSubsidiary = CursorUtil.getColumnIndexOrThrow(_cursor, "enSubsidiary");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfProgressStart = CursorUtil.getColumnIndexOrThrow(_cursor, "progressStart");
            final int _cursorIndexOfProgressEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "progressEnd");
            final int _cursorIndexOfHighLights = CursorUtil.getColumnIndexOrThrow(_cursor, "highLights");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfRecordID = CursorUtil.getColumnIndexOrThrow(_cursor, "recordID");
            final int _cursorIndexOfHighLightStart = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightStart");
            final int _cursorIndexOfHighLightEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightEnd");
            final int _cursorIndexOfCommentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "commentPosition");
            final int _cursorIndexOfPhotoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPosition");
            final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
            final int _cursorIndexOfNotePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "notePosition");
            final int _cursorIndexOfNotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "notePath");
            final int _cursorIndexOfSourceState = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceState");
            final int _cursorIndexOfFromLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLanSpeechCode");
            final int _cursorIndexOfToLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "toLanSpeechCode");
            final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
            final int _cursorIndexOfCommentContent = CursorUtil.getColumnIndexOrThrow(_cursor, "commentContent");
            final int _cursorIndexOfSegmentedState = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentedState");
            // The list is exactly as long as the session's row count. A missing or null sessionId
            // gives an empty list.
            final List<RecordDetail> _result = new ArrayList<RecordDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecordDetail _item;
                _item = new RecordDetail();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
                _item.setTarget(_cursor.isNull(_cursorIndexOfTarget) ? null : _cursor.getString(_cursorIndexOfTarget));
                _item.setSessionId(_cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId));
                _item.setFromLan(_cursor.isNull(_cursorIndexOfFromLan) ? null : _cursor.getString(_cursorIndexOfFromLan));
                _item.setToLan(_cursor.isNull(_cursorIndexOfToLan) ? null : _cursor.getString(_cursorIndexOfToLan));
                _item.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPartial);
                _item.setPartial(_tmp != 0);
                _item.setEnSubsidiary(_cursor.isNull(_cursorIndexOfEnSubsidiary) ? null : _cursor.getString(_cursorIndexOfEnSubsidiary));
                _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
                _item.setProgressStart(_cursor.getLong(_cursorIndexOfProgressStart));
                _item.setProgressEnd(_cursor.getLong(_cursorIndexOfProgressEnd));
                _item.setHighLights(_cursor.isNull(_cursorIndexOfHighLights) ? null : _cursor.getString(_cursorIndexOfHighLights));
                final String _tmp_1;
                _tmp_1 = _cursor.isNull(_cursorIndexOfComments) ? null : _cursor.getString(_cursorIndexOfComments);
                _item.setComments(__converters.stringToJson(_tmp_1));
                _item.setRecordID(_cursor.getLong(_cursorIndexOfRecordID));
                _item.setHighLightStart(_cursor.getInt(_cursorIndexOfHighLightStart));
                _item.setHighLightEnd(_cursor.getInt(_cursorIndexOfHighLightEnd));
                _item.setCommentPosition(_cursor.getInt(_cursorIndexOfCommentPosition));
                _item.setPhotoPosition(_cursor.getInt(_cursorIndexOfPhotoPosition));
                final String _tmp_2;
                _tmp_2 = _cursor.isNull(_cursorIndexOfPhotoPath) ? null : _cursor.getString(_cursorIndexOfPhotoPath);
                _item.setPhotoPath(__converters.stringToJson(_tmp_2));
                _item.setNotePosition(_cursor.getInt(_cursorIndexOfNotePosition));
                final String _tmp_3;
                _tmp_3 = _cursor.isNull(_cursorIndexOfNotePath) ? null : _cursor.getString(_cursorIndexOfNotePath);
                _item.setNotePath(__converters.stringToJson(_tmp_3));
                _item.setSourceState(_cursor.getInt(_cursorIndexOfSourceState));
                _item.setFromLanSpeechCode(_cursor.isNull(_cursorIndexOfFromLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfFromLanSpeechCode));
                _item.setToLanSpeechCode(_cursor.isNull(_cursorIndexOfToLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfToLanSpeechCode));
                _item.setLxService(_cursor.isNull(_cursorIndexOfLxService) ? null : _cursor.getString(_cursorIndexOfLxService));
                _item.setCommentContent(_cursor.isNull(_cursorIndexOfCommentContent) ? null : _cursor.getString(_cursorIndexOfCommentContent));
                _item.setSegmentedState(_cursor.getInt(_cursorIndexOfSegmentedState));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the session's row with the highest id, or null when the session has none. LIMIT 1
    // keeps the cursor to at most one row.
    @Override
    public RecordDetail checkLastData(String sessionId) {
        // With descending id order and LIMIT 1, rows with ids 5, 9 and 12 yield only the row with
        // id 12.
        final String _sql = "SELECT * FROM RecordDetail WHERE sessionId=? order by id desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfFromLan = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLan");
            final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfPartial = CursorUtil.getColumnIndexOrThrow(_cursor, "partial");
            final int _cursorIndexOfEnSubsidiary = CursorUtil.getColumnIndexOrThrow(_cursor, "enSubsidiary");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfProgressStart = CursorUtil.getColumnIndexOrThrow(_cursor, "progressStart");
            final int _cursorIndexOfProgressEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "progressEnd");
            final int _cursorIndexOfHighLights = CursorUtil.getColumnIndexOrThrow(_cursor, "highLights");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfRecordID = CursorUtil.getColumnIndexOrThrow(_cursor, "recordID");
            final int _cursorIndexOfHighLightStart = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightStart");
            final int _cursorIndexOfHighLightEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightEnd");
            final int _cursorIndexOfCommentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "commentPosition");
            final int _cursorIndexOfPhotoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPosition");
            final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
            final int _cursorIndexOfNotePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "notePosition");
            final int _cursorIndexOfNotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "notePath");
            final int _cursorIndexOfSourceState = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceState");
            final int _cursorIndexOfFromLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLanSpeechCode");
            final int _cursorIndexOfToLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "toLanSpeechCode");
            final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
            final int _cursorIndexOfCommentContent = CursorUtil.getColumnIndexOrThrow(_cursor, "commentContent");
            final int _cursorIndexOfSegmentedState = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentedState");
            final RecordDetail _result;
            // An empty session makes moveToFirst fail, and null is returned.
            if (_cursor.moveToFirst()) {
                _result = new RecordDetail();
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                _result.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
                _result.setTarget(_cursor.isNull(_cursorIndexOfTarget) ? null : _cursor.getString(_cursorIndexOfTarget));
                _result.setSessionId(_cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId));
                _result.setFromLan(_cursor.isNull(_cursorIndexOfFromLan) ? null : _cursor.getString(_cursorIndexOfFromLan));
                _result.setToLan(_cursor.isNull(_cursorIndexOfToLan) ? null : _cursor.getString(_cursorIndexOfToLan));
                _result.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPartial);
                _result.setPartial(_tmp != 0);
                _result.setEnSubsidiary(_cursor.isNull(_cursorIndexOfEnSubsidiary) ? null : _cursor.getString(_cursorIndexOfEnSubsidiary));
                _result.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
                _result.setProgressStart(_cursor.getLong(_cursorIndexOfProgressStart));
                _result.setProgressEnd(_cursor.getLong(_cursorIndexOfProgressEnd));
                _result.setHighLights(_cursor.isNull(_cursorIndexOfHighLights) ? null : _cursor.getString(_cursorIndexOfHighLights));
                final String _tmp_1;
                _tmp_1 = _cursor.isNull(_cursorIndexOfComments) ? null : _cursor.getString(_cursorIndexOfComments);
                _result.setComments(__converters.stringToJson(_tmp_1));
                _result.setRecordID(_cursor.getLong(_cursorIndexOfRecordID));
                _result.setHighLightStart(_cursor.getInt(_cursorIndexOfHighLightStart));
                _result.setHighLightEnd(_cursor.getInt(_cursorIndexOfHighLightEnd));
                _result.setCommentPosition(_cursor.getInt(_cursorIndexOfCommentPosition));
                _result.setPhotoPosition(_cursor.getInt(_cursorIndexOfPhotoPosition));
                final String _tmp_2;
                _tmp_2 = _cursor.isNull(_cursorIndexOfPhotoPath) ? null : _cursor.getString(_cursorIndexOfPhotoPath);
                _result.setPhotoPath(__converters.stringToJson(_tmp_2));
                _result.setNotePosition(_cursor.getInt(_cursorIndexOfNotePosition));
                final String _tmp_3;
                _tmp_3 = _cursor.isNull(_cursorIndexOfNotePath) ? null : _cursor.getString(_cursorIndexOfNotePath);
                _result.setNotePath(__converters.stringToJson(_tmp_3));
                _result.setSourceState(_cursor.getInt(_cursorIndexOfSourceState));
                _result.setFromLanSpeechCode(_cursor.isNull(_cursorIndexOfFromLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfFromLanSpeechCode));
                _result.setToLanSpeechCode(_cursor.isNull(_cursorIndexOfToLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfToLanSpeechCode));
                _result.setLxService(_cursor.isNull(_cursorIndexOfLxService) ? null : _cursor.getString(_cursorIndexOfLxService));
                _result.setCommentContent(_cursor.isNull(_cursorIndexOfCommentContent) ? null : _cursor.getString(_cursorIndexOfCommentContent));
                _result.setSegmentedState(_cursor.getInt(_cursorIndexOfSegmentedState));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns up to two of the session's rows, highest id first. The list holds 0, 1 or 2 entries
    // depending on how many rows the session has.
    @Override
    public List<RecordDetail> checkLastTwoData(String sessionId) {
        // For a session with ids 5, 9 and 12, the list is [12, 9]. With a single row of id 5 it is
        // [5], and with no rows it is empty.
        final String _sql = "SELECT * FROM RecordDetail WHERE sessionId=? order by id desc limit 2";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfFromLan = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLan");
            final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfPartial = CursorUtil.getColumnIndexOrThrow(_cursor, "partial");
            final int _cursorIndexOfEnSubsidiary = CursorUtil.getColumnIndexOrThrow(_cursor, "enSubsidiary");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfProgressStart = CursorUtil.getColumnIndexOrThrow(_cursor, "progressStart");
            final int _cursorIndexOfProgressEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "progressEnd");
            final int _cursorIndexOfHighLights = CursorUtil.getColumnIndexOrThrow(_cursor, "highLights");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfRecordID = CursorUtil.getColumnIndexOrThrow(_cursor, "recordID");
            final int _cursorIndexOfHighLightStart = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightStart");
            final int _cursorIndexOfHighLightEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightEnd");
            final int _cursorIndexOfCommentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "commentPosition");
            final int _cursorIndexOfPhotoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPosition");
            final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
            final int _cursorIndexOfNotePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "notePosition");
            final int _cursorIndexOfNotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "notePath");
            final int _cursorIndexOfSourceState = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceState");
            final int _cursorIndexOfFromLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLanSpeechCode");
            final int _cursorIndexOfToLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "toLanSpeechCode");
            final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
            final int _cursorIndexOfCommentContent = CursorUtil.getColumnIndexOrThrow(_cursor, "commentContent");
            final int _cursorIndexOfSegmentedState = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentedState");
            // getCount is at most 2 here because of the LIMIT.
            final List<RecordDetail> _result = new ArrayList<RecordDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecordDetail _item;
                _item = new RecordDetail();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
                _item.setTarget(_cursor.isNull(_cursorIndexOfTarget) ? null : _cursor.getString(_cursorIndexOfTarget));
                _item.setSessionId(_cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId));
                _item.setFromLan(_cursor.isNull(_cursorIndexOfFromLan) ? null : _cursor.getString(_cursorIndexOfFromLan));
                _item.setToLan(_cursor.isNull(_cursorIndexOfToLan) ? null : _cursor.getString(_cursorIndexOfToLan));
                _item.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPartial);
                _item.setPartial(_tmp != 0);
                _item.setEnSubsidiary(_cursor.isNull(_cursorIndexOfEnSubsidiary) ? null : _cursor.getString(_cursorIndexOfEnSubsidiary));
                _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
                _item.setProgressStart(_cursor.getLong(_cursorIndexOfProgressStart));
                _item.setProgressEnd(_cursor.getLong(_cursorIndexOfProgressEnd));
                _item.setHighLights(_cursor.isNull(_cursorIndexOfHighLights) ? null : _cursor.getString(_cursorIndexOfHighLights));
                final String _tmp_1;
                _tmp_1 = _cursor.isNull(_cursorIndexOfComments) ? null : _cursor.getString(_cursorIndexOfComments);
                _item.setComments(__converters.stringToJson(_tmp_1));
                _item.setRecordID(_cursor.getLong(_cursorIndexOfRecordID));
                _item.setHighLightStart(_cursor.getInt(_cursorIndexOfHighLightStart));
                _item.setHighLightEnd(_cursor.getInt(_cursorIndexOfHighLightEnd));
                _item.setCommentPosition(_cursor.getInt(_cursorIndexOfCommentPosition));
                _item.setPhotoPosition(_cursor.getInt(_cursorIndexOfPhotoPosition));
                final String _tmp_2;
                _tmp_2 = _cursor.isNull(_cursorIndexOfPhotoPath) ? null : _cursor.getString(_cursorIndexOfPhotoPath);
                _item.setPhotoPath(__converters.stringToJson(_tmp_2));
                _item.setNotePosition(_cursor.getInt(_cursorIndexOfNotePosition));
                final String _tmp_3;
                _tmp_3 = _cursor.isNull(_cursorIndexOfNotePath) ? null : _cursor.getString(_cursorIndexOfNotePath);
                _item.setNotePath(__converters.stringToJson(_tmp_3));
                _item.setSourceState(_cursor.getInt(_cursorIndexOfSourceState));
                _item.setFromLanSpeechCode(_cursor.isNull(_cursorIndexOfFromLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfFromLanSpeechCode));
                _item.setToLanSpeechCode(_cursor.isNull(_cursorIndexOfToLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfToLanSpeechCode));
                _item.setLxService(_cursor.isNull(_cursorIndexOfLxService) ? null : _cursor.getString(_cursorIndexOfLxService));
                _item.setCommentContent(_cursor.isNull(_cursorIndexOfCommentContent) ? null : _cursor.getString(_cursorIndexOfCommentContent));
                _item.setSegmentedState(_cursor.getInt(_cursorIndexOfSegmentedState));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the highest-id row of the session whose sourceState equals the argument, or null if
    // none has that state.
    @Override
    public RecordDetail checkLastSourceState(String sessionId, int sourceState) {
        final String _sql = "SELECT * FROM RecordDetail WHERE sessionId=? and sourceState=? order by id desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        // Placeholder 2 receives sourceState, matching the order sessionId=? and sourceState=? in
        // the SQL.
        _argIndex = 2;
        _statement.bindLong(_argIndex, sourceState);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfFromLan = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLan");
            final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfPartial = CursorUtil.getColumnIndexOrThrow(_cursor, "partial");
            final int _cursorIndexOfEnSubsidiary = CursorUtil.getColumnIndexOrThrow(_cursor, "enSubsidiary");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfProgressStart = CursorUtil.getColumnIndexOrThrow(_cursor, "progressStart");
            final int _cursorIndexOfProgressEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "progressEnd");
            final int _cursorIndexOfHighLights = CursorUtil.getColumnIndexOrThrow(_cursor, "highLights");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfRecordID = CursorUtil.getColumnIndexOrThrow(_cursor, "recordID");
            final int _cursorIndexOfHighLightStart = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightStart");
            final int _cursorIndexOfHighLightEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightEnd");
            final int _cursorIndexOfCommentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "commentPosition");
            final int _cursorIndexOfPhotoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPosition");
            final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
            final int _cursorIndexOfNotePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "notePosition");
            final int _cursorIndexOfNotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "notePath");
            final int _cursorIndexOfSourceState = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceState");
            final int _cursorIndexOfFromLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLanSpeechCode");
            final int _cursorIndexOfToLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "toLanSpeechCode");
            final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
            final int _cursorIndexOfCommentContent = CursorUtil.getColumnIndexOrThrow(_cursor, "commentContent");
            final int _cursorIndexOfSegmentedState = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentedState");
            final RecordDetail _result;
            // Only the newest matching row is read. For ids 5, 9 and 12 where only 5 and 9 have
            // the requested state, the row with id 9 is returned.
            if (_cursor.moveToFirst()) {
                _result = new RecordDetail();
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                _result.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
                _result.setTarget(_cursor.isNull(_cursorIndexOfTarget) ? null : _cursor.getString(_cursorIndexOfTarget));
                _result.setSessionId(_cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId));
                _result.setFromLan(_cursor.isNull(_cursorIndexOfFromLan) ? null : _cursor.getString(_cursorIndexOfFromLan));
                _result.setToLan(_cursor.isNull(_cursorIndexOfToLan) ? null : _cursor.getString(_cursorIndexOfToLan));
                _result.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPartial);
                _result.setPartial(_tmp != 0);
                _result.setEnSubsidiary(_cursor.isNull(_cursorIndexOfEnSubsidiary) ? null : _cursor.getString(_cursorIndexOfEnSubsidiary));
                _result.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
                _result.setProgressStart(_cursor.getLong(_cursorIndexOfProgressStart));
                _result.setProgressEnd(_cursor.getLong(_cursorIndexOfProgressEnd));
                _result.setHighLights(_cursor.isNull(_cursorIndexOfHighLights) ? null : _cursor.getString(_cursorIndexOfHighLights));
                final String _tmp_1;
                _tmp_1 = _cursor.isNull(_cursorIndexOfComments) ? null : _cursor.getString(_cursorIndexOfComments);
                _result.setComments(__converters.stringToJson(_tmp_1));
                _result.setRecordID(_cursor.getLong(_cursorIndexOfRecordID));
                _result.setHighLightStart(_cursor.getInt(_cursorIndexOfHighLightStart));
                _result.setHighLightEnd(_cursor.getInt(_cursorIndexOfHighLightEnd));
                _result.setCommentPosition(_cursor.getInt(_cursorIndexOfCommentPosition));
                _result.setPhotoPosition(_cursor.getInt(_cursorIndexOfPhotoPosition));
                final String _tmp_2;
                _tmp_2 = _cursor.isNull(_cursorIndexOfPhotoPath) ? null : _cursor.getString(_cursorIndexOfPhotoPath);
                _result.setPhotoPath(__converters.stringToJson(_tmp_2));
                _result.setNotePosition(_cursor.getInt(_cursorIndexOfNotePosition));
                final String _tmp_3;
                _tmp_3 = _cursor.isNull(_cursorIndexOfNotePath) ? null : _cursor.getString(_cursorIndexOfNotePath);
                _result.setNotePath(__converters.stringToJson(_tmp_3));
                _result.setSourceState(_cursor.getInt(_cursorIndexOfSourceState));
                _result.setFromLanSpeechCode(_cursor.isNull(_cursorIndexOfFromLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfFromLanSpeechCode));
                _result.setToLanSpeechCode(_cursor.isNull(_cursorIndexOfToLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfToLanSpeechCode));
                _result.setLxService(_cursor.isNull(_cursorIndexOfLxService) ? null : _cursor.getString(_cursorIndexOfLxService));
                _result.setCommentContent(_cursor.isNull(_cursorIndexOfCommentContent) ? null : _cursor.getString(_cursorIndexOfCommentContent));
                _result.setSegmentedState(_cursor.getInt(_cursorIndexOfSegmentedState));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Searches one session for rows whose source or target contains keyWord anywhere, returning
    // matches with the newest id first. The parameter order (keyWord, sessionId) differs from the
    // placeholder order in the SQL, so the binding below follows the SQL.
    @Override
    public List<RecordDetail> searchRecordDetail(String keyWord, String sessionId) {
        // '%' || ? || '%' wraps the keyword in wildcards, so "abc" becomes the pattern %abc%.
        // SQLite LIKE ignores ASCII case by default, and a '%' or '_' inside the keyword also acts
        // as a wildcard. Concatenating NULL gives NULL, so a null keyword matches no row.
        final String _sql = "select * from RecordDetail WHERE sessionId=? AND (source LIKE '%'|| ? || '%' or target LIKE '%'|| ? || '%') order by id desc";
        // Three placeholders are needed because the keyword appears twice, once for source and
        // once for target.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // Placeholder 1 is the sessionId filter, the first ? in the SQL.
        int _argIndex = 1;
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        // Placeholder 2 is the keyword inside the source LIKE pattern.
        _argIndex = 2;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        // Placeholder 3 binds the same keyword again for the target LIKE pattern. Both pattern
        // slots must get the same value for the OR to cover both columns.
        _argIndex = 3;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfFromLan = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLan");
            final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfPartial = CursorUtil.getColumnIndexOrThrow(_cursor, "partial");
            final int _cursorIndexOfEnSubsidiary = CursorUtil.getColumnIndexOrThrow(_cursor, "enSubsidiary");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfProgressStart = CursorUtil.getColumnIndexOrThrow(_cursor, "progressStart");
            final int _cursorIndexOfProgressEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "progressEnd");
            final int _cursorIndexOfHighLights = CursorUtil.getColumnIndexOrThrow(_cursor, "highLights");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfRecordID = CursorUtil.getColumnIndexOrThrow(_cursor, "recordID");
            final int _cursorIndexOfHighLightStart = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightStart");
            final int _cursorIndexOfHighLightEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "highLightEnd");
            final int _cursorIndexOfCommentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "commentPosition");
            final int _cursorIndexOfPhotoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPosition");
            final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
            final int _cursorIndexOfNotePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "notePosition");
            final int _cursorIndexOfNotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "notePath");
            final int _cursorIndexOfSourceState = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceState");
            final int _cursorIndexOfFromLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLanSpeechCode");
            final int _cursorIndexOfToLanSpeechCode = CursorUtil.getColumnIndexOrThrow(_cursor, "toLanSpeechCode");
            final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
            final int _cursorIndexOfCommentContent = CursorUtil.getColumnIndexOrThrow(_cursor, "commentContent");
            final int _cursorIndexOfSegmentedState = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentedState");
            // Rows come in descending id order, so the newest matching entry is first in the list.
            final List<RecordDetail> _result = new ArrayList<RecordDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecordDetail _item;
                _item = new RecordDetail();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
                _item.setTarget(_cursor.isNull(_cursorIndexOfTarget) ? null : _cursor.getString(_cursorIndexOfTarget));
                _item.setSessionId(_cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId));
                _item.setFromLan(_cursor.isNull(_cursorIndexOfFromLan) ? null : _cursor.getString(_cursorIndexOfFromLan));
                _item.setToLan(_cursor.isNull(_cursorIndexOfToLan) ? null : _cursor.getString(_cursorIndexOfToLan));
                _item.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPartial);
                _item.setPartial(_tmp != 0);
                _item.setEnSubsidiary(_cursor.isNull(_cursorIndexOfEnSubsidiary) ? null : _cursor.getString(_cursorIndexOfEnSubsidiary));
                _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
                _item.setProgressStart(_cursor.getLong(_cursorIndexOfProgressStart));
                _item.setProgressEnd(_cursor.getLong(_cursorIndexOfProgressEnd));
                _item.setHighLights(_cursor.isNull(_cursorIndexOfHighLights) ? null : _cursor.getString(_cursorIndexOfHighLights));
                final String _tmp_1;
                _tmp_1 = _cursor.isNull(_cursorIndexOfComments) ? null : _cursor.getString(_cursorIndexOfComments);
                _item.setComments(__converters.stringToJson(_tmp_1));
                _item.setRecordID(_cursor.getLong(_cursorIndexOfRecordID));
                _item.setHighLightStart(_cursor.getInt(_cursorIndexOfHighLightStart));
                _item.setHighLightEnd(_cursor.getInt(_cursorIndexOfHighLightEnd));
                _item.setCommentPosition(_cursor.getInt(_cursorIndexOfCommentPosition));
                _item.setPhotoPosition(_cursor.getInt(_cursorIndexOfPhotoPosition));
                final String _tmp_2;
                _tmp_2 = _cursor.isNull(_cursorIndexOfPhotoPath) ? null : _cursor.getString(_cursorIndexOfPhotoPath);
                _item.setPhotoPath(__converters.stringToJson(_tmp_2));
                _item.setNotePosition(_cursor.getInt(_cursorIndexOfNotePosition));
                final String _tmp_3;
                _tmp_3 = _cursor.isNull(_cursorIndexOfNotePath) ? null : _cursor.getString(_cursorIndexOfNotePath);
                _item.setNotePath(__converters.stringToJson(_tmp_3));
                _item.setSourceState(_cursor.getInt(_cursorIndexOfSourceState));
                _item.setFromLanSpeechCode(_cursor.isNull(_cursorIndexOfFromLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfFromLanSpeechCode));
                _item.setToLanSpeechCode(_cursor.isNull(_cursorIndexOfToLanSpeechCode) ? null : _cursor.getString(_cursorIndexOfToLanSpeechCode));
                _item.setLxService(_cursor.isNull(_cursorIndexOfLxService) ? null : _cursor.getString(_cursorIndexOfLxService));
                _item.setCommentContent(_cursor.isNull(_cursorIndexOfCommentContent) ? null : _cursor.getString(_cursorIndexOfCommentContent));
                _item.setSegmentedState(_cursor.getInt(_cursorIndexOfSegmentedState));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reports the type converters this DAO expects the database to provide. The list is empty
    // because the Converters instance here is created by the class itself rather than supplied
    // from outside.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
