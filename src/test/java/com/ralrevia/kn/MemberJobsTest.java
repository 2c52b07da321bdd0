/*
 * Covers the member pages reached from MainActivity's mine tab: wallet, bills, bank cards,
 * withdrawal, coupons, refunds, privilege cards, distribution, messages, help, share code and H5
 * pages. Tests set data directly on backend Store objects. They then open a page with tap, which
 * clicks a view, waits for the started intent and consumes it. The target is built with open or
 * controller, both of which first check that the intent names the expected activity. row, tabList,
 * coupons and shows read lists once replies have filled them. The synchronized blocks hold the
 * lock on store while screens are built or recreated.
 */
package com.ralrevia.kn;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralrevia.kn.base.MainActivity;
import com.ralrevia.kn.spinner.MaterialSpinner;
import com.ralrevia.kn.ui.fengxiang.ErWeiMa_Activity;
import com.ralrevia.kn.ui.login.LoginActivity;
import com.ralrevia.kn.ui.login.ZhuCeActivity;
import com.ralrevia.kn.ui.mine.CustomerHelp_Activity;
import com.ralrevia.kn.ui.mine.MyWalletActivity;
import com.ralrevia.kn.ui.mine.QingHuoApplyInfo_Activity;
import com.ralrevia.kn.ui.mine.ShouCangActivity;
import com.ralrevia.kn.ui.mine.TeQuanKa_Activity;
import com.ralrevia.kn.ui.mine.XiaoXiH5_Activity;
import com.ralrevia.kn.ui.mine.ZhangDanDetail_Activity;
import com.ralrevia.kn.ui.mine.fankuan.FanKuanActivity;
import com.ralrevia.kn.ui.mine.fankuan.FanKuanBill_Activity;
import com.ralrevia.kn.ui.mine.fenxiao.FenXiaoActivity;
import com.ralrevia.kn.ui.mine.liu_yan.LiuYan_Activity;
import com.ralrevia.kn.ui.mine.niu.JinNiu_Activity;
import com.ralrevia.kn.ui.mine.niu.YinNiu_Activity;
import com.ralrevia.kn.ui.tixian.AddBackCard_Activity;
import com.ralrevia.kn.ui.tixian.BackList_Activity;
import com.ralrevia.kn.ui.tixian.TiXianActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet and member pages that "我的" opens. */
public class MemberJobsTest extends AppTest {

