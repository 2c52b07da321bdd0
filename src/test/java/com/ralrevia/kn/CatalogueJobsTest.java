/*
 * Drives the catalogue screens end to end against a seeded backend store: the home page, the
 * version check, search, news, product lists, categories, product detail, favourites and sharing.
 * Each test starts MainActivity and waits for the asynchronous replies to fill it. It then taps
 * views and reads the intents they start with next, opening each target screen with open, which
 * first checks that the intent names that screen. List content is read through titles, which binds
 * every adapter position into a fresh holder, while row returns a laid-out holder that can be
 * tapped. reload keeps the adapter a list had before an action and waits until a different one is
 * set.
 */
package com.ralrevia.kn;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrevia.kn.base.MainActivity;
import com.ralrevia.kn.ui.home.KuaiBao_Activity;
import com.ralrevia.kn.ui.home.KuaiKaoInfo_Activity;
import com.ralrevia.kn.ui.mine.ShouCangActivity;
import com.ralrevia.kn.ui.mine.liu_yan.LiuYan_Activity;
import com.ralrevia.kn.ui.product_list.CommodityInfo_Activity;
import com.ralrevia.kn.ui.product_list.ProductList_Activity;
import com.ralrevia.kn.ui.search.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Store;
import q.rorbin.badgeview.QBadgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: home page, version check, search, news, product list, categories, detail, favourites, share. */
public class CatalogueJobsTest extends AppTest {

