/*
 * Runs the checkout screen for an order built on an earlier screen. It gets an order number and
 * then the payment parameters, and hands them to the Alipay or WeChat SDK. onCreate reads the
 * "style" extra to choose the checkout and pay endpoint paths, and calls netWork, which stores
 * orderNo; style "order" takes the number from the extras instead. Picking a radio button sets
 * pay_Type and enables the pay button, whose click runs goPay with orderNo and pay_Type. Alipay
 * runs on a worker thread and reports back through mHandler, and order details are saved to
 * "user_info" preferences.
 */
package com.ralrevia.kn.ui.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ralrevia.kn.R;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.EventBusBean;
import com.ralrevia.kn.bean.SerializableMap;
import com.ralrevia.kn.utils.BigDecimalUtils;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.Map;

import me.shihao.library.XRadioGroup;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PayActivity extends AppCompatActivity {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.totalPrice)
    TextView totalPrice;
    @Bind(R.id.rb_weixin)
    RadioButton rbWeixin;
    @Bind(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @Bind(R.id.gr_pay)
    XRadioGroup grPay;
    @Bind(R.id.goPay)
    TextView goPay;

    /**
     * Payment channel sent as the payType parameter, "wxpay" or "alipay"; it is set only by the
     * radio listener in initEven.
     */
    private String pay_Type;

    /**
     * Entry mode from the "style" extra: xiangqing, shoppingcar, qinghuo or order. It decides the
     * endpoint paths and which map keys are read.
     */
    private String style;
    private SerializableMap serializableMap;
    /**
     * Checkout path appended to the base URL in netWork; style "order" does not set it and does
     * not call netWork.
     */
    private String inter;
    /**
     * Order number sent by goPay; it comes from the checkout response, or straight from the
     * "order_no" extra for style "order".
     */
    private String orderNo;
    /**
     * Pay path appended to the base URL in goPay; every style sets it.
     */
    private String payInter;
    /**
     * Amount and pay time from the pay response, kept so setSharedPreference can store them once
     * payment is started or confirmed.
     */
    private String payMoney;
    private String paytime;
    /**
     * WeChat fields copied from the pay response's "paystr" object into a PayReq.
     */
    private String appid;
    private String noncestr;
    private String packageX;
    private String partnerid;
    private String prepayid;
    private String timestamp;
    private String paySign;

    /**
     * Loading dialog shared by both requests: each onStart replaces the reference and each
     * onFinish dismisses it.
     */
    private Dialog dialog;
    private IWXAPI msgApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        titleName.setText("收银台");
        // Without extras no request is made and the price keeps its layout text, but initEven
        // still runs so a channel can be picked.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            style = bundle.getString("style");
            // Product-detail and cart checkout use the same cart endpoints and differ only in the
            // keys logged; the whole map is sent as query parameters.
            if (style.equals("xiangqing")) {
                inter = "api.php/cart/cartCheck";//结算接口
                payInter = "api.php/cart/dopay";//支付接口
                serializableMap = (SerializableMap) bundle.get("serializableMap");
                final String proid = (String) serializableMap.getMap().get("proid");
                final String pronum = (String) serializableMap.getMap().get("pronum");
                final String para = (String) serializableMap.getMap().get("para");
                final String content = (String) serializableMap.getMap().get("content");
                final String total_jn = (String) serializableMap.getMap().get("total_jn");
                final String total_yn = (String) serializableMap.getMap().get("total_yn");
                final String allprice = (String) serializableMap.getMap().get("allprice");
                // Shown with two decimals through BigDecimalUtils; the pay click later treats the
                // exact text "0.00" as no amount.
                totalPrice.setText(BigDecimalUtils.toDecimal(allprice, 2));
                Log.i("支付结算参数:", "netWork: " + "\n商品id:" + proid + "\n商品数量pronum:" + pronum +
                        "\n规格:" + para + "\n订单备注:" + content + "\n金牛券:" + total_jn + "\n银牛券:" + total_yn);
                netWork(serializableMap.getMap());
            } else if (style.equals("shoppingcar")) {
                inter = "api.php/cart/cartCheck";
                payInter = "api.php/cart/dopay";
                serializableMap = (SerializableMap) bundle.get("serializableMap");
                final String ids = (String) serializableMap.getMap().get("ids");
                final String content = (String) serializableMap.getMap().get("content");
                final String total_jn = (String) serializableMap.getMap().get("total_jn");
                final String total_yn = (String) serializableMap.getMap().get("total_yn");
                final String allprice = (String) serializableMap.getMap().get("allprice");
                totalPrice.setText(BigDecimalUtils.toDecimal(allprice, 2));
                Log.i("支付结算参数:", "netWork: " + "\n商品ids:" + ids + "\n订单备注:" + content + "\n金牛券:" + total_jn + "\n银牛券:" + total_yn);
                netWork(serializableMap.getMap());
            } else if (style.equals("qinghuo")) {
                // Clearance orders use the CartClear endpoints, and the price is shown exactly as
                // passed, without two-decimal formatting.
                inter = "api.php/CartClear/cartcheck";
                payInter = "api.php/CartClear/dopay";
                serializableMap = (SerializableMap) bundle.get("serializableMap");
                final String proid = (String) serializableMap.getMap().get("proid");
                final String content = (String) serializableMap.getMap().get("content");
                final String pronum = (String) serializableMap.getMap().get("pronum");
                final String allprice = (String) serializableMap.getMap().get("allprice");
                totalPrice.setText(allprice);
                Log.i("支付结算参数:", "netWork: " + "\n商品ids:" + proid + "\n订单备注:" + content + "\n服务数量:" + pronum);
                netWork(serializableMap.getMap());
            } else if (style.equals("order")) {
                payInter = "api.php/cart/dopay";
                serializableMap = (SerializableMap) bundle.get("serializableMap");
                orderNo = (String) serializableMap.getMap().get("order_no");
                final String allprice = (String) serializableMap.getMap().get("allprice");
                totalPrice.setText(allprice);
            }

        }
        // Registered for every style, after the fields above are set.
        initEven();


    }

    /**
     * 结算的网络请求
     */
    private void netWork(Map map) {
        // Sends every map entry as a GET query parameter to the checkout path. On status "1" the
        // returned order_no replaces orderNo; otherwise the server's msg is toasted and orderNo is
        // left as it was.
        OkGo.<String>get("https://shop-api.example/" + inter)
                .params(map)
                .execute(new Callback<String>() {
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(PayActivity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            // The body was read by convertResponse on the worker thread. A missing
                            // key or bad JSON lands in the catch, where it is only printed and
                            // orderNo stays unchanged.
                            String s = response.body();
                            LogUtils.showLargeLog("提交订单:" + s, 3900, "submitOrder");
                            JSONObject obj = new JSONObject(s);
                            // getString turns a numeric 1 into "1", so status matches whether the
                            // server sends it as a string or a number.
                            if (obj.getString("status").equals("1")) {
                                orderNo = obj.getString("order_no");
                            } else {
                                ToastUtils.showToast(PayActivity.this, obj.getString("msg"));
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
                        // OkGo calls onFinish after either success or error, so the dialog from
                        // onStart is closed on both paths.
                        dialog.dismiss();
                    }

                    @Override
                    public void uploadProgress(Progress progress) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }
                });
    }


    /**
     * 初始化点击事件
     */
    private void initEven() {
        // Either button sets the channel and enables the pay button; any other id leaves both
        // unchanged.
        grPay.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_weixin:
                        pay_Type = "wxpay";
                        goPay.setEnabled(true);
                        break;
                    case R.id.rb_zhifubao:
                        pay_Type = "alipay";
                        goPay.setEnabled(true);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @OnClick({R.id.back, R.id.goPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back posts an EventBusBean with code 0 on the default bus before closing the
                // screen.
                EventBus.getDefault().post(new EventBusBean(0));
                finish();
                break;
            case R.id.goPay:
                // The check is on the displayed text, not a number: payment goes ahead unless the
                // text is empty or exactly "0.00".
                if (!(totalPrice.getText().toString() == null || TextUtils.isEmpty(totalPrice.getText().toString()) || totalPrice.getText().toString().equals("0.00"))) {

                    goPay();
                } else {
                    ToastUtils.showToast(this, "支付金额不对!");
                }
                break;

        }
    }


    /**
     * 开始支付的网络请求
     */

    private void goPay() {
        // Requests payment parameters for orderNo with the user's token and the chosen channel.
        // The payType echoed in the response, not pay_Type, picks the SDK path, and a response
        // with any other payType does nothing.
        OkGo.<String>get("https://shop-api.example/" + payInter)
                .params("token", UserInfo.getUserToken(PayActivity.this))
                .params("order_no", orderNo)
                .params("payType", pay_Type)
                .execute(new Callback<String>() {
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(PayActivity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {

                            String s = response.body();
                            LogUtils.showLargeLog("支付：" + s, 3900, "pay");
                            JSONObject obj = new JSONObject(s);
                            // For Alipay, paystr is a finished order string passed as-is to
                            // PayTask.payV2; the true argument asks the SDK to show its own
                            // loading view.
                            if (obj.getString("payType").equals("alipay")) {
                                payMoney = obj.getString("money");
                                paytime = obj.getString("paytime");
                                final String paystr = obj.getString("paystr");
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(PayActivity.this);
                                        // payV2 blocks until the user leaves the Alipay flow. Its
                                        // result map is wrapped in a Message with what =
                                        // SDK_PAY_FLAG and sent to mHandler on the main thread.
                                        Map<String, String> result = alipay.payV2(paystr, true);

                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);

                                    }
                                };

                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else if (obj.getString("payType").equals("wxpay")) {
                                payMoney = obj.getString("money");
                                paytime = obj.getString("paytime");
                                // For WeChat, paystr is a JSON object. Its "package" key fills
                                // packageValue and its "sign" key fills sign; the other keys map
                                // by name.
                                JSONObject result = obj.getJSONObject("paystr");
                                appid = result.getString("appid");
                                noncestr = result.getString("noncestr");
                                packageX = result.getString("package");
                                partnerid = result.getString("partnerid");
                                prepayid = result.getString("prepayid");
                                timestamp = result.getString("timestamp");
                                paySign = result.getString("sign");
                                LogUtils.showLargeLog("微信的参数 :   appid : " + appid + " , noncestr : " + noncestr + " , packageX : " +
                                        packageX + " , partnerid : " + partnerid + " , prepayid : " + prepayid + " , timestamp : " +
                                        timestamp + " , paySign : " + paySign, 3900, "xing");
                                msgApi = WXAPIFactory.createWXAPI(PayActivity.this, null);
                                // 将该app注册到微信
                                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                                PayReq request = new PayReq();
                                request.appId = appid;
                                request.partnerId = partnerid;
                                request.prepayId = prepayid;
                                request.packageValue = packageX;
                                request.nonceStr = noncestr;
                                request.timeStamp = timestamp;
                                request.sign = paySign;
                                // sendReq only hands the request to WeChat, and this code gets no
                                // result back. So the order details are saved right after sending,
                                // whereas the Alipay path saves them only on status 9000.
                                msgApi.sendReq(request);
                                setSharedPreference(orderNo, paytime, payMoney);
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
                });
    }

    /**
     * Created while the activity is built on the main thread, so handleMessage runs on the UI
     * thread and can toast and start PayOkActivity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only resultStatus chooses the branch; the result text is just logged.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    Log.i("Pay", "Pay:" + resultInfo);

                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”表示支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Saves the details before opening PayOkActivity, which shows order data
                        // read through UserInfo. This screen stays on the back stack.
                        setSharedPreference(orderNo, paytime, payMoney);
                        Intent intent = new Intent(PayActivity.this, PayOkActivity.class);
                        startActivity(intent);
                    } else {
                        // “8000”表示支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showToast(PayActivity.this, "支付结果确认中");

                        } else {
                            // 其他值按支付失败处理
                            ToastUtils.showToast(PayActivity.this, "支付失败");

                        }
                    }
                    Log.i("支付宝", "handleMessage: " + payResult.toString());

                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Message code linking the Alipay worker thread to mHandler; messages with any other what are
     * ignored.
     */
    private static final int SDK_PAY_FLAG = 1001;


    /**
     * 保存订单信息
     */
    public void setSharedPreference(String orderNum, String orderTime, String orderTotal) {
        // Each call overwrites the three keys, so only the latest order is kept, and commit writes
        // them synchronously on the calling thread.
        SharedPreferences sp = this.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();//获取编辑器
        editor.putString("orderNum", orderNum);
        editor.putString("orderTime", orderTime);
        editor.putString("orderTotal", orderTotal);
        editor.commit();//提交修改
    }

}
