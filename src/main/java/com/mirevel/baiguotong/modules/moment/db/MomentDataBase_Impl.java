/*
 * Implements MomentDataBase on the Room persistence library. It keeps 31 entity tables in one
 * SQLite file at schema version 23 and gives out one lazily built DAO per interface.
 * createOpenHelper installs a RoomOpenHelper delegate whose createAllTables, onValidateSchema and
 * dropAllTables must agree table by table with each other, with the invalidation tracker's table
 * list and with clearAllTables. When the file is opened, the helper creates it or walks the
 * auto-migration chain up to version 23, then checks the stored identity hash and the shape of
 * every table. onOpen then records the open database and starts change tracking. Each DAO getter
 * passes this instance to its implementation and builds it at most once per field.
 */
package com.mirevel.baiguotong.modules.moment.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mirevel.baiguotong.hardpiece.room_db.ReceiveUnBindDao;
import com.mirevel.baiguotong.hardpiece.room_db.ReceiveUnBindDao_Impl;
import com.mirevel.baiguotong.hotwords.HotWordDao;
import com.mirevel.baiguotong.hotwords.HotWordDao_Impl;
import com.mirevel.baiguotong.modules.clone_video.DownCloneVideoDao;
import com.mirevel.baiguotong.modules.clone_video.DownCloneVideoDao_Impl;
import com.mirevel.baiguotong.modules.customerservice.db.CustomerDataDao;
import com.mirevel.baiguotong.modules.customerservice.db.CustomerDataDao_Impl;
import com.mirevel.baiguotong.modules.customerservice.db.LastDataDao;
import com.mirevel.baiguotong.modules.customerservice.db.LastDataDao_Impl;
import com.mirevel.baiguotong.modules.im.official.db.FriendDao;
import com.mirevel.baiguotong.modules.im.official.db.FriendDao_Impl;
import com.mirevel.baiguotong.modules.live.beans.LiveViewerMsgDao;
import com.mirevel.baiguotong.modules.live.beans.LiveViewerMsgDao_Impl;
import com.mirevel.baiguotong.modules.teleconferencing.db.ImgSpotBeanDao;
import com.mirevel.baiguotong.modules.teleconferencing.db.ImgSpotBeanDao_Impl;
import com.mirevel.baiguotong.modules.teleconferencing.db.RecordDetailDao;
import com.mirevel.baiguotong.modules.teleconferencing.db.RecordDetailDao_Impl;
import com.mirevel.baiguotong.modules.teleconferencing.db.TeleconferenceRecordDao;
import com.mirevel.baiguotong.modules.teleconferencing.db.TeleconferenceRecordDao_Impl;
import com.mirevel.baiguotong.room_db.addfriend.AddFriendDao;
import com.mirevel.baiguotong.room_db.addfriend.AddFriendDao_Impl;
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsgDao;
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsgDao_Impl;
import com.mirevel.baiguotong.room_db.chatgpt.SummaryDao;
import com.mirevel.baiguotong.room_db.chatgpt.SummaryDao_Impl;
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoDao;
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoDao_Impl;
import com.mirevel.baiguotong.room_db.contacts.NewContactsBeanDao;
import com.mirevel.baiguotong.room_db.contacts.NewContactsBeanDao_Impl;
import com.mirevel.baiguotong.room_db.file_history.FileUpLoadDao;
import com.mirevel.baiguotong.room_db.file_history.FileUpLoadDao_Impl;
import com.mirevel.baiguotong.room_db.friend.FriendListDao;
import com.mirevel.baiguotong.room_db.friend.FriendListDao_Impl;
import com.mirevel.baiguotong.room_db.group_record.GroupRecordDao;
import com.mirevel.baiguotong.room_db.group_record.GroupRecordDao_Impl;
import com.mirevel.baiguotong.room_db.paycurrnt.CurrencyGeoBeanDao;
import com.mirevel.baiguotong.room_db.paycurrnt.CurrencyGeoBeanDao_Impl;
import com.mirevel.baiguotong.room_db.text_translate.TextTranslateDao;
import com.mirevel.baiguotong.room_db.text_translate.TextTranslateDao_Impl;
import com.mirevel.baiguotong.room_db.voip.ContactVoIpBeanDao;
import com.mirevel.baiguotong.room_db.voip.ContactVoIpBeanDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Declared final, so the schema, tracker table list and DAO caches below cannot be altered by a
 * subclass. Every member either overrides a hook of the Room base class or implements a DAO
 * accessor declared in MomentDataBase, and the base class calls these hooks while it is being
 * built and opened.
 */
public final class MomentDataBase_Impl extends MomentDataBase {
  /**
   * Each volatile field caches the single DAO implementation returned by its getter. It stays null
   * until that getter is first called. Because the field is volatile, a thread that reads a
   * non-null value on the unlocked fast path also sees the fully constructed object that another
   * thread stored under the lock.
   */
  private volatile ModuleDao _moduleDao;

  private volatile PostDao _postDao;

  private volatile CommentDao _commentDao;

  private volatile LikeDao _likeDao;

  private volatile TopicDao _topicDao;

  private volatile UserDetailDao _userDetailDao;

  private volatile FollowBeanDao _followBeanDao;

  private volatile ReportReasonDao _reportReasonDao;

  private volatile NoticeDao _noticeDao;

  private volatile CustomerDataDao _customerDataDao;

  private volatile LastDataDao _lastDataDao;

  private volatile PhraseGrammarDao _phraseGrammarDao;

  private volatile TeleconferenceRecordDao _teleconferenceRecordDao;

  private volatile RecordDetailDao _recordDetailDao;

  private volatile AddFriendDao _addFriendDao;

  private volatile FileUpLoadDao _fileUpLoadDao;

  private volatile FunctionInfoDao _functionInfoDao;

  private volatile LiveViewerMsgDao _liveViewerMsgDao;

  private volatile SummaryDao _summaryDao;

  private volatile GroupRecordDao _groupRecordDao;

  private volatile ChatGptMsgDao _chatGptMsgDao;

  private volatile FriendListDao _friendListDao;

  private volatile ImgSpotBeanDao _imgSpotBeanDao;

  private volatile FriendDao _friendDao;

  private volatile ReceiveUnBindDao _receiveUnBindDao;

  private volatile NewContactsBeanDao _newContactsBeanDao;

  private volatile CurrencyGeoBeanDao _currencyGeoBeanDao;

  private volatile DownCloneVideoDao _downCloneVideoDao;

  private volatile TextTranslateDao _textTranslateDao;

  private volatile ContactVoIpBeanDao _contactVoIpBeanDao;

  private volatile HotWordDao _hotWordDao;

