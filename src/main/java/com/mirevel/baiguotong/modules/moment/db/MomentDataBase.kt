/*
 * Declares a Room database that holds the moment feed tables alongside customer service,
 * teleconference, chat, contacts, translation and other module tables, at schema version 23. Room
 * generates the concrete subclass and implements each abstract factory method. The class wraps
 * each factory in a lazy property, so the first access builds the DAO and later accesses reuse it.
 * For many DAOs, an explicit getX() function returns that same cached property. Converters supply
 * type conversions for every entity and query.
 */
package com.mirevel.baiguotong.modules.moment.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.mirevel.baiguotong.hardpiece.room_db.ReceiveUnBindDao
import com.mirevel.baiguotong.hotwords.HotWordDao
import com.mirevel.baiguotong.modules.clone_video.DownCloneVideoDao
import com.mirevel.baiguotong.modules.customerservice.db.CustomerDataDao
import com.mirevel.baiguotong.modules.customerservice.db.LastDataDao
import com.mirevel.baiguotong.modules.im.official.db.FriendDao
import com.mirevel.baiguotong.modules.live.beans.LiveViewerMsgDao
import com.mirevel.baiguotong.modules.moment.model.Notice
import com.mirevel.baiguotong.modules.moment.model.Post
import com.mirevel.baiguotong.modules.moment.model.ReportReason
import com.mirevel.baiguotong.modules.moment.model.Topic
import com.mirevel.baiguotong.modules.simultaneous.bean.PhraseGrammar
import com.mirevel.baiguotong.modules.teleconferencing.db.ImgSpotBeanDao
import com.mirevel.baiguotong.modules.teleconferencing.db.RecordDetailDao
import com.mirevel.baiguotong.modules.teleconferencing.db.TeleconferenceRecordDao
import com.mirevel.baiguotong.room_db.addfriend.AddFriendDao
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsgDao
import com.mirevel.baiguotong.room_db.chatgpt.SummaryDao
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoDao
import com.mirevel.baiguotong.room_db.contacts.NewContactsBeanDao
import com.mirevel.baiguotong.room_db.file_history.FileUpLoadDao
import com.mirevel.baiguotong.room_db.friend.FriendListDao
import com.mirevel.baiguotong.room_db.group_record.GroupRecordDao
import com.mirevel.baiguotong.room_db.paycurrnt.CurrencyGeoBeanDao
import com.mirevel.baiguotong.room_db.text_translate.TextTranslateDao
import com.mirevel.baiguotong.room_db.voip.ContactVoIpBeanDao
import com.mirevel.baiguotong.hardpiece.room_db.ReceiveUnBindBean
import com.mirevel.baiguotong.hotwords.data.HotWordData
import com.mirevel.baiguotong.modules.clone_video.DownCloneVideo
import com.mirevel.baiguotong.modules.customerservice.model.CustomerData
import com.mirevel.baiguotong.modules.customerservice.model.LastData
import com.mirevel.baiguotong.modules.im.official.bean.MsgBean
import com.mirevel.baiguotong.modules.live.beans.LiveViewerMsg
import com.mirevel.baiguotong.modules.moment.model.Comment
import com.mirevel.baiguotong.modules.moment.model.FollowBean
import com.mirevel.baiguotong.modules.moment.model.LikeBean
import com.mirevel.baiguotong.modules.moment.model.Module
import com.mirevel.baiguotong.modules.moment.model.UserDetail
import com.mirevel.baiguotong.modules.teleconferencing.entity.ImgSpotBean
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.room_db.addfriend.AddFriendNewData
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg
import com.mirevel.baiguotong.room_db.chatgpt.Summary
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoData
import com.mirevel.baiguotong.room_db.contacts.NewContactsBean
import com.mirevel.baiguotong.room_db.file_history.FileUpLoadData
import com.mirevel.baiguotong.room_db.friend.FriendBean
import com.mirevel.baiguotong.room_db.group_record.GroupRecord
import com.mirevel.baiguotong.room_db.paycurrnt.CurrencyGeoBean
import com.mirevel.baiguotong.room_db.text_translate.TextTranslateBean
import com.mirevel.baiguotong.room_db.voip.ContactVoIpBean

/**
 * Each class listed here becomes a table. Room checks every DAO query at build time against these
 * tables only, so a DAO that reads a new entity needs that entity added here. Room compares the
 * stored schema against the version when opening. Changing any listed entity therefore needs a
 * higher version plus a migration or a destructive fallback before an existing database can be
 * opened.
 */
