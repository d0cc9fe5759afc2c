/*
 * Maps CallContact entities to the CALL_CONTACT SQLite table, which has three nullable TEXT
 * columns and no primary key column, so the DAO's key type is Void. The bindValues overloads write
 * the three fields to parameters 1–3, and the readEntity methods read them from offsets 0–2 in the
 * same order. Each key method returns null or false without looking at the entity.
 */
package com.mirevel.baiguotong.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirevel.baiguotong.modules.voip.bean.CallContact;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CallContactDao extends AbstractDao<CallContact, Void> {

    public static final String TABLENAME = "CALL_CONTACT";

    public CallContactDao(DaoConfig config) {
        super(config);
    }

    public CallContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No _id column is declared, so TEL_PHONE is the first column, and nothing in the schema
        // prevents two rows with the same phone number.
        db.execSQL("CREATE TABLE " + constraint + "\"CALL_CONTACT\" (" +
                "\"TEL_PHONE\" TEXT," +
                "\"NAME\" TEXT," +
                "\"PINYIN\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALL_CONTACT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CallContact entity) {
        // Clearing first means a null field that is skipped below is stored as NULL, not as the
        // previous contact's value.
        stmt.clearBindings();

        String telPhone = entity.getTelPhone();
        if (telPhone != null) {
            stmt.bindString(1, telPhone);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(3, pinyin);
        }
    }

    /**
     * Same three bindings as the DatabaseStatement overload, for a plain SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CallContact entity) {
        stmt.clearBindings();

        String telPhone = entity.getTelPhone();
        if (telPhone != null) {
            stmt.bindString(1, telPhone);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(3, pinyin);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null without reading the cursor, since the table has no key column.
        return null;
    }

    @Override
    public CallContact readEntity(Cursor cursor, int offset) {
        // TEL_PHONE, NAME and PINYIN are read from offset+0, offset+1 and offset+2, and a NULL
        // column gives a null field.
        CallContact entity = new CallContact(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // telPhone
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // pinyin
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CallContact entity, int offset) {
        entity.setTelPhone(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPinyin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * The row id from the insert is discarded, and the entity is left unchanged.
     */
    @Override
    protected final Void updateKeyAfterInsert(CallContact entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(CallContact entity) {
        return null;
    }

    /**
     * Returns false for every contact, whatever its fields hold.
     */
    @Override
    public boolean hasKey(CallContact entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity CallContact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * With no key column, every property passes false as its primary-key argument, and
         * ordinals 0–2 match the read offsets.
         */
        public final static Property TelPhone = new Property(0, String.class, "telPhone", false, "TEL_PHONE");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Pinyin = new Property(2, String.class, "pinyin", false, "PINYIN");
    }

}