  /**
   * Builds the SQLite open helper that the base class opens lazily. The RoomOpenHelper callback
   * decides at open time whether to create the schema, migrate it or validate it. The
   * configuration's own factory then produces the concrete helper, so the factory chosen on the
   * builder, not this class, decides which SQLite binding is used.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 23 passed to the delegate is the schema version the file must reach, and it matches the
    // last auto-migration step (22 to 23) listed in getAutoMigrations. The first hash string after
    // the delegate is the identity hash that createAllTables writes into room_master_table. The
    // helper compares that stored value with this argument on open, so the two literals have to
    // stay identical.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(23) {
      // Runs only for a brand-new file, or after dropAllTables during a destructive rebuild. It
      // issues one CREATE statement per entity table and then stamps the identity hash. IF NOT
      // EXISTS keeps a statement from failing on a table that is already there, but an existing
      // table with a different shape is left as it is and is only caught later by
      // onValidateSchema.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Module uses a table-level PRIMARY KEY on id. Because the declared type is exactly
        // INTEGER, SQLite still treats id as the rowid alias. With no AUTOINCREMENT, the id of a
        // deleted highest row can be handed out again. All five columns are NOT NULL, so binding
        // null to name, lan or lxPostsModuleSubList fails the insert with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Module` (`id` INTEGER NOT NULL, `moduleId` INTEGER NOT NULL, `name` TEXT NOT NULL, `lan` TEXT NOT NULL, `lxPostsModuleSubList` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Post has a two-column key, so uniqueness is on the pair. For example, rows (sequenceId
        // 7, showModuleId 1) and (7, 2) coexist, while a second (7, 1) conflicts. The column named
        // like is a SQL keyword, and the backtick quoting used on every identifier is what lets it
        // be a column name. id here is an ordinary NOT NULL integer and is not unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Post` (`sequenceId` INTEGER NOT NULL, `avatar` TEXT, `like` INTEGER NOT NULL, `likeNumber` INTEGER NOT NULL, `commentsNumber` INTEGER NOT NULL, `content` TEXT, `translation` TEXT, `audioContent` TEXT, `audioTranslation` TEXT, `gender` TEXT, `id` INTEGER NOT NULL, `imLang` TEXT, `name` TEXT, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `moduleId` INTEGER, `subModuleName` TEXT, `media` TEXT, `country` TEXT, `filed1` TEXT, `createTime` TEXT, `lxPostsCommentList` TEXT, `stick` INTEGER NOT NULL, `collect` INTEGER NOT NULL, `position` TEXT, `showModuleId` INTEGER NOT NULL, `openTranslation` INTEGER NOT NULL, PRIMARY KEY(`sequenceId`, `showModuleId`))");
        // Comment keys on id alone. Unlike LikeBean, its time, type, commentId and replyUid
        // columns are nullable INTEGERs, so readers must allow null there. sequenceId and uid are
        // the only non-key columns that reject null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Comment` (`id` INTEGER NOT NULL, `sequenceId` INTEGER NOT NULL, `time` INTEGER, `uid` INTEGER NOT NULL, `name` TEXT, `message` TEXT, `type` INTEGER, `avatar` TEXT, `imLan` TEXT, `media` TEXT, `commentId` INTEGER, `translation` TEXT, `replyName` TEXT, `replyUid` INTEGER, PRIMARY KEY(`id`))");
        // LikeBean shares the first ten column names of Comment, but time and type are NOT NULL
        // here. A row copied from a Comment whose time or type is null would therefore be rejected
        // by this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LikeBean` (`id` INTEGER NOT NULL, `sequenceId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `name` TEXT, `message` TEXT, `type` INTEGER NOT NULL, `avatar` TEXT, `imLan` TEXT, `media` TEXT, PRIMARY KEY(`id`))");
        // Topic keys on subModuleId. Its id column is a separate nullable INTEGER with no
        // uniqueness, so several topics may carry the same id or none at all. subName must be
        // present, while lan may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Topic` (`subModuleId` INTEGER NOT NULL, `subName` TEXT NOT NULL, `lan` TEXT, `id` INTEGER, PRIMARY KEY(`subModuleId`))");
        // UserDetail keys on uid declared as TEXT NOT NULL, so it is not a rowid alias. Keys
        // compare with SQLite's default binary collation, so 'A1' and 'a1' are two distinct users.
        // The key column sits eighth in the list; its place in the column list has no effect on
        // the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserDetail` (`createDay` INTEGER NOT NULL, `postsNumber` INTEGER NOT NULL, `focusNumber` INTEGER NOT NULL, `fansNumber` INTEGER NOT NULL, `seeNumber` INTEGER NOT NULL, `isFocus` INTEGER NOT NULL, `background` TEXT, `uid` TEXT NOT NULL, `gender` TEXT, `nickname` TEXT, `countryName` TEXT, `countryCode` TEXT, `type` TEXT, `userName` TEXT, `avatar` TEXT, `birthday` TEXT, `mobile` TEXT, `email` TEXT, `height` TEXT, `country` TEXT, `province` TEXT, `city` TEXT, `address` TEXT, `imSpeechLang` TEXT, `userPreference` TEXT, `deviceName` TEXT, `lastLoginDate` TEXT, `vip` INTEGER, `voipNumber` TEXT, PRIMARY KEY(`uid`))");
        // FollowBean keys on the text column postsUid. userId is a separate nullable TEXT with no
        // uniqueness constraint, so the same userId can appear on many rows. focus is the only
        // other column that must be non-null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FollowBean` (`postsUid` TEXT NOT NULL, `focus` INTEGER NOT NULL, `avatar` TEXT, `name` TEXT, `gender` TEXT, `country` TEXT, `imLan` TEXT, `userId` TEXT, PRIMARY KEY(`postsUid`))");
        // ReportReason holds just an integer key and a NOT NULL content string. Writing a reasonId
        // that is already present conflicts on the key rather than adding a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReportReason` (`reasonId` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`reasonId`))");
        // Notice's key lists noticeType before id, even though id comes first in the column list.
        // The key therefore orders by noticeType first: ids 5 under noticeType 1 and 5 under
        // noticeType 2 are separate rows. name is NOT NULL while comment and content may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notice` (`id` INTEGER NOT NULL, `noticeType` INTEGER NOT NULL, `type` INTEGER NOT NULL, `avatar` TEXT, `name` TEXT NOT NULL, `comment` TEXT, `sequenceId` INTEGER NOT NULL, `content` TEXT, `media` TEXT, `time` INTEGER NOT NULL, `imLang` TEXT, PRIMARY KEY(`noticeType`, `id`))");
        // CustomerData uses INTEGER PRIMARY KEY AUTOINCREMENT. SQLite tracks the largest id ever
        // issued in sqlite_sequence and never reissues it, even after the row is deleted. As a
        // result, ids keep rising across clearAllTables: if the last id was 40, the next insert
        // after clearing gets 41, not 1. Every other column is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` TEXT, `content` TEXT, `localFile` TEXT, `messageType` TEXT, `messageTime` TEXT, `senderId` TEXT, `hasRead` TEXT, `extra` TEXT, `unionId` TEXT, `msgState` TEXT, `translation` TEXT, `toId` TEXT, `customName` TEXT, `customImg` TEXT, `imLan` TEXT, `contentFormat` TEXT)");
        // LastData mirrors most of CustomerData's columns but lacks localFile and contentFormat,
        // and adds unreadCount. unreadCount is NOT NULL with no DEFAULT, so every insert must bind
        // a value for it. The key is AUTOINCREMENT, so ids behave as described for CustomerData.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LastData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` TEXT, `content` TEXT, `messageType` TEXT, `messageTime` TEXT, `senderId` TEXT, `hasRead` TEXT, `extra` TEXT, `unionId` TEXT, `msgState` TEXT, `translation` TEXT, `toId` TEXT, `customName` TEXT, `customImg` TEXT, `imLan` TEXT, `unreadCount` INTEGER NOT NULL)");
        // PhraseGrammar's updateTime is NOT NULL with DEFAULT 0. An INSERT that omits the column
        // stores 0 instead of failing. The validator expects the default as the exact text "0", so
        // changing it here alone would make validation fail on newly created files.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PhraseGrammar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lanFrom` TEXT NOT NULL, `content` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL DEFAULT 0)");
        // A non-unique index on lanFrom, so many phrases may share one language value. The index
        // name must match the one the validator registers for PhraseGrammar. Dropping or renaming
        // it on one side only causes a validation failure.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PhraseGrammar_lanFrom` ON `PhraseGrammar` (`lanFrom`)");
        // RecordDetail is the widest table, with 28 columns. Eight NOT NULL integers carry
        // DEFAULTs: recordID, sourceState and segmentedState default to 0, and highLightStart,
        // highLightEnd, commentPosition, photoPosition and notePosition default to -1. An insert
        // that omits, say, notePosition stores -1. partial, progressStart and progressEnd are NOT
        // NULL without a default and must always be bound.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecordDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source` TEXT, `target` TEXT, `sessionId` TEXT, `fromLan` TEXT, `toLan` TEXT, `createTime` TEXT, `partial` INTEGER NOT NULL, `enSubsidiary` TEXT, `date` TEXT, `progressStart` INTEGER NOT NULL, `progressEnd` INTEGER NOT NULL, `highLights` TEXT, `comments` TEXT, `recordID` INTEGER NOT NULL DEFAULT 0, `highLightStart` INTEGER NOT NULL DEFAULT -1, `highLightEnd` INTEGER NOT NULL DEFAULT -1, `commentPosition` INTEGER NOT NULL DEFAULT -1, `photoPosition` INTEGER NOT NULL DEFAULT -1, `photoPath` TEXT, `notePosition` INTEGER NOT NULL DEFAULT -1, `notePath` TEXT, `sourceState` INTEGER NOT NULL DEFAULT 0, `fromLanSpeechCode` TEXT, `toLanSpeechCode` TEXT, `lxService` TEXT, `commentContent` TEXT, `segmentedState` INTEGER NOT NULL DEFAULT 0)");
        // TeleconferenceRecord requires lxService, startRecordTime and finishRecordTime, none of
        // which has a default. selectPosition defaults to 0 when omitted. summaryId is a nullable
        // INTEGER, and no foreign key ties it to Summary.id, so SQLite does not check that it
        // points at an existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TeleconferenceRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT, `lanFrom` TEXT, `lanTo` TEXT, `createTime` TEXT, `lxService` TEXT NOT NULL, `subtype` TEXT, `filePath` TEXT, `startRecordTime` INTEGER NOT NULL, `finishRecordTime` INTEGER NOT NULL, `subheadTitle` TEXT, `summaryId` INTEGER, `groupID` TEXT, `recordType` TEXT, `selectPosition` INTEGER NOT NULL DEFAULT 0)");
        // AddFriendNewData keeps createTime and updateTime as TEXT, unlike the INTEGER times in
        // PhraseGrammar or HotWordData. Apart from the AUTOINCREMENT id, every column is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AddFriendNewData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createTime` TEXT, `updateTime` TEXT, `userId` TEXT, `friendId` TEXT, `status` TEXT, `appUserInf` TEXT)");
        // FileUpLoadData's key is fileKeyId, which is AUTOINCREMENT. The column named id is an
        // ordinary NOT NULL integer with no uniqueness, so two rows may share the same id. Lookups
        // meant to be unique have to use fileKeyId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FileUpLoadData` (`fileKeyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileId` TEXT, `fileName` TEXT, `fileTranslationPath` TEXT, `fileOriginalPath` TEXT, `fileType` TEXT, `id` INTEGER NOT NULL)");
        // Every column of FunctionInfoData is NOT NULL and none has a DEFAULT. An insert must
        // therefore supply clickInfoNumber, functionInfoType, clickFunctionTime and
        // videoSelectType each time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FunctionInfoData` (`functionInfoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clickInfoNumber` INTEGER NOT NULL, `functionInfoType` INTEGER NOT NULL, `clickFunctionTime` INTEGER NOT NULL, `videoSelectType` INTEGER NOT NULL)");
        // Summary requires name, lan and service. Its timeStamp is TEXT, whereas ChatGptMsg stores
        // timeStamp as INTEGER, so the two are not directly comparable in SQL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Summary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `lan` TEXT NOT NULL, `service` TEXT NOT NULL, `timeStamp` TEXT, `source` TEXT, `target` TEXT)");
        // LiveViewerMsg requires liveId, source, target and partial, with no defaults. Since
        // liveId has no index, selecting by liveId scans the whole table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LiveViewerMsg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `liveId` INTEGER NOT NULL, `source` TEXT NOT NULL, `target` TEXT NOT NULL, `partial` INTEGER NOT NULL)");
        // GroupRecord's groupID is nullable TEXT with no uniqueness. TeleconferenceRecord also has
        // a groupID column, but no foreign key links the two tables, so SQLite does not check that
        // a matching group exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupID` TEXT, `groupName` TEXT, `groupSubType` TEXT)");
        // In ChatGptMsg the key column id is listed second, after itemType, which is allowed
        // because a column-level PRIMARY KEY may sit anywhere in the list. finalSource is NOT NULL
        // with DEFAULT 1, so omitting it stores 1. The validator expects the text "1".
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatGptMsg` (`itemType` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `msgState` INTEGER NOT NULL, `recordsId` TEXT, `chatType` INTEGER NOT NULL, `finalSource` INTEGER NOT NULL DEFAULT 1)");
        // FriendBean keys on friendId, a plain INTEGER that is not AUTOINCREMENT. The caller's
        // value becomes the rowid, and writing an existing friendId conflicts. ipAddress and
        // position may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FriendBean` (`friendId` INTEGER NOT NULL, `ipAddress` TEXT, `position` TEXT, PRIMARY KEY(`friendId`))");
        // ImgSpotBean requires the integer coordinates spotX and spotY. sessionId and imgFilePath
        // may be null, and sessionId has no index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ImgSpotBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `spotX` INTEGER NOT NULL, `spotY` INTEGER NOT NULL, `sessionId` TEXT, `imgFilePath` TEXT)");
        // MsgBean uses snake_case column names such as message_id and sender_id, while the
        // customer-service tables use camelCase for similar fields. Queries must use these exact
        // spellings. Its id is a plain INTEGER key with no AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MsgBean` (`id` INTEGER NOT NULL, `message_id` TEXT, `content` TEXT, `localFile` TEXT, `message_type` TEXT, `message_time` TEXT, `sender_id` TEXT, `read` TEXT, `extra` TEXT, `unionId` TEXT, `msgState` TEXT, `translation` TEXT, `translationEn` TEXT, `toId` TEXT, `selectState` TEXT, `jsonExtra` TEXT, `notDisturb` TEXT, PRIMARY KEY(`id`))");
        // CurrencyGeoBean has an AUTOINCREMENT key and three nullable text columns. Nothing stops
        // two rows from holding the same currency or country.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CurrencyGeoBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currency` TEXT, `country` TEXT, `symbol` TEXT)");
        // NewContactsBean requires addressBook, an INTEGER with no default. phoneNumber has no
        // uniqueness constraint, so the same number can be stored more than once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NewContactsBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phoneNumber` TEXT, `name` TEXT, `addressBook` INTEGER NOT NULL, `lanToCode` TEXT, `lanFromCode` TEXT)");
        // ReceiveUnBindBean stores its flag-like fields onSelect, allowUnbind, onBind and allBind
        // as nullable TEXT. receivedTime is the only NOT NULL column besides the AUTOINCREMENT
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReceiveUnBindBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickname` TEXT, `username` TEXT, `deviceId` TEXT, `uid` TEXT, `receivedTime` INTEGER NOT NULL, `onSelect` TEXT, `allowUnbind` TEXT, `onBind` TEXT, `userUid` TEXT, `allBind` TEXT)");
        // DownCloneVideo requires state but allows a null path. The AUTOINCREMENT key follows the
        // sqlite_sequence rule noted for CustomerData.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownCloneVideo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `state` INTEGER NOT NULL)");
        // TextTranslateBean requires the four INTEGER columns isNormal, sourceTTS, targetTTS and
        // isCollection, none with a default. All of its text columns, including the language
        // codes, may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TextTranslateBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sourceText` TEXT, `targetText` TEXT, `fromName` TEXT, `toName` TEXT, `fromCode` TEXT, `toCode` TEXT, `sourceTtsCode` TEXT, `targetTtsCode` TEXT, `isNormal` INTEGER NOT NULL, `sourceTTS` INTEGER NOT NULL, `targetTTS` INTEGER NOT NULL, `translateData` TEXT, `isCollection` INTEGER NOT NULL)");
        // ContactVoIpBean keys on number declared TEXT, so values keep their exact text: '007' and
        // '7' are two different keys. The key is NOT NULL, and a repeat of the same number
        // conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactVoIpBean` (`number` TEXT NOT NULL, `country` TEXT, `contactName` TEXT, `lanFromCode` TEXT, `lanToCode` TEXT, `lanType` TEXT, PRIMARY KEY(`number`))");
        // HotWordData requires eleven of its sixteen columns, among them uid, hotSource,
        // hotTarget, both language codes, both times, deleted, hotType and type, with no defaults.
        // Only contextSource, contextTarget, field, sourceName and targetName accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HotWordData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `hotSource` TEXT NOT NULL, `hotTarget` TEXT NOT NULL, `sourceLan` TEXT NOT NULL, `targetLan` TEXT NOT NULL, `contextSource` TEXT, `contextTarget` TEXT, `field` TEXT, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `hotType` INTEGER NOT NULL, `type` TEXT NOT NULL, `sourceName` TEXT, `targetName` TEXT)");
        // The bookkeeping table where Room stores the schema's identity hash. It is created here
        // alongside the entity tables, and dropAllTables does not remove it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps exactly one row. A rebuild overwrites the
        // stored hash instead of adding another row. The quoted hash must equal the first hash
        // given to the RoomOpenHelper constructor; if it differs, the next open reports an
        // identity mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a479074e3307f3653a06d724fc8cd213')");
      }

      // Used when the helper rebuilds the schema destructively. All 31 entity tables are dropped,
      // and createAllTables then recreates them. Every row in these tables is lost.
      // room_master_table survives, and its row is overwritten on recreation.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No table declares a foreign key (every validator's foreign-key set is empty), so the
        // order of these DROP statements carries no dependency. IF EXISTS makes each drop a no-op
        // for a table that was never created.
        _db.execSQL("DROP TABLE IF EXISTS `Module`");
        _db.execSQL("DROP TABLE IF EXISTS `Post`");
        _db.execSQL("DROP TABLE IF EXISTS `Comment`");
        _db.execSQL("DROP TABLE IF EXISTS `LikeBean`");
        _db.execSQL("DROP TABLE IF EXISTS `Topic`");
        _db.execSQL("DROP TABLE IF EXISTS `UserDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `FollowBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ReportReason`");
        _db.execSQL("DROP TABLE IF EXISTS `Notice`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomerData`");
        _db.execSQL("DROP TABLE IF EXISTS `LastData`");
        _db.execSQL("DROP TABLE IF EXISTS `PhraseGrammar`");
        _db.execSQL("DROP TABLE IF EXISTS `RecordDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `TeleconferenceRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `AddFriendNewData`");
        _db.execSQL("DROP TABLE IF EXISTS `FileUpLoadData`");
        _db.execSQL("DROP TABLE IF EXISTS `FunctionInfoData`");
        _db.execSQL("DROP TABLE IF EXISTS `Summary`");
        _db.execSQL("DROP TABLE IF EXISTS `LiveViewerMsg`");
        _db.execSQL("DROP TABLE IF EXISTS `GroupRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatGptMsg`");
        _db.execSQL("DROP TABLE IF EXISTS `FriendBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ImgSpotBean`");
        _db.execSQL("DROP TABLE IF EXISTS `MsgBean`");
        _db.execSQL("DROP TABLE IF EXISTS `CurrencyGeoBean`");
        _db.execSQL("DROP TABLE IF EXISTS `NewContactsBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ReceiveUnBindBean`");
        _db.execSQL("DROP TABLE IF EXISTS `DownCloneVideo`");
        _db.execSQL("DROP TABLE IF EXISTS `TextTranslateBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ContactVoIpBean`");
        _db.execSQL("DROP TABLE IF EXISTS `HotWordData`");
        // Registered callbacks learn of the destructive rebuild only after every table has been
        // dropped. mCallbacks is null when the builder registered none, and the null check skips
        // the loop in that case.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file, forwarding to each registered callback in
      // registration order. Callbacks therefore see the full schema already in place and can seed
      // rows into it.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after creation or migration and validation. Storing the
      // database handle and starting the invalidation tracker happen before user callbacks, so a
      // callback that queries or observes data finds both ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is the handle the base class uses for later work, and it becomes non-null only
        // here. Until the first open completes, code that relies on it has nothing to use.
        mDatabase = _db;
        // Sets up change tracking on this connection for the tables named in
        // createInvalidationTracker. Without this step, observers of those tables would not be
        // told about writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It removes full-text-search sync triggers so that altering
      // tables during migration does not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the live schema against the expected one, table by table, in the same order as
      // createAllTables. It stops at the first mismatch and returns a failed result naming that
      // table's entity class with the expected and found descriptions. Later tables are not
      // examined after a failure. A fully matching file returns a valid result.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column is built from name, SQL type, NOT NULL flag, 1-based position in the primary
        // key (0 means not in the key), DEFAULT text or null, and origin. The map's initial
        // capacity equals the column count, here 5 for Module. Module has no foreign keys or
        // indices, so both sets start empty and must also read back empty.
        final HashMap<String, TableInfo.Column> _columnsModule = new HashMap<String, TableInfo.Column>(5);
        _columnsModule.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModule.put("moduleId", new TableInfo.Column("moduleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModule.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModule.put("lan", new TableInfo.Column("lan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModule.put("lxPostsModuleSubList", new TableInfo.Column("lxPostsModuleSubList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModule = new TableInfo("Module", _columnsModule, _foreignKeysModule, _indicesModule);
        // Reads the table's actual columns, foreign keys and indices from the open database. A
        // table that does not exist reads back with no columns, so it also fails the comparison
        // that follows.
        final TableInfo _existingModule = TableInfo.read(_db, "Module");
        // TableInfo equality covers the table name, every column's type, nullability, key position
        // and default, plus the foreign keys and indices. A single flipped NOT NULL flag anywhere
        // makes the whole table unequal.
        if (!_infoModule.equals(_existingModule)) {
          // The message names the entity class behind the table and prints both descriptions. A
          // migration that left the table in a different shape can be diagnosed from this text
          // alone. Returning here skips every later table.
          return new RoomOpenHelper.ValidationResult(false, "Module(com.mirevel.baiguotong.modules.moment.model.Module).\n"
                  + " Expected:\n" + _infoModule + "\n"
                  + " Found:\n" + _existingModule);
        }
        // Post expects 28 columns. The key positions encode the composite key from the DDL:
        // sequenceId is 1 and showModuleId is 2, while every other column is 0. Swapping those two
        // numbers would describe the key (showModuleId, sequenceId), which would not match the
        // table createAllTables builds.
        final HashMap<String, TableInfo.Column> _columnsPost = new HashMap<String, TableInfo.Column>(28);
        _columnsPost.put("sequenceId", new TableInfo.Column("sequenceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("like", new TableInfo.Column("like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("likeNumber", new TableInfo.Column("likeNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("commentsNumber", new TableInfo.Column("commentsNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("translation", new TableInfo.Column("translation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("audioContent", new TableInfo.Column("audioContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("audioTranslation", new TableInfo.Column("audioTranslation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("imLang", new TableInfo.Column("imLang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("moduleId", new TableInfo.Column("moduleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("subModuleName", new TableInfo.Column("subModuleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("media", new TableInfo.Column("media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("filed1", new TableInfo.Column("filed1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("lxPostsCommentList", new TableInfo.Column("lxPostsCommentList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("stick", new TableInfo.Column("stick", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("collect", new TableInfo.Column("collect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("showModuleId", new TableInfo.Column("showModuleId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("openTranslation", new TableInfo.Column("openTranslation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPost = new TableInfo("Post", _columnsPost, _foreignKeysPost, _indicesPost);
        final TableInfo _existingPost = TableInfo.read(_db, "Post");
        if (!_infoPost.equals(_existingPost)) {
          return new RoomOpenHelper.ValidationResult(false, "Post(com.mirevel.baiguotong.modules.moment.model.Post).\n"
                  + " Expected:\n" + _infoPost + "\n"
                  + " Found:\n" + _existingPost);
        }
        // Comment expects 14 columns. Only id, sequenceId and uid are flagged NOT NULL, matching
        // the DDL, where time, type, commentId and replyUid are left nullable.
        final HashMap<String, TableInfo.Column> _columnsComment = new HashMap<String, TableInfo.Column>(14);
        _columnsComment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("sequenceId", new TableInfo.Column("sequenceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("imLan", new TableInfo.Column("imLan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("media", new TableInfo.Column("media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("commentId", new TableInfo.Column("commentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("translation", new TableInfo.Column("translation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("replyName", new TableInfo.Column("replyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("replyUid", new TableInfo.Column("replyUid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComment = new TableInfo("Comment", _columnsComment, _foreignKeysComment, _indicesComment);
        final TableInfo _existingComment = TableInfo.read(_db, "Comment");
        if (!_infoComment.equals(_existingComment)) {
          return new RoomOpenHelper.ValidationResult(false, "Comment(com.mirevel.baiguotong.modules.moment.model.Comment).\n"
                  + " Expected:\n" + _infoComment + "\n"
                  + " Found:\n" + _existingComment);
        }
        // LikeBean expects 10 columns. Unlike Comment, time and type are flagged NOT NULL here,
        // which must stay in step with the LikeBean DDL.
        final HashMap<String, TableInfo.Column> _columnsLikeBean = new HashMap<String, TableInfo.Column>(10);
        _columnsLikeBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeBean.put("sequenceId", new TableInfo.Column("sequenceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeBean.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeBean.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeBean.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeBean.put("imLan", new TableInfo.Column("imLan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeBean.put("media", new TableInfo.Column("media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLikeBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLikeBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLikeBean = new TableInfo("LikeBean", _columnsLikeBean, _foreignKeysLikeBean, _indicesLikeBean);
        final TableInfo _existingLikeBean = TableInfo.read(_db, "LikeBean");
        if (!_infoLikeBean.equals(_existingLikeBean)) {
          return new RoomOpenHelper.ValidationResult(false, "LikeBean(com.mirevel.baiguotong.modules.moment.model.LikeBean).\n"
                  + " Expected:\n" + _infoLikeBean + "\n"
                  + " Found:\n" + _existingLikeBean);
        }
        // Topic expects 4 columns. The key position is 1 on subModuleId, and id carries position 0
        // with NOT NULL false, matching its role in the DDL as a nullable non-key integer.
        final HashMap<String, TableInfo.Column> _columnsTopic = new HashMap<String, TableInfo.Column>(4);
        _columnsTopic.put("subModuleId", new TableInfo.Column("subModuleId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("subName", new TableInfo.Column("subName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("lan", new TableInfo.Column("lan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopic = new TableInfo("Topic", _columnsTopic, _foreignKeysTopic, _indicesTopic);
        final TableInfo _existingTopic = TableInfo.read(_db, "Topic");
        if (!_infoTopic.equals(_existingTopic)) {
          return new RoomOpenHelper.ValidationResult(false, "Topic(com.mirevel.baiguotong.modules.moment.model.Topic).\n"
                  + " Expected:\n" + _infoTopic + "\n"
                  + " Found:\n" + _existingTopic);
        }
        // UserDetail expects 29 columns. uid is the single key column at position 1 and is TEXT,
        // not INTEGER. vip is the only nullable INTEGER among them.
        final HashMap<String, TableInfo.Column> _columnsUserDetail = new HashMap<String, TableInfo.Column>(29);
        _columnsUserDetail.put("createDay", new TableInfo.Column("createDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("postsNumber", new TableInfo.Column("postsNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("focusNumber", new TableInfo.Column("focusNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("fansNumber", new TableInfo.Column("fansNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("seeNumber", new TableInfo.Column("seeNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("isFocus", new TableInfo.Column("isFocus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("height", new TableInfo.Column("height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("imSpeechLang", new TableInfo.Column("imSpeechLang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("userPreference", new TableInfo.Column("userPreference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("lastLoginDate", new TableInfo.Column("lastLoginDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("vip", new TableInfo.Column("vip", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("voipNumber", new TableInfo.Column("voipNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserDetail = new TableInfo("UserDetail", _columnsUserDetail, _foreignKeysUserDetail, _indicesUserDetail);
        final TableInfo _existingUserDetail = TableInfo.read(_db, "UserDetail");
        if (!_infoUserDetail.equals(_existingUserDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "UserDetail(com.mirevel.baiguotong.modules.moment.model.UserDetail).\n"
                  + " Expected:\n" + _infoUserDetail + "\n"
                  + " Found:\n" + _existingUserDetail);
        }
        // FollowBean expects 8 columns. postsUid is the TEXT key at position 1, and only it and
        // focus are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsFollowBean = new HashMap<String, TableInfo.Column>(8);
        _columnsFollowBean.put("postsUid", new TableInfo.Column("postsUid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowBean.put("focus", new TableInfo.Column("focus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowBean.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowBean.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowBean.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowBean.put("imLan", new TableInfo.Column("imLan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowBean = new TableInfo("FollowBean", _columnsFollowBean, _foreignKeysFollowBean, _indicesFollowBean);
        final TableInfo _existingFollowBean = TableInfo.read(_db, "FollowBean");
        if (!_infoFollowBean.equals(_existingFollowBean)) {
          return new RoomOpenHelper.ValidationResult(false, "FollowBean(com.mirevel.baiguotong.modules.moment.model.FollowBean).\n"
                  + " Expected:\n" + _infoFollowBean + "\n"
                  + " Found:\n" + _existingFollowBean);
        }
        // ReportReason expects just 2 columns, both NOT NULL, with reasonId at key position 1.
        final HashMap<String, TableInfo.Column> _columnsReportReason = new HashMap<String, TableInfo.Column>(2);
        _columnsReportReason.put("reasonId", new TableInfo.Column("reasonId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportReason.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportReason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportReason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportReason = new TableInfo("ReportReason", _columnsReportReason, _foreignKeysReportReason, _indicesReportReason);
        final TableInfo _existingReportReason = TableInfo.read(_db, "ReportReason");
        if (!_infoReportReason.equals(_existingReportReason)) {
          return new RoomOpenHelper.ValidationResult(false, "ReportReason(com.mirevel.baiguotong.modules.moment.model.ReportReason).\n"
                  + " Expected:\n" + _infoReportReason + "\n"
                  + " Found:\n" + _existingReportReason);
        }
        // Notice expects 11 columns. The key positions follow the DDL's PRIMARY KEY(noticeType,
        // id): noticeType gets 1 and id gets 2, even though id is listed first. Reversing them
        // would expect a key ordered the other way and fail against the created table.
        final HashMap<String, TableInfo.Column> _columnsNotice = new HashMap<String, TableInfo.Column>(11);
        _columnsNotice.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotice.put("noticeType", new TableInfo.Column("noticeType", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotice.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotice.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotice.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotice.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotice.put("sequenceId", new TableInfo.Column("sequenceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotice.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotice.put("media", new TableInfo.Column("media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotice.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotice.put("imLang", new TableInfo.Column("imLang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotice = new TableInfo("Notice", _columnsNotice, _foreignKeysNotice, _indicesNotice);
        final TableInfo _existingNotice = TableInfo.read(_db, "Notice");
        if (!_infoNotice.equals(_existingNotice)) {
          return new RoomOpenHelper.ValidationResult(false, "Notice(com.mirevel.baiguotong.modules.moment.model.Notice).\n"
                  + " Expected:\n" + _infoNotice + "\n"
                  + " Found:\n" + _existingNotice);
        }
        // CustomerData expects 17 columns. The AUTOINCREMENT id appears simply as an INTEGER key
        // at position 1, because the column description does not record AUTOINCREMENT. Every other
        // column is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsCustomerData = new HashMap<String, TableInfo.Column>(17);
        _columnsCustomerData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerData.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerData.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerData.put("localFile", new TableInfo.Column("localFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerData.put("messageType", new TableInfo.Column("messageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerData.put("messageTime", new TableInfo.Column("messageTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerData.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerData.put("hasRead", new TableInfo.Column("hasRead", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerData.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerData.put("unionId", new TableInfo.Column("unionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerData.put("msgState", new TableInfo.Column("msgState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerData.put("translation", new TableInfo.Column("translation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerData.put("toId", new TableInfo.Column("toId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerData.put("customName", new TableInfo.Column("customName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerData.put("customImg", new TableInfo.Column("customImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerData.put("imLan", new TableInfo.Column("imLan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerData.put("contentFormat", new TableInfo.Column("contentFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomerData = new TableInfo("CustomerData", _columnsCustomerData, _foreignKeysCustomerData, _indicesCustomerData);
        final TableInfo _existingCustomerData = TableInfo.read(_db, "CustomerData");
        if (!_infoCustomerData.equals(_existingCustomerData)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomerData(com.mirevel.baiguotong.modules.customerservice.model.CustomerData).\n"
                  + " Expected:\n" + _infoCustomerData + "\n"
                  + " Found:\n" + _existingCustomerData);
        }
        // LastData expects 16 columns. unreadCount is the only non-key column flagged NOT NULL,
        // matching the DDL, which gives it no default.
        final HashMap<String, TableInfo.Column> _columnsLastData = new HashMap<String, TableInfo.Column>(16);
        _columnsLastData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastData.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastData.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastData.put("messageType", new TableInfo.Column("messageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastData.put("messageTime", new TableInfo.Column("messageTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastData.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastData.put("hasRead", new TableInfo.Column("hasRead", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastData.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastData.put("unionId", new TableInfo.Column("unionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastData.put("msgState", new TableInfo.Column("msgState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastData.put("translation", new TableInfo.Column("translation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastData.put("toId", new TableInfo.Column("toId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastData.put("customName", new TableInfo.Column("customName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastData.put("customImg", new TableInfo.Column("customImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastData.put("imLan", new TableInfo.Column("imLan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastData.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastData = new TableInfo("LastData", _columnsLastData, _foreignKeysLastData, _indicesLastData);
        final TableInfo _existingLastData = TableInfo.read(_db, "LastData");
        if (!_infoLastData.equals(_existingLastData)) {
          return new RoomOpenHelper.ValidationResult(false, "LastData(com.mirevel.baiguotong.modules.customerservice.model.LastData).\n"
                  + " Expected:\n" + _infoLastData + "\n"
                  + " Found:\n" + _existingLastData);
        }
        // PhraseGrammar expects 5 columns. updateTime carries the default "0", which must be the
        // same text as the DDL's DEFAULT 0. This is also the only table in the file whose index
        // set is not empty.
        final HashMap<String, TableInfo.Column> _columnsPhraseGrammar = new HashMap<String, TableInfo.Column>(5);
        _columnsPhraseGrammar.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhraseGrammar.put("lanFrom", new TableInfo.Column("lanFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhraseGrammar.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhraseGrammar.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhraseGrammar.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhraseGrammar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhraseGrammar = new HashSet<TableInfo.Index>(1);
        // The expected index is named index_PhraseGrammar_lanFrom, non-unique (false), on lanFrom
        // only in ascending order. Index equality covers these properties, so a unique index or a
        // renamed one would fail validation.
        _indicesPhraseGrammar.add(new TableInfo.Index("index_PhraseGrammar_lanFrom", false, Arrays.asList("lanFrom"), Arrays.asList("ASC")));
        final TableInfo _infoPhraseGrammar = new TableInfo("PhraseGrammar", _columnsPhraseGrammar, _foreignKeysPhraseGrammar, _indicesPhraseGrammar);
        final TableInfo _existingPhraseGrammar = TableInfo.read(_db, "PhraseGrammar");
        if (!_infoPhraseGrammar.equals(_existingPhraseGrammar)) {
          return new RoomOpenHelper.ValidationResult(false, "PhraseGrammar(com.mirevel.baiguotong.modules.simultaneous.bean.PhraseGrammar).\n"
                  + " Expected:\n" + _infoPhraseGrammar + "\n"
                  + " Found:\n" + _existingPhraseGrammar);
        }
        // RecordDetail expects 28 columns. Eight of them carry default texts: "0" for recordID,
        // sourceState and segmentedState, and "-1" for highLightStart, highLightEnd,
        // commentPosition, photoPosition and notePosition. Each must match the DEFAULT clause in
        // the DDL exactly.
        final HashMap<String, TableInfo.Column> _columnsRecordDetail = new HashMap<String, TableInfo.Column>(28);
        _columnsRecordDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("target", new TableInfo.Column("target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("fromLan", new TableInfo.Column("fromLan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("toLan", new TableInfo.Column("toLan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("partial", new TableInfo.Column("partial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("enSubsidiary", new TableInfo.Column("enSubsidiary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("progressStart", new TableInfo.Column("progressStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("progressEnd", new TableInfo.Column("progressEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("highLights", new TableInfo.Column("highLights", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("recordID", new TableInfo.Column("recordID", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("highLightStart", new TableInfo.Column("highLightStart", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("highLightEnd", new TableInfo.Column("highLightEnd", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("commentPosition", new TableInfo.Column("commentPosition", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("photoPosition", new TableInfo.Column("photoPosition", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("photoPath", new TableInfo.Column("photoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("notePosition", new TableInfo.Column("notePosition", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("notePath", new TableInfo.Column("notePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("sourceState", new TableInfo.Column("sourceState", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("fromLanSpeechCode", new TableInfo.Column("fromLanSpeechCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("toLanSpeechCode", new TableInfo.Column("toLanSpeechCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("lxService", new TableInfo.Column("lxService", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("commentContent", new TableInfo.Column("commentContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordDetail.put("segmentedState", new TableInfo.Column("segmentedState", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecordDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordDetail = new TableInfo("RecordDetail", _columnsRecordDetail, _foreignKeysRecordDetail, _indicesRecordDetail);
        final TableInfo _existingRecordDetail = TableInfo.read(_db, "RecordDetail");
        if (!_infoRecordDetail.equals(_existingRecordDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "RecordDetail(com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail).\n"
                  + " Expected:\n" + _infoRecordDetail + "\n"
                  + " Found:\n" + _existingRecordDetail);
        }
        // TeleconferenceRecord expects 15 columns. lxService is NOT NULL with no default, and
        // selectPosition has default "0". summaryId stays a nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTeleconferenceRecord = new HashMap<String, TableInfo.Column>(15);
        _columnsTeleconferenceRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeleconferenceRecord.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeleconferenceRecord.put("lanFrom", new TableInfo.Column("lanFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeleconferenceRecord.put("lanTo", new TableInfo.Column("lanTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeleconferenceRecord.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeleconferenceRecord.put("lxService", new TableInfo.Column("lxService", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeleconferenceRecord.put("subtype", new TableInfo.Column("subtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeleconferenceRecord.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeleconferenceRecord.put("startRecordTime", new TableInfo.Column("startRecordTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeleconferenceRecord.put("finishRecordTime", new TableInfo.Column("finishRecordTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeleconferenceRecord.put("subheadTitle", new TableInfo.Column("subheadTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeleconferenceRecord.put("summaryId", new TableInfo.Column("summaryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeleconferenceRecord.put("groupID", new TableInfo.Column("groupID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeleconferenceRecord.put("recordType", new TableInfo.Column("recordType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeleconferenceRecord.put("selectPosition", new TableInfo.Column("selectPosition", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeleconferenceRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeleconferenceRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeleconferenceRecord = new TableInfo("TeleconferenceRecord", _columnsTeleconferenceRecord, _foreignKeysTeleconferenceRecord, _indicesTeleconferenceRecord);
        final TableInfo _existingTeleconferenceRecord = TableInfo.read(_db, "TeleconferenceRecord");
        if (!_infoTeleconferenceRecord.equals(_existingTeleconferenceRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "TeleconferenceRecord(com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord).\n"
                  + " Expected:\n" + _infoTeleconferenceRecord + "\n"
                  + " Found:\n" + _existingTeleconferenceRecord);
        }
        // AddFriendNewData expects 7 columns. Everything except the key id is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsAddFriendNewData = new HashMap<String, TableInfo.Column>(7);
        _columnsAddFriendNewData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddFriendNewData.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddFriendNewData.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddFriendNewData.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddFriendNewData.put("friendId", new TableInfo.Column("friendId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddFriendNewData.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddFriendNewData.put("appUserInf", new TableInfo.Column("appUserInf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddFriendNewData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddFriendNewData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddFriendNewData = new TableInfo("AddFriendNewData", _columnsAddFriendNewData, _foreignKeysAddFriendNewData, _indicesAddFriendNewData);
        final TableInfo _existingAddFriendNewData = TableInfo.read(_db, "AddFriendNewData");
        if (!_infoAddFriendNewData.equals(_existingAddFriendNewData)) {
          return new RoomOpenHelper.ValidationResult(false, "AddFriendNewData(com.mirevel.baiguotong.room_db.addfriend.AddFriendNewData).\n"
                  + " Expected:\n" + _infoAddFriendNewData + "\n"
                  + " Found:\n" + _existingAddFriendNewData);
        }
        // FileUpLoadData expects 7 columns. fileKeyId holds key position 1, while the column named
        // id is NOT NULL but at position 0, so it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsFileUpLoadData = new HashMap<String, TableInfo.Column>(7);
        _columnsFileUpLoadData.put("fileKeyId", new TableInfo.Column("fileKeyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileUpLoadData.put("fileId", new TableInfo.Column("fileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileUpLoadData.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileUpLoadData.put("fileTranslationPath", new TableInfo.Column("fileTranslationPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileUpLoadData.put("fileOriginalPath", new TableInfo.Column("fileOriginalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileUpLoadData.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileUpLoadData.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileUpLoadData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileUpLoadData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileUpLoadData = new TableInfo("FileUpLoadData", _columnsFileUpLoadData, _foreignKeysFileUpLoadData, _indicesFileUpLoadData);
        final TableInfo _existingFileUpLoadData = TableInfo.read(_db, "FileUpLoadData");
        if (!_infoFileUpLoadData.equals(_existingFileUpLoadData)) {
          return new RoomOpenHelper.ValidationResult(false, "FileUpLoadData(com.mirevel.baiguotong.room_db.file_history.FileUpLoadData).\n"
                  + " Expected:\n" + _infoFileUpLoadData + "\n"
                  + " Found:\n" + _existingFileUpLoadData);
        }
        // FunctionInfoData expects 5 columns, all NOT NULL, with functionInfoId at key position 1
        // and no defaults.
        final HashMap<String, TableInfo.Column> _columnsFunctionInfoData = new HashMap<String, TableInfo.Column>(5);
        _columnsFunctionInfoData.put("functionInfoId", new TableInfo.Column("functionInfoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFunctionInfoData.put("clickInfoNumber", new TableInfo.Column("clickInfoNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFunctionInfoData.put("functionInfoType", new TableInfo.Column("functionInfoType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFunctionInfoData.put("clickFunctionTime", new TableInfo.Column("clickFunctionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFunctionInfoData.put("videoSelectType", new TableInfo.Column("videoSelectType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFunctionInfoData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFunctionInfoData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFunctionInfoData = new TableInfo("FunctionInfoData", _columnsFunctionInfoData, _foreignKeysFunctionInfoData, _indicesFunctionInfoData);
        final TableInfo _existingFunctionInfoData = TableInfo.read(_db, "FunctionInfoData");
        if (!_infoFunctionInfoData.equals(_existingFunctionInfoData)) {
          return new RoomOpenHelper.ValidationResult(false, "FunctionInfoData(com.mirevel.baiguotong.room_db.common_function.FunctionInfoData).\n"
                  + " Expected:\n" + _infoFunctionInfoData + "\n"
                  + " Found:\n" + _existingFunctionInfoData);
        }
        // Summary expects 7 columns. name, lan and service are flagged NOT NULL, and timeStamp is
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsSummary = new HashMap<String, TableInfo.Column>(7);
        _columnsSummary.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("lan", new TableInfo.Column("lan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("service", new TableInfo.Column("service", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("target", new TableInfo.Column("target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSummary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSummary = new TableInfo("Summary", _columnsSummary, _foreignKeysSummary, _indicesSummary);
        final TableInfo _existingSummary = TableInfo.read(_db, "Summary");
        if (!_infoSummary.equals(_existingSummary)) {
          return new RoomOpenHelper.ValidationResult(false, "Summary(com.mirevel.baiguotong.room_db.chatgpt.Summary).\n"
                  + " Expected:\n" + _infoSummary + "\n"
                  + " Found:\n" + _existingSummary);
        }
        // LiveViewerMsg expects 5 columns, all NOT NULL. source and target are TEXT, and liveId
        // and partial are INTEGER.
        final HashMap<String, TableInfo.Column> _columnsLiveViewerMsg = new HashMap<String, TableInfo.Column>(5);
        _columnsLiveViewerMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveViewerMsg.put("liveId", new TableInfo.Column("liveId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveViewerMsg.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveViewerMsg.put("target", new TableInfo.Column("target", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveViewerMsg.put("partial", new TableInfo.Column("partial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveViewerMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveViewerMsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveViewerMsg = new TableInfo("LiveViewerMsg", _columnsLiveViewerMsg, _foreignKeysLiveViewerMsg, _indicesLiveViewerMsg);
        final TableInfo _existingLiveViewerMsg = TableInfo.read(_db, "LiveViewerMsg");
        if (!_infoLiveViewerMsg.equals(_existingLiveViewerMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "LiveViewerMsg(com.mirevel.baiguotong.modules.live.beans.LiveViewerMsg).\n"
                  + " Expected:\n" + _infoLiveViewerMsg + "\n"
                  + " Found:\n" + _existingLiveViewerMsg);
        }
        // GroupRecord expects 4 columns. Only the key id is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsGroupRecord = new HashMap<String, TableInfo.Column>(4);
        _columnsGroupRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupRecord.put("groupID", new TableInfo.Column("groupID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupRecord.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupRecord.put("groupSubType", new TableInfo.Column("groupSubType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupRecord = new TableInfo("GroupRecord", _columnsGroupRecord, _foreignKeysGroupRecord, _indicesGroupRecord);
        final TableInfo _existingGroupRecord = TableInfo.read(_db, "GroupRecord");
        if (!_infoGroupRecord.equals(_existingGroupRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "GroupRecord(com.mirevel.baiguotong.room_db.group_record.GroupRecord).\n"
                  + " Expected:\n" + _infoGroupRecord + "\n"
                  + " Found:\n" + _existingGroupRecord);
        }
        // ChatGptMsg expects 8 columns. id holds key position 1 although it is registered second.
        // finalSource carries default "1", matching the DDL's DEFAULT 1. recordsId is the only
        // nullable column.
        final HashMap<String, TableInfo.Column> _columnsChatGptMsg = new HashMap<String, TableInfo.Column>(8);
        _columnsChatGptMsg.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGptMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGptMsg.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGptMsg.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGptMsg.put("msgState", new TableInfo.Column("msgState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGptMsg.put("recordsId", new TableInfo.Column("recordsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGptMsg.put("chatType", new TableInfo.Column("chatType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGptMsg.put("finalSource", new TableInfo.Column("finalSource", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatGptMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatGptMsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatGptMsg = new TableInfo("ChatGptMsg", _columnsChatGptMsg, _foreignKeysChatGptMsg, _indicesChatGptMsg);
        final TableInfo _existingChatGptMsg = TableInfo.read(_db, "ChatGptMsg");
        if (!_infoChatGptMsg.equals(_existingChatGptMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatGptMsg(com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg).\n"
                  + " Expected:\n" + _infoChatGptMsg + "\n"
                  + " Found:\n" + _existingChatGptMsg);
        }
        // FriendBean expects 3 columns, with friendId as an INTEGER key at position 1 and the two
        // text columns nullable.
        final HashMap<String, TableInfo.Column> _columnsFriendBean = new HashMap<String, TableInfo.Column>(3);
        _columnsFriendBean.put("friendId", new TableInfo.Column("friendId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendBean.put("ipAddress", new TableInfo.Column("ipAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendBean.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriendBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriendBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriendBean = new TableInfo("FriendBean", _columnsFriendBean, _foreignKeysFriendBean, _indicesFriendBean);
        final TableInfo _existingFriendBean = TableInfo.read(_db, "FriendBean");
        if (!_infoFriendBean.equals(_existingFriendBean)) {
          return new RoomOpenHelper.ValidationResult(false, "FriendBean(com.mirevel.baiguotong.room_db.friend.FriendBean).\n"
                  + " Expected:\n" + _infoFriendBean + "\n"
                  + " Found:\n" + _existingFriendBean);
        }
        // ImgSpotBean expects 5 columns. spotX and spotY are NOT NULL integers, and sessionId and
        // imgFilePath are nullable.
        final HashMap<String, TableInfo.Column> _columnsImgSpotBean = new HashMap<String, TableInfo.Column>(5);
        _columnsImgSpotBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImgSpotBean.put("spotX", new TableInfo.Column("spotX", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImgSpotBean.put("spotY", new TableInfo.Column("spotY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImgSpotBean.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImgSpotBean.put("imgFilePath", new TableInfo.Column("imgFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImgSpotBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImgSpotBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImgSpotBean = new TableInfo("ImgSpotBean", _columnsImgSpotBean, _foreignKeysImgSpotBean, _indicesImgSpotBean);
        final TableInfo _existingImgSpotBean = TableInfo.read(_db, "ImgSpotBean");
        if (!_infoImgSpotBean.equals(_existingImgSpotBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ImgSpotBean(com.mirevel.baiguotong.modules.teleconferencing.entity.ImgSpotBean).\n"
                  + " Expected:\n" + _infoImgSpotBean + "\n"
                  + " Found:\n" + _existingImgSpotBean);
        }
        // MsgBean expects 17 columns under their snake_case names, such as message_id and
        // sender_id. A column renamed to camelCase would read back under a different key and fail
        // the comparison.
        final HashMap<String, TableInfo.Column> _columnsMsgBean = new HashMap<String, TableInfo.Column>(17);
        _columnsMsgBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgBean.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgBean.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgBean.put("localFile", new TableInfo.Column("localFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgBean.put("message_type", new TableInfo.Column("message_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgBean.put("message_time", new TableInfo.Column("message_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgBean.put("sender_id", new TableInfo.Column("sender_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgBean.put("read", new TableInfo.Column("read", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgBean.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgBean.put("unionId", new TableInfo.Column("unionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgBean.put("msgState", new TableInfo.Column("msgState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgBean.put("translation", new TableInfo.Column("translation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgBean.put("translationEn", new TableInfo.Column("translationEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgBean.put("toId", new TableInfo.Column("toId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgBean.put("selectState", new TableInfo.Column("selectState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgBean.put("jsonExtra", new TableInfo.Column("jsonExtra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgBean.put("notDisturb", new TableInfo.Column("notDisturb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsgBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsgBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsgBean = new TableInfo("MsgBean", _columnsMsgBean, _foreignKeysMsgBean, _indicesMsgBean);
        final TableInfo _existingMsgBean = TableInfo.read(_db, "MsgBean");
        if (!_infoMsgBean.equals(_existingMsgBean)) {
          return new RoomOpenHelper.ValidationResult(false, "MsgBean(com.mirevel.baiguotong.modules.im.official.bean.MsgBean).\n"
                  + " Expected:\n" + _infoMsgBean + "\n"
                  + " Found:\n" + _existingMsgBean);
        }
        // CurrencyGeoBean expects 4 columns. Only the key id is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCurrencyGeoBean = new HashMap<String, TableInfo.Column>(4);
        _columnsCurrencyGeoBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyGeoBean.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyGeoBean.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyGeoBean.put("symbol", new TableInfo.Column("symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrencyGeoBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrencyGeoBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrencyGeoBean = new TableInfo("CurrencyGeoBean", _columnsCurrencyGeoBean, _foreignKeysCurrencyGeoBean, _indicesCurrencyGeoBean);
        final TableInfo _existingCurrencyGeoBean = TableInfo.read(_db, "CurrencyGeoBean");
        if (!_infoCurrencyGeoBean.equals(_existingCurrencyGeoBean)) {
          return new RoomOpenHelper.ValidationResult(false, "CurrencyGeoBean(com.mirevel.baiguotong.room_db.paycurrnt.CurrencyGeoBean).\n"
                  + " Expected:\n" + _infoCurrencyGeoBean + "\n"
                  + " Found:\n" + _existingCurrencyGeoBean);
        }
        // NewContactsBean expects 6 columns. addressBook is the only non-key NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsNewContactsBean = new HashMap<String, TableInfo.Column>(6);
        _columnsNewContactsBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewContactsBean.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewContactsBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewContactsBean.put("addressBook", new TableInfo.Column("addressBook", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewContactsBean.put("lanToCode", new TableInfo.Column("lanToCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewContactsBean.put("lanFromCode", new TableInfo.Column("lanFromCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewContactsBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewContactsBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewContactsBean = new TableInfo("NewContactsBean", _columnsNewContactsBean, _foreignKeysNewContactsBean, _indicesNewContactsBean);
        final TableInfo _existingNewContactsBean = TableInfo.read(_db, "NewContactsBean");
        if (!_infoNewContactsBean.equals(_existingNewContactsBean)) {
          return new RoomOpenHelper.ValidationResult(false, "NewContactsBean(com.mirevel.baiguotong.room_db.contacts.NewContactsBean).\n"
                  + " Expected:\n" + _infoNewContactsBean + "\n"
                  + " Found:\n" + _existingNewContactsBean);
        }
        // ReceiveUnBindBean expects 11 columns. receivedTime is the only non-key NOT NULL column,
        // and the flag-like columns are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsReceiveUnBindBean = new HashMap<String, TableInfo.Column>(11);
        _columnsReceiveUnBindBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiveUnBindBean.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiveUnBindBean.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiveUnBindBean.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiveUnBindBean.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiveUnBindBean.put("receivedTime", new TableInfo.Column("receivedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiveUnBindBean.put("onSelect", new TableInfo.Column("onSelect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiveUnBindBean.put("allowUnbind", new TableInfo.Column("allowUnbind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiveUnBindBean.put("onBind", new TableInfo.Column("onBind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiveUnBindBean.put("userUid", new TableInfo.Column("userUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiveUnBindBean.put("allBind", new TableInfo.Column("allBind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceiveUnBindBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReceiveUnBindBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReceiveUnBindBean = new TableInfo("ReceiveUnBindBean", _columnsReceiveUnBindBean, _foreignKeysReceiveUnBindBean, _indicesReceiveUnBindBean);
        final TableInfo _existingReceiveUnBindBean = TableInfo.read(_db, "ReceiveUnBindBean");
        if (!_infoReceiveUnBindBean.equals(_existingReceiveUnBindBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ReceiveUnBindBean(com.mirevel.baiguotong.hardpiece.room_db.ReceiveUnBindBean).\n"
                  + " Expected:\n" + _infoReceiveUnBindBean + "\n"
                  + " Found:\n" + _existingReceiveUnBindBean);
        }
        // DownCloneVideo expects 3 columns. state is NOT NULL INTEGER and path is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsDownCloneVideo = new HashMap<String, TableInfo.Column>(3);
        _columnsDownCloneVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownCloneVideo.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownCloneVideo.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownCloneVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownCloneVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownCloneVideo = new TableInfo("DownCloneVideo", _columnsDownCloneVideo, _foreignKeysDownCloneVideo, _indicesDownCloneVideo);
        final TableInfo _existingDownCloneVideo = TableInfo.read(_db, "DownCloneVideo");
        if (!_infoDownCloneVideo.equals(_existingDownCloneVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "DownCloneVideo(com.mirevel.baiguotong.modules.clone_video.DownCloneVideo).\n"
                  + " Expected:\n" + _infoDownCloneVideo + "\n"
                  + " Found:\n" + _existingDownCloneVideo);
        }
        // TextTranslateBean expects 14 columns. isNormal, sourceTTS, targetTTS and isCollection
        // are the NOT NULL integers, with no defaults.
        final HashMap<String, TableInfo.Column> _columnsTextTranslateBean = new HashMap<String, TableInfo.Column>(14);
        _columnsTextTranslateBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTranslateBean.put("sourceText", new TableInfo.Column("sourceText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTranslateBean.put("targetText", new TableInfo.Column("targetText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTranslateBean.put("fromName", new TableInfo.Column("fromName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTranslateBean.put("toName", new TableInfo.Column("toName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTranslateBean.put("fromCode", new TableInfo.Column("fromCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTranslateBean.put("toCode", new TableInfo.Column("toCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTranslateBean.put("sourceTtsCode", new TableInfo.Column("sourceTtsCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTranslateBean.put("targetTtsCode", new TableInfo.Column("targetTtsCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTranslateBean.put("isNormal", new TableInfo.Column("isNormal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTranslateBean.put("sourceTTS", new TableInfo.Column("sourceTTS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTranslateBean.put("targetTTS", new TableInfo.Column("targetTTS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTranslateBean.put("translateData", new TableInfo.Column("translateData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTranslateBean.put("isCollection", new TableInfo.Column("isCollection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTextTranslateBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTextTranslateBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTextTranslateBean = new TableInfo("TextTranslateBean", _columnsTextTranslateBean, _foreignKeysTextTranslateBean, _indicesTextTranslateBean);
        final TableInfo _existingTextTranslateBean = TableInfo.read(_db, "TextTranslateBean");
        if (!_infoTextTranslateBean.equals(_existingTextTranslateBean)) {
          return new RoomOpenHelper.ValidationResult(false, "TextTranslateBean(com.mirevel.baiguotong.room_db.text_translate.TextTranslateBean).\n"
                  + " Expected:\n" + _infoTextTranslateBean + "\n"
                  + " Found:\n" + _existingTextTranslateBean);
        }
        // ContactVoIpBean expects 6 columns, with number as a TEXT key at position 1. Expecting
        // INTEGER here would fail against the TEXT column the DDL creates.
        final HashMap<String, TableInfo.Column> _columnsContactVoIpBean = new HashMap<String, TableInfo.Column>(6);
        _columnsContactVoIpBean.put("number", new TableInfo.Column("number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactVoIpBean.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactVoIpBean.put("contactName", new TableInfo.Column("contactName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactVoIpBean.put("lanFromCode", new TableInfo.Column("lanFromCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactVoIpBean.put("lanToCode", new TableInfo.Column("lanToCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactVoIpBean.put("lanType", new TableInfo.Column("lanType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactVoIpBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactVoIpBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactVoIpBean = new TableInfo("ContactVoIpBean", _columnsContactVoIpBean, _foreignKeysContactVoIpBean, _indicesContactVoIpBean);
        final TableInfo _existingContactVoIpBean = TableInfo.read(_db, "ContactVoIpBean");
        if (!_infoContactVoIpBean.equals(_existingContactVoIpBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactVoIpBean(com.mirevel.baiguotong.room_db.voip.ContactVoIpBean).\n"
                  + " Expected:\n" + _infoContactVoIpBean + "\n"
                  + " Found:\n" + _existingContactVoIpBean);
        }
        // HotWordData expects 16 columns, eleven of them NOT NULL with no defaults. It is the last
        // table checked, so only a file that matched all earlier tables reaches this comparison.
        final HashMap<String, TableInfo.Column> _columnsHotWordData = new HashMap<String, TableInfo.Column>(16);
        _columnsHotWordData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotWordData.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotWordData.put("hotSource", new TableInfo.Column("hotSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotWordData.put("hotTarget", new TableInfo.Column("hotTarget", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotWordData.put("sourceLan", new TableInfo.Column("sourceLan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotWordData.put("targetLan", new TableInfo.Column("targetLan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotWordData.put("contextSource", new TableInfo.Column("contextSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotWordData.put("contextTarget", new TableInfo.Column("contextTarget", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotWordData.put("field", new TableInfo.Column("field", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotWordData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotWordData.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotWordData.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotWordData.put("hotType", new TableInfo.Column("hotType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotWordData.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotWordData.put("sourceName", new TableInfo.Column("sourceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotWordData.put("targetName", new TableInfo.Column("targetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHotWordData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHotWordData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHotWordData = new TableInfo("HotWordData", _columnsHotWordData, _foreignKeysHotWordData, _indicesHotWordData);
        final TableInfo _existingHotWordData = TableInfo.read(_db, "HotWordData");
        if (!_infoHotWordData.equals(_existingHotWordData)) {
          return new RoomOpenHelper.ValidationResult(false, "HotWordData(com.mirevel.baiguotong.hotwords.data.HotWordData).\n"
                  + " Expected:\n" + _infoHotWordData + "\n"
                  + " Found:\n" + _existingHotWordData);
        }
        // Reached only when every one of the 31 tables matched. Returning a valid result with no
        // message lets the open proceed to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing runs after migrations. Any post-migration work has to live in registered callbacks
      // or in the migrations themselves.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "a479074e3307f3653a06d724fc8cd213", "22337b905cb36ffe85da5e75f8bf6389");
    // The helper configuration takes its context and file name from the Room configuration and
    // attaches the callback built above. As with any SQLite open helper, a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the Room configuration builds the concrete helper. The helper is returned
    // unopened, and the callback runs on the first request for a readable or writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose writes the tracker watches so observers can be notified. The list names
   * the same 31 tables as createAllTables, dropAllTables and clearAllTables. A table missing from
   * it would still be written, but its observers would never be told.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table has a shadow content table, and no database views exist. The
    // tracker therefore maps every observed name directly to its own table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must be spelled exactly as the tables are created, because the tracker matches
    // them against the tables it installs tracking on.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Module","Post","Comment","LikeBean","Topic","UserDetail","FollowBean","ReportReason","Notice","CustomerData","LastData","PhraseGrammar","RecordDetail","TeleconferenceRecord","AddFriendNewData","FileUpLoadData","FunctionInfoData","Summary","LiveViewerMsg","GroupRecord","ChatGptMsg","FriendBean","ImgSpotBean","MsgBean","CurrencyGeoBean","NewContactsBean","ReceiveUnBindBean","DownCloneVideo","TextTranslateBean","ContactVoIpBean","HotWordData");
  }

  /**
   * Deletes every row from all 31 tables in one transaction and then compacts the file. The schema
   * and room_master_table stay intact. A failed DELETE rolls back the whole batch, and the finally
   * block still runs the checkpoint and the vacuum attempt.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since clearing and vacuuming can take a long time,
    // unless the builder permitted main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database before the try means a failure to open throws before any
    // transaction begins, so endTransaction is never called without a matching begin.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database object's own transaction methods rather than _db's, so Room's
      // transaction handling, including invalidation tracking, covers the deletes.
      super.beginTransaction();
      // Order is free because no table declares foreign keys. DELETE FROM leaves sqlite_sequence
      // untouched, so AUTOINCREMENT tables keep counting up from their old maximum after the
      // clear.
      _db.execSQL("DELETE FROM `Module`");
      _db.execSQL("DELETE FROM `Post`");
      _db.execSQL("DELETE FROM `Comment`");
      _db.execSQL("DELETE FROM `LikeBean`");
      _db.execSQL("DELETE FROM `Topic`");
      _db.execSQL("DELETE FROM `UserDetail`");
      _db.execSQL("DELETE FROM `FollowBean`");
      _db.execSQL("DELETE FROM `ReportReason`");
      _db.execSQL("DELETE FROM `Notice`");
      _db.execSQL("DELETE FROM `CustomerData`");
      _db.execSQL("DELETE FROM `LastData`");
      _db.execSQL("DELETE FROM `PhraseGrammar`");
      _db.execSQL("DELETE FROM `RecordDetail`");
      _db.execSQL("DELETE FROM `TeleconferenceRecord`");
      _db.execSQL("DELETE FROM `AddFriendNewData`");
      _db.execSQL("DELETE FROM `FileUpLoadData`");
      _db.execSQL("DELETE FROM `FunctionInfoData`");
      _db.execSQL("DELETE FROM `Summary`");
      _db.execSQL("DELETE FROM `LiveViewerMsg`");
      _db.execSQL("DELETE FROM `GroupRecord`");
      _db.execSQL("DELETE FROM `ChatGptMsg`");
      _db.execSQL("DELETE FROM `FriendBean`");
      _db.execSQL("DELETE FROM `ImgSpotBean`");
      _db.execSQL("DELETE FROM `MsgBean`");
      _db.execSQL("DELETE FROM `CurrencyGeoBean`");
      _db.execSQL("DELETE FROM `NewContactsBean`");
      _db.execSQL("DELETE FROM `ReceiveUnBindBean`");
      _db.execSQL("DELETE FROM `DownCloneVideo`");
      _db.execSQL("DELETE FROM `TextTranslateBean`");
      _db.execSQL("DELETE FROM `ContactVoIpBean`");
      _db.execSQL("DELETE FROM `HotWordData`");
      // Marks the batch to commit. It is reached only if all 31 DELETEs succeed; otherwise
      // endTransaction rolls every one of them back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in every case. If the caller had no outer transaction, this commit or
      // rollback is final and tracked observers are refreshed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller wrapped clearAllTables in an
      // outer transaction, endTransaction only closed the nested level and the database is still
      // in a transaction, so the vacuum is skipped rather than failing.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the space freed by the deletes. This can take a long time
        // on a large file and briefly needs extra disk space.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each of the 31 DAO interfaces to the type-converter classes its implementation says it
   * needs. The base class checks these against the converters supplied to the builder, so a
   * required converter left unregistered is reported when the database is built, not at query
   * time.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry asks the DAO implementation class statically, without building a DAO instance.
    // The keys are the same interfaces the getters below return.
    _typeConvertersMap.put(ModuleDao.class, ModuleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PostDao.class, PostDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentDao.class, CommentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LikeDao.class, LikeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TopicDao.class, TopicDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDetailDao.class, UserDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FollowBeanDao.class, FollowBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReportReasonDao.class, ReportReasonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NoticeDao.class, NoticeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomerDataDao.class, CustomerDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastDataDao.class, LastDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhraseGrammarDao.class, PhraseGrammarDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeleconferenceRecordDao.class, TeleconferenceRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordDetailDao.class, RecordDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddFriendDao.class, AddFriendDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FileUpLoadDao.class, FileUpLoadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FunctionInfoDao.class, FunctionInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveViewerMsgDao.class, LiveViewerMsgDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SummaryDao.class, SummaryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupRecordDao.class, GroupRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatGptMsgDao.class, ChatGptMsgDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FriendListDao.class, FriendListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImgSpotBeanDao.class, ImgSpotBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FriendDao.class, FriendDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReceiveUnBindDao.class, ReceiveUnBindDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewContactsBeanDao.class, NewContactsBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurrencyGeoBeanDao.class, CurrencyGeoBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownCloneVideoDao.class, DownCloneVideoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TextTranslateDao.class, TextTranslateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactVoIpBeanDao.class, ContactVoIpBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HotWordDao.class, HotWordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * An empty set means none of the auto-migration classes below needs an AutoMigrationSpec
   * instance. The builder therefore does not have to supply any spec objects.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns the chain of single-step auto-migrations Room uses to bring an older file up to
   * version 23. Room chains consecutive steps: a file at version 5 runs 5 to 6, then each
   * following step through 22 to 23, in that order, before validation.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // A fresh list is built on every call, so the caller can keep or modify it without affecting
    // any later result.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    // The first step starts at version 1. Each later entry starts where the previous one ended, so
    // the chain has no gap between 1 and 23.
    _autoMigrations.add(new MomentDataBase_AutoMigration_1_2_Impl());
    _autoMigrations.add(new MomentDataBase_AutoMigration_2_3_Impl());
    _autoMigrations.add(new MomentDataBase_AutoMigration_3_4_Impl());
    _autoMigrations.add(new MomentDataBase_AutoMigration_4_5_Impl());
    _autoMigrations.add(new MomentDataBase_AutoMigration_5_6_Impl());
    _autoMigrations.add(new MomentDataBase_AutoMigration_6_7_Impl());
    _autoMigrations.add(new MomentDataBase_AutoMigration_7_8_Impl());
    _autoMigrations.add(new MomentDataBase_AutoMigration_8_9_Impl());
    _autoMigrations.add(new MomentDataBase_AutoMigration_9_10_Impl());
    _autoMigrations.add(new MomentDataBase_AutoMigration_10_11_Impl());
    _autoMigrations.add(new MomentDataBase_AutoMigration_11_12_Impl());
    _autoMigrations.add(new MomentDataBase_AutoMigration_12_13_Impl());
    _autoMigrations.add(new MomentDataBase_AutoMigration_13_14_Impl());
    _autoMigrations.add(new MomentDataBase_AutoMigration_14_15_Impl());
    _autoMigrations.add(new MomentDataBase_AutoMigration_15_16_Impl());
    _autoMigrations.add(new MomentDataBase_AutoMigration_16_17_Impl());
    _autoMigrations.add(new MomentDataBase_AutoMigration_17_18_Impl());
    _autoMigrations.add(new MomentDataBase_AutoMigration_18_19_Impl());
    _autoMigrations.add(new MomentDataBase_AutoMigration_19_20_Impl());
    _autoMigrations.add(new MomentDataBase_AutoMigration_20_21_Impl());
    _autoMigrations.add(new MomentDataBase_AutoMigration_21_22_Impl());
    // The final step ends at 23, the version given to the RoomOpenHelper delegate. A file already
    // at 23 runs none of these steps and goes straight to identity and schema validation.
    _autoMigrations.add(new MomentDataBase_AutoMigration_22_23_Impl());
    return _autoMigrations;
  }

  /**
   * Returns the one ModuleDao_Impl for this database, building it on first use. After the first
   * build every call returns the same object. The other DAO getters follow the same pattern with
   * their own field.
   */
  @Override
  public ModuleDao createModuleDao() {
    // Fast path: once the volatile field is set, the call returns without taking any lock, which
    // is the usual case after the first use.
    if (_moduleDao != null) {
      return _moduleDao;
    } else {
      // Every getter in this class locks the same monitor, this. Two threads building different
      // DAOs for the first time therefore take turns, although each build is brief.
      synchronized(this) {
        // The re-check matters when two threads both found the field null. The one that enters
        // second sees the instance the first one stored and reuses it instead of building a
        // duplicate.
        if(_moduleDao == null) {
          // The implementation receives this database, through which it runs its statements and
          // reaches the invalidation tracker.
          _moduleDao = new ModuleDao_Impl(this);
        }
        // The value is returned while the lock is still held, so the caller gets the instance that
        // was stored, whether this thread built it or found it already there.
        return _moduleDao;
      }
    }
  }

