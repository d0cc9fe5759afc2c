/*
 * Maps AddFriendData objects to rows of the ADD_FRIEND_DATA SQLite table for greenDAO, keyed by an
 * auto-incremented Long in the _id column. The static createTable and dropTable build and remove
 * the schema. The bindValues overloads write an entity's fields into statement parameters 1–8, and
 * the readEntity methods read them back from a cursor in the same column order. The nested
 * FriendData value is kept in one TEXT column and passes through appUserInfConverter both on write
 * and on read, and updateKeyAfterInsert copies the new row id into the entity.
 */
package com.mirevel.baiguotong.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirevel.baiguotong.modules.im.data.AddFriendData;
import com.mirevel.baiguotong.modules.im.data.FriendData;
import com.mirevel.baiguotong.modules.im.data.FriendDataConvert;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AddFriendDataDao extends AbstractDao<AddFriendData, Long> {

    public static final String TABLENAME = "ADD_FRIEND_DATA";

    public AddFriendDataDao(DaoConfig config) {
        super(config);
    }

    public AddFriendDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists; with false, execSQL fails if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This column order fixes the indexes used below: _id is parameter 1 and cursor offset 0,
        // through APP_USER_INF at parameter 8 and offset 7.
        db.execSQL("CREATE TABLE " + constraint + "\"ADD_FRIEND_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CREATE_TIME\" TEXT," +
                "\"UPDATE_TIME\" TEXT," +
                "\"USER_ID\" TEXT," +
                "\"FRIEND_ID\" TEXT," +
                "\"STATUS\" TEXT," +
                "\"IS_READ\" TEXT," +
                "\"APP_USER_INF\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADD_FRIEND_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AddFriendData entity) {
        // The statement is reused between entities, so clearing first makes any parameter skipped
        // below bind as NULL rather than keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT primary key picks the row id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(3, updateTime);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }

        String friendId = entity.getFriendId();
        if (friendId != null) {
            stmt.bindString(5, friendId);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }

        String isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindString(7, isRead);
        }

        FriendData appUserInf = entity.getAppUserInf();
        if (appUserInf != null) {
            // The converter turns the FriendData object into one string for the column; a null
            // appUserInf skips the converter and leaves the column NULL.
            stmt.bindString(8, appUserInfConverter.convertToDatabaseValue(appUserInf));
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a plain Android SQLiteStatement; if a
     * column is added or moved, both overloads need the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AddFriendData entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(3, updateTime);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }

        String friendId = entity.getFriendId();
        if (friendId != null) {
            stmt.bindString(5, friendId);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }

        String isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindString(7, isRead);
        }

        FriendData appUserInf = entity.getAppUserInf();
        if (appUserInf != null) {
            stmt.bindString(8, appUserInfConverter.convertToDatabaseValue(appUserInf));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AddFriendData readEntity(Cursor cursor, int offset) {
        // Every column is read relative to offset, so the entity can be loaded when its columns
        // start later in a wider cursor; with offset 3, _id is read at 3 and APP_USER_INF at 10.
        // NULL columns become null fields, and only non-null APP_USER_INF text reaches the
        // converter.
        AddFriendData entity = new AddFriendData(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createTime
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // updateTime
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // friendId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // status
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // isRead
                cursor.isNull(offset + 7) ? null : appUserInfConverter.convertToEntityProperty(cursor.getString(offset + 7)) // appUserInf
        );
        return entity;
    }

    /**
     * Fills an existing entity in place, using the same offsets and null handling as the
     * constructor path above.
     */
    @Override
    public void readEntity(Cursor cursor, AddFriendData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFriendId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsRead(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAppUserInf(cursor.isNull(offset + 7) ? null : appUserInfConverter.convertToEntityProperty(cursor.getString(offset + 7)));
    }

    @Override
    protected final Long updateKeyAfterInsert(AddFriendData entity, long rowId) {
        // Called after an insert with the row id SQLite assigned, so an entity inserted with a
        // null id that lands in row 5 ends up holding id 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AddFriendData entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AddFriendData entity) {
        // Unlike getKey, this does not check the entity for null; an entity whose id is null
        // counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored rows from these entities.
        return true;
    }

    /**
     * Properties of entity AddFriendData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal matching readEntity's offsets, and true marks
         * _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CreateTime = new Property(1, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(2, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property FriendId = new Property(4, String.class, "friendId", false, "FRIEND_ID");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property IsRead = new Property(6, String.class, "isRead", false, "IS_READ");
        /**
         * Typed String because the column holds the converter's text, so queries on this property
         * compare against the stored string, not a FriendData object.
         */
        public final static Property AppUserInf = new Property(7, String.class, "appUserInf", false, "APP_USER_INF");
    }

    /**
     * One converter instance serves both bindValues overloads and both readEntity methods.
     */
    private final FriendDataConvert appUserInfConverter = new FriendDataConvert();

}
