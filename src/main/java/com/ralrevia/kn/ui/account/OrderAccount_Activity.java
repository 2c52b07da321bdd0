/*
 * Drives the order checkout screen: it reads the checkout parameters passed by the caller, fetches
 * an order summary from the server and fills the address, item list and price views. It also lets
 * the user deduct a 金牛券 or 银牛券 amount through a popup and forwards the final parameters to
 * PayActivity. onCreate binds the views and calls setView, which picks the parameters by the
 * "style" extra and calls netWork. The request's success callback stores resultBean, then calls
 * setRecycle and setData. resultBean, totalMoeny, style and serializableMap are shared state
 * filled while loading and read later by the coupon popup and the pay button, so those actions
 * depend on a completed load.
 */
package com.ralrevia.kn.ui.account;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bakerj.backgrounddarkpopupwindow.BackgroundDarkPopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralrevia.kn.R;
import com.ralrevia.kn.adapter.account.RVAccountAdapter;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.Account_Bean;
import com.ralrevia.kn.bean.SerializableMap;
import com.ralrevia.kn.ui.address.AddressList_Activity;
import com.ralrevia.kn.ui.pay.PayActivity;
import com.ralrevia.kn.utils.BigDecimalUtils;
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
import java.util.List;
import java.util.Map;

/**
 * 订单结算
 */

