/*
 * Stand-in for the WeChat open SDK's WXAPIFactory (com.tencent.mm.opensdk.openapi.WXAPIFactory).
 * No WeChat app is installed here, so the IWXAPI it makes registers nothing and takes no
 * request: a WeChat payment never happens (answers unpaid).
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
