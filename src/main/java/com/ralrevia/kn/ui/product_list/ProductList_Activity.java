/*
 * Shows a two-column grid of products from a server, filtered by values in the launching Intent
 * and by an optional search term, and ordered by the sort radio buttons. Every query goes through
 * netWork, which writes the current fields (oid, p, classid and the is_ flags) into the shared
 * HttpParams map and issues a GET. Its callback parses the JSON into ProductList_Bean and hands
 * the results to initData, which rebuilds the adapter and opens CommodityInfo_Activity with the
 * tapped product's id. Because the map lives across calls, a caption put in once is sent with
 * every later request. Pull-to-refresh and load-more change p before querying again.
 */
package com.ralrevia.kn.ui.product_list;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralrevia.kn.R;
import com.ralrevia.kn.adapter.productlist_adapter.ProductList_Adapter;
import com.ralrevia.kn.bean.product.ProductList_Bean;
import com.ralrevia.kn.utils.GridDividerItemDecoration;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductList_Activity extends AppCompatActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.sousou)
    ImageView sousou;
    @Bind(R.id.serchContent)
    EditText serchContent;
    @Bind(R.id.rb_zongHe)
    RadioButton rbZongHe;
    @Bind(R.id.rb_xiaoLiang)
    RadioButton rbXiaoLiang;
    @Bind(R.id.rb_jiaGe)
    RadioButton rbJiaGe;
    @Bind(R.id.rg_list)
    RadioGroup rgList;
    @Bind(R.id.list_headPic)
    ImageView listHeadPic;
    @Bind(R.id.rvProductList)
    RecyclerView rvProductList;
    @Bind(R.id.srlProductList)
    SmartRefreshLayout srlProductList;

    private Drawable drawable = null;//价格排序升降箭头
    /**
     * Set by the first price click and cleared by the second, so repeated price clicks alternate
     * oid between 3 and 2; the other two sort buttons clear it, so the next price click starts at
     * 3 again.
     */
    private boolean isprice = false;//判断按价格第一次排序时判断是降序还是升序
    private int oid = 0;   //排序
    /**
     * Starts at 1, raised by load-more; every other query (refresh, sorting, searching) goes back
     * to 1.
     */
    private int p = 1;//第几页
    /**
     * Reused for every request: netWork overwrites its keys each time, while caption is only ever
     * added, never removed.
     */
    private HttpParams map = new HttpParams();
    private Dialog dialog;

    /**
     * Holds the pages gathered so far; each load-more response is appended to it before the grid
     * is rebuilt.
     */
    private List<ProductList_Bean.ResultBean> resultBeen = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        // Views must be bound before getBundle, because getBundle touches listHeadPic and starts
        // the first request, whose callback uses srlProductList.
        ButterKnife.bind(this);
        getBundle();
        initEven();
        setEditText();
    }

    private String classid;                      //分类id
    private int is_ziYing;                       //是否是自营
    private int is_xin;                          //是否是新品
    private int is_te;                          //是否是特卖
    private int is_hot;//是否热销
    private String pic;//头部图片

    /**
     * Missing int extras come back as 0 from Bundle.getInt. With no extras at all, no request is
     * made, so the grid stays empty until the user searches or sorts.
     */
    public void getBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            classid = bundle.getString("classid");
            is_xin = bundle.getInt("is_xin");
            is_te = bundle.getInt("is_te");
            is_ziYing = bundle.getInt("is_ziYing");
            is_hot = bundle.getInt("is_hot");

            pic = bundle.getString("pic");
            // The header image is shown only for a non-empty pic; Glide shows zhwt while loading
            // and also if loading fails.
            if (!TextUtils.isEmpty(pic)) {
                listHeadPic.setVisibility(View.VISIBLE);
                Glide.with(this).load(pic).error(R.mipmap.zhwt).placeholder(R.mipmap.zhwt).into(listHeadPic);
            }

            netWork();
        }
    }

    //搜索商品的时候监听回车搜索
    private void setEditText() {
        serchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a query. Returning false leaves default
                // handling in place. Unlike the sousou button, this path trims the text and still
                // sends an empty caption.
                if (i == EditorInfo.IME_ACTION_SEARCH) {//软键盘搜索按钮
                    map.put("caption", serchContent.getText().toString().trim());
                    netWork();
                }
                return false;
            }
        });
    }

    private boolean isLoad;

    /**
     * 查询商品
     */
    private void netWork() {
        // Every key is rewritten from the current fields, so each request carries the latest sort,
        // page and filters; only a load-more asks for a page after the first.
        if (!isLoad) p = 1;
        map.put("oid", oid);
        map.put("p", p);
        map.put("classid", classid);

        map.put("is_xin", is_xin);
        map.put("is_te", is_te);
        map.put("is_ziYing", is_ziYing);
        map.put("is_hot", is_hot);

        OkGo.<String>get("https://shop.example/api.php/product/index")
                .params(map)
                .execute(new Callback<String>() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // Stops any running refresh or load-more animation as soon as the new
                        // request starts, then opens the loading dialog that onFinish closes.
                        srlProductList.finishRefresh();
                        srlProductList.finishLoadMore();

                        dialog = DialogUIUtils.showLoadingHorizontal(ProductList_Activity.this, "加载中……", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The body is the text that convertResponse read on the worker
                            // thread; an exception here is only printed, and the grid stays
                            // unchanged.
                            String s = response.body();
                            LogUtils.showLargeLog("商品列表:\n" + s, 3900, "ProductList");
                            Gson gson = new Gson();
                            ProductList_Bean productList_bean = gson.fromJson(s, ProductList_Bean.class);

                            // Status 1 counts as success; any other status shows the server's msg
                            // as a toast.
                            if (productList_bean.getStatus() == 1) {

                                // A null or empty result leaves the current grid as it is, so
                                // paging past the last page changes nothing on screen.
                                if (productList_bean.getResult() != null && productList_bean.getResult().size() > 0) {

                                    if (isLoad == false) {
                                        resultBeen = productList_bean.getResult();
                                        initData(resultBeen);
                                    } else if (isLoad == true) {
                                        resultBeen.addAll(productList_bean.getResult());
                                        initData(resultBeen);
                                    }
                                }

                            } else {
                                ToastUtils.showToast(ProductList_Activity.this, productList_bean.getMsg());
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
                        // Network failures only show the response message (none comes when no
                        // reply came); the list and the page number are not rolled back.
                        ToastUtils.showToast(ProductList_Activity.this, response.message() == null ? "网络连接失败" : response.message());
                    }

                    @Override
                    public void onFinish() {
                        // Closes the loading dialog from onStart if it is still open; the next
                        // request replaces the list unless a load-more asks again to add to it.
                        isLoad = false;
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
                        return response.body().string();
                    }
                });
    }


    /**
     * Builds a new layout manager and adapter on every call rather than updating the old ones, so
     * the grid always reflects the list passed in. Nested scrolling is turned off for the
     * RecyclerView.
     */
    private void initData(List<ProductList_Bean.ResultBean> resultBeanList) {
        rvProductList.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        rvProductList.setLayoutManager(gridLayoutManager);
        ProductList_Adapter productList_adapter = new ProductList_Adapter(this, resultBeanList);
        rvProductList.setAdapter(productList_adapter);

        productList_adapter.setOnItemClickListener(new ProductList_Adapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                Intent intent = new Intent(ProductList_Activity.this, CommodityInfo_Activity.class);

                Bundle bundle = new Bundle();
                // The position indexes into the list given to this call, so the id always comes
                // from the data the adapter was built with.
                bundle.putString("id", resultBeanList.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void initEven() {
        rgList.setOnCheckedChangeListener(new MyRadioGroup(rgList, R.id.rb_zongHe));
        // Marks the default sort. setChecked does not go through the click listener, so no extra
        // request is sent here.
        rbZongHe.setChecked(true);

        srlProductList.setOnLoadMoreListener(new MyRefresh());
        srlProductList.setOnRefreshListener(new MyRefresh());

        // The divider is added once here, not in initData, so rebuilding the adapter does not
        // stack extra decorations.
        rvProductList.addItemDecoration(new GridDividerItemDecoration(10, getResources().getColor(R.color.colorDivder)));
    }


    @OnClick({R.id.back, R.id.sousou, R.id.rb_zongHe, R.id.rb_xiaoLiang, R.id.rb_jiaGe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sousou:
                //判断搜索框是否为空
                String msg = serchContent.getText().toString();
                // Whitespace-only text passes this check and is sent untrimmed.
                if (msg != null && !msg.isEmpty() && !msg.equals("")) {
                    map.put("caption", msg);
                    netWork();
                } else {
                    ToastUtils.showToast(this, "请输入您要搜索的产品");
                }

                break;
            case R.id.rb_zongHe:
                // Resetting isprice and the neutral wxz arrow means the next price click starts
                // again from oid 3.
                oid = 0;
                isprice = false;
                drawable = rbJiaGe.getResources().getDrawable(R.mipmap.wxz);
                rbJiaGe.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                netWork();
                break;
            case R.id.rb_xiaoLiang:
                oid = 1;
                isprice = false;
                drawable = rbJiaGe.getResources().getDrawable(R.mipmap.wxz);
                rbJiaGe.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                netWork();
                break;
            case R.id.rb_jiaGe:
                //根据是否按价格排序判断第一次点击是降序还是升序
                if (!isprice) {
                    oid = 3;
                    drawable = rbJiaGe.getResources().getDrawable(R.mipmap.jgs);
                    rbJiaGe.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    isprice = true;
                    netWork();
                } else if (isprice) {
                    oid = 2;
                    drawable = rbJiaGe.getResources().getDrawable(R.mipmap.jgx);
                    rbJiaGe.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    isprice = false;
                    netWork();
                }
                break;
        }
    }

    private class MyRadioGroup implements RadioGroup.OnCheckedChangeListener {
        public MyRadioGroup(RadioGroup radioGroup, int id) {
            onCheckedChanged(radioGroup, id);
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {

        }
    }

    private class MyRefresh implements OnRefreshListener, OnLoadMoreListener {

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Example: on page 1, loading more sends p = 2, and that page's results are added
            // after the ones already shown.
            isLoad = true;
            p = p + 1;
            netWork();
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Refresh goes back to page 1 but keeps the current sort and caption.
            isLoad = false;
            p = 1;
            netWork();
        }
    }
}
