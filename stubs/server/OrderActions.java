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
            return Rec.of("orderIsChange", c.user().b("orderChangedS") || c.user().b("orderChangedR"));
        });
        g.put("ydmborder.ydorder.getOrderDetailByGateway", c -> {
            Rec o = c.st.order(c.s("orderId"));
            if (o != null && (c.account == null || !o.s("accountId").equals(c.uid()) && !o.s("receiverMobile").equals(c.user().s("mobile")))) {
                throw new Call.Fail(800, "非本人订单，仅可查看物流");
            }
            o = mine(c, c.s("orderId"));
            return detail(c.st, o).set("type", o.s("accountId").equals(c.uid()) ? "S" : "R");
        });
        g.put("ydmborder.ydorder.orderCancel", c -> {
            Rec o = mine(c, c.s("orderId"));
            if (!OPEN.contains(o.s("orderStatus"))) {
                throw new Call.Fail(400, "快递员已取件，订单不能取消");
            }
            o.set("reason", c.s("cancelReason"));
            advance(c.st, o, "cancel");
            return null;
        });
        g.put("ydmborder.ydorder.delOrderByGateway", c -> {
            Rec o = mine(c, c.s("orderId"));
            if (!DONE.contains(o.s("orderStatus"))) {
                throw new Call.Fail(400, "订单未完成，不能删除");
            }
            o.set("R".equals(c.s("rsType")) ? "receiverDeleted" : "senderDeleted", true);
            return null;
        });
        g.put("ydmbcommon.ydcommon.confirmSignIn", c -> {
            Rec o = mine(c, c.s("mailNo"));
            if (!c.user().s("mobile").equals(o.s("receiverMobile")) || !MOVING.contains(o.s("orderStatus"))) {
                throw new Call.Fail(400, "当前快件不能确认签收");
            }
            o.set("signer", "本人");
            advance(c.st, o, "signed");
            return null;
        });
        g.put("ydmborder.ydorder.orderRemind", c -> {
            Rec o = mine(c, c.s("orderCode"));
            if (!OPEN.contains(o.s("orderStatus"))) {
                throw new Call.Fail(400, "快递员已取件，无需催促");
            }
            return urge(c.st, o, "pickUpReminders", "已提醒快递员尽快上门取件");
        });
        g.put("ydmborder.ydorder.orderDeliverRemind", c -> {
            Rec o = mine(c, c.s("mailNo"));
            if (!MOVING.contains(o.s("orderStatus"))) {
                throw new Call.Fail(400, "快件当前不在运输中");
            }
            return urge(c.st, o, "deliverReminders", "已提醒网点尽快派送");
        });
        g.put("ydmborder.ydorder.orderReturn", c -> {
            Rec o = mine(c, c.s("orderId").isEmpty() ? c.s("mailNo") : c.s("orderId"));
            if (!MOVING.contains(o.s("orderStatus")) || !o.s("accountId").equals(c.uid())) {
                throw new Call.Fail(400, "当前快件不能退回");
            }
            advance(c.st, o, "return");
            return null;
        });
        g.put("ydmborder.ydorder.transitOrderUpdate", c -> {
            Rec o = mine(c, c.s("orderId").isEmpty() ? c.s("mailNo") : c.s("orderId"));
            if (!MOVING.contains(o.s("orderStatus")) || !c.s("receiverMobile").matches("1\\d{10}")) {
                throw new Call.Fail(400, "当前快件不能修改收件人");
            }
            o.set("receiverName", c.s("receiverName")).set("receiverMobile", c.s("receiverMobile"));
            event(c.st, o, o.s("orderStatus"), "寄件人已修改收件人为" + c.s("receiverName"));
            changed(c.st, o);
            return null;
        });
        g.put("ydmbtemp.ydtmp.queryWayDetailInfo", OrderActions::track);
        g.put("ydmborder.ydorder.queryWayDetailInfo", OrderActions::track);
        g.put("ydmborder.ydorder.getLogisticsTrackCoord", c -> trackCoord(c.st, mine(c, c.s("orderId").isEmpty() ? c.s("mailNo") : c.s("orderId"))));
        g.put("ydmborder.ydorder.evaluatOrder", c -> {
            Rec o = mine(c, c.s("id").isEmpty() ? c.s("mailNo") : c.s("id"));
            if (o.get("evaluate") != null) {
                throw new Call.Fail(400, "该订单已评价");
            }
            o.set("evaluate", Rec.of("score", c.s("score"), "scoreAnnotation", c.s("scoreAnnotation"), "scoreComment", c.s("comment"),
                    "remark", c.s("remark")));
            c.st.addPoints(c.user(), 10, "评价订单");
            return Call.ok("评价成功，感谢您的反馈").set("remark", "");
        });
        g.put("ydmborder.ydorder.getYwyInfo", c -> ywy(c.st.courierByBm(c.s("ywyBm"))));
        g.put("ydmbcommon.ydcommon.getThirdNoExtendBm", c -> ywy(c.st.courierByBm(mine(c, c.s("mailNo")).s("gotYwyBm"))));
        g.put("ydmborder.ydorder.getMemberMail", c -> {
            boolean sent = false;
            for (Rec o : c.st.orders.values()) {
                sent |= o.s("accountId").equals(c.uid());
            }
            return Rec.of("isMember", true, "isMail", sent, "mail", sent);
        });
        g.put("ydmborder.ydorder.isOrderPrivacy", c -> c.st.cityOf(c.s("cityCode")) != null || c.s("cityCode").isEmpty());
        g.put("ydmborder.ydorder.partnerFilter", c -> {
            // the batch form sends the addresses in contactFilter
            Rec f = c.data;
            if (c.data.get("contactFilter") instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> filter = (Map<String, Object>) c.data.get("contactFilter");
                f = new Rec();
                f.putAll(filter);
            }
            Rec block = restriction(c.st, f.s("senderArea"), f.s("receiverArea"));
            return Rec.of("blockFlag", block != null, "blockType", block == null ? 0 : block.i("blockType"),
                    "businessBlockId", block == null ? "" : block.s("blockId"), "partnerMsg", block == null ? "" : block.s("partnerMsg"),
                    "rsHintPageHelper", Rec.of("list", AddressActions.notices(c.st, f.s("senderArea"), f.s("senderCity"),
                            f.s("receiverArea"), f.s("receiverCity"))));
        });
        g.put("ydmborder.ydorder.getLatelyUseGoods", c -> {
            List<Rec> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Rec o : c.st.orders.values()) {
                String name = o.s("goodsName");
                if (o.s("accountId").equals(c.uid()) && !name.isEmpty() && !seen.contains(name)) {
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
            String from = c.s("startCity").isEmpty() ? c.s("sendAddress") : c.s("startCity");
            String to = c.s("endCity").isEmpty() ? c.s("receiveAddress") : c.s("endCity");
            return quote(c.st, from, to, c.d("weight") <= 0 ? 1 : c.d("weight"), c.s("productType"));
        });
        g.put("ydmbcommon.ydcommon.addressCheck", c -> {
            // the send form asks with the freight query's startCity / endCity
            String from = !c.s("startCity").isEmpty() ? c.s("startCity") : c.s("senderCity").isEmpty() ? c.s("senderCounty") : c.s("senderCity");
            String to = !c.s("endCity").isEmpty() ? c.s("endCity") : c.s("receiverCity").isEmpty() ? c.s("receiverCounty") : c.s("receiverCity");
            return quote(c.st, from, to, c.d("weight") <= 0 ? 1 : c.d("weight"), "1");
        });
        g.put("ydmbcommon.ydcommon.coldChain.open.status", c -> Rec.of("isOpen",
                COLD.contains(c.s("senderCityName")) && COLD.contains(c.s("receiverCityName"))));
        g.put("ydmbcommon.ydcommon.complain.getInsurancePrice", c -> {
            double value = c.d("goodsValue");
            if (value <= 0 || value > 30000) {
                throw new Call.Fail(400, "保价金额需在1-30000元之间");
            }
            return Call.ok(fmt(premium(value))).set("oriValue", c.s("goodsValue"));
        });
        g.put("ydmbcommon.ydcommon.cod.state", c -> AddressActions.deepestArea(c.st, c.s("senderAddress")) != null
                && AddressActions.deepestArea(c.st, c.s("receiverAddress")) != null ? Rec.of("isOpen", true) : null);
        g.put("ydmbcommon.ydcommon.return.cost.query", c -> {
            boolean open = c.st.cityOf(c.s("startCity")) != null && c.st.cityOf(c.s("endCity")) != null;
            return Rec.of("isOpen", open, "returnCost", open ? c.st.freight(c.s("endCity"), c.s("startCity"), 1).d("totalFee") : 0.0);
        });
        g.put("ydmbcommon.ydcommon.cod.fee.query", c -> Rec.of("codAmount", c.d("collectAmount"), "codPrice", codFee(c.d("collectAmount"))));
        g.put("ydmbcommon.ydcommon.validCodService", c -> {
            if (c.st.area(c.s("county")) == null) {
                throw new Call.Fail(400, "该地区暂不支持代收货款");
            }
            return "1";
        });
        g.put("ydmbcommon.ydcommon.pay.unpayRecord", c -> {
            List<String> ids = new ArrayList<>();
            for (Rec o : c.st.orders.values()) {
                if (o.s("accountId").equals(c.uid()) && unpaid(o)) {
                    ids.add(o.s("orderId"));
                }
            }
            return ids;
        });
        g.put("ydmborder.ydorder.createOrderOnlinePay", c -> {
            Rec o = mine(c, c.s("orderId"));
            if (!unpaid(o)) {
                throw new Call.Fail(400, "该订单无需支付");
            }
            String bill = "B" + c.st.nextId();
            o.set("billNo", bill).set("payType", c.s("payType"));
            String nonce = Crypto.hex(8);
            return Rec.of("appid", "wx-stand-in", "partnerid", "1900000000", "prepayid", "wx" + bill, "noncestr", nonce,
                    "packageValue", "Sign=WXPay", "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", Crypto.hex(16), "amount", payable(o), "payInfo", "biz_content={\"out_trade_no\":\"" + bill + "\"}",
                    "userId", c.uid(), "status", "WAIT_PAY", "billNo", bill, "businessNo", o.s("orderId"), "channel", c.s("payType"),
                    "pbType", "freight");
        });
        r.put("getPayInfoDetail", c -> {
            Rec o = mine(c, c.s("orderId"));
            Rec courier = c.st.courierByBm(o.s("gotYwyBm"));
            return List.of(Rec.of("accountId", o.s("accountId"), "orderId", o.s("orderId"), "freight", o.d("freight"),
                    "auditFreight", o.d("freight"), "cardAmount", o.d("cardAmount"), "codAmount", o.d("codAmount"),
                    "codPrice", o.d("codPrice"), "insuredPrice", o.d("insuredPrice"), "insuredStatement", o.d("insuredStatement"),
                    "returnCost", o.d("returnCost"), "payStatus", o.s("payStatus"), "pointInfo", Rec.of("point", 0, "amount", 0.0),
                    "receiverCity", o.s("receiverCity"), "receiverName", o.s("receiverName"), "senderCity", o.s("senderCity"),
                    "senderName", o.s("senderName"), "weight", o.s("weight"), "ywyBm", courier == null ? "" : courier.s("ywyBm"),
                    "ywyBranch", o.s("gotYwyBranch"), "ywyMobile", courier == null ? "" : courier.s("ywyMobile"),
                    "ywyName", courier == null ? "" : courier.s("ywyName")));
        });
        r.put("updateOrder", c -> {
            Rec o = mine(c, c.s("orderId"));
            if (!OPEN.contains(o.s("orderStatus"))) {
                throw new Call.Fail(400, "快递员已取件，订单不能修改");
            }
            String city = c.s("receiverCity").isEmpty() ? o.s("receiverCity") : c.s("receiverCity");
            double freight = quote(c.st, o.s("senderCity"), city, o.d("weight"), o.s("productType")).d("totalFee");
            for (String[] k : new String[][]{{"receiverName", "receiverName"}, {"receiverMobile", "receiverMobile"},
                    {"receiverProvince", "receiverProvince"}, {"receiverCity", "receiverCity"}, {"receiverCounty", "receiverArea"},
                    {"receiverAddress", "receiverAddress"}, {"goodsName", "goodsName"}, {"remark", "remark"}, {"payType", "payType"},
                    {"serviceDate", "serviceDate"}}) {
                if (!c.s(k[0]).isEmpty()) {
                    o.set(k[1], c.s(k[0]));
                }
            }
            if (!c.s("serviceStartTime").isEmpty() && !c.s("serviceEndTime").isEmpty()) {
                String[] window = pickupWindow(c.s("serviceDate"), c.s("serviceStartTime"), c.s("serviceEndTime"));
                o.set("serviceDate", window[0].substring(0, 10)).set("preGotStartTime", window[0]).set("preGotEndTime", window[1]);
            }
            o.set("freight", freight);
            event(c.st, o, o.s("orderStatus"), "订单信息已修改");
            changed(c.st, o);
            return "修改成功";
        });
        r.put("getThirdMailContact", c -> {
            Rec o = c.st.order(c.s("mailNo"));
            return o == null ? null : Rec.of("sendCity", o.s("senderCity"), "receiveCity", o.s("receiverCity"));
        });
        r.put("getYwyLocation", c -> {
            Rec courier = c.st.courierByBm(c.s("ywyBm"));
            if (courier == null) {
                throw new Call.Fail(404, "未找到快递员");
            }
            return Rec.of("latitude", courier.s("lat"), "longitude", courier.s("lng"));
        });
        r.put("verifyJJM", c -> {
            Rec code = c.st.handoverCodes.get(c.s("hdCode"));
            if (code == null) {
                throw new Call.Fail(400, "交接码无效");
            }
            Rec o = c.st.order(code.s("orderId"));
            int type = o == null ? 0 : o.s("mailNo").isEmpty() || OPEN.contains(o.s("orderStatus")) ? 1 : 2;
            return Rec.of("type", type, "hdCode", c.s("hdCode"), "mailNo", o == null ? "" : o.s("mailNo"), "orderId", o == null ? "" : o.s("orderId"));
        });
        r.put("getOrderExpectArrivalTime", c -> {
            // the addresses come as province+city+county joined; the answer is the latest arrival day (MM-dd)
            Rec from = AddressActions.deepestArea(c.st, c.s("sendAddress"));
            Rec to = AddressActions.deepestArea(c.st, c.s("receiveAddress"));
            String arrive = c.st.freight(from == null ? "" : from.s("code"), to == null ? "" : to.s("code"), 1).s("arriveTime");
            int days = 1;
            for (char ch : arrive.toCharArray()) {
                days = Character.isDigit(ch) ? ch - '0' : days;
            }
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, days);
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(day.getTime());
        });
        r.put("getOrderEstimate", c -> List.of(Rec.of("arrivalType", "standard",
                "arrivalTime", c.st.freight(c.s("startCity"), c.s("endCity"), 1).s("arriveTime"))));
        l.put("member.order.get_cancel_reason", c -> List.of("不想寄了", "信息填写错误", "快递员未按时上门", "换其他方式寄件", "其他原因"));
        l.put("member.order.check_is_evaluate", c -> {
            Rec o = c.st.order(c.s("mailNo"));
            Rec e = o == null ? null : (Rec) o.get("evaluate");
            return Rec.of("isEvaluate", e != null, "score", e == null ? 0 : e.i("score"),
                    "score_comment", e == null ? "" : e.s("scoreComment"), "remark", e == null ? "" : e.s("remark"));
        });
        l.put("member.order.get_ywy_score", c -> {
            // the courier's ratings on the orders he took; his standing score until he has any
            Rec courier = c.st.courierByBm(c.s("ywyBm"));
            if (courier == null) {
                throw new Call.Fail(404, "未找到快递员");
            }
            double sum = 0;
            int n = 0;
            for (Rec o : c.st.orders.values()) {
                if (o.s("gotYwyBm").equals(courier.s("ywyBm")) && o.get("evaluate") != null) {
                    sum += ((Rec) o.get("evaluate")).d("score");
                    n++;
                }
            }
            return n == 0 ? courier.d("score") : Math.round(sum / n * 10) / 10.0;
        });

        // templates (REST on the order base)
        r.put("getOrderTemplateList", c -> {
            List<Rec> out = new ArrayList<>();
            for (Rec t : c.st.list("templates", c.user())) {
                if (c.s("templateTag").isEmpty() || t.s("templateTag").contains(c.s("templateTag"))) {
                    out.add(t);
                }
            }
            return AddressActions.pageOf(out, c.i("currentPage", 1), c.i("pageSize", 10));
        });
        r.put("createOrderTemplate", c -> {
            Rec t = template(c, Rec.of("id", Integer.parseInt(c.st.nextId()), "accountSrc", "ydapp"));
            c.st.list("templates", c.user()).add(0, t);
            return String.valueOf(t.i("id"));
        });
        r.put("updateOrderTemplate", c -> template(c, c.st.find("templates", c.user(), "id", c.s("id"))).s("id"));
        r.put("deleteOrderTemplate", c -> {
            c.st.list("templates", c.user()).remove(c.st.find("templates", c.user(), "id", c.s("templateId")));
            return null;
        });
        r.put("batchDelOrderTemplate", c -> {
            List<String> ids = List.of(c.s("templateId").split(","));
            c.st.list("templates", c.user()).removeIf(t -> ids.contains(t.s("id")));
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
            return Rec.of("orderId", o.s("orderId"), "mailNo", o.s("mailNo"), "pickCode", o.s("pickCode"));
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
                row.set("orderId", o.s("orderId")).set("goods", o.s("goodsName"));
                success.add(o.s("orderId"));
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
            if (o.s(side + "Name").isEmpty() || !o.s(side + "Mobile").matches("1\\d{10}|[\\d-]{7,13}") || o.s(side + "Address").isEmpty()) {
                throw new Call.Fail(400, ("sender".equals(side) ? "寄" : "收") + "件人信息不完整");
            }
            if (st.area(o.s(side + "Area")) == null || st.cityOf(o.s(side + "City")) == null) {
                throw new Call.Fail(400, ("sender".equals(side) ? "寄" : "收") + "件地址不在服务范围");
            }
        }
        Rec data = c.data;
        Rec rx = new Rec();
        rx.putAll(receiver);
        double weight = rx.d("weight") > 0 ? rx.d("weight") : data.d("weight") > 0 ? data.d("weight") : 1;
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
        double insured = Math.max(addValue.d("insuredStatement"), data.d("insuredStatement"));
        double cod = "1".equals(addValue.s("isCod")) ? addValue.d("codGoodsValue") : 0;
        // sign-return: the send form sends isSignReturn, the batch form addValue.isReturn; billed as return.cost.query quotes
        boolean signReturn = "1".equals(data.s("isSignReturn")) || "1".equals(addValue.s("isReturn"));
        // the product the send form chose (0 standard, 1 fast, 2 cold chain), priced as it was quoted
        String product = data.s("productType").isEmpty() ? "0" : data.s("productType");
        Rec freight = quote(st, o.s("senderCity"), o.s("receiverCity"), weight, product);
        Rec branch = st.branchFor(o.s("senderArea"));
        Rec courier = st.courierByBm(data.s("extendBm"));
        if (courier == null) {
            courier = st.courierOf(branch);
        } else {
            for (Rec b : st.branches) {
                if (b.s("branchCode").equals(courier.s("branchCode"))) {
                    branch = b;
                }
            }
        }
        String id = "D" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + st.nextId();
        String now = State.now();
        String[] window = pickupWindow(data.s("serviceDate"), data.s("serviceStartTime"), data.s("serviceEndTime"));
        o.set("orderId", id).set("mailNo", "31" + String.format("%011d", Long.parseLong(st.nextId())))
                .set("accountId", account.s("accountId")).set("orderStatus", "submited").set("productType", product)
                .set("createOrderTime", now).set("orderTime", now).set("createTm", now).set("statusTime", now).set("updateTime", now)
                .set("weight", fmt(weight)).set("goodsName", goods.isEmpty() ? "其他" : goods).set("remark", data.s("remark"))
                .set("freight", freight.d("totalFee")).set("insuredStatement", insured).set("insuredPrice", insured > 0 ? premium(insured) : 0.0)
                .set("isInsured", insured > 0 ? "1" : "0").set("codAmount", cod).set("codPrice", cod > 0 ? codFee(cod) : 0.0)
                .set("isCollect", cod > 0 ? "1" : "0").set("returnCost", signReturn ? st.freight(o.s("receiverCity"), o.s("senderCity"), 1).d("totalFee") : 0.0).set("isPrivacyOrder", "1".equals(rx.s("isPrivacyOrder")) || "1".equals(data.s("isPrivacyOrder")) ? "1" : "0")
                .set("pickCode", Crypto.digits(4)).set("payStatus", "0").set("payType", "online").set("canOnlinePay", true)
                .set("gotYwyBm", courier.s("ywyBm")).set("gotYwyBranch", branch.s("branchCode"))
                .set("serviceDate", data.s("serviceDate")).set("preGotStartTime", window[0])
                .set("preGotEndTime", window[1]).set("expectTime", expectTime(freight.s("arriveTime")))
                .set("hdCode", data.s("hdCode")).set("source", "ydapp").set("cardAmount", 0.0).set("faceValue", "");
        if ("1".equals(data.s("vipOrderFlag")) && account.i("vipUsable") > 0) {
            account.set("vipUsable", account.i("vipUsable") - 1);
            o.set("vipOrder", true).set("cardAmount", o.d("freight"));
        } else if (!data.s("cardId").isEmpty()) {
            Rec coupon = CardActions.usable(st, account, data.s("cardId"), o.d("freight"));
            double off = CardActions.discount(coupon, o.d("freight"));
            coupon.set("couponInstanceStatus", "USED").set("couponStatus", "USED").set("orderId", id);
            o.set("cardId", coupon.s("code")).set("cardAmount", off).set("faceValue", fmt(off));
        }
        if (!data.s("hdCode").isEmpty() && st.handoverCodes.containsKey(data.s("hdCode"))) {
            st.handoverCodes.get(data.s("hdCode")).set("orderId", id);
        }
        st.orders.put(id, o);
        event(st, o, "submited", "您的订单已提交，取件码" + o.s("pickCode") + "，等待快递员" + courier.s("ywyName") + "上门取件");
        account.set("lastSendDay", State.today());
        st.addPoints(account, 20, "在线寄件");
        changed(st, o);
        st.message(account, "W", "下单成功", "订单" + id + "已提交，取件码" + o.s("pickCode"), o);
        ServerMain.log("order " + id + " waybill " + o.s("mailNo") + " freight " + o.d("freight"));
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
        if (DONE.contains(o.s("orderStatus"))) {
            throw new Call.Fail(400, "订单已结束");
        }
        Rec courier = st.courierByBm(o.s("gotYwyBm"));
        String who;
        switch (status) {
            case "signed":
                who = o.s("signer").isEmpty() ? o.s("receiverName") : o.s("signer");
                break;
            case "cancel":
                who = o.s("reason").isEmpty() ? "客户取消" : o.s("reason");
                CardActions.release(st, o);
                break;
            case "departure":
            case "transit":
                who = o.s("senderCity") + "转运中心";
                break;
            case "arrival":
                who = o.s("receiverCity") + "转运中心";
                break;
            case "deliver":
                courier = st.courierOf(st.branchFor(o.s("receiverArea")));
                o.set("deliverYwyBm", courier.s("ywyBm")).set("deliverYwyBranch", courier.s("branchCode"));
                who = courier.s("ywyName") + "（" + courier.s("ywyMobile") + "）";
                break;
            default:
                who = courier == null ? "" : courier.s("ywyName");
        }
        String text = STATUS_TEXT.containsKey(status) ? String.format(STATUS_TEXT.get(status), who) : status;
        o.set("orderStatus", status).set("statusTime", State.now()).set("updateTime", State.now());
        event(st, o, status, text);
        changed(st, o);
        Rec sender = st.accounts.get(o.s("accountId"));
        if (sender != null) {
            st.message(sender, "W", "订单状态更新", "运单" + o.s("mailNo") + "：" + text, o);
        }
        Rec receiver = st.accountByMobile(o.s("receiverMobile"), false);
        if (receiver != null && receiver != sender && !"submited".equals(status) && !"cancel".equals(status)) {
            st.message(receiver, "W", "您有快件", "运单" + o.s("mailNo") + "：" + text, o);
        }
    }

    static void event(State st, Rec o, String status, String remark) {
        Rec place = st.area("deliver".equals(status) || "signed".equals(status) || "arrival".equals(status) ? o.s("receiverArea") : o.s("senderArea"));
        o.list("events").add(0, Rec.of("status", status, "time", State.now(), "remark", remark,
                "address", place == null ? "" : place.s("name")));
        o.set("newWay", remark).set("wayTime", State.now());
    }

    /** marks the order as changed for the accounts that see it */
    static void changed(State st, Rec o) {
        Rec sender = st.accounts.get(o.s("accountId"));
        if (sender != null) {
            sender.set("orderChangedS", true);
        }
        Rec receiver = st.accountByMobile(o.s("receiverMobile"), false);
        if (receiver != null) {
            receiver.set("orderChangedR", true);
        }
    }

    private static Object urge(State st, Rec o, String counter, String text) {
        o.set(counter, o.i(counter) + 1);
        event(st, o, o.s("orderStatus"), "客户已催促（第" + o.i(counter) + "次）");
        ServerMain.log(text + ": " + o.s("orderId"));
        return Call.ok(null).set("message", text);
    }

    // ---- reading

    /** an order the caller may see: the sender's account, or the receiver's phone */
    static Rec mine(Call c, String idOrMailNo) {
        Rec o = c.st.order(idOrMailNo);
        Rec a = c.user();
        if (o == null || !(o.s("accountId").equals(a.s("accountId")) || o.s("receiverMobile").equals(a.s("mobile")))) {
            throw new Call.Fail(404, "订单不存在");
        }
        return o;
    }

    private static Object list(Call c) {
        Rec a = c.user();
        boolean received = "R".equals(c.s("type"));
        if ("ydmborder.ydorder.getOrders".equals(c.action)) {
            a.set(received ? "orderChangedR" : "orderChangedS", false);
        }
        @SuppressWarnings("unchecked")
        List<Object> statuses = c.data.get("orderStatus") instanceof List ? (List<Object>) c.data.get("orderStatus") : null;
        String q = c.s("condition");
        List<Rec> out = new ArrayList<>();
        List<Rec> all = new ArrayList<>(c.st.orders.values());
        java.util.Collections.reverse(all);
        for (Rec o : all) {
            boolean side = received ? o.s("receiverMobile").equals(a.s("mobile")) && !o.b("receiverDeleted")
                    : o.s("accountId").equals(a.s("accountId")) && !o.b("senderDeleted");
            boolean match = q.isEmpty() || (o.s("mailNo") + o.s("orderId") + o.s("receiverName") + o.s("receiverMobile")
                    + o.s("senderName") + o.s("senderMobile")).contains(q);
            boolean status = statuses == null || statuses.isEmpty() || statuses.contains(o.s("orderStatus"));
            String day = o.s("createTm").substring(0, 10);
            boolean date = (c.s("startDate").isEmpty() || day.compareTo(c.s("startDate")) >= 0)
                    && (c.s("endDate").isEmpty() || day.compareTo(c.s("endDate")) <= 0);
            if (side && match && status && date) {
                out.add(listItem(o));
            }
        }
        return AddressActions.pageOf(out, c.i("pageNum", 1), c.i("pageSize", 10));
    }

    static Rec listItem(Rec o) {
        Rec item = o.pick("createOrderTime", "newWay", "wayTime", "senderAddress", "orderId", "receiverName", "receiverMobile",
                "senderMobile", "orderStatus", "senderProvince", "receiverProvince", "receiverArea", "receiverCity", "senderCity",
                "senderArea", "mailNo", "receiverAddress", "senderName", "orderTime", "statusTime", "preGotStartTime", "preGotEndTime",
                "expectTime", "pickCode", "deliverYwyBm", "deliverYwyBranch", "gotYwyBm", "gotYwyBranch", "evaluate", "productType");
        item.set("productType", productCode(o));
        item.set("payInfo", Rec.of("freight", fmt(payable(o)), "payStatus", o.s("payStatus"), "canOnlinePay", unpaid(o), "payType", o.s("payType")));
        return item;
    }

    static Rec detail(State st, Rec o) {
        Rec courier = st.courierByBm(o.s("deliverYwyBm").isEmpty() ? o.s("gotYwyBm") : o.s("deliverYwyBm"));
        return Rec.of("contact", o.pick("senderName", "senderMobile", "senderProvince", "senderCity", "senderArea", "senderAddress",
                        "receiverName", "receiverMobile", "receiverProvince", "receiverCity", "receiverArea", "receiverAddress"),
                "orderId", o.s("orderId"), "orderStatus", o.s("orderStatus"), "mailNo", o.s("mailNo"),
                "ludanno", courier == null ? "" : courier.s("branchCode"), "courierinfo_ywy_name", courier == null ? "" : courier.s("ywyName"),
                "courierinfo_ywy_courierno", courier == null ? "" : courier.s("ywyBm"),
                "courierinfo_ywy_courierphone", courier == null ? "" : courier.s("ywyMobile"), "accountId", o.s("accountId"),
                "productType", productCode(o), "type", "S", "createTm", o.s("createTm"), "canOnlinePay", unpaid(o),
                "payStatus", o.s("payStatus"), "extraOrderDetail", Rec.of("pickCode", o.s("pickCode")),
                "items", List.of(Rec.of("name", o.s("goodsName"))), "weight", o.s("weight"), "useCard", o.d("cardAmount") > 0,
                "faceValue", o.s("faceValue"), "isCollect", o.s("isCollect"), "freight", fmt(payable(o)), "isInsured", o.s("isInsured"),
                "insuredStatement", o.d("insuredStatement"), "insuredPrice", o.d("insuredPrice"), "codPrice", o.d("codPrice"),
                "codAmount", o.d("codAmount"), "returnCost", o.d("returnCost"), "remark", o.s("remark"),
                "deliveryEndTime", o.s("preGotEndTime"), "updateTime", o.s("updateTime"), "reason", o.s("reason"), "source", o.s("source"),
                "storeType", "", "hdCode", o.s("hdCode"), "isPrivacyOrder", o.s("isPrivacyOrder"));
    }

    /** tracking by waybill: own parcels at once, others after the last four digits of a phone */
    private static Object track(Call c) {
        String mailNo = c.s("mailno").isEmpty() ? c.s("mailNo") : c.s("mailno");
        Rec o = c.st.order(mailNo);
        if (o == null) {
            return Call.fail(808, "未查询到该运单的物流信息");
        }
        Rec a = c.account;
        boolean own = a != null && (o.s("accountId").equals(a.s("accountId")) || o.s("receiverMobile").equals(a.s("mobile"))
                || o.s("senderMobile").equals(a.s("mobile")));
        String four = c.s("lastFourPhoneNum");
        if (!own) {
            if (four.isEmpty()) {
                return Call.fail(806, "请输入收件人或寄件人手机号后四位");
            }
            if (!o.s("receiverMobile").endsWith(four) && !o.s("senderMobile").endsWith(four)) {
                return Call.fail(807, "手机号后四位不正确");
            }
        }
        Rec courier = c.st.courierByBm(o.s("deliverYwyBm").isEmpty() ? o.s("gotYwyBm") : o.s("deliverYwyBm"));
        return Call.ok(Rec.of("steps", o.list("events"), "mailno", o.s("mailNo"), "status", o.s("orderStatus"),
                        "senCityName", o.s("senderCity"), "recCityName", o.s("receiverCity"), "expect_arrival_time", o.s("expectTime"),
                        "orderYwyPosition", Rec.of("ywy_mc", courier == null ? "" : courier.s("ywyName"), "ywy_dh", courier == null ? "" : courier.s("ywyMobile"))))
                .set("lastFourPhoneNum", four);
    }

    private static Rec trackCoord(State st, Rec o) {
        Rec from = st.area(o.s("senderArea"));
        Rec to = st.area(o.s("receiverArea"));
        String s = o.s("orderStatus");
        double f = OPEN.contains(s) || "got".equals(s) ? 0 : "signed".equals(s) || "deliver".equals(s) ? 1 : "arrival".equals(s) ? 0.8 : 0.5;
        double lat = from.d("lat") + (to.d("lat") - from.d("lat")) * f;
        double lng = from.d("lng") + (to.d("lng") - from.d("lng")) * f;
        List<Rec> coords = List.of(Rec.of("latitude", from.d("lat"), "longitude", from.d("lng")),
                Rec.of("latitude", lat, "longitude", lng));
        return Rec.of("currentLatitude", lat, "currentLongitude", lng, "action", s,
                "complete", "signed".equals(s), "trackCoords", coords);
    }

    static Rec ywy(Rec courier) {
        if (courier == null) {
            throw new Call.Fail(404, "未找到快递员");
        }
        return Rec.of("ywyBm", courier.s("ywyBm"), "branchCode", courier.s("branchCode"), "name", courier.s("ywyName"), "mobile", courier.s("ywyMobile"));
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
            t.set(k, c.s(k));
        }
        for (String k : new String[]{"itemsType", "itemsWeight", "insuredStatement", "isPrivacyOrder"}) {
            t.set(k, c.i(k, 0));
        }
        return t;
    }

    /** the product code the order screens read: 100 fast, 101 cold chain (the send form's 1 and 2) */
    static String productCode(Rec o) {
        return "1".equals(o.s("productType")) ? "100" : "2".equals(o.s("productType")) ? "101" : o.s("productType");
    }

    /** the first restriction on the sender's or receiver's area (county names), or null */
    private static Rec restriction(State st, String... areas) {
        for (String name : areas) {
            Rec area = st.area(name);
            for (Rec r : st.restrictedAreas) {
                if (area != null && area.s("code").equals(r.s("code"))) {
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
        return fast ? f.set("productType", "fast").set("productName", "同城急送").set("totalFee", f.d("totalFee") * 2).set("arriveTime", "当日达") : f;
    }

    static boolean unpaid(Rec o) {
        return !"1".equals(o.s("payStatus")) && !"cancel".equals(o.s("orderStatus")) && payable(o) > 0;
    }

    /** what the customer pays: freight, insurance and collection fee, less coupon or free send */
    static double payable(Rec o) {
        return Math.max(0, o.d("freight") + o.d("insuredPrice") + o.d("codPrice") + o.d("returnCost") - o.d("cardAmount"));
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
