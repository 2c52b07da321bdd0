/*
 * Shows one news item's HTML content in a WebView. onCreate sets the title and calls getBundle,
 * which reads the "id" extra and passes it to netWork. netWork fetches the item and, on status 1,
 * loads result.content into the WebView; on any other status it toasts the server's msg. Without
 * extras no request is made and the page stays empty.
 */
package com.ralrevia.kn.ui.home;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrevia.kn.R;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import okhttp3.Response;

import org.json.JSONObject;

public class KuaiKaoInfo_Activity extends AppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.WebKuaiBao)
    WebView WebKuaiBao;
    /**
     * Set in onStart and dismissed in onFinish.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kuai_kao_info);
        ButterKnife.bind(this);
        titleName.setText("资讯详情");
        getBundle();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * When the extras exist but have no "id" key, getString returns null, and that null is still
     * passed to netWork.
     */
    public void getBundle() {

        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            String id = bundle.getString("id");
            netWork(id);
        }

    }

    private void netWork(String id) {
        OkGo.<String>get("https://shop-api.example/api.php/news/view")
                .params("id",id)
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(KuaiKaoInfo_Activity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                        try {
                            String ms = response.body();
                            LogUtils.showLargeLog("快报详情:"+ms,3900,"kuaiBaoInfo");
                            JSONObject object = new JSONObject(ms);
                            if (object.getInt("status") == 1) {
                                // Loads the content string directly as utf-8 HTML instead of
                                // fetching a page. A missing "result" or "content" key throws, and
                                // the catch below handles it.
                                WebKuaiBao.loadDataWithBaseURL(null, object.getJSONObject("result").getString("content"), "text/html", "utf-8", null);
                            } else {
                                ToastUtils.showToast(KuaiKaoInfo_Activity.this, object.getString("msg"));
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onCacheSuccess(com.lzy.okgo.model.Response<String> response) {

                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error, and expects onStart to have set the dialog.
                        dialog.dismiss();
                    }

                    @Override
                    public void uploadProgress(Progress progress) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }

                    @Override
                    public String convertResponse(Response response) throws Throwable {
                        return response.body().string();
                    }
                });
    }
}
