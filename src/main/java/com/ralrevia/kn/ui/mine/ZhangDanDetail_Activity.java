/*
 * Fetches the signed-in user's bill list from the server and shows it in a vertical RecyclerView.
 * onCreate binds the views and calls netWork. netWork's OkGo callback opens a loading dialog in
 * onStart, parses the reply in onSuccess and closes the dialog in onFinish. settData is reached
 * only when the parsed status is 1; until then the list is empty and the title keeps its layout
 * text.
 */
package com.ralrevia.kn.ui.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralrevia.kn.R;
import com.ralrevia.kn.adapter.mine.ZhangDanDetail_Adapter;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.mine.ZhangDanDetail_Bean;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.List;

public class ZhangDanDetail_Activity extends AppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.RV_ZhangDanDetail)
    RecyclerView RVZhangDanDetail;
    /**
     * Set in onStart and dismissed in onFinish, so onFinish relies on onStart having run first for
     * the same request.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhang_dan_detail);
        ButterKnife.bind(this);
        netWork();
    }

    private void netWork() {
        // The token is the only parameter; it comes from UserInfo for this context.
        OkGo.<String>get("https://app.example/api.php/member/user_bill")
                .params("token", UserInfo.getUserToken(this))
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(ZhangDanDetail_Activity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = null;
                        try {
                            // convertResponse read the text on the worker thread; an OkHttp body
                            // can be read only once, so onSuccess takes the converted text.
                            body = response.body();
                            LogUtils.showLargeLog("账单明细:" + body, 3900, "zhangDanDetail");
                            ZhangDanDetail_Bean zhangDanDetail_bean = new Gson().fromJson(body, ZhangDanDetail_Bean.class);
                            // Any status other than 1 shows the server's msg as a toast and leaves
                            // the list empty.
                            if (zhangDanDetail_bean.getStatus() == 1) {
                                settData(zhangDanDetail_bean.getResult().getList());
                            } else {
                                ToastUtils.showToast(ZhangDanDetail_Activity.this, zhangDanDetail_bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    // Network errors are not reported here; only onFinish runs, closing the
                    // dialog.
                    @Override
                    public void onError(Response<String> response) {

                    }

                    @Override
                    public void onFinish() {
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

    /**
     * Builds a new layout manager and adapter on every call instead of updating an existing
     * adapter, so a repeated call replaces the whole list.
     */
    public void settData(List<ZhangDanDetail_Bean.ResultBean.ListBean> listBean) {
        titleName.setText("账单明细");
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RVZhangDanDetail.setLayoutManager(manager);
        ZhangDanDetail_Adapter adapter = new ZhangDanDetail_Adapter(this, listBean);
        RVZhangDanDetail.setAdapter(adapter);
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
