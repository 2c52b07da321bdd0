/*
 * Loads the wallet balance once when the screen is created and the user's card list every time it
 * resumes, then sends a withdrawal request for the typed amount to the chosen card. The balance
 * comes from member/mybag and the cards from member/cards. setCard stores the id of the card
 * flagged isdefault "1" in cid, and onClick needs that id before it calls tiXian. The dialog field
 * is shared by the balance and withdrawal requests, while getCards keeps its own dialog. A
 * withdrawal the server answers with status 1 closes the screen.
 */
package com.ralrevia.kn.ui.tixian;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrevia.kn.R;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.back.BackList_Bean;
import com.ralrevia.kn.bean.mine.Wallet_Bean;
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

import java.util.List;

/**
 * 提现: shows the wallet balance and the default bank card, and withdraws the typed amount to
 * that card. The card row opens BackList_Activity, where the default card is chosen or a card is
 * added; the card is read again each time this screen comes back to the front.
 */
public class TiXianActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView back;
    private TextView titleName;
    private TextView yuE;
    private RelativeLayout RL_backCard;
    private TextView backCard;
    private EditText ET_money;
    private TextView sureTiXian;
    /**
     * Loading dialog of the balance and withdrawal requests: set in their onStart and closed in
     * their onFinish.
     */
    private Dialog dialog;
    /**
     * Id of the default card, sent as cid; null while the user has no card.
     */
    private String cid;

    /**
     * Fetches only the balance here. The card list is left to onResume, which also runs right
     * after onCreate on first start, so the cards are not requested twice.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian);
        back = (ImageView) findViewById(R.id.back);
        titleName = (TextView) findViewById(R.id.titleName);
        yuE = (TextView) findViewById(R.id.yuE);
        RL_backCard = (RelativeLayout) findViewById(R.id.RL_backCard);
        backCard = (TextView) findViewById(R.id.backCard);
        ET_money = (EditText) findViewById(R.id.ET_money);
        sureTiXian = (TextView) findViewById(R.id.sureTiXian);
        back.setOnClickListener(this);
        RL_backCard.setOnClickListener(this);
        sureTiXian.setOnClickListener(this);

        titleName.setText("提现");
        //余额
        netWork();
    }

    /**
     * Runs on first show and again on each return from BackList_Activity, so a card made default
     * or added there appears without a restart.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //默认银行卡
        getCards();
    }

    /**
     * GET member/mybag with the user's token. On status 1 it shows result's getMoeny() followed by
     * "元"; any other status toasts the server's msg. A reply that fails to parse is only printed,
     * and the balance text keeps its layout value.
     */
    private void netWork() {
        OkGo.<String>get(Cons.HOST + "api.php/member/mybag")
                .params("token", UserInfo.getUserToken(this))
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // Shown as the request starts; onFinish closes it whether the request
                        // succeeded or failed.
                        dialog = DialogUIUtils.showLoadingHorizontal(TiXianActivity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            LogUtils.showLargeLog("提现余额:" + body, 3900, "tiXian");
                            Wallet_Bean wallet_bean = new Gson().fromJson(body, Wallet_Bean.class);
                            if (wallet_bean.getStatus() == 1) {
                                if (wallet_bean.getResult() != null) {
                                    yuE.setText(wallet_bean.getResult().getMoeny() + "元");
                                }
                            } else {
                                ToastUtils.showToast(TiXianActivity.this, wallet_bean.getMsg());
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

                    // Passes the raw body through as a string; all JSON parsing happens in
                    // onSuccess, inside its try block.
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }
                });
    }

    /**
     * GET member/cards with the token. Only a status 1 reply reaches setCard; any other status, or
     * a parse failure, leaves the card row and cid as they were.
     */
    private void getCards() {
        OkGo.<String>get(Cons.HOST + "api.php/member/cards")
                .params("token", UserInfo.getUserToken(this))
                .execute(new Callback<String>() {
                    // Kept in this callback rather than in the dialog field. On first start this
                    // request runs alongside netWork's, and sharing the field would replace the
                    // balance dialog's reference.
                    Dialog cardDialog;

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        cardDialog = DialogUIUtils.showLoadingHorizontal(TiXianActivity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            LogUtils.showLargeLog("提现银行卡:" + body, 3900, "tiXian");
                            BackList_Bean backList_bean = new Gson().fromJson(body, BackList_Bean.class);
                            if (backList_bean.getStatus() == 1) {
                                setCard(backList_bean.getResult());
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
                        cardDialog.dismiss();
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

    //显示默认银行卡
    private void setCard(List<BackList_Bean.ResultBean> resultBeanList) {
        // Reset before the scan, so a card deleted or no longer default in BackList_Activity does
        // not leave its old id in cid. A null list leaves the row asking the user to add a card.
        cid = null;
        backCard.setText("请添加银行卡");
        if (resultBeanList == null) {
            return;
        }
        // Every card is checked. If more than one is flagged "1", the last one in the list wins
        // both cid and the row text.
        for (BackList_Bean.ResultBean card : resultBeanList) {
            if ("1".equals(card.getIsdefault())) {
                cid = card.getId();
                backCard.setText(card.getCardbank() + "(尾号" + card.getWei() + ")");
            }
        }
        // Cards exist but none is default. For example, two cards both with isdefault "0" leave
        // cid null and the row reads 请选择银行卡. An empty list keeps 请添加银行卡.
        if (cid == null && resultBeanList.size() > 0) {
            backCard.setText("请选择银行卡");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.RL_backCard:
                Intent intent = new Intent(this, BackList_Activity.class);
                startActivity(intent);
                break;
            // Checks the amount first, then the card. "abc" parses to 0, and "0" or "-5" are not
            // positive, so each shows 请输入提现金额. "12.5" with cid set calls tiXian("12.5"): the
            // trimmed text is sent, not the parsed double.
            case R.id.sureTiXian:
                String money = ET_money.getText().toString().trim();
                double amount = 0;
                if (!TextUtils.isEmpty(money)) {
                    try {
                        amount = Double.parseDouble(money);
                    } catch (NumberFormatException e) {
                        amount = 0;
                    }
                }
                if (amount <= 0) {
                    ToastUtils.showToast(this, "请输入提现金额");
                } else if (cid == null) {
                    ToastUtils.showToast(this, "请选择银行卡");
                } else {
                    tiXian(money);
                }
                break;
        }
    }

    //提现
    private void tiXian(String money) {
        // GET member/tixian with the token, the typed money and the current cid. The server's msg
        // is toasted whatever the status, and only status 1 closes the screen.
        OkGo.<String>get(Cons.HOST + "api.php/member/tixian")
                .params("token", UserInfo.getUserToken(this))
                .params("money", money)
                .params("cid", cid)
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(TiXianActivity.this, "提交中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            LogUtils.showLargeLog("提现:" + body, 3900, "tiXian");
                            // Parsed as a plain JSONObject. If msg or status is missing, a
                            // JSONException is thrown and caught below, so nothing is toasted and
                            // the screen stays open.
                            JSONObject json = new JSONObject(body);
                            ToastUtils.showToast(TiXianActivity.this, json.getString("msg"));
                            if (json.getInt("status") == 1) {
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
                        return response.body().string();
                    }
                });
    }
}
