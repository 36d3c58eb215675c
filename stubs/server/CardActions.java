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
                boolean claimed = c.account.list("claimed").stream().anyMatch(x -> x.s("activityId").equals(act.s("activityId")));
                boolean forAll = act.s("accountId").isEmpty() || act.s("accountId").equals(c.account.s("accountId"));
                if (!claimed && forAll && act.s("popularizePosition").equalsIgnoreCase(c.s("position"))) {
                    return act;
                }
            }
            return null;
        });
        g.put("ydmbcard.ydcard.activity.receivePopularizeCoupons", c -> {
            Rec a = c.user();
            Rec act = null;
            for (Rec x : c.st.activities) {
                act = x.s("activityId").equals(c.s("activityId")) ? x : act;
            }
            if (act == null) {
                throw new Call.Fail(404, "活动不存在");
            }
            if (a.list("claimed").stream().anyMatch(x -> x.s("activityId").equals(c.s("activityId")))) {
                throw new Call.Fail(400, "您已领取过该活动的优惠券");
            }
            a.list("claimed").add(Rec.of("activityId", act.s("activityId")));
            for (Rec item : act.list("data")) {
                grant(c.st, a, (Rec) item.get("couponDetail"));
            }
            return true;
        });
        g.put("ydmbcard.ydcard.coupon.queryCouponNumsForUser", c -> (int) of(c.st, c.user(), "UNUSED").size());
        g.put("ydmbcard.ydcard.coupon.queryCouponsForUser", c -> listBean(c.st, c.user(), -1));
        g.put("ydmbcard.ydcard.coupon.available.list", c -> {
            double amount = c.d("orderAmount") > 0 ? c.d("orderAmount") : c.d("freight") > 0 ? c.d("freight") : c.d("amount");
            return listBean(c.st, c.user(), amount);
        });
        g.put("ydmbcard.ydcard.coupon.alternative.list", c -> listBean(c.st, c.user(), OrderActions.mine(c, c.s("orderId")).d("freight")));
        g.put("ydmbcard.ydcard.coupon.change", c -> {
            Rec o = OrderActions.mine(c, c.s("orderId"));
            if (!OrderActions.unpaid(o)) {
                throw new Call.Fail(400, "订单已支付，不能更换优惠券");
            }
            Rec coupon = usable(c.st, c.user(), c.s("couponCode"), o.d("freight"));
            release(c.st, o);
            double off = discount(coupon, o.d("freight"));
            coupon.set("couponInstanceStatus", "USED").set("couponStatus", "USED").set("orderId", o.s("orderId"));
            o.set("cardId", coupon.s("code")).set("cardAmount", off).set("faceValue", OrderActions.fmt(off));
            OrderActions.changed(c.st, o);
            return Rec.of("discountAmount", OrderActions.fmt(off), "orderAmount", OrderActions.fmt(OrderActions.payable(o)));
        });
        r.put("queryCouponForUser", c -> {
            List<Rec> items = of(c.st, c.user(), c.s("couponInstanceStatus").isEmpty() ? "UNUSED" : c.s("couponInstanceStatus"));
            return Rec.of("items", items, "totalCount", items.size());
        });
        r.put("getUsableCouponList", c -> {
            List<Rec> items = new ArrayList<>();
            for (Rec x : of(c.st, c.user(), "UNUSED")) {
                if (c.d("orderAmount") >= x.d("miniOrderAmount")) {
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
        cal.add(Calendar.DAY_OF_MONTH, Math.max(1, kind.i("pickupAfterDays")));
        boolean cash = "CASH".equals(kind.s("couponType"));
        String code = kind.s("code") + st.nextId();
        Rec c = Rec.of("code", code, "couponCode", code, "couponName", kind.s("couponName"), "couponDescription", kind.s("couponDescription"),
                "couponType", kind.s("couponType"), "discountAmount", cash ? kind.d("discounts") : 0.0,
                "originCouponAmount", cash ? kind.d("discounts") : 0.0, "maxCouponAmount", cash ? kind.d("discounts") : 10.0,
                "maxDiscountAmount", cash ? kind.d("discounts") : 10.0, "discountRate", cash ? 1.0 : kind.d("discounts"),
                "miniOrderAmount", kind.d("miniOrderAmount"), "useStartTime", start, "useEndTime", f.format(cal.getTime()),
                "couponInstanceStatus", "UNUSED", "couponStatus", "UNUSED", "orderId", "");
        st.list("coupons", account).add(0, c);
        return c;
    }

    /** the account's coupons in a state (UNUSED, USED, EXPIRED); unused past their end are expired */
    static List<Rec> of(State st, Rec account, String status) {
        List<Rec> out = new ArrayList<>();
        String now = State.now();
        for (Rec c : st.list("coupons", account)) {
            if ("UNUSED".equals(c.s("couponInstanceStatus")) && c.s("useEndTime").compareTo(now) < 0) {
                c.set("couponInstanceStatus", "EXPIRED").set("couponStatus", "EXPIRED");
            }
            if (status.equals(c.s("couponInstanceStatus"))) {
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
            if (amount < 0 || amount >= c.d("miniOrderAmount")) {
                double off = amount < 0 ? c.d("maxCouponAmount") : discount(c, amount);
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
                other.add(c.set("unUsedDesc", "订单金额未满" + OrderActions.fmt(c.d("miniOrderAmount")) + "元"));
            }
        }
        return Rec.of("items", items, "maxAvailableDiscount", best, "totalCount", items.size(), "unavailableCount", other.size(),
                "unavailableCouponList", other);
    }

    static Rec usable(State st, Rec account, String code, double amount) {
        for (Rec c : of(st, account, "UNUSED")) {
            if (c.s("code").equals(code)) {
                if (amount < c.d("miniOrderAmount")) {
                    throw new Call.Fail(400, "订单金额未满足优惠券使用条件");
                }
                return c;
            }
        }
        throw new Call.Fail(400, "优惠券不可用");
    }

    static double discount(Rec coupon, double amount) {
        if ("CASH".equals(coupon.s("couponType"))) {
            return Math.min(amount, coupon.d("discountAmount"));
        }
        return Math.min(coupon.d("maxDiscountAmount"), Math.round(amount * (1 - coupon.d("discountRate")) * 100) / 100.0);
    }

    /** gives back the coupon (or free send) an order used */
    static void release(State st, Rec o) {
        Rec account = st.accounts.get(o.s("accountId"));
        if (account == null) {
            return;
        }
        for (Rec c : st.list("coupons", account)) {
            if (o.s("orderId").equals(c.s("orderId"))) {
                c.set("couponInstanceStatus", "UNUSED").set("couponStatus", "UNUSED").set("orderId", "");
            }
        }
        if (o.b("vipOrder")) {
            account.set("vipUsable", account.i("vipUsable") + 1);
            o.set("vipOrder", false);
        }
        o.set("cardId", "").set("cardAmount", 0.0).set("faceValue", "");
    }
}
