/*
 * Converts objects to and from JSON through one shared Gson instance and turns parse failures into
 * null.
 */
package com.mirotor.mfun.sdk.common;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Null for null, empty or malformed JSON.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        // Gson's syntax errors are subclasses of JsonParseException, so they are caught here too.
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
