/*
 * Room type converters that store Date as epoch milliseconds, and store ModuleSub, lists of
 * ModuleSub, lists of PostComment and lists of String as JSON text through fastjson. Each pair is
 * symmetric: the writing side serializes with JSONObject.toJSONString, and the reading side parses
 * with JSON.parseObject or JSON.parseArray into the named class. A null on either side passes
 * through as null, so nullable columns stay null instead of holding empty JSON.
 */
package com.mirevel.baiguotong.modules.moment.db

import androidx.room.TypeConverter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.modules.moment.model.ModuleSub
import com.mirevel.baiguotong.modules.moment.model.PostComment
import java.util.Date

class Converters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun stringToModuleSub(value: String?): ModuleSub? {
        return value?.let {
            JSON.parseObject(
                value, ModuleSub::class.java
            )
        }
    }

    @TypeConverter
    fun moduleSubToString(moduleSub: ModuleSub?): String? {
        return moduleSub?.let { JSONObject.toJSONString(it) }
    }

    @TypeConverter
    fun stringToModulesSub(value: String?): List<ModuleSub>? {
        return value?.let {
            JSON.parseArray(
                value, ModuleSub::class.java
            )
        }
    }

    @TypeConverter
    fun moduleSubsToString(moduleSubs: List<ModuleSub>?): String? {
        return moduleSubs?.let {
            JSONObject.toJSONString(
                moduleSubs
            )
        }
    }

    @TypeConverter
    fun stringToPostComments(value: String?): List<PostComment>? {
        return value?.let {
            JSON.parseArray(
                value, PostComment::class.java
            )
        }
    }

    @TypeConverter
    fun postCommentsToString(moduleSubs: List<PostComment>?): String? {
        return moduleSubs?.let {
            JSONObject.toJSONString(
                moduleSubs
            )
        }
    }

    /**
     * Despite its name, turns a JSON array of strings, such as ["a","b"], into a List<String>;
     * jsonToString is its inverse.
     */
    @TypeConverter
    fun stringToJson(value: String?): List<String>? {
        return value?.let {
            JSON.parseArray(
                value, String::class.java
            )
        }
    }

    @TypeConverter
    fun jsonToString(moduleSubs: List<String>?): String? {
        return moduleSubs?.let { JSONObject.toJSONString(moduleSubs) }
    }

}
