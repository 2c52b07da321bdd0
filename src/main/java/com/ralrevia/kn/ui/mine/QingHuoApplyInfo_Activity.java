/*
 * Loads one clearance application, identified by the odproid intent extra, and lets the user send
 * a shipping number and courier name, open the shipment records and use a privilege card. onCreate
 * binds the views and reads the extra, then netWork fetches the details, parses them with Gson and
 * stores the result in resultBean before setData arranges the page by status and send count.
 * setData also fills key and orderId. The click handlers and the submit and card requests read
 * those values, so they depend on an earlier successful load. A submit reloads the details
 * afterwards so the page shows the new status.
 */
package com.ralrevia.kn.ui.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bakerj.backgrounddarkpopupwindow.BackgroundDarkPopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralrevia.kn.R;
import com.ralrevia.kn.adapter.mine.QHTeQuanKa_Adapter;
import com.ralrevia.kn.adapter.mine.TeQuanKa_Adapter;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.qinghuo.QHApplyInfo_Bean;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.RecycleViewDivider;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QingHuoApplyInfo_Activity extends AppCompatActivity  {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.qingHuoPic)
    ImageView qingHuoPic;
    @Bind(R.id.qingHuoContent)
    TextView qingHuoContent;
    @Bind(R.id.qingHuoContent2)
    TextView qingHuoContent2;
    @Bind(R.id.qingHuoNum)
    TextView qingHuoNum;
    @Bind(R.id.huoDanJiLu)
    TextView huoDanJiLu;
    @Bind(R.id.ET_OrderNum)
    EditText ETOrderNum;
    @Bind(R.id.ET_KuaiDiName)
    EditText ETKuaiDiName;
    @Bind(R.id.faHuoNum)
    TextView faHuoNum;
    @Bind(R.id.submit)
    TextView submit;
    @Bind(R.id.shenHStatus)
    TextView shenHStatus;
    @Bind(R.id.shenHeStatus)
    TextView shenHeStatus;
    @Bind(R.id.shenHeContent)
    TextView shenHeContent;
    @Bind(R.id.teQuanKa_Num)
    TextView teQuanKaNum;
    @Bind(R.id.RL_teQuanKa)
    RelativeLayout RLTeQuanKa;
    @Bind(R.id.applyTeQuanKa)
    TextView applyTeQuanKa;
    @Bind(R.id.ll_shenHeTongGuo)
    LinearLayout llShenHeTongGuo;
    @Bind(R.id.ll_shenHeDengDai)
    LinearLayout llShenHeDengDai;
    @Bind(R.id.ll_shenHeDengDai1)
    LinearLayout llShenHeDengDai1;
    @Bind(R.id.showPopuDivder)
    View showPopuDivder;

    /**
     * Comes from the intent extras and is sent both to the detail request and with every submit.
     */
    private String odproid;
    /**
     * Filled only by setData, so it stays null until a load succeeds; it is passed to the records
     * page and to the card request.
     */
    private String orderId;
    /**
     * Shared by the detail request and the card request: each one's onStart stores a new loading
     * dialog here and its onFinish dismisses whatever this field holds at that moment.
     */
    private Dialog dialog;
    /**
     * Set only when the detail response has status 1; the submit and card handlers read it without
     * a check, so they rely on a completed load.
     */
    private QHApplyInfo_Bean.ResultBean resultBean;
    /**
     * orderNum and kuaiDi keep the tracking number and courier name of the last fdata entry, which
     * setData copies into the locked inputs.
     */
    private String orderNum;
    private String kuaiDi;
    /**
     * Shipping round sent as "key" on submit: "1" when sendnum is 0 and "2" when it is 1; it is
     * not set for other statuses, where submit is hidden.
     */
    private String key;
    private AlertDialog alert;
    private View popup;
    /**
     * Created in setTeQuanKe; the close button and the card-pick listener both dismiss it through
     * this field.
     */
    private BackgroundDarkPopupWindow mPopupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qing_huo_apply_info);
        ButterKnife.bind(this);
        titleName.setText("清货申请");
        // Called after bind because the load ends in setData, which writes to the bound views.
        getBundle();
    }

    private void getBundle() {
        Bundle bundle = this.getIntent().getExtras();
        // With no extras no request is made, and the page shows only its title.
        if (bundle != null) {
            odproid=bundle.getString("odproid");
            netWork(odproid);
        }
    }
    private void netWork(String odproid) {

        // Sends the user token and odproid; onStart shows the loading dialog and onFinish
        // dismisses it at the end of the request.
        OkGo.<String>get("https://api.example/api.php/member/clear_apply")
                .params("token", UserInfo.getUserToken(this))
                .params("odproid", odproid)
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(QingHuoApplyInfo_Activity.this,
                                "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String responseData = response.body();
                            // The body is logged in chunks of 3900 characters under the given tag.
                            LogUtils.showLargeLog("清货详情:" + responseData, 3900, "qinghuoInfo");
                            // A failure while parsing or in setData is caught below and only
                            // printed, so the page stays as it was.
                            QHApplyInfo_Bean QHApplyInfoBean = new Gson().fromJson(responseData, QHApplyInfo_Bean.class);
                            // Status 1 means success; for any other status only the server's msg
                            // is shown, and resultBean keeps its earlier value.
                            if (QHApplyInfoBean.getStatus() == 1) {
                                resultBean = QHApplyInfoBean.getResult();
                                setData(QHApplyInfoBean.getResult());
                            } else {
                                ToastUtils.showToast(QingHuoApplyInfo_Activity.this, QHApplyInfoBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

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
     * Picks a layout from status (a string) and sendnum. For example, status "1" with sendnum 0
     * shows submit, labels it the first shipment and sets key "1"; sendnum 1 sets key "2". Status
     * "2" hides submit and shows the waiting panel. Status "3" shows the approved panel with the
     * card count and refund text. Any other combination, such as status "1" with sendnum 2, sets
     * only the shared header fields.
     */
    private void setData(QHApplyInfo_Bean.ResultBean resultBean) {
        orderId = resultBean.getOrder_id();
        // The same image is used as placeholder and error image, so a missing pic_path still shows
        // a picture.
        Glide.with(this).load(resultBean.getPic_path()).error(R.mipmap.zhwt).placeholder(R.mipmap.zhwt).into(qingHuoPic);
        qingHuoContent.setText(resultBean.getPro_title());
        // For example, chicun "5" is shown as "5件以内", and a buy_count of 3 is shown as "x3".
        qingHuoContent2.setText(resultBean.getChicun() + "件以内");
        qingHuoNum.setText("x" + resultBean.getBuy_count());
        if (resultBean.getStatus().equals("1") && resultBean.getSendnum() == 0) {
            submit.setVisibility(View.VISIBLE);
            faHuoNum.setText("第一次发货");
            key = "1";
        } else if (resultBean.getStatus().equals("1") && resultBean.getSendnum() == 1) {
            submit.setVisibility(View.VISIBLE);
            faHuoNum.setText("第二次发货");
            key = "2";
        } else if (resultBean.getStatus().equals("2")) {
            submit.setVisibility(View.GONE);
            llShenHeDengDai1.setVisibility(View.VISIBLE);
            // Each pass overwrites the two fields, so only the last entry's dh and mc remain; with
            // an empty fdata list they keep their previous values.
            for (int i = 0; i < resultBean.getFdata().size(); i++) {
                orderNum = resultBean.getFdata().get(i).getDh();
                kuaiDi = resultBean.getFdata().get(i).getMc();
            }
            ETOrderNum.setText(orderNum);
            ETKuaiDiName.setText(kuaiDi);
            faHuoNum.setText("第二次发货");
            // The inputs are disabled in the review states so the tracking data already sent is
            // shown read-only.
            ETOrderNum.setEnabled(false);
            ETKuaiDiName.setEnabled(false);
        } else if (resultBean.getStatus().equals("3")) {
            submit.setVisibility(View.GONE);
            llShenHeDengDai1.setVisibility(View.GONE);
            llShenHeDengDai.setVisibility(View.VISIBLE);
            // The count is the size of tqcards, e.g. two cards show "2张"; the list must be
            // non-null for status "3".
            teQuanKaNum.setText(resultBean.getTqcards().size() + "张");
            for (int i = 0; i < resultBean.getFdata().size(); i++) {
                orderNum = resultBean.getFdata().get(i).getDh();
                kuaiDi = resultBean.getFdata().get(i).getMc();
            }
            ETOrderNum.setText(orderNum);
            ETKuaiDiName.setText(kuaiDi);
            faHuoNum.setText("第二次发货");
            ETOrderNum.setEnabled(false);
            ETKuaiDiName.setEnabled(false);
            // The refund text is assembled from the server's date, daily amount (avg) and total
            // (zong).
            shenHeContent.setText("通过审核，平台会以" + resultBean.getDate() + "向您返款 每日返款金额为：" + resultBean.getAvg() + "元，总返款金额：" + resultBean.getZong() + "元。");
        }
    }

    @OnClick({R.id.back, R.id.submit, R.id.huoDanJiLu, R.id.RL_teQuanKa, R.id.applyTeQuanKa})
    public void onViewClicked(View view) {
        // Receives every click forwarded by the binder and branches on the view id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                Map<String, String> map = new HashMap<>();
                String ordernum = ETOrderNum.getText().toString().trim();
                String kuaiDiName = ETKuaiDiName.getText().toString().trim();
                // The order number is checked before the courier name, so only the first empty
                // field is reported and nothing is sent.
                if (ordernum == null || TextUtils.isEmpty(ordernum) || ordernum.equals("")) {
                    ToastUtils.showToast(this, "请输入发货单号");
                } else {
                    if (kuaiDiName == null || TextUtils.isEmpty(kuaiDiName) || kuaiDiName.equals("")) {
                        ToastUtils.showToast(this, "请输入快递名称");
                    } else {
                        // The request carries the token, odproid, order id, tracking number (dh),
                        // courier name (mc) and the shipping round key set by setData.
                        map.put("token", UserInfo.getUserToken(this));
                        map.put("odproid", odproid);
                        map.put("order_id", String.valueOf(resultBean.getOrder_id()));
                        map.put("dh", String.valueOf(ordernum));
                        map.put("mc", String.valueOf(kuaiDiName));
                        map.put("key", key);
                        // Logging happens after the request is queued, so it records what was sent
                        // but not whether it succeeded.
                        submitApply(map);
                        Log.i("清货提交",
                                "记录id:" + resultBean.getOdproid()
                                        + "\n订单id:" + resultBean.getOrder_id()
                                        + "\n发货单号:" + ordernum
                                        + "\n快递名:" + kuaiDiName
                                        + "\n发货次数:" + key
                        );
                    }
                }
                break;
            case R.id.huoDanJiLu:
                ToastUtils.showToast(this, "货单记录");
                // Opens the shipment records page and passes orderId under the key "oid".
                Intent intent = new Intent(this, HuoDanJiLu_Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("oid", orderId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.RL_teQuanKa:
                // Only status "3" with fan_status 1 opens the card list. Status "3" with
                // fan_status 2 shows a dialog saying the refund is finished, and every other case
                // shows a dialog saying cards can be used one working day after approval.
                if (resultBean.getStatus().equals("3") && resultBean.getFan_status() == 1) {
                    setTeQuanKe();
                } else if (resultBean.getStatus().equals("3") && resultBean.getFan_status() == 2) {
                    alert = new AlertDialog.Builder(this).create();
                    alert.setTitle("操作提示");
                    alert.setMessage("返款已完成，暂不能使用特权卡");
                    // Both buttons have empty handlers; AlertDialog dismisses itself after a
                    // button click, so either button just closes it.
                    alert.setButton(AlertDialog.BUTTON_NEGATIVE, "取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    alert.setButton(AlertDialog.BUTTON_POSITIVE, "确定",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                }
                            });
                    alert.show();
                } else {
                    alert = new AlertDialog.Builder(this).create();
                    alert.setTitle("操作提示");
                    alert.setMessage("审核通过后一个工作日方可使用特权卡");
                    alert.setButton(AlertDialog.BUTTON_NEGATIVE, "取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    alert.setButton(AlertDialog.BUTTON_POSITIVE, "确定",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                }
                            });
                    alert.show();
                }
                break;
            case R.id.applyTeQuanKa:
                ToastUtils.showToast(this, "使用特权卡");
                // Requests card use for orderId; the button is disabled after a successful use and
                // enabled again when a card is picked from the popup.
                useTeQuanKa();
                break;
        }
    }

    /**
     * Sends the map built in onViewClicked and, after any parsed response, reloads the details so
     * setData can change the page to the new status.
     */
    private void submitApply(Map<String, String> map) {
        OkGo.<String>get("https://api.example/api.php/member/do_clear_apply")
                .params(map)
                .execute(new Callback<String>() {
                    // 提交自己的加载框：成功后重新加载详情会改写 dialog
                    private Dialog submitDialog;

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        submitDialog = DialogUIUtils.showLoadingHorizontal(QingHuoApplyInfo_Activity.this,
                                "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String responseData = response.body();
                            LogUtils.showLargeLog("清货提交:" + responseData, 3900, "qinghuoSubmit");
                            JSONObject obj = new JSONObject(responseData);
                            // Both branches show the server's msg, so the status affects only what
                            // the reload displays afterwards.
                            if (obj.getInt("status") == 1) {
                                ToastUtils.showToast(QingHuoApplyInfo_Activity.this, obj.getString("msg"));
                            } else {
                                ToastUtils.showToast(QingHuoApplyInfo_Activity.this, obj.getString("msg"));
                            }
                            // The reload runs for a failed status too, which brings the form back
                            // in line with the server's state.
                            netWork(odproid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }

                    @Override
                    public void onFinish() {
                        // Dismisses the dialog created by this callback's own onStart.
                        submitDialog.dismiss();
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
     * Sends the token and orderId; on status 1 the apply button is disabled and recoloured so the
     * same card is not used twice from this screen.
     */
    private void useTeQuanKa() {
        OkGo.<String>get("https://api.example/api.php/member/member_usercard")
                .params("token", UserInfo.getUserToken(this))
                .params("order_id", orderId)
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(QingHuoApplyInfo_Activity.this,
                                "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String responseData = response.body();
                            LogUtils.showLargeLog("使用特权卡:" + responseData, 3900, "useTeQuanKa");
                            JSONObject obj = new JSONObject(responseData);
                            if (obj.getInt("status") == 1) {
                                ToastUtils.showToast(QingHuoApplyInfo_Activity.this, obj.getString("msg"));
                                // setEnabled(false) alone stops click delivery; setClickable and
                                // the background change make the used state visible.
                                applyTeQuanKa.setEnabled(false);
                                applyTeQuanKa.setClickable(false);
                                applyTeQuanKa.setBackgroundColor(Color.parseColor("#b2b2b2"));
                            } else {
                                ToastUtils.showToast(QingHuoApplyInfo_Activity.this, obj.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }

                    @Override
                    public void onFinish() {
                        // Dismisses whichever dialog the shared field holds when this request
                        // finishes.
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
     * The list is filled before the window exists; this works because its listeners read
     * mPopupWindow only when clicked, after it has been assigned below.
     */
    private void setTeQuanKe() {
        View contentview = LayoutInflater.from(this).inflate(R.layout.tequanka_layout, null);
        setPopupWindowData(contentview);
        mPopupWindow = new BackgroundDarkPopupWindow(
                contentview,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A non-null background is what lets the focusable, outside-touchable window close when
        // the user taps outside it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        mPopupWindow.setDarkStyle(-1);
        mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
        mPopupWindow.resetDarkPosition();
        mPopupWindow.darkAbove(showPopuDivder);
        // Shows the window horizontally centred, with a y offset equal to the anchor's top inside
        // its parent.
        mPopupWindow.showAtLocation(showPopuDivder, Gravity.CENTER_HORIZONTAL, 0, showPopuDivder.getTop());
    }

    /**
     * Sets up the popup's card list from resultBean.getTqcards(), so it needs a loaded result; it
     * is reached only through the status "3" branch.
     */
    public void setPopupWindowData(View popup) {
        this.popup = popup;
        RecyclerView teQuanKa = (RecyclerView) popup.findViewById(R.id.teQuanKa);
        TextView close = (TextView) popup.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        teQuanKa.setLayoutManager(manager);
        teQuanKa.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.HORIZONTAL,
                15, getResources().getColor(R.color.colorDivder)));
        QHTeQuanKa_Adapter adapter = new QHTeQuanKa_Adapter(this, resultBean.getTqcards());
        teQuanKa.setAdapter(adapter);
        // The adapter reports picks through TeQuanKa_Adapter's listener interface, which it
        // shares.
        adapter.setOnClickListener(new TeQuanKa_Adapter.OnClickListener() {

            @Override
            public void onClickListener(View view, int position) {
                mPopupWindow.dismiss();
                // The position is not used: the count is the list size minus one, so with 3 cards
                // it shows "2张" after any pick.
                teQuanKaNum.setText((resultBean.getTqcards().size()-1)+"张");
                // Picking a card enables the apply button again and gives it its active colour,
                // reversing what a successful useTeQuanKa set.
                applyTeQuanKa.setEnabled(true);
                applyTeQuanKa.setClickable(true);
                applyTeQuanKa.setBackgroundColor(Color.parseColor("#c9a96e"));
            }
        });
    }
}
