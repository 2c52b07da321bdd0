/*
 * Shows one product's detail screen. The product id comes from the launching Intent; the screen
 * fetches the product and fills in title, price, shipping, a picture banner and a WebView
 * description. It also offers favourite, share, a call to support, spec selection, add to cart and
 * checkout. netWork stores the parsed result in resultBean, and the share, favourite and spec
 * actions read it, so those buttons do nothing until the fetch succeeds. The spec popup builds one
 * single-choice tag row per spec group. Choices collect in mapspec, and PopuOnClick turns them
 * into a comma-joined id string for the cart request or the order screen.
 */
package com.ralrevia.kn.ui.product_list;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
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
import android.widget.Toast;

import bakerj.backgrounddarkpopupwindow.BackgroundDarkPopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralrevia.kn.R;
import com.ralrevia.kn.base.MainActivity;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.EventBusBean;
import com.ralrevia.kn.bean.SerializableMap;
import com.ralrevia.kn.bean.ShareBean;
import com.ralrevia.kn.bean.product.CommodityInfo_Bean;
import com.ralrevia.kn.cons.AddShopCar;
import com.ralrevia.kn.cons.CarNumInterface;
import com.ralrevia.kn.cons.ShouCangInterface;
import com.ralrevia.kn.ui.account.OrderAccount_Activity;
import com.ralrevia.kn.utils.GlideImageLoader;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.octopus.amountview.AmountView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;


import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

public class CommodityInfo_Activity extends AppCompatActivity {

    /**
     * The bound fields are not private because the binder in the same package assigns them
     * directly; they stay null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.fenXiang)
    ImageView fenXiang;
    @Bind(R.id.commodityContent)
    TextView commodityContent;
    @Bind(R.id.danJia)
    TextView danJia;
    @Bind(R.id.shouCang)
    TextView shouCang;
    @Bind(R.id.yunFei)
    TextView yunFei;
    @Bind(R.id.baoYou)
    TextView baoYou;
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
    @Bind(R.id.commodityBanner)
    Banner commodityBanner;
    @Bind(R.id.showPopuDivder)
    View showPopuDivder;
    /**
     * Product id read from the Intent extras and sent as the id parameter of the detail request.
     */
    private String id;
    private WebSettings webSettings;
    private ShareAction mShareAction;
    private UMShareListener mShareListener;

    /**
     * Null until a detail response with status 1 arrives; share, favourite, spec and buy clicks
     * check it and do nothing while it is null.
     */
    private CommodityInfo_Bean.ResultBean resultBean;
    /**
     * Shared by the detail request, the share request and WebView page loads; each start replaces
     * it with a newly shown loading dialog, and each finish dismisses whichever dialog it holds at
     * that moment.
     */
    private Dialog dialog;
    /**
     * Comma-joined option ids built by PopuOnClick, for example "12,7", and sent as the spec
     * parameter to the cart or order screen.
     */
    private String key_val = "";
    private BackgroundDarkPopupWindow mPopupWindow;
    private AmountView goodsNum;

