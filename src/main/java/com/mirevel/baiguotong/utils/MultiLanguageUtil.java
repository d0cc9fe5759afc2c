/*
 * Works out the app's UI locale from a saved preference, falling back to the first system locale,
 * and applies it to contexts in attachBaseContext. init creates the single instance, which holds a
 * context, using double-checked locking on a volatile field. getInstance throws until init has
 * run, and attachBaseContext calls init itself, so it works before anything else has set the util
 * up. The preference is read on every call, so a newly saved language takes effect the next time a
 * context is attached.
 */
package com.mirevel.baiguotong.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The UI language: the one saved under "save_language_new" (a language tag), or the system's
 * when that is empty or "auto".
 */
public class MultiLanguageUtil {
    public static final String SAVE_LANGUAGE = "save_language_new";
    private static volatile MultiLanguageUtil instance;
    private final Context context;

    private MultiLanguageUtil(Context context) {
        // Keeping the application context stops the singleton from holding on to an activity
        // passed to init; the fallback covers a null application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void init(Context context) {
        if (instance == null) {
            synchronized (MultiLanguageUtil.class) {
                if (instance == null) {
                    instance = new MultiLanguageUtil(context);
                }
            }
        }
    }

    public static MultiLanguageUtil getInstance() {
        if (instance == null) {
            throw new IllegalStateException("MultiLanguageUtil.init was not called");
        }
        return instance;
    }

    public Locale getLanguageLocale() {
        String saved = CommSharedUtil.getInstance(context).getString(SAVE_LANGUAGE);
        if (TextUtils.isEmpty(saved) || "auto".equals(saved)) {
            return getSysLocale();
        }
        // A tag such as "zh-CN" gives language zh and country CN; an ill-formed tag gives a locale
        // with an empty language rather than an error.
        return Locale.forLanguageTag(saved);
    }

    /**
     * The UI language as "language-COUNTRY", e.g. "zh-CN" or "en-US".
     */
    public String getUILanguage() {
        return toTag(getLanguageLocale());
    }

    public static boolean isCN() {
        Locale locale = getInstance().getLanguageLocale();
        return "zh".equals(locale.getLanguage()) && "CN".equals(locale.getCountry());
    }

    public static String getSysLocaleLang() {
        return toTag(getSysLocale());
    }

    /**
     * The context with its configuration set to the UI language.
     */
    public static Context attachBaseContext(Context context) {
        init(context);
        Locale locale = getInstance().getLanguageLocale();
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }

    private static Locale getSysLocale() {
        // The first entry of the device's preferred locale list.
        return LocaleList.getDefault().get(0);
    }

    private static String toTag(Locale locale) {
        // A locale without a country gives just the language, e.g. "en" rather than "en-".
        if (TextUtils.isEmpty(locale.getCountry())) {
            return locale.getLanguage();
        }
        return locale.getLanguage() + "-" + locale.getCountry();
    }
}
