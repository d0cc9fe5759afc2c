/*
 * Owns the schema of the app's greenDAO database. It records the schema version, creates or drops
 * every entity table through each DAO's static helpers, and keeps one DaoConfig per DAO class. The
 * constructor registers those configs against an open Database, and newSession hands the shared
 * config map to a DaoSession, which builds the DAO instances. The nested open helpers tie this to
 * Android's database lifecycle: onCreate builds all tables, and the development helper rebuilds
 * them on upgrade. A new entity must be added to both table methods and to the constructor's
 * registrations, or its table or its config will be missing.
 */
package com.mirevel.baiguotong.db.greenDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers pass this value on as the database version. When a device's stored version
     * is lower, for example 92, opening the database calls onUpgrade(db, 92, 93), so any change to
     * a table layout needs a higher value here.
     */
    public static final int SCHEMA_VERSION = 93;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each CREATE is guarded by IF NOT EXISTS and tables already
        // present are left alone. With false, an existing table makes SQLite fail the statement.
        CountryDao.createTable(db, ifNotExists);
        ErrorMsgDao.createTable(db, ifNotExists);
        PromptMsgDao.createTable(db, ifNotExists);
        LanguageDataDao.createTable(db, ifNotExists);
        CollectionDao.createTable(db, ifNotExists);
        HistoryDao.createTable(db, ifNotExists);
        SpeechHistoryDao.createTable(db, ifNotExists);
        AddFriendDataDao.createTable(db, ifNotExists);
        ContactInfoDataDao.createTable(db, ifNotExists);
        FriendListDataDao.createTable(db, ifNotExists);
        FriendProfileDao.createTable(db, ifNotExists);
        GroupMemberInfoDao.createTable(db, ifNotExists);
        MsgDataDao.createTable(db, ifNotExists);
        SupportDataDao.createTable(db, ifNotExists);
        AudioVideoMsgDao.createTable(db, ifNotExists);
        LiveBeanDao.createTable(db, ifNotExists);
        LiveRecordDao.createTable(db, ifNotExists);
        CallContactDao.createTable(db, ifNotExists);
        CallMsgDao.createTable(db, ifNotExists);
        CallRecordDao.createTable(db, ifNotExists);
        ContactVoIPDao.createTable(db, ifNotExists);
        LastMsgVoIPDao.createTable(db, ifNotExists);
        MessageVoIPDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, each DROP skips tables that are absent, so this can run on a
        // database where only some tables were ever created.
        CountryDao.dropTable(db, ifExists);
        ErrorMsgDao.dropTable(db, ifExists);
        PromptMsgDao.dropTable(db, ifExists);
        LanguageDataDao.dropTable(db, ifExists);
        CollectionDao.dropTable(db, ifExists);
        HistoryDao.dropTable(db, ifExists);
        SpeechHistoryDao.dropTable(db, ifExists);
        AddFriendDataDao.dropTable(db, ifExists);
        ContactInfoDataDao.dropTable(db, ifExists);
        FriendListDataDao.dropTable(db, ifExists);
        FriendProfileDao.dropTable(db, ifExists);
        GroupMemberInfoDao.dropTable(db, ifExists);
        MsgDataDao.dropTable(db, ifExists);
        SupportDataDao.dropTable(db, ifExists);
        AudioVideoMsgDao.dropTable(db, ifExists);
        LiveBeanDao.dropTable(db, ifExists);
        LiveRecordDao.dropTable(db, ifExists);
        CallContactDao.dropTable(db, ifExists);
        CallMsgDao.dropTable(db, ifExists);
        CallRecordDao.dropTable(db, ifExists);
        ContactVoIPDao.dropTable(db, ifExists);
        LastMsgVoIPDao.dropTable(db, ifExists);
        MessageVoIPDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the named database file. It runs onCreate for a new
        // database, or the dropping onUpgrade when the stored version is below SCHEMA_VERSION.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform SQLiteDatabase in greenDAO's Database adapter, so both constructors
        // end in the same registration path.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // The base class keeps db and daoConfigMap. Each registerDaoClass call below reads that
        // DAO's table and property metadata into a DaoConfig stored under the DAO class;
        // DaoSession later looks these up by class, so every DAO it builds must be listed here.
        super(db, SCHEMA_VERSION);
        registerDaoClass(CountryDao.class);
        registerDaoClass(ErrorMsgDao.class);
        registerDaoClass(PromptMsgDao.class);
        registerDaoClass(LanguageDataDao.class);
        registerDaoClass(CollectionDao.class);
        registerDaoClass(HistoryDao.class);
        registerDaoClass(SpeechHistoryDao.class);
        registerDaoClass(AddFriendDataDao.class);
        registerDaoClass(ContactInfoDataDao.class);
        registerDaoClass(FriendListDataDao.class);
        registerDaoClass(FriendProfileDao.class);
        registerDaoClass(GroupMemberInfoDao.class);
        registerDaoClass(MsgDataDao.class);
        registerDaoClass(SupportDataDao.class);
        registerDaoClass(AudioVideoMsgDao.class);
        registerDaoClass(LiveBeanDao.class);
        registerDaoClass(LiveRecordDao.class);
        registerDaoClass(CallContactDao.class);
        registerDaoClass(CallMsgDao.class);
        registerDaoClass(CallRecordDao.class);
        registerDaoClass(ContactVoIPDao.class);
        registerDaoClass(LastMsgVoIPDao.class);
        registerDaoClass(MessageVoIPDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key inside the returned session. Loading the
        // same row twice therefore yields the same object until that session's clear is called.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the caching mode, for example IdentityScopeType.None to build a
        // fresh entity from every cursor.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs once, when the database is first created, so the tables cannot exist yet and
            // createAllTables is called with ifNotExists false.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping must come before onCreate so the rebuilt tables follow the current DAO
            // definitions at the new version. Rows stored under the old version are not carried
            // over.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
