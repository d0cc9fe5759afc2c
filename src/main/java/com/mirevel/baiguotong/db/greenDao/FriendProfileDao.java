/*
 * Maps FriendProfile to the FRIEND_PROFILE table: a text FRIEND_ID primary key plus two nullable
 * text columns. bindValues writes the three fields to parameters 1 to 3, the readEntity methods
 * read them back from offsets 0 to 2, and every key hook resolves to friendId. The column order in
 * createTable, the bind indices, the cursor offsets and the Properties ordinals form one mapping
 * that changes as a unit.
 */
package com.mirevel.baiguotong.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirevel.baiguotong.modules.im.data.FriendProfile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FriendProfileDao extends AbstractDao<FriendProfile, String> {

    public static final String TABLENAME = "FRIEND_PROFILE";

    public FriendProfileDao(DaoConfig config) {
        super(config);
    }

    public FriendProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // FRIEND_ID is TEXT PRIMARY KEY NOT NULL, so inserting an entity whose friendId is null
        // fails the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND_PROFILE\" (" +
                "\"FRIEND_ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"TYPE\" TEXT," +
                "\"SHOW_NICK_NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND_PROFILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendProfile entity) {
        // Clears earlier values from a reused statement, so a null field binds as SQL NULL instead
        // of keeping the previous entity's value.
        stmt.clearBindings();

        String friendId = entity.getFriendId();
        if (friendId != null) {
            stmt.bindString(1, friendId);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String showNickName = entity.getShowNickName();
        if (showNickName != null) {
            stmt.bindString(3, showNickName);
        }
    }

    /**
     * Uses the same indices as the DatabaseStatement overload; the two overloads change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendProfile entity) {
        stmt.clearBindings();

        String friendId = entity.getFriendId();
        if (friendId != null) {
            stmt.bindString(1, friendId);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String showNickName = entity.getShowNickName();
        if (showNickName != null) {
            stmt.bindString(3, showNickName);
        }
    }

    /**
     * The key is the first column of the block at offset.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * At offset 0, friendId, type and showNickName come from columns 0, 1 and 2, and a NULL column
     * becomes null.
     */
    @Override
    public FriendProfile readEntity(Cursor cursor, int offset) {
        FriendProfile entity = new FriendProfile(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // friendId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // showNickName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FriendProfile entity, int offset) {
        entity.setFriendId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShowNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * The insert's rowId is not used, because the key is the text friendId the entity already
     * holds.
     */
    @Override
    protected final String updateKeyAfterInsert(FriendProfile entity, long rowId) {
        return entity.getFriendId();
    }

    @Override
    public String getKey(FriendProfile entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getFriendId();
        } else {
            return null;
        }
    }

    /**
     * Calls the entity's getter directly, so the argument must be non-null.
     */
    @Override
    public boolean hasKey(FriendProfile entity) {
        return entity.getFriendId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity FriendProfile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key flag true marks the primary key; the ordinals 0 to 2 match the column positions.
         */
        public final static Property FriendId = new Property(0, String.class, "friendId", true, "FRIEND_ID");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property ShowNickName = new Property(2, String.class, "showNickName", false, "SHOW_NICK_NAME");
    }

}
