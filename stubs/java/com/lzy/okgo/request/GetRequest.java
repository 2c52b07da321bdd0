/*
 * Stand-in for OkGo 3's GetRequest (com.lzy.okgo.request.GetRequest): a GET request whose
 * parameters go into the query string. All the work is in request.base.Request.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }
}
