/*
 * Stores and loads TeleconferenceRecord rows in the TeleconferenceRecord SQLite table through
 * Room, implementing TeleconferenceRecordDao. The constructor builds one insert adapter, a delete
 * adapter and an update adapter keyed by id, and eleven shared statements for the fixed UPDATE and
 * DELETE queries. Each write binds its arguments in placeholder order and runs inside a
 * transaction that commits only if the statement returns without throwing, and the shared
 * statement is then handed back. Each read binds a pooled RoomSQLiteQuery, walks a cursor and
 * rebuilds records column by column by name. Three of the reads return LiveData that reruns the
 * query whenever the table changes, and the rest run on the calling thread.
 */
package com.mirevel.baiguotong.modules.teleconferencing.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Turns off unchecked and deprecation warnings for the whole class, so javac reports none from any
 * member here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeleconferenceRecordDao_Impl implements TeleconferenceRecordDao {
  // The single database behind every adapter, shared statement and query in this class. It also
  // owns the transactions the writes open and the invalidation tracker that feeds the LiveData
  // reads.
  private final RoomDatabase __db;

  // Used by save and saveList. Its SQL is INSERT OR REPLACE, so a row that hits a uniqueness
  // conflict with an existing row replaces that row and does not fail.
  private final EntityInsertionAdapter<TeleconferenceRecord> __insertionAdapterOfTeleconferenceRecord;

  // Used only by deleteList. It removes rows by the id of each passed record and ignores every
  // other field.
  private final EntityDeletionOrUpdateAdapter<TeleconferenceRecord> __deletionAdapterOfTeleconferenceRecord;

  // Used only by updateObject. It rewrites all fifteen columns of the row whose id matches the
  // record's id.
  private final EntityDeletionOrUpdateAdapter<TeleconferenceRecord> __updateAdapterOfTeleconferenceRecord;

  // Deletes the whole table. It takes no arguments, so delete() binds nothing before running it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Deletes one row by id. deleteById binds the id as its only argument.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Sets filePath and startRecordTime together for every row that has a given sessionId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFilePath;

  // Sets filePath for one row selected by id. The overload of updateFilePath that takes a long id
  // uses it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFilePathById;

  // Sets only subheadTitle for the row with a given id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSubheadTitle;

  // Sets subheadTitle and recordType in one statement, so both columns change together or neither
  // does.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSubheadTitleRecordType;

  // Sets recordType for the row chosen by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecordType;

  // Sets recordType for every row sharing a sessionId, not for a single row.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecordTypeBySessionId;

  // Clears the summaryId column on matching rows. Despite the field name, the query it holds is an
  // UPDATE, not a DELETE.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSummaryId;

  // Writes finishRecordTime for every row with a given sessionId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFinishTime;

  // Removes every row with a given sessionId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySessionId;

  // Only creates the adapters and statements. Each one's SQL comes from its createQuery and is
  // compiled when the statement is first acquired, so building this object runs no SQL. The
  // database passed in must outlive this object.
  public TeleconferenceRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Builds the insert adapter. Its bind method fills placeholders 1 to 15 in exactly the column
    // order written in createQuery, so adding or moving a column means changing both together.
    this.__insertionAdapterOfTeleconferenceRecord = new EntityInsertionAdapter<TeleconferenceRecord>(__db) {
      @Override
      protected String createQuery() {
        // The id placeholder goes through nullif(?, 0). An id of 0 is stored as NULL, which lets
        // SQLite assign the key when id is an integer primary key, while any other id is written
        // as given. For example, id 0 stores NULL and id 42 stores 42, which replaces an existing
        // row 42 because of OR REPLACE.
        return "INSERT OR REPLACE INTO `TeleconferenceRecord` (`id`,`sessionId`,`lanFrom`,`lanTo`,`createTime`,`lxService`,`subtype`,`filePath`,`startRecordTime`,`finishRecordTime`,`subheadTitle`,`summaryId`,`groupID`,`recordType`,`selectPosition`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TeleconferenceRecord value) {
        // Binds id as a plain long. The 0 check happens in SQL through nullif, not in Java.
        stmt.bindLong(1, value.getId());
        // Android's bindString does not take null, so each nullable String field is bound through
        // bindNull explicitly. The column then holds SQL NULL and not the text "null".
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionId());
        }
        if (value.getLanFrom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanFrom());
        }
        if (value.getLanTo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLanTo());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateTime());
        }
        if (value.getLxService() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLxService());
        }
        if (value.getSubtype() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubtype());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFilePath());
        }
        // startRecordTime and finishRecordTime are primitive longs, so they are never NULL on the
        // way in. An unset value is stored as 0.
        stmt.bindLong(9, value.getStartRecordTime());
        stmt.bindLong(10, value.getFinishRecordTime());
        if (value.getSubheadTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubheadTitle());
        }
        // summaryId is a boxed Integer. A null becomes SQL NULL, and any other value is widened to
        // long by bindLong. This keeps "no summary" apart from summary 0.
        if (value.getSummaryId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSummaryId());
        }
        // groupID is nullable. Rows inserted with a null groupID are the ones getRecordNullList
        // and searchRecordList select through "groupID is null".
        if (value.getGroupID() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGroupID());
        }
        if (value.getRecordType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRecordType());
        }
        // selectPosition is a primitive int, bound last as placeholder 15 to match the final
        // column in the INSERT list.
        stmt.bindLong(15, value.getSelectPosition());
      }
    };
    // Builds the delete adapter. Its one placeholder is the record's id, so two record objects
    // with the same id delete the same row.
    this.__deletionAdapterOfTeleconferenceRecord = new EntityDeletionOrUpdateAdapter<TeleconferenceRecord>(__db) {
      @Override
      protected String createQuery() {
        // Matches on id alone. If no row has that id, nothing is removed and no error is raised.
        return "DELETE FROM `TeleconferenceRecord` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TeleconferenceRecord value) {
        // Binds the id exactly as held, without nullif. A record whose id is 0 therefore only
        // matches a row stored with id 0.
        stmt.bindLong(1, value.getId());
      }
    };
    // Builds the update adapter, which uses sixteen placeholders: fifteen for the SET list and one
    // for the WHERE clause.
    this.__updateAdapterOfTeleconferenceRecord = new EntityDeletionOrUpdateAdapter<TeleconferenceRecord>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. Inside
        // updateObject's transaction, that exception skips setTransactionSuccessful, so nothing is
        // committed.
        return "UPDATE OR ABORT `TeleconferenceRecord` SET `id` = ?,`sessionId` = ?,`lanFrom` = ?,`lanTo` = ?,`createTime` = ?,`lxService` = ?,`subtype` = ?,`filePath` = ?,`startRecordTime` = ?,`finishRecordTime` = ?,`subheadTitle` = ?,`summaryId` = ?,`groupID` = ?,`recordType` = ?,`selectPosition` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TeleconferenceRecord value) {
        // Binds the same fields in the same order as the insert adapter. Here id is bound raw, so
        // an id of 0 stays 0 and is not turned into NULL.
        stmt.bindLong(1, value.getId());
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionId());
        }
        if (value.getLanFrom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanFrom());
        }
        if (value.getLanTo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLanTo());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateTime());
        }
        if (value.getLxService() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLxService());
        }
        if (value.getSubtype() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubtype());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFilePath());
        }
        stmt.bindLong(9, value.getStartRecordTime());
        stmt.bindLong(10, value.getFinishRecordTime());
        if (value.getSubheadTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubheadTitle());
        }
        if (value.getSummaryId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSummaryId());
        }
        if (value.getGroupID() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGroupID());
        }
        if (value.getRecordType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRecordType());
        }
        stmt.bindLong(15, value.getSelectPosition());
        // Placeholder 16 is the WHERE id, bound from the same getId as placeholder 1. The row's
        // key is rewritten with its own value. A record whose id matches no row updates nothing
        // and raises no error.
        stmt.bindLong(16, value.getId());
      }
    };
    // Each SharedSQLiteStatement below holds one fixed SQL string. It hands out one compiled
    // statement at a time through acquire, and each acquire must be matched by a release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the table entirely.
        final String _query = "DELETE FROM TeleconferenceRecord";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the id that deleteById binds.
        final String _query = "DELETE FROM TeleconferenceRecord WHERE id =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFilePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is filePath, startRecordTime, sessionId. The Java method that uses it
        // takes its parameters in a different order, so the binding must follow this string and
        // not the method signature.
        final String _query = "UPDATE TeleconferenceRecord SET filePath=?, startRecordTime=? where sessionId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFilePathById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new path and placeholder 2 is the id.
        final String _query = "UPDATE TeleconferenceRecord SET filePath=? where id =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSubheadTitle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes subheadTitle only. The other columns of the row stay as they were.
        final String _query = "UPDATE TeleconferenceRecord SET subheadTitle=? where id =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSubheadTitleRecordType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders: title, type, then id.
        final String _query = "UPDATE TeleconferenceRecord SET subheadTitle=?,recordType=? where id =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRecordType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Selects by id, so at most one row changes when id is the key.
        final String _query = "UPDATE TeleconferenceRecord SET recordType=? where id =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRecordTypeBySessionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Selects by sessionId, so any number of rows can change, including none.
        final String _query = "UPDATE TeleconferenceRecord SET recordType=? where sessionId =? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSummaryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets summaryId to NULL on every row whose summaryId equals the argument. The rows
        // themselves remain.
        final String _query = "UPDATE TeleconferenceRecord SET summaryId=null where summaryId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFinishTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the finish time and placeholder 2 is the sessionId, the same order as
        // the method's parameters.
        final String _query = "UPDATE TeleconferenceRecord SET finishRecordTime=? where sessionId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySessionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes all rows carrying the sessionId. Rows of other sessions are untouched.
        final String _query = "DELETE FROM TeleconferenceRecord where sessionId=?";
        return _query;
      }
    };
  }

  // Inserts one record, or replaces the row it conflicts with, inside its own transaction. A
  // record with id 0 gets its key from the database. The key is not written back to the object
  // here.
  @Override
  public void save(final TeleconferenceRecord voice) {
    // Room's guard that throws if this blocking call is made from inside a suspending transaction.
    // The check runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // The transaction is marked successful only after insert returns. If insert throws,
    // endTransaction in finally rolls back, so no partial write is left behind.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeleconferenceRecord.insert(voice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction, so it is all or nothing. If the third of five
  // records fails, the first two are rolled back too. An empty list opens and commits an empty
  // transaction.
  @Override
  public void saveList(final List<TeleconferenceRecord> voiceList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the same INSERT OR REPLACE for each element in list order. If two elements conflict
      // with each other, the later one replaces the earlier.
      __insertionAdapterOfTeleconferenceRecord.insert(voiceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each record's row by id inside a single transaction, so a failure part way through
  // undoes the deletes already made.
  @Override
  public void deleteList(final List<TeleconferenceRecord> voiceList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element. Records whose ids are absent from the
      // table add nothing and are skipped silently.
      __deletionAdapterOfTeleconferenceRecord.handleMultiple(voiceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row with the record's id. The count of changed rows is not
  // returned, so a caller cannot tell a missing row from a successful update.
  @Override
  public void updateObject(final TeleconferenceRecord voice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that number is ignored here.
      __updateAdapterOfTeleconferenceRecord.handle(voice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row in the table in one transaction.
  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the outer try, and the outer finally releases it even if
    // the transaction or the delete throws. Without that, the shared statement would stay checked
    // out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      // The inner try and finally close the transaction, and the outer ones give back the
      // statement. The transaction is ended first so the statement is released only after the
      // commit or rollback.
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

  // Deletes the single row whose id equals voiceId. An unknown id removes nothing and does not
  // throw.
  @Override
  public void deleteById(final long voiceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Arguments are bound right after acquire and before the transaction starts, so a bind failure
    // never leaves a transaction open.
    _stmt.bindLong(_argIndex, voiceId);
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

  // Sets filePath and startRecordTime for every row with this sessionId. A null filePath clears
  // the path. A null sessionId binds NULL, and because "sessionId = NULL" is never true in SQL, no
  // row changes.
  @Override
  public void updateFilePath(final String sessionId, final String filePath,
      final long startRecordTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFilePath.acquire();
    int _argIndex = 1;
    // filePath goes to placeholder 1 even though it is the second Java parameter. The index
    // follows the SQL string.
    if (filePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filePath);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, startRecordTime);
    // sessionId is bound last, as placeholder 3, because it belongs to the WHERE clause.
    _argIndex = 3;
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
      __preparedStmtOfUpdateFilePath.release(_stmt);
    }
  }

  // Updates filePath of one row by id. It is an overload of the session-based updateFilePath and
  // leaves startRecordTime untouched.
  @Override
  public void updateFilePath(final long id, final String filePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFilePathById.acquire();
    int _argIndex = 1;
    if (filePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filePath);
    }
    _argIndex = 2;
    // id fills placeholder 2, the WHERE clause. Passing an id that no row has simply changes
    // nothing.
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
      __preparedStmtOfUpdateFilePathById.release(_stmt);
    }
  }

  // Replaces the subheadTitle of the row with this id. Passing null stores NULL, and that row then
  // no longer matches searchRecordList or searchGroupRecordList, whose LIKE test is not true for
  // NULL.
  @Override
  public void updateSubheadTitle(final long id, final String subheadTitle) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubheadTitle.acquire();
    int _argIndex = 1;
    if (subheadTitle == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subheadTitle);
    }
    _argIndex = 2;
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
      __preparedStmtOfUpdateSubheadTitle.release(_stmt);
    }
  }

  // Writes subheadTitle and recordType in one UPDATE, so a reader never sees one changed without
  // the other.
  @Override
  public void updateSubheadTitleRecordType(final long id, final String subheadTitle,
      final String recordType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubheadTitleRecordType.acquire();
    int _argIndex = 1;
    if (subheadTitle == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subheadTitle);
    }
    _argIndex = 2;
    // recordType is nullable. A null clears the column, just as a null title does for placeholder
    // 1.
    if (recordType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordType);
    }
    _argIndex = 3;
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
      __preparedStmtOfUpdateSubheadTitleRecordType.release(_stmt);
    }
  }

  // Sets recordType on the row with this id. A null recordType stores NULL.
  @Override
  public void updateRecordType(final long id, final String recordType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecordType.acquire();
    int _argIndex = 1;
    if (recordType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordType);
    }
    _argIndex = 2;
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
      __preparedStmtOfUpdateRecordType.release(_stmt);
    }
  }

  // Sets recordType on every row sharing the sessionId. A record with a different session is never
  // touched, even if it has the same id-based group or type.
  @Override
  public void updateRecordTypeBySessionId(final String sessionId, final String recordType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecordTypeBySessionId.acquire();
    int _argIndex = 1;
    if (recordType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordType);
    }
    _argIndex = 2;
    // A null sessionId binds NULL, which matches no row under "=" comparison, so the call then
    // changes nothing.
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
      __preparedStmtOfUpdateRecordTypeBySessionId.release(_stmt);
    }
  }

  // Unlinks a summary by setting summaryId to NULL wherever it equals the argument, and keeps the
  // rows. For example, rows holding summaryId 7 survive deleteSummaryId(7) with summaryId NULL,
  // and getRecordBySummaryId(7) then returns null.
  @Override
  public void deleteSummaryId(final int summaryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSummaryId.acquire();
    int _argIndex = 1;
    // The int is widened and bound with bindLong, matching how the adapters store the Integer
    // field.
    _stmt.bindLong(_argIndex, summaryId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSummaryId.release(_stmt);
    }
  }

  // Stores finishTime on every row with this sessionId. If no row has it yet, nothing is written,
  // so the record must be saved first for the value to be kept.
  @Override
  public void updateFinishTime(final long finishTime, final String sessionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFinishTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, finishTime);
    _argIndex = 2;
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
      __preparedStmtOfUpdateFinishTime.release(_stmt);
    }
  }

  // Deletes all records of the given session in one transaction. A null sessionId deletes nothing,
  // because "= NULL" never matches.
  @Override
  public void deleteBySessionId(final String sessionId) {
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

  // Returns LiveData holding the newest record for the session, which is the one with the largest
  // id because of "order by id desc", or null when there is none. The query runs while the
  // LiveData is observed and again each time the table changes.
  @Override
  public LiveData<TeleconferenceRecord> getRecordBySessionId(final String sessionId) {
    final String _sql = "SELECT * FROM TeleconferenceRecord where sessionId=? order by id desc";
    // Takes a pooled query sized for one argument. The query is bound once here and reused for
    // every rerun, which is why it is released in finalize rather than after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    // Watching the TeleconferenceRecord table means any write through this class, such as save,
    // deleteById or updateFinishTime, invalidates the LiveData and reruns call(). The false flag
    // runs the query without wrapping it in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TeleconferenceRecord"}, false, new Callable<TeleconferenceRecord>() {
      @Override
      public TeleconferenceRecord call() throws Exception {
        // Runs the bound query with no cancellation signal. The false argument asks DBUtil not to
        // copy the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the order of SELECT * does not matter. If a
          // column is missing, getColumnIndexOrThrow throws and no partial record is built.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfLanFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lanFrom");
          final int _cursorIndexOfLanTo = CursorUtil.getColumnIndexOrThrow(_cursor, "lanTo");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
          final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfStartRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startRecordTime");
          final int _cursorIndexOfFinishRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishRecordTime");
          final int _cursorIndexOfSubheadTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subheadTitle");
          final int _cursorIndexOfSummaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryId");
          final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfSelectPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "selectPosition");
          final TeleconferenceRecord _result;
          // Only the first row is read. With the id-descending order, the newest matching record
          // wins and older rows of the same session are ignored.
          if(_cursor.moveToFirst()) {
            _result = new TeleconferenceRecord();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpSessionId;
            // String columns are checked with isNull first, so SQL NULL comes back as Java null
            // and not as an empty string.
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _result.setSessionId(_tmpSessionId);
            final String _tmpLanFrom;
            if (_cursor.isNull(_cursorIndexOfLanFrom)) {
              _tmpLanFrom = null;
            } else {
              _tmpLanFrom = _cursor.getString(_cursorIndexOfLanFrom);
            }
            _result.setLanFrom(_tmpLanFrom);
            final String _tmpLanTo;
            if (_cursor.isNull(_cursorIndexOfLanTo)) {
              _tmpLanTo = null;
            } else {
              _tmpLanTo = _cursor.getString(_cursorIndexOfLanTo);
            }
            _result.setLanTo(_tmpLanTo);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _result.setCreateTime(_tmpCreateTime);
            final String _tmpLxService;
            if (_cursor.isNull(_cursorIndexOfLxService)) {
              _tmpLxService = null;
            } else {
              _tmpLxService = _cursor.getString(_cursorIndexOfLxService);
            }
            _result.setLxService(_tmpLxService);
            final String _tmpSubtype;
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            _result.setSubtype(_tmpSubtype);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _result.setFilePath(_tmpFilePath);
            final long _tmpStartRecordTime;
            // The time columns are read as long without an isNull check. On Android's cursor, a
            // NULL reads as 0.
            _tmpStartRecordTime = _cursor.getLong(_cursorIndexOfStartRecordTime);
            _result.setStartRecordTime(_tmpStartRecordTime);
            final long _tmpFinishRecordTime;
            _tmpFinishRecordTime = _cursor.getLong(_cursorIndexOfFinishRecordTime);
            _result.setFinishRecordTime(_tmpFinishRecordTime);
            final String _tmpSubheadTitle;
            if (_cursor.isNull(_cursorIndexOfSubheadTitle)) {
              _tmpSubheadTitle = null;
            } else {
              _tmpSubheadTitle = _cursor.getString(_cursorIndexOfSubheadTitle);
            }
            _result.setSubheadTitle(_tmpSubheadTitle);
            // summaryId goes into an Integer. The isNull check keeps a cleared summary as null
            // instead of 0, matching what deleteSummaryId stores.
            final Integer _tmpSummaryId;
            if (_cursor.isNull(_cursorIndexOfSummaryId)) {
              _tmpSummaryId = null;
            } else {
              _tmpSummaryId = _cursor.getInt(_cursorIndexOfSummaryId);
            }
            _result.setSummaryId(_tmpSummaryId);
            final String _tmpGroupID;
            if (_cursor.isNull(_cursorIndexOfGroupID)) {
              _tmpGroupID = null;
            } else {
              _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
            }
            _result.setGroupID(_tmpGroupID);
            final String _tmpRecordType;
            if (_cursor.isNull(_cursorIndexOfRecordType)) {
              _tmpRecordType = null;
            } else {
              _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
            }
            _result.setRecordType(_tmpRecordType);
            final int _tmpSelectPosition;
            // selectPosition is read as a plain int, so a NULL would come back as 0.
            _tmpSelectPosition = _cursor.getInt(_cursorIndexOfSelectPosition);
            _result.setSelectPosition(_tmpSelectPosition);
          } else {
            // When no row matches, the LiveData emits null, so observers must handle a null value.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query object must survive for later reruns.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage collected, since the
      // LiveData may rerun it any number of times before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Does the same lookup as getRecordBySessionId, but once and on the calling thread: it returns
  // the newest record for the session, or null when none matches.
  @Override
  public TeleconferenceRecord getMutableSessionId(final String sessionId) {
    final String _sql = "SELECT * FROM TeleconferenceRecord where sessionId=? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    // The guard runs after binding but before the query, so a misuse is reported without opening a
    // cursor.
    __db.assertNotSuspendingTransaction();
    // The query runs immediately and blocks the calling thread until the cursor is filled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfLanFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lanFrom");
      final int _cursorIndexOfLanTo = CursorUtil.getColumnIndexOrThrow(_cursor, "lanTo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
      final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfStartRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startRecordTime");
      final int _cursorIndexOfFinishRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishRecordTime");
      final int _cursorIndexOfSubheadTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subheadTitle");
      final int _cursorIndexOfSummaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryId");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfSelectPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "selectPosition");
      final TeleconferenceRecord _result;
      // Only the first row, the one with the highest id, becomes the result. Any further rows in
      // the cursor are never read.
      if(_cursor.moveToFirst()) {
        _result = new TeleconferenceRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _result.setSessionId(_tmpSessionId);
        final String _tmpLanFrom;
        if (_cursor.isNull(_cursorIndexOfLanFrom)) {
          _tmpLanFrom = null;
        } else {
          _tmpLanFrom = _cursor.getString(_cursorIndexOfLanFrom);
        }
        _result.setLanFrom(_tmpLanFrom);
        final String _tmpLanTo;
        if (_cursor.isNull(_cursorIndexOfLanTo)) {
          _tmpLanTo = null;
        } else {
          _tmpLanTo = _cursor.getString(_cursorIndexOfLanTo);
        }
        _result.setLanTo(_tmpLanTo);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpLxService;
        if (_cursor.isNull(_cursorIndexOfLxService)) {
          _tmpLxService = null;
        } else {
          _tmpLxService = _cursor.getString(_cursorIndexOfLxService);
        }
        _result.setLxService(_tmpLxService);
        final String _tmpSubtype;
        if (_cursor.isNull(_cursorIndexOfSubtype)) {
          _tmpSubtype = null;
        } else {
          _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
        }
        _result.setSubtype(_tmpSubtype);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final long _tmpStartRecordTime;
        _tmpStartRecordTime = _cursor.getLong(_cursorIndexOfStartRecordTime);
        _result.setStartRecordTime(_tmpStartRecordTime);
        final long _tmpFinishRecordTime;
        _tmpFinishRecordTime = _cursor.getLong(_cursorIndexOfFinishRecordTime);
        _result.setFinishRecordTime(_tmpFinishRecordTime);
        final String _tmpSubheadTitle;
        if (_cursor.isNull(_cursorIndexOfSubheadTitle)) {
          _tmpSubheadTitle = null;
        } else {
          _tmpSubheadTitle = _cursor.getString(_cursorIndexOfSubheadTitle);
        }
        _result.setSubheadTitle(_tmpSubheadTitle);
        final Integer _tmpSummaryId;
        if (_cursor.isNull(_cursorIndexOfSummaryId)) {
          _tmpSummaryId = null;
        } else {
          // getInt is used because the field is an Integer. A stored value outside int range would
          // be cut down to int.
          _tmpSummaryId = _cursor.getInt(_cursorIndexOfSummaryId);
        }
        _result.setSummaryId(_tmpSummaryId);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        _result.setGroupID(_tmpGroupID);
        final String _tmpRecordType;
        if (_cursor.isNull(_cursorIndexOfRecordType)) {
          _tmpRecordType = null;
        } else {
          _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
        }
        _result.setRecordType(_tmpRecordType);
        final int _tmpSelectPosition;
        _tmpSelectPosition = _cursor.getInt(_cursorIndexOfSelectPosition);
        _result.setSelectPosition(_tmpSelectPosition);
      } else {
        // An empty cursor yields null and not an empty record.
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released in finally, so a read that throws
      // partway still returns the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns LiveData of all records whose lxService equals the argument, newest first by id. The
  // list is rebuilt on each table change while observed. A null lxService matches no rows, so the
  // LiveData holds an empty list.
  @Override
  public LiveData<List<TeleconferenceRecord>> getTeleconferenceRecordList(final String lxService) {
    final String _sql = "SELECT * FROM TeleconferenceRecord where lxService=? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lxService == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lxService);
    }
    // Any write to the table invalidates this LiveData, even one that does not touch rows of this
    // lxService, and that triggers a full requery.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TeleconferenceRecord"}, false, new Callable<List<TeleconferenceRecord>>() {
      @Override
      public List<TeleconferenceRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfLanFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lanFrom");
          final int _cursorIndexOfLanTo = CursorUtil.getColumnIndexOrThrow(_cursor, "lanTo");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
          final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfStartRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startRecordTime");
          final int _cursorIndexOfFinishRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishRecordTime");
          final int _cursorIndexOfSubheadTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subheadTitle");
          final int _cursorIndexOfSummaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryId");
          final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfSelectPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "selectPosition");
          // The list is presized from the cursor's row count, so filling it needs no resizing.
          final List<TeleconferenceRecord> _result = new ArrayList<TeleconferenceRecord>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once and does
          // nothing for an empty result.
          while(_cursor.moveToNext()) {
            final TeleconferenceRecord _item;
            _item = new TeleconferenceRecord();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _item.setSessionId(_tmpSessionId);
            final String _tmpLanFrom;
            if (_cursor.isNull(_cursorIndexOfLanFrom)) {
              _tmpLanFrom = null;
            } else {
              _tmpLanFrom = _cursor.getString(_cursorIndexOfLanFrom);
            }
            _item.setLanFrom(_tmpLanFrom);
            final String _tmpLanTo;
            if (_cursor.isNull(_cursorIndexOfLanTo)) {
              _tmpLanTo = null;
            } else {
              _tmpLanTo = _cursor.getString(_cursorIndexOfLanTo);
            }
            _item.setLanTo(_tmpLanTo);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpLxService;
            if (_cursor.isNull(_cursorIndexOfLxService)) {
              _tmpLxService = null;
            } else {
              _tmpLxService = _cursor.getString(_cursorIndexOfLxService);
            }
            _item.setLxService(_tmpLxService);
            final String _tmpSubtype;
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            _item.setSubtype(_tmpSubtype);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.setFilePath(_tmpFilePath);
            final long _tmpStartRecordTime;
            _tmpStartRecordTime = _cursor.getLong(_cursorIndexOfStartRecordTime);
            _item.setStartRecordTime(_tmpStartRecordTime);
            final long _tmpFinishRecordTime;
            _tmpFinishRecordTime = _cursor.getLong(_cursorIndexOfFinishRecordTime);
            _item.setFinishRecordTime(_tmpFinishRecordTime);
            final String _tmpSubheadTitle;
            if (_cursor.isNull(_cursorIndexOfSubheadTitle)) {
              _tmpSubheadTitle = null;
            } else {
              _tmpSubheadTitle = _cursor.getString(_cursorIndexOfSubheadTitle);
            }
            _item.setSubheadTitle(_tmpSubheadTitle);
            final Integer _tmpSummaryId;
            if (_cursor.isNull(_cursorIndexOfSummaryId)) {
              _tmpSummaryId = null;
            } else {
              _tmpSummaryId = _cursor.getInt(_cursorIndexOfSummaryId);
            }
            _item.setSummaryId(_tmpSummaryId);
            final String _tmpGroupID;
            if (_cursor.isNull(_cursorIndexOfGroupID)) {
              _tmpGroupID = null;
            } else {
              _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
            }
            _item.setGroupID(_tmpGroupID);
            final String _tmpRecordType;
            if (_cursor.isNull(_cursorIndexOfRecordType)) {
              _tmpRecordType = null;
            } else {
              _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
            }
            _item.setRecordType(_tmpRecordType);
            final int _tmpSelectPosition;
            _tmpSelectPosition = _cursor.getInt(_cursorIndexOfSelectPosition);
            _item.setSelectPosition(_tmpSelectPosition);
            // Each row becomes a new object. Later emissions never reuse earlier instances, so
            // editing a received record does not change the database.
            _result.add(_item);
          }
          // An empty result gives an empty list, never null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is collected. Until then the query stays bound
      // to this lxService.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads the same rows as getTeleconferenceRecordList, but once and synchronously: records of one
  // lxService, newest id first. It returns an empty list when none match.
  @Override
  public List<TeleconferenceRecord> getRecordList(final String lxService) {
    final String _sql = "SELECT * FROM TeleconferenceRecord where lxService=? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lxService == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lxService);
    }
    __db.assertNotSuspendingTransaction();
    // Blocking read on the calling thread. Nothing here moves the work to a background thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfLanFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lanFrom");
      final int _cursorIndexOfLanTo = CursorUtil.getColumnIndexOrThrow(_cursor, "lanTo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
      final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfStartRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startRecordTime");
      final int _cursorIndexOfFinishRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishRecordTime");
      final int _cursorIndexOfSubheadTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subheadTitle");
      final int _cursorIndexOfSummaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryId");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfSelectPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "selectPosition");
      // Capacity comes from getCount, which is the exact number of matching rows.
      final List<TeleconferenceRecord> _result = new ArrayList<TeleconferenceRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TeleconferenceRecord _item;
        _item = new TeleconferenceRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        final String _tmpLanFrom;
        if (_cursor.isNull(_cursorIndexOfLanFrom)) {
          _tmpLanFrom = null;
        } else {
          _tmpLanFrom = _cursor.getString(_cursorIndexOfLanFrom);
        }
        _item.setLanFrom(_tmpLanFrom);
        final String _tmpLanTo;
        if (_cursor.isNull(_cursorIndexOfLanTo)) {
          _tmpLanTo = null;
        } else {
          _tmpLanTo = _cursor.getString(_cursorIndexOfLanTo);
        }
        _item.setLanTo(_tmpLanTo);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpLxService;
        if (_cursor.isNull(_cursorIndexOfLxService)) {
          _tmpLxService = null;
        } else {
          _tmpLxService = _cursor.getString(_cursorIndexOfLxService);
        }
        _item.setLxService(_tmpLxService);
        final String _tmpSubtype;
        if (_cursor.isNull(_cursorIndexOfSubtype)) {
          _tmpSubtype = null;
        } else {
          _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
        }
        _item.setSubtype(_tmpSubtype);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final long _tmpStartRecordTime;
        _tmpStartRecordTime = _cursor.getLong(_cursorIndexOfStartRecordTime);
        _item.setStartRecordTime(_tmpStartRecordTime);
        final long _tmpFinishRecordTime;
        _tmpFinishRecordTime = _cursor.getLong(_cursorIndexOfFinishRecordTime);
        _item.setFinishRecordTime(_tmpFinishRecordTime);
        final String _tmpSubheadTitle;
        if (_cursor.isNull(_cursorIndexOfSubheadTitle)) {
          _tmpSubheadTitle = null;
        } else {
          _tmpSubheadTitle = _cursor.getString(_cursorIndexOfSubheadTitle);
        }
        _item.setSubheadTitle(_tmpSubheadTitle);
        final Integer _tmpSummaryId;
        if (_cursor.isNull(_cursorIndexOfSummaryId)) {
          _tmpSummaryId = null;
        } else {
          _tmpSummaryId = _cursor.getInt(_cursorIndexOfSummaryId);
        }
        _item.setSummaryId(_tmpSummaryId);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        _item.setGroupID(_tmpGroupID);
        final String _tmpRecordType;
        if (_cursor.isNull(_cursorIndexOfRecordType)) {
          _tmpRecordType = null;
        } else {
          _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
        }
        _item.setRecordType(_tmpRecordType);
        final int _tmpSelectPosition;
        _tmpSelectPosition = _cursor.getInt(_cursorIndexOfSelectPosition);
        _item.setSelectPosition(_tmpSelectPosition);
        _result.add(_item);
      }
      // The caller owns the returned list. Later table changes do not update it.
      return _result;
    } finally {
      _cursor.close();
      // Releasing the query returns it to Room's pool. Using the statement after this point is not
      // allowed.
      _statement.release();
    }
  }

  // Returns records of one lxService inside one group, newest id first. Both arguments are
  // compared with "=", so a null groupID matches no row; rows without a group are read with
  // getRecordNullList.
  @Override
  public List<TeleconferenceRecord> getRecordAllList(final String lxService,
      final String groupID) {
    final String _sql = "SELECT * FROM TeleconferenceRecord where lxService=? AND groupID=? order by id desc";
    // Two placeholders: lxService first, then groupID, which is the same order as the method's
    // parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (lxService == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lxService);
    }
    _argIndex = 2;
    // A null groupID is bound as NULL, and "groupID = NULL" is never true in SQL, so the result is
    // then empty.
    if (groupID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfLanFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lanFrom");
      final int _cursorIndexOfLanTo = CursorUtil.getColumnIndexOrThrow(_cursor, "lanTo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
      final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfStartRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startRecordTime");
      final int _cursorIndexOfFinishRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishRecordTime");
      final int _cursorIndexOfSubheadTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subheadTitle");
      final int _cursorIndexOfSummaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryId");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfSelectPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "selectPosition");
      // Rows from other groups or other services never reach this loop, because the filter runs in
      // SQL.
      final List<TeleconferenceRecord> _result = new ArrayList<TeleconferenceRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TeleconferenceRecord _item;
        _item = new TeleconferenceRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        final String _tmpLanFrom;
        if (_cursor.isNull(_cursorIndexOfLanFrom)) {
          _tmpLanFrom = null;
        } else {
          _tmpLanFrom = _cursor.getString(_cursorIndexOfLanFrom);
        }
        _item.setLanFrom(_tmpLanFrom);
        final String _tmpLanTo;
        if (_cursor.isNull(_cursorIndexOfLanTo)) {
          _tmpLanTo = null;
        } else {
          _tmpLanTo = _cursor.getString(_cursorIndexOfLanTo);
        }
        _item.setLanTo(_tmpLanTo);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpLxService;
        if (_cursor.isNull(_cursorIndexOfLxService)) {
          _tmpLxService = null;
        } else {
          _tmpLxService = _cursor.getString(_cursorIndexOfLxService);
        }
        _item.setLxService(_tmpLxService);
        final String _tmpSubtype;
        if (_cursor.isNull(_cursorIndexOfSubtype)) {
          _tmpSubtype = null;
        } else {
          _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
        }
        _item.setSubtype(_tmpSubtype);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final long _tmpStartRecordTime;
        _tmpStartRecordTime = _cursor.getLong(_cursorIndexOfStartRecordTime);
        _item.setStartRecordTime(_tmpStartRecordTime);
        final long _tmpFinishRecordTime;
        _tmpFinishRecordTime = _cursor.getLong(_cursorIndexOfFinishRecordTime);
        _item.setFinishRecordTime(_tmpFinishRecordTime);
        final String _tmpSubheadTitle;
        if (_cursor.isNull(_cursorIndexOfSubheadTitle)) {
          _tmpSubheadTitle = null;
        } else {
          _tmpSubheadTitle = _cursor.getString(_cursorIndexOfSubheadTitle);
        }
        _item.setSubheadTitle(_tmpSubheadTitle);
        final Integer _tmpSummaryId;
        if (_cursor.isNull(_cursorIndexOfSummaryId)) {
          _tmpSummaryId = null;
        } else {
          _tmpSummaryId = _cursor.getInt(_cursorIndexOfSummaryId);
        }
        _item.setSummaryId(_tmpSummaryId);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        _item.setGroupID(_tmpGroupID);
        final String _tmpRecordType;
        if (_cursor.isNull(_cursorIndexOfRecordType)) {
          _tmpRecordType = null;
        } else {
          _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
        }
        _item.setRecordType(_tmpRecordType);
        final int _tmpSelectPosition;
        _tmpSelectPosition = _cursor.getInt(_cursorIndexOfSelectPosition);
        _item.setSelectPosition(_tmpSelectPosition);
        _result.add(_item);
      }
      // Returns an empty list rather than null when the group has no records.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the records of one lxService that have no group, meaning groupID IS NULL, newest id
  // first. This is the counterpart of getRecordAllList for ungrouped rows.
  @Override
  public List<TeleconferenceRecord> getRecordNullList(final String lxService) {
    // Uses "is null" rather than "= ?" because only IS NULL is true for NULL. That is why this
    // query needs no groupID argument.
    final String _sql = "SELECT * FROM TeleconferenceRecord where lxService=? AND groupID is null order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lxService == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lxService);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfLanFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lanFrom");
      final int _cursorIndexOfLanTo = CursorUtil.getColumnIndexOrThrow(_cursor, "lanTo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
      final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfStartRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startRecordTime");
      final int _cursorIndexOfFinishRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishRecordTime");
      final int _cursorIndexOfSubheadTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subheadTitle");
      final int _cursorIndexOfSummaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryId");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfSelectPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "selectPosition");
      // The list holds exactly the ungrouped rows of the service, in id-descending order.
      final List<TeleconferenceRecord> _result = new ArrayList<TeleconferenceRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TeleconferenceRecord _item;
        _item = new TeleconferenceRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        final String _tmpLanFrom;
        if (_cursor.isNull(_cursorIndexOfLanFrom)) {
          _tmpLanFrom = null;
        } else {
          _tmpLanFrom = _cursor.getString(_cursorIndexOfLanFrom);
        }
        _item.setLanFrom(_tmpLanFrom);
        final String _tmpLanTo;
        if (_cursor.isNull(_cursorIndexOfLanTo)) {
          _tmpLanTo = null;
        } else {
          _tmpLanTo = _cursor.getString(_cursorIndexOfLanTo);
        }
        _item.setLanTo(_tmpLanTo);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpLxService;
        if (_cursor.isNull(_cursorIndexOfLxService)) {
          _tmpLxService = null;
        } else {
          _tmpLxService = _cursor.getString(_cursorIndexOfLxService);
        }
        _item.setLxService(_tmpLxService);
        final String _tmpSubtype;
        if (_cursor.isNull(_cursorIndexOfSubtype)) {
          _tmpSubtype = null;
        } else {
          _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
        }
        _item.setSubtype(_tmpSubtype);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final long _tmpStartRecordTime;
        _tmpStartRecordTime = _cursor.getLong(_cursorIndexOfStartRecordTime);
        _item.setStartRecordTime(_tmpStartRecordTime);
        final long _tmpFinishRecordTime;
        _tmpFinishRecordTime = _cursor.getLong(_cursorIndexOfFinishRecordTime);
        _item.setFinishRecordTime(_tmpFinishRecordTime);
        final String _tmpSubheadTitle;
        if (_cursor.isNull(_cursorIndexOfSubheadTitle)) {
          _tmpSubheadTitle = null;
        } else {
          _tmpSubheadTitle = _cursor.getString(_cursorIndexOfSubheadTitle);
        }
        _item.setSubheadTitle(_tmpSubheadTitle);
        final Integer _tmpSummaryId;
        if (_cursor.isNull(_cursorIndexOfSummaryId)) {
          _tmpSummaryId = null;
        } else {
          _tmpSummaryId = _cursor.getInt(_cursorIndexOfSummaryId);
        }
        _item.setSummaryId(_tmpSummaryId);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        _item.setGroupID(_tmpGroupID);
        final String _tmpRecordType;
        if (_cursor.isNull(_cursorIndexOfRecordType)) {
          _tmpRecordType = null;
        } else {
          _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
        }
        _item.setRecordType(_tmpRecordType);
        final int _tmpSelectPosition;
        _tmpSelectPosition = _cursor.getInt(_cursorIndexOfSelectPosition);
        _item.setSelectPosition(_tmpSelectPosition);
        _result.add(_item);
      }
      // An empty list means the service has no ungrouped records.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every record whose filePath is NULL, across all lxService values and groups, newest id
  // first. A path cleared by updateFilePath with null puts a row back into this list.
  @Override
  public List<TeleconferenceRecord> getFilePathList() {
    final String _sql = "SELECT * FROM TeleconferenceRecord where filePath is Null order by id desc";
    // The query has no placeholders, so it is acquired with zero arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfLanFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lanFrom");
      final int _cursorIndexOfLanTo = CursorUtil.getColumnIndexOrThrow(_cursor, "lanTo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
      final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfStartRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startRecordTime");
      final int _cursorIndexOfFinishRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishRecordTime");
      final int _cursorIndexOfSubheadTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subheadTitle");
      final int _cursorIndexOfSummaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryId");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfSelectPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "selectPosition");
      // The size matches the count of rows without a path at the moment of the query.
      final List<TeleconferenceRecord> _result = new ArrayList<TeleconferenceRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TeleconferenceRecord _item;
        _item = new TeleconferenceRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        final String _tmpLanFrom;
        if (_cursor.isNull(_cursorIndexOfLanFrom)) {
          _tmpLanFrom = null;
        } else {
          _tmpLanFrom = _cursor.getString(_cursorIndexOfLanFrom);
        }
        _item.setLanFrom(_tmpLanFrom);
        final String _tmpLanTo;
        if (_cursor.isNull(_cursorIndexOfLanTo)) {
          _tmpLanTo = null;
        } else {
          _tmpLanTo = _cursor.getString(_cursorIndexOfLanTo);
        }
        _item.setLanTo(_tmpLanTo);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpLxService;
        if (_cursor.isNull(_cursorIndexOfLxService)) {
          _tmpLxService = null;
        } else {
          _tmpLxService = _cursor.getString(_cursorIndexOfLxService);
        }
        _item.setLxService(_tmpLxService);
        final String _tmpSubtype;
        if (_cursor.isNull(_cursorIndexOfSubtype)) {
          _tmpSubtype = null;
        } else {
          _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
        }
        _item.setSubtype(_tmpSubtype);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        // Every record returned here has filePath null, since that is the query's filter. The read
        // is kept for uniformity with the other queries.
        _item.setFilePath(_tmpFilePath);
        final long _tmpStartRecordTime;
        _tmpStartRecordTime = _cursor.getLong(_cursorIndexOfStartRecordTime);
        _item.setStartRecordTime(_tmpStartRecordTime);
        final long _tmpFinishRecordTime;
        _tmpFinishRecordTime = _cursor.getLong(_cursorIndexOfFinishRecordTime);
        _item.setFinishRecordTime(_tmpFinishRecordTime);
        final String _tmpSubheadTitle;
        if (_cursor.isNull(_cursorIndexOfSubheadTitle)) {
          _tmpSubheadTitle = null;
        } else {
          _tmpSubheadTitle = _cursor.getString(_cursorIndexOfSubheadTitle);
        }
        _item.setSubheadTitle(_tmpSubheadTitle);
        final Integer _tmpSummaryId;
        if (_cursor.isNull(_cursorIndexOfSummaryId)) {
          _tmpSummaryId = null;
        } else {
          _tmpSummaryId = _cursor.getInt(_cursorIndexOfSummaryId);
        }
        _item.setSummaryId(_tmpSummaryId);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        _item.setGroupID(_tmpGroupID);
        final String _tmpRecordType;
        if (_cursor.isNull(_cursorIndexOfRecordType)) {
          _tmpRecordType = null;
        } else {
          _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
        }
        _item.setRecordType(_tmpRecordType);
        final int _tmpSelectPosition;
        _tmpSelectPosition = _cursor.getInt(_cursorIndexOfSelectPosition);
        _item.setSelectPosition(_tmpSelectPosition);
        _result.add(_item);
      }
      // Callers get their own list. Setting paths later does not remove items from it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Searches ungrouped records of one lxService whose subheadTitle contains key, newest id first.
  // For example, key "ab" builds the pattern '%ab%', which matches "Weekly AB call" because
  // SQLite's LIKE ignores ASCII case by default.
  @Override
  public List<TeleconferenceRecord> searchRecordList(final String lxService, final String key) {
    // The key is joined to '%' on both sides in SQL, so any position in the title matches. A % or
    // _ inside the key also acts as a wildcard. A NULL title or a NULL key makes the LIKE test not
    // true, so such rows or calls return nothing.
    final String _sql = "SELECT * FROM TeleconferenceRecord where lxService=? AND groupID is null AND subheadTitle LIKE '%'|| ? || '%' order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (lxService == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lxService);
    }
    // The key fills placeholder 2, the LIKE pattern, after lxService in placeholder 1.
    _argIndex = 2;
    // A null key is bound as NULL, and '%' || NULL || '%' is NULL, so the search returns an empty
    // list and not all rows.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfLanFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lanFrom");
      final int _cursorIndexOfLanTo = CursorUtil.getColumnIndexOrThrow(_cursor, "lanTo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
      final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfStartRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startRecordTime");
      final int _cursorIndexOfFinishRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishRecordTime");
      final int _cursorIndexOfSubheadTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subheadTitle");
      final int _cursorIndexOfSummaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryId");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfSelectPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "selectPosition");
      // Each matching row is copied into a fresh list element, in the id-descending order given by
      // the SQL.
      final List<TeleconferenceRecord> _result = new ArrayList<TeleconferenceRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TeleconferenceRecord _item;
        _item = new TeleconferenceRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        final String _tmpLanFrom;
        if (_cursor.isNull(_cursorIndexOfLanFrom)) {
          _tmpLanFrom = null;
        } else {
          _tmpLanFrom = _cursor.getString(_cursorIndexOfLanFrom);
        }
        _item.setLanFrom(_tmpLanFrom);
        final String _tmpLanTo;
        if (_cursor.isNull(_cursorIndexOfLanTo)) {
          _tmpLanTo = null;
        } else {
          _tmpLanTo = _cursor.getString(_cursorIndexOfLanTo);
        }
        _item.setLanTo(_tmpLanTo);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpLxService;
        if (_cursor.isNull(_cursorIndexOfLxService)) {
          _tmpLxService = null;
        } else {
          _tmpLxService = _cursor.getString(_cursorIndexOfLxService);
        }
        _item.setLxService(_tmpLxService);
        final String _tmpSubtype;
        if (_cursor.isNull(_cursorIndexOfSubtype)) {
          _tmpSubtype = null;
        } else {
          _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
        }
        _item.setSubtype(_tmpSubtype);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final long _tmpStartRecordTime;
        _tmpStartRecordTime = _cursor.getLong(_cursorIndexOfStartRecordTime);
        _item.setStartRecordTime(_tmpStartRecordTime);
        final long _tmpFinishRecordTime;
        _tmpFinishRecordTime = _cursor.getLong(_cursorIndexOfFinishRecordTime);
        _item.setFinishRecordTime(_tmpFinishRecordTime);
        final String _tmpSubheadTitle;
        if (_cursor.isNull(_cursorIndexOfSubheadTitle)) {
          _tmpSubheadTitle = null;
        } else {
          _tmpSubheadTitle = _cursor.getString(_cursorIndexOfSubheadTitle);
        }
        _item.setSubheadTitle(_tmpSubheadTitle);
        final Integer _tmpSummaryId;
        if (_cursor.isNull(_cursorIndexOfSummaryId)) {
          _tmpSummaryId = null;
        } else {
          _tmpSummaryId = _cursor.getInt(_cursorIndexOfSummaryId);
        }
        _item.setSummaryId(_tmpSummaryId);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        _item.setGroupID(_tmpGroupID);
        final String _tmpRecordType;
        if (_cursor.isNull(_cursorIndexOfRecordType)) {
          _tmpRecordType = null;
        } else {
          _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
        }
        _item.setRecordType(_tmpRecordType);
        final int _tmpSelectPosition;
        _tmpSelectPosition = _cursor.getInt(_cursorIndexOfSelectPosition);
        _item.setSelectPosition(_tmpSelectPosition);
        _result.add(_item);
      }
      // An empty list means no ungrouped title of this service contains the key.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Searches titles as searchRecordList does, but inside one group instead of among ungrouped
  // rows. The rows must match both lxService and groupID, and a null groupID matches nothing.
  @Override
  public List<TeleconferenceRecord> searchGroupRecordList(final String lxService, final String key,
      final String groupID) {
    // Placeholder order is lxService, groupID, then the LIKE key. This differs from the method's
    // parameter order, where key comes second.
    final String _sql = "SELECT * FROM TeleconferenceRecord where lxService=? AND groupID=? AND subheadTitle LIKE '%'|| ? || '%' order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (lxService == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lxService);
    }
    // groupID fills placeholder 2 even though it is the third Java parameter.
    _argIndex = 2;
    if (groupID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupID);
    }
    // The key is bound last, into the LIKE pattern, so '%'||key||'%' matches any title containing
    // it.
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfLanFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lanFrom");
      final int _cursorIndexOfLanTo = CursorUtil.getColumnIndexOrThrow(_cursor, "lanTo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
      final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfStartRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startRecordTime");
      final int _cursorIndexOfFinishRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishRecordTime");
      final int _cursorIndexOfSubheadTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subheadTitle");
      final int _cursorIndexOfSummaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryId");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfSelectPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "selectPosition");
      // Rows failing any of the three filters are excluded in SQL before this loop.
      final List<TeleconferenceRecord> _result = new ArrayList<TeleconferenceRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TeleconferenceRecord _item;
        _item = new TeleconferenceRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        final String _tmpLanFrom;
        if (_cursor.isNull(_cursorIndexOfLanFrom)) {
          _tmpLanFrom = null;
        } else {
          _tmpLanFrom = _cursor.getString(_cursorIndexOfLanFrom);
        }
        _item.setLanFrom(_tmpLanFrom);
        final String _tmpLanTo;
        if (_cursor.isNull(_cursorIndexOfLanTo)) {
          _tmpLanTo = null;
        } else {
          _tmpLanTo = _cursor.getString(_cursorIndexOfLanTo);
        }
        _item.setLanTo(_tmpLanTo);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpLxService;
        if (_cursor.isNull(_cursorIndexOfLxService)) {
          _tmpLxService = null;
        } else {
          _tmpLxService = _cursor.getString(_cursorIndexOfLxService);
        }
        _item.setLxService(_tmpLxService);
        final String _tmpSubtype;
        if (_cursor.isNull(_cursorIndexOfSubtype)) {
          _tmpSubtype = null;
        } else {
          _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
        }
        _item.setSubtype(_tmpSubtype);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final long _tmpStartRecordTime;
        _tmpStartRecordTime = _cursor.getLong(_cursorIndexOfStartRecordTime);
        _item.setStartRecordTime(_tmpStartRecordTime);
        final long _tmpFinishRecordTime;
        _tmpFinishRecordTime = _cursor.getLong(_cursorIndexOfFinishRecordTime);
        _item.setFinishRecordTime(_tmpFinishRecordTime);
        final String _tmpSubheadTitle;
        if (_cursor.isNull(_cursorIndexOfSubheadTitle)) {
          _tmpSubheadTitle = null;
        } else {
          _tmpSubheadTitle = _cursor.getString(_cursorIndexOfSubheadTitle);
        }
        _item.setSubheadTitle(_tmpSubheadTitle);
        final Integer _tmpSummaryId;
        if (_cursor.isNull(_cursorIndexOfSummaryId)) {
          _tmpSummaryId = null;
        } else {
          _tmpSummaryId = _cursor.getInt(_cursorIndexOfSummaryId);
        }
        _item.setSummaryId(_tmpSummaryId);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        _item.setGroupID(_tmpGroupID);
        final String _tmpRecordType;
        if (_cursor.isNull(_cursorIndexOfRecordType)) {
          _tmpRecordType = null;
        } else {
          _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
        }
        _item.setRecordType(_tmpRecordType);
        final int _tmpSelectPosition;
        _tmpSelectPosition = _cursor.getInt(_cursorIndexOfSelectPosition);
        _item.setSelectPosition(_tmpSelectPosition);
        _result.add(_item);
      }
      // Returns an empty list when no title in that group contains the key.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the newest record linked to this summaryId, or null when none is. After
  // deleteSummaryId for the same value, this returns null.
  @Override
  public TeleconferenceRecord getRecordBySummaryId(final int summaryId) {
    final String _sql = "SELECT * FROM TeleconferenceRecord where summaryId=? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is bound as a long, the same way the adapters store summaryId, so stored values
    // compare equal.
    _statement.bindLong(_argIndex, summaryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfLanFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lanFrom");
      final int _cursorIndexOfLanTo = CursorUtil.getColumnIndexOrThrow(_cursor, "lanTo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
      final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfStartRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startRecordTime");
      final int _cursorIndexOfFinishRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishRecordTime");
      final int _cursorIndexOfSubheadTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subheadTitle");
      final int _cursorIndexOfSummaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryId");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfSelectPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "selectPosition");
      final TeleconferenceRecord _result;
      // If several rows share the summaryId, only the one with the highest id is returned.
      if(_cursor.moveToFirst()) {
        _result = new TeleconferenceRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _result.setSessionId(_tmpSessionId);
        final String _tmpLanFrom;
        if (_cursor.isNull(_cursorIndexOfLanFrom)) {
          _tmpLanFrom = null;
        } else {
          _tmpLanFrom = _cursor.getString(_cursorIndexOfLanFrom);
        }
        _result.setLanFrom(_tmpLanFrom);
        final String _tmpLanTo;
        if (_cursor.isNull(_cursorIndexOfLanTo)) {
          _tmpLanTo = null;
        } else {
          _tmpLanTo = _cursor.getString(_cursorIndexOfLanTo);
        }
        _result.setLanTo(_tmpLanTo);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpLxService;
        if (_cursor.isNull(_cursorIndexOfLxService)) {
          _tmpLxService = null;
        } else {
          _tmpLxService = _cursor.getString(_cursorIndexOfLxService);
        }
        _result.setLxService(_tmpLxService);
        final String _tmpSubtype;
        if (_cursor.isNull(_cursorIndexOfSubtype)) {
          _tmpSubtype = null;
        } else {
          _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
        }
        _result.setSubtype(_tmpSubtype);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final long _tmpStartRecordTime;
        _tmpStartRecordTime = _cursor.getLong(_cursorIndexOfStartRecordTime);
        _result.setStartRecordTime(_tmpStartRecordTime);
        final long _tmpFinishRecordTime;
        _tmpFinishRecordTime = _cursor.getLong(_cursorIndexOfFinishRecordTime);
        _result.setFinishRecordTime(_tmpFinishRecordTime);
        final String _tmpSubheadTitle;
        if (_cursor.isNull(_cursorIndexOfSubheadTitle)) {
          _tmpSubheadTitle = null;
        } else {
          _tmpSubheadTitle = _cursor.getString(_cursorIndexOfSubheadTitle);
        }
        _result.setSubheadTitle(_tmpSubheadTitle);
        final Integer _tmpSummaryId;
        if (_cursor.isNull(_cursorIndexOfSummaryId)) {
          _tmpSummaryId = null;
        } else {
          _tmpSummaryId = _cursor.getInt(_cursorIndexOfSummaryId);
        }
        _result.setSummaryId(_tmpSummaryId);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        _result.setGroupID(_tmpGroupID);
        final String _tmpRecordType;
        if (_cursor.isNull(_cursorIndexOfRecordType)) {
          _tmpRecordType = null;
        } else {
          _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
        }
        _result.setRecordType(_tmpRecordType);
        final int _tmpSelectPosition;
        _tmpSelectPosition = _cursor.getInt(_cursorIndexOfSelectPosition);
        _result.setSelectPosition(_tmpSelectPosition);
      } else {
        _result = null;
      }
      // The result is null both when no row matches and when the table is empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the record with the highest id for the given subtype and lxService, or null. For
  // example, with ids 3 and 9 matching, the record with id 9 comes back.
  @Override
  public TeleconferenceRecord getLastTeleconferenceRecord(final String subtype,
      final String lxService) {
    // "limit 1" together with the id-descending order makes SQLite return at most the single
    // newest row.
    final String _sql = "SELECT * FROM TeleconferenceRecord where subtype=? and lxService=? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is subtype and placeholder 2 is lxService, matching the parameter order. A
    // null in either binds NULL and yields no row.
    if (subtype == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subtype);
    }
    _argIndex = 2;
    if (lxService == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lxService);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfLanFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lanFrom");
      final int _cursorIndexOfLanTo = CursorUtil.getColumnIndexOrThrow(_cursor, "lanTo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
      final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfStartRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startRecordTime");
      final int _cursorIndexOfFinishRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishRecordTime");
      final int _cursorIndexOfSubheadTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subheadTitle");
      final int _cursorIndexOfSummaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryId");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfSelectPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "selectPosition");
      final TeleconferenceRecord _result;
      // moveToFirst is false when the cursor is empty, and that leads to the null result below.
      if(_cursor.moveToFirst()) {
        _result = new TeleconferenceRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _result.setSessionId(_tmpSessionId);
        final String _tmpLanFrom;
        if (_cursor.isNull(_cursorIndexOfLanFrom)) {
          _tmpLanFrom = null;
        } else {
          _tmpLanFrom = _cursor.getString(_cursorIndexOfLanFrom);
        }
        _result.setLanFrom(_tmpLanFrom);
        final String _tmpLanTo;
        if (_cursor.isNull(_cursorIndexOfLanTo)) {
          _tmpLanTo = null;
        } else {
          _tmpLanTo = _cursor.getString(_cursorIndexOfLanTo);
        }
        _result.setLanTo(_tmpLanTo);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpLxService;
        if (_cursor.isNull(_cursorIndexOfLxService)) {
          _tmpLxService = null;
        } else {
          _tmpLxService = _cursor.getString(_cursorIndexOfLxService);
        }
        _result.setLxService(_tmpLxService);
        final String _tmpSubtype;
        if (_cursor.isNull(_cursorIndexOfSubtype)) {
          _tmpSubtype = null;
        } else {
          _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
        }
        _result.setSubtype(_tmpSubtype);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final long _tmpStartRecordTime;
        _tmpStartRecordTime = _cursor.getLong(_cursorIndexOfStartRecordTime);
        _result.setStartRecordTime(_tmpStartRecordTime);
        final long _tmpFinishRecordTime;
        _tmpFinishRecordTime = _cursor.getLong(_cursorIndexOfFinishRecordTime);
        _result.setFinishRecordTime(_tmpFinishRecordTime);
        final String _tmpSubheadTitle;
        if (_cursor.isNull(_cursorIndexOfSubheadTitle)) {
          _tmpSubheadTitle = null;
        } else {
          _tmpSubheadTitle = _cursor.getString(_cursorIndexOfSubheadTitle);
        }
        _result.setSubheadTitle(_tmpSubheadTitle);
        final Integer _tmpSummaryId;
        if (_cursor.isNull(_cursorIndexOfSummaryId)) {
          _tmpSummaryId = null;
        } else {
          _tmpSummaryId = _cursor.getInt(_cursorIndexOfSummaryId);
        }
        _result.setSummaryId(_tmpSummaryId);
        final String _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        }
        _result.setGroupID(_tmpGroupID);
        final String _tmpRecordType;
        if (_cursor.isNull(_cursorIndexOfRecordType)) {
          _tmpRecordType = null;
        } else {
          _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
        }
        _result.setRecordType(_tmpRecordType);
        final int _tmpSelectPosition;
        _tmpSelectPosition = _cursor.getInt(_cursorIndexOfSelectPosition);
        _result.setSelectPosition(_tmpSelectPosition);
      } else {
        // No row for this subtype and lxService pair gives null, so callers must check it before
        // use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns LiveData of all records of one subtype, across every lxService, newest id first. It is
  // requeried on each table change while observed, and a null subtype yields an empty list.
  @Override
  public LiveData<List<TeleconferenceRecord>> getRecordListByType(final String subtype) {
    final String _sql = "SELECT * FROM TeleconferenceRecord where subtype=? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subtype == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subtype);
    }
    // The watched table is the same as in the other LiveData reads, so a single save refreshes all
    // three kinds of observer.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TeleconferenceRecord"}, false, new Callable<List<TeleconferenceRecord>>() {
      @Override
      public List<TeleconferenceRecord> call() throws Exception {
        // Each rerun opens a fresh cursor against the bound subtype, so the list reflects the
        // table at the moment the query runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfLanFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lanFrom");
          final int _cursorIndexOfLanTo = CursorUtil.getColumnIndexOrThrow(_cursor, "lanTo");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfLxService = CursorUtil.getColumnIndexOrThrow(_cursor, "lxService");
          final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfStartRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startRecordTime");
          final int _cursorIndexOfFinishRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishRecordTime");
          final int _cursorIndexOfSubheadTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subheadTitle");
          final int _cursorIndexOfSummaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryId");
          final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfSelectPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "selectPosition");
          // Presized to the row count of this run. Each emission is a new list.
          final List<TeleconferenceRecord> _result = new ArrayList<TeleconferenceRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TeleconferenceRecord _item;
            _item = new TeleconferenceRecord();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _item.setSessionId(_tmpSessionId);
            final String _tmpLanFrom;
            if (_cursor.isNull(_cursorIndexOfLanFrom)) {
              _tmpLanFrom = null;
            } else {
              _tmpLanFrom = _cursor.getString(_cursorIndexOfLanFrom);
            }
            _item.setLanFrom(_tmpLanFrom);
            final String _tmpLanTo;
            if (_cursor.isNull(_cursorIndexOfLanTo)) {
              _tmpLanTo = null;
            } else {
              _tmpLanTo = _cursor.getString(_cursorIndexOfLanTo);
            }
            _item.setLanTo(_tmpLanTo);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpLxService;
            if (_cursor.isNull(_cursorIndexOfLxService)) {
              _tmpLxService = null;
            } else {
              _tmpLxService = _cursor.getString(_cursorIndexOfLxService);
            }
            _item.setLxService(_tmpLxService);
            final String _tmpSubtype;
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            _item.setSubtype(_tmpSubtype);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.setFilePath(_tmpFilePath);
            final long _tmpStartRecordTime;
            _tmpStartRecordTime = _cursor.getLong(_cursorIndexOfStartRecordTime);
            _item.setStartRecordTime(_tmpStartRecordTime);
            final long _tmpFinishRecordTime;
            _tmpFinishRecordTime = _cursor.getLong(_cursorIndexOfFinishRecordTime);
            _item.setFinishRecordTime(_tmpFinishRecordTime);
            final String _tmpSubheadTitle;
            if (_cursor.isNull(_cursorIndexOfSubheadTitle)) {
              _tmpSubheadTitle = null;
            } else {
              _tmpSubheadTitle = _cursor.getString(_cursorIndexOfSubheadTitle);
            }
            _item.setSubheadTitle(_tmpSubheadTitle);
            final Integer _tmpSummaryId;
            if (_cursor.isNull(_cursorIndexOfSummaryId)) {
              _tmpSummaryId = null;
            } else {
              _tmpSummaryId = _cursor.getInt(_cursorIndexOfSummaryId);
            }
            _item.setSummaryId(_tmpSummaryId);
            final String _tmpGroupID;
            if (_cursor.isNull(_cursorIndexOfGroupID)) {
              _tmpGroupID = null;
            } else {
              _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
            }
            _item.setGroupID(_tmpGroupID);
            final String _tmpRecordType;
            if (_cursor.isNull(_cursorIndexOfRecordType)) {
              _tmpRecordType = null;
            } else {
              _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
            }
            _item.setRecordType(_tmpRecordType);
            final int _tmpSelectPosition;
            _tmpSelectPosition = _cursor.getInt(_cursorIndexOfSelectPosition);
            _item.setSelectPosition(_tmpSelectPosition);
            _result.add(_item);
          }
          // Emits an empty list, not null, when the subtype has no records.
          return _result;
        } finally {
          // The cursor is closed after every run, whether the run succeeds or throws. The query is
          // kept for the next invalidation.
          _cursor.close();
        }
      }

      // Gives the pooled query back when the callable is finalized, because it must stay bound for
      // every rerun until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists the type converter classes this class needs, and the list is empty. Every column here
  // maps directly to a long, int, Integer or String without conversion.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
