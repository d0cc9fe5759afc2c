/*
 * Maps AudioVideoMsg entities to the AUDIO_VIDEO_MSG SQLite table through greenDAO, keyed by an
 * auto-incremented Long in _id and followed by eight nullable TEXT columns. Writes go through the
 * two bindValues overloads, which fill statement parameters 1–9 in table order. Reads go through
 * readKey and the two readEntity methods, which use cursor positions offset+0 to offset+8 in that
 * same order. updateKeyAfterInsert stores the id that SQLite assigns, and getKey and hasKey report
 * it afterwards.
 */
package com.mirevel.baiguotong.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirevel.baiguotong.modules.im.enity.AudioVideoMsg;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AudioVideoMsgDao extends AbstractDao<AudioVideoMsg, Long> {

    public static final String TABLENAME = "AUDIO_VIDEO_MSG";

    public AudioVideoMsgDao(DaoConfig config) {
        super(config);
    }

    public AudioVideoMsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // These nine columns set the order used everywhere else: _id is parameter 1 and offset 0,
        // and TO_ID is parameter 9 and offset 8. A new column must go in at the same position in
        // bindValues, readEntity and Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIO_VIDEO_MSG\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"RECORD_ID\" TEXT," +
                "\"MESSAGE_ID\" TEXT," +
                "\"CONTENT\" TEXT," +
                "\"MESSAGE_TIME\" TEXT," +
                "\"SENDER_ID\" TEXT," +
                "\"TRANSLATION\" TEXT," +
                "\"TRANSLATION_EN\" TEXT," +
                "\"TO_ID\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIO_VIDEO_MSG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AudioVideoMsg entity) {
        // Clears values left from the previous use of this statement, so a getter that returns
        // null below leads to a stored NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bound only when the entity already has an id; otherwise the slot stays NULL and
            // SQLite assigns the next row id.
            stmt.bindLong(1, id);
        }

        String recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindString(2, recordId);
        }

        // The getters and setters keep the entity's underscore names, such as getMessage_id, while
        // the column is MESSAGE_ID.
        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(3, message_id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String message_time = entity.getMessage_time();
        if (message_time != null) {
            stmt.bindString(5, message_time);
        }

        String sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindString(6, sender_id);
        }

        String translation = entity.getTranslation();
        if (translation != null) {
            stmt.bindString(7, translation);
        }

        String translationEn = entity.getTranslationEn();
        if (translationEn != null) {
            // TRANSLATION and TRANSLATION_EN sit at parameters 7 and 8. Both are TEXT, so swapping
            // the two indexes would store each text in the other column without any error.
            stmt.bindString(8, translationEn);
        }

        String toId = entity.getToId();
        if (toId != null) {
            stmt.bindString(9, toId);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for a plain SQLiteStatement; greenDAO may call
     * either one, so the two must bind the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AudioVideoMsg entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindString(2, recordId);
        }

        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(3, message_id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String message_time = entity.getMessage_time();
        if (message_time != null) {
            stmt.bindString(5, message_time);
        }

        String sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindString(6, sender_id);
        }

        String translation = entity.getTranslation();
        if (translation != null) {
            stmt.bindString(7, translation);
        }

        String translationEn = entity.getTranslationEn();
        if (translationEn != null) {
            stmt.bindString(8, translationEn);
        }

        String toId = entity.getToId();
        if (toId != null) {
            stmt.bindString(9, toId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A key lookup needs only offset+0, and a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AudioVideoMsg readEntity(Cursor cursor, int offset) {
        // Builds a new entity from positions offset+0 through offset+8. Any column may be NULL,
        // and a NULL column becomes a null field, not an empty string.
        AudioVideoMsg entity = new AudioVideoMsg(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // recordId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // message_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // message_time
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sender_id
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // translation
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // translationEn
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // toId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AudioVideoMsg entity, int offset) {
        // Overwrites all nine fields of the given entity and sets absent values to null, so no
        // field keeps a value from before the read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMessage_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMessage_time(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSender_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTranslation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTranslationEn(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setToId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(AudioVideoMsg entity, long rowId) {
        // Writes the new row id back into the entity, so later updates and deletes by key reach
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AudioVideoMsg entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AudioVideoMsg entity) {
        // An entity counts as keyed when its id is non-null; the entity itself is not checked for
        // null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows greenDAO to update stored rows of this entity.
        return true;
    }

    /**
     * Properties of entity AudioVideoMsg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals match the cursor offsets read in readEntity, and Id is the only one
         * flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecordId = new Property(1, String.class, "recordId", false, "RECORD_ID");
        public final static Property Message_id = new Property(2, String.class, "message_id", false, "MESSAGE_ID");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Message_time = new Property(4, String.class, "message_time", false, "MESSAGE_TIME");
        public final static Property Sender_id = new Property(5, String.class, "sender_id", false, "SENDER_ID");
        public final static Property Translation = new Property(6, String.class, "translation", false, "TRANSLATION");
        public final static Property TranslationEn = new Property(7, String.class, "translationEn", false, "TRANSLATION_EN");
        public final static Property ToId = new Property(8, String.class, "toId", false, "TO_ID");
    }

}
