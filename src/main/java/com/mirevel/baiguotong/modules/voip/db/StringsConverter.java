package com.mirevel.baiguotong.modules.voip.db;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a String array in one column by joining the items with a marker string.
 */
public class StringsConverter implements PropertyConverter<String[], String> {
    // 分割标记
    //避免冲突，特殊字符
    private final String SPLIT = "##LL##";

    // 按分割标记把数据库中的字符串切分为数组
    @Override
    public String[] convertToEntityProperty(String databaseValue) {
        String[] result;
        if (databaseValue != null) {
            // A negative limit keeps trailing empty strings, so an array ending in "" comes back the
            // same. Example: {"a",""} is stored as "a##LL##" and read back as {"a",""}.
            result = databaseValue.split(SPLIT, -1);
        } else {
            result = new String[]{};
        }
        return result;
    }

    // 用分割标记把数组拼接成一个字符串
    @Override
    public String convertToDatabaseValue(String[] entityProperty) {
        String result = null;
        // A null or empty array is both stored as null, and null is read back as an empty array.
        if (entityProperty != null && entityProperty.length > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(entityProperty[0]);
            for (int i = 1, size = entityProperty.length; i < size; i++) {
                sb.append(SPLIT).append(entityProperty[i]);
            }
            result = sb.toString();
        }
        return result;
    }
}
