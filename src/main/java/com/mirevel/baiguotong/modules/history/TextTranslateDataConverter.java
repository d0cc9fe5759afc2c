/*
 * Lets greenDAO keep one TextTranslateData object in a text column as JSON through JsonHelp, and
 * rebuild it on read.
 */
package com.mirevel.baiguotong.modules.history;

import android.text.TextUtils;

import com.mirevel.baiguotong.modules.data.bean.TextTranslateData;
import com.mirevel.baiguotong.utils.JsonHelp;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TextTranslateDataConverter implements PropertyConverter<TextTranslateData, String> {


    @Override
    public TextTranslateData convertToEntityProperty(String databaseValue) {
        // A null or empty column gives a null property, not a default object.
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        return  new JsonHelp<TextTranslateData>(TextTranslateData.class).getItem(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(TextTranslateData entityProperty) {
        // A null property is stored as null instead of being passed to item2Json.
        if (entityProperty == null) {
            return null;
        }
       return new JsonHelp<TextTranslateData>(TextTranslateData.class).item2Json(entityProperty);
    }

}
