/*
 * Changes the account's phone number in two steps. onCreate binds the views and loads a picture
 * code into phovaImage. The code button checks the typed picture code and number, asks
 * GetPhoneCode to send an SMS, and runs a 60-second countdown on itself. Save checks the number
 * and sends the token, the number and the SMS code, opening LoginActivity on status 1. Save's
 * onStart and onFinish share the dialog field for the loading dialog.
 */
package com.ralrevia.kn.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralrevia.kn.R;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.cons.GetPhoneCode;
import com.ralrevia.kn.ui.login.LoginActivity;
import com.ralrevia.kn.utils.MobileNumsUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import org.json.JSONObject;

public class SetPhoneNumber_Activity extends AppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.et_userPhone)
    EditText etUserPhone;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_getYanZhengMa)
    TextView tvGetYanZhengMa;
    @Bind(R.id.save)
    TextView save;
    @Bind(R.id.phova)
    EditText phova;
    @Bind(R.id.phovaImage)
    ImageView phovaImage;

    /**
     * Created in the save request's onStart and dismissed in its onFinish.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_phone_number);
        // Must come after setContentView and before the titleName and phovaImage calls, which need
        // the bound views.
        ButterKnife.bind(this);
        titleName.setText("修改手机号");
        // The picture code (图形验证码) that the SMS request needs
        Glide.with(this).load("https://shop.example/api.php/Login/sendValid.html")
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(phovaImage);
    }

    /**
     * One handler serves three buttons and picks its action from the clicked view's id.
     */
    @OnClick({R.id.tv_getYanZhengMa, R.id.back, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getYanZhengMa:
                ToastUtils.showToast(SetPhoneNumber_Activity.this, "获取验证码");
                String phone = etUserPhone.getText().toString();
                // The picture code is trimmed, so input made only of spaces, such as "  ", becomes
                // "" and is rejected below.
                String validCode = phova.getText().toString().trim();
                if (validCode == null || validCode.isEmpty() || validCode.equals("")) {
                    ToastUtils.showToast(SetPhoneNumber_Activity.this, "请输入正确的验证码");
                } else {
                    // The number is checked only when a picture code is present, so with both
                    // fields wrong only the picture-code message appears.
                    if (MobileNumsUtils.isMobileNO(phone)) {
                        // GetPhoneCode returns nothing here, so the countdown starts right after
                        // the call whatever the server replies.
                        GetPhoneCode.getPhondCode(SetPhoneNumber_Activity.this, phone, validCode);
                        // 60 second countdown, ticking once per second
                        new CountDownTimer(60000L, 1000L) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Each tick greys out and disables the button and shows the whole
                                // seconds left. For example, 45,300 ms left gives 45300 / 1000 =
                                // 45, shown as "45秒".
                                tvGetYanZhengMa.setTextColor(getResources().getColor(R.color.colorWhite));
                                tvGetYanZhengMa.setBackgroundColor(getResources().getColor(R.color.colorHui));
                                tvGetYanZhengMa.setEnabled(false);
                                tvGetYanZhengMa.setText(millisUntilFinished / 1000 + "秒");
                            }

                            @Override
                            public void onFinish() {
                                // Re-enables the button and restores its label after 60 seconds;
                                // the colours set here are the same as during the ticks.
                                tvGetYanZhengMa.setTextColor(getResources().getColor(R.color.colorWhite));
                                tvGetYanZhengMa.setBackgroundColor(getResources().getColor(R.color.colorHui));
                                tvGetYanZhengMa.setEnabled(true);
                                tvGetYanZhengMa.setText("获取验证码");
                            }
                        }.start();
                    } else {
                        ToastUtils.showToast(SetPhoneNumber_Activity.this, "请输入正确的手机号");
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.save:
                // phonval, the SMS code, is sent as typed and may be empty; only the number is
                // validated.
                String mobile = etUserPhone.getText().toString();
                String phonval = etPhone.getText().toString();

                // The number must be non-empty and pass MobileNumsUtils.isMobileNO; otherwise only
                // a toast is shown and nothing is sent.
                if (mobile == null || mobile.isEmpty() || mobile.equals("") || !MobileNumsUtils.isMobileNO(mobile)) {
                    ToastUtils.showToast(SetPhoneNumber_Activity.this, "请输入正确的手机号");
                } else {
                    // GET request whose token, number and SMS code become query parameters.
                    OkGo.<String>get("https://shop.example/api.php/member/mobile")
                            .params("token", UserInfo.getUserToken(SetPhoneNumber_Activity.this))
                            .params("mobile", mobile)
                            .params("phonval", phonval)
                            .execute(new Callback<String>() {
                                @Override
                                public String convertResponse(okhttp3.Response response) throws Throwable {
                                    return response.body().string();
                                }

                                @Override
                                public void onStart(Request<String, ? extends Request> request) {
                                    dialog = DialogUIUtils.showLoadingHorizontal(SetPhoneNumber_Activity.this, "保存中...", true, true, true).show();
                                }

                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        String s = response.body();
                                        Log.i("mobile", "onSuccess: "+s);
                                        JSONObject obj = new JSONObject(s);
                                        // A missing or non-numeric "status" throws inside the try;
                                        // the catch only logs it.
                                        int status = obj.getInt("status");
                                        if (status==1){
                                            // On status 1 the login screen opens while this screen
                                            // stays in the back stack; any other status gives no
                                            // feedback.
                                            Intent intent = new Intent(SetPhoneNumber_Activity.this,LoginActivity.class);
                                            startActivity(intent);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Cached and failed responses are ignored apart from the dialog
                                // dismissal in onFinish.
                                @Override
                                public void onCacheSuccess(Response<String> response) {

                                }

                                @Override
                                public void onError(Response<String> response) {

                                }

                                @Override
                                public void onFinish() {

                                    // Runs after success or error and closes the dialog opened in
                                    // onStart.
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
                break;
        }
    }
}
