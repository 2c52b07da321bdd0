/*
 * Shows a title and an html body in a WebView, from one of two sources chosen in onCreate. With a
 * String extra id it sets a placeholder title and fetches the item from member/newsview with the
 * user token; onStart opens a loading dialog, onSuccess passes result.title and result.content to
 * setData, and onFinish closes the dialog. Without id it passes the title and content extras
 * straight to setData, and with no extras at all the page stays empty.
 */
package com.ralrevia.kn.ui.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevia.kn.R;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.cons.Cons;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import org.json.JSONObject;

/**
 * H5 page: with the String extra "id" (a message from LiuYan_Activity) it loads that message from
 * member/newsview, which also marks it read; otherwise it shows the String extras "title" and
 * "content" (the pages of GetH5). The content is an html fragment shown in a WebView.
 */
public class XiaoXiH5_Activity extends AppCompatActivity {

    private ImageView back;
    private TextView titleName;
    private WebView webView;
    /**
     * Created in onStart and dismissed in onFinish; only the id path makes a request.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_xi_h5);
        back = (ImageView) findViewById(R.id.back);
        titleName = (TextView) findViewById(R.id.titleName);
        webView = (WebView) findViewById(R.id.webView);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Bundle b = getIntent().getExtras();
        // id wins over title and content: when all three are given, the extras' title and content
        // are ignored and the server's copy is shown.
        String id = b != null ? b.getString("id") : null;
        if (id != null) {
            // Placeholder until the reply arrives; setData then overwrites it because optString
            // never returns null, even with an empty title when the reply lacks one.
            titleName.setText("消息详情");
            netWork(id);
        } else if (b != null) {
            setData(b.getString("title"), b.getString("content"));
        }
    }

    private void netWork(String id) {
        OkGo.<String>get(Cons.HOST + "api.php/member/newsview")
                .params("token", UserInfo.getUserToken(this))
                .params("id", id)
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(XiaoXiH5_Activity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            LogUtils.showLargeLog("消息详情:" + body, 3900, "xiaoXiH5");
                            JSONObject json = new JSONObject(body);
                            if (json.getInt("status") == 1) {
                                JSONObject result = json.getJSONObject("result");
                                setData(result.optString("title"), result.optString("content"));
                            } else {
                                ToastUtils.showToast(XiaoXiH5_Activity.this, json.getString("msg"));
                            }
                        } catch (Exception e) {
                            // On a JSON error the placeholder title stays and the WebView stays
                            // blank.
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
                        // Reads the whole body into the String that onSuccess gets from
                        // response.body().
                        return response.body().string();
                    }
                });
    }

    /**
     * A null title keeps whatever titleName already shows, e.g. the layout text when the extras
     * carry content but no title; a null content becomes an empty page.
     */
    private void setData(String title, String content) {
        if (title != null) {
            titleName.setText(title);
        }
        // The content is loaded as an html string with no base URL, so it is rendered from the
        // string in utf-8 rather than fetched.
        webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
    }
}
