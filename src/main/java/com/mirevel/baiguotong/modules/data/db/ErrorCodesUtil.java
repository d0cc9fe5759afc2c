/*
 * Shows server-defined error messages by message id, reading them from a greenDAO table keyed by
 * UI language and message id, through a lazily created singleton. When a message is not stored
 * yet, getErrorCode downloads every message for the language from the gateway's getErrorCode
 * endpoint and caches all of them. It then either toasts the wanted text or hands it to a
 * listener. init preloads the table for the current language. A stored hit is shown at once, and a
 * miss is shown only after the download completes.
 */
package com.mirevel.baiguotong.modules.data.db;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.db.greenDao.ErrorMsgDao;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.bean.ErrorMsg;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.DaoSessionUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.greendao.query.QueryBuilder;

public class ErrorCodesUtil {
    private static final String TAG = "ErrorCodesUtil";
    private static volatile ErrorCodesUtil mInstance = null;
    private final ErrorMsgDao mDao;

    private ErrorCodesUtil() {
        this.mDao = DaoSessionUtil.getInstance().getDaoSession().getErrorMsgDao();
    }

    public static ErrorCodesUtil getInstance() {
        if (mInstance == null) {
            synchronized (ErrorCodesUtil.class) {
                if (mInstance == null) {
                    mInstance = new ErrorCodesUtil();
                }
            }
        }
        return mInstance;
    }

    public void init() {
        // An empty message id means the response is only cached; no toast and no listener call
        // follow.
        getErrorCode(null, AppUtil.languageType, null, "");
    }

    public void showLongErrorCode(String msgId, Context context) {
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        // A stored hit is shown as a centered 3-second toast; a miss triggers a download that
        // shows the text itself when it arrives.
        QueryBuilder<ErrorMsg> qb = mDao.queryBuilder();
        qb.where(ErrorMsgDao.Properties.UiLang.eq(AppUtil.languageType), ErrorMsgDao.Properties.MsgId.eq(msgId))
                .limit(1)
                .build();
        List<ErrorMsg> query = qb.list();
        if (query != null && !query.isEmpty()) {
            ToastUtil.customToastGravity(context, query.get(0).msgContent, 3000, Gravity.CENTER, 0, 0);
        } else {
            getErrorCode(msgId, AppUtil.languageType, null, "");
        }
    }
    /**
     * Synchronous lookup with no network fallback: a miss or empty id yields "", so callers cannot
     * tell the two apart.
     */
    public String getErrorMsg(String msgId) {
        if (TextUtils.isEmpty(msgId)) {
            return "";
        }
        QueryBuilder<ErrorMsg> qb = mDao.queryBuilder();
        qb.where(ErrorMsgDao.Properties.UiLang.eq(AppUtil.languageType), ErrorMsgDao.Properties.MsgId.eq(msgId))
                .limit(1)
                .build();
        List<ErrorMsg> query = qb.list();
        if (query != null && !query.isEmpty()) {
            return query.get(0).msgContent;
        }
        return "";
    }

