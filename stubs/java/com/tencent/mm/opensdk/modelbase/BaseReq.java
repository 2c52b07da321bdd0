/*
 * Stand-in for the WeChat open SDK's BaseReq (com.tencent.mm.opensdk.modelbase.BaseReq): the
 * base type of the requests handed to IWXAPI.sendReq.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
