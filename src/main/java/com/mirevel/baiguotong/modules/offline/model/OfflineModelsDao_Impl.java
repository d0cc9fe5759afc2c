/*
 * Stores OfflineModels rows in SQLite through Room and reads them back, either alone or paired
 * with the OfflineModel rows whose parentId equals the parent's id. Inserts, deletes and updates
 * go through three prepared adapters built once in the constructor, and each write runs in its own
 * transaction on the shared RoomDatabase. The reads that include children make two passes over one
 * cursor. The first pass collects every parent id into a LongSparseArray, one batched IN query
 * then fills each id's list, and the second pass builds each parent and attaches its list.
 */
package com.mirevel.baiguotong.modules.offline.model;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineModelsDao_Impl implements OfflineModelsDao {
    // Database handle shared by every method here for its transactions, cursors and adapters.
    private final RoomDatabase __db;

    // Writes a new row with all nine columns; its statement aborts on a constraint conflict
    // instead of replacing the existing row.
    private final EntityInsertionAdapter<OfflineModels> __insertionAdapterOfOfflineModels;

    // Removes a row by matching id only; the entity's other fields play no part in which row is
    // deleted.
    private final EntityDeletionOrUpdateAdapter<OfflineModels> __deletionAdapterOfOfflineModels;

    // Rewrites all nine columns of the row whose id matches the entity; it binds ten parameters
    // because the id is bound once for SET and again for WHERE.
    private final EntityDeletionOrUpdateAdapter<OfflineModels> __updateAdapterOfOfflineModels;

    public OfflineModelsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOfflineModels = new EntityInsertionAdapter<OfflineModels>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, OfflineModels entity) {
                // Parameter positions 1 to 9 follow the column list in createQuery, so reordering
                // either one without the other stores values in the wrong columns.
                statement.bindLong(1, entity.getId());
                // SQLite has no boolean type, so isPay is stored as 1 or 0; the read methods below
                // turn any nonzero value back into true.
                final int __tmp = entity.isPay() ? 1 : 0;
                statement.bindLong(2, __tmp);
                // scene is a boxed Integer; passing a null one to bindLong would throw
                // NullPointerException on unboxing, so null is stored as SQL NULL instead.
                if (entity.getScene() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getScene());
                }
                statement.bindLong(4, entity.getPrice());
                if (entity.getLan() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLan());
                }
                if (entity.getToLan() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getToLan());
                }
                statement.bindLong(7, entity.getSum());
                statement.bindLong(8, entity.getState());
                // The float progress is widened to double, because binding only takes double
                // values.
                statement.bindDouble(9, entity.getProgress());
            }

            @Override
            protected String createQuery() {
                // With OR ABORT, a constraint violation such as a repeated unique key undoes just
                // this statement and throws, so the caller's transaction is never marked
                // successful.
                return "INSERT OR ABORT INTO `OfflineModels` (`id`,`isPay`,`scene`,`price`,`lan`,`toLan`,`sum`,`state`,`progress`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfOfflineModels = new EntityDeletionOrUpdateAdapter<OfflineModels>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, OfflineModels entity) {
                // Only the WHERE key is bound; if no row has this id, nothing is deleted and no
                // error is raised.
                statement.bindLong(1, entity.getId());
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `OfflineModels` WHERE `id` = ?";
            }
        };
        this.__updateAdapterOfOfflineModels = new EntityDeletionOrUpdateAdapter<OfflineModels>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, OfflineModels entity) {
                // SET id receives the same value as the WHERE key bound at position 10, so an
                // update never moves a row to a new id.
                statement.bindLong(1, entity.getId());
                final int __tmp = entity.isPay() ? 1 : 0;
                statement.bindLong(2, __tmp);
                if (entity.getScene() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getScene());
                }
                statement.bindLong(4, entity.getPrice());
                if (entity.getLan() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLan());
                }
                if (entity.getToLan() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getToLan());
                }
                statement.bindLong(7, entity.getSum());
                statement.bindLong(8, entity.getState());
                statement.bindDouble(9, entity.getProgress());
                // The tenth parameter is the WHERE key, taken from the entity's current id; an
                // entity whose id matches no row changes nothing.
                statement.bindLong(10, entity.getId());
            }

            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `OfflineModels` SET `id` = ?,`isPay` = ?,`scene` = ?,`price` = ?,`lan` = ?,`toLan` = ?,`sum` = ?,`state` = ?,`progress` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public long insert(OfflineModels offlineModels) {
        // Fails fast when called inside a coroutine-bound transaction, which must not be mixed
        // with this blocking transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id SQLite reports for the new row; a failed insert throws here,
            // before the transaction is marked successful.
            final long _result = __insertionAdapterOfOfflineModels.insertAndReturnId(offlineModels);
            // Must run before endTransaction in finally; if an exception skips it, endTransaction
            // rolls the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(OfflineModels offlineModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The affected-row count from handle is discarded, so callers cannot tell whether a
            // row with this id existed.
            __deletionAdapterOfOfflineModels.handle(offlineModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(OfflineModels offlineModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // As with delete, an entity whose id matches no row leaves the table unchanged and
            // raises no error.
            __updateAdapterOfOfflineModels.handle(offlineModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertOfflineModelsAndPackages(OfflineModelsAndPackages offlineModelsAndPackages) {
        // Wraps the interface's default body in one outer transaction, so any writes it makes
        // through this database commit together or roll back together if it throws.
        __db.beginTransaction();
        try {
            OfflineModelsDao.super.insertOfflineModelsAndPackages(offlineModelsAndPackages);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<OfflineModelsAndPackages> getAll() {
        final String _sql = "SELECT * FROM OfflineModels";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The parent read and the child fetch run in one transaction, so both see the same
        // snapshot of the two tables.
        __db.beginTransaction();
        try {
            // The true flag lets DBUtil copy the rows into memory when needed, because this cursor
            // is walked twice.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                // Throws IllegalArgumentException if SELECT * does not return a column with this
                // name, rather than reading a wrong index later.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfIsPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPay");
                final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
                final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                final int _cursorIndexOfLan = CursorUtil.getColumnIndexOrThrow(_cursor, "lan");
                final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
                final int _cursorIndexOfSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sum");
                final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                // Maps each parent id to the list that the relation fetch fills with its children.
                final LongSparseArray<ArrayList<OfflineModel>> _collectionPackages = new LongSparseArray<ArrayList<OfflineModel>>();
                // First pass: each distinct id gets one empty list. The containsKey check keeps an
                // existing list, so ids 3, 3, 7 give keys {3, 7} with two lists.
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    if (!_collectionPackages.containsKey(_tmpKey)) {
                        _collectionPackages.put(_tmpKey, new ArrayList<OfflineModel>());
                    }
                }
                // Rewinds to before the first row, so the second loop's moveToNext starts at row
                // 0; without this the second loop would see no rows and return an empty list.
                _cursor.moveToPosition(-1);
                // One batched query fills every list in the map before any parent object is built.
                __fetchRelationshipOfflineModelAscomMirevelBaiguotongModulesOfflineModelOfflineModel(_collectionPackages);
                final List<OfflineModelsAndPackages> _result = new ArrayList<OfflineModelsAndPackages>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final OfflineModels _item;
                    _item = new OfflineModels();
                    final int _tmpId;
                    // The id is read as int for the entity but as long for the map key; both hold
                    // the same number while the stored value fits in an int.
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    _item.setId(_tmpId);
                    final boolean _tmpIsPay;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsPay);
                    _tmpIsPay = _tmp != 0;
                    _item.setPay(_tmpIsPay);
                    final Integer _tmpScene;
                    // getInt returns 0 for NULL, so the isNull check is what keeps a missing scene
                    // as null instead of 0.
                    if (_cursor.isNull(_cursorIndexOfScene)) {
                        _tmpScene = null;
                    } else {
                        _tmpScene = _cursor.getInt(_cursorIndexOfScene);
                    }
                    _item.setScene(_tmpScene);
                    final int _tmpPrice;
                    _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
                    _item.setPrice(_tmpPrice);
                    final String _tmpLan;
                    if (_cursor.isNull(_cursorIndexOfLan)) {
                        _tmpLan = null;
                    } else {
                        _tmpLan = _cursor.getString(_cursorIndexOfLan);
                    }
                    _item.setLan(_tmpLan);
                    final String _tmpToLan;
                    if (_cursor.isNull(_cursorIndexOfToLan)) {
                        _tmpToLan = null;
                    } else {
                        _tmpToLan = _cursor.getString(_cursorIndexOfToLan);
                    }
                    _item.setToLan(_tmpToLan);
                    final long _tmpSum;
                    _tmpSum = _cursor.getLong(_cursorIndexOfSum);
                    _item.setSum(_tmpSum);
                    final int _tmpState;
                    _tmpState = _cursor.getInt(_cursorIndexOfState);
                    _item.setState(_tmpState);
                    final float _tmpProgress;
                    _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
                    _item.setProgress(_tmpProgress);
                    ArrayList<OfflineModel> _tmpPackagesCollection = null;
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    // A parent with no children gets the empty list created in the first pass, so
                    // the packages list is never null for a row in this cursor.
                    _tmpPackagesCollection = _collectionPackages.get(_tmpKey_1);
                    final OfflineModelsAndPackages _item_1 = new OfflineModelsAndPackages(_item,_tmpPackagesCollection);
                    _result.add(_item_1);
                }
                // Nothing is written, but marking the transaction successful lets endTransaction
                // commit it normally instead of rolling it back.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // Returns the statement to the shared pool; it must not be used after this.
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public OfflineModels getById(int id) {
        // Plain lookup without the child relation, so no transaction is opened and the cursor is
        // read once.
        final String _sql = "SELECT * FROM OfflineModels WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPay");
            final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfLan = CursorUtil.getColumnIndexOrThrow(_cursor, "lan");
            final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
            final int _cursorIndexOfSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sum");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final OfflineModels _result;
            // moveToFirst is false on an empty result, which yields null; if several rows matched,
            // only the first is used.
            if (_cursor.moveToFirst()) {
                _result = new OfflineModels();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final boolean _tmpIsPay;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPay);
                _tmpIsPay = _tmp != 0;
                _result.setPay(_tmpIsPay);
                final Integer _tmpScene;
                if (_cursor.isNull(_cursorIndexOfScene)) {
                    _tmpScene = null;
                } else {
                    _tmpScene = _cursor.getInt(_cursorIndexOfScene);
                }
                _result.setScene(_tmpScene);
                final int _tmpPrice;
                _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
                _result.setPrice(_tmpPrice);
                final String _tmpLan;
                if (_cursor.isNull(_cursorIndexOfLan)) {
                    _tmpLan = null;
                } else {
                    _tmpLan = _cursor.getString(_cursorIndexOfLan);
                }
                _result.setLan(_tmpLan);
                final String _tmpToLan;
                if (_cursor.isNull(_cursorIndexOfToLan)) {
                    _tmpToLan = null;
                } else {
                    _tmpToLan = _cursor.getString(_cursorIndexOfToLan);
                }
                _result.setToLan(_tmpToLan);
                final long _tmpSum;
                _tmpSum = _cursor.getLong(_cursorIndexOfSum);
                _result.setSum(_tmpSum);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _result.setState(_tmpState);
                final float _tmpProgress;
                _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
                _result.setProgress(_tmpProgress);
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
    public OfflineModels getLanOffline(String lan) {
        // Returns at most one row, and without ORDER BY there is no stated order when several rows
        // share the same lan.
        final String _sql = "SELECT * FROM OfflineModels WHERE lan = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null lan binds SQL NULL, and the comparison lan = NULL is never true in SQL, so a null
        // argument matches no row and the method returns null.
        if (lan == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, lan);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPay");
            final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfLan = CursorUtil.getColumnIndexOrThrow(_cursor, "lan");
            final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
            final int _cursorIndexOfSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sum");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final OfflineModels _result;
            // No match leaves the cursor empty, so the method returns null instead of throwing.
            if (_cursor.moveToFirst()) {
                _result = new OfflineModels();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final boolean _tmpIsPay;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPay);
                _tmpIsPay = _tmp != 0;
                _result.setPay(_tmpIsPay);
                final Integer _tmpScene;
                if (_cursor.isNull(_cursorIndexOfScene)) {
                    _tmpScene = null;
                } else {
                    _tmpScene = _cursor.getInt(_cursorIndexOfScene);
                }
                _result.setScene(_tmpScene);
                final int _tmpPrice;
                _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
                _result.setPrice(_tmpPrice);
                final String _tmpLan;
                if (_cursor.isNull(_cursorIndexOfLan)) {
                    _tmpLan = null;
                } else {
                    _tmpLan = _cursor.getString(_cursorIndexOfLan);
                }
                _result.setLan(_tmpLan);
                final String _tmpToLan;
                if (_cursor.isNull(_cursorIndexOfToLan)) {
                    _tmpToLan = null;
                } else {
                    _tmpToLan = _cursor.getString(_cursorIndexOfToLan);
                }
                _result.setToLan(_tmpToLan);
                final long _tmpSum;
                _tmpSum = _cursor.getLong(_cursorIndexOfSum);
                _result.setSum(_tmpSum);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _result.setState(_tmpState);
                final float _tmpProgress;
                _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
                _result.setProgress(_tmpProgress);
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
    public OfflineModelsAndPackages getOfflineModelsAndPackages(int id) {
        // Same two-pass relation read as getAll, but limited to the rows with this id, and it
        // returns the first match or null.
        final String _sql = "SELECT * FROM OfflineModels WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The true flag lets DBUtil copy the rows into memory when needed, since the cursor is
            // walked once to collect keys and again to build the result.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfIsPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPay");
                final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
                final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                final int _cursorIndexOfLan = CursorUtil.getColumnIndexOrThrow(_cursor, "lan");
                final int _cursorIndexOfToLan = CursorUtil.getColumnIndexOrThrow(_cursor, "toLan");
                final int _cursorIndexOfSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sum");
                final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                final LongSparseArray<ArrayList<OfflineModel>> _collectionPackages = new LongSparseArray<ArrayList<OfflineModel>>();
                // Collects one key for each distinct id returned; with no match the map stays
                // empty and the fetch below runs no query.
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    if (!_collectionPackages.containsKey(_tmpKey)) {
                        _collectionPackages.put(_tmpKey, new ArrayList<OfflineModel>());
                    }
                }
                _cursor.moveToPosition(-1);
                __fetchRelationshipOfflineModelAscomMirevelBaiguotongModulesOfflineModelOfflineModel(_collectionPackages);
                final OfflineModelsAndPackages _result;
                // moveToFirst also repositions the cursor, so the result comes from the first row
                // even after the first pass has reached the end.
                if (_cursor.moveToFirst()) {
                    final OfflineModels _item;
                    _item = new OfflineModels();
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    _item.setId(_tmpId);
                    final boolean _tmpIsPay;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsPay);
                    _tmpIsPay = _tmp != 0;
                    _item.setPay(_tmpIsPay);
                    final Integer _tmpScene;
                    if (_cursor.isNull(_cursorIndexOfScene)) {
                        _tmpScene = null;
                    } else {
                        _tmpScene = _cursor.getInt(_cursorIndexOfScene);
                    }
                    _item.setScene(_tmpScene);
                    final int _tmpPrice;
                    _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
                    _item.setPrice(_tmpPrice);
                    final String _tmpLan;
                    if (_cursor.isNull(_cursorIndexOfLan)) {
                        _tmpLan = null;
                    } else {
                        _tmpLan = _cursor.getString(_cursorIndexOfLan);
                    }
                    _item.setLan(_tmpLan);
                    final String _tmpToLan;
                    if (_cursor.isNull(_cursorIndexOfToLan)) {
                        _tmpToLan = null;
                    } else {
                        _tmpToLan = _cursor.getString(_cursorIndexOfToLan);
                    }
                    _item.setToLan(_tmpToLan);
                    final long _tmpSum;
                    _tmpSum = _cursor.getLong(_cursorIndexOfSum);
                    _item.setSum(_tmpSum);
                    final int _tmpState;
                    _tmpState = _cursor.getInt(_cursorIndexOfState);
                    _item.setState(_tmpState);
                    final float _tmpProgress;
                    _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
                    _item.setProgress(_tmpProgress);
                    ArrayList<OfflineModel> _tmpPackagesCollection = null;
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    _tmpPackagesCollection = _collectionPackages.get(_tmpKey_1);
                    // Pairs the parent with the list filled for its id, which is empty rather than
                    // null when the parent has no children.
                    _result = new OfflineModelsAndPackages(_item,_tmpPackagesCollection);
                } else {
                    _result = null;
                }
                // Marked successful even when the result is null, so the read-only transaction
                // ends by committing.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // Every column read or written here is a primitive, a boxed Integer or a String, so no
        // type converters are needed.
        return Collections.emptyList();
    }

    // Appends to each list in _map the OfflineModel rows whose parentId equals that list's key;
    // lists for keys with no matching rows stay empty.
    private void __fetchRelationshipOfflineModelAscomMirevelBaiguotongModulesOfflineModelOfflineModel(
            final LongSparseArray<ArrayList<OfflineModel>> _map) {
        // With no keys there is nothing to look up, and an IN () with no placeholders would not be
        // valid SQL.
        if (_map.isEmpty()) {
            return;
        }
        // SQLite caps the number of bind parameters, so a larger key set is split into chunks and
        // this method runs again for each chunk. With a cap of 999, 1500 keys run as one batch of
        // 999 and then one of 501. The true flag treats the values as collections, so each chunk
        // fills the same list objects held in _map.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
                __fetchRelationshipOfflineModelAscomMirevelBaiguotongModulesOfflineModelOfflineModel(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The column list is spelled out rather than using *, so the fixed cursor indices below
        // stay valid.
        _stringBuilder.append("SELECT `id`,`parentId`,`type`,`lan`,`toLan`,`platform`,`packageName`,`size`,`downloaded`,`state` FROM `OfflineModel` WHERE `parentId` IN (");
        final int _inputSize = _map.size();
        // Appends one comma-separated placeholder per key, so 3 keys produce IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The only parameters are the keys, so the argument count equals the key count.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds keys in the map's index order to placeholders 1 to n; keyAt walks the keys in
        // ascending order.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // No transaction is opened here; both callers already hold one, so the children match the
        // parents they read.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing; in that case every list is left as it
            // was, with nothing added.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These indices mirror the order of the SELECT column list above; changing one without
            // the other reads the wrong columns.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfParentId = 1;
            final int _cursorIndexOfType = 2;
            final int _cursorIndexOfLan = 3;
            final int _cursorIndexOfToLan = 4;
            final int _cursorIndexOfPlatform = 5;
            final int _cursorIndexOfPackageName = 6;
            final int _cursorIndexOfSize = 7;
            final int _cursorIndexOfDownloaded = 8;
            final int _cursorIndexOfState = 9;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // A row whose parentId is not a key in the map is skipped, so only the requested
                // parents receive children.
                final ArrayList<OfflineModel> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final OfflineModel _item_1;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final int _tmpParentId;
                    _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                    final String _tmpType;
                    // Each text column keeps NULL as null instead of turning it into an empty
                    // string.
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
                    // Arguments follow the constructor's parameter order, which matches the column
                    // order of the query.
                    _item_1 = new OfflineModel(_tmpId,_tmpParentId,_tmpType,_tmpLan,_tmpToLan,_tmpPlatform,_tmpPackageName,_tmpSize,_tmpDownloaded,_tmpState);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // Closed in finally, so a failure while building a child still closes the cursor.
            _cursor.close();
        }
    }
}
