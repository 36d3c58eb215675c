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
            for (Rec m : unread(c.st, c.user(), c.getString("msgType"))) {
                m.set("isRead", 1);
            }
            return null;
        });
        r.put("setMsgRead", c -> {
            for (Rec m : unread(c.st, c.user(), c.getString("msgType"))) {
                m.set("isRead", 1);
            }
            return null;
        });
        r.put("deleteMessage", c -> {
            c.st.list("messages", c.user()).remove(c.st.find("messages", c.user(), "msgId", c.getString("msgId")));
            return null;
        });

        // invoices
        g.put("ydmbcommon.ydcommon.invoice.get.order.list", c -> {
            List<Rec> out = new ArrayList<>();
            for (Rec o : c.st.orders.values()) {
                if (o.getString("accountId").equals(c.uid()) && "1".equals(o.getString("payStatus")) && o.getString("invoiceRecordId").isEmpty()) {
                    out.add(invoiceOrder(o));
                }
            }
            return AddressActions.pageOf(out, c.getInt("pageNum", 1), c.getInt("pageSize", 10));
        });
        g.put("ydmbcommon.ydcommon.invoice.create", c -> {
            List<Rec> orders = new ArrayList<>();
            double total = 0;
            for (String id : c.getString("orderId").split(",")) {
                Rec o = OrderActions.mine(c, id);
                if (!"1".equals(o.getString("payStatus")) || !o.getString("invoiceRecordId").isEmpty()) {
                    throw new Call.Fail(400, "订单" + id + "不能开票");
                }
                orders.add(o);
                total += OrderActions.payable(o);
            }
            Rec rec = invoice(c, new Rec().set("invoiceRecordId", "I" + c.st.nextId()).set("createTime", State.now()));
            rec.set("orderNum", orders.size()).set("totalAmount", total);
            for (Rec o : orders) {
                o.set("invoiceRecordId", rec.getString("invoiceRecordId"));
            }
            c.st.list("invoices", c.user()).add(0, rec);
            return Call.ok(null).set("message", "开票申请已提交，电子发票将发送至" + rec.getString("email"));
        });
        g.put("ydmbcommon.ydcommon.invoice.create.again", c -> {
            Rec rec = invoice(c, c.st.find("invoices", c.user(), "invoiceRecordId", c.getString("invoiceRecordId")));
            rec.set("createTime", State.now());
            return Call.ok(null).set("message", "已重新开票，电子发票将发送至" + rec.getString("email"));
        });
        g.put("ydmbcommon.ydcommon.invoice.get.invoice.records", c ->
                AddressActions.pageOf(c.st.list("invoices", c.user()), c.getInt("pageNum", 1), c.getInt("pageSize", 10)));
        g.put("ydmbcommon.ydcommon.invoice.get.invoice.record.orders", c -> {
            List<Rec> out = new ArrayList<>();
            for (Rec o : c.st.orders.values()) {
                if (o.getString("invoiceRecordId").equals(c.getString("invoiceRecordId")) && o.getString("accountId").equals(c.uid())) {
                    out.add(invoiceOrder(o));
                }
            }
            return AddressActions.pageOf(out, c.getInt("pageNum", 1), c.getInt("pageSize", 10));
        });
        g.put("ydmbcommon.ydcommon.invoice.get.electron", c -> {
            Rec rec = c.st.find("invoices", c.user(), "invoiceRecordId", c.getString("id"));
            return Rec.of("electronInvoiceUrl", c.st.url("/invoice/" + rec.getString("invoiceRecordId") + ".pdf"));
        });
        g.put("ydmbcommon.ydcommon.invoice.get.title.list", c -> {
            List<Rec> out = new ArrayList<>();
            for (Rec t : c.st.list("titles", c.user())) {
                if (c.data.get("titleType") == null || c.getInt("titleType", -1) == t.getInt("titleType")) {
                    out.add(t);
                }
            }
            return AddressActions.pageOf(out, c.getInt("pageNum", 1), c.getInt("pageSize", 10));
        });
        g.put("ydmbcommon.ydcommon.invoice.create.title", c -> {
            Rec t = title(c, Rec.of("id", Long.parseLong(c.st.nextId())));
            c.st.list("titles", c.user()).add(0, t);
            return Call.ok(null);
        });
        g.put("ydmbcommon.ydcommon.invoice.update.title", c -> {
            title(c, c.st.find("titles", c.user(), "id", c.getString("id")));
            return Call.ok(null);
        });
        g.put("ydmbcommon.ydcommon.invoice.delete.title", c -> {
            c.st.list("titles", c.user()).remove(c.st.find("titles", c.user(), "id", c.getString("id")));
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
            String phone = c.getString("complainContact");
            c.st.checkCode(phone, c.getString("validCode"));
            for (Rec x : c.st.complaints) {
                if (x.getString("orderNo").equals(c.getString("orderNo")) && x.getString("accountId").equals(c.getString("accountId"))) {
                    throw new Call.Fail(400, "该运单已投诉，请耐心等待处理");
                }
            }
            Rec x = Rec.of("complainId", "T" + c.st.nextId(), "accountId", c.getString("accountId"), "orderNo", c.getString("orderNo"),
                    "complainCode", c.getString("complainCode"), "complainType", c.getString("complainType"), "complainName", c.getString("complainName"),
                    "complainContact", phone, "complainContent", c.getString("complainContent"), "status", "处理中", "createTime", State.now());
            c.st.complaints.add(x);
            if (c.account != null) {
                c.st.message(c.account, "W", "投诉已受理", "您对运单" + c.getString("orderNo") + "的投诉已受理，编号" + x.getString("complainId"), null);
            }
            return x.getString("complainId");
        });
        r.put("checkIsComplained", c -> {
            String no = c.getString("orderNo");
            for (Rec x : c.st.complaints) {
                if (x.getString("orderNo").equals(no) && x.getString("accountId").equals(c.getString("accountId"))) {
                    return Call.fail(400, "该运单已投诉").set("body", Rec.of("result", true, "data", x.getString("complainId"), "remark", "已投诉"));
                }
            }
            return Call.ok(null).set("body", Rec.of("result", false, "data", "", "remark", ""));
        });
        ServerMain.LEGACY.put("member.complain.suggest_complain", c -> {
            Rec x = Rec.of("complainId", "S" + c.st.nextId(), "accountId", c.account == null ? "" : c.account.getString("accountId"),
                    "orderNo", "", "complainType", c.getString("suggestType").isEmpty() ? "suggest" : c.getString("suggestType"), "complainContent", c.getString("suggestDesc"),
                    "complainContact", c.account == null ? "" : c.account.getString("mobile"), "status", "已收到", "createTime", State.now());
            c.st.complaints.add(x);
            return x.getString("complainId");
        });
    }

    static List<Rec> unread(State st, Rec account, String type) {
        List<Rec> out = new ArrayList<>();
        for (Rec m : st.list("messages", account)) {
            if (m.getInt("isRead") == 0 && (type.isEmpty() || type.equals(m.getString("msgType")))) {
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
            if (c.getString("msgType").isEmpty() || c.getString("msgType").equals(m.getString("msgType"))) {
                all.add(m);
            }
        }
        Rec page = AddressActions.pageOf(all, c.getInt("currentPage", 1), c.getInt("pageSize", 10));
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
        return Rec.of("mailNo", o.getString("mailNo"), "orderId", o.getString("orderId"), "payAmount", OrderActions.fmt(OrderActions.payable(o)),
                "payTime", o.getString("payTime"), "receiverCity", o.getString("receiverCity"), "receiverName", o.getString("receiverName"),
                "senderCity", o.getString("senderCity"), "senderName", o.getString("senderName"));
    }

    private static Rec invoice(Call c, Rec rec) {
        if (c.getString("titleName").isEmpty() || !c.getString("email").matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            throw new Call.Fail(400, "请填写发票抬头和正确的邮箱");
        }
        return rec.set("buyerTitleName", c.getString("titleName")).set("buyerTaxNo", c.getString("taxNo")).set("buyerTitleType", c.getInt("buyerTitleType", 1))
                .set("email", c.getString("email")).set("invoiceItem", 1).set("invoiceStatus", 1);
    }

    private static Rec title(Call c, Rec t) {
        if (c.getString("titleName").isEmpty() || c.getInt("titleType", 1) == 0 && c.getString("taxNo").isEmpty()) {
            throw new Call.Fail(400, "请填写发票抬头和税号");
        }
        if (c.getBoolean("isDefault")) {
            for (Rec x : c.st.list("titles", c.user())) {
                x.set("isDefault", false);
            }
        }
        for (String k : new String[]{"titleName", "taxNo", "address", "phone", "openBank", "bankCardNo"}) {
            t.set(k, c.getString(k));
        }
        return t.set("titleType", c.getInt("titleType", 1)).set("isDefault", c.getBoolean("isDefault"));
    }
}
