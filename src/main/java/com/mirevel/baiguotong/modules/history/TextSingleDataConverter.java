/*
 * Lets greenDAO keep a list of TextSingleData in one text column as JSON through JsonHelp, and
 * turns it back into a list on read.
 */
package com.mirevel.baiguotong.modules.history;

import android.text.TextUtils;

import com.mirevel.baiguotong.modules.data.bean.TextSingleData;
import com.mirevel.baiguotong.utils.JsonHelp;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TextSingleDataConverter implements PropertyConverter<List<TextSingleData>, String> {


    @Override
    public List<TextSingleData> convertToEntityProperty(String databaseValue) {
        // A null or empty column both read back as null, not an empty list.
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        return  new JsonHelp<TextSingleData>(TextSingleData.class).getItemList(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(List<TextSingleData> entityProperty) {
        // Only a null list is stored as null; an empty list still goes through list2Json.
        if (entityProperty == null) {
            return null;
        }
       return new JsonHelp<TextSingleData>(TextSingleData.class).list2Json(entityProperty);
    }

}
