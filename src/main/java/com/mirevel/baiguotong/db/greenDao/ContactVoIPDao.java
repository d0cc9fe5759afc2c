/*
 * Maps ContactVoIP entities to the CONTACT_VO_IP table, keyed by the text NUMBER column. It adds
 * "deep" loading, which joins LAST_MSG_VO_IP on NUMBER so that each contact's LastMsgVoIP is
 * filled from the same query. The session passed to the second constructor is kept, so
 * attachEntity can give it to every attached entity and the deep methods can reach the
 * LastMsgVoIPDao. queryDeep and loadDeep append to a cached SELECT prefix, and each row is then
 * split: the contact's columns come first, followed by the other DAO's columns at an offset equal
 * to the contact column count.
 */
package com.mirevel.baiguotong.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirevel.baiguotong.modules.voip.db.ContactVoIP;
import com.mirevel.baiguotong.modules.voip.db.LastMsgVoIP;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

public class ContactVoIPDao extends AbstractDao<ContactVoIP, String> {

    public static final String TABLENAME = "CONTACT_VO_IP";

    /**
     * This is set only by the two-argument constructor. attachEntity, getSelectDeep and
     * loadCurrentDeep all read it.
     */
    private DaoSession daoSession;

    public ContactVoIPDao(DaoConfig config) {
        super(config);
    }

    public ContactVoIPDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NUMBER is the text primary key, and it is also the column the deep join matches against
        // LAST_MSG_VO_IP.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_VO_IP\" (" +
                "\"NUMBER\" TEXT PRIMARY KEY NOT NULL ," +
                "\"CONTACT_NAME\" TEXT," +
                "\"COUNTRY\" TEXT," +
                "\"REMARK\" TEXT," +
                "\"LAN_FROM_CODE\" TEXT," +
                "\"LAN_TO_CODE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_VO_IP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactVoIP entity) {
        // Every column here is nullable and skipped when null, so clearing keeps values from an
        // earlier entity out of this row.
        stmt.clearBindings();

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(1, number);
        }

        String contactName = entity.getContactName();
        if (contactName != null) {
            stmt.bindString(2, contactName);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(3, country);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }

        String lanFromCode = entity.getLanFromCode();
        if (lanFromCode != null) {
            stmt.bindString(5, lanFromCode);
        }

        String lanToCode = entity.getLanToCode();
        if (lanToCode != null) {
            stmt.bindString(6, lanToCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactVoIP entity) {
        // This overload mirrors the DatabaseStatement version slot for slot.
        stmt.clearBindings();

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(1, number);
        }

        String contactName = entity.getContactName();
        if (contactName != null) {
            stmt.bindString(2, contactName);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(3, country);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }

        String lanFromCode = entity.getLanFromCode();
        if (lanFromCode != null) {
            stmt.bindString(5, lanFromCode);
        }

        String lanToCode = entity.getLanToCode();
        if (lanToCode != null) {
            stmt.bindString(6, lanToCode);
        }
    }

    @Override
    protected final void attachEntity(ContactVoIP entity) {
        // The superclass's attach step runs first. The entity is then given this DAO's session
        // through __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ContactVoIP readEntity(Cursor cursor, int offset) {
        // A no-arg instance is filled by the in-place readEntity, so the column-to-setter mapping
        // is written once.
        ContactVoIP entity = new ContactVoIP();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContactVoIP entity, int offset) {
        entity.setNumber(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContactName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCountry(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLanFromCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLanToCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final String updateKeyAfterInsert(ContactVoIP entity, long rowId) {
        // rowId is ignored; the key is the number already set on the entity.
        return entity.getNumber();
    }

    @Override
    public String getKey(ContactVoIP entity) {
        if (entity != null) {
            return entity.getNumber();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so the entity must be non-null.
     */
    @Override
    public boolean hasKey(ContactVoIP entity) {
        return entity.getNumber() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * This holds the SELECT prefix for deep queries. It is built on first use and then reused.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Contact columns are prefixed with alias T and LastMsgVoIP columns with T0. The LEFT
            // JOIN keeps contacts with no matching message row, and their T0 columns come back
            // NULL. The trailing space lets callers append "WHERE ..." directly.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getLastMsgVoIPDao().getAllColumns());
            builder.append(" FROM CONTACT_VO_IP T");
            builder.append(" LEFT JOIN LAST_MSG_VO_IP T0 ON T.\"NUMBER\"=T0.\"NUMBER\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    protected ContactVoIP loadCurrentDeep(Cursor cursor, boolean lock) {
        ContactVoIP entity = loadCurrent(cursor, 0, lock);
        // The other entity's columns start right after this DAO's own columns. With the six
        // contact columns here, LastMsgVoIP is read from cursor index 6 onward.
        int offset = getAllColumns().length;

        LastMsgVoIP lastMsgVoIP = loadCurrentOther(daoSession.getLastMsgVoIPDao(), cursor, offset);
        entity.setLastMsgVoIP(lastMsgVoIP);

        return entity;
    }

    public ContactVoIP loadDeep(Long key) {
        // The PK check runs before the null-key shortcut. A null key then returns null without
        // touching the database.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // This appends an equality test with a placeholder for each primary-key column under alias
        // T, here T."NUMBER"=?, which is filled from key.toString().
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            // An empty result returns null, and more than one row throws with the row count. Only
            // a single row is turned into an entity.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The finally block closes the cursor on every path, including the early null return
            // and the exception.
            cursor.close();
        }
    }

    /** Reads all available rows from the given cursor and returns a list of new ImageTO objects. */
    public List<ContactVoIP> loadAllDeepFromCursor(Cursor cursor) {
        // The list is presized to the row count. An empty cursor skips the loop and the locking
        // and returns an empty list.
        int count = cursor.getCount();
        List<ContactVoIP> list = new ArrayList<ContactVoIP>(count);

        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The identity scope is locked once for the whole batch, which is why
                // loadCurrentDeep is passed lock=false. The unlock sits in finally so an exception
                // while reading does not leave the scope locked.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }

    protected List<ContactVoIP> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The cursor is closed here whether loading succeeds or throws, so callers hand over
            // ownership of it.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ContactVoIP> queryDeep(String where, String... selectionArg) {
        // The where string is appended verbatim after the prefix. It must therefore start with
        // something like "WHERE" and name columns through T or T0, with selectionArg filling its ?
        // placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

    /**
     * Properties of entity ContactVoIP.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Number is flagged as the primary key, and each ordinal matches a readEntity offset.
         */
        public final static Property Number = new Property(0, String.class, "number", true, "NUMBER");
        public final static Property ContactName = new Property(1, String.class, "contactName", false, "CONTACT_NAME");
        public final static Property Country = new Property(2, String.class, "country", false, "COUNTRY");
        public final static Property Remark = new Property(3, String.class, "remark", false, "REMARK");
        public final static Property LanFromCode = new Property(4, String.class, "lanFromCode", false, "LAN_FROM_CODE");
        public final static Property LanToCode = new Property(5, String.class, "lanToCode", false, "LAN_TO_CODE");
    }

}
