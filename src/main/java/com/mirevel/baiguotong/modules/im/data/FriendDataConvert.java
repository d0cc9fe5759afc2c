/*
 * Lets greenDAO store a FriendData property as one JSON text column, serializing it with fastjson
 * on write and parsing that JSON back on read.
 */
package com.mirevel.baiguotong.modules.im.data;

import com.alibaba.fastjson.JSONObject;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 描述：把好友数据存数据中的转换类
 */

public class FriendDataConvert implements PropertyConverter<FriendData, String> {

    @Override
    public FriendData convertToEntityProperty(String databaseValue) {
        return JSONObject.parseObject(databaseValue, FriendData.class);
    }

    @Override
    public String convertToDatabaseValue(FriendData entityProperty) {
        return JSONObject.toJSONString(entityProperty);
    }
}
