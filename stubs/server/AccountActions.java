// Stand-in for the app's server (part of the server stand-in in stubs/server): accounts. Slide
// captcha and SMS codes (the server makes a code, logs it and keeps it for the phone), login by
// code, by password, by a third-party account and its phone binding, sessions and single-device
// check, profile (the avatar picture kept and served at a URL of this server), change of phone,
// cancelling the account, real name, receive preferences, dedicated courier, points and sign-in,
// member level, quick login by QR code.
package server;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class AccountActions {

    private static final int BLOCK = 50;

    private AccountActions() {
    }

    static void register() {
        Map<String, Call.Action> g = ServerMain.GATEWAY;
        Map<String, Call.Action> r = ServerMain.REST;
        Map<String, Call.Action> l = ServerMain.LEGACY;
        g.put("ydmbaccount.ydaccount.getImageVerifyCode", AccountActions::captcha);
        g.put("ydmbaccount.ydaccount.sendMessageValidImage", AccountActions::captchaThenCode);
        g.put("ydmbaccount.ydaccount.loginByValidate", c -> {
            String mobile = Call.mobile(c.getString("mobile"));
            c.st.checkCode(mobile, c.getString("validateCode"));
            return login(c, c.st.accountByMobile(mobile, true));
        });
        g.put("ydmbaccount.ydaccount.loginByPassword", AccountActions::loginByPassword);
        g.put("ydmbaccount.ydaccount.thirdLoginBindMem", AccountActions::thirdLogin);
        g.put("ydmbaccount.ydaccount.checkAppLoginExcludeByGateway", c -> {
            String last = c.user().getString("clientId");
            return Rec.of("exclude", !last.isEmpty() && !c.getString("clientId").isEmpty() && !last.equals(c.getString("clientId")));
        });
        g.put("ydmbaccount.ydaccount.getLoginUserInfo", c -> profile(c.st, c.user()));
        g.put("ydmbaccount.ydaccount.updateLoginUserInfo", c -> {
            Rec a = c.user();
            for (String k : new String[]{"fullName", "birthDay", "gender", "provinceName", "cityName", "areaName"}) {
                if (c.data.get(k) != null) {
                    a.set(k, c.getString(k));
                }
            }
            if (!c.getString("faceBig").isEmpty()) {
                a.set("faceBig", face(c.st, a, c.getString("faceBig")));
            }
            return Rec.of("faceBig", c.st.url(a.getString("faceBig")));
        });
        g.put("ydmbaccount.ydaccount.mc.query.member.info", c -> {
            int growth = c.user().getInt("experience");
            int level = growth >= 2000 ? 3 : growth >= 500 ? 2 : 1;
            return Rec.of("growthGrade", Rec.of("level", level, "menuType", "V" + level, "gradeName", new String[]{"", "普通会员", "白银会员", "黄金会员"}[level]),
                    "members", Rec.of("growthValue", String.valueOf(growth)));
        });
        g.put("ydmbaccount.ydaccount.mc.query.member.id", c -> "M" + c.uid());
        g.put("ydmbaccount.ydaccount.mc.query.user.id", c -> "U" + c.uid());
        g.put("ydmbaccount.ydaccount.extend.international.login.jump", c -> Rec.of("mobile", c.user().getString("mobile"),
                "userId", "U" + c.uid(), "secret", Crypto.hex(8), "reqTime", String.valueOf(System.currentTimeMillis())));
        g.put("ydmbaccount.ydaccount.checkIsRealByGateway", c -> {
            Rec a = c.account;
            return Rec.of("accountId", a == null ? "" : a.getString("accountId"), "isLogin", a != null, "isReal", a != null && a.getBoolean("real"),
                    "loginMobile", a == null ? "" : a.getString("mobile"), "realName", a == null ? "" : a.getString("realName"),
                    "realNum", a == null ? "" : masked(a.getString("realNum")));
        });
        g.put("ydmbaccount.ydaccount.vip.getVipInfo", c -> Rec.of("isVip", c.user().getInt("vipUsable") > 0, "usableNum", c.user().getInt("vipUsable")));
        r.put("getVipInfo", c -> Rec.of("isVip", c.user().getInt("vipUsable") > 0, "usableNum", c.user().getInt("vipUsable")));
        g.put("ydmbaccount.ydaccount.getShareInfo", c -> Rec.of("image", List.of(
                Rec.of("bigImageUrl", c.st.url("/img/share_big.png"), "smallImageUrl", c.st.url("/img/share_small.png"),
                        "content", "我用这个寄件，方便又实惠", "ifSelect", "1", "shareType", "order_share", "sortId", 1))));

        // receive preferences
        g.put("ydmbaccount.ydaccount.memReceivePreferList", c -> c.st.list("prefers", c.user()));
        g.put("ydmbaccount.ydaccount.setMemReceivePrefer", c -> {
            Rec p = preference(new Rec().set("preferId", c.st.nextId()), c);
            c.st.list("prefers", c.user()).add(p);
            return p.getString("preferId");
        });
        g.put("ydmbaccount.ydaccount.updateMemReceivePrefer", c -> preference(c.st.find("prefers", c.user(), "preferId", c.getString("id")), c).getString("preferId"));
        g.put("ydmbaccount.ydaccount.removeMemReceivePrefer", c -> {
            c.st.list("prefers", c.user()).remove(c.st.find("prefers", c.user(), "preferId", c.getString("preferId")));
            return null;
        });

        // dedicated courier
        g.put("ydmbaccount.ydaccount.checkIsBindYwyByGateway", c -> courierInfo(c.st, c.user()));
        r.put("queryBindExCourier", c -> {
            Rec courier = c.st.courierByBm(c.getString("extendBm"));
            if (courier == null) {
                return Rec.of("result", false);
            }
            Rec a = c.user();
            String bm = courier.getString("extendBm");
            if (!a.getString("extendBm").isEmpty() && !a.getString("extendBm").equals(bm) && !bm.equals(a.getString("pendingBm"))) {
                // another courier is bound: the first ask offers the change, asking again for him makes it
                a.set("pendingBm", bm);
                return courierInfo(c.st, Rec.of("extendBm", bm)).set("changeBind", true);
            }
            a.set("extendBm", bm).set("pendingBm", "");
            return courierInfo(c.st, a);
        });
        r.put("unbindCourier", c -> {
            c.user().set("extendBm", "");
            return "解绑成功";
        });

        // phone, account, real name (REST on the account base)
        r.put("getCode", c -> {
            c.st.sendCode(c.getString("mobile"));
            return null;
        });
        r.put("verifyPhone", c -> {
            c.st.checkCode(c.user().getString("mobile"), c.getString("validCode"));
            c.user().set("phoneVerified", true);
            return null;
        });
        r.put("changeBindPhone", c -> {
            Rec a = c.user();
            if (!a.getBoolean("phoneVerified")) {
                throw new Call.Fail(400, "请先验证原手机号");
            }
            String mobile = c.getString("mobile");
            c.st.checkCode(mobile, c.getString("validCode"));
            if (c.st.accountByMobile(mobile, false) != null) {
                throw new Call.Fail(400, "该手机号已绑定其他账号");
            }
            a.set("mobile", mobile).set("loginName", mobile).set("phoneVerified", false);
            return null;
        });
        r.put("deleteAccount", c -> {
            Rec a = c.user();
            c.st.checkCode(a.getString("mobile"), c.getString("validCode"));
            a.set("cancelled", true);
            c.st.logoutAll(a);
            c.st.thirdBinds.values().removeIf(id -> id.equals(a.getString("accountId")));
            return null;
        });
        r.put("checkRealName", c -> Rec.of("isReal", c.user().getBoolean("real"), "realName", c.user().getString("realName"), "realNum", masked(c.user().getString("realNum"))));
        r.put("identifyIdCard", c -> {
            c.user();
            // a photo must be a readable picture; the stand-in reads no text off it, so the
            // name and number are left for the user to fill in
            if (ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(c.getString("image")))) == null) {
                throw new Call.Fail(400, "未能识别证件照片，请重新拍摄");
            }
            return null;
        });
        r.put("saveIdCardInfo", c -> {
            String id = c.getString("idCard").toUpperCase();
            if (c.getString("realName").isEmpty() || !id.matches("\\d{17}[\\dX]") || id.charAt(17) != checkDigit(id)) {
                throw new Call.Fail(400, "请填写正确的姓名和身份证号");
            }
            c.user().set("real", true).set("realName", c.getString("realName")).set("realNum", id);
            return null;
        });
        r.put("verifyToken", c -> Rec.of("valid", c.account != null));

        // points, sign-in and tasks
        g.put("ydmbaccount.ydaccount.getItgCnt", c -> Rec.of("integral", c.user().getInt("integral"), "totalIntegral", c.user().getInt("experience")));
        r.put("getIntegralInfo", c -> {
            Rec a = c.user();
            return Rec.of("usable", a.getInt("integral"), "total", a.getInt("experience"), "used", a.getInt("experience") - a.getInt("integral"),
                    "expired", 0, "frozen", 0, "locked", 0, "state", 1, "userId", 0, "id", 0);
        });
        g.put("ydmbaccount.ydaccount.getItgDtlList", c -> {
            String type = c.getString("tradeType");
            List<Rec> out = new ArrayList<>();
            for (Rec p : c.st.list("points", c.user())) {
                boolean got = !p.getString("integral").startsWith("-");
                if (type.isEmpty() || type.contains(got ? "O" : "C")) {
                    out.add(p);
                }
            }
            return Rec.of("list", page(out, c.getInt("curPage", 1), c.getInt("pageSize", 20)));
        });
        g.put("ydmbintegral.ydintegral.integral.event.sign", c -> signInfo(c.user()));
        g.put("ydmbintegral.ydintegral.integral.event.list", c -> {
            Rec a = c.user();
            boolean sent = State.today().equals(a.getString("lastSendDay"));
            boolean browsed = State.today().equals(a.getString("browseDay"));
            List<Rec> items = List.of(task("browse", "浏览积分商城", browsed, "5"), task("yunPoint_sent", "在线寄件", sent, "20"));
            return Rec.of("completeCount", (sent ? 1 : 0) + (browsed ? 1 : 0), "totalCount", 2, "items", items);
        });
        g.put("ydmbintegral.ydintegral.obtain.event.integral", c -> {
            Rec a = c.user();
            if ("browse".equals(c.getString("itgType")) && !State.today().equals(a.getString("browseDay"))) {
                a.set("browseDay", State.today());
                c.st.addPoints(a, 5, "浏览积分商城");
            }
            return null;
        });

        // legacy (HttpCaller) account calls
        l.put("member.account.send_message", c -> {
            c.st.sendCode(c.getString("mobile"));
            return null;
        });
        l.put("member.account_new.get_image_validcode", c -> {
            String code = Crypto.digits(4);
            c.st.pictureCodes.put(c.getString("dataStr"), code);
            ServerMain.log("picture code " + c.getString("dataStr") + ": " + code);
            return Rec.of("image", png(text(code)));
        });
        l.put("member.account_new.login_by_validCode", c -> {
            String mobile = c.getString("phone");
            c.st.checkCode(mobile, c.getString("validCode"));
            return login(c, c.st.accountByMobile(mobile, true));
        });
        l.put("member.account_new.get_member_token", c -> c.user().getString("accountId") + "-" + Crypto.hex(8));
        l.put("member.account_new.call_ywy_mobile", c -> {
            c.user();
            ServerMain.log("call put through to " + c.getString("ywyMobile"));
            return null;
        });
        l.put("member.account_new.scan_login", c -> quickLogin(c, "login"));
        l.put("member.account_new.upload_scan_result", c -> quickLogin(c, c.getString("option")));
    }

    // ---- login

    static Rec login(Call c, Rec account) {
        String token = c.st.login(account);
        account.set("clientId", c.getString("clientId"));
        String id = account.getString("accountId");
        return Call.ok(Rec.of("openid", id, "mobile", account.getString("mobile"), "account_id", id))
                .set("token", token).set("publicKey", c.st.crypto.publicKey()).set("openid", id);
    }

    private static Object loginByPassword(Call c) {
        Rec a = c.st.accountByMobile(Call.mobile(c.getString("mobile")), false);
        String password;
        try {
            password = c.st.crypto.decryptWithPrivate(java.net.URLDecoder.decode(c.getString("password"), "UTF-8"));
        } catch (Exception e) {
            // not encrypted with this server's public key (prisalin.rsa.publicKey)
            password = null;
        }
        if (a == null || a.getString("password").isEmpty() || !a.getString("password").equals(password)) {
            throw new Call.Fail(400, "账号或密码错误");
        }
        return login(c, a);
    }

    /** a third-party account: logs in when bound; with a phone and code, binds it first */
    private static Object thirdLogin(Call c) {
        // the bind screen (BindPhoneActivity) sends no thirdType, so the bind is kept by the id alone
        String key = c.getString("accountId");
        Rec a = c.st.accounts.get(c.st.thirdBinds.get(key));
        if (c.getBoolean("useMobile")) {
            String mobile = Call.mobile(c.getString("mobile"));
            c.st.checkCode(mobile, c.getString("validateCode"));
            a = c.st.accountByMobile(mobile, true);
            c.st.thirdBinds.put(key, a.getString("accountId"));
        }
        if (a == null || a.getBoolean("cancelled")) {
            return Call.fail(821, "请绑定手机号");
        }
        return login(c, a);
    }

    /** the uploaded picture (Base64 as the app sends it), kept as a PNG the server serves; its path */
    private static String face(State st, Rec a, String base64) throws Exception {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        if (img == null) {
            throw new Call.Fail(400, "头像图片无法识别，请重新选择");
        }
        String path = "/face/" + a.getString("accountId") + "-" + st.nextId() + ".png";
        st.faces.put(path, pngBytes(img));
        return path;
    }

    /** the check digit of an ID number (GB 11643): the first 17 digits weighted, mod 11 */
    private static char checkDigit(String id) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11);
    }

    static Rec profile(State st, Rec a) {
        int filled = 0;
        for (String k : new String[]{"fullName", "gender", "birthDay", "provinceName", "faceBig"}) {
            filled += a.getString(k).isEmpty() ? 0 : 1;
        }
        return Rec.of("areaName", a.getString("areaName"), "birthDay", a.getString("birthDay"), "cityName", a.getString("cityName"),
                "experience", a.getInt("experience"), "faceBig", st.url(a.getString("faceBig")), "fullName", a.getString("fullName"), "gender", a.getString("gender"),
                "integral", a.getInt("integral"), "isSigned", State.today().equals(a.getString("signDay")) ? 1 : 0, "loginName", a.getString("mobile"),
                "perfectness", filled * 20, "provinceName", a.getString("provinceName"), "real", a.getBoolean("real"));
    }

    static String masked(String id) {
        return id.length() < 8 ? id : id.substring(0, 4) + "**********" + id.substring(id.length() - 4);
    }

    private static Rec preference(Rec p, Call c) {
        for (String k : new String[]{"province", "city", "county", "address", "needContact", "workSet", "restSet"}) {
            p.set(k, c.getString(k));
        }
        return p;
    }

    static Rec courierInfo(State st, Rec account) {
        Rec courier = st.courierByBm(account.getString("extendBm"));
        if (courier == null) {
            return Rec.of("result", false, "changeBind", false);
        }
        Rec branch = null;
        for (Rec b : st.branches) {
            if (b.getString("branchCode").equals(courier.getString("branchCode"))) {
                branch = b;
            }
        }
        return Rec.of("result", true, "extendBm", courier.getString("extendBm"), "ywyBm", courier.getString("ywyBm"), "ywyName", courier.getString("ywyName"),
                "ywyMobile", courier.getString("ywyMobile"), "ywyGyMobile", courier.getString("ywyGyMobile"), "branchCode", courier.getString("branchCode"),
                "address", branch == null ? "" : branch.getString("address"), "gotRange", branch == null ? "" : branch.getString("gotRange"),
                "changeBind", false);
    }

    // ---- sign-in

    /** this week's sign-in: eventStatus "0" until the account signs in today */
    static Rec signInfo(Rec a) {
        int days = a.getInt("signWeekDays");
        if (!State.today().equals(a.getString("signDay")) && !sameWeek(a.getString("signDay"))) {
            days = 0;
        }
        boolean signed = State.today().equals(a.getString("signDay"));
        return Rec.of("eventCode", "sign", "eventName", "每日签到", "eventType", 1, "eventTypeDesc", "签到",
                "eventStatus", signed ? "1" : "0", "signTaskProgress", days + "/7", "signTaskAward", "5", "extraAwardType", "coupon",
                "surplusCount", 7 - days, "signNum", days,
                "rules", List.of(Rec.of("rule", "每日签到", "ruleCode", "daily", "type", "integral", "value", "5")),
                "extraRules", List.of(Rec.of("rule", "签满4天", "ruleCode", "day4", "type", "coupon", "value", "3"),
                        Rec.of("rule", "签满7天", "ruleCode", "day7", "type", "coupon", "value", "5")));
    }

    /** the daily sign-in (the integral centre page's button): 5 points, at most once a day */
    static boolean signIn(State st, Rec a) {
        if (State.today().equals(a.getString("signDay"))) {
            return false;
        }
        int days = sameWeek(a.getString("signDay")) ? a.getInt("signWeekDays") : 0;
        a.set("signDay", State.today()).set("signWeekDays", days + 1);
        st.addPoints(a, 5, "每日签到");
        return true;
    }

    private static boolean sameWeek(String day) {
        if (day.isEmpty()) {
            return false;
        }
        java.time.LocalDate d = java.time.LocalDate.parse(day);
        java.time.LocalDate now = java.time.LocalDate.now();
        return d.with(java.time.DayOfWeek.MONDAY).equals(now.with(java.time.DayOfWeek.MONDAY));
    }

    private static Rec task(String code, String name, boolean done, String value) {
        return Rec.of("eventCode", code, "eventName", name, "eventStatus", done ? "1" : "0", "eventType", 2, "eventTypeDesc", "任务",
                "extraRules", List.of(), "link", "", "rules", List.of(Rec.of("rule", name, "ruleCode", code, "type", "integral", "value", value)),
                "sequence", 1, "signNum", 0, "surplusCount", done ? 0 : 1);
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * Math.max(size, 1));
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(size, 1))));
    }

    // ---- quick login by QR code (a web page shows member://quickLogin?key=...)

    private static Object quickLogin(Call c, String step) {
        String key = c.getString("key");
        if (!c.st.quickLogins.containsKey(key)) {
            throw new Call.Fail(400, "二维码已失效，请刷新后重试");
        }
        c.st.quickLogins.put(key, "login".equals(step) ? "login:" + c.user().getString("accountId") : step);
        return null;
    }

    // ---- images

    private static Object captcha(Call c) throws Exception {
        int width = Math.max(c.getInt("slideImageWidth", 285), BLOCK * 3);
        int height = 160;
        int x = BLOCK + Crypto.RANDOM.nextInt(width - BLOCK * 2 - 10);
        int y = 20 + Crypto.RANDOM.nextInt(height - BLOCK - 40);
        BufferedImage shade = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = shade.createGraphics();
        for (int i = 0; i < width; i += 10) {
            g.setColor(new Color(80 + i * 120 / width, 140, 200 - i * 80 / width));
            g.fillRect(i, 0, 10, height);
        }
        BufferedImage cutout = new BufferedImage(BLOCK, BLOCK, BufferedImage.TYPE_INT_ARGB);
        Graphics2D cg = cutout.createGraphics();
        cg.drawImage(shade.getSubimage(x, y, BLOCK, BLOCK), 0, 0, null);
        cg.dispose();
        g.setColor(new Color(0, 0, 0, 140));
        g.fillRect(x, y, BLOCK, BLOCK);
        g.dispose();
        String flag = Crypto.hex(8);
        c.st.captchas.put(flag, x);
        ServerMain.log("slide captcha " + flag + ": gap at x=" + x);
        return Rec.of("flag", flag, "y", y, "shadeImage", png(shade), "cutoutImage", png(cutout));
    }

    private static Object captchaThenCode(Call c) {
        Integer x = c.st.captchas.remove(c.getString("flag"));
        String[] code = c.getString("imageCode").split("\\|");
        if (x == null || code.length == 0 || !code[0].matches("-?\\d+") || Math.abs(Integer.parseInt(code[0]) - x) > 8) {
            throw new Call.Fail(400, "验证失败，请重试");
        }
        c.st.sendCode(Call.mobile(c.getString("mobile")));
        return null;
    }

    private static BufferedImage text(String code) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        g.drawString(code, 14, 30);
        g.dispose();
        return img;
    }

    static String png(BufferedImage img) throws Exception {
        return Base64.getEncoder().encodeToString(pngBytes(img));
    }

    static byte[] pngBytes(BufferedImage img) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
