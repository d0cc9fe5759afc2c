/*
 * Serves as the single access point for support-chat messages in SUPPORT_DATA: inserting with
 * duplicate checks, keyword and id lookups, read-state updates and review-state updates. Two
 * cached views are kept in the shared instance: msgList, the current user's messages ordered by
 * time, and mapData, messages grouped by union id; insert refreshes them before and after writing.
 * Most writes end by posting a MessageUpdateEvent on EventBus whose friend id is the other party
 * of the message, worked out from MQTTHelper.uid. Behaviour varies with MQTTHelper.roleId: role
 * "3" rebuilds the grouped map and always gets an unread count of 0.
 */
package com.mirevel.baiguotong.modules.im.db;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools;
import com.mirevel.baiguotong.db.greenDao.SupportDataDao;
import com.mirevel.baiguotong.modules.im.data.FriendData;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.event.MessageUpdateEvent;
import com.mirevel.baiguotong.modules.im.event.ReceiveAudioEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.utils.MsgUtils;
import com.mirevel.baiguotong.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class SupportMsgDBHelper extends BaseHelper {

    /**
     * Shared instance; onDetach clears it so the next getInstance builds a new helper with a fresh
     * DAO.
     */
    private static SupportMsgDBHelper mHelper;
    /**
     * Filled by queryAllMsg; insert scans it for duplicates.
     */
    private List<SupportData> msgList = new ArrayList<>();
    /**
     * Filled by queryAllMsgMap, one entry per distinct union id in the table.
     */
    private Map<FriendListData, List<SupportData>> mapData = new HashMap<>();
    /**
     * Taken from the application's DaoSession when the instance is created; it is null after
     * onDetach, so a detached instance cannot be used.
     */
    private SupportDataDao msgDao = BaiGuoTongApplication.getInstance().getDaoSession().getSupportDataDao();

    /**
     * Creates the helper lazily on first call and registers it through BaseHelper.add.
     */
    public static SupportMsgDBHelper getInstance() {
        if (mHelper == null) {
            mHelper = new SupportMsgDBHelper();
            add(mHelper);
        }
        return mHelper;
    }

    /**
     * Rebuilds mapData from scratch; the grouping is left in mapData for getMapData to read, not
     * returned.
     */
    public Map<FriendData, SupportData> queryAllMsgMap() {
        mapData.clear();
        // The raw query lists each union id once, so each conversation yields exactly one map key.
        String sql = "SELECT DISTINCT " + SupportDataDao.Properties.UnionId.columnName + " FROM SUPPORT_DATA";
        Cursor cursor = msgDao.getDatabase().rawQuery(sql, new String[]{});

        List<String> idList = new ArrayList<>();
        while (cursor.moveToNext()) {
            idList.add(cursor.getString(0));
        }
        cursor.close();

        if (idList.size() > 0) {
            for (int i = 0; i < idList.size(); i++) {
                FriendListData data = new FriendListData();
                data.setUnionId(idList.get(i));
                // Union ids longer than the current uid lose their first uid.length() characters
                // to form the friend id: uid "abc" and union id "abcxyz" give "xyz". Shorter or
                // equal ones are used whole.
                if (MQTTHelper.uid.length() < idList.get(i).length()) {
                    data.setFriendId(idList.get(i).substring(MQTTHelper.uid.length()));
                } else {
                    data.setFriendId(idList.get(i));
                }
                // A non-empty friend id gets its name, avatar and speech language from the last
                // row the query returned.
                if(!TextUtils.isEmpty(data.getFriendId())){
                    List<SupportData> list = queryByUnionId(data.getUnionId());
                    if (list.size() > 0) {
                        data.setUserName(list.get(list.size() - 1).getCustomName());
                        data.setAvatar(list.get(list.size() - 1).getCustomImg());
                        data.setImSpeechLang(list.get(list.size() - 1).getImLan());
                    }
                    mapData.put(data, list);
                }else {
                    mapData.put(data, queryByUnionId(""));
                }
            }
        }
        return null;
    }

    /**
     * Returns every row with exactly this union id, in the order the database returns them.
     */
    public List<SupportData> queryByUnionId(String unionId) {
        List<SupportData> list = new ArrayList<>();
        QueryBuilder<SupportData> qb = msgDao.queryBuilder();
        qb.where(SupportDataDao.Properties.UnionId.eq(unionId));
        return qb.list();
    }

    /**
     * 查询所有客服信息
     */
    public List<SupportData> queryAllMsg() {
        QueryBuilder<SupportData> qb = msgDao.queryBuilder();
        // LIKE with wildcards on both sides keeps every row whose union id contains the current
        // uid; the result also replaces the cached msgList.
        qb.where(SupportDataDao.Properties.UnionId.like("%" + MQTTHelper.uid + "%"));
        qb.orderAsc(SupportDataDao.Properties.Message_time);
        msgList = qb.list();
        return msgList;
    }

    /**
     * 关键词查询消息
     */
    public List<SupportData> queryKeyMsg(String keyWord) {
        List<SupportData> list;
        QueryBuilder<SupportData> qb = msgDao.queryBuilder();
        qb.where(SupportDataDao.Properties.UnionId.like("%" + MQTTHelper.uid + "%"));
        // Rows with message type "-1" are left out of keyword search.
        qb.where(SupportDataDao.Properties.Message_type.notEq("-1"));
        if (TextUtils.isEmpty(keyWord)) {
            qb.orderAsc(SupportDataDao.Properties.Message_time);
        } else {
            // With a keyword, only rows whose content contains it are kept; an empty or null
            // keyword returns all of the user's messages in time order.
            qb.where(SupportDataDao.Properties.Content.like("%" + keyWord + "%"));
            qb.orderAsc(SupportDataDao.Properties.Message_time);
        }
        list = qb.list();
        return list;
    }

    /**
     * After deleting, msgList is reloaded so the cache no longer holds the removed row.
     */
    public void delete(SupportData supportData) {
        msgDao.delete(supportData);
        queryAllMsg();
    }

    /**
     * Each message goes through the duplicate-checking insert and may post its own update event
     * when isPost is true; one ReceiveAudioEvent follows once the whole list is done, even for an
     * empty list.
     */
    public void insert(List<SupportData> f, boolean isPost) {
        for (SupportData friend : f) {
            insert(friend, isPost);
        }
        EventBus.getDefault().post(new ReceiveAudioEvent());
    }

    /**
     * 插入一条客服信息并发送更新通知
     */
    public long insert(SupportData supportData) {
        // Returns the new row id, or the id of the stored copy when the message is a duplicate.
        return insert(supportData, true);
    }

    /**
     * Writes the changed fields of an existing row; no event is posted here.
     */
    public void update(SupportData supportData) {
        msgDao.update(supportData);
    }

    /**
     * Role "3" refreshes mapData as well as msgList before the duplicate scan below.
     */
    private long insert(SupportData supportData, boolean isPost) {
        // Refreshing the caches first means the duplicate scan below sees the table as it is now,
        // not a stale msgList.
        long id = 0;
        if("3".equals(MQTTHelper.roleId)){
            queryAllMsgMap();
            queryAllMsg();
        }else{
            queryAllMsg();
        }
        // With no cached messages, the scan is skipped and the row is written at once.
        if (msgList != null && !msgList.isEmpty()) {//消息存在
            SupportData item;
            for (int i = 0; i < msgList.size(); i++) {
                item = msgList.get(i);
                Log.d("显示的数据","---遍历数据---"+msgList.size()+";;"+new GsonTools().toJson(item));
                if (item != null && item.getMessage_time() != null && !TextUtils.isEmpty(item.getMessage_time())
                        && TextUtils.isEmpty(supportData.getMessage_time())
                        && item.getMessage_time().equals(supportData.getMessage_time())
                        && item.getMessage_id() != null && !TextUtils.isEmpty(item.getMessage_id())
                        && TextUtils.isEmpty(supportData.getMessage_id())
                        && item.getMessage_id().equals(supportData.getMessage_id())
                        && item.getSender_id() != null && !TextUtils.isEmpty(item.getSender_id())
                        && TextUtils.isEmpty(supportData.getSender_id())
                        && item.getSender_id().equals(supportData.getSender_id())
                        && item.getUnionId() != null && !TextUtils.isEmpty(item.getUnionId())
                        && TextUtils.isEmpty(supportData.getUnionId())
                        && item.getUnionId().equals(supportData.getUnionId())
                        && item.getContent() != null && !TextUtils.isEmpty(item.getContent())
                        && TextUtils.isEmpty(supportData.getContent())
                        && item.getContent().equals(supportData.getContent())
                        && item.getMessage_type() != null && !TextUtils.isEmpty(item.getMessage_type())
                        && TextUtils.isEmpty(supportData.getMessage_type())
                        && item.getMessage_type().equals(supportData.getMessage_type())) {
                    Log.d("显示的数据","---消息重复---"+item.getContent());
                    id = item.getId();
                    return id;
                }else if (item != null && !TextUtils.isEmpty(item.getMessage_id()) && TextUtils.equals(supportData.getMessage_id(), item.getMessage_id())) {
                    id = item.getId();
                    return id;
                }
            }
            Log.d("显示的数据","---开始插入---"+new GsonTools().toJson(supportData));
            // insertOrReplace returns the row id; a message that already has an id replaces that
            // row.
            id = msgDao.insertOrReplace(supportData);
        }else{
            id = msgDao.insertOrReplace(supportData);
        }
        // After the write, role "3" rebuilds only mapData, and other roles reload only msgList.
        if("3".equals(MQTTHelper.roleId)){
            queryAllMsgMap();
        }else{
            queryAllMsg();
        }
        if (isPost) {
            MessageUpdateEvent msgEvent = new MessageUpdateEvent();
            // The event names the other party: when the current user sent the message that is
            // toId, otherwise sender_id. Sender "u1" = uid with toId "u2" gives "u2".
            String friendId = supportData.getSender_id().equals(MQTTHelper.uid) ? supportData.getToId() : supportData.getSender_id();
            msgEvent.setFriendId(friendId);
            EventBus.getDefault().post(msgEvent);
        }
        return id;
    }

    /**
     * 根据messageId查询消息
     */
    public SupportData queryByMsgId(String messageId) {
        // Among rows with this message id, the one earliest by message_time is returned; null if
        // none match.
        List<SupportData> list = new ArrayList<>();
        QueryBuilder<SupportData> qb = msgDao.queryBuilder();
        qb.where(SupportDataDao.Properties.Message_id.eq(messageId)).orderAsc(SupportDataDao.Properties.Message_time);
        list = qb.list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public SupportData querySequenceId(String sequenceId) {
        List<SupportData> list = new ArrayList<>();
        QueryBuilder<SupportData> qb = msgDao.queryBuilder();
        // Same lookup as queryByMsgId but on the extra column, which holds the sequence id.
        qb.where(SupportDataDao.Properties.Extra.eq(sequenceId)).orderAsc(SupportDataDao.Properties.Message_time);
        list = qb.list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public void setRead() {
        QueryBuilder<SupportData> qb = msgDao.queryBuilder();
        // Loads every row in the table, not only the current user's; the ordering has no effect on
        // the update.
        qb.orderDesc(SupportDataDao.Properties.Message_id);
        List<SupportData> list = qb.list();
        if (list.size() > 0) {
            for (SupportData supportData : list) {
                // Only messages sent by someone other than the logged-in user are marked read;
                // rows with an empty sender are left as they are.
                if (!TextUtils.isEmpty(supportData.getSender_id()) && !supportData.getSender_id().equals(UserUtils.getUid())) {
                    supportData.setIs_read("1");
                }
            }
            // All rows are written in one transaction; a failure is printed and the event below is
            // still posted.
            try {
                msgDao.updateInTx(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The event carries "---" as friend id instead of one peer.
            MessageUpdateEvent msgEvent = new MessageUpdateEvent();
            msgEvent.setFriendId("---");
            EventBus.getDefault().post(msgEvent);
        }
    }

    public void sendMessageRead() {
        QueryBuilder<SupportData> qb = msgDao.queryBuilder();
        // Without wildcards this LIKE matches rows whose toId equals the current uid, apart from
        // ASCII letter case.
        qb.where(SupportDataDao.Properties.ToId.like(MQTTHelper.uid));
        qb.orderDesc(SupportDataDao.Properties.Message_id);
        List<SupportData> list = qb.list();
        if (list.size() > 0) {
            for (SupportData supportData : list) {

                supportData.setIs_read("1");
            }
            try {
                msgDao.updateInTx(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // One read receipt is sent, for the row that sorts first by descending message_id, and
            // only when that row has a sender.
            if (!list.isEmpty() && !TextUtils.isEmpty(list.get(0).getSender_id())) {
                MsgUtils.sendSupportReadState(list.get(0).getMessage_id(), list.get(0).getSender_id(), MQTTHelper.uid);
            }
            MessageUpdateEvent msgEvent = new MessageUpdateEvent();
            msgEvent.setFriendId("---");

            EventBus.getDefault().post(msgEvent);
        }

    }

    public void setCustomRead(String supportId) {
        // Passing the current uid does nothing, so the user's own messages are never marked here.
        if (TextUtils.equals(supportId, MQTTHelper.uid)) {
            return;
        }
        QueryBuilder<SupportData> qb = msgDao.queryBuilder();
        // Every row whose toId contains supportId is marked read; unlike the other read methods,
        // no event is posted.
        qb.where(SupportDataDao.Properties.ToId.like("%" + supportId + "%"));
        qb.orderDesc(SupportDataDao.Properties.Message_id);
        List<SupportData> list = qb.list();
        if (list.size() > 0) {
            for (SupportData supportData : list) {
                supportData.setIs_read("1");
            }
            try {
                msgDao.updateInTx(list);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public int getUnRead(String uid) {
        // Role "3" always reports zero unread.
        if("3".equals(MQTTHelper.roleId)){
            return 0;
        }
        QueryBuilder<SupportData> qb = msgDao.queryBuilder();
        // Counts rows with is_read "0" addressed exactly to uid; the long count is cast to int.
        qb.where(SupportDataDao.Properties.Is_read.eq("0")).where(SupportDataDao.Properties.ToId.eq(uid));
        return (int) qb.buildCount().count();
    }

    public void notify(SupportData supportData) {
        // The union-id lookup result is not used; only the update event for the other party
        // reaches listeners.
        String id = supportData.getUnionId();
        queryByUnionId(id);
        String friendId = !supportData.getSender_id().equals(MQTTHelper.uid) ? supportData.getSender_id() : supportData.getToId();
        MessageUpdateEvent msgEvent = new MessageUpdateEvent();
        msgEvent.setFriendId(friendId);
        EventBus.getDefault().post(msgEvent);
    }

    /**
     * Drops the DAO and the shared instance and empties both caches; the next getInstance call
     * starts over.
     */
    @Override
    public void onDetach() {
        msgDao = null;
        mHelper = null;
        msgList.clear();
        mapData.clear();
    }

    /**
     * 获取最后的未读消息的id
     */
    public String getUnReadLastId() {
        QueryBuilder<SupportData> qb = msgDao.queryBuilder();
        // Among unread rows whose union id contains the current uid, the newest by message_time
        // comes first; its message id is returned, or null when none are unread.
        qb.where(SupportDataDao.Properties.Is_read.eq("0"),SupportDataDao.Properties.UnionId.like("%" + MQTTHelper.uid + "%")).orderDesc(SupportDataDao.Properties.Message_time);
        List<SupportData> list = qb.list();
        if(list.size()>0){
            if(list.get(0)!=null){
                return list.get(0).getMessage_id();
            }
        }
        return null;
    }

    /**
     * Looks the message up by id, stores the new state and notifies the other party; an unknown id
     * is ignored silently.
     */
    public void checkMessageReviewFailed(String messageId, String msgState) {
        SupportData supportData = queryByMsgId(messageId);
        if (supportData == null) {
            return;
        }
        supportData.setMsgState(msgState);
        update(supportData);
        String friendId = !supportData.getSender_id().equals(MQTTHelper.uid) ? supportData.getSender_id() : supportData.getToId();
        MessageUpdateEvent msgEvent = new MessageUpdateEvent();
        msgEvent.setFriendId(friendId);
        EventBus.getDefault().post(msgEvent);
    }

    /**
     * An empty message id ends the call at once, with no lookup and no event.
     */
    public void checkMessageReview(String messageId, String sequenceId, String msgState, String isRead) {
        if (TextUtils.isEmpty(messageId)) {
            return;
        }
        String friendId = "";
        SupportData supportData = queryByMsgId(messageId);
        if (supportData != null) {
            supportData.setMsgState(msgState);
            // With a sequence id, is_read becomes "0" if extra was still empty and "1" if it was
            // already set, then extra takes the new id: a first review with "s1" gives "0", a
            // later one gives "1".
            if (!TextUtils.isEmpty(sequenceId)) {
                if (TextUtils.isEmpty(supportData.getExtra())){
                    supportData.setIs_read("0");
                }else {
                    supportData.setIs_read("1");
                }

                supportData.setExtra(sequenceId);
            }
            update(supportData);
            friendId = !supportData.getSender_id().equals(MQTTHelper.uid) ? supportData.getSender_id() : supportData.getToId();
        } else {
            // When no row has this message id, the row whose extra equals the sequence id gets the
            // state, and everything addressed to its other party is marked read.
            SupportData supportData1 = querySequenceId(sequenceId);
            if (supportData1 != null) {
                supportData1.setMsgState(msgState);
                update(supportData1);
                friendId = !supportData1.getSender_id().equals(MQTTHelper.uid) ? supportData1.getSender_id() : supportData1.getToId();
                setCustomRead(friendId);
            }

        }
        // An event is posted only when a row was found and its other party has a non-empty id.
        if (!friendId.isEmpty()) {
            MessageUpdateEvent msgEvent = new MessageUpdateEvent();
            msgEvent.setFriendId(friendId);
            EventBus.getDefault().post(msgEvent);
        }

    }

    /**
     * Returns the live map that queryAllMsgMap clears and refills, so callers see later rebuilds.
     */
    public Map<FriendListData, List<SupportData>> getMapData() {
        return mapData;
    }

    public List<SupportData> getMsgList() {
        return msgList;
    }

    /**
     * Replaces the cached map; later queryAllMsgMap calls clear and refill the map given here.
     */
    public void setMapData(Map<FriendListData, List<SupportData>> mapData) {
        this.mapData = mapData;
    }

    public void setMsgList(List<SupportData> msgList) {
        this.msgList = msgList;
    }


}
