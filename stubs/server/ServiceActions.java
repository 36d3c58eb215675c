// Stand-in for the app's server (part of the server stand-in in stubs/server): messages (unread
// flags, lists, read, read all, delete), invoices (orders that can be invoiced, issuing and
// re-issuing, records, the e-invoice link, invoice titles) and complaints and suggestions.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ServiceActions {

    private ServiceActions() {
    }

    static void register() {
        Map<String, Call.Action> g = ServerMain.GATEWAY;
        Map<String, Call.Action> r = ServerMain.REST;

        // messages
        g.put("ydmborder.ydorder.qryIsExistNotReadMessage", c -> Rec.of("isExist", !unread(c.st, c.user(), "").isEmpty()));
        g.put("ydmborder.ydorder.qryIsExistNotReadMsgByGateway", c -> unreadFlags(c.st, c.user()));
        r.put("QueryUnreadMsg", c -> unreadFlags(c.st, c.user()));
        g.put("ydmborder.ydorder.qrySysMsgListByGateway", ServiceActions::messages);
        r.put("QuerySystemMsg", ServiceActions::messages);
        g.put("ydmborder.ydorder.readAllSysMsg", c -> {
            for (Rec m : unread(c.st, c.user(), c.s("msgType"))) {
                m.set("isRead", 1);
            }
            return null;
        });
        r.put("setMsgRead", c -> {
            for (Rec m : unread(c.st, c.user(), c.s("msgType"))) {
                m.set("isRead", 1);
            }
            return null;
        });
        r.put("deleteMessage", c -> {
            c.st.list("messages", c.user()).remove(c.st.find("messages", c.user(), "msgId", c.s("msgId")));
            return null;
        });

        // invoices
        g.put("ydmbcommon.ydcommon.invoice.get.order.list", c -> {
            List<Rec> out = new ArrayList<>();
            for (Rec o : c.st.orders.values()) {
                if (o.s("accountId").equals(c.uid()) && "1".equals(o.s("payStatus")) && o.s("invoiceRecordId").isEmpty()) {
                    out.add(invoiceOrder(o));
                }
            }
            return AddressActions.pageOf(out, c.i("pageNum", 1), c.i("pageSize", 10));
        });
        g.put("ydmbcommon.ydcommon.invoice.create", c -> {
            List<Rec> orders = new ArrayList<>();
            double total = 0;
            for (String id : c.s("orderId").split(",")) {
                Rec o = OrderActions.mine(c, id);
                if (!"1".equals(o.s("payStatus")) || !o.s("invoiceRecordId").isEmpty()) {
                    throw new Call.Fail(400, "订单" + id + "不能开票");
                }
                orders.add(o);
                total += OrderActions.payable(o);
            }
            Rec rec = invoice(c, new Rec().set("invoiceRecordId", "I" + c.st.nextId()).set("createTime", State.now()));
            rec.set("orderNum", orders.size()).set("totalAmount", total);
            for (Rec o : orders) {
                o.set("invoiceRecordId", rec.s("invoiceRecordId"));
            }
            c.st.list("invoices", c.user()).add(0, rec);
            return Call.ok(null).set("message", "开票申请已提交，电子发票将发送至" + rec.s("email"));
        });
        g.put("ydmbcommon.ydcommon.invoice.create.again", c -> {
            Rec rec = invoice(c, c.st.find("invoices", c.user(), "invoiceRecordId", c.s("invoiceRecordId")));
            rec.set("createTime", State.now());
            return Call.ok(null).set("message", "已重新开票，电子发票将发送至" + rec.s("email"));
        });
        g.put("ydmbcommon.ydcommon.invoice.get.invoice.records", c ->
                AddressActions.pageOf(c.st.list("invoices", c.user()), c.i("pageNum", 1), c.i("pageSize", 10)));
        g.put("ydmbcommon.ydcommon.invoice.get.invoice.record.orders", c -> {
            List<Rec> out = new ArrayList<>();
            for (Rec o : c.st.orders.values()) {
                if (o.s("invoiceRecordId").equals(c.s("invoiceRecordId")) && o.s("accountId").equals(c.uid())) {
                    out.add(invoiceOrder(o));
                }
            }
            return AddressActions.pageOf(out, c.i("pageNum", 1), c.i("pageSize", 10));
        });
        g.put("ydmbcommon.ydcommon.invoice.get.electron", c -> {
            Rec rec = c.st.find("invoices", c.user(), "invoiceRecordId", c.s("id"));
            return Rec.of("electronInvoiceUrl", c.st.url("/invoice/" + rec.s("invoiceRecordId") + ".pdf"));
        });
        g.put("ydmbcommon.ydcommon.invoice.get.title.list", c -> {
            List<Rec> out = new ArrayList<>();
            for (Rec t : c.st.list("titles", c.user())) {
                if (c.data.get("titleType") == null || c.i("titleType", -1) == t.i("titleType")) {
                    out.add(t);
                }
            }
            return AddressActions.pageOf(out, c.i("pageNum", 1), c.i("pageSize", 10));
        });
        g.put("ydmbcommon.ydcommon.invoice.create.title", c -> {
            Rec t = title(c, Rec.of("id", Long.parseLong(c.st.nextId())));
            c.st.list("titles", c.user()).add(0, t);
            return Call.ok(null);
        });
        g.put("ydmbcommon.ydcommon.invoice.update.title", c -> {
            title(c, c.st.find("titles", c.user(), "id", c.s("id")));
            return Call.ok(null);
        });
        g.put("ydmbcommon.ydcommon.invoice.delete.title", c -> {
            c.st.list("titles", c.user()).remove(c.st.find("titles", c.user(), "id", c.s("id")));
            return Call.ok(null);
        });

        // complaints and suggestions (REST on base_url, legacy suggestion)
        r.put("getComplainType", c -> {
            List<Rec> types = new ArrayList<>();
            String[][] all = {{"101", "快递员未上门取件"}, {"102", "快件延误"}, {"103", "快件破损"}, {"104", "快件丢失"},
                    {"105", "服务态度差"}, {"106", "其他问题"}};
            for (String[] t : all) {
                types.add(Rec.of("complainCode", t[0], "code_value", t[0], "complainReason", t[1], "name", t[1], "subComplainCode", t[0]));
            }
            return types;
        });
        r.put("submitComplain", c -> {
            String phone = c.s("complainContact");
            c.st.checkCode(phone, c.s("validCode"));
            for (Rec x : c.st.complaints) {
                if (x.s("orderNo").equals(c.s("orderNo")) && x.s("accountId").equals(c.s("accountId"))) {
                    throw new Call.Fail(400, "该运单已投诉，请耐心等待处理");
                }
            }
            Rec x = Rec.of("complainId", "T" + c.st.nextId(), "accountId", c.s("accountId"), "orderNo", c.s("orderNo"),
                    "complainCode", c.s("complainCode"), "complainType", c.s("complainType"), "complainName", c.s("complainName"),
                    "complainContact", phone, "complainContent", c.s("complainContent"), "status", "处理中", "createTime", State.now());
            c.st.complaints.add(x);
            if (c.account != null) {
                c.st.message(c.account, "W", "投诉已受理", "您对运单" + c.s("orderNo") + "的投诉已受理，编号" + x.s("complainId"), null);
            }
            return x.s("complainId");
        });
        r.put("checkIsComplained", c -> {
            String no = c.s("orderNo");
            for (Rec x : c.st.complaints) {
                if (x.s("orderNo").equals(no) && x.s("accountId").equals(c.s("accountId"))) {
                    return Call.fail(400, "该运单已投诉").set("body", Rec.of("result", true, "data", x.s("complainId"), "remark", "已投诉"));
                }
            }
            return Call.ok(null).set("body", Rec.of("result", false, "data", "", "remark", ""));
        });
        ServerMain.LEGACY.put("member.complain.suggest_complain", c -> {
            Rec x = Rec.of("complainId", "S" + c.st.nextId(), "accountId", c.account == null ? "" : c.account.s("accountId"),
                    "orderNo", "", "complainType", c.s("suggestType").isEmpty() ? "suggest" : c.s("suggestType"), "complainContent", c.s("suggestDesc"),
                    "complainContact", c.account == null ? "" : c.account.s("mobile"), "status", "已收到", "createTime", State.now());
            c.st.complaints.add(x);
            return x.s("complainId");
        });
    }

    static List<Rec> unread(State st, Rec account, String type) {
        List<Rec> out = new ArrayList<>();
        for (Rec m : st.list("messages", account)) {
            if (m.i("isRead") == 0 && (type.isEmpty() || type.equals(m.s("msgType")))) {
                out.add(m);
            }
        }
        return out;
    }

    private static Rec unreadFlags(State st, Rec account) {
        Rec r = new Rec();
        for (String t : new String[]{"W", "NC", "A"}) {
            List<Rec> u = unread(st, account, t);
            r.set("isExist" + t, !u.isEmpty()).set("newMsg" + t, u.isEmpty() ? null : u.get(0));
        }
        return r;
    }

    /** a page of messages of a type; the page's messages count as read once delivered */
    private static Object messages(Call c) {
        List<Rec> all = new ArrayList<>();
        for (Rec m : c.st.list("messages", c.user())) {
            if (c.s("msgType").isEmpty() || c.s("msgType").equals(m.s("msgType"))) {
                all.add(m);
            }
        }
        Rec page = AddressActions.pageOf(all, c.i("currentPage", 1), c.i("pageSize", 10));
        List<Rec> shown = new ArrayList<>();
        for (Object m : (List<?>) page.get("list")) {
            Rec copy = new Rec();
            copy.putAll((Rec) m);
            shown.add(copy);
            ((Rec) m).set("isRead", 1);
        }
        return page.set("list", shown);
    }

    private static Rec invoiceOrder(Rec o) {
        return Rec.of("mailNo", o.s("mailNo"), "orderId", o.s("orderId"), "payAmount", OrderActions.fmt(OrderActions.payable(o)),
                "payTime", o.s("payTime"), "receiverCity", o.s("receiverCity"), "receiverName", o.s("receiverName"),
                "senderCity", o.s("senderCity"), "senderName", o.s("senderName"));
    }

    private static Rec invoice(Call c, Rec rec) {
        if (c.s("titleName").isEmpty() || !c.s("email").matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            throw new Call.Fail(400, "请填写发票抬头和正确的邮箱");
        }
        return rec.set("buyerTitleName", c.s("titleName")).set("buyerTaxNo", c.s("taxNo")).set("buyerTitleType", c.i("buyerTitleType", 1))
                .set("email", c.s("email")).set("invoiceItem", 1).set("invoiceStatus", 1);
    }

    private static Rec title(Call c, Rec t) {
        if (c.s("titleName").isEmpty() || c.i("titleType", 1) == 0 && c.s("taxNo").isEmpty()) {
            throw new Call.Fail(400, "请填写发票抬头和税号");
        }
        if (c.b("isDefault")) {
            for (Rec x : c.st.list("titles", c.user())) {
                x.set("isDefault", false);
            }
        }
        for (String k : new String[]{"titleName", "taxNo", "address", "phone", "openBank", "bankCardNo"}) {
            t.set(k, c.s(k));
        }
        return t.set("titleType", c.i("titleType", 1)).set("isDefault", c.b("isDefault"));
    }
}
