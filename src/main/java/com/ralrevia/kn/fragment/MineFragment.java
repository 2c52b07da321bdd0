/*
 * Builds the account page. It inflates the layout, lets ButterKnife fill the view fields, and in
 * lazyData requests the member's profile with the stored token. A loading dialog stays up for the
 * whole request. A reply that asks for a fresh login clears the stored token, resets every view to
 * placeholders and opens the login screen; otherwise a UserBean with status 1 has its member
 * record copied into minfoBean and drawn by setData. Taps on the 22 bound views all arrive at
 * onViewClicked, which picks a destination by view id and reads minfoBean for the extras.
 */
package com.ralrevia.kn.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrevia.kn.R;
import com.ralrevia.kn.base.BaseFragment;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.UserBean;
import com.ralrevia.kn.cons.GetH5;
import com.ralrevia.kn.ui.address.AddressList_Activity;
import com.ralrevia.kn.ui.fengxiang.ErWeiMa_Activity;
import com.ralrevia.kn.ui.login.LoginActivity;
import com.ralrevia.kn.ui.mine.CustomerHelp_Activity;
import com.ralrevia.kn.ui.mine.MyWalletActivity;
import com.ralrevia.kn.ui.mine.QingHuoApply_Activity;
import com.ralrevia.kn.ui.mine.ShouCangActivity;
import com.ralrevia.kn.ui.mine.TeQuanKa_Activity;
import com.ralrevia.kn.ui.mine.UserSetActivity;
import com.ralrevia.kn.ui.mine.fankuan.FanKuanActivity;
import com.ralrevia.kn.ui.mine.fenxiao.FenXiaoActivity;
import com.ralrevia.kn.ui.mine.liu_yan.LiuYan_Activity;
import com.ralrevia.kn.ui.mine.niu.JinNiu_Activity;
import com.ralrevia.kn.ui.mine.niu.YinNiu_Activity;
import com.ralrevia.kn.ui.order.MyOrderActivity;
import com.ralrevia.kn.utils.BigDecimalUtils;
import com.ralrevia.kn.utils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.wx.ovalimageview.RoundImageView;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * 我的
 */

public class MineFragment extends BaseFragment {

