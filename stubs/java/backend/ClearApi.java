/*
 * Stand-in of the app's backend, controller "member", clearance part: the caller's clearance
 * applications (made when a clearance order is paid) by review state, one application in detail,
 * the user's two shipments (do_clear_apply: number and courier; after the second it waits for
 * the staff's review), using a privilege card on an approved application, and the shipment record.
 */
package backend;

import java.util.List;

final class ClearApi {

    private final Store store;

    ClearApi(Store store) {
        this.store = store;
    }

    void register(ShopServer s) {
        s.route("member/member_clear", this::memberClear);
        s.route("member/clear_apply", this::clearApply);
        s.route("member/do_clear_apply", this::doClearApply);
        s.route("member/member_usercard", this::useCard);
        s.route("member/clear_record", this::clearRecord);
    }

    private static Store.Application byId(Store.User u, String id) {
        for (Store.Application a : u.applications) if (a.id.equals(id)) return a;
        return null;
    }

    private static Store.Application byOrder(Store.User u, String orderId) {
        for (Store.Application a : u.applications) if (a.orderId.equals(orderId) || a.orderNo.equals(orderId)) return a;
        return null;
    }

    /** The application's state in words. */
    static String state(Store.Application a) {
        if (a.status.equals("3")) return "审核通过";
        if (a.status.equals("2")) return "等待审核";
        return a.sendnum == 0 ? "待发货" : "待第二次发货";
    }

    /** t: 0 all, 1 not reviewed (status 1, 2), 2 reviewed (status 3) */
    private Object memberClear(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        int t = r.num("t", 0);
        List<Object> out = Req.list();
        for (Store.Application a : u.applications) {
            boolean reviewed = a.status.equals("3");
            if (t == 1 && reviewed || t == 2 && !reviewed) continue;
            List<Object> sublist = Req.list();
            sublist.add(Req.obj("buy_count", a.num,
                    "pinfo", Req.obj("id", a.clearId, "pic_path", r.img(a.pic), "title", a.title, "chicun", a.chicun, "price", a.price)));
            out.add(Req.obj("id", a.id, "order_id", a.orderId, "status", a.status, "addtime", a.addtime, "sublist", sublist));
        }
        return Req.ok("ok", out);
    }

    /** odproid -> the application: product, state, shipments (fdata), usable cards, refund plan. */
    private Object clearApply(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        Store.Application a = byId(u, r.str("odproid"));
        if (a == null) return Req.fail("清货申请不存在");
        List<Object> fdata = Req.list();
        for (Store.Shipment s : a.shipments) fdata.add(Req.obj("key", s.key, "dh", s.dh, "mc", s.mc, "addtime", s.addtime));
        List<Object> cards = Req.list();
        for (Store.PrivilegeCard c : u.tqcards) {
            if (c.state().equals("0")) cards.add(Req.obj("id", c.id, "addtime", c.addtime, "endtime", c.endtime));
        }
        boolean approved = a.status.equals("3");
        return Req.ok("ok", Req.obj("odproid", a.id, "order_id", a.orderId, "pic_path", r.img(a.pic), "pro_title", a.title,
                "chicun", a.chicun, "buy_count", a.num, "status", a.status, "sendnum", a.sendnum,
                "fan_status", a.fanStatus, "fdata", fdata, "tqcards", cards, "date", "每日",
                "avg", approved ? Store.money(a.avg) : "0.00", "zong", approved ? Store.money(a.zong) : "0.00"));
    }

    /** odproid, order_id, dh (number), mc (courier), key ("1" first / "2" second shipment) */
    private Object doClearApply(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        Store.Application a = byId(u, r.str("odproid"));
        if (a == null) return Req.fail("清货申请不存在");
        if (!a.status.equals("1")) return Req.fail("当前状态不能提交发货单");
        String key = String.valueOf(a.sendnum + 1);
        if (r.get("key") != null && !r.str("key").equals(key)) return Req.fail("发货次数不正确");
        if (r.str("dh").isEmpty()) return Req.fail("请输入发货单号");
        if (r.str("mc").isEmpty()) return Req.fail("请输入快递名称");
        Store.Shipment s = new Store.Shipment();
        s.key = key;
        s.dh = r.str("dh");
        s.mc = r.str("mc");
        s.addtime = Store.now();
        a.shipments.add(s);
        a.sendnum++;
        if (a.sendnum >= 2) a.status = "2";
        return Req.ok("提交成功");
    }

    /** order_id -> one unused privilege card is used on that approved application. */
    private Object useCard(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        Store.Application a = byOrder(u, r.str("order_id"));
        if (a == null) return Req.fail("清货申请不存在");
        if (!a.status.equals("3") || a.fanStatus != 1) return Req.fail("审核通过后方可使用特权卡");
        for (Store.PrivilegeCard c : u.tqcards) {
            if (c.state().equals("0")) {
                c.used = true;
                c.usedOn = a.id;
                return Req.ok("使用成功");
            }
        }
        return Req.fail("暂无可用的特权卡");
    }

    /** oid (the application's order id) -> the last shipment (kuaidi, danhao, addtime), the state in words and all shipments in list. */
    private Object clearRecord(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        Store.Application a = byOrder(u, r.str("oid"));
        if (a == null) return Req.fail("清货申请不存在");
        if (a.shipments.isEmpty()) return Req.fail("暂无货单记录");
        List<Object> list = Req.list();
        for (Store.Shipment s : a.shipments) list.add(Req.obj("key", s.key, "kuaidi", s.mc, "danhao", s.dh, "addtime", s.addtime));
        Store.Shipment last = a.shipments.get(a.shipments.size() - 1);
        return Req.ok("ok", Req.obj("odproid", a.id, "order_id", a.orderId, "kuaidi", last.mc, "danhao", last.dh,
                "addtime", last.addtime, "state", state(a), "list", list));
    }
}
