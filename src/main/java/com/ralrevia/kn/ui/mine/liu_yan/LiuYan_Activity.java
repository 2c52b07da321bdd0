/*
 * Shows the signed-in user's message list. onCreate binds the views, sets the title and requests
 * the list with the user's token, and a loading dialog spans the request. The reply is first
 * checked for a relogin flag of 1, which opens LoginActivity. Otherwise the reply is parsed with
 * Gson, and on status 1 setData fills the RecyclerView. Tapping a row opens XiaoXiH5_Activity with
 * that message's id.
 */
package com.ralrevia.kn.ui.mine.liu_yan;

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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrevia.kn.R;
import com.ralrevia.kn.adapter.mine.liu_yan.LiuYanAdapter;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.xiaoxi.XiaoXi_Bean;
import com.ralrevia.kn.ui.login.LoginActivity;
import com.ralrevia.kn.ui.mine.XiaoXiH5_Activity;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.List;

import org.json.JSONObject;

public class LiuYan_Activity extends AppCompatActivity {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.RV_XiaoXi)
    RecyclerView RVXiaoXi;
    @Bind(R.id.refresh_xiaoXi)
    SmartRefreshLayout refreshXiaoXi;

    /**
     * Loading dialog created in onStart of each request and dismissed in onFinish.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liu_yan);
        ButterKnife.bind(this);
        titleName.setText("我的消息");
        // The list is requested only once, here in onCreate.
        netWork();
    }

    private void netWork() {
        OkGo.<String>get("https://api.shop.example/api.php/member/newslist")
                .params("token", UserInfo.getUserToken(LiuYan_Activity.this))
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(LiuYan_Activity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String msg = response.body();
                            LogUtils.showLargeLog("消息列表：" + msg, 3900, "newsList");
                            // The body is parsed twice: org.json reads the relogin value, and
                            // Gson's JsonParser checks whether that key exists.
                            JSONObject jsonObject = new JSONObject(msg);
                            JsonParser jsonParser = new JsonParser();
                            // The server asks for a fresh login
                            if (((JsonObject) jsonParser.parse(msg)).has("relogin") == true && jsonObject.getInt("relogin") == 1) {
                                Intent intent = new Intent(LiuYan_Activity.this, LoginActivity.class);
                                // LoginActivity is started on top, and this screen stays open
                                // below it.
                                startActivity(intent);
                            } else {
                                Gson gson = new Gson();
                                final XiaoXi_Bean xiaoXi_bean = gson.fromJson(msg, XiaoXi_Bean.class);
                                // Any status other than 1 shows the server's msg and leaves the
                                // list unchanged.
                                if (xiaoXi_bean.getStatus() == 1) {
                                    setData(xiaoXi_bean.getList());
                                } else {
                                    ToastUtils.showToast(LiuYan_Activity.this, xiaoXi_bean.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            // Malformed JSON, or a body that is not a JSON object and so fails the
                            // JsonObject cast, ends up here and is only printed.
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
                        // Called after success or failure, and closes the dialog opened in
                        // onStart.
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
                        // Reads the whole body as a string, which onSuccess receives as
                        // response.body().
                        return response.body().string();
                    }
                });
    }

    /**
     * listBeen is final so that the click listener can look up the tapped row by position, using
     * the list passed to the adapter.
     */
    private void setData(final List<XiaoXi_Bean.ListBean> listBeen) {
        LinearLayoutManager manager = new LinearLayoutManager(LiuYan_Activity.this, LinearLayoutManager.VERTICAL, false);
        RVXiaoXi.setLayoutManager(manager);
        LiuYanAdapter adapter = new LiuYanAdapter(LiuYan_Activity.this, listBeen);
        RVXiaoXi.setAdapter(adapter);
        // Each call to setData registers a fresh listener on the new adapter.
        adapter.setOnClickListener(new LiuYanAdapter.OnClickListener() {
            @Override
            public void onClickListener(View view, int position) {
                // Shows the tapped id as a toast, then opens the detail screen. For example,
                // tapping row 2 sends listBeen.get(2).getId().
                ToastUtils.showToast(LiuYan_Activity.this, "点击了"+listBeen.get(position).getId());
                Intent intent = new Intent(LiuYan_Activity.this, XiaoXiH5_Activity.class);
                Bundle bundle = new Bundle();
                // The id travels in the intent extras under the key "id".
                bundle.putString("id", listBeen.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Closes only this activity and returns to whatever screen opened it.
        finish();
    }
}
