/*
 * Persists LastMsgVoIP objects in the LAST_MSG_VO_IP table, keyed by the NUMBER text column rather
 * than a rowid. greenDAO's AbstractDao uses bindValues to fill insert and update statements and
 * readEntity to build or refresh objects from cursor rows. Column positions are shared between the
 * schema, the 1-based binds, the 0-based cursor offsets and the Properties ordinals. Because the
 * key is the caller's own string, nothing is written back after an insert.
 */
package com.mirevel.baiguotong.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirevel.baiguotong.modules.voip.db.LastMsgVoIP;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * String key type, taken from the NUMBER column.
 */
public class LastMsgVoIPDao extends AbstractDao<LastMsgVoIP, String> {

    public static final String TABLENAME = "LAST_MSG_VO_IP";

    public LastMsgVoIPDao(DaoConfig config) {
        super(config);
    }

    public LastMsgVoIPDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NUMBER is TEXT PRIMARY KEY NOT NULL, so an insert without a number is rejected, and a
        // plain insert of a number that is already stored breaks the key. UN_READ_COUNT is the
        // only other NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "\"LAST_MSG_VO_IP\" (" +
                "\"NUMBER\" TEXT PRIMARY KEY NOT NULL ," +
                "\"CONTENT\" TEXT," +
                "\"TRANSLATION\" TEXT," +
                "\"TIME_STAMP\" TEXT," +
                "\"MSG_TYPE\" TEXT," +
                "\"SEND_TYPE\" TEXT," +
                "\"UN_READ_COUNT\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LAST_MSG_VO_IP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LastMsgVoIP entity) {
        // Clears the reused statement so that fields skipped below for being null are bound as SQL
        // NULL, not as the previous object's values.
        stmt.clearBindings();

        // A null number leaves parameter 1 NULL, which the NOT NULL primary key rejects.
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(1, number);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        String translation = entity.getTranslation();
        if (translation != null) {
            stmt.bindString(3, translation);
        }

        String timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindString(4, timeStamp);
        }

        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(5, msgType);
        }

        String sendType = entity.getSendType();
        if (sendType != null) {
            stmt.bindString(6, sendType);
        }
        // The int count is widened to long and always bound, as its NOT NULL column needs;
        // readEntity reads it back with getInt.
        stmt.bindLong(7, entity.getUnReadCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LastMsgVoIP entity) {
        // Mirrors the DatabaseStatement overload for the Android statement type; both must bind
        // the same indexes.
        stmt.clearBindings();

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(1, number);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        String translation = entity.getTranslation();
        if (translation != null) {
            stmt.bindString(3, translation);
        }

        String timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindString(4, timeStamp);
        }

        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(5, msgType);
        }

        String sendType = entity.getSendType();
        if (sendType != null) {
            stmt.bindString(6, sendType);
        }
        stmt.bindLong(7, entity.getUnReadCount());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the NUMBER text at the given offset, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public LastMsgVoIP readEntity(Cursor cursor, int offset) {
        // Reads seven consecutive columns from offset. For example, with offset 0 content comes
        // from column 1 and unReadCount from column 6. unReadCount is read without a null check,
        // since its column is NOT NULL.
        LastMsgVoIP entity = new LastMsgVoIP(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // number
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // translation
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // timeStamp
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msgType
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sendType
                cursor.getInt(offset + 6) // unReadCount
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LastMsgVoIP entity, int offset) {
        // Refreshes an existing object with the same offsets as the constructor form above.
        entity.setNumber(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTranslation(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimeStamp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsgType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSendType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnReadCount(cursor.getInt(offset + 6));
    }

    @Override
    protected final String updateKeyAfterInsert(LastMsgVoIP entity, long rowId) {
        // rowId is ignored: the key is the number the caller already set, so the entity is left
        // unchanged.
        return entity.getNumber();
    }

    @Override
    public String getKey(LastMsgVoIP entity) {
        if (entity != null) {
            // Returns null for a null entity instead of throwing.
            return entity.getNumber();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LastMsgVoIP entity) {
        // An object with no number counts as having no key.
        return entity.getNumber() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity LastMsgVoIP.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Number is ordinal 0 and the only property flagged as primary key, matching NUMBER as the
         * first column and bind index 1.
         */
        public final static Property Number = new Property(0, String.class, "number", true, "NUMBER");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Translation = new Property(2, String.class, "translation", false, "TRANSLATION");
        public final static Property TimeStamp = new Property(3, String.class, "timeStamp", false, "TIME_STAMP");
        public final static Property MsgType = new Property(4, String.class, "msgType", false, "MSG_TYPE");
        public final static Property SendType = new Property(5, String.class, "sendType", false, "SEND_TYPE");
        public final static Property UnReadCount = new Property(6, int.class, "unReadCount", false, "UN_READ_COUNT");
    }

}