    @Test
    public void homePageFillsAndLeadsOn() throws Exception {
        // Logging in first lets the home page show an unread message count, which the badge
        // assertion below depends on.
        loggedIn("13800000001");
        MainActivity main = home();
        waitFor(CatalogueJobsTest::noDialogShowing); // the loading dialogs of index and getver are gone
        ViewGroup banner = (ViewGroup) main.findViewById(R.id.mContentBanner);
        // The banner's first child is its pager, so the page count equals the number of banner
        // images.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals("新人注册即送金牛券、银牛券和优先特权卡", marqueeItem(main).getText().toString());
        assertEquals(1, badge(main.findViewById(R.id.xiaoxi)));

        RecyclerView hot = (RecyclerView) main.findViewById(R.id.reMaiRecycler);
        assertEquals("每日坚果 30袋装", text(row(hot, 1), R.id.tv_reMaiContent));
        // Positions are zero-based, so the second hot product is the one with id "4".
        tap(row(hot, 1));
        assertEquals("4", next(main).getStringExtra("id"));

        RecyclerView shortcuts = (RecyclerView) main.findViewById(R.id.fenLeiRecycler);
        assertEquals("自营", text(row(shortcuts, 2), R.id.tv_homeFenlei));
        // Shortcut 0 starts no screen; it only switches the main pager to page 2, while shortcuts
        // 1, 3 and 4 each start a list with a single flag extra set to 1.
        tap(row(shortcuts, 0));
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        tap(row(shortcuts, 1));
        assertEquals(1, next(main).getIntExtra("is_xin", 0));
        tap(row(shortcuts, 3));
        assertEquals(1, next(main).getIntExtra("is_te", 0));
        tap(row(shortcuts, 4));
        assertEquals(1, next(main).getIntExtra("is_hot", 0));
        tap(row(shortcuts, 2));
        // Shortcut 2 opens the product list filtered to the three self-run products.
        ProductList_Activity ziYing = open(ProductList_Activity.class, next(main));
        assertEquals(Arrays.asList("自营东北大米 5kg", "自营压榨花生油 1.8L", "自营手工挂面 1kg"),
                titles(loaded(ziYing, R.id.rvProductList), R.id.jingXuanContent));

        RecyclerView featured = (RecyclerView) main.findViewById(R.id.jingXuanRecycler);
        RecyclerView.ViewHolder rebound = featured.findViewHolderForAdapterPosition(1);
        featured.getAdapter().bindViewHolder(rebound, 1); // bound again, as when scrolled back
        // Two binds of the same holder must leave one decoration on the inner list; a count of 2
        // would mean every rebind stacks more spacing.
        assertEquals(1, ((RecyclerView) rebound.itemView.findViewById(R.id.jingXuanItemRecycler)).getItemDecorationCount());
        // Tapping the header picture passes both the category id and the picture path to the next
        // screen.
        tap(row(featured, 1).findViewById(R.id.jingXuanHeadPic));
        Intent header = next(main);
        assertEquals("100", header.getStringExtra("classid"));
        assertTrue(header.getStringExtra("pic").endsWith("/img/ad100.png"));
        // The inner list of the second featured block is tapped at its third item, which opens
        // product "11".
        tap(row((RecyclerView) row(featured, 1).findViewById(R.id.jingXuanItemRecycler), 2));
        assertEquals("11", next(main).getStringExtra("id"));

        tap(main.findViewById(R.id.xiaoxi));
        assertEquals(LiuYan_Activity.class.getName(), next(main).getComponent().getClassName());
        tap(main.findViewById(R.id.moreNews));
        assertEquals(KuaiBao_Activity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void versionCheckOffersTheUpdateOnlyWhenTheServerHasANewerOne() {
        // No login and the store's default version, so neither an update prompt nor an unread
        // badge may appear.
        MainActivity main = home();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(badgeView(main.findViewById(R.id.xiaoxi))); // no unread count without a login

        // Raising the server's version makes it newer than the app's, and home is started again
        // because the check runs when the screen starts.
        store.version = 2;
        main = home();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本，是否立即更新？", shadowOf(update).getMessage().toString());
        tap(update.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent download = next(main);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download link is built from the test server's base URL, so the update opens the APK
        // in a browser.
        assertEquals(server.url() + "/apk/kn.apk", download.getDataString());
    }

    @Test
    public void searchFromTheHomeBoxAndAgainInItsOwnBox() throws Exception {
        MainActivity main = home();
        // Typing alone sends nothing; the editor action stands in for the keyboard's search key.
        type(main.getWindow().getDecorView(), R.id.serchContent, "自营");
        ((TextView) main.findViewById(R.id.serchContent)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // This next consumes the intent from the editor action, so the following next sees the one
        // started by the search button.
        assertEquals("自营", next(main).getStringExtra("caption"));
        tap(main.findViewById(R.id.sousou));
        SearchActivity search = open(SearchActivity.class, next(main));
        RecyclerView grid = loaded(search, R.id.RV_Search);
        assertEquals(3, grid.getAdapter().getItemCount());

        type(search.getWindow().getDecorView(), R.id.searchContent, "牛肉");
        // reload waits for the grid's new adapter, so the assertions below read the filtered reply
        // rather than the earlier list.
        reload(grid, () -> tap(search.findViewById(R.id.souSou)));
        assertEquals(Collections.singletonList("香辣牛肉干 250g"), titles(grid, R.id.jingXuanContent));
        assertEquals("￥36.80", text(row(grid, 0), R.id.jingXuanPrice));
        tap(row(grid, 0));
        assertEquals("5", next(search).getStringExtra("id"));
        // After a second load the grid still has one decoration, so reloading does not add spacing
        // again.
        assertEquals(1, grid.getItemDecorationCount());

        type(search.getWindow().getDecorView(), R.id.searchContent, "没有的商品");
        reload(grid, () -> tap(search.findViewById(R.id.souSou)));
        assertEquals(0, grid.getAdapter().getItemCount());
        // A non-JSON reply gives no new adapter to wait for, so only the loading dialog's
        // dismissal is checked.
        backendAnswers("<html>error</html>");
        tap(search.findViewById(R.id.souSou));
        assertNoLoadingDialogLeft(search);
    }

    @Test
    public void newsListAndItemFromMoreAndFromTheHomeNotice() {
        MainActivity main = home();
        tap(main.findViewById(R.id.moreNews));
        KuaiBao_Activity news = open(KuaiBao_Activity.class, next(main));
        RecyclerView rows = loaded(news, R.id.RVKuaiBao);
        assertEquals(Arrays.asList("新人注册有礼", "清货频道上线", "春节物流安排"), titles(rows, R.id.kuaiBaoContent));
        // The row shows 30 views before it is opened; opening it records one more, which is why
        // the store then holds 31.
        assertEquals("30人游览", text(row(rows, 1), R.id.youLanNum));
        // Row 1 is news id "2", the one whose click count is checked.
        tap(row(rows, 1));
        assertTrue(shownNews(next(news)).contains("微商和实体店都可以申请清货"));
        assertEquals(31, store.news("2").clicks);

        // The marquee on the home page opens the same news screen for its own item.
        tap(marqueeItem(main));
        assertTrue(shownNews(next(main)).contains("注册即送金牛券、银牛券和优先特权卡"));
    }

    @Test
    public void productListPagesSortsRefreshesAndSearches() throws Exception {
        // Seeds four self-run gift products with ids 13 to 16, prices 113.00 to 116.00 and sales
        // 13 to 16; with the three existing self-run products that makes seven.
        for (int i = 13; i <= 16; i++) {
            Store.Product p = new Store.Product();
            p.id = String.valueOf(i);
            p.title = "自营礼盒" + i;
            p.price = (100 + i) + ".00";
            p.classid = "95";
            p.sales = i;
            p.pics.add("p" + i);
            store.seed.products.add(p);
        }
        MainActivity main = home();
        tap(row((RecyclerView) main.findViewById(R.id.fenLeiRecycler), 2));
        ProductList_Activity list = open(ProductList_Activity.class, next(main));
        RecyclerView grid = loaded(list, R.id.rvProductList);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.findViewById(R.id.srlProductList);
        // Seven matches but six rows, so the first page holds six and loading more brings the
        // seventh, 自营礼盒16, at index 6.
        assertEquals(6, grid.getAdapter().getItemCount());
        reload(grid, refresh::autoLoadMore);
        assertEquals("自营礼盒16", titles(grid, R.id.jingXuanContent).get(6));
        // Refreshing drops back to the first page of six.
        reload(grid, refresh::autoRefresh);
        assertEquals(6, grid.getAdapter().getItemCount());

        reload(grid, refresh::autoLoadMore);
        // Sorting reloads from the first page: six rows, with the gifts in falling sales order 16,
        // 15, 14.
        reload(grid, () -> tap(list.findViewById(R.id.rb_xiaoLiang)));
        assertEquals(Arrays.asList("自营东北大米 5kg", "自营压榨花生油 1.8L", "自营手工挂面 1kg", "自营礼盒16", "自营礼盒15",
                "自营礼盒14"), titles(grid, R.id.jingXuanContent));
        // The first price tap puts 自营手工挂面 first; the second reverses the order so 自营礼盒16 at 116.00
        // leads.
        reload(grid, () -> tap(list.findViewById(R.id.rb_jiaGe)));
        assertEquals("自营手工挂面 1kg", titles(grid, R.id.jingXuanContent).get(0));
        reload(grid, () -> tap(list.findViewById(R.id.rb_jiaGe)));
        assertEquals("自营礼盒16", titles(grid, R.id.jingXuanContent).get(0));

        // An empty search box only shows a toast and sends no request, so no reload is awaited
        // here.
        tap(list.findViewById(R.id.sousou));
        assertEquals("请输入您要搜索的产品", ShadowToast.getTextOfLatestToast());
        type(list.getWindow().getDecorView(), R.id.serchContent, "挂面");
        reload(grid, () -> tap(list.findViewById(R.id.sousou)));
        assertEquals(Collections.singletonList("自营手工挂面 1kg"), titles(grid, R.id.jingXuanContent));
        tap(row(grid, 0));
        assertEquals("3", next(list).getStringExtra("id"));
        // With the backend unreachable, changing the sort tab reports the failure in a toast.
        offline();
        tap(list.findViewById(R.id.rb_zongHe));
        waitForToast("网络连接失败");
    }

    @Test
    public void categoriesShowSubCategoriesAndTheirProducts() {
        // startMain rather than home, since the category tab does not need the hot list filled.
        MainActivity main = startMain();
        tap(main.findViewById(R.id.tab_fenlei));
        ListView menu = (ListView) main.findViewById(R.id.lv_menu);
        RecyclerView subs = (RecyclerView) main.findViewById(R.id.lv_er);
        // Both the menu and the sub-category list are filled by replies, and their loading dialogs
        // must be closed before counting.
        waitFor(() -> menu.getAdapter() != null && subs.getAdapter() != null && noDialogShowing());
        assertEquals(3, menu.getAdapter().getCount());
        assertEquals(Arrays.asList("自营精选", "休闲零食", "粮油调味"), titles(subs, R.id.item_home_content));

        // Picking the third menu entry replaces the sub-category adapter, so reload can wait for
        // it.
        reload(subs, () -> shadowOf(menu).performItemClick(2));
        assertEquals(Arrays.asList("男装", "女装", "鞋靴"), titles(subs, R.id.item_home_content));
        // The chosen menu entry is marked by the primary colour on its text.
        assertEquals(main.getResources().getColor(R.color.colorPrimary),
                ((TextView) menu.getChildAt(2).findViewById(R.id.tv_menu)).getCurrentTextColor());
        tap(row(subs, 1));
        ProductList_Activity list = open(ProductList_Activity.class, next(main));
        assertEquals(Collections.singletonList("女士针织开衫"), titles(loaded(list, R.id.rvProductList), R.id.jingXuanContent));
    }

    @Test
    public void productDetailShowsTheProductAndLeadsBack() throws Exception {
        Store.User user = loggedIn("13800000002");
        // One cart row of product "2" with quantity 2, so the detail page's cart badge reads 2.
        Store.CartRow inCart = new Store.CartRow();
        inCart.id = "c1";
        inCart.pid = "2";
        inCart.para = "";
        inCart.num = 2;
        user.cart.add(inCart);
        MainActivity main = home();
        CommodityInfo_Activity info = detailFromHome(main, 0);
        assertEquals("￥39.90", text(info.getWindow().getDecorView(), R.id.danJia));
        assertEquals("运费:￥8.00", text(info.getWindow().getDecorView(), R.id.yunFei));
        assertEquals("满199.00元包邮", text(info.getWindow().getDecorView(), R.id.baoYou));
        assertEquals("选择:规格", text(info.getWindow().getDecorView(), R.id.guiGe));
        // The description is loaded as a page from the server, built from the product's
        // description file.
        assertEquals(server.url() + "/desc/p1.html", shadowOf((WebView) info.findViewById(R.id.commodityWeb)).getLastLoadedUrl());
        ViewGroup banner = (ViewGroup) info.findViewById(R.id.commodityBanner);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // The cart badge is bound only after its own reply, so the test waits for it before
        // reading the number.
        waitFor(() -> badgeView(info.findViewById(R.id.shopCar)) != null);
        assertEquals(2, badge(info.findViewById(R.id.shopCar)));

        tap(info.findViewById(R.id.keFu));
        Intent dial = next(info);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        // The pager belongs to the MainActivity already running, and the detail buttons switch its
        // page before starting MainActivity again.
        ViewPager pages = (ViewPager) main.findViewById(R.id.viewPager);
        tap(info.findViewById(R.id.shopCar));
        assertEquals(3, pages.getCurrentItem());
        assertEquals(MainActivity.class.getName(), next(info).getComponent().getClassName());
        tap(info.findViewById(R.id.goHome));
        assertEquals(0, pages.getCurrentItem());
        assertEquals(MainActivity.class.getName(), next(info).getComponent().getClassName());
    }

    @Test
    public void detailTellsAMissingProductNoServiceNumberAndANeededLogin() throws Exception {
        // An empty service phone makes the service button show a toast instead of starting a dial.
        store.seed.servicePhone = "";
        MainActivity main = home();
        CommodityInfo_Activity info = detailFromHome(main, 1);
        tap(info.findViewById(R.id.keFu));
        assertEquals("暂无客服", ShadowToast.getTextOfLatestToast());
        tap(info.findViewById(R.id.shouCang));
        // Without a login the favourite button only asks the user to log in.
        waitForToast("请先登录！");

        // Id "99" is not in the store, so the page reports a missing product and the four buttons
        // afterwards must start nothing.
        CommodityInfo_Activity missing = open(CommodityInfo_Activity.class, new Intent(context(), CommodityInfo_Activity.class).putExtra("id", "99"));
        waitForToast("商品不存在");
        for (int id : new int[]{R.id.fenXiang, R.id.shouCang, R.id.guiGe, R.id.goBuy}) tap(missing.findViewById(id));
        assertNull(shadowOf(missing).getNextStartedActivity());
        offline();
        // Offline, even an existing product reports the connection failure.
        open(CommodityInfo_Activity.class, new Intent(context(), CommodityInfo_Activity.class).putExtra("id", "1"));
        waitForToast("网络连接失败");
    }

    @Test
    public void favouritesToggleOnTheDetailAndListUnderMine() {
        Store.User user = loggedIn("13800000003");
        MainActivity main = home();
        CommodityInfo_Activity info = detailFromHome(main, 1);
        // Hot row 1 is product "4", which starts as not favourited.
        assertEquals(R.mipmap.weishoucang, heart(info));
        tap(info.findViewById(R.id.shouCang));
        waitForToast("收藏成功");
        assertEquals(Collections.singletonList("4"), user.favourites);

        tap(main.findViewById(R.id.tab_mine));
        tap(main.findViewById(R.id.myShouCang));
        ShouCangActivity mine = open(ShouCangActivity.class, next(main));
        RecyclerView rows = loaded(mine, R.id.RV_ShouCang);
        assertEquals(Collections.singletonList("每日坚果 30袋装"), titles(rows, R.id.shouCangContent));
        tap(row(rows, 0));
        CommodityInfo_Activity again = open(CommodityInfo_Activity.class, next(mine));
        // The heart is set after the detail reply, so the test waits for the favourited icon
        // before tapping again.
        waitFor(() -> heart(again) == R.mipmap.yishoucang);
        tap(again.findViewById(R.id.shouCang));
        waitForToast("已取消收藏");
        assertTrue(user.favourites.isEmpty());
    }

    @Test
    public void shareOpensTheBoardAndReportsTheOutcome() throws Exception {
        MainActivity main = home();
        CommodityInfo_Activity info = detailFromHome(main, 0);
        // The share board is a dialog with five targets; clicking item 1 reports a failed share in
        // a toast.
        tap(info.findViewById(R.id.fenXiang));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("微信", "微信朋友圈", "新浪微博", "QQ", "QQ空间"), items(board));
        shadowOf(board).clickOnItem(1);
        assertEquals("WEIXIN_CIRCLE 分享失败啦", ShadowToast.getTextOfLatestToast());
        // A bad reply to the share request must still close the loading dialog.
        backendAnswers("<html>error</html>");
        tap(info.findViewById(R.id.fenXiang));
        assertNoLoadingDialogLeft(info);
    }

    // ---------------------------------------------------------------- helpers

    /** MainActivity on the home page, once index/index has filled it. */
    private MainActivity home() {
        // home counts as filled once the hot list holds its four products.
        MainActivity main = startMain();
        RecyclerView hot = (RecyclerView) main.findViewById(R.id.reMaiRecycler);
        waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 4);
        return main;
    }

    private static CommodityInfo_Activity detailFromHome(MainActivity main, int hotRow) {
        tap(row((RecyclerView) main.findViewById(R.id.reMaiRecycler), hotRow));
        CommodityInfo_Activity info = open(CommodityInfo_Activity.class, next(main));
        // The product title is filled by the detail reply, so non-empty text means the page is
        // ready.
        waitFor(() -> !text(info.getWindow().getDecorView(), R.id.commodityContent).isEmpty());
        return info;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails before building the screen when the intent names another activity.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent next(Activity from) {
        // Each call pops one started intent, so calls must follow the order in which the taps
        // started screens.
        return shadowOf(from).getNextStartedActivity();
    }

    /** The list of the screen, once its reply has given it an adapter. */
    private static RecyclerView loaded(Activity screen, int id) {
        RecyclerView list = (RecyclerView) screen.findViewById(id);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** Runs the action and waits until the reply has put a new adapter on the list. */
    private static void reload(RecyclerView list, Runnable action) {
        RecyclerView.Adapter<?> before = list.getAdapter();
        action.run();
        // Only the adapter's identity is compared, so an action whose reply updates the existing
        // adapter in place would not end this wait.
        waitFor(() -> list.getAdapter() != before);
    }

    /** A row of the list as its adapter shows it, whether it is laid out or not. */
    private static View bound(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A new holder is created and bound for each call, so the text is read from this bind
        // alone, even for rows off screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** A laid-out row of the list, to tap. */
    private static View row(RecyclerView list, int position) {
        // settle lets layout run; a position that is still not laid out makes
        // findViewHolderForAdapterPosition return null and this line throw.
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> titles(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(text(bound(list, i), id));
        return out;
    }

    private static boolean noDialogShowing() {
        // A dialog that was shown and then dismissed does not count, since isShowing is checked
        // for each one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) return false;
        return true;
    }

    private static TextView marqueeItem(MainActivity main) {
        // The marquee's first child is the item currently on display.
        return (TextView) ((ViewGroup) main.findViewById(R.id.simpleMarqueeView)).getChildAt(0);
    }

    /** Opens the news item the intent asks for and returns the HTML its page shows. */
    private static String shownNews(Intent intent) {
        KuaiKaoInfo_Activity info = open(KuaiKaoInfo_Activity.class, intent);
        WebView web = (WebView) info.findViewById(R.id.WebKuaiBao);
        // The news body is loaded as data with a base URL, so the test waits for that call and
        // returns its HTML.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static int heart(CommodityInfo_Activity info) {
        // Index 1 of the compound drawables is the top one; the resource it was created from tells
        // which heart icon is shown.
        return shadowOf(((TextView) info.findViewById(R.id.shouCang)).getCompoundDrawables()[1]).getCreatedFromResId();
    }

    private static List<String> items(AlertDialog dialog) {
        List<String> out = new ArrayList<>();
        for (CharSequence item : shadowOf(dialog).getItems()) out.add(item.toString());
        return out;
    }

    private static int badge(View target) throws Exception {
        // Throws a NullPointerException when no badge is bound to the view.
        return badgeView(target).getBadgeNumber();
    }

    /** The badge the QBadgeView stand-in has bound to the view, or null. */
    @SuppressWarnings("unchecked")
    private static QBadgeView badgeView(View target) {
        try {
            // BOUND is a static map on QBadgeView from target view to badge, read through
            // reflection because it is not public.
            Field bound = QBadgeView.class.getDeclaredField("BOUND");
            bound.setAccessible(true);
            return ((Map<View, QBadgeView>) bound.get(null)).get(target);
        } catch (ReflectiveOperationException e) {
            // A missing field turns into a test failure rather than a checked exception.
            throw new AssertionError(e);
        }
    }
}
