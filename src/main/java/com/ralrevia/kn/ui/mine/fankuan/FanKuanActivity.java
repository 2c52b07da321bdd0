/*
 * Shows a user's refund summary. onCreate binds the views, sets the title and sends one GET
 * request carrying the user's token. The callback shows a loading dialog in onStart and parses the
 * JSON body in onSuccess. It dismisses the dialog in onFinish, and that dialog is the state shared
 * between the two callbacks. A status of 1 fills avatar, todayFanKuan and shengYuMoney from
 * result, and any other status shows msg as a toast. chaZhang opens FanKuanBill_Activity, and back
 * closes this screen.
 */
package com.ralrevia.kn.ui.mine.fankuan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralrevia.kn.R;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.utils.GlideRoundTransform;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：清货返款
 */
public class FanKuanActivity extends AppCompatActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.avatar)
    ImageView avatar;
    @Bind(R.id.shengYuMoney)
    TextView shengYuMoney;
    @Bind(R.id.todayFanKuan)
    TextView todayFanKuan;
    @Bind(R.id.chaZhang)
    TextView chaZhang;

    /**
     * Set in onStart and dismissed in onFinish, so it only ever refers to the dialog of the latest
     * request.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fan_kuan);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout. Until then titleName and the other fields are null.
        ButterKnife.bind(this);
        titleName.setText("清货返款");
        // The request runs once per onCreate, so a recreated activity fetches the data again.
        netWork();
    }

    private void netWork() {
        OkGo.<String>get("https://shop.example/api.php/member/user_refunds")
                .params("token", UserInfo.getUserToken(this))
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(FanKuanActivity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Returns before any view or Glide call when the activity is already gone.
                        // The dialog is still handled by onFinish.
                        if (isDestroyed()) return; // 用户已离开，Glide 不能为已销毁的界面加载图片
                        try {
                            String body = response.body();
                            LogUtils.showLargeLog("清货申请:" + body, 3900, "qingHuoShengQing");
                            JSONObject jsonObject = new JSONObject(body);
                            // getInt throws JSONException if status is missing or not numeric. The
                            // catch below then prints it, and the views keep their layout
                            // defaults.
                            if (jsonObject.getInt("status") == 1) {
                                JSONObject result = jsonObject.getJSONObject("result");
                                // The avatar is centre-cropped and rounded by GlideRoundTransform
                                // with 45. The same mipmap is shown while loading and when loading
                                // fails.
                                Glide.with(FanKuanActivity.this).load(result.getString("avatar")).error(R.mipmap.shehutouxing).placeholder(R.mipmap.shehutouxing).centerCrop().transform(new GlideRoundTransform(FanKuanActivity.this, 45)).into(avatar);
                                // Both amounts are shown exactly as the server sends them.
                                // getString also turns a numeric JSON value into its text.
                                todayFanKuan.setText(result.getString("dayyifan"));
                                shengYuMoney.setText(result.getString("shengfan"));
                            } else {
                                // A missing msg throws JSONException into the same catch, so no
                                // toast appears.
                                ToastUtils.showToast(FanKuanActivity.this, jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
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
                        // onFinish runs after success or error, so the loading dialog closes
                        // either way.
                        dialog.dismiss();
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                    }

                    // The body is read here, on the worker thread; onSuccess gets the text.
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }
                });
    }

    @OnClick({R.id.back, R.id.chaZhang})
    public void onViewClicked(View view) {
        // Switches on the id because both bound listeners call this one method.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.chaZhang:
                ToastUtils.showToast(this, "查账");
                // This activity is not finished, so pressing back on the bill screen returns here.
                Intent intent = new Intent(this, FanKuanBill_Activity.class);
                startActivity(intent);
                break;
        }
    }
}
