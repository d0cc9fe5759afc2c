// Stand-in for Youdao Zhiyun's TimeUtils: a date as "yyyy-MM-dd HH:mm:ss".
package com.youdao.zhiyun.sdk.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String dateToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }
}
