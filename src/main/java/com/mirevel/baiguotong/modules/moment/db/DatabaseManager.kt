/*
 * Opens a per-user Room database for the moment module and holds the SQL chain that moves its
 * schema from version 1 to 23, one step per migration object. setDatabase builds the file name
 * from the user id, attaches the creation callback and registers every migration in MIGRATIONS,
 * then stores the built instance in db, which getDb returns. When the file is first created, the
 * callback runs the same migration SQL in array order on the new database. From Migration5 on,
 * statements are wrapped so a failure is printed and not passed to Room. setDatabase must run
 * before db or getDb is read.
 */
package com.mirevel.baiguotong.modules.moment.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.mirevel.baiguotong.app.BaiGuoTongApplication

object DatabaseManager {
    /**
     * Joined with the user id to name the file, so userId "42" gives "moment42.db" and each user
     * gets a separate database.
     */
    private const val DB_NAME = "moment"
    /**
     * Order matters: each entry moves one version to the next, and the creation callback walks
     * this array front to back. A file stored at version 10 that Room raises to version 13 runs
     * Migration10, Migration11 and Migration12 in that order.
     */
    private val MIGRATIONS:Array<Migration> = arrayOf(
        Migration1,
        Migration2,
        Migration3,
        Migration4,
        Migration5,
        Migration6,
        Migration7,
        Migration8,
        Migration9,
        Migration10,
        Migration11,
        Migration12,
        Migration13,
        Migration14,
        Migration15,
        Migration16,
        Migration17,
        Migration18,
        Migration19,
        Migration20,
        Migration21,
        Migration22
    )
    /**
     * onCreate runs once, when the database file does not yet exist, and it receives the open
     * database handle.
     */
    private object CreatedCallBack : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
//            执行完Creaeted 回调再执行Migration
            val migrate = MIGRATIONS.map {
                it.migrate(db)
            }
        }
    }


    /**
     * Creates the two message tables. Nothing here is caught, so an SQL error from this step
     * reaches Room. In LastData, unreadCount is NOT NULL with no default, so every insert must
     * supply it.
     */
    private object Migration1:Migration(1,2){
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `CustomerData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` TEXT, `content` TEXT, `localFile` TEXT, `messageType` TEXT, " +
                        "`messageTime` TEXT, `senderId` TEXT, `hasRead` TEXT, `extra` TEXT, `unionId` TEXT, `msgState` TEXT, " +
                        "`translation` TEXT, `toId` TEXT, `customName` TEXT, `customImg` TEXT, `imLan` TEXT)"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `LastData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` TEXT, `content` TEXT, " +
                        "`messageType` TEXT, `messageTime` TEXT, `senderId` TEXT, " +
                        "`hasRead` TEXT, `extra` TEXT, `unionId` TEXT, `msgState` TEXT, " +
                        "`translation` TEXT, `toId` TEXT, `customName` TEXT, `customImg` TEXT," +
                        " `imLan` TEXT, `unreadCount` INTEGER NOT NULL)"
            )
        }
    }
    /**
     * Nothing is caught here, so an SQL error reaches Room. updateTime has DEFAULT 0, so inserts
     * that leave it out still satisfy NOT NULL.
     */
    private object Migration2:Migration(2,3){
        override fun migrate(database: SupportSQLiteDatabase) {

            database.execSQL("CREATE TABLE IF NOT EXISTS " +
                    "`PhraseGrammar` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`lanFrom` TEXT NOT NULL, " +
                    "`content` TEXT NOT NULL, " +
                    "`createTime` INTEGER NOT NULL," +
                    " `updateTime` INTEGER NOT NULL DEFAULT 0)")
            // An index on lanFrom lets queries that filter by that column avoid a full table scan.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PhraseGrammar_lanFrom` ON `PhraseGrammar` (`lanFrom`)")


        }
    }
    /**
     * Both tables carry a sessionId text column. startRecordTime, finishRecordTime, partial,
     * progressStart and progressEnd are NOT NULL with no default, so inserts must set them.
     */
    private object Migration3:Migration(3,4){
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS " +
                    "`TeleconferenceRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT, `lanFrom` TEXT, `lanTo` TEXT, `createTime` TEXT, `lxService` TEXT NOT NULL," +
                    "`subtype` TEXT, `filePath` TEXT, `startRecordTime` INTEGER NOT NULL, `finishRecordTime` INTEGER NOT NULL)")
            database.execSQL("CREATE TABLE IF NOT EXISTS " +
                    "`RecordDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source` TEXT, `target` TEXT, `sessionId` TEXT, `fromLan` TEXT, `toLan` TEXT, `createTime` TEXT, " +
                    "`partial` INTEGER NOT NULL, `enSubsidiary` TEXT, `date` TEXT, `progressStart` INTEGER NOT NULL, `progressEnd` INTEGER NOT NULL, `highLights` TEXT, `comments` TEXT)")

        }
    }
    private object Migration4:Migration(4,5){
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS " +
                    "`AddFriendNewData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createTime` TEXT, `updateTime` TEXT, `userId` TEXT, `friendId` TEXT, `status` TEXT," +
                    "`appUserInf` TEXT)")

        }
    }
    /**
     * The primary key here is fileKeyId. The separate id column is a plain NOT NULL integer with
     * no default.
     */
    private object Migration5:Migration(5,6){
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS " +
                    "`FileUpLoadData` (`fileKeyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT," +
                    "`fileType` TEXT, `fileTranslationPath` TEXT, `fileOriginalPath` TEXT,`id` INTEGER NOT NULL, `fileId` TEXT)")
            // The ALTER has its own try so that its failure, for example a column that already
            // exists, does not undo or skip the create above. The error is only printed.
            try {
                database.execSQL("ALTER TABLE TeleconferenceRecord ADD COLUMN subheadTitle TEXT")
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }
    /**
     * Every integer column except the key is NOT NULL with no default, so inserts must give all of
     * them.
     */
    private object Migration6 : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS " +
                    "`FunctionInfoData` (`functionInfoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clickInfoNumber` INTEGER NOT NULL," +
                    "`functionInfoType` INTEGER NOT NULL,`videoSelectType` INTEGER NOT NULL,`clickFunctionTime` INTEGER NOT NULL)")


        }
    }
    private object Migration7 : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {

            database.execSQL("CREATE TABLE IF NOT EXISTS " +
                    "`Summary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL," +
                    "`lan` TEXT NOT NULL,`service` TEXT NOT NULL,`timeStamp` TEXT,`source` TEXT,`target` TEXT)")
            // summaryId is a nullable integer, so existing TeleconferenceRecord rows get NULL.
            try {
                database.execSQL("ALTER TABLE TeleconferenceRecord ADD COLUMN summaryId INTEGER")
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    private object Migration8 : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {

            // All four statements share one try. If one throws, the statements after it are
            // skipped, the ones before it stay applied, and the exception never reaches Room.
            try {
                database.execSQL("CREATE TABLE IF NOT EXISTS " +
                        "`LiveViewerMsg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `liveId` INTEGER NOT NULL DEFAULT 0, " +
                        "`source` TEXT NOT NULL, `target` TEXT NOT NULL, `partial` INTEGER NOT NULL DEFAULT 0 )")
                database.execSQL("CREATE TABLE IF NOT EXISTS " +
                        "`ChatGptMsg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source` TEXT NOT NULL," +
                        "`timeStamp` INTEGER NOT NULL,`msgState` INTEGER NOT NULL DEFAULT 0,`recordsId` TEXT,`itemType` INTEGER NOT NULL,`chatType` INTEGER NOT NULL DEFAULT 0 )")
                database.execSQL("CREATE TABLE IF NOT EXISTS " +
                        "`GroupRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupName` TEXT )")
                // DEFAULT 0 is required because SQLite rejects adding a NOT NULL column without a
                // default. Existing RecordDetail rows get recordID 0.
                database.execSQL("ALTER TABLE RecordDetail ADD COLUMN recordID INTEGER NOT NULL DEFAULT 0")
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    private object Migration9 : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // Existing ChatGptMsg rows get finalSource 1, not 0.
                database.execSQL("ALTER TABLE ChatGptMsg ADD COLUMN finalSource INTEGER NOT NULL DEFAULT 1")

            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    private object Migration10 : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // If the TeleconferenceRecord ALTER throws, the two GroupRecord columns are not added
            // either, because they share the same try.
            try {
                database.execSQL("ALTER TABLE TeleconferenceRecord ADD COLUMN groupID TEXT")
                database.execSQL("ALTER TABLE GroupRecord ADD COLUMN groupID TEXT")
                database.execSQL("ALTER TABLE GroupRecord ADD COLUMN groupSubType TEXT")
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    private object Migration11 : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // friendId is the key and has no AUTOINCREMENT, unlike most tables here.
                database.execSQL("CREATE TABLE IF NOT EXISTS `FriendBean` (`friendId` INTEGER PRIMARY KEY NOT NULL, `ipAddress` TEXT , `position` TEXT)")
                database.execSQL("ALTER TABLE CustomerData ADD COLUMN contentFormat TEXT")
                // The position-style columns default to -1, so existing RecordDetail rows start at
                // -1. The text path columns added below start as NULL.
                database.execSQL("ALTER TABLE RecordDetail ADD COLUMN highLightStart INTEGER NOT NULL DEFAULT -1")
                database.execSQL("ALTER TABLE RecordDetail ADD COLUMN highLightEnd INTEGER NOT NULL DEFAULT -1")
                database.execSQL("ALTER TABLE RecordDetail ADD COLUMN commentPosition INTEGER NOT NULL DEFAULT -1")
                database.execSQL("ALTER TABLE RecordDetail ADD COLUMN photoPosition INTEGER NOT NULL DEFAULT -1")
                database.execSQL("ALTER TABLE RecordDetail ADD COLUMN notePosition INTEGER NOT NULL DEFAULT -1")
                database.execSQL("ALTER TABLE RecordDetail ADD COLUMN photoPath TEXT")
                database.execSQL("ALTER TABLE RecordDetail ADD COLUMN notePath TEXT")
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    private object Migration12 : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // sourceState defaults to 0. The three text columns are nullable, so old rows get
                // NULL.
                database.execSQL("ALTER TABLE RecordDetail ADD COLUMN sourceState INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE RecordDetail ADD COLUMN fromLanSpeechCode TEXT")
                database.execSQL("ALTER TABLE RecordDetail ADD COLUMN toLanSpeechCode TEXT")
                database.execSQL("ALTER TABLE RecordDetail ADD COLUMN lxService TEXT")
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    private object Migration13 : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL("ALTER TABLE RecordDetail ADD COLUMN commentContent TEXT")
                database.execSQL("ALTER TABLE TeleconferenceRecord ADD COLUMN selectPosition INTEGER NOT NULL DEFAULT 0")
                // The spot coordinates default to 0. sessionId and imgFilePath are nullable.
                database.execSQL("CREATE TABLE IF NOT EXISTS " +
                        "`ImgSpotBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `spotX` INTEGER NOT NULL DEFAULT 0 " +
                        ", `spotY` INTEGER NOT NULL DEFAULT 0,`sessionId` TEXT,`imgFilePath` TEXT)")
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    private object Migration14 : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // MsgBean uses snake_case column names such as message_id, unlike the camelCase
                // tables above. Its id key has no AUTOINCREMENT.
                database.execSQL("CREATE TABLE IF NOT EXISTS " +
                        "`MsgBean` (`id` INTEGER PRIMARY KEY NOT NULL, `message_id` TEXT," +
                        "`content` TEXT,`localFile` TEXT,`message_type` TEXT,`message_time` TEXT,`sender_id` TEXT,`read` TEXT,`extra` TEXT,`unionId` TEXT,`msgState` TEXT,`translation` TEXT,`translationEn` TEXT,`toId` TEXT,`selectState` TEXT,`jsonExtra` TEXT,`notDisturb` TEXT)")
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    private object Migration15 : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // This repeats Migration14's create word for word. Because of IF NOT EXISTS, it
                // does nothing when MsgBean is already there, so in practice this step only adds
                // segmentedState.
                database.execSQL("CREATE TABLE IF NOT EXISTS " +
                        "`MsgBean` (`id` INTEGER PRIMARY KEY NOT NULL, `message_id` TEXT," +
                        "`content` TEXT,`localFile` TEXT,`message_type` TEXT,`message_time` TEXT,`sender_id` TEXT,`read` TEXT,`extra` TEXT,`unionId` TEXT,`msgState` TEXT,`translation` TEXT,`translationEn` TEXT,`toId` TEXT,`selectState` TEXT,`jsonExtra` TEXT,`notDisturb` TEXT)")
                database.execSQL("ALTER TABLE RecordDetail ADD COLUMN segmentedState INTEGER NOT NULL DEFAULT 0")
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    private object Migration16 : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // The two creates share one try, so if the first throws, NewContactsBean is not
                // created. addressBook defaults to 0.
                database.execSQL("CREATE TABLE IF NOT EXISTS " +
                        "`CurrencyGeoBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currency` TEXT,`country` TEXT,`symbol` TEXT)")
                database.execSQL("CREATE TABLE IF NOT EXISTS " +
                        "`NewContactsBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phoneNumber` TEXT,`name` TEXT, `lanToCode` TEXT,`lanFromCode` TEXT,`addressBook` INTEGER NOT NULL DEFAULT 0 )")
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    private object Migration17:Migration(17,18){
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // receivedTime defaults to 0. The flag-like columns onSelect, allowUnbind, onBind
                // and allBind are stored as TEXT.
                database.execSQL("CREATE TABLE IF NOT EXISTS " +
                        "`ReceiveUnBindBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`nickname` TEXT,`username` TEXT,`deviceId` TEXT,`uid` TEXT,`receivedTime` INTEGER NOT NULL DEFAULT 0,`onSelect` TEXT,`allowUnbind` TEXT,`onBind` TEXT,`userUid` TEXT,`allBind` TEXT)")
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

    }
    private object Migration18:Migration(18,19){
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // state defaults to 0 and path is nullable.
                database.execSQL("CREATE TABLE IF NOT EXISTS " +
                        "`DownCloneVideo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`path` TEXT,`state` INTEGER NOT NULL DEFAULT 0)")
            }catch (e:Exception){
                e.printStackTrace()
            }
        }


    }
    private object Migration19:Migration(19,20){
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // The ALTER comes first in the shared try, so if it throws, TextTranslateBean is
                // not created in this step.
                database.execSQL("ALTER TABLE TeleconferenceRecord ADD COLUMN recordType TEXT")
                // All six name, code and text columns are created NOT NULL here. The next
                // migration relaxes that.
                database.execSQL("CREATE TABLE IF NOT EXISTS " +
                        "`TextTranslateBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        "`sourceText` TEXT NOT NULL,`targetText` TEXT NOT NULL," +
                        "`fromName` TEXT NOT NULL,`toName` TEXT NOT NULL," +
                        "`fromCode` TEXT NOT NULL,`toCode` TEXT NOT NULL," +
                        "`sourceTtsCode` TEXT,`targetTtsCode` TEXT," +
                        "`isNormal` INTEGER NOT NULL DEFAULT 0,`targetTTS` INTEGER NOT NULL DEFAULT 0" +
                        ",`sourceTTS` INTEGER NOT NULL DEFAULT 0,`translateData` TEXT," +
                        "`isCollection` INTEGER NOT NULL DEFAULT 0)")


            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    private object Migration20:Migration(20,21){
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // SQLite's ALTER TABLE cannot drop a NOT NULL constraint. So the table is rebuilt:
                // a temp copy is created with nullable text columns, the rows are copied, the
                // original is dropped, and the copy is renamed.
                database.execSQL("CREATE TABLE IF NOT EXISTS " +
                        "`TextTranslateBean_temp` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        "`sourceText` TEXT ,`targetText` TEXT ," +
                        "`fromName` TEXT ,`toName` TEXT ," +
                        "`fromCode` TEXT ,`toCode` TEXT ," +
                        "`sourceTtsCode` TEXT,`targetTtsCode` TEXT," +
                        "`isNormal` INTEGER NOT NULL DEFAULT 0,`targetTTS` INTEGER NOT NULL DEFAULT 0" +
                        ",`sourceTTS` INTEGER NOT NULL DEFAULT 0,`translateData` TEXT," +
                        "`isCollection` INTEGER NOT NULL DEFAULT 0)")

                // 将数据从旧表复制到新表
                database.execSQL(
                    """
                INSERT INTO TextTranslateBean_temp (id, sourceText, targetText,  fromName, toName, fromCode, toCode, sourceTtsCode, targetTtsCode, isNormal, sourceTTS, targetTTS, translateData, isCollection)
                SELECT id, sourceText, targetText, fromName, toName, fromCode, toCode, sourceTtsCode, targetTtsCode, isNormal, sourceTTS, targetTTS, translateData, isCollection
                FROM TextTranslateBean
            """
                )

// 删除旧表
                database.execSQL("DROP TABLE TextTranslateBean")

// 将新表重命名为原表名
                database.execSQL("ALTER TABLE TextTranslateBean_temp RENAME TO TextTranslateBean")

            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    private object Migration21 : Migration(21, 22) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // runCatching does the same job as the try blocks above: any exception is captured,
            // printed, and not rethrown.
            runCatching {
                // number is a TEXT primary key, so a second row with the same number fails the
                // insert instead of getting a new id.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ContactVoIpBean` (`number` TEXT PRIMARY KEY NOT NULL,`country` TEXT,`contactName` TEXT,`lanFromCode` TEXT,`lanToCode` TEXT,`lanType` TEXT)")
            }.exceptionOrNull()?.printStackTrace()
        }
    }
    private object Migration22 : Migration(22, 23) {
        override fun migrate(database: SupportSQLiteDatabase) {
            runCatching {
                // Apart from contextSource, contextTarget, field, sourceName and targetName, every
                // column is NOT NULL with no default, so inserts must fill them all.
                database.execSQL("CREATE TABLE IF NOT EXISTS `HotWordData` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,`uid` INTEGER NOT NULL,`hotSource` TEXT NOT NULL,`hotTarget` TEXT NOT NULL,`sourceLan` TEXT NOT NULL,`targetLan` TEXT NOT NULL,`contextSource` TEXT,`contextTarget` TEXT,`field` TEXT,`createTime` INTEGER NOT NULL,`updateTime` INTEGER NOT NULL,`deleted` INTEGER NOT NULL,`hotType` INTEGER NOT NULL,`type` TEXT NOT NULL,`sourceName` TEXT,`targetName` TEXT)")
            }.exceptionOrNull()?.printStackTrace()
        }
    }
    /**
     * The property getter would compile to getDb(), which clashes with the explicit getDb() below.
     * Renaming the getter to db() avoids that clash. Reading db before setDatabase throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("db")
    lateinit var db: MomentDataBase

    /**
     * Returns the current instance. It throws in the same way as db if setDatabase has not run
     * yet.
     */
    fun getDb(): MomentDataBase = db

    /**
     * Each call builds a new instance and replaces db. Switching users therefore points later
     * callers at the new user's file.
     */
    fun setDatabase(userId: String) {
        // The application context is used so the builder does not hold on to any shorter-lived
        // context.
        val builder =
            Room.databaseBuilder(BaiGuoTongApplication.getInstance(), MomentDataBase::class.java, "${DB_NAME}${userId}.db")
                .addCallback(CreatedCallBack)
        // The spread operator passes the array as varargs. Room opens the file on first use, not
        // here, so the migrations and the creation callback run on the first query rather than
        // inside this call.
        db = builder.addMigrations(*MIGRATIONS)
            .build()
    }
}
