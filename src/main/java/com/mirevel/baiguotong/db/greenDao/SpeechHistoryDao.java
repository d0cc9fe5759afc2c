/*
 * Maps SpeechHistory objects to rows of the SPEECH_HISTORY table for greenDAO's AbstractDao, which
 * runs inserts, updates and queries through the methods here. On write, bindValues puts each field
 * into a statement at a 1-based parameter index. On read, readEntity takes the same fields from a
 * cursor at offset plus a 0-based index, so parameter n and cursor index n-1 always name the same
 * column. The two LanguageData fields are stored as text through LanDataConverter, and booleans
 * are stored as 0 or 1. createTable, bindValues, readEntity and Properties share one column order,
 * so a new column must go in the same position in each.
 */
package com.mirevel.baiguotong.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.history.SpeechHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key is the entity id, kept in the _id column. A null id means the entity has not been
 * inserted yet; see hasKey and updateKeyAfterInsert.
 */
public class SpeechHistoryDao extends AbstractDao<SpeechHistory, Long> {

    /**
     * Matches the table name literal in createTable and dropTable, which do not read this
     * constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "SPEECH_HISTORY";

    public SpeechHistoryDao(DaoConfig config) {
        super(config);
    }

    public SpeechHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the 17 columns in the same order as Properties. With ifNotExists true, IF NOT EXISTS
     * is added, so running the call against an existing table does nothing instead of failing. The
     * columns for primitive fields, plus sourceText, targetText and timeStamp, are NOT NULL.
     * AUTOINCREMENT on _id stops SQLite from reusing the ids of deleted rows.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPEECH_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"USER_ID\" TEXT," +
                "\"SOURCE_TEXT\" TEXT NOT NULL ," +
                "\"TARGET_TEXT\" TEXT NOT NULL ," +
                "\"TARGET_TEXT2\" TEXT," +
                "\"LANGUAGE\" TEXT," +
                "\"TIME_STAMP\" TEXT NOT NULL ," +
                "\"FROM_LAN_DATA\" TEXT," +
                "\"TO_LAN_DATA\" TEXT," +
                "\"REVERSE_TEXT\" TEXT," +
                "\"AUDIO_RATE\" INTEGER NOT NULL ," +
                "\"WAV_PATH\" TEXT," +
                "\"SEND_SUCCESSFUL\" INTEGER NOT NULL ," +
                "\"TYPE\" INTEGER NOT NULL ," +
                "\"TIME_DIFF\" TEXT," +
                "\"IS_PARTIAL\" INTEGER NOT NULL ," +
                "\"PLAY_STATE\" INTEGER NOT NULL );");
    }

    /**
     * With ifExists false, SQLite reports an error when the table is missing; with true, the drop
     * does nothing in that case. Either way, all stored speech history is removed.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPEECH_HISTORY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement through greenDAO's Database wrapper. The SQLiteStatement
     * overload below does the same for the raw Android statement, and both must bind the same
     * values at the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SpeechHistory entity) {
        // Statements are reused from one entity to the next, so clearing first makes every skipped
        // nullable parameter SQL NULL rather than the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, which means NULL, so on insert SQLite assigns the next
        // AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        // sourceText, targetText and timeStamp are bound without a null check because their
        // columns are NOT NULL, so the entity must hold non-null values for them before it is
        // written.
        stmt.bindString(3, entity.getSourceText());
        stmt.bindString(4, entity.getTargetText());

        String targetText2 = entity.getTargetText2();
        if (targetText2 != null) {
            stmt.bindString(5, targetText2);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(6, language);
        }
        stmt.bindString(7, entity.getTimeStamp());

        LanguageData fromLanData = entity.getFromLanData();
        if (fromLanData != null) {
            // The converter turns the LanguageData into column text, and readEntity turns that
            // text back with convertToEntityProperty. A null object is skipped and stored as NULL.
            stmt.bindString(8, fromLanDataConverter.convertToDatabaseValue(fromLanData));
        }

        LanguageData toLanData = entity.getToLanData();
        if (toLanData != null) {
            stmt.bindString(9, toLanDataConverter.convertToDatabaseValue(toLanData));
        }

        String reverseText = entity.getReverseText();
        if (reverseText != null) {
            stmt.bindString(10, reverseText);
        }
        stmt.bindLong(11, entity.getAudioRate());

        String wavPath = entity.getWavPath();
        if (wavPath != null) {
            stmt.bindString(12, wavPath);
        }
        // Booleans are written as 1 or 0. For example, sendSuccessful true binds 1L at parameter
        // 13; readEntity reads cursor index 12, and getShort(...) != 0 gives true again.
        stmt.bindLong(13, entity.getSendSuccessful() ? 1L : 0L);
        // type and playState are stored as plain integers with no range check here; whatever int
        // the entity holds is written.
        stmt.bindLong(14, entity.getType());

        String timeDiff = entity.getTimeDiff();
        if (timeDiff != null) {
            stmt.bindString(15, timeDiff);
        }
        stmt.bindLong(16, entity.getIsPartial() ? 1L : 0L);
        stmt.bindLong(17, entity.getPlayState());

    }

    /**
     * Same bindings as the DatabaseStatement overload above, but for
     * android.database.sqlite.SQLiteStatement. Any change to an index or to null handling must be
     * made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SpeechHistory entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindString(3, entity.getSourceText());
        stmt.bindString(4, entity.getTargetText());

        String targetText2 = entity.getTargetText2();
        if (targetText2 != null) {
            stmt.bindString(5, targetText2);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(6, language);
        }
        stmt.bindString(7, entity.getTimeStamp());

        LanguageData fromLanData = entity.getFromLanData();
        if (fromLanData != null) {
            stmt.bindString(8, fromLanDataConverter.convertToDatabaseValue(fromLanData));
        }

        LanguageData toLanData = entity.getToLanData();
        if (toLanData != null) {
            stmt.bindString(9, toLanDataConverter.convertToDatabaseValue(toLanData));
        }

        String reverseText = entity.getReverseText();
        if (reverseText != null) {
            stmt.bindString(10, reverseText);
        }
        stmt.bindLong(11, entity.getAudioRate());

        String wavPath = entity.getWavPath();
        if (wavPath != null) {
            stmt.bindString(12, wavPath);
        }
        stmt.bindLong(13, entity.getSendSuccessful() ? 1L : 0L);
        stmt.bindLong(14, entity.getType());

        String timeDiff = entity.getTimeDiff();
        if (timeDiff != null) {
            stmt.bindString(15, timeDiff);
        }
        stmt.bindLong(16, entity.getIsPartial() ? 1L : 0L);
        stmt.bindLong(17, entity.getPlayState());
    }

    /**
     * Reads only the _id column. offset is the index of this entity's first column in the cursor
     * row, and it is nonzero when the row also holds columns from other tables. A NULL _id gives
     * null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SpeechHistory readEntity(Cursor cursor, int offset) {
        // Passes 17 values to the constructor in column order. isNull is checked before getLong,
        // so a NULL _id becomes null rather than 0, and before each converter call, so the
        // converters never get a NULL column. The NOT NULL text columns and the primitive columns
        // are read directly.
        SpeechHistory entity = new SpeechHistory(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.getString(offset + 2), // sourceText
                cursor.getString(offset + 3), // targetText
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // targetText2
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // language
                cursor.getString(offset + 6), // timeStamp
                cursor.isNull(offset + 7) ? null : fromLanDataConverter.convertToEntityProperty(cursor.getString(offset + 7)), // fromLanData
                cursor.isNull(offset + 8) ? null : toLanDataConverter.convertToEntityProperty(cursor.getString(offset + 8)), // toLanData
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // reverseText
                cursor.getInt(offset + 10), // audioRate
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // wavPath
                cursor.getShort(offset + 12) != 0, // sendSuccessful
                cursor.getInt(offset + 13), // type
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // timeDiff
                cursor.getShort(offset + 15) != 0, // isPartial
                cursor.getInt(offset + 16) // playState
        );
        return entity;
    }

    /**
     * Uses the same offsets and null rules as the readEntity above, but writes into an existing
     * object through its setters instead of building a new one, so the two methods must change
     * together.
     */
    @Override
    public void readEntity(Cursor cursor, SpeechHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSourceText(cursor.getString(offset + 2));
        entity.setTargetText(cursor.getString(offset + 3));
        entity.setTargetText2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLanguage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTimeStamp(cursor.getString(offset + 6));
        entity.setFromLanData(cursor.isNull(offset + 7) ? null : fromLanDataConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setToLanData(cursor.isNull(offset + 8) ? null : toLanDataConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setReverseText(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAudioRate(cursor.getInt(offset + 10));
        entity.setWavPath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // getShort(...) != 0 turns a stored 1 into true and 0 into false; isPartial at index 15
        // works the same way.
        entity.setSendSuccessful(cursor.getShort(offset + 12) != 0);
        entity.setType(cursor.getInt(offset + 13));
        entity.setTimeDiff(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsPartial(cursor.getShort(offset + 15) != 0);
        entity.setPlayState(cursor.getInt(offset + 16));
    }

    /**
     * Receives SQLite's row id after an insert. Because _id is an INTEGER PRIMARY KEY it is that
     * row id, so copying it into the entity lets later updates and deletes by key find the same
     * row. For example, the first insert into a new table gives rowId 1, and the entity's id
     * becomes 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(SpeechHistory entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one that has not been inserted yet.
     */
    @Override
    public Long getKey(SpeechHistory entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this expects a non-null entity. false means the entity has no id yet.
     */
    @Override
    public boolean hasKey(SpeechHistory entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows AbstractDao to update existing rows of this table by key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity SpeechHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which equals the cursor offset used in readEntity;
         * the last is the column name used in createTable. The true flag marks Id as the primary
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property SourceText = new Property(2, String.class, "sourceText", false, "SOURCE_TEXT");
        public final static Property TargetText = new Property(3, String.class, "targetText", false, "TARGET_TEXT");
        public final static Property TargetText2 = new Property(4, String.class, "targetText2", false, "TARGET_TEXT2");
        public final static Property Language = new Property(5, String.class, "language", false, "LANGUAGE");
        public final static Property TimeStamp = new Property(6, String.class, "timeStamp", false, "TIME_STAMP");
        /**
         * FromLanData and ToLanData are declared as String because their columns hold the
         * converter's text. Query conditions on them therefore compare against that text, not
         * against a LanguageData.
         */
        public final static Property FromLanData = new Property(7, String.class, "fromLanData", false, "FROM_LAN_DATA");
        public final static Property ToLanData = new Property(8, String.class, "toLanData", false, "TO_LAN_DATA");
        public final static Property ReverseText = new Property(9, String.class, "reverseText", false, "REVERSE_TEXT");
        public final static Property AudioRate = new Property(10, int.class, "audioRate", false, "AUDIO_RATE");
        public final static Property WavPath = new Property(11, String.class, "wavPath", false, "WAV_PATH");
        public final static Property SendSuccessful = new Property(12, boolean.class, "sendSuccessful", false, "SEND_SUCCESSFUL");
        public final static Property Type = new Property(13, int.class, "type", false, "TYPE");
        public final static Property TimeDiff = new Property(14, String.class, "timeDiff", false, "TIME_DIFF");
        public final static Property IsPartial = new Property(15, boolean.class, "isPartial", false, "IS_PARTIAL");
        public final static Property PlayState = new Property(16, int.class, "playState", false, "PLAY_STATE");
    }

    /**
     * One converter for each LanguageData column. bindValues and readEntity use them to turn
     * LanguageData into column text and back.
     */
    private final SpeechHistory.LanDataConverter fromLanDataConverter = new SpeechHistory.LanDataConverter();
    private final SpeechHistory.LanDataConverter toLanDataConverter = new SpeechHistory.LanDataConverter();

}
