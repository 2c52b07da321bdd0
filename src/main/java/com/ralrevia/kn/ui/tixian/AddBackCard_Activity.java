/*
 * Screen for adding a bank card. On create it loads the picture code image through Glide with both
 * caches skipped, so each visit fetches a fresh image, and requests the bank list that fills the
 * spinner and resultBeanList. Tapping tv_getYanZhengMa checks the picture code and phone, calls
 * GetPhoneCode.getPhondCode and starts a 60-second countdown on that view. Tapping sure runs
 * setData, which validates five inputs, fills the shared map and passes it to addBackCard. A
 * status of 1 closes the screen; any other status shows the server's msg.
 */
package com.ralrevia.kn.ui.tixian;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.google.gson.Gson;
import com.ralrevia.kn.R;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.back.CheckBack_Bean;
import com.ralrevia.kn.cons.Cons;
import com.ralrevia.kn.cons.GetPhoneCode;
import com.ralrevia.kn.spinner.MaterialSpinner;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.MobileNumsUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AddBackCard_Activity extends AppCompatActivity {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.backName)
    EditText backName;
    @Bind(R.id.spinner)
    MaterialSpinner spinner;
    @Bind(R.id.backNum)
    EditText backNum;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_yanZhengMa)
    EditText etYanZhengMa;
    @Bind(R.id.tv_getYanZhengMa)
    TextView tvGetYanZhengMa;
    @Bind(R.id.sure)
    TextView sure;
    /**
     * Holds the loading dialog of whichever request started last: each onStart replaces it and
     * each onFinish dismisses the one held at that moment.
     */
    private Dialog dialog;
    /**
     * Raw map reused for every submit. bankid is written by the spinner listener or by setData's
     * default, and setData overwrites the other keys on each call.
     */
    private Map map;
    /**
     * Starts empty, so setData's isEmpty check works before the bank list arrives; setSpinner
     * replaces it with the server's list.
     */
    private List<CheckBack_Bean.ResultBean> resultBeanList = new ArrayList<>();
    @Bind(R.id.shenfenzheng)
    EditText shenfenzheng;
    @Bind(R.id.phova)
    EditText phova;
    @Bind(R.id.phovaImage)
    ImageView phovaImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_back_card);
        // Must follow setContentView, because the binder finds each view in the layout inflated
        // there.
        ButterKnife.bind(this);
        titleName.setText("添加银行卡");
        // Created before netWork so that the spinner listener and setData always have a map to
        // write into.
        map = new HashMap();
        // the picture code the user types before 获取验证码
        Glide.with(this).load(Cons.HOST + "api.php/Login/sendValid.html").skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(phovaImage);

        // The request is asynchronous. The spinner stays empty until its onSuccess calls
        // setSpinner.
        netWork();
    }

    private void netWork() {
        // Fetches the bank list with the user token. convertResponse returns the raw body, and
        // onSuccess parses it.
        OkGo.<String>get("https://api.example/api.php/member/banklist")
                .params("token", UserInfo.getUserToken(this))
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(AddBackCard_Activity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            LogUtils.showLargeLog("选择银行卡:" + body, 3900, "checkBack");
                            Gson gson = new Gson();
                            // Parsed with Gson into CheckBack_Bean. Only status 1 fills the
                            // spinner; any other status leaves it empty without a message, and a
                            // malformed body throws inside the try and is only printed.
                            CheckBack_Bean checkBack_bean = gson.fromJson(body, CheckBack_Bean.class);
                            if (checkBack_bean.getStatus() == 1) {
                                setSpinner(checkBack_bean.getResult());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    // On failure the spinner stays empty. resultBeanList is then empty too, so
                    // setData sends the form without a bankid key unless one was already put.
                    @Override
                    public void onError(Response<String> response) {

                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and error, so the dialog opened in onStart is
                        // closed on either path.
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
                        // Reads the whole body as a string; OkGo hands this value to onSuccess as
                        // response.body().
                        return response.body().string();
                    }
                });
    }

    /**
     * Reads and trims the five inputs, then stops at the first invalid one with a toast, in the
     * order name, num, sfz, phone, yanZhengMa.
     */
    private void setData() {
        // Trimming makes input of only spaces count as empty.
        String name = backName.getText().toString().trim();
        String num = backNum.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String sfz = shenfenzheng.getText().toString().trim();
        String yanZhengMa = etYanZhengMa.getText().toString().trim();

        if (name == null || name.equals("") || name.isEmpty()) {
            ToastUtils.showToast(this, "请输入持卡人");
            return;
        }
        if (num == null || num.equals("") || num.isEmpty()) {
            ToastUtils.showToast(this, "请输入银行卡号");
            return;
        }

        if (sfz == null || sfz.equals("") || sfz.isEmpty()) {
            ToastUtils.showToast(this, "请输入身份证号");
            return;
        }

        // The phone must also pass MobileNumsUtils.isMobileNO. An empty phone is rejected before
        // that call.
        if (phone == null || phone.equals("") || phone.isEmpty() || !MobileNumsUtils.isMobileNO(phone)) {
            ToastUtils.showToast(this, "请输入正确的手机号");
            return;
        }
        if (yanZhengMa == null || yanZhengMa.equals("") || yanZhengMa.isEmpty()) {
            ToastUtils.showToast(this, "请输入正确的验证码");
            return;
        }

        // default to the first bank when none was picked in the spinner
        if (resultBeanList != null && !resultBeanList.isEmpty()) {
            // Fills bankid only when the spinner listener has not. For example, with banks [A, B]
            // and no pick, the request carries A's id; after picking B it carries B's.
            if (map.get("bankid") == null) {
                map.put("bankid", resultBeanList.get(0).getId());
            }
        }

        // These keys are overwritten on each submit, so a corrected field replaces its earlier
        // value, while bankid keeps the last chosen bank.
        map.put("token", UserInfo.getUserToken(this));
        map.put("cardname", name);
        map.put("cardno", num);
        map.put("shenfenzheng", sfz);
        map.put("mobile", phone);
        map.put("phonval", yanZhengMa);

        addBackCard(map);

    }

    /**
     * Stores the list for setData's default and shows it with index 0 selected. That selection
     * happens before the listener is attached, so it writes nothing, and the first bank's id comes
     * from setData's default instead. The listener maps position to this same list, so spinner
     * items and list must keep one order.
     */
    private void setSpinner(final List<CheckBack_Bean.ResultBean> resultBeanList) {
        this.resultBeanList = resultBeanList;
        spinner.setItems(resultBeanList);
        spinner.setSelectedIndex(0);
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                map.put("bankid", resultBeanList.get(position).getId());
            }
        });

        spinner.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
                spinner.getSelectedIndex();
            }
        });
    }


    /**
     * One handler for the three clickable views, chosen by view id.
     */
    @OnClick({R.id.tv_getYanZhengMa, R.id.sure, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getYanZhengMa:
                String phone = etPhone.getText().toString();
                String validCode = phova.getText().toString().trim();
                // The picture code is checked before the phone, so when both are wrong only the
                // code toast shows.
                if (validCode == null || validCode.isEmpty() || validCode.equals("")) {
                    ToastUtils.showToast(this, "请输入正确的验证码");
                    return;
                }
                boolean mobileNO = MobileNumsUtils.isMobileNO(phone);
                if (!mobileNO) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                } else {
                    //获取验证码
                    GetPhoneCode.getPhondCode(this, phone, validCode);
                    //显示60秒的验证码
                    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvGetYanZhengMa.setTextColor(getResources().getColor(R.color.colorWhite));
                            tvGetYanZhengMa.setBackgroundColor(getResources().getColor(R.color.colorHui));
                            // Disabling the view on each tick stops further taps from starting a
                            // second timer while this one runs.
                            tvGetYanZhengMa.setEnabled(false);
                            // Integer division of the remaining milliseconds: 59999 ms left shows
                            // 59 followed by the seconds suffix, and the first tick shows about 59
                            // or 60.
                            tvGetYanZhengMa.setText(millisUntilFinished / 1000 + "秒");
                        }

                        @Override
                        public void onFinish() {
                            tvGetYanZhengMa.setTextColor(getResources().getColor(R.color.colorWhite));
                            tvGetYanZhengMa.setBackgroundColor(getResources().getColor(R.color.colorHui));
                            // Re-enables the view and restores its label, so a new code can be
                            // requested after the 60 seconds; the colours stay the same as during
                            // the countdown.
                            tvGetYanZhengMa.setEnabled(true);
                            tvGetYanZhengMa.setText("获取验证码");
                        }
                    };
                    countDownTimer.start();
                }
                break;
            case R.id.sure:
                // All validation and map filling happen in setData; the request is sent only if
                // every check passes.
                setData();
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * Sends every map entry as a query parameter of a GET. On status 1 the screen finishes, and
     * BackList_Activity's onResume then reloads its card list.
     */
    private void addBackCard(Map map) {
        OkGo.<String>get("https://api.example/api.php/member/addcards")
                .params(map)
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(AddBackCard_Activity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            LogUtils.showLargeLog("添加银行卡:" + body, 3900, "addBack");
                            JSONObject json = new JSONObject(body);
                            // Any status other than 1 shows the server's msg. A body without
                            // status or msg throws JSONException, which is caught below and only
                            // printed.
                            if (json.getInt("status") == 1) {
                                finish();
                            } else {
                                ToastUtils.showToast(AddBackCard_Activity.this, json.getString("msg"));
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
                        // Closes the dialog from onStart whether the request succeeded or failed.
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
