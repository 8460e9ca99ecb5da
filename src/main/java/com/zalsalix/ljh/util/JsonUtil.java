package com.zalsalix.ljh.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Gson helpers for the server replies.
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T parseJsonWithGson(String jsonData, Class<T> type) {
        return gson.fromJson(jsonData, type);
    }

    /**
     * A JSON array to a list; each element is parsed as clazz.
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}
