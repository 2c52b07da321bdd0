/*
 * Lists a user's refund bill. onCreate binds the views, sets the title and sends one GET request
 * carrying the user's token. The callback shows a loading dialog in onStart, uses Gson to parse
 * the body into FanKuanBill_Bean in onSuccess, and dismisses the dialog in onFinish. A status of 1
 * passes the result to setData, which fills the two totals and attaches a vertical
 * RVFanBillAdapter list with dividers. Any other status shows msg as a toast, and back closes the
 * screen.
 */
package com.ralrevia.kn.ui.mine.fankuan;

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
import com.ralrevia.kn.adapter.mine.bill.RVFanBillAdapter;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.mine.FanKuanBill_Bean;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.RecycleViewDivider;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;


/**
 * 功能：返款账单
 */
public class FanKuanBill_Activity extends AppCompatActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.shengYuMoney)
    TextView shengYuMoney;
    @Bind(R.id.fanHuiTotal)
    TextView fanHuiTotal;
    @Bind(R.id.RVFanBill)
    RecyclerView RVFanBill;

    /**
     * Created in onStart and dismissed in onFinish, which share it across the request.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fan_kuan_bill);
        // Has to come after setContentView, since the fields are found in the inflated layout and
        // stay null until this call.
        ButterKnife.bind(this);
        titleName.setText("返款账单");
        // Runs once per onCreate, so the bill is fetched again whenever the activity is recreated.
        netWork();
    }

    private void netWork() {
        OkGo.<String>get("https://shop.example/api.php/member/refunds_bill")
                .params("token", UserInfo.getUserToken(this))
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(FanKuanBill_Activity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            LogUtils.showLargeLog("账单详情:" + body, 3900, "bill");
                            Gson gson = new Gson();
                            // Gson maps the JSON fields onto the bean. Malformed JSON throws here,
                            // and the broad catch below only prints it, so the list stays empty.
                            FanKuanBill_Bean fanKuanBill_bean = gson.fromJson(body, FanKuanBill_Bean.class);
                            if (fanKuanBill_bean.getStatus() == 1) {
                                // setData runs on the callback thread that onSuccess is delivered
                                // on, and it touches the views directly.
                                setData(fanKuanBill_bean.getResult());
                            } else {
                                ToastUtils.showToast(FanKuanBill_Activity.this, fanKuanBill_bean.getMsg());
                            }

                        } catch (Exception e) {
                            // This also catches anything thrown inside setData, so a bad result
                            // leaves the totals and list unchanged rather than crashing.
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
                        // Runs after success or error, so the loading dialog closes in both cases.
                        dialog.dismiss();
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                    }

                    // The body is read here, on the worker thread; onSuccess gets the text.
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }
                });
    }

    private void setData(FanKuanBill_Bean.ResultBean result) {
        // Both totals are shown as the bean returns them, with no formatting here.
        shengYuMoney.setText(result.getShengfan());
        fanHuiTotal.setText(result.getYifan());
        // Vertical and not reversed, so the first list entry appears at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RVFanBill.setLayoutManager(linearLayoutManager);
        // Each call adds one more divider decoration. setData runs once per successful response,
        // so a single request gives a single divider set.
        RVFanBill.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.colorDivder)));
        // The adapter gets the result's list as it is. Row layout and click handling live in
        // RVFanBillAdapter.
        RVFanBillAdapter billAdapter = new RVFanBillAdapter(this, result.getList());
        RVFanBill.setAdapter(billAdapter);
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        // Closes the bill screen and returns to whichever screen opened it, such as the refund
        // summary.
        finish();
    }
}
