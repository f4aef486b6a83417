/*
 * Hands out one shared static query map, resetting offset and count on each call; every caller
 * gets that same instance, so other keys persist between calls.
 */
package com.fenvolia.fenvolia.module.story.model;

import java.util.HashMap;
import java.util.Map;

public class BaseMap {
    public static Map<String, String> map = new HashMap<String, String>();

    public static synchronized Map<String, String> getBaseMap() {
        if (map == null)
            map = new HashMap<String, String>();
        map.put("offset", "0");
        map.put("count", "100");
        return map;
    }

}
