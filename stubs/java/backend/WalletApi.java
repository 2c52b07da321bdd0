/*
 * Stand-in of the app's backend, controller "member", wallet part: the wallet summary (mybag),
 * the money ledger, clearance refund figures and payouts, gold and silver coupons (金牛券 /
 * 银牛券), withdrawal (tixian) to a bank card, banks and the caller's bank cards, privilege cards
 * by state, and the distribution team (users invited with the caller's code, and theirs).
 */
package backend;

import java.math.BigDecimal;
import java.util.List;

final class WalletApi {

    private final Store store;

    WalletApi(Store store) {
        this.store = store;
    }

    void register(ShopServer s) {
        s.route("member/mybag", this::mybag);
        s.route("member/user_bill", this::userBill);
        s.route("member/user_refunds", this::userRefunds);
        s.route("member/refunds_bill", this::refundsBill);
        s.route("member/user_gold", this::userGold);
        s.route("member/user_silver", this::userSilver);
        s.route("member/tixian", this::tixian);
        s.route("member/banklist", this::banklist);
        s.route("member/cards", this::cards);
        s.route("member/cardsdefault", this::cardsdefault);
        s.route("member/addcards", this::addcards);
        s.route("member/user_card", this::userCard);
        s.route("member/user_fenxiao", this::userFenxiao);
    }

    /** The part of the refunds paid out today. */
    static BigDecimal refundedToday(List<Store.Refund> refunds) {
        BigDecimal t = BigDecimal.ZERO.setScale(2);
        for (Store.Refund f : refunds) if (f.addtime.startsWith(Store.today())) t = t.add(f.money);
        return t;
    }

    private static BigDecimal addedToday(List<Store.Coupon> coupons) {
        BigDecimal t = BigDecimal.ZERO.setScale(2);
        for (Store.Coupon c : coupons) if (c.addtime.startsWith(Store.today())) t = t.add(c.money);
        return t;
    }

    /** All figures as strings (the spellings moeny, jnmoeny, ynmoeny are the app's). */
    private Object mybag(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        return Req.ok("ok", Req.obj("moeny", Store.money(u.money), "txmoney", Store.money(u.txmoney),
                "yifan", Store.money(u.yifan), "zongfan", Store.money(u.zongfan), "dayyifan", Store.money(refundedToday(u.refunds)),
                "jncount", String.valueOf(u.gold.size()), "jnmoeny", Store.money(Store.total(u.gold)),
                "dayjn", Store.money(addedToday(u.gold)),
                "yncount", String.valueOf(u.silver.size()), "ynmoeny", Store.money(Store.total(u.silver)),
                "dayyn", Store.money(addedToday(u.silver))));
    }

    /** -> result.list[{typedesc, addtime, fuihao ("+"/"-"), money}] newest first */
    private Object userBill(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        List<Object> list = Req.list();
        for (Store.Bill b : u.bills) list.add(Req.obj("typedesc", b.typedesc, "addtime", b.addtime, "fuihao", b.sign, "money", Store.money(b.money)));
        return Req.ok("ok", Req.obj("list", list));
    }

    /** -> {avatar, dayyifan (today's refund), shengfan (refund still to come)} */
    private Object userRefunds(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        return Req.ok("ok", Req.obj("avatar", r.avatar(u), "dayyifan", Store.money(refundedToday(u.refunds)),
                "shengfan", Store.money(u.zongfan.subtract(u.yifan))));
    }

    /** -> {shengfan, yifan, list[{addtime, money}]} */
    private Object refundsBill(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        List<Object> list = Req.list();
        for (Store.Refund f : u.refunds) list.add(Req.obj("addtime", f.addtime, "money", Store.money(f.money)));
        return Req.ok("ok", Req.obj("shengfan", Store.money(u.zongfan.subtract(u.yifan)), "yifan", Store.money(u.yifan), "list", list));
    }

    private static Object coupons(List<Store.Coupon> coupons) {
        List<Object> list = Req.list();
        for (Store.Coupon c : coupons) list.add(Req.obj("id", c.id, "title", c.title, "money", Store.money(c.money), "addtime", c.addtime));
        return Req.ok("ok", Req.obj("number", String.valueOf(coupons.size()), "money", Store.money(Store.total(coupons)), "list", list));
    }

    private Object userGold(Req r) {
        Store.User u = r.user();
        return u == null ? Req.notLoggedIn() : coupons(u.gold);
    }

    private Object userSilver(Req r) {
        Store.User u = r.user();
        return u == null ? Req.notLoggedIn() : coupons(u.silver);
    }

    private static Store.BankCard card(Store.User u, String id) {
        for (Store.BankCard c : u.cards) if (c.id.equals(id)) return c;
        return null;
    }

