/*
 * Loads the help questions and shows them as an expandable list, one question per group with its
 * answer as the child. onCreate binds the views and fires a single GET to index/help, which
 * carries no token. The OkGo callback opens a loading dialog in onStart, builds the String body in
 * convertResponse, parses it in onSuccess and closes the dialog in onFinish; the dialog field
 * links the first and last of these. Each successful load sets a new ExpandableKeHu_Adapter over a
 * freshly built list.
 */
package com.ralrevia.kn.ui.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevia.kn.R;
import com.ralrevia.kn.adapter.mine.ExpandableKeHu_Adapter;
import com.ralrevia.kn.bean.mine.HelpBean;
import com.ralrevia.kn.cons.Cons;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服帮助: the help questions from index/help; tapping a question opens its answer.
 */
public class CustomerHelp_Activity extends AppCompatActivity {

    private ImageView back;
    private TextView titleName;
    private ExpandableListView helpList;
    /**
     * Created in onStart and dismissed in onFinish of the same request.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_help);
        back = (ImageView) findViewById(R.id.back);
        titleName = (TextView) findViewById(R.id.titleName);
        helpList = (ExpandableListView) findViewById(R.id.helpList);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleName.setText("客服帮助");
        // Called after helpList is bound, because onSuccess sets the adapter on it.
        netWork();
    }

    private void netWork() {
        OkGo.<String>get(Cons.HOST + "api.php/index/help")
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(CustomerHelp_Activity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            LogUtils.showLargeLog("客服帮助:" + body, 3900, "help");
                            JSONObject json = new JSONObject(body);
                            // Status 1 means the list is in result; any other value shows the
                            // server's msg as a toast and leaves the list as it was.
                            if (json.getInt("status") == 1) {
                                // Each reply entry {title, content} becomes one question (group)
                                // with its answer (introduce) as the only child.
                                JSONArray result = json.getJSONArray("result");
                                // The beans are built by hand, so only title and content are read
                                // from each entry; an empty result array gives an adapter with no
                                // groups.
                                List<HelpBean.ListBean> listBeen = new ArrayList<>();
                                for (int i = 0; i < result.length(); i++) {
                                    JSONObject item = result.getJSONObject(i);
                                    HelpBean.ListBean listBean = new HelpBean.ListBean();
                                    // optString keeps a missing title or content from throwing, so
                                    // one incomplete entry still appears instead of aborting the
                                    // whole list.
                                    listBean.setTitle(item.optString("title"));
                                    listBean.setIntroduce(item.optString("content"));
                                    listBeen.add(listBean);
                                }
                                helpList.setAdapter(new ExpandableKeHu_Adapter(CustomerHelp_Activity.this, listBeen));
                            } else {
                                ToastUtils.showToast(CustomerHelp_Activity.this, json.getString("msg"));
                            }
                        } catch (Exception e) {
                            // A JSONException (missing status, a result that is not an array, an
                            // entry that is not an object, or a missing msg) is only printed here;
                            // since it is caught, onSuccess returns normally and the list stays as
                            // before.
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
}
