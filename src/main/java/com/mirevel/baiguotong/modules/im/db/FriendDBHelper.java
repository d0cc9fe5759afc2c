package com.mirevel.baiguotong.modules.im.db;

import android.util.Log;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.db.greenDao.ContactInfoDataDao;
import com.mirevel.baiguotong.db.greenDao.FriendListDataDao;
import com.mirevel.baiguotong.modules.im.data.ContactInfoData;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.event.FriendListEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 缓存 微聊列表的数据
 */


public class FriendDBHelper extends BaseHelper {
    /**
     * Singleton; the friend list cache below is static, so it outlives the helper instance and is
     * shared with setListDataList.
     */
    private static FriendDBHelper mHelper;
    private FriendListDataDao mFriendDao;
    /**
     * Copy-on-write list so other classes can iterate it while queryList clears and refills it.
     */
    private static CopyOnWriteArrayList<FriendListData> listDataList = new CopyOnWriteArrayList<>();

    public static FriendDBHelper getInstance() {
        if (mHelper == null) {
            mHelper = new FriendDBHelper();
            add(mHelper);
        }
        return mHelper;
    }

    private FriendDBHelper() {
        mFriendDao = BaiGuoTongApplication.getInstance().getDaoSession().getFriendListDataDao();
        queryList();
    }

    public void queryList() {
        // Clear then refill, so for a short moment readers may see an empty list.
        listDataList.clear();
        QueryBuilder<FriendListData> builder = mFriendDao.queryBuilder();
        // Only friends of the current MQTT user id are cached; if uid changes, call queryList
        // again.
        builder.where(FriendListDataDao.Properties.UserId.eq(MQTTHelper.uid));
        listDataList.addAll(builder.list());
        Log.i("添加好友-->", "FriendDBHelper queryList: "+listDataList.size());
    }

    public void insertFriend(List<FriendListData> list, String type) {
        QueryBuilder<FriendListData> builder = mFriendDao.queryBuilder();
        // This builder is never run; the whole list is written regardless of type.
        builder.where(FriendListDataDao.Properties.Type.eq(type));
        mFriendDao.insertOrReplaceInTx(list);
        queryList();
    }

    public void insertFriend(FriendListData data) {
        mFriendDao.insertOrReplaceInTx(data);
        queryList();
    }

    //删除好友和削除消息
    public void deleteFriend(FriendListData data) {
        mFriendDao.delete(data);
        queryList();
        // Message union id is the current uid followed by the friend id, e.g. uid "u1" and friend
        // "f9" give "u1f9".
        MsgDBHelper.getInstance().delMsgByUnionId(MQTTHelper.uid + data.getFriendId());
        ContactDBHelper.getInstance().deleteById(data.getFriendId());

        //查询消息表中是否还有指定好友的消息
        MsgDBHelper.getInstance().queryMsgByFriendId(data.getFriendId(),true);

        FriendListEvent updateEvent = new FriendListEvent();
        // Posts the shared live list itself, so subscribers see later changes to it too.
        updateEvent.setFriendDataList(listDataList);
        EventBus.getDefault().post(updateEvent);
    }

    //删除与好友的全部消息
    public void deleteAllMsg(FriendListData data) {
        MsgDBHelper.getInstance().delMsgByUnionId(MQTTHelper.uid + data.getFriendId());
        ContactDBHelper.getInstance().deleteById(data.getFriendId());
        for (FriendListData friendListData : listDataList) {
            if (friendListData.getFriendId().equals(data.getFriendId())) {
                ContactInfoDataDao contactInfoDataDao = BaiGuoTongApplication.getInstance().getDaoSession().getContactInfoDataDao();
                // Loads by friend id as the key; if no row exists the result is null and is passed
                // to delete.
                ContactInfoData contactInfoData = contactInfoDataDao.load(data.getFriendId());
                contactInfoDataDao.delete(contactInfoData);

                //更新列表UI
                String friendId = data.getFriendId();
                friendListData.setData(null);
                // Keeps the entry in the list with its last message cleared so the row stays
                // visible in the chat list.
                friendListData.setFriendId(friendId);
                break;
            }
        }

        FriendListEvent updateEvent = new FriendListEvent();
        updateEvent.setFriendDataList(listDataList);
        EventBus.getDefault().post(updateEvent);
    }

    public void deleteFriendById(String id) {
        QueryBuilder<FriendListData> builder = mFriendDao.queryBuilder();
        builder.where(FriendListDataDao.Properties.FriendId.eq(id));
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
        queryList();
        MsgDBHelper.getInstance().delMsgByUnionId(MQTTHelper.uid + id);
        ContactDBHelper.getInstance().deleteById(id);
        //查询消息表中是否还有指定好友的消息
        MsgDBHelper.getInstance().queryMsgByFriendId(id,true);

        FriendListEvent updateEvent = new FriendListEvent();
        updateEvent.setFriendDataList(listDataList);
        EventBus.getDefault().post(updateEvent);
    }

    public void updateFriend(FriendListData data) {
        mFriendDao.update(data);
        queryList();
    }

    //获取聊天未读消息的总数
    public int getUnRead() {
        // Returns 0 for an empty list; friends marked not-disturb are left out of the total.
        if (listDataList != null && listDataList.size() > 0) {
            int sumUnreadCount = 0;
            try {
                for (int i = 0; i < listDataList.size(); i++) {
                    if (!listDataList.get(i).isNotDisturb()) {
                        // A friend with no last message counts as 0 unread.
                        int unreadCount = listDataList.get(i).getData() == null ? 0 : listDataList.get(i).getData().getUnReadCount();
                        sumUnreadCount += unreadCount;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sumUnreadCount;
        }
        return 0;
    }
    public FriendListData queryById(String id) {
        QueryBuilder<FriendListData> builder = mFriendDao.queryBuilder();
        builder.where(FriendListDataDao.Properties.FriendId.eq(id));
        // Runs the query twice; returns the first match or null when none.
        return builder.list().size() > 0 ? builder.list().get(0) : null;
    }
    //根据friendId查询好友列表数据
    public List<FriendListData> queryById(String []ids) {
        // Copies into a mutable list for the IN clause; an empty array yields an empty result.
        ArrayList list = new ArrayList(Arrays.asList(ids));
        QueryBuilder<FriendListData> builder = mFriendDao.queryBuilder();
        builder.where(FriendListDataDao.Properties.FriendId.in(list));
        return  builder.list();
    }


    @Override
    public void onDetach() {
        mHelper = null;
        this.mFriendDao = null;
        listDataList.clear();
    }

    public List<FriendListData> getListDataList() {
        return listDataList;
    }

    //判断是否需要插入类型为3的好友列表
    public boolean needInsertThirdFriendList() {
        QueryBuilder<FriendListData> queryBuilder = mFriendDao.queryBuilder();
        queryBuilder.where(FriendListDataDao.Properties.Type.eq("3"), FriendListDataDao.Properties.UserId.eq(MQTTHelper.uid));
        List<FriendListData> list = queryBuilder.list();

        // True when the current user has no type "3" entries yet.
        return list.size() > 0 ? false : true;
    }

    public void setListDataList(CopyOnWriteArrayList<FriendListData> listDataList) {
        FriendDBHelper.listDataList = listDataList;
    }
}