@Database(
    entities = [
        Module::class,
        Post::class,
        Comment::class,
        LikeBean::class,
        Topic::class,
        UserDetail::class,
        FollowBean::class,
        ReportReason::class,
        Notice::class,
        CustomerData::class,
        LastData::class,
        PhraseGrammar::class,
        RecordDetail::class,
        TeleconferenceRecord::class,
        AddFriendNewData::class,
        FileUpLoadData::class,
        FunctionInfoData::class,
        Summary::class,
        LiveViewerMsg::class,
        GroupRecord::class,
        ChatGptMsg::class,
        FriendBean::class,
        ImgSpotBean::class,
        MsgBean::class,
        CurrencyGeoBean::class,
        NewContactsBean::class,
        ReceiveUnBindBean::class,
        DownCloneVideo::class,
        TextTranslateBean::class,
        ContactVoIpBean::class,
        HotWordData::class,
    ],
    version = 23,
    exportSchema = true//是否输出数据库Schema，主要用于AutoMigration
)
/**
 * Registering Converters at database level makes its conversions apply to fields of every entity
 * above and to parameters of every DAO query, for types Room cannot store directly.
 */
@TypeConverters(Converters::class)
abstract class MomentDataBase :RoomDatabase(){
    /**
     * The getter's JVM name is changed to moduleDao because the default name getModuleDao would
     * clash with the explicit function below. The lazy delegate is synchronized by default, so
     * concurrent first accesses still build only one DAO.
     */
    @get:JvmName("moduleDao")
    val moduleDao: ModuleDao by lazy {createModuleDao()}
    /**
     * Returns the same cached instance as the property; Java code calls this, while Kotlin code
     * may use either.
     */
    fun getModuleDao(): ModuleDao = moduleDao
    /**
     * Room implements this in its generated subclass; the lazy property above calls it once and
     * keeps the result.
     */
    abstract fun createModuleDao(): ModuleDao

    @get:JvmName("postDao")
    val postDao: PostDao by lazy { createPostDao() }
    fun getPostDao(): PostDao = postDao
    abstract fun createPostDao(): PostDao

    @get:JvmName("commentDao")
    val commentDao: CommentDao by lazy { createCommentDao() }
    fun getCommentDao(): CommentDao = commentDao
    abstract fun createCommentDao(): CommentDao

    @get:JvmName("likeDao")
    val likeDao: LikeDao by lazy { createLikeDao() }
    fun getLikeDao(): LikeDao = likeDao
    abstract fun createLikeDao(): LikeDao

    @get:JvmName("topicDao")
    val topicDao: TopicDao by lazy { createTopicDao() }
    fun getTopicDao(): TopicDao = topicDao
    abstract fun createTopicDao(): TopicDao


    @get:JvmName("userDetailDao")
    val userDetailDao: UserDetailDao by lazy {createUserDetailDao()  }
    fun getUserDetailDao(): UserDetailDao = userDetailDao
    abstract fun createUserDetailDao(): UserDetailDao

    @get:JvmName("followBeanDao")
    val followBeanDao: FollowBeanDao by lazy {createFollowBeanDao()  }
    fun getFollowBeanDao(): FollowBeanDao = followBeanDao
    abstract fun createFollowBeanDao(): FollowBeanDao


    @get:JvmName("reportReasonDao")
    val reportReasonDao: ReportReasonDao by lazy {createReportReasonDao()  }
    fun getReportReasonDao(): ReportReasonDao = reportReasonDao
    abstract fun createReportReasonDao(): ReportReasonDao

    @get:JvmName("noticeDao")
    val noticeDao: NoticeDao by lazy {createNoticeDao()  }
    fun getNoticeDao(): NoticeDao = noticeDao
    abstract fun createNoticeDao(): NoticeDao

    @get:JvmName("customerDataDao")
    val customerDataDao: CustomerDataDao by lazy { createCustomerDataDao()  }
    fun getCustomerDataDao(): CustomerDataDao = customerDataDao
    abstract fun createCustomerDataDao(): CustomerDataDao

    /**
     * The property and the abstract factory share the name lastDataDao. Kotlin allows this because
     * one is a property, and its JVM getter is getLastDataDao, so no rename is needed.
     */
    val lastDataDao: LastDataDao by lazy { lastDataDao()}
    abstract fun lastDataDao(): LastDataDao

    val phraseGrammarDao: PhraseGrammarDao by lazy { createPhraseGrammarDao() }
    abstract fun createPhraseGrammarDao(): PhraseGrammarDao

