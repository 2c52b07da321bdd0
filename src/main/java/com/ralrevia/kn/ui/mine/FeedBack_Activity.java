/*
 * Lets the user type feedback and send it, with their token, as a GET to member/feedback. The
 * activity is its own click listener for the back and submit views, and submit trims and checks
 * the text before any request starts. The request's callback opens a loading dialog in onStart,
 * shows the server's msg in onSuccess whatever the status, finishes the activity only when status
 * is 1, and closes the dialog in onFinish.
 */
package com.ralrevia.kn.ui.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
 * 意见反馈: sends the typed text to member/feedback and closes on success.
 */
public class FeedBack_Activity extends AppCompatActivity implements View.OnClickListener {

    private ImageView back;
    private TextView titleName;
    private EditText ET_feedBack;
    private TextView submit;
    /**
     * Set in onStart and dismissed in onFinish of the submit request.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        back = (ImageView) findViewById(R.id.back);
        titleName = (TextView) findViewById(R.id.titleName);
        ET_feedBack = (EditText) findViewById(R.id.ET_feedBack);
        submit = (TextView) findViewById(R.id.submit);
        back.setOnClickListener(this);
        submit.setOnClickListener(this);

        titleName.setText("意见反馈");
    }

    @Override
    public void onClick(View view) {
        // Only back and submit are registered with this listener, so no other id reaches the
        // switch.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                // Trimming first means input of only spaces or newlines, e.g. "  \n", counts as
                // empty and gets the prompt instead of a request.
                String content = ET_feedBack.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(this, "请输入反馈内容");
                } else {
                    submit(content);
                }
                break;
        }
    }

    private void submit(String content) {
        // Token and content go as query parameters of the GET.
        OkGo.<String>get(Cons.HOST + "api.php/member/feedback")
                .params("token", UserInfo.getUserToken(this))
                .params("content", content)
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(FeedBack_Activity.this, "提交中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            LogUtils.showLargeLog("意见反馈:" + body, 3900, "feedBack");
                            JSONObject json = new JSONObject(body);
                            // The toast comes before the status check, so the user sees msg on
                            // both success and refusal; if msg is missing, getString throws and
                            // neither the toast nor finish happens.
                            ToastUtils.showToast(FeedBack_Activity.this, json.getString("msg"));
                            if (json.getInt("status") == 1) {
                                // Closing only on status 1 keeps the typed text on screen for
                                // another try after a refusal.
                                finish();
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
