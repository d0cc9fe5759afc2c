/*
 * Wraps the greenDAO LastMsgVoIPDao in a lazily created singleton that registers itself with
 * BaseHelper when first built. onDetach clears both the instance and the DAO, so the next
 * getInstance builds a new helper from the application's DAO session. The lookup and delete
 * methods ignore a null number.
 */
package com.mirevel.baiguotong.modules.voip.db;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.db.greenDao.LastMsgVoIPDao;
import com.mirevel.baiguotong.modules.im.db.BaseHelper;

/**
 * The newest message of each VoIP contact with its unread count, keyed by number.
 */
public class LastMsgVoIPDBHelper extends BaseHelper {
    private static LastMsgVoIPDBHelper mHelper;
    private LastMsgVoIPDao lastMsgVoIPDao;

    private LastMsgVoIPDBHelper() {
        lastMsgVoIPDao = BaiGuoTongApplication.getInstance().getDaoSession().getLastMsgVoIPDao();
    }

    public static LastMsgVoIPDBHelper getInstance() {
        if (mHelper == null) {
            mHelper = new LastMsgVoIPDBHelper();
            BaseHelper.add(mHelper);
        }
        return mHelper;
    }

    public LastMsgVoIP queryByNumber(String number) {
        return number == null ? null : lastMsgVoIPDao.load(number);
    }

    public void insert(LastMsgVoIP msg) {
        // insertOrReplace overwrites any row with the same number, so each number keeps only its
        // latest stored message.
        lastMsgVoIPDao.insertOrReplace(msg);
    }

    /**
     * The conversation with this number has been read.
     */
    public void allRead(String number) {
        LastMsgVoIP msg = queryByNumber(number);
        // Skipping the update when the count is already 0 avoids a needless database write.
        if (msg != null && msg.getUnReadCount() != 0) {
            msg.setUnReadCount(0);
            lastMsgVoIPDao.update(msg);
        }
    }

    public void deleteByNumber(String number) {
        if (number != null) {
            lastMsgVoIPDao.deleteByKey(number);
        }
    }

    @Override
    public void onDetach() {
        mHelper = null;
        lastMsgVoIPDao = null;
    }
}
