/*
 * Stand-in of the app's backend: the server's whole state, kept in memory. It loads the catalogue
 * and the other fixed data from backend/seed.json on the class path, and holds the users with
 * their tokens, the SMS and picture codes issued, and each user's cart, favourites, addresses,
 * orders, bank cards, clearance applications, messages and wallet figures.
 * Tests read this state directly, and move it the way the shop's staff or the payment provider
 * would through the few plain methods at the end (ship an order, approve or reject an
 * application, the provider's "paid" notice).
 */
package backend;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    // ---------------------------------------------------------------- seed data (read-only)

    public static class Option { public String id, name; }

    public static class SpecGroup { public String id, name; public List<Option> options = new ArrayList<>(); }

    public static class Product {
        public String id, title, title2, price, yuanjia, freight, classid, desc;
        public int is_xin, is_te, is_hot, sales;
        public List<String> pics = new ArrayList<>();
        public List<SpecGroup> specs = new ArrayList<>();
    }

    /** A clearance good (清货): a clearance service for up to `chicun` pieces of the buyer's stock. */
    public static class Clearance {
        public String id, classid, title, title2, chicun, price, freight, desc;
        public List<String> pics = new ArrayList<>();
    }

    public static class Category { public String id, class_name, pic; public List<Category> children = new ArrayList<>(); }

    public static class News { public String id, title, pic, addtime, content; public int clicks; }

    public static class Bank { public String id, name, pic; }

    public static class Region { public String id, name; public List<Region> clist = new ArrayList<>(); }

    public static class Page { public String title, content; }

    public static class Notice { public String title, news; }

    public static class Ad { public String classid, pic; public List<String> pids = new ArrayList<>(); }

    public static class SeedCoupon { public String title, money; }

    public static class SeedMessage { public String title, introduce, content; }

    public static class NewUser {
        public String levename, sex, money, moneyNote;
        public List<SeedCoupon> gold = new ArrayList<>(), silver = new ArrayList<>();
        public List<Integer> cards = new ArrayList<>();          // validity of each privilege card, in days
        public List<SeedMessage> messages = new ArrayList<>();
    }

    public static class Seed {
        public String servicePhone, manbao;
        public int version, refundDays;
        public List<String> banners = new ArrayList<>(), hot = new ArrayList<>();
        public List<Notice> gonggao = new ArrayList<>();
        public List<Ad> ads = new ArrayList<>();
        public List<Category> categories = new ArrayList<>();
        public List<Product> products = new ArrayList<>();
        public List<Clearance> clearance = new ArrayList<>();
        public List<News> news = new ArrayList<>();
        public List<Bank> banks = new ArrayList<>();
        public List<Region> regions = new ArrayList<>();
        public List<Page> help = new ArrayList<>();
        public Map<String, Page> h5 = new LinkedHashMap<>();
        public NewUser newUser = new NewUser();
    }

    // ---------------------------------------------------------------- per-user state

    public static class CartRow { public String id, pid, para, paname; public int num; }

    public static class Address {
        public String id, name, mobile, provinceId, province, cityId, city, areaId, area, addr;
        public boolean isDefault;
    }

    public static class OrderLine { public String pid, title, pic, price, paname, chicun; public int num; }

    /** Order status: "0" unpaid, "1" paid (to ship), "2" shipped, "3" done, "4" cancelled. */
    public static class Order {
        public String id, orderNo, userId, kind, status, addtime, paytime, payName, content;
        public BigDecimal goods, jn, yn, freight, total;
        public Address address;
        public List<OrderLine> lines = new ArrayList<>();
        public String company, number, shiptime, receivetime;
    }

    public static class BankCard {
        public String id, bankId, bankName, pic, cardname, cardno, shenfenzheng, mobile;
        public boolean isDefault;
    }

    public static class Shipment { public String key, dh, mc, addtime; }

    /**
     * A clearance application, made when a clearance order is paid. Status "1" waiting for the
     * user's shipments (sendnum 0 or 1), "2" both shipped and waiting for review, "3" approved.
     * fanStatus 1 while the refund runs, 2 once it is finished.
     */
    public static class Application {
        public String id, orderId, orderNo, clearId, title, pic, chicun, price, status, addtime;
        public int num, sendnum, fanStatus = 1;
        public BigDecimal zong, avg;
        public List<Shipment> shipments = new ArrayList<>();
    }

    public static class Message { public String id, title, introduce, content, addtime; public boolean read; }

    public static class Coupon { public String id, title, addtime; public BigDecimal money; }

    /** A privilege card (优先特权卡): unused, used on an application (usedOn), or past its endtime. */
    public static class PrivilegeCard {
        public String id, addtime, endtime, usedOn;
        public boolean used;

        public String state() {
            if (used) return "1";
            return endtime.compareTo(Store.now()) < 0 ? "2" : "0";
        }
    }

    /** A wallet ledger line; sign is "+" or "-". */
    public static class Bill { public String typedesc, addtime, sign; public BigDecimal money; }

    public static class Refund { public String addtime; public BigDecimal money; }

    public static class Feedback { public String userId, content, addtime; }

    public static class User {
        public String id, mobile, password, nickname, sex, levename, avatar, inviteCode, inviterId, addtime;
        public BigDecimal money = BigDecimal.ZERO, txmoney = BigDecimal.ZERO;
        public BigDecimal zongfan = BigDecimal.ZERO, yifan = BigDecimal.ZERO;
        public List<CartRow> cart = new ArrayList<>();
        public List<String> favourites = new ArrayList<>();
        public List<Address> addresses = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();
        public List<BankCard> cards = new ArrayList<>();
        public List<Application> applications = new ArrayList<>();
        public List<Message> messages = new ArrayList<>();
        public List<Coupon> gold = new ArrayList<>(), silver = new ArrayList<>();
        public List<PrivilegeCard> tqcards = new ArrayList<>();
        public List<Bill> bills = new ArrayList<>();
        public List<Refund> refunds = new ArrayList<>();

        public int unread() {
            int n = 0;
            for (Message m : messages) if (!m.read) n++;
            return n;
        }

        public Address defaultAddress() {
            for (Address a : addresses) if (a.isDefault) return a;
            return null;
        }
    }

    // ---------------------------------------------------------------- the state

    public final Seed seed;
    /** The app version that index/getver reports; tests may raise it to get the update prompt. */
    public int version;
    public final Map<String, User> users = new LinkedHashMap<>();
    /** token -> user id */
    public final Map<String, String> tokens = new LinkedHashMap<>();
    /** phone -> the last SMS code sent to it (removed once used) */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** the picture code of the last Login/sendValid.html picture */
    public String lastPicCode;
    public final List<Feedback> feedback = new ArrayList<>();
    /** avatar file name -> picture bytes, served under /img/avatar/ */
    public final Map<String, byte[]> avatars = new LinkedHashMap<>();

    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;
    private int nextOrder = 1;

    Store(Seed seed) {
        this.seed = seed;
        this.version = seed.version;
    }

    static Store load() {
        InputStream in = Store.class.getResourceAsStream("/backend/seed.json");
        if (in == null) throw new IllegalStateException("backend/seed.json is not on the class path");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(new Gson().fromJson(r, Seed.class));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- look-ups

    public synchronized User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public Product product(String id) {
        for (Product p : seed.products) if (p.id.equals(id)) return p;
        return null;
    }

    public Clearance clearance(String id) {
        for (Clearance c : seed.clearance) if (c.id.equals(id)) return c;
        return null;
    }

    public Bank bank(String id) {
        for (Bank b : seed.banks) if (b.id.equals(id)) return b;
        return null;
    }

    public News news(String id) {
        for (News n : seed.news) if (n.id.equals(id)) return n;
        return null;
    }

    static Region region(List<Region> list, String id) {
        if (list == null || id == null) return null;
        for (Region r : list) if (r.id.equals(id)) return r;
        return null;
    }

    /** Finds an order of any user by its order number or its id. */
    public synchronized Order order(String noOrId) {
        for (User u : users.values())
            for (Order o : u.orders) if (o.orderNo.equals(noOrId) || o.id.equals(noOrId)) return o;
        return null;
    }

    public synchronized Application application(String id) {
        for (User u : users.values())
            for (Application a : u.applications) if (a.id.equals(id)) return a;
        return null;
    }

    // ---------------------------------------------------------------- changes made by the API

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    synchronized String newOrderNo() {
        return "KN" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextOrder++);
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String randomToken() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    /** Creates a user with the seed's starting figures. */
    public synchronized User newUser(String mobile, String password, String nickname, String inviteCode) {
        NewUser s = seed.newUser;
        User u = new User();
        u.id = newId();
        u.mobile = mobile;
        u.password = password;
        u.nickname = nickname;
        u.sex = s.sex;
        u.levename = s.levename;
        u.addtime = now();
        u.inviteCode = "KN" + String.format("%06d", Integer.parseInt(u.id));
        for (User other : users.values()) if (other.inviteCode.equalsIgnoreCase(inviteCode)) u.inviterId = other.id;
        u.money = dec(s.money);
        if (u.money.signum() > 0) addBill(u, s.moneyNote, "+", u.money);
        for (SeedCoupon c : s.gold) u.gold.add(coupon(c.title, dec(c.money)));
        for (SeedCoupon c : s.silver) u.silver.add(coupon(c.title, dec(c.money)));
        for (Integer days : s.cards) {
            PrivilegeCard card = new PrivilegeCard();
            card.id = newId();
            card.addtime = today();
            card.endtime = daysFromNow(days) + " 23:59:59";
            u.tqcards.add(card);
        }
        for (SeedMessage m : s.messages) addMessage(u, m.title, m.introduce, m.content);
        users.put(u.id, u);
        return u;
    }

    public synchronized String login(User u) {
        String token = randomToken();
        tokens.put(token, u.id);
        return token;
    }

    Coupon coupon(String title, BigDecimal money) {
        Coupon c = new Coupon();
        c.id = newId();
        c.title = title;
        c.money = money;
        c.addtime = now();
        return c;
    }

    void addBill(User u, String typedesc, String sign, BigDecimal money) {
        Bill b = new Bill();
        b.typedesc = typedesc;
        b.sign = sign;
        b.money = money;
        b.addtime = now();
        u.bills.add(0, b);
    }

    void addMessage(User u, String title, String introduce, String content) {
        Message m = new Message();
        m.id = newId();
        m.title = title;
        m.introduce = introduce;
        m.content = content;
        m.addtime = now();
        u.messages.add(0, m);
    }

    /** Takes `amount` off the coupons of a list, oldest first. The caller checked the total. */
    static void spend(List<Coupon> coupons, BigDecimal amount) {
        for (Coupon c : new ArrayList<>(coupons)) {
            if (amount.signum() <= 0) break;
            BigDecimal take = c.money.min(amount);
            c.money = c.money.subtract(take);
            amount = amount.subtract(take);
            if (c.money.signum() == 0) coupons.remove(c);
        }
    }

    static BigDecimal total(List<Coupon> coupons) {
        BigDecimal t = BigDecimal.ZERO;
        for (Coupon c : coupons) t = t.add(c.money);
        return t;
    }

    // ---------------------------------------------------------------- staff and payment provider

    /**
     * The payment provider's notice that order `orderNo` is paid (the app itself never tells the
     * server). A goods order becomes "1" (to ship). A clearance order is done at once and opens a
     * clearance application waiting for the user's shipments.
     */
    public synchronized boolean notifyPaid(String orderNo, String payName) {
        Order o = order(orderNo);
        if (o == null || !"0".equals(o.status)) return false;
        o.paytime = now();
        o.payName = payName;
        if ("clear".equals(o.kind)) {
            o.status = "3";
            OrderLine l = o.lines.get(0);
            Application a = new Application();
            a.id = newId();
            a.orderId = o.id;
            a.orderNo = o.orderNo;
            a.clearId = l.pid;
            a.title = l.title;
            a.pic = l.pic;
            a.chicun = l.chicun;
            a.price = l.price;
            a.num = l.num;
            a.status = "1";
            a.addtime = now();
            users.get(o.userId).applications.add(0, a);
        } else {
            o.status = "1";
        }
        return true;
    }

    /** Staff ship a paid order ("1" -> "2") with a courier and a tracking number. */
    public synchronized boolean shipOrder(String orderNo, String company, String number) {
        Order o = order(orderNo);
        if (o == null || !"1".equals(o.status)) return false;
        o.status = "2";
        o.company = company;
        o.number = number;
        o.shiptime = now();
        return true;
    }

    /**
     * Staff approve an application waiting for review ("2" -> "3"): the refund plan starts, its
     * total (price x quantity) spread over the seed's refundDays, and is added to the user's
     * refund figures.
     */
    public synchronized boolean approveApplication(String id) {
        Application a = application(id);
        if (a == null || !"2".equals(a.status)) return false;
        a.status = "3";
        a.fanStatus = 1;
        a.zong = dec(a.price).multiply(BigDecimal.valueOf(a.num)).setScale(2, RoundingMode.HALF_UP);
        a.avg = a.zong.divide(BigDecimal.valueOf(Math.max(1, seed.refundDays)), 2, RoundingMode.HALF_UP);
        for (User u : users.values()) if (u.applications.contains(a)) u.zongfan = u.zongfan.add(a.zong);
        return true;
    }

    /** Staff reject an application waiting for review: it goes back to "1" for new shipments. */
    public synchronized boolean rejectApplication(String id) {
        Application a = application(id);
        if (a == null || !"2".equals(a.status)) return false;
        a.status = "1";
        a.sendnum = 0;
        return true;
    }

    // ---------------------------------------------------------------- small helpers

    static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String daysFromNow(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
