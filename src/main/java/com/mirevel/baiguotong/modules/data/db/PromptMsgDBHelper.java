/*
 * Stores prompt messages in a greenDAO table and keeps an in-memory copy of all rows, newest id
 * first, reloaded after each insert or delete through this class. insert uses that copy to find an
 * existing row with the same fromCode and content and updates it in place, while getMsgList and
 * getTarget query the table directly. The singleton is passed to BaseHelper's add when it is
 * created, and onDetach clears it so the next getInstance builds a fresh one.
 */
package com.mirevel.baiguotong.modules.data.db;

import android.text.TextUtils;
import android.util.Log;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.db.greenDao.PromptMsgDao;
import com.mirevel.baiguotong.modules.data.bean.PromptMsg;
import com.mirevel.baiguotong.modules.im.db.BaseHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PromptMsgDBHelper extends BaseHelper {

    private static final String TAG = "PromptMsgDBHelper";
    private static volatile PromptMsgDBHelper mInstance;
    private PromptMsgDao meDao;
    /**
     * Snapshot of every row ordered by descending id. Only queryAll writes it, and insert reads it
     * for its duplicate check.
     */
    private final List<PromptMsg> msgList = new ArrayList<>();

    private PromptMsgDBHelper() {
        meDao = BaiGuoTongApplication.getInstance().getDaoSession().getPromptMsgDao();
        // Loaded in the constructor so insert's duplicate check works from the first call.
        queryAll();
    }

    private void queryAll() {
        msgList.clear();
        QueryBuilder<PromptMsg> builder = meDao.queryBuilder();
        builder.orderDesc(PromptMsgDao.Properties.Id).build();
        List<PromptMsg> list = builder.list();
        msgList.addAll(list);
        Log.i(TAG, "queryAll: " + msgList.size());
    }

    public static PromptMsgDBHelper getInstance() {
        if (mInstance == null) {
            synchronized (PromptMsgDBHelper.class) {
                if (mInstance == null) {
                    mInstance = new PromptMsgDBHelper();
                    add(mInstance);
                }
            }

        }
        return mInstance;
    }

    /**
     * Null or empty content is ignored. A match on fromCode and content, regardless of toCode,
     * reuses the stored id and updates that row, so a message differing only in toCode or target
     * replaces the older entry. Without a match, a new row is inserted.
     */
    public void insert(PromptMsg me) {
        if (TextUtils.isEmpty(me.getMsgContent())) {
            return;
        }
        boolean isExist = false;
        for (PromptMsg m : msgList) {
            if (m.getFromCode().equals(me.getFromCode()) && m.getMsgContent().equals(me.getMsgContent())) {
                //覆盖
                isExist = true;

                me.setId(m.getId());
                meDao.update(me);
                break;
            }
        }
        if (!isExist) {
            meDao.insertOrReplace(me);
        }

        // Reloads after writing so the next duplicate check sees the new or updated row.
        queryAll();
    }

    public List<PromptMsg> getMsgList(String fromCode) {
        // A separate list narrowed to one fromCode is returned; the shared list keeps all rows.
        List<PromptMsg> result = new ArrayList<>();
        QueryBuilder<PromptMsg> builder = meDao.queryBuilder();
        // Rows with null content are left out, and the newest id comes first.
        builder.where(PromptMsgDao.Properties.FromCode.eq(fromCode))
                .where(PromptMsgDao.Properties.MsgContent.isNotNull())
                .orderDesc(PromptMsgDao.Properties.Id).build();
        List<PromptMsg> list = builder.list();
        result.addAll(list);
        return result;
    }

    /**
     * Returns the target of the newest row matching the source text, fromCode and toCont. It
     * returns null when nothing matches or the target is empty, and any query exception is printed
     * and also yields null.
     */
    public String getTarget(String source, String fromCode, String toCont) {
        String mTarget = null;
        try {

            QueryBuilder<PromptMsg> builder = meDao.queryBuilder();
            builder.where(PromptMsgDao.Properties.FromCode.eq(fromCode)).
                    where(PromptMsgDao.Properties.ToCode.eq(toCont)).
                    where(PromptMsgDao.Properties.MsgContent.eq(source))
                    .orderDesc(PromptMsgDao.Properties.Id).build();
            List<PromptMsg> list = builder.list();
            if (list != null && list.size() > 0) {
                PromptMsg xx = list.get(0);
                if (xx != null) {
                    String target = xx.getTarget();
                    if (!TextUtils.isEmpty(target)) {
                        mTarget = target;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mTarget;
    }

    public void delete(PromptMsg me) {
        meDao.delete(me);
        queryAll();
    }


    @Override
    public void onDetach() {
        // After this, getInstance creates a new helper with its own dao, and calls on this old
        // instance would reach a null meDao.
        mInstance = null;
        meDao = null;
    }
}
