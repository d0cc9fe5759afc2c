/*
 * Maps Collection entities to and from the COLLECTION table through the hooks that greenDAO's
 * AbstractDao calls when it inserts, updates, loads and deletes. createTable and dropTable issue
 * the schema SQL. The two bindValues variants write an entity into statement slots 1 to 12 in
 * column order, and the two readEntity methods read the same columns back from a cursor starting
 * at a given offset. The CREATE column order, the bind indexes, the cursor offsets and the
 * Properties ordinals must therefore stay aligned. Booleans are stored as 0/1 integers, the two
 * structured fields pass through converter instances as TEXT, and the autoincrement id is written
 * back after insert.
 */
package com.mirevel.baiguotong.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirevel.baiguotong.modules.data.bean.TextSingleData;
import com.mirevel.baiguotong.modules.data.bean.TextTranslateData;
import com.mirevel.baiguotong.modules.history.Collection;
import com.mirevel.baiguotong.modules.history.TextSingleDataConverter;
import com.mirevel.baiguotong.modules.history.TextTranslateDataConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type corresponds to the "_id" column, and it is the value that getKey, readKey and
 * updateKeyAfterInsert hand back to AbstractDao.
 */
public class CollectionDao extends AbstractDao<Collection, Long> {

    public static final String TABLENAME = "COLLECTION";

    public CollectionDao(DaoConfig config) {
        super(config);
    }

    public CollectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, "IF NOT EXISTS " is prepended so the call is harmless on an existing
     * table. With false, SQLite rejects the statement when the table already exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" is an INTEGER PRIMARY KEY, so SQLite assigns it when the bound value is NULL, and
        // AUTOINCREMENT keeps ids of deleted rows from being reused. The three flag columns are
        // NOT NULL because bindValues always binds them.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"SOURCE_TEXT\" TEXT," +
                "\"TARGET_TEXT\" TEXT," +
                "\"FROM_CODE\" TEXT," +
                "\"TO_CODE\" TEXT," +
                "\"FROM_NAME\" TEXT," +
                "\"TO_NAME\" TEXT," +
                "\"IS_COLLECTION\" INTEGER NOT NULL ," +
                "\"TARGET_TTS\" INTEGER NOT NULL ," +
                "\"SOURCE_TTS\" INTEGER NOT NULL ," +
                "\"SINGLE_DATA_LIST\" TEXT," +
                "\"TRANSLATE_DATA\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite reject the
        // statement.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Collection entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound. Clearing first makes those slots NULL instead of keeping the previous entity's
        // values.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, so an insert lets SQLite pick the next "_id".
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sourceText = entity.getSourceText();
        if (sourceText != null) {
            stmt.bindString(2, sourceText);
        }

        String targetText = entity.getTargetText();
        if (targetText != null) {
            stmt.bindString(3, targetText);
        }

        String fromCode = entity.getFromCode();
        if (fromCode != null) {
            stmt.bindString(4, fromCode);
        }

        String toCode = entity.getToCode();
        if (toCode != null) {
            stmt.bindString(5, toCode);
        }

        String fromName = entity.getFromName();
        if (fromName != null) {
            stmt.bindString(6, fromName);
        }

        String toName = entity.getToName();
        if (toName != null) {
            stmt.bindString(7, toName);
        }
        // Each boolean is always bound as 1 or 0, which satisfies the NOT NULL columns. For
        // example, getIsCollection() true stores 1.
        stmt.bindLong(8, entity.getIsCollection() ? 1L: 0L);
        stmt.bindLong(9, entity.getTargetTTS() ? 1L: 0L);
        stmt.bindLong(10, entity.getSourceTTS() ? 1L: 0L);

        // The list is stored as whatever string the converter produces. A null list leaves column
        // 11 NULL, and readEntity turns that back into null without calling the converter.
        List<TextSingleData> singleDataList = entity.getSingleDataList();
        if (singleDataList != null) {
            stmt.bindString(11, singleDataListConverter.convertToDatabaseValue(singleDataList));
        }

