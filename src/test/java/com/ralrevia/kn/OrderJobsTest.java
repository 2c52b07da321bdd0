/*
 * Robolectric tests of the my-orders flow. Orders are created through the test server's
 * cart/cartCheck endpoint and moved forward by the store (paid, then shipped). MainActivity's
 * shortcuts then open MyOrderActivity on a tab, and the tests tap buttons on the cards and on the
 * details screen. The chain list, card and buttons reaches a tab's RecyclerView, lays it out so
 * its view holders exist, and reads which action buttons are visible. Status strings checked here
 * are 0 unpaid, 1 paid, 2 shipped, 3 received and 4 cancelled; a deleted order is no longer in the
 * store.
 */
package com.ralrevia.kn;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrevia.kn.base.MainActivity;
import com.ralrevia.kn.ui.order.MyOrderActivity;
import com.ralrevia.kn.ui.order.OrderDetailsActivity;
import com.ralrevia.kn.ui.pay.PayActivity;
import com.ralrevia.kn.ui.wuliu.WuLiu_Activity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders: the status tabs, cancel / confirm receipt / delete, details, paying an unpaid order, logistics. */
public class OrderJobsTest extends AppTest {

    /**
     * Action button ids in the order buttons() joins their texts, so each expected string such as
     * "订单详情 取消订单 去付款" depends on this order.
     */
    private static final int[] BUTTONS = {R.id.bt_lookOrder, R.id.bt_lookWuLiu, R.id.bt_delOrder, R.id.bt_cancelOrder,
            R.id.bt_shuoHou, R.id.bt_goPay};

    private Store.User user;
    /**
     * Read from the app's user_info preferences after login and sent with each direct api call, so
     * the server treats these requests as coming from this user.
     */
    private String token;

    /** A logged-in user with a default address, as before checkout. */
    @Before
    public void customer() throws Exception {
        user = loggedIn("13800000009");
        token = context().getSharedPreferences("user_info", 0).getString("token", "");
        // The default address is what the details screen later shows as name and address.
        CheckoutJobsTest.address(user, "张三", "广东省 深圳市 南山区", "科技园1号", true);
    }

    /**
     * An order of product 3 (12.50, freight 6.00) made as checkout makes it (cart/cartCheck as PayActivity
     * sends it), then moved by the payment provider (status 1) and the staff (status 2).
     */
    private String order(int num, int status, String jn) throws Exception {
        // The order number comes from the order_no field of the JSON reply; total_jn is
        // URL-encoded because callers pass values such as "-￥20".
        String no = new JSONObject(api("cart/cartCheck?token=" + token + "&proid=3&pronum=" + num + "&para=&content="
                + "&total_jn=" + URLEncoder.encode(jn, "UTF-8") + "&total_yn=&allprice=")).getString("order_no");
        // The status levels are cumulative: status 2 first marks the order paid and then ships it
        // with tracking number "SF" plus the order number. The assertTrue checks stop the test
        // early if the store rejects either step.
        if (status >= 1) assertTrue(store.notifyPaid(no, "支付宝"));
        if (status >= 2) assertTrue(store.shipOrder(no, "顺丰速运", "SF" + no));
        return no;
    }