  /**
   * Same lazy pattern for PostDao, caching in _postDao. Repeated calls return the identical
   * object, so state held inside PostDao_Impl is shared by all callers.
   */
  @Override
  public PostDao createPostDao() {
    if (_postDao != null) {
      return _postDao;
    } else {
      synchronized(this) {
        if(_postDao == null) {
          _postDao = new PostDao_Impl(this);
        }
        return _postDao;
      }
    }
  }

  /**
   * CommentDao is built once on demand in _commentDao. If the constructor throws, the field stays
   * null and the next call tries again.
   */
  @Override
  public CommentDao createCommentDao() {
    if (_commentDao != null) {
      return _commentDao;
    } else {
      synchronized(this) {
        if(_commentDao == null) {
          _commentDao = new CommentDao_Impl(this);
        }
        return _commentDao;
      }
    }
  }

  /**
   * LikeDao follows the same double-checked pattern. The interface type is returned, so callers
   * cannot depend on LikeDao_Impl specifics.
   */
  @Override
  public LikeDao createLikeDao() {
    if (_likeDao != null) {
      return _likeDao;
    } else {
      synchronized(this) {
        if(_likeDao == null) {
          _likeDao = new LikeDao_Impl(this);
        }
        return _likeDao;
      }
    }
  }

  /**
   * TopicDao is cached in _topicDao. Until this getter is first called, no TopicDao_Impl exists.
   */
  @Override
  public TopicDao createTopicDao() {
    if (_topicDao != null) {
      return _topicDao;
    } else {
      synchronized(this) {
        if(_topicDao == null) {
          _topicDao = new TopicDao_Impl(this);
        }
        return _topicDao;
      }
    }
  }

