/*
 * Caches friend profiles. The private constructor loads the whole table into a static
 * copy-on-write list. Each insert or update writes to the database and then reloads that list in
 * full. getInstance creates and registers the singleton once, and onDetach drops the singleton,
 * its DAO and the cached list.
 */
package com.mirevel.baiguotong.modules.im.db;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.db.greenDao.FriendProfileDao;
import com.mirevel.baiguotong.modules.im.data.FriendProfile;

import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 缓存 好友资料列表
 */


public class FriendProfileDBHelper extends BaseHelper {
    private static FriendProfileDBHelper mHelper;
    private FriendProfileDao mFriendProfileDao;
    /**
     * Static and copy-on-write, so readers can iterate while a reload clears and refills it;
     * between clear and addAll a reader sees an empty list.
     */
    private static final CopyOnWriteArrayList<FriendProfile> listDataList = new CopyOnWriteArrayList<>();
    private FriendProfileDBHelper(){
        mFriendProfileDao = BaiGuoTongApplication.getInstance().getDaoSession().getFriendProfileDao();
        queryList();
    }

    /**
     * 获取列表数据
     */
    private void queryList(){
        listDataList.clear();
        QueryBuilder<FriendProfile> builder = mFriendProfileDao.queryBuilder();
        listDataList.addAll(builder.list());
    }

    public static FriendProfileDBHelper getInstance(){
        if (mHelper == null){
            mHelper = new FriendProfileDBHelper();
            add(mHelper);
        }
        return mHelper;
    }

    public FriendProfile queryById(String id){
        QueryBuilder<FriendProfile> builder = mFriendProfileDao.queryBuilder();
        builder.where(FriendProfileDao.Properties.FriendId.eq(id));
        // Returns null when nothing matches, otherwise the first row; when a match exists the
        // query runs twice.
        return builder.list().size() > 0 ? builder.list().get(0) : null;
    }

    //更新好友资料
    public void insertFriend(FriendProfile data){
        // The reload after the write makes the cached list show the replaced row.
        mFriendProfileDao.insertOrReplaceInTx(data);
        queryList();
    }

    @Override
    public void onDetach() {
        mHelper = null;
        this.mFriendProfileDao = null;
        listDataList.clear();
    }

    /**
     * Does the same write and full reload as insertFriend.
     */
    public void updateFriendProfile(FriendProfile profile) {
        mFriendProfileDao.insertOrReplaceInTx(profile);
        queryList();
    }
}
