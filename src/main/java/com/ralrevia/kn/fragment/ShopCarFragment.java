/*
 * Shows the user's shopping cart as a list with a select-all box, a running total and a checkout
 * button. lazyData fetches the cart with the stored token and parses the JSON into
 * ShopingCar_Bean. It then either shows the empty-cart layout or stores the rows in
 * shoppingCartBeanList and builds a new ShoppingCartAdapter over them. The adapter reports checks,
 * quantity changes and deletions through the two interfaces implemented here. Each handler changes
 * the shared list, refreshes the adapter and calls statistics, which rebuilds the total and count
 * from the chosen rows. Checkout joins the chosen ids and passes them with the token to
 * OrderAccount_Activity.
 */
package com.ralrevia.kn.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralrevia.kn.R;
import com.ralrevia.kn.adapter.shopingcat.ShoppingCartAdapter;
import com.ralrevia.kn.base.BaseFragment;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.SerializableMap;
import com.ralrevia.kn.bean.shopingcar.ShopingCar_Bean;
import com.ralrevia.kn.cons.UpdateCarNum;
import com.ralrevia.kn.other.NoTouchViewPager;
import com.ralrevia.kn.ui.account.OrderAccount_Activity;
import com.ralrevia.kn.ui.login.LoginActivity;
import com.ralrevia.kn.utils.BigDecimalUtils;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCarFragment extends BaseFragment implements ShoppingCartAdapter.CheckInterface, ShoppingCartAdapter.ModifyCountInterface {

    @Bind(R.id.ck_all)
    CheckBox ckAll;
    @Bind(R.id.list_shopping_cart)
    ListView listShoppingCart;
    @Bind(R.id.tv_show_price)
    TextView tvShowPrice;
    @Bind(R.id.tv_settlement)
    TextView tvSettlement;
    @Bind(R.id.haveShopCar)
    LinearLayout haveShopCar;
    @Bind(R.id.kongShopCar)
    LinearLayout kongShopCar;
    @Bind(R.id.goHome)
    TextView goHome;
    /**
     * Null until the first non-empty cart loads; initData replaces it on every such load.
     */
    private ShoppingCartAdapter shoppingCartAdapter;
    /**
     * Rebuilt from zero by each statistics call; settlementOrder shows its last value rather than
     * recomputing it.
     */
    private double totalPrice = 0.00;//商品总价
    /**
     * Counts chosen rows, not their quantities: two chosen rows with quantities 3 and 1 give 2.
     */
    private int totalCount = 0;//商品总数量
    /**
     * Adapter positions passed to the handlers index into this list, so it must stay in step with
     * what the adapter shows; lazyData swaps in the server's list.
     */
    private List<ShopingCar_Bean.ResultBean> shoppingCartBeanList = new ArrayList<ShopingCar_Bean.ResultBean>();
    private SerializableMap serializableMap;
    /**
     * Created once per view and reused: each checkout overwrites its token and ids entries before
     * wrapping it in serializableMap.
     */
    private Map map;
    /**
     * Comma-joined ids of the chosen rows, rebuilt on every settlementOrder call.
     */
    private String ids = "";
    /**
     * Set in onStart of the cart request and closed in onFinish.
     */
    private Dialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopcar, container, false);
        // Fills the @Bind fields and attaches the @OnClick handler for this view; they stay set
        // until onDestroyView unbinds them.
        ButterKnife.bind(this, view);

        //传递参数
        serializableMap = new SerializableMap();
        map = new HashMap<>();
        //实例化ImageLoader
        ImageLoader imageLoader = ImageLoader.getInstance();
        //全局初始化此配置
        imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));

        return view;
    }

    @Override
    protected int getOptionMenu() {
        return 0;
    }

    @Override
    protected void lazyData() {
        // OkGo runs convertResponse on a worker thread, then calls onStart, onSuccess and onFinish
        // on the main thread, so the view updates below run on the UI thread.
        OkGo.<String>get("https://shop.example/api.php/cart/index")
                .params("token", UserInfo.getUserToken(getActivity()))
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(getActivity(), "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The page's views are unbound once it is destroyed.
                        if (getView() == null) return;
                        try {
                            // The body is the text that convertResponse read on the worker
                            // thread; the raw body can be read only once.
                            String json = response.body();
                            LogUtils.showLargeLog("购物车列表:" + json, 3900, "shopingCarList");
                            Gson gson = new Gson();
                            ShopingCar_Bean shopingCarBean = gson.fromJson(json, ShopingCar_Bean.class);
                            // Status 1 is success. An empty or null result shows the empty-cart
                            // layout; otherwise the list replaces the current one, the adapter
                            // is rebuilt, and 全选 and the bar follow the new rows.
                            if (shopingCarBean.getStatus() == 1) {
                                if (shopingCarBean.getResult() == null || shopingCarBean.getResult().size() <= 0) {
                                    haveShopCar.setVisibility(View.GONE);
                                    kongShopCar.setVisibility(View.VISIBLE);
                                } else {
                                    haveShopCar.setVisibility(View.VISIBLE);
                                    kongShopCar.setVisibility(View.GONE);
                                    shoppingCartBeanList = shopingCarBean.getResult();
                                    initData();
                                    ckAll.setChecked(isAllCheck());
                                    statistics();
                                }
                            } else if (shopingCarBean.getMsg().equals("请先登录！")) {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            } else {
                                ToastUtils.showToast(getActivity(), shopingCarBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Any failure while parsing or updating views is printed, and the
                            // screen keeps its previous state.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    // Cached responses and request errors change nothing on screen; onFinish still
                    // runs and closes the dialog.
                    @Override
                    public void onError(Response<String> response) {

                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and error, so the dialog from onStart closes
                        // either way.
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
        // Clears the bound views through ShopCarFragment$$ViewBinder.unbind.
        ButterKnife.unbind(this);
    }

    protected void initData() {
        // A fresh adapter is built on every load, so the chosen state lives in the beans, not the
        // adapter. The fragment registers itself before attaching, so row events reach checkGroup,
        // doIncrease, doDecrease and childDelete.
        shoppingCartAdapter = new ShoppingCartAdapter(getActivity());
        shoppingCartAdapter.setCheckInterface(this);//关键步骤1：设置复选框的接口
        shoppingCartAdapter.setModifyCountInterface(this);//关键步骤2:设置增删减的接口
        listShoppingCart.setAdapter(shoppingCartAdapter);

        shoppingCartAdapter.setShoppingCartBeanList(shoppingCartBeanList);

    }


    @OnClick({R.id.ck_all, R.id.tv_settlement, R.id.goHome})
    public void onViewClicked(View view) {
        // Handles the three ids bound in the ViewBinder, one case each.
        switch (view.getId()) {
            case R.id.ck_all:
                // With no rows the box toggles but nothing else changes, and the totals stay as
                // last computed.
                if (shoppingCartBeanList != null && shoppingCartBeanList.size() != 0) {
                    // A CheckBox has already flipped when its click arrives, so isChecked gives
                    // the new state to copy onto every row.
                    if (ckAll.isChecked()) {
                        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                            shoppingCartBeanList.get(i).setChoosed(true);
                        }
                        shoppingCartAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                            shoppingCartBeanList.get(i).setChoosed(false);
                        }
                        shoppingCartAdapter.notifyDataSetChanged();
                    }
                    statistics();
                }

                break;
            case R.id.tv_settlement:

                settlementOrder();
                break;
            case R.id.goHome:

                // Switches the host activity's pager to page 0; the activity layout must hold a
                // NoTouchViewPager with id viewPager.
                NoTouchViewPager viewPager = (NoTouchViewPager) getActivity().findViewById(R.id.viewPager);
                viewPager.setCurrentItem(0);

                break;
        }
    }

    /**
     * 结算
     */
    private void settlementOrder() {
        //购物车Id
        ids = "";
        for (ShopingCar_Bean.ResultBean group : shoppingCartBeanList) {
            boolean choosed = group.isChoosed();
            if (choosed) {
                String title = group.getTitle();
                int buy_count = group.getBuy_count();
                double price = Double.parseDouble(BigDecimalUtils.toDecimal(group.getPrice(), 2));
                String paname = group.getPaname();

                String id = group.getId();
                // For example, chosen ids 12 and 40 build "12,40," here, and the trim below turns
                // it into "12,40".
                ids = (ids + id) + ",";
            }
        }
        // Drops the trailing comma; with no chosen row, ids stays empty and is still sent.
        if (ids.length() > 1) {
            ids = ids.substring(0, ids.length() - 1);
        }
        ToastUtils.showToast(getActivity(), "总价: ￥" + BigDecimalUtils.toDecimal(totalPrice, 2));

        Intent intent = new Intent(getActivity(), OrderAccount_Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString("style", "shoppingcar");
        map.put("token", UserInfo.getUserToken(getActivity()));
        map.put("ids", ids);
        // The token and ids entries are overwritten on every checkout, so a later checkout never
        // carries an earlier selection.
        serializableMap.setMap(map);
        bundle.putSerializable("serializableMap", serializableMap);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * 统计操作<br>
     * 1.先清空全局计数器<br>
     * 2.遍历所有子元素，只要是被选中状态的，就进行相关的计算操作<br>
     * 3.给底部的textView进行数据填充
     */
    public void statistics() {
        totalCount = 0;
        totalPrice = 0.00;
        // For example, chosen rows priced 12.5 × 2 and 3 × 1 give totalPrice 28.0 and totalCount
        // 2, shown as 合计: ￥28.00 and 去结算(2).
        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
            ShopingCar_Bean.ResultBean shoppingCartBean = shoppingCartBeanList.get(i);
            if (shoppingCartBean.isChoosed()) {
                totalCount++;
                // Adds the price (with its 2 decimals) times the quantity.
                totalPrice += (Double.parseDouble(BigDecimalUtils.toDecimal(shoppingCartBean.getPrice(), 2))) * shoppingCartBean.getBuy_count();
            }
        }

        tvShowPrice.setText("合计: ￥" + BigDecimalUtils.toDecimal(totalPrice, 2));
        tvSettlement.setText("去结算(" + totalCount + ")");
    }

    /*-------------------------------------------以下是接口回调区域-----------------------------------------*/

    /**
     * 组内复选框的回调
     */
    @Override
    public void checkGroup(int position, boolean isChecked) {

        // position comes from the adapter and must index this list.
        shoppingCartBeanList.get(position).setChoosed(isChecked);
        // setChecked does not fire the click listener, so syncing 全选 here does not rerun the
        // select-all loop in onViewClicked.
        if (isAllCheck()) {
            ckAll.setChecked(true);//全选
        } else {
            ckAll.setChecked(false);//反选
        }
        shoppingCartAdapter.notifyDataSetChanged();
        statistics();
    }

    /**
     * 检查是否全选
     */
    private boolean isAllCheck() {
        // An empty list returns true, because no row is unchosen.
        for (ShopingCar_Bean.ResultBean group : shoppingCartBeanList) {
            if (!group.isChoosed())
                return false;
        }
        return true;
    }


    /**
     * 组内增加
     *
     * @param position 组元素的位置
     */
    @Override
    public void doIncrease(int position, View showCountView, boolean isChecked) {
        // The count view is set directly and the adapter refreshed; after the totals are rebuilt,
        // the new count goes to the server with the row id.
        ShopingCar_Bean.ResultBean shoppingCartBean = shoppingCartBeanList.get(position);
        int currentCount = shoppingCartBean.getBuy_count();
        currentCount++;
        shoppingCartBean.setBuy_count(currentCount);
        ((TextView) showCountView).setText(currentCount + "");

        shoppingCartAdapter.notifyDataSetChanged();
        statistics();

        //更新购物车数量
        UpdateCarNum.updateCarNum(getActivity(), shoppingCartBean.getId(), currentCount);

    }

    /**
     * 组内删减
     *
     * @param position 组元素的位置
     */
    @Override
    public void doDecrease(int position, View showCountView, boolean isChecked) {
        ShopingCar_Bean.ResultBean shoppingCartBean = shoppingCartBeanList.get(position);
        int currentCount = shoppingCartBean.getBuy_count();
        // The quantity never drops below 1 here: at 1 the tap changes nothing and sends no update.
        if (currentCount == 1)
            return;
        currentCount--;
        shoppingCartBean.setBuy_count(currentCount);
        ((TextView) showCountView).setText(currentCount + "");

        shoppingCartAdapter.notifyDataSetChanged();
        statistics();

        //更新购物车数量
        UpdateCarNum.updateCarNum(getActivity(), shoppingCartBean.getId(), currentCount);

    }

    /**
     * 删除子item
     */
    @Override
    public void childDelete(int position) {
        // The adapter has already asked the server to delete the row (DeleteShoppingCar); this
        // removes it from the local list. The position must be valid for the current list.
        shoppingCartBeanList.remove(position);
        // The totals are rebuilt after removal, so a deleted chosen row drops out of both the sum
        // and the count.
        shoppingCartAdapter.notifyDataSetChanged();
        statistics();
    }


}
