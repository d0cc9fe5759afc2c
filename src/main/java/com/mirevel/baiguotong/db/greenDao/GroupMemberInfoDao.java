/*
 * Maps GroupMemberInfo to the GROUP_MEMBER_INFO table, whose text UNINON_ID primary key is
 * followed by seven nullable text columns. Writes bind the eight fields to parameters 1 to 8, and
 * reads take them from eight consecutive cursor columns starting at an offset. getKey, hasKey,
 * readKey and updateKeyAfterInsert all work from uninonId. Both bindValues overloads, both
 * readEntity methods and the Properties ordinals share the column order of createTable, so a new
 * column needs the next index in each of them.
 */
package com.mirevel.baiguotong.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirevel.baiguotong.modules.im.data.GroupMemberInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The String key type matches the text UNINON_ID key column.
 */
public class GroupMemberInfoDao extends AbstractDao<GroupMemberInfo, String> {

    /**
     * createTable and dropTable quote this same name, so the three must agree.
     */
    public static final String TABLENAME = "GROUP_MEMBER_INFO";

    public GroupMemberInfoDao(DaoConfig config) {
        super(config);
    }

    public GroupMemberInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS, so repeated calls do nothing; with false, SQLite fails when the
        // table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UNINON_ID is the only NOT NULL column; every other column accepts NULL, which matches
        // the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MEMBER_INFO\" (" +
                "\"UNINON_ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"USER_ID\" TEXT," +
                "\"GROUP_ID\" TEXT," +
                "\"TU_ACC\" TEXT," +
                "\"IMG_PATH\" TEXT," +
                "\"IM_MARK\" TEXT," +
                "\"COUNTRY_URL\" TEXT," +
                "\"REMARK\" TEXT);");
    }

    /**
     * ifExists true avoids an error when the table is missing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MEMBER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMemberInfo entity) {
        // Clears values from the statement's previous use, so each null field skipped below binds
        // as SQL NULL.
        stmt.clearBindings();

        // The key goes to parameter 1; a null uninonId leaves it NULL, and the NOT NULL key
        // constraint then rejects the row.
        String uninonId = entity.getUninonId();
        if (uninonId != null) {
            stmt.bindString(1, uninonId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(3, groupId);
        }

        String tuAcc = entity.getTuAcc();
        if (tuAcc != null) {
            stmt.bindString(4, tuAcc);
        }

        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(5, imgPath);
        }

        String imMark = entity.getImMark();
        if (imMark != null) {
            stmt.bindString(6, imMark);
        }

        String countryUrl = entity.getCountryUrl();
        if (countryUrl != null) {
            stmt.bindString(7, countryUrl);
        }

        // Parameter 8, remark, is the last column of the table.
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement; any change must be mirrored in the
     * DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMemberInfo entity) {
        stmt.clearBindings();

        String uninonId = entity.getUninonId();
        if (uninonId != null) {
            stmt.bindString(1, uninonId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(3, groupId);
        }

        String tuAcc = entity.getTuAcc();
        if (tuAcc != null) {
            stmt.bindString(4, tuAcc);
        }

        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(5, imgPath);
        }

        String imMark = entity.getImMark();
        if (imMark != null) {
            stmt.bindString(6, imMark);
        }

        String countryUrl = entity.getCountryUrl();
        if (countryUrl != null) {
            stmt.bindString(7, countryUrl);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
    }

    /**
     * Reads the key from the first column of this entity's block.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Columns map in order from offset: at offset 0, uninonId comes from column 0 and remark from
     * column 7. For a block at offset 10 they would be columns 10 to 17. A NULL column becomes
     * null.
     */
    @Override
    public GroupMemberInfo readEntity(Cursor cursor, int offset) {
        GroupMemberInfo entity = new GroupMemberInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uninonId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tuAcc
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imgPath
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imMark
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // countryUrl
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // remark
        );
        return entity;
    }

    /**
     * Refills an existing object through setters, using the same positions as the constructor
     * version.
     */
    @Override
    public void readEntity(Cursor cursor, GroupMemberInfo entity, int offset) {
        entity.setUninonId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTuAcc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImgPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImMark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCountryUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /**
     * The text key is already on the entity, so the insert's rowId is not used.
     */
    @Override
    protected final String updateKeyAfterInsert(GroupMemberInfo entity, long rowId) {
        return entity.getUninonId();
    }

    /**
     * A null entity returns null instead of throwing.
     */
    @Override
    public String getKey(GroupMemberInfo entity) {
        if (entity != null) {
            return entity.getUninonId();
        } else {
            return null;
        }
    }

    /**
     * Calls the getter on the entity directly, so the argument must be non-null.
     */
    @Override
    public boolean hasKey(GroupMemberInfo entity) {
        return entity.getUninonId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity GroupMemberInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the key flag true ties this property to the UNINON_ID key column, keeping
         * that spelling as it stands.
         */
        public final static Property UninonId = new Property(0, String.class, "uninonId", true, "UNINON_ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property GroupId = new Property(2, String.class, "groupId", false, "GROUP_ID");
        public final static Property TuAcc = new Property(3, String.class, "tuAcc", false, "TU_ACC");
        public final static Property ImgPath = new Property(4, String.class, "imgPath", false, "IMG_PATH");
        public final static Property ImMark = new Property(5, String.class, "imMark", false, "IM_MARK");
        public final static Property CountryUrl = new Property(6, String.class, "countryUrl", false, "COUNTRY_URL");
        /**
         * Ordinal 7 is the last; this DAO's eight columns have ordinals 0 to 7, matching cursor
         * offsets 0 to 7 and bind indices 1 to 8.
         */
        public final static Property Remark = new Property(7, String.class, "remark", false, "REMARK");
    }

}
