/*
 * Drives the clearance screens from start to finish under Robolectric against the test backend's
 * Store. It covers the goods tabs on MainActivity's third page, a product's detail screen, buying
 * through the account and pay screens, and the user's applications with their shipments and
 * privilege cards. Tests log a user in or seed Store objects. Each next activity is then built
 * from the intent the previous screen started, so a screen sees only what the earlier step passed
 * on. Views that depend on a server reply are read after a waitFor. openProduct, openApplication
 * and paidApplication bundle the usual setup.
 */
package com.ralrevia.kn;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.ralrevia.kn.base.MainActivity;
import com.ralrevia.kn.bean.SerializableMap;
import com.ralrevia.kn.fragment.QingHuoFragment;
import com.ralrevia.kn.ui.account.QHAccount_Activity;
import com.ralrevia.kn.ui.address.AddressList_Activity;
import com.ralrevia.kn.ui.mine.HuoDanJiLu_Activity;
import com.ralrevia.kn.ui.mine.QingHuoApplyInfo_Activity;
import com.ralrevia.kn.ui.mine.QingHuoApply_Activity;
import com.ralrevia.kn.ui.mine.XiaoXiH5_Activity;
import com.ralrevia.kn.ui.pay.PayActivity;
import com.ralrevia.kn.ui.qinghuo.QingHuoInfo_Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;

import backend.Store;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Clearance (清货): the goods, a clearance product, its purchase, the applications and their shipments. */
public class ClearanceJobsTest extends AppTest {

    @Test
    public void clearanceGoodsListByTabAndOpenProduct() {
        MainActivity main = startMain();
        ViewPager pages = (ViewPager) main.findViewById(R.id.viewPager);
        // the home page's 清货 shortcut (first of the category row) opens page 2
        RecyclerView shortcuts = (RecyclerView) main.findViewById(R.id.fenLeiRecycler);
        // The category row fills from a reply, so at least one child must exist before the first
        // one can be tapped.
        waitFor(() -> shortcuts.getChildCount() > 0);
        tap(shortcuts.getChildAt(0));
        assertEquals(2, pages.getCurrentItem());

        // Fragments are fetched by position in the fragment manager's list, which relies on the
        // pager having added its pages in order. The page's first two child fragments are the two
        // clearance tabs.
        QingHuoFragment page = (QingHuoFragment) main.getSupportFragmentManager().getFragments().get(2);
        List<Fragment> tabs = page.getChildFragmentManager().getFragments();
        RecyclerView weiShang = (RecyclerView) tabs.get(0).getView().findViewById(R.id.qingHuoRV);
        // Each tab's list must hold exactly the two services the seed data gives that tab. Prices
        // show two decimals after the currency sign, so 99 becomes ￥99.00.
        waitFor(() -> weiShang.getChildCount() == 2);
        assertEquals("微商清货服务A", text(weiShang.getChildAt(0), R.id.qingHuoContent));
        assertEquals("清货50件以内", text(weiShang.getChildAt(0), R.id.qingHuoContent2));
        assertEquals("￥99.00", text(weiShang.getChildAt(0), R.id.qingHuoPrice));
        assertEquals("微商清货服务B", text(weiShang.getChildAt(1), R.id.qingHuoContent));

        TabLayout tabLayout = (TabLayout) page.getView().findViewById(R.id.qingHuoTab);
        assertEquals("实体店清货", tabLayout.getTabAt(1).getText());
        // Selecting the second tab loads that tab's own list. Its RecyclerView is read only after
        // its two rows have arrived.
        tabLayout.getTabAt(1).select();
        RecyclerView shiTi = (RecyclerView) tabs.get(1).getView().findViewById(R.id.qingHuoRV);
        waitFor(() -> shiTi.getChildCount() == 2);
        assertEquals("实体店清货服务A", text(shiTi.getChildAt(0), R.id.qingHuoContent));
        tap(shiTi.getChildAt(1));
        // Tapping a row starts the detail screen with that row's product id in the id extra; the
        // second shop row carries 204.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(QingHuoInfo_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("204", next.getStringExtra("id"));
    }