  /**
   * UserDetailDao is built once and reused. The first caller on any thread pays for construction,
   * and later callers get the cached field without locking.
   */
  @Override
  public UserDetailDao createUserDetailDao() {
    if (_userDetailDao != null) {
      return _userDetailDao;
    } else {
      synchronized(this) {
        if(_userDetailDao == null) {
          _userDetailDao = new UserDetailDao_Impl(this);
        }
        return _userDetailDao;
      }
    }
  }

  /**
   * FollowBeanDao uses the shared lock only on first use. After that, reads go through the
   * volatile field alone.
   */
  @Override
  public FollowBeanDao createFollowBeanDao() {
    if (_followBeanDao != null) {
      return _followBeanDao;
    } else {
      synchronized(this) {
        if(_followBeanDao == null) {
          _followBeanDao = new FollowBeanDao_Impl(this);
        }
        return _followBeanDao;
      }
    }
  }

  /**
   * ReportReasonDao is created lazily in _reportReasonDao, using the same re-check under the lock
   * as createModuleDao.
   */
  @Override
  public ReportReasonDao createReportReasonDao() {
    if (_reportReasonDao != null) {
      return _reportReasonDao;
    } else {
      synchronized(this) {
        if(_reportReasonDao == null) {
          _reportReasonDao = new ReportReasonDao_Impl(this);
        }
        return _reportReasonDao;
      }
    }
  }

