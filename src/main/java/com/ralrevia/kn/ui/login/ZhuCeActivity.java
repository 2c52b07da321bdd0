/*
 * Registration screen. On create it binds its views, loads a captcha image into phovaImage and
 * sets the title. The captcha answer typed in phova, together with the phone number, is needed
 * before GetPhoneCode is asked to send a verification code, and a 60-second countdown then locks
 * that button. The register button checks the nickname, phone, code and matching passwords, then
 * sends all five values as query parameters to the registration endpoint and toasts the server's
 * msg. The dialog field is shared across the request callbacks: onStart sets it and onFinish
 * dismisses it.
 */
package com.ralrevia.kn.ui.login;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ralrevia.kn.R;
import com.ralrevia.kn.cons.GetH5;
import com.ralrevia.kn.cons.GetPhoneCode;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.MobileNumsUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ZhuCeActivity extends AppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.et_userName)
    EditText etUserName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_yanZhengMa)
    EditText etYanZhengMa;
    @Bind(R.id.tv_getYanZhengMa)
    TextView tvGetYanZhengMa;
    @Bind(R.id.et_psw)
    EditText etPsw;
    @Bind(R.id.et_okPsw)
    EditText etOkPsw;
    @Bind(R.id.tv_zheCe)
    TextView tvZheCe;
    @Bind(R.id.xieyi)
    TextView xieyi;
    @Bind(R.id.phova)
    EditText phova;
    @Bind(R.id.phovaImage)
    ImageView phovaImage;
    /**
     * Assigned in onStart and dismissed in onFinish. It stays null until a registration request
     * starts.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhu_ce);
        // Must run before tuXingYZM and setText, since both use bound fields that are null until
        // binding.
        ButterKnife.bind(this);
        tuXingYZM();
        titleName.setText("注册");

    }


    /**
     * Reached through the ViewBinder listeners and dispatched by view id. Ids not listed fall
     * through the switch and do nothing.
     */
    @OnClick({R.id.phovaImage, R.id.tv_getYanZhengMa, R.id.back, R.id.tv_zheCe, R.id.xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phovaImage:
                // Reloads the captcha. Caching is off, so each tap shows a newly fetched image.
                tuXingYZM();
                break;
            case R.id.tv_getYanZhengMa:
                final String phone = etPhone.getText().toString().trim();
                final String validCode = phova.getText().toString().trim();
                // Both inputs are trimmed, so a whitespace-only captcha answer counts as empty and
                // stops the request.
                if (validCode == null || validCode.isEmpty() || validCode.equals("")) {
                    ToastUtils.showToast(this, "请输入正确的验证码");
                    return;
                }
                if (!MobileNumsUtils.isMobileNO(phone)) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    return;
                }
                // The countdown below starts as soon as this call returns, whatever the request's
                // result.
                GetPhoneCode.getPhondCode(this, phone, validCode);

                // Runs 60000 ms in total, ticking every 1000 ms. A tick with 59500 ms left shows
                // 59 followed by 秒. onTick also disables the button, so it stays locked until
                // onFinish.
                new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvGetYanZhengMa.setTextColor(getResources().getColor(R.color.colorWhite));
                        tvGetYanZhengMa.setBackgroundColor(getResources().getColor(R.color.colorHui));
                        tvGetYanZhengMa.setEnabled(false);
                        tvGetYanZhengMa.setText(millisUntilFinished / 1000 + "秒");
                    }

                    @Override
                    public void onFinish() {
                        tvGetYanZhengMa.setTextColor(getResources().getColor(R.color.colorWhite));
                        tvGetYanZhengMa.setBackgroundColor(getResources().getColor(R.color.colorHui));
                        // Re-enables the button and restores its label. The colours stay the same
                        // as during the countdown.
                        tvGetYanZhengMa.setEnabled(true);
                        tvGetYanZhengMa.setText("获取验证码");
                    }
                }.start();


                break;

            case R.id.back:
                //返回上一界面
                finish();
                break;

            case R.id.tv_zheCe:
                Map map = new HashMap();
                // These values are not trimmed, unlike the code-request path, so surrounding
                // spaces are validated and sent as typed.
                String nickname = etUserName.getText().toString();
                String mobile = etPhone.getText().toString();
                String phonval = etYanZhengMa.getText().toString();
                String password = etPsw.getText().toString();
                String passwords = etOkPsw.getText().toString();

                if (nickname == null || nickname.isEmpty() || nickname.equals("")) {
                    ToastUtils.showToast(this, "请输入昵称");
                    return;
                }
                if (mobile == null || mobile.isEmpty() || mobile.equals("")) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    return;
                }
                if (!MobileNumsUtils.isMobileNO(mobile)) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    return;
                }

                if (phonval == null || phonval.isEmpty() || phonval.equals("")) {
                    ToastUtils.showToast(this, "请输入验证码");
                    return;
                }

                if (password == null || password.isEmpty() || password.equals("")) {
                    ToastUtils.showToast(this, "请输入密码");
                    return;
                }

                // Because password is already known to be non-empty, an empty confirmation field
                // fails here.
                if (!password.equals(passwords)) {
                    ToastUtils.showToast(this, "密码不一致");
                    return;
                }

                // The keys become the query parameter names. Both the password and its
                // confirmation are sent.
                map.put("nickname", nickname);
                map.put("mobile", mobile);
                map.put("phonval", phonval);
                map.put("password", password);
                map.put("passwords", passwords);

                zhuCeInterface(map);
                break;

            case R.id.xieyi:
                GetH5.getH5(this, 4);
                break;
        }
    }

    /**
     * 注册
     */
    private void zhuCeInterface(Map map) {
        OkGo
                .get("https://app-server.example/api.php/login/regCheck")
                .params(map)
                .execute(new Callback<String>() {
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        // Reads the whole body as one string, and that string becomes
                        // response.body() in onSuccess.
                        return response.body().string();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // Stored so that onFinish can close the same loading dialog.
                        dialog=DialogUIUtils.showLoadingHorizontal(ZhuCeActivity.this, "注册中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = null;
                        try {
                            result = response.body();
                            LogUtils.showLargeLog("注册：" + result, 3900, "zhuCe");
                            JSONObject jsonObject = new JSONObject(result);
                            // status is read as an int and compared as text, so only 1 counts as
                            // success. Both branches toast msg. Non-JSON input, or a missing
                            // status or msg, throws into the catch block below and shows no toast.
                            String status = jsonObject.getInt("status") + "";
                            if (status.equals("1")) {
                                //注册成功
                                ToastUtils.showToast(ZhuCeActivity.this, jsonObject.getString("msg"));
                            } else {
                                //注册失败
                                ToastUtils.showToast(ZhuCeActivity.this, jsonObject.getString("msg"));
                            }

                        } catch (Exception e) {
                            // A parse failure is only printed. The user sees the loading dialog
                            // close with no message.
                            e.printStackTrace();

                        }

                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    // A failed request shows nothing to the user, apart from the dialog being
                    // dismissed in onFinish.
                    @Override
                    public void onError(Response<String> response) {

                    }

                    @Override
                    public void onFinish() {
                        // Relies on onStart having assigned dialog earlier in the same request.
                        dialog.dismiss();
                    }

                    @Override
                    public void uploadProgress(Progress progress) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }
                });
    }


    /**
     * Fetches the captcha as a bitmap. The memory cache is skipped and disk caching is off, so
     * every call hits the server. setResource is overridden to show the image as a circular
     * drawable instead of the plain bitmap.
     */
    private void tuXingYZM() {
        Glide.with(this).load("https://captcha-server.example/api.php/Login/sendValid.html").asBitmap().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(new BitmapImageViewTarget(phovaImage) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(ZhuCeActivity.this.getResources(), resource);
                // Crops the bitmap to a circle before phovaImage shows it.
                circularBitmapDrawable.setCircular(true);
                phovaImage.setImageDrawable(circularBitmapDrawable);
            }
        });

    }
}
