/*
 * Screen listing the user's saved bank cards. Each onResume requests the cards with the user token
 * and, on status 1, builds a vertical RecyclerView with RVBackListAdapter. Tapping a row sends
 * that card's id to setDefault, whose success starts a reload. sureTiXian opens
 * AddBackCard_Activity, and because onResume runs again on return, the list is fetched anew.
 */
package com.ralrevia.kn.ui.tixian;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.ralrevia.kn.adapter.tixian.RVBackListAdapter;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.back.BackList_Bean;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.List;

import org.json.JSONObject;

public class BackList_Activity extends AppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.sureTiXian)
    TextView sureTiXian;
    @Bind(R.id.RV_BackList)
    RecyclerView RVBackList;
    /**
     * Replaced by a new instance on every successful load; setDefault notifies whichever adapter
     * is current at that moment.
     */
    private RVBackListAdapter adapter;
    /**
     * Set by the list request's onStart and dismissed in its onFinish.
     */
    private Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_list);
        // Must follow setContentView, because the views are looked up in the layout inflated
        // there.
        ButterKnife.bind(this);

        titleName.setText("选择银行卡");
        // the list is loaded in onResume, which also follows onCreate
    }

    /**
     * Loads the cards. A status other than 1, a parse failure or an error leaves the previous list
     * on screen, since setData is not called.
     */
    private void netWork() {
        OkGo.<String>get("https://api.example/api.php/member/cards")
                .params("token", UserInfo.getUserToken(this))
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(BackList_Activity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            LogUtils.showLargeLog("银行列表:" + body, 3900, "backList");
                            Gson gson = new Gson();
                            BackList_Bean backList_bean = gson.fromJson(body, BackList_Bean.class);
                            // Only status 1 rebuilds the list; anything else is silent.
                            if (backList_bean.getStatus() == 1) {
                                setData(backList_bean.getResult());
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
                        // Runs on both success and error, closing the dialog from onStart.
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

    //设置数据
    private void setData(final List<BackList_Bean.ResultBean> resultBeanList) {
        // Builds a fresh layout manager and adapter on each load instead of updating the old
        // adapter. The click listener reads ids from this call's list, so a position always maps
        // to the list currently shown.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RVBackList.setLayoutManager(linearLayoutManager);
        adapter = new RVBackListAdapter(this, resultBeanList);
        RVBackList.setAdapter(adapter);

        adapter.setOnClickListener(new RVBackListAdapter.OnClickListener() {
            // position indexes the list passed to this setData call.
            @Override
            public void onClickListener(View view, int position) {
                //修改默认卡
                setDefault(resultBeanList.get(position).getId());
            }
        });
    }

    //设置默认卡
    private void setDefault(String id) {
        // Sends the token and the tapped card's id. Status 1 starts a reload; any other status
        // shows the server's msg.
        OkGo.<String>get("https://api.example/api.php/member/cardsdefault")
                .params("token", UserInfo.getUserToken(this))
                .params("id", id)
                .execute(new Callback<String>() {
                    // Its own dialog: onSuccess reloads the list, whose request puts its dialog in the activity's field
                    Dialog dialog;

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(BackList_Activity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            LogUtils.showLargeLog("设置默认的银行卡:" + body, 3900, "default");
                            JSONObject json = new JSONObject(body);
                            if (json.getInt("status") == 1) {
                                //修改成功
                                netWork();
                                // netWork only starts an asynchronous request, so this redraws the
                                // adapter still holding the old list. The refreshed data appears
                                // when that request's onSuccess calls setData.
                                adapter.notifyDataSetChanged();

                            } else {
                                // Shows the server's msg for any status other than 1; a body
                                // without these keys throws, and the exception is only printed.
                                ToastUtils.showToast(BackList_Activity.this, json.getString("msg"));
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
                        // Dismisses the dialog this callback opened, not the one held in the
                        // activity's field.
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

    @Override
    protected void onResume() {
        // Runs after onCreate and again whenever the screen returns to the foreground, for example
        // after AddBackCard_Activity finishes, so each return reloads the cards.
        super.onResume();
        //网络请求
        netWork();
    }

    @OnClick({R.id.back, R.id.sureTiXian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the add-card screen on top of this one; this activity is not finished, so its
            // onResume reloads when the user comes back.
            case R.id.sureTiXian:
                Intent intent = new Intent(this, AddBackCard_Activity.class);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
