/*
 * Drives the account screens end to end under Robolectric against a server and Store that AppTest
 * starts afresh for each test, then checks both what the screens show and what the Store records.
 * Each test builds or launches an activity, types into its fields, taps, and follows the Intent
 * that screen started through next to reach the following screen. For screens started for a
 * result, returnTo plays the result back into the parent. The field main keeps the MainActivity
 * controller from minePage so a later step can pause and resume that same screen.
 */
package com.ralrevia.kn;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ralrevia.kn.base.MainActivity;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.ui.login.ForgetPswActivity;
import com.ralrevia.kn.ui.login.LoginActivity;
import com.ralrevia.kn.ui.login.ZhuCeActivity;
import com.ralrevia.kn.ui.mine.FeedBack_Activity;
import com.ralrevia.kn.ui.mine.SetNickName_Activity;
import com.ralrevia.kn.ui.mine.SetPhoneNumber_Activity;
import com.ralrevia.kn.ui.mine.UpdatePsw_Activity;
import com.ralrevia.kn.ui.mine.UserInfo_Activity;
import com.ralrevia.kn.ui.mine.UserSetActivity;
import com.ralrevia.kn.ui.mine.XiaoXiH5_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: log in, register, forgot password, the "我的" page and the user settings. */
public class AccountJobsTest extends AppTest {

    /**
     * Set by minePage; kept so a test can drive the same MainActivity's lifecycle later, as the
     * avatar test does with pause and resume to make the page reload.
     */
    private ActivityController<MainActivity> main;

    /** MainActivity as the launcher starts it, switched to page 4 (我的) with the bottom bar. */
    private MainActivity minePage() {
        // launchMain builds the activity with a launcher Intent and runs setup, so the tab bar is
        // ready to click.
        main = launchMain();
        main.get().findViewById(R.id.tab_mine).performClick();
        return main.get();
    }

    /** The 我的 page once it shows the user, then the settings screen opened by tapping `entry`. */
    private UserSetActivity settings(Store.User user, int entry) {
        // Waiting for the nickname ensures the user's data has arrived before the tap; otherwise
        // the entry could be tapped on a page still showing no user.
        MainActivity activity = minePage();
        waitFor(() -> text(in(activity), R.id.tv_niCheng).equals(user.nickname));
        tap(activity, entry);
        return next(activity, UserSetActivity.class);
    }

    /** Hands the result that `child` finished with to `parent`, as the system does. */
    private static void returnTo(Activity parent, Activity child) {
        // The result is only handed back once the child has finished; a child still open would
        // mean the screen never saved.
        assertTrue(child.isFinishing());
        // The child's own launch Intent goes back as the request Intent, with the result code and
        // data the child set before finishing.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static View in(Activity activity) {
        // The decor view is the root that text and type search, so any view in the window can be
        // found by id.
        return activity.getWindow().getDecorView();
    }

    /** A tap, after what the main thread had queued (ButterKnife takes one click per frame). */
    private static void tap(Activity activity, int id) {
        // Delegates to AppTest.tap, which settles pending requests first and idles the main looper
        // after the click.
        tap(activity.findViewById(id));
    }

    private static void tapAndSee(Activity activity, int id, String toast) {
        // The toast is awaited rather than read at once, because most of these toasts follow a
        // server reply that arrives on another thread.
        tap(activity, id);
        waitForToast(toast);
    }

    /** Waits for the picture code the screen fetched, types it with the phone, asks for the SMS code. */
    private String smsCode(Activity screen, int phoneField, String phone) {
        // The screen requests a picture code when it opens; the Store keeps the last one it
        // issued, and the loop waits until that request has reached it.
        waitFor(() -> store.lastPicCode != null);
        type(in(screen), phoneField, phone);
        type(in(screen), R.id.phova, store.lastPicCode);
        tapAndSee(screen, R.id.tv_getYanZhengMa, "验证码已发送");
        // The SMS code the Store recorded for this phone; the map gives null if none was sent.
        return store.smsCodes.get(phone);
    }

