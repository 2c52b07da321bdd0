/*
 * Tests adding a product to the cart from its page and the cart page of MainActivity against the
 * test server. Some tests fill user.cart directly through cartRow and then check what the page
 * shows. Others tap the page and check what the Store records. Helpers shared with other tests
 * open the product page of id 9, its spec popup and its option tags, and read list rows once laid
 * out.
 */
package com.ralrevia.kn;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralrevia.kn.base.MainActivity;
import com.ralrevia.kn.bean.SerializableMap;
import com.ralrevia.kn.other.NoTouchViewPager;
import com.ralrevia.kn.ui.account.OrderAccount_Activity;
import com.ralrevia.kn.ui.login.LoginActivity;
import com.ralrevia.kn.ui.product_list.CommodityInfo_Activity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import q.rorbin.badgeview.QBadgeView;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding to the cart from a product page, and the cart page (page 3 of MainActivity). */
public class CartJobsTest extends AppTest {

    @Test
    public void addsToCartWithOneOptionOfEachGroup() {
        // A logged-in user whose cart starts empty.
        Store.User user = loggedIn("13800000001");
        CommodityInfo_Activity page = shirtPage();
        View popup = openSpecs(page);
        // Choosing one option of one group is not enough, so adding is refused and nothing reaches
        // the Store.
        tapTag(popup, 1, 1);                                     // 颜色: 黑色 only
        popup.findViewById(R.id.btn_addCar).performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        assertTrue(user.cart.isEmpty());

        tapTag(popup, 3, 2);                                     // 尺码: XL
        ((ViewGroup) popup.findViewById(R.id.goods_num)).getChildAt(2).performClick();   // quantity 2
        popup.findViewById(R.id.btn_addCar).performClick();
        waitForToast("加入购物车成功");
        assertEquals(1, user.cart.size());
        // The row records the two chosen option ids, and the quantity the plus button raised to 2.
        assertEquals("42,53", user.cart.get(0).para);
        assertEquals(2, user.cart.get(0).num);
        // The page's badge shows the cart's item count, 2 here, once the count arrives.
        waitFor(() -> badge(page) == 2);
    }

    @Test
    public void cartListsChecksChangesAndDeletesRows() {
        Store.User user = loggedIn("13800000002");
        // Product 3 without options and product 9 with options, one of each, added straight into
        // the Store.
        Store.CartRow noodles = cartRow(user, "3", "", 1);
        Store.CartRow shirt = cartRow(user, "9", "41,51", 1);
        MainActivity main = startMain();
        main.findViewById(R.id.tab_shopcar).performClick();
        ListView list = (ListView) main.findViewById(R.id.list_shopping_cart);
        // The rows come from the server, so the adapter is awaited before anything is read.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View root = main.findViewById(R.id.haveShopCar);
        // Settling with nothing chosen still starts the checkout screen. The test builds it from
        // that Intent and then waits for the prompt to choose products.
        root.findViewById(R.id.tv_settlement).performClick();                  // nothing chosen
        Robolectric.buildActivity(OrderAccount_Activity.class, shadowOf(main).getNextStartedActivity()).setup();
        waitForToast("请选择商品");

        row(list, 0).findViewById(R.id.ck_chose).performClick();
        // The test's totals imply product 3 costs 12.50 and product 9 costs 69.00: 12.50 alone,
        // and 12.50 + 69.00 = 81.50 for both.
        assertEquals("合计: ￥12.50", text(root, R.id.tv_show_price));
        assertEquals("去结算(1)", text(root, R.id.tv_settlement));
        main.findViewById(R.id.ck_all).performClick();
        assertEquals("合计: ￥81.50", text(root, R.id.tv_show_price));
        assertEquals("去结算(2)", text(root, R.id.tv_settlement));
        main.findViewById(R.id.tab_home).performClick();                       // leave and come back: reloaded rows are unchosen
        main.findViewById(R.id.tab_shopcar).performClick();
        waitFor(() -> "去结算(0)".equals(text(root, R.id.tv_settlement)));
        assertEquals("合计: ￥0.00", text(root, R.id.tv_show_price));
        assertFalse(((CheckBox) main.findViewById(R.id.ck_all)).isChecked());
        main.findViewById(R.id.ck_all).performClick();
        // Checking all again picks both reloaded rows.
        assertEquals("去结算(2)", text(root, R.id.tv_settlement));

        row(list, 0).findViewById(R.id.tv_add).performClick();
        // The plus button updates the Store, and the row and the total then show the new quantity.
        waitFor(() -> noodles.num == 2);
        assertEquals("2", text(row(list, 0), R.id.tv_show_num));
        // 2 × 12.50 + 69.00 = 94.00.
        assertEquals("合计: ￥94.00", text(root, R.id.tv_show_price));
        row(list, 0).findViewById(R.id.tv_sub).performClick();
        waitFor(() -> noodles.num == 1);

        row(list, 1).findViewById(R.id.tv_delete).performClick();
        // Deleting row 1 removes the shirt from the Store; the total falls back to the noodles,
        // still chosen, at 12.50.
        waitFor(() -> !user.cart.contains(shirt));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("合计: ￥12.50", text(root, R.id.tv_show_price));

        main.findViewById(R.id.tv_settlement).performClick();
        Intent checkout = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderAccount_Activity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("shoppingcar", checkout.getStringExtra("style"));
        // Only the noodles row is left and chosen, so the ids passed to checkout are just its id.
        assertEquals(noodles.id, ((SerializableMap) checkout.getSerializableExtra("serializableMap")).getMap().get("ids"));
    }

