/*
 * Stores audio and video call records in greenDAO through a lazily created singleton that
 * registers itself with BaseHelper on creation. Inserts, lookups and deletes all work on RecordId.
 * onDetach clears both the singleton and its DAO, so the next getInstance builds a new helper from
 * the application's current DAO session.
 */
package com.mirevel.baiguotong.modules.im.db;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.db.greenDao.AudioVideoMsgDao;
import com.mirevel.baiguotong.modules.im.enity.AudioVideoMsg;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 语音和视频通话记录缓存
 */


public class AudioVideoMsgDBHelper extends BaseHelper {
    private static AudioVideoMsgDBHelper mHelper;
    private AudioVideoMsgDao msgDao ;

    public static AudioVideoMsgDBHelper getInstance(){
        if (mHelper == null){
            mHelper = new AudioVideoMsgDBHelper();
            add(mHelper);
        }
        return mHelper;
    }

    public AudioVideoMsgDBHelper(){
        msgDao = BaiGuoTongApplication.getInstance().getDaoSession().getAudioVideoMsgDao();
    }

    //插入消息
    public void insertMsg(AudioVideoMsg msg){
        msgDao.insert(msg);
    }

    //根据RecordId查询音视频通话消息
    public List<AudioVideoMsg> queryMsgById(String recordId){
        QueryBuilder<AudioVideoMsg> queryBuilder = msgDao.queryBuilder();
        queryBuilder.where(AudioVideoMsgDao.Properties.RecordId.eq(recordId));
        // Ascending time puts the earliest message first; an unknown recordId gives an empty list.
        queryBuilder.orderAsc(AudioVideoMsgDao.Properties.Message_time);
        return queryBuilder.list();
    }

    //根据RecordId删除音视频通话消息
    public void deleteById(String recordId){
        QueryBuilder<AudioVideoMsg> queryBuilder = msgDao.queryBuilder();
        queryBuilder.where(AudioVideoMsgDao.Properties.RecordId.eq(recordId));
        // Deletes the rows directly in SQL without detaching entities already loaded through the
        // session.
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void onDetach() {
        mHelper = null;
        msgDao = null;
    }
}
