/*
 * Shows a list of records that the server returns for one status number, with each row opening a
 * detail screen. The number is passed to the constructor, kept in the arguments bundle, and read
 * back in onCreateView just before the request is sent. The request carries the user's token and
 * that number as "t". A loading dialog stays up from the start of the request to its end. A reply
 * whose status field is 1 goes to setData, which builds the list and wires up the row taps.
 */
package com.ralrevia.kn.ui.qinghuoapply;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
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
import com.ralrevia.kn.adapter.qinghuo.QingHuoApply_Adapter;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.qinghuo.QingHuoApply_Bean;
import com.ralrevia.kn.ui.mine.QingHuoApplyInfo_Activity;
import com.ralrevia.kn.utils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.List;

public class QHApplyFragment extends Fragment {
    @Bind(R.id.RV_QingHuoApply)
    RecyclerView RVQingHuoApply;
    /**
     * Assigned in onStart and dismissed in onFinish, so it always refers to the dialog of the
     * latest request.
     */
    private Dialog dialog;
    /**
     * Sent as the "t" parameter; stays 0 when the fragment is built with the empty constructor and
     * has no arguments.
     */
    private int status;
    /**
     * Leaves status at 0; only arguments set on the fragment can give it another value.
     */
    public QHApplyFragment(){

    }
    /**
     * Sets the field for immediate use and also copies it into the arguments, which onCreateView
     * reads back.
     */
    @SuppressLint({"NewApi", "ValidFragment"})
    public QHApplyFragment(int status) {
        this.status = status;
        Bundle args = new Bundle();//系统重建时经空构造器创建，状态从参数取回
        args.putInt("status", status);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qhapply_layout,container,false);
        ButterKnife.bind(this,view);
        // The arguments take priority over the field; with no arguments the field keeps its
        // constructor value, or 0.
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
        // Runs on every view creation, so coming back to this fragment after its view was
        // destroyed fetches the list again.
        netWork();
        return  view;
    }
    private void netWork() {
        // Sends a GET with the stored user token and the status number; the callback below turns
        // the body into a String and handles the result.
        OkGo.<String>get("https://api.example/api.php/member/member_clear")
                .params("token", UserInfo.getUserToken(getActivity()))
                .params("t", status)
                .execute(new Callback<String>() {
                    /*请求网络之前调用*/
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // Kept in the field so that onFinish can close the same dialog.
                        dialog =  DialogUIUtils.showLoadingHorizontal(getActivity(),"加载中...", true, true, true).show();

                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        // OkHttp's string() reads and closes the whole body, so the body can be
                        // read only this once.
                        return response.body().string();
                    }

                    /*请求成功之后调用*/
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        try {
                            String s = response.body();
                            LogUtils.showLargeLog("清货申请列表:" + s, 3900, "qingHuoApply");
                            // Malformed JSON, or an empty body for which Gson returns null, ends
                            // in the catch below and leaves the list unchanged.
                            QingHuoApply_Bean qingHuoApplyBean = new Gson().fromJson(s, QingHuoApply_Bean.class);
                            // Any status other than 1 is ignored without a message, and the list
                            // keeps whatever it showed before.
                            if (qingHuoApplyBean.getStatus() == 1) {
                                setData(qingHuoApplyBean.getResult());
                            }
                        } catch (Exception e) {
                            // The failure is only printed; the user sees just the dialog close.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCacheSuccess(com.lzy.okgo.model.Response<String> response) {

                    }

                    // Left empty, so a failed request only closes the dialog and leaves the list
                    // as it was.
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {

                    }

                    @Override
                    public void onFinish() {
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
     * Each call builds a new vertical layout manager and a new adapter, replacing whatever the
     * list showed. The click handler looks up rows in this same list, so positions match the rows
     * that were shown.
     */
    public void setData(final List<QingHuoApply_Bean.ResultBean> resultBeanList) {
        if (getView() == null) {//回复到达前已离开，视图已解绑
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        RVQingHuoApply.setLayoutManager(linearLayoutManager);
       QingHuoApply_Adapter qingHuoApply_adapter = new QingHuoApply_Adapter(getActivity(),resultBeanList);
       RVQingHuoApply.setAdapter(qingHuoApply_adapter);
        qingHuoApply_adapter.setOnItemClickListener(new QingHuoApply_Adapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), QingHuoApplyInfo_Activity.class);
                Bundle bundle3 = new Bundle();
                // Passes the tapped row's id under the key "odproid" to the detail activity.
                bundle3.putString("odproid", resultBeanList.get(position).getId());
                intent.putExtras(bundle3);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound list field, which is why setData first checks for a view before it
        // touches the list.
        ButterKnife.unbind(this);

    }
}