    @Test
    public void emptyCartLeadsHomeAndNoLoginLeadsToLogin() {
        // No token is stored, so the cart tab sends the user to log in.
        MainActivity main = startMain();
        main.findViewById(R.id.tab_shopcar).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Logging in only writes the token; going to another tab and back makes the cart page load
        // again, now as that user.
        loggedIn("13800000003");
        main.findViewById(R.id.tab_home).performClick();
        main.findViewById(R.id.tab_shopcar).performClick();
        View empty = main.findViewById(R.id.kongShopCar);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.goHome).performClick();
        // The go-home button switches the pager to page 0 instead of starting a screen.
        assertEquals(0, ((NoTouchViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    static Store.CartRow cartRow(Store.User user, String pid, String para, int num) {
        Store.CartRow row = new Store.CartRow();
        // Ids count up from 900 with the cart's size: the first row is 900, the second 901.
        row.id = String.valueOf(900 + user.cart.size());
        row.pid = pid;
        row.para = para;
        // Rows with option ids get a fixed label text; rows without them get none.
        row.paname = para.isEmpty() ? "" : "颜色:白色 尺码:M";
        row.num = num;
        user.cart.add(row);
        return row;
    }

    /** The shown row at a position of the list, after the list has laid out. */
    static View row(ListView list, int position) {
        // Idling the main looper for 100 ms lets the list lay out its rows before a child is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Only shown rows are children, so the position is made relative to the first visible one;
        // a position off screen gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The page of product 9 (颜色 and 尺码 options), as a product list opens it. */
    static CommodityInfo_Activity shirtPage() {
        CommodityInfo_Activity page = Robolectric.buildActivity(CommodityInfo_Activity.class,
                new Intent(context(), CommodityInfo_Activity.class).putExtra("id", "9")).setup().get();
        // The page is ready once the spec field shows the 颜色 group, which arrives from the server.
        waitFor(() -> text(page.getWindow().getDecorView(), R.id.guiGe).contains("颜色"));
        return page;
    }

    /** Opens the 规格 popup of a product page and returns its content. */
    static View openSpecs(Activity page) {
        page.findViewById(R.id.guiGe).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup must be showing, or the taps on its content would go nowhere.
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** Taps tag `tag` of the TagFlowLayout that is child `index` of the popup's option list. */
    static void tapTag(View popup, int index, int tag) {
        // Child 0 of the scroll view holds the option groups, and each group is reached by its
        // child index in there.
        ViewGroup groups = (ViewGroup) ((ViewGroup) popup.findViewById(R.id.scroll)).getChildAt(0);
        ((TagFlowLayout) groups.getChildAt(index)).getChildAt(tag).performClick();
    }

    /** The number on the cart badge of a product page (0 before the count arrives). */
    private static int badge(CommodityInfo_Activity page) {
        // The badge view is a private field of the page, read by reflection; before the count
        // arrives it is null, which counts as 0.
        QBadgeView badge = ReflectionHelpers.getField(page, "badgeView");
        return badge == null ? 0 : badge.getBadgeNumber();
    }
}
