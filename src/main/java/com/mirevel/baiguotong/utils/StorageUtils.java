package com.mirevel.baiguotong.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores objects of one class as JSON in a preferences file named after the class, one entry per
 * tag. save(item) uses the class name as tag.
 */
public class StorageUtils<T> {
    private final Class<T> clazz;
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    public StorageUtils(Class<T> clazz, Context context) {
        this.clazz = clazz;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.sp = app.getSharedPreferences("storage_" + clazz.getName(), Context.MODE_PRIVATE);
    }

    public boolean save(T item) {
        return saveByTag(item, clazz.getName());
    }

    public boolean save(List<T> items) {
        return saveItemsByTag(items, clazz.getName());
    }

    public boolean saveByTag(T item, String tag) {
        if (item == null) {
            return sp.edit().remove(tag).commit();
        }
        return sp.edit().putString(tag, gson.toJson(item)).commit();
    }

    public boolean saveItemsByTag(List<T> items, String tag) {
        if (items == null) {
            return sp.edit().remove(tag).commit();
        }
        return sp.edit().putString(tag, gson.toJson(items)).commit();
    }

    /**
     * The item saved under tag, or null when there is none or it no longer parses.
     */
    public T getItemByTag(String tag) {
        String json = sp.getString(tag, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * The items saved under tag, an empty list when there are none, or null when they no longer parse.
     */
    @SuppressWarnings("unchecked")
    public List<T> getItemsByTag(String tag) {
        String json = sp.getString(tag, null);
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            return (List<T>) gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    boolean removeByTag(String tag) {
        return sp.edit().remove(tag).commit();
    }

    /**
     * Removes every item of this class.
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}
