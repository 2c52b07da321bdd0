/*
 * Shows one order's details, fetched by the id passed in the launching Intent, and lets the user
 * act on the order according to its status. onCreate binds the views and reads the id, netWork
 * loads the order, and setData fills the text, rebuilds the product list and shows only the action
 * buttons for that status. Button taps go through onViewClicked; cancel, confirm receipt and
 * delete each ask for confirmation and then send their own request. Success reloads through
 * netWork, or closes the screen after a delete. All four requests share the dialog field as their
 * loading indicator.
 */
package com.ralrevia.kn.ui.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralrevia.kn.R;
import com.ralrevia.kn.adapter.order.OrderInfo_Adapter;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.order.OrderInfo_Bean;
import com.ralrevia.kn.ui.pay.PayActivity;
import com.ralrevia.kn.ui.wuliu.WuLiu_Activity;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;


import org.json.JSONObject;

public class OrderDetailsActivity extends AppCompatActivity
{

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    /**
     * Order id from the launching Intent's extras, set once in getBundle. All four requests send
     * it as the id parameter, and the logistics screen receives it.
     */
    private String id;
    /**
     * Loading dialog shared by all four requests. Each onStart shows a new one only if none is
     * showing, and each onFinish dismisses whichever dialog the field holds at that moment, which
     * may have been shown by another request.
     */
    private Dialog dialog;
    @Bind(R.id.shopStatus)
    TextView shopStatus;
    @Bind(R.id.kuaiDiStyle)
    TextView kuaiDiStyle;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.diZhi)
    TextView diZhi;
    @Bind(R.id.list_order)
    RecyclerView listOrder;
    @Bind(R.id.tv_ordernum)
    TextView tvOrdernum;
    @Bind(R.id.tv_ordertime)
    TextView tvOrdertime;
    @Bind(R.id.tv_payStyle)
    TextView tvPayStyle;
    @Bind(R.id.shopMoney)
    TextView shopMoney;
    @Bind(R.id.yunFei)
    TextView yunFei;
    @Bind(R.id.orderTotal)
    TextView orderTotal;
    @Bind(R.id.bt_lookWuLiu)
    TextView btLookWuLiu;
    @Bind(R.id.bt_delOrder)
    TextView btDelOrder;
    @Bind(R.id.bt_cancelOrder)
    TextView btCancelOrder;
    @Bind(R.id.bt_shuoHou)
    TextView btShuoHou;
    @Bind(R.id.bt_goPay)
    TextView btGoPay;
    @Bind(R.id.jinNiu)
    TextView jinNiu;
    @Bind(R.id.yinNiu)
    TextView yinNiu;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        // Order matters here: the layout must be set before ButterKnife.bind looks up the views,
        // and bind must run before titleName or any view written by setData is touched. That is
        // why getBundle comes last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        titleName.setText("订单详情");
        getBundle();
    }

    /**
     * Starts the first load. With no extras at all nothing is requested and the screen keeps only
     * its title. With extras but no id key, getString yields null and netWork is still called.
     */
    public void getBundle()
    {
        Bundle b = getIntent().getExtras();
        if (b != null)
        {
            id = b.getString("id");
            netWork();
        }
    }

    /**
     * Loads the order with the user token and id. convertResponse turns the raw body into a
     * string, onSuccess parses it into OrderInfo_Bean, and setData renders it when its status is
     * 1. After a successful cancel or confirm receipt this runs again, so the screen re-renders
     * with the new status.
     */
    private void netWork()
    {
        OkGo.<String>get("https://shop.example/api.php/memberOrder/odview")
                .params("token", UserInfo.getUserToken(OrderDetailsActivity.this))
                .params("id", id)
                .execute(new Callback<String>()
                {
                    @Override
                    public void onStart(Request<String, ? extends Request> request)
                    {
                        // a reload started by cancel / receive / delete keeps their dialog, which their onFinish closes
                        if (dialog == null || !dialog.isShowing())
                        {
                            // show() returns the Dialog, which is kept in the field so that
                            // onFinish can dismiss it.
                            dialog = DialogUIUtils.showLoadingHorizontal(OrderDetailsActivity.this, "加载中...", true, true, true).show();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        // Any exception thrown while parsing or inside setData lands in this catch
                        // and is only printed, leaving the views as they were. An example is a
                        // null status string reaching the equals checks in setData.
                        try
                        {
                            String s = response.body();
                            LogUtils.showLargeLog("订单详情:" + s, 3900, "orderInfo");
                            Gson gson = new Gson();
                            OrderInfo_Bean infoBean = gson.fromJson(s, OrderInfo_Bean.class);
                            // Only status 1 counts as success. Any other value shows the server's
                            // msg as a toast and leaves the current views and buttons unchanged.
                            if (infoBean.getStatus() == 1)
                            {//成功获取数据
                                // Only the result part of the parsed response is rendered; status
                                // and msg are used just here.
                                setData(infoBean.getResult());
                            } else
                            {
                                ToastUtils.showToast(OrderDetailsActivity.this, infoBean.getMsg());
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response)
                    {

                    }

                    // A failed request shows nothing to the user. onFinish still runs afterwards
                    // and dismisses the loading dialog.
                    @Override
                    public void onError(Response<String> response)
                    {

                    }

                    @Override
                    public void onFinish()
                    {
                        // Runs after onSuccess or onError. The field is non-null by now because
                        // onStart assigned a dialog whenever it was null.
                        dialog.dismiss();

                    }

                    @Override
                    public void uploadProgress(Progress progress)
                    {

                    }

                    @Override
                    public void downloadProgress(Progress progress)
                    {

                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable
                    {
                        // Reads the whole HTTP body as one string off the main thread. That string
                        // is what response.body() returns in onSuccess.
                        return response.body().string();
                    }
                });
    }

    /**
     * 订单详情数据
     *
     * @param resultBean
     */
    private void setData(final OrderInfo_Bean.ResultBean resultBean)
    {
        // A null result renders nothing and keeps the previous text, list and buttons.
        if (resultBean != null)
        {
            shopStatus.setText(resultBean.getOrderPay());
            kuaiDiStyle.setText("普通快递");
            name.setText(resultBean.getNickname());
            phone.setText(resultBean.getMobile());
            diZhi.setText("地址:" + resultBean.getAddr());
            tvOrdernum.setText("订单编号:" + resultBean.getOrder_no());
            tvOrdertime.setText("下单时间:" + resultBean.getAddtime());
            tvPayStyle.setText("支付方式:" + resultBean.getPayName());
            shopMoney.setText("￥:" + resultBean.getTotal_ding());//商品合计
            // The two deductions are shown with a minus sign and freight with a plus; for example,
            // a total_jn of 5 shows as -￥:5. Nothing is added up here; the final figure is the
            // server's total_cost.
            jinNiu.setText("-￥:" + resultBean.getTotal_jn());
            yinNiu.setText("-￥:" + resultBean.getTotal_yn());
            yunFei.setText("+￥:" + resultBean.getYunfei());
            orderTotal.setText("￥:" + resultBean.getTotal_cost());
            // Kept so that the pay button can read this order's number and total later.
            orderInfo = resultBean;

            // A reload (after 取消订单 / 确认收货) shows only the buttons of the new status.
            btGoPay.setVisibility(View.GONE);
            btCancelOrder.setVisibility(View.GONE);
            btShuoHou.setVisibility(View.GONE);
            btLookWuLiu.setVisibility(View.GONE);
            btDelOrder.setVisibility(View.GONE);

            //状态0显示  取消订单,付款
            if (resultBean.getStatus().equals("0"))
            {
                // Status is compared as a string, so only the exact values "0" to "4" reveal any
                // button, and any other value leaves all five hidden. For example, "2" shows view
                // logistics and confirm receipt, while "4" shows only delete.
                btGoPay.setVisibility(View.VISIBLE);
                btCancelOrder.setVisibility(View.VISIBLE);
            }
            //状态1显示  确认收货
            if (resultBean.getStatus().equals("1"))
            {
                btShuoHou.setVisibility(View.VISIBLE);
            }
            //状态2显示  查看物流/确认收货
            if (resultBean.getStatus().equals("2"))
            {
                btLookWuLiu.setVisibility(View.VISIBLE);
                btShuoHou.setVisibility(View.VISIBLE);
            }
            //状态3显示  查看物流/删除订单
            if (resultBean.getStatus().equals("3"))
            {
                btLookWuLiu.setVisibility(View.VISIBLE);
                btDelOrder.setVisibility(View.VISIBLE);
            }
            //状态4显示  删除订单
            if (resultBean.getStatus().equals("4"))
            {
                btDelOrder.setVisibility(View.VISIBLE);
            }

            //列表
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            // A new layout manager and adapter are set on every render, so a reload after cancel
            // or confirm receipt replaces the product list with the one from the new response.
            listOrder.setLayoutManager(manager);
            OrderInfo_Adapter adapter = new OrderInfo_Adapter(this, resultBean.getOrderPros());
            listOrder.setAdapter(adapter);
            adapter.setOnItemClickListener(new OrderInfo_Adapter.OnItemClickListener()
            {
                @Override
                public void OnItemClick(View view, int position)
                {
                    // position indexes the same getOrderPros list handed to the adapter, so the
                    // toast names the tapped product.
                    ToastUtils.showToast(OrderDetailsActivity.this, "点击了" + resultBean.getOrderPros().get(position).getPro_title());
                }
            });


        }
    }

    /**
     * Reached through the debouncing listeners attached by the view binder; the switch tells the
     * six views apart by id.
     */
    @OnClick({R.id.back,R.id.bt_lookWuLiu, R.id.bt_delOrder, R.id.bt_cancelOrder, R.id.bt_shuoHou, R.id.bt_goPay})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.back:
                // Closes this screen without any request.
                finish();
                break;
            case R.id.bt_lookWuLiu:
                ToastUtils.showToast(OrderDetailsActivity.this, "查看物流");
                // Opens the logistics screen, passing the same order id under the key "id".
                Intent inte = new Intent(this, WuLiu_Activity.class);
                Bundle bundl = new Bundle();
                bundl.putString("id", id);
                inte.putExtras(bundl);
                startActivity(inte);
                break;
            case R.id.bt_delOrder:
                ToastUtils.showToast(OrderDetailsActivity.this, "删除订单");
                // Each confirm tap builds a new AlertDialog into the shared alert field. Nothing
                // is sent unless the positive button is pressed; the negative button's empty
                // listener just lets the dialog close.
                alert = new AlertDialog.Builder(this).create();
                alert.setTitle("操作提示");
                alert.setMessage("去意己决，不再考虑");

                // 设置取消按钮,并添加取消点击事件
                alert.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                        new DialogInterface.OnClickListener()
                        {
                            // Empty on purpose of the flow: pressing cancel closes the dialog and
                            // sends no request.
                            public void onClick(DialogInterface dialog, int which)
                            {
                            }
                        });
                // 设置确定按钮,并添加确定点击事件
                alert.setButton(DialogInterface.BUTTON_POSITIVE, "确定",
                        new DialogInterface.OnClickListener()
                        {

                            public void onClick(DialogInterface dialog, int which)
                            {
                                // Uses the id field; on success the activity finishes instead of
                                // reloading.
                                delete(id);
                            }
                        });

                // 显示dialog
                alert.show();
                break;
            case R.id.bt_cancelOrder:
                ToastUtils.showToast(OrderDetailsActivity.this, "取消订单");
                alert = new AlertDialog.Builder(this).create();
                alert.setTitle("操作提示");
                alert.setMessage("确定取消订单吗?不再考虑一下");

                // 设置取消按钮,并添加取消点击事件
                alert.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                        new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                            }
                        });
                // 设置确定按钮,并添加确定点击事件
                alert.setButton(DialogInterface.BUTTON_POSITIVE, "确定",
                        new DialogInterface.OnClickListener()
                        {

                            public void onClick(DialogInterface dialog, int which)
                            {
                                // On success the order is reloaded, and setData swaps the buttons
                                // for those of the new status.
                                cancel(id);
                            }
                        });
                // 显示dialog
                alert.show();
                break;
            case R.id.bt_shuoHou:
                ToastUtils.showToast(OrderDetailsActivity.this, "确认收货");
                alert = new AlertDialog.Builder(this).create();
                alert.setTitle("操作提示");
                alert.setMessage("请确定已经收到商品");

                // 设置取消按钮,并添加取消点击事件
                alert.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                        new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {

                            }
                        });
                // 设置确定按钮,并添加确定点击事件
                alert.setButton(DialogInterface.BUTTON_POSITIVE, "确定",
                        new DialogInterface.OnClickListener()
                        {

                            public void onClick(DialogInterface dialog, int which)
                            {
                                // On success the order is reloaded, so the confirm receipt button
                                // disappears or stays according to the status the server returns.
                                shouHuo(id);
                            }
                        });
                // 显示dialog
                alert.show();
                break;
            case R.id.bt_goPay:
                ToastUtils.showToast(OrderDetailsActivity.this, "去支付");
                // orderInfo holds the order most recently rendered by setData. Its order number
                // and total are handed to OrderFragment.payIntent to build the payment screen's
                // Intent.
                startActivity(OrderFragment.payIntent(this, orderInfo.getOrder_no(), orderInfo.getTotal_cost()));
                break;
        }
    }
    /**
     * Holds the latest confirmation dialog; each of the three confirm actions overwrites it with a
     * fresh one.
     */
    private AlertDialog alert;
    /** The order shown, for 去付款. */
    private OrderInfo_Bean.ResultBean orderInfo;
    /**
     * 确认收货
     * @param id
     */
    public void shouHuo(String id)
    {

        // Confirms receipt for the given id with the same token and id parameters as netWork.
        // Unlike netWork, the body is read with JSONObject, so a missing status or msg key throws
        // and is caught and printed.
        OkGo.<String>get("https://shop.example/api.php/memberOrder/shouhuo")
                .params("token", UserInfo.getUserToken(OrderDetailsActivity.this))
                .params("id", id)
                .execute(new Callback<String>()
                {
                    @Override
                    public void onStart(Request<String, ? extends Request> request)
                    {
                        // Keeps a dialog that is already showing instead of stacking a second one
                        // on top.
                        if (dialog == null || !dialog.isShowing())
                        {
                            dialog = DialogUIUtils.showLoadingHorizontal(OrderDetailsActivity.this, "加载中...", true, true, true).show();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        try
                        {
                            String s = response.body();
                            LogUtils.showLargeLog("确认收货:" + s, 3900, "shouhuo");
                            JSONObject obj = new JSONObject(s);
                            // status 1 means success; getInt throws when the key is absent, which
                            // the catch below absorbs.
                            int status = obj.getInt("status");
                            if (status == 1)
                            {
                                //确认收货成功，刷新页面
                                netWork();
                            } else
                            {
                                // On refusal the server's msg is shown and the screen is not
                                // reloaded.
                                ToastUtils.showToast(OrderDetailsActivity.this, obj.getString("msg"));
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response)
                    {

                    }

                    @Override
                    public void onError(Response<String> response)
                    {

                    }

                    @Override
                    public void onFinish()
                    {
                        // Runs after onSuccess or onError, so the dialog is dismissed whether or
                        // not the receipt was confirmed.
                        dialog.dismiss();

                    }

                    @Override
                    public void uploadProgress(Progress progress)
                    {

                    }

                    @Override
                    public void downloadProgress(Progress progress)
                    {

                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable
                    {
                        return response.body().string();
                    }
                });
    }

    /**
     * 取消订单
     * @param id
     */
    public void cancel(String id)
    {

        // Cancels the order with the given id. Success reloads the order, so status 0's pay and
        // cancel buttons give way to whatever the new status shows.
        OkGo.<String>get("https://shop.example/api.php/memberOrder/quxiao")
                .params("token", UserInfo.getUserToken(OrderDetailsActivity.this))
                .params("id", id)
                .execute(new Callback<String>()
                {
                    @Override
                    public void onStart(Request<String, ? extends Request> request)
                    {
                        // Same rule as the other requests: reuse a showing dialog, otherwise show
                        // a new one.
                        if (dialog == null || !dialog.isShowing())
                        {
                            dialog = DialogUIUtils.showLoadingHorizontal(OrderDetailsActivity.this, "加载中...", true, true, true).show();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        try
                        {
                            String s = response.body();
                            LogUtils.showLargeLog("取消订单:" + s, 3900, "cancel");
                            JSONObject obj = new JSONObject(s);
                            int status = obj.getInt("status");
                            if (status == 1)
                            {
                                //取消订单成功，刷新页面
                                netWork();
                            } else
                            {
                                // On refusal the msg text is shown and the order stays as
                                // displayed.
                                ToastUtils.showToast(OrderDetailsActivity.this, obj.getString("msg"));
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response)
                    {

                    }

                    @Override
                    public void onError(Response<String> response)
                    {

                    }

                    @Override
                    public void onFinish()
                    {
                        // Dismisses the shared dialog after the cancel request ends, successful or
                        // not.
                        dialog.dismiss();

                    }

                    @Override
                    public void uploadProgress(Progress progress)
                    {

                    }

                    @Override
                    public void downloadProgress(Progress progress)
                    {

                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable
                    {
                        return response.body().string();
                    }
                });
    }

    /**
     * 删除订单
     * @param id
     */
    public void delete(String id)
    {

        // Deletes the order with the given id. Unlike cancel and confirm receipt, success closes
        // this screen rather than reloading it.
        OkGo.<String>get("https://shop.example/api.php/memberOrder/del")
                .params("token", UserInfo.getUserToken(OrderDetailsActivity.this))
                .params("id", id)
                .execute(new Callback<String>()
                {
                    @Override
                    public void onStart(Request<String, ? extends Request> request)
                    {
                        if (dialog == null || !dialog.isShowing())
                        {
                            // A new loading dialog is created only when none is showing.
                            dialog = DialogUIUtils.showLoadingHorizontal(OrderDetailsActivity.this, "加载中...", true, true, true).show();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        try
                        {
                            String s = response.body();
                            LogUtils.showLargeLog("删除订单:" + s, 3900, "delete");
                            JSONObject obj = new JSONObject(s);
                            int status = obj.getInt("status");
                            if (status == 1)
                            {
                                //删除订单成功，关闭页面
                                finish();
                            } else
                            {
                                // On refusal the screen stays open with the order still shown.
                                ToastUtils.showToast(OrderDetailsActivity.this, obj.getString("msg"));
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response)
                    {

                    }

                    @Override
                    public void onError(Response<String> response)
                    {

                    }

                    @Override
                    public void onFinish()
                    {
                        // Dismisses the loading dialog once the delete request ends, including
                        // after finish has been called on success.
                        dialog.dismiss();

                    }

                    @Override
                    public void uploadProgress(Progress progress)
                    {

                    }

                    @Override
                    public void downloadProgress(Progress progress)
                    {

                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable
                    {
                        // Same body handling as the other three requests: the full body string
                        // becomes response.body() in onSuccess.
                        return response.body().string();
                    }
                });
    }

}
