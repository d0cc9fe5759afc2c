/*
 * Maps MessageVoIP objects to rows of the 15-column MESSAGE_VO_IP table for greenDAO's
 * AbstractDao. bindValues copies fields into statement parameters 1 to 15, and the readEntity
 * forms copy cursor columns offset+0 to offset+14 back. Both follow createTable's column order,
 * which Properties repeats by ordinal. Except for _id and CALL_RECORD_ID every column is TEXT, so
 * read flags, states, times and durations are stored as the strings the entity holds. The imgUrl
 * array is packed into one TEXT value and unpacked through imgUrlConverter. The id SQLite assigns
 * on insert is written back for getKey and hasKey.
 */
package com.mirevel.baiguotong.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirevel.baiguotong.modules.voip.db.MessageVoIP;
import com.mirevel.baiguotong.modules.voip.db.StringsConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MessageVoIPDao extends AbstractDao<MessageVoIP, Long> {

    public static final String TABLENAME = "MESSAGE_VO_IP";

    public MessageVoIPDao(DaoConfig config) {
        super(config);
    }

    public MessageVoIPDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * AUTOINCREMENT makes SQLite hand out ids above any id ever used in this table, so ids of
     * deleted messages are not reused. An unbound _id on insert gets the next such id. With
     * ifNotExists true an existing table is left as is.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_VO_IP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"NUMBER\" TEXT," +
                "\"NAME\" TEXT," +
                "\"COUNTRY_AREA\" TEXT," +
                "\"CONTENT\" TEXT," +
                "\"TRANSLATION\" TEXT," +
                "\"TIME\" TEXT," +
                "\"IS_READ\" TEXT," +
                "\"MSG_STATE\" TEXT," +
                "\"MSG_TYPE\" TEXT," +
                "\"SEND_TYPE\" TEXT," +
                "\"CALL_STATE\" TEXT," +
                "\"DURATION\" TEXT," +
                "\"CALL_RECORD_ID\" INTEGER," +
                "\"IMG_URL\" TEXT);");
    }

    /**
     * With ifExists false a missing table makes this statement fail.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_VO_IP\"";
        db.execSQL(sql);
    }

    /**
     * Parameter n fills the column read at offset+(n-1), and a null field is skipped and stays
     * NULL. Example: callRecordId is bound at 14 and read back at offset+13.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageVoIP entity) {
        // Without clearing, a skipped parameter on a reused statement would keep the previous
        // message's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving id unbound lets SQLite assign the AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String countryArea = entity.getCountryArea();
        if (countryArea != null) {
            stmt.bindString(4, countryArea);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String translation = entity.getTranslation();
        if (translation != null) {
            stmt.bindString(6, translation);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }

        // isRead is a String, bound as text like the other state fields, not as a number.
        String isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindString(8, isRead);
        }

        String msgState = entity.getMsgState();
        if (msgState != null) {
            stmt.bindString(9, msgState);
        }

        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(10, msgType);
        }

        String sendType = entity.getSendType();
        if (sendType != null) {
            stmt.bindString(11, sendType);
        }

        String callState = entity.getCallState();
        if (callState != null) {
            stmt.bindString(12, callState);
        }

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(13, duration);
        }

        // callRecordId is the only non-key field bound as an integer, matching the INTEGER column.
        Long callRecordId = entity.getCallRecordId();
        if (callRecordId != null) {
            stmt.bindLong(14, callRecordId);
        }

        String[] imgUrl = entity.getImgUrl();
        // A null array leaves IMG_URL NULL. Any non-null array, empty included, is stored as the
        // converter's text.
        if (imgUrl != null) {
            stmt.bindString(15, imgUrlConverter.convertToDatabaseValue(imgUrl));
        }
    }

    /**
     * Binds the same values as the DatabaseStatement form, for a raw Android statement.
     * AbstractDao chooses by statement type, so any change must be made to both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageVoIP entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String countryArea = entity.getCountryArea();
        if (countryArea != null) {
            stmt.bindString(4, countryArea);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String translation = entity.getTranslation();
        if (translation != null) {
            stmt.bindString(6, translation);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }

        String isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindString(8, isRead);
        }

        String msgState = entity.getMsgState();
        if (msgState != null) {
            stmt.bindString(9, msgState);
        }

        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(10, msgType);
        }

        String sendType = entity.getSendType();
        if (sendType != null) {
            stmt.bindString(11, sendType);
        }

        String callState = entity.getCallState();
        if (callState != null) {
            stmt.bindString(12, callState);
        }

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(13, duration);
        }

        Long callRecordId = entity.getCallRecordId();
        if (callRecordId != null) {
            stmt.bindLong(14, callRecordId);
        }

        String[] imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(15, imgUrlConverter.convertToDatabaseValue(imgUrl));
        }
    }

    /**
     * Reads _id at the entity's first column, offset+0. NULL gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Constructor arguments must stay in column order. With offset 0, time is column 6 and imgUrl
     * is column 14. With offset 5, the same fields come from columns 11 and 19.
     */
    @Override
    public MessageVoIP readEntity(Cursor cursor, int offset) {
        MessageVoIP entity = new MessageVoIP(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // number
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // countryArea
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // translation
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // time
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // isRead
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // msgState
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // msgType
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sendType
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // callState
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // duration
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // callRecordId
                cursor.isNull(offset + 14) ? null : imgUrlConverter.convertToEntityProperty(cursor.getString(offset + 14)) // imgUrl
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing object using the same offsets as the constructor form.
     * Fields whose column is NULL are set to null.
     */
    @Override
    public void readEntity(Cursor cursor, MessageVoIP entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCountryArea(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTranslation(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsRead(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMsgState(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMsgType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSendType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCallState(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDuration(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCallRecordId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        // IMG_URL is decoded only when not NULL, so a stored NULL stays a null array rather than
        // going through the converter.
        entity.setImgUrl(cursor.isNull(offset + 14) ? null : imgUrlConverter.convertToEntityProperty(cursor.getString(offset + 14)));
    }

    /**
     * rowId is the AUTOINCREMENT id SQLite gave the new row. Storing it lets later updates and
     * deletes address that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(MessageVoIP entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(MessageVoIP entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Calls getId directly, so it needs a non-null argument. It is true once an id is set, whether
     * by the caller, an insert or a load.
     */
    @Override
    public boolean hasKey(MessageVoIP entity) {
        return entity.getId() != null;
    }

    /**
     * Reports to AbstractDao that MessageVoIP objects can be changed in place, which
     * updateKeyAfterInsert needs to store the new id.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity MessageVoIP.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals match the cursor offsets in readEntity and are one less than the bind indices.
         * Only Id is marked as primary key, on column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Number = new Property(1, String.class, "number", false, "NUMBER");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property CountryArea = new Property(3, String.class, "countryArea", false, "COUNTRY_AREA");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Translation = new Property(5, String.class, "translation", false, "TRANSLATION");
        public final static Property Time = new Property(6, String.class, "time", false, "TIME");
        public final static Property IsRead = new Property(7, String.class, "isRead", false, "IS_READ");
        public final static Property MsgState = new Property(8, String.class, "msgState", false, "MSG_STATE");
        public final static Property MsgType = new Property(9, String.class, "msgType", false, "MSG_TYPE");
        public final static Property SendType = new Property(10, String.class, "sendType", false, "SEND_TYPE");
        public final static Property CallState = new Property(11, String.class, "callState", false, "CALL_STATE");
        public final static Property Duration = new Property(12, String.class, "duration", false, "DURATION");
        public final static Property CallRecordId = new Property(13, Long.class, "callRecordId", false, "CALL_RECORD_ID");
        /**
         * Declared as String, the stored column type, while the entity field is a String array
         * converted by imgUrlConverter.
         */
        public final static Property ImgUrl = new Property(14, String.class, "imgUrl", false, "IMG_URL");
    }

    /**
     * This converter comes from the voip package and handles String arrays. The same instance
     * encodes in bindValues and decodes in readEntity, so changing its format changes how existing
     * rows read back.
     */
    private final StringsConverter imgUrlConverter = new StringsConverter();

}
