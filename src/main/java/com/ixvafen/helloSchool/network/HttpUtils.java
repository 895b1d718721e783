package com.ixvafen.helloSchool.network;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the presenters' parameter maps into what the requests send.
 */
public class HttpUtils {

    /**
     * Form fields: every value as text; null values are left out (a form field cannot be null).
     */
    public static Map<String, String> getMap(Map<String, ?> map) {
        // A new map is built; the caller's map is not changed.
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                // For example, Integer 20 becomes "20" and Boolean true becomes "true".
                result.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return result;
    }

    /**
     * The "args" part of the multipart requests: the whole map as a JSON object.
     */
    public static String getParameter(HashMap<String, Object> map) {
        // Gson skips null map values by default, so null entries are missing from args just as
        // getMap leaves them out.
        return new Gson().toJson(map);
    }
}
