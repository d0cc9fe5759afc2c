/*
 * Keeps a local greenDAO cache of supported-language lists, one set of rows per pair of language
 * type and translation service name, and refreshes it from the gateway's getLanSupportList
 * endpoint. Two lookup methods read the cache first. On a miss, or when a refresh is forced, they
 * post a request tagged with a timestamp id, and a reply is accepted only if it is ok and echoes
 * that id. Accepted rows are stamped with the language type, service name and pinyin of their
 * name, sorted, written back through insertOrUpdate and handed to the callback. Failures give the
 * cached rows where the method has read them, otherwise an empty list.
 */
package com.mirevel.baiguotong.modules.data.db;

import android.util.Log;

import com.google.gson.Gson;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.db.greenDao.LanguageDataDao;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.DaoSessionUtil;
import com.mirevel.baiguotong.utils.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 描述:下载并保存语言列表
 */
public class LanguageDataDaoUtil {
    private static final String TAG = "LanDaoUtil";
    /**
     * Dao for the language table, taken once from the shared DaoSession when the singleton is
     * built.
     */
    private final LanguageDataDao mDao;

    private LanguageDataDaoUtil() {
        mDao = DaoSessionUtil.getInstance().getDaoSession().getLanguageDataDao();
    }

    /**
     * volatile so the double-checked locking in getInstance cannot hand another thread a partly
     * built instance.
     */
    private static volatile LanguageDataDaoUtil mInstance;

    /**
     * Lazily creates the single instance. The second null check inside the lock stops two threads
     * that both passed the first check from each building one.
     */
    public static LanguageDataDaoUtil getInstance() {
        if (mInstance == null) {
            synchronized (LanguageDataDaoUtil.class) {
                if (mInstance == null) {
                    mInstance = new LanguageDataDaoUtil();
                }
            }
        }
        return mInstance;
    }


    /**
     * Replaces the cached rows for one language type and service. Precondition: every row in data
     * has the same language type as data.get(0), because only that type's rows are cleared, and
     * callers stamp all rows with one type before calling. A null or empty list returns without
     * touching the table, so an empty server reply leaves the old rows in place.
     */
    public void insertOrUpdate(List<LanguageData> data, String lxService) {
        if (data == null || data.isEmpty()) {
            return;
        }
        //主要用删除历史数据
        mDao.queryBuilder().where(
                LanguageDataDao.Properties.LanguageType.eq(data.get(0).getLanguageType()),
                LanguageDataDao.Properties.LxService.eq(lxService)
        ).buildDelete().executeDeleteWithoutDetachingEntities();
        // Rows for this service in the language of the given rows are deleted first, so codes dropped by
        // the server do not linger; insertOrReplace alone would only overwrite matching keys.
        mDao.insertOrReplaceInTx(data);
    }


    /**
     * Uses the app's current language type, AppUtil.languageType, as the system language.
     */
    public void getLanguageByService(LxService lxService, LanguageCallback callback) {
        getLanguageByService(lxService, AppUtil.languageType, callback);
    }

    /**
     * Reads cached rows only, with no network fallback, and returns whatever the query yields,
     * possibly an empty list.
     */
    public List<LanguageData> getLanguageByService(LxService lxService, String lan) {
        QueryBuilder<LanguageData> builder = mDao.queryBuilder();
        // where adds its conditions to builder itself, so builder.list() below applies them. The
        // Query returned by build() is not kept.
        builder.where(
                LanguageDataDao.Properties.LanguageType.eq(lan),
                LanguageDataDao.Properties.LxService.eq(lxService.name())
        ).build();
        List<LanguageData> list = builder.list();
        return list;
    }

