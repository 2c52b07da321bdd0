/*
 * Stand-in of the app's backend, controller "product": the product list (filters, sort, pages),
 * categories, product detail with its option groups and the caller's favourite flag, share data,
 * adding to the cart, and the clearance goods (list and detail).
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class ProductApi {

    static final int PAGE_SIZE = 6;

    private final Store store;

    ProductApi(Store store) {
        this.store = store;
    }

    void register(ShopServer s) {
        s.route("product/index", this::index);
        s.route("product/category", this::category);
        s.route("product/view", this::view);
        s.route("product/share_code", this::shareCode);
        s.route("product/add_cart", this::addCart);
        s.route("product/clear", this::clear);
        s.route("product/cview", this::cview);
    }

    /**
     * The chosen options of product `p`: `para` holds option ids joined by ",", one per option
     * group. Returns {para in group order, "group:option ..." text}, or null when the choice does
     * not fit the product. A product without groups takes an empty para.
     */
    static String[] options(Store.Product p, String para) {
        List<String> ids = split(para);
        StringBuilder norm = new StringBuilder(), name = new StringBuilder();
        int used = 0;
        for (Store.SpecGroup g : p.specs) {
            Store.Option chosen = null;
            int n = 0;
            for (Store.Option o : g.options) {
                if (ids.contains(o.id)) {
                    chosen = o;
                    n++;
                }
            }
            if (n != 1) return null;
            used++;
            if (norm.length() > 0) { norm.append(','); name.append(' '); }
            norm.append(chosen.id);
            name.append(g.name).append(':').append(chosen.name);
        }
        if (used != ids.size()) return null;
        return new String[]{norm.toString(), name.toString()};
    }

    /** The list row of a product. */
    static Object item(Req r, Store.Product p) {
        return Req.obj("id", p.id, "title", p.title, "title2", p.title2, "price", p.price, "yuanjia", p.yuanjia,
                "sales", String.valueOf(p.sales), "pic_path", r.img(p.pics.get(0)));
    }

    /**
     * oid (0 default, 1 sales, 2 price high-low, 3 price low-high), p (page, PAGE_SIZE a page;
     * all when absent), classid (a category or its parent), is_xin, is_te, is_hot (1 = only
     * those), caption (part of the title).
     */
    private Object index(Req r) {
        String classid = r.str("classid");
        String caption = r.str("caption").toLowerCase(Locale.ROOT);
        List<Store.Product> found = new ArrayList<>();
        for (Store.Product p : store.seed.products) {
            if (!classid.isEmpty() && !classid.equals(p.classid) && !classid.equals(parentOf(p.classid))) continue;
            if (r.num("is_xin", 0) == 1 && p.is_xin != 1) continue;
            if (r.num("is_te", 0) == 1 && p.is_te != 1) continue;
            if (r.num("is_hot", 0) == 1 && p.is_hot != 1) continue;
            if (!caption.isEmpty() && !p.title.toLowerCase(Locale.ROOT).contains(caption)) continue;
            found.add(p);
        }
        int oid = r.num("oid", 0);
        if (oid == 1) found.sort(Comparator.comparingInt((Store.Product p) -> p.sales).reversed());
        if (oid == 2) found.sort(Comparator.comparing((Store.Product p) -> Store.dec(p.price)).reversed());
        if (oid == 3) found.sort(Comparator.comparing((Store.Product p) -> Store.dec(p.price)));
        if (r.get("p") != null) {
            int page = Math.max(1, r.num("p", 1));
            int from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
            found = found.subList(from, Math.min(found.size(), from + PAGE_SIZE));
        }
        List<Object> out = Req.list();
        for (Store.Product p : found) out.add(item(r, p));
        return Req.ok("ok", out);
    }

    private String parentOf(String classid) {
        for (Store.Category top : store.seed.categories)
            for (Store.Category c : top.children) if (c.id.equals(classid)) return top.id;
        return null;
    }

    /** Top categories, or the children of `pid`. */
    private Object category(Req r) {
        String pid = r.str("pid");
        List<Store.Category> list = pid.isEmpty() ? store.seed.categories : new ArrayList<>();
        for (Store.Category top : store.seed.categories) if (top.id.equals(pid)) list = top.children;
        List<Object> out = Req.list();
        for (Store.Category c : list) out.add(Req.obj("id", c.id, "class_name", c.class_name, "pic_path", r.img(c.pic)));
        return Req.ok("ok", out);
    }

    /** token, id -> the product, its option groups and isc (1 when the caller favourited it). */
    private Object view(Req r) {
        Store.Product p = store.product(r.str("id"));
        if (p == null) {
            java.util.Map<String, Object> reply = Req.fail("商品不存在");
            reply.put("result", Req.obj());
            return reply;
        }
        List<Object> pics = Req.list();
        for (String pic : p.pics) pics.add(r.img(pic));
        java.util.Map<String, Object> paradata = Req.obj("pic", r.img(p.pics.get(0)));
        StringBuilder names = new StringBuilder();
        if (!p.specs.isEmpty()) {
            List<Object> data = Req.list();
            for (Store.SpecGroup g : p.specs) {
                List<Object> oinfo = Req.list();
                for (Store.Option o : g.options) oinfo.add(Req.obj("id", o.id, "class_name", o.name));
                data.add(Req.obj("pinfo", Req.obj("id", g.id, "class_name", g.name), "oinfo", oinfo));
                names.append(names.length() > 0 ? " " : "").append(g.name);
            }
            paradata.put("data", data);
        }
        Store.User u = r.user();
        return Req.ok("ok", Req.obj("id", p.id, "title", p.title, "title2", p.title2, "price", p.price, "yuanjia", p.yuanjia,
                "yunfei", p.freight, "manbao", store.seed.manbao, "sales", String.valueOf(p.sales), "paranames", names.toString(),
                "kefu", store.seed.servicePhone, "descurl", r.page("p" + p.id), "isc", u != null && u.favourites.contains(p.id) ? 1 : 0,
                "pic_path", pics, "paradata", paradata));
    }

    /** proid -> the link, title, text and picture to share. */
    private Object shareCode(Req r) {
        Store.Product p = store.product(r.str("proid"));
        if (p == null) return Req.fail("商品不存在");
        return Req.ok("ok", Req.obj("share_url", r.page("p" + p.id), "share_title", p.title, "share_desc", p.title2,
                "share_pic", r.img(p.pics.get(0))));
    }

    /** token, pid, num, para -> adds to the caller's cart (same product and options: one row). */
    private Object addCart(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        Store.Product p = store.product(r.str("pid"));
        if (p == null) return Req.fail("商品不存在");
        int num = r.num("num", 0);
        if (num < 1) return Req.fail("购买数量不正确");
        String[] opt = options(p, r.get("para"));
        if (opt == null) return Req.fail("请选择规格");
        for (Store.CartRow row : u.cart) {
            if (row.pid.equals(p.id) && row.para.equals(opt[0])) {
                row.num += num;
                return Req.ok("加入购物车成功");
            }
        }
        Store.CartRow row = new Store.CartRow();
        row.id = store.newId();
        row.pid = p.id;
        row.para = opt[0];
        row.paname = opt[1];
        row.num = num;
        u.cart.add(row);
        return Req.ok("加入购物车成功");
    }

    /** classid 1 (微商) or 2 (实体店); 0 or absent lists all clearance goods. */
    private Object clear(Req r) {
        String classid = r.str("classid");
        List<Object> out = Req.list();
        for (Store.Clearance c : store.seed.clearance) {
            if (!classid.isEmpty() && !classid.equals("0") && !classid.equals(c.classid)) continue;
            out.add(Req.obj("id", c.id, "classid", c.classid, "title", c.title, "title2", c.title2, "chicun", c.chicun,
                    "price", c.price, "pic_path", r.img(c.pics.get(0))));
        }
        return Req.ok("ok", out);
    }

    /** id -> a clearance good in detail. */
    private Object cview(Req r) {
        Store.Clearance c = store.clearance(r.str("id"));
        if (c == null) return Req.fail("商品不存在");
        List<Object> pics = Req.list();
        for (String pic : c.pics) pics.add(r.img(pic));
        return Req.ok("ok", Req.obj("id", c.id, "title", c.title, "title2", c.title2, "chicun", c.chicun, "price", c.price,
                "yunfei", c.freight, "descurl", r.page("c" + c.id), "kefu", store.seed.servicePhone, "pic_path", pics));
    }

    /** "3, 7," -> [3, 7] */
    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        for (String x : (s == null ? "" : s).split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }
}
