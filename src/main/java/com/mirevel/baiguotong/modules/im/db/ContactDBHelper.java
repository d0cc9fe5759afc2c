/*
 * Stores the last-message summary shown for each chat contact, keyed by FriendId. It keeps the
 * in-memory friend list held by FriendDBHelper in step with the table. insert and updateUnRead
 * change both the matching cached FriendListData and the database row, so the list and the table
 * agree without a reload. The singleton registers with BaseHelper once, on creation, and onDetach
 * clears it.
 */
package com.mirevel.baiguotong.modules.im.db;

import android.util.Log;

import com.google.gson.Gson;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.db.greenDao.ContactInfoDataDao;
import com.mirevel.baiguotong.modules.im.data.ContactInfoData;
import com.mirevel.baiguotong.modules.im.data.FriendListData;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Description:微聊最后一条消息显示
 */
public class ContactDBHelper extends BaseHelper {
    private static ContactDBHelper mHelper;
    private ContactInfoDataDao mContactDao;

    public ContactDBHelper(){
        mContactDao = BaiGuoTongApplication.getInstance().getDaoSession().getContactInfoDataDao();
    }

    public static ContactDBHelper getInstance(){
        if (mHelper == null){
            mHelper = new ContactDBHelper();
            add(mHelper);
        }
        return mHelper;
    }

    public void insert(ContactInfoData data){
        Log.d("微聊显示数据",new Gson().toJson(data));
        //更新缓存中的朋友最后一条消息
        for (FriendListData friendListData : FriendDBHelper.getInstance().getListDataList()) {
            // Every cached entry needs a non-null friend id for this equals call; only the first
            // matching entry is updated.
            if (friendListData.getFriendId().equals(data.getFriendId())){
                friendListData.setData(data);
                break;
            }
        }
        // insertOrReplace overwrites a row that clashes on the key, so calling insert again for a
        // contact replaces its summary instead of failing.
        mContactDao.insertOrReplace(data);
    }

    public ContactInfoData queryById(String id){
        QueryBuilder<ContactInfoData> queryBuilder = mContactDao.queryBuilder();
        queryBuilder.where(ContactInfoDataDao.Properties.FriendId.eq(id));
        List<ContactInfoData> list = queryBuilder.list();
        // Returns null when no row matches; if several rows share the FriendId, the first one
        // listed is used.
        if (list == null || list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    public void deleteById(String id) {
        // The id is bound as a parameter; only the column name comes from the generated DAO
        // properties.
        String sql = "DELETE FROM CONTACT_INFO_DATA WHERE " + ContactInfoDataDao.Properties.FriendId.columnName +" = ?";
        Log.v("sqlTrace","sql  " + sql);
        mContactDao.getDatabase().execSQL(sql, new Object[]{id});
    }

    public void updateUnRead(String id){
        // Resets the unread count to 0 in the table and then in the cached entries, so an unread
        // badge clears in both places after one call.
        String sql = "UPDATE CONTACT_INFO_DATA SET " + ContactInfoDataDao.Properties.UnReadCount.columnName
                + " = '0' WHERE " + ContactInfoDataDao.Properties.FriendId.columnName + " = ?";
        mContactDao.getDatabase().execSQL(sql, new Object[]{id});
        for (FriendListData listData : FriendDBHelper.getInstance().getListDataList()) {
             // Entries without a last-message summary are skipped, because getData would return
             // null for them.
             if (listData.getFriendId().equals(id) && listData.getData() != null){
                 listData.getData().setUnReadCount(0);
             }
        }
    }

    @Override
    public void onDetach() {
        mHelper = null;
        this.mContactDao = null;
    }
}
