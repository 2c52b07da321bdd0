/*
 * Shows the signed-in user's wallet. On creation it binds the layout's views, sets the title and
 * sends one GET request carrying the user token. The OkGo callback shows a loading dialog on
 * start. It parses the JSON reply into Wallet_Bean with Gson and, when status is 1 and a result
 * exists, hands the result to setData, which writes each amount into its TextView; the dialog
 * closes on finish. Every bound tap goes to onViewClicked, which either finishes, opens an H5
 * page, or puts an Intent in the shared intent field and starts that screen.
 */
package com.ralrevia.kn.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralrevia.kn.R;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.mine.Wallet_Bean;
import com.ralrevia.kn.cons.GetH5;
import com.ralrevia.kn.ui.mine.fankuan.FanKuanActivity;
import com.ralrevia.kn.ui.mine.niu.JinNiu_Activity;
import com.ralrevia.kn.ui.mine.niu.YinNiu_Activity;
import com.ralrevia.kn.ui.tixian.TiXianActivity;
import com.ralrevia.kn.utils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;


/**
 * 类功能：我的钱包
 */
public class MyWalletActivity extends AppCompatActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.walletTotal)
    TextView walletTotal;
    @Bind(R.id.fanKuan)
    TextView fanKuan;
    @Bind(R.id.yongJin)
    TextView yongJin;
    @Bind(R.id.wenHao)
    ImageView wenHao;
    @Bind(R.id.tiXianJinE)
    TextView tiXianJinE;
    @Bind(R.id.tiXian)
    RelativeLayout tiXian;
    @Bind(R.id.yiFanKuan)
    TextView yiFanKuan;
    @Bind(R.id.FanKuanTotal)
    TextView FanKuanTotal;
    @Bind(R.id.todayFanKuan)
    TextView todayFanKuan;
    @Bind(R.id.RL_fanKuan)
    RelativeLayout RLFanKuan;
    @Bind(R.id.jinNiu)
    TextView jinNiu;
    @Bind(R.id.jinNiuTotal)
    TextView jinNiuTotal;
    @Bind(R.id.todayJinNiu)
    TextView todayJinNiu;
    @Bind(R.id.RL_jinNiu)
    RelativeLayout RLJinNiu;
    @Bind(R.id.yinNiu)
    TextView yinNiu;
    @Bind(R.id.yinNiuTotal)
    TextView yinNiuTotal;
    @Bind(R.id.todayYinNiu)
    TextView todayYinNiu;
    @Bind(R.id.RL_yinNiu)
    RelativeLayout RLYinNiu;
    @Bind(R.id.click_TeQuanKa)
    TextView clickTeQuanKa;
    @Bind(R.id.click_ZhangDanDetail)
    TextView clickZhangDanDetail;
    /**
     * Screen picked by the latest click. onViewClicked sets it, starts it and resets it to null in
     * the same call, so a later click that picks no screen finds it empty.
     */
    private Intent intent;
    /**
     * Loading dialog created in onStart and dismissed in onFinish of the same request; it stays
     * null until a request has started.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Must come after setContentView, because the views are looked up in the inflated layout.
        // It must also come before titleName is used, or that field would still be null.
        ButterKnife.bind(this);
        titleName.setText("我的钱包");
        // Runs once per creation, so a recreated activity, for example after rotation, requests
        // the wallet again.
        netWork();
    }


    private void netWork() {
        String url="https://shop.example/api.php/member/mybag";
        OkGo.<String>get(url)
                .params("token", UserInfo.getUserToken(this))
                .execute(new Callback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The text was read by convertResponse on the worker thread. A parse
                            // failure is caught below and only printed, leaving the views as
                            // laid out.
                            String responseData=response.body();
                            LogUtils.showLargeLog("我的钱包"+responseData,3900,"myWallet");
                            Wallet_Bean wallet_bean=new Gson().fromJson(responseData,Wallet_Bean.class);
                            // Only status 1 with a non-null result updates the screen. Any other
                            // status, or a null result, leaves the views unchanged and shows no
                            // message.
                            if (wallet_bean.getStatus()==1) {
                                if (wallet_bean.getResult()!=null) {
                                    Wallet_Bean.ResultBean resultBean=wallet_bean.getResult();
                                    setData(resultBean);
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

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // The dialog is kept in the field so that onFinish, a separate callback,
                        // can close it.
                        dialog=DialogUIUtils.showLoadingHorizontal(MyWalletActivity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error, so the dialog closes either way; it depends
                        // on onStart having set dialog first.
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

    private void setData(Wallet_Bean.ResultBean resultBean) {
        // Only the total and the withdrawn amount get the 元 suffix, and the withdrawn amount also
        // gets a label. The other nine values are shown just as the getters return them.
        walletTotal.setText(resultBean.getMoeny()+"元");
        tiXianJinE.setText("已提现金额:"+resultBean.getTxmoney()+"元");
        yiFanKuan.setText(resultBean.getYifan());
        FanKuanTotal.setText(resultBean.getZongfan());
        todayFanKuan.setText(resultBean.getDayyifan());
        jinNiu.setText(resultBean.getJncount());
        jinNiuTotal.setText(resultBean.getJnmoeny());
        todayJinNiu.setText(resultBean.getDayjn());
        yinNiu.setText(resultBean.getYncount());
        yinNiuTotal.setText(resultBean.getYnmoeny());
        todayYinNiu.setText(resultBean.getDayyn());
    }

    @OnClick({R.id.back, R.id.wenHao, R.id.tiXian, R.id.RL_fanKuan, R.id.RL_jinNiu, R.id.RL_yinNiu, R.id.click_TeQuanKa, R.id.click_ZhangDanDetail})
    public void onViewClicked(View view) {
        // The ids in the switch are the eight listed in @OnClick. Six of them only choose a
        // screen, and the launch happens once after the switch.
        switch (view.getId()) {
            case R.id.back:
                //返回按钮
                finish();
                break;
            case R.id.wenHao:
                // Opens an H5 page through GetH5 with argument 1 and chooses no activity, so
                // intent stays null and the check below does nothing.
                GetH5.getH5(this,1);
                break;
            case R.id.tiXian:
                //提现
                intent=new Intent(this, TiXianActivity.class);
                break;
            case R.id.RL_fanKuan:
                //返款
                intent=new Intent(this, FanKuanActivity.class);
                break;
            case R.id.RL_jinNiu:
                //金牛
                intent=new Intent(this, JinNiu_Activity.class);
                break;
            case R.id.RL_yinNiu:
                //银牛
                intent=new Intent(this, YinNiu_Activity.class);
                break;
            case R.id.click_TeQuanKa:
                //特权卡
                intent=new Intent(this, TeQuanKa_Activity.class);
                break;
            case R.id.click_ZhangDanDetail:
                //账单明细
                intent=new Intent(this, ZhangDanDetail_Activity.class);
                break;
        }
        // Back and wenHao leave intent null, so only the six screen cases reach startActivity.
        // Resetting intent afterwards keeps one click's target from being reused by the next
        // click.
        if (intent!=null) {
            startActivity(intent);
            intent=null;
        }
    }
}
