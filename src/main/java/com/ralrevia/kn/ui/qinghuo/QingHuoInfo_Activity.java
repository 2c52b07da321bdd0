/*
 * Shows one product whose id arrives as the "id" intent extra. A GET request returns JSON that
 * Gson maps to QingHuoInfo_Bean, and on status 1 the result fills the text views, the banner and a
 * WebView loaded from its description URL. That result is kept in resultBean, which the purchase
 * popup reads, so the popup opens only after a successful load. A cart count from CarNumInterface
 * becomes a badge on shopCar. Other buttons go to MainActivity with a pageId extra or open the
 * dialer, and confirming in the popup passes token, product id and quantity to QHAccount_Activity.
 */
package com.ralrevia.kn.ui.qinghuo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import bakerj.backgrounddarkpopupwindow.BackgroundDarkPopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralrevia.kn.R;
import com.ralrevia.kn.base.MainActivity;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.SerializableMap;
import com.ralrevia.kn.bean.qinghuo.QingHuoInfo_Bean;
import com.ralrevia.kn.cons.CarNumInterface;
import com.ralrevia.kn.ui.account.QHAccount_Activity;
import com.ralrevia.kn.utils.GlideImageLoader;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.octopus.amountview.AmountView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

public class QingHuoInfo_Activity extends AppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.fenXiang)
    ImageView fenXiang;
    @Bind(R.id.commodityBanner)
    Banner commodityBanner;
    @Bind(R.id.commodityContent)
    TextView commodityContent;
    @Bind(R.id.commodityNum)
    TextView commodityNum;
    @Bind(R.id.danJia)
    TextView danJia;
    @Bind(R.id.yunFei)
    TextView yunFei;
    @Bind(R.id.guiGe)
    TextView guiGe;
    @Bind(R.id.commodityWeb)
    WebView commodityWeb;
    @Bind(R.id.keFu)
    TextView keFu;
    @Bind(R.id.goHome)
    TextView goHome;
    @Bind(R.id.shopCar)
    TextView shopCar;
    @Bind(R.id.goBuy)
    TextView goBuy;
    /**
     * Quantity selector from the popup layout. It is reassigned each time the popup is built and
     * read when the confirm button is pressed.
     */
    private AmountView goodsNum;
    private QBadgeView badgeView;//徽章显示
    @Bind(R.id.showPopuDivder)
    View showPopuDivder;

    /**
     * Set from the loaded result. It stays null until a load succeeds, and the keFu click handles
     * that case with a toast.
     */
    private String keFuTel;//客服电话
    private BackgroundDarkPopupWindow mPopupWindow;
    /**
     * Holds whichever loading dialog was shown last, from either the request's onStart or the
     * WebView's onPageStarted; a later show overwrites the reference to an earlier one.
     */
    private Dialog dialog;
    /**
     * Non-null only after a response with status 1; setShoppingSpec returns early while it is
     * null.
     */
    private QingHuoInfo_Bean.ResultBean resultBean;//当前购买的商品对象
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qing_huo_info);
        // Must follow setContentView so the ids resolve in the inflated layout. getBundle comes
        // after because the request's callback writes to these bound views.
        ButterKnife.bind(this);
        getBundle();

        // The callback may deliver the cart count at any time after onCreate, and each delivery
        // builds a badge through setBigage.
        CarNumInterface.carNum(this, new CarNumInterface.GetCarNum() {
            @Override
            public void getCarNum(int num) {
                setBigage(num);
            }
        });
    }

    /**
     * 得到intent传递过来的值
     */
    public void getBundle() {
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is sent, and the page keeps its layout defaults.
        if (bundle != null) {
            id = bundle.getString("id");
            Log.i("id", "getBundle: " + id);
            netWork(id);
        }
    }

    public void setBigage(int carNum) {
        // A new QBadgeView is created on each call and bound to shopCar, so the number shows on
        // the cart button.
        badgeView = new QBadgeView(this);
        badgeView.bindTarget(shopCar)
                .setBadgeNumber(carNum)
                .setBadgeTextColor(Color.WHITE)
                .setBadgeBackgroundColor(0xFFF23131)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(15, 0, true);
    }

    private void netWork(String id) {
        OkGo.<String>get("https://shop.example/api.php/product/cview")
                .params("id", id)
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // The dialog is stored in the shared field so that onFinish can dismiss
                        // it.
                        dialog = DialogUIUtils.showLoadingHorizontal(QingHuoInfo_Activity.this, "加载中....", true,
                                true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Any failure in parsing or filling the views, such as malformed JSON or a
                        // missing result, is caught and only printed. The page is then left
                        // unfilled, with no message to the user.
                        try {
                            String s = response.body();
                            LogUtils.showLargeLog("清货详情:\n" + s, 3900, "QingHuoInfo");
                            Gson gson = new Gson();
                            QingHuoInfo_Bean qingHuoInfo_bean = gson.fromJson(s, QingHuoInfo_Bean.class);
                            // Only status 1 counts as success. Any other status shows the server's
                            // msg as a toast and leaves resultBean unchanged.
                            if (qingHuoInfo_bean.getStatus() == 1) {
                                resultBean = qingHuoInfo_bean.getResult();
                                initData(qingHuoInfo_bean.getResult());
                                // The banner is set up only for a non-null, non-empty picture
                                // list; otherwise it keeps its layout state.
                                if (qingHuoInfo_bean.getResult().getPic_path() != null && qingHuoInfo_bean.getResult().getPic_path()
                                        .size() > 0) {
                                    setBanner(qingHuoInfo_bean.getResult().getPic_path());
                                }
                            } else {
                                ToastUtils.showToast(QingHuoInfo_Activity.this, qingHuoInfo_bean.getMsg());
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
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                    }
                });
    }

    private void setBanner(List<String> bannerBeen) {
        // Each setter here only records configuration. start, called last, applies it and begins
        // auto-play with a 3000 ms delay between images.
        commodityBanner.setBannerStyle(2);
        commodityBanner.setIndicatorGravity(7);  //设置指示器位置（当banner模式中有指示器时）
        commodityBanner.setImageLoader(new GlideImageLoader());
        commodityBanner.setImages(bannerBeen);
        commodityBanner.setBannerAnimation(Transformer.Default);  //设置Banner动画效果
        commodityBanner.isAutoPlay(true); //设置自动轮播
        commodityBanner.setDelayTime(3000); //设置轮播时间
        //banner设置方法全部调用完毕时最后调用
        commodityBanner.start();
    }

    private void initData(QingHuoInfo_Bean.ResultBean resultBean) {
        commodityContent.setText(resultBean.getTitle());
        // For example, a getChicun value of 5 shows "5件以内", and a price of 12.5 shows "￥12.5".
        commodityNum.setText(resultBean.getChicun() + "件以内");
        danJia.setText("￥" + resultBean.getPrice());
        yunFei.setText("运费: ￥" + resultBean.getYunfei());
        // The description page loads into the WebView, which shows its own loading dialog through
        // webSetting.
        webSetting(resultBean.getDescurl());
        keFuTel = resultBean.getKefu();
    }

    @OnClick({R.id.back, R.id.fenXiang, R.id.goHome, R.id.guiGe, R.id.keFu, R.id.goBuy, R.id.shopCar})
    public void onViewClicked(View view) {
        // Dispatch is by view id. The cart and home buttons both open MainActivity with an int
        // pageId extra, 3 for the cart and 0 for home; one goes through a Bundle and one through
        // putExtra, and both land in the intent's extras.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.shopCar:
                Intent intent = new Intent(this, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("pageId", 3);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.keFu:
                ToastUtils.showToast(this, "客服");
                // The "客服" toast appears on every tap before this check. A null or empty number
                // stops here with a second toast.
                if (keFuTel == null || keFuTel.isEmpty() || keFuTel.equals("")) {
                    ToastUtils.showToast(this, "暂无客服");
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + keFuTel);
                intent1.setData(data);
                startActivity(intent1);
                break;
            case R.id.goHome:
                Intent intent2 = new Intent(this, MainActivity.class);
                intent2.putExtra("pageId", 0);
                startActivity(intent2);
                break;
            case R.id.goBuy:
                setShoppingSpec();
                break;
            case R.id.guiGe:
                setShoppingSpec();
                break;
        }
    }

    /**
     * 构建购买规格信息
     */
    private void setShoppingSpec() {
        if (resultBean == null) {//商品数据尚未加载
            return;
        }
        // The popup is rebuilt from scratch on every tap, so goodsNum always points at the
        // quantity view of the newest popup. Inflating with a null parent leaves sizing to the
        // popup's own width and height below.
        View contentview = LayoutInflater.from(this).inflate(R.layout.qinghuo_guige_layout, null);
        setPopupWindowData(contentview);
        mPopupWindow = new BackgroundDarkPopupWindow(contentview,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // the popup dismisses it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

        mPopupWindow.setDarkStyle(-1);
        mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
        mPopupWindow.resetDarkPosition();
        mPopupWindow.darkAbove(showPopuDivder);

        // display the popup horizontally centered
        mPopupWindow.showAtLocation(showPopuDivder, Gravity.CENTER_HORIZONTAL, 0, showPopuDivder.getTop());
    }

    private void setPopupWindowData(View contentview) {
        ImageView imageShop = (ImageView) contentview.findViewById(R.id.imageShop);
        TextView tvContent = (TextView) contentview.findViewById(R.id.tv_content);
        TextView tvLeaveNumber = (TextView) contentview.findViewById(R.id.tv_leave_number);
        LinearLayout llClose = (LinearLayout) contentview.findViewById(R.id.ll_close);
        TextView tvMoney = (TextView) contentview.findViewById(R.id.tv_money);
        ScrollView scrollView = (ScrollView) contentview.findViewById(R.id.scroll);
        goodsNum = (AmountView) contentview.findViewById(R.id.goods_num);
        Button button = (Button) contentview.findViewById(R.id.btn_addCar);
        Button btnSure = (Button) contentview.findViewById(R.id.btn_sure);
        // The close area and the confirm button share PopuOnClick, which picks the action by view
        // id.
        llClose.setOnClickListener(new PopuOnClick());
        btnSure.setOnClickListener(new PopuOnClick());
        List<String> picPath = resultBean.getPic_path();
        // The first picture, when there is one, fills the popup's image, with the same drawable
        // shown while it loads and if it fails.
        if (picPath != null && !picPath.isEmpty()) {
            Glide.with(this).load(picPath.get(0)).error(R.mipmap.zhwt).placeholder(R.mipmap.zhwt).into(imageShop);
        }
        tvContent.setText(resultBean.getTitle());
        tvMoney.setText("￥" + resultBean.getPrice());
    }

    private class PopuOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Both cases dismiss the popup first; confirming then starts QHAccount_Activity with
            // the order data.
            switch (v.getId()) {
                case R.id.ll_close:
                    mPopupWindow.dismiss();
                    break;
                case R.id.btn_sure:
                    mPopupWindow.dismiss();
                    Intent intent = new Intent(QingHuoInfo_Activity.this, QHAccount_Activity.class);
                    Bundle bundle = new Bundle();
                    // The values travel as one map wrapped in SerializableMap under the key
                    // "serializableMap". pronum is the quantity as text; for example, a selector
                    // value of 2 becomes "2".
                    Map<String, Object> map = new HashMap<>();
                    SerializableMap serializableMap = new SerializableMap();
                    map.put("token", UserInfo.getUserToken(QingHuoInfo_Activity.this));
                    map.put("proid", resultBean.getId());
                    map.put("pronum", String.valueOf(goodsNum.getCurrentValue()));
                    serializableMap.setMap(map);
                    bundle.putSerializable("serializableMap", serializableMap);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * 加载Web
     */
    private void webSetting(String url) {
        WebSettings webSettings = commodityWeb.getSettings();
        // Script and a wide-viewport, overview layout are turned on so the description page fits
        // the screen width. Zoom is off and no cache is used, so each load fetches the page again.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);        // 设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);        // 和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);//是否支持手势缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);      // 关闭webview中缓存
        webSettings.setAllowFileAccess(true);                 //设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);       // 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");
        commodityWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same WebView, and returning true marks the navigation
                // as handled, so it stays inside the page instead of opening a browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, @Nullable Bitmap favicon) {
                // Each page start shows a fresh dialog and stores it in the shared field,
                // replacing the reference held before.
                dialog = DialogUIUtils.showLoadingHorizontal(QingHuoInfo_Activity.this, "加载中....", true,
                        true, true).show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dialog.dismiss();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any certificate error the load is cancelled, so the page does not appear.
                handler.cancel();
            }
        });
        commodityWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        commodityWeb.loadUrl(url);
    }
}
