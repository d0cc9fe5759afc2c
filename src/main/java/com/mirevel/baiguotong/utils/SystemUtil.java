package com.mirevel.baiguotong.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;


import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Device, keyboard, screen, number and date helpers. Times given as Object may be a Number of
 * epoch millis or a String holding millis or a "yyyy-MM-dd HH:mm:ss" date.
 */
public class SystemUtil {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final Pattern MOBILE = Pattern.compile("^\\+?[0-9]{5,15}$");
    private static final Pattern CHINA_MOBILE = Pattern.compile("^(\\+?86)?1[3-9][0-9]{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern NUMBER = Pattern.compile("^-?[0-9]+(\\.[0-9]+)?$");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");
    private static long lastClickTime;

    private SystemUtil() {
    }

    // ---------------------------------------------------------------- keyboard

    public static void hideSoftKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hide_keyboard_from(Context context, View view) {
        hideSoftKeyboard(context, view);
    }

    public static void showSoftKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hides the keyboard of the window's focused view.
     */
    public static void hideKeyboard(Window window) {
        if (window == null) {
            return;
        }
        View view = window.getCurrentFocus() != null ? window.getCurrentFocus() : window.getDecorView();
        hideSoftKeyboard(window.getContext(), view);
    }

    // ---------------------------------------------------------------- screen

    public static int dp2px(Context context, float dp) {
        Context c = context != null ? context : com.blankj.utilcode.util.Utils.getApp();
        return (int) (dp * c.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Screen width and height in pixels.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        dm.setTo(context.getResources().getDisplayMetrics());
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealMetrics(dm);
        }
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int getScreenH(Context context) {
        return getScreenSize(context)[1];
    }

    public static int getStatusBarHeight(Context context) {
        return dimenByName(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimenByName(context, "navigation_bar_height");
    }

    private static int dimenByName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Tablet: the configuration's screen size is large or bigger.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Language lists are sorted by pinyin only when the UI language is Chinese.
     */
    public static boolean canSort(Context context) {
        return "zh".equals(MultiLanguageUtil.getInstance().getLanguageLocale().getLanguage());
    }

    public static void smoothMoveToPosition(LinearLayoutManager layoutManager, int position) {
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    public static void modifyTextShow(Context context, TextView left, TextView right, String fromName, String toName) {
        if (left != null) {
            left.setText(fromName);
        }
        if (right != null) {
            right.setText(toName);
        }
    }

    /**
     * Brings the app's task to the front.
     */
    public static void setToTop() {
        ActivityManager am = (ActivityManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks != null && !tasks.isEmpty()) {
            tasks.get(0).moveToFront();
        }
    }

    // ---------------------------------------------------------------- device and apps

    public static boolean isAppInstalled(String packageName, Context context) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        return isAppInstalled("com.tencent.mm", context);
    }

    public static boolean checkAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static boolean isHonorDevice() {
        return "HONOR".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.BRAND);
    }

    /**
     * Honor devices sold after the split from Huawei run MagicOS (Android 11 and later).
     */
    public static boolean isHonorNewDevice() {
        return isHonorDevice() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isHonorOldDevice() {
        return isHonorDevice() && Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
    }

    /**
     * Huawei tablet.
     */
    public static boolean isHuaweiIpd() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) && isPad(com.blankj.utilcode.util.Utils.getApp());
    }