    /**
     * Local favourite state: the server's isc flag sets it on load, and each favourite click flips
     * it together with the icon.
     */
    private boolean isShouCang = false;
    private Drawable drawable = null;
    private String keFuTel;
    private Intent intent;
    /**
     * Maps a spec group's name to the id of the chosen option as a string, or to null after that
     * group is deselected; it is cleared each time the spec popup opens.
     */
    private Map<String, String> mapspec = new HashMap<>();
    /**
     * Count of spec groups that currently have a selection; createViews' select listener raises
     * and lowers it, and setPopupWindowData resets it to 0.
     */
    private int seleSum = 0;
    /**
     * serializableMap and map are reused across checkout clicks, and each click overwrites the
     * same four keys before the map is put into the Intent.
     */
    private SerializableMap serializableMap;
    private Map map;
    private QBadgeView badgeView;
    private int carNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks every bound view up by
        // id in it.
        setContentView(R.layout.activity_commodity_info);
        ButterKnife.bind(this);
        // Gives dialog a non-null starting value before any request or page load replaces it.
        dialog = new ProgressDialog(this);
        serializableMap = new SerializableMap();
        map = new HashMap();
        // Starts the detail fetch; the cart count request below runs independently and updates the
        // badge when it answers.
        getBundle();
        CarNumInterface.carNum(this, new CarNumInterface.GetCarNum() {
            @Override
            public void getCarNum(int carNum) {
                setBigage(carNum);
            }
        });

    }

    public void getBundle() {
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made, resultBean stays null, and the guarded buttons do
        // nothing.
        if (bundle != null) {
            id = bundle.getString("id");
            Log.i("id", "getBundle: " + id);
            netWork(id);
        }

    }

    /**
     * Attaches a count badge to the top-end corner of the shopCar button; it is called with the
     * count from the initial cart query and again after each add-to-cart.
     */
    public void setBigage(int carNum) {
        badgeView = new QBadgeView(this);
        badgeView.bindTarget(shopCar)
                .setBadgeNumber(carNum)
                .setBadgeTextColor(0xffffffff)
                .setBadgeBackgroundColor(0xfff23131)
                .setBadgeGravity(Gravity.TOP | Gravity.END)
                .setGravityOffset(15, 0, true);
    }

    //商品详情请求
    private void netWork(String id) {
        // GET request with the user token and product id; the callbacks run in the order onStart,
        // onSuccess or onError, then onFinish, and onFinish dismisses the loading dialog in both
        // outcomes.
        OkGo.<String>get("https://api.shop.example/api.php/product/view")
                .params("token", UserInfo.getUserToken(this))
                .params("id", id).execute(new Callback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                // Replaces the placeholder ProgressDialog with the library's loading dialog so
                // that onFinish has the shown dialog to dismiss.
                dialog = DialogUIUtils.showLoadingHorizontal(CommodityInfo_Activity.this, "加载中....",
                        true, true, true).show();
            }

            @Override
            public void onCacheSuccess(Response<String> response) {

            }

            @Override
            public void onSuccess(Response<String> response) {

                try {
                    String data = response.body();
                    LogUtils.showLargeLog("商品详情:\n" + data, 3900, "CommodityInfo");
                    Gson gson = new Gson();
                    CommodityInfo_Bean commodityInfoBean = gson.fromJson(data, CommodityInfo_Bean.class);
                    // The favourite flag isc is read from the raw JSON, separately from the Gson
                    // bean; if the result object is missing, getJSONObject throws, and the catch
                    // below skips the rest of the handler, including the status check.
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject result = jsonObject.getJSONObject("result");
                    // When isc is absent the icon and isShouCang keep their current values; 1
                    // means favourited, and any other number means not favourited.
                    if (result.has("isc")) {
                        if (result.getInt("isc") == 1) {
                            drawable = shouCang.getResources().getDrawable(R.mipmap.yishoucang);
                            shouCang.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            isShouCang = true;
                        } else {
                            drawable = shouCang.getResources().getDrawable(R.mipmap.weishoucang);
                            shouCang.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            isShouCang = false;
                        }
                    }
                    // Only status 1 stores resultBean and fills the screen; any other status shows
                    // the server's msg text as a toast.
                    if (commodityInfoBean.getStatus() == 1) {
                        resultBean = commodityInfoBean.getResult();
                        initData(commodityInfoBean.getResult());
                        // The banner is only started when there is at least one picture path, so
                        // an empty or null list leaves the banner view unconfigured.
                        if (commodityInfoBean.getResult().getPic_path() != null && commodityInfoBean.getResult().getPic_path().size() > 0) {
                            setBanner(commodityInfoBean.getResult().getPic_path());
                        }
                    } else {
                        ToastUtils.showToast(CommodityInfo_Activity.this, commodityInfoBean.getMsg());
                    }
                } catch (Exception e) {
                    // A parse failure is only printed, so the screen stays empty and resultBean
                    // keeps its previous value.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Falls back to a fixed network-failure text when the response carries no message.
                ToastUtils.showToast(CommodityInfo_Activity.this, response.message() == null ? "网络连接失败" : response.message());
            }

            @Override
            public void onFinish() {
                // Checks isShowing before dismissing because a page load may already have replaced
                // or dismissed the dialog.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }

            @Override
            public void uploadProgress(Progress progress) {

            }

            @Override
            public void downloadProgress(Progress progress) {

            }

            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                // Reads the whole body as a string; an OkHttp body can be consumed only once, and
                // this is the value later returned by response.body() in onSuccess.
                return response.body().string();
            }
        });
    }

    /**
     * Configures the banner with the Glide-based image loader, auto play and a 3000 delay, then
     * start() applies the settings and begins showing the given image URLs.
     */
    private void setBanner(List<String> bannerBeen) {
        commodityBanner.setBannerStyle(2);
        commodityBanner.setIndicatorGravity(7);
        //设置图片加载器
        commodityBanner.setImageLoader(new GlideImageLoader());
        commodityBanner.setImages(bannerBeen);
        commodityBanner.setBannerAnimation(Transformer.Default);
        commodityBanner.isAutoPlay(true);
        commodityBanner.setDelayTime(3000);
        commodityBanner.start();
    }

    private void initData(CommodityInfo_Bean.ResultBean infoBean) {

        // A null or empty title becomes an empty string so that setText never shows "null".
        commodityContent.setText(infoBean.getTitle() != null && !infoBean.getTitle().isEmpty() ? infoBean.getTitle() : "");
        danJia.setText("￥" + infoBean.getPrice());
        yunFei.setText("运费:￥" + infoBean.getYunfei());
        baoYou.setText("满" + infoBean.getManbao() + "元包邮");
        guiGe.setText("选择:" + infoBean.getParanames());
        // Saved for the keFu button, which opens the dialer only when this value is non-empty.
        keFuTel = infoBean.getKefu();
        webSetting(infoBean.getDescurl());
    }

    private void webSetting(String url) {

        webSettings = commodityWeb.getSettings();
        //设置支持JavaScript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置排版适应
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // LOAD_NO_CACHE makes every load of the description fetch fresh content instead of using
        // the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        commodityWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page start, including pages reached through links, shows a new loading
                // dialog stored in the shared dialog field.
                dialog = DialogUIUtils.showLoadingHorizontal(CommodityInfo_Activity.this, "加载中....",
                        true, true, true).show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dialog.dismiss();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel() stops the load on any certificate error, so a page with a bad
                // certificate never finishes loading in this view.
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

    /**
     * Handles clicks from the eight buttons wired by the binder, switching on the clicked view's
     * id.
     */
    @OnClick({R.id.back, R.id.fenXiang, R.id.shouCang, R.id.guiGe, R.id.goHome, R.id.keFu, R.id.shopCar, R.id.goBuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fenXiang:
                if (resultBean == null) break;//商品详情未加载
                setShareNetWork(this.resultBean.getId());
                break;
            case R.id.shouCang:
                if (resultBean == null) break;
                // Updates the icon and the flag first, then sends the request, so the UI changes
                // at once regardless of the server's answer.
                if (!isShouCang) {
                    drawable = shouCang.getResources().getDrawable(R.mipmap.yishoucang);
                    shouCang.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    isShouCang = true;
                    // The boolean passed is the state before the click: false when the product was
                    // not yet favourited, true in the branch below when it was.
                    ShouCangInterface.isShouCang(this, false, this.resultBean.getId());
                } else if (isShouCang) {
                    drawable = shouCang.getResources().getDrawable(R.mipmap.weishoucang);
                    shouCang.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    isShouCang = false;
                    ShouCangInterface.isShouCang(this, true, this.resultBean.getId());
                }

                break;
            case R.id.guiGe:
                if (resultBean == null) break;
                // A click while the spec popup is already showing does nothing; otherwise a new
                // popup is built.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {

                } else {
                    // Clearing the old selections is required because the new popup starts with
                    // nothing selected, and PopuOnClick compares mapspec's size to the number of
                    // spec groups.
                    mapspec.clear();
                    setShoppingSpec();
                }

                break;

            case R.id.goHome:
                // Posts the code-0 event and then opens MainActivity; the shopCar case below does
                // the same with code 3.
                EventBus.getDefault().post(new EventBusBean(0));
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.keFu:

                // With no support number from the server, only a toast is shown.
                if (keFuTel != null && !keFuTel.isEmpty() && !keFuTel.equals("")) {
                    // ACTION_DIAL opens the dialer with the tel: number filled in and leaves
                    // placing the call to the user.
                    intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + keFuTel);
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(this, "暂无客服");
                }
                break;
            case R.id.shopCar:
                EventBus.getDefault().post(new EventBusBean(3));
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.goBuy:
                // Opens the same spec popup as guiGe; the popup's own buttons decide between
                // add-to-cart and checkout.
                if (resultBean == null) break;
                if (mPopupWindow != null && mPopupWindow.isShowing()) {

                } else {
                    mapspec.clear();
                    setShoppingSpec();
                }
                break;
        }
    }


    /**
     * Builds a new popup on each call, covering the whole window, with its content filled before
     * it is shown.
     */
    private void setShoppingSpec() {
        //设置contentView
        View contentview = LayoutInflater.from(this).inflate(R.layout.guige_layout, null);
        setPopupWindowData(contentview);
        mPopupWindow = new BackgroundDarkPopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);


        // A non-null background drawable is what lets a PopupWindow close on an outside touch or
        // Back, together with focusable and outsideTouchable.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

        mPopupWindow.setDarkStyle(Color.WHITE);
        mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
        mPopupWindow.resetDarkPosition();
        // Shows the popup over showPopuDivder, horizontally centred, with that view's top as the y
        // offset.
        mPopupWindow.showAtLocation(showPopuDivder, Gravity.CENTER_HORIZONTAL, 0, showPopuDivder.getTop());

    }

    /**
     * Requires resultBean and its paradata to be non-null; onViewClicked only opens the popup
     * after the detail fetch has succeeded.
     */
    private void setPopupWindowData(View contentview) {
        ImageView imageShop = (ImageView) contentview.findViewById(R.id.imageShop);
        TextView tvContent = (TextView) contentview.findViewById(R.id.tv_content);
        TextView tvLeaveNumber = (TextView) contentview.findViewById(R.id.tv_leave_number);
        LinearLayout llClose = (LinearLayout) contentview.findViewById(R.id.ll_close);
        TextView tvMoney = (TextView) contentview.findViewById(R.id.tv_money);
        ScrollView scroll = (ScrollView) contentview.findViewById(R.id.scroll);
        // Kept in a field because PopuOnClick reads the chosen quantity from it when adding to
        // cart or checking out.
        goodsNum = (AmountView) contentview.findViewById(R.id.goods_num);
        Button btnAddCar = (Button) contentview.findViewById(R.id.btn_addCar);
        Button btnSure = (Button) contentview.findViewById(R.id.btn_sure);
        //关闭窗口
        llClose.setOnClickListener(new PopuOnClick());
        //添加购物车
        btnAddCar.setOnClickListener(new PopuOnClick());
        //购买商品
        btnSure.setOnClickListener(new PopuOnClick());

        //布局加载图片
        Glide.with(this).load(resultBean.getParadata().getPic()).error(R.mipmap.zhwt).placeholder(R.mipmap.zhwt).into(imageShop);
        // The popup repeats the product title and price next to the spec picture loaded above with
        // Glide.
        tvContent.setText(resultBean.getTitle());
        tvMoney.setText("￥" + resultBean.getPrice());
        // Products without spec groups get no tag rows and only a toast; PopuOnClick then accepts
        // the purchase with an empty key_val.
        if (resultBean.getParadata().getData() != null && resultBean.getParadata().getData().size() > 0) {
            scroll.addView(createViews(resultBean.getParadata().getData()));
            // Resets the selection count for the fresh set of tag rows.
            seleSum = 0;
        } else {
            ToastUtils.showToast(CommodityInfo_Activity.this, "暂无规格");

        }

    }

    /**
     * 给popueWindow添加控件
     */
    @Nullable
    private View createViews(final List<CommodityInfo_Bean.ResultBean.ParadataBean.DataBean> dataBeanList) {
        // Returns a vertical layout with one label and one tag row per spec group, or null for an
        // empty list, which the caller never passes.
        LinearLayout ll = new LinearLayout(this);
        //设置布局Orientation= Vertical垂直
        ll.setOrientation(LinearLayout.VERTICAL);
        if (dataBeanList == null || dataBeanList.size() == 0) {
            ll = null;
        } else {
            for (int i = 0; i < dataBeanList.size(); i++) {
                TextView tv = new TextView(this);
                // The label shows the group's name followed by a colon.
                tv.setText(dataBeanList.get(i).getPinfo().getClass_name() + ":");
                tv.setBackgroundColor(Color.WHITE);
                tv.setTextColor(Color.parseColor("#000000"));
                tv.setTextSize(12);
                tv.setPadding(dp2px(8), 0, 0, 0);
                // Each label is 30 dp tall with a 10 dp top margin, converted to pixels with
                // dp2px.
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(30));
                p.topMargin = dp2px(10);
                ll.addView(tv, p);
                //流式
                final TagFlowLayout mFlowLayout = new TagFlowLayout(this);
                //设置单选
                mFlowLayout.setMaxSelectCount(1);

                // Collects the option names of this group in order, so a tag's position equals its
                // index in getOinfo().
                List<String> names = new ArrayList();
                for (int j = 0; j < dataBeanList.get(i).getOinfo().size(); j++) {
                    names.add(dataBeanList.get(i).getOinfo().get(j).getClass_name());
                }
                mFlowLayout.setAdapter(new TagAdapter<String>(names) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        LayoutInflater mInflater = LayoutInflater.from(CommodityInfo_Activity.this);
                        // Inflating with attachToRoot false lets the tag layout place the returned
                        // view itself.
                        TextView tv = (TextView) mInflater.inflate(R.layout.sp_gui_ge, mFlowLayout, false);
                        tv.setText(s);
                        return tv;
                    }
                });
                ll.addView(mFlowLayout);
                // The listener below needs a final copy of the loop index to know which spec group
                // it belongs to.
                final int finalI = i;

                mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        Log.d("mFlowLayout", "setOnTagClickListener");
                        // Only logs the tap; selection changes are handled in the select listener
                        // below.
                        return true;
                    }
                });

                mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        // Because of setMaxSelectCount(1), the set holds at most one position; an
                        // empty set means the user deselected the tag.
                        Iterator<Integer> iterator = selectPosSet.iterator();
                        if (iterator.hasNext()) {
                            int selectedPos = iterator.next();
                            // The view's own selected flag marks whether this group already
                            // counted toward seleSum, so switching from one option to another in
                            // the same group does not count twice.
                            boolean selected = mFlowLayout.isSelected();
                            if (!selected) {
                                seleSum++;
                            }
                            mFlowLayout.setSelected(true);
                            // Example: in a group named Color with option ids [5, 9], picking the
                            // second tag stores "Color" mapped to "9", replacing any earlier
                            // choice in that group.
                            mapspec.put(dataBeanList.get(finalI).getPinfo().getClass_name(), String.valueOf(dataBeanList.get(finalI).getOinfo().get(selectedPos).getId()));
                            Log.d("mFlowLayout", "true名称：" + dataBeanList.get(finalI).getPinfo().getClass_name() + "  --ID:" + dataBeanList.get(finalI).getOinfo().get(selectedPos).getId());
                        } else {
                            // A deselected group keeps its key with a null value, so PopuOnClick's
                            // emptiness check asks the user to choose again.
                            mapspec.put(dataBeanList.get(finalI).getPinfo().getClass_name(), null);
                            seleSum--;
                            mFlowLayout.setSelected(false);
                            Log.d("mFlowLayout", "false名称：" + dataBeanList.get(finalI).getPinfo().getClass_name() + "  --ID:" + null);
                        }
                    }
                });
            }
        }
        return ll;
    }

    /**
     * Dp2px.
     *
     * @param dp the dp
     * @return the int
     */
    private int dp2px(int dp) {
        // Rounds to the nearest pixel: with a density of 2.75, 30 dp gives 30 × 2.75 + 0.5 = 83.0,
        // so 83 px.
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    //开启友盟分享
    private void setShare(final ShareBean.ResultBean share) {

        // On API 23 and later, asks for runtime permissions with request code 123; the result
        // callback below takes no action on the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 6.0才用动态权限
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }

        // The listener holds the activity only through a WeakReference, so a pending share
        // callback does not keep the screen alive.
        mShareListener = new CustomShareListener(this);
        /*分享面板 */
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Each platform tap builds a web link share from the server's share data:
                        // URL, title, description and thumbnail, sent only to the chosen platform.
                        UMWeb web = new UMWeb(share.getShare_url());
                        web.setTitle(share.getShare_title());
                        web.setDescription(share.getShare_desc());
                        web.setThumb(new UMImage(CommodityInfo_Activity.this, share.getShare_pic()));
                        new ShareAction(CommodityInfo_Activity.this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(mShareListener)
                                .share();

                    }
                });
    }


    /**
     * @param requestCode 请求码。
     * @param resultCode  结果码。。
     * @param data        数据。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from the apps launched for sharing back to the share SDK, which reports
        // them through mShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static nested class, so it holds no hidden reference to the activity, only the weak one
     * below.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<CommodityInfo_Activity> mActivity;

        private CustomShareListener(CommodityInfo_Activity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // Success toasts are skipped for the platforms in this list; the same list applies to
            // failures, while cancellation is reported for every platform.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    private void setShareNetWork(String Proid) {

        // Fetches share data for a product id, without a token; only a status of 1 builds and
        // opens the share board.
        OkGo.<String>get("https://api.shop.example/api.php/product/share_code")
                .params("proid", Proid)
                .execute(new Callback<String>() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(CommodityInfo_Activity.this, "加载中...",
                                true, true, true).show();
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String data = response.body();
                            LogUtils.showLargeLog("分享数据:" + data, 3900, "share");
                            Gson gson = new Gson();
                            ShareBean shareBean = gson.fromJson(data, ShareBean.class);
                            if (shareBean.getStatus() == 1) {
                                setShare(shareBean.getResult());
                                // setShare must run first because it assigns mShareAction, which
                                // is then opened with the fresh share data.
                                mShareAction.open();
                            } else {
                                ToastUtils.showToast(CommodityInfo_Activity.this, shareBean.getMsg());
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
                        // Dismisses the loading dialog after both success and failure; onError
                        // itself shows nothing.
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share board when the configuration changes.
        mShareAction.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /*调用友盟销毁*/
        UMShareAPI.get(this).release();
    }

    /**
     * Inner class, so the popup's buttons can reach mapspec, resultBean, goodsNum and
     * mPopupWindow.
     */
    private class PopuOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //关闭窗口
                case R.id.ll_close:
                    // Closing the popup keeps mapspec as it is, but the next opening clears it.
                    mPopupWindow.dismiss();
                    break;
                //添加购物车
                case R.id.btn_addCar:

                    // Starts from an empty string so that ids from an earlier attempt are not
                    // repeated.
                    key_val = "";
                    Set<Map.Entry<String, String>> entries = mapspec.entrySet();
                    Iterator<Map.Entry<String, String>> iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> next = iterator.next();
                        Log.d("aaaa", "onClick: " + next.getKey());
                        // Any group left with a null or empty value stops the action with a toast
                        // and leaves the popup open.
                        if (TextUtils.isEmpty(next.getValue())) {
                            Toast.makeText(CommodityInfo_Activity.this, "请选择规格", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Ids are appended in mapspec's iteration order, each followed by a comma,
                        // for example "12,7,".
                        key_val = key_val + next.getValue() + ",";
                    }
                    // Every spec group must have an entry; with two groups and only one chosen, 1
                    // ≠ 2 and the final else branch shows a toast.
                    if (resultBean.getParadata().getData() != null && resultBean.getParadata().getData().size() == mapspec.size()) {
                        // 去掉末尾的逗号
                        if (key_val.length() > 0) {
                            // Drops the trailing comma: "12,7," becomes "12,7"; an empty string is
                            // left as it is.
                            key_val = key_val.substring(0, key_val.length() - 1);
                        }
                        mPopupWindow.dismiss();
                        Log.d("key_val", "onTagClick: " + key_val);
                        // Sends the product id, quantity and spec ids; the callback refreshes the
                        // cart badge with the returned count.
                        AddShopCar.addShopCar(CommodityInfo_Activity.this, resultBean.getId(), goodsNum.getCurrentValue(), key_val, new AddShopCar.GetCarNum() {
                            @Override
                            public void getCarNum(int carNum) {
                                setBigage(carNum);
                            }
                        });
                    } else if (resultBean.getParadata().getData() == null) {
                        // A product with no spec data is added with an empty key_val, because
                        // mapspec stayed empty.
                        AddShopCar.addShopCar(CommodityInfo_Activity.this, resultBean.getId(), goodsNum.getCurrentValue(), key_val, new AddShopCar.GetCarNum() {
                            @Override
                            public void getCarNum(int carNum) {
                                setBigage(carNum);
                            }
                        });
                        mPopupWindow.dismiss();
                    } else {
                        Toast.makeText(CommodityInfo_Activity.this, "请选择规格", Toast.LENGTH_SHORT).show();
                        Log.d("key_val", "onTagClick: " + key_val);
                    }
                    break;
                //购买商品
                case R.id.btn_sure:
                    // Same validation and id joining as add-to-cart, but the result goes to the
                    // order screen instead of a cart request.
                    key_val = "";
                    Set<Map.Entry<String, String>> entries1 = mapspec.entrySet();
                    Iterator<Map.Entry<String, String>> iterator1 = entries1.iterator();
                    while (iterator1.hasNext()) {
                        Map.Entry<String, String> next = iterator1.next();
                        Log.d("aaaa", "onClick: " + next.getKey());
                        if (TextUtils.isEmpty(next.getValue())) {
                            Toast.makeText(CommodityInfo_Activity.this, "请选择规格", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        key_val = key_val + next.getValue() + ",";
                    }
                    // Same rule as for the cart: every spec group must have a choice before
                    // checkout.
                    if (resultBean.getParadata().getData() != null && resultBean.getParadata().getData().size() == mapspec.size()) {


                        // 去掉末尾的逗号
                        if (key_val.length() > 0) {
                            key_val = key_val.substring(0, key_val.length() - 1);
                        }
                        mPopupWindow.dismiss();
                        Log.d("key_val", "onTagClick: " + key_val);
                        // The order screen receives a style marker and a SerializableMap holding
                        // token, proid, pronum and para.
                        intent = new Intent(CommodityInfo_Activity.this, OrderAccount_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("style", "xiangqing");
                        map.put("token", UserInfo.getUserToken(CommodityInfo_Activity.this));
                        map.put("proid", resultBean.getId());
                        map.put("pronum", String.valueOf(goodsNum.getCurrentValue()));
                        map.put("para", key_val);
                        // The map object is the same one each time, so the Intent carries the
                        // latest values of all four keys.
                        serializableMap.setMap(map);
                        bundle.putSerializable("serializableMap", serializableMap);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (resultBean.getParadata().getData() == null) {
                        // Without spec data, checkout proceeds with an empty para value.
                        mPopupWindow.dismiss();
                        intent = new Intent(CommodityInfo_Activity.this, OrderAccount_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("style", "xiangqing");
                        map.put("token", UserInfo.getUserToken(CommodityInfo_Activity.this));
                        map.put("proid", resultBean.getId());
                        map.put("pronum", String.valueOf(goodsNum.getCurrentValue()));
                        map.put("para", key_val);
                        serializableMap.setMap(map);
                        bundle.putSerializable("serializableMap", serializableMap);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        // Reached when specs exist but not every group has a choice; the popup
                        // stays open.
                        Toast.makeText(CommodityInfo_Activity.this, "请选择规格", Toast.LENGTH_SHORT).show();
                        Log.d("key_val", "onTagClick: " + key_val);
                    }
                    break;

            }
        }
    }


}
