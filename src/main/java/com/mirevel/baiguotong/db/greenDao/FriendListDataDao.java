/*
 * Maps FriendListData to the FRIEND_LIST_DATA table, which is keyed by the text FRIEND_ID column.
 * It also offers deep reads that fetch each row together with its matching CONTACT_INFO_DATA row
 * through one LEFT JOIN. Writes go through bindValues, which fills 25 positional parameters, and
 * reads go through readEntity, which takes the same 25 columns from a cursor offset. The deep path
 * builds its select once in getSelectDeep, reads the friend columns first and passes the remaining
 * columns to the contact DAO reached through the DaoSession. Only the two-argument constructor
 * stores that session, and attachEntity and every deep read use it.
 */
package com.mirevel.baiguotong.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirevel.baiguotong.modules.im.data.ContactInfoData;
import com.mirevel.baiguotong.modules.im.data.FriendListData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * The String key type matches FRIEND_ID, a text primary key rather than an integer rowid.
 */
public class FriendListDataDao extends AbstractDao<FriendListData, String> {

    public static final String TABLENAME = "FRIEND_LIST_DATA";

    /**
     * attachEntity and the contact DAO lookups in deep queries use this field; it stays null when
     * the one-argument constructor builds the DAO.
     */
    private DaoSession daoSession;

    public FriendListDataDao(DaoConfig config) {
        super(config);
    }