    /**
     * Whether the Bluetooth device with this address has a GATT connection.
     */
    public static boolean isConnected(String mac) {
        if (TextUtils.isEmpty(mac) || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            return false;
        }
        try {
            BluetoothManager bm = (BluetoothManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.BLUETOOTH_SERVICE);
            if (bm == null || bm.getAdapter() == null) {
                return false;
            }
            BluetoothDevice device = bm.getAdapter().getRemoteDevice(mac);
            return bm.getConnectionState(device, BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED;
        } catch (SecurityException e) {
            return false;
        }
    }

    public static void copy(String text) {
        ClipboardManager cm = (ClipboardManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static String drawable2Uri(int resId) {
        Context context = com.blankj.utilcode.util.Utils.getApp();
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + context.getResources().getResourcePackageName(resId) + "/"
                + context.getResources().getResourceTypeName(resId) + "/"
                + context.getResources().getResourceEntryName(resId)).toString();
    }

    public static void loadWeb(String url, Context context) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String address = url.startsWith("http") ? url : "http://" + url;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void loadEmail(String email, Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * True when called again within a second of the last call.
     */
    public static synchronized boolean quickClick() {
        long now = System.currentTimeMillis();
        boolean quick = now - lastClickTime < 1000;
        lastClickTime = now;
        return quick;
    }

    // ---------------------------------------------------------------- text checks

    public static boolean isMobile(Object text) {
        return text != null && MOBILE.matcher(text.toString().replace(" ", "")).matches();
    }

    public static boolean isChinaMobile(String text) {
        return text != null && CHINA_MOBILE.matcher(text.replace(" ", "")).matches();
    }

    public static boolean isEmail(Object text) {
        return text != null && EMAIL.matcher(text.toString().trim()).matches();
    }

    public static boolean isNumber(String text) {
        return text != null && NUMBER.matcher(text).matches();
    }

    public static boolean checkIsContainChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    /**
     * The text with every occurrence of the keys coloured with the app's theme colour.
     */
    public static SpannableStringBuilder matcherSearchContent(String text, String[] keys) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (text == null || keys == null) {
            return builder;
        }
        int color = Color.parseColor("#2D7CF6");
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            Matcher m = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE).matcher(text);
            while (m.find()) {
                builder.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    // ---------------------------------------------------------------- numbers

    /**
     * v1 / v2 rounded half-up to scale decimals, e.g. cents to yuan: div(1999, 100, 2) = 19.99.
     */
    public static double div(Number v1, Number v2, int scale) {
        return new BigDecimal(v1.toString()).divide(new BigDecimal(v2.toString()), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double numberFromate(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The amount with exactly two decimals, e.g. 49.0 gives "49.00".
     */
    public static String getShowDouble2Scale(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Loudness of 16-bit little-endian PCM as 0..100 (decibels of the mean square).
     */
    public static int doubleCalculateVolume(byte[] buffer) {
        if (buffer == null || buffer.length < 2) {
            return 0;
        }
        double sum = 0;
        int count = buffer.length / 2;
        for (int i = 0; i + 1 < buffer.length; i += 2) {
            short sample = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
            sum += sample * sample;
        }
        double mean = sum / count;
        if (mean <= 1) {
            return 0;
        }
        int db = (int) (10 * Math.log10(mean));
        return Math.max(0, Math.min(100, db));
    }

    /**
     * The eight bits of b, highest first, e.g. 5 gives "00000101".
     */
    public static String byteToBit(byte b) {
        StringBuilder sb = new StringBuilder(8);
        for (int i = 7; i >= 0; i--) {
            sb.append((b >> i) & 1);
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- dates

    private static Long toMillis(Object time) {
        if (time == null) {
            return null;
        }
        if (time instanceof Number) {
            return ((Number) time).longValue();
        }
        if (time instanceof Date) {
            return ((Date) time).getTime();
        }
        String s = time.toString().trim();
        if (s.isEmpty()) {
            return null;
        }
        if (NUMBER.matcher(s).matches()) {
            return (long) Double.parseDouble(s);
        }
        try {
            return new SimpleDateFormat(FULL, Locale.getDefault()).parse(s).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Object time, String pattern) {
        Long millis = toMillis(time);
        if (millis == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatDate(Object time) {
        return format(time, FULL);
    }

    public static String formatDate(Object time, String pattern) {
        return format(time, pattern);
    }

    public static String formatDateLong(Object time) {
        return format(time, FULL);
    }

    /**
     * The time as epoch millis, 0 when it cannot be read.
     */
    public static long formatDateLong2(Object time) {
        Long millis = toMillis(time);
        return millis == null ? 0 : millis;
    }

    /**
     * A duration in millis as "HH:mm:ss".
     */
    public static String formatDate2(long duration) {
        long seconds = Math.max(0, duration / 1000);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    public static String formatDate2(Object time, String pattern) {
        return format(time, pattern);
    }

    public static String formatDate3(Object time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String formatDate4(Object time, String pattern) {
        return format(time, pattern);
    }

    public static String formatDateDay(Object time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String formatDateDay(Object time, String pattern) {
        return format(time, pattern);
    }

    public static String formatDateTime(String time) {
        return format(time, "HH:mm");
    }

    public static String formatDateM2(String time) {
        return format(time, "MM-dd HH:mm");
    }

    public static String formatDateM(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static boolean isSameDay(Date d1, Date d2) {
        if (d1 == null || d2 == null) {
            return false;
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Whole days from time2 to time1 (time1 - time2).
     */
    public static int getOffectDay(long time1, long time2) {
        return (int) ((time1 - time2) / (24L * 60 * 60 * 1000));
    }

    /**
     * A UTC "yyyy-MM-dd HH:mm:ss" time shown in the device's time zone.
     */
    public static String convertTimeZone(String utcTime) {
        if (TextUtils.isEmpty(utcTime)) {
            return "";
        }
        SimpleDateFormat utc = new SimpleDateFormat(FULL, Locale.getDefault());
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = utc.parse(utcTime);
            return new SimpleDateFormat(FULL, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return utcTime;
        }
    }

    /**
     * The hour in targetZone that is hour in myZone (may fall outside 0..23 across midnight).
     */
    public static int getDiffZone(String myZone, String targetZone, int hour) {
        long now = System.currentTimeMillis();
        int my = TimeZone.getTimeZone(myZone).getOffset(now);
        int target = TimeZone.getTimeZone(targetZone).getOffset(now);
        return hour + (target - my) / (60 * 60 * 1000);
    }
}