    private String api(String pathAndQuery) throws Exception {
        try (InputStream in = new URL(server.url() + "/api.php/" + pathAndQuery).openStream()) {
            // The delimiter "\\A" matches only at the start of input, so next() returns the whole
            // body as one token; an empty body makes next() throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** "我的" page of MainActivity, then one of its order shortcuts. */
    private MyOrderActivity myOrders(int shortcut) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        main.findViewById(shortcut).performClick();
        // Clicking the shortcut starts MyOrderActivity from main; next() returns that started
        // activity.
        return next(main, MyOrderActivity.class);
    }

    /** The order list of a tab once it holds `count` cards. */
    private static RecyclerView list(MyOrderActivity a, int tab, int count) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each
        // page's fragment, so tab is the ViewPager position: 0 全部 through 5 已取消.
        View page = a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.order_viewpager + ":" + tab).getView();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.order_list);
        // The adapter is set or filled asynchronously, so this waits until it exists and holds
        // exactly count cards rather than reading a half-loaded list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    private static View card(RecyclerView list, int position) {
        // A height of 20000 px is tall enough to bind every card in these tests, so
        // findViewHolderForAdapterPosition does not return null.
        return card(list, position, 20000);
    }

    /** The card at `position` once the list is laid out `height` px high. */
    private static View card(RecyclerView list, int position, int height) {
        // RecyclerView only creates view holders for positions inside its laid-out height. A small
        // height such as 600 therefore binds only the cards near the current scroll offset.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the action buttons shown, in screen order. */
    private static String buttons(View root) {
        StringBuilder shown = new StringBuilder();
        for (int id : BUTTONS) {
            View b = root.findViewById(id);
            // A null view is skipped, so the same helper works on a card and on the details
            // screen, where some buttons are absent.
            if (b != null && b.getVisibility() == View.VISIBLE) shown.append(shown.length() > 0 ? " " : "").append(text(root, id));
        }
        return shown.toString();
    }

    /** Taps a card's or screen's button, then 确定 in the confirm dialog it opens. */
    private static void confirm(View button, String message) {
        button.performClick();
        // The dialog's message is checked before 确定 is tapped, so the wrong dialog fails the test
        // instead of being confirmed.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void reloaded(RecyclerView list, int count) {
        RecyclerView.Adapter before = list.getAdapter();
        // Waiting for a different adapter instance makes sure the list really reloaded. After a
        // cancel the count stays 2, so checking the count alone would pass on the stale list.
        waitFor(() -> list.getAdapter() != before && list.getAdapter().getItemCount() == count);
    }

    private double gold() {
        double sum = 0;
        // Sums the money of every gold coupon the user holds, as a double.
        for (Store.Coupon c : user.gold) sum += c.money.doubleValue();
        return sum;
    }

    /** 订单详情 on the first card, once the details screen shows the order's status. */
    private static OrderDetailsActivity details(MyOrderActivity a, RecyclerView list, String status) {
        card(list, 0).findViewById(R.id.bt_lookOrder).performClick();
        OrderDetailsActivity details = next(a, OrderDetailsActivity.class);
        // Waits for shopStatus because the details screen fills it only after loading the order.
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.shopStatus).equals(status));
        return details;
    }

    /** The details of the one order of a tab, opened from its shortcut on "我的". */
    private OrderDetailsActivity details(int shortcut, int tab, String status) {
        MyOrderActivity a = myOrders(shortcut);
        return details(a, list(a, tab, 1), status);
    }

    private String status(String no) {
        return store.order(no).status;
    }

    @Test
    public void shortcutsOpenTheirTabAndCardsShowEachStatus() throws Exception {
        // Creation order is unpaid, then shipped, then paid. The 全部 list shows them newest first:
        // card 0 paid (待发货), card 1 shipped, card 2 unpaid.
        String unpaid = order(2, 0, ""), shipped = order(1, 2, "");
        order(1, 1, "");
        // The five shortcuts map to tabs 0 to 4 in order; tab 5, 已取消, has no shortcut.
        int[] shortcuts = {R.id.allOrder, R.id.daiFuKuan, R.id.daiFaHuo, R.id.daiShouHuo, R.id.yiWangCheng};
        for (int tab = 0; tab < shortcuts.length; tab++) {
            assertEquals(tab, ((ViewPager) myOrders(shortcuts[tab]).findViewById(R.id.order_viewpager)).getCurrentItem());
        }
        String[] titles = {"全部", "待付款", "待发货", "待收货", "已完成", "已取消"};
        MyOrderActivity a = myOrders(R.id.daiFuKuan);
        assertEquals("我的订单", text(a.getWindow().getDecorView(), R.id.titleName));
        TabLayout tabs = (TabLayout) a.findViewById(R.id.order_tabLayout);
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        View card = card(list(a, 1, 1), 0);
        assertEquals("待付款", text(card, R.id.orderStatus));
        assertEquals("2", text(card, R.id.orderNum));
        // Two units at 12.50 plus 6.00 freight: 2 × 12.50 + 6.00 = 31.00.
        assertEquals("￥31.00", text(card, R.id.order_list_total));
        assertEquals(store.order(unpaid).addtime, text(card, R.id.orderTime));
        // Each card holds its own nested RecyclerView of product rows, laid out the same way as
        // the outer list.
        View row = card((RecyclerView) card.findViewById(R.id.order_list_item), 0);
        assertEquals("自营手工挂面 1kg", text(row, R.id.orderTitle));
        assertEquals("￥12.50", text(row, R.id.price));
        assertEquals("x2", text(row, R.id.number));
        assertEquals("订单详情 取消订单 去付款", buttons(card));

        RecyclerView all = list(a, 0, 3);
        assertEquals("订单详情", buttons(card(all, 0)));
        assertEquals("待发货", text(card(all, 0), R.id.orderStatus));
        assertEquals("订单详情 查看物流 确认收货", buttons(card(all, 1)));
        assertEquals("订单详情 取消订单 去付款", buttons(card(all, 2)));
        // Only waits until tab 2 holds exactly the one paid order.
        list(a, 2, 1); // 待发货: the paid order

        // 查看物流 on the shipped card
        card(all, 1).findViewById(R.id.bt_lookWuLiu).performClick();
        WuLiu_Activity wuLiu = next(a, WuLiu_Activity.class);
        View w = wuLiu.getWindow().getDecorView();
        waitFor(() -> text(w, R.id.wuLiuCompany).equals("物流公司：顺丰速运"));
        assertEquals("运单编号：SF" + shipped, text(w, R.id.wuLiuNumber));
        assertEquals(1, ((LinearLayout) w.findViewById(R.id.wuLiuList)).getChildCount());
        assertEquals("【顺丰速运】已揽收，运单号：SF" + shipped, text(w, R.id.wuLiuContext));
    }

    @Test
    public void tabsKeepTheirStatusWhenRecreated() throws Exception {
        order(1, 0, "");
        order(1, 1, "");
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(context(), MyOrderActivity.class).putExtra("status", 1)).setup();
        settle();
        // recreate() rebuilds the activity and its pager fragments. The check below shows the
        // unpaid tab still filters by its status afterwards instead of holding every order.
        MyOrderActivity a = controller.recreate().get();
        RecyclerView unpaid = list(a, 1, 1);
        // settle() runs again so a late reload cannot change the count after list() returned.
        settle();
        assertEquals(1, unpaid.getAdapter().getItemCount());
        assertEquals("待付款", text(card(unpaid, 0), R.id.orderStatus));
    }

    @Test
    public void cardsScrolledIntoViewShowOnlyTheirStatusButtons() throws Exception {
        // Four orders are cancelled through memberOrder/quxiao, then four more are left unpaid.
        // Newest first, positions 0 to 3 are unpaid and 4 to 7 are cancelled.
        for (int i = 0; i < 4; i++) api("memberOrder/quxiao?token=" + token + "&id=" + order(1, 0, ""));
        for (int i = 0; i < 4; i++) order(1, 0, "");
        RecyclerView all = list(myOrders(R.id.allOrder), 0, 8);
        assertEquals("订单详情 取消订单 去付款", buttons(card(all, 0, 600)));
        // With a 600 px list, scrolling 5000 px reuses the views bound earlier. Position 7 must
        // then show only the cancelled order's buttons and none left over from an unpaid card.
        all.scrollBy(0, 5000);
        assertEquals("订单详情 删除订单", buttons(card(all, 7, 600)));
    }

    @Test
    public void cardsCancelConfirmReceiptAndDelete() throws Exception {
        // The unpaid order spends 20 of gold through total_jn. The shipped order is newer, so it
        // is card 0 and the unpaid one is card 1.
        String unpaid = order(2, 0, "-￥20"), shipped = order(1, 2, "");
        assertEquals(10, gold(), 0);
        MyOrderActivity a = myOrders(R.id.allOrder);
        RecyclerView all = list(a, 0, 2);

        confirm(card(all, 1).findViewById(R.id.bt_cancelOrder), "确定取消订单吗?不再考虑一下");
        reloaded(all, 2);
        assertEquals("4", status(unpaid));
        // Cancelling raises the gold sum from 10 to 30, returning the 20 that the order used.
        assertEquals(30, gold(), 0);
        assertEquals("已取消", text(card(all, 1), R.id.orderStatus));
        assertEquals("订单详情 删除订单", buttons(card(all, 1)));
        assertNoLoadingDialogLeft(a);

        confirm(card(all, 0).findViewById(R.id.bt_shuoHou), "请确定已经收到商品");
        reloaded(all, 2);
        assertEquals("3", status(shipped));
        assertEquals("订单详情 查看物流 删除订单", buttons(card(all, 0)));

        confirm(card(all, 1).findViewById(R.id.bt_delOrder), "去意己决，不再考虑");
        // After the delete only the shipped card remains.
        reloaded(all, 1);
        assertNull(store.order(unpaid));
        assertEquals(shipped, store.order(shipped).orderNo);
        // The reloads must not add another item decoration each time, so the count stays 1.
        assertEquals(1, all.getItemDecorationCount());
        assertNoLoadingDialogLeft(a);
    }

    @Test
    public void detailsOfAShippedOrderShowItTrackItReceiveAndDeleteIt() throws Exception {
        String no = order(1, 2, "");
        OrderDetailsActivity details = details(R.id.daiShouHuo, 3, "待收货");
        View d = details.getWindow().getDecorView();
        assertEquals("订单详情", text(d, R.id.titleName));
        assertEquals("张三", text(d, R.id.name));
        assertEquals("13900000000", text(d, R.id.phone));
        // The address parts are shown joined without the spaces they were saved with.
        assertEquals("地址:广东省深圳市南山区科技园1号", text(d, R.id.diZhi));
        assertEquals("订单编号:" + no, text(d, R.id.tv_ordernum));
        assertEquals("下单时间:" + store.order(no).addtime, text(d, R.id.tv_ordertime));
        assertEquals("支付方式:支付宝", text(d, R.id.tv_payStyle));
        assertEquals("￥:12.50", text(d, R.id.shopMoney));
        assertEquals("-￥:0.00", text(d, R.id.jinNiu));
        assertEquals("+￥:6.00", text(d, R.id.yunFei));
        // 12.50 goods − 0.00 gold + 6.00 freight = 18.50; jinNiu is 0.00 because total_jn was
        // empty.
        assertEquals("￥:18.50", text(d, R.id.orderTotal));
        assertEquals("自营手工挂面 1kg", text(card((RecyclerView) d.findViewById(R.id.list_order), 0), R.id.orderTitle));
        assertEquals("查看物流 确认收货", buttons(d));

        d.findViewById(R.id.bt_lookWuLiu).performClick();
        View w = next(details, WuLiu_Activity.class).getWindow().getDecorView();
        waitFor(() -> text(w, R.id.wuLiuNumber).equals("运单编号：SF" + no));

        confirm(d.findViewById(R.id.bt_shuoHou), "请确定已经收到商品");
        waitFor(() -> text(d, R.id.shopStatus).equals("已完成"));
        assertEquals("3", status(no));
        assertEquals("查看物流 删除订单", buttons(d));
        assertNoLoadingDialogLeft(details);

        confirm(d.findViewById(R.id.bt_delOrder), "去意己决，不再考虑");
        // Deleting from the details screen closes it, and the order is then gone from the store.
        waitFor(details::isFinishing);
        assertNull(store.order(no));
    }

    @Test
    public void unpaidOrderPaysFromCardAndDetailsAndStaysUnpaid() throws Exception {
        String no = order(2, 0, "");
        MyOrderActivity a = myOrders(R.id.daiFuKuan);
        RecyclerView unpaid = list(a, 1, 1);

        card(unpaid, 0).findViewById(R.id.bt_goPay).performClick();
        PayActivity pay = next(a, PayActivity.class);
        assertEquals("31.00", text(pay.getWindow().getDecorView(), R.id.totalPrice));
        pay.findViewById(R.id.rb_zhifubao).performClick();
        pay.findViewById(R.id.goPay).performClick();
        // Paying with 支付宝 ends in a 支付失败 toast and the order stays unpaid (status 0).
        waitForToast("支付失败");
        assertEquals("0", status(no));

        OrderDetailsActivity details = details(a, unpaid, "待付款");
        View d = details.getWindow().getDecorView();
        assertEquals("支付方式:未支付", text(d, R.id.tv_payStyle));
        assertEquals("取消订单 去付款", buttons(d));
        d.findViewById(R.id.bt_goPay).performClick();
        pay = next(details, PayActivity.class);
        assertEquals("31.00", text(pay.getWindow().getDecorView(), R.id.totalPrice));
        pay.findViewById(R.id.rb_weixin).performClick();
        pay.findViewById(R.id.goPay).performClick();
        // The 微信 path saves the order number under orderNum in user_info; the test waits for that
        // instead of for a result.
        waitFor(() -> no.equals(context().getSharedPreferences("user_info", 0).getString("orderNum", "")));
        assertEquals("0", status(no));

        confirm(d.findViewById(R.id.bt_cancelOrder), "确定取消订单吗?不再考虑一下");
        waitFor(() -> text(d, R.id.shopStatus).equals("已取消"));
        assertEquals("4", status(no));
        // Once cancelled, the details screen offers only 删除订单.
        assertEquals("删除订单", buttons(d));
    }

    @Test
    public void aPaidOrderCannotBeReceivedBeforeItShips() throws Exception {
        String no = order(1, 1, "");
        OrderDetailsActivity details = details(R.id.daiFaHuo, 2, "待发货");
        View d = details.getWindow().getDecorView();
        assertEquals("确认收货", buttons(d));
        confirm(d.findViewById(R.id.bt_shuoHou), "请确定已经收到商品");
        // The 确认收货 button is shown for a paid order, but the server refuses with 订单尚未发货 and the
        // status stays 1.
        waitForToast("订单尚未发货");
        assertEquals("1", status(no));
    }
}
