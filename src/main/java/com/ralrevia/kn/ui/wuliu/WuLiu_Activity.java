/*
 * Fetches an order's logistics from memberOrder/wuliu with the user's token and the order id from
 * the launching Intent. It then fills the company and waybill texts and rebuilds the tracking rows
 * from the reply's result.list array. The request is sent once from onCreate, with a loading
 * dialog shown from its start to its finish. A reply whose status is not 1 shows the server's msg
 * instead.
 */
package com.ralrevia.kn.ui.wuliu;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 物流信息: the logistics of the order whose id comes in the String extra "id": the courier
 * company, the waybill number and the tracking entries (time, text), one wuliu_item row each.
 */
public class WuLiu_Activity extends AppCompatActivity {

    private ImageView back;
    private TextView titleName;
    private TextView wuLiuCompany;
    private TextView wuLiuNumber;
    private LinearLayout wuLiuList;
    private Dialog dialog;
    /**
     * Order id from the "id" extra. It stays null when the Intent carries no extras, and the
     * request is sent with it all the same.
     */
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wu_liu);
        back = (ImageView) findViewById(R.id.back);
        titleName = (TextView) findViewById(R.id.titleName);
        wuLiuCompany = (TextView) findViewById(R.id.wuLiuCompany);
        wuLiuNumber = (TextView) findViewById(R.id.wuLiuNumber);
        wuLiuList = (LinearLayout) findViewById(R.id.wuLiuList);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleName.setText("物流信息");

        Bundle b = getIntent().getExtras();
        if (b != null) {
            id = b.getString("id");
        }
        netWork();
    }

    private void netWork() {
        OkGo.<String>get(Cons.HOST + "api.php/memberOrder/wuliu")
                .params("token", UserInfo.getUserToken(this))
                .params("id", id)
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(WuLiu_Activity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            LogUtils.showLargeLog("物流信息:" + body, 3900, "wuLiu");
                            JSONObject json = new JSONObject(body);
                            // Only status 1 carries a result object. getJSONObject throws when
                            // result is missing, and the catch below then prints the error and
                            // leaves the screen empty.
                            if (json.getInt("status") == 1) {
                                setData(json.getJSONObject("result"));
                            } else {
                                ToastUtils.showToast(WuLiu_Activity.this, json.getString("msg"));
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
                        return response.body().string();
                    }
                });
    }

    /**
     * Uses the opt getters, so a missing company or number shows an empty value after its label
     * instead of throwing. A missing list clears the rows and stops there.
     */
    private void setData(JSONObject result) {
        wuLiuCompany.setText("物流公司：" + result.optString("company"));
        wuLiuNumber.setText("运单编号：" + result.optString("number"));
        // Old rows are removed first, so filling the screen again does not add duplicate entries.
        wuLiuList.removeAllViews();
        JSONArray list = result.optJSONArray("list");
        if (list == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < list.length(); i++) {
            // Entries that are not JSON objects are skipped, so one bad entry does not stop the
            // rows after it.
            JSONObject item = list.optJSONObject(i);
            if (item == null) {
                continue;
            }
            // Inflated with the list as parent but not attached. This gives the row layout params
            // for the LinearLayout; addView below then adds it once.
            View row = inflater.inflate(R.layout.wuliu_item, wuLiuList, false);
            ((TextView) row.findViewById(R.id.wuLiuTime)).setText(item.optString("time"));
            ((TextView) row.findViewById(R.id.wuLiuContext)).setText(item.optString("context"));
            wuLiuList.addView(row);
        }
    }
}
