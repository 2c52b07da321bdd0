/*
 * Stand-in of the app's backend: one API call as the controllers see it (its query parameters,
 * the server's own base URL taken from the Host header, the caller's user by token) and the
 * small helpers that build the JSON replies ({"status":1,...} or {"status":0,"msg":...}).
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {

    final Store store;
    final Map<String, String> params;
    /** "http://host:port" as the caller reached the server */
    final String base;

    Req(Store store, Map<String, String> params, String base) {
        this.store = store;
        this.params = params;
        this.base = base;
    }

    /** The parameter as sent, or null when absent. */
    String get(String key) {
        return params.get(key);
    }

    /** The parameter trimmed, "" when absent. */
    String str(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    int num(String key, int def) {
        try {
            return Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The user of the `token` parameter; null for "0", a missing or an unknown token. */
    Store.User user() {
        return store.userByToken(params.get("token"));
    }

    /** URL of a picture served by this server (any name gives a placeholder picture). */
    String img(String name) {
        return base + "/img/" + name + ".png";
    }

    /** URL of an HTML page served by this server under /desc/. */
    String page(String name) {
        return base + "/desc/" + name + ".html";
    }

    String avatar(Store.User u) {
        return u.avatar != null ? base + "/img/avatar/" + u.avatar : img("avatar");
    }

    // ---------------------------------------------------------------- replies

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static List<Object> list() {
        return new ArrayList<>();
    }

    static Map<String, Object> ok(String msg) {
        return obj("status", 1, "msg", msg);
    }

    /** status 1 with msg and result */
    static Map<String, Object> ok(String msg, Object result) {
        return obj("status", 1, "msg", msg, "result", result);
    }

    static Map<String, Object> fail(String msg) {
        return obj("status", 0, "msg", msg);
    }

    /** The reply of a token call without a logged-in user. */
    static Map<String, Object> notLoggedIn() {
        return fail("请先登录！");
    }
}
