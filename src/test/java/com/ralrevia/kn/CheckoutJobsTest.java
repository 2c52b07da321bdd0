/*
 * Walks the order flow: a cart checkout and a buy-now purchase both reach the checkout screen,
 * which shows the address, lines, freight and coupons, then the pay screen and, when payment
 * succeeds, the success screen. Screens started for a result are wired by hand: started takes the
 * intent, the test builds the target activity, and returnResult hands the finished screen's result
 * code and intent back to the caller. Cart and spec helpers come from CartJobsTest, so both suites
 * seed carts and pick specs the same way. Orders are checked in the store's user record once the
 * pay screen has asked for them.
 */
package com.ralrevia.kn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ralrevia.kn.base.MainActivity;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.SerializableMap;
import com.ralrevia.kn.ui.account.OrderAccount_Activity;
import com.ralrevia.kn.ui.address.AddressList_Activity;
import com.ralrevia.kn.ui.address.Add_AddressActivity;
import com.ralrevia.kn.ui.order.MyOrderActivity;
import com.ralrevia.kn.ui.pay.PayActivity;
import com.ralrevia.kn.ui.pay.PayOkActivity;
import com.ralrevia.kn.ui.product_list.CommodityInfo_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import backend.Store;

import static com.ralrevia.kn.CartJobsTest.cartRow;
import static com.ralrevia.kn.CartJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout (from the cart and from 立即购买), the addresses, payment and the success screen. */
public class CheckoutJobsTest extends AppTest {

