/*
 * Stand-in of the app's backend, controllers "cart" and "CartClear": the caller's cart (list,
 * count, quantity change, delete), the checkout preview (orderdo), order creation (cartCheck /
 * cartcheck: an unpaid order from cart rows or from a direct purchase, coupons deducted) and the
 * payment strings (dopay). The order stays unpaid: only the payment provider's notice
 * (Store.notifyPaid) marks it paid.
 */
package backend;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CartApi {

    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    private final Store store;

    CartApi(Store store) {
        this.store = store;
    }

    void register(ShopServer s) {
        s.route("cart/index", this::index);
        s.route("cart/ccount", this::count);
        s.route("cart/upnum", this::upnum);
        s.route("cart/dellist", this::dellist);
        s.route("cart/orderdo", this::orderdo);
        s.route("cart/cartCheck", this::cartCheck);
        s.route("cart/dopay", this::dopay);
        s.route("CartClear/orderdo", this::clearOrderdo);
        s.route("CartClear/cartcheck", this::clearCartCheck);
        s.route("CartClear/dopay", this::dopay);
    }

    private Object index(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        List<Object> out = Req.list();
        for (Store.CartRow row : u.cart) {
            Store.Product p = store.product(row.pid);
            out.add(Req.obj("id", row.id, "pid", p.id, "title", p.title, "title2", p.title2, "pic_path", r.img(p.pics.get(0)),
                    "price", p.price, "buy_count", row.num, "para", row.para, "paname", row.paname));
        }
        return Req.ok("ok", out);
    }

    /** -> {"status":1,"count":<pieces in the cart>} */
    private Object count(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        int n = 0;
        for (Store.CartRow row : u.cart) n += row.num;
        return Req.obj("status", 1, "msg", "ok", "count", n);
    }

    /** token, id (cart row), num -> sets the quantity. */
    private Object upnum(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        Store.CartRow row = row(u, r.str("id"));
        if (row == null) return Req.fail("购物车商品不存在");
        int num = r.num("num", 0);
        if (num < 1) return Req.fail("购买数量不正确");
        row.num = num;
        return Req.ok("修改成功");
    }

    /** token, ids ("3,7") -> removes those rows. */
    private Object dellist(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        for (String id : ProductApi.split(r.get("ids"))) u.cart.remove(row(u, id));
        return Req.ok("删除成功");
    }

    private static Store.CartRow row(Store.User u, String id) {
        for (Store.CartRow row : u.cart) if (row.id.equals(id)) return row;
        return null;
    }

    // ---------------------------------------------------------------- checkout

    /** What is being bought: its lines, the cart rows they come from, goods total and freight. */
    private static final class Checkout {
        String error;
        final List<Store.OrderLine> lines = new ArrayList<>();
        final List<Store.CartRow> rows = new ArrayList<>();
        BigDecimal goods = BigDecimal.ZERO, freight = BigDecimal.ZERO;
    }

    /** From cart rows `ids`, or from product `proid` x `pronum` with options `para`. */
    private Checkout checkout(Req r, Store.User u) {
        Checkout c = new Checkout();
        if (r.get("ids") != null) {
            for (String id : ProductApi.split(r.get("ids"))) {
                Store.CartRow row = row(u, id);
                if (row == null) {
                    c.error = "购物车商品不存在";
                    return c;
                }
                c.rows.add(row);
                add(r, c, store.product(row.pid), row.num, row.paname);
            }
            if (c.rows.isEmpty()) c.error = "请选择商品";
        } else {
            Store.Product p = store.product(r.str("proid"));
            int num = r.num("pronum", 0);
            String[] opt = p == null ? null : ProductApi.options(p, r.get("para"));
            if (p == null) c.error = "商品不存在";
            else if (num < 1) c.error = "购买数量不正确";
            else if (opt == null) c.error = "请选择规格";
            else add(r, c, p, num, opt[1]);
        }
        if (c.goods.compareTo(Store.dec(store.seed.manbao)) >= 0) c.freight = BigDecimal.ZERO.setScale(2);
        return c;
    }

    private void add(Req r, Checkout c, Store.Product p, int num, String paname) {
        Store.OrderLine l = new Store.OrderLine();
        l.pid = p.id;
        l.title = p.title;
        l.pic = p.pics.get(0);
        l.price = p.price;
        l.num = num;
        l.paname = paname;
        c.lines.add(l);
        c.goods = c.goods.add(Store.dec(p.price).multiply(BigDecimal.valueOf(num)));
        c.freight = c.freight.max(Store.dec(p.freight));
    }

    static Map<String, Object> address(Store.Address a) {
        if (a == null) return null;
        return Req.obj("id", a.id, "name", a.name, "mobile", a.mobile, "province", a.province, "city", a.city, "area", a.area,
                "addr", a.addr);
    }

    /**
     * token, ids | proid, pronum, para -> the preview: default address (absent when none),
     * prolist, zong (goods), yunfei, allpri (to pay), jnmoney / ynmoney (coupons available).
     */
    private Object orderdo(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        Checkout c = checkout(r, u);
        if (c.error != null) return Req.fail(c.error);
        List<Object> prolist = Req.list();
        for (Store.OrderLine l : c.lines) {
            String title2 = l.paname.isEmpty() ? store.product(l.pid).title2 : l.paname;
            prolist.add(Req.obj("pid", l.pid, "pic_path", r.img(l.pic), "title", l.title, "title2", title2, "price", l.price,
                    "buy_count", l.num, "paname", l.paname));
        }
        return Req.ok("ok", Req.obj("address", address(u.defaultAddress()), "prolist", prolist, "zong", c.goods,
                "yunfei", Store.money(c.freight), "allpri", c.goods.add(c.freight),
                "jnmoney", Store.money(Store.total(u.gold)), "ynmoney", Store.money(Store.total(u.silver))));
    }

    /** The amount in a label such as "-￥30" (0 when there is none). */
    static BigDecimal amount(String label) {
        Matcher m = NUMBER.matcher(label == null ? "" : label);
        return m.find() ? Store.dec(m.group()) : BigDecimal.ZERO.setScale(2);
    }

    /**
     * token, ids | proid, pronum, para, content, total_jn, total_yn (labels like "-￥30"),
     * allprice -> a new unpaid order at the default address; the coupons are spent and the cart
     * rows bought are removed. -> {"status":1,"msg":..,"order_no":..}
     */
    private Object cartCheck(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        Checkout c = checkout(r, u);
        if (c.error != null) return Req.fail(c.error);
        if (u.defaultAddress() == null) return Req.fail("请先添加收货地址");
        BigDecimal jn = amount(r.get("total_jn")), yn = amount(r.get("total_yn"));
        if (jn.compareTo(Store.total(u.gold)) > 0) return Req.fail("金牛券余额不足");
        if (yn.compareTo(Store.total(u.silver)) > 0) return Req.fail("银牛券余额不足");
        if (jn.add(yn).compareTo(c.goods) > 0) return Req.fail("抵扣金额不能超过商品金额");
        Store.Order o = newOrder(r, u, "goods", c.lines, c.goods, c.freight);
        o.jn = jn;
        o.yn = yn;
        o.total = c.goods.add(c.freight).subtract(jn).subtract(yn);
        Store.spend(u.gold, jn);
        Store.spend(u.silver, yn);
        u.cart.removeAll(c.rows);
        return Req.obj("status", 1, "msg", "订单提交成功", "order_no", o.orderNo);
    }

    private Store.Order newOrder(Req r, Store.User u, String kind, List<Store.OrderLine> lines, BigDecimal goods, BigDecimal freight) {
        Store.Order o = new Store.Order();
        o.id = store.newId();
        o.orderNo = store.newOrderNo();
        o.userId = u.id;
        o.kind = kind;
        o.status = "0";
        o.addtime = Store.now();
        o.content = r.str("content");
        o.lines.addAll(lines);
        o.goods = goods;
        o.freight = freight;
        o.jn = BigDecimal.ZERO.setScale(2);
        o.yn = BigDecimal.ZERO.setScale(2);
        o.total = goods.add(freight);
        Store.Address a = u.defaultAddress(), copy = new Store.Address();
        copy.id = a.id;
        copy.name = a.name;
        copy.mobile = a.mobile;
        copy.province = a.province;
        copy.city = a.city;
        copy.area = a.area;
        copy.addr = a.addr;
        o.address = copy;
        u.orders.add(0, o);
        return o;
    }

    /**
     * token, order_no, payType ("alipay" | "wxpay") -> {"payType","money","paytime","paystr"}:
     * an order string (alipay) or a parameter object (wxpay) for the payment stand-ins. Serves
     * goods and clearance orders alike.
     */
    private Object dopay(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        Store.Order o = store.order(r.str("order_no"));
        if (o == null || !o.userId.equals(u.id)) return Req.fail("订单不存在");
        if (!"0".equals(o.status)) return Req.fail("订单状态不正确");
        String payType = r.str("payType");
        Object paystr;
        if (payType.equals("alipay")) {
            String biz = "{\"out_trade_no\":\"" + o.orderNo + "\",\"total_amount\":\"" + Store.money(o.total)
                    + "\",\"subject\":\"" + o.lines.get(0).title + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            // In this stub app_id and sign are fixed text, unlike Alipay's app payment, which
            // needs the merchant's app id and an RSA2 signature computed over the other
            // parameters.
            paystr = "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2&timestamp=" + enc(Store.now())
                    + "&version=1.0&biz_content=" + enc(biz) + "&sign=stand-in";
        } else if (payType.equals("wxpay")) {
            // In this stub appid, partnerid and sign are fixed text and prepayid is built from the
            // order number, unlike WeChat Pay, where the prepay id comes from its unified order
            // call and sign is computed over these fields with the merchant key.
            paystr = Req.obj("appid", "stand-in", "partnerid", "stand-in", "prepayid", "wx" + o.orderNo, "package", "Sign=WXPay",
                    "noncestr", store.randomToken(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stand-in");
        } else {
            return Req.fail("请选择支付方式");
        }
        return Req.obj("status", 1, "msg", "ok", "payType", payType, "order_no", o.orderNo, "money", Store.money(o.total),
                "paytime", Store.now(), "paystr", paystr);
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- clearance

    private Checkout clearCheckout(Req r) {
        Checkout c = new Checkout();
        Store.Clearance good = store.clearance(r.str("proid"));
        int num = r.num("pronum", 0);
        if (good == null) c.error = "商品不存在";
        else if (num < 1) c.error = "购买数量不正确";
        if (c.error != null) return c;
        Store.OrderLine l = new Store.OrderLine();
        l.pid = good.id;
        l.title = good.title;
        l.pic = good.pics.get(0);
        l.price = good.price;
        l.chicun = good.chicun;
        l.num = num;
        l.paname = "";
        c.lines.add(l);
        c.goods = Store.dec(good.price).multiply(BigDecimal.valueOf(num));
        c.freight = Store.dec(good.freight);
        return c;
    }

    /** token, proid, pronum -> address, prolist, zong, yunfei, allpri, ids (the proid to order). */
    private Object clearOrderdo(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        Checkout c = clearCheckout(r);
        if (c.error != null) return Req.fail(c.error);
        Store.OrderLine l = c.lines.get(0);
        List<Object> prolist = Req.list();
        prolist.add(Req.obj("pid", l.pid, "pic_path", r.img(l.pic), "title", l.title, "chicun", l.chicun, "price", l.price,
                "buy_count", l.num));
        return Req.ok("ok", Req.obj("address", address(u.defaultAddress()), "prolist", prolist, "zong", Store.money(c.goods),
                "yunfei", Store.money(c.freight), "allpri", Store.money(c.goods.add(c.freight)), "ids", l.pid));
    }

    /** token, proid, pronum, content, allprice -> a new unpaid clearance order. */
    private Object clearCartCheck(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        Checkout c = clearCheckout(r);
        if (c.error != null) return Req.fail(c.error);
        if (u.defaultAddress() == null) return Req.fail("请先添加收货地址");
        Store.Order o = newOrder(r, u, "clear", c.lines, c.goods, c.freight);
        return Req.obj("status", 1, "msg", "订单提交成功", "order_no", o.orderNo);
    }
}
