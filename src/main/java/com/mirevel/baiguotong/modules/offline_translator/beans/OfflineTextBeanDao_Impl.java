/*
 * Maps OfflineTextBean objects to rows of the OfflineTextBean table through Room. The constructor
 * builds three statement adapters once, which bind an entity's fields for update, insert and
 * delete, and each write method runs its adapter inside its own transaction. Each read method
 * binds its argument into a pooled query, copies every column by name from the cursor into new
 * beans, and closes the cursor and releases the query in a finally block. All methods block the
 * caller, and they share the one RoomDatabase passed to the constructor.
 */
package com.mirevel.baiguotong.modules.offline_translator.beans;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

/**
 * Room DAO for offline text translations and their favourite state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineTextBeanDao_Impl implements OfflineTextBeanDao {
  // Database that every query and transaction in this class runs against; it is also the owner
  // handed to each adapter.
  private final RoomDatabase __db;

  // Rewrites every column of the row whose id matches the entity's id; it is built once and reused
  // on each update call.
  private final EntityDeletionOrUpdateAdapter<OfflineTextBean> __updateAdapterOfOfflineTextBean;

  // Adds one row and reports its row id; an id of 0 is left for the database to assign.
  private final EntityInsertionAdapter<OfflineTextBean> __insertionAdapterOfOfflineTextBean;

  // Removes rows by the entity's id alone; the bean's other fields play no part.
  private final EntityDeletionOrUpdateAdapter<OfflineTextBean> __deletionAdapterOfOfflineTextBean;

  // Builds all three adapters up front, so each write call only binds values into a prepared
  // statement. In each bind method the argument order must follow the placeholders in that
  // adapter's query text.
  public OfflineTextBeanDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfOfflineTextBean = new EntityDeletionOrUpdateAdapter<OfflineTextBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception. The id is set
        // to itself, so the key never changes. If no row has that id, nothing is updated.
        return "UPDATE OR ABORT `OfflineTextBean` SET `id` = ?,`target` = ?,`source` = ?,`favoriteState` = ?,`ttsCode` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfflineTextBean entity) {
        // Placeholder 1 is the SET id and placeholder 6 the WHERE id; both take the same value.
        statement.bindLong(1, entity.getId());
        // target and source may be null; in that case they are stored as SQL NULL.
        if (entity.getTarget() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTarget());
        }
        if (entity.getSource() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSource());
        }
        statement.bindLong(4, entity.getFavoriteState());
        // ttsCode is bound with no null check, so the bean must hold a non-null code when it is
        // written.
        statement.bindString(5, entity.getTtsCode());
        statement.bindLong(6, entity.getId());
      }
    };
    this.__insertionAdapterOfOfflineTextBean = new EntityInsertionAdapter<OfflineTextBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database assigns the key. A bean with id
        // 0 gets a new id, while a bean with id 12 is stored under 12.
        return "INSERT OR ABORT INTO `OfflineTextBean` (`id`,`target`,`source`,`favoriteState`,`ttsCode`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfflineTextBean entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTarget() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTarget());
        }
        if (entity.getSource() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSource());
        }
        statement.bindLong(4, entity.getFavoriteState());
        // No sixth placeholder here: the insert has only the five column values.
        statement.bindString(5, entity.getTtsCode());
      }
    };
    this.__deletionAdapterOfOfflineTextBean = new EntityDeletionOrUpdateAdapter<OfflineTextBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on id only; when no row has that id, the call changes nothing.
        return "DELETE FROM `OfflineTextBean` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfflineTextBean entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  // Returns the row with the given source text and the lowest id, or null when none matches. A
  // null argument binds SQL NULL, and source = NULL is never true in SQL, so it always yields
  // null. For example, rows with source "hello" and ids 3 and 9 give the row with id 3.
  @Override
  public OfflineTextBean getSource(final String source) {
    final String _sql = "SELECT * from OfflineTextBean WHERE source =? ORDER BY id ASC limit 1";
    // The query object comes from Room's shared pool, sized here for one argument, and must be
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    // Throws if called inside a suspending Room transaction, because this method blocks its
    // thread.
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and with no cancellation signal; the cursor is closed in the
    // finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once. A missing column throws instead of reading
      // the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfFavoriteState = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteState");
      final int _cursorIndexOfTtsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsCode");
      final OfflineTextBean _result;
      // Only the first row is read; LIMIT 1 means there is at most one.
      if (_cursor.moveToFirst()) {
        _result = new OfflineTextBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTarget;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
        }
        _result.setTarget(_tmpTarget);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final int _tmpFavoriteState;
        _tmpFavoriteState = _cursor.getInt(_cursorIndexOfFavoriteState);
        _result.setFavoriteState(_tmpFavoriteState);
        final String _tmpTtsCode;
        // ttsCode is read without the isNull check used for target and source.
        _tmpTtsCode = _cursor.getString(_cursorIndexOfTtsCode);
        _result.setTtsCode(_tmpTtsCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // These run on both the return path and the exception path: the cursor is closed first, then
      // the query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup as getSource but matched on target. ORDER BY id ASC picks the earliest id among
  // matching rows. It returns null when nothing matches or when the argument is null.
  @Override
  public OfflineTextBean checkLastData(final String target) {
    final String _sql = "SELECT * from OfflineTextBean WHERE target =? ORDER BY `id` ASC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (target == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, target);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfFavoriteState = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteState");
      final int _cursorIndexOfTtsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsCode");
      final OfflineTextBean _result;
      if (_cursor.moveToFirst()) {
        _result = new OfflineTextBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTarget;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
        }
        _result.setTarget(_tmpTarget);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final int _tmpFavoriteState;
        _tmpFavoriteState = _cursor.getInt(_cursorIndexOfFavoriteState);
        _result.setFavoriteState(_tmpFavoriteState);
        final String _tmpTtsCode;
        _tmpTtsCode = _cursor.getString(_cursorIndexOfTtsCode);
        _result.setTtsCode(_tmpTtsCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose favoriteState equals the argument, in no guaranteed order. With no
  // match it returns an empty list, never null.
  @Override
  public List<OfflineTextBean> getFavoriteState(final int favoriteState) {
    final String _sql = "select*from OfflineTextBean where favoriteState=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, favoriteState);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfFavoriteState = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteState");
      final int _cursorIndexOfTtsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsCode");
      // The list is presized to the cursor's row count, so adding rows never makes it regrow.
      final List<OfflineTextBean> _result = new ArrayList<OfflineTextBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext reads each row, the first included,
      // exactly once.
      while (_cursor.moveToNext()) {
        final OfflineTextBean _item;
        _item = new OfflineTextBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTarget;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
        }
        _item.setTarget(_tmpTarget);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final int _tmpFavoriteState;
        _tmpFavoriteState = _cursor.getInt(_cursorIndexOfFavoriteState);
        _item.setFavoriteState(_tmpFavoriteState);
        final String _tmpTtsCode;
        _tmpTtsCode = _cursor.getString(_cursorIndexOfTtsCode);
        _item.setTtsCode(_tmpTtsCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows. There is no ORDER BY, so callers must not depend on their order; an empty
  // table gives an empty list.
  @Override
  public List<OfflineTextBean> getAllOfflineTextBean() {
    final String _sql = "select*from OfflineTextBean";
    // Zero arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfFavoriteState = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteState");
      final int _cursorIndexOfTtsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsCode");
      final List<OfflineTextBean> _result = new ArrayList<OfflineTextBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineTextBean _item;
        _item = new OfflineTextBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTarget;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
        }
        _item.setTarget(_tmpTarget);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final int _tmpFavoriteState;
        _tmpFavoriteState = _cursor.getInt(_cursorIndexOfFavoriteState);
        _item.setFavoriteState(_tmpFavoriteState);
        final String _tmpTtsCode;
        _tmpTtsCode = _cursor.getString(_cursorIndexOfTtsCode);
        _item.setTtsCode(_tmpTtsCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the update in its own transaction. If the adapter throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the change back.
  @Override
  public void updateOfflineTextBean(final OfflineTextBean textBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOfflineTextBean.handle(textBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The row id is computed and the transaction marked successful before the return. The finally
  // block then commits through endTransaction, so the caller never gets an id for a rolled-back
  // row.
  @Override
  public long insert(final OfflineTextBean textBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOfflineTextBean.insertAndReturnId(textBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by id within a transaction. The row count from handle is discarded, so callers cannot
  // tell whether a row existed.
  @Override
  public void delete(final OfflineTextBean textBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOfflineTextBean.handle(textBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every column maps directly to a long, int or String and needs no
  // type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
