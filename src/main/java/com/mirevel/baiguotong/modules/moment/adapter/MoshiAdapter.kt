/*
 * Lets Moshi read and write a place record as a JSON string, using fastjson in both directions.
 */
package com.mirevel.baiguotong.modules.moment.adapter

import com.alibaba.fastjson.JSONObject
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.mirevel.baiguotong.modules.moment.model.Pois

class MoshiAdapter {

    @ToJson
    fun toJson(address: Pois): String {
        var jobject = JSONObject()
        jobject["name"] = address.name
        jobject["address"] = address.address
        jobject["location"] = address.location
        return jobject.toJSONString()
    }

    @FromJson
    fun poisFromJson(pois: String): Pois {
        // Every literal "[]" in the input is removed before parsing.
        return JSONObject.parseObject(pois.replace("[]", ""), Pois::class.java)
    }
}
