/*
 * Keeps the moment topics in the Topic table through Room. save writes a list with
 * insert-or-replace in one transaction, delete removes every row, and getTopicList returns all
 * rows as LiveData. While observed, that LiveData re-queries whenever the table changes. lan and
 * id are nullable and handled with explicit null checks on both write and read, so a Topic without
 * a language or id keeps null rather than turning into an empty string or 0. subModuleId and
 * subName have no such handling.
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

import com.mirevel.baiguotong.modules.moment.model.Topic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the moment topics.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TopicDao_Impl implements TopicDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Topic> __insertionAdapterOfTopic;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public TopicDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopic = new EntityInsertionAdapter<Topic>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order sets the bind indices below: subModuleId is 1, subName 2, lan 3 and id
        // 4.
        return "INSERT OR REPLACE INTO `Topic` (`subModuleId`,`subName`,`lan`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Topic entity) {
        statement.bindLong(1, entity.getSubModuleId());
        // subName has no null check, and bindString rejects null, so every topic needs a name.
        statement.bindString(2, entity.getSubName());
        // A null lan is stored as SQL NULL; passing it to bindString would throw.
        if (entity.getLan() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLan());
        }
        // A null Integer id is stored as NULL; passing it to bindLong would unbox it and throw.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Topic";
        return _query;
      }
    };
  }

  @Override
  public void save(final List<Topic> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All topics go in one transaction, so a failure on any of them rolls back the whole list.
      __insertionAdapterOfTopic.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is returned in the outer finally so the next delete can reuse it, even
    // if this one throws.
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
  public LiveData<List<Topic>> getTopicList() {
    final String _sql = "SELECT * FROM Topic";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to the Topic table trigger a re-query, and true runs each re-query inside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Topic"}, true, new Callable<List<Topic>>() {
      @Override
      @Nullable
      public List<Topic> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSubModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "subModuleId");
            final int _cursorIndexOfSubName = CursorUtil.getColumnIndexOrThrow(_cursor, "subName");
            final int _cursorIndexOfLan = CursorUtil.getColumnIndexOrThrow(_cursor, "lan");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<Topic> _result = new ArrayList<Topic>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Topic _item;
              final int _tmpSubModuleId;
              _tmpSubModuleId = _cursor.getInt(_cursorIndexOfSubModuleId);
              final String _tmpSubName;
              _tmpSubName = _cursor.getString(_cursorIndexOfSubName);
              final String _tmpLan;
              // isNull is checked first because the getters cannot tell NULL apart: getString
              // would return null anyway, but getInt would turn a NULL id into 0.
              if (_cursor.isNull(_cursorIndexOfLan)) {
                _tmpLan = null;
              } else {
                _tmpLan = _cursor.getString(_cursorIndexOfLan);
              }
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              // Arguments follow the constructor's order: subModuleId, subName, lan, id.
              _item = new Topic(_tmpSubModuleId,_tmpSubName,_tmpLan,_tmpId);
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

      // _statement is reused by every re-run, so it goes back to Room's pool only when this
      // callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column is an int, Integer or String.
    return Collections.emptyList();
  }
}
