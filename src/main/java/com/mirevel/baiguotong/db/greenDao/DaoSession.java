/*
 * Builds one session's set of DAOs from the config map that DaoMaster registered. For every entity
 * it clones the master's DaoConfig, gives the clone an identity scope of the requested type,
 * constructs the DAO on that clone and registers the DAO under its entity class. Callers then
 * reach DAOs through the getters, or through the base class's generic entity methods, which
 * dispatch by the registered entity class. The configs stay in fields so that clear can empty
 * every identity scope at once. Adding an entity means adding a config field, a DAO field, the
 * clone-and-scope step, the construction, the registration, the clear call and a getter.
 */
package com.mirevel.baiguotong.db.greenDao;

import com.mirevel.baiguotong.modules.data.bean.Country;
import com.mirevel.baiguotong.modules.data.bean.ErrorMsg;
import com.mirevel.baiguotong.modules.data.bean.PromptMsg;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.history.Collection;
import com.mirevel.baiguotong.modules.history.History;
import com.mirevel.baiguotong.modules.history.SpeechHistory;
import com.mirevel.baiguotong.modules.im.data.AddFriendData;
import com.mirevel.baiguotong.modules.im.data.ContactInfoData;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.data.FriendProfile;
import com.mirevel.baiguotong.modules.im.data.GroupMemberInfo;
import com.mirevel.baiguotong.modules.im.db.MsgData;
import com.mirevel.baiguotong.modules.im.db.SupportData;
import com.mirevel.baiguotong.modules.im.enity.AudioVideoMsg;
import com.mirevel.baiguotong.modules.simultaneous.bean.LiveBean;
import com.mirevel.baiguotong.modules.simultaneous.bean.LiveRecord;
import com.mirevel.baiguotong.modules.voip.bean.CallContact;
import com.mirevel.baiguotong.modules.voip.db.CallMsg;
import com.mirevel.baiguotong.modules.voip.db.CallRecord;
import com.mirevel.baiguotong.modules.voip.db.ContactVoIP;
import com.mirevel.baiguotong.modules.voip.db.LastMsgVoIP;
import com.mirevel.baiguotong.modules.voip.db.MessageVoIP;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs. Each one carries this session's identity scope
     * for its entity, which the matching DAO uses when loading and saving and which clear empties.
     */
    private final DaoConfig countryDaoConfig;
    private final DaoConfig errorMsgDaoConfig;
    private final DaoConfig promptMsgDaoConfig;
    private final DaoConfig languageDataDaoConfig;
    private final DaoConfig collectionDaoConfig;
    private final DaoConfig historyDaoConfig;
    private final DaoConfig speechHistoryDaoConfig;
    private final DaoConfig addFriendDataDaoConfig;
    private final DaoConfig contactInfoDataDaoConfig;
    private final DaoConfig friendListDataDaoConfig;
    private final DaoConfig friendProfileDaoConfig;
    private final DaoConfig groupMemberInfoDaoConfig;
    private final DaoConfig msgDataDaoConfig;
    private final DaoConfig supportDataDaoConfig;
    private final DaoConfig audioVideoMsgDaoConfig;
    private final DaoConfig liveBeanDaoConfig;
    private final DaoConfig liveRecordDaoConfig;
    private final DaoConfig callContactDaoConfig;
    private final DaoConfig callMsgDaoConfig;
    private final DaoConfig callRecordDaoConfig;
    private final DaoConfig contactVoIPDaoConfig;
    private final DaoConfig lastMsgVoIPDaoConfig;
    private final DaoConfig messageVoIPDaoConfig;

    /**
     * Assigned once in the constructor and final, so each getter returns the same DAO for the life
     * of the session. Every DAO is constructed with this session as its owner.
     */
    private final CountryDao countryDao;
    private final ErrorMsgDao errorMsgDao;
    private final PromptMsgDao promptMsgDao;
    private final LanguageDataDao languageDataDao;
    private final CollectionDao collectionDao;
    private final HistoryDao historyDao;
    private final SpeechHistoryDao speechHistoryDao;
    private final AddFriendDataDao addFriendDataDao;
    private final ContactInfoDataDao contactInfoDataDao;
    private final FriendListDataDao friendListDataDao;
    private final FriendProfileDao friendProfileDao;
    private final GroupMemberInfoDao groupMemberInfoDao;
    private final MsgDataDao msgDataDao;
    private final SupportDataDao supportDataDao;
    private final AudioVideoMsgDao audioVideoMsgDao;
    private final LiveBeanDao liveBeanDao;
    private final LiveRecordDao liveRecordDao;
    private final CallContactDao callContactDao;
    private final CallMsgDao callMsgDao;
    private final CallRecordDao callRecordDao;
    private final ContactVoIPDao contactVoIPDao;
    private final LastMsgVoIPDao lastMsgVoIPDao;
    private final MessageVoIPDao messageVoIPDao;

    /**
     * Precondition: daoConfigMap must hold an entry for each of the 23 DAO classes below, as
     * filled by DaoMaster's registerDaoClass calls. A missing entry makes get return null, and the
     * clone call then throws NullPointerException. The type argument applies to all 23 DAOs alike.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps db, which its transaction helpers such as runInTx use.
        super(db);

        // Cloning gives this session its own config, so initIdentityScope on the next line sets
        // the scope on the copy and leaves the master's entry as registered. Two sessions opened
        // from the same DaoMaster with IdentityScopeType.Session therefore hold two independent
        // entity caches.
        countryDaoConfig = daoConfigMap.get(CountryDao.class).clone();
        // This must run before the DAO is constructed below, because the DAO takes its identity
        // scope from the config at construction.
        countryDaoConfig.initIdentityScope(type);

        errorMsgDaoConfig = daoConfigMap.get(ErrorMsgDao.class).clone();
        errorMsgDaoConfig.initIdentityScope(type);

        promptMsgDaoConfig = daoConfigMap.get(PromptMsgDao.class).clone();
        promptMsgDaoConfig.initIdentityScope(type);

        languageDataDaoConfig = daoConfigMap.get(LanguageDataDao.class).clone();
        languageDataDaoConfig.initIdentityScope(type);

        collectionDaoConfig = daoConfigMap.get(CollectionDao.class).clone();
        collectionDaoConfig.initIdentityScope(type);

        historyDaoConfig = daoConfigMap.get(HistoryDao.class).clone();
        historyDaoConfig.initIdentityScope(type);

        speechHistoryDaoConfig = daoConfigMap.get(SpeechHistoryDao.class).clone();
        speechHistoryDaoConfig.initIdentityScope(type);

        addFriendDataDaoConfig = daoConfigMap.get(AddFriendDataDao.class).clone();
        addFriendDataDaoConfig.initIdentityScope(type);

        contactInfoDataDaoConfig = daoConfigMap.get(ContactInfoDataDao.class).clone();
        contactInfoDataDaoConfig.initIdentityScope(type);

        friendListDataDaoConfig = daoConfigMap.get(FriendListDataDao.class).clone();
        friendListDataDaoConfig.initIdentityScope(type);

        friendProfileDaoConfig = daoConfigMap.get(FriendProfileDao.class).clone();
        friendProfileDaoConfig.initIdentityScope(type);

        groupMemberInfoDaoConfig = daoConfigMap.get(GroupMemberInfoDao.class).clone();
        groupMemberInfoDaoConfig.initIdentityScope(type);

        msgDataDaoConfig = daoConfigMap.get(MsgDataDao.class).clone();
        msgDataDaoConfig.initIdentityScope(type);

        supportDataDaoConfig = daoConfigMap.get(SupportDataDao.class).clone();
        supportDataDaoConfig.initIdentityScope(type);

        audioVideoMsgDaoConfig = daoConfigMap.get(AudioVideoMsgDao.class).clone();
        audioVideoMsgDaoConfig.initIdentityScope(type);

        liveBeanDaoConfig = daoConfigMap.get(LiveBeanDao.class).clone();
        liveBeanDaoConfig.initIdentityScope(type);

        liveRecordDaoConfig = daoConfigMap.get(LiveRecordDao.class).clone();
        liveRecordDaoConfig.initIdentityScope(type);

        callContactDaoConfig = daoConfigMap.get(CallContactDao.class).clone();
        callContactDaoConfig.initIdentityScope(type);

        callMsgDaoConfig = daoConfigMap.get(CallMsgDao.class).clone();
        callMsgDaoConfig.initIdentityScope(type);

        callRecordDaoConfig = daoConfigMap.get(CallRecordDao.class).clone();
        callRecordDaoConfig.initIdentityScope(type);

        contactVoIPDaoConfig = daoConfigMap.get(ContactVoIPDao.class).clone();
        contactVoIPDaoConfig.initIdentityScope(type);

        lastMsgVoIPDaoConfig = daoConfigMap.get(LastMsgVoIPDao.class).clone();
        lastMsgVoIPDaoConfig.initIdentityScope(type);

        messageVoIPDaoConfig = daoConfigMap.get(MessageVoIPDao.class).clone();
        messageVoIPDaoConfig.initIdentityScope(type);

        // DAO construction starts only after every config above has been cloned and scoped. Each
        // DAO receives its own config and this session.
        countryDao = new CountryDao(countryDaoConfig, this);
        errorMsgDao = new ErrorMsgDao(errorMsgDaoConfig, this);
        promptMsgDao = new PromptMsgDao(promptMsgDaoConfig, this);
        languageDataDao = new LanguageDataDao(languageDataDaoConfig, this);
        collectionDao = new CollectionDao(collectionDaoConfig, this);
        historyDao = new HistoryDao(historyDaoConfig, this);
        speechHistoryDao = new SpeechHistoryDao(speechHistoryDaoConfig, this);
        addFriendDataDao = new AddFriendDataDao(addFriendDataDaoConfig, this);
        contactInfoDataDao = new ContactInfoDataDao(contactInfoDataDaoConfig, this);
        friendListDataDao = new FriendListDataDao(friendListDataDaoConfig, this);
        friendProfileDao = new FriendProfileDao(friendProfileDaoConfig, this);
        groupMemberInfoDao = new GroupMemberInfoDao(groupMemberInfoDaoConfig, this);
        msgDataDao = new MsgDataDao(msgDataDaoConfig, this);
        supportDataDao = new SupportDataDao(supportDataDaoConfig, this);
        audioVideoMsgDao = new AudioVideoMsgDao(audioVideoMsgDaoConfig, this);
        liveBeanDao = new LiveBeanDao(liveBeanDaoConfig, this);
        liveRecordDao = new LiveRecordDao(liveRecordDaoConfig, this);
        callContactDao = new CallContactDao(callContactDaoConfig, this);
        callMsgDao = new CallMsgDao(callMsgDaoConfig, this);
        callRecordDao = new CallRecordDao(callRecordDaoConfig, this);
        contactVoIPDao = new ContactVoIPDao(contactVoIPDaoConfig, this);
        lastMsgVoIPDao = new LastMsgVoIPDao(lastMsgVoIPDaoConfig, this);
        messageVoIPDao = new MessageVoIPDao(messageVoIPDaoConfig, this);

        // registerDao maps each entity class to its DAO. Generic base methods such as
        // insert(entity) or load(Class, key) find the DAO from the object's or argument's class,
        // so an entity class not registered here is rejected by those methods.
        registerDao(Country.class, countryDao);
        registerDao(ErrorMsg.class, errorMsgDao);
        registerDao(PromptMsg.class, promptMsgDao);
        registerDao(LanguageData.class, languageDataDao);
        registerDao(Collection.class, collectionDao);
        registerDao(History.class, historyDao);
        registerDao(SpeechHistory.class, speechHistoryDao);
        registerDao(AddFriendData.class, addFriendDataDao);
        registerDao(ContactInfoData.class, contactInfoDataDao);
        registerDao(FriendListData.class, friendListDataDao);
        registerDao(FriendProfile.class, friendProfileDao);
        registerDao(GroupMemberInfo.class, groupMemberInfoDao);
        registerDao(MsgData.class, msgDataDao);
        registerDao(SupportData.class, supportDataDao);
        registerDao(AudioVideoMsg.class, audioVideoMsgDao);
        registerDao(LiveBean.class, liveBeanDao);
        registerDao(LiveRecord.class, liveRecordDao);
        registerDao(CallContact.class, callContactDao);
        registerDao(CallMsg.class, callMsgDao);
        registerDao(CallRecord.class, callRecordDao);
        registerDao(ContactVoIP.class, contactVoIPDao);
        registerDao(LastMsgVoIP.class, lastMsgVoIPDao);
        registerDao(MessageVoIP.class, messageVoIPDao);
    }
    
    /**
     * Empties the cached entities in every identity scope without touching stored rows. The next
     * load of any key then reads from the database and builds a new object. Objects returned
     * earlier stay usable but are no longer the cached instance. With IdentityScopeType.None the
     * configs have no scope, and these calls have nothing to clear.
     */
    public void clear() {
        countryDaoConfig.clearIdentityScope();
        errorMsgDaoConfig.clearIdentityScope();
        promptMsgDaoConfig.clearIdentityScope();
        languageDataDaoConfig.clearIdentityScope();
        collectionDaoConfig.clearIdentityScope();
        historyDaoConfig.clearIdentityScope();
        speechHistoryDaoConfig.clearIdentityScope();
        addFriendDataDaoConfig.clearIdentityScope();
        contactInfoDataDaoConfig.clearIdentityScope();
        friendListDataDaoConfig.clearIdentityScope();
        friendProfileDaoConfig.clearIdentityScope();
        groupMemberInfoDaoConfig.clearIdentityScope();
        msgDataDaoConfig.clearIdentityScope();
        supportDataDaoConfig.clearIdentityScope();
        audioVideoMsgDaoConfig.clearIdentityScope();
        liveBeanDaoConfig.clearIdentityScope();
        liveRecordDaoConfig.clearIdentityScope();
        callContactDaoConfig.clearIdentityScope();
        callMsgDaoConfig.clearIdentityScope();
        callRecordDaoConfig.clearIdentityScope();
        contactVoIPDaoConfig.clearIdentityScope();
        lastMsgVoIPDaoConfig.clearIdentityScope();
        messageVoIPDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter hands back the DAO built in the constructor, bound to this session's cache for
     * that entity. No DAO is created per call.
     */
    public CountryDao getCountryDao() {
        return countryDao;
    }

    public ErrorMsgDao getErrorMsgDao() {
        return errorMsgDao;
    }

    public PromptMsgDao getPromptMsgDao() {
        return promptMsgDao;
    }

    public LanguageDataDao getLanguageDataDao() {
        return languageDataDao;
    }

    public CollectionDao getCollectionDao() {
        return collectionDao;
    }

    public HistoryDao getHistoryDao() {
        return historyDao;
    }

    public SpeechHistoryDao getSpeechHistoryDao() {
        return speechHistoryDao;
    }

    public AddFriendDataDao getAddFriendDataDao() {
        return addFriendDataDao;
    }

    public ContactInfoDataDao getContactInfoDataDao() {
        return contactInfoDataDao;
    }

    public FriendListDataDao getFriendListDataDao() {
        return friendListDataDao;
    }

    public FriendProfileDao getFriendProfileDao() {
        return friendProfileDao;
    }

    public GroupMemberInfoDao getGroupMemberInfoDao() {
        return groupMemberInfoDao;
    }

    /**
     * Message rows loaded through this DAO are cached under this session's scope. Call clear on
     * the session after changing rows outside it, so later loads read the stored values.
     */
    public MsgDataDao getMsgDataDao() {
        return msgDataDao;
    }

    public SupportDataDao getSupportDataDao() {
        return supportDataDao;
    }

    public AudioVideoMsgDao getAudioVideoMsgDao() {
        return audioVideoMsgDao;
    }

    public LiveBeanDao getLiveBeanDao() {
        return liveBeanDao;
    }

    public LiveRecordDao getLiveRecordDao() {
        return liveRecordDao;
    }

    public CallContactDao getCallContactDao() {
        return callContactDao;
    }

    public CallMsgDao getCallMsgDao() {
        return callMsgDao;
    }

    public CallRecordDao getCallRecordDao() {
        return callRecordDao;
    }

    public ContactVoIPDao getContactVoIPDao() {
        return contactVoIPDao;
    }

    public LastMsgVoIPDao getLastMsgVoIPDao() {
        return lastMsgVoIPDao;
    }

    /**
     * As with every getter here, the same instance is returned for the session's lifetime. A DAO
     * from another DaoSession keeps a separate cache, so the same row loaded through both sessions
     * yields two distinct objects.
     */
    public MessageVoIPDao getMessageVoIPDao() {
        return messageVoIPDao;
    }

}