    public FriendListDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The position of each column here is its cursor offset, and the position plus one is its
        // bind index. Only FRIEND_ID and MULTI_SELECT are NOT NULL, which matches the primitive
        // int behind MULTI_SELECT.
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND_LIST_DATA\" (" +
                "\"FRIEND_ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"ID\" TEXT," +
                "\"IS_DELETE\" TEXT," +
                "\"USER_ID\" TEXT," +
                "\"ON_LINE_STATUS\" TEXT," +
                "\"BLACK\" TEXT," +
                "\"UNION_ID\" TEXT," +
                "\"REMARK\" TEXT," +
                "\"TYPE\" TEXT," +
                "\"PIN_YIN\" TEXT," +
                "\"NICKNAME\" TEXT," +
                "\"UID\" TEXT," +
                "\"USER_NAME\" TEXT," +
                "\"IM_SPEECH_LANG\" TEXT," +
                "\"AVATAR\" TEXT," +
                "\"GENDER\" TEXT," +
                "\"ROLE_ID\" INTEGER," +
                "\"UI_LANG\" TEXT," +
                "\"INITIALS\" TEXT," +
                "\"STATUS\" TEXT," +
                "\"LAST_LOGIN_TIME\" TEXT," +
                "\"COUNTRY_URL\" TEXT," +
                "\"INTERPRETER_JSON\" TEXT," +
                "\"MULTI_SELECT\" INTEGER NOT NULL ," +
                "\"COMBINATION_NAME\" TEXT);");
    }

    /**
     * ifExists true adds IF EXISTS, so a missing table causes no error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND_LIST_DATA\"";
        db.execSQL(sql);
    }

    /**
     * Writes the 25 fields to parameters 1 to 25 in column order; every object-typed field is
     * bound only when non-null.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendListData entity) {
        // Resets parameters from the statement's previous use, so each field skipped below because
        // it is null binds as SQL NULL instead of keeping the last entity's value.
        stmt.clearBindings();

        // The key binds like any other column; a null friendId leaves parameter 1 NULL, and the
        // NOT NULL constraint on FRIEND_ID then rejects the row.
        String friendId = entity.getFriendId();
        if (friendId != null) {
            stmt.bindString(1, friendId);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String isDelete = entity.getIsDelete();
        if (isDelete != null) {
            stmt.bindString(3, isDelete);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }

        String onLineStatus = entity.getOnLineStatus();
        if (onLineStatus != null) {
            stmt.bindString(5, onLineStatus);
        }

        String black = entity.getBlack();
        if (black != null) {
            stmt.bindString(6, black);
        }

        String unionId = entity.getUnionId();
        if (unionId != null) {
            stmt.bindString(7, unionId);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }

        String pinYin = entity.getPinYin();
        if (pinYin != null) {
            stmt.bindString(10, pinYin);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(11, nickname);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(12, uid);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(13, userName);
        }

        String imSpeechLang = entity.getImSpeechLang();
        if (imSpeechLang != null) {
            stmt.bindString(14, imSpeechLang);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(15, avatar);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(16, gender);
        }

        // roleId is an Integer: null leaves the INTEGER column NULL, and any other value is
        // unboxed and widened to long for bindLong.
        Integer roleId = entity.getRoleId();
        if (roleId != null) {
            stmt.bindLong(17, roleId);
        }

        String uiLang = entity.getUiLang();
        if (uiLang != null) {
            stmt.bindString(18, uiLang);
        }

        String initials = entity.getInitials();
        if (initials != null) {
            stmt.bindString(19, initials);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(20, status);
        }

        String lastLoginTime = entity.getLastLoginTime();
        if (lastLoginTime != null) {
            stmt.bindString(21, lastLoginTime);
        }

        String countryUrl = entity.getCountryUrl();
        if (countryUrl != null) {
            stmt.bindString(22, countryUrl);
        }

        String interpreterJson = entity.getInterpreterJson();
        if (interpreterJson != null) {
            stmt.bindString(23, interpreterJson);
        }
        // multiSelect is a primitive int, so it is bound on every call without a null check, which
        // satisfies the NOT NULL column.
        stmt.bindLong(24, entity.getMultiSelect());

        // Parameter 25 is the last column. A new column needs the next index in createTable, in
        // both bindValues overloads, in both readEntity methods and in Properties.
        String combinationName = entity.getCombinationName();
        if (combinationName != null) {
            stmt.bindString(25, combinationName);
        }
    }

    /**
     * Twin of the DatabaseStatement overload for the platform SQLiteStatement; the two must bind
     * the same field to the same index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendListData entity) {
        stmt.clearBindings();

        String friendId = entity.getFriendId();
        if (friendId != null) {
            stmt.bindString(1, friendId);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String isDelete = entity.getIsDelete();
        if (isDelete != null) {
            stmt.bindString(3, isDelete);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }

        String onLineStatus = entity.getOnLineStatus();
        if (onLineStatus != null) {
            stmt.bindString(5, onLineStatus);
        }

        String black = entity.getBlack();
        if (black != null) {
            stmt.bindString(6, black);
        }

        String unionId = entity.getUnionId();
        if (unionId != null) {
            stmt.bindString(7, unionId);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }

        String pinYin = entity.getPinYin();
        if (pinYin != null) {
            stmt.bindString(10, pinYin);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(11, nickname);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(12, uid);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(13, userName);
        }

        String imSpeechLang = entity.getImSpeechLang();
        if (imSpeechLang != null) {
            stmt.bindString(14, imSpeechLang);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(15, avatar);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(16, gender);
        }

        // Same Integer-to-long handling as parameter 17 in the other overload.
        Integer roleId = entity.getRoleId();
        if (roleId != null) {
            stmt.bindLong(17, roleId);
        }

        String uiLang = entity.getUiLang();
        if (uiLang != null) {
            stmt.bindString(18, uiLang);
        }

        String initials = entity.getInitials();
        if (initials != null) {
            stmt.bindString(19, initials);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(20, status);
        }

        String lastLoginTime = entity.getLastLoginTime();
        if (lastLoginTime != null) {
            stmt.bindString(21, lastLoginTime);
        }

        String countryUrl = entity.getCountryUrl();
        if (countryUrl != null) {
            stmt.bindString(22, countryUrl);
        }

        String interpreterJson = entity.getInterpreterJson();
        if (interpreterJson != null) {
            stmt.bindString(23, interpreterJson);
        }
        // Bound without a null check here too, because the field is a primitive.
        stmt.bindLong(24, entity.getMultiSelect());

        String combinationName = entity.getCombinationName();
        if (combinationName != null) {
            stmt.bindString(25, combinationName);
        }
    }

    /**
     * The base attach runs first; then __setDaoSession hands the entity the session stored by the
     * two-argument constructor, or null if the one-argument constructor was used.
     */
    @Override
    protected final void attachEntity(FriendListData entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads FRIEND_ID, the key, from the first column of this entity's block; offset is non-zero
     * when the block follows other columns in the row.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new entity from 25 consecutive columns starting at offset, and each nullable column
     * becomes null when the cursor holds SQL NULL. At offset 0, roleId comes from column 16
     * through getInt and multiSelect from column 23. The argument order must match the
     * FriendListData constructor.
     */
    @Override
    public FriendListData readEntity(Cursor cursor, int offset) {
        FriendListData entity = new FriendListData(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // friendId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // isDelete
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // onLineStatus
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // black
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // unionId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remark
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // type
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pinYin
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // nickname
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // uid
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // userName
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // imSpeechLang
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // avatar
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // gender
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // roleId
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // uiLang
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // initials
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // status
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // lastLoginTime
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // countryUrl
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // interpreterJson
                cursor.getInt(offset + 23), // multiSelect
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // combinationName
        );
        return entity;
    }

    /**
     * Fills an existing instance through setters, using the same column positions as the
     * constructor version, so the two methods change together.
     */
    @Override
    public void readEntity(Cursor cursor, FriendListData entity, int offset) {
        entity.setFriendId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsDelete(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOnLineStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBlack(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnionId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPinYin(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNickname(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUserName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setImSpeechLang(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAvatar(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setGender(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRoleId(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setUiLang(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setInitials(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setStatus(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLastLoginTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCountryUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setInterpreterJson(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // No isNull check here, which matches the primitive field and the NOT NULL column.
        entity.setMultiSelect(cursor.getInt(offset + 23));
        entity.setCombinationName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
    }

    /**
     * The key is a text column, so the SQLite rowId of the insert is ignored and the entity's own
     * friendId serves as the key.
     */
    @Override
    protected final String updateKeyAfterInsert(FriendListData entity, long rowId) {
        return entity.getFriendId();
    }

    @Override
    public String getKey(FriendListData entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getFriendId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls the entity's getter directly, so the argument must be non-null.
     */
    @Override
    public boolean hasKey(FriendListData entity) {
        return entity.getFriendId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Cached SQL for the joined select. It stays null until the first deep query and is then
     * reused.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Friend columns come first under alias T, so their positions in the result equal
            // readEntity's offsets from 0.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // Contact columns follow under alias T0; this call dereferences daoSession, so the
            // session must be set.
            SqlUtils.appendColumns(builder, "T0", daoSession.getContactInfoDataDao().getAllColumns());
            builder.append(" FROM FRIEND_LIST_DATA T");
            // The LEFT JOIN keeps friends that have no contact row; for those rows every T0 column
            // is NULL.
            builder.append(" LEFT JOIN CONTACT_INFO_DATA T0 ON T.\"FRIEND_ID\"=T0.\"FRIEND_ID\"");
            // The trailing space lets callers append a clause directly, as loadDeep and queryDeep
            // do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    /**
     * Reads one joined row: the friend from the leading columns, then the contact from the columns
     * after them.
     */
    protected FriendListData loadCurrentDeep(Cursor cursor, boolean lock) {
        // The lock flag is passed to the base loadCurrent, which reads the friend block starting
        // at column 0.
        FriendListData entity = loadCurrent(cursor, 0, lock);
        // The contact block starts right after the friend columns; with this DAO's 25 columns it
        // begins at cursor index 25.
        int offset = getAllColumns().length;

        ContactInfoData data = loadCurrentOther(daoSession.getContactInfoDataDao(), cursor, offset);
        // Attaches to the friend the contact object read from the T0 block.
        entity.setData(data);

        return entity;
    }

    public FriendListData loadDeep(Long key) {
        // Fails unless the DAO has exactly one primary key column; FRIEND_ID is that column.
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the equality test on T's key column with a placeholder, which the single
        // argument below fills.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        // The key is passed as text, in its toString form.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            boolean available = cursor.moveToFirst();
            // An empty result gives null.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // When the first row is not also the last, more than one row matched, and the
                // method throws with the row count.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock true lets loadCurrent take the identity-scope lock itself, since no caller
            // holds it on this path.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closing in finally releases the cursor on every path, including the null return and
            // the exception.
            cursor.close();
        }
    }

    /** Reads all available rows from the given cursor and returns a list of new ImageTO objects. */
    public List<FriendListData> loadAllDeepFromCursor(Cursor cursor) {
        // The row count presizes both the list and, below, the identity scope.
        int count = cursor.getCount();
        List<FriendListData> list = new ArrayList<FriendListData>(count);

        // An empty cursor skips locking and returns the empty list.
        if (cursor.moveToFirst()) {
            // When an identity scope exists, it is locked once for the whole loop and given room
            // for count entries, which is why each row is loaded with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocks in finally, so an exception while reading a row does not leave the scope
                // locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        // The cursor is left open here; loadDeepAllAndCloseCursor is the variant that closes it.
        return list;
    }

    /**
     * Closes the cursor whether or not reading succeeds, so the caller must not use it afterwards.
     */
    protected List<FriendListData> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<FriendListData> queryDeep(String where, String... selectionArg) {
        // The where text is appended verbatim after the select's trailing space. It usually begins
        // with WHERE and names columns through the aliases T and T0, for example WHERE T.USER_ID=?
        // with one argument. An empty string returns every row. Only selectionArg values are bound
        // as parameters.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

    /**
     * Properties of entity FriendListData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the key flag true marks FRIEND_ID as the primary key. Each ordinal equals
         * the column's position in createTable and its cursor offset.
         */
        public final static Property FriendId = new Property(0, String.class, "friendId", true, "FRIEND_ID");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property IsDelete = new Property(2, String.class, "isDelete", false, "IS_DELETE");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property OnLineStatus = new Property(4, String.class, "onLineStatus", false, "ON_LINE_STATUS");
        public final static Property Black = new Property(5, String.class, "black", false, "BLACK");
        public final static Property UnionId = new Property(6, String.class, "unionId", false, "UNION_ID");
        public final static Property Remark = new Property(7, String.class, "remark", false, "REMARK");
        public final static Property Type = new Property(8, String.class, "type", false, "TYPE");
        public final static Property PinYin = new Property(9, String.class, "pinYin", false, "PIN_YIN");
        public final static Property Nickname = new Property(10, String.class, "nickname", false, "NICKNAME");
        public final static Property Uid = new Property(11, String.class, "uid", false, "UID");
        public final static Property UserName = new Property(12, String.class, "userName", false, "USER_NAME");
        public final static Property ImSpeechLang = new Property(13, String.class, "imSpeechLang", false, "IM_SPEECH_LANG");
        public final static Property Avatar = new Property(14, String.class, "avatar", false, "AVATAR");
        public final static Property Gender = new Property(15, String.class, "gender", false, "GENDER");
        /**
         * Integer.class matches the nullable INTEGER column, which is bound with bindLong and read
         * with getInt.
         */
        public final static Property RoleId = new Property(16, Integer.class, "roleId", false, "ROLE_ID");
        public final static Property UiLang = new Property(17, String.class, "uiLang", false, "UI_LANG");
        public final static Property Initials = new Property(18, String.class, "initials", false, "INITIALS");
        public final static Property Status = new Property(19, String.class, "status", false, "STATUS");
        public final static Property LastLoginTime = new Property(20, String.class, "lastLoginTime", false, "LAST_LOGIN_TIME");
        public final static Property CountryUrl = new Property(21, String.class, "countryUrl", false, "COUNTRY_URL");
        public final static Property InterpreterJson = new Property(22, String.class, "interpreterJson", false, "INTERPRETER_JSON");
        /**
         * int.class matches the NOT NULL column that is read without an isNull check.
         */
        public final static Property MultiSelect = new Property(23, int.class, "multiSelect", false, "MULTI_SELECT");
        /**
         * Ordinal 24 is the last of 25 columns, which is why the contact block in loadCurrentDeep
         * starts at index 25.
         */
        public final static Property CombinationName = new Property(24, String.class, "combinationName", false, "COMBINATION_NAME");
    }

}