    @Test
    public void clearanceProductShowsDetailBadgeAndWaysOut() {
        // A single cart row with quantity 2 must give a badge of 2. This shows the badge adds up
        // quantities rather than counting rows.
        Store.User user = loggedIn("13800000001");
        Store.CartRow row = new Store.CartRow();
        row.id = "c1";
        row.pid = "3";
        row.para = "";
        row.paname = "";
        row.num = 2;
        user.cart.add(row);
        QingHuoInfo_Activity info = openProduct("201");
        assertEquals("微商清货服务A", text(info.findViewById(android.R.id.content), R.id.commodityContent));
        assertEquals("50件以内", text(info.findViewById(android.R.id.content), R.id.commodityNum));
        assertEquals("￥99.00", text(info.findViewById(android.R.id.content), R.id.danJia));
        assertEquals("运费: ￥0.00", text(info.findViewById(android.R.id.content), R.id.yunFei));
        // The banner widget wraps a ViewPager as its first child, and the adapter count is the
        // number of banner pages.
        ViewPager banner = (ViewPager) ((ViewGroup) info.findViewById(R.id.commodityBanner)).getChildAt(0);
        assertEquals(1, banner.getAdapter().getCount());
        // The detail WebView loads a description page whose path ends in c followed by the product
        // id, here 201.
        String page = shadowOf((WebView) info.findViewById(R.id.commodityWeb)).getLastLoadedUrl();
        assertTrue(page, page.endsWith("/desc/c201.html"));
        // badgeView is a private field, so it is read by reflection, and the test waits for it to
        // be set before reading its number.
        waitFor(() -> ReflectionHelpers.getField(info, "badgeView") != null);
        assertEquals(2, ((q.rorbin.badgeview.QBadgeView) ReflectionHelpers.getField(info, "badgeView")).getBadgeNumber());

        // The service button opens the dialler instead of placing a call, hence ACTION_DIAL with a
        // tel: URI.
        tap(info.findViewById(R.id.keFu));
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        // Both the home and cart buttons return to MainActivity, choosing the page through pageId:
        // 0 for home and 3 for the cart.
        tap(info.findViewById(R.id.goHome));
        Intent home = shadowOf(info).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("pageId", -1));
        tap(info.findViewById(R.id.shopCar));
        assertEquals(3, shadowOf(info).getNextStartedActivity().getIntExtra("pageId", -1));
    }

    @Test
    public void clearancePurchasePicksAddressMakesOrderAndAsksPayment() {
        Store.User user = loggedIn("13800000002");
        // A non-default address makes the account screen open in its no-address state.
        addAddress(user, false);

        QingHuoInfo_Activity info = openProduct("201");
        tap(info.findViewById(R.id.goBuy));
        // The spec picker is a PopupWindow, so it is reached through the application shadow rather
        // than through the activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View spec = popup.getContentView();
        assertEquals("微商清货服务A", text(spec, R.id.tv_content));
        ViewGroup amount = (ViewGroup) spec.findViewById(R.id.goods_num);
        // One tap on the amount control's third child leaves the quantity at 2. The row's x2 and
        // the total of 2 × 99.00 = 198.00 below confirm this.
        tap(amount.getChildAt(2));
        tap(spec.findViewById(R.id.btn_sure));
        // Confirming must close the popup before the account screen is started.
        assertFalse(popup.isShowing());
        QHAccount_Activity account = Robolectric.buildActivity(QHAccount_Activity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        View screen = account.findViewById(android.R.id.content);
        // The total comes from a reply, so the test waits for it. Both total fields must then read
        // 198.00.
        waitFor(() -> text(screen, R.id.totalPrice).equals("￥198.00"));
        assertEquals("￥198.00", text(screen, R.id.accountTotal));
        RecyclerView items = (RecyclerView) account.findViewById(R.id.RVAccount);
        assertEquals("x2", text(items.getChildAt(0), R.id.tv_goods_num));
        assertEquals(View.VISIBLE, account.findViewById(R.id.noAddress).getVisibility());

        // no default address yet: the user picks one in the address list
        tap(account.findViewById(R.id.noAddress));
        // The address list is started for a result. Building AddressList_Activity from that same
        // intent lets its result be fed back to the account screen.
        Intent pick = shadowOf(account).getNextStartedActivity();
        AddressList_Activity list = Robolectric.buildActivity(AddressList_Activity.class, pick).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.mRecycler_Address);
        waitFor(() -> rows.getChildCount() == 1);
        // Tapping the address line makes it the default in Store, so the wait checks Store rather
        // than any view.
        tap(rows.getChildAt(0).findViewById(R.id.addr));
        waitFor(() -> user.defaultAddress() != null);
        // receiveResult hands the list's result code and intent to the account screen as though
        // the list had finished. That must swap the no-address panel for the chosen address.
        shadowOf(account).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(View.VISIBLE, account.findViewById(R.id.haveAddress).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.noAddress).getVisibility());
        // The name and phone are joined by two spaces.
        assertEquals("张三  13900000000", text(screen, R.id.tv_address_phone));

        tap(account.findViewById(R.id.info));
        // A lambda cannot assign a local variable, so a one-element array carries the started
        // intent out of the waitFor condition. The rules page opens only after a reply, hence the
        // wait.
        Intent[] h5 = new Intent[1];
        waitFor(() -> (h5[0] = shadowOf(account).getNextStartedActivity()) != null);
        assertEquals(XiaoXiH5_Activity.class.getName(), h5[0].getComponent().getClassName());
        assertEquals("规则说明", h5[0].getStringExtra("title"));

        // The typed note must travel with the order and end up as its content.
        type(screen, R.id.ETLiuYan, "周一发货");
        tap(account.findViewById(R.id.gotoPay));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        // Opening the pay screen creates the order on the server, so the test waits until the user
        // has one.
        waitFor(() -> !user.orders.isEmpty());
        settle();                                                  // the app has the order's number
        Store.Order order = user.orders.get(0);
        assertEquals("clear", order.kind);
        assertEquals("0", order.status);
        assertEquals("周一发货", order.content);
        // compareTo ignores scale, so 198 matches a stored 198.00, which equals would reject.
        assertEquals(0, new java.math.BigDecimal("198").compareTo(order.total));
        assertEquals("科技园1号", order.address.addr);
        assertEquals("198.00", text(pay.findViewById(android.R.id.content), R.id.totalPrice));

        ((RadioButton) pay.findViewById(R.id.rb_zhifubao)).setChecked(true);
        // A failed payment must leave the order unpaid, so its status stays "0".
        tap(pay.findViewById(R.id.goPay));
        waitForToast("支付失败");
        assertEquals("0", order.status);
    }

    @Test
    public void applicationsListByReviewTab() throws Exception {
        Store.User user = loggedIn("13800000003");
        // The second application gets status "2" and is then approved in Store, so the user holds
        // one waiting application and one approved one.
        Store.Application waiting = paidApplication(user, "201", 2);
        Store.Application approved = paidApplication(user, "203", 1);
        approved.status = "2";
        store.approveApplication(approved.id);

        MainActivity main = startMain();
        tap(main.findViewById(R.id.tab_mine));
        tap(main.findViewById(R.id.qingHuoApply));
        QingHuoApply_Activity apply = Robolectric.buildActivity(QingHuoApply_Activity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TabLayout tabLayout = (TabLayout) apply.findViewById(R.id.tabLayout);
        assertEquals("已审核", tabLayout.getTabAt(2).getText());
        List<Fragment> tabs = apply.getSupportFragmentManager().getFragments();
        // The first tab lists every application. The row for product 203 is expected first and the
        // row for 201 second.
        RecyclerView all = list(tabs.get(0));
        waitFor(() -> all.getChildCount() == 2);
        assertEquals("实体店清货服务A", text(all.getChildAt(0), R.id.qingHuoContent));
        assertEquals("微商清货服务A", text(all.getChildAt(1), R.id.qingHuoContent));
        assertEquals("50件以内", text(all.getChildAt(1), R.id.qingHuoContent2));
        assertEquals("x2", text(all.getChildAt(1), R.id.qingHuoNum));
        assertEquals("￥99.00", text(all.getChildAt(1), R.id.price));

        // The second tab must show only the application still waiting for review.
        RecyclerView notReviewed = list(tabs.get(1));
        waitFor(() -> notReviewed.getChildCount() == 1);
        assertEquals("微商清货服务A", text(notReviewed.getChildAt(0), R.id.qingHuoContent));
        tabLayout.getTabAt(2).select();
        String third = "android:switcher:" + R.id.viewpager + ":2"; // the pager adapter's tag of page 2
        // Page 2's fragment may not exist until its tab is selected, so it is absent from the
        // fragment list taken earlier and is looked up by tag after waiting.
        waitFor(() -> apply.getSupportFragmentManager().findFragmentByTag(third) != null);
        RecyclerView reviewed = list(apply.getSupportFragmentManager().findFragmentByTag(third));
        waitFor(() -> reviewed.getChildCount() == 1);
        assertEquals("实体店清货服务A", text(reviewed.getChildAt(0), R.id.qingHuoContent));

        // Tapping a row opens its detail screen with the application id passed as odproid.
        tap(all.getChildAt(1));
        Intent next = shadowOf(apply).getNextStartedActivity();
        assertEquals(QingHuoApplyInfo_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(waiting.id, next.getStringExtra("odproid"));
    }

    @Test
    public void applicationShipmentsAreSubmittedAndRecorded() throws Exception {
        Store.User user = loggedIn("13800000004");
        Store.Application a = paidApplication(user, "201", 2);
        QingHuoApplyInfo_Activity info = openApplication(a);
        View screen = info.findViewById(android.R.id.content);
        assertEquals("微商清货服务A", text(screen, R.id.qingHuoContent));
        assertEquals("50件以内", text(screen, R.id.qingHuoContent2));
        assertEquals("x2", text(screen, R.id.qingHuoNum));
        // A new application has had no shipment yet, so the counter shows the first shipment.
        assertEquals("第一次发货", text(screen, R.id.faHuoNum));

        // Submitting is refused one field at a time. An empty form, and then a form with only the
        // tracking number filled, each give a toast and record no shipment.
        tap(info.findViewById(R.id.submit));
        assertEquals("请输入发货单号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.ET_OrderNum, "SF1001");
        tap(info.findViewById(R.id.submit));
        assertEquals("请输入快递名称", ShadowToast.getTextOfLatestToast());
        assertTrue(a.shipments.isEmpty());

        type(screen, R.id.ET_KuaiDiName, "顺丰");
        tap(info.findViewById(R.id.submit));
        // One accepted shipment moves the counter on to the second shipment and stores the
        // tracking number on the application.
        waitFor(() -> text(screen, R.id.faHuoNum).equals("第二次发货"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.sendnum);
        assertEquals("SF1001", a.shipments.get(0).dh);

        // The record screen lists the submitted shipment and shows that a second shipment is still
        // due.
        tap(info.findViewById(R.id.huoDanJiLu));
        HuoDanJiLu_Activity record = Robolectric.buildActivity(HuoDanJiLu_Activity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        View recordScreen = record.findViewById(android.R.id.content);
        waitFor(() -> text(recordScreen, R.id.danHao).equals("SF1001"));
        assertEquals("顺丰", text(recordScreen, R.id.kuaiDiName));
        assertEquals("待第二次发货", text(recordScreen, R.id.faHuoStatus));

        // The second shipment completes the application. Its status becomes "2", the submit button
        // hides, and the tracking field is locked while still showing the last number.
        type(screen, R.id.ET_OrderNum, "YT2002");
        type(screen, R.id.ET_KuaiDiName, "圆通");
        tap(info.findViewById(R.id.submit));
        waitFor(() -> info.findViewById(R.id.ll_shenHeDengDai1).getVisibility() == View.VISIBLE);
        assertEquals("2", a.status);
        assertEquals(View.GONE, info.findViewById(R.id.submit).getVisibility());
        assertFalse(info.findViewById(R.id.ET_OrderNum).isEnabled());
        assertEquals("YT2002", text(screen, R.id.ET_OrderNum));
    }

    @Test
    public void privilegeCardFollowsTheApplicationStatus() throws Exception {
        Store.User user = loggedIn("13800000005");
        Store.Application a = paidApplication(user, "201", 2);
        // With status "2" but no approval, tapping the card row only shows a refusing dialog.
        a.status = "2";
        QingHuoApplyInfo_Activity waiting = openApplication(a);
        tap(waiting.findViewById(R.id.RL_teQuanKa));
        assertEquals("审核通过后一个工作日方可使用特权卡", shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // After approval, a newly opened screen shows the refund terms: 198.00 in total, paid back
        // at 1.98 a day, which is one hundredth of the total.
        store.approveApplication(a.id);
        QingHuoApplyInfo_Activity approved = openApplication(a);
        View screen = approved.findViewById(android.R.id.content);
        assertEquals(View.VISIBLE, approved.findViewById(R.id.ll_shenHeDengDai).getVisibility());
        assertEquals("通过审核，平台会以每日向您返款 每日返款金额为：1.98元，总返款金额：198.00元。", text(screen, R.id.shenHeContent));
        // The card count starts at 2 and the apply button stays disabled until a card is picked.
        // Picking one lowers the count to 1 and enables the button.
        assertEquals("2张", text(screen, R.id.teQuanKa_Num));
        assertFalse(approved.findViewById(R.id.applyTeQuanKa).isEnabled());
        tap(approved.findViewById(R.id.RL_teQuanKa));
        View cards = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView cardList = (RecyclerView) cards.findViewById(R.id.teQuanKa);
        waitFor(() -> cardList.getChildCount() == 2);
        tap(cardList.getChildAt(0));
        assertEquals("1张", text(screen, R.id.teQuanKa_Num));
        assertTrue(approved.findViewById(R.id.applyTeQuanKa).isEnabled());
        // Using the card writes this application's id onto the user's first card and disables the
        // button again.
        tap(approved.findViewById(R.id.applyTeQuanKa));
        waitForToast("使用成功");
        assertEquals(a.id, user.tqcards.get(0).usedOn);
        assertFalse(approved.findViewById(R.id.applyTeQuanKa).isEnabled());

        // Once fanStatus is 2, a newly opened screen refuses the card row with a dialog again.
        a.fanStatus = 2;
        QingHuoApplyInfo_Activity done = openApplication(a);
        tap(done.findViewById(R.id.RL_teQuanKa));
        assertEquals("返款已完成，暂不能使用特权卡", shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void clearanceTabsKeepTheirCategoryWhenRecreated() {
        ActivityController<MainActivity> controller = launchMain();
        ((ViewPager) controller.get().findViewById(R.id.viewPager)).setCurrentItem(2, false);
        settle();
        MainActivity main = controller.recreate().get();
        // After recreation, the restored fragments are found by their FragmentPagerAdapter tags,
        // page 2 of the main pager and then tab 1 inside it, rather than by list position.
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":2");
        Fragment shiTi = page.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.qingHuoPager + ":1");
        RecyclerView rows = (RecyclerView) shiTi.getView().findViewById(R.id.qingHuoRV);
        // Settling after the first row appears lets any later reply land before the count is
        // taken. A second load into the same list would then fail the check for exactly two rows.
        waitFor(() -> rows.getChildCount() > 0);
        settle();
        assertEquals(2, rows.getChildCount());
        assertEquals("实体店清货服务A", text(rows.getChildAt(0), R.id.qingHuoContent));
    }

    @Test
    public void buyAndPayWaitForTheirData() throws Exception {
        // With the backend offline no product data arrives, and the buy and spec taps must then
        // open no popup.
        offline();
        QingHuoInfo_Activity info = Robolectric.buildActivity(QingHuoInfo_Activity.class,
                new Intent(context(), QingHuoInfo_Activity.class).putExtra("id", "201")).setup().get();
        tap(info.findViewById(R.id.goBuy));
        tap(info.findViewById(R.id.guiGe));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // An empty parameter map gives the account screen nothing to order, so going to pay must
        // start no activity.
        SerializableMap params = new SerializableMap();
        params.setMap(new HashMap<>());
        QHAccount_Activity account = Robolectric.buildActivity(QHAccount_Activity.class,
                new Intent(context(), QHAccount_Activity.class).putExtra("serializableMap", params)).setup().get();
        tap(account.findViewById(R.id.gotoPay));
        assertNull(shadowOf(account).getNextStartedActivity());
    }

    @Test
    public void applicationTabsKeepTheirReviewStateWhenRecreated() throws Exception {
        Store.User user = loggedIn("13800000006");
        paidApplication(user, "201", 2);
        Store.Application approved = paidApplication(user, "203", 1);
        approved.status = "2";
        store.approveApplication(approved.id);
        // The screen is built without an intent. It still loads the logged-in user's applications
        // before being recreated.
        ActivityController<QingHuoApply_Activity> controller = Robolectric.buildActivity(QingHuoApply_Activity.class).setup();
        settle();
        QingHuoApply_Activity apply = controller.recreate().get();
        // The restored second tab, found by its pager tag, must still show only the waiting
        // application.
        RecyclerView notReviewed = list(apply.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1"));
        waitFor(() -> notReviewed.getChildCount() > 0);
        settle();
        assertEquals(1, notReviewed.getChildCount());
        assertEquals("微商清货服务A", text(notReviewed.getChildAt(0), R.id.qingHuoContent));
    }

    @Test
    public void applicationsSurviveAnErrorPage() throws Exception {
        loggedIn("13800000007");
        // The server answers every call with HTML instead of JSON. The screen must still close its
        // loading dialog and leave the first list without an adapter.
        backendAnswers("<html>error</html>");
        QingHuoApply_Activity apply = Robolectric.buildActivity(QingHuoApply_Activity.class).setup().get();
        assertNoLoadingDialogLeft(apply);
        assertNull(list(apply.getSupportFragmentManager().getFragments().get(0)).getAdapter());
    }

    private QingHuoInfo_Activity openProduct(String id) {
        QingHuoInfo_Activity info = Robolectric.buildActivity(QingHuoInfo_Activity.class,
                new Intent(context(), QingHuoInfo_Activity.class).putExtra("id", id)).setup().get();
        // The test waits until the product title appears, which shows the detail reply has been
        // applied.
        waitFor(() -> !text(info.findViewById(android.R.id.content), R.id.commodityContent).isEmpty());
        return info;
    }

    private QingHuoApplyInfo_Activity openApplication(Store.Application a) {
        QingHuoApplyInfo_Activity info = Robolectric.buildActivity(QingHuoApplyInfo_Activity.class,
                new Intent(context(), QingHuoApplyInfo_Activity.class).putExtra("odproid", a.id)).setup().get();
        // resultBean is private; the test waits until it is non-null before handing the screen
        // back.
        waitFor(() -> ReflectionHelpers.getField(info, "resultBean") != null);
        return info;
    }

    private static RecyclerView list(Fragment tab) {
        return (RecyclerView) tab.getView().findViewById(R.id.RV_QingHuoApply);
    }

    private static void addAddress(Store.User user, boolean isDefault) {
        Store.Address address = new Store.Address();
        // The address id is built from the user id, so a second address added for the same user
        // would repeat the id.
        address.id = "a" + user.id;
        address.name = "张三";
        address.mobile = "13900000000";
        address.province = "广东省";
        address.city = "深圳市";
        address.area = "南山区";
        address.addr = "科技园1号";
        address.isDefault = isDefault;
        user.addresses.add(address);
    }

    /** A clearance order bought on the server for the logged-in user and paid by the provider. */
    private Store.Application paidApplication(Store.User user, String proid, int num) throws Exception {
        // A default address is added only when the user has none, so a second call reuses the
        // first call's address.
        if (user.defaultAddress() == null) {
            addAddress(user, true);
        }
        // The token saved at login is read from the user_info preferences, and a missing token is
        // sent as an empty string.
        String token = context().getSharedPreferences("user_info", 0).getString("token", "");
        // The cart-check endpoint is called directly and synchronously with OkHttp, bypassing the
        // screens, and order_no is read from the JSON reply.
        String body = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url()
                + "/api.php/CartClear/cartcheck?token=" + token + "&proid=" + proid + "&pronum=" + num).build())
                .execute().body().string();
        // notifyPaid must accept the order number. The test then takes the first entry of the
        // user's applications as the result.
        assertTrue(store.notifyPaid(new JSONObject(body).getString("order_no"), "支付宝"));
        return user.applications.get(0);
    }
}
