package com.mirevel.baiguotong.modules.im.db;

import android.text.TextUtils;
import android.util.Log;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools;
import com.mirevel.baiguotong.db.greenDao.MsgDataDao;
import com.mirevel.baiguotong.modules.im.data.ContactInfoData;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.enity.NewMessageEvent;
import com.mirevel.baiguotong.modules.im.event.MessageUpdateEvent;
import com.mirevel.baiguotong.modules.im.event.MsgStateChange;
import com.mirevel.baiguotong.modules.im.event.UnReadEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Singleton that owns the MsgData DAO and an in-memory cache of each conversation's messages,
 * keyed by unionId (the current uid followed by the friend id).
 */
public class MsgDBHelper extends BaseHelper {

    private static MsgDBHelper mHelper;
    /**
     * Values are whole message lists ordered by Message_time ascending; a key is replaced by a
     * fresh query after each write, never edited in place.
     */
    private final ConcurrentHashMap<String, List<MsgData>> dataListMap = new ConcurrentHashMap<>();
    private MsgDataDao msgDao;
    private static final String TAG = "MsgDBHelper";

    private MsgDBHelper() {
        // Reads the DAO from the application's session, so the session must exist before the first
        // getInstance() call.
        Log.i("devtag66","currend "+BaiGuoTongApplication.getInstance().getDaoSession());
        msgDao = BaiGuoTongApplication.getInstance().getDaoSession().getMsgDataDao();
        queryAllByFriendList(FriendDBHelper.getInstance().getListDataList());
    }

    /**
     * Clears the cache first, so friends missing from the list lose their cached messages. Each
     * friend's messages are queried by the friend's own unionId but stored under uid + friendId;
     * the two keys only match if the friend's unionId has that form.
     */
    public void queryAllByFriendList(List<FriendListData> list_data) {
        dataListMap.clear();
        for (FriendListData data : list_data) {
            List<MsgData> msgDataList = queryByUnionId(data.getUnionId());
            dataListMap.put(MQTTHelper.uid + data.getFriendId(), msgDataList);
        }
        Log.i("devtag66","queryAllByFriendList "+dataListMap.size());

    }


    /**
     * Lazy creation without locking; two threads calling this at the same time can build two
     * helpers. onDetach resets the field, so the next call builds a fresh helper with a new DAO.
     */
    public static MsgDBHelper getInstance() {
        if(mHelper == null) {
            Log.i("devtag66","currend new msgDB");
            mHelper = new MsgDBHelper();
            add(mHelper);
        }
        return mHelper;
    }

    /**
     * The boolean is ignored: a NewMessageEvent is posted whether it is true or false.
     */
    public void queryMsgByFriendId(String friendId, boolean updataUI) {
        queryMsgByFriendId(friendId);
        EventBus.getDefault().post(new NewMessageEvent());
    }

    /**
     * An empty or null friendId leaves the cache untouched, but the shared map is still returned.
     */
    public Map<String, List<MsgData>> queryMsgByFriendId(String friendId) {
        Log.d("TAG", "queryMsgByFriendId: start");
        if (!TextUtils.isEmpty(friendId)) {
            List<MsgData> msgDataList = queryByUnionId(MQTTHelper.uid + friendId);
            dataListMap.put(MQTTHelper.uid + friendId, msgDataList);
        }
        Log.d("TAG", "queryMsgByFriendId: end");
        return dataListMap;
    }


    /**
     * Returns an empty list, not null, when the conversation has no rows, so cache entries are
     * never null.
     */
    public List<MsgData> queryByUnionId(String unionId) {
        QueryBuilder queryBuilder = msgDao.queryBuilder();
        queryBuilder.where(MsgDataDao.Properties.UnionId.eq(unionId)).orderAsc(MsgDataDao.Properties.Message_time);
        List<MsgData> list = queryBuilder.list();
        return list;
    }

    /**
     * The argument is bound to a LIKE pattern, so % or _ inside it also match other unionIds. Rows
     * are deleted in SQL only, and the cache keeps its old list until it is re-queried.
     */
    public void delMsgByUnionId(String messageList) {
        String sql = "DELETE FROM MSG_DATA WHERE " + MsgDataDao.Properties.UnionId.columnName + " like ?";
        Log.v("devtag66", "sql  " + sql);
        msgDao.getDatabase().execSQL(sql, new Object[]{messageList});
    }

