/*
 * Maps LiveBean objects to rows of the LIVE_BEAN SQLite table for greenDAO's AbstractDao, which
 * calls these hooks to insert, load, update and key entities. On writes, bindValues copies entity
 * fields into statement parameters 1 to 10. On reads, readEntity takes cursor columns offset+0 to
 * offset+9 back into an entity. Both use the column order of createTable, which Properties repeats
 * by ordinal. The comments list is stored as one TEXT value, and commentsConverter handles it in
 * both directions. After an insert the generated row id is written back to the entity, where
 * getKey and hasKey read it.
 */
package com.mirevel.baiguotong.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirevel.baiguotong.modules.simultaneous.StringsConverter;
import com.mirevel.baiguotong.modules.simultaneous.bean.LiveBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LiveBeanDao extends AbstractDao<LiveBean, Long> {

    public static final String TABLENAME = "LIVE_BEAN";

    public LiveBeanDao(DaoConfig config) {
        super(config);
    }

    public LiveBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true an existing LIVE_BEAN is left as is; with false the statement fails on
     * it. _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite fills it when unbound and
     * can reuse the id of a deleted highest row.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"RECORD_ID\" INTEGER," +
                "\"SOURCE\" TEXT," +
                "\"TRANSLATION\" TEXT," +
                "\"EN_SUBSIDIARY\" TEXT," +
                "\"DATE\" TEXT," +
                "\"PROGRESS_START\" INTEGER NOT NULL ," +
                "\"PROGRESS_END\" INTEGER NOT NULL ," +
                "\"HIGH_LIGHTS\" TEXT," +
                "\"COMMENTS\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Bind indices are 1-based in createTable's column order, so index n fills the column read
     * back at cursor offset+(n-1). Example: comments is bound at 10 and read at offset+9.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LiveBean entity) {
        // Bindings stay on a statement until cleared, so without this a null field would keep the
        // previous entity's value when the statement is reused. Each parameter skipped below is
        // left NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound id lets SQLite assign the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(2, recordId);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(3, source);
        }

        String translation = entity.getTranslation();
        if (translation != null) {
            stmt.bindString(4, translation);
        }

        String enSubsidiary = entity.getEnSubsidiary();
        if (enSubsidiary != null) {
            stmt.bindString(5, enSubsidiary);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(6, date);
        }
        // These two are always bound, because the columns are NOT NULL and the getters return
        // primitives. The int widens to long here.
        stmt.bindLong(7, entity.getProgressStart());
        stmt.bindLong(8, entity.getProgressEnd());

        String highLights = entity.getHighLights();
        if (highLights != null) {
            stmt.bindString(9, highLights);
        }

        List<String> comments = entity.getComments();
        // A null list leaves COMMENTS NULL. Any non-null list, empty included, is stored as
        // whatever text commentsConverter produces.
        if (comments != null) {
            stmt.bindString(10, commentsConverter.convertToDatabaseValue(comments));
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, for a raw Android statement.
     * AbstractDao picks the overload by statement type, so both must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LiveBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(2, recordId);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(3, source);
        }

        String translation = entity.getTranslation();
        if (translation != null) {
            stmt.bindString(4, translation);
        }

        String enSubsidiary = entity.getEnSubsidiary();
        if (enSubsidiary != null) {
            stmt.bindString(5, enSubsidiary);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(6, date);
        }
        stmt.bindLong(7, entity.getProgressStart());
        stmt.bindLong(8, entity.getProgressEnd());

        String highLights = entity.getHighLights();
        if (highLights != null) {
            stmt.bindString(9, highLights);
        }

        List<String> comments = entity.getComments();
        if (comments != null) {
            stmt.bindString(10, commentsConverter.convertToDatabaseValue(comments));
        }
    }

    /**
     * offset is the cursor index of this entity's first column, so the key sits at offset+0. A
     * NULL _id gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new LiveBean through its all-argument constructor, whose parameter order must match
     * columns offset+0 to offset+9. Example: with offset 0, date is read from column 5 and
     * comments from column 9.
     */
    @Override
    public LiveBean readEntity(Cursor cursor, int offset) {
        LiveBean entity = new LiveBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // recordId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // source
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // translation
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // enSubsidiary
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // date
                cursor.getInt(offset + 6), // progressStart
                cursor.getInt(offset + 7), // progressEnd
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // highLights
                cursor.isNull(offset + 9) ? null : commentsConverter.convertToEntityProperty(cursor.getString(offset + 9)) // comments
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing object using the same offsets. A NULL column sets its
     * field to null rather than keeping the old value.
     */
    @Override
    public void readEntity(Cursor cursor, LiveBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSource(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTranslation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEnSubsidiary(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProgressStart(cursor.getInt(offset + 6));
        entity.setProgressEnd(cursor.getInt(offset + 7));
        entity.setHighLights(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setComments(cursor.isNull(offset + 9) ? null : commentsConverter.convertToEntityProperty(cursor.getString(offset + 9)));
    }

    /**
     * rowId is the id SQLite reported for the new row. Storing it in the entity lets later update
     * and delete calls find the row by key.
     */
    @Override
    protected final Long updateKeyAfterInsert(LiveBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LiveBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls getId directly, so the entity must not be null.
     */
    @Override
    public boolean hasKey(LiveBean entity) {
        return entity.getId() != null;
    }

    /**
     * Reports to AbstractDao that LiveBean objects can be changed in place, which
     * updateKeyAfterInsert needs in order to store the new id.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity LiveBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property records ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal equals the cursor offset used in readEntity, and only Id is flagged as key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecordId = new Property(1, Long.class, "recordId", false, "RECORD_ID");
        public final static Property Source = new Property(2, String.class, "source", false, "SOURCE");
        public final static Property Translation = new Property(3, String.class, "translation", false, "TRANSLATION");
        public final static Property EnSubsidiary = new Property(4, String.class, "enSubsidiary", false, "EN_SUBSIDIARY");
        public final static Property Date = new Property(5, String.class, "date", false, "DATE");
        public final static Property ProgressStart = new Property(6, int.class, "progressStart", false, "PROGRESS_START");
        public final static Property ProgressEnd = new Property(7, int.class, "progressEnd", false, "PROGRESS_END");
        public final static Property HighLights = new Property(8, String.class, "highLights", false, "HIGH_LIGHTS");
        /**
         * The type is String, the column's stored form, while the entity holds a List that
         * commentsConverter converts.
         */
        public final static Property Comments = new Property(9, String.class, "comments", false, "COMMENTS");
    }

    /**
     * This one instance serves both bindValues overloads and both readEntity forms. Changing its
     * format therefore changes how rows already stored are decoded.
     */
    private final StringsConverter commentsConverter = new StringsConverter();

}
