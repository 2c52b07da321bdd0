/*
 * Stand-in for OkGo 3's HttpParams (com.lzy.okgo.model.HttpParams): the request parameters,
 * in the order they were first put. Putting a key again replaces its value; a null value is
 * left out.
 */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {

    /** The parameters, sent in the query string of the url. */
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }
}
