/*
 * Maps Country entities to the COUNTRY table, which declares no primary key. The key type is
 * therefore Void: readKey, getKey and updateKeyAfterInsert return null for every row, and hasKey
 * returns false for every entity. All four columns are nullable TEXT, bound at slots 1 to 4 and
 * read back at cursor offsets 0 to 3 in declaration order, with the Properties ordinals matching
 * those offsets.
 */
package com.mirevel.baiguotong.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirevel.baiguotong.modules.data.bean.Country;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CountryDao extends AbstractDao<Country, Void> {

    public static final String TABLENAME = "COUNTRY";

    public CountryDao(DaoConfig config) {
        super(config);
    }

    public CountryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With no PRIMARY KEY, nothing in the schema prevents two identical country rows, and
        // SQLite's implicit rowid is the only per-row identity.
        db.execSQL("CREATE TABLE " + constraint + "\"COUNTRY\" (" +
                "\"COUNTRY_CODE\" TEXT," +
                "\"COUNTRY_NAME\" TEXT," +
                "\"COUNTRY_ISO\" TEXT," +
                "\"UI_LANG\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNTRY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Country entity) {
        // Each column is skipped when null, so clearing first keeps the previous entity's values
        // out of the statement.
        stmt.clearBindings();

        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(1, countryCode);
        }

        String countryName = entity.getCountryName();
        if (countryName != null) {
            stmt.bindString(2, countryName);
        }

        String countryIso = entity.getCountryIso();
        if (countryIso != null) {
            stmt.bindString(3, countryIso);
        }

        String uiLang = entity.getUiLang();
        if (uiLang != null) {
            stmt.bindString(4, uiLang);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Country entity) {
        // This overload mirrors the DatabaseStatement version slot for slot.
        stmt.clearBindings();

        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(1, countryCode);
        }

        String countryName = entity.getCountryName();
        if (countryName != null) {
            stmt.bindString(2, countryName);
        }

        String countryIso = entity.getCountryIso();
        if (countryIso != null) {
            stmt.bindString(3, countryIso);
        }

        String uiLang = entity.getUiLang();
        if (uiLang != null) {
            stmt.bindString(4, uiLang);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so no key is read whatever the cursor holds.
        return null;
    }

    @Override
    public Country readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, and a NULL column becomes a null field.
        Country entity = new Country(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // countryCode
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // countryName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // countryIso
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // uiLang
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Country entity, int offset) {
        // The in-place variant uses the same offsets as the constructor path above.
        entity.setCountryCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCountryName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCountryIso(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUiLang(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Void updateKeyAfterInsert(Country entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * This returns null for any entity, including a null one, because Country carries no key.
     */
    @Override
    public Void getKey(Country entity) {
        return null;
    }

    @Override
    public boolean hasKey(Country entity) {
        // TODO
        return false;
    }

    /**
     * It returns true, matching the other DAOs in this package.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity Country.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * None of these properties is flagged as a primary key. Each ordinal is the readEntity
         * offset of its column.
         */
        public final static Property CountryCode = new Property(0, String.class, "countryCode", false, "COUNTRY_CODE");
        public final static Property CountryName = new Property(1, String.class, "countryName", false, "COUNTRY_NAME");
        public final static Property CountryIso = new Property(2, String.class, "countryIso", false, "COUNTRY_ISO");
        public final static Property UiLang = new Property(3, String.class, "uiLang", false, "UI_LANG");
    }

}