    public void delete(MsgData msgData) {
        msgDao.delete(msgData);
    }

    /**
     * A row whose type is "0" is a revoke notice: its content holds the id of the message being
     * revoked, and the notice itself is never stored.
     */
    public void insert(List<MsgData> data) {
        for (MsgData msgData : data) {
            if(msgData.getMessage_type().equals("0")){
                updateRevoke(msgData.getContent());
            }else {
                insert(msgData);
            }

        }
    }
    /**
     * Does nothing when the revoked message is not stored locally. The contact's last-message text
     * is not changed here, unlike in recallMsg.
     */
    private void updateRevoke(String msgId){
        MsgData msg = queryByMsgId(msgId);
        if(msg==null){
            return;
        }
        msg.setMessage_type("0");
        update(msg);
        MessageUpdateEvent event = new MessageUpdateEvent();
        event.setFriendId(!msg.getSender_id().equals(MQTTHelper.uid)?msg.getSender_id():msg.getToId());
        EventBus.getDefault().post(event);
    }

    /**
     * Synchronized so that two copies of the same message cannot both miss the lookup and both be
     * inserted. Messages sent by the current uid are always stored as read.
     */
    public synchronized void insert(MsgData msgData) {
        if (msgData.getSender_id().equals(MQTTHelper.uid)) {
            msgData.setIs_read("1");
        }

        //消息更新
        QueryBuilder queryBuilder = msgDao.queryBuilder();
        // Lists every row in the table just for logging, so the cost grows with the size of the
        // whole message store.
        Log.d("消息处理", "msgData--list==" + new GsonTools().toJson(queryBuilder.list()));
        // A message counts as already stored when both its message_id and its unionId match. The
        // same id in another conversation is a separate row.
        queryBuilder.where(MsgDataDao.Properties.Message_id.eq(msgData.getMessage_id()), MsgDataDao.Properties.UnionId.eq(msgData.getUnionId()));
        List list1 = null;
        try {
            list1 = queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("消息处理", "msgData--list==" + new GsonTools().toJson(list1));
        //消息已存在时只更新，不增加未读数
        boolean isUpdate = false;
        // Re-received messages overwrite the stored row under its existing primary key and are
        // flagged so the unread count is not raised again.
        if (list1 != null && list1.size() > 0) {
            MsgData temp = (MsgData) list1.get(0);
            msgData.setId(temp.getId());
            msgDao.update(msgData);
            Log.d("消息处理", "msgData--update");
            isUpdate = true;
        } else {
            msgDao.insert(msgData);
            Log.d("消息处理", "msgData--insert");
        }
        String info = msgData.getContent();
        String friendId = !msgData.getSender_id().equals(MQTTHelper.uid) ? msgData.getSender_id() : msgData.getToId();

        ContactInfoData infoData = ContactDBHelper.getInstance().queryById(friendId);
        if (infoData == null) {
            Log.i("TAG", "insert: " + msgData.getContent());
            infoData = new ContactInfoData();
            infoData.setFriendId(friendId);
            infoData.setLastMsgContent(info);
            infoData.setLastMsgTime(msgData.getMessage_time());
            // Unread rises by exactly 1 only for a new, unread message from the other party.
            if (!msgData.getSender_id().equals(MQTTHelper.uid) && !"1".equals(msgData.getIs_read()) && !isUpdate) {
                infoData.setUnReadCount(1);
            }
            infoData.setLastMsgType(msgData.getMessage_type());
        } else {
            int unReadCount = infoData.getUnReadCount();
            infoData.setLastMsgContent(info);
            infoData.setLastMsgTime(msgData.getMessage_time());
            if (!msgData.getSender_id().equals(MQTTHelper.uid) && !"1".equals(msgData.getIs_read()) && !isUpdate) {
                infoData.setUnReadCount(unReadCount + 1);
            }
            infoData.setLastMsgType(msgData.getMessage_type());
        }
        // Contact row is written on every insert or update, so the last-message preview follows
        // the latest message processed, even an older one that arrives late.
        ContactDBHelper.getInstance().insert(infoData);
        queryMsgByUnionId(msgData.getUnionId());
        MessageUpdateEvent event = new MessageUpdateEvent();
        event.setFriendId(friendId);
        EventBus.getDefault().post(event);
        EventBus.getDefault().post(new UnReadEvent());

    }


    /**
     * Cache key here is the message's own unionId, while the friend-based methods build uid +
     * friendId.
     */
    private void queryMsgByUnionId(String unionId) {
        List<MsgData> msgDataList = queryByUnionId(unionId);
        dataListMap.put(unionId, msgDataList);
    }

    public void upDataDataListMap(String unionId, List<MsgData> msgData) {
        dataListMap.put(unionId, msgData);
    }


    /**
     * Only rows up to now are marked read, so rows with a later message_time stay unread. The
     * contact's unread count is reset before the SQL runs.
     */
    public void setRead(String friendId, String unionId) {
        String sql = "UPDATE MSG_DATA SET " + MsgDataDao.Properties.Is_read.columnName + " = '1' WHERE " + MsgDataDao.Properties.UnionId.columnName + " = ? AND " + MsgDataDao.Properties.Message_time.columnName + " <= ? AND " + MsgDataDao.Properties.Is_read.columnName + " = '0'";
        Log.v("devtag66", "sql  " + sql);
        ContactDBHelper.getInstance().updateUnRead(friendId);
        msgDao.getDatabase().execSQL(sql, new Object[]{unionId, String.valueOf(System.currentTimeMillis())});
        // detachAll drops entities already loaded, so the next query rereads is_read from the
        // table instead of returning stale objects.
        msgDao.detachAll();
        queryMsgByFriendId(friendId, true);
    }

    public long getUnRead(String friendUid) {
        QueryBuilder builder = msgDao.queryBuilder();
        // Exact match on the conversation's unionId, the current uid followed by friendUid.
        builder.where(MsgDataDao.Properties.Is_read.eq("0")).where(MsgDataDao.Properties.UnionId.eq(MQTTHelper.uid + friendUid));
        return builder.buildCount().count();

    }

    public String setAllRead(String friendUid) {
        QueryBuilder builder = msgDao.queryBuilder();
        builder.where(MsgDataDao.Properties.Is_read.eq("0")).where(MsgDataDao.Properties.UnionId.like("%" + friendUid + "%"));
        builder.list();
        return null;
    }

    /**
     * Takes the newest unread message id here and the one from SupportMsgDBHelper, and returns
     * whichever is larger, comparing length first and then as a string. Returns "" or the other
     * helper's value when nothing is unread.
     */
    public String getUnReadLastId(String friendUid) {
        QueryBuilder builder = msgDao.queryBuilder();
        String msgId = "";
        builder.where(MsgDataDao.Properties.Is_read.eq("0"),
                MsgDataDao.Properties.UnionId.like("%" + friendUid + "%")).orderDesc(MsgDataDao.Properties.Message_time);
        List<MsgData> list = builder.list();
        String mMsgID = SupportMsgDBHelper.getInstance().getUnReadLastId();
        if (list.size() > 0 && list.get(0) != null) {
            msgId = list.get(0).getMessage_id();
            if (!TextUtils.isEmpty(mMsgID) && (mMsgID.length() > msgId.length()
                    || (mMsgID.length() == msgId.length() && mMsgID.compareTo(msgId) > 0)))
                return mMsgID;

            return msgId;
        }
        return mMsgID;
    }

    @Override
    public void onDetach() {
        Log.i("devtag66","currend ondetach MsgDB");
        // After detach, any held reference to this helper has a null DAO; callers must go through
        // getInstance() again.
        mHelper = null;
        msgDao = null;
        dataListMap.clear();
    }

    public void update(MsgData data) {
        msgDao.update(data);
    }

    /**
     * Its query result is discarded; the event it builds is posted to EventBus.
     */
    public void notify(MsgData msgData) {
        queryByUnionId(msgData.getUnionId());

        String friendId = !msgData.getSender_id().equals(MQTTHelper.uid) ? msgData.getSender_id() : msgData.getToId();
        MessageUpdateEvent event = new MessageUpdateEvent();
        event.setFriendId(friendId);
        EventBus.getDefault().post(event);
    }

    public ConcurrentHashMap<String, List<MsgData>> getDataListMap() {
        return dataListMap;
    }


    /**
     * Returns the oldest row with this message_id across all conversations, or null if none.
     */
    public MsgData queryByMsgId(String msgid) {
        List<MsgData> msgList = new ArrayList<>();
        QueryBuilder<MsgData> queryBuilder = msgDao.queryBuilder();
        queryBuilder.where(MsgDataDao.Properties.Message_id.eq(msgid)).orderAsc(MsgDataDao.Properties.Message_time);
        List<MsgData> list = queryBuilder.list();
        if(list!=null&&!list.isEmpty()){
            return list.get(0);
        }else {
            return null;
        }

    }

    public MsgData queryById(String msgid) {
        List<MsgData> msgList = new ArrayList<>();
        QueryBuilder<MsgData> queryBuilder = msgDao.queryBuilder();
        queryBuilder.where(MsgDataDao.Properties.Message_id.eq(msgid)).orderAsc(MsgDataDao.Properties.Message_time);
        List<MsgData> list = queryBuilder.list();
        if(list!=null&&!list.isEmpty()){
            return list.get(0);
        }else {
            return null;
        }

    }

    /**
     * Replaces the local message_id with the id from the server and sets state "2". After this,
     * lookups must use the new id.
     */
    public void updateMsgById(String messageId, String sequence_id) {
        MsgData msgData = queryById(messageId);
        if(msgData!=null){
            msgData.setMessage_id(sequence_id);
            msgData.setMsgState("2");
            update(msgData);
            String friendId = !msgData.getSender_id().equals(MQTTHelper.uid) ? msgData.getSender_id() : msgData.getToId();
            MessageUpdateEvent event = new MessageUpdateEvent();
            event.setFriendId(friendId);
            EventBus.getDefault().post(event);
        }

    }

    public void recallMsg(String sequence_id){
        MsgData msgData = queryByMsgId(sequence_id);
        if(msgData!=null){
            String friendId = !msgData.getSender_id().equals(MQTTHelper.uid) ? msgData.getSender_id() : msgData.getToId();
            ContactInfoData contactInfoData = ContactDBHelper.getInstance().queryById(friendId);
            // The preview is changed only when the recalled message is still the contact's last
            // message, matched by both its time and its type.
            if(contactInfoData!=null&&contactInfoData.getLastMsgTime().equals(msgData.getMessage_time())&&contactInfoData.getLastMsgType().equals(msgData.getMessage_type())){
               contactInfoData.setLastMsgContent(BaiGuoTongApplication.getInstance().getResources().getString(R.string.对方撤回了一条消息));
                ContactDBHelper.getInstance().insert(contactInfoData);
                queryMsgByFriendId(friendId);
            }
            msgData.setMessage_type("0");
            update(msgData);

            MessageUpdateEvent event = new MessageUpdateEvent();
            event.setFriendId(friendId);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Builds sqlByMsgId, but only the parameterized sql is executed. The executed form has no
     * MsgState = '2' condition, so it can overwrite any state, including "6".
     */
    public void setReadFrom(String fid, String message_id) {
        if (TextUtils.isEmpty(fid) || TextUtils.isEmpty(message_id)) return;
        String UnionId = MQTTHelper.uid + fid;
        String sqlByMsgId = "UPDATE MSG_DATA SET " + MsgDataDao.Properties.MsgState.columnName + " = '5' WHERE "
                + MsgDataDao.Properties.UnionId.columnName + " = '" + UnionId + "' AND "
                + MsgDataDao.Properties.Message_time.columnName + " <= '" + System.currentTimeMillis() + "' AND "
                + MsgDataDao.Properties.MsgState.columnName + " = '2' AND "
                + MsgDataDao.Properties.Sender_id.columnName + " = '" + MQTTHelper.uid
                + "' AND " + MsgDataDao.Properties.Message_id.columnName + " <= '" + message_id + "'" + " AND length("
                + MsgDataDao.Properties.Message_id.columnName + ") <13";

        String sql = "UPDATE MSG_DATA SET " + MsgDataDao.Properties.MsgState.columnName + " = '5' WHERE "
                + MsgDataDao.Properties.UnionId.columnName + " = ? AND "
                + MsgDataDao.Properties.Message_time.columnName + " <= ? AND "
                + MsgDataDao.Properties.Sender_id.columnName + " = ? AND "
                + MsgDataDao.Properties.Message_id.columnName + " <= ? AND length("
                + MsgDataDao.Properties.Message_id.columnName + ") <13";
        Log.d("devtag66", "mqtt sql  " + sql);
        msgDao.getDatabase().execSQL(sql, new Object[]{UnionId, String.valueOf(System.currentTimeMillis()), MQTTHelper.uid, message_id});
        msgDao.detachAll();
        queryMsgByFriendId(fid, false);
        EventBus.getDefault().post(new MsgStateChange(fid, message_id, "5"));
    }

    /**
     * Same selection as setReadFrom, but only rows still in state "2" move to "6".
     */
    public void setReadReached(String fid, String message_id) {
        if (TextUtils.isEmpty(fid) || TextUtils.isEmpty(message_id)) return;
        String UnionId = MQTTHelper.uid + fid;
        String sql = "UPDATE MSG_DATA SET " + MsgDataDao.Properties.MsgState.columnName + " = '6' WHERE "
                + MsgDataDao.Properties.UnionId.columnName + " = ? AND "
                + MsgDataDao.Properties.Message_time.columnName + " <= ? AND "
                + MsgDataDao.Properties.MsgState.columnName + " = '2' AND "
                + MsgDataDao.Properties.Sender_id.columnName + " = ? AND "
                + MsgDataDao.Properties.Message_id.columnName + " <= ? AND length("
                + MsgDataDao.Properties.Message_id.columnName + ") <13";
        Log.d("devtag66", "mqtt sql  " + sql);
        msgDao.getDatabase().execSQL(sql, new Object[]{UnionId, String.valueOf(System.currentTimeMillis()), MQTTHelper.uid, message_id});
        msgDao.detachAll();
        queryMsgByFriendId(fid, false);
        EventBus.getDefault().post(new MsgStateChange(fid, message_id, "6"));
    }

    /**
     * 更新消息状态
     */
    public void updateMessageStatus(String id, String status) {
        QueryBuilder<MsgData> queryBuilder = msgDao.queryBuilder();
        queryBuilder.where(MsgDataDao.Properties.Message_id.eq(id)).orderAsc(MsgDataDao.Properties.Message_time).limit(1);//查找对应ID消息体
        List<MsgData> list = queryBuilder.list();
        if (list != null && !list.isEmpty()) {
            MsgData msgData = list.get(0);
            // The state changes only from empty or "1"; later states are kept, though the row is
            // still saved and an event is still posted.
            if(TextUtils.isEmpty(msgData.getMsgState())||msgData.getMsgState().equals("1")){
                msgData.setMsgState(status);
            }

            update(msgData);
            MessageUpdateEvent event = new MessageUpdateEvent();
            // Event uses toId, the other party only when the current user sent the message.
            event.setFriendId(msgData.getToId());
            EventBus.getDefault().post(event);
        }
    }
    public void checkMessageStatus(String id) {
        Log.d(TAG, "checkMessageStatus: "+id);
        QueryBuilder<MsgData> queryBuilder = msgDao.queryBuilder();
        queryBuilder.where(MsgDataDao.Properties.Message_id.eq(id)).orderAsc(MsgDataDao.Properties.Message_time).limit(1);//查找对应ID消息体
        List<MsgData> list = queryBuilder.list();
        if (list != null && !list.isEmpty()) {
            MsgData msgData = list.get(0);
            if(TextUtils.isEmpty(msgData.getMsgState())||msgData.getMsgState().equals("1")){
                msgData.setMsgState("3");
            }

            update(msgData);
            MessageUpdateEvent event = new MessageUpdateEvent();
            event.setFriendId(msgData.getToId());
            EventBus.getDefault().post(event);
        }
    }
    public void checkMessageReviewFailed(String id,String msgs) {
        Log.d("违规信息", "checkMessageStatus: "+id);
        QueryBuilder<MsgData> queryBuilder = msgDao.queryBuilder();
        queryBuilder.where(MsgDataDao.Properties.Message_id.eq(id)).orderAsc(MsgDataDao.Properties.Message_time).limit(1);//查找对应ID消息体
        List<MsgData> list = queryBuilder.list();
        if (list != null && !list.isEmpty()) {
            MsgData msgData = list.get(0);
            // Any code other than the two listed leaves the state unchanged, but the row is still
            // saved and the event still posted.
            if(msgs.equals("3105")){
                msgData.setMsgState("7");
            }else if(msgs.equals("1248")){
                msgData.setMsgState("3");
            }


            update(msgData);
            MessageUpdateEvent event = new MessageUpdateEvent();
            event.setFriendId(msgData.getToId());
            EventBus.getDefault().post(event);
        }
    }
}