    /**
     * Delivers cached rows at once if any exist. Otherwise it posts a request, and the callback
     * runs later from the async result, at most once on each path.
     */
    public void getLanguageByService(LxService lxService, String sysLan, LanguageCallback callback) {
        QueryBuilder<LanguageData> builder = mDao.queryBuilder();
        builder.where(
                LanguageDataDao.Properties.LanguageType.eq(sysLan),
                LanguageDataDao.Properties.LxService.eq(lxService.name())
        ).build();
        List<LanguageData> list = builder.list();
        if (list != null && !list.isEmpty()) {
            callback.onCallback(list);
        } else {

            final Map<String, String> map = new HashMap<>();
            map.put("lxServiceId", String.valueOf(lxService.id()));
            map.put("sysLan", sysLan);
            // The current time in millis serves as a request id. onResponse accepts data only when
            // the server echoes the same string, so a reply carrying any other id is handled like
            // a failure.
            String id = String.valueOf(System.currentTimeMillis());
            map.put("id", id);
            Log.d(TAG, "传入参数-->getLanSupportList: " + map);
            OkHttpClientManager.postBodyStringAsyn(
                    Config.getGateWay() + "keymanager/app/translate/getLanSupportList",
                    map, new OkHttpClientManager.ResultCallback<BaseData<List<LanguageData>>>() {
                @Override
                public void onError(Request request, Exception e) {
                    Log.d(TAG, "传入参数-->错误返回: " + e.getMessage());
                    // The cache is read again on failure. It was empty when the request was sent,
                    // but it may have been filled by another call since then.
                    QueryBuilder<LanguageData> builder = mDao.queryBuilder();
                    builder.where(
                            LanguageDataDao.Properties.LanguageType.eq(sysLan),
                            LanguageDataDao.Properties.LxService.eq(lxService.name())
                    ).build();
                    List<LanguageData> list = builder.list();
                    if (list != null && !list.isEmpty()) {
                        callback.onCallback(list);
                    } else {
                        callback.onCallback(Collections.emptyList());
                    }
                }

                @Override
                public void onResponse(BaseData<List<LanguageData>> response) {
                    Log.d(TAG, "传入参数-->错误返回: " + new Gson().toJson(response));
                    if (response == null) {
                        if (callback != null) {
                            callback.onCallback(Collections.emptyList());
                        }
                        return;
                    }
                    // Both conditions are required: ok() alone would accept a reply whose id
                    // differs from the one sent.
                    if (response.ok() && response.id.equals(id)) {

                        List<LanguageData> lanList = new ArrayList<>();
                        for (LanguageData languageData : response.data) {
                            // Each row is stamped with the same language type and service name
                            // that the queries use as keys, replacing whatever the server sent.
                            // insertOrUpdate then deletes and stores under exactly the pair that
                            // later reads look up.
                            languageData.setLanguageType(sysLan);
                            languageData.setLxService(lxService.name());
                            languageData.setPinyin(PinyinUtil.getPinyin(languageData.getName()));
                            lanList.add(languageData);
                        }
                        // Sorted in LanguageData's natural order before both storing and delivery.
                        // The cache queries in this class add no ordering of their own.
                        Collections.sort(lanList);

                        insertOrUpdate(lanList, lxService.name());
                        if (callback != null) {
                            callback.onCallback(lanList);
                        }
                    } else {
                        QueryBuilder<LanguageData> builder = mDao.queryBuilder();
                        builder.where(
                                LanguageDataDao.Properties.LanguageType.eq(sysLan),
                                LanguageDataDao.Properties.LxService.eq(lxService.name())
                        ).build();
                        List<LanguageData> list = builder.list();
                        if (list != null && !list.isEmpty()) {
                            callback.onCallback(list);
                        } else {
                            callback.onCallback(Collections.emptyList());
                        }
                        // The reply's error code is shown through ErrorCodesUtil after the
                        // fallback rows have been delivered.
                        ErrorCodesUtil.getInstance().showShotErrorCode(response.code, BaiGuoTongApplication.getInstance());
                    }
                }
            });
        }

    }


    /**
     * Receives a language list. The failure paths in this class pass an empty list, never null.
     */
    public interface LanguageCallback {
        public void onCallback(List<LanguageData> languageDataList);
    }

