/*
 * Stand-in of the app's backend, controllers "index" and "news": the home page (banner, notices,
 * hot products, featured rows, the caller's unread message count), the app version, the region
 * tree, help questions, the H5 pages 1-4, and the news list and news items.
 */
package backend;

import java.util.List;
import java.util.Map;

final class IndexApi {

    private final Store store;

    IndexApi(Store store) {
        this.store = store;
    }

    void register(ShopServer s) {
        s.route("index/index", this::index);
        s.route("index/getver", this::getver);
        s.route("index/getxadr", this::getxadr);
        s.route("index/help", this::help);
        s.route("index/h5", this::h5);
        s.route("news/index", this::newsList);
        s.route("news/view", this::newsView);
    }

    /** token (may be "0") -> banner, gonggao (descurl: the id of the news item the app opens), hot, ads, msgc. */
    private Object index(Req r) {
        Store.Seed seed = store.seed;
        List<Object> banner = Req.list();
        for (String b : seed.banners) banner.add(Req.obj("pic_path", r.img(b)));
        List<Object> gonggao = Req.list();
        for (Store.Notice n : seed.gonggao) gonggao.add(Req.obj("id", n.news, "title", n.title, "descurl", n.news));
        List<Object> hot = Req.list();
        for (String id : seed.hot) {
            Store.Product p = store.product(id);
            hot.add(Req.obj("id", p.id, "pic_path", r.img(p.pics.get(0)), "title", p.title, "price", p.price, "yuanjia", p.yuanjia));
        }
        List<Object> ads = Req.list();
        for (Store.Ad a : seed.ads) {
            List<Object> pids = Req.list();
            for (String id : a.pids) {
                Store.Product p = store.product(id);
                pids.add(Req.obj("id", p.id, "pic_path", r.img(p.pics.get(0)), "title", p.title, "price", p.price));
            }
            ads.add(Req.obj("classid", a.classid, "pic_path", r.img(a.pic), "pidsarr", pids));
        }
        Store.User u = r.user();
        return Req.ok("ok", Req.obj("banner", banner, "gonggao", gonggao, "hot", hot, "ads", ads,
                "msgc", u == null ? 0 : u.unread()));
    }

    /** -> {"version":"1","ApkPath":..}; no update prompt while version <= the app's versionCode. */
    private Object getver(Req r) {
        return Req.ok("ok", Req.obj("version", String.valueOf(store.version), "ApkPath", r.base + "/apk/kn.apk"));
    }

    /** The province / city / district tree; its ids are what memberAddress/save gets as adr1-3. */
    private Object getxadr(Req r) {
        return Req.ok("ok", regions(store.seed.regions));
    }

    private static List<Object> regions(List<Store.Region> list) {
        List<Object> out = Req.list();
        for (Store.Region region : list) {
            Map<String, Object> m = Req.obj("id", region.id, "name", region.name);
            if (region.clist != null && !region.clist.isEmpty()) m.put("clist", regions(region.clist));
            out.add(m);
        }
        return out;
    }

    /** Help questions: result[{title, content}] */
    private Object help(Req r) {
        List<Object> items = Req.list();
        for (Store.Page p : store.seed.help) items.add(Req.obj("title", p.title, "content", p.content));
        return Req.ok("ok", items);
    }

    /** id 1-4 -> {"title","content"} */
    private Object h5(Req r) {
        Store.Page p = store.seed.h5.get(r.str("id"));
        if (p == null) return Req.fail("页面不存在");
        return Req.ok("ok", Req.obj("title", p.title, "content", p.content));
    }

    private Object newsList(Req r) {
        List<Object> items = Req.list();
        for (Store.News n : store.seed.news) {
            items.add(Req.obj("id", n.id, "title", n.title, "pic_path", r.img(n.pic), "clicks", String.valueOf(n.clicks),
                    "addtime", n.addtime));
        }
        return Req.ok("ok", items);
    }

    /** id -> the news item; each view counts one more reader. */
    private Object newsView(Req r) {
        Store.News n = store.news(r.str("id"));
        if (n == null) return Req.fail("资讯不存在");
        n.clicks++;
        return Req.ok("ok", Req.obj("id", n.id, "title", n.title, "pic_path", r.img(n.pic), "clicks", String.valueOf(n.clicks),
                "addtime", n.addtime, "content", n.content, "descurl", r.page("n" + n.id)));
    }
}
