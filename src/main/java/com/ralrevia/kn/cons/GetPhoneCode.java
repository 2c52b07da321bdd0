/*
 * Sends a GET to login/sendsms with the phone and the typed picture code, shows a loading dialog
 * for the request's lifetime, and shows the reply's msg as a toast. The status is never read, so
 * success and failure both end in just a toast. The method is void and takes no listener, so the
 * caller learns nothing of the outcome.
 */
package com.ralrevia.kn.cons;

import android.app.Dialog;
import android.content.Context;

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
 * Asks the server to send an SMS code to a phone. validCode is the picture code the user typed
 * (from Login/sendValid.html); the server checks it first.
 */
public class GetPhoneCode {


    /**
     * Returns at once, and the toast appears later from the callback. phone and validCode are sent
     * as given, with no check here on an empty value or its format.
     */
    public static void getPhondCode(Context mContext, String phone, String validCode) {
        OkGo.<String>get(Cons.HOST + "api.php/login/sendsms")
                .params("phone", phone)
                .params("valid", validCode)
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
                            LogUtils.showLargeLog("获取验证码:" + string, 3900, "phoneCode");
                            JSONObject jsonObject = new JSONObject(string);
                            // A reply without msg throws a JSONException, which is caught below
                            // and printed, and no toast is shown.
                            ToastUtils.showToast(mContext, jsonObject.getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    // Left empty, so a network failure shows nothing, and only the dialog closes
                    // in onFinish.
                    @Override
                    public void onError(Response<String> response) {

                    }

                    @Override
                    public void onFinish() {
                        // Closes the dialog opened in onStart once the request ends, whatever the
                        // outcome.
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
