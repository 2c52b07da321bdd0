/*
 * Signs a user in by phone number and password and stores the returned token. onCreate binds the
 * views and removes any saved token from the user_info preferences, so opening this screen signs
 * the user out locally. The login button's checks lead to netWork, which sends the credentials
 * with OkGo. On status 1 the token is saved through setSharedPreference, an EventBusBean(0) is
 * posted and the screen closes. The back view and the back key post the same event before
 * finishing, and the two links open ZhuCeActivity or ForgetPswActivity.
 */
package com.ralrevia.kn.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrevia.kn.R;
import com.ralrevia.kn.bean.EventBusBean;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.MobileNumsUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @Description: 登录界面
 */

public class LoginActivity extends AppCompatActivity {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_miMa)
    EditText etMiMa;
    @Bind(R.id.btn_login)
    TextView btnLogin;
    @Bind(R.id.tv_login_zhuCe)
    TextView tvLoginZhuCe;
    @Bind(R.id.tv_login_wangJiMiMa)
    TextView tvLoginWangJiMiMa;
    /**
     * Assigned in the login request's onStart and dismissed in its onFinish.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        titleName.setText("登录");

        //清除用户token
        SharedPreferences sharedpreferences = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedpreferences.edit();
        edit.remove("token");
        edit.commit();
    }


    @OnClick({R.id.back, R.id.btn_login, R.id.tv_login_zhuCe, R.id.tv_login_wangJiMiMa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // This is the same event that a successful login and the back key post, so a
                // subscriber receives EventBusBean(0) whether or not the user signed in.
                EventBus.getDefault().post(new EventBusBean(0));
                finish();
                break;
            case R.id.btn_login:
                String phone = etPhone.getText().toString();
                String mima = etMiMa.getText().toString();
                // The phone number is checked before the password. The first failing check shows a
                // toast and returns, so no request goes out.
                if (phone == null || phone.isEmpty() || phone.equals("") || !MobileNumsUtils.isMobileNO(phone)) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    return;
                }
                if (mima == null || mima.isEmpty() || mima.equals("")) {
                    ToastUtils.showToast(this, "请输入密码");
                    return;
                }
                netWork(phone, mima);
                break;
            case R.id.tv_login_zhuCe: //注册
                Intent intent = new Intent(this, ZhuCeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login_wangJiMiMa:
                Intent forgetPswIntent = new Intent(this, ForgetPswActivity.class);
                startActivity(forgetPswIntent);
                break;
        }
    }

    private void netWork(String phone, String mima) {
        // The phone number and the password travel as the username and password query parameters
        // of a GET.
        OkGo.<String>get("https://api.example/api.php/login/chkLogin")//
                .params("username", phone)//
                .params("password", mima)//
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(LoginActivity.this, "登录中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String result = response.body();
                            LogUtils.showLargeLog("登录：" + result, 3900, "login");
                            JSONObject obj = new JSONObject(result);
                            int status = obj.getInt("status");
                            // On success the fields come from the nested result object, while a
                            // failure reads msg at the top level. A success reply without result
                            // or token throws, is caught, and leaves the screen open with no
                            // toast.
                            if (status == 1) {//登录成功
                                JSONObject result1 = obj.getJSONObject("result");
                                ToastUtils.showToast(LoginActivity.this, result1.getString("msg"));
                                String token = result1.getString("token");
                                // Only the token's length is logged, not its value.
                                Log.d("token", "登录token length:" + token.length());
                                //保存用户token
                                setSharedPreference(result1.getString("token"));
                                EventBus.getDefault().post(new EventBusBean(0));
                                // The screen closes only on success; after a failure it stays open
                                // so the user can retry.
                                finish();
                            } else {
                                ToastUtils.showToast(LoginActivity.this, obj.getString("msg"));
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
                        // Runs after success or error, closing the dialog opened in onStart.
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

    //保存用户信息到本地
    public void setSharedPreference(String token) {
        // Uses the same preferences name and key that onCreate clears. commit writes before the
        // method returns, which happens before the screen finishes.
        SharedPreferences sharedpreferences = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        //存入数据
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("token", token); //存入的token
        editor.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts the same event as the back view and returns true, so the default back
        // handling does not also run; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new EventBusBean(0));
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
}
