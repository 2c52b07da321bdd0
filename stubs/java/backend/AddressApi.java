/*
 * Stand-in of the app's backend, controller "memberAddress": the caller's addresses (list, add or
 * edit, set the default, delete). Checkout always uses the default address.
 */
package backend;

import java.util.List;

final class AddressApi {

    private final Store store;

    AddressApi(Store store) {
        this.store = store;
    }

    void register(ShopServer s) {
        s.route("memberAddress/adlist", this::adlist);
        s.route("memberAddress/save", this::save);
        s.route("memberAddress/setDefault", this::setDefault);
        s.route("memberAddress/del", this::del);
    }

    private static Store.Address find(Store.User u, String id) {
        for (Store.Address a : u.addresses) if (a.id.equals(id)) return a;
        return null;
    }

    /** -> result[{id,name,mobile,province,city,area,addr,isDefault "1" default / "2"}] */
    private Object adlist(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        List<Object> out = Req.list();
        for (Store.Address a : u.addresses) {
            out.add(Req.obj("id", a.id, "name", a.name, "mobile", a.mobile, "province", a.province, "city", a.city,
                    "area", a.area, "addr", a.addr, "isDefault", a.isDefault ? "1" : "2"));
        }
        return Req.ok("ok", out);
    }

    /**
     * token, xingming, phone, addressde, adr1/adr2/adr3 (region ids from index/getxadr; may be
     * left out when editing), id (edit) -> adds or edits; the first address becomes the default.
     */
    private Object save(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        Store.Address a = null;
        if (!r.str("id").isEmpty()) {
            a = find(u, r.str("id"));
            if (a == null) return Req.fail("地址不存在");
        }
        if (r.str("xingming").isEmpty()) return Req.fail("请输入姓名");
        if (!LoginApi.isMobile(r.str("phone"))) return Req.fail("请输入正确手机号");
        if (r.str("addressde").isEmpty()) return Req.fail("请输入详细地址");
        Store.Region prov = null, city = null, area = null;
        if (a == null || r.get("adr1") != null) {
            prov = Store.region(store.seed.regions, r.str("adr1"));
            city = prov == null ? null : Store.region(prov.clist, r.str("adr2"));
            area = city == null ? null : Store.region(city.clist, r.str("adr3"));
            if (area == null) return Req.fail("请选择地址");
        }
        if (a == null) {
            a = new Store.Address();
            a.id = store.newId();
            a.isDefault = u.addresses.isEmpty();
            u.addresses.add(a);
        }
        a.name = r.str("xingming");
        a.mobile = r.str("phone");
        a.addr = r.str("addressde");
        if (area != null) {
            a.provinceId = prov.id;
            a.province = prov.name;
            a.cityId = city.id;
            a.city = city.name;
            a.areaId = area.id;
            a.area = area.name;
        }
        return Req.ok("保存成功");
    }

    private Object setDefault(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        Store.Address a = find(u, r.str("id"));
        if (a == null) return Req.fail("地址不存在");
        for (Store.Address other : u.addresses) other.isDefault = other == a;
        return Req.ok("设置成功");
    }

    /** Deletes an address; when it was the default, the first one left becomes the default. */
    private Object del(Req r) {
        Store.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        Store.Address a = find(u, r.str("id"));
        if (a == null) return Req.fail("地址不存在");
        u.addresses.remove(a);
        if (a.isDefault && !u.addresses.isEmpty()) u.addresses.get(0).isDefault = true;
        return Req.ok("删除成功");
    }
}