    @Test
    public void checksOutTheCartAndPays() {
        Store.User user = loggedIn("13800000011");
        // A default address makes the checkout fill in the address block and hide the no-address
        // row.
        address(user, "李四", "北京市 北京市 朝阳区", "建国路8号", true);
        // Two of product "3"; checkout shows 25.00 for the goods plus 6.00 freight, giving the
        // 31.00 total awaited below.
        Store.CartRow noodles = cartRow(user, "3", "", 2);
        MainActivity main = startMain();
        main.findViewById(R.id.tab_shopcar).performClick();
        ListView list = (ListView) main.findViewById(R.id.list_shopping_cart);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        row(list, 0).findViewById(R.id.ck_chose).performClick();
        main.findViewById(R.id.tv_settlement).performClick();

        OrderAccount_Activity checkout = next(main, OrderAccount_Activity.class);
        View root = checkout.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.totalPrice).equals("31.00"));
        // The phone number comes from the address helper, which gives each saved address the same
        // mobile.
        assertEquals("收货人:李四   13900000000", text(root, R.id.tv_address_phone));
        assertEquals("收货地址:北京市北京市朝阳区建国路8号", text(root, R.id.tv_address));
        assertEquals(View.GONE, root.findViewById(R.id.noAddress).getVisibility());
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.RVAccount)).getAdapter().getItemCount());
        assertEquals("￥25.00", text(root, R.id.accountTotal));
        assertEquals("+￥6.00", text(root, R.id.freight));
        type(root, R.id.ETLiuYan, "请放门口");
        root.findViewById(R.id.gotoPay).performClick();

        PayActivity pay = next(checkout, PayActivity.class);
        waitFor(() -> user.orders.size() == 1);
        settle();                                                  // the app has the order's number
        Store.Order order = user.orders.get(0);
        assertEquals("请放门口", order.content);
        // Creating the order must remove the checked-out row from the cart.
        assertFalse(user.cart.contains(noodles));
        assertEquals("31.00", text(pay.getWindow().getDecorView(), R.id.totalPrice));
        View goPay = pay.findViewById(R.id.goPay);
        // Paying stays disabled until a payment method is chosen.
        assertFalse(goPay.isEnabled());

        // Without the paid flag the first method reports a failed payment.
        pay.findViewById(R.id.rb_zhifubao).performClick();
        assertTrue(goPay.isEnabled());
        goPay.performClick();
        waitForToast("支付失败");
        // The second method starts no screen; the order number is saved for the app and the order
        // stays in status "0".
        pay.findViewById(R.id.rb_weixin).performClick();
        goPay.performClick();
        waitFor(() -> order.orderNo.equals(UserInfo.getOrderNum(context())));
        assertNull(started(pay));
        assertEquals("0", order.status);

        // The flag is cleared in finally so a failure here cannot leave later tests paying.
        PayTask.setPaidForTests(true);
        try {
            pay.findViewById(R.id.rb_zhifubao).performClick();
            goPay.performClick();
            waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        } finally {
            PayTask.setPaidForTests(false);
        }
        PayOkActivity done = next(pay, PayOkActivity.class);
        assertEquals(order.orderNo, text(done.getWindow().getDecorView(), R.id.orderOk_number));
        assertEquals("31.00", text(done.getWindow().getDecorView(), R.id.orderOk_money));
        assertFalse(text(done.getWindow().getDecorView(), R.id.orderOk_time).isEmpty());
        done.findViewById(R.id.lookOrder).performClick();
        Intent orders = started(done).intent;
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The order list opens on status 0, the tab the new order belongs to.
        assertEquals(0, orders.getIntExtra("status", -1));
        done.findViewById(R.id.goBuy).performClick();
        assertEquals(MainActivity.class.getName(), started(done).intent.getComponent().getClassName());
    }

    @Test
    public void buysNowWithCouponsAndANewAddress() {
        Store.User user = loggedIn("13800000012");
        // Picking the shirt's tags and confirming goes straight to checkout as a buy-now purchase.
        CommodityInfo_Activity page = CartJobsTest.shirtPage();
        View specs = CartJobsTest.openSpecs(page);
        CartJobsTest.tapTag(specs, 1, 0);
        CartJobsTest.tapTag(specs, 3, 1);
        specs.findViewById(R.id.btn_sure).performClick();

        OrderAccount_Activity checkout = next(page, OrderAccount_Activity.class);
        View root = checkout.getWindow().getDecorView();
        // The total 79.00 includes 10.00 freight, so the goods come to 69.00.
        waitFor(() -> text(root, R.id.totalPrice).equals("79.00"));
        assertEquals("+￥10.00", text(root, R.id.freight));
        assertEquals(View.VISIBLE, root.findViewById(R.id.noAddress).getVisibility());

        // 31 exceeds the 30.00 gold coupon available, so a toast refuses it and the discount stays
        // at 0.
        View gold = coupon(checkout, R.id.RLJinNiu, "31");
        assertEquals("可用金牛券30.00元", text(gold, R.id.keYongQuanMoney));
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        assertEquals("-￥0", text(root, R.id.jinNiuMoeny));
        // Retyping 20 applies it: 79.00 minus 20 gives 59.00, and the 15 silver coupon then brings
        // it to 44.00.
        type(gold, R.id.ETQuanMoney, "20");
        gold.findViewById(R.id.sure).performClick();
        assertEquals("-￥20", text(root, R.id.jinNiuMoeny));
        assertEquals("59.00", text(root, R.id.totalPrice));
        coupon(checkout, R.id.RLYinNiu, "15");
        assertEquals("-￥15", text(root, R.id.yinNiuMoeny));
        assertEquals("44.00", text(root, R.id.totalPrice));

        // With no address, the row opens the address list for a result; the list opens the form
        // for a result too.
        tap(root.findViewById(R.id.noAddress));
        ShadowActivity.IntentForResult toList = started(checkout);
        AddressList_Activity addresses = Robolectric.buildActivity(AddressList_Activity.class, toList.intent).setup().get();
        RecyclerView rows = (RecyclerView) addresses.findViewById(R.id.mRecycler_Address);
        waitFor(() -> rows.getAdapter() != null);
        addresses.findViewById(R.id.add_Address).performClick();
        ShadowActivity.IntentForResult toAdd = started(addresses);
        Add_AddressActivity add = Robolectric.buildActivity(Add_AddressActivity.class, toAdd.intent).setup().get();
        View form = add.getWindow().getDecorView();
        type(form, R.id.consignee_name, "王五");
        type(form, R.id.consignee_tel, "13912345678");
        pickRegion(add, "广东省", "深圳市", "南山区");
        type(form, R.id.consignee_addressContent, "科技园1号");
        tap(form.findViewById(R.id.saveAddress));
        waitFor(add::isFinishing);
        // The form's result is handed back so the list reloads and shows the new address.
        returnResult(addresses, toAdd, add);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Choosing the address finishes the list with it as result, which the checkout then shows.
        rvRow(rows, 0).findViewById(R.id.addr).performClick();
        assertTrue(addresses.isFinishing());
        returnResult(checkout, toList, addresses);
        assertEquals(View.GONE, root.findViewById(R.id.noAddress).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.haveAddress).getVisibility());
        assertEquals("王五  13912345678", text(root, R.id.tv_address_phone));
        assertEquals("广东省深圳市南山区科技园1号", text(root, R.id.tv_address));

        tap(root.findViewById(R.id.gotoPay));
        PayActivity pay = next(checkout, PayActivity.class);
        waitFor(() -> user.orders.size() == 1);
        settle();                                                  // the app has the order's number
        Store.Order order = user.orders.get(0);
        assertEquals("王五", order.address.name);
        // The order holds the discounted total and the gold amount, and the line keeps the chosen
        // spec names.
        assertEquals("44.00", order.total.toPlainString());
        assertEquals("20.00", order.jn.toPlainString());
        assertEquals("颜色:白色 尺码:L", order.lines.get(0).paname);
        assertEquals("44.00", text(pay.getWindow().getDecorView(), R.id.totalPrice));
    }

    /** Opens a coupon popup, types the amount and confirms; returns the popup's content. */
    @Test
    public void couponRowsWaitForTheCheckoutData() throws Exception {
        // Offline, with empty parameters, the checkout data never arrives, so tapping either
        // coupon row must open no popup.
        offline();
        SerializableMap params = new SerializableMap();
        params.setMap(new HashMap<>());
        OrderAccount_Activity checkout = Robolectric.buildActivity(OrderAccount_Activity.class, new Intent(context(),
                OrderAccount_Activity.class).putExtra("style", "xiangqing").putExtra("serializableMap", params)).setup().get();
        tap(checkout.findViewById(R.id.RLJinNiu));
        tap(checkout.findViewById(R.id.RLYinNiu));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    private static View coupon(Activity checkout, int row, String amount) {
        tap(checkout.findViewById(row));
        // The latest popup on the application is the one the row just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        type(content, R.id.ETQuanMoney, amount);
        content.findViewById(R.id.sure).performClick();
        return content;
    }

    /** Taps 所在地区, then the province, city and district in the picker, then 确定. */
    static void pickRegion(Add_AddressActivity add, String... names) {
        // settle lets the form finish laying out before the region row is tapped.
        settle();
        add.findViewById(R.id.check_address).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        for (String name : names) {
            // Names are tapped in order, province first, since each choice fills the next level.
            tapText(picker.getWindow().getDecorView(), name);
        }
        tapText(picker.getWindow().getDecorView(), "确定");
        waitFor(() -> true);
    }

    static boolean tapText(View view, String text) {
        // Searches depth-first and taps the first TextView whose text matches exactly; a match
        // whose click returns false lets the search go on to later views.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static View rvRow(RecyclerView list, int position) {
        // Waits until the position has a laid-out holder, since one not yet laid out is null.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    static void returnResult(Activity caller, ShadowActivity.IntentForResult started, Activity finished) {
        // The result code and intent are read from the finished screen's shadow, as set when it
        // finished.
        shadowOf(caller).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        waitFor(() -> true);
    }

    /** The next screen started (Robolectric keeps them in two lists: both are taken). */
    static ShadowActivity.IntentForResult started(Activity from) {
        waitFor(() -> true);
        // Taking from both lists keeps a stale entry in the plain list from being returned by a
        // later next.
        shadowOf(from).getNextStartedActivity();
        return shadowOf(from).getNextStartedActivityForResult();
    }

    /** An address the user saved before, e.g. region "北京市 北京市 朝阳区". */
    static Store.Address address(Store.User user, String name, String region, String addr, boolean isDefault) {
        Store.Address a = new Store.Address();
        // Ids start at 800 and rise with the user's address count, so the first address is "800".
        a.id = String.valueOf(800 + user.addresses.size());
        a.name = name;
        a.mobile = "13900000000";
        // The region must have three parts split by single spaces, or the index reads fail.
        String[] r = region.split(" ");
        a.province = r[0];
        a.city = r[1];
        a.area = r[2];
        a.addr = addr;
        a.isDefault = isDefault;
        user.addresses.add(a);
        return a;
    }
}
