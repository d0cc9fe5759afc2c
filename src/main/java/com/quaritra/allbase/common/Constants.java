/*
 * Holds string keys and integer request codes shared across the package, with no logic, so callers
 * depend only on each value staying distinct from the others in its group.
 */
package com.quaritra.allbase.common;

public class Constants {
    public static final String OTA_HISTOTY_DEVICE_NAME  = "OtaActivity_OTA_HISTOTY_DEVICE_NAME";
    public static final String OTA_HISTOTY_DEVICE_ADDRESS  = "OtaActivity_OTA_HISTOTY_DEVICE_ADDRESS";
    public static final String OTA_HISTOTY_FILE_PATH  = "OtaActivity_OTA_OTA_HISTOTY_FILE_PATH";
    public static final String OTA_HISTOTY_FILE_PATH_S  = "OtaActivity_OTA_OTA_HISTOTY_FILE_PATH_S";
    public static final String OTA_ACK_STYLE  = "OtaActivity_OTA_ACK_STYLE";
    public static final String OTA_UPGRADE_STYLE  = "OtaActivity_OTA_UPGRADE_STYLE";
    public static final String OTA_USER_TYPE = "OtaActivity_OTA_USER_TYPE";
    public static final String OTA_SERVICE_CONFIG = "FunctionOtaActivity_OTA_SERVICE_CONFIG";
    /**
     * The four request codes are consecutive binary literals, 1280 through 1283, so a new code can
     * take 1284 and stay distinct.
     */
    public static final int OTA_CHOOSE_FILE_PATH_RESULT = 0b10100000000;
    public static final int FILE_CODE = 0b10100000001;//OTA_CHOOSE_FILE_PATH_RESULT+1
    public static final int CHIPS_FILE_PATH_RESULT =  0b10100000010;

    public static final int OTA_CHOOSE_FILE_PATH_RESULT_S = 0b10100000011;
    public static final String GET_FILE_PATH  = "getFilePath";
    public static final String GET_FILE_NAME  = "getFileName";
}
