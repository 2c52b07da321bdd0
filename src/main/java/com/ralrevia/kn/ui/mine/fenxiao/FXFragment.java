/*
 * Shows one page of the distributor list. When the view is created, the fragment binds its views
 * and requests the list from the member API, sending the user's token and its status as parameter
 * t. A loading dialog covers the request from onStart to onFinish. The reply is parsed with Gson:
 * status 1 fills the RecyclerView through initData, and any other status shows the server's
 * message as a toast. The status comes from the constructor argument and is read back from the
 * arguments bundle.
 */
package com.ralrevia.kn.ui.mine.fenxiao;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralrevia.kn.R;
import com.ralrevia.kn.adapter.mine.fenxiao.FenXiaoAdapter;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.mine.FenXiao_Bean;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.List;

public class FXFragment extends Fragment {


    @Bind(R.id.RV_FenXiao)
    RecyclerView RVFenXiao;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Dialog dialog;
    /**
     * Value sent as request parameter t. FXFragmentFactory passes 0 or 1. When no arguments are
     * set it stays at the int default 0.
     */
    private int status;

    public FXFragment() {
    }

    /**
     * Stores pos in the arguments bundle as well as in the field, because only the bundle survives
     * recreation.
     */
    @SuppressLint({"NewApi", "ValidFragment"})
    public FXFragment(int pos) {
        status = pos;
        Bundle bundle = new Bundle();
        bundle.putInt("status", pos);
        setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fenxiao_layout, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) status = getArguments().getInt("status"); // 系统重建时用空构造，状态从参数取回
        // The request runs on every view creation, so a page whose view was destroyed and rebuilt
        // loads the list again.
        netWork();
        return view;
    }

    private void netWork() {
        // Example: the fragment created with pos 1 sends t=1 together with the token from
        // UserInfo.
        OkGo.<String>get("https://api.shop.example/api.php/member/user_fenxiao")
                .params("token", UserInfo.getUserToken(getActivity()))
                .params("t", status)
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(getActivity(), "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getView() == null) return; // 视图已解绑
                        try {
                            String msg = response.body();
                            LogUtils.showLargeLog("分销：" + msg, 3900, "fenXiao");
                            Gson gson = new Gson();
                            FenXiao_Bean fenXiao_bean = gson.fromJson(msg, FenXiao_Bean.class);
                            // Status 1 marks success, and in that case result holds the rows for
                            // the list.
                            if (fenXiao_bean.getStatus() == 1) {
                                initData(fenXiao_bean.getResult());
                            } else {
                                ToastUtils.showToast(getActivity(), fenXiao_bean.getMsg());
                            }
                        } catch (Exception e) {
                            // A body that fails to parse is only printed, and the list gets no
                            // adapter, so nothing is shown.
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
                        // Runs after either success or error and closes the dialog opened in
                        // onStart.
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
                        // Reads the whole body as a string, which onSuccess then receives through
                        // response.body().
                        return response.body().string();
                    }
                });
    }

    /**
     * Sets a new vertical layout manager and a new adapter on every call, so each load replaces
     * whatever the list showed before.
     */
    private void initData(List<FenXiao_Bean.ResultBean> resultBeanList) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        RVFenXiao.setLayoutManager(manager);
        FenXiaoAdapter adapter = new FenXiaoAdapter(getActivity(), resultBeanList);
        RVFenXiao.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. After this, getView returns null, so the check in
        // onSuccess keeps a late reply from using them.
        ButterKnife.unbind(this);
    }
}