public class OrderAccount_Activity extends AppCompatActivity {
    /**
     * The views below are assigned by ButterKnife.bind in onCreate through the matching
     * ViewBinder, so they are null before that call and again after unbind.
     */
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.noAddress)
    TextView noAddress;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @Bind(R.id.haveAddress)
    RelativeLayout haveAddress;
    @Bind(R.id.RVAccount)
    RecyclerView RVAccount;
    @Bind(R.id.kuaiDi)
    TextView kuaiDi;
    @Bind(R.id.ETLiuYan)
    EditText ETLiuYan;
    @Bind(R.id.accountTotal)
    TextView accountTotal;
    @Bind(R.id.freight)
    TextView freight;
    @Bind(R.id.jinNiuMoeny)
    TextView jinNiuMoeny;
    @Bind(R.id.RLJinNiu)
    RelativeLayout RLJinNiu;
    @Bind(R.id.yinNiuMoeny)
    TextView yinNiuMoeny;
    @Bind(R.id.RLYinNiu)
    RelativeLayout RLYinNiu;
    @Bind(R.id.totalPrice)
    TextView totalPrice;
    @Bind(R.id.gotoPay)
    TextView gotoPay;
    @Bind(R.id.showPopuDivder)
    View showPopuDivder;
    /**
     * Result of the last successful checkout request, set in onSuccess and read by setData, the
     * coupon popup and its confirm button; it stays null if the request failed or returned a
     * status other than 1.
     */
    private Account_Bean.ResultBean resultBean;
    /**
     * Holds the popup currently built by setPopupWindow, so the close and confirm handlers can
     * dismiss it and onViewClicked can check whether one is showing.
     */
    private BackgroundDarkPopupWindow mPopupWindow;
    /**
     * Loading dialog opened in onStart of the request callback and dismissed in onFinish.
     */
    private Dialog dialog;
    /**
     * Values read from the incoming map: proid, pronum and para only for style "xiangqing", ids
     * only for "shoppingcar"; they are sent again when going to pay.
     */
    private String token,proid,pronum,para,style,ids;
    private Intent intent;
    /**
     * Map wrapper received from the caller; on gotoPay its inner map is replaced with the payment
     * parameters and the same object is passed on.
     */
    private SerializableMap serializableMap;
    /**
     * Amount behind totalPrice: it starts as the server's allpri; a coupon confirmation sets it to
     * zong minus both coupon amounts, and totalPrice shows it plus the freight.
     */
    private double totalMoeny;
    private Map map = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_account);
        // Binding must run before setView, because setView and the request callbacks write to the
        // bound views.
        ButterKnife.bind(this);
        setView();
    }

    /**
     * Reads style and the SerializableMap from the starting intent, then starts the checkout
     * request with that map; without extras no request is made.
     */
    private void setView(){
        titleName.setText("订单结算");
        Bundle bundle = this.getIntent().getExtras();
        if(bundle!=null){
            style = bundle.getString("style");
            // "xiangqing" carries one product with its quantity and spec parameters, while
            // "shoppingcar" carries cart item ids instead.
            if(style.equals("xiangqing")){
                serializableMap = (SerializableMap) bundle.get("serializableMap");
                token = (String) serializableMap.getMap().get("token");
                proid = (String) serializableMap.getMap().get("proid");
                pronum = (String) serializableMap.getMap().get("pronum");
                para = (String) serializableMap.getMap().get("para");
                Log.i("结算:","详情结算参数--netWork:"+"\n商品proid:"+proid+"\n数量:"+pronum+"\n规格参数:"+para);
            }else if(style.equals("shoppingcar")){
                serializableMap = (SerializableMap) bundle.get("serializableMap");
                token = (String) serializableMap.getMap().get("token");
                ids = (String) serializableMap.getMap().get("ids");
                Log.i("结算:","购物车结算参数--netWork:"+"\n商品ids:"+ids);
            }
            // The whole received map, token included, is sent as request parameters, not only the
            // fields copied above.
            netWork(serializableMap.getMap());
        }
    }
    //联网请求商品结算数据
    private void netWork(Map map){
        OkGo.<String>get("https://shop.example/api.php/cart/orderdo").params(map).execute(new Callback<String>() {
            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                return response.body().string();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                // Kept in the dialog field so onFinish can close it.
                dialog = DialogUIUtils.showLoadingHorizontal(OrderAccount_Activity.this, "加载中...", true, true, true).show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The body is the text that convertResponse read on the worker
                    // thread.
                    String jsons = response.body();
                    LogUtils.showLargeLog("结算："+jsons,3900,"account");
                    Gson gson = new Gson();
                    Account_Bean accountBean = gson.fromJson(jsons,Account_Bean.class);
                    // Status 1 means success; any other status only shows the server's msg as a
                    // toast and leaves resultBean and the views unchanged.
                    if(accountBean.getStatus()==1){
                        resultBean = accountBean.getResult();
                        // With an address, the text is built by joining province, city, area and
                        // addr without separators; without one, only the noAddress prompt is made
                        // visible.
                        if(accountBean.getResult().getAddress()!=null){
                            noAddress.setVisibility(View.GONE);
                            haveAddress.setVisibility(View.VISIBLE);
                            tvAddressPhone.setText("收货人:"+accountBean.getResult().getAddress().getName()+"   "+accountBean.getResult().getAddress().getMobile());
                            tvAddress.setText("收货地址:"+accountBean.getResult().getAddress().getProvince()+accountBean.getResult().getAddress().getCity()+accountBean.getResult().getAddress().getArea()+accountBean.getResult().getAddress().getAddr());
                        }else {
                            noAddress.setVisibility(View.VISIBLE);
                        }
                        setRecycle(accountBean.getResult().getProlist());
                        // setData reads the resultBean assigned above, so it has to follow that
                        // assignment.
                        setData();
                    }else {
                        ToastUtils.showToast(OrderAccount_Activity.this,accountBean.getMsg());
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
                // Closes the dialog opened in onStart after either outcome.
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
    //设置数据
    private void setData(){
        // totalMoeny starts from allpri, whereas coupon confirmation later recomputes it from
        // zong.
        totalMoeny = resultBean.getAllpri();
        totalPrice.setText(BigDecimalUtils.toDecimal(totalMoeny,2));
        accountTotal.setText("￥"+(BigDecimalUtils.toDecimal(resultBean.getZong(),2)));
        // yunfei is shown as received, without the two-decimal formatting used for the other
        // amounts.
        freight.setText("+￥"+resultBean.getYunfei());
    }
    //设置recycleView数据
    private void setRecycle(List<Account_Bean.ResultBean.ProlistBean> proListBean){
        LinearLayoutManager layoutManage = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        RVAccount.setLayoutManager(layoutManage);
        RVAccount.setNestedScrollingEnabled(false);
        RVAccount.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.HORIZONTAL));
        RVAccountAdapter adapter = new RVAccountAdapter(this,proListBean);
        RVAccount.setAdapter(adapter);
    }

    @OnClick({R.id.back, R.id.noAddress, R.id.haveAddress, R.id.RLJinNiu, R.id.RLYinNiu, R.id.gotoPay})
    public void onViewClicked(View view) {
        // Both address views open the address list with request code 6, which onActivityResult
        // matches.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.noAddress:
                intent = new Intent(OrderAccount_Activity.this,AddressList_Activity.class);
                startActivityForResult(intent,6);
                break;
            case R.id.haveAddress:
                intent = new Intent(OrderAccount_Activity.this,AddressList_Activity.class);
                startActivityForResult(intent,6);
                break;
            case R.id.RLJinNiu:
                // An already showing popup blocks a second one, so at most one coupon popup is
                // open at a time.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    return;
                }
                setPopupWindow("金牛券");
                break;
            case R.id.RLYinNiu:
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    return;
                }
                setPopupWindow("银牛券");
                break;
            // Builds a fresh parameter map from the stored request fields plus the current note,
            // coupon labels and total, and sends it to PayActivity inside the reused
            // serializableMap.
            case R.id.gotoPay:
                intent = new Intent(OrderAccount_Activity.this, PayActivity.class);
                Bundle bundle = new Bundle();
                Map<String, Object> map = new HashMap<>();
                if(style.equals("xiangqing")){
                    bundle.putString("style","xiangqing");
                    // The token is fetched again from UserInfo instead of reusing the one from the
                    // incoming map.
                    map.put("token", UserInfo.getUserToken(OrderAccount_Activity.this));
                    map.put("proid", proid);
                    map.put("pronum", pronum);
                    map.put("para", para);
                    map.put("content", ETLiuYan.getText().toString().trim());
                    // total_jn and total_yn carry the label text as displayed, for example "-￥30"
                    // after a 30 coupon, not bare numbers; allprice is the formatted totalPrice
                    // text.
                    map.put("total_jn", jinNiuMoeny.getText().toString());
                    map.put("total_yn", yinNiuMoeny.getText().toString());
                    map.put("allprice", totalPrice.getText().toString().trim());
                    serializableMap.setMap(map);
                }else if(style.equals("shoppingcar")){
                    bundle.putString("style","xiangqing");
                    map.put("token", UserInfo.getUserToken(OrderAccount_Activity.this));
                    map.put("ids", ids);
                    map.put("content", ETLiuYan.getText().toString().trim());
                    map.put("total_jn", jinNiuMoeny.getText().toString());
                    map.put("total_yn", yinNiuMoeny.getText().toString());
                    map.put("allprice", totalPrice.getText().toString().trim());
                    serializableMap.setMap(map);
                }
                bundle.putSerializable("serializableMap",serializableMap);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
    //弹出金牛券/银牛券popuWindow
    private void setPopupWindow(String title) {
        if (resultBean == null) {//结算数据尚未加载
            return;
        }
        // A new content view and popup are created on every call, so an amount typed earlier is
        // not kept.
        View contentview = LayoutInflater.from(this).inflate(R.layout.jyniu_layout, null);
        setPopupWindowData(contentview,title);
        mPopupWindow = new BackgroundDarkPopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);//设置焦点
        mPopupWindow.setOutsideTouchable(true);//超出范围可以点击
        // A background drawable is set alongside outside-touchable so that taps outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);//设置弹出动画
        mPopupWindow.setDarkStyle(-1);
        mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
        mPopupWindow.resetDarkPosition();
        // Dimming is positioned relative to showPopuDivder, and the popup appears horizontally
        // centered at that view's top offset.
        mPopupWindow.darkAbove(showPopuDivder);
        mPopupWindow.showAtLocation(showPopuDivder, Gravity.CENTER_HORIZONTAL, 0, showPopuDivder.getTop());
    }
    //给PopupWindow设置数据并监听事件
    private void setPopupWindowData(View contentview,final String title) {
        final TextView quan_style = (TextView) contentview.findViewById(R.id.quan_style);
        final TextView keYongQuanMoney = (TextView) contentview.findViewById(R.id.keYongQuanMoney);
        ImageView close = (ImageView) contentview.findViewById(R.id.close);
        final EditText ETQuanMoney = (EditText) contentview.findViewById(R.id.ETQuanMoney);
        TextView sure = (TextView) contentview.findViewById(R.id.sure);
        quan_style.setText(title);
        // jnmoney and ynmoney arrive as strings; they are formatted here and parsed as doubles
        // again on confirm.
        if(title.equals("金牛券")){
            keYongQuanMoney.setText("可用金牛券"+(BigDecimalUtils.toDecimal(resultBean.getJnmoney(),2))+"元");
        }else if(title.equals("银牛券")){
            keYongQuanMoney.setText("可用银牛券"+(BigDecimalUtils.toDecimal(resultBean.getYnmoney(),2))+"元");
        }else {
            keYongQuanMoney.setText("");
        }
        //关闭 按钮
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        //确定 按钮
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String quanMoney = ETQuanMoney.getText().toString();
                Double quanMoen;
                try {
                    quanMoen = Double.parseDouble(quanMoney);
                } catch (NumberFormatException e) {
                    quanMoen = null;
                }
                // Empty or non-numeric input becomes null and is ignored without a message, as are
                // zero, negatives and NaN, since NaN fails quanMoen > 0.
                if (quanMoen == null || !(quanMoen > 0)) {
                    return;
                }
                // A positive balance of the chosen type is required; the amount is accepted only
                // if it does not exceed that balance and zong minus both coupons is not negative.
                // Example: zong 100, yunfei 10, jnmoney "50", input 30 gives 70, so the label reads
                // -￥30 and totalPrice shows 80.00; input 60 exceeds 50 and shows the toast.
                if (title.equals("金牛券") && (Double.parseDouble(resultBean.getJnmoney()) >0)) {
                    // The other coupon's amount is read back from its label ("-￥15" -> 15).
                    totalMoeny = (resultBean.getZong())-quanMoen-Double.parseDouble(yinNiuMoeny.getText().toString().substring(2));
                    if ((Double.parseDouble(resultBean.getJnmoney())) >= quanMoen && totalMoeny >= 0){
                        mPopupWindow.dismiss();
                        // The label uses the text as typed, so "30.5" shows -￥30.5 while
                        // totalPrice is formatted.
                        jinNiuMoeny.setText("-￥"+quanMoney);
                        totalPrice.setText(BigDecimalUtils.toDecimal(totalMoeny+Double.parseDouble(resultBean.getYunfei()),2));
                    }else {
                        ToastUtils.showToast(OrderAccount_Activity.this,"请输入正确的金额");
                    }
                } else if (title.equals("银牛券") && (Double.parseDouble(resultBean.getYnmoney())) > 0) {
                    totalMoeny = (resultBean.getZong())-quanMoen-Double.parseDouble(jinNiuMoeny.getText().toString().substring(2));
                    if ((Double.parseDouble(resultBean.getYnmoney())) >= quanMoen && totalMoeny >= 0){
                    mPopupWindow.dismiss();
                    yinNiuMoeny.setText("-￥"+quanMoney);
                    totalPrice.setText(BigDecimalUtils.toDecimal(totalMoeny+Double.parseDouble(resultBean.getYunfei()),2));
                             }else {
                        ToastUtils.showToast(OrderAccount_Activity.this,"请输入正确的金额");
                    }
                }else {
                    // Reached when the balance for this title is not positive.
                    ToastUtils.showToast(OrderAccount_Activity.this,"请输入正确的金额");
                }
            }
        });

    }
    //添加收货地址回调接口
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result code 6 pair with the address list started from onViewClicked.
        if (requestCode == 6) {
            if (resultCode == 6) {
                Bundle b = getIntent().getExtras();
                if(b != null) {
                    String name = data.getStringExtra("Name");
                    String tel = data.getStringExtra("Tel");
                    String address = data.getStringExtra("Address");
                    // The returned values replace the text directly, without the 收货地址 and 收货人
                    // prefixes used after loading, and the address block replaces the prompt.
                    noAddress.setVisibility(View.GONE);
                    haveAddress.setVisibility(View.VISIBLE);
                    tvAddress.setText(address);
                    tvAddressPhone.setText(name+"  "+tel);
                }
            }
        }
    }
}
