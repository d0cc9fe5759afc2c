/*
 * Reads and writes OfflineModel rows for Room, with each write in its own transaction and each
 * read run as a prepared query whose cursor is mapped to OfflineModel objects column by column.
 * Rows are addressed by the pair id and parentId: update and delete match on both, getById filters
 * by both, and getAllModel filters by parentId. The lookups by type and language select rows whose
 * toLan is null (getAsrAndTts, getOCR) or equal to a given target (getByTypeAndLanNmt). Every
 * method runs synchronously on the calling thread and releases its cursor and statement in a
 * finally block.
 */
package com.mirevel.baiguotong.modules.offline.model;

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
 * Room DAO for the single offline models (ASR, TTS, NMT, OCR) of an offline package.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineModelDao_Impl implements OfflineModelDao {
  // The database that every adapter and query runs against; writes call its transaction methods
  // directly.
  private final RoomDatabase __db;

  // Insert statement that is reused across calls and binds the ten columns in declaration order.
  private final EntityInsertionAdapter<OfflineModel> __insertionAdapterOfOfflineModel;

  // Update adapter that rewrites all ten columns of the row whose id and parentId match the
  // entity.
  private final EntityDeletionOrUpdateAdapter<OfflineModel> __updateAdapterOfOfflineModel;

  // Delete adapter that uses only the entity's id and parentId.
  private final EntityDeletionOrUpdateAdapter<OfflineModel> __deletionAdapterOfOfflineModel;

  // The three adapters share this database and read values only through the entity's getters, so
  // they hold no per-entity state between calls.
  public OfflineModelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineModel = new EntityInsertionAdapter<OfflineModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes an insert whose key already exists fail with a constraint error instead
        // of replacing the row, and insert() then rolls its transaction back.
        return "INSERT OR ABORT INTO `OfflineModel` (`id`,`parentId`,`type`,`lan`,`toLan`,`platform`,`packageName`,`size`,`downloaded`,`state`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfflineModel entity) {
        // Placeholders are bound by position: 1 id, 2 parentId, 3 type, 4 lan, 5 toLan, 6
        // platform, 7 packageName, 8 size, 9 downloaded, 10 state.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getParentId());
        // A null string is bound as SQL NULL and not as an empty string, so later "toLan is null"
        // filters can match these rows.
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        if (entity.getLan() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLan());
        }
        if (entity.getToLan() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getToLan());
        }
        if (entity.getPlatform() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPlatform());
        }
        if (entity.getPackageName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPackageName());
        }
        // size, downloaded and state are primitive getters, so they are always bound as integers
        // and never as NULL.
        statement.bindLong(8, entity.getSize());
        statement.bindLong(9, entity.getDownloaded());
        statement.bindLong(10, entity.getState());
      }
    };
    this.__updateAdapterOfOfflineModel = new EntityDeletionOrUpdateAdapter<OfflineModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list also writes id and parentId, with the same values the WHERE clause uses, so
        // an update never changes the key.
        return "UPDATE OR ABORT `OfflineModel` SET `id` = ?,`parentId` = ?,`type` = ?,`lan` = ?,`toLan` = ?,`platform` = ?,`packageName` = ?,`size` = ?,`downloaded` = ?,`state` = ? WHERE `id` = ? AND `parentId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfflineModel entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getParentId());
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        if (entity.getLan() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLan());
        }
        if (entity.getToLan() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getToLan());
        }
        if (entity.getPlatform() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPlatform());
        }
        if (entity.getPackageName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPackageName());
        }
        statement.bindLong(8, entity.getSize());
        statement.bindLong(9, entity.getDownloaded());
        statement.bindLong(10, entity.getState());
        // Positions 11 and 12 feed the WHERE clause. For example, an entity with id 3 and parentId
        // 7 rewrites only row (3, 7); if that row does not exist, nothing changes and no error is
        // raised.
        statement.bindLong(11, entity.getId());
        statement.bindLong(12, entity.getParentId());
      }
    };
    this.__deletionAdapterOfOfflineModel = new EntityDeletionOrUpdateAdapter<OfflineModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the key pair is used; the other fields of the entity passed in are ignored.
        return "DELETE FROM `OfflineModel` WHERE `id` = ? AND `parentId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfflineModel entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getParentId());
      }
    };
  }

  @Override
  public long insert(final OfflineModel offlineModel) {
    // Room's check that throws when this blocking call is made off the thread of an open
    // coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row; a failure throws before
      // setTransactionSuccessful, so endTransaction undoes the insert.
      final long _result = __insertionAdapterOfOfflineModel.insertAndReturnId(offlineModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on both paths, and it commits only if setTransactionSuccessful was
      // reached.
      __db.endTransaction();
    }
  }

  @Override
  public List<OfflineModel> getAllModel(final int offlineModelsId) {
    // Returns every model under one parent, in no guaranteed order since there is no ORDER BY; an
    // unknown parentId gives an empty list, never null.
    final String _sql = "SELECT * FROM OfflineModel WHERE parentId=?";
    // acquire takes a pooled statement sized for one argument; it must be released in the finally
    // block and not used afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a long and compared with the stored integer parentId.
    _statement.bindLong(_argIndex, offlineModelsId);
    __db.assertNotSuspendingTransaction();
    // false reads the cursor directly without copying it first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException rather than reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLan = CursorUtil.getColumnIndexOrThrow(_cursor, "lan");
      final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      // Capacity is set to the row count, so adding every row never grows the list.
      final List<OfflineModel> _result = new ArrayList<OfflineModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineModel _item;
        final int _tmpId;
        // Numeric columns are read with getInt or getLong with no null check, so a NULL stored
        // there arrives as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        final String _tmpType;
        // Text columns are tested for NULL first, so a missing value becomes a null field.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpLan;
        if (_cursor.isNull(_cursorIndexOfLan)) {
          _tmpLan = null;
        } else {
          _tmpLan = _cursor.getString(_cursorIndexOfLan);
        }
        final String _tmpToLan;
        if (_cursor.isNull(_cursorIndexOfToLan)) {
          _tmpToLan = null;
        } else {
          _tmpToLan = _cursor.getString(_cursorIndexOfToLan);
        }
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final long _tmpSize;
        // size and downloaded are read as long, so values beyond the int range survive; id,
        // parentId and state are read as int.
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpDownloaded;
        _tmpDownloaded = _cursor.getLong(_cursorIndexOfDownloaded);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        // Constructor arguments follow the same ten-column order used for binding.
        _item = new OfflineModel(_tmpId,_tmpParentId,_tmpType,_tmpLan,_tmpToLan,_tmpPlatform,_tmpPackageName,_tmpSize,_tmpDownloaded,_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OfflineModel getById(final int id, final int offlineModelsId) {
    // Looks up one row by the full key pair; with no match, the method returns null.
    final String _sql = "SELECT * FROM OfflineModel WHERE  id = ? and parentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // Argument 1 is the model id and argument 2 the parent id, matching the order of the two
    // placeholders.
    _statement.bindLong(_argIndex, offlineModelsId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLan = CursorUtil.getColumnIndexOrThrow(_cursor, "lan");
      final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final OfflineModel _result;
      // moveToFirst is false on an empty result, which produces the null return below; if several
      // rows matched, only the first would be read.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpLan;
        if (_cursor.isNull(_cursorIndexOfLan)) {
          _tmpLan = null;
        } else {
          _tmpLan = _cursor.getString(_cursorIndexOfLan);
        }
        final String _tmpToLan;
        if (_cursor.isNull(_cursorIndexOfToLan)) {
          _tmpToLan = null;
        } else {
          _tmpToLan = _cursor.getString(_cursorIndexOfToLan);
        }
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpDownloaded;
        _tmpDownloaded = _cursor.getLong(_cursorIndexOfDownloaded);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result = new OfflineModel(_tmpId,_tmpParentId,_tmpType,_tmpLan,_tmpToLan,_tmpPlatform,_tmpPackageName,_tmpSize,_tmpDownloaded,_tmpState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final OfflineModel offlineModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is discarded here, so a caller cannot
      // tell a missing row from an updated one.
      __updateAdapterOfOfflineModel.handle(offlineModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OfflineModel offlineModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a row that does not exist changes nothing and still commits.
      __deletionAdapterOfOfflineModel.handle(offlineModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OfflineModel> getAll() {
    // Unfiltered read of the whole table; an empty table gives an empty list.
    final String _sql = "SELECT * FROM OfflineModel";
    // With zero arguments, nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLan = CursorUtil.getColumnIndexOrThrow(_cursor, "lan");
      final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final List<OfflineModel> _result = new ArrayList<OfflineModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpLan;
        if (_cursor.isNull(_cursorIndexOfLan)) {
          _tmpLan = null;
        } else {
          _tmpLan = _cursor.getString(_cursorIndexOfLan);
        }
        final String _tmpToLan;
        if (_cursor.isNull(_cursorIndexOfToLan)) {
          _tmpToLan = null;
        } else {
          _tmpToLan = _cursor.getString(_cursorIndexOfToLan);
        }
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpDownloaded;
        _tmpDownloaded = _cursor.getLong(_cursorIndexOfDownloaded);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        // Each row is mapped exactly as in getAllModel and added in cursor order.
        _item = new OfflineModel(_tmpId,_tmpParentId,_tmpType,_tmpLan,_tmpToLan,_tmpPlatform,_tmpPackageName,_tmpSize,_tmpDownloaded,_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OfflineModel> getAsrAndTts(final String type, final String lan) {
    // The "toLan is null" clause restricts results to models with no target language, so rows tied
    // to a language pair are excluded even when type and lan match.
    final String _sql = "SELECT * FROM OfflineModel WHERE type = ? and lan =? and toLan is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null type or lan is bound as NULL, and "type = NULL" is never true in SQL, so either null
    // yields an empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (lan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lan);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLan = CursorUtil.getColumnIndexOrThrow(_cursor, "lan");
      final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      // The list may hold several rows, for example more than one parent with a model of the same
      // type and language.
      final List<OfflineModel> _result = new ArrayList<OfflineModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpLan;
        if (_cursor.isNull(_cursorIndexOfLan)) {
          _tmpLan = null;
        } else {
          _tmpLan = _cursor.getString(_cursorIndexOfLan);
        }
        final String _tmpToLan;
        if (_cursor.isNull(_cursorIndexOfToLan)) {
          _tmpToLan = null;
        } else {
          _tmpToLan = _cursor.getString(_cursorIndexOfToLan);
        }
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpDownloaded;
        _tmpDownloaded = _cursor.getLong(_cursorIndexOfDownloaded);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item = new OfflineModel(_tmpId,_tmpParentId,_tmpType,_tmpLan,_tmpToLan,_tmpPlatform,_tmpPackageName,_tmpSize,_tmpDownloaded,_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OfflineModel getByTypeAndLanNmt(final String type, final String lan, final String toLan) {
    // Matches an exact source and target language pair; all three arguments must equal the stored
    // values.
    final String _sql = "SELECT * FROM OfflineModel WHERE type = ? and lan =? and toLan = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (lan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lan);
    }
    _argIndex = 3;
    // A null toLan binds NULL, and "toLan = NULL" matches nothing, so the method returns null;
    // rows without a target language are reachable only through the "is null" queries.
    if (toLan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toLan);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLan = CursorUtil.getColumnIndexOrThrow(_cursor, "lan");
      final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final OfflineModel _result;
      // If several rows share type, lan and toLan, the first one returned is used, with no
      // ordering to decide which.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpLan;
        if (_cursor.isNull(_cursorIndexOfLan)) {
          _tmpLan = null;
        } else {
          _tmpLan = _cursor.getString(_cursorIndexOfLan);
        }
        final String _tmpToLan;
        if (_cursor.isNull(_cursorIndexOfToLan)) {
          _tmpToLan = null;
        } else {
          _tmpToLan = _cursor.getString(_cursorIndexOfToLan);
        }
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpDownloaded;
        _tmpDownloaded = _cursor.getLong(_cursorIndexOfDownloaded);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result = new OfflineModel(_tmpId,_tmpParentId,_tmpType,_tmpLan,_tmpToLan,_tmpPlatform,_tmpPackageName,_tmpSize,_tmpDownloaded,_tmpState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OfflineModel getOCR(final String type) {
    // Filters on type and a null toLan only; lan is not part of the filter, so when several rows
    // of this type exist, only the first is returned.
    final String _sql = "SELECT * FROM OfflineModel WHERE type = ? and toLan is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the other lookups, a null type matches no row, which ends in a null result.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLan = CursorUtil.getColumnIndexOrThrow(_cursor, "lan");
      final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final OfflineModel _result;
      // An empty result leads to the null return.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpLan;
        if (_cursor.isNull(_cursorIndexOfLan)) {
          _tmpLan = null;
        } else {
          _tmpLan = _cursor.getString(_cursorIndexOfLan);
        }
        final String _tmpToLan;
        if (_cursor.isNull(_cursorIndexOfToLan)) {
          _tmpToLan = null;
        } else {
          _tmpToLan = _cursor.getString(_cursorIndexOfToLan);
        }
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpDownloaded;
        _tmpDownloaded = _cursor.getLong(_cursorIndexOfDownloaded);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result = new OfflineModel(_tmpId,_tmpParentId,_tmpType,_tmpLan,_tmpToLan,_tmpPlatform,_tmpPackageName,_tmpSize,_tmpDownloaded,_tmpState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps to an int, a long or a String.
    return Collections.emptyList();
  }
}
