/*
 * Wraps the greenDAO table of call contacts in a lazily created singleton. It offers inserts that
 * skip numbers already stored, a full listing, an exact phone lookup and a substring search over
 * phone and name.
 */
package com.mirevel.baiguotong.modules.data.db;

import android.util.Log;

import com.mirevel.baiguotong.db.greenDao.CallContactDao;
import com.mirevel.baiguotong.modules.voip.bean.CallContact;
import com.mirevel.baiguotong.utils.DaoSessionUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 通讯录联系人表
 */

public class CallContactDaoUtil {
    private static volatile CallContactDaoUtil mInstance = null;
    private final CallContactDao mDao;

    /**
     * The DAO is read once from the shared session, so that session has to be ready by the first
     * getInstance call.
     */
    private CallContactDaoUtil() {
        this.mDao = DaoSessionUtil.getInstance().getDaoSession().getCallContactDao();
    }

    public static CallContactDaoUtil getInstance() {
        if (mInstance == null) {
            synchronized (CallContactDaoUtil.class) {
                if (mInstance == null) {
                    mInstance = new CallContactDaoUtil();
                }
            }
        }
        return mInstance;
    }

    public void insert(CallContact callContact) {
        Log.d("当前号码", "number==" + callContact.getTelPhone());
        // Deduplicates by phone number: the contact is written only when queryByNumber finds no
        // row with the same TelPhone, so a second contact with a stored number is dropped without
        // notice.
        List<CallContact> list = queryByNumber(callContact.getTelPhone());
        if (list.size() == 0) {
            mDao.insert(callContact);
        }
    }

    /**
     * 获取所有联系人
     *
     * @return 所有数据列表
     */
    public List<CallContact> getContactList() {
        return mDao.queryBuilder().list();
    }

    public List<CallContact> queryByNumber(String number) {
        List<CallContact> list = new ArrayList<>();
        try {
            QueryBuilder<CallContact> qb = mDao.queryBuilder();
            qb.where(CallContactDao.Properties.TelPhone.eq(number));
            Log.d("当前号码", "number==" + CallContactDao.Properties.TelPhone + ";;" + "number==" + number);
            // If the query throws, the error is logged and the empty list made above is returned,
            // so callers get an empty list and never null.
            list = qb.list();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAG", "queryByNumber: " + e);
        }
        Log.d("当前号码", "number==" + list.size());
        return list;
    }

    public List<CallContact> queryLikeNumber(String number) {
        // Wraps the input in wildcards and ORs the two columns, so "138" finds a row whose phone
        // or name contains "138" anywhere.
        List<CallContact> callContact = mDao.queryBuilder().whereOr(CallContactDao.Properties.TelPhone.like("%" + number + "%"), CallContactDao.Properties.Name.like("%" + number + "%")).build().list();
        return callContact;
    }

}