  /**
   * NoticeDao is cached in _noticeDao. Its implementation receives this database like every other
   * DAO here.
   */
  @Override
  public NoticeDao createNoticeDao() {
    if (_noticeDao != null) {
      return _noticeDao;
    } else {
      synchronized(this) {
        if(_noticeDao == null) {
          _noticeDao = new NoticeDao_Impl(this);
        }
        return _noticeDao;
      }
    }
  }

  /**
   * CustomerDataDao is built once and returned as its interface type, which is also its key in
   * getRequiredTypeConverters.
   */
  @Override
  public CustomerDataDao createCustomerDataDao() {
    if (_customerDataDao != null) {
      return _customerDataDao;
    } else {
      synchronized(this) {
        if(_customerDataDao == null) {
          _customerDataDao = new CustomerDataDao_Impl(this);
        }
        return _customerDataDao;
      }
    }
  }

  /**
   * The LastDataDao accessor is named lastDataDao rather than with a create prefix, but it behaves
   * exactly like the others: it caches in _lastDataDao and builds under the shared lock only when
   * the field is null.
   */
  @Override
  public LastDataDao lastDataDao() {
    if (_lastDataDao != null) {
      return _lastDataDao;
    } else {
      synchronized(this) {
        if(_lastDataDao == null) {
          _lastDataDao = new LastDataDao_Impl(this);
        }
        return _lastDataDao;
      }
    }
  }

