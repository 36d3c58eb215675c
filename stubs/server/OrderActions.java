// Stand-in for the app's server (part of the server stand-in in stubs/server): orders and
// waybills. Create (single and batch; freight from weight, areas and product as the quote gives it,
// insurance, collection on delivery, coupon, free sends), lists and detail, cancel, modify, change
// receiver, return, urge pick-up and delivery, pick-up codes, tracking events and map track, courier
// location and score, sign, delete, evaluation, pick-up time slots, templates, the freight quote,
// restricted areas, and the bill (payment stays unpaid unless a test's own call marks it paid:
// State.markPaid).
package server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class OrderActions {

    static final List<String> OPEN = List.of("submited", "accept", "assigned");
    static final List<String> MOVING = List.of("got", "departure", "arrival", "transit", "deliver");
    static final List<String> DONE = List.of("signed", "cancel", "close", "return");

    private OrderActions() {
    }

    static void register() {
        Map<String, Call.Action> g = ServerMain.GATEWAY;
        Map<String, Call.Action> r = ServerMain.REST;
        Map<String, Call.Action> l = ServerMain.LEGACY;
        g.put("ydmborder.ydorder.order.create", OrderActions::create);
        g.put("ydmborder.ydorder.getOrders", OrderActions::list);
        g.put("ydmborder.ydorder.getOrderList", OrderActions::list);
        g.put("ydmborder.ydorder.getOrderIsChange", c -> {
            // set for the sent (S) and received (R) lists apart; each list's fetch clears its own
            return Rec.of("orderIsChange", c.user().getBoolean("orderChangedS") || c.user().getBoolean("orderChangedR"));
        });
        g.put("ydmborder.ydorder.getOrderDetailByGateway", c -> {
            Rec o = c.st.order(c.getString("orderId"));
            if (o != null && (c.account == null || !o.getString("accountId").equals(c.uid()) && !o.getString("receiverMobile").equals(c.user().getString("mobile")))) {
                throw new Call.Fail(800, "非本人订单，仅可查看物流");
            }
            o = mine(c, c.getString("orderId"));
            return detail(c.st, o).set("type", o.getString("accountId").equals(c.uid()) ? "S" : "R");
        });
        g.put("ydmborder.ydorder.orderCancel", c -> {
            Rec o = mine(c, c.getString("orderId"));
            if (!OPEN.contains(o.getString("orderStatus"))) {
                throw new Call.Fail(400, "快递员已取件，订单不能取消");
            }
            o.set("reason", c.getString("cancelReason"));
            advance(c.st, o, "cancel");
            return null;
        });
        g.put("ydmborder.ydorder.delOrderByGateway", c -> {
            Rec o = mine(c, c.getString("orderId"));
            if (!DONE.contains(o.getString("orderStatus"))) {
                throw new Call.Fail(400, "订单未完成，不能删除");
            }
            o.set("R".equals(c.getString("rsType")) ? "receiverDeleted" : "senderDeleted", true);
            return null;
        });
        g.put("ydmbcommon.ydcommon.confirmSignIn", c -> {
            Rec o = mine(c, c.getString("mailNo"));
            if (!c.user().getString("mobile").equals(o.getString("receiverMobile")) || !MOVING.contains(o.getString("orderStatus"))) {
                throw new Call.Fail(400, "当前快件不能确认签收");
            }
            o.set("signer", "本人");
            advance(c.st, o, "signed");
            return null;
        });
        g.put("ydmborder.ydorder.orderRemind", c -> {
            Rec o = mine(c, c.getString("orderCode"));
            if (!OPEN.contains(o.getString("orderStatus"))) {
                throw new Call.Fail(400, "快递员已取件，无需催促");
            }
            return urge(c.st, o, "pickUpReminders", "已提醒快递员尽快上门取件");
        });
        g.put("ydmborder.ydorder.orderDeliverRemind", c -> {
            Rec o = mine(c, c.getString("mailNo"));
            if (!MOVING.contains(o.getString("orderStatus"))) {
                throw new Call.Fail(400, "快件当前不在运输中");
            }
            return urge(c.st, o, "deliverReminders", "已提醒网点尽快派送");
        });
        g.put("ydmborder.ydorder.orderReturn", c -> {
            Rec o = mine(c, c.getString("orderId").isEmpty() ? c.getString("mailNo") : c.getString("orderId"));
            if (!MOVING.contains(o.getString("orderStatus")) || !o.getString("accountId").equals(c.uid())) {
                throw new Call.Fail(400, "当前快件不能退回");
            }
            advance(c.st, o, "return");
            return null;
        });
        g.put("ydmborder.ydorder.transitOrderUpdate", c -> {
            Rec o = mine(c, c.getString("orderId").isEmpty() ? c.getString("mailNo") : c.getString("orderId"));
            if (!MOVING.contains(o.getString("orderStatus")) || !c.getString("receiverMobile").matches("1\\d{10}")) {
                throw new Call.Fail(400, "当前快件不能修改收件人");
            }
            o.set("receiverName", c.getString("receiverName")).set("receiverMobile", c.getString("receiverMobile"));
            event(c.st, o, o.getString("orderStatus"), "寄件人已修改收件人为" + c.getString("receiverName"));
            changed(c.st, o);
            return null;
        });
        g.put("ydmbtemp.ydtmp.queryWayDetailInfo", OrderActions::track);
        g.put("ydmborder.ydorder.queryWayDetailInfo", OrderActions::track);
        g.put("ydmborder.ydorder.getLogisticsTrackCoord", c -> trackCoord(c.st, mine(c, c.getString("orderId").isEmpty() ? c.getString("mailNo") : c.getString("orderId"))));
        g.put("ydmborder.ydorder.evaluatOrder", c -> {
            Rec o = mine(c, c.getString("id").isEmpty() ? c.getString("mailNo") : c.getString("id"));
            if (o.get("evaluate") != null) {
                throw new Call.Fail(400, "该订单已评价");
            }
            o.set("evaluate", Rec.of("score", c.getString("score"), "scoreAnnotation", c.getString("scoreAnnotation"), "scoreComment", c.getString("comment"),
                    "remark", c.getString("remark")));
            c.st.addPoints(c.user(), 10, "评价订单");
            return Call.ok("评价成功，感谢您的反馈").set("remark", "");
        });
        g.put("ydmborder.ydorder.getYwyInfo", c -> ywy(c.st.courierByBm(c.getString("ywyBm"))));
        g.put("ydmbcommon.ydcommon.getThirdNoExtendBm", c -> ywy(c.st.courierByBm(mine(c, c.getString("mailNo")).getString("gotYwyBm"))));
        g.put("ydmborder.ydorder.getMemberMail", c -> {
            boolean sent = false;
            for (Rec o : c.st.orders.values()) {
                sent |= o.getString("accountId").equals(c.uid());
            }
            return Rec.of("isMember", true, "isMail", sent, "mail", sent);
        });
        g.put("ydmborder.ydorder.isOrderPrivacy", c -> c.st.cityOf(c.getString("cityCode")) != null || c.getString("cityCode").isEmpty());
        g.put("ydmborder.ydorder.partnerFilter", c -> {
            // the batch form sends the addresses in contactFilter
            Rec f = c.data;
            if (c.data.get("contactFilter") instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> filter = (Map<String, Object>) c.data.get("contactFilter");
                f = new Rec();
                f.putAll(filter);
            }
            Rec block = restriction(c.st, f.getString("senderArea"), f.getString("receiverArea"));
            return Rec.of("blockFlag", block != null, "blockType", block == null ? 0 : block.getInt("blockType"),
                    "businessBlockId", block == null ? "" : block.getString("blockId"), "partnerMsg", block == null ? "" : block.getString("partnerMsg"),
                    "rsHintPageHelper", Rec.of("list", AddressActions.notices(c.st, f.getString("senderArea"), f.getString("senderCity"),
                            f.getString("receiverArea"), f.getString("receiverCity"))));
        });
        g.put("ydmborder.ydorder.getLatelyUseGoods", c -> {
            List<Rec> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Rec o : c.st.orders.values()) {
                String name = o.getString("goodsName");
                if (o.getString("accountId").equals(c.uid()) && !name.isEmpty() && !seen.contains(name)) {
                    seen.add(0, name);
                }
            }
            for (String name : seen) {
                out.add(Rec.of("goodsCode", GOODS.indexOf(name) + 1, "goodsName", name));
            }
            return out;
        });
        g.put("ydmbcommon.ydcommon.orderPrepareTime", c -> comeTime());
        g.put("ydmbcommon.ydcommon.query.freight", c -> {
            String from = c.getString("startCity").isEmpty() ? c.getString("sendAddress") : c.getString("startCity");
            String to = c.getString("endCity").isEmpty() ? c.getString("receiveAddress") : c.getString("endCity");
            return quote(c.st, from, to, c.getDouble("weight") <= 0 ? 1 : c.getDouble("weight"), c.getString("productType"));
        });
        g.put("ydmbcommon.ydcommon.addressCheck", c -> {
            // the send form asks with the freight query's startCity / endCity
            String from = !c.getString("startCity").isEmpty() ? c.getString("startCity") : c.getString("senderCity").isEmpty() ? c.getString("senderCounty") : c.getString("senderCity");
            String to = !c.getString("endCity").isEmpty() ? c.getString("endCity") : c.getString("receiverCity").isEmpty() ? c.getString("receiverCounty") : c.getString("receiverCity");
            return quote(c.st, from, to, c.getDouble("weight") <= 0 ? 1 : c.getDouble("weight"), "1");
        });
        g.put("ydmbcommon.ydcommon.coldChain.open.status", c -> Rec.of("isOpen",
                COLD.contains(c.getString("senderCityName")) && COLD.contains(c.getString("receiverCityName"))));
        g.put("ydmbcommon.ydcommon.complain.getInsurancePrice", c -> {
            double value = c.getDouble("goodsValue");
            if (value <= 0 || value > 30000) {
                throw new Call.Fail(400, "保价金额需在1-30000元之间");
            }
            return Call.ok(fmt(premium(value))).set("oriValue", c.getString("goodsValue"));
        });
        g.put("ydmbcommon.ydcommon.cod.state", c -> AddressActions.deepestArea(c.st, c.getString("senderAddress")) != null
                && AddressActions.deepestArea(c.st, c.getString("receiverAddress")) != null ? Rec.of("isOpen", true) : null);
        g.put("ydmbcommon.ydcommon.return.cost.query", c -> {
            boolean open = c.st.cityOf(c.getString("startCity")) != null && c.st.cityOf(c.getString("endCity")) != null;
            return Rec.of("isOpen", open, "returnCost", open ? c.st.freight(c.getString("endCity"), c.getString("startCity"), 1).getDouble("totalFee") : 0.0);
        });
        g.put("ydmbcommon.ydcommon.cod.fee.query", c -> Rec.of("codAmount", c.getDouble("collectAmount"), "codPrice", codFee(c.getDouble("collectAmount"))));
        g.put("ydmbcommon.ydcommon.validCodService", c -> {
            if (c.st.area(c.getString("county")) == null) {
                throw new Call.Fail(400, "该地区暂不支持代收货款");
            }
            return "1";
        });
        g.put("ydmbcommon.ydcommon.pay.unpayRecord", c -> {
            List<String> ids = new ArrayList<>();
            for (Rec o : c.st.orders.values()) {
                if (o.getString("accountId").equals(c.uid()) && unpaid(o)) {
                    ids.add(o.getString("orderId"));
                }
            }
            return ids;
        });
        g.put("ydmborder.ydorder.createOrderOnlinePay", c -> {
            Rec o = mine(c, c.getString("orderId"));
            if (!unpaid(o)) {
                throw new Call.Fail(400, "该订单无需支付");
            }
            String bill = "B" + c.st.nextId();
            o.set("billNo", bill).set("payType", c.getString("payType"));
            String nonce = Crypto.hex(8);
            // The sign is random hex that is not computed from the other fields, and the appid and
            // partnerid are fixed values. A WeChat Pay app payment's parameters instead carry a
            // sign computed over appid, partnerid, prepayid, noncestr, timestamp and package.
            return Rec.of("appid", "wx-stand-in", "partnerid", "1900000000", "prepayid", "wx" + bill, "noncestr", nonce,
                    "packageValue", "Sign=WXPay", "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", Crypto.hex(16), "amount", payable(o), "payInfo", "biz_content={\"out_trade_no\":\"" + bill + "\"}",
                    "userId", c.uid(), "status", "WAIT_PAY", "billNo", bill, "businessNo", o.getString("orderId"), "channel", c.getString("payType"),
                    "pbType", "freight");
        });
        r.put("getPayInfoDetail", c -> {
            Rec o = mine(c, c.getString("orderId"));
            Rec courier = c.st.courierByBm(o.getString("gotYwyBm"));
            return List.of(Rec.of("accountId", o.getString("accountId"), "orderId", o.getString("orderId"), "freight", o.getDouble("freight"),
                    "auditFreight", o.getDouble("freight"), "cardAmount", o.getDouble("cardAmount"), "codAmount", o.getDouble("codAmount"),
                    "codPrice", o.getDouble("codPrice"), "insuredPrice", o.getDouble("insuredPrice"), "insuredStatement", o.getDouble("insuredStatement"),
                    "returnCost", o.getDouble("returnCost"), "payStatus", o.getString("payStatus"), "pointInfo", Rec.of("point", 0, "amount", 0.0),
                    "receiverCity", o.getString("receiverCity"), "receiverName", o.getString("receiverName"), "senderCity", o.getString("senderCity"),
                    "senderName", o.getString("senderName"), "weight", o.getString("weight"), "ywyBm", courier == null ? "" : courier.getString("ywyBm"),
                    "ywyBranch", o.getString("gotYwyBranch"), "ywyMobile", courier == null ? "" : courier.getString("ywyMobile"),
                    "ywyName", courier == null ? "" : courier.getString("ywyName")));
        });
        r.put("updateOrder", c -> {
            Rec o = mine(c, c.getString("orderId"));
            if (!OPEN.contains(o.getString("orderStatus"))) {
                throw new Call.Fail(400, "快递员已取件，订单不能修改");
            }
            String city = c.getString("receiverCity").isEmpty() ? o.getString("receiverCity") : c.getString("receiverCity");
            double freight = quote(c.st, o.getString("senderCity"), city, o.getDouble("weight"), o.getString("productType")).getDouble("totalFee");
            for (String[] k : new String[][]{{"receiverName", "receiverName"}, {"receiverMobile", "receiverMobile"},
                    {"receiverProvince", "receiverProvince"}, {"receiverCity", "receiverCity"}, {"receiverCounty", "receiverArea"},
                    {"receiverAddress", "receiverAddress"}, {"goodsName", "goodsName"}, {"remark", "remark"}, {"payType", "payType"},
                    {"serviceDate", "serviceDate"}}) {
                if (!c.getString(k[0]).isEmpty()) {
                    o.set(k[1], c.getString(k[0]));
                }
            }
            if (!c.getString("serviceStartTime").isEmpty() && !c.getString("serviceEndTime").isEmpty()) {
                String[] window = pickupWindow(c.getString("serviceDate"), c.getString("serviceStartTime"), c.getString("serviceEndTime"));
                o.set("serviceDate", window[0].substring(0, 10)).set("preGotStartTime", window[0]).set("preGotEndTime", window[1]);
            }
            o.set("freight", freight);
            event(c.st, o, o.getString("orderStatus"), "订单信息已修改");
            changed(c.st, o);
            return "修改成功";
        });
        r.put("getThirdMailContact", c -> {
            Rec o = c.st.order(c.getString("mailNo"));
            return o == null ? null : Rec.of("sendCity", o.getString("senderCity"), "receiveCity", o.getString("receiverCity"));
        });
        r.put("getYwyLocation", c -> {
            Rec courier = c.st.courierByBm(c.getString("ywyBm"));
            if (courier == null) {
                throw new Call.Fail(404, "未找到快递员");
            }
            return Rec.of("latitude", courier.getString("lat"), "longitude", courier.getString("lng"));
        });
        r.put("verifyJJM", c -> {
            Rec code = c.st.handoverCodes.get(c.getString("hdCode"));
            if (code == null) {
                throw new Call.Fail(400, "交接码无效");
            }
            Rec o = c.st.order(code.getString("orderId"));
            int type = o == null ? 0 : o.getString("mailNo").isEmpty() || OPEN.contains(o.getString("orderStatus")) ? 1 : 2;
            return Rec.of("type", type, "hdCode", c.getString("hdCode"), "mailNo", o == null ? "" : o.getString("mailNo"), "orderId", o == null ? "" : o.getString("orderId"));
        });
        r.put("getOrderExpectArrivalTime", c -> {
            // the addresses come as province+city+county joined; the answer is the latest arrival day (MM-dd)
            Rec from = AddressActions.deepestArea(c.st, c.getString("sendAddress"));
            Rec to = AddressActions.deepestArea(c.st, c.getString("receiveAddress"));
            String arrive = c.st.freight(from == null ? "" : from.getString("code"), to == null ? "" : to.getString("code"), 1).getString("arriveTime");
            int days = 1;
            for (char ch : arrive.toCharArray()) {
                days = Character.isDigit(ch) ? ch - '0' : days;
            }
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, days);
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(day.getTime());
        });
        r.put("getOrderEstimate", c -> List.of(Rec.of("arrivalType", "standard",
                "arrivalTime", c.st.freight(c.getString("startCity"), c.getString("endCity"), 1).getString("arriveTime"))));
        l.put("member.order.get_cancel_reason", c -> List.of("不想寄了", "信息填写错误", "快递员未按时上门", "换其他方式寄件", "其他原因"));
        l.put("member.order.check_is_evaluate", c -> {
            Rec o = c.st.order(c.getString("mailNo"));
            Rec e = o == null ? null : (Rec) o.get("evaluate");
            return Rec.of("isEvaluate", e != null, "score", e == null ? 0 : e.getInt("score"),
                    "score_comment", e == null ? "" : e.getString("scoreComment"), "remark", e == null ? "" : e.getString("remark"));
        });
        l.put("member.order.get_ywy_score", c -> {
            // the courier's ratings on the orders he took; his standing score until he has any
            Rec courier = c.st.courierByBm(c.getString("ywyBm"));
            if (courier == null) {
                throw new Call.Fail(404, "未找到快递员");
            }
            double sum = 0;
            int n = 0;
            for (Rec o : c.st.orders.values()) {
                if (o.getString("gotYwyBm").equals(courier.getString("ywyBm")) && o.get("evaluate") != null) {
                    sum += ((Rec) o.get("evaluate")).getDouble("score");
                    n++;
                }
            }
            return n == 0 ? courier.getDouble("score") : Math.round(sum / n * 10) / 10.0;
        });

        // templates (REST on the order base)
        r.put("getOrderTemplateList", c -> {
            List<Rec> out = new ArrayList<>();
            for (Rec t : c.st.list("templates", c.user())) {
                if (c.getString("templateTag").isEmpty() || t.getString("templateTag").contains(c.getString("templateTag"))) {
                    out.add(t);
                }
            }
            return AddressActions.pageOf(out, c.getInt("currentPage", 1), c.getInt("pageSize", 10));
        });
        r.put("createOrderTemplate", c -> {
            Rec t = template(c, Rec.of("id", Integer.parseInt(c.st.nextId()), "accountSrc", "ydapp"));
            c.st.list("templates", c.user()).add(0, t);
            return String.valueOf(t.getInt("id"));
        });
        r.put("updateOrderTemplate", c -> template(c, c.st.find("templates", c.user(), "id", c.getString("id"))).getString("id"));
        r.put("deleteOrderTemplate", c -> {
            c.st.list("templates", c.user()).remove(c.st.find("templates", c.user(), "id", c.getString("templateId")));
            return null;
        });
        r.put("batchDelOrderTemplate", c -> {
            List<String> ids = List.of(c.getString("templateId").split(","));
            c.st.list("templates", c.user()).removeIf(t -> ids.contains(t.getString("id")));
            return null;
        });
        r.put("delAllOrderTemplate", c -> {
            c.st.list("templates", c.user()).clear();
            return null;
        });
    }

    static final List<String> GOODS = List.of("日用品", "数码产品", "衣物", "食品", "文件", "其他");
    static final List<String> COLD = List.of("北京市", "上海市", "杭州市", "南京市", "苏州市", "广州市", "深圳市");

    // ---- create

    @SuppressWarnings("unchecked")
    private static Object create(Call c) {
        Rec account = c.user();
        Map<String, Object> contact = c.data.get("contact") instanceof Map ? (Map<String, Object>) c.data.get("contact") : c.data;
        Object receivers = contact.get("receiver");
        if (!(receivers instanceof List)) {
            Rec o = newOrder(c, account, contact, contact);
            return Rec.of("orderId", o.getString("orderId"), "mailNo", o.getString("mailNo"), "pickCode", o.getString("pickCode"));
        }
        List<String> success = new ArrayList<>();
        List<Rec> failed = new ArrayList<>();
        List<Rec> all = new ArrayList<>();
        for (Object each : (List<Object>) receivers) {
            Map<String, Object> receiver = (Map<String, Object>) each;
            Rec row = Rec.of("goods", "", "orderId", "");
            for (String side : new String[]{"sender", "receiver"}) {
                for (String k : new String[]{"Name", "Mobile", "Province", "City", "Area", "Address"}) {
                    Map<String, Object> from = "sender".equals(side) ? contact : receiver;
                    row.set(side + k, from.get(side + k) == null ? "" : String.valueOf(from.get(side + k)));
                }
            }
            row.set("slat", "").set("slon", "");
            try {
                Rec o = newOrder(c, account, contact, receiver);
                row.set("orderId", o.getString("orderId")).set("goods", o.getString("goodsName"));
                success.add(o.getString("orderId"));
            } catch (Call.Fail f) {
                failed.add(row);
            }
            all.add(row);
        }
        if (success.isEmpty()) {
            throw new Call.Fail(400, "下单失败，请检查收件人信息");
        }
        return Rec.of("contactList", all, "failureOrder", failed, "successOrder", success, "orderId", success.get(0));
    }

    @SuppressWarnings("unchecked")
    private static Rec newOrder(Call c, Rec account, Map<String, Object> contact, Map<String, Object> receiver) {
        State st = c.st;
        Rec o = new Rec();
        for (String side : new String[]{"sender", "receiver"}) {
            Map<String, Object> from = "sender".equals(side) ? contact : receiver;
            for (String k : new String[]{"Name", "Mobile", "Province", "City", "Area", "Address"}) {
                Object v = from.get(side + k);
                o.set(side + k, v == null ? "" : String.valueOf(v).trim());
            }
            if (o.getString(side + "Name").isEmpty() || !o.getString(side + "Mobile").matches("1\\d{10}|[\\d-]{7,13}") || o.getString(side + "Address").isEmpty()) {
                throw new Call.Fail(400, ("sender".equals(side) ? "寄" : "收") + "件人信息不完整");
            }
            if (st.area(o.getString(side + "Area")) == null || st.cityOf(o.getString(side + "City")) == null) {
                throw new Call.Fail(400, ("sender".equals(side) ? "寄" : "收") + "件地址不在服务范围");
            }
        }
        Rec data = c.data;
        Rec rx = new Rec();
        rx.putAll(receiver);
        double weight = rx.getDouble("weight") > 0 ? rx.getDouble("weight") : data.getDouble("weight") > 0 ? data.getDouble("weight") : 1;
        Object items = rx.get("items") != null ? rx.get("items") : data.get("items");
        String goods = "";
        if (items instanceof List && !((List<Object>) items).isEmpty() && ((List<Object>) items).get(0) instanceof Map) {
            goods = String.valueOf(((Map<String, Object>) ((List<Object>) items).get(0)).get("name"));
        }
        Rec addValue = new Rec();
        Object av = rx.get("addValue") != null ? rx.get("addValue") : data.get("addValue");
        if (av instanceof Map) {
            addValue.putAll((Map<String, Object>) av);
        }
        double insured = Math.max(addValue.getDouble("insuredStatement"), data.getDouble("insuredStatement"));
        double cod = "1".equals(addValue.getString("isCod")) ? addValue.getDouble("codGoodsValue") : 0;
        // sign-return: the send form sends isSignReturn, the batch form addValue.isReturn; billed as return.cost.query quotes
        boolean signReturn = "1".equals(data.getString("isSignReturn")) || "1".equals(addValue.getString("isReturn"));
        // the product the send form chose (0 standard, 1 fast, 2 cold chain), priced as it was quoted
        String product = data.getString("productType").isEmpty() ? "0" : data.getString("productType");
        Rec freight = quote(st, o.getString("senderCity"), o.getString("receiverCity"), weight, product);
        Rec branch = st.branchFor(o.getString("senderArea"));
        Rec courier = st.courierByBm(data.getString("extendBm"));
        if (courier == null) {
            courier = st.courierOf(branch);
        } else {
            for (Rec b : st.branches) {
                if (b.getString("branchCode").equals(courier.getString("branchCode"))) {
                    branch = b;
                }
            }
        }
        String id = "D" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + st.nextId();
        String now = State.now();
        String[] window = pickupWindow(data.getString("serviceDate"), data.getString("serviceStartTime"), data.getString("serviceEndTime"));
        o.set("orderId", id).set("mailNo", "31" + String.format("%011d", Long.parseLong(st.nextId())))
                .set("accountId", account.getString("accountId")).set("orderStatus", "submited").set("productType", product)
                .set("createOrderTime", now).set("orderTime", now).set("createTm", now).set("statusTime", now).set("updateTime", now)
                .set("weight", fmt(weight)).set("goodsName", goods.isEmpty() ? "其他" : goods).set("remark", data.getString("remark"))
                .set("freight", freight.getDouble("totalFee")).set("insuredStatement", insured).set("insuredPrice", insured > 0 ? premium(insured) : 0.0)
                .set("isInsured", insured > 0 ? "1" : "0").set("codAmount", cod).set("codPrice", cod > 0 ? codFee(cod) : 0.0)
                .set("isCollect", cod > 0 ? "1" : "0").set("returnCost", signReturn ? st.freight(o.getString("receiverCity"), o.getString("senderCity"), 1).getDouble("totalFee") : 0.0).set("isPrivacyOrder", "1".equals(rx.getString("isPrivacyOrder")) || "1".equals(data.getString("isPrivacyOrder")) ? "1" : "0")
                .set("pickCode", Crypto.digits(4)).set("payStatus", "0").set("payType", "online").set("canOnlinePay", true)
                .set("gotYwyBm", courier.getString("ywyBm")).set("gotYwyBranch", branch.getString("branchCode"))
                .set("serviceDate", data.getString("serviceDate")).set("preGotStartTime", window[0])
                .set("preGotEndTime", window[1]).set("expectTime", expectTime(freight.getString("arriveTime")))
                .set("hdCode", data.getString("hdCode")).set("source", "ydapp").set("cardAmount", 0.0).set("faceValue", "");
        if ("1".equals(data.getString("vipOrderFlag")) && account.getInt("vipUsable") > 0) {
            account.set("vipUsable", account.getInt("vipUsable") - 1);
            o.set("vipOrder", true).set("cardAmount", o.getDouble("freight"));
        } else if (!data.getString("cardId").isEmpty()) {
            Rec coupon = CardActions.usable(st, account, data.getString("cardId"), o.getDouble("freight"));
            double off = CardActions.discount(coupon, o.getDouble("freight"));
            coupon.set("couponInstanceStatus", "USED").set("couponStatus", "USED").set("orderId", id);
            o.set("cardId", coupon.getString("code")).set("cardAmount", off).set("faceValue", fmt(off));
        }
        if (!data.getString("hdCode").isEmpty() && st.handoverCodes.containsKey(data.getString("hdCode"))) {
            st.handoverCodes.get(data.getString("hdCode")).set("orderId", id);
        }
        st.orders.put(id, o);
        event(st, o, "submited", "您的订单已提交，取件码" + o.getString("pickCode") + "，等待快递员" + courier.getString("ywyName") + "上门取件");
        account.set("lastSendDay", State.today());
        st.addPoints(account, 20, "在线寄件");
        changed(st, o);
        st.message(account, "W", "下单成功", "订单" + id + "已提交，取件码" + o.getString("pickCode"), o);
        ServerMain.log("order " + id + " waybill " + o.getString("mailNo") + " freight " + o.getDouble("freight"));
        return o;
    }

    /**
     * the pickup window as the app reads it (yyyy-MM-dd HH:mm:ss), from the form's date (yyyy-MM-dd;
     * the forms send none for 今天) and HH:mm times; without times (2小时以内) from now to two hours later
     */
    private static String[] pickupWindow(String date, String start, String end) {
        if (start.isEmpty() || end.isEmpty()) {
            long now = System.currentTimeMillis();
            return new String[]{State.format(new Date(now)), State.format(new Date(now + 2 * 3600000L))};
        }
        SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            String day = date.isEmpty() ? State.today() : date;
            return new String[]{State.format(form.parse(day + " " + start)), State.format(form.parse(day + " " + end))};
        } catch (ParseException e) {
            throw new Call.Fail(400, "上门时间有误");
        }
    }

    /** the arrival the lists show as a date: "次日达" is tomorrow, "2-3天" the third day from now, by 18:00 */
    private static String expectTime(String arrive) {
        int days = arrive.length() > 2 && Character.isDigit(arrive.charAt(2)) ? arrive.charAt(2) - '0' : 1;
        return State.format(new Date(System.currentTimeMillis() + days * 86400000L)).substring(0, 10) + " 18:00:00";
    }

    // ---- status and events

    static final Map<String, String> STATUS_TEXT = Map.of("accept", "快递员%s已接单，将尽快上门", "assigned", "已分配快递员%s",
            "got", "快递员%s已揽收", "departure", "快件已离开%s", "arrival", "快件已到达%s", "transit", "快件运输中，途经%s",
            "deliver", "快递员%s正在派件", "signed", "快件已签收，签收人：%s", "cancel", "订单已取消：%s", "return", "快件退回寄件人");

    /** moves an order to a status, as a courier's scan or the customer's action does */
    static void advance(State st, Rec o, String status) {
        if (DONE.contains(o.getString("orderStatus"))) {
            throw new Call.Fail(400, "订单已结束");
        }
        Rec courier = st.courierByBm(o.getString("gotYwyBm"));
        String who;
        switch (status) {
            case "signed":
                who = o.getString("signer").isEmpty() ? o.getString("receiverName") : o.getString("signer");
                break;
            case "cancel":
                who = o.getString("reason").isEmpty() ? "客户取消" : o.getString("reason");
                CardActions.release(st, o);
                break;
            case "departure":
            case "transit":
                who = o.getString("senderCity") + "转运中心";
                break;
            case "arrival":
                who = o.getString("receiverCity") + "转运中心";
                break;
            case "deliver":
                courier = st.courierOf(st.branchFor(o.getString("receiverArea")));
                o.set("deliverYwyBm", courier.getString("ywyBm")).set("deliverYwyBranch", courier.getString("branchCode"));
                who = courier.getString("ywyName") + "（" + courier.getString("ywyMobile") + "）";
                break;
            default:
                who = courier == null ? "" : courier.getString("ywyName");
        }
        String text = STATUS_TEXT.containsKey(status) ? String.format(STATUS_TEXT.get(status), who) : status;
        o.set("orderStatus", status).set("statusTime", State.now()).set("updateTime", State.now());
        event(st, o, status, text);
        changed(st, o);
        Rec sender = st.accounts.get(o.getString("accountId"));
        if (sender != null) {
            st.message(sender, "W", "订单状态更新", "运单" + o.getString("mailNo") + "：" + text, o);
        }
        Rec receiver = st.accountByMobile(o.getString("receiverMobile"), false);
        if (receiver != null && receiver != sender && !"submited".equals(status) && !"cancel".equals(status)) {
            st.message(receiver, "W", "您有快件", "运单" + o.getString("mailNo") + "：" + text, o);
        }
    }

    static void event(State st, Rec o, String status, String remark) {
        Rec place = st.area("deliver".equals(status) || "signed".equals(status) || "arrival".equals(status) ? o.getString("receiverArea") : o.getString("senderArea"));
        o.list("events").add(0, Rec.of("status", status, "time", State.now(), "remark", remark,
                "address", place == null ? "" : place.getString("name")));
        o.set("newWay", remark).set("wayTime", State.now());
    }

    /** marks the order as changed for the accounts that see it */
    static void changed(State st, Rec o) {
        Rec sender = st.accounts.get(o.getString("accountId"));
        if (sender != null) {
            sender.set("orderChangedS", true);
        }
        Rec receiver = st.accountByMobile(o.getString("receiverMobile"), false);
        if (receiver != null) {
            receiver.set("orderChangedR", true);
        }
    }

    private static Object urge(State st, Rec o, String counter, String text) {
        o.set(counter, o.getInt(counter) + 1);
        event(st, o, o.getString("orderStatus"), "客户已催促（第" + o.getInt(counter) + "次）");
        ServerMain.log(text + ": " + o.getString("orderId"));
        return Call.ok(null).set("message", text);
    }

    // ---- reading

    /** an order the caller may see: the sender's account, or the receiver's phone */
    static Rec mine(Call c, String idOrMailNo) {
        Rec o = c.st.order(idOrMailNo);
        Rec a = c.user();
        if (o == null || !(o.getString("accountId").equals(a.getString("accountId")) || o.getString("receiverMobile").equals(a.getString("mobile")))) {
            throw new Call.Fail(404, "订单不存在");
        }
        return o;
    }

    private static Object list(Call c) {
        Rec a = c.user();
        boolean received = "R".equals(c.getString("type"));
        if ("ydmborder.ydorder.getOrders".equals(c.action)) {
            a.set(received ? "orderChangedR" : "orderChangedS", false);
        }
        @SuppressWarnings("unchecked")
        List<Object> statuses = c.data.get("orderStatus") instanceof List ? (List<Object>) c.data.get("orderStatus") : null;
        String q = c.getString("condition");
        List<Rec> out = new ArrayList<>();
        List<Rec> all = new ArrayList<>(c.st.orders.values());
        java.util.Collections.reverse(all);
        for (Rec o : all) {
            boolean side = received ? o.getString("receiverMobile").equals(a.getString("mobile")) && !o.getBoolean("receiverDeleted")
                    : o.getString("accountId").equals(a.getString("accountId")) && !o.getBoolean("senderDeleted");
            boolean match = q.isEmpty() || (o.getString("mailNo") + o.getString("orderId") + o.getString("receiverName") + o.getString("receiverMobile")
                    + o.getString("senderName") + o.getString("senderMobile")).contains(q);
            boolean status = statuses == null || statuses.isEmpty() || statuses.contains(o.getString("orderStatus"));
            String day = o.getString("createTm").substring(0, 10);
            boolean date = (c.getString("startDate").isEmpty() || day.compareTo(c.getString("startDate")) >= 0)
                    && (c.getString("endDate").isEmpty() || day.compareTo(c.getString("endDate")) <= 0);
            if (side && match && status && date) {
                out.add(listItem(o));
            }
        }
        return AddressActions.pageOf(out, c.getInt("pageNum", 1), c.getInt("pageSize", 10));
    }

    static Rec listItem(Rec o) {
        Rec item = o.pick("createOrderTime", "newWay", "wayTime", "senderAddress", "orderId", "receiverName", "receiverMobile",
                "senderMobile", "orderStatus", "senderProvince", "receiverProvince", "receiverArea", "receiverCity", "senderCity",
                "senderArea", "mailNo", "receiverAddress", "senderName", "orderTime", "statusTime", "preGotStartTime", "preGotEndTime",
                "expectTime", "pickCode", "deliverYwyBm", "deliverYwyBranch", "gotYwyBm", "gotYwyBranch", "evaluate", "productType");
        item.set("productType", productCode(o));
        item.set("payInfo", Rec.of("freight", fmt(payable(o)), "payStatus", o.getString("payStatus"), "canOnlinePay", unpaid(o), "payType", o.getString("payType")));
        return item;
    }

    static Rec detail(State st, Rec o) {
        Rec courier = st.courierByBm(o.getString("deliverYwyBm").isEmpty() ? o.getString("gotYwyBm") : o.getString("deliverYwyBm"));
        return Rec.of("contact", o.pick("senderName", "senderMobile", "senderProvince", "senderCity", "senderArea", "senderAddress",
                        "receiverName", "receiverMobile", "receiverProvince", "receiverCity", "receiverArea", "receiverAddress"),
                "orderId", o.getString("orderId"), "orderStatus", o.getString("orderStatus"), "mailNo", o.getString("mailNo"),
                "ludanno", courier == null ? "" : courier.getString("branchCode"), "courierinfo_ywy_name", courier == null ? "" : courier.getString("ywyName"),
                "courierinfo_ywy_courierno", courier == null ? "" : courier.getString("ywyBm"),
                "courierinfo_ywy_courierphone", courier == null ? "" : courier.getString("ywyMobile"), "accountId", o.getString("accountId"),
                "productType", productCode(o), "type", "S", "createTm", o.getString("createTm"), "canOnlinePay", unpaid(o),
                "payStatus", o.getString("payStatus"), "extraOrderDetail", Rec.of("pickCode", o.getString("pickCode")),
                "items", List.of(Rec.of("name", o.getString("goodsName"))), "weight", o.getString("weight"), "useCard", o.getDouble("cardAmount") > 0,
                "faceValue", o.getString("faceValue"), "isCollect", o.getString("isCollect"), "freight", fmt(payable(o)), "isInsured", o.getString("isInsured"),
                "insuredStatement", o.getDouble("insuredStatement"), "insuredPrice", o.getDouble("insuredPrice"), "codPrice", o.getDouble("codPrice"),
                "codAmount", o.getDouble("codAmount"), "returnCost", o.getDouble("returnCost"), "remark", o.getString("remark"),
                "deliveryEndTime", o.getString("preGotEndTime"), "updateTime", o.getString("updateTime"), "reason", o.getString("reason"), "source", o.getString("source"),
                "storeType", "", "hdCode", o.getString("hdCode"), "isPrivacyOrder", o.getString("isPrivacyOrder"));
    }

    /** tracking by waybill: own parcels at once, others after the last four digits of a phone */
    private static Object track(Call c) {
        String mailNo = c.getString("mailno").isEmpty() ? c.getString("mailNo") : c.getString("mailno");
        Rec o = c.st.order(mailNo);
        if (o == null) {
            return Call.fail(808, "未查询到该运单的物流信息");
        }
        Rec a = c.account;
        boolean own = a != null && (o.getString("accountId").equals(a.getString("accountId")) || o.getString("receiverMobile").equals(a.getString("mobile"))
                || o.getString("senderMobile").equals(a.getString("mobile")));
        String four = c.getString("lastFourPhoneNum");
        if (!own) {
            if (four.isEmpty()) {
                return Call.fail(806, "请输入收件人或寄件人手机号后四位");
            }
            if (!o.getString("receiverMobile").endsWith(four) && !o.getString("senderMobile").endsWith(four)) {
                return Call.fail(807, "手机号后四位不正确");
            }
        }
        Rec courier = c.st.courierByBm(o.getString("deliverYwyBm").isEmpty() ? o.getString("gotYwyBm") : o.getString("deliverYwyBm"));
        return Call.ok(Rec.of("steps", o.list("events"), "mailno", o.getString("mailNo"), "status", o.getString("orderStatus"),
                        "senCityName", o.getString("senderCity"), "recCityName", o.getString("receiverCity"), "expect_arrival_time", o.getString("expectTime"),
                        "orderYwyPosition", Rec.of("ywy_mc", courier == null ? "" : courier.getString("ywyName"), "ywy_dh", courier == null ? "" : courier.getString("ywyMobile"))))
                .set("lastFourPhoneNum", four);
    }

    private static Rec trackCoord(State st, Rec o) {
        Rec from = st.area(o.getString("senderArea"));
        Rec to = st.area(o.getString("receiverArea"));
        String s = o.getString("orderStatus");
        double f = OPEN.contains(s) || "got".equals(s) ? 0 : "signed".equals(s) || "deliver".equals(s) ? 1 : "arrival".equals(s) ? 0.8 : 0.5;
        double lat = from.getDouble("lat") + (to.getDouble("lat") - from.getDouble("lat")) * f;
        double lng = from.getDouble("lng") + (to.getDouble("lng") - from.getDouble("lng")) * f;
        List<Rec> coords = List.of(Rec.of("latitude", from.getDouble("lat"), "longitude", from.getDouble("lng")),
                Rec.of("latitude", lat, "longitude", lng));
        return Rec.of("currentLatitude", lat, "currentLongitude", lng, "action", s,
                "complete", "signed".equals(s), "trackCoords", coords);
    }

    static Rec ywy(Rec courier) {
        if (courier == null) {
            throw new Call.Fail(404, "未找到快递员");
        }
        return Rec.of("ywyBm", courier.getString("ywyBm"), "branchCode", courier.getString("branchCode"), "name", courier.getString("ywyName"), "mobile", courier.getString("ywyMobile"));
    }

    /** pick-up slots: today (from the next whole hour), tomorrow and the day after, 9:00 to 19:00 */
    private static Rec comeTime() {
        List<Rec> days = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String[] titles = {"今天", "明天", "后天"};
        for (int d = 0; d < 3; d++) {
            List<Rec> times = new ArrayList<>();
            for (int h = 9; h < 19; h += 2) {
                boolean ok = d > 0 || h > hour;
                times.add(Rec.of("startTime", String.format("%02d:00", h), "endTime", String.format("%02d:00", h + 2),
                        "selectable", String.valueOf(ok), "isFulled", false, "selected", "false", "tag", ""));
            }
            days.add(Rec.of("date", day.format(cal.getTime()), "title", titles[d], "selectable", "true", "selected", d == 0 ? "true" : "false",
                    "timeList", times, "timelyType", d == 0 && hour >= 8 && hour < 17 ? 1 : 0));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return Rec.of("appointTimes", days, "realTime", Rec.of("name", "2小时以内", "selectable", String.valueOf(hour >= 8 && hour < 17)),
                "supportType", 1, "today", day.format(new Date()), "fulledState", "0");
    }

    private static Rec template(Call c, Rec t) {
        for (String k : new String[]{"senderName", "senderMobile", "senderProvinceCode", "senderCityCode", "senderAreaCode", "senderAddress",
                "receiverName", "receiverMobile", "receiverProvinceCode", "receiverCityCode", "receiverAreaCode", "receiverAddress",
                "templateTag", "itemsName", "remark"}) {
            t.set(k, c.getString(k));
        }
        for (String k : new String[]{"itemsType", "itemsWeight", "insuredStatement", "isPrivacyOrder"}) {
            t.set(k, c.getInt(k, 0));
        }
        return t;
    }

    /** the product code the order screens read: 100 fast, 101 cold chain (the send form's 1 and 2) */
    static String productCode(Rec o) {
        return "1".equals(o.getString("productType")) ? "100" : "2".equals(o.getString("productType")) ? "101" : o.getString("productType");
    }

    /** the first restriction on the sender's or receiver's area (county names), or null */
    private static Rec restriction(State st, String... areas) {
        for (String name : areas) {
            Rec area = st.area(name);
            for (Rec r : st.restrictedAreas) {
                if (area != null && area.getString("code").equals(r.getString("code"))) {
                    return r;
                }
            }
        }
        return null;
    }

    // ---- money

    /** the quote of a product between two places: fast (1) only within one city, at twice the standard freight */
    static Rec quote(State st, String from, String to, double weight, String productType) {
        boolean fast = "1".equals(productType);
        if (fast && (st.cityOf(from) == null || st.cityOf(from) != st.cityOf(to))) {
            throw new Call.Fail(400, "同城急送仅支持同一城市内寄递");
        }
        Rec f = st.freight(from, to, weight);
        return fast ? f.set("productType", "fast").set("productName", "同城急送").set("totalFee", f.getDouble("totalFee") * 2).set("arriveTime", "当日达") : f;
    }

    static boolean unpaid(Rec o) {
        return !"1".equals(o.getString("payStatus")) && !"cancel".equals(o.getString("orderStatus")) && payable(o) > 0;
    }

    /** what the customer pays: freight, insurance and collection fee, less coupon or free send */
    static double payable(Rec o) {
        return Math.max(0, o.getDouble("freight") + o.getDouble("insuredPrice") + o.getDouble("codPrice") + o.getDouble("returnCost") - o.getDouble("cardAmount"));
    }

    static double premium(double value) {
        return Math.max(1, Math.round(value * 0.5) / 100.0);
    }

    static double codFee(double amount) {
        return amount <= 0 ? 0 : Math.max(3, Math.round(amount) / 100.0);
    }

    static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.US, "%.2f", v);
    }
}
