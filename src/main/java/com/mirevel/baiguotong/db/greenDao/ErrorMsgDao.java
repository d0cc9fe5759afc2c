/*
 * Maps ErrorMsg objects to and from the ERROR_MSG table, which has three nullable text columns and
 * no primary key. createTable and dropTable issue the DDL, and bindValues copies the entity's
 * fields into statement parameters 1 to 3. The readEntity methods copy cursor columns from a given
 * offset back into objects. The column order in createTable, the bind indices, the cursor offsets
 * and the Properties ordinals form one mapping, so all four must change together.
 */
package com.mirevel.baiguotong.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirevel.baiguotong.modules.data.bean.ErrorMsg;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Void is the key type because ERROR_MSG declares no primary key column.
 */
public class ErrorMsgDao extends AbstractDao<ErrorMsg, Void> {

    public static final String TABLENAME = "ERROR_MSG";

    public ErrorMsgDao(DaoConfig config) {
        super(config);
    }

    public ErrorMsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so repeated calls do nothing; with false, SQLite raises
        // an error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ERROR_MSG\" (" +
                "\"MSG_ID\" TEXT," +
                "\"MSG_CONTENT\" TEXT," +
                "\"UI_LANG\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ERROR_MSG\"";
        db.execSQL(sql);
    }

    /**
     * Parameter indices are 1-based and equal the property ordinal plus one, so MsgId at ordinal 0
     * binds at 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ErrorMsg entity) {
        // Clears values left by the previous entity on a reused statement, so each field skipped
        // below because it is null binds as SQL NULL.
        stmt.clearBindings();

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(1, msgId);
        }

        String msgContent = entity.getMsgContent();
        if (msgContent != null) {
            stmt.bindString(2, msgContent);
        }

        String uiLang = entity.getUiLang();
        if (uiLang != null) {
            stmt.bindString(3, uiLang);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; both
     * overloads must use identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ErrorMsg entity) {
        stmt.clearBindings();

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(1, msgId);
        }

        String msgContent = entity.getMsgContent();
        if (msgContent != null) {
            stmt.bindString(2, msgContent);
        }

        String uiLang = entity.getUiLang();
        if (uiLang != null) {
            stmt.bindString(3, uiLang);
        }
    }

    /**
     * There is no key column, so nothing is read from the cursor.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * The offset lets this block start mid-row: with offset 3, msgId comes from column 3 and
     * uiLang from column 5, and a NULL column becomes a null field.
     */
    @Override
    public ErrorMsg readEntity(Cursor cursor, int offset) {
        ErrorMsg entity = new ErrorMsg(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // msgId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msgContent
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // uiLang
        );
        return entity;
    }

    /**
     * Refills an existing instance through setters, using the same column positions as the
     * constructor version.
     */
    @Override
    public void readEntity(Cursor cursor, ErrorMsg entity, int offset) {
        entity.setMsgId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMsgContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUiLang(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Void updateKeyAfterInsert(ErrorMsg entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(ErrorMsg entity) {
        return null;
    }

    @Override
    public boolean hasKey(ErrorMsg entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity ErrorMsg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 equals this column's position in createTable and its cursor offset; false
         * marks it as not a primary key.
         */
        public final static Property MsgId = new Property(0, String.class, "msgId", false, "MSG_ID");
        public final static Property MsgContent = new Property(1, String.class, "msgContent", false, "MSG_CONTENT");
        public final static Property UiLang = new Property(2, String.class, "uiLang", false, "UI_LANG");
    }

}