    public void showShotErrorCode(String msgId, Context context) {
        // The id "3021" is ignored here: no toast and no download.
        if (TextUtils.isEmpty(msgId)||msgId.equals("3021")) {
            return;
        }
        QueryBuilder<ErrorMsg> qb = mDao.queryBuilder();
        qb.where(ErrorMsgDao.Properties.UiLang.eq(AppUtil.languageType), ErrorMsgDao.Properties.MsgId.eq(msgId))
                .limit(1)
                .build();
        List<ErrorMsg> query = qb.list();
        if (query != null && !query.isEmpty()) {
            // On SDK levels above Q the plain short toast is used; on Q and below a centered toast
            // lasting 2 seconds.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                ToastUtil.showShort(context, query.get(0).msgContent);
            } else {
                ToastUtil.customToastGravity(context, query.get(0).msgContent, 2000, Gravity.CENTER, 0, 0);
            }
        } else {
            getErrorCode(msgId, AppUtil.languageType, null, "");
        }
    }

    public void showLongErrorMsgCode(String msgId, String msgContent, Context context) {
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        QueryBuilder<ErrorMsg> qb = mDao.queryBuilder();
        qb.where(ErrorMsgDao.Properties.UiLang.eq(AppUtil.languageType), ErrorMsgDao.Properties.MsgId.eq(msgId))
                .limit(1)
                .build();
        List<ErrorMsg> query = qb.list();
        if (query != null && !query.isEmpty()) {
            ToastUtil.customToastGravity(context, query.get(0).msgContent, 3000, Gravity.CENTER, 0, 0);
        } else {
            // The caller's msgContent is passed on so the download can show it when the server has
            // no text for this id.
            getErrorCode(msgId, AppUtil.languageType, null, msgContent);
        }
    }

    public void showErrorMsgCode(String msgId, String msgContent, Context context) {
        if (TextUtils.isEmpty(msgId)||msgId.equals("3021")) {
            return;
        }
        QueryBuilder<ErrorMsg> qb = mDao.queryBuilder();
        qb.where(ErrorMsgDao.Properties.UiLang.eq(AppUtil.languageType), ErrorMsgDao.Properties.MsgId.eq(msgId))
                .limit(1)
                .build();
        List<ErrorMsg> query = qb.list();
        if (query != null && !query.isEmpty()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                ToastUtil.showShort(context, query.get(0).msgContent);
            } else {
                ToastUtil.customToastGravity(context, query.get(0).msgContent, 2000, Gravity.CENTER, 0, 0);
            }
        } else {
            getErrorCode(msgId, AppUtil.languageType, null, msgContent);
        }
    }

    public void getErrorCode(String msgId, String language, OnErrorMsgListener onErrorMsgListener, String msgContent) {
        Map<String, String> param = new HashMap<>();
        // The id is not sent; the server returns all messages for the language, which are then
        // cached together.
        param.put("systemLan", language);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "gateway/getErrorCode", param, new OkHttpClientManager.ResultCallback<BaseData<List<ErrorMsg>>>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i(TAG, "getErrorCode onError: " + e);
                if (onErrorMsgListener != null) {
                    // Without a listener a network error shows nothing. With one, it gets
                    // msgContent, or "error code is <id>" when msgContent is empty.
                    onErrorMsgListener.onErrorMsg(TextUtils.isEmpty(msgContent) ? "error code is " + msgId : msgContent);
                }
            }

            @Override
            public void onResponse(BaseData<List<ErrorMsg>> response) {
                if (response != null && response.ok() && response.data != null) {
                    boolean has = false;
                    String error = "error code is " + msgId;
                    for (ErrorMsg errorMsg : response.data) {
                        // Each entry is tagged with the requested language before storing, and the
                        // last entry matching the id wins. Text choice: with id "1002" missing
                        // from the response and msgContent "Timeout" the result is "Timeout", and
                        // with msgContent "" it is "error code is 1002".
                        if (errorMsg.msgId.equals(msgId)) {
                            has = true;
                            error = errorMsg.msgContent;
                        }
                        errorMsg.uiLang = language;
                    }
                    // All entries are stored in one transaction before any text is shown, so the
                    // next lookup for this language is served locally.
                    mDao.insertOrReplaceInTx(response.data);
                    if (TextUtils.isEmpty(msgId)) {
                        return;
                    }
                    if (onErrorMsgListener == null) {
                        if (!has && !TextUtils.isEmpty(msgContent)) {
                            error = msgContent;
                        }
                        // The application context is used because the network callback may arrive
                        // after the caller's screen is gone.
                        ToastUtil.customToastGravity(BaiGuoTongApplication.getInstance(), error, 3000, Gravity.CENTER, 0, 0);
                        return;
                    }
                    if (!has && !TextUtils.isEmpty(msgContent)) {
                        error = msgContent;
                    }
                    onErrorMsgListener.onErrorMsg(error);
                } else {
                    // A failed or non-ok response is only logged; no toast appears and no listener
                    // is called.
                    Log.i(TAG, "onResponse onError: " + response);
                }
            }
        });

    }

    public interface OnErrorMsgListener {
        void onErrorMsg(String errorMsg);
    }

    public void getErrorMsg(String msgId, OnErrorMsgListener onErrorMsgListener) {
        if (TextUtils.isEmpty(msgId)) {
            // The listener must not be null: it is called on every path, with null for an empty
            // id.
            onErrorMsgListener.onErrorMsg(null);
            return;
        }
        QueryBuilder<ErrorMsg> qb = mDao.queryBuilder();
        qb.where(ErrorMsgDao.Properties.UiLang.eq(AppUtil.languageType), ErrorMsgDao.Properties.MsgId.eq(msgId))
                .limit(1)
                .build();
        List<ErrorMsg> query = qb.list();
        if (query != null && !query.isEmpty() && query.size() > 0) {
            // On a hit the listener is called synchronously, and on a miss it is called later from
            // the download.
            onErrorMsgListener.onErrorMsg(query.get(0).msgContent);
        } else {
            getErrorCode(msgId, AppUtil.languageType, onErrorMsgListener, "");
        }
    }
}
