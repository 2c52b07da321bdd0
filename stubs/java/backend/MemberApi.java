/*
 * Stand-in of the app's backend, controller "member", account part: the member summary (uinfo),
 * nickname, sex, avatar upload (served back under /img/avatar/), password and phone changes,
 * feedback, the invitation QR code, messages (list; reading one marks it read) and favourites.
 * The wallet part is WalletApi, the clearance applications ClearApi.
 */
package backend;

import java.util.Base64;
import java.util.List;
import java.util.Map;

final class MemberApi {

    static final int COLLECT_PAGE_SIZE = 10;

    private final Store store;

    MemberApi(Store store) {
        this.store = store;
    }

    void register(ShopServer s) {
        s.route("member/uinfo", this::uinfo);
        s.route("member/savenick", this::savenick);
        s.route("member/savesex", this::savesex);
        s.route("member/upimg", this::upimg);
        s.route("member/pwd", this::pwd);
        s.route("member/mobile", this::mobile);
        s.route("member/feedback", this::feedback);
        s.route("member/erweima", this::erweima);
        s.route("member/newslist", this::newslist);
        s.route("member/newsview", this::newsview);
        s.route("member/member_collect", this::collect);
        s.route("member/add_guanz", this::addGuanz);
        s.route("member/cancel_guanz", this::cancelGuanz);
    }

    /** The not-logged-in reply of the screens that check `relogin`. */
    private static Map<String, Object> relogin(String msg) {
        Map<String, Object> m = Req.fail(msg);
        m.put("relogin", 1);
        return m;
    }

    private static int orders(Store.User u, String status) {
        int n = 0;
        for (Store.Order o : u.orders) if (o.status.equals(status)) n++;
        return n;
    }

    /** -> {"status":1,"minfo":{...}}; not logged in -> {"status":0,"msg":"请先登录","relogin":1} */
    private Object uinfo(Req r) {
        Store.User u = r.user();
        if (u == null) return relogin("请先登录");
        int cards = 0;
        for (Store.PrivilegeCard c : u.tqcards) if (c.state().equals("0")) cards++;
        Map<String, Object> minfo = Req.obj("id", u.id, "levename", u.levename, "nickname", u.nickname, "mobile", u.mobile,
                "avatar", r.avatar(u), "sex", u.sex, "money", Store.money(u.money), "mesnum", u.unread(),
                "onum1", orders(u, "0"), "onum2", orders(u, "1"), "onum3", orders(u, "2"), "onum4", orders(u, "3"),
                "SiteTel", store.seed.servicePhone, "host", r.base,
                "zongfan", u.zongfan.intValue(), "shengfan", u.zongfan.subtract(u.yifan), "dayyifan", WalletApi.refundedToday(u.refunds),
                "tqcards", String.valueOf(cards), "yue", u.money,
                "jncount", String.valueOf(u.gold.size()), "yncount", String.valueOf(u.silver.size()));
        return Req.obj("status", 1, "msg", "获取用户信息成功！", "minfo", minfo);
    }

    private Object savenick(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        if (r.str("nickname").isEmpty()) return Req.fail("请输入昵称");
        u.nickname = r.str("nickname");
        return Req.ok("修改成功");
    }

    /** sex: "男" | "女" | "保密" (kept and answered as the word) */
    private Object savesex(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        String sex = r.str("sex");
        if (!sex.equals("男") && !sex.equals("女") && !sex.equals("保密")) return Req.fail("请选择性别");
        u.sex = sex;
        return Req.ok("修改成功");
    }

