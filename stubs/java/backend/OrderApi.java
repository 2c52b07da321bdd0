/*
 * Stand-in of the app's backend, controller "memberOrder": the caller's orders by status tab,
 * one order in detail, cancel (unpaid; the coupons come back), confirm receipt (shipped), delete
 * (done or cancelled) and the tracking record of a shipped order.
 */
package backend;

import java.util.List;

final class OrderApi {

    /** odlist tab (classid) -> order status; tab 0 lists all. */
    private static final String[] TAB_STATUS = {null, "0", "1", "2", "3", "4"};
    private static final String[] STATUS_NAME = {"待付款", "待发货", "待收货", "已完成", "已取消"};

    private final Store store;

    OrderApi(Store store) {
        this.store = store;
    }

    void register(ShopServer s) {
        s.route("memberOrder/odlist", this::odlist);
        s.route("memberOrder/odview", this::odview);
        s.route("memberOrder/quxiao", this::quxiao);
        s.route("memberOrder/shouhuo", this::shouhuo);
        s.route("memberOrder/del", this::del);
        s.route("memberOrder/wuliu", this::wuliu);
    }

    static String statusName(String status) {
        return STATUS_NAME[Integer.parseInt(status)];
    }

    private static Store.Order order(Store.User u, String id) {
        for (Store.Order o : u.orders) if (o.id.equals(id) || o.orderNo.equals(id)) return o;
        return null;
    }

    private static List<Object> lines(Req r, Store.Order o) {
        List<Object> out = Req.list();
        for (Store.OrderLine l : o.lines) {
            out.add(Req.obj("pid", l.pid, "pic_path", r.img(l.pic), "pro_title", l.title, "price", l.price,
                    "buy_count", l.num, "paname", l.paname));
        }
        return out;
    }

    /** token, classid (tab 0 all, 1 待付款, 2 待发货, 3 待收货, 4 已完成, 5 已取消) */
    private Object odlist(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        int tab = r.num("classid", 0);
        String status = tab > 0 && tab < TAB_STATUS.length ? TAB_STATUS[tab] : null;
        List<Object> out = Req.list();
        for (Store.Order o : u.orders) {
            if (status != null && !status.equals(o.status)) continue;
            int pieces = 0;
            for (Store.OrderLine l : o.lines) pieces += l.num;
            out.add(Req.obj("id", o.id, "order_no", o.orderNo, "status", o.status, "staname", statusName(o.status),
                    "allnum", String.valueOf(pieces), "addtime", o.addtime, "total_cost", Store.money(o.total),
                    "prolist", lines(r, o)));
        }
        return Req.ok("ok", out);
    }

    /** token, id -> the order with its address snapshot, amounts and lines. */
    private Object odview(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        Store.Order o = order(u, r.str("id"));
        if (o == null) return Req.fail("订单不存在");
        Store.Address a = o.address;
        return Req.ok("ok", Req.obj("id", o.id, "order_no", o.orderNo, "status", o.status, "orderPay", statusName(o.status),
                "nickname", a.name, "mobile", a.mobile, "addr", a.province + a.city + a.area + a.addr,
                "addtime", o.addtime, "paytime", o.paytime, "payName", o.payName != null ? o.payName : "未支付",
                "content", o.content, "total_ding", Store.money(o.goods), "total_jn", Store.money(o.jn),
                "total_yn", Store.money(o.yn), "yunfei", Store.money(o.freight), "total_cost", Store.money(o.total),
                "orderPros", lines(r, o)));
    }

    /** Cancels an unpaid order; coupons spent on it are given back. */
    private Object quxiao(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        Store.Order o = order(u, r.str("id"));
        if (o == null) return Req.fail("订单不存在");
        if (!"0".equals(o.status)) return Req.fail("该订单不能取消");
        o.status = "4";
        if (o.jn.signum() > 0) u.gold.add(store.coupon("订单取消退还", o.jn));
        if (o.yn.signum() > 0) u.silver.add(store.coupon("订单取消退还", o.yn));
        return Req.ok("订单已取消");
    }

    /** Confirms receipt of a shipped order. */
    private Object shouhuo(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        Store.Order o = order(u, r.str("id"));
        if (o == null) return Req.fail("订单不存在");
        if (!"2".equals(o.status)) return Req.fail("订单尚未发货");
        o.status = "3";
        o.receivetime = Store.now();
        return Req.ok("确认收货成功");
    }

    /** Deletes a done or cancelled order. */
    private Object del(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        Store.Order o = order(u, r.str("id"));
        if (o == null) return Req.fail("订单不存在");
        if (!"3".equals(o.status) && !"4".equals(o.status)) return Req.fail("该订单不能删除");
        u.orders.remove(o);
        return Req.ok("订单已删除");
    }

    /** token, id -> {"company","number","list":[{"time","context"}]} newest first. */
    private Object wuliu(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        Store.Order o = order(u, r.str("id"));
        if (o == null) return Req.fail("订单不存在");
        if (o.shiptime == null) return Req.fail("订单尚未发货");
        List<Object> list = Req.list();
        if (o.receivetime != null) list.add(Req.obj("time", o.receivetime, "context", "已签收，签收人：" + o.address.name));
        list.add(Req.obj("time", o.shiptime, "context", "【" + o.company + "】已揽收，运单号：" + o.number));
        return Req.ok("ok", Req.obj("company", o.company, "number", o.number, "list", list));
    }
}
