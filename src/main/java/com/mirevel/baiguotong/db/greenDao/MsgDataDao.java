/*
 * Maps MsgData objects to rows of the 16-column MSG_DATA table for greenDAO's AbstractDao.
 * bindValues writes fields into statement parameters 1 to 16, and the readEntity forms read cursor
 * columns offset+0 to offset+15. Both follow createTable's column order, which Properties repeats
 * by ordinal. Apart from the AUTOINCREMENT _id, every column is nullable TEXT stored without
 * conversion. Each field is bound only when non-null and read back as null from a NULL column. The
 * id SQLite assigns on insert is written back to the entity, where getKey and hasKey read it.
 */
package com.mirevel.baiguotong.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirevel.baiguotong.modules.im.db.MsgData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type matches the INTEGER _id column.
 */
public class MsgDataDao extends AbstractDao<MsgData, Long> {

    public static final String TABLENAME = "MSG_DATA";

    public MsgDataDao(DaoConfig config) {
        super(config);
    }

    public MsgDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * AUTOINCREMENT keeps new ids above any id ever used in MSG_DATA, so the id of a deleted
     * message is not handed out again. With ifNotExists false this fails if the table already
     * exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"MESSAGE_ID\" TEXT," +
                "\"CONTENT\" TEXT," +
                "\"LOCAL_FILE\" TEXT," +
                "\"MESSAGE_TYPE\" TEXT," +
                "\"MESSAGE_TIME\" TEXT," +
                "\"SENDER_ID\" TEXT," +
                "\"IS_READ\" TEXT," +
                "\"EXTRA\" TEXT," +
                "\"UNION_ID\" TEXT," +
                "\"MSG_STATE\" TEXT," +
                "\"TRANSLATION\" TEXT," +
                "\"TRANSLATION_EN\" TEXT," +
                "\"TO_ID\" TEXT," +
                "\"JSON_EXTRA\" TEXT," +
                "\"NOT_DISTURB\" TEXT);");
    }

    /**
     * IF EXISTS is added only when ifExists is true. Otherwise dropping a missing table is an
     * error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_DATA\"";
        db.execSQL(sql);
    }

    /**
     * Parameter indices are 1-based in column order, so index n fills the column read at
     * offset+(n-1). Example: unionId is index 10 and is read back at offset+9, and notDisturb is
     * index 16 at offset+15.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgData entity) {
        // Clearing first makes each parameter skipped below NULL. Otherwise a reused statement
        // would keep the previous message's values for null fields.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving id unbound lets SQLite assign the next AUTOINCREMENT id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // message_id is a text field kept in its own column, separate from the numeric _id key.
        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(2, message_id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String localFile = entity.getLocalFile();
        if (localFile != null) {
            stmt.bindString(4, localFile);
        }

        String message_type = entity.getMessage_type();
        if (message_type != null) {
            stmt.bindString(5, message_type);
        }

        String message_time = entity.getMessage_time();
        if (message_time != null) {
            stmt.bindString(6, message_time);
        }

        String sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindString(7, sender_id);
        }

        String is_read = entity.getIs_read();
        if (is_read != null) {
            stmt.bindString(8, is_read);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(9, extra);
        }

        String unionId = entity.getUnionId();
        if (unionId != null) {
            stmt.bindString(10, unionId);
        }

        String msgState = entity.getMsgState();
        if (msgState != null) {
            stmt.bindString(11, msgState);
        }

        String translation = entity.getTranslation();
        if (translation != null) {
            stmt.bindString(12, translation);
        }

        String translationEn = entity.getTranslationEn();
        if (translationEn != null) {
            stmt.bindString(13, translationEn);
        }

        String toId = entity.getToId();
        if (toId != null) {
            stmt.bindString(14, toId);
        }

        // jsonExtra is bound as plain text, with no parsing or checking here.
        String jsonExtra = entity.getJsonExtra();
        if (jsonExtra != null) {
            stmt.bindString(15, jsonExtra);
        }

        String notDisturb = entity.getNotDisturb();
        if (notDisturb != null) {
            stmt.bindString(16, notDisturb);
        }
    }

    /**
     * Identical bindings for a raw Android statement. AbstractDao chooses the overload by
     * statement type, so any column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgData entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(2, message_id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String localFile = entity.getLocalFile();
        if (localFile != null) {
            stmt.bindString(4, localFile);
        }

        String message_type = entity.getMessage_type();
        if (message_type != null) {
            stmt.bindString(5, message_type);
        }

        String message_time = entity.getMessage_time();
        if (message_time != null) {
            stmt.bindString(6, message_time);
        }

        String sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindString(7, sender_id);
        }

        String is_read = entity.getIs_read();
        if (is_read != null) {
            stmt.bindString(8, is_read);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(9, extra);
        }

        String unionId = entity.getUnionId();
        if (unionId != null) {
            stmt.bindString(10, unionId);
        }

        String msgState = entity.getMsgState();
        if (msgState != null) {
            stmt.bindString(11, msgState);
        }

        String translation = entity.getTranslation();
        if (translation != null) {
            stmt.bindString(12, translation);
        }

        String translationEn = entity.getTranslationEn();
        if (translationEn != null) {
            stmt.bindString(13, translationEn);
        }

        String toId = entity.getToId();
        if (toId != null) {
            stmt.bindString(14, toId);
        }

        String jsonExtra = entity.getJsonExtra();
        if (jsonExtra != null) {
            stmt.bindString(15, jsonExtra);
        }

        String notDisturb = entity.getNotDisturb();
        if (notDisturb != null) {
            stmt.bindString(16, notDisturb);
        }
    }

    /**
     * offset is the index of this entity's first column in the row. The key is at offset+0, and a
     * NULL _id gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * The 16 constructor arguments must follow column order. With offset 0, sender_id comes from
     * column 6 and notDisturb from column 15. With offset 4, they come from columns 10 and 19.
     */
    @Override
    public MsgData readEntity(Cursor cursor, int offset) {
        MsgData entity = new MsgData(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // message_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // localFile
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // message_type
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // message_time
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sender_id
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // is_read
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // extra
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // unionId
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // msgState
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // translation
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // translationEn
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // toId
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // jsonExtra
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // notDisturb
        );
        return entity;
    }

    /**
     * Overwrites each field of an existing object using the same offsets as the constructor form.
     * NULL columns become null fields instead of keeping old values.
     */
    @Override
    public void readEntity(Cursor cursor, MsgData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessage_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocalFile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMessage_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMessage_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSender_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIs_read(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExtra(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUnionId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMsgState(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTranslation(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTranslationEn(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setToId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setJsonExtra(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNotDisturb(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    /**
     * Writes the id SQLite reported for the new row into the entity, so later update and delete
     * calls through this DAO can find it by key.
     */
    @Override
    protected final Long updateKeyAfterInsert(MsgData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one without an id.
     */
    @Override
    public Long getKey(MsgData entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this needs a non-null entity, since it calls getId directly.
     */
    @Override
    public boolean hasKey(MsgData entity) {
        return entity.getId() != null;
    }

    /**
     * Reports to AbstractDao that MsgData objects can be changed in place, which
     * updateKeyAfterInsert needs to store the new id.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity MsgData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property records ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the cursor offset used in readEntity and one less than the bind index,
         * and only Id is flagged as key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Message_id = new Property(1, String.class, "message_id", false, "MESSAGE_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property LocalFile = new Property(3, String.class, "localFile", false, "LOCAL_FILE");
        public final static Property Message_type = new Property(4, String.class, "message_type", false, "MESSAGE_TYPE");
        public final static Property Message_time = new Property(5, String.class, "message_time", false, "MESSAGE_TIME");
        public final static Property Sender_id = new Property(6, String.class, "sender_id", false, "SENDER_ID");
        public final static Property Is_read = new Property(7, String.class, "is_read", false, "IS_READ");
        public final static Property Extra = new Property(8, String.class, "extra", false, "EXTRA");
        public final static Property UnionId = new Property(9, String.class, "unionId", false, "UNION_ID");
        public final static Property MsgState = new Property(10, String.class, "msgState", false, "MSG_STATE");
        public final static Property Translation = new Property(11, String.class, "translation", false, "TRANSLATION");
        public final static Property TranslationEn = new Property(12, String.class, "translationEn", false, "TRANSLATION_EN");
        public final static Property ToId = new Property(13, String.class, "toId", false, "TO_ID");
        public final static Property JsonExtra = new Property(14, String.class, "jsonExtra", false, "JSON_EXTRA");
        /**
         * Ordinal 15 is the last column, read at offset+15 and bound at index 16.
         */
        public final static Property NotDisturb = new Property(15, String.class, "notDisturb", false, "NOT_DISTURB");
    }

}
