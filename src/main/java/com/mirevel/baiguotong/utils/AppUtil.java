/*
 * Gathers app-wide string keys, file paths and shared flags, together with static helpers for
 * package and version info, file checks, date formatting and parsing, location state, device info,
 * a coarse duration label, a double-click guard, IPv4 validation and foreground detection. The
 * private constructor and all-static members mean the class is never instantiated. Path constants
 * are computed once from the application instance when the class loads, and lastClickTime is
 * shared state that every isDoubleClick call reads and rewrites.
 */
package com.mirevel.baiguotong.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppUtil {
    /*
     *
     * 向APP发送录音数据（原始数据）
     * 接收文本数据格式：|语音数据
     * DEVICE_SPEAK
     * */
    public static final String DEVICE_SPEAK = "deviceSpeak";
    /*
     *
     * 向APP发送请求设备统计所有在0-10m设备总数
     *
     * */
    public static final String LISTENRESPONSE = "listenResponse";
    /*
     *
     * 向APP发送语音对应的翻译语种
     *
     * */
    public static final String NOTICELAN = "noticeLan";
    /*
     *
     * 接收目标语言值 TO_LANGUAGE |语言值
     *
     * */
    public static final String CHANGE_LANGUAGE = "change_language";
    public static final String FROM_LANGUAGE = "from_language";
    public static final String TO_LANGUAGE = "to_language";
    /**
     * APP下载文件路径
     */
    public static final String APK_PATH = BaiGuoTongApplication.getInstance().getFilesDir().toString();
    /**
     * These path constants call BaiGuoTongApplication.getInstance() during class initialization,
     * so the first use of any AppUtil member needs that instance already available.
     */
    public static final String CACHE_PATH = BaiGuoTongApplication.getInstance().getCacheDir().getPath();
    /**
     * Segments are joined with File.separator; a files dir of /data/x/files gives
     * /data/x/files/iTourTranslator/download.
     */
    public static final String DOWNLOAD_PATH = APK_PATH + File.separator + "iTourTranslator" + File.separator + "download";
    public static final String PATH = APK_PATH + File.separator + "iTourTranslator";
    public static final String FINISH_ACTIVITY = "finish_activity";
    public static final String PLUG_NAME = "moffice.apk";
    public static final String PLUG_APK = APK_PATH + PLUG_NAME;
    /**
     * This is the folder that fileIsExists looks in.
     */
    public static final String FILE_PATH = APK_PATH + "/TGW/file";
    public static final String WIFI_CONFIG = "wifi_config";
    public static final String AP_CONFIG = "AP_CONFIG";
    public static final String AP_CONFIG_ERROR = "AP_CONFIG_ERROR";
    public static final String APP_INFO = "APP_INFO";
    public static final String DEVICE_INFO = "DEVICE_INFO";
    /**
     * Status codes are two-character strings, so compare them with equals rather than as numbers.
     */
    public static final String STATE_SUCCESS = "00";
    public static final String STATE_FAILED = "01";
    public static final String BOUND_REPLACE = "BOUND_REPLACE";
    /*
     * 打开会议
     * */
    public static final String OPEN_MEETING = "openMeeting";

    public static final String UPDATE_UI = "update_ui";
    public static final String MENU_TO_LANGUAGE = "menu_to_language";
    public static final String TEXT_TO_LANGUAGE = "text_to_language";
    public static final String MENU_FROM_LANGUAGE = "menu_from_language";
    public static final String TEXT_FROM_LANGUAGE = "text_from_language";
    public static final String OCR_FROM_LANGUAGE = "ocr_from_language";
    public static final String OCR_TO_LANGUAGE = "ocr_to_language";

    /**************************************设置页面语言切换*************************************************/
    public static final String SPEECH_FROM_LANGUAGE = "speech_from_language";
    public static final String SPEECH_TO_LANGUAGE = "speech_to_language";
    /****************************************对讲机页面语言切换***********************************************/
    public static final String INTERCOM_TO_LANGUAGE = "intercom_to_language";
    public static final String INTERCOM_FROM_LANGUAGE = "intercom_from_language";
    //对讲界面更新语言
    public static final String INTERCOM_CHANGE_LANGUAGE = "intercom_change_language";
    //文本翻译更新语言
    public static final String TEXT_CHANGE_LANGUAGE = "text_change_language";
    public static final String LISTEN_FROM_LANGUAGE = "listen_from_language";
    public static final String LISTEN_TO_LANGUAGE = "listen_to_language";
    public static final String LISTEN_CHANGE_LANGUAGE = "listen_change_language";

    public static final String GET_VOICE_TEXT = "get_voice_text";
    public static final String MENU_CHANGE_LANGUAGE = "menu_change_language";
    public static final String SPEECH_CHANGE_LANGUAGE = "speech_change_language";
    public static final String OCR_CHANGE_LANGUAGE = "ocr_change_language";

    //请求发言
    public static final String APPREQUESTSPEAK = "appRequestSpeak";
    //请求发言
    public static final String APPREQUESTSPEAKRES = "appRequestSpeakRes";
    //监听
    public static final String APPNOTIFYDEVLISTEN = "appNotifyDevListen";
    public static final String CLOSE_MEETING = "closeMeeting";
    /**
     * App对应Devtype发送消息通知设备进入或者退出会议模式
     */
    public static final String MEETING_STATE = "meetingState";
    /*
    * 接收设备是否发送语音
    *
    * */
    public static final String SPEAK = "speak";
    public static final String SPEAKRESPONSE = "speakResponse";
    public static final String SPEAKDONE = "speakDone";
    public static final String USER_INFO = "userinfo";
    public static final String APP_LOGIN = "APP_LOGIN";
    public static final String APP_LOGOUT = "APP_LOGOUT";
    public static final String CLOSE_WIFI = "closeWifi";
    public static final String QRY_TRANSSUPPLIER_INF = "qryTransSupplierInf";
    public static final String NETTY_DISCONNECT = "nettyDisconnect";
    public static final String GET_PAY_ACCOUNT = "getPayAccount";
    public static final String DEVICE_IS_ONLINE = "DEVICE_IS_ONLINE";

    protected static String logTAG = "AppUtil";
    //重复点击
    public static final String REPEATEDLY_CLICK = "repeatedly_click";
    public static final String SEND_TEXT_TO_APP = "sendTextToApp";
    public static final String SEND_TEXT_TO_APP_RES = "sendTextToAppRes";
    /**
     * These are public mutable flags shared by the whole process; any code may change them, and
     * the values last until the process ends.
     */
    public static Boolean isTime = true;
    public static Boolean configureNetwork = false;
    public static Boolean configureNetFlag = false;
    public static String languageType = "zh-CN";
    public static Boolean isCamera = false;
    /**
     * Window in milliseconds within which isDoubleClick treats a second call as a repeat.
     */
    private static final int minClickDelayTime = 800;
    /**
     * ipv4 验证
     */
    private static final String regexIpv4 = "^(?:(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?))$";

    /**
     * This pattern is shared by all three timeFormat overloads, which build a new SimpleDateFormat
     * on each call because that class is not thread-safe.
     */
    static String dateFormat = "yyyy-MM-dd";
    /**
     * Holds the epoch milliseconds of the previous isDoubleClick call; at 0, the first call sees a
     * huge gap and returns false.
     */
    static long lastClickTime = 0;

    private AppUtil() {
    }

    public static String getpkName(Context context) {
        return context.getPackageName();
    }

    /**
     * Returns -1 when the package manager cannot find this package; otherwise it returns the
     * manifest version code.
     */
    public static int getVerCode(Context context) {
        int verCode = -1;
        try {
            verCode = context.getPackageManager().getPackageInfo(
                    getpkName(context), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verCode;
    }

    /**
     * Returns an empty string when the package lookup fails.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(
                    getpkName(context), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * Returns true only for the MEDIA_MOUNTED state; a read-only mount reports a different state
     * and gives false.
     */
    public static boolean isSDmounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Looks for authFileName inside FILE_PATH, and treats any exception from the check as the file
     * being absent.
     */
    public static boolean fileIsExists(String authFileName) {
        try {
            File f = new File(FILE_PATH + File.separator + authFileName);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Only NameNotFoundException maps to false; any other exception from the lookup propagates to
     * the caller.
     */
    public static boolean apkInstalled(Context ctx, String packageName) {
        PackageManager mPackageManager = ctx.getPackageManager();
        try {
            int flag = PackageManager.GET_ACTIVITIES;
            mPackageManager.getPackageInfo(packageName, flag);
            return true;
        } catch (PackageManager.NameNotFoundException nnfe) {
            return false;
        }
    }

    /**
     * Creates the whole directory chain if needed, and returns the same File whether or not mkdirs
     * succeeded.
     */
    public static File creatSDDir(String dirName) {
        File dir = new File(dirName);
        if (!dir.exists()) {
            dir.mkdirs();

        }
        return dir;
    }


    /**
     * 查看路径一个文件目录是否存在
     */
    public static boolean isFileExist(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }


    /**
     * 打开手机系统设置页
     *
     * @param context 上下文
     */
    public static void startToSettings(Context context) {
        // A null context is ignored, and any failure to start the settings screen is only logged.
        if (context == null) {
            return;
        }
        try {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } catch (Exception e) {
            Log.i(logTAG, "timeFormat: " + e);
        }
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the device's default time zone, so the same
     * instant can print as different days in different zones.
     */
    public static String timeFormat(long mss) {
        SimpleDateFormat date = new SimpleDateFormat(dateFormat);
        return date.format(new Date(mss));
    }

    public static String timeFormat(Date date) {
        // A null Date gives an empty string rather than an exception.
        if (date == null) {
            return "";
        }
        SimpleDateFormat date_format = new SimpleDateFormat(dateFormat);
        return date_format.format(date);
    }

    public static Date timeFormat(String str) {
        // A null string gives null. An unparseable one such as abc is logged and yields the
        // current time, because date starts as new Date().
        if (str == null) {
            return null;
        }

        SimpleDateFormat date_format = new SimpleDateFormat(dateFormat);
        Date date = new Date();
        try {
            date = date_format.parse(str);
        } catch (ParseException e) {
            Log.i(logTAG, "timeFormat: " + e);
        }
        return date;
    }

    /**
     * Returns true when any location provider is enabled.
     */
    public static boolean isGpsEnabled(Context context) {
        // getProviders(true) lists only enabled providers, so a network-only location setting
        // counts as enabled even with GPS off.
        LocationManager locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        List<String> accessibleProviders = locationManager.getProviders(true);
        return !accessibleProviders.isEmpty();
    }

    /**
     * The keys are SDK, VERSION_RELEASE and MODEL, where SDK is the API level as a string.
     */
    public static Map<String, String> getPhoneInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("SDK", Build.VERSION.SDK);
        map.put("VERSION_RELEASE", Build.VERSION.RELEASE);
        map.put("MODEL", Build.MODEL);

        return map;
    }

    /**
     * Turns a count of seconds into a coarse Chinese label using integer division and 30-day
     * months. Zero or negative input keeps the default 很久.
     */
    public static String timeConversion(int seconds) {
        String time = "很久";
        if (seconds > 0) {
            int minutes = seconds / 60;
            int hours = minutes / 60;
            int days = hours / 24;
            int months = days / 30;
            // From 12 months up, no branch changes time, so 360 days or more also returns 很久. For
            // example, 3000000 seconds is 34 days and 1 month, which gives 1月.
            if (months > 0) {
                if (months < 12) {
                    time = months + "月";
                }
            } else if (months == 0 && days > 0) {
                time = days + "天";
            } else if (months == 0 && days == 0 && hours > 0) {
                time = hours + "小时";
            } else if (months == 0 && days == 0 && hours == 0 && minutes > 0) {
                time = minutes + "分钟";
            } else {
                // This branch is reached for 1 to 59 seconds, which round down to zero minutes, so
                // 30 gives 1分钟; 90 gives 1分钟 through the minutes branch above.
                time = "1分钟";
            }
        }
        return time;
    }

    /**
     * Every call records its own time, so the check compares against the previous call from any
     * caller in the process. A gap strictly between 0 and 800 ms counts as a double click: calls
     * at 1000 and 1500 give true, and a third call at 2400 gives false. A same-millisecond repeat
     * or a backwards clock step gives a gap of 0 or less and returns false.
     */
    public static boolean isDoubleClick() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        long timeD = currentTime - lastClickTime;
        lastClickTime = currentTime;
        if (0 < timeD && timeD < minClickDelayTime) {
            Log.i("--快速双击-- ", " true");
            return true;
        }
        Log.i("--快速双击-- ", " fasle");
        return false;
    }

    /**
     * 验证ipv4
     */
    public static boolean isIP(String address) {
        // address must not be null. Each of the four dot-separated parts must be 0 to 255 and
        // written with one to three digits, so a part like 001 passes while 256 fails.
        return address.matches(regexIpv4);
    }

    /**
     * 判断assets文件是否存在
     *
     * @return true：可以访问，false:不可访问
     */
    public static boolean booleanAssets(String path) {
        // Checks the given path on the filesystem through File.exists().
        File file = new File(path);
        if (file != null && file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断app是否debug模式
     */
    public static boolean isApkDebugable(Context context) {
        // Reads FLAG_DEBUGGABLE from the installed ApplicationInfo; any exception while reading it
        // gives false.
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * app在前台的时候才主动弹框
     */
    public static boolean isRunningForeground(Context context) {
        // Returns true only if some running process has this app's process name and
        // IMPORTANCE_FOREGROUND; a process at a lower level, such as visible, gives false.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcessInfo.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }
}
