/*
 * Shows the user's 金牛券 count, money total and coupon list, all taken from one server call.
 * onCreate binds the views, sets the title and calls netWork, which sends a GET carrying the user
 * token. The OkGo callback opens a loading dialog in onStart, parses the JSON into JN_YN_Bean in
 * onSuccess, fills both text views and passes the list to setData, then closes the dialog in
 * onFinish. The dialog field links onStart and onFinish, so the close relies on the open having
 * run first. Taps on back, help and the money view go through onViewClicked.
 */
package com.ralrevia.kn.ui.mine.niu;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralrevia.kn.R;
import com.ralrevia.kn.adapter.mine.JNAdapter;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.mine.JN_YN_Bean;
import com.ralrevia.kn.ui.mine.CustomerHelp_Activity;
import com.ralrevia.kn.ui.tixian.TiXianActivity;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.RecycleViewDivider;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.List;

/**
 *
 * 金牛券界面
 */

public class JinNiu_Activity extends AppCompatActivity {


    /**
     * The generated ViewBinder fills these bound fields in bind and sets them to null in unbind.
     */
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.help)
    TextView help;
    @Bind(R.id.JNQuanNum)
    TextView JNQuanNum;
    @Bind(R.id.JNMoney)
    TextView JNMoney;
    @Bind(R.id.RV_JNQuan)
    RecyclerView RVJNQuan;
    /**
     * Set in onStart and dismissed in onFinish of the same request.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jin_niu);
        // This must come after setContentView, because the binder looks the ids up in the layout
        // inflated there; before it, titleName would still be null.
        ButterKnife.bind(this);

        titleName.setText("金牛券");

        // One fetch runs on each onCreate, so a recreated activity loads the data again.
        netWork();

    }

    private void netWork() {
        // The token from UserInfo is the only parameter, which means the server picks the account
        // from it.
        OkGo.<String>get("https://app.example/api.php/member/user_gold")//
                .params("token", UserInfo.getUserToken(this))//
                .execute(new Callback<String>() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // The dialog is stored so that onFinish can close it once the request
                        // ends.
                        dialog = DialogUIUtils.showLoadingHorizontal(JinNiu_Activity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Any exception here, such as malformed JSON or a missing result object,
                        // is printed and ignored, and the views keep their layout defaults.
                        try {
                            // the text that convertResponse read on the worker thread
                            String body = response.body();
                            LogUtils.showLargeLog("金牛券："+body,3900,"jinNiu");
                            Gson gson = new Gson();
                            JN_YN_Bean jnBean = gson.fromJson(body, JN_YN_Bean.class);
                            // Status 1 is the only case that fills the screen. Any other status
                            // shows the server's msg as a toast and changes nothing else.
                            if(jnBean.getStatus() == 1) {

                                // For example, a number of 3 gives "当前金牛券3个" and a money of 20
                                // gives "20元".
                                JNQuanNum.setText("当前金牛券"+jnBean.getResult().getNumber()+"个");
                                JNMoney.setText(jnBean.getResult().getMoney()+"元");

                                // The list goes to setData as it arrives, so an empty list shows
                                // an empty RecyclerView.
                                setData(jnBean.getResult().getList());
                            } else {
                                ToastUtils.showToast(JinNiu_Activity.this, jnBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Cached results are ignored, and so are errors; in each case onFinish still
                    // closes the dialog.
                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {

                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls this after both success and error, so the dialog closes
                        // either way.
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
                        // This reads the whole body into one string. An OkHttp body can be read
                        // only once, so this is the only read.
                        return response.body().string();
                    }
                });

    }

    /**
     * Sets up the RecyclerView and gives it a fresh JNAdapter; it runs once per successful load.
     */
    private void setData(List<JN_YN_Bean.ResultBean.ListBean> list) {

        // Turning off nested scrolling stops the list from scrolling separately inside a scrolling
        // parent.
        RVJNQuan.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        RVJNQuan.setLayoutManager(linearLayoutManager);

        // Adds a RecycleViewDivider in the colorDivder colour between rows.
        RVJNQuan.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.colorDivder)));

        JNAdapter jnAdapter = new JNAdapter(JinNiu_Activity.this, list);
        RVJNQuan.setAdapter(jnAdapter);

    }


    /**
     * Both this annotation and the generated binder's listeners route taps here. An id not listed
     * in the switch does nothing.
     */
    @OnClick({R.id.back, R.id.help, R.id.JNMoney})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.help:
                Intent intent = new Intent(this, CustomerHelp_Activity.class);
                startActivity(intent);
                break;
            // The money total opens TiXianActivity, and this activity stays on the back stack.
            case R.id.JNMoney:    // 跳转到提现
                Intent intent1 = new Intent(this, TiXianActivity.class);
                startActivity(intent1);

                break;
        }
    }


}
