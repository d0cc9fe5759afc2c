/*
 * Stores the report reasons in the ReportReason table through Room. save writes a whole list with
 * insert-or-replace in one transaction, delete clears the table, and getReasonList exposes all
 * rows as LiveData. While the LiveData has observers, it re-runs its query whenever Room reports a
 * change to the table. Because delete and save are separate transactions, an observer can get an
 * empty list between a delete and the save that follows it.
 */
package com.mirevel.baiguotong.modules.moment.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirevel.baiguotong.modules.moment.model.ReportReason;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the report reasons offered when reporting a post.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportReasonDao_Impl implements ReportReasonDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReportReason> __insertionAdapterOfReportReason;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ReportReasonDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportReason = new EntityInsertionAdapter<ReportReason>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Both values are bound as given, so a row that clashes with an existing key replaces it
        // instead of making the insert fail.
        return "INSERT OR REPLACE INTO `ReportReason` (`reasonId`,`content`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReportReason entity) {
        statement.bindLong(1, entity.getReasonId());
        // content is bound without a null check, and bindString rejects null, so every reason must
        // carry text.
        statement.bindString(2, entity.getContent());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ReportReason";
        return _query;
      }
    };
  }

  @Override
  public void save(final List<ReportReason> followBeans) {
    // The whole list goes in one transaction: if any row fails, none of the list is kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReportReason.insert(followBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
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
  public LiveData<List<ReportReason>> getReasonList() {
    final String _sql = "SELECT * FROM ReportReason";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the invalidation tracker which writes trigger a re-query, and
    // true runs each re-query inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ReportReason"}, true, new Callable<List<ReportReason>>() {
      @Override
      @Nullable
      public List<ReportReason> call() throws Exception {
        // The read is wrapped in a transaction so the query sees one consistent state of the
        // table.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final List<ReportReason> _result = new ArrayList<ReportReason>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ReportReason _item;
              final int _tmpReasonId;
              _tmpReasonId = _cursor.getInt(_cursorIndexOfReasonId);
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              // Built through the constructor, with reasonId first and content second.
              _item = new ReportReason(_tmpReasonId,_tmpContent);
              _result.add(_item);
            }
            // Nothing is written here; marking success only ends the read transaction without a
            // rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Every re-run reuses _statement, so it goes back to Room's pool only when this callable is
      // garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since both columns are a plain int or String.
    return Collections.emptyList();
  }
}