    @Test
    public void logInFromTheMinePage() {
        // A user exists in the Store but the device holds no token, so opening 我的 goes to the
        // login screen.
        Store.User user = store.newUser("13800000002", "secret1", "小明", "");
        MainActivity activity = minePage();
        LoginActivity login = next(activity, LoginActivity.class);
        type(in(login), R.id.et_phone, "13800000002");
        type(in(login), R.id.et_miMa, "secret1");
        tapAndSee(login, R.id.btn_login, "登录成功");
        assertTrue(login.isFinishing());
        // The token saved on the device must map back to this very user in the Store.
        assertEquals(user, store.userByToken(UserInfo.getUserToken(login)));
        // After the login the main screen is on its first page, index 0.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());

        // Back on 我的, a tap that opens nothing (no refunds yet) does not reopen the login.
        tap(activity, R.id.tab_mine);
        waitFor(() -> text(in(activity), R.id.tv_niCheng).equals("小明"));
        tap(activity, R.id.fanHuiTotal);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void logInRejectsBadInput() {
        store.newUser("13800000002", "secret1", "小明", "");
        // Built directly instead of through 我的, since this test only needs the form.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Seven digits fail the phone check before the password is looked at. The order of the
        // checks is phone format, then an empty password, then a wrong password.
        type(in(login), R.id.et_phone, "1380000");
        tapAndSee(login, R.id.btn_login, "请输入正确的手机号");
        type(in(login), R.id.et_phone, "13800000002");
        tapAndSee(login, R.id.btn_login, "请输入密码");
        type(in(login), R.id.et_miMa, "wrong");
        tapAndSee(login, R.id.btn_login, "账号或密码错误");
        // The token still reads "0", the same value a logout leaves, so no login was stored.
        assertEquals("0", UserInfo.getUserToken(login));
    }

    /** The register form: nickname 新用户, the SMS code, password pass99 and its confirmation. */
    private static void fillRegister(Activity zhuCe, String smsCode, String confirmation) {
        type(in(zhuCe), R.id.et_userName, "新用户");
        type(in(zhuCe), R.id.et_yanZhengMa, smsCode);
        type(in(zhuCe), R.id.et_psw, "pass99");
        type(in(zhuCe), R.id.et_okPsw, confirmation);
    }

    @Test
    public void registerFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_login_zhuCe);
        ZhuCeActivity zhuCe = next(login, ZhuCeActivity.class);
        // Fetches a real SMS code for a phone that is not yet registered.
        String code = smsCode(zhuCe, R.id.et_phone, "13900000003");
        fillRegister(zhuCe, code, "pass99");
        tapAndSee(zhuCe, R.id.tv_zheCe, "注册成功");
        // The Store keeps the password the form sent, pass99.
        Store.User user = store.userByMobile("13900000003");
        assertEquals("新用户", user.nickname);
        assertEquals("pass99", user.password);

