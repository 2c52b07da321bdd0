/*
 * Lets a user reset a password by phone number, an image code and an SMS code. onCreate inflates
 * the layout and binds the views with ButterKnife, and every click then arrives in onViewClicked,
 * which branches on the view id. Tapping the image calls tuXingYZM to fetch a fresh picture. The
 * code button checks the phone number and the image code, hands them to GetPhoneCode and starts a
 * 60-second countdown. The complete button checks the form and passes it to updatePswInterface,
 * which sends it with OkGo and toasts the server's msg, sharing the dialog field between the
 * request's onStart and onFinish callbacks.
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

/**
 * @Description: 忘记密码
 */

public class ForgetPswActivity extends AppCompatActivity {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_getYanZhengMa)
    TextView tvGetYanZhengMa;
    @Bind(R.id.et_yanZhengMa)
    EditText etYanZhengMa;
    @Bind(R.id.et_psw)
    EditText etPsw;
    @Bind(R.id.et_okPsw)
    EditText etOkPsw;
    @Bind(R.id.tv_complete)
    TextView tvComplete;
    @Bind(R.id.phova)
    EditText phova;
    @Bind(R.id.phovaImage)
    ImageView phovaImage;
    /**
     * Holds the loading dialog of the submit request: it is assigned in onStart and dismissed in
     * onFinish.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw);
        // Must run after setContentView, because the binder looks the views up in the inflated
        // layout; titleName is null until this call returns.
        ButterKnife.bind(this);
        titleName.setText("忘记密码");
    }

    /**
     * One handler serves four ids, because the binder attaches a listener that calls this method
     * to each of them, and the switch on getId picks the branch.
     */
    @OnClick({R.id.tv_complete, R.id.back, R.id.tv_getYanZhengMa,R.id.phovaImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phovaImage:
                tuXingYZM();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_getYanZhengMa: //获取验证码
                String phone = etPhone.getText().toString();
                // The image code is trimmed before the check, so an entry of only spaces is
                // rejected; the phone number is passed on as typed.
                String validCode = phova.getText().toString().trim();  //图形验证码
                if (validCode == null || validCode.isEmpty() || validCode.equals("")) {
                    ToastUtils.showToast(this, "请输入正确的验证码");
                    return;
                }
                // The image code is checked first, so when both fields are bad the user sees the
                // code message rather than the phone message.
                if (!MobileNumsUtils.isMobileNO(phone)) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    return;
                }
                //获取发送短信验证码
                GetPhoneCode.getPhondCode(this, phone, validCode);
                //开启倒计时
                final CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvGetYanZhengMa.setTextColor(getResources().getColor(R.color.colorWhite));
                        tvGetYanZhengMa.setBackgroundColor(getResources().getColor(R.color.colorHui));
                        // Disabling the button during the countdown blocks further taps, so no
                        // second timer or second SMS request starts while one is running.
                        tvGetYanZhengMa.setEnabled(false);
                        tvGetYanZhengMa.setText(millisUntilFinished / 1000 + "秒");
                    }

                    @Override
                    public void onFinish() {
                        // The colors are set to the same values as in onTick; only the enabled
                        // state and the label change back.
                        tvGetYanZhengMa.setTextColor(getResources().getColor(R.color.colorWhite));
                        tvGetYanZhengMa.setBackgroundColor(getResources().getColor(R.color.colorHui));
                        tvGetYanZhengMa.setEnabled(true);
                        tvGetYanZhengMa.setText("获取验证码");
                    }
                };
                downTimer.start();
                break;
            case R.id.tv_complete:
                // The four keys put below become the query parameters of the submit request.
                Map map = new HashMap<>();
                String mobile = etPhone.getText().toString();//手机号
                String phonval = etYanZhengMa.getText().toString();//验证码
                String password = etPsw.getText().toString();//新密码
                String passwords = etOkPsw.getText().toString();//确认密码
                // The checks run in order: phone, SMS code, password, then match. The first
                // failure shows its toast and returns, so nothing is sent.
                if (mobile == null || mobile.isEmpty() || mobile.equals("") || !MobileNumsUtils.isMobileNO(mobile)) {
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
                // The comparison is exact, so "abc" and "abc " count as different. An empty
                // confirmation needs no separate check, because it cannot equal the non-empty
                // password.
                if (!password.equals(passwords)) {
                    ToastUtils.showToast(this, "密码不一致");
                    return;
                }
                //提交数据
                map.put("mobile", mobile);
                map.put("phonval", phonval);
                map.put("password", password);
                map.put("passwords", passwords);
                updatePswInterface(map);
                break;
        }
    }

    /**
     * @param map 找回密码
     */
    private void updatePswInterface(Map map) {
        // Sends the map as query parameters of a GET. convertResponse reads the body as a string,
        // and onSuccess parses that string.
        OkGo.get("https://api.example/api.php/login/findCheck")//
                .params(map)
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // The dialog is built, shown and stored here, so that onFinish can close
                        // it.
                        dialog = DialogUIUtils.showLoadingHorizontal(ForgetPswActivity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String result = response.body();
                            LogUtils.showLargeLog("找回密码：" + result, 3900, "findPsw");
                            JSONObject object = new JSONObject(result);
                            // A status of 1 marks success, but both branches show the server's msg
                            // and leave the screen open. A reply without status or msg throws, is
                            // caught below and shows no toast.
                            int status = object.getInt("status");
                            if (status == 1) {//找回密码成功
                                ToastUtils.showToast(ForgetPswActivity.this, object.getString("msg"));
                            } else {
                                ToastUtils.showToast(ForgetPswActivity.this, object.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after onSuccess or onError, so the dialog opened in
                        // onStart is closed on either outcome.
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
                        // Reads the whole body into a String; this is the value that
                        // response.body() returns in onSuccess.
                        return response.body().string();
                    }
                });

    }

    //图形验证码
    private void tuXingYZM() {
        // Both memory and disk caching are turned off, so every tap fetches a new picture from the
        // server instead of showing the previous one again.
        Glide.with(this)
                .load("https://images.example/api.php/Login/sendValid.html")
                .asBitmap()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new BitmapImageViewTarget(phovaImage) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Wraps the bitmap in a RoundedBitmapDrawable set to circular, so the
                        // picture is shown cropped to a circle rather than as the plain bitmap
                        // that BitmapImageViewTarget would set.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        phovaImage.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }


}