    @get:JvmName("teleconferenceRecordDao")
    val teleconferenceRecordDao: TeleconferenceRecordDao by lazy { createTeleconferenceRecordDao() }
    fun getTeleconferenceRecordDao(): TeleconferenceRecordDao = teleconferenceRecordDao
    abstract fun createTeleconferenceRecordDao(): TeleconferenceRecordDao

    @get:JvmName("recordDetailDao")
    val recordDetailDao: RecordDetailDao by lazy { createRecordDetailDao() }
    fun getRecordDetailDao(): RecordDetailDao = recordDetailDao
    abstract fun createRecordDetailDao(): RecordDetailDao

    val addFriendDao: AddFriendDao by lazy { createAddFriendDao() }
    abstract fun createAddFriendDao(): AddFriendDao

    @get:JvmName("fileUpLoadDao")
    val fileUpLoadDao: FileUpLoadDao by lazy { createFileUpLoadDao() }
    fun getFileUpLoadDao(): FileUpLoadDao = fileUpLoadDao
    abstract fun createFileUpLoadDao(): FileUpLoadDao

    val functionInfoDao: FunctionInfoDao by lazy { createFunctionInfoDao() }
    abstract fun createFunctionInfoDao(): FunctionInfoDao

    val liveViewerMsgDao: LiveViewerMsgDao by lazy { createLiveViewerMsgDao() }
    abstract fun createLiveViewerMsgDao(): LiveViewerMsgDao

    @get:JvmName("summaryDao")
    val summaryDao: SummaryDao by lazy { createSummaryDao() }
    fun getSummaryDao(): SummaryDao = summaryDao
    abstract fun createSummaryDao(): SummaryDao

    val groupRecordDao: GroupRecordDao by lazy { createGroupRecordDao() }
    abstract fun createGroupRecordDao(): GroupRecordDao

    /**
     * Exposed as chatGptDao although the type is ChatGptMsgDao, so its JVM getter is
     * getChatGptDao.
     */
    val chatGptDao: ChatGptMsgDao by lazy { createChatGptMsgDao() }
    abstract fun createChatGptMsgDao(): ChatGptMsgDao

    /**
     * FriendListDao comes from a different package than the FriendDao exposed as msgOffDao below;
     * the two are distinct DAOs.
     */
    val friendListDao: FriendListDao by lazy { createFriendListDao() }
    abstract fun createFriendListDao(): FriendListDao

    val imgSpotBeanDao: ImgSpotBeanDao by lazy { createImgSpotBeanDao() }
    abstract fun createImgSpotBeanDao(): ImgSpotBeanDao

    /**
     * Renamed to msgOffDao on the JVM so the explicit getMsgOffDao below can exist. The factory is
     * named createFriendDao, not after the property, so trace its use by type.
     */
    @get:JvmName("msgOffDao")
    val msgOffDao: FriendDao by lazy { createFriendDao() }
    fun getMsgOffDao(): FriendDao = msgOffDao
    abstract fun createFriendDao(): FriendDao

    /**
     * The factory here is receiveUnBindDao rather than a create-prefixed name; Room accepts any
     * name for an abstract DAO method with no parameters.
     */
    @get:JvmName("receiveDao")
    val receiveDao: ReceiveUnBindDao by lazy { receiveUnBindDao()}
    fun getReceiveDao(): ReceiveUnBindDao = receiveDao
    abstract fun receiveUnBindDao(): ReceiveUnBindDao

    val newContactsBeanDao: NewContactsBeanDao by lazy { createNewContactsBeanDao() }
    abstract fun createNewContactsBeanDao(): NewContactsBeanDao

    val currencyGeoBeanDao: CurrencyGeoBeanDao by lazy { createCurrencyGeoBeanDao() }
    abstract fun createCurrencyGeoBeanDao(): CurrencyGeoBeanDao

    val downCloneVideoDao: DownCloneVideoDao by lazy { createDownCloneVideoDao() }
    abstract fun createDownCloneVideoDao(): DownCloneVideoDao

    val textTranslateDao: TextTranslateDao by lazy { createTextTranslateDao() }
    abstract fun createTextTranslateDao(): TextTranslateDao

    val contactVoIpBeanDao: ContactVoIpBeanDao by lazy { createContactVoIpBeanDao() }
    abstract fun createContactVoIpBeanDao(): ContactVoIpBeanDao

    /**
     * Adding a DAO takes three steps: add its entity to the list above, declare an abstract
     * no-argument factory returning it, and cache it in a lazy property like these.
     */
    val hotWordDao: HotWordDao by lazy { createHotWordDao() }
    abstract fun createHotWordDao(): HotWordDao
}
