/*
 * Stand-in of the app's backend, controller "login": the picture code (Login/sendValid.html),
 * the SMS code (login/sendsms), registration (regCheck), log-in with a random token (chkLogin)
 * and password reset (findCheck). SMS codes are kept in Store.smsCodes for the tests to read.
 */
package backend;

import java.util.regex.Pattern;

final class LoginApi {

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    private final Store store;

    LoginApi(Store store) {
        this.store = store;
    }

    void register(ShopServer s) {
        s.route("login/sendValid", this::sendValid);
        s.route("login/sendsms", this::sendSms);
        s.route("login/regCheck", this::regCheck);
        s.route("login/chkLogin", this::chkLogin);
        s.route("login/findCheck", this::findCheck);
    }

    static boolean isMobile(String s) {
        return MOBILE.matcher(s).matches();
    }

    /** Checks the SMS code last sent to `phone`; a matching code is used up. */
    static boolean smsOk(Store store, String phone, String code) {
        String sent = store.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) return false;
        store.smsCodes.remove(phone);
        return true;
    }

    /** A new 4-digit picture code, remembered as the last one issued, as a PNG. */
    private Object sendValid(Req r) {
        String code = store.randomDigits(4);
        store.lastPicCode = code;
        return new ShopServer.Raw("image/png", Pictures.code(code));
    }

    /** phone, valid (the picture code typed) -> a 6-digit SMS code for that phone. */
    private Object sendSms(Req r) {
        String phone = r.str("phone");
        if (store.lastPicCode == null || !store.lastPicCode.equalsIgnoreCase(r.str("valid"))) return Req.fail("图片验证码错误");
        if (!isMobile(phone)) return Req.fail("手机号格式不正确");
        store.smsCodes.put(phone, store.randomDigits(6));
        return Req.ok("验证码已发送");
    }

    /** nickname, mobile, phonval, password, passwords (and an optional invitation code `code`). */
    private Object regCheck(Req r) {
        String mobile = r.str("mobile");
        String password = r.str("password");
        if (r.str("nickname").isEmpty()) return Req.fail("请输入昵称");
        if (!isMobile(mobile)) return Req.fail("手机号格式不正确");
        if (password.isEmpty()) return Req.fail("请输入密码");
        if (!password.equals(r.str("passwords"))) return Req.fail("两次密码不一致");
        if (store.userByMobile(mobile) != null) return Req.fail("该手机号已注册");
        if (!smsOk(store, mobile, r.str("phonval"))) return Req.fail("短信验证码错误");
        store.newUser(mobile, password, r.str("nickname"), r.str("code"));
        return Req.ok("注册成功");
    }

    /** username (the phone), password -> {"status":1,"result":{"msg":..,"token":..}} */
    private Object chkLogin(Req r) {
        Store.User u = store.userByMobile(r.str("username"));
        if (u == null || !u.password.equals(r.str("password"))) return Req.fail("账号或密码错误");
        return Req.obj("status", 1, "result", Req.obj("msg", "登录成功", "token", store.login(u)));
    }

    /** mobile, phonval, password, passwords -> sets the new password. */
    private Object findCheck(Req r) {
        String mobile = r.str("mobile");
        String password = r.str("password");
        Store.User u = store.userByMobile(mobile);
        if (u == null) return Req.fail("该手机号未注册");
        if (password.isEmpty()) return Req.fail("请输入密码");
        if (!password.equals(r.str("passwords"))) return Req.fail("两次密码不一致");
        if (!smsOk(store, mobile, r.str("phonval"))) return Req.fail("短信验证码错误");
        u.password = password;
        return Req.ok("密码修改成功");
    }
}
