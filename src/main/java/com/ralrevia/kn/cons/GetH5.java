/*
 * Sends a GET to the h5 endpoint with the page id and shows a loading dialog while it runs. On a
 * reply with status 1 it starts XiaoXiH5_Activity with the page's title and content as intent
 * extras; any other status shows the reply's msg as a toast. The anonymous Callback owns the
 * dialog: onStart creates it and onFinish dismisses it, so each request opens and closes its own
 * dialog.
 */
package com.ralrevia.kn.cons;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.ralrevia.kn.ui.mine.XiaoXiH5_Activity;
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
 * Opens one of the site's text pages in XiaoXiH5_Activity: 1 关于我们, 2 规则说明, 3 返款明细说明,
 * 4 注册协议.
 */
public class GetH5 {


    /**
     * mContext must be able to start an activity and host a dialog, and id picks the page as
     * listed above. The method returns at once, and the outcome arrives later in the callbacks.
     */
    public static void getH5(Context mContext, int id) {
        OkGo.<String>get(Cons.HOST + "api.php/index/h5")
                .params("id", id)
                .execute(new Callback<String>() {
                    // Set in onStart and read in onFinish, so it lives only as long as this one
                    // request.
                    Dialog dialog;

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(mContext, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String string = response.body();
                            LogUtils.showLargeLog("H5页面:" + string, 3900, "getH5");
                            JSONObject jsonObject = new JSONObject(string);
                            // A missing status, result, title or content key throws a
                            // JSONException that the catch below only prints, so the user then
                            // sees neither a page nor a toast.
                            if (jsonObject.getInt("status") == 1) {
                                JSONObject result = jsonObject.getJSONObject("result");
                                Intent intent = new Intent(mContext, XiaoXiH5_Activity.class);
                                intent.putExtra("title", result.getString("title"));
                                intent.putExtra("content", result.getString("content"));
                                mContext.startActivity(intent);
                            } else {
                                ToastUtils.showToast(mContext, jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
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
                        // Runs after success or error alike, so the dialog also closes when
                        // parsing failed.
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
                        // Reads the whole body as one string; OkHttp lets a response body be read
                        // only once.
                        return response.body().string();
                    }
                });
    }


}