    /**
     * @param isRefresh 是否强制刷新
     */
    public void getLanguageByService2(LxService lxService, boolean isRefresh, LanguageCallback callback,
                                      String lanType) {
        // Unlike the other async overload, this reads and requests by AppUtil.languageType rather
        // than by a passed language.
        QueryBuilder<LanguageData> builder = mDao.queryBuilder();
        builder.where(
                LanguageDataDao.Properties.LanguageType.eq(AppUtil.languageType),
                LanguageDataDao.Properties.LxService.eq(lxService.name())
        ).build();
        List<LanguageData> list = builder.list();

//        默认先取数据库中的，再取最新的
        if (!isRefresh && list != null && !list.isEmpty() && LxService.LIVE_NORMAL != lxService) {
            callback.onCallback(list);
        } else {
            final Map<String, String> map = new HashMap<>();
            // service 43 uses the language list of service 16
            if (lxService.id() == 43) {
                map.put("lxServiceId", "16");
            } else {
                map.put("lxServiceId", String.valueOf(lxService.id()));
            }

            map.put("sysLan", AppUtil.languageType);
            String id = String.valueOf(System.currentTimeMillis());
            map.put("id", id);
            Log.d(TAG, "getLanSupportList: " + map);
            OkHttpClientManager.postBodyStringAsyn(
                    Config.getGateWay() + "keymanager/app/translate/getLanSupportList",
                    map, new OkHttpClientManager.ResultCallback<BaseData<List<LanguageData>>>() {
                @Override
                public void onError(Request request, Exception e) {
                    if (callback != null) {
                        // Cached rows are not delivered before the request on this path, so they
                        // are passed on here. If the cache was empty, the caller gets an empty list.
                        if (list == null || list.isEmpty()) {
                            callback.onCallback(Collections.emptyList());
                        } else {
                            callback.onCallback(list);
                        }
                    }
                    Log.i(TAG, "onError: " + e);
                }

                @Override
                public void onResponse(BaseData<List<LanguageData>> response) {
                    if (response == null) {
                        if (callback != null) {
                            if (list == null || list.isEmpty()) {
                                callback.onCallback(Collections.emptyList());
                            } else {
                                callback.onCallback(list);
                            }
                        }
                        return;
                    }
                    if (response.ok() && response.id.equals(id)) {
                        List<LanguageData> lanList = new ArrayList<>();
                        // Each code is appended with a leading comma, in server order before
                        // sorting. For example, codes en and zh give ",en,zh", and an empty reply
                        // gives "".
                        String str = "";
                        for (LanguageData languageData : response.data) {
                            languageData.setLanguageType(AppUtil.languageType);
                            languageData.setLxService(lxService.name());
                            languageData.setPinyin(PinyinUtil.getPinyin(languageData.getName()));
                            str += "," + languageData.getCode();
                            lanList.add(languageData);
                        }
                        // Only services with ids 35, 44 and 72 save this code string under the
                        // LANGUAGE_FROM key. Other services only cache the rows.
                        if (lxService.id() == 35 || lxService.id() == 44 || lxService.id() == 72) {
                            MMKVPreferencesUtils.INSTANCE.putString(MMKVConstant.INSTANCE.getLANGUAGE_FROM(), str);
                        }
                        Collections.sort(lanList);
                        insertOrUpdate(lanList, lxService.name());
                        if (callback != null) {
                            callback.onCallback(lanList);
                        }
                    } else {
                        // On a failed or mismatched response the cached rows, or an empty list, are returned.
                        if (callback != null) {
                            if (list == null || list.isEmpty()) {
                                callback.onCallback(Collections.emptyList());
                            } else {
                                callback.onCallback(list);
                            }
                        }
                        ErrorCodesUtil.getInstance().showShotErrorCode(response.code, BaiGuoTongApplication.getInstance());
                    }

                }
            });


        }

    }

    /**
     * 到（翻译语言）
     */
    public void getLanguageByServiceLanTo(LxService lxService, boolean isRefresh, LanguageCallback callback) {
        // Always requests service id 2 with supplier 2, whatever lxService is, yet stores the rows
        // under lxService.name(). The cache is never read first.
        final Map<String, String> map = new HashMap<>();
        map.put("lxServiceId", "2");
        map.put("sysLan", AppUtil.languageType);
        map.put("supplier", "2");
        final String id = String.valueOf(System.currentTimeMillis());
        map.put("id", id);
        Log.d(TAG, "getLanSupportList: " + map);
        OkHttpClientManager.postBodyStringAsyn(
                Config.getGateWay() + "keymanager/app/translate/getLanSupportList",
                map, new OkHttpClientManager.ResultCallback<BaseData<List<LanguageData>>>() {


                    @Override
                    public void onError(Request request, Exception e) {
                        Log.d(TAG, "传入参数-->错误返回: " + e.getMessage());
                        // No cache fallback on this path: any request failure delivers an empty
                        // list.
                        if (callback != null) {
                            callback.onCallback(Collections.emptyList());
                        }
                        Log.i(TAG, "onError: " + e);
                    }

                    @Override
                    public void onResponse(BaseData<List<LanguageData>> response) {
                        if (response == null) {
                            if (callback != null) {
                                callback.onCallback(Collections.emptyList());
                            }
                            return;
                        }
                        if (response.ok() && response.id.equals(id)) {
                            List<LanguageData> lanList = new ArrayList<>();
                            String str = "";
                            for (LanguageData languageData : response.data) {
                                languageData.setLanguageType(AppUtil.languageType);
                                languageData.setLxService(lxService.name());
                                languageData.setPinyin(PinyinUtil.getPinyin(languageData.getName()));
                                str += "," + languageData.getCode();
                                lanList.add(languageData);
                            }
                            // Every accepted reply overwrites the LANGUAGE_TO string with the
                            // codes in server order, e.g. ",en,zh".
                            MMKVPreferencesUtils.INSTANCE.putString(MMKVConstant.INSTANCE.getLANGUAGE_TO(), str);
                            Collections.sort(lanList);
                            insertOrUpdate(lanList, lxService.name());
                            if (callback != null) {
                                callback.onCallback(lanList);
                            }
                        } else {
                            // A null, failed or mismatched reply also yields an empty list here,
                            // never cached rows.
                            if (callback != null) {
                                callback.onCallback(Collections.emptyList());
                            }
                            ErrorCodesUtil.getInstance().showShotErrorCode(response.code, BaiGuoTongApplication.getInstance());
                        }
                    }
                });


    }


}
