/*
 * Maps LiveRecord objects to rows of the six-column LIVE_RECORD table for greenDAO's AbstractDao.
 * bindValues writes fields into statement parameters 1 to 6, and readEntity reads cursor columns
 * offset+0 to offset+5. Both follow createTable's column order, which Properties repeats by
 * ordinal. createDate is the one required value: it is stored in a NOT NULL column and is bound
 * and read without null checks, while the other text fields may be null. The id assigned on insert
 * is written back to the entity for getKey and hasKey.
 */
package com.mirevel.baiguotong.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirevel.baiguotong.modules.simultaneous.bean.LiveRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LiveRecordDao extends AbstractDao<LiveRecord, Long> {

    public static final String TABLENAME = "LIVE_RECORD";

    public LiveRecordDao(DaoConfig config) {
        super(config);
    }

    public LiveRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * _id has no AUTOINCREMENT, so SQLite fills it when unbound and can hand out an id freed by
     * deleting the highest row. With ifNotExists false the statement fails if the table exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"CREATE_DATE\" TEXT NOT NULL ," +
                "\"LAN_FROM\" TEXT," +
                "\"LAN_TO\" TEXT," +
                "\"FILE_PATH\" TEXT," +
                "\"LX_SERVICE\" TEXT);");
    }

    /**
     * With ifExists false, dropping a missing table is an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LiveRecord entity) {
        // Clearing first leaves each parameter skipped below as NULL, instead of the value a
        // reused statement held for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound with no null check because the column is NOT NULL, so createDate must be set
        // before the entity is inserted or updated.
        stmt.bindString(2, entity.getCreateDate());

        String lanFrom = entity.getLanFrom();
        if (lanFrom != null) {
            stmt.bindString(3, lanFrom);
        }

        String lanTo = entity.getLanTo();
        if (lanTo != null) {
            stmt.bindString(4, lanTo);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(5, filePath);
        }

        String lxService = entity.getLxService();
        if (lxService != null) {
            stmt.bindString(6, lxService);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw Android statement. AbstractDao picks one by
     * statement type, so both must bind the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LiveRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getCreateDate());

        String lanFrom = entity.getLanFrom();
        if (lanFrom != null) {
            stmt.bindString(3, lanFrom);
        }

        String lanTo = entity.getLanTo();
        if (lanTo != null) {
            stmt.bindString(4, lanTo);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(5, filePath);
        }

        String lxService = entity.getLxService();
        if (lxService != null) {
            stmt.bindString(6, lxService);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Constructor arguments follow column order. Example: with offset 2, createDate comes from
     * cursor column 3 and lxService from column 7.
     */
    @Override
    public LiveRecord readEntity(Cursor cursor, int offset) {
        LiveRecord entity = new LiveRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // createDate
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lanFrom
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lanTo
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // filePath
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // lxService
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LiveRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // There is no isNull check here because the schema keeps CREATE_DATE non-null.
        entity.setCreateDate(cursor.getString(offset + 1));
        entity.setLanFrom(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLanTo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFilePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLxService(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * Stores the row id from the insert in the entity, so later updates and deletes address that
     * row.
     */
    @Override
    protected final Long updateKeyAfterInsert(LiveRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LiveRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity, unlike getKey, which returns null for one.
     */
    @Override
    public boolean hasKey(LiveRecord entity) {
        return entity.getId() != null;
    }

    /**
     * Reports to AbstractDao that LiveRecord objects can be changed in place, as
     * updateKeyAfterInsert does.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity LiveRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 matches bind index 2 and cursor offset+1.
         */
        public final static Property CreateDate = new Property(1, String.class, "createDate", false, "CREATE_DATE");
        public final static Property LanFrom = new Property(2, String.class, "lanFrom", false, "LAN_FROM");
        public final static Property LanTo = new Property(3, String.class, "lanTo", false, "LAN_TO");
        public final static Property FilePath = new Property(4, String.class, "filePath", false, "FILE_PATH");
        public final static Property LxService = new Property(5, String.class, "lxService", false, "LX_SERVICE");
    }

}
