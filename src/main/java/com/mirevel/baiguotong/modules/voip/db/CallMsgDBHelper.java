/*
 * Process-wide access point for stored call messages, wrapping the greenDAO CallMsgDao taken from
 * the application's DaoSession. getInstance builds one helper lazily and passes it to the
 * inherited add. onDetach drops the cached instance, so the next getInstance call builds and
 * registers a new one.
 */
package com.mirevel.baiguotong.modules.voip.db;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.db.greenDao.CallMsgDao;
import com.mirevel.baiguotong.modules.im.db.BaseHelper;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CallMsgDBHelper extends BaseHelper {
    private static volatile CallMsgDBHelper mInstance;
    private final CallMsgDao callMsgDao;

    private CallMsgDBHelper() {
        this.callMsgDao = BaiGuoTongApplication.getInstance().getDaoSession().getCallMsgDao();
    }

    public static CallMsgDBHelper getInstance() {
        if (mInstance == null) {
            synchronized (CallMsgDBHelper.class) {
                // The second null check under the lock stops two threads that both saw null from
                // each creating a helper; volatile makes the published instance visible to other
                // threads.
                if (mInstance == null) {
                    mInstance = new CallMsgDBHelper();
                    add(mInstance);
                }
            }
        }
        return mInstance;
    }

    //插入消息
    public void insertMsg(CallMsg callMsg) {
        callMsgDao.insert(callMsg);
    }

    /**
     * 根据通话记录id查询聊天记录
     */
    public List<CallMsg> queryMsgByRecordId(Long recordId) {
        QueryBuilder<CallMsg> qb = callMsgDao.queryBuilder();
        qb.where(CallMsgDao.Properties.RecordId.eq(recordId))
                .orderAsc(CallMsgDao.Properties.Id);
        return qb.list();
    }

    /**
     * 根据通话记录id删除所有聊天记录
     *
     * @param callRecordId 通话记录id
     */
    public void deleteByCallId(Long callRecordId) {
        callMsgDao.queryBuilder()
                .where(CallMsgDao.Properties.RecordId.eq(callRecordId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();

    }

    @Override
    public void onDetach() {
        mInstance = null;
    }
}
