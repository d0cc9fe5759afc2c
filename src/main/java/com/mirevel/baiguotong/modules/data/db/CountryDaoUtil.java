/*
 * Serves country rows (calling code, ISO code, name) kept per UI language in a greenDAO table,
 * through a lazily created singleton. Lookups query the table filtered by AppUtil.languageType or
 * by an explicit language. A language with no rows is fetched from the gateway's getCountry
 * endpoint, stored with insertOrReplaceInTx and then passed to an optional callback.
 * getCountryByNumber also keeps an in-memory list per language in map, filled on first use.
 */
package com.mirevel.baiguotong.modules.data.db;

import android.text.TextUtils;
import android.util.Log;

import com.mirevel.baiguotong.db.greenDao.CountryDao;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.bean.Country;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.DaoSessionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.greendao.query.QueryBuilder;

public class CountryDaoUtil {
    private static final String TAG = "CountryDaoUtil";
    private static volatile CountryDaoUtil mInstance = null;
    private final CountryDao mDao;
    /**
     * In-memory cache from language to its country list, used only by getCountryByNumber. Only
     * non-empty query results are put here, and server inserts never update it, so a language
     * already cached keeps the list it first read.
     */
    public Map<String, List<Country>> map = new HashMap<>();

    private CountryDaoUtil() {
        this.mDao = DaoSessionUtil.getInstance().getDaoSession().getCountryDao();
    }

