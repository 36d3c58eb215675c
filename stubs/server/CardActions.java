// Stand-in for the app's server (part of the server stand-in in stubs/server): coupons. Claiming
// an activity's coupons, counting and listing them (usable, used, expired), the coupons usable for
// an order, applying and swapping a coupon on an unpaid order, and giving it back on cancel.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CardActions {

    private CardActions() {
    }

    static void register() {
        Map<String, Call.Action> g = ServerMain.GATEWAY;
        Map<String, Call.Action> r = ServerMain.REST;
        g.put("ydmbcard.ydcard.activity.queryPopularize", c -> {
            if (c.account == null) {
                return null;
            }
            for (Rec act : c.st.activities) {
                boolean claimed = c.account.list("claimed").stream().anyMatch(x -> x.getString("activityId").equals(act.getString("activityId")));
                boolean forAll = act.getString("accountId").isEmpty() || act.getString("accountId").equals(c.account.getString("accountId"));
                if (!claimed && forAll && act.getString("popularizePosition").equalsIgnoreCase(c.getString("position"))) {
                    return act;
                }
            }
            return null;
        });
        g.put("ydmbcard.ydcard.activity.receivePopularizeCoupons", c -> {
            Rec a = c.user();
            Rec act = null;
            for (Rec x : c.st.activities) {
                act = x.getString("activityId").equals(c.getString("activityId")) ? x : act;
            }
            if (act == null) {
                throw new Call.Fail(404, "活动不存在");
            }
            if (a.list("claimed").stream().anyMatch(x -> x.getString("activityId").equals(c.getString("activityId")))) {
                throw new Call.Fail(400, "您已领取过该活动的优惠券");
            }
            a.list("claimed").add(Rec.of("activityId", act.getString("activityId")));
            for (Rec item : act.list("data")) {
                grant(c.st, a, (Rec) item.get("couponDetail"));
            }
            return true;
        });
        g.put("ydmbcard.ydcard.coupon.queryCouponNumsForUser", c -> (int) of(c.st, c.user(), "UNUSED").size());
        g.put("ydmbcard.ydcard.coupon.queryCouponsForUser", c -> listBean(c.st, c.user(), -1));
        g.put("ydmbcard.ydcard.coupon.available.list", c -> {
            double amount = c.getDouble("orderAmount") > 0 ? c.getDouble("orderAmount") : c.getDouble("freight") > 0 ? c.getDouble("freight") : c.getDouble("amount");
            return listBean(c.st, c.user(), amount);
        });
        g.put("ydmbcard.ydcard.coupon.alternative.list", c -> listBean(c.st, c.user(), OrderActions.mine(c, c.getString("orderId")).getDouble("freight")));
        g.put("ydmbcard.ydcard.coupon.change", c -> {
            Rec o = OrderActions.mine(c, c.getString("orderId"));
            if (!OrderActions.unpaid(o)) {
                throw new Call.Fail(400, "订单已支付，不能更换优惠券");
            }
            Rec coupon = usable(c.st, c.user(), c.getString("couponCode"), o.getDouble("freight"));
            release(c.st, o);
            double off = discount(coupon, o.getDouble("freight"));
            coupon.set("couponInstanceStatus", "USED").set("couponStatus", "USED").set("orderId", o.getString("orderId"));
            o.set("cardId", coupon.getString("code")).set("cardAmount", off).set("faceValue", OrderActions.fmt(off));
            OrderActions.changed(c.st, o);
            return Rec.of("discountAmount", OrderActions.fmt(off), "orderAmount", OrderActions.fmt(OrderActions.payable(o)));
        });
        r.put("queryCouponForUser", c -> {
            List<Rec> items = of(c.st, c.user(), c.getString("couponInstanceStatus").isEmpty() ? "UNUSED" : c.getString("couponInstanceStatus"));
            return Rec.of("items", items, "totalCount", items.size());
        });
        r.put("getUsableCouponList", c -> {
            List<Rec> items = new ArrayList<>();
            for (Rec x : of(c.st, c.user(), "UNUSED")) {
                if (c.getDouble("orderAmount") >= x.getDouble("miniOrderAmount")) {
                    items.add(x);
                }
            }
            return Rec.of("items", items, "totalCount", items.size());
        });
    }

    /** gives the account one coupon of a kind, valid for the kind's days from today */
    static Rec grant(State st, Rec account, Rec kind) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String start = f.format(cal.getTime());
        cal.add(Calendar.DAY_OF_MONTH, Math.max(1, kind.getInt("pickupAfterDays")));
        boolean cash = "CASH".equals(kind.getString("couponType"));
        String code = kind.getString("code") + st.nextId();
        Rec c = Rec.of("code", code, "couponCode", code, "couponName", kind.getString("couponName"), "couponDescription", kind.getString("couponDescription"),
                "couponType", kind.getString("couponType"), "discountAmount", cash ? kind.getDouble("discounts") : 0.0,
                "originCouponAmount", cash ? kind.getDouble("discounts") : 0.0, "maxCouponAmount", cash ? kind.getDouble("discounts") : 10.0,
                "maxDiscountAmount", cash ? kind.getDouble("discounts") : 10.0, "discountRate", cash ? 1.0 : kind.getDouble("discounts"),
                "miniOrderAmount", kind.getDouble("miniOrderAmount"), "useStartTime", start, "useEndTime", f.format(cal.getTime()),
                "couponInstanceStatus", "UNUSED", "couponStatus", "UNUSED", "orderId", "");
        st.list("coupons", account).add(0, c);
        return c;
    }

    /** the account's coupons in a state (UNUSED, USED, EXPIRED); unused past their end are expired */
    static List<Rec> of(State st, Rec account, String status) {
        List<Rec> out = new ArrayList<>();
        String now = State.now();
        for (Rec c : st.list("coupons", account)) {
            if ("UNUSED".equals(c.getString("couponInstanceStatus")) && c.getString("useEndTime").compareTo(now) < 0) {
                c.set("couponInstanceStatus", "EXPIRED").set("couponStatus", "EXPIRED");
            }
            if (status.equals(c.getString("couponInstanceStatus"))) {
                out.add(c);
            }
        }
        return out;
    }

    /** the unused coupons, split into those an order of the amount can use and the rest (amount -1: all usable) */
    private static Rec listBean(State st, Rec account, double amount) {
        List<Rec> items = new ArrayList<>();
        List<Rec> other = new ArrayList<>();
        double best = 0;
        for (Rec c : of(st, account, "UNUSED")) {
            if (amount < 0 || amount >= c.getDouble("miniOrderAmount")) {
                double off = amount < 0 ? c.getDouble("maxCouponAmount") : discount(c, amount);
                best = Math.max(best, off);
                Rec item = c.set("unUsedDesc", "").set("selected", false);
                if (amount >= 0) {
                    // the send form and the pay screen read discountAmount as this order's amount off (a 9折 coupon's too)
                    item = new Rec();
                    item.putAll(c);
                    item.set("discountAmount", off);
                }
                items.add(item);
            } else {
                other.add(c.set("unUsedDesc", "订单金额未满" + OrderActions.fmt(c.getDouble("miniOrderAmount")) + "元"));
            }
        }
        return Rec.of("items", items, "maxAvailableDiscount", best, "totalCount", items.size(), "unavailableCount", other.size(),
                "unavailableCouponList", other);
    }

    static Rec usable(State st, Rec account, String code, double amount) {
        for (Rec c : of(st, account, "UNUSED")) {
            if (c.getString("code").equals(code)) {
                if (amount < c.getDouble("miniOrderAmount")) {
                    throw new Call.Fail(400, "订单金额未满足优惠券使用条件");
                }
                return c;
            }
        }
        throw new Call.Fail(400, "优惠券不可用");
    }

    static double discount(Rec coupon, double amount) {
        if ("CASH".equals(coupon.getString("couponType"))) {
            return Math.min(amount, coupon.getDouble("discountAmount"));
        }
        return Math.min(coupon.getDouble("maxDiscountAmount"), Math.round(amount * (1 - coupon.getDouble("discountRate")) * 100) / 100.0);
    }

    /** gives back the coupon (or free send) an order used */
    static void release(State st, Rec o) {
        Rec account = st.accounts.get(o.getString("accountId"));
        if (account == null) {
            return;
        }
        for (Rec c : st.list("coupons", account)) {
            if (o.getString("orderId").equals(c.getString("orderId"))) {
                c.set("couponInstanceStatus", "UNUSED").set("couponStatus", "UNUSED").set("orderId", "");
            }
        }
        if (o.getBoolean("vipOrder")) {
            account.set("vipUsable", account.getInt("vipUsable") + 1);
            o.set("vipOrder", false);
        }
        o.set("cardId", "").set("cardAmount", 0.0).set("faceValue", "");
    }
}