    /**
     * The generated binder fills these fields when onCreateView calls bind, and clears them in
     * onDestroyView. They are package-private so that the binder can assign them.
     */
    @Bind(R.id.iv_liuYan)
    ImageView ivLiuYan;
    @Bind(R.id.iv_tuiChu)
    TextView ivTuiChu;
    @Bind(R.id.iv_touXiang)
    RoundImageView ivTouXiang;
    @Bind(R.id.tv_niCheng)
    TextView tvNiCheng;
    @Bind(R.id.userStyle)
    TextView userStyle;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.fanHuiTotal)
    TextView fanHuiTotal;
    @Bind(R.id.shengYuMoney)
    TextView shengYuMoney;
    @Bind(R.id.jinRiMoney)
    TextView jinRiMoney;
    @Bind(R.id.fanKuanDetails)
    TextView fanKuanDetails;
    @Bind(R.id.daiFuKuan)
    TextView daiFuKuan;
    @Bind(R.id.daiFaHuo)
    TextView daiFaHuo;
    @Bind(R.id.daiShouHuo)
    TextView daiShouHuo;
    @Bind(R.id.yiWangCheng)
    TextView yiWangCheng;
    @Bind(R.id.allOrder)
    TextView allOrder;
    /**
     * Each counter TextView (teQuanKaNum, yuENum, jinNiuNum, yinNiuNum) is paired with a clickable
     * LinearLayout. setData writes the counters, and the containers take the taps.
     */
    @Bind(R.id.teQuanKa_Num)
    TextView teQuanKaNum;
    @Bind(R.id.teQuanKa)
    LinearLayout teQuanKa;
    @Bind(R.id.yuE_Num)
    TextView yuENum;
    @Bind(R.id.yuE)
    LinearLayout yuE;
    @Bind(R.id.myWallet)
    LinearLayout myWallet;
    @Bind(R.id.myShouCang)
    RelativeLayout myShouCang;
    @Bind(R.id.AccountSet)
    RelativeLayout AccountSet;
    @Bind(R.id.myAddress)
    RelativeLayout myAddress;
    @Bind(R.id.AccountHelp)
    RelativeLayout AccountHelp;
    @Bind(R.id.qingHuoApply)
    RelativeLayout qingHuoApply;
    @Bind(R.id.shareCode)
    RelativeLayout shareCode;
    @Bind(R.id.jinNiu_Num)
    TextView jinNiuNum;
    @Bind(R.id.jinNiu)
    LinearLayout jinNiu;
    @Bind(R.id.yinNiu_Num)
    TextView yinNiuNum;
    @Bind(R.id.yinNiu)
    LinearLayout yinNiu;
    @Bind(R.id.fenXiao)
    RelativeLayout fenXiao;
    /**
     * badgeView goes on ivLiuYan, and badgeView1 to badgeView3 go on the first three order-status
     * views. They are created once per inflation and are bound to their targets again on every
     * load.
     */
    private QBadgeView badgeView,badgeView1,badgeView2,badgeView3;
    /**
     * Shared by onViewClicked and the relogin branch. Each sets it, starts it and puts null back,
     * so a path that leaves it null opens nothing.
     */
    private Intent intent = null;
    /**
     * Set in onStart and dismissed in onFinish, so it lives only for one request.
     */
    private Dialog dialog;
    /**
     * Starts as an empty record so that the click handler can read it before any load. A reply
     * with status 1 replaces it with the server's record.
     */
    private UserBean.MinfoBean minfoBean=new UserBean.MinfoBean();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Hands the root view to the generated binder. This must run before any badge is bound to
        // a field view. onDestroyView undoes it.
        ButterKnife.bind(this, view);

        // Each badge needs a Context, so the badges are created here. They are attached to their
        // views later, in the load callbacks.
        badgeView = new QBadgeView(getActivity());
        badgeView1 = new QBadgeView(getActivity());
        badgeView2 = new QBadgeView(getActivity());
        badgeView3 = new QBadgeView(getActivity());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. onCreateView binds them again when the view is rebuilt.
        ButterKnife.unbind(this);//解绑
    }

    @Override
    protected int getOptionMenu() {
        return 0;
    }


    @Override
    protected void lazyData() {
        // The token read from UserInfo is sent as the token query parameter of a GET request.
        String token=UserInfo.getUserToken(getActivity());
        // The String type pairs with convertResponse below, which turns the raw body into the
        // String that onSuccess receives.
        OkGo.<String>get("https://shop.example/api.php/member/uinfo")
                .params("token",token)
                .execute(new com.lzy.okgo.callback.Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // Keeps the dialog that is shown in the field, so that onFinish can close
                        // the same one.
                        dialog= DialogUIUtils.showLoadingHorizontal(getActivity(),"加载中...",true,true,true).show();
                    }

                    // Runs on the main thread, so it can update the views. It reads the same body
                    // three ways: org.json for the relogin number, Gson's JsonParser to test
                    // whether that key exists, and Gson binding into UserBean for the normal
                    // reply.
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = null;
                        try {
                            // The body is the text that convertResponse read on the worker
                            // thread; the raw body can be read only once.
                            json = response.body();
                            LogUtils.showLargeLog("个人中心："+json,3900,"mine");
                            JSONObject obj = null;
                            try {
                                obj = new JSONObject(json);
                                JsonParser parse =new JsonParser();
                                JsonObject JSOBJ = (JsonObject) parse.parse(json);  //创建一个JsonObject
                                // Checking has first stops getInt from throwing JSONException when
                                // the key is absent. For example, {"relogin":1} takes the logout
                                // branch, while {"relogin":0} or a body without relogin goes to
                                // the UserBean path.
                                boolean flag=JSOBJ.has("relogin");
                                if (flag&&obj.getInt("relogin")==1) {
                                    // Removes only the token key from the user_info preferences.
                                    // commit writes synchronously, so the token is gone before the
                                    // login screen starts.
                                    SharedPreferences share=getActivity().getSharedPreferences("user_info",getActivity().MODE_PRIVATE);
                                    SharedPreferences.Editor editor=share.edit();
                                    editor.remove("token");
                                    editor.commit();
                                    // Resets each shown value to a logged-out placeholder, so no
                                    // earlier member data is left on the page behind the login
                                    // screen.
                                    ivTouXiang.setImageDrawable(getResources().getDrawable(R.mipmap.touxiang));
                                    userStyle.setText("会员类型");
                                    tvNiCheng.setText("昵称");
                                    fanHuiTotal.setText("应返总金额：¥ 0");

                                    // A badge number of 0 hides a QBadgeView badge. This reset
                                    // places the badge with offset 10, while setData uses 0 for
                                    // the same badge.
                                    badgeView.bindTarget(ivLiuYan).setBadgeNumber(0).setBadgeTextColor(Color.WHITE).setBadgeBackgroundColor(0xFFF23131).setBadgeGravity(Gravity.END|Gravity.TOP).setGravityOffset(10,0,true);

                                    // The placeholders go through the same
                                    // BigDecimalUtils.toDecimal call as the real amounts in
                                    // setData, with a zero input.
                                    shengYuMoney.setText(BigDecimalUtils.toDecimal(0.0f,2));
                                    jinRiMoney.setText(BigDecimalUtils.toDecimal(0.0f,2));
                                    badgeView1.bindTarget(daiFuKuan).setBadgeNumber(0).setBadgeTextColor(Color.WHITE).setBadgeBackgroundColor(0xFFF23131).setBadgeGravity(Gravity.END|Gravity.TOP).setGravityOffset(10,0,true);
                                    badgeView2.bindTarget(daiFaHuo).setBadgeNumber(0).setBadgeTextColor(Color.WHITE).setBadgeBackgroundColor(0xFFF23131).setBadgeGravity(Gravity.END|Gravity.TOP).setGravityOffset(10,0,true);
                                    badgeView3.bindTarget(daiShouHuo).setBadgeNumber(0).setBadgeTextColor(Color.WHITE).setBadgeBackgroundColor(0xFFF23131).setBadgeGravity(Gravity.END|Gravity.TOP).setGravityOffset(10,0,true);

                                    teQuanKaNum.setText("0");

                                    jinNiuNum.setText("0");
                                    yinNiuNum.setText("0");

                                    yuENum.setText("0");

                                    // Opens the login screen, then puts null back into intent so
                                    // that a later tap starts from null.
                                    intent=new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                    intent=null;
                                }else{
                                        // A reply without relogin 1 is bound to UserBean. Only
                                        // status 1 updates minfoBean and the views; any other
                                        // status leaves the page as it was.
                                        Gson gson = new Gson();
                                        UserBean userBean = gson.fromJson(json, UserBean.class);
                                        if(userBean.getStatus()==1){
                                            // minfoBean must be replaced before setData runs,
                                            // because setData and the click extras both read this
                                            // field.
                                            minfoBean = userBean.getMinfo();
                                            setData();
                                        }

                                    }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            // Catches anything thrown while reading or logging the body, with the
                            // same print-only handling.
                            e.printStackTrace();
                        }
                    }

                    // Any cached reply delivered here is ignored; the page is drawn only from
                    // onSuccess.
                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    // A failed request changes no views, and onFinish still closes the loading
                    // dialog.
                    @Override
                    public void onError(Response<String> response) {
                    }

                    @Override
                    public void onFinish() {
                        // Closes the dialog opened in onStart, whether the request succeeded or
                        // failed.
                        dialog.dismiss();
                        // Logs only whether a token is stored; the token's value is masked.
                        Log.d("token","个人中心token:"+(UserInfo.getUserToken(getActivity())!=null?"***":"null"));
                    }

                    @Override
                    public void uploadProgress(Progress progress) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        // Reading the stream here keeps the blocking read off the main thread.
                        return response.body().string();
                    }
                });
    }

    /**
     * One handler for all 22 bound ids. Each case either sets intent to a destination or leaves it
     * null, and the shared launch at the end starts whatever is set. An id with no case does
     * nothing.
     */
    @OnClick({R.id.fanHuiTotal, R.id.fanKuanDetails, R.id.daiFuKuan, R.id.daiFaHuo, R.id.daiShouHuo, R.id.yiWangCheng, R.id.allOrder, R.id.teQuanKa, R.id.yuE, R.id.myWallet, R.id.myShouCang, R.id.AccountSet, R.id.myAddress, R.id.qingHuoApply, R.id.shareCode, R.id.AccountHelp, R.id.jinNiu, R.id.yinNiu, R.id.iv_liuYan, R.id.iv_tuiChu, R.id.iv_touXiang,R.id.fenXiao})
    public void onViewClicked(View view) {
        
        switch (view.getId()) {
            case R.id.fanHuiTotal:
                // Opens FanKuanActivity only when the total is positive. For example, getZongfan()
                // returning 0 leaves intent null, so the tap is ignored, while 12.5 opens the
                // screen.
                if(minfoBean!=null&&minfoBean.getZongfan()>0){
                    intent=new Intent(getActivity(),FanKuanActivity.class);
                }
                break;

            case R.id.jinNiu:
                intent=new Intent(getActivity(), JinNiu_Activity.class);
                break;

            case R.id.yinNiu:
                intent=new Intent(getActivity(), YinNiu_Activity.class);
                break;
                
            case R.id.iv_liuYan:
                intent=new Intent(getActivity(), LiuYan_Activity.class);
                break;
                
            // Opens the login screen, which removes the stored token as it opens.
            case R.id.iv_tuiChu:
                intent=new Intent(getActivity(), LoginActivity.class);
                break;
                
            // Passes four profile values from minfoBean. Before a successful load, these come from
            // the empty initial record.
            case R.id.iv_touXiang:
                Log.d("avatar", "getBundle1: "+minfoBean.getAvatar());
                intent=new Intent(getActivity(), UserSetActivity.class);
                Bundle b=new Bundle();
                b.putString("avatar",minfoBean.getAvatar());
                b.putString("name",minfoBean.getNickname());
                b.putString("mobile",minfoBean.getMobile());
                b.putString("sex",minfoBean.getSex());
                intent.putExtras(b);
                break;
                
            case R.id.fanKuanDetails:
                // GetH5 handles this destination itself, with argument 3. intent is set to null so
                // that the launch below skips this tap.
                GetH5.getH5(getActivity(),3);
                intent=null;
                break;

            case R.id.daiFuKuan:
                intent=new Intent(getActivity(), MyOrderActivity.class);
                Bundle b1=new Bundle();
                // MyOrderActivity receives a status extra: 1 here, then 2, 3 and 4 for the next
                // three cases, and 0 for allOrder.
                b1.putInt("status",1);
                intent.putExtras(b1);
                break;

            case R.id.daiFaHuo:
                intent=new Intent(getActivity(), MyOrderActivity.class);
                Bundle b2=new Bundle();
                b2.putInt("status",2);
                intent.putExtras(b2);
                break;

            case R.id.daiShouHuo:
                intent=new Intent(getActivity(), MyOrderActivity.class);
                Bundle b3=new Bundle();
                b3.putInt("status",3);
                intent.putExtras(b3);
                break;

            case R.id.yiWangCheng:
                intent=new Intent(getActivity(), MyOrderActivity.class);
                Bundle b4=new Bundle();
                b4.putInt("status",4);
                intent.putExtras(b4);
                break;

            case R.id.allOrder:
                intent=new Intent(getActivity(), MyOrderActivity.class);
                Bundle b5=new Bundle();
                b5.putInt("status",0);
                intent.putExtras(b5);
                break;

            case R.id.teQuanKa:
                intent=new Intent(getActivity(), TeQuanKa_Activity.class);
                break;

            // yuE and myWallet lead to the same MyWalletActivity.
            case R.id.yuE:
                intent=new Intent(getActivity(), MyWalletActivity.class);
                break;

            case R.id.myWallet:
                intent=new Intent(getActivity(), MyWalletActivity.class);
                break;

            case R.id.myShouCang:
                intent=new Intent(getActivity(), ShouCangActivity.class);
                break;

            case R.id.fenXiao:
                intent=new Intent(getActivity(), FenXiaoActivity.class);
                break;

            case R.id.myAddress:
                intent=new Intent(getActivity(), AddressList_Activity.class);
                break;

            case R.id.qingHuoApply:
                intent=new Intent(getActivity(), QingHuoApply_Activity.class);
                break;

            case R.id.shareCode:
                intent=new Intent(getActivity(), ErWeiMa_Activity.class);
                break;

            // Uses the same extras as the avatar tap, so both paths open UserSetActivity with
            // identical data.
            case R.id.AccountSet:
                intent=new Intent(getActivity(), UserSetActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("avatar",minfoBean.getAvatar());
                bundle.putString("name",minfoBean.getNickname());
                bundle.putString("mobile",minfoBean.getMobile());
                bundle.putString("sex",minfoBean.getSex());
                intent.putExtras(bundle);
                break;

            case R.id.AccountHelp:
                intent=new Intent(getActivity(), CustomerHelp_Activity.class);
                break;
        }
        // Launching in this one place and resetting intent afterwards keeps the field null between
        // taps. The fanHuiTotal and fanKuanDetails cases rely on that null.
        if(intent!=null){
            startActivity(intent);
            intent=null;
        }
    }

    /**
     * Draws minfoBean onto the views. It is called only after a status-1 reply has replaced
     * minfoBean.
     */
    private void setData() {
        // Glide loads the avatar as a Bitmap in the background, and the callback sets it when it
        // is ready. If the load fails, the previous image stays.
        Glide.with(mContext).load(minfoBean.getAvatar()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                ivTouXiang.setImageBitmap(bitmap);
            }
        });

        userStyle.setText(minfoBean.getLevename());
        tvNiCheng.setText(minfoBean.getNickname());
        // The total is prefixed with its label. BigDecimalUtils.toDecimal gets 2 as its second
        // argument here, as it does for every amount in this method.
        fanHuiTotal.setText("应返总金额：¥"+BigDecimalUtils.toDecimal(minfoBean.getZongfan(),2));

        // This badge uses offset 0, while the three order badges use 10.
        badgeView.bindTarget(ivLiuYan).setBadgeNumber(minfoBean.getMesnum()).setBadgeTextColor(Color.WHITE).setBadgeBackgroundColor(0xFFF23131).setBadgeGravity(Gravity.END|Gravity.TOP).setGravityOffset(0,0,true);

        shengYuMoney.setText(BigDecimalUtils.toDecimal(minfoBean.getShengfan(),2));
        jinRiMoney.setText(BigDecimalUtils.toDecimal(minfoBean.getDayyifan(),2));
        badgeView1.bindTarget(daiFuKuan).setBadgeNumber(minfoBean.getOnum1()).setBadgeTextColor(Color.WHITE).setBadgeBackgroundColor(0xFFF23131).setBadgeGravity(Gravity.END|Gravity.TOP).setGravityOffset(10,0,true);
        badgeView2.bindTarget(daiFaHuo).setBadgeNumber(minfoBean.getOnum2()).setBadgeTextColor(Color.WHITE).setBadgeBackgroundColor(0xFFF23131).setBadgeGravity(Gravity.END|Gravity.TOP).setGravityOffset(10,0,true);
        badgeView3.bindTarget(daiShouHuo).setBadgeNumber(minfoBean.getOnum3()).setBadgeTextColor(Color.WHITE).setBadgeBackgroundColor(0xFFF23131).setBadgeGravity(Gravity.END|Gravity.TOP).setGravityOffset(10,0,true);

        teQuanKaNum.setText(minfoBean.getTqcards());

        jinNiuNum.setText(minfoBean.getJncount());
        yinNiuNum.setText(minfoBean.getYncount());

        // yue is turned into a String with String.valueOf before it goes to toDecimal. The other
        // amounts are passed to toDecimal directly.
        yuENum.setText(BigDecimalUtils.toDecimal(String.valueOf(minfoBean.getYue()),2));


    }
}