    private static String tail(String cardno) {
        return cardno.substring(Math.max(0, cardno.length() - 4));
    }

    /** token, money, cid (card; the default card when absent) -> lowers the balance, adds a bill. */
    private Object tixian(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        BigDecimal money;
        try {
            money = new BigDecimal(r.str("money"));
        } catch (NumberFormatException e) {
            return Req.fail("请输入正确的金额");
        }
        if (money.signum() <= 0 || money.scale() > 2) return Req.fail("请输入正确的金额");
        Store.BankCard card = null;
        if (!r.str("cid").isEmpty()) {
            card = card(u, r.str("cid"));
            if (card == null) return Req.fail("银行卡不存在");
        } else {
            for (Store.BankCard c : u.cards) if (c.isDefault) card = c;
            if (card == null) return Req.fail("请先添加银行卡");
        }
        if (money.compareTo(u.money) > 0) return Req.fail("余额不足");
        u.money = u.money.subtract(money);
        u.txmoney = u.txmoney.add(money);
        store.addBill(u, "提现到" + card.bankName + "(尾号" + tail(card.cardno) + ")", "-", money.setScale(2));
        return Req.ok("提现申请已提交");
    }

    /** -> result[{id, name, pic_path}] */
    private Object banklist(Req r) {
        List<Object> out = Req.list();
        for (Store.Bank b : store.seed.banks) out.add(Req.obj("id", b.id, "name", b.name, "pic_path", r.img(b.pic)));
        return Req.ok("ok", out);
    }

    /** -> result[{id, pic_path, cardbank, wei, isdefault "1"/"0", cardname}] */
    private Object cards(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        List<Object> out = Req.list();
        for (Store.BankCard c : u.cards) {
            out.add(Req.obj("id", c.id, "pic_path", r.img(c.pic), "cardbank", c.bankName, "wei", tail(c.cardno),
                    "isdefault", c.isDefault ? "1" : "0", "cardname", c.cardname));
        }
        return Req.ok("ok", out);
    }

    private Object cardsdefault(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        Store.BankCard card = card(u, r.str("id"));
        if (card == null) return Req.fail("银行卡不存在");
        for (Store.BankCard c : u.cards) c.isDefault = c == card;
        return Req.ok("设置成功");
    }

    /** bankid, cardname, cardno, shenfenzheng, mobile, phonval (SMS code for mobile) */
    private Object addcards(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        Store.Bank bank = store.bank(r.str("bankid"));
        if (bank == null) return Req.fail("请选择银行");
        if (r.str("cardname").isEmpty()) return Req.fail("请输入持卡人");
        if (!r.str("cardno").matches("\\d{12,19}")) return Req.fail("银行卡号不正确");
        if (r.str("shenfenzheng").isEmpty()) return Req.fail("请输入身份证号");
        if (!LoginApi.isMobile(r.str("mobile"))) return Req.fail("手机号格式不正确");
        if (!LoginApi.smsOk(store, r.str("mobile"), r.str("phonval"))) return Req.fail("短信验证码错误");
        Store.BankCard c = new Store.BankCard();
        c.id = store.newId();
        c.bankId = bank.id;
        c.bankName = bank.name;
        c.pic = bank.pic;
        c.cardname = r.str("cardname");
        c.cardno = r.str("cardno");
        c.shenfenzheng = r.str("shenfenzheng");
        c.mobile = r.str("mobile");
        c.isDefault = u.cards.isEmpty();
        u.cards.add(c);
        return Req.ok("添加成功");
    }

    /** t: 0 unused, 1 used, 2 expired -> result[{id, status, addtime, endtime}] */
    private Object userCard(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        String t = String.valueOf(r.num("t", 0));
        List<Object> out = Req.list();
        for (Store.PrivilegeCard c : u.tqcards) {
            if (c.state().equals(t)) out.add(Req.obj("id", c.id, "status", c.state(), "addtime", c.addtime, "endtime", c.endtime));
        }
        return Req.ok("ok", out);
    }

    /** t: 0 the users the caller invited, 1 the users they invited -> result[{id, nickname, avatar, mobile, addtime}] */
    private Object userFenxiao(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        boolean second = r.num("t", 0) == 1;
        List<Object> out = Req.list();
        for (Store.User other : store.users.values()) {
            Store.User inviter = other.inviterId == null ? null : store.users.get(other.inviterId);
            if (inviter == null) continue;
            boolean match = second ? u.id.equals(inviter.inviterId) : u.id.equals(inviter.id);
            if (match) {
                String masked = other.mobile.substring(0, 3) + "****" + other.mobile.substring(7);
                out.add(Req.obj("id", other.id, "nickname", other.nickname, "avatar", r.avatar(other), "mobile", masked, "addtime", other.addtime));
            }
        }
        return Req.ok("ok", out);
    }
}
