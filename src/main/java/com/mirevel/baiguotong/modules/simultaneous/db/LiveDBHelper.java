/*
 * Stores and reads live sessions in two greenDAO tables: one LiveRecord row per session, and
 * LiveBean rows linked to it through LiveBean.recordId. A single lazily built instance takes both
 * DAOs from the application's DaoSession. Deleting a record also removes its beans, and onDetach
 * drops the instance so that the next getInstance rebuilds it.
 */
package com.mirevel.baiguotong.modules.simultaneous.db;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.db.greenDao.LiveBeanDao;
import com.mirevel.baiguotong.db.greenDao.LiveRecordDao;
import com.mirevel.baiguotong.modules.im.db.BaseHelper;
import com.mirevel.baiguotong.modules.simultaneous.bean.LiveBean;
import com.mirevel.baiguotong.modules.simultaneous.bean.LiveRecord;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class LiveDBHelper extends BaseHelper {

    private static volatile LiveDBHelper mInstance;
    private final LiveRecordDao liveRecordDao;
    private LiveBeanDao liveBeanDao;

    private LiveDBHelper() {
        liveBeanDao = BaiGuoTongApplication.getInstance().getDaoSession().getLiveBeanDao();
        liveRecordDao = BaiGuoTongApplication.getInstance().getDaoSession().getLiveRecordDao();
    }

    /**
     * Double-checked locking on the volatile field builds at most one helper and passes it to the
     * inherited add.
     */
    public static LiveDBHelper getInstance() {
        if (mInstance == null) {
            synchronized (LiveDBHelper.class) {
                if (mInstance == null) {
                    mInstance = new LiveDBHelper();
                    add(mInstance);
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns the row id greenDAO assigns, which is the value the recordId queries below match
     * against.
     */
    public long insertRecord(LiveRecord liveRecord) {
        return liveRecordDao.insert(liveRecord);
    }

    public void insertRecord(LiveBean liveBean) {
        liveBeanDao.insert(liveBean);
    }

    public List<LiveRecord> queryAllRecord() {
        QueryBuilder<LiveRecord> queryBuilder = liveRecordDao.queryBuilder();
        queryBuilder.orderDesc(LiveRecordDao.Properties.Id);
        return queryBuilder.list();
    }

    public List<LiveRecord> queryRecordByLxService(String type) {
        QueryBuilder<LiveRecord> queryBuilder = liveRecordDao.queryBuilder();
        queryBuilder.where(LiveRecordDao.Properties.LxService.eq(type)).orderDesc(LiveRecordDao.Properties.Id);
        return queryBuilder.list();
    }

    public List<LiveBean> queryRecordByRecordId(long id) {
        QueryBuilder<LiveBean> queryBuilder = liveBeanDao.queryBuilder();
        // date is a String, so rows sort in text order. queryAllRecords runs this same query.
        queryBuilder.where(LiveBeanDao.Properties.RecordId.eq(id)).orderAsc(LiveBeanDao.Properties.Date);
        return queryBuilder.list();
    }
    public List<LiveBean> queryRecordById(long id) {
        QueryBuilder<LiveBean> queryBuilder = liveBeanDao.queryBuilder();
        // Filters on the primary key, so the list holds at most one bean.
        queryBuilder.where(LiveBeanDao.Properties.Id.eq(id)).orderAsc(LiveBeanDao.Properties.Date);
        return queryBuilder.list();
    }

    public List<LiveBean> queryAllRecords(long id) {
        QueryBuilder<LiveBean> queryBuilder = liveBeanDao.queryBuilder();
        queryBuilder.where(LiveBeanDao.Properties.RecordId.eq(id)).orderAsc(LiveBeanDao.Properties.Date);
        return queryBuilder.list();
    }

    public void deleteRecord(Long id) {
        liveRecordDao.deleteByKey(id);
        // This bulk delete leaves any already loaded LiveBean objects in the DAO's identity scope.
        liveBeanDao.queryBuilder().where(LiveBeanDao.Properties.RecordId.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteRecordAll() {
        liveRecordDao.deleteAll();
        liveBeanDao.deleteAll();
    }

    public void updateLiveBean(LiveBean liveBean) {
        liveBeanDao.update(liveBean);
    }

    @Override
    public void onDetach() {
        // liveRecordDao is final and stays set. A reference kept from before this call has no
        // liveBeanDao, so fetch getInstance again.
        mInstance=null;
        liveBeanDao=null;
    }
}