  /**
   * PhraseGrammarDao is created on demand and cached. Every later call returns that same instance.
   */
  @Override
  public PhraseGrammarDao createPhraseGrammarDao() {
    if (_phraseGrammarDao != null) {
      return _phraseGrammarDao;
    } else {
      synchronized(this) {
        if(_phraseGrammarDao == null) {
          _phraseGrammarDao = new PhraseGrammarDao_Impl(this);
        }
        return _phraseGrammarDao;
      }
    }
  }

  /**
   * TeleconferenceRecordDao follows the same pattern. Because of the volatile write under the
   * lock, other threads never observe a half-built implementation through
   * _teleconferenceRecordDao.
   */
  @Override
  public TeleconferenceRecordDao createTeleconferenceRecordDao() {
    if (_teleconferenceRecordDao != null) {
      return _teleconferenceRecordDao;
    } else {
      synchronized(this) {
        if(_teleconferenceRecordDao == null) {
          _teleconferenceRecordDao = new TeleconferenceRecordDao_Impl(this);
        }
        return _teleconferenceRecordDao;
      }
    }
  }

  /**
   * RecordDetailDao is cached in _recordDetailDao. This getter builds it only once, no matter how
   * many threads race on the first call.
   */
  @Override
  public RecordDetailDao createRecordDetailDao() {
    if (_recordDetailDao != null) {
      return _recordDetailDao;
    } else {
      synchronized(this) {
        if(_recordDetailDao == null) {
          _recordDetailDao = new RecordDetailDao_Impl(this);
        }
        return _recordDetailDao;
      }
    }
  }

