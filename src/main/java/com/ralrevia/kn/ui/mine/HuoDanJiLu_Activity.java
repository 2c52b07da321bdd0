/*
 * Shows the shipping record of one order: courier, waybill number, time and state. onCreate binds
 * the four text views, reads the order id from the String extra oid and only then calls netWork,
 * which sends token and oid as a GET to member/clear_record. The callback opens a loading dialog
 * in onStart, fills the views in onSuccess when status is 1 and otherwise toasts the server's msg,
 * and closes the dialog in onFinish.
 */
package com.ralrevia.kn.ui.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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
 * 货单记录: the shipping record of a clearance application (String extra "oid", the order id):
 * courier, waybill number, time and state, as member/clear_record gives them.
 */
public class HuoDanJiLu_Activity extends AppCompatActivity {

    private ImageView back;
    private TextView titleName;
    private TextView kuaiDiName;
    private TextView danHao;
    private TextView faHuoTime;
    private TextView faHuoStatus;
    /**
     * Loading dialog shared by onStart and onFinish.
     */
    private Dialog dialog;
    /**
     * Order id from the intent; stays null when the activity was started without extras, and
     * netWork is still called in that case.
     */
    private String oid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huo_dan_ji_lu);
        back = (ImageView) findViewById(R.id.back);
        titleName = (TextView) findViewById(R.id.titleName);
        kuaiDiName = (TextView) findViewById(R.id.kuaiDiName);
        danHao = (TextView) findViewById(R.id.danHao);
        faHuoTime = (TextView) findViewById(R.id.faHuoTime);
        faHuoStatus = (TextView) findViewById(R.id.faHuoStatus);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleName.setText("货单记录");

        // Reading the extras must come before netWork, which takes oid from this field rather than
        // as an argument.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            oid = b.getString("oid");
        }
        netWork();
    }

    private void netWork() {
        OkGo.<String>get(Cons.HOST + "api.php/member/clear_record")
                .params("token", UserInfo.getUserToken(this))
                .params("oid", oid)
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(HuoDanJiLu_Activity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            LogUtils.showLargeLog("货单记录:" + body, 3900, "huoDanJiLu");
                            JSONObject json = new JSONObject(body);
                            // Any status other than 1 leaves the four views with their layout text
                            // and shows msg instead.
                            if (json.getInt("status") == 1) {
                                JSONObject result = json.getJSONObject("result");
                                // optString turns a missing field into an empty string, so an
                                // incomplete record blanks only that view instead of aborting the
                                // rest.
                                kuaiDiName.setText(result.optString("kuaidi"));
                                danHao.setText(result.optString("danhao"));
                                faHuoTime.setText(result.optString("addtime"));
                                faHuoStatus.setText(result.optString("state"));
                            } else {
                                ToastUtils.showToast(HuoDanJiLu_Activity.this, json.getString("msg"));
                            }
                        } catch (Exception e) {
                            // A missing status, a result that is not an object, or a missing msg
                            // throws a JSONException that is printed here; nothing is shown to the
                            // user.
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
