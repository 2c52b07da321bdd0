/*
 * Sends a GET to cart/upnum with the user's token, the cart row id and the new count, behind a
 * loading dialog that onStart opens and onFinish closes. The reply is parsed only to catch a
 * failure. Success is silent and nothing is returned, so nothing here rolls back the row's shown
 * count when the server refuses.
 */
package com.ralrevia.kn.cons;

import android.app.Dialog;
import android.content.Context;

import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import org.json.JSONObject;

/**
 * Saves a new quantity of a cart row on the server (the cart's +/- buttons).
 */
public class UpdateCarNum {


    /**
     * count is sent as is, and a value of 0 or below is not checked here, so its meaning is left
     * to the server. cartId is the row id from the cart list, such as
     * ShopingCar_Bean.ResultBean.getId().
     */
    public static void updateCarNum(Context mContext, String cartId, int count) {
        OkGo.<String>get(Cons.HOST + "api.php/cart/upnum")
                .params("token", UserInfo.getUserToken(mContext))
                .params("id", cartId)
                .params("num", count)
                .execute(new Callback<String>() {
                    Dialog dialog;

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(mContext, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String string = response.body();
                            LogUtils.showLargeLog("修改购物车数量:" + string, 3900, "upCarNum");
                            JSONObject jsonObject = new JSONObject(string);
                            // Only a failure is told to the user; the row already shows the new count.
                            if (jsonObject.getInt("status") != 1) {
                                // For example, status 0 shows the reply's msg, while status 1
                                // shows nothing.
                                ToastUtils.showToast(mContext, jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            // A body that is not JSON, or that lacks status, ends here with only a
                            // printed trace.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {

                    }

                    @Override
                    public void onFinish() {
                        // Runs after onSuccess or onError, so the dialog closes in both cases.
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
