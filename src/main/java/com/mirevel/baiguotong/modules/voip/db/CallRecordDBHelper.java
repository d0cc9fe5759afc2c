/*
 * Singleton wrapper around the greenDAO CallRecordDao for inserting, fetching and deleting call
 * records by id. Its lifecycle is the same as the message helper's: onDetach clears the instance,
 * and getInstance then rebuilds and re-registers it.
 */
package com.mirevel.baiguotong.modules.voip.db;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.db.greenDao.CallRecordDao;
import com.mirevel.baiguotong.modules.im.db.BaseHelper;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CallRecordDBHelper extends BaseHelper {
    private static volatile CallRecordDBHelper mInstance;
    private final CallRecordDao callRecordDao;

    private CallRecordDBHelper() {
        this.callRecordDao = BaiGuoTongApplication.getInstance().getDaoSession().getCallRecordDao();
    }

    public static CallRecordDBHelper getInstance() {
        if (mInstance == null) {
            synchronized (CallRecordDBHelper.class) {
                if (mInstance == null) {
                    mInstance = new CallRecordDBHelper();
                    add(mInstance);
                }
            }
        }
        return mInstance;
    }

    //插入通话记录
    public long insert(CallRecord callRecord) {
        // The long returned is the key greenDAO assigns to the inserted row.
        return callRecordDao.insert(callRecord);
    }

    /**
     * 根据id查询
     *
     * @param id 通话记录id
     */
    public CallRecord queryById(Long id) {
        QueryBuilder<CallRecord> builder = callRecordDao.queryBuilder();
        builder.where(CallRecordDao.Properties.Id.eq(id))
                .limit(1)
                .orderAsc(CallRecordDao.Properties.Id);
        List<CallRecord> list = builder.list();
        // An empty result means no record has that id, which is reported as null rather than as an
        // exception; limit(1) caps the read at one row.
        if (!list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 根据id删除通话记录
     *
     * @param callRecordId 通话记录id
     */
    public void deleteById(Long callRecordId) {
        // Deleting by key removes only the record row; messages stored under that id stay until
        // CallMsgDBHelper.deleteByCallId removes them.
        callRecordDao.deleteByKey(callRecordId);
    }


    @Override
    public void onDetach() {
        mInstance = null;
    }
}