        TextTranslateData translateData = entity.getTranslateData();
        if (translateData != null) {
            stmt.bindString(12, translateDataConverter.convertToDatabaseValue(translateData));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Collection entity) {
        // This overload mirrors the DatabaseStatement version slot for slot; a change to one must
        // be made to the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sourceText = entity.getSourceText();
        if (sourceText != null) {
            stmt.bindString(2, sourceText);
        }

        String targetText = entity.getTargetText();
        if (targetText != null) {
            stmt.bindString(3, targetText);
        }

        String fromCode = entity.getFromCode();
        if (fromCode != null) {
            stmt.bindString(4, fromCode);
        }

        String toCode = entity.getToCode();
        if (toCode != null) {
            stmt.bindString(5, toCode);
        }

        String fromName = entity.getFromName();
        if (fromName != null) {
            stmt.bindString(6, fromName);
        }

        String toName = entity.getToName();
        if (toName != null) {
            stmt.bindString(7, toName);
        }
        stmt.bindLong(8, entity.getIsCollection() ? 1L: 0L);
        stmt.bindLong(9, entity.getTargetTTS() ? 1L: 0L);
        stmt.bindLong(10, entity.getSourceTTS() ? 1L: 0L);

        List<TextSingleData> singleDataList = entity.getSingleDataList();
        if (singleDataList != null) {
            stmt.bindString(11, singleDataListConverter.convertToDatabaseValue(singleDataList));
        }

        TextTranslateData translateData = entity.getTranslateData();
        if (translateData != null) {
            stmt.bindString(12, translateDataConverter.convertToDatabaseValue(translateData));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, so offset + 0 is "_id", and a NULL there yields
        // a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Collection readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally to the Collection constructor in column order. Flags
        // become true for any non-zero stored value, for example 1 becomes true and 0 becomes
        // false.
        Collection entity = new Collection(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sourceText
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // targetText
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fromCode
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // toCode
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fromName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // toName
                cursor.getShort(offset + 7) != 0, // isCollection
                cursor.getShort(offset + 8) != 0, // targetTTS
                cursor.getShort(offset + 9) != 0, // sourceTTS
                cursor.isNull(offset + 10) ? null : singleDataListConverter.convertToEntityProperty(cursor.getString(offset + 10)), // singleDataList
                cursor.isNull(offset + 11) ? null : translateDataConverter.convertToEntityProperty(cursor.getString(offset + 11)) // translateData
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Collection entity, int offset) {
        // This fills an existing instance with the same column-to-field mapping as the constructor
        // path, so both must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSourceText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTargetText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFromCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setToCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFromName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setToName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsCollection(cursor.getShort(offset + 7) != 0);
        entity.setTargetTTS(cursor.getShort(offset + 8) != 0);
        entity.setSourceTTS(cursor.getShort(offset + 9) != 0);
        entity.setSingleDataList(cursor.isNull(offset + 10) ? null : singleDataListConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setTranslateData(cursor.isNull(offset + 11) ? null : translateDataConverter.convertToEntityProperty(cursor.getString(offset + 11)));
    }

    @Override
    protected final Long updateKeyAfterInsert(Collection entity, long rowId) {
        // For an INTEGER PRIMARY KEY table, SQLite's rowid is the "_id" value. Storing it gives
        // the entity its generated key, for example an insert returning 42 sets id 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Collection entity) {
        // Unlike hasKey, this tolerates a null entity and returns null for it.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Collection entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity Collection.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset used in readEntity. SingleDataList and
         * TranslateData are typed String because the column holds the converter's text form.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SourceText = new Property(1, String.class, "sourceText", false, "SOURCE_TEXT");
        public final static Property TargetText = new Property(2, String.class, "targetText", false, "TARGET_TEXT");
        public final static Property FromCode = new Property(3, String.class, "fromCode", false, "FROM_CODE");
        public final static Property ToCode = new Property(4, String.class, "toCode", false, "TO_CODE");
        public final static Property FromName = new Property(5, String.class, "fromName", false, "FROM_NAME");
        public final static Property ToName = new Property(6, String.class, "toName", false, "TO_NAME");
        public final static Property IsCollection = new Property(7, boolean.class, "isCollection", false, "IS_COLLECTION");
        public final static Property TargetTTS = new Property(8, boolean.class, "targetTTS", false, "TARGET_TTS");
        public final static Property SourceTTS = new Property(9, boolean.class, "sourceTTS", false, "SOURCE_TTS");
        public final static Property SingleDataList = new Property(10, String.class, "singleDataList", false, "SINGLE_DATA_LIST");
        public final static Property TranslateData = new Property(11, String.class, "translateData", false, "TRANSLATE_DATA");
    }

    /**
     * Both converters are shared by the bind and read paths, so their text format is what actually
     * sits in columns 11 and 12.
     */
    private final TextSingleDataConverter singleDataListConverter = new TextSingleDataConverter();
    private final TextTranslateDataConverter translateDataConverter = new TextTranslateDataConverter();

}