  /**
   * AddFriendDao is built lazily. Once stored, calls return the cached value without entering the
   * synchronized block.
   */
  @Override
  public AddFriendDao createAddFriendDao() {
    if (_addFriendDao != null) {
      return _addFriendDao;
    } else {
      synchronized(this) {
        if(_addFriendDao == null) {
          _addFriendDao = new AddFriendDao_Impl(this);
        }
        return _addFriendDao;
      }
    }
  }

  /**
   * FileUpLoadDao is cached in _fileUpLoadDao and built from this database on first request.
   */
  @Override
  public FileUpLoadDao createFileUpLoadDao() {
    if (_fileUpLoadDao != null) {
      return _fileUpLoadDao;
    } else {
      synchronized(this) {
        if(_fileUpLoadDao == null) {
          _fileUpLoadDao = new FileUpLoadDao_Impl(this);
        }
        return _fileUpLoadDao;
      }
    }
  }

  /**
   * FunctionInfoDao uses the same fast path, lock and re-check sequence as the other getters.
   */
  @Override
  public FunctionInfoDao createFunctionInfoDao() {
    if (_functionInfoDao != null) {
      return _functionInfoDao;
    } else {
      synchronized(this) {
        if(_functionInfoDao == null) {
          _functionInfoDao = new FunctionInfoDao_Impl(this);
        }
        return _functionInfoDao;
      }
    }
  }

