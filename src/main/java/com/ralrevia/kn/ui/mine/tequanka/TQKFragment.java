/*
 * Shows a list of privilege cards fetched from the server for one status value. The status arrives
 * through the constructor and is also stored in the arguments bundle, so onCreateView can read it
 * back when the system recreates the fragment through the empty constructor. onCreateView binds
 * the views and then starts the request. The loading dialog opens in onStart and closes in
 * onFinish. A reply whose status is 1 is parsed and handed to setData, which fills the
 * RecyclerView. The view binding is released in onDestroyView, which is why onSuccess checks
 * getView first.
 */
package com.ralrevia.kn.ui.mine.tequanka;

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
import com.ralrevia.kn.adapter.mine.TeQuanKa_Adapter;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.mine.TeQuanKa_Bean;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.RecycleViewDivider;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.List;

public class TQKFragment extends Fragment {
    @Bind(R.id.RV_teQuanKa)
    RecyclerView RVTeQuanKa;
    /**
     * Filter value sent as the t parameter. For instances made by TQKFragmentFactory it is the tab
     * position 0, 1 or 2.
     */
    private int status;

    /**
     * Shared between the request's onStart, which creates it, and onFinish, which dismisses it.
     */
    private Dialog dialog;

    public TQKFragment() {
        super();
    }

    /**
     * Puts the status in the arguments as well as the field, because after the system recreates
     * the fragment only the arguments are kept and the field starts at 0.
     */
    @SuppressLint({"NewApi", "ValidFragment"})
    public TQKFragment(int status) {
        this.status = status;
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tqk_layout, container, false);
        // Binding happens before the request starts, so RVTeQuanKa is already set when setData
        // runs.
        ButterKnife.bind(this, view);
        if (getArguments() != null) status = getArguments().getInt("status"); // 系统重建时用空构造，状态从参数取回
        netWork();
        return view;
    }

    /**
     * Sends a GET with the user's token and the status as t. convertResponse turns the raw
     * response into the body string that onSuccess receives.
     */
    private void netWork() {
        OkGo.<String>get("https://api.example/api.php/member/user_card").
                params("token", UserInfo.getUserToken(getActivity())).
                params("t", status).
                execute(new Callback<String>() {
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(getActivity(), "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getView() == null) return; // 视图已解绑
                        try {
                            String result = response.body();
                            LogUtils.showLargeLog("特权卡列表:" + result, 3900, "tequankalist");
                            Gson gson = new Gson();
                            TeQuanKa_Bean teQuanKa_bean = gson.fromJson(result, TeQuanKa_Bean.class);
                            // Only status 1 counts as success; any other status shows the server's
                            // msg as a toast. A parse failure is caught and only printed, so the
                            // list stays empty.
                            if (teQuanKa_bean.getStatus() == 1) {
                                setData(teQuanKa_bean.getResult());
                            } else {
                                ToastUtils.showToast(getActivity(), teQuanKa_bean.getMsg());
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
                        // Closes the dialog opened in onStart once the request has ended.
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
     * Sets up the list each time it is called: a vertical layout manager, a divider of 15 in the
     * colorDivder color, and a new adapter over resultBeanList.
     */
    public void setData(List<TeQuanKa_Bean.ResultBean> resultBeanList) {

        // 设置垂直线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        RVTeQuanKa.setLayoutManager(linearLayoutManager);
        // 设置RecyclerView分隔线
        RVTeQuanKa.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 15, getResources().getColor(R.color.colorDivder)));
        // 设置适配器Adapter
        TeQuanKa_Adapter teQuanKa_adapter = new TeQuanKa_Adapter(getActivity(), resultBeanList);
        RVTeQuanKa.setAdapter(teQuanKa_adapter);
        // Item clicks reach this listener but do nothing.
        teQuanKa_adapter.setOnClickListener(new TeQuanKa_Adapter.OnClickListener() {
            @Override
            public void onClickListener(View view, int position) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears RVTeQuanKa. A reply that arrives after this point is stopped by the getView check
        // in onSuccess.
        ButterKnife.unbind(this);
    }
}
