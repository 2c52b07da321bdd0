/*
 * Loads a home payload and fills a banner, a marquee, three lists and a message badge from it, and
 * also checks the server for a newer app version. onCreate starts the version request.
 * onCreateView then inflates the layout, binds the views and attaches the search-key handler and
 * the list dividers. lazyData requests the home data and, on a status of 1, hands each part to
 * setBanner, setMarqueeData, setRecycleView and setXiaoxi. Because those callbacks touch bound
 * views, they return early once getView() is null after onDestroyView has unbound them. onStart
 * and onStop resume and pause the marquee and banner animations.
 */
package com.ralrevia.kn.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.google.gson.Gson;
import com.ralrevia.kn.R;
import com.ralrevia.kn.adapter.fenlei.FenLeiRecycler_Adapter;
import com.ralrevia.kn.adapter.home.JingXuanRecycler_Adapter;
import com.ralrevia.kn.adapter.home.ReMaiRecycler_Adapter;
import com.ralrevia.kn.base.BaseFragment;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.base.VersionUpdate;
import com.ralrevia.kn.bean.home.HomeBean;
import com.ralrevia.kn.other.NoTouchViewPager;
import com.ralrevia.kn.ui.home.KuaiBao_Activity;
import com.ralrevia.kn.ui.home.KuaiKaoInfo_Activity;
import com.ralrevia.kn.ui.mine.liu_yan.LiuYan_Activity;
import com.ralrevia.kn.ui.product_list.CommodityInfo_Activity;
import com.ralrevia.kn.ui.product_list.ProductList_Activity;
import com.ralrevia.kn.ui.search.SearchActivity;
import com.ralrevia.kn.utils.APKVersionCodeUtils;
import com.ralrevia.kn.utils.GlideImageLoader;
import com.ralrevia.kn.utils.GridDividerItemDecoration;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

public class MainFragment extends BaseFragment {
    @Bind(R.id.sousou)
    ImageView sousou;
    @Bind(R.id.serchContent)
    EditText serchContent;
    @Bind(R.id.xiaoxi)
    TextView xiaoxi;
    @Bind(R.id.fenLeiRecycler)
    RecyclerView fenLeiRecycler;
    @Bind(R.id.simpleMarqueeView)
    SimpleMarqueeView simpleMarqueeView;
    @Bind(R.id.moreNews)
    TextView moreNews;
    @Bind(R.id.reMaiRecycler)
    RecyclerView reMaiRecycler;
    @Bind(R.id.jingXuanRecycler)
    RecyclerView jingXuanRecycler;
    @Bind(R.id.mContentBanner)
    Banner mContentBanner;

    /**
     * Loading dialog for the lazyData request: set in its onStart and closed in its onFinish. The
     * callback in reqData declares its own dialog field, so the two requests never overwrite each
     * other's dialog.
     */
    private Dialog dialog;

