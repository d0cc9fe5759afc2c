/*
 * Maps PromptMsg objects to rows of the PROMPT_MSG table for greenDAO's AbstractDao, which calls
 * the methods here when it saves, loads or updates an entity. On a write, bindValues fills the
 * eight statement parameters in column order. On a read, readEntity builds or refills an entity
 * from the cursor starting at a given offset, and readKey reads only the first column. After an
 * insert, updateKeyAfterInsert copies the new row id into the entity, so getKey and hasKey report
 * it from then on. createTable, bindValues, readEntity and Properties must keep their columns in
 * the same order.
 */
package com.mirevel.baiguotong.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirevel.baiguotong.modules.data.bean.PromptMsg;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PromptMsgDao extends AbstractDao<PromptMsg, Long> {

    /**
     * Unquoted table name; createTable and dropTable spell the same name out in quotes, so a
     * rename has to change all three places.
     */
    public static final String TABLENAME = "PROMPT_MSG";

    public PromptMsgDao(DaoConfig config) {
        super(config);
    }

    public PromptMsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gets IF NOT EXISTS, so running it on a database that
        // already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is AUTOINCREMENT, so a row inserted with a NULL id gets a new row id that SQLite
        // does not reuse; IS_ADD is the only NOT NULL column, matching the primitive boolean
        // declared in Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"PROMPT_MSG\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"MSG_ID\" TEXT," +
                "\"MSG_CONTENT\" TEXT," +
                "\"IS_ADD\" INTEGER NOT NULL ," +
                "\"FROM_CODE\" TEXT," +
                "\"TO_CODE\" TEXT," +
                "\"TARGET\" TEXT," +
                "\"REVERSE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROMPT_MSG\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity to the 1-based parameters 1 to 8 in column order. clearBindings runs first
     * because the statement is reused, so a null field is left unbound and reads as NULL instead
     * of keeping the previous entity's value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PromptMsg entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so the AUTOINCREMENT key assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }

        String msgContent = entity.getMsgContent();
        if (msgContent != null) {
            stmt.bindString(3, msgContent);
        }
        // Stored as 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(4, entity.getIsAdd() ? 1L: 0L);

        String fromCode = entity.getFromCode();
        if (fromCode != null) {
            stmt.bindString(5, fromCode);
        }

        String toCode = entity.getToCode();
        if (toCode != null) {
            stmt.bindString(6, toCode);
        }

        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(7, target);
        }

        String reverse = entity.getReverse();
        if (reverse != null) {
            stmt.bindString(8, reverse);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the plain Android SQLiteStatement; both
     * overloads have to change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PromptMsg entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }

        String msgContent = entity.getMsgContent();
        if (msgContent != null) {
            stmt.bindString(3, msgContent);
        }
        stmt.bindLong(4, entity.getIsAdd() ? 1L: 0L);

        String fromCode = entity.getFromCode();
        if (fromCode != null) {
            stmt.bindString(5, fromCode);
        }

        String toCode = entity.getToCode();
        if (toCode != null) {
            stmt.bindString(6, toCode);
        }

        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(7, target);
        }

        String reverse = entity.getReverse();
        if (reverse != null) {
            stmt.bindString(8, reverse);
        }
    }

    /**
     * The key is the first column of the row at offset, or null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from eight columns starting at offset, in the order of the Properties
     * ordinals; every column except IS_ADD may be NULL and becomes null.
     */
    @Override
    public PromptMsg readEntity(Cursor cursor, int offset) {
        PromptMsg entity = new PromptMsg(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msgId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msgContent
                cursor.getShort(offset + 3) != 0, // isAdd
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fromCode
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // toCode
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // target
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // reverse
        );
        return entity;
    }

    /**
     * Refills an existing entity in place from the same eight columns, overwriting every field.
     */
    @Override
    public void readEntity(Cursor cursor, PromptMsg entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsgContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsAdd(cursor.getShort(offset + 3) != 0);
        entity.setFromCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setToCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTarget(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReverse(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /**
     * Receives the row id SQLite assigned on insert and stores it in the entity; for example, an
     * insert that got row 42 leaves getId() returning 42, so later updates and deletes find that
     * row.
     */
    @Override
    protected final Long updateKeyAfterInsert(PromptMsg entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(PromptMsg entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must not be null here; true means it already carries an id, such as after
     * updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(PromptMsg entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class write changes to an existing entity back with an update.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity PromptMsg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) and maps the field id to the column _id;
         * ordinals 0 to 7 match the cursor offsets used in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, String.class, "msgId", false, "MSG_ID");
        public final static Property MsgContent = new Property(2, String.class, "msgContent", false, "MSG_CONTENT");
        /**
         * Declared as primitive boolean, matching the NOT NULL IS_ADD column.
         */
        public final static Property IsAdd = new Property(3, boolean.class, "isAdd", false, "IS_ADD");
        public final static Property FromCode = new Property(4, String.class, "fromCode", false, "FROM_CODE");
        public final static Property ToCode = new Property(5, String.class, "toCode", false, "TO_CODE");
        public final static Property Target = new Property(6, String.class, "target", false, "TARGET");
        public final static Property Reverse = new Property(7, String.class, "reverse", false, "REVERSE");
    }

}