    /** base64string: the picture, Base64 (a "data:...;base64," prefix and line breaks allowed). */
    private Object upimg(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        String b64 = r.str("base64string");
        if (b64.contains(",")) b64 = b64.substring(b64.indexOf(',') + 1);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(b64.replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        boolean png = bytes.length > 4 && (bytes[0] & 0xFF) == 0x89 && bytes[1] == 'P';
        boolean jpeg = bytes.length > 2 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8;
        if (!png && !jpeg) return Req.fail("图片格式不正确");
        u.avatar = u.id + "-" + store.newId() + (png ? ".png" : ".jpg");
        store.avatars.put(u.avatar, bytes);
        return Req.ok("上传成功", Req.obj("avatar", r.avatar(u)));
    }

    /** oldpwd (checked when sent), newpwd, chkpwd */
    private Object pwd(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        if (r.get("oldpwd") != null && !u.password.equals(r.str("oldpwd"))) return Req.fail("原密码错误");
        if (r.str("newpwd").isEmpty()) return Req.fail("请输入新密码");
        if (!r.str("newpwd").equals(r.str("chkpwd"))) return Req.fail("两次密码不一致");
        u.password = r.str("newpwd");
        return Req.ok("密码修改成功");
    }

    /** mobile (the new phone), phonval (the SMS code sent to it) */
    private Object mobile(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        String mobile = r.str("mobile");
        if (!LoginApi.isMobile(mobile)) return Req.fail("手机号格式不正确");
        Store.User other = store.userByMobile(mobile);
        if (other != null) return Req.fail(other == u ? "新手机号与原手机号相同" : "该手机号已被使用");
        if (!LoginApi.smsOk(store, mobile, r.str("phonval"))) return Req.fail("短信验证码错误");
        u.mobile = mobile;
        return Req.ok("手机号修改成功，请重新登录");
    }

    private Object feedback(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        if (r.str("content").isEmpty()) return Req.fail("请输入反馈内容");
        Store.Feedback f = new Store.Feedback();
        f.userId = u.id;
        f.content = r.str("content");
        f.addtime = Store.now();
        store.feedback.add(f);
        return Req.ok("感谢您的反馈");
    }

    /** -> {"code": the caller's invitation code, "url": the link the QR code carries} */
    private Object erweima(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        return Req.ok("ok", Req.obj("code", u.inviteCode, "url", r.base + "/reg.html?code=" + u.inviteCode));
    }

    /** -> {"status":1,"list":[{id,title,introduce,addtime,isread}]} (top-level list) */
    private Object newslist(Req r) {
        Store.User u = r.user();
        if (u == null) return relogin("请先登录！");
        List<Object> list = Req.list();
        for (Store.Message m : u.messages) {
            list.add(Req.obj("id", m.id, "title", m.title, "introduce", m.introduce, "addtime", m.addtime, "isread", m.read ? 1 : 0));
        }
        return Req.obj("status", 1, "msg", "ok", "list", list);
    }

    /** token, id -> {"title","content"}; the message is now read. */
    private Object newsview(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        for (Store.Message m : u.messages) {
            if (m.id.equals(r.str("id"))) {
                m.read = true;
                return Req.ok("ok", Req.obj("id", m.id, "title", m.title, "content", m.content, "addtime", m.addtime));
            }
        }
        return Req.fail("消息不存在");
    }

    /** token, p (page of COLLECT_PAGE_SIZE) -> the favourite products, newest first. */
    private Object collect(Req r) {
        Store.User u = r.user();
        if (u == null) return relogin("请先登录！");
        int page = Math.max(1, r.num("p", 1));
        List<Object> out = Req.list();
        for (int i = (page - 1) * COLLECT_PAGE_SIZE; i < Math.min(u.favourites.size(), page * COLLECT_PAGE_SIZE); i++) {
            out.add(ProductApi.item(r, store.product(u.favourites.get(i))));
        }
        return Req.ok("ok", out);
    }

    private Object addGuanz(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        if (store.product(r.str("id")) == null) return Req.fail("商品不存在");
        if (!u.favourites.contains(r.str("id"))) u.favourites.add(0, r.str("id"));
        return Req.ok("收藏成功");
    }

    private Object cancelGuanz(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        u.favourites.remove(r.str("id"));
        return Req.ok("已取消收藏");
    }
}