    /**
     * Asks the server for the latest version number and APK path, and shows the update notice when
     * the installed version code is lower. Example: an installed code of 12 and a result.version
     * of "13" gives 12 < 13, so showNoticeDialog receives ApkPath; an equal or higher server value
     * does nothing.
     */
    private void reqData() {
        OkGo.<String>get("https://api.shop.example/api.php/index/getver")     // 请求方式和请求url
                .execute(new Callback<String>() {
                    Dialog dialog;

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(getActivity(), "加载中……", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String s = response.body();
                            LogUtils.showLargeLog("版本更新：" + s, 3900, "updateVersion");
                            JSONObject object = new JSONObject(s);
                            // Any status other than 1 is ignored without a message. A missing key,
                            // or a version string that is not a plain integer, throws inside the
                            // try and is only printed, so no dialog appears.
                            if (object.getInt("status") == 1) {
                                JSONObject result = object.getJSONObject("result");
                                String Version = result.getString("version");
                                String url = result.getString("ApkPath");
                                int code = APKVersionCodeUtils.getVersionCode(getActivity());
                                if (code < Integer.valueOf(Version)) {
                                    VersionUpdate versionUpdate = new VersionUpdate(getActivity());
                                    versionUpdate.showNoticeDialog(url);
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

                    // Runs after either success or error and closes the loading dialog opened in
                    // onStart.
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

                    // Turns the raw OkHttp body into the String that onSuccess reads back through
                    // response.body(). An OkHttp body can be read only once.
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The version check starts before any view exists, which works because its callbacks use
        // only getActivity() and never touch bound fields.
        reqData();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Binding has to come first, because setEditText and setItemDecoration dereference
        // serchContent and the three RecyclerViews.
        ButterKnife.bind(this, view);
        setEditText();
        setItemDecoration();
        return view;
    }



    private void setEditText() {
        serchContent.setOnEditorActionListener(onEditorActionListener);
    }

    /**
     * Created as a field initializer, so it already exists when setEditText attaches it. Only the
     * IME search action opens SearchActivity, passing the trimmed input as "caption". Returning
     * false reports the action as not consumed.
     */
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索键
                Intent inten1 = new Intent(getActivity(), SearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("caption", serchContent.getText().toString().trim());
                inten1.putExtras(bundle);
                startActivity(inten1);
            }
            return false;
        }
    };

    //给跑马灯设置数据
    private void setMarqueeData(final List<HomeBean.ResultBean.GonggaoBean> gonggaoBeanList) {
        // Titles are added in list order, so the marquee position handed to the click listener
        // indexes straight back into gonggaoBeanList.
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < gonggaoBeanList.size(); i++) {
            datas.add(gonggaoBeanList.get(i).getTitle());
        }
        SimpleMF<String> marqueeFactory = new SimpleMF<String>(getActivity());
        marqueeFactory.setData(datas);
        simpleMarqueeView.setMarqueeFactory(marqueeFactory);
        // Flipping starts as soon as data arrives; onStart and onStop also start and stop it as
        // the fragment is shown and hidden.
        simpleMarqueeView.startFlipping();

        simpleMarqueeView.setOnItemClickListener(new OnItemClickListener<TextView, String>() {
            @Override
            public void onItemClickListener(TextView mView, String mData, int mPosition) {
                ToastUtils.showToast(getActivity(), mView.getText().toString());
                Intent intent = new Intent(getActivity(), KuaiKaoInfo_Activity.class);
                Bundle bundle = new Bundle();
                // The clicked notice's descurl travels to KuaiKaoInfo_Activity under the key "id".
                bundle.putString("id", gonggaoBeanList.get(mPosition).getDescurl());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    //设置Item之间的分割线
    private void setItemDecoration() {
        // Each list gets one GridDividerItemDecoration here. This runs once from onCreateView,
        // while adapters are set later in setRecycleView, so a repeated data load adds no extra
        // decorations.
        fenLeiRecycler.addItemDecoration(new GridDividerItemDecoration(8, getResources().getColor(R.color.colorDivder)));
        reMaiRecycler.addItemDecoration(new GridDividerItemDecoration(2, getResources().getColor(R.color.colorDivder)));
        jingXuanRecycler.addItemDecoration(new GridDividerItemDecoration(0, getResources().getColor(R.color.colorWhite)));
    }

    //初始化控件
    private void setRecycleView(final HomeBean.ResultBean resultBean) {
        //不允许RecycleView滚动
        fenLeiRecycler.setNestedScrollingEnabled(false);
        // Like fenLeiRecycler above, these lists have nested scrolling turned off, so they do not
        // take part in nested scrolling with an enclosing scrolling parent.
        reMaiRecycler.setNestedScrollingEnabled(false);
        jingXuanRecycler.setNestedScrollingEnabled(false);
        //分类
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false);
        // Five columns. The category adapter takes no data from resultBean, and the click handler
        // below maps fixed positions 0 to 4.
        fenLeiRecycler.setLayoutManager(gridLayoutManager);
        FenLeiRecycler_Adapter recyclerAdapter1 = new FenLeiRecycler_Adapter(getActivity());
        fenLeiRecycler.setAdapter(recyclerAdapter1);
        recyclerAdapter1.setOnItemClickListener(new FenLeiRecycler_Adapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // Position 0 switches the host activity's pager to page 2 instead of opening a
                // screen, so the activity must hold a NoTouchViewPager with the id viewPager.
                // Positions 1, 3 and 4 open ProductList_Activity with an int flag of 1 under
                // is_xin, is_te or is_hot. Position 2 passes classid "95" as a string, and any
                // other position does nothing.
                if (position == 0) {
                    NoTouchViewPager viewPager = (NoTouchViewPager) getActivity().findViewById(R.id.viewPager);
                    viewPager.setCurrentItem(2);
                } else if (position == 1) {
                    Intent intent = new Intent(getActivity(), ProductList_Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("is_xin", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == 2) {
                    Intent intent = new Intent(getActivity(), ProductList_Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("classid", "95");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == 3) {
                    Intent intent = new Intent(getActivity(), ProductList_Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("is_te",1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == 4) {
                    Intent intent = new Intent(getActivity(), ProductList_Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("is_hot", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        //热卖
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        reMaiRecycler.setLayoutManager(linearLayoutManager);
        // The hot list is read from resultBean.getHot(). Each call to setRecycleView builds fresh
        // adapters and listeners that replace the earlier ones.
        ReMaiRecycler_Adapter recyclerAdapter2 = new ReMaiRecycler_Adapter(getActivity(), resultBean.getHot());
        reMaiRecycler.setAdapter(recyclerAdapter2);
        recyclerAdapter2.setOnItemClickListener(new ReMaiRecycler_Adapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // Only a click whose view id is reMaiItem is handled; it sends that position's
                // product id to CommodityInfo_Activity as "id". Any other view id falls through.
                switch (view.getId()){
                    case R.id.reMaiItem:
                        Intent intent = new Intent(getActivity(), CommodityInfo_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", resultBean.getHot().get(position).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        //精选
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        jingXuanRecycler.setLayoutManager(linearLayoutManager1);
        // The ads list feeds this adapter. Only a click on jingXuanHeadPic opens
        // ProductList_Activity, passing that ad's classid and pic_path as strings.
        JingXuanRecycler_Adapter recyclerAdapter3 = new JingXuanRecycler_Adapter(getActivity(), resultBean.getAds());
        jingXuanRecycler.setAdapter(recyclerAdapter3);
        recyclerAdapter3.setOnItemClickListener(new JingXuanRecycler_Adapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                switch (view.getId()){
                    case R.id.jingXuanHeadPic:
                        Intent intent = new Intent(getActivity(), ProductList_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("classid", resultBean.getAds().get(position).getClassid());
                        bundle.putString("pic", resultBean.getAds().get(position).getPic_path());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    //首页广告
    private void setBanner(List<HomeBean.ResultBean.BannerBean> bannerBeen) {
        // Only the image paths are kept, in server order, as the banner's image list.
        List bannerList = new ArrayList();
        for (int i = 0; i < bannerBeen.size(); i++) {
            bannerList.add(bannerBeen.get(i).getPic_path());
        }
        mContentBanner.setBannerStyle(0);
        mContentBanner.setImageLoader(new GlideImageLoader());
        mContentBanner.setImages(bannerList);
        mContentBanner.setBannerAnimation(Transformer.Default);
        mContentBanner.isAutoPlay(true);
        mContentBanner.setDelayTime(2500);
        // start comes last, so the loader, the images, the animation and the 2500 ms autoplay
        // delay set above are all in place when the banner begins. onStart and onStop later resume
        // and pause the autoplay.
        mContentBanner.start();
    }

    private void setXiaoxi(int msgNum) {
        // A new QBadgeView is created and bound to xiaoxi on every call. It shows msgNum at the
        // top-end corner in opaque white text.
        QBadgeView badgeView = new QBadgeView(getActivity());
        badgeView.bindTarget(xiaoxi)
                .setBadgeNumber(msgNum)
                .setBadgeTextColor(0xffffffff)
                .setBadgeBackgroundColor(0xfff23131)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(0f, 0f, true);
    }

    @Override
    protected void lazyData() {

        // Overrides BaseFragment's lazyData hook and sends the user token from UserInfo as a
        // request parameter.
        GetRequest request = OkGo.get("https://api.shop.example/api.php/index/index")  // 请求方式和请求url
                .params("token", UserInfo.getUserToken(getActivity()));
        request.execute(new Callback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                // Stores the loading dialog in the fragment's dialog field, which onFinish below
                // closes.
                dialog = DialogUIUtils.showLoadingHorizontal(getActivity(), "加载中……", true, true, true).show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Bound views are null after onDestroyView unbinds them, so a reply that arrives
                // later is dropped.
                if (getView() == null) return;//页面已销毁
                try {
                    String s = response.body();
                    LogUtils.showLargeLog("首页数据:\n" + s, 3900, "home");
                    Gson gson = new Gson();
                    // Gson maps the JSON into HomeBean. Malformed JSON throws inside the try and
                    // is only printed, which leaves the page as it was.
                    HomeBean homeBean = gson.fromJson(s, HomeBean.class);
                    if (homeBean.getStatus() == 1) {
                        // The banner and the marquee are filled only for non-empty lists, so an
                        // empty or missing list leaves those views untouched.
                        if (homeBean.getResult().getBanner() != null && homeBean.getResult().getBanner().size() > 0) {
                            //给Banner设置数据
                            setBanner(homeBean.getResult().getBanner());
                        }

                        if (homeBean.getResult().getGonggao() != null && homeBean.getResult().getGonggao().size() > 0) {
                            //给跑马灯设置数据
                            setMarqueeData(homeBean.getResult().getGonggao());
                        }

                        if (homeBean.getResult() != null) {
                            //给Recycle设置数据
                            setRecycleView(homeBean.getResult());
                        }

                        // The badge is added only for a positive count; a zero count adds no
                        // badge.
                        if (homeBean.getResult().getMsgc() > 0) {
                            setXiaoxi(homeBean.getResult().getMsgc());
                        }
                    } else {
                        // Any status other than 1 shows the server's msg as a toast.
                        ToastUtils.showToast(getActivity(), homeBean.getMsg());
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
                if (getView() == null) return;
                // Shows the response message, or the fixed fallback text when the message is null.
                // This is skipped once the view is gone.
                ToastUtils.showToast(getActivity(), response.message() == null ? "网络连接失败" : response.message());
            }

            @Override
            public void onFinish() {
                // Runs after success or error. Dismissal is skipped when the dialog is no longer
                // showing.
                if (dialog.isShowing())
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
    protected int getOptionMenu() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every @Bind field through MainFragment$$ViewBinder.unbind; the network callbacks
        // check getView() because of this.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onCreateView runs before onStart, so both views are bound here. Restarting flipping and
        // autoplay brings the animations back each time the fragment becomes visible.
        simpleMarqueeView.startFlipping();
        mContentBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses both animations while the fragment is not visible; onStart resumes them.
        simpleMarqueeView.stopFlipping();
        mContentBanner.stopAutoPlay();
    }

    @OnClick({R.id.sousou, R.id.xiaoxi, R.id.moreNews})
    public void onViewClicked(View view) {
        // Reached from the ViewBinder's debounced listeners for sousou, xiaoxi and moreNews. The
        // sousou case repeats the search-key path and passes the trimmed serchContent text as
        // "caption". The other two cases open their screens with no extras.
        switch (view.getId()) {
            case R.id.sousou://搜索
                Intent inten1 = new Intent(getActivity(), SearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("caption", serchContent.getText().toString().trim());
                inten1.putExtras(bundle);
                startActivity(inten1);
                break;


            case R.id.xiaoxi:
                Intent inten = new Intent(getActivity(), LiuYan_Activity.class);
                startActivity(inten);
                break;

            case R.id.moreNews:
                Intent intent = new Intent(getActivity(), KuaiBao_Activity.class);
                startActivity(intent);
                break;
        }
    }
}
