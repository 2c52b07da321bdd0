/*
 * Shows one tab of the member's order list, filtered by a status code sent to the server as
 * classid, and handles the buttons on each order. onCreateView binds the views and calls netWork,
 * whose JSON reply is parsed into OderList_Bean and passed to setData, which builds the adapter
 * and routes each button click by view id. Confirm-receipt, cancel and delete each ask for
 * confirmation in an AlertDialog, send their own request, and on a reply status of 1 call netWork
 * again to reload the list. All four requests share one loading-dialog field, so a reload started
 * from another request's success reuses the dialog already on screen.
 */
package com.ralrevia.kn.ui.order;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.SerializableMap;
import com.ralrevia.kn.bean.order.OderList_Bean;
import com.ralrevia.kn.ui.pay.PayActivity;
import com.ralrevia.kn.ui.wuliu.WuLiu_Activity;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.RecycleViewDivider;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OrderFragment extends Fragment {
    @Bind(R.id.order_list)
    RecyclerView orderList;
    @Bind(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Order status filter sent as classid; when made by OrderFragmentFactory it equals the tab
     * position, 0 to 5.
     */
    private int status;
    /**
     * Holds the confirm dialog last built in the click handler; each press of delete, cancel or
     * receipt replaces it with a new one.
     */
    private AlertDialog alert;
    /**
     * Loading dialog shared by netWork, shouHuo, cancel and delete; each creates it in onStart
     * only when none is showing, and each onFinish dismisses it.
     */
    private Dialog dialog;

    /**
     * Used when the fragment is re-created; status stays 0 here and is filled from the arguments
     * in onCreateView.
     */
    public OrderFragment() {
    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public OrderFragment(int status) {
        this.status = status;
        Bundle args = new Bundle();//系统重建时经空构造器创建，状态从参数取回
        args.putInt("status", status);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_layout, container, false);
        ButterKnife.bind(this, view);
        // The arguments override the field; with no arguments, status keeps its current value,
        // which is 0 after the empty constructor.
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
        // The list is fetched each time the view is created, so a tab whose view was destroyed
        // reloads its orders when shown again.
        netWork();
        return view;
    }

    private void netWork() {
        // GET with the user's token and status as classid; onError is empty, so a failed request
        // leaves the current list on screen and only closes the dialog.
        OkGo.<String>get("https://api.example/api.php/memberOrder/odlist").params("token", UserInfo.getUserToken(getActivity()))
                .params("classid", status).execute(new com.lzy.okgo.callback.Callback<String>() {

            @Override
            public void onCacheSuccess(Response<String> response) {

            }

            @Override
            public void onError(Response<String> response) {

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                // a reload started by cancel / receive / delete keeps their dialog, which their onFinish closes
                if (dialog == null || !dialog.isShowing()) {
                    // The Dialog returned by show() is kept in the field so that whichever
                    // onFinish runs can dismiss it.
                    dialog = DialogUIUtils.showLoadingHorizontal(getActivity(), "加载中...", true, true, true).show();
                }
            }


            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String str = response.body();
                    LogUtils.showLargeLog("订单列表：" + str, 3900, "orderList");
                    Gson gson = new Gson();
                    OderList_Bean bean = gson.fromJson(str, OderList_Bean.class);
                    // Any status other than 1 leaves the list untouched; a body Gson cannot parse,
                    // or one that gives a null bean, throws here and is only printed below.
                    if (bean.getStatus() == 1) {
                        setData(bean.getResult());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Runs after success or error, so the dialog opened in onStart is closed either
                // way.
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
                // Reads the whole body into the String that onSuccess gets from response.body();
                // an OkHttp body can be read only once.
                return response.body().string();
            }
        });
    }

    private void setData(final List<OderList_Bean.ResultBean> resultBeenList) {
        if (getView() == null) {//回复到达前已离开，视图已解绑
            return;
        }
        // A new layout manager and adapter are installed on every call, so a reload replaces the
        // whole list rather than updating rows.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        if (orderList.getItemDecorationCount() == 0) { // once: a reload must not widen the gaps
            orderList.addItemDecoration(new RecycleViewDivider(
                    getActivity(), LinearLayoutManager.HORIZONTAL, 15, getResources().getColor(R.color.colorDivder)));
        }
        orderList.setLayoutManager(mLayoutManager);
        // The adapter shows resultBeenList itself, the same list the click handlers index into and
        // that delete edits in place.
        final OrderAdapter orderAdapter = new OrderAdapter(getActivity(), resultBeenList);
        orderList.setAdapter(orderAdapter);
        // Clicks are routed by the id of the button pressed inside a row; position indexes
        // resultBeenList as it stands at the time of the click.
        orderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, final int position) {
                switch (view.getId()) {
                    case R.id.bt_lookWuLiu:
                        // The logistics screen gets the order's id under the key "id".
                        Intent inte = new Intent(getActivity(), WuLiu_Activity.class);
                        Bundle bundl = new Bundle();
                        bundl.putString("id", resultBeenList.get(position).getId());
                        inte.putExtras(bundl);
                        startActivity(inte);
                        break;
                    case R.id.bt_delOrder:

                        // Delete: on confirm the request is sent and the row is removed from the
                        // local list straight away, before the server answers; a status 1 reply
                        // then reloads the whole list, and any other reply only shows the server's
                        // msg.
                        alert = new AlertDialog.Builder(getActivity()).create();
                        alert.setTitle("操作提示");
                        alert.setMessage("去意己决，不再考虑");
                        // The negative button adds no action of its own; the dialog just closes.
                        alert.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        alert.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delete(resultBeenList.get(position).getId());
                                // Removes by index, after the id for the request has already been
                                // read from that same index.
                                resultBeenList.remove(position);
                                orderAdapter.notifyDataSetChanged();
                            }
                        });
                        alert.show();


                        break;
                    case R.id.bt_cancelOrder:

                        // Cancel changes nothing locally; the list changes only when the reply has
                        // status 1 and netWork reloads it.
                        alert = new AlertDialog.Builder(getActivity()).create();
                        alert.setTitle("操作提示");
                        alert.setMessage("确定取消订单吗?不再考虑一下");
                        alert.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        alert.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancel(resultBeenList.get(position).getId());

                            }
                        });
                        alert.show();

                        break;
                    case R.id.bt_shuoHou:

                        // Confirm-receipt works like cancel: the request goes first and the list
                        // reloads only on status 1.
                        alert = new AlertDialog.Builder(getActivity()).create();
                        alert.setTitle("操作提示");
                        alert.setMessage("请确定已经收到商品");
                        alert.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        alert.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                shouHuo(resultBeenList.get(position).getId());
                            }
                        });
                        alert.show();

                        break;
                    case R.id.bt_goPay:
                        // Payment takes the order number and total cost from the clicked row and
                        // passes them through payIntent.
                        startActivity(payIntent(getActivity(), resultBeenList.get(position).getOrder_no(), resultBeenList.get(position).getTotal_cost()));

                        break;
                    case R.id.bt_lookOrder:
                        // The details screen gets the id under the same "id" key as the logistics
                        // screen.
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", resultBeenList.get(position).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /** PayActivity paying an unpaid order (style "order"); OrderDetailsActivity's 去付款 uses it too. */
    static Intent payIntent(Context context, String orderNo, String allprice) {
        // The two values go into a Map wrapped in SerializableMap, which is stored with
        // putSerializable under "serializableMap" next to style "order"; for orderNo "A1" and
        // allprice "9.90" the map holds {order_no=A1, allprice=9.90}.
        SerializableMap serializableMap = new SerializableMap();
        Map<String, Object> map = new HashMap<String, Object>();

        Intent inten = new Intent(context, PayActivity.class);
        Bundle bund = new Bundle();
        bund.putString("style", "order");
        map.put("order_no", orderNo);
        map.put("allprice", allprice);
        serializableMap.setMap(map);
        bund.putSerializable("serializableMap", serializableMap);
        inten.putExtras(bund);
        return inten;
    }

    /**
     * Confirms receipt of order id through the shouhuo endpoint with the user's token; status 1
     * reloads the list through netWork, any other status shows the server's msg as a toast.
     */
    public void shouHuo(String id) {


        OkGo.<String>get("https://api.example/api.php/memberOrder/shouhuo").params("token", UserInfo.getUserToken(getActivity()))
                .params("id", id).execute(new com.lzy.okgo.callback.Callback<String>() {

            @Override
            public void onCacheSuccess(Response<String> response) {

            }

            @Override
            public void onError(Response<String> response) {

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                // Reuses a loading dialog that is already showing, such as one opened by another
                // request still in progress.
                if (dialog == null || !dialog.isShowing()) {
                    dialog = DialogUIUtils.showLoadingHorizontal(getActivity(), "加载中...", true, true, true).show();
                }

            }

            @Override
            public void onSuccess(Response<String> response) {

                try {
                    String str = response.body();
                    LogUtils.showLargeLog("确认收货:" + str, 3900, "shouhuo");
                    JSONObject obj = new JSONObject(str);
                    // getInt and getString throw JSONException when the key is missing or the body
                    // is not a JSON object; that is caught below and only printed.
                    if (obj.getInt("status") == 1) {
                        netWork();
                    } else {
                        ToastUtils.showToast(getActivity(), obj.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Closes the shared dialog whichever request opened it.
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
                // Same one-shot read of the body as in netWork.
                return response.body().string();
            }
        });

    }


    /**
     * Cancels order id through the quxiao endpoint; the reply is handled as in shouHuo: status 1
     * reloads, otherwise msg is toasted.
     */
    public void cancel(String id) {
        OkGo.<String>get("https://api.example/api.php/memberOrder/quxiao").params("token", UserInfo.getUserToken(getActivity()))
                .params("id", id).execute(new com.lzy.okgo.callback.Callback<String>() {

            @Override
            public void onCacheSuccess(Response<String> response) {

            }

            @Override
            public void onError(Response<String> response) {

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                if (dialog == null || !dialog.isShowing()) {
                    dialog = DialogUIUtils.showLoadingHorizontal(getActivity(), "加载中...", true, true, true).show();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {

                try {
                    String str = response.body();
                    LogUtils.showLargeLog("取消订单:" + str, 3900, "cancel");
                    JSONObject obj = new JSONObject(str);
                    // A reload from here finds the dialog still showing, so netWork's onStart
                    // opens no second one.
                    if (obj.getInt("status") == 1) {
                        netWork();
                    } else {
                        ToastUtils.showToast(getActivity(), obj.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Dismisses the shared dialog even when netWork was started just above.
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
     * Deletes order id through the del endpoint; the caller has already removed the row, and a
     * status 1 reply reloads the list from the server, replacing that local change.
     */
    public void delete(String id) {

        OkGo.<String>get("https://api.example/api.php/memberOrder/del").params("token", UserInfo.getUserToken(getActivity()))
                .params("id", id).execute(new com.lzy.okgo.callback.Callback<String>() {

            @Override
            public void onCacheSuccess(Response<String> response) {

            }

            @Override
            public void onError(Response<String> response) {

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

                if (dialog == null || !dialog.isShowing()) {
                    dialog = DialogUIUtils.showLoadingHorizontal(getActivity(), "加载中...", true, true, true).show();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {


                try {
                    String str = response.body();
                    LogUtils.showLargeLog("删除订单:" + str, 3900, "delete");
                    JSONObject obj = new JSONObject(str);
                    if (obj.getInt("status") == 1) {
                        netWork();
                    } else {
                        // The row removed locally before the request stays gone from the screen
                        // here, since no reload follows.
                        ToastUtils.showToast(getActivity(), obj.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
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
                return response.body().string();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets orderList and smartRefreshLayout to null, which is why setData checks
        // getView() before touching them when a reply arrives late.
        ButterKnife.unbind(this);
    }
}
