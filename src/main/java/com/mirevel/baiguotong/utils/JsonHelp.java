/*
 * Wraps one Gson bound to a class and turns JSON into one object or a list of that class, and back
 * again; null JSON gives null without reaching Gson.
 */
package com.mirevel.baiguotong.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON of one class, for database columns that hold objects.
 */
public class JsonHelp<T> {
    private final Class<T> clazz;
    private final Gson gson = new Gson();

    public JsonHelp(Class<T> clazz) {
        this.clazz = clazz;
    }

    public T getItem(String json) {
        return json == null ? null : gson.fromJson(json, clazz);
    }

    public String item2Json(T item) {
        return gson.toJson(item);
    }

    @SuppressWarnings("unchecked")
    public List<T> getItemList(String json) {
        // getParameterized builds List<clazz> at runtime, so Gson creates elements of clazz rather
        // than generic maps.
        return json == null ? null : (List<T>) gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public String list2Json(List<T> list) {
        return gson.toJson(list);
    }
}
