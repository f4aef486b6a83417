/*
 * Serializes any object to JSON with one shared Gson instance.
 */
package com.fenvolia.fenvolia.util;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }
}
