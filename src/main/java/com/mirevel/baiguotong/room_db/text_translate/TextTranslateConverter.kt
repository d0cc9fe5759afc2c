/*
 * Room type converters that turn a TextTranslateData into a JSON string column and back through
 * JsonHelp.
 */
package com.mirevel.baiguotong.room_db.text_translate

import android.text.TextUtils
import androidx.room.TypeConverter

import com.mirevel.baiguotong.modules.data.bean.TextTranslateData
import com.mirevel.baiguotong.utils.JsonHelp

class TextTranslateConverter {

    @TypeConverter
    fun convertToEntityProperty(databaseValue: String?): TextTranslateData? {
        // Null and empty strings both read back as null.
        if (TextUtils.isEmpty(databaseValue))
            return null
        return JsonHelp(TextTranslateData::class.java).getItem(databaseValue) as TextTranslateData?
    }

    @TypeConverter
    fun convertToDatabaseValue(entityProperty: TextTranslateData?): String? {
        // A null value is stored as SQL NULL.
        if (null == entityProperty)
            return null
        return JsonHelp(TextTranslateData::class.java).item2Json(entityProperty)
    }
}