    @Test
    public void walletShowsTheFiguresAndOpensEachEntry() {
        loggedIn("13800000001");
        MainActivity main = minePage();
        // The wallet figures come from a reply; the logged-in member's balance must read 100.00.
        MyWalletActivity wallet = open(tap(main, R.id.yuE), MyWalletActivity.class);
        waitFor(() -> text(wallet, R.id.walletTotal).equals("100.00元"));
        assertEquals("已提现金额:0.00元", text(wallet, R.id.tiXianJinE));
        // Six figures are compared as one space-joined string, so a single mismatch shows all of
        // them together.
        assertEquals("2 30.00 30.00 1 15.00 0.00", text(wallet, R.id.jinNiu) + " " + text(wallet, R.id.jinNiuTotal) + " "
                + text(wallet, R.id.todayJinNiu) + " " + text(wallet, R.id.yinNiu) + " " + text(wallet, R.id.yinNiuTotal) + " " + text(wallet, R.id.FanKuanTotal));
        // The myWallet entry must lead to the same wallet screen as the balance.
        assertEquals(MyWalletActivity.class.getName(), tap(main, R.id.myWallet).getComponent().getClassName());

        // entries and screens are parallel arrays. Because tap consumes each started intent, every
        // pass through the loop sees only its own.
        int[] entries = {R.id.tiXian, R.id.RL_fanKuan, R.id.RL_jinNiu, R.id.RL_yinNiu, R.id.click_TeQuanKa, R.id.click_ZhangDanDetail};
        Class<?>[] screens = {TiXianActivity.class, FanKuanActivity.class, JinNiu_Activity.class, YinNiu_Activity.class,
                TeQuanKa_Activity.class, ZhangDanDetail_Activity.class};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(screens[i].getName(), tap(wallet, entries[i]).getComponent().getClassName());
        }
        XiaoXiH5_Activity about = open(tap(wallet, R.id.wenHao), XiaoXiH5_Activity.class);
        assertEquals("关于我们", text(about, R.id.titleName));
    }

    @Test
    public void billListsEachEntryWithSignTimeAndAmount() {
        Store.User user = loggedIn("13800000001");
        ZhangDanDetail_Activity bills = open(tap(wallet(), R.id.click_ZhangDanDetail), ZhangDanDetail_Activity.class);
        RecyclerView list = (RecyclerView) bills.findViewById(R.id.RV_ZhangDanDetail);
        // The only bill is the sign-up reward, whose row joins its type, the time Store recorded
        // for it, and the signed amount.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("账单明细", text(bills, R.id.titleName));
        assertEquals("新人奖励 " + user.bills.get(0).addtime + " +100.00", row(list, 0, R.id.tiXianStyle, R.id.tiXianTime, R.id.tiXianJinE));
    }

    @Test
    public void applicationShipmentClosesItsLoadingDialog() {
        Store.User user = loggedIn("13800000001");
        // The application is built by hand with status "1" instead of being bought, so only the
        // shipment path is exercised.
        Store.Application a = new Store.Application();
        a.id = "a1";
        a.orderId = a.orderNo = "o1";
        a.title = "微商清货服务A";
        a.status = "1";
        user.applications.add(a);
        QingHuoApplyInfo_Activity info = Robolectric.buildActivity(QingHuoApplyInfo_Activity.class,
                new Intent(context(), QingHuoApplyInfo_Activity.class).putExtra("odproid", a.id)).setup().get();
        settle();
        type(info, R.id.ET_OrderNum, "SF1001");
        type(info, R.id.ET_KuaiDiName, "顺丰");
        click(info, R.id.submit);
        waitFor(() -> text(info, R.id.faHuoNum).equals("第二次发货"));
        // After the successful submit, no loading dialog may remain.
        assertNoLoadingDialogLeft(info);
    }

    @Test
    public void favouritesOfflineLeaveNoLoadingDialog() throws Exception {
        loggedIn("13800000001");
        offline();
        // The favourites page is built offline and must not leave its loading dialog open after
        // the failed request.
        assertNoLoadingDialogLeft(Robolectric.buildActivity(ShouCangActivity.class).setup().get());
    }

    @Test
    public void addsABankCardOnTheWayToWithdraw() {
        Store.User user = loggedIn("13800000001");
        // Keeping the controller lets the test pause the withdraw screen while later screens run,
        // then resume it so it refreshes its card line.
        ActivityController<TiXianActivity> tiXian = controller(tap(wallet(), R.id.tiXian), TiXianActivity.class);
        settle();
        assertEquals("请添加银行卡", text(tiXian.get(), R.id.backCard));
        // Without a card, the withdraw screen leads to the card list, and that list's add button
        // opens the form.
        ActivityController<BackList_Activity> cards = controller(tap(tiXian.pause().get(), R.id.RL_backCard), BackList_Activity.class);
        assertNoLoadingDialogLeft(cards.get());
        AddBackCard_Activity add = open(tap(cards.pause().get(), R.id.sureTiXian), AddBackCard_Activity.class);
        MaterialSpinner spinner = (MaterialSpinner) add.findViewById(R.id.spinner);
        // the picture code is the one on the picture the screen fetched
        waitFor(() -> spinner.getText().toString().equals("工商银行") && store.lastPicCode != null);
        spinner.performClick();
        // Clicking item 1 in the spinner's popup selects the second bank.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        assertEquals("建设银行", spinner.getText().toString());
        fillCardForm(add, store.lastPicCode);
        click(add, R.id.tv_getYanZhengMa);
        waitForToast("验证码已发送");
        // The SMS code is read from Store's record for the phone number typed into the form.
        type(add, R.id.et_yanZhengMa, store.smsCodes.get("13900000009"));
        click(add, R.id.sure);
        // Saving finishes the form, and this first card is stored as the default.
        waitFor(add::isFinishing);
        assertEquals("建设银行 6217000012345678 true", user.cards.get(0).bankName + " " + user.cards.get(0).cardno + " " + user.cards.get(0).isDefault);

        // Resuming the list reloads it. The row shows the last four digits of 6217000012345678,
        // which are 5678.
        RecyclerView list = (RecyclerView) cards.resume().get().findViewById(R.id.RV_BackList);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("建设银行 尾号5678储蓄卡", row(list, 0, R.id.backName, R.id.weiHao));
        click(cards.get(), R.id.back);
        tiXian.resume();
        // Back on the withdraw screen, resuming shows the new card as its bank name plus its last
        // four digits.
        waitFor(() -> text(tiXian.get(), R.id.backCard).equals("建设银行(尾号5678)"));
    }

    @Test
    public void withdrawsToTheCardChosenAsDefault() {
        Store.User user = loggedIn("13800000001");
        card(user, "c1", "工商银行", "6222000011112222", true);
        card(user, "c2", "招商银行", "6225000033334444", false);
        ActivityController<TiXianActivity> tiXian = controller(tap(wallet(), R.id.tiXian), TiXianActivity.class);
        waitFor(() -> text(tiXian.get(), R.id.backCard).equals("工商银行(尾号2222)") && text(tiXian.get(), R.id.yuE).equals("100.00元"));
        BackList_Activity cards = open(tap(tiXian.pause().get(), R.id.RL_backCard), BackList_Activity.class);
        RecyclerView list = (RecyclerView) cards.findViewById(R.id.RV_BackList);
        waitFor(() -> list.getChildCount() == 2);
        // Tapping the second row makes that card the default in Store and moves the tick onto it,
        // while the old default is cleared.
        list.getChildAt(1).performClick();
        waitFor(() -> user.cards.get(1).isDefault && list.getChildAt(1).findViewById(R.id.duiGou).getVisibility() == View.VISIBLE);
        assertFalse(user.cards.get(0).isDefault);
        assertNoLoadingDialogLeft(cards);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.duiGou).getVisibility());

        tiXian.resume();
        waitFor(() -> text(tiXian.get(), R.id.backCard).equals("招商银行(尾号4444)"));
        // Withdrawing 30 from 100.00 leaves 70.00. txmoney is scaled to two places before
        // comparing, and the bill line carries the sign and amount, making -30.00.
        type(tiXian.get(), R.id.ET_money, "30");
        click(tiXian.get(), R.id.sureTiXian);
        waitForToast("提现申请已提交");
        assertTrue(tiXian.get().isFinishing());
        assertEquals("70.00 30.00 提现到招商银行(尾号4444) -30.00", user.money + " " + user.txmoney.setScale(2) + " "
                + user.bills.get(0).typedesc + " " + user.bills.get(0).sign + user.bills.get(0).money);
    }

    @Test
    public void withdrawAndCardFormsRefuseWhatIsMissingOrWrong() {
        Store.User user = loggedIn("13800000001");
        ActivityController<TiXianActivity> tiXian = controller(tap(wallet(), R.id.tiXian), TiXianActivity.class);
        TiXianActivity screen = tiXian.get();
        settle();
        assertEquals("请添加银行卡", text(screen, R.id.backCard));
        // Checks run in order: amount first, then card, then balance. A request for 500 against
        // 100.00 is refused, and the balance stays unchanged.
        click(screen, R.id.sureTiXian);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.ET_money, "500");
        click(screen, R.id.sureTiXian);
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        card(user, "c1", "工商银行", "6222000011112222", true);
        // Pausing and resuming reloads the card line after the card was added directly in Store.
        tiXian.pause().resume();
        waitFor(() -> text(screen, R.id.backCard).equals("工商银行(尾号2222)"));
        click(screen, R.id.sureTiXian);
        waitForToast("余额不足");
        assertEquals("100.00", user.money.toString());

        // Chains withdraw to card list to add form, with open checking each intent along the way.
        AddBackCard_Activity add = open(tap(open(tap(screen, R.id.RL_backCard), BackList_Activity.class), R.id.sureTiXian), AddBackCard_Activity.class);
        waitFor(() -> store.lastPicCode != null);
        // With an empty form, the cardholder check fails first. Asking for an SMS code with no
        // picture code typed gives the wrong-code toast.
        click(add, R.id.sure);
        assertEquals("请输入持卡人", ShadowToast.getTextOfLatestToast());
        click(add, R.id.tv_getYanZhengMa);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // The picture code is deliberately made wrong with a leading x. A short phone number is
        // refused on the screen without waiting for any reply.
        fillCardForm(add, "x" + store.lastPicCode);
        type(add, R.id.et_phone, "1390000");
        click(add, R.id.tv_getYanZhengMa);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_phone, "13900000009");
        click(add, R.id.tv_getYanZhengMa);
        // The full phone number passes the screen's check, and the server then rejects the wrong
        // picture code.
        waitForToast("图片验证码错误");
        // A made-up SMS code is rejected too, so the form stays open and the user still has only
        // the card added earlier.
        type(add, R.id.et_yanZhengMa, "123456");
        click(add, R.id.sure);
        waitForToast("短信验证码错误");
        assertFalse(add.isFinishing());
        assertEquals(1, user.cards.size());
    }

    @Test
    public void goldAndSilverCouponsListTheirRows() {
        loggedIn("13800000001");
        MainActivity main = minePage();
        JinNiu_Activity gold = open(tap(main, R.id.jinNiu), JinNiu_Activity.class);
        // coupons returns the count text, the total and the first row: 2 gold coupons totalling
        // 30.00, with 20.00 on the first.
        assertEquals("当前金牛券2个 30.00元 新人金牛券 20.00元", coupons(gold, R.id.RV_JNQuan, R.id.JNQuanNum, R.id.JNMoney, 2));
        // Tapping the gold total must open the withdraw screen.
        assertEquals(TiXianActivity.class.getName(), tap(gold, R.id.JNMoney).getComponent().getClassName());
        YinNiu_Activity silver = open(tap(main, R.id.yinNiu), YinNiu_Activity.class);
        assertEquals("当前银牛券1个 15.00元 新人银牛券 15.00元", coupons(silver, R.id.RV_YNQuan, R.id.YNQuanNum, R.id.YNMoney, 1));
    }

    @Test
    public void refundsOpenFromTheTotalOnlyWhenThereIsOneAndShowTheirBill() {
        Store.User user = loggedIn("13800000001");
        MainActivity main = minePage();
        // With nothing to refund, tapping the total must start no activity.
        click(main, R.id.fanHuiTotal);
        waitFor(() -> true);
        assertNull(shadowOf(main).getNextStartedActivity());

        // the shop approved a clearance worth 99.00 and paid the first day's refund
        user.zongfan = new BigDecimal("99.00");
        // A total of 99.00 with 0.99 already paid leaves 98.01, and the 0.99 refund also counts as
        // today's.
        user.yifan = new BigDecimal("0.99");
        Store.Refund paid = new Store.Refund();
        paid.addtime = now();
        paid.money = user.yifan;
        user.refunds.add(paid);
        // Switching away from the mine tab and back reloads it, picking up the new refund figures.
        click(main, R.id.tab_home);
        click(main, R.id.tab_mine);
        waitFor(() -> text(main, R.id.fanHuiTotal).equals("应返总金额：¥99.00"));
        assertEquals("98.01 0.99", text(main, R.id.shengYuMoney) + " " + text(main, R.id.jinRiMoney));

        FanKuanActivity refunds = open(tap(main, R.id.fanHuiTotal), FanKuanActivity.class);
        waitFor(() -> text(refunds, R.id.shengYuMoney).equals("98.01"));
        assertEquals("0.99", text(refunds, R.id.todayFanKuan));
        FanKuanBill_Activity bill = open(tap(refunds, R.id.chaZhang), FanKuanBill_Activity.class);
        RecyclerView list = (RecyclerView) bill.findViewById(R.id.RVFanBill);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("98.01 0.99", text(bill, R.id.shengYuMoney) + " " + text(bill, R.id.fanHuiTotal));
        // The bill row shows the refund's time, its amount, and its status.
        assertEquals(paid.addtime + " 0.99 已返款", row(list, 0, R.id.billTime, R.id.billMoney, R.id.billStatus));
        assertDividerColour(list);
    }

    @Test
    public void refundsLeftBeforeTheirReplyAndABillPageThatIsNotJsonDoNotCrash() throws Exception {
        loggedIn("13800000001");
        ActivityController<FanKuanActivity> refunds;
        synchronized (store) {   // a slow server: the reply comes once the user has left
            // The lock on store is held only while the activity is set up, so server work that
            // also locks store waits until afterwards.
            refunds = Robolectric.buildActivity(FanKuanActivity.class).setup();
        }
        awaitRepliesQueued();
        // The loading dialog is cancelled and the screen finished before being destroyed. Draining
        // the main looper then delivers the late reply to a screen that is gone.
        ShadowDialog.getLatestDialog().cancel();
        refunds.get().finish();
        refunds.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        // An HTML answer in place of JSON must neither crash the bill page nor leave its dialog
        // open.
        backendAnswers("<html>error</html>");
        assertNoLoadingDialogLeft(Robolectric.buildActivity(FanKuanBill_Activity.class).setup().get());
    }

    @Test
    public void privilegeCardsAreSortedIntoTheirTabs() {
        Store.User user = loggedIn("13800000001");
        // Marking the first card used and adding an expired one gives each tab a card. The mine
        // page's count must then be 1.
        user.tqcards.get(0).used = true;
        Store.PrivilegeCard expired = new Store.PrivilegeCard();
        expired.id = "old";
        expired.addtime = "2020-01-01";
        expired.endtime = "2020-01-31 23:59:59";
        user.tqcards.add(expired);
        MainActivity main = minePage();
        assertEquals("1", text(main, R.id.teQuanKa_Num));
        TeQuanKa_Activity cards = open(tap(main, R.id.teQuanKa), TeQuanKa_Activity.class);
        // The expected first row for each tab: the second card for tab 0, the used first card for
        // tab 1, and the expired card for tab 2.
        String[] endtimes = {user.tqcards.get(1).endtime, user.tqcards.get(0).endtime, expired.endtime};
        for (int tab = 0; tab < 3; tab++) {
            assertEquals(endtimes[tab], row(tabList(cards, tab, R.id.RV_teQuanKa), 0, R.id.endTime));
        }
        XiaoXiH5_Activity rules = open(tap(cards, R.id.click_guiZe), XiaoXiH5_Activity.class);
        assertEquals("规则说明", text(rules, R.id.titleName));
    }

    @Test
    public void privilegeCardTabsKeepTheirListWhenRecreated() {
        Store.User user = loggedIn("13800000001");
        user.tqcards.get(0).used = true;
        Intent intent = tap(minePage(), R.id.teQuanKa);
        ActivityController<TeQuanKa_Activity> cards;
        synchronized (store) {   // a slow server: the first replies come once their views are gone
            // Recreation happens while the lock on store is held. The recreated tab 1 must still
            // show the used card.
            cards = controller(intent, TeQuanKa_Activity.class).recreate();
        }
        assertEquals(user.tqcards.get(0).endtime, row(tabList(cards.get(), 1, R.id.RV_teQuanKa), 0, R.id.endTime));
    }

    @Test
    public void distributionListsFirstAndSecondLevelInvitees() {
        Store.User me = loggedIn("13800000001");
        // Users are linked by invite code. The first invitee joins with mine, the second with the
        // first's, and a third joins with no code.
        Store.User first = store.newUser("13800000002", "123456", "一级甲", me.inviteCode);
        store.newUser("13800000003", "123456", "二级乙", first.inviteCode);
        store.newUser("13800000004", "123456", "路人", "");
        FenXiaoActivity team = open(tap(minePage(), R.id.fenXiao), FenXiaoActivity.class);
        // Phone numbers keep their first three and last four digits, so 13800000002 becomes
        // 138****0002.
        assertEquals("一级甲 138****0002", row(tabList(team, 0, R.id.RV_FenXiao), 0, R.id.fxNickName, R.id.fxPhone));
        assertEquals("二级乙 138****0003", row(tabList(team, 1, R.id.RV_FenXiao), 0, R.id.fxNickName, R.id.fxPhone));
    }

    @Test
    public void distributionTabsKeepTheirLevelWhenRecreated() {
        Store.User first = store.newUser("13800000002", "123456", "一级甲", loggedIn("13800000001").inviteCode);
        store.newUser("13800000003", "123456", "二级乙", first.inviteCode);
        Intent intent = tap(minePage(), R.id.fenXiao);
        ActivityController<FenXiaoActivity> team;
        synchronized (store) {   // a slow server: the first replies come once their views are gone
            team = controller(intent, FenXiaoActivity.class).recreate();
        }
        assertEquals("二级乙 138****0003", row(tabList(team.get(), 1, R.id.RV_FenXiao), 0, R.id.fxNickName, R.id.fxPhone));
    }

    @Test
    public void messagesShowUnreadAndReadingOneMarksItRead() {
        Store.User user = loggedIn("13800000001");
        Store.Message old = new Store.Message();
        old.id = "m0";
        old.title = "订单已发货";
        old.introduce = "您的订单已发货";
        old.content = "<p>您的订单已发货</p>";
        old.addtime = now();
        old.read = true;
        user.messages.add(old);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiuYan_Activity messages = open(tap(main, R.id.xiaoxi), LiuYan_Activity.class);
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.RV_XiaoXi);
        waitFor(() -> list.getChildCount() == 2);
        // The unread welcome message lists above the read one, and only its status mark is
        // visible.
        assertEquals("欢迎加入 订单已发货", row(list, 0, R.id.xiaoXiTitle) + " " + row(list, 1, R.id.xiaoXiTitle));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.xiaoXi_status).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.xiaoXi_status).getVisibility());

        // Opening the message shows its HTML content and marks it read, leaving no unread
        // messages.
        list.getChildAt(0).performClick();
        XiaoXiH5_Activity page = open(shadowOf(messages).getNextStartedActivity(), XiaoXiH5_Activity.class);
        waitFor(() -> text(page, R.id.titleName).equals("欢迎加入"));
        assertEquals(user.messages.get(0).content, webContent(page));
        assertEquals(0, user.unread());
        assertEquals(LiuYan_Activity.class.getName(), tap(minePage(), R.id.iv_liuYan).getComponent().getClassName());
    }

    @Test
    public void messagesAskALoggedOutUserToLogIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiuYan_Activity messages = open(tap(main, R.id.xiaoxi), LiuYan_Activity.class);
        // With no one logged in, the message screen goes on to LoginActivity; the test waits for
        // it to start something.
        waitFor(() -> shadowOf(messages).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpShowsTheAnswerOfTheTappedQuestion() {
        loggedIn("13800000001");
        CustomerHelp_Activity help = open(tap(minePage(), R.id.AccountHelp), CustomerHelp_Activity.class);
        ExpandableListView list = (ExpandableListView) help.findViewById(R.id.helpList);
        // There is one row per seeded help entry. A question's answer is not shown until that
        // question is clicked.
        waitFor(() -> list.getChildCount() == store.seed.help.size());
        assertTrue(shows(list, store.seed.help.get(1).title));
        assertFalse(shows(list, store.seed.help.get(1).content));
        // Clicking the second row must make its answer text appear somewhere in the list.
        list.performItemClick(list.getChildAt(1), 1, 0);
        waitFor(() -> shows(list, store.seed.help.get(1).content));
    }

    @Test
    public void shareCodeShowsTheUsersCodeAndItsQrImage() throws Exception {
        Store.User user = loggedIn("13800000001");
        ErWeiMa_Activity share = open(tap(minePage(), R.id.shareCode), ErWeiMa_Activity.class);
        waitFor(() -> text(share, R.id.shareCode).equals("我的邀请码：" + user.inviteCode));
        // The QR bitmap's pixels are read and decoded with ZXing. The code must hold the
        // registration link carrying the user's invite code.
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.erWeiMa)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(server.url() + "/reg.html?code=" + user.inviteCode, url);
    }

    @Test
    public void h5PagesOpenFromMineAndFromRegistration() {
        loggedIn("13800000001");
        XiaoXiH5_Activity refundsNote = open(tap(minePage(), R.id.fanKuanDetails), XiaoXiH5_Activity.class);
        assertEquals("返款明细说明", text(refundsNote, R.id.titleName));
        // Seed H5 pages 3 and 4 must reach the WebView exactly as stored.
        assertEquals(store.seed.h5.get("3").content, webContent(refundsNote));
        ZhuCeActivity register = open(tap(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.tv_login_zhuCe), ZhuCeActivity.class);
        XiaoXiH5_Activity agreement = open(tap(register, R.id.xieyi), XiaoXiH5_Activity.class);
        assertEquals("注册协议", text(agreement, R.id.titleName));
        assertEquals(store.seed.h5.get("4").content, webContent(agreement));
    }

    /** MainActivity on its "我的" page, once the member summary has arrived. */
    private MainActivity minePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_mine);
        // The nickname starts as a placeholder. Once it is neither that placeholder nor empty, the
        // member summary has been applied.
        waitFor(() -> !text(main, R.id.tv_niCheng).equals("昵称") && !text(main, R.id.tv_niCheng).isEmpty());
        return main;
    }

    private static String text(Activity screen, int id) {
        // The lookup starts at the window's decor view, so any view in the activity's window is
        // found.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static void type(Activity screen, int id, String text) {
        type(screen.getWindow().getDecorView(), id, text);
    }

    private MyWalletActivity wallet() {
        MyWalletActivity wallet = open(tap(minePage(), R.id.myWallet), MyWalletActivity.class);
        // Waiting until the balance text ends with its unit means the wallet reply has been
        // applied.
        waitFor(() -> text(wallet, R.id.walletTotal).endsWith("元"));
        return wallet;
    }

    /** Taps a view as a user would, a moment after the last tap (ButterKnife drops a tap that comes too soon). */
    private static void click(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Taps the view and returns the screen the app then starts (after any reply it waits for). */
    private static Intent tap(Activity from, int id) {
        click(from, id);
        // peek leaves the intent in place while waiting, and get then consumes it, so the next tap
        // starts from an empty queue.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        return controller(intent, screen).get();
    }

    private static <T extends Activity> ActivityController<T> controller(Intent intent, Class<T> screen) {
        // Fails at once if the tap started a different screen than the one expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static String now() {
        // Uses the time zone of the JVM running the tests.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void card(Store.User user, String id, String bank, String cardno, boolean isDefault) {
        Store.BankCard card = new Store.BankCard();
        card.id = id;
        card.bankName = bank;
        card.pic = "bank1";
        card.cardname = "张三";
        card.cardno = cardno;
        card.isDefault = isDefault;
        user.cards.add(card);
    }

    private static void fillCardForm(Activity add, String picCode) {
        type(add, R.id.backName, "张三");
        type(add, R.id.backNum, "6217000012345678");
        type(add, R.id.shenfenzheng, "440301199001011234");
        type(add, R.id.et_phone, "13900000009");
        type(add, R.id.phova, picCode);
    }

    /** The texts of the given views of a list's row, joined by spaces. */
    private static String row(ViewGroup list, int position, int... ids) {
        StringBuilder sb = new StringBuilder();
        // A separator is added only once the builder holds text. If the first text is empty, the
        // next one therefore gets no leading space.
        for (int id : ids) sb.append(sb.length() > 0 ? " " : "").append(text(list.getChildAt(position), id));
        return sb.toString();
    }

    /** The list of a pager tab, after selecting the tab and waiting for its first row. */
    private static ViewGroup tabList(AppCompatActivity screen, int tab, int listId) {
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // The page fragment carries the FragmentPagerAdapter tag. The wait needs the fragment, its
        // view and at least one row in the list.
        waitFor(() -> {
            Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
            return page != null && page.getView() != null && ((ViewGroup) page.getView().findViewById(listId)).getChildCount() > 0;
        });
        // The fragment is looked up again after the wait, because the lambda cannot hand its
        // result out.
        return (ViewGroup) screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab)
                .getView().findViewById(listId);
    }

    private static boolean shows(View view, String text) {
        // A depth-first search for a TextView whose whole text equals the given string.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static String webContent(Activity page) {
        // Reads the HTML handed to loadDataWithBaseURL, as recorded by the WebView shadow.
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    /** A coupon screen once its rows are in: count, total and first row (its divider and help checked on the way). */
    private static String coupons(Activity screen, int listId, int numId, int moneyId, int rows) {
        RecyclerView list = (RecyclerView) screen.findViewById(listId);
        // Waits for exactly the expected number of rows before checking the divider and the help
        // link.
        waitFor(() -> list.getChildCount() == rows);
        assertDividerColour(list);
        assertEquals(CustomerHelp_Activity.class.getName(), tap(screen, R.id.help).getComponent().getClassName());
        return text(screen, numId) + " " + text(screen, moneyId) + " " + row(list, 0, R.id.jnTitle, R.id.jnMoney);
    }

    /** The list's divider paints in the divider colour. */
    private static void assertDividerColour(RecyclerView list) {
        Canvas canvas = new Canvas();
        // The first item decoration draws on a bare Canvas, and the first rect that canvas records
        // must use the divider colour resource.
        list.getItemDecorationAt(0).onDraw(canvas, list, new RecyclerView.State());
        assertEquals(list.getResources().getColor(R.color.colorDivder), shadowOf(canvas).getDrawnRect(0).paint.getColor());
    }
}
