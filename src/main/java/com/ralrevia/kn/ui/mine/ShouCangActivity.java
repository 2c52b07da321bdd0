/*
 * Shows the user's saved items (收藏). onCreate binds the views and requests page p. shouCangNet
 * fetches that page with the user's token. When the reply carries relogin 1, it removes the stored
 * token; otherwise it parses the reply with Gson and passes a non-empty result to setData. setData
 * fills the RecyclerView and handles row clicks: the row opens the item's detail screen and the
 * cart button shows a toast. The dialog field holds the loading dialog from the request's onStart
 * until its onFinish.
 */
package com.ralrevia.kn.ui.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.ralrevia.kn.adapter.shoucang.ShouCangAdapter;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.shoucang.ShouCang_Bean;
import com.ralrevia.kn.ui.product_list.CommodityInfo_Activity;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.List;

import org.json.JSONObject;

public class ShouCangActivity extends AppCompatActivity {

    @Bind(R.id.RV_ShouCang)
    RecyclerView RVShouCang;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;

    /**
     * Page number sent with the list request; it starts at 1 and is only read, in onCreate.
     */
    private int p = 1;

    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_cang);
        ButterKnife.bind(this);
        titleName.setText("我的收藏");

        shouCangNet(p);
    }

    /**
     * The parameter p shadows the field, so the request uses whatever page the caller passes in.
     */
    private void shouCangNet(final int p) {
        GetRequest<String> request = OkGo.<String>get("https://shop.example/api.php/member/member_collect")
                .params("token", UserInfo.getUserToken(this))
                .params("p", p);
        request.execute(new Callback<String>() {
            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                return response.body().string();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                dialog = DialogUIUtils.showLoadingHorizontal(ShouCangActivity.this, "加载中...", true, true, true).show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String s = response.body();
                    LogUtils.showLargeLog("收藏列表："+s, 3900, "shoucanglist");
                    // The body is parsed twice. The Gson tree tests whether "relogin" exists, and
                    // org.json reads its value; the has check keeps getInt from throwing on
                    // replies without the key.
                    JSONObject obj = new JSONObject(s);
                    JsonParser parse =new  JsonParser();
                    JsonObject json = (JsonObject) parse.parse(s);
                    if (json.has("relogin") && obj.getInt("relogin")==1){
                        // A relogin of 1 removes "token" from the "user_info" preferences and
                        // shows no list. commit writes the change synchronously.
                        SharedPreferences.Editor user_info = getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
                        user_info.remove("token");
                        user_info.commit();
                    }else {
                        // Without relogin 1, the whole body is mapped onto ShouCang_Bean;
                        // malformed JSON throws and is only logged by the catch below.
                        ShouCang_Bean bean = new Gson().fromJson(s, ShouCang_Bean.class);
                        if (bean.getStatus()==1){
                            // A null or empty result leaves the list blank with no message.
                            if (bean.getResult()!=null&&bean.getResult().size()>0){
                                setData(bean.getResult());
                            }
                        }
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
                // Errors are only logged; the dialog is still closed by onFinish.
                Log.d("error", "error:"+response.message());
            }

            @Override
            public void onFinish() {
                // Closes the dialog opened in onStart once the request ends, whatever its outcome.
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
     * Builds the list for one page. It sets a vertical layout, a divider between rows and a new
     * adapter over the result, then registers the click handler.
     */
    private void setData(final List<ShouCang_Bean.ResultBean> resultBeen) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RVShouCang.setLayoutManager(layoutManager);
        RVShouCang.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        ShouCangAdapter mAdapter = new ShouCangAdapter(this, resultBeen);
        RVShouCang.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ShouCangAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                Intent intent;
                // The adapter reports which view inside the row was clicked, and position indexes
                // into resultBeen.
                switch (view.getId()) {
                    case R.id.shouCangItem:
                        intent = new Intent(ShouCangActivity.this, CommodityInfo_Activity.class);
                        Bundle bundle = new Bundle();
                        // The detail screen receives the item's id under the "id" extra.
                        bundle.putString("id", resultBeen.get(position).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.addShopCar:
                        // Only shows a toast with the row position appended, for example "加入购物车2"
                        // for the third row.
                        ToastUtils.showToast(ShouCangActivity.this, "加入购物车" + position);
                        break;
                }
            }
        });
    }

    /**
     * Bound to the back button only; it closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
