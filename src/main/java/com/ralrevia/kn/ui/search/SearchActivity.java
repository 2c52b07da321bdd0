/*
 * Searches products by name and shows the matches in a two-column grid. A search can start in
 * three ways: from the "caption" extra when the screen opens, from the keyboard's search action,
 * or from a tap on the search label. Each one sends the text as the caption parameter and keeps a
 * loading dialog up until the request ends. A status-1 reply rebuilds the grid through initData,
 * while any other status shows the server's message as a toast. Tapping a grid cell opens the
 * product detail screen with that product's id.
 */
package com.ralrevia.kn.ui.search;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralrevia.kn.R;
import com.ralrevia.kn.adapter.productlist_adapter.ProductList_Adapter;
import com.ralrevia.kn.bean.product.ProductList_Bean;
import com.ralrevia.kn.ui.product_list.CommodityInfo_Activity;
import com.ralrevia.kn.utils.GridDividerItemDecoration;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class SearchActivity extends AppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.searchContent)
    EditText searchContent;
    @Bind(R.id.souSou)
    TextView souSou;
    @Bind(R.id.RV_Search)
    RecyclerView RVSearch;
    /**
     * Assigned in onStart and dismissed in onFinish of each search request.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Runs before the editor listener is set, so a caption passed in by the caller starts a
        // search as soon as the screen opens.
        getBundle();
        setEditText();
    }

    private void setEditText() {
        searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning false leaves the
                // event unconsumed, so the editor still does its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed before it is sent; an empty field still sends an empty
                    // caption.
                    netWork(searchContent.getText().toString().trim());
                }
                return false;
            }
        });
    }

    private void getBundle() {
        Bundle bundle = getIntent().getExtras();
        // With no extras nothing is requested and the grid stays empty. With extras but no
        // "caption" entry, getString gives null and null is passed on.
        if (bundle != null){
            String caption = bundle.getString("caption");
            netWork(caption);
        }
    }

    private void netWork(String caption) {
        // Sends a GET with the search text as the caption parameter.
        OkGo.<String>get("https://api.example/api.php/product/index").
               params("caption", caption).//商品名称
               execute(new Callback<String>() {
                @Override
                public String convertResponse(Response response) throws Throwable {
                    // OkHttp's string() reads and closes the whole body, so the body can be read
                    // only this once.
                    return response.body().string();
                }

                @Override
                public  void onStart (Request < String, ? extends Request > request){
                    dialog = DialogUIUtils.showLoadingHorizontal(SearchActivity.this, "加载中...", true, true, true).show();
                }
                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                   try {
                           String s = response.body();
                           LogUtils.showLargeLog("商品列表:\n" + s, 3900, "SearchProductList");
                           ProductList_Bean productListBean = new Gson().fromJson(s, ProductList_Bean.class);
                           if (productListBean.getStatus() == 1){
                               // A null or empty result still calls initData with an empty list,
                               // so a search with no matches clears the previous results instead
                               // of leaving them on screen.
                               if (productListBean.getResult() != null && productListBean.getResult().size() >0)
                                   initData(productListBean.getResult());
                               else
                                   initData(new ArrayList<ProductList_Bean.ResultBean>());
                           }else {
                               // Shows the server's msg field when the status is not 1; the grid
                               // keeps its previous contents.
                               ToastUtils.showToast(SearchActivity.this,productListBean.getMsg());
                           }

                       } catch (Exception e) {
                           // Parse errors, including a null bean from an empty body, are only
                           // printed, and the grid stays unchanged.
                           e.printStackTrace();
                       }

                }

                @Override
                public void onCacheSuccess(com.lzy.okgo.model.Response<String> response) {

                }

                @Override
                public void onError(com.lzy.okgo.model.Response<String> response) {

                }

                @Override
                public  void onFinish () {
                    // Closes the dialog that onStart opened for this request.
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
     * Each call sets a new two-column grid layout and a new adapter, replacing the previous
     * results. The click handler reads ids from this same list, so positions match the cells that
     * were shown.
     */
    public void initData(final List<ProductList_Bean.ResultBean> resultBeanList) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false);
        RVSearch.setLayoutManager(gridLayoutManager);
        // Adds the divider only while the grid has no decoration. Without the check, each search
        // would add one more divider; after three searches the count still stays at 1.
        if (RVSearch.getItemDecorationCount() == 0)
            RVSearch.addItemDecoration(new GridDividerItemDecoration(10 , getResources().getColor(R.color.colorDivder)));
        ProductList_Adapter productListAdapter = new ProductList_Adapter(this,resultBeanList);
        RVSearch.setAdapter(productListAdapter);
        productListAdapter.setOnItemClickListener(new ProductList_Adapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                Intent intent = new Intent(SearchActivity.this, CommodityInfo_Activity.class);
                Bundle bundle1 = new Bundle();
                // Passes the tapped product's id under the key "id" to the detail activity.
                bundle1.putString("id",resultBeanList.get(position).getId());
                intent.putExtras(bundle1);
                startActivity(intent);
            }
        });
    }

    /**
     * Back closes the screen. The search label runs the same trimmed-text search as the keyboard
     * action, so both paths send an identical request.
     */
    @OnClick({R.id.back, R.id.souSou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.souSou:
                netWork(searchContent.getText().toString().trim());
                break;
        }
    }
}
