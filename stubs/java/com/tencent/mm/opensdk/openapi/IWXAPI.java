/*
 * Stand-in for the WeChat open SDK's IWXAPI (com.tencent.mm.opensdk.openapi.IWXAPI): the link to
 * the WeChat app.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    /** Registers the app with WeChat; false when that did not happen. */
    boolean registerApp(String appId);

    /** Hands a request to WeChat; false when no WeChat app took it. */
    boolean sendReq(BaseReq req);
}
