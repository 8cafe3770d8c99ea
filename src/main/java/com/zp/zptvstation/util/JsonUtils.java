/*
 * Converts objects to and from JSON through one shared Gson instance, which is built once with
 * HTML escaping turned off.
 */
package com.zp.zptvstation.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSON by Gson, with the fields' own names as keys.
 */
public class JsonUtils {

    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Returns null for null or empty input, as for the JSON text "null".
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