        // The agreement link opens the web screen, whose title names the page it shows.
        tap(zhuCe, R.id.xieyi);
        assertEquals("注册协议", text(in(next(zhuCe, XiaoXiH5_Activity.class)), R.id.titleName));
    }

    @Test
    public void registerRejectsWrongCodesAndPasswords() {
        store.newUser("13800000002", "secret1", "小明", "");
        ZhuCeActivity zhuCe = Robolectric.buildActivity(ZhuCeActivity.class).setup().get();
        type(in(zhuCe), R.id.et_phone, "13900000003");
        // Asking for the SMS code with no picture code typed is refused.
        tapAndSee(zhuCe, R.id.tv_getYanZhengMa, "请输入正确的验证码");
        waitFor(() -> store.lastPicCode != null);
        // Types a code sure to differ from the real one: 0000 unless the real code is 0000, in
        // which case 1111.
        type(in(zhuCe), R.id.phova, store.lastPicCode.equals("0000") ? "1111" : "0000");
        tapAndSee(zhuCe, R.id.tv_getYanZhengMa, "图片验证码错误");

        String code = smsCode(zhuCe, R.id.et_phone, "13900000003");
        // The same trick for the six-digit SMS code. The confirmation pass98 also differs from
        // pass99, so the first failing check is the password match.
        fillRegister(zhuCe, code.equals("000000") ? "111111" : "000000", "pass98");
        tapAndSee(zhuCe, R.id.tv_zheCe, "密码不一致");
        type(in(zhuCe), R.id.et_okPsw, "pass99");
        // With the passwords now matching, the wrong SMS code is the next check to fail.
        tapAndSee(zhuCe, R.id.tv_zheCe, "短信验证码错误");
        type(in(zhuCe), R.id.et_phone, "13800000002");
        // A phone already in the Store is reported as registered, even with the rest of the form
        // filled.
        tapAndSee(zhuCe, R.id.tv_zheCe, "该手机号已注册");
        // Only the user made at the start exists, so none of the refused attempts created an
        // account.
        assertEquals(1, store.users.size());
    }

    @Test
    public void forgotPasswordFromLogin() {
        Store.User user = store.newUser("13700000004", "old111", "小红", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_login_wangJiMiMa);
        ForgetPswActivity forget = next(login, ForgetPswActivity.class);
        tap(forget, R.id.phovaImage);
        // smsCode waits for the last picture code the Store issued and types it along with this
        // phone.
        String code = smsCode(forget, R.id.et_phone, "13700000004");
        type(in(forget), R.id.et_yanZhengMa, code);
        type(in(forget), R.id.et_psw, "new222");
        type(in(forget), R.id.et_okPsw, "new222");
        tapAndSee(forget, R.id.tv_complete, "密码修改成功");
        // The Store changes the user record in place, so the same object shows the new password.
        assertEquals("new222", user.password);
    }

    @Test
    public void minePageShowsTheUserAndLogsOut() {
        // loggedIn registers the user with password 123456 and writes the login token into the
        // app's user_info preferences.
        Store.User user = loggedIn("13800000005");
        MainActivity activity = minePage();
        View root = in(activity);
        waitFor(() -> text(root, R.id.tv_niCheng).equals(user.nickname));
        // These figures are what the Store serves for a user made by loggedIn; the test sets none
        // of them.
        assertEquals("普通会员", text(root, R.id.userStyle));
        assertEquals("应返总金额：¥0.00", text(root, R.id.fanHuiTotal));
        assertEquals("2", text(root, R.id.teQuanKa_Num));
        assertEquals("2", text(root, R.id.jinNiu_Num));
        assertEquals("1", text(root, R.id.yinNiu_Num));
        assertEquals("100.00", text(root, R.id.yuE_Num));

        // Logging out opens the login screen and resets the stored token to "0".
        tap(activity, R.id.iv_tuiChu);
        next(activity, LoginActivity.class);
        assertEquals("0", UserInfo.getUserToken(activity));
    }

    @Test
    public void nickSexAndAvatarShowInSettingsAndOnTheMinePage() throws Exception {
        Store.User user = loggedIn("13800000006");
        // Settings are opened here through the avatar on 我的.
        UserSetActivity set = settings(user, R.id.iv_touXiang);
        tap(set, R.id.userInfo);
        UserInfo_Activity info = next(set, UserInfo_Activity.class);

        tap(info, R.id.setUserName);
        SetNickName_Activity nick = next(info, SetNickName_Activity.class);
        type(in(nick), R.id.ETNick, "新昵称");
        tap(nick, R.id.save);
        // Saving waits for the server, so the test waits for the screen to finish before taking
        // its result.
        waitFor(nick::isFinishing);
        returnTo(info, nick);
        // The info screen takes the new nickname from the result that returnTo handed it.
        assertEquals("新昵称", text(in(info), R.id.ETNick));
        assertEquals("新昵称", user.nickname);

        tap(info, R.id.setSex);
        // The sex choice opens as a popup window, which the application shadow reports as the
        // latest one.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.woman).performClick();
        popup.findViewById(R.id.queDing).performClick();
        // The label changes only after the server accepts the choice, hence the wait.
        waitFor(() -> "女".equals(text(in(info), R.id.TVSex)));
        assertEquals("女", user.sex);

        tap(info, R.id.save);
        // Saving finishes the info screen; its result refreshes the nickname in settings.
        returnTo(set, info);
        assertEquals("新昵称", text(in(set), R.id.TVNick));
        assertTrue(((BitmapDrawable) ((ImageView) set.findViewById(R.id.setPortrait)).getDrawable()).getBitmap() != null);

        // One 8 by 8 PNG in the public pictures directory gives the image picker a single image to
        // offer.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "me.png"));
        tap(set, R.id.userInfo);
        UserInfo_Activity info2 = next(set, UserInfo_Activity.class);
        tap(info2, R.id.checkAvatar);
        ImageGridActivity grid = next(info2, ImageGridActivity.class);
        // Child 0 of the picker's content view holds the layout; this test takes child 2 of it as
        // the image list and clicks position 0, the only image.
        ViewGroup list = (ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) list.getChildAt(2)).performItemClick(null, 0, 0);
        // The picker's result goes back to the info screen, which uploads the picture; the Store's
        // avatar is then set.
        returnTo(info2, grid);
        waitFor(() -> user.avatar != null);

        // Pausing and resuming the main screen makes 我的 load the user again. The new avatar is
        // recognized by its width of 8, the size of the PNG written above.
        main.pause().resume();
        ImageView avatar = (ImageView) main.get().findViewById(R.id.iv_touXiang);
        waitFor(() -> text(in(main.get()), R.id.tv_niCheng).equals("新昵称")
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 8);
    }

    @Test
    public void passwordFeedbackAboutUsAndPhoneInSettings() {
        Store.User user = loggedIn("13800000007");
        // Settings are opened here through the account entry.
        UserSetActivity set = settings(user, R.id.AccountSet);

        tap(set, R.id.updatePsw);
        UpdatePsw_Activity psw = next(set, UpdatePsw_Activity.class);
        // 123456 is the password loggedIn gives every user.
        type(in(psw), R.id.et_oldPsw, "123456");
        type(in(psw), R.id.et_newPsw, "654321");
        type(in(psw), R.id.et_okPsw, "654321");
        tap(psw, R.id.save);
        waitFor(psw::isFinishing);
        assertEquals("654321", user.password);

        tap(set, R.id.feedBack);
        FeedBack_Activity feedBack = next(set, FeedBack_Activity.class);
        type(in(feedBack), R.id.ET_feedBack, "希望多上新品");
        tapAndSee(feedBack, R.id.submit, "感谢您的反馈");
        // The first feedback entry the Store received holds the text typed.
        assertEquals("希望多上新品", store.feedback.get(0).content);

        tap(set, R.id.oboutUs);
        assertEquals("关于我们", text(in(next(set, XiaoXiH5_Activity.class)), R.id.titleName));

        tap(set, R.id.userInfo);
        UserInfo_Activity info = next(set, UserInfo_Activity.class);
        tap(info, R.id.setPhoneNumber);
        SetPhoneNumber_Activity phone = next(info, SetPhoneNumber_Activity.class);
        // On this screen the phone goes into et_userPhone and the SMS code into et_phone.
        type(in(phone), R.id.et_phone, smsCode(phone, R.id.et_userPhone, "13600000008"));
        tap(phone, R.id.save);
        // Changing the phone number sends the user to log in again.
        next(phone, LoginActivity.class);
        assertEquals("13600000008", user.mobile);
    }

    @Test
    public void updatePasswordRejectsWrongPasswords() {
        Store.User user = loggedIn("13800000007");
        UpdatePsw_Activity psw = Robolectric.buildActivity(UpdatePsw_Activity.class).setup().get();
        type(in(psw), R.id.et_oldPsw, "123456");
        type(in(psw), R.id.et_newPsw, "654321");
        type(in(psw), R.id.et_okPsw, "654322");
        // The new passwords are compared before the old one is checked, so a correct old password
        // still gets the mismatch message.
        tapAndSee(psw, R.id.save, "新密码不一致");
        type(in(psw), R.id.et_oldPsw, "111111");
        type(in(psw), R.id.et_okPsw, "654321");
        // With the confirmation fixed, the wrong old password is refused and the Store keeps
        // 123456.
        tapAndSee(psw, R.id.save, "原密码错误");
        assertEquals("123456", user.password);
    }
}
