/*
 * Stores and reads Module rows through Room. save and saveModules write a whole list in one
 * transaction using INSERT OR REPLACE, and delete clears the table. getModuleList returns a
 * LiveData that reruns its query whenever the module table changes. Each Module's sub-module list
 * goes through Converters: it becomes one text column on the way in and a list again on the way
 * out. Each write first checks that it is not running inside a suspending transaction.
 */
package com.mirevel.baiguotong.modules.moment.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirevel.baiguotong.modules.moment.model.Module;
import com.mirevel.baiguotong.modules.moment.model.ModuleSub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ModuleDao_Impl implements ModuleDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; the bind order must match the
   * column order in createQuery.
   */
  private final EntityInsertionAdapter<Module> __insertionAdapterOfModule;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Used both when binding inserts and when mapping query rows, so both directions go through the
   * same conversion.
   */
  private final Converters __converters = new Converters();

  public ModuleDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModule = new EntityInsertionAdapter<Module>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Module entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getModuleId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getLan() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLan());
        }
        // The list is stored as one string, and a null from the converter is bound as SQL NULL.
        final String _tmp = __converters.moduleSubsToString(entity.getLxPostsModuleSubList());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means that a row clashing with an existing one on a unique or primary key
        // deletes that row and takes its place.
        return "INSERT OR REPLACE INTO `Module` (`id`,`moduleId`,`name`,`lan`,`lxPostsModuleSubList`) VALUES (?,?,?,?,?)";
      }
    };
    // Acquired and released in delete, so the statement is shared rather than built again on each
    // call.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so module here is the same table as `Module` in
        // the insert.
        final String _query = "DELETE FROM module";
        return _query;
      }
    };
  }

  @Override
  public void save(final List<Module> modules) {
    __db.assertNotSuspendingTransaction();
    // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // the whole list lands or none of it does.
    __db.beginTransaction();
    try {
      __insertionAdapterOfModule.insert(modules);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same SQL and transaction handling as save.
   */
  @Override
  public void saveModules(final List<Module> modules) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfModule.insert(modules);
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
      // Released in the outer finally, so the statement goes back even if the delete or the
      // transaction throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Module>> getModuleList(final String lan) {
    // Example: rows for the given lan with moduleId 3, 1 and 2 come back in the order 1, 2, 3.
    final String _sql = "select * from module where lan = ? order by moduleId asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null lan binds NULL, and since lan = NULL is never true in SQL, the list is then empty.
    if (lan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lan);
    }
    // The query does not run here; it runs when the LiveData is active and again each time the
    // module table is invalidated, and false means it is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"module"}, false, new Callable<List<Module>>() {
      @Override
      public List<Module> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLan = CursorUtil.getColumnIndexOrThrow(_cursor, "lan");
          final int _cursorIndexOfLxPostsModuleSubList = CursorUtil.getColumnIndexOrThrow(_cursor, "lxPostsModuleSubList");
          // With no matching rows the result is an empty list, not null.
          final List<Module> _result = new ArrayList<Module>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Module _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpModuleId;
            _tmpModuleId = _cursor.getInt(_cursorIndexOfModuleId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLan;
            if (_cursor.isNull(_cursorIndexOfLan)) {
              _tmpLan = null;
            } else {
              _tmpLan = _cursor.getString(_cursorIndexOfLan);
            }
            final List<ModuleSub> _tmpLxPostsModuleSubList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLxPostsModuleSubList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLxPostsModuleSubList);
            }
            // The text, or null when the column is NULL, is handed to Converters to rebuild the
            // list.
            _tmpLxPostsModuleSubList = __converters.stringToModulesSub(_tmp);
            _item = new Module(_tmpId,_tmpModuleId,_tmpName,_tmpLan,_tmpLxPostsModuleSubList);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is reused on every rerun, so it goes back to the pool only when this
        // callable is garbage-collected.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
