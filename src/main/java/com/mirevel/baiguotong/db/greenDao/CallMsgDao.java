/*
 * Maps CallMsg entities to the CALL_MSG SQLite table through greenDAO, keyed by an
 * auto-incremented Long in _id. Besides six nullable TEXT columns, it has five NOT NULL INTEGER
 * columns filled from primitive fields: the record id, the me flag stored as 0 or 1, and three
 * long values for date, start time and end time. The bindValues overloads write parameters 1–12 in
 * table order, and the readEntity methods read offsets 0–11 in that same order. Only the id and
 * the text columns get null checks, and updateKeyAfterInsert puts the assigned row id back on the
 * entity.
 */
package com.mirevel.baiguotong.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirevel.baiguotong.modules.voip.db.CallMsg;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CallMsgDao extends AbstractDao<CallMsg, Long> {

    public static final String TABLENAME = "CALL_MSG";

    public CallMsgDao(DaoConfig config) {
        super(config);
    }

    public CallMsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // RECORD_ID, ME, DATE, START_TIME and END_TIME are NOT NULL, which fits bindValues binding
        // them on every call without a check.
        db.execSQL("CREATE TABLE " + constraint + "\"CALL_MSG\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"RECORD_ID\" INTEGER NOT NULL ," +
                "\"ME\" INTEGER NOT NULL ," +
                "\"SOURCE\" TEXT," +
                "\"TARGET\" TEXT," +
                "\"REVERSE\" TEXT," +
                "\"TARGET2\" TEXT," +
                "\"LAN_FROM\" TEXT," +
                "\"LAN_TO\" TEXT," +
                "\"DATE\" INTEGER NOT NULL ," +
                "\"START_TIME\" INTEGER NOT NULL ," +
                "\"END_TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALL_MSG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CallMsg entity) {
        // The primitive columns are rebound on every call, but a skipped text field or a null id
        // relies on this reset to be stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so AUTOINCREMENT chooses the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // No null check is needed here, because Properties declares recordId as a primitive long
        // and the column is NOT NULL.
        stmt.bindLong(2, entity.getRecordId());
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.bindLong(3, entity.getMe() ? 1L: 0L);

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }

        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(5, target);
        }

        String reverse = entity.getReverse();
        if (reverse != null) {
            stmt.bindString(6, reverse);
        }

        String target2 = entity.getTarget2();
        if (target2 != null) {
            stmt.bindString(7, target2);
        }

        String lanFrom = entity.getLanFrom();
        if (lanFrom != null) {
            stmt.bindString(8, lanFrom);
        }

        String lanTo = entity.getLanTo();
        if (lanTo != null) {
            stmt.bindString(9, lanTo);
        }
        // DATE, START_TIME and END_TIME take the three long values unchanged.
        stmt.bindLong(10, entity.getDate());
        stmt.bindLong(11, entity.getStartTime());
        stmt.bindLong(12, entity.getEndTime());
    }

    /**
     * Same twelve bindings for a plain SQLiteStatement; keep both overloads in step when columns
     * change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CallMsg entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRecordId());
        stmt.bindLong(3, entity.getMe() ? 1L: 0L);

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }

        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(5, target);
        }

        String reverse = entity.getReverse();
        if (reverse != null) {
            stmt.bindString(6, reverse);
        }

        String target2 = entity.getTarget2();
        if (target2 != null) {
            stmt.bindString(7, target2);
        }

        String lanFrom = entity.getLanFrom();
        if (lanFrom != null) {
            stmt.bindString(8, lanFrom);
        }

        String lanTo = entity.getLanTo();
        if (lanTo != null) {
            stmt.bindString(9, lanTo);
        }
        stmt.bindLong(10, entity.getDate());
        stmt.bindLong(11, entity.getStartTime());
        stmt.bindLong(12, entity.getEndTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at offset+0 is read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CallMsg readEntity(Cursor cursor, int offset) {
        // recordId, me, date, startTime and endTime are read without isNull checks, since their
        // columns are NOT NULL. me is true for any nonzero stored value, so a stored 1 reads back
        // as true and a 0 as false.
        CallMsg entity = new CallMsg(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // recordId
                cursor.getShort(offset + 2) != 0, // me
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // source
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // target
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // reverse
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // target2
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lanFrom
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lanTo
                cursor.getLong(offset + 9), // date
                cursor.getLong(offset + 10), // startTime
                cursor.getLong(offset + 11) // endTime
        );
        return entity;
    }

    /**
     * Refills an existing entity from the same offsets, overwriting all twelve fields, with the
     * same 0/1 rule for me.
     */
    @Override
    public void readEntity(Cursor cursor, CallMsg entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordId(cursor.getLong(offset + 1));
        entity.setMe(cursor.getShort(offset + 2) != 0);
        entity.setSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTarget(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReverse(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTarget2(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLanFrom(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLanTo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDate(cursor.getLong(offset + 9));
        entity.setStartTime(cursor.getLong(offset + 10));
        entity.setEndTime(cursor.getLong(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(CallMsg entity, long rowId) {
        // Stores the row id chosen on insert; an entity inserted with a null id that gets row 12
        // holds 12 afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CallMsg entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CallMsg entity) {
        // An entity with a null id has no key yet; the entity itself must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows stored CallMsg rows to be updated.
        return true;
    }

    /**
     * Properties of entity CallMsg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecordId = new Property(1, long.class, "recordId", false, "RECORD_ID");
        /**
         * Declared boolean, although the column holds the 0 or 1 written by bindValues.
         */
        public final static Property Me = new Property(2, boolean.class, "me", false, "ME");
        public final static Property Source = new Property(3, String.class, "source", false, "SOURCE");
        public final static Property Target = new Property(4, String.class, "target", false, "TARGET");
        public final static Property Reverse = new Property(5, String.class, "reverse", false, "REVERSE");
        public final static Property Target2 = new Property(6, String.class, "target2", false, "TARGET2");
        public final static Property LanFrom = new Property(7, String.class, "lanFrom", false, "LAN_FROM");
        public final static Property LanTo = new Property(8, String.class, "lanTo", false, "LAN_TO");
        /**
         * Date, StartTime and EndTime are primitive long, matching their NOT NULL columns.
         */
        public final static Property Date = new Property(9, long.class, "date", false, "DATE");
        public final static Property StartTime = new Property(10, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(11, long.class, "endTime", false, "END_TIME");
    }

}
