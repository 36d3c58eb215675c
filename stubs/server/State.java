// Stand-in for the app's server (part of the server stand-in in stubs/server): everything it knows,
// in memory. Accounts, sessions and keys, SMS codes, addresses, orders and waybills, templates,
// coupons, messages, invoices, complaints, points, preferences, and the server's own data (areas,
// branches, couriers, adverts, prohibited items, the released app version). What one call creates
// or changes, later calls see. The public methods are the server's back office, for a test's own
// calls: read the SMS code it sent, mark a bill paid, move a waybill along as a courier would.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class State {

    final Crypto crypto = new Crypto();
    String baseUrl = "";

    final Map<String, Rec> accounts = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> keys = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Integer> captchas = new LinkedHashMap<>();
    final Map<String, String> thirdBinds = new HashMap<>();
    final Map<String, Rec> orders = new LinkedHashMap<>();
    final Map<String, Rec> devices = new HashMap<>();
    final List<Rec> complaints = new ArrayList<>();
    final Map<String, Map<String, List<Rec>>> lists = new HashMap<>();

    final Map<String, Rec> areas = new LinkedHashMap<>();
    final List<Rec> branches = new ArrayList<>();
    final List<Rec> couriers = new ArrayList<>();
    final Map<String, List<Rec>> adverts = new LinkedHashMap<>();
    final List<Rec> activities = new ArrayList<>();
    final Map<String, String[]> contraband = new LinkedHashMap<>();
    final List<Rec> areaNotices = new ArrayList<>();
    /** areas where the branches take no orders (blockType 1) or only after the customer confirms (2) */
    final List<Rec> restrictedAreas = new ArrayList<>();
    final Map<String, Rec> handoverCodes = new HashMap<>();
    final Map<String, String> pictureCodes = new HashMap<>();
    final Map<String, String> quickLogins = new HashMap<>();
    /** uploaded avatar pictures (PNG) by the path they are served at */
    final Map<String, byte[]> faces = new HashMap<>();
    Rec ocrReading;
    Rec version;
    private long seq = 1000;

    State() {
        Seed.fill(this);
    }

    // ---- back office, for a test's own calls

    /** the last SMS code the server sent to the phone (it also logs it) */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** where the slide captcha with this flag has its gap */
    public synchronized int captchaX(String flag) {
        Integer x = captchas.get(flag);
        return x == null ? -1 : x;
    }

    /** the flag of the captcha image made last */
    public synchronized String lastCaptchaFlag() {
        String last = null;
        for (String f : captchas.keySet()) {
            last = f;
        }
        return last;
    }

    /** the billing rule: an order is paid only when a test's own call says so */
    public synchronized void markPaid(String orderId) {
        Rec o = orders.get(orderId);
        if (o != null) {
            o.set("payStatus", "1").set("payTime", now());
            OrderActions.changed(this, o);
        }
    }

    /** a courier's scan: got, transit, deliver, signed (or any other status word of the app) */
    public synchronized void courierScan(String orderIdOrMailNo, String status) {
        Rec o = order(orderIdOrMailNo);
        if (o != null) {
            OrderActions.advance(this, o, status);
        }
    }

    /** an order placed for the phone's account as the app's order.create does (areas: county names); its orderId */
    public synchronized String placeOrder(String mobile, String fromArea, String toArea, double weight) {
        Rec account = accountByMobile(mobile, true);
        Rec data = Rec.of("weight", weight);
        for (String[] side : new String[][]{{"sender", fromArea, "寄件人", mobile}, {"receiver", toArea, "收件人", "13800138000"}}) {
            Rec county = area(side[1]);
            Rec city = areas.get(county.getString("parent"));
            data.set(side[0] + "Name", side[2]).set(side[0] + "Mobile", side[3]).set(side[0] + "Province", areas.get(city.getString("parent")).getString("name"))
                    .set(side[0] + "City", city.getString("name")).set(side[0] + "Area", county.getString("name")).set(side[0] + "Address", "幸福路1号");
        }
        try {
            Rec r = (Rec) ServerMain.GATEWAY.get("ydmborder.ydorder.order.create").run(new Call(this, "ydmborder.ydorder.order.create", data, account));
            return r.getString("orderId");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** the phone's account claims an activity's coupons (e.g. A1001, the new-user pack) as the app's claim call does */
    public synchronized void claimCoupons(String mobile, String activityId) {
        try {
            ServerMain.GATEWAY.get("ydmbcard.ydcard.activity.receivePopularizeCoupons").run(new Call(this,
                    "ydmbcard.ydcard.activity.receivePopularizeCoupons", Rec.of("activityId", activityId), accountByMobile(mobile, true)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** the tax office refuses the phone's latest invoice (status 2, to be re-issued) */
    public synchronized void failLatestInvoice(String mobile) {
        list("invoices", accountByMobile(mobile, true)).get(0).set("invoiceStatus", 2);
    }

    /** the phone's account has the courier (his extendBm, e.g. YD00000003) as its dedicated courier, as binding by his QR does */
    public synchronized void bindCourier(String mobile, String extendBm) {
        accountByMobile(mobile, true).set("extendBm", extendBm);
    }

    /** the state of an order as the server keeps it */
    public synchronized Map<String, Object> orderRecord(String orderIdOrMailNo) {
        return order(orderIdOrMailNo);
    }

    /** a courier hands a customer a handover code to order with (scanned as ...viewKey=V009...data=) */
    public synchronized String issueHandoverCode() {
        String code = "JJM_" + Crypto.digits(8);
        handoverCodes.put(code, Rec.of("hdCode", code, "orderId", ""));
        return code;
    }

    /** the next photo sent to the OCR reads as this receiver (once); without it the OCR reads nothing */
    public synchronized void ocrReadsNext(String name, String phone, String province, String city, String district, String detail) {
        ocrReading = Rec.of("name", name, "phone", phone, "province", province, "city", city, "district", district,
                "detail_address", detail);
    }

    /** the text of the QR code a web login page shows; scanning it in the app logs that page in */
    public synchronized String quickLoginQr() {
        String key = Crypto.hex(12);
        quickLogins.put(key, "waiting");
        return "member://quickLogin?key=" + key;
    }

    /** waiting, confirm, cancel, or login:&lt;accountId&gt; */
    public synchronized String quickLoginState(String key) {
        return quickLogins.get(key);
    }

    /** the daily sign-in that the points centre page offers */
    public synchronized boolean signIn(String accountId) {
        Rec a = accounts.get(accountId);
        return a != null && AccountActions.signIn(this, a);
    }

    /** starts an activity popup of one image for the account of the phone at a place of the app (HOME, SEND, MY ...), shown once per device */
    public synchronized void addImagePopup(String mobile, String position, String name, String imgPath, String targetPath) {
        String id = "A" + nextId();
        while (activityTaken(id)) {
            // the seeded activities (A1001 ...) keep their ids
            id = "A" + nextId();
        }
        activities.add(Rec.of("activityId", id, "activityName", name, "type", "image", "popularizePosition", position,
                "accountId", accountByMobile(mobile, true).getString("accountId"),
                "pushFrequency", "0", "data", List.of(Rec.of("url", url(imgPath), "targetId", id, "targetUrl", url(targetPath), "number", "1"))));
    }

    private boolean activityTaken(String activityId) {
        for (Rec a : activities) {
            if (a.getString("activityId").equals(activityId)) {
                return true;
            }
        }
        return false;
    }

    /** sets how many free sends the account's Super VIP / trial card has left (the server grants them) */
    public synchronized void grantVipSends(String mobile, int sends) {
        accountByMobile(mobile, true).set("vipUsable", sends);
    }

    /** the back office sends the phone's account a message: W work order, NC branch notice, A business notice */
    public synchronized void sendMessage(String mobile, String type, String title, String content) {
        message(accountByMobile(mobile, true), type, title, content, null);
    }

    /** the account of the phone as the server keeps it (profile fields, points, growth) */
    public synchronized Map<String, Object> profile(String mobile) {
        return accountByMobile(mobile, true);
    }

    /** the account earns growth (experience), as the server grants it for orders, ratings and sign-ins */
    public synchronized void grantGrowth(String mobile, int growth) {
        Rec a = accountByMobile(mobile, true);
        a.set("experience", a.getInt("experience") + growth);
    }

    /** an address saved in the phone's address book (rsType S or R; county: code or name) as the app's saveMemAddr does; its addressId */
    public synchronized String saveAddress(String mobile, String rsType, String name, String phone, String county, String address) {
        Rec area = area(county);
        Rec city = areas.get(area.getString("parent"));
        Rec data = Rec.of("rsType", rsType, "customerName", name, "mobile", phone, "address", address, "isDefault", "0",
                "areaCode", area.getString("code"), "cityCode", city.getString("code"), "provinceCode", city.getString("parent"));
        try {
            return ((Rec) ServerMain.GATEWAY.get("ydmbaddress.ydaddress.saveMemAddr").run(new Call(this,
                    "ydmbaddress.ydaddress.saveMemAddr", data, accountByMobile(mobile, true)))).getString("addressId");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** the phone's address book as the server keeps it, newest first */
    public synchronized List<Map<String, Object>> addresses(String mobile) {
        return new ArrayList<>(list("addresses", accountByMobile(mobile, true)));
    }

    /** sets an account's password (the app has no screen that sets one) */
    public synchronized void setPassword(String mobile, String password) {
        Rec a = accountByMobile(mobile, true);
        a.set("password", password);
    }

    /** the account of the phone signs in on another device (its push client ID); the others are then excluded */
    public synchronized void loginElsewhere(String mobile, String clientId) {
        Rec account = accountByMobile(mobile, true);
        login(account);
        account.set("clientId", clientId);
    }

    /** what the device with this ID last reported (weex.wt.deviceinfo.report), or null */
    public synchronized Map<String, Object> deviceReport(String utdId) {
        return devices.get(utdId);
    }

    /** publishes an app version; the update check offers it to older clients */
    public synchronized void publishVersion(int versionCode, String versionName, String comment) {
        version = Rec.of("publishName", "正式版", "versionName", "V" + versionName, "versionCode", versionCode, "appRegionnameId", 1,
                "codeKey", "", "codeVal", "", "strategy", 0, "forceUpdate", 0, "versionComment", comment,
                "packageUrl", "/appstore/prisalin-V" + versionName + ".apk");
    }

    // ---- accounts and sessions

    Rec accountByToken(String token) {
        String id = sessions.get(token);
        return id == null ? null : accounts.get(id);
    }

    Rec accountByMobile(String mobile, boolean create) {
        for (Rec a : accounts.values()) {
            if (mobile.equals(a.getString("mobile")) && !a.getBoolean("cancelled")) {
                return a;
            }
        }
        if (!create) {
            return null;
        }
        String id = String.valueOf(2000000 + accounts.size() + 1);
        Rec a = Rec.of("accountId", id, "mobile", mobile, "loginName", mobile, "fullName", "", "gender", "", "birthDay", "",
                "provinceName", "", "cityName", "", "areaName", "", "faceBig", "", "real", false, "realName", "", "realNum", "",
                "integral", 0, "experience", 0, "password", "", "extendBm", "", "vipUsable", 3, "createTime", now());
        accounts.put(id, a);
        addPoints(a, 100, "新用户注册");
        message(a, "W", "欢迎加入", "欢迎使用寄件服务，送您100积分。", null);
        ServerMain.log("new account " + id + " for " + mobile);
        return a;
    }

    /** opens a session for the account: a new token, whose 3DES key the key exchange then sets */
    String login(Rec account) {
        String token = Crypto.hex(16);
        sessions.put(token, account.getString("accountId"));
        account.set("orderChangedS", true).set("orderChangedR", true);
        return token;
    }

    void logoutAll(Rec account) {
        sessions.values().removeIf(id -> id.equals(account.getString("accountId")));
    }

    String sendCode(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw new Call.Fail(400, "请输入正确的手机号");
        }
        String code = Crypto.digits(6);
        smsCodes.put(mobile, code);
        ServerMain.log("SMS code for " + mobile + ": " + code);
        return code;
    }

    void checkCode(String mobile, String code) {
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            throw new Call.Fail(400, "验证码错误或已失效");
        }
        smsCodes.remove(mobile);
    }

    // ---- per-account lists (addresses, templates, coupons, messages, ...)

    List<Rec> list(String kind, Rec account) {
        return lists.computeIfAbsent(kind, k -> new HashMap<>()).computeIfAbsent(account.getString("accountId"), k -> new ArrayList<>());
    }

    Rec find(String kind, Rec account, String idKey, String id) {
        for (Rec r : list(kind, account)) {
            if (r.getString(idKey).equals(id)) {
                return r;
            }
        }
        throw new Call.Fail(404, "记录不存在");
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    Rec order(String idOrMailNo) {
        Rec o = orders.get(idOrMailNo);
        if (o == null) {
            for (Rec r : orders.values()) {
                if (r.getString("mailNo").equals(idOrMailNo)) {
                    return r;
                }
            }
        }
        return o;
    }

    void addPoints(Rec account, int delta, String remark) {
        account.set("integral", account.getInt("integral") + delta);
        if (delta > 0) {
            account.set("experience", account.getInt("experience") + delta);
        }
        list("points", account).add(0, Rec.of("remark", remark, "tradeTm", now(), "integral", (delta > 0 ? "+" : "") + delta));
    }

    Rec message(Rec account, String type, String title, String content, Rec order) {
        Rec m = Rec.of("msgId", nextId(), "msgType", type, "title", title, "content", content, "isRead", 0, "createTm", now(),
                "loginName", account.getString("mobile"), "statusType", order == null ? "" : order.getString("orderStatus"),
                "orderId", order == null ? "" : order.getString("orderId"), "mailNo", order == null ? "" : order.getString("mailNo"),
                "url", order == null ? "" : baseUrl + "/pages/waydetail/waydetail.html?mailno=" + order.getString("mailNo"));
        list("messages", account).add(0, m);
        return m;
    }

    // ---- areas and freight

    Rec area(String codeOrName) {
        if (codeOrName == null || codeOrName.isEmpty()) {
            return null;
        }
        Rec a = areas.get(codeOrName);
        if (a != null) {
            return a;
        }
        for (Rec r : areas.values()) {
            String name = r.getString("name");
            if (name.equals(codeOrName) || codeOrName.length() >= 2 && name.startsWith(codeOrName)) {
                return r;
            }
        }
        return null;
    }

    List<Rec> children(String parentCode) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : areas.values()) {
            if (r.getString("parent").equals(parentCode)) {
                out.add(r);
            }
        }
        return out;
    }

    /** the city record of an area (a city, or a county's city) */
    Rec cityOf(String codeOrName) {
        Rec a = area(codeOrName);
        if (a != null && a.getInt("level") == 1 && !children(a.getString("code")).isEmpty()) {
            a = children(a.getString("code")).get(0);
        }
        while (a != null && a.getInt("level") > 2) {
            a = areas.get(a.getString("parent"));
        }
        return a != null && a.getInt("level") == 2 ? a : null;
    }

    /** freight from the weight and the two cities: first kilogram plus each further kilogram */
    Rec freight(String fromCity, String toCity, double weight) {
        Rec from = cityOf(fromCity);
        Rec to = cityOf(toCity);
        if (from == null || to == null) {
            throw new Call.Fail(400, "寄件或收件地址不在服务范围");
        }
        double first;
        double add;
        String arrive;
        if (from == to) {
            first = 8;
            add = 2;
            arrive = "次日达";
        } else if (from.getString("parent").equals(to.getString("parent"))) {
            first = 10;
            add = 3;
            arrive = "1-2天";
        } else if (distanceKm(from, to) < 800) {
            first = 12;
            add = 5;
            arrive = "2-3天";
        } else {
            first = 15;
            add = 8;
            arrive = "3-4天";
        }
        int kg = Math.max(1, (int) Math.ceil(weight));
        double total = first + add * (kg - 1);
        return Rec.of("productType", "standard", "productName", "标准快递", "totalFee", total, "firstWeightFee", first,
                "addWeightFee", add, "arriveTime", arrive, "tkAddValue", 0.0, "topayAddValue", 0.0);
    }

    static double distanceKm(Rec a, Rec b) {
        double lat1 = Math.toRadians(a.getDouble("lat"));
        double lat2 = Math.toRadians(b.getDouble("lat"));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getDouble("lng") - a.getDouble("lng"));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** the branch nearest to a place (a city or county code or name), and its courier */
    Rec branchFor(String place) {
        Rec city = cityOf(place);
        Rec best = branches.get(0);
        for (Rec b : branches) {
            if (city != null && b.getString("cityCode").equals(city.getString("code"))) {
                return b;
            }
        }
        return best;
    }

    Rec courierOf(Rec branch) {
        for (Rec c : couriers) {
            if (c.getString("branchCode").equals(branch.getString("branchCode"))) {
                return c;
            }
        }
        return couriers.get(0);
    }

    Rec courierByBm(String extendBmOrYwyBm) {
        for (Rec c : couriers) {
            if (c.getString("extendBm").equals(extendBmOrYwyBm) || c.getString("ywyBm").equals(extendBmOrYwyBm)) {
                return c;
            }
        }
        return null;
    }

    /** the server's own links are kept as paths; answers carry them as full URLs */
    String url(String pathOrUrl) {
        return pathOrUrl != null && pathOrUrl.startsWith("/") ? baseUrl + pathOrUrl : pathOrUrl;
    }

    /** a returning user: the account of the phone (made if new) with an open session; {accountId, token, publicKey} */
    public synchronized Map<String, Object> openSession(String mobile) {
        Rec account = accountByMobile(mobile, true);
        return Rec.of("accountId", account.getString("accountId"), "token", login(account), "publicKey", crypto.publicKey());
    }

    /** adds an advert at a place (e.g. ydapp_start_page_adv, the start page) */
    public synchronized void addAdvert(String placeCode, String title, String jumpPath) {
        Seed.advert(this, placeCode, title, "/img/" + placeCode + ".png", jumpPath);
    }

    static String now() {
        return format(new Date());
    }

    static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
