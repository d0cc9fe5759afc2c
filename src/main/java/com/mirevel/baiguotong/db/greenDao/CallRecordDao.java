/*
 * Maps CallRecord entities to the CALL_RECORD SQLite table with greenDAO, keyed by an
 * auto-incremented Long in _id. The two bindValues overloads write the id, both language fields,
 * the date and the record file to parameters 1–5. The readEntity methods read them back from
 * offsets 0–4 in that order. DATE is the only NOT NULL data column and is filled from a primitive
 * long with no null check, while each text column stays NULL when its field is null.
 */
package com.mirevel.baiguotong.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirevel.baiguotong.modules.voip.db.CallRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CallRecordDao extends AbstractDao<CallRecord, Long> {

    public static final String TABLENAME = "CALL_RECORD";

    public CallRecordDao(DaoConfig config) {
        super(config);
    }

    public CallRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This order fixes the indexes used below: LAN_FROM and LAN_TO at 2 and 3, DATE at 4, and
        // RECORD_FILE at 5.
        db.execSQL("CREATE TABLE " + constraint + "\"CALL_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"LAN_FROM\" TEXT," +
                "\"LAN_TO\" TEXT," +
                "\"DATE\" INTEGER NOT NULL ," +
                "\"RECORD_FILE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALL_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CallRecord entity) {
        // Resets earlier bindings, so a null field skipped below is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bound only for an entity that already has an id; otherwise SQLite assigns one on
            // insert.
            stmt.bindLong(1, id);
        }

        String lanFrom = entity.getLanFrom();
        if (lanFrom != null) {
            stmt.bindString(2, lanFrom);
        }

        String lanTo = entity.getLanTo();
        if (lanTo != null) {
            stmt.bindString(3, lanTo);
        }
        // DATE is bound on every call, matching its NOT NULL column.
        stmt.bindLong(4, entity.getDate());

        String recordFile = entity.getRecordFile();
        if (recordFile != null) {
            stmt.bindString(5, recordFile);
        }
    }

    /**
     * Copy of the DatabaseStatement overload for SQLiteStatement; change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CallRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String lanFrom = entity.getLanFrom();
        if (lanFrom != null) {
            stmt.bindString(2, lanFrom);
        }

        String lanTo = entity.getLanTo();
        if (lanTo != null) {
            stmt.bindString(3, lanTo);
        }
        stmt.bindLong(4, entity.getDate());

        String recordFile = entity.getRecordFile();
        if (recordFile != null) {
            stmt.bindString(5, recordFile);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the _id column at offset+0 and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CallRecord readEntity(Cursor cursor, int offset) {
        // Reads offset+0 through offset+4; date is read without a null check because its column
        // cannot be NULL.
        CallRecord entity = new CallRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lanFrom
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lanTo
                cursor.getLong(offset + 3), // date
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // recordFile
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CallRecord entity, int offset) {
        // Refills the given entity from the same five offsets, setting absent text values to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLanFrom(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLanTo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.getLong(offset + 3));
        entity.setRecordFile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(CallRecord entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity after an insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CallRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CallRecord entity) {
        // True only once the entity holds an id, either set by the caller or written back after an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows stored CallRecord rows to be updated.
        return true;
    }

    /**
     * Properties of entity CallRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0–4 line up with the cursor offsets in readEntity, and Id is the only primary
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LanFrom = new Property(1, String.class, "lanFrom", false, "LAN_FROM");
        public final static Property LanTo = new Property(2, String.class, "lanTo", false, "LAN_TO");
        public final static Property Date = new Property(3, long.class, "date", false, "DATE");
        public final static Property RecordFile = new Property(4, String.class, "recordFile", false, "RECORD_FILE");
    }

}
