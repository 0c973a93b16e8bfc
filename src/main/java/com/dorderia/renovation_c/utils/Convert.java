/*
 * Turns JSON text into objects of a given type with one shared Gson instance, returning null
 * instead of throwing on malformed input.
 */
package com.dorderia.renovation_c.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * JSON 转换
 */
public class Convert {

    private static final Gson gson = new Gson();

    /** 不是合法的 JSON 时为 null */
    public static <T> T fromJson(String json, Type type) {
        try {
            // Gson also returns null for null input, so callers must handle null in both cases.
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
