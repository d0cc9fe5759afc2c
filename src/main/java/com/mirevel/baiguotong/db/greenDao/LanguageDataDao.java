/*
 * Stores LanguageData objects in the LANGUAGE_DATA table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, the two bindValues overloads copy an object's
 * fields into an insert or update statement, and the readEntity overloads rebuild or refresh an
 * object from a cursor row. Apart from the autoincrement _id, all eleven columns are nullable
 * text, so each field is bound only when non-null and read back as null when its column is NULL.
 * Column order is the contract shared by the schema, the 1-based bind indexes, the cursor offsets
 * and the Properties ordinals.
 */
package com.mirevel.baiguotong.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Long key type, taken from the _id column; the id stays null until the object has been inserted.
 */
public class LanguageDataDao extends AbstractDao<LanguageData, Long> {

    public static final String TABLENAME = "LANGUAGE_DATA";

    public LanguageDataDao(DaoConfig config) {
        super(config);
    }

    public LanguageDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The only constraint is the primary key, so rows with the same UID or CODE are all
        // accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"LANGUAGE_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"UID\" TEXT," +
                "\"LANGUAGE_TYPE\" TEXT," +
                "\"LX_SERVICE\" TEXT," +
                "\"DIRECTION\" TEXT," +
                "\"PINYIN\" TEXT," +
                "\"CODE\" TEXT," +
                "\"NAME\" TEXT," +
                "\"NATIVE_NAME\" TEXT," +
                "\"TEXT_CODE\" TEXT," +
                "\"SPEECH_CODE\" TEXT," +
                "\"TTS\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LANGUAGE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LanguageData entity) {
        // The statement is reused, so bindings are cleared first; a field skipped below for being
        // null then goes in as SQL NULL rather than the previous object's value.
        stmt.clearBindings();

        // A null id leaves _id unbound, so SQLite assigns the next autoincrement value, which
        // updateKeyAfterInsert writes back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        String languageType = entity.getLanguageType();
        if (languageType != null) {
            stmt.bindString(3, languageType);
        }

        String lxService = entity.getLxService();
        if (lxService != null) {
            stmt.bindString(4, lxService);
        }

        String direction = entity.getDirection();
        if (direction != null) {
            stmt.bindString(5, direction);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(6, pinyin);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(7, code);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        String nativeName = entity.getNativeName();
        if (nativeName != null) {
            stmt.bindString(9, nativeName);
        }

        String textCode = entity.getTextCode();
        if (textCode != null) {
            stmt.bindString(10, textCode);
        }

        String speechCode = entity.getSpeechCode();
        if (speechCode != null) {
            stmt.bindString(11, speechCode);
        }

        // Index 12 is the last parameter. A new column would need index 13 here and in the other
        // overload, a matching column at the end of createTable, offset 12 in both readEntity
        // methods and ordinal 12 in Properties.
        String tts = entity.getTts();
        if (tts != null) {
            stmt.bindString(12, tts);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but for the Android statement type;
     * both must keep the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LanguageData entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        String languageType = entity.getLanguageType();
        if (languageType != null) {
            stmt.bindString(3, languageType);
        }

        String lxService = entity.getLxService();
        if (lxService != null) {
            stmt.bindString(4, lxService);
        }

        String direction = entity.getDirection();
        if (direction != null) {
            stmt.bindString(5, direction);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(6, pinyin);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(7, code);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        String nativeName = entity.getNativeName();
        if (nativeName != null) {
            stmt.bindString(9, nativeName);
        }

        String textCode = entity.getTextCode();
        if (textCode != null) {
            stmt.bindString(10, textCode);
        }

        String speechCode = entity.getSpeechCode();
        if (speechCode != null) {
            stmt.bindString(11, speechCode);
        }

        String tts = entity.getTts();
        if (tts != null) {
            stmt.bindString(12, tts);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LanguageData readEntity(Cursor cursor, int offset) {
        // Builds a new object from twelve consecutive columns starting at offset. For example,
        // with offset 0 code is read from column 6, and with offset 4 from column 10. Any NULL
        // column becomes a null field.
        LanguageData entity = new LanguageData(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // languageType
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lxService
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // direction
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pinyin
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // code
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nativeName
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // textCode
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // speechCode
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // tts
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LanguageData entity, int offset) {
        // Refreshes an existing object in place with the same offsets as the constructor form, so
        // the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLanguageType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLxService(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDirection(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPinyin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNativeName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTextCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSpeechCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTts(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(LanguageData entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity and returns it as the key; for an
        // INTEGER PRIMARY KEY column the rowid is the _id value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LanguageData entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LanguageData entity) {
        // An object without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, declaring to the base class that LanguageData entities are updatable.
        return true;
    }

    /**
     * Properties of entity LanguageData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal matches the readEntity offset and is one less than the bind index. For
         * example, Code is ordinal 6, read at offset+6, bound at index 7, and is the seventh
         * column in CREATE TABLE.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property LanguageType = new Property(2, String.class, "languageType", false, "LANGUAGE_TYPE");
        public final static Property LxService = new Property(3, String.class, "lxService", false, "LX_SERVICE");
        public final static Property Direction = new Property(4, String.class, "direction", false, "DIRECTION");
        public final static Property Pinyin = new Property(5, String.class, "pinyin", false, "PINYIN");
        public final static Property Code = new Property(6, String.class, "code", false, "CODE");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property NativeName = new Property(8, String.class, "nativeName", false, "NATIVE_NAME");
        public final static Property TextCode = new Property(9, String.class, "textCode", false, "TEXT_CODE");
        public final static Property SpeechCode = new Property(10, String.class, "speechCode", false, "SPEECH_CODE");
        public final static Property Tts = new Property(11, String.class, "tts", false, "TTS");
    }

}
