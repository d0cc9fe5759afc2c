/*
 * Maps ContactInfoData entities to the CONTACT_INFO_DATA table, keyed by the text column FRIEND_ID
 * rather than a generated row id. The bind slots 1 to 5 and the cursor offsets 0 to 4 follow the
 * CREATE column order, and the Properties ordinals match those offsets. Because the key is a
 * string supplied on the entity, updateKeyAfterInsert, getKey and hasKey all work from friendId.
 * The unread count is a plain int stored in a NOT NULL integer column and is always bound.
 */
package com.mirevel.baiguotong.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirevel.baiguotong.modules.im.data.ContactInfoData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ContactInfoDataDao extends AbstractDao<ContactInfoData, String> {

    public static final String TABLENAME = "CONTACT_INFO_DATA";

    public ContactInfoDataDao(DaoConfig config) {
        super(config);
    }

    public ContactInfoDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // FRIEND_ID is a TEXT PRIMARY KEY NOT NULL. An entity with a null friendId leaves slot 1
        // NULL, which this constraint rejects. A second plain insert with the same id conflicts
        // with the existing row.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_INFO_DATA\" (" +
                "\"FRIEND_ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"LAST_MSG_TIME\" TEXT," +
                "\"LAST_MSG_CONTENT\" TEXT," +
                "\"LAST_MSG_TYPE\" TEXT," +
                "\"UN_READ_COUNT\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_INFO_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactInfoData entity) {
        // Clearing matters because the three nullable strings are skipped when null. Without it
        // they would keep values bound for the previous entity.
        stmt.clearBindings();

        String friendId = entity.getFriendId();
        if (friendId != null) {
            stmt.bindString(1, friendId);
        }

        String lastMsgTime = entity.getLastMsgTime();
        if (lastMsgTime != null) {
            stmt.bindString(2, lastMsgTime);
        }

        String lastMsgContent = entity.getLastMsgContent();
        if (lastMsgContent != null) {
            stmt.bindString(3, lastMsgContent);
        }

        String lastMsgType = entity.getLastMsgType();
        if (lastMsgType != null) {
            stmt.bindString(4, lastMsgType);
        }
        // The int count is widened to long and always bound, matching the NOT NULL column.
        stmt.bindLong(5, entity.getUnReadCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactInfoData entity) {
        // This overload mirrors the DatabaseStatement version slot for slot.
        stmt.clearBindings();

        String friendId = entity.getFriendId();
        if (friendId != null) {
            stmt.bindString(1, friendId);
        }

        String lastMsgTime = entity.getLastMsgTime();
        if (lastMsgTime != null) {
            stmt.bindString(2, lastMsgTime);
        }

        String lastMsgContent = entity.getLastMsgContent();
        if (lastMsgContent != null) {
            stmt.bindString(3, lastMsgContent);
        }

        String lastMsgType = entity.getLastMsgType();
        if (lastMsgType != null) {
            stmt.bindString(4, lastMsgType);
        }
        stmt.bindLong(5, entity.getUnReadCount());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as text from column 0, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ContactInfoData readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, with the count read as an int from offset 4.
        ContactInfoData entity = new ContactInfoData(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // friendId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lastMsgTime
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lastMsgContent
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lastMsgType
                cursor.getInt(offset + 4) // unReadCount
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContactInfoData entity, int offset) {
        // The in-place variant uses the same offsets as the constructor path above.
        entity.setFriendId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLastMsgTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastMsgContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastMsgType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnReadCount(cursor.getInt(offset + 4));
    }

    @Override
    protected final String updateKeyAfterInsert(ContactInfoData entity, long rowId) {
        // rowId is ignored because SQLite's internal rowid is separate from the text primary key.
        // The key is the friendId already on the entity.
        return entity.getFriendId();
    }

    @Override
    public String getKey(ContactInfoData entity) {
        if (entity != null) {
            return entity.getFriendId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactInfoData entity) {
        // Unlike getKey, this dereferences the entity, so the entity must be non-null.
        return entity.getFriendId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity ContactInfoData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only FriendId is flagged as the primary key, and each ordinal matches a readEntity
         * offset.
         */
        public final static Property FriendId = new Property(0, String.class, "friendId", true, "FRIEND_ID");
        public final static Property LastMsgTime = new Property(1, String.class, "lastMsgTime", false, "LAST_MSG_TIME");
        public final static Property LastMsgContent = new Property(2, String.class, "lastMsgContent", false, "LAST_MSG_CONTENT");
        public final static Property LastMsgType = new Property(3, String.class, "lastMsgType", false, "LAST_MSG_TYPE");
        public final static Property UnReadCount = new Property(4, int.class, "unReadCount", false, "UN_READ_COUNT");
    }

}
