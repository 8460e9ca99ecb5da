/*
 * Wraps one private SharedPreferences file, share_data. put picks the typed editor call from the
 * runtime class of the value, and get picks the typed getter from the class of the default. The
 * String overload of get reads through the application context from MvpApplication.
 */
package com.zalsalix.ljh.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalsalix.ljh.app.MvpApplication;

/**
 * Key/value storage in one SharedPreferences file. The type of a value follows the default passed
 * to get and the value passed to put.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据；String、Integer、Boolean、Float、Long 按各自类型保存，其他按 toString 保存
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object == null) {
            editor.remove(key);
        } else {
            editor.putString(key, object.toString());
        }
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following get already sees the value.
        editor.apply();
    }

    /**
     * 读取数据；返回值的类型与默认值相同
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultObject) {
        SharedPreferences sp = getSp(context);
        Object value;
        if (defaultObject instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            value = sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            value = sp.getLong(key, (Long) defaultObject);
        } else {
            // A null default and any other default type, e.g. a Double, land here, and a
            // non-String default fails the cast. A key stored under another type makes the typed
            // getter throw ClassCastException.
            value = sp.getString(key, (String) defaultObject);
        }
        return (T) value;
    }

    public static String get(String key, String defaultValue) {
        return get(MvpApplication.getContext(), key, defaultValue);
    }
}
