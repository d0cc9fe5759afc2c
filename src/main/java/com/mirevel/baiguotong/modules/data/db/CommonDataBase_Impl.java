/*
 * Implements the Room database for `CommonDataBase`: it defines ten tables, checks that an
 * existing file still matches them, wipes their rows on demand, and hands out one lazily built DAO
 * per table group. `createOpenHelper` wraps a `RoomOpenHelper` delegate that Room drives when the
 * file opens: `createAllTables` then `onCreate` for a new file, `dropAllTables` on a destructive
 * upgrade, and `onValidateSchema` to compare each live table with its expected shape. `onOpen`
 * records the connection and starts the invalidation tracker, which `createInvalidationTracker`
 * builds over the same ten table names so observers can be notified. The ten names appear in
 * `createAllTables`, `dropAllTables`, `onValidateSchema`, `createInvalidationTracker` and
 * `clearAllTables`, and a table changed in one place must be changed in all of them. The DAO
 * getters share this object's monitor and their volatile fields to create each DAO at most once.
 */
package com.mirevel.baiguotong.modules.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mirevel.baiguotong.modules.language.LanguageDao;
import com.mirevel.baiguotong.modules.language.LanguageDao_Impl;
import com.mirevel.baiguotong.modules.offline.model.OfflineDialogueDao;
import com.mirevel.baiguotong.modules.offline.model.OfflineDialogueDao_Impl;
import com.mirevel.baiguotong.modules.offline.model.OfflineListenDao;
import com.mirevel.baiguotong.modules.offline.model.OfflineListenDao_Impl;
import com.mirevel.baiguotong.modules.offline.model.OfflineModelDao;
import com.mirevel.baiguotong.modules.offline.model.OfflineModelDao_Impl;
import com.mirevel.baiguotong.modules.offline.model.OfflineModelsDao;
import com.mirevel.baiguotong.modules.offline.model.OfflineModelsDao_Impl;
import com.mirevel.baiguotong.modules.offline.model.OfflineTextResultDao;
import com.mirevel.baiguotong.modules.offline.model.OfflineTextResultDao_Impl;
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResourcesDao;
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResourcesDao_Impl;
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineTextBeanDao;
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineTextBeanDao_Impl;
import com.mirevel.baiguotong.modules.offline_translator.beans.SmallOfflineDao;
import com.mirevel.baiguotong.modules.offline_translator.beans.SmallOfflineDao_Impl;
import com.mirevel.baiguotong.room_db.tts_support.VoiceBeanDao;
import com.mirevel.baiguotong.room_db.tts_support.VoiceBeanDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the abstract DAO getters of `CommonDataBase` and the schema hooks Room calls through
 * the open helper; the suppressed warnings cover the raw and deprecated Room API used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonDataBase_Impl extends CommonDataBase {
  // Each DAO field starts null and is filled once by its getter; volatile lets the unlocked first
  // read in a getter see a fully built DAO that another thread published inside the lock.
  private volatile OfflineModelsDao _offlineModelsDao;

  private volatile OfflineModelDao _offlineModelDao;

  private volatile LanguageDao _languageDao;

  private volatile OfflineListenDao _offlineListenDao;

  private volatile OfflineDialogueDao _offlineDialogueDao;

  private volatile OfflineTextResultDao _offlineTextResultDao;

  private volatile OfflineResourcesDao _offlineResourcesDao;

  private volatile SmallOfflineDao _smallOfflineDao;

  private volatile OfflineTextBeanDao _offlineTextBeanDao;

  private volatile VoiceBeanDao _voiceBeanDao;

  // Builds the SQLite open helper from the builder's configuration: the schema callback goes into
  // a helper configuration with the database name, and the configured factory turns that into the
  // helper Room opens later.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 passed to the delegate is the schema version `RoomOpenHelper` compares with the file's
    // stored version to choose between creating, migrating or just opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs only on a file with no schema yet (or right after `dropAllTables`), before
      // `onCreate`; IF NOT EXISTS keeps a repeated run from failing on tables already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `OfflineModel` uses a two-column key, so the same id may appear once under each distinct
        // `parentId`; a second row with an equal (id, `parentId`) pair breaks the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineModel` (`id` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `type` TEXT, `lan` TEXT, `toLan` TEXT, `platform` TEXT, `packageName` TEXT, `size` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`, `parentId`))");
        // This unique index on the key columns is part of the expected schema: `onValidateSchema`
        // lists it, so a file that lacks it fails validation.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_OfflineModel_id_parentId` ON `OfflineModel` (`id`, `parentId`)");
        // `scene` is the one INTEGER column here left nullable, and `progress` is stored as REAL;
        // `id` is supplied by the caller since it has no AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineModels` (`id` INTEGER NOT NULL, `isPay` INTEGER NOT NULL, `scene` INTEGER, `price` INTEGER NOT NULL, `lan` TEXT, `toLan` TEXT, `sum` INTEGER NOT NULL, `state` INTEGER NOT NULL, `progress` REAL NOT NULL, PRIMARY KEY(`id`))");
        // `code`, `nativeName` and `name` are NOT NULL, so inserting a language with any of them
        // null fails at the SQLite level; `tts`, `asr` and `sts` may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LanguageBean` (`id` INTEGER NOT NULL, `service` INTEGER NOT NULL, `uiLang` TEXT, `code` TEXT NOT NULL, `nativeName` TEXT NOT NULL, `name` TEXT NOT NULL, `textCode` TEXT, `speechCode` TEXT, `tts` INTEGER, `asr` INTEGER, `sts` INTEGER, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite hand out ids above any ever used in this table, so ids freed
        // by deletes are not reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineTextResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source` TEXT, `target` TEXT, `fromLan` TEXT, `toLan` TEXT, `playState` INTEGER NOT NULL, `isCollect` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineDialogue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source` TEXT, `target` TEXT, `sessionId` TEXT, `fromLan` TEXT, `toLan` TEXT, `isLeft` INTEGER NOT NULL, `playState` INTEGER NOT NULL)");
        // Non-unique index: many rows may share one `sessionId`, and lookups by session avoid a
        // full table scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_OfflineDialogue_sessionId` ON `OfflineDialogue` (`sessionId`)");
        // Same layout as `OfflineDialogue` plus the NOT NULL `isPartial` flag, with its own
        // non-unique `sessionId` index below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineListen` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source` TEXT, `target` TEXT, `sessionId` TEXT, `fromLan` TEXT, `toLan` TEXT, `isLeft` INTEGER NOT NULL, `isPartial` INTEGER NOT NULL, `playState` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_OfflineListen_sessionId` ON `OfflineListen` (`sessionId`)");
        // The widest table, with twelve columns; only the text columns may be null, while the
        // size, state and flag columns are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineResources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lanName` TEXT, `textCode` TEXT, `size` INTEGER NOT NULL, `downSize` INTEGER NOT NULL, `state` INTEGER NOT NULL, `supportTtsAndOcr` INTEGER NOT NULL, `downloadUrl` TEXT, `zipSuccessState` INTEGER NOT NULL, `activeDevice` INTEGER NOT NULL, `downFilePath` TEXT, `voskPath` TEXT)");
        // Unlike `OfflineResources`, `id` has no AUTOINCREMENT, so every insert must carry its own
        // id and a repeated id breaks the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SmallOffline` (`id` INTEGER NOT NULL, `textCode` TEXT, `type` TEXT, `size` INTEGER NOT NULL, `downSize` INTEGER NOT NULL, `downFilePath` TEXT, `state` INTEGER NOT NULL, `packageName` TEXT, `path` TEXT, `zipSuccessState` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // `ttsCode` is NOT NULL while `source` and `target` are nullable, and ids come from
        // AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineTextBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `target` TEXT, `source` TEXT, `favoriteState` INTEGER NOT NULL, `ttsCode` TEXT NOT NULL)");
        // Keyed by the text `speechCode`, so the table holds at most one `voiceType` per speech
        // code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VoiceBean` (`speechCode` TEXT NOT NULL, `voiceType` TEXT, PRIMARY KEY(`speechCode`))");
        // Room's bookkeeping table; it is not among the ten entity tables, so `dropAllTables` and
        // `clearAllTables` leave it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash under a fixed row id; INSERT OR REPLACE overwrites that
        // one row on each run, and it must equal the first hash passed to `RoomOpenHelper` below
        // or the next open rejects the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd1a17e67217fa73ad52ef35b51df4e21')");
      }

      // Called by `RoomOpenHelper` when it falls back to a destructive upgrade, after which it
      // recreates the schema through `createAllTables`; all row data in the ten tables is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `OfflineModel`");
        _db.execSQL("DROP TABLE IF EXISTS `OfflineModels`");
        _db.execSQL("DROP TABLE IF EXISTS `LanguageBean`");
        _db.execSQL("DROP TABLE IF EXISTS `OfflineTextResult`");
        _db.execSQL("DROP TABLE IF EXISTS `OfflineDialogue`");
        _db.execSQL("DROP TABLE IF EXISTS `OfflineListen`");
        _db.execSQL("DROP TABLE IF EXISTS `OfflineResources`");
        _db.execSQL("DROP TABLE IF EXISTS `SmallOffline`");
        _db.execSQL("DROP TABLE IF EXISTS `OfflineTextBean`");
        _db.execSQL("DROP TABLE IF EXISTS `VoiceBean`");
        // `mCallbacks` can be null when no callbacks were registered on the builder, so it is
        // checked before the loop; listeners hear about the destructive migration only after every
        // drop has run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Reached only for a brand-new file, after `createAllTables`; the schema is already in place
      // when callbacks run, so they can seed rows.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migrate step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker and callbacks run, so code they call through
        // this database already finds an open connection.
        mDatabase = _db;
        // Sets up Room's change tracking on this connection for the table names given in
        // `createInvalidationTracker`; without it, observers of these tables would get no change
        // notifications.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and removes Room's FTS sync triggers so that migrations can
      // alter tables without those triggers in the way.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // For each table it builds the expected `TableInfo` (columns, foreign keys, indices), reads
      // the live one from the file with `TableInfo.read`, and returns a failure naming the first
      // table whose two descriptions differ. Tables after a failing one are not checked, and
      // `RoomOpenHelper` turns a failure into an exception whose message holds the Expected/Found
      // text.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map is sized to the column count. In each `Column` the booleans mark NOT NULL, and
        // the number is the position in the primary key: `id` is 1, `parentId` is 2 and 0 means
        // not part of the key. The default value is null.
        final HashMap<String, TableInfo.Column> _columnsOfflineModel = new HashMap<String, TableInfo.Column>(10);
        _columnsOfflineModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineModel.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineModel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineModel.put("lan", new TableInfo.Column("lan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineModel.put("toLan", new TableInfo.Column("toLan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineModel.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineModel.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineModel.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineModel.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineModel.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty foreign-key set still takes part in the comparison, so a live table that has a
        // foreign key fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineModel = new HashSet<TableInfo.Index>(1);
        // Expected unique, over `id` then `parentId`, both ascending, to match the CREATE UNIQUE
        // INDEX in `createAllTables`; a different name, column order or uniqueness fails the
        // check.
        _indicesOfflineModel.add(new TableInfo.Index("index_OfflineModel_id_parentId", true, Arrays.asList("id","parentId"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoOfflineModel = new TableInfo("OfflineModel", _columnsOfflineModel, _foreignKeysOfflineModel, _indicesOfflineModel);
        final TableInfo _existingOfflineModel = TableInfo.read(_db, "OfflineModel");
        // Any difference in a column's name, type, nullability or key position, or in the expected
        // index, makes the two descriptions unequal and stops validation here.
        if (!_infoOfflineModel.equals(_existingOfflineModel)) {
          // The message names the table and its entity class and then prints both descriptions, so
          // the differing column or index shows in the failure text.
          return new RoomOpenHelper.ValidationResult(false, "OfflineModel(com.mirevel.baiguotong.modules.offline.model.OfflineModel).\n"
                  + " Expected:\n" + _infoOfflineModel + "\n"
                  + " Found:\n" + _existingOfflineModel);
        }
        // `OfflineModels` has a single-column key (`id` at position 1) and no indices, so its
        // index set is empty and the live table must have none either.
        final HashMap<String, TableInfo.Column> _columnsOfflineModels = new HashMap<String, TableInfo.Column>(9);
        _columnsOfflineModels.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineModels.put("isPay", new TableInfo.Column("isPay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // `notNull` is false only for `scene`, matching the CREATE TABLE where it is the one
        // integer column without NOT NULL.
        _columnsOfflineModels.put("scene", new TableInfo.Column("scene", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineModels.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineModels.put("lan", new TableInfo.Column("lan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineModels.put("toLan", new TableInfo.Column("toLan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineModels.put("sum", new TableInfo.Column("sum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineModels.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // `progress` is expected as REAL; a file that stored it as INTEGER would fail here.
        _columnsOfflineModels.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineModels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineModels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineModels = new TableInfo("OfflineModels", _columnsOfflineModels, _foreignKeysOfflineModels, _indicesOfflineModels);
        final TableInfo _existingOfflineModels = TableInfo.read(_db, "OfflineModels");
        if (!_infoOfflineModels.equals(_existingOfflineModels)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineModels(com.mirevel.baiguotong.modules.offline.model.OfflineModels).\n"
                  + " Expected:\n" + _infoOfflineModels + "\n"
                  + " Found:\n" + _existingOfflineModels);
        }
        // Three text columns (`code`, `nativeName`, `name`) are expected NOT NULL, matching the
        // CREATE TABLE; relaxing one in only one of the two places makes validation fail.
        final HashMap<String, TableInfo.Column> _columnsLanguageBean = new HashMap<String, TableInfo.Column>(11);
        _columnsLanguageBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageBean.put("service", new TableInfo.Column("service", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageBean.put("uiLang", new TableInfo.Column("uiLang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageBean.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageBean.put("nativeName", new TableInfo.Column("nativeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageBean.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageBean.put("textCode", new TableInfo.Column("textCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageBean.put("speechCode", new TableInfo.Column("speechCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageBean.put("tts", new TableInfo.Column("tts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageBean.put("asr", new TableInfo.Column("asr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageBean.put("sts", new TableInfo.Column("sts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguageBean = new TableInfo("LanguageBean", _columnsLanguageBean, _foreignKeysLanguageBean, _indicesLanguageBean);
        final TableInfo _existingLanguageBean = TableInfo.read(_db, "LanguageBean");
        if (!_infoLanguageBean.equals(_existingLanguageBean)) {
          return new RoomOpenHelper.ValidationResult(false, "LanguageBean(com.mirevel.baiguotong.modules.language.LanguageBean).\n"
                  + " Expected:\n" + _infoLanguageBean + "\n"
                  + " Found:\n" + _existingLanguageBean);
        }
        // AUTOINCREMENT is not part of a `TableInfo` column, so `id` is checked only as a NOT NULL
        // INTEGER at key position 1.
        final HashMap<String, TableInfo.Column> _columnsOfflineTextResult = new HashMap<String, TableInfo.Column>(7);
        _columnsOfflineTextResult.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTextResult.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTextResult.put("target", new TableInfo.Column("target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTextResult.put("fromLan", new TableInfo.Column("fromLan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTextResult.put("toLan", new TableInfo.Column("toLan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTextResult.put("playState", new TableInfo.Column("playState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTextResult.put("isCollect", new TableInfo.Column("isCollect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineTextResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineTextResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineTextResult = new TableInfo("OfflineTextResult", _columnsOfflineTextResult, _foreignKeysOfflineTextResult, _indicesOfflineTextResult);
        final TableInfo _existingOfflineTextResult = TableInfo.read(_db, "OfflineTextResult");
        if (!_infoOfflineTextResult.equals(_existingOfflineTextResult)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineTextResult(com.mirevel.baiguotong.modules.offline.model.OfflineTextResult).\n"
                  + " Expected:\n" + _infoOfflineTextResult + "\n"
                  + " Found:\n" + _existingOfflineTextResult);
        }
        // Eight columns plus the non-unique `sessionId` index; the index's unique flag is false
        // here, matching the plain CREATE INDEX.
        final HashMap<String, TableInfo.Column> _columnsOfflineDialogue = new HashMap<String, TableInfo.Column>(8);
        _columnsOfflineDialogue.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDialogue.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDialogue.put("target", new TableInfo.Column("target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDialogue.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDialogue.put("fromLan", new TableInfo.Column("fromLan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDialogue.put("toLan", new TableInfo.Column("toLan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDialogue.put("isLeft", new TableInfo.Column("isLeft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDialogue.put("playState", new TableInfo.Column("playState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineDialogue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineDialogue = new HashSet<TableInfo.Index>(1);
        _indicesOfflineDialogue.add(new TableInfo.Index("index_OfflineDialogue_sessionId", false, Arrays.asList("sessionId"), Arrays.asList("ASC")));
        final TableInfo _infoOfflineDialogue = new TableInfo("OfflineDialogue", _columnsOfflineDialogue, _foreignKeysOfflineDialogue, _indicesOfflineDialogue);
        final TableInfo _existingOfflineDialogue = TableInfo.read(_db, "OfflineDialogue");
        if (!_infoOfflineDialogue.equals(_existingOfflineDialogue)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineDialogue(com.mirevel.baiguotong.modules.offline.model.OfflineDialogue).\n"
                  + " Expected:\n" + _infoOfflineDialogue + "\n"
                  + " Found:\n" + _existingOfflineDialogue);
        }
        // Like `OfflineDialogue` with the extra NOT NULL `isPartial` column, so nine columns and
        // its own `sessionId` index.
        final HashMap<String, TableInfo.Column> _columnsOfflineListen = new HashMap<String, TableInfo.Column>(9);
        _columnsOfflineListen.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineListen.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineListen.put("target", new TableInfo.Column("target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineListen.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineListen.put("fromLan", new TableInfo.Column("fromLan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineListen.put("toLan", new TableInfo.Column("toLan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineListen.put("isLeft", new TableInfo.Column("isLeft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineListen.put("isPartial", new TableInfo.Column("isPartial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineListen.put("playState", new TableInfo.Column("playState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineListen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineListen = new HashSet<TableInfo.Index>(1);
        _indicesOfflineListen.add(new TableInfo.Index("index_OfflineListen_sessionId", false, Arrays.asList("sessionId"), Arrays.asList("ASC")));
        final TableInfo _infoOfflineListen = new TableInfo("OfflineListen", _columnsOfflineListen, _foreignKeysOfflineListen, _indicesOfflineListen);
        final TableInfo _existingOfflineListen = TableInfo.read(_db, "OfflineListen");
        if (!_infoOfflineListen.equals(_existingOfflineListen)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineListen(com.mirevel.baiguotong.modules.offline.model.OfflineListen).\n"
                  + " Expected:\n" + _infoOfflineListen + "\n"
                  + " Found:\n" + _existingOfflineListen);
        }
        // Twelve columns and no index; `id` is the single key column at position 1.
        final HashMap<String, TableInfo.Column> _columnsOfflineResources = new HashMap<String, TableInfo.Column>(12);
        _columnsOfflineResources.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineResources.put("lanName", new TableInfo.Column("lanName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineResources.put("textCode", new TableInfo.Column("textCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineResources.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineResources.put("downSize", new TableInfo.Column("downSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineResources.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineResources.put("supportTtsAndOcr", new TableInfo.Column("supportTtsAndOcr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineResources.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineResources.put("zipSuccessState", new TableInfo.Column("zipSuccessState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineResources.put("activeDevice", new TableInfo.Column("activeDevice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineResources.put("downFilePath", new TableInfo.Column("downFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineResources.put("voskPath", new TableInfo.Column("voskPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineResources = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineResources = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineResources = new TableInfo("OfflineResources", _columnsOfflineResources, _foreignKeysOfflineResources, _indicesOfflineResources);
        final TableInfo _existingOfflineResources = TableInfo.read(_db, "OfflineResources");
        if (!_infoOfflineResources.equals(_existingOfflineResources)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineResources(com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources).\n"
                  + " Expected:\n" + _infoOfflineResources + "\n"
                  + " Found:\n" + _existingOfflineResources);
        }
        // Ten columns with `id` as a caller-supplied key at position 1; `type` and the path
        // columns may be null.
        final HashMap<String, TableInfo.Column> _columnsSmallOffline = new HashMap<String, TableInfo.Column>(10);
        _columnsSmallOffline.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallOffline.put("textCode", new TableInfo.Column("textCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallOffline.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallOffline.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallOffline.put("downSize", new TableInfo.Column("downSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallOffline.put("downFilePath", new TableInfo.Column("downFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallOffline.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallOffline.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallOffline.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallOffline.put("zipSuccessState", new TableInfo.Column("zipSuccessState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSmallOffline = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSmallOffline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSmallOffline = new TableInfo("SmallOffline", _columnsSmallOffline, _foreignKeysSmallOffline, _indicesSmallOffline);
        final TableInfo _existingSmallOffline = TableInfo.read(_db, "SmallOffline");
        if (!_infoSmallOffline.equals(_existingSmallOffline)) {
          return new RoomOpenHelper.ValidationResult(false, "SmallOffline(com.mirevel.baiguotong.modules.offline_translator.beans.SmallOffline).\n"
                  + " Expected:\n" + _infoSmallOffline + "\n"
                  + " Found:\n" + _existingSmallOffline);
        }
        // Five columns; `ttsCode` is the only NOT NULL text column and must stay so in both
        // places.
        final HashMap<String, TableInfo.Column> _columnsOfflineTextBean = new HashMap<String, TableInfo.Column>(5);
        _columnsOfflineTextBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTextBean.put("target", new TableInfo.Column("target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTextBean.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTextBean.put("favoriteState", new TableInfo.Column("favoriteState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTextBean.put("ttsCode", new TableInfo.Column("ttsCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineTextBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineTextBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineTextBean = new TableInfo("OfflineTextBean", _columnsOfflineTextBean, _foreignKeysOfflineTextBean, _indicesOfflineTextBean);
        final TableInfo _existingOfflineTextBean = TableInfo.read(_db, "OfflineTextBean");
        if (!_infoOfflineTextBean.equals(_existingOfflineTextBean)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineTextBean(com.mirevel.baiguotong.modules.offline_translator.beans.OfflineTextBean).\n"
                  + " Expected:\n" + _infoOfflineTextBean + "\n"
                  + " Found:\n" + _existingOfflineTextBean);
        }
        // The key is the text column `speechCode` at position 1, so the check also confirms the
        // key type is TEXT.
        final HashMap<String, TableInfo.Column> _columnsVoiceBean = new HashMap<String, TableInfo.Column>(2);
        _columnsVoiceBean.put("speechCode", new TableInfo.Column("speechCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceBean.put("voiceType", new TableInfo.Column("voiceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoiceBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoiceBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoiceBean = new TableInfo("VoiceBean", _columnsVoiceBean, _foreignKeysVoiceBean, _indicesVoiceBean);
        final TableInfo _existingVoiceBean = TableInfo.read(_db, "VoiceBean");
        if (!_infoVoiceBean.equals(_existingVoiceBean)) {
          return new RoomOpenHelper.ValidationResult(false, "VoiceBean(com.mirevel.baiguotong.room_db.tts_support.VoiceBean).\n"
                  + " Expected:\n" + _infoVoiceBean + "\n"
                  + " Found:\n" + _existingVoiceBean);
        }
        // Reached only when every one of the ten tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty: after a migration nothing needs restoring, since `onPreMigrate` only drops FTS
      // triggers.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "d1a17e67217fa73ad52ef35b51df4e21", "501dc4e83058d86727e302949a559b49");
    // Passes the configured name through; SQLite open helpers treat a null name as an in-memory
    // database that is lost when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper built by the configured factory uses `_openCallback` for create, upgrade and open
    // events; the file is opened on first use, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Both maps are empty because the schema has no FTS shadow tables and no views. The ten names
  // passed in are the only tables observers can watch, and they must match the real table names
  // exactly.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OfflineModel","OfflineModels","LanguageBean","OfflineTextResult","OfflineDialogue","OfflineListen","OfflineResources","SmallOffline","OfflineTextBean","VoiceBean");
  }

  // Removes every row from the ten tables in one transaction, then shrinks the file; the schema
  // and `room_master_table` are kept.
  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread, since the deletes and VACUUM below can block for a long
    // time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is opened through the database object rather than the raw connection, so
      // Room's invalidation tracker can act on the writes when it ends.
      super.beginTransaction();
      // No foreign keys link these tables, so the order of the DELETE statements does not matter.
      _db.execSQL("DELETE FROM `OfflineModel`");
      _db.execSQL("DELETE FROM `OfflineModels`");
      _db.execSQL("DELETE FROM `LanguageBean`");
      _db.execSQL("DELETE FROM `OfflineTextResult`");
      _db.execSQL("DELETE FROM `OfflineDialogue`");
      _db.execSQL("DELETE FROM `OfflineListen`");
      _db.execSQL("DELETE FROM `OfflineResources`");
      _db.execSQL("DELETE FROM `SmallOffline`");
      _db.execSQL("DELETE FROM `OfflineTextBean`");
      _db.execSQL("DELETE FROM `VoiceBean`");
      // Marked successful only after all ten DELETEs pass; if one throws, `endTransaction` rolls
      // all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes committed or failed, so the transaction never stays open.
      super.endTransaction();
      // A FULL checkpoint moves pending write-ahead-log pages into the main file before VACUUM;
      // the returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction; if the caller had an outer transaction open, the
      // deletes take effect only when that outer one commits and the file is not compacted here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation needs; Room checks
  // this against the converters supplied on the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OfflineModelsDao.class, OfflineModelsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineModelDao.class, OfflineModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LanguageDao.class, LanguageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineListenDao.class, OfflineListenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineDialogueDao.class, OfflineDialogueDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineTextResultDao.class, OfflineTextResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineResourcesDao.class, OfflineResourcesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SmallOfflineDao.class, SmallOfflineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineTextBeanDao.class, OfflineTextBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VoiceBeanDao.class, VoiceBeanDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration needs a spec class, so the set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no automatic migrations; moving from an older version to version 4 relies on
  // migrations added to the builder or on the destructive fallback through `dropAllTables`.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked creation: the fast path returns the cached DAO without locking, and only the
  // first callers take the lock on this database, which the other nine getters share. If two
  // threads arrive while the field is null, the second sees the first one's DAO after the inner
  // check, so both get the same instance.
  @Override
  public OfflineModelsDao createOfflineModelsDao() {
    if (_offlineModelsDao != null) {
      return _offlineModelsDao;
    } else {
      synchronized(this) {
        if(_offlineModelsDao == null) {
          // The DAO receives this database instance, so its work goes through the same open helper
          // and transaction state.
          _offlineModelsDao = new OfflineModelsDao_Impl(this);
        }
        // Returned inside the lock so the caller gets the value written just above, not a fresh
        // unlocked read.
        return _offlineModelsDao;
      }
    }
  }

  // Same lazy pattern; once set, the DAO lives as long as this database object and is never
  // replaced.
  @Override
  public OfflineModelDao createOfflineModelDao() {
    if (_offlineModelDao != null) {
      return _offlineModelDao;
    } else {
      synchronized(this) {
        if(_offlineModelDao == null) {
          _offlineModelDao = new OfflineModelDao_Impl(this);
        }
        return _offlineModelDao;
      }
    }
  }

  // Same lazy pattern; because all getters lock on this object, a first call here can briefly wait
  // behind a first call to another getter.
  @Override
  public LanguageDao createLanguageDao() {
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        if(_languageDao == null) {
          _languageDao = new LanguageDao_Impl(this);
        }
        return _languageDao;
      }
    }
  }

  // Same lazy pattern for the listen DAO; the inner null check stops a second construction when
  // two first calls race.
  @Override
  public OfflineListenDao createOfflineListenDao() {
    if (_offlineListenDao != null) {
      return _offlineListenDao;
    } else {
      synchronized(this) {
        if(_offlineListenDao == null) {
          _offlineListenDao = new OfflineListenDao_Impl(this);
        }
        return _offlineListenDao;
      }
    }
  }

  // Same lazy pattern for the dialogue DAO, built once with this database.
  @Override
  public OfflineDialogueDao createOfflineDialogueDao() {
    if (_offlineDialogueDao != null) {
      return _offlineDialogueDao;
    } else {
      synchronized(this) {
        if(_offlineDialogueDao == null) {
          _offlineDialogueDao = new OfflineDialogueDao_Impl(this);
        }
        return _offlineDialogueDao;
      }
    }
  }

  // Same lazy pattern for the text-result DAO; later calls skip the lock entirely.
  @Override
  public OfflineTextResultDao createOfflineTextResultDao() {
    if (_offlineTextResultDao != null) {
      return _offlineTextResultDao;
    } else {
      synchronized(this) {
        if(_offlineTextResultDao == null) {
          _offlineTextResultDao = new OfflineTextResultDao_Impl(this);
        }
        return _offlineTextResultDao;
      }
    }
  }

  // Same lazy pattern for the resources DAO.
  @Override
  public OfflineResourcesDao createOfflineResourcesDao() {
    if (_offlineResourcesDao != null) {
      return _offlineResourcesDao;
    } else {
      synchronized(this) {
        if(_offlineResourcesDao == null) {
          _offlineResourcesDao = new OfflineResourcesDao_Impl(this);
        }
        return _offlineResourcesDao;
      }
    }
  }

  // Same lazy pattern for the `SmallOffline` DAO.
  @Override
  public SmallOfflineDao createSmallOfflineDao() {
    if (_smallOfflineDao != null) {
      return _smallOfflineDao;
    } else {
      synchronized(this) {
        if(_smallOfflineDao == null) {
          _smallOfflineDao = new SmallOfflineDao_Impl(this);
        }
        return _smallOfflineDao;
      }
    }
  }

  // Same lazy pattern for the `OfflineTextBean` DAO.
  @Override
  public OfflineTextBeanDao createOfflineTextBeanDao() {
    if (_offlineTextBeanDao != null) {
      return _offlineTextBeanDao;
    } else {
      synchronized(this) {
        if(_offlineTextBeanDao == null) {
          _offlineTextBeanDao = new OfflineTextBeanDao_Impl(this);
        }
        return _offlineTextBeanDao;
      }
    }
  }

  // Same lazy pattern for the voice DAO; it is the last of the ten getters, and each has its own
  // volatile field above.
  @Override
  public VoiceBeanDao createVoiceBeanDao() {
    if (_voiceBeanDao != null) {
      return _voiceBeanDao;
    } else {
      synchronized(this) {
        if(_voiceBeanDao == null) {
          _voiceBeanDao = new VoiceBeanDao_Impl(this);
        }
        return _voiceBeanDao;
      }
    }
  }
}
