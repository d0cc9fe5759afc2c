/*
 * Keeps VoIP messages in greenDAO, plus an in-memory map from each contact number to that
 * contact's messages in time order. The constructor builds the map from the database, and each
 * insert rebuilds it. Each insert also updates the per-number last-message summary. getInstance
 * hands out one shared instance until onDetach drops it.
 */
package com.mirevel.baiguotong.modules.voip.db;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.db.greenDao.ContactVoIPDao;
import com.mirevel.baiguotong.db.greenDao.MessageVoIPDao;
import com.mirevel.baiguotong.modules.im.db.BaseHelper;
import com.mirevel.baiguotong.modules.voip.event.UpdateContactEvent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class MessageVoIPDBHelper extends BaseHelper {

    private static MessageVoIPDBHelper mHelper;

    /**
     * Holds only numbers with at least one message, and each list is sorted by Time ascending.
     */
    private final Map<String, List<MessageVoIP>> dataListMap = new LinkedHashMap<>();

    private MessageVoIPDao messageVoIPDao;

    public MessageVoIPDBHelper() {
        messageVoIPDao = BaiGuoTongApplication.getInstance().getDaoSession().getMessageVoIPDao();
        queryAllByFriendList(ContactVoIPDBHelper.getInstance().getContactList());
    }

    private void queryAllByFriendList(List<ContactVoIP> contactList) {
        dataListMap.clear();
        for (ContactVoIP contactVoIP : contactList) {
            List<MessageVoIP> messageVoIPList = queryListBy(contactVoIP);
            if (messageVoIPList != null && !messageVoIPList.isEmpty()) {
                dataListMap.put(contactVoIP.getNumber(), messageVoIPList);
            }
        }
    }

    private List<MessageVoIP> queryListBy(ContactVoIP contactVoIP) {
        QueryBuilder<MessageVoIP> queryBuilder = messageVoIPDao.queryBuilder();
        queryBuilder.where(MessageVoIPDao.Properties.Number.eq(contactVoIP.getNumber()));
        queryBuilder.orderAsc(MessageVoIPDao.Properties.Time);
        return queryBuilder.list();
    }

    public static MessageVoIPDBHelper getInstance() {
        // After onDetach, the next call builds a fresh instance, which requeries every contact and
        // registers with BaseHelper again.
        if (mHelper == null) {
            mHelper = new MessageVoIPDBHelper();
            BaseHelper.add(mHelper);
        }
        return mHelper;
    }

    public void insert(MessageVoIP mMessagePicture) {
        if (mMessagePicture.notRead()) {
            mMessagePicture.setMsgState("2");
            mMessagePicture.setIsRead("0");
        }
        // The summary is saved before the message. For example, if the summary's unread count is 3
        // and the new message has isRead "0", the count becomes 4. A read message leaves it at 3,
        // and a new summary starts at 1 or 0.
        LastMsgVoIPDBHelper helper = LastMsgVoIPDBHelper.getInstance();
        LastMsgVoIP msg = helper.queryByNumber(mMessagePicture.getNumber());
        if (msg == null) {
            msg = new LastMsgVoIP();
            if (mMessagePicture.getIsRead().equals("0")) {
                msg.setUnReadCount(1);
            }
        } else {
            int count = msg.getUnReadCount();
            if (mMessagePicture.getIsRead().equals("0")) {
                msg.setUnReadCount(count + 1);
            }
        }
        msg.setNumber(mMessagePicture.getNumber());
        msg.setContent(mMessagePicture.getContent());
        msg.setTranslation(mMessagePicture.getTranslation());
        msg.setTimeStamp(mMessagePicture.getTime());
        msg.setMsgType(mMessagePicture.getMsgType());
        msg.setSendType(mMessagePicture.getSendType());
        helper.insert(msg);

        messageVoIPDao.insert(mMessagePicture);

        // Rebuilds the whole map with one query per contact, so queryByContact sees the new
        // message.
        queryAllByFriendList(ContactVoIPDBHelper.getInstance().getContactList());
    }

    @Override
    public void onDetach() {
        mHelper = null;
        dataListMap.clear();
        messageVoIPDao = null;
    }

    public List<MessageVoIP> queryByContact(ContactVoIP mContact) {
        // Returns null for a null contact and for a number without messages, because empty lists
        // never enter the map.
        if (dataListMap == null || mContact == null) {
            return null;
        } else {
            return dataListMap.get(mContact.getNumber());
        }
    }

    public void update(MessageVoIP msg) {
        // Writes to the database only; dataListMap is not requeried.
        messageVoIPDao.update(msg);
    }

    public void delMsgByUnionId(final String unionId) {
        // Deletes every row whose number column matches unionId through LIKE, and leaves the cache
        // as it is.
        String sql = "DELETE FROM MESSAGE_VO_IP WHERE " + MessageVoIPDao.Properties.Number.columnName + " like ?";
        messageVoIPDao.getDatabase().execSQL(sql, new Object[]{unionId});
    }

    public void deleteAllMsg(ContactVoIP contactVoIP) {
        // Removes the cache entry, the message rows, the summary and the stored contact row. It
        // then clears the passed contact's last message, saves it through
        // ContactVoIPDBHelper.update and posts an UpdateContactEvent without a contact.
        dataListMap.remove(contactVoIP.getNumber());
        delMsgByUnionId(contactVoIP.getNumber());
        LastMsgVoIPDBHelper.getInstance().deleteByNumber(contactVoIP.getNumber());

        ContactVoIPDao contactVoIPDao = BaiGuoTongApplication.getInstance().getDaoSession().getContactVoIPDao();
        ContactVoIP contactVoIP1 = contactVoIPDao.load(contactVoIP.getNumber());
        if (contactVoIP1 != null) {
            contactVoIPDao.delete(contactVoIP1);
        }
        String number = contactVoIP.getNumber();
        contactVoIP.setLastMsgVoIP(null);
        contactVoIP.setNumber(number);
        ContactVoIPDBHelper.getInstance().update(contactVoIP);
        EventBus.getDefault().post(new UpdateContactEvent());
    }

    /**
     * 删除该条信息
     */
    public void delMsgById(Long id) {
        // Deletes by primary key in the database only; the cached lists are not changed.
        messageVoIPDao.deleteByKey(id);
    }
}
