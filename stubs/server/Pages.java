// Stand-in for the app's server (part of the server stand-in in stubs/server): the pages the app's
// WebViews open (agreements, rules, member and points centre, help, waybill page ...) as the
// plainest HTML, and the files its answers link to (advert images, avatars, e-invoice, app package).
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Pages {

    /** page titles by a word of the path */
    private static final String[][] TITLES = {
            {"privacy", "隐私政策"}, {"yinsi", "隐私政策"}, {"server_agreement", "用户服务协议"}, {"service_agreement", "用户服务协议"},
            {"member_rules", "会员规则"}, {"contraband", "禁寄物品"}, {"customer_service", "客服指引"}, {"help", "帮助中心"},
            {"chat", "在线客服"}, {"mycenter", "个人中心"}, {"member_level", "会员等级"}, {"coupon", "优惠券"},
            {"integral", "积分中心"}, {"member_privilege", "会员体验"}, {"version", "版本说明"}, {"about", "关于我们"},
            {"appdownload", "下载App"}, {"redirectApi4Token", "会员专享"}, {"complain", "投诉"}, {"scan_hdcode", "扫码寄件"},
            {"order_type_select", "批量寄件"}, {"Itg/store", "积分商城"}, {"cityExchangeTips", "城镇件换货说明"},
            {"activity", "活动"}, {"recycle", "旧衣回收"}, {"wechat", "国际寄件"}, {"mb-ext-channel", "会员中心"}};

    private Pages() {
    }

    static byte[] get(State st, String path, String rawQuery) throws Exception {
        Map<String, String> q = query(rawQuery);
        if (path.startsWith("/img/")) {
            return image(path);
        }
        if (path.startsWith("/face/")) {
            return st.faces.get(path);
        }
        if (path.startsWith("/invoice/") && path.endsWith(".pdf")) {
            // The e-invoice is a one-page PDF that carries only the word Invoice and the name
            // taken from the path, with none of an invoice's fields. For example, /invoice/ABC.pdf
            // gives the single line "Invoice ABC".
            return pdf("Invoice " + path.substring(9, path.length() - 4));
        }
        if (path.startsWith("/appstore/") && path.endsWith(".apk")) {
            // An .apk path gets a package only when it contains the versionName of the currently
            // published version, and any other .apk path gets null, which the handler answers with
            // 404. The bytes are a short UTF-8 text rather than a ZIP archive, so a download test
            // receives content that the Android package installer will not accept as an APK.
            return path.contains(st.version.getString("versionName")) ? ("PK stand-in package " + st.version.getString("versionName")).getBytes(StandardCharsets.UTF_8) : null;
        }
        if (path.equals("/ydintegral/sign")) {
            boolean signed = st.signIn(q.getOrDefault("accountId", ""));
            return html("签到", signed ? "签到成功，获得5积分。" : "今天已经签到过了。");
        }
        if (path.contains("waydetail")) {
            Rec o = st.order(q.getOrDefault("mailno", ""));
            StringBuilder body = new StringBuilder();
            if (o == null) {
                body.append("<p>未查询到该运单。</p>");
            } else {
                body.append("<p>运单号：").append(o.getString("mailNo")).append("</p><ul>");
                for (Rec e : o.list("events")) {
                    body.append("<li>").append(e.getString("time")).append(" ").append(esc(e.getString("remark"))).append("</li>");
                }
                body.append("</ul>");
            }
            return html("运单详情", body.toString());
        }
        if (path.contains("cancel_notice")) {
            return html("注销须知", "<p>注销后账号将无法登录，账号下的个人资料、地址、优惠券和积分将被清除且无法恢复。</p>"
                    + "<p>请在注销前处理完未完成的订单和发票。</p>");
        }
        String title = "页面";
        for (String[] t : TITLES) {
            if (path.contains(t[0])) {
                title = t[1];
                break;
            }
        }
        StringBuilder body = new StringBuilder("<p>").append(title).append("</p>");
        Rec account = st.accounts.get(q.getOrDefault("accountId", ""));
        if (account != null && (path.contains("mb-ext-channel") || path.contains("integral") || path.contains("Itg"))) {
            body.append("<p>当前积分：").append(account.getInt("integral")).append("</p><p><a href=\"/ydintegral/sign?accountId=")
                    .append(account.getString("accountId")).append("\">每日签到</a></p>");
        }
        return html(title, body.toString());
    }

    private static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title)
                + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] image(String path) throws Exception {
        BufferedImage img = new BufferedImage(375, 150, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        // Every /img/ path, advert pictures included, gives the same 375×150 PNG filled with one
        // colour. The colour comes from the path's hashCode, so a given path always returns the
        // same image, and that image never shows the advert itself.
        g.setColor(new Color(0x3A80F0 ^ (path.hashCode() & 0x3F3F3F)));
        g.fillRect(0, 0, 375, 150);
        g.dispose();
        return AccountActions.pngBytes(img);
    }

    /** a one-page PDF with a line of text */
    private static byte[] pdf(String text) {
        String stream = "BT /F1 18 Tf 60 760 Td (" + text + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static Map<String, String> query(String raw) throws Exception {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("[&?]")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    q.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
                }
            }
        }
        return q;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
