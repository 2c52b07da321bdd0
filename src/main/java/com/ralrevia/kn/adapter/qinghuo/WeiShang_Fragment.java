/*
 * Loads a product list from a remote endpoint for one class id and shows it in a RecyclerView.
 * Tapping a row opens QingHuoInfo_Activity with that row's id. The class id travels from the
 * constructor through the fragment arguments into status. onCreateView inflates and binds the
 * views, and onActivityCreated then starts the request. On success the JSON is parsed with Gson,
 * and a non-empty result reaches initData, which builds the layout manager, divider, adapter and
 * click handler.
 */
package com.ralrevia.kn.adapter.qinghuo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralrevia.kn.R;
import com.ralrevia.kn.bean.qinghuo.QingHuo_Bean;
import com.ralrevia.kn.ui.qinghuo.QingHuoInfo_Activity;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WeiShang_Fragment extends Fragment {
    @Bind(R.id.qingHuoRV)
    RecyclerView qingHuoRV;
    @Bind(R.id.qingHuoSRL)
    SmartRefreshLayout qingHuoSRL;

    private boolean isLoad = false;
    private List<QingHuo_Bean.ResultBean> resultBeen = new ArrayList<>();

    /**
     * Sent as the classid query parameter. It stays 0 when the fragment is built with the empty
     * constructor and has no arguments.
     */
    int status;

    public WeiShang_Fragment() {
    }

    /**
     * The framework re-creates fragments through the empty constructor, so status is kept in the
     * arguments too and read back from them before the request.
     */
    @SuppressLint({"NewApi", "ValidFragment"})
    public WeiShang_Fragment(int status) {
        this.status = status;
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing container still gives the root its layout params.
        View view = inflater.inflate(R.layout.qinghuo_layout, container, false);
        // Must run before onActivityCreated starts the request, because initData reads qingHuoRV.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When arguments are present they take precedence over the field. A fragment made with new
        // WeiShang_Fragment(3) and later re-created still requests classid 3.
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
        netWork(status);
    }

    private void initData(final List<QingHuo_Bean.ResultBean> resultBeanList) {
        // A response that arrives after onDestroyView finds the views unbound and is dropped.
        if (getView() == null) {
            return;
        }
        // The layout manager, divider and adapter are all set up here on the first non-empty
        // response, not in onCreateView. Until then the list has no adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        qingHuoRV.setLayoutManager(linearLayoutManager);
        qingHuoRV.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // The adapter gets the same list the click handler reads below, so a click position
        // indexes into that list.
        QingHuoAdapter qingHuoAdapter = new QingHuoAdapter(getActivity(), resultBeanList);
        qingHuoRV.setAdapter(qingHuoAdapter);

        qingHuoAdapter.setOnItemClickListener(new QingHuoAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), QingHuoInfo_Activity.class);
                Bundle bundle = new Bundle();
                // Only the id is passed on. QingHuoInfo_Activity reads it under the key "id".
                bundle.putString("id", resultBeanList.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null, so initData drops a response that arrives after this
        // point.
        ButterKnife.unbind(this);
    }


    private void netWork(int classid) {
        // A GET request with classid appended as a query parameter. Only convertResponse and
        // onSuccess do work; the other callbacks are empty.
        OkGo.<String>get("https://shop.example/api.php/product/clear")
                .params("classid", classid)
                .execute(new Callback<String>() {
                    // The body is read here, on the worker thread; onSuccess parses the text
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The text that convertResponse read on the worker thread; the raw body
                            // can be read only once.
                            String data = response.body();

                            LogUtils.showLargeLog("清货列表:\n" + data, 3900, "qingHuoList");
                            // A body that is not valid JSON for QingHuo_Bean throws here. The
                            // catch below logs the exception and the list stays empty.
                            QingHuo_Bean qingHuoBean = new Gson().fromJson(data, QingHuo_Bean.class);
                            // Three cases. Status 1 with one or more results fills the list.
                            // Status 1 with a null or empty result shows nothing. Any other status
                            // shows the server's msg as a toast.
                            if (qingHuoBean.getStatus() == 1) {
                                if (qingHuoBean.getResult() != null) {
                                    if (qingHuoBean.getResult().size() > 0) {
                                        initData(qingHuoBean.getResult());
                                    }

                                }
                            } else {
                                ToastUtils.showToast(getActivity(), qingHuoBean.getMsg());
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
     * Both callbacks only close the refresh or load-more animation after a 2000 ms delay. They
     * issue no request and leave the list unchanged.
     */
    private class MyRefresh implements OnRefreshListener, OnLoadMoreListener {

        @Override
        public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
            qingHuoSRL.finishRefresh(2000);

        }

        @Override
        public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
            qingHuoSRL.finishLoadMore(2000);

        }
    }
}
