/*
 * Opens the single shared common Room database on first access of db, using the application
 * instance as context. A brand-new file gets every migration replayed by the create callback. An
 * existing file at an older version gets only the steps from its stored version up to 4.
 */
package com.mirevel.baiguotong.modules.data.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.mirevel.baiguotong.app.BaiGuoTongApplication

object CommonDbManager {


    private const val DB_NAME = "common"

    /**
     * The getter is renamed so Java sees db() and getDb() without a signature clash.
     */
    @get:JvmName("db")
    val db: CommonDataBase by lazy {
        Room.databaseBuilder(BaiGuoTongApplication.getInstance(), CommonDataBase::class.java, DB_NAME)
                .addCallback(CreatedCallBack)
                .addMigrations(*MIGRATIONS)
                .build()
    }

    fun getDb(): CommonDataBase = db

    internal object CreatedCallBack : RoomDatabase.Callback() {
        /**
         * Runs once, after Room has created the tables for version 4, so the IF NOT EXISTS
         * statements in the migrations do nothing for tables Room already made.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            //迁移所有数据库表
            MIGRATIONS.forEach { it.migrate(db) }
        }
    }

    /**
     * Steps must chain 1→2→3→4 with no gap. For example, a version-2 file runs Migration2 then
     * Migration3, and a missing step makes opening fail.
     */
    private val MIGRATIONS: Array<Migration> = arrayOf(Migration1,Migration2,Migration3)

    private object Migration1 : Migration(1,2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `OfflineResources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lanName` TEXT, `textCode` TEXT, `size` INTEGER NOT NULL DEFAULT 0,`downSize` INTEGER NOT NULL DEFAULT 0,`state` INTEGER NOT NULL DEFAULT 0,`supportTtsAndOcr` INTEGER NOT NULL DEFAULT 0,`zipSuccessState` INTEGER NOT NULL DEFAULT 0,`downloadUrl` TEXT,`activeDevice` INTEGER NOT NULL DEFAULT 0,`downFilePath` TEXT)")
            database.execSQL("CREATE TABLE IF NOT EXISTS `SmallOffline` (`id` INTEGER PRIMARY KEY NOT NULL,`textCode` TEXT, `type` TEXT, `size` INTEGER NOT NULL DEFAULT 0,`downSize` INTEGER NOT NULL DEFAULT 0,`downFilePath` TEXT,`state` INTEGER NOT NULL DEFAULT 0,`packageName` TEXT,`path` TEXT,`zipSuccessState` INTEGER NOT NULL DEFAULT 0)")
            database.execSQL("CREATE TABLE IF NOT EXISTS `OfflineTextBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`ttsCode` TEXT NOT NULL,`target` TEXT, `source` TEXT, `favoriteState` INTEGER NOT NULL DEFAULT 0)")
        }
    }

    private object Migration2 : Migration(2,3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `VoiceBean` (`speechCode` TEXT PRIMARY KEY NOT NULL, `voiceType` TEXT)")
        }
    }

    //新增voskPath字段
    private object Migration3 : Migration(3,4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Adding a column that already exists throws, as can happen on a fresh file where
            // onCreate replays this step; the catch keeps that from aborting creation.
            try {
                database.execSQL("ALTER TABLE OfflineResources ADD COLUMN voskPath TEXT")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
