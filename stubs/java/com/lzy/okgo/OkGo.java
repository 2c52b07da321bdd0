/*
 * Stand-in for OkGo 3's OkGo entry point (com.lzy.okgo.OkGo), which no registry serves.
 * Only what the app calls: OkGo.get(url). The HTTP work is done by request.base.Request.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class OkGo {

    /** Starts a GET request to the given url. */
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