  /**
   * LiveViewerMsgDao is created once. Later calls from any thread return the object held in
   * _liveViewerMsgDao.
   */
  @Override
  public LiveViewerMsgDao createLiveViewerMsgDao() {
    if (_liveViewerMsgDao != null) {
      return _liveViewerMsgDao;
    } else {
      synchronized(this) {
        if(_liveViewerMsgDao == null) {
          _liveViewerMsgDao = new LiveViewerMsgDao_Impl(this);
        }
        return _liveViewerMsgDao;
      }
    }
  }

  /**
   * SummaryDao is cached in _summaryDao and is only built when a caller first asks for it.
   */
  @Override
  public SummaryDao createSummaryDao() {
    if (_summaryDao != null) {
      return _summaryDao;
    } else {
      synchronized(this) {
        if(_summaryDao == null) {
          _summaryDao = new SummaryDao_Impl(this);
        }
        return _summaryDao;
      }
    }
  }

  /**
   * GroupRecordDao follows the shared pattern. The lock is taken only while _groupRecordDao is
   * still null.
   */
  @Override
  public GroupRecordDao createGroupRecordDao() {
    if (_groupRecordDao != null) {
      return _groupRecordDao;
    } else {
      synchronized(this) {
        if(_groupRecordDao == null) {
          _groupRecordDao = new GroupRecordDao_Impl(this);
        }
        return _groupRecordDao;
      }
    }
  }

  /**
   * ChatGptMsgDao is built lazily and reused. Its implementation is handed this database at
   * construction.
   */
  @Override
  public ChatGptMsgDao createChatGptMsgDao() {
    if (_chatGptMsgDao != null) {
      return _chatGptMsgDao;
    } else {
      synchronized(this) {
        if(_chatGptMsgDao == null) {
          _chatGptMsgDao = new ChatGptMsgDao_Impl(this);
        }
        return _chatGptMsgDao;
      }
    }
  }

  /**
   * FriendListDao is cached in _friendListDao. It is distinct from FriendDao below, and each has
   * its own field and instance.
   */
  @Override
  public FriendListDao createFriendListDao() {
    if (_friendListDao != null) {
      return _friendListDao;
    } else {
      synchronized(this) {
        if(_friendListDao == null) {
          _friendListDao = new FriendListDao_Impl(this);
        }
        return _friendListDao;
      }
    }
  }

  /**
   * ImgSpotBeanDao is built once under the shared lock and then served from its volatile field.
   */
  @Override
  public ImgSpotBeanDao createImgSpotBeanDao() {
    if (_imgSpotBeanDao != null) {
      return _imgSpotBeanDao;
    } else {
      synchronized(this) {
        if(_imgSpotBeanDao == null) {
          _imgSpotBeanDao = new ImgSpotBeanDao_Impl(this);
        }
        return _imgSpotBeanDao;
      }
    }
  }

  /**
   * FriendDao keeps its own cache in _friendDao, separate from _friendListDao. The two getters
   * never return the same object.
   */
  @Override
  public FriendDao createFriendDao() {
    if (_friendDao != null) {
      return _friendDao;
    } else {
      synchronized(this) {
        if(_friendDao == null) {
          _friendDao = new FriendDao_Impl(this);
        }
        return _friendDao;
      }
    }
  }

  /**
   * The ReceiveUnBindDao accessor is named receiveUnBindDao without a create prefix. It still
   * caches in _receiveUnBindDao and builds under the shared lock on first use.
   */
  @Override
  public ReceiveUnBindDao receiveUnBindDao() {
    if (_receiveUnBindDao != null) {
      return _receiveUnBindDao;
    } else {
      synchronized(this) {
        if(_receiveUnBindDao == null) {
          _receiveUnBindDao = new ReceiveUnBindDao_Impl(this);
        }
        return _receiveUnBindDao;
      }
    }
  }

  /**
   * NewContactsBeanDao is created on demand and cached. Repeated calls return the identical
   * instance.
   */
  @Override
  public NewContactsBeanDao createNewContactsBeanDao() {
    if (_newContactsBeanDao != null) {
      return _newContactsBeanDao;
    } else {
      synchronized(this) {
        if(_newContactsBeanDao == null) {
          _newContactsBeanDao = new NewContactsBeanDao_Impl(this);
        }
        return _newContactsBeanDao;
      }
    }
  }

  /**
   * CurrencyGeoBeanDao follows the same lazy, double-checked construction as every other getter in
   * this class.
   */
  @Override
  public CurrencyGeoBeanDao createCurrencyGeoBeanDao() {
    if (_currencyGeoBeanDao != null) {
      return _currencyGeoBeanDao;
    } else {
      synchronized(this) {
        if(_currencyGeoBeanDao == null) {
          _currencyGeoBeanDao = new CurrencyGeoBeanDao_Impl(this);
        }
        return _currencyGeoBeanDao;
      }
    }
  }

  /**
   * DownCloneVideoDao is cached in _downCloneVideoDao. It is built from this database only when
   * first requested.
   */
  @Override
  public DownCloneVideoDao createDownCloneVideoDao() {
    if (_downCloneVideoDao != null) {
      return _downCloneVideoDao;
    } else {
      synchronized(this) {
        if(_downCloneVideoDao == null) {
          _downCloneVideoDao = new DownCloneVideoDao_Impl(this);
        }
        return _downCloneVideoDao;
      }
    }
  }

  /**
   * TextTranslateDao is built lazily once. Calls after that skip the lock entirely.
   */
  @Override
  public TextTranslateDao createTextTranslateDao() {
    if (_textTranslateDao != null) {
      return _textTranslateDao;
    } else {
      synchronized(this) {
        if(_textTranslateDao == null) {
          _textTranslateDao = new TextTranslateDao_Impl(this);
        }
        return _textTranslateDao;
      }
    }
  }

  /**
   * ContactVoIpBeanDao is cached in _contactVoIpBeanDao using the same re-check inside the lock.
   */
  @Override
  public ContactVoIpBeanDao createContactVoIpBeanDao() {
    if (_contactVoIpBeanDao != null) {
      return _contactVoIpBeanDao;
    } else {
      synchronized(this) {
        if(_contactVoIpBeanDao == null) {
          _contactVoIpBeanDao = new ContactVoIpBeanDao_Impl(this);
        }
        return _contactVoIpBeanDao;
      }
    }
  }

  /**
   * HotWordDao is the last of the 31 cached DAOs. It is built on first call and reused afterwards,
   * like all the others.
   */
  @Override
  public HotWordDao createHotWordDao() {
    if (_hotWordDao != null) {
      return _hotWordDao;
    } else {
      synchronized(this) {
        if(_hotWordDao == null) {
          _hotWordDao = new HotWordDao_Impl(this);
        }
        return _hotWordDao;
      }
    }
  }
}