    public static CountryDaoUtil getInstance() {
        if (mInstance == null) {
            synchronized (CountryDaoUtil.class) {
                if (mInstance == null) {
                    mInstance = new CountryDaoUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * 根据输入的国家代码是否存在于本地数据库
     *
     * @param countryCode 国家代码
     * @return true 存在    false 不存在
     */
    public boolean checkCountryCodeIsCorrect(String countryCode) {
        QueryBuilder<Country> qb = mDao.queryBuilder();
        // The where clause is not tied to a language, so a code stored under any UI language
        // counts as valid. where and limit change qb itself, so the list call below runs with both
        // even though the built query is dropped.
        qb.where(CountryDao.Properties.CountryCode.eq(countryCode))
                .limit(1)
                .build();
        List<Country> query = qb.list();
        if (query != null && !query.isEmpty()) {
            return true;
        }
        return false;
    }

    public void insert(List<Country> countryList) {
        try {
            // The whole list is written in one transaction, replacing rows with the same key. A
            // failure is only printed, so callers carry on as if the write had succeeded.
            mDao.insertOrReplaceInTx(countryList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询是否存在数据
     *
     * @param language 语言
     * @return 该语言的国家列表，无数据时为 null
     */
    public List<Country> checkExitCountry(String language) {

        QueryBuilder<Country> qb = mDao.queryBuilder();
        // Returns null rather than an empty list when the language has no rows, so callers test
        // for null.
        qb.where(CountryDao.Properties.UiLang.eq(language)).build();
        List<Country> query = qb.list();
        if (query != null && !query.isEmpty()) {
            return query;
        }
        return null;
    }

    /**
     * Fire-and-forget fill: if even one row exists for the language nothing happens, otherwise the
     * server fetch runs with no callback and just stores the result.
     */
    public void checkCountryList(String uiLang) {
        QueryBuilder<Country> qb = mDao.queryBuilder();
        qb.where(CountryDao.Properties.UiLang.eq(uiLang))
                .limit(1)
                .build();
        List<Country> query = qb.list();
        if (query == null || query.isEmpty()) {
            getCountryListFromServer(uiLang, null);
        }
    }

    /**
     * The callback runs synchronously with the stored rows when there are any. Otherwise it runs
     * later from the network callback, with the fetched list or with null on any failure.
     */
    public void getCountryList(String uiLang, GetCountryListCallback callback) {
        QueryBuilder<Country> qb = mDao.queryBuilder();
        qb.where(CountryDao.Properties.UiLang.eq(uiLang)).build();
        List<Country> query = qb.list();
        if (query != null && !query.isEmpty()) {
            if (callback != null) {
                callback.onCountryBack(query);
            }
        } else {
            getCountryListFromServer(uiLang, callback);
        }
    }

    /**
     * Returns a one-element list with the first country, in list order, whose code matches, or
     * null when none does. With codes listed as "1" then "86", the number "8613800" and must false
     * skip "1", then match "86" by prefix; with must true only the number "86" itself would match.
     */
    public List<Country> getCountryByNumber(String number, boolean must) {
        List<Country> countries = null;
        if (map.containsKey(AppUtil.languageType)) {
            countries = map.get(AppUtil.languageType);
        } else {
            QueryBuilder<Country> qb = mDao.queryBuilder();
            qb.where(CountryDao.Properties.UiLang.eq(AppUtil.languageType)).build();
            countries = qb.list();
            if (countries != null && !countries.isEmpty()) {
                map.put(AppUtil.languageType, countries);
            }
        }
        List<Country> list = new ArrayList<>();
        for (Country country : countries) {
            String code = country.getCountryCode();
            // must: exact code match; otherwise prefix match
            if (must ? number.equals(code) : number.startsWith(code)) {
                list.add(country);
                return list;
            }
        }
        return null;
    }

    public void getCountryListFromServer(String uiLang, GetCountryListCallback callback) {
        Map<String, String> params = new HashMap<>();
        // Only the language is sent; the response is the full country list for that language.
        params.put("uiLang", uiLang);
        Log.d("当前语言", "uiLang==" + uiLang);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "gateway/getCountry", params, new OkHttpClientManager.ResultCallback<BaseData<List<Country>>>() {
            @Override
            public void onError(Request request, Exception e) {
                if (callback != null) {
                    callback.onCountryBack(null);
                }
            }

            @Override
            public void onResponse(BaseData<List<Country>> response) {
                if (response == null) {
                    if (callback != null) {
                        callback.onCountryBack(null);
                    }
                    return;
                }
                if (response.ok() && response.data != null) {
                    // Stored before the callback runs, so a lookup made inside the callback
                    // already sees the new rows.
                    insert(response.data);
                    if (callback != null) {
                        callback.onCountryBack(response.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onCountryBack(null);
                    }
                }
            }
        });
    }

    public Country getCountryByISO(String countryISo) {
        // Only two-character ISO codes are looked up; anything else returns null without a query.
        // The match is also limited to the current UI language.
        if (TextUtils.isEmpty(countryISo) || countryISo.length() != 2) {
            return null;
        }

        QueryBuilder<Country> qb = mDao.queryBuilder();
        qb.where(CountryDao.Properties.UiLang.eq(AppUtil.languageType), CountryDao.Properties.CountryIso.eq(countryISo))
                .limit(1)
                .build();
        List<Country> list = qb.list();
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        Log.w(TAG, "getCountryByISO: list is null or empty " + countryISo);
        return null;
    }

    public String getCountryNameByISO(String countryISo) {
        if (TextUtils.isEmpty(countryISo) || countryISo.length() != 2) {
            // Falls back to the input itself when it is not a two-character code or has no row, so
            // callers always get something to display.
            return countryISo;
        }
        Country country = getCountryByISO(countryISo);
        if (country != null) {
            return country.getCountryName();
        }
        return countryISo;
    }

    public String getCountryCodeByISO(String countryISo) {
        // Fallbacks differ: an invalid input is returned as is, but a valid ISO code with no row
        // gives null.
        if (TextUtils.isEmpty(countryISo) || countryISo.length() != 2) {
            return countryISo;
        }
        Country country = getCountryByISO(countryISo);
        if (country != null) {
            return country.getCountryCode();
        }
        return null;
    }

    public Country getCountryByCode(String countryIsoCode) {
        if (TextUtils.isEmpty(countryIsoCode)) {
            return null;
        }

        QueryBuilder<Country> qb = mDao.queryBuilder();
        // Runs the same language plus CountryCode query as getCountryByCallingCode.
        qb.where(CountryDao.Properties.UiLang.eq(AppUtil.languageType), CountryDao.Properties.CountryCode.eq(countryIsoCode))
                .limit(1)
                .build();
        List<Country> list = qb.list();
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        Log.w(TAG, "getCountryByISO: list is null or empty " + countryIsoCode);
        return null;
    }

    public String getCountryNameByCallingCode(String countryCallingCode) {
        if (TextUtils.isEmpty(countryCallingCode)) {
            // As with the ISO variant, the input is returned unchanged when it is empty or
            // unknown.
            return countryCallingCode;
        }
        Country country = getCountryByCallingCode(countryCallingCode);
        if (country != null) {
            return country.getCountryName();
        }
        return countryCallingCode;
    }

    public Country getCountryByCallingCode(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return null;
        }
        QueryBuilder<Country> qb = mDao.queryBuilder();
        qb.where(CountryDao.Properties.UiLang.eq(AppUtil.languageType), CountryDao.Properties.CountryCode.eq(countryCode))
                .limit(1)
                .build();
        List<Country> list = qb.list();
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        Log.w(TAG, "getCountryByCallingCode: list is null or empty " + countryCode);
        return null;
    }

    public String getCountryISOByCode(String countryCode) {
        // The calling code, one to three digits, is looked up; empty input and failed lookups
        // return the input unchanged.
        if (!TextUtils.isEmpty(countryCode)) {
            Country country = getCountryByCode(countryCode);
            if (country != null) {
                return country.getCountryIso();
            }
        }
        return countryCode;
    }

    public interface GetCountryListCallback {
        void onCountryBack(List<Country> countries);
    }
}
