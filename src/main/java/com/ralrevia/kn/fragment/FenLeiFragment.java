/*
 * Screen for browsing categories on two levels: a left list of top categories and a right
 * three-column grid of sub-categories. lazyData fetches the top level from product/category with
 * no pid. setData fills the list, marks row 0 and loads that row's children through newWorkLvEr,
 * which calls the same endpoint with a pid. Tapping a row reloads the grid for that id, and
 * tapping a grid cell opens ProductList_Activity with the cell's id. The views are bound in
 * onCreateView and unbound in onDestroyView, so the network callbacks touch them only while the
 * view exists.
 */
package com.ralrevia.kn.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralrevia.kn.R;
import com.ralrevia.kn.adapter.fenlei.FenLeiAdapter;
import com.ralrevia.kn.adapter.fenlei.MenAdapter;
import com.ralrevia.kn.base.BaseFragment;
import com.ralrevia.kn.bean.feilei.FenLei_Bean;
import com.ralrevia.kn.cons.Cons;
import com.ralrevia.kn.ui.product_list.ProductList_Activity;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.List;

public class FenLeiFragment extends BaseFragment {

    /**
     * Used only by lazyData's callback; newWorkLvEr declares its own dialog field, so a
     * sub-category load cannot overwrite the reference to this dialog.
     */
    private Dialog dialog;
    /**
     * Replaced by a new adapter each time a sub-category load returns a non-empty list.
     */
    private FenLeiAdapter feiLeiAdapter;
    /**
     * Injected by ButterKnife.bind in onCreateView and cleared by ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(R.id.lv_menu)
    ListView lvMenu;
    @Bind(R.id.lv_er)
    RecyclerView lvEr;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_fenlei, container, false);
        // Binding must come before the view is returned, or lvMenu and lvEr stay null when data
        // arrives.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Requires a non-empty list, which lazyData checks; get(0) would throw on an empty list. For
     * example, with [A(id 5), B(id 9)] it requests children of 5 and highlights row 0; tapping row
     * 1 highlights row 1 and requests children of 9.
     */
    private void setData(final List<FenLei_Bean.ResultBean> resultBeanList) {
        // The request is asynchronous, so the menu adapter below is set before the grid is filled.
        newWorkLvEr(resultBeanList.get(0).getId());
        final MenAdapter menuAdapter = new MenAdapter(getActivity(), resultBeanList);
        lvMenu.setAdapter(menuAdapter);
        // Marks row 0 so that the highlighted row matches the id requested above.
        menuAdapter.setDefSelect(0);
        menuAdapter.notifyDataSetChanged();

        // The listener captures this list, so position indexes the same items the adapter shows.
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                menuAdapter.setDefSelect(position);
                // Makes the ListView rebuild its rows so the highlight moves to the tapped row.
                menuAdapter.notifyDataSetInvalidated();
                // A fresh request is sent on every tap, including a tap on the row that is already
                // selected.
                newWorkLvEr(resultBeanList.get(position).getId());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected int getOptionMenu() {
        return 0;
    }

    @Override
    protected void lazyData() {
        // Without a pid this endpoint returns the top level; newWorkLvEr reuses it with a pid to
        // get children.
        OkGo.<String>get(Cons.HOST + "api.php/product/category")
                .execute(new Callback<String>() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // Assigns the fragment's dialog field, which onFinish below dismisses.
                        dialog = DialogUIUtils.showLoadingHorizontal(getActivity(), "加载中...", true, true, true).show();

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String string = response.body();
                            LogUtils.showLargeLog("分类：" + string, 3900, "fenLei");
                            Gson gson = new Gson();
                            // Gson returns null for an empty body, so getStatus throws here and
                            // the catch below handles it.
                            FenLei_Bean fenLeiBean = gson.fromJson(string, FenLei_Bean.class);
                            if (fenLeiBean.getStatus() == 1) {
                                List<FenLei_Bean.ResultBean> resultBeanList = fenLeiBean.getResult();
                                // With status 1 but an empty or null list, nothing is shown and no
                                // toast appears.
                                if (resultBeanList != null && (resultBeanList.size() > 0)) {
                                    setData(resultBeanList);
                                }
                            } else {
                                ToastUtils.showToast(getActivity(), fenLeiBean.getMsg());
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
                        // dialog is non-null because onStart always runs before onFinish for this
                        // request.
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


    /**
     * pid is the id of the top-level category whose children should fill the grid.
     */
    private void newWorkLvEr(String pid) {
        OkGo.<String>get(Cons.HOST + "api.php/product/category")
                .params("pid", pid)
                .execute(new Callback<String>() {
                    // A separate dialog per request, so overlapping loads each close their own
                    // dialog.
                    Dialog dialog;

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(getActivity(), "加载中...", true, true, true).show();

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String string = response.body();
                            LogUtils.showLargeLog("二级分类：" + string, 3900, "fenLei");
                            Gson gson = new Gson();
                            final FenLei_Bean fenLeiBean = gson.fromJson(string, FenLei_Bean.class);
                            if (fenLeiBean.getStatus() == 1) {
                                final List<FenLei_Bean.ResultBean> resultBeanList = fenLeiBean.getResult();
                                if (resultBeanList != null && (resultBeanList.size() > 0)) {
                                    // Three columns stacked vertically; a new manager and adapter
                                    // are installed on every successful load, replacing the
                                    // previous grid. An empty result leaves the previous grid on
                                    // screen.
                                    GridLayoutManager gridManager = new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false);
                                    lvEr.setLayoutManager(gridManager);
                                    feiLeiAdapter = new FenLeiAdapter(getActivity(), resultBeanList);
                                    lvEr.setAdapter(feiLeiAdapter);
                                    feiLeiAdapter.notifyDataSetChanged();
                                    // The listener captures this response's list, so a cell
                                    // position maps to the sub-categories currently shown.
                                    feiLeiAdapter.setOnItemClickListener(new FenLeiAdapter.OnItemClickListener() {
                                        @Override
                                        public void OnItemClick(View view, int position) {
                                            Intent intent = new Intent(getActivity(), ProductList_Activity.class);
                                            Bundle bundle = new Bundle();
                                            // Passes the id of the tapped sub-category under the
                                            // key "classid".
                                            bundle.putString("classid", resultBeanList.get(position).getId());
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            } else {
                                // A non-1 status shows the server's msg and leaves the grid
                                // unchanged.
                                ToastUtils.showToast(getActivity(), fenLeiBean.getMsg());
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
                        // The body is read once here, and that text is what onSuccess receives
                        // from response.body().
                        return response.body().string();
                    }
                });
    }
}
