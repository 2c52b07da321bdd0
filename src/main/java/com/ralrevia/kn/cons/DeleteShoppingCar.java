/*
 * Removes cart entries with a GET to cart/dellist, sending the token and the given ids. A loading
 * dialog covers the request. The response is only written to the log: its status is not checked,
 * no message is shown and the caller gets no callback. Any screen that shows the cart has to
 * refresh itself separately.
 */
package com.ralrevia.kn.cons;

import android.app.Dialog;
import android.content.Context;

import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.utils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;


public class DeleteShoppingCar {
    /**
     * ids is sent as one string parameter exactly as given; this method does not check or change
     * its format, so the caller must build it.
     */
    public static void deleteShoppingCar(Context mContext, String ids) {
        OkGo.<String>get(Cons.HOST + "api.php/cart/dellist")
                .params("token", UserInfo.getUserToken(mContext))
                .params("ids", ids)
                .execute(new Callback<String>() {
                    Dialog dialog;

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(mContext, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The body is logged but not parsed, so a server-side refusal goes
                            // unnoticed here.
                            String string = response.body();
                            LogUtils.showLargeLog("删除购物车:" + string, 3900, "deleteCar");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    // A network failure is silent too; only the dialog closing in onFinish
                    // follows.
                    @Override
                    public void onError(Response<String> response) {

                    }

                    @Override
                    public void onFinish() {
                        // dialog was set in onStart of this same callback.
                        dialog.dismiss();
                    }

                    @Override
                    public void uploadProgress(Progress progress) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }
                });
    }
}
