// Stand-in for the app's server (part of the server stand-in in stubs/server): the address book
// (list, search, save, update, default, delete), the area table (names, codes, search), parsing
// pasted address text, frequent contacts, place search and geocoding (the app's map lookups that
// the gateway proxies), and area notices.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class AddressActions {

    private AddressActions() {
    }

    static void register() {
        Map<String, Call.Action> g = ServerMain.GATEWAY;
        g.put("ydmbaddress.ydaddress.qryAddrList", c -> {
            List<Rec> out = new ArrayList<>();
            for (Rec a : c.st.list("addresses", c.user())) {
                if (c.getString("rsType").isEmpty() || c.getString("rsType").equals(a.getString("rsType"))) {
                    out.add(a);
                }
            }
            return pageOf(out, c.getInt("currentPage", 1), c.getInt("pageSize", 10));
        });
        g.put("ydmbaddress.ydaddress.quickSearchHit", c -> {
            String q = c.getString("condition").isEmpty() ? c.getString("nameCondition") + c.getString("mobileCondition") : c.getString("condition");
            List<Rec> out = new ArrayList<>();
            for (Rec a : c.st.list("addresses", c.user())) {
                String all = a.getString("customerName") + a.getString("mobile") + a.getString("provinceName") + a.getString("cityName") + a.getString("areaName") + a.getString("address");
                if (all.contains(q)) {
                    out.add(a);
                }
            }
            return pageOf(out, c.getInt("currentPage", 1), c.getInt("pageSize", 10));
        });
        g.put("ydmbaddress.ydaddress.quickSearchIndex", c -> {
            c.user();
            return "";
        });
        g.put("ydmbaddress.ydaddress.saveMemAddr", c -> {
            Rec a = fill(c, new Rec().set("addressId", c.st.nextId()).set("accountId", c.uid()));
            c.st.list("addresses", c.user()).add(0, a);
            if ("1".equals(a.getString("isDefault"))) {
                makeDefault(c.st, c.user(), a);
            }
            return Rec.of("addressId", a.getString("addressId"));
        });
        g.put("ydmbaddress.ydaddress.updateMemAddr", c -> {
            Rec a = fill(c, c.st.find("addresses", c.user(), "addressId", c.getString("addressId")));
            if ("1".equals(a.getString("isDefault"))) {
                makeDefault(c.st, c.user(), a);
            }
            return Rec.of("addressId", a.getString("addressId"));
        });
        g.put("ydmbaddress.ydaddress.setAddrDefault", c -> {
            makeDefault(c.st, c.user(), c.st.find("addresses", c.user(), "addressId", c.getString("addressId")));
            return null;
        });
        g.put("ydmbaddress.ydaddress.clearAddrDefault", c -> {
            c.st.find("addresses", c.user(), "addressId", c.getString("addressId")).set("isDefault", "0");
            return null;
        });
        g.put("ydmbaddress.ydaddress.clearMemAddr", c -> {
            c.st.list("addresses", c.user()).remove(c.st.find("addresses", c.user(), "addressId", c.getString("addressId")));
            return null;
        });
        g.put("ydmbaddress.ydaddress.batchDeleteAddress2ES", c -> {
            List<String> ids = List.of(c.getString("rsId").split(","));
            c.st.list("addresses", c.user()).removeIf(a -> ids.contains(a.getString("addressId")));
            return null;
        });
        g.put("ydmbaddress.ydaddress.qryAddrDefault", c -> {
            for (Rec a : c.st.list("addresses", c.user())) {
                if ("1".equals(a.getString("isDefault")) && "S".equals(a.getString("rsType"))) {
                    return a;
                }
            }
            return null;
        });
        g.put("ydmbaddress.ydaddress.getAddressAndCode", c -> {
            Rec county = c.st.area(c.getString("countyCode"));
            if (county == null || county.getInt("level") != 3) {
                throw new Call.Fail(404, "未找到该区县");
            }
            Rec city = c.st.areas.get(county.getString("parent"));
            return Rec.of("provinceCode", city.getString("parent"), "cityCode", city.getString("code"), "countyCode", county.getString("code"));
        });
        g.put("ydmbaddress.ydaddress.searchPCCByName", c -> {
            List<Rec> out = new ArrayList<>();
            for (Rec county : c.st.areas.values()) {
                if (county.getInt("level") != 3) {
                    continue;
                }
                Rec city = c.st.areas.get(county.getString("parent"));
                Rec province = c.st.areas.get(city.getString("parent"));
                if ((province.getString("name") + city.getString("name") + county.getString("name")).contains(c.getString("name"))) {
                    out.add(Rec.of("provinceName", province.getString("name"), "cityName", city.getString("name"), "countyName", county.getString("name"),
                            "provinceId", province.getString("code"), "cityId", city.getString("code"), "countyId", county.getString("code")));
                }
            }
            return out;
        });
        g.put("ydmbaddress.ydaddress.AddrAnalysis", c -> {
            List<Rec> all = new ArrayList<>();
            int errors = 0;
            for (String line : c.getString("receiverInfo").split("[\\r\\n]+")) {
                if (!line.trim().isEmpty()) {
                    Rec r = parse(c.st, line);
                    errors += r.getBoolean("isErrorAdr") ? 1 : 0;
                    all.add(r);
                }
            }
            return Rec.of("allAddr", all.size(), "errorAddr", errors, "succeAddr", all.size() - errors, "allAddrList", all);
        });
        g.put("ydmborder.ydorder.getReUsedContactByGateway", c -> {
            List<Rec> out = new ArrayList<>();
            for (Rec o : c.st.orders.values()) {
                if (o.getString("accountId").equals(c.uid()) && out.size() < c.getInt("rows", 10)) {
                    out.add(o.pick("senderName", "senderMobile", "senderProvince", "senderCity", "senderArea", "senderAddress",
                            "receiverName", "receiverMobile", "receiverProvince", "receiverCity", "receiverArea", "receiverAddress"));
                }
            }
            return out;
        });
        g.put("mapExchange.baidu.common", AddressActions::map);
        ServerMain.REST.put("checkSendAndReceiveAddress", c -> Rec.of("list",
                notices(c.st, c.getString("sProvince"), c.getString("sCity"), c.getString("sArea"), c.getString("rProvince"), c.getString("rCity"), c.getString("rArea"))));
        ServerMain.LEGACY.put("member.order_new.ocr_identify_images", c -> {
            Rec reading = c.st.ocrReading;
            c.st.ocrReading = null;
            if (reading == null || c.getString("image").isEmpty()) {
                throw new Call.Fail(400, "未能识别图片中的地址，请手动填写");
            }
            return reading;
        });
    }

    static Rec pageOf(List<Rec> all, int page, int size) {
        int pageSize = Math.max(size, 1);
        return Rec.of("list", AccountActions.page(all, page, pageSize), "pageCount", (all.size() + pageSize - 1) / pageSize,
                "record", all.size(), "pageSize", pageSize, "currentPage", page);
    }

    private static Rec fill(Call c, Rec a) {
        Rec province = c.st.area(c.getString("provinceCode"));
        Rec city = c.st.area(c.getString("cityCode"));
        Rec county = c.st.area(c.getString("areaCode"));
        if (county == null || city == null || province == null) {
            throw new Call.Fail(400, "请选择正确的省市区");
        }
        if (c.getString("customerName").isEmpty() || !c.getString("mobile").matches("1\\d{10}|[\\d-]{7,13}")) {
            throw new Call.Fail(400, "请填写正确的姓名和电话");
        }
        String type = c.getString("rsType").isEmpty() ? a.getString("rsType") : c.getString("rsType");
        return a.set("customerName", c.getString("customerName")).set("mobile", c.getString("mobile")).set("address", c.getString("address"))
                .set("provinceCode", province.getString("code")).set("provinceName", province.getString("name"))
                .set("cityCode", city.getString("code")).set("cityName", city.getString("name"))
                .set("areaCode", county.getString("code")).set("areaName", county.getString("name"))
                .set("isDefault", "1".equals(c.getString("isDefault")) ? "1" : "0").set("rsType", type).set("type", type)
                .set("lat", county.getString("lat")).set("lon", county.getString("lng"));
    }

    private static void makeDefault(State st, Rec account, Rec address) {
        for (Rec a : st.list("addresses", account)) {
            if (a.getString("rsType").equals(address.getString("rsType"))) {
                a.set("isDefault", "0");
            }
        }
        address.set("isDefault", "1");
    }

    /** one line of pasted text: a mobile number, area names, a short name, and the rest as street */
    static Rec parse(State st, String line) {
        String text = line.replaceAll("(\\d{3})[\\s-](\\d{4})[\\s-](\\d{4})", "$1$2$3");
        String mobile = "";
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("1\\d{10}").matcher(text);
        if (m.find()) {
            mobile = m.group();
            text = text.replace(mobile, " ");
        }
        Rec province = null;
        Rec city = null;
        Rec county = null;
        for (Rec a : st.areas.values()) {
            String name = a.getString("name");
            String shortName = name.length() > 2 ? name.replaceAll("[省市区]$", "") : name;
            int at = text.indexOf(name) >= 0 ? text.indexOf(name) : text.indexOf(shortName);
            if (at < 0) {
                continue;
            }
            if (a.getInt("level") == 1 && province == null) {
                province = a;
            } else if (a.getInt("level") == 2 && city == null && (province == null || a.getString("parent").equals(province.getString("code")))) {
                city = a;
            } else if (a.getInt("level") == 3 && county == null && (city == null || a.getString("parent").equals(city.getString("code")))) {
                county = a;
            }
        }
        if (county != null && city == null) {
            city = st.areas.get(county.getString("parent"));
        }
        if (city != null && province == null) {
            province = st.areas.get(city.getString("parent"));
        }
        // an area name goes only where a part of the text starts with it (or right after the one
        // before): 天河路385号 in 天河区 keeps its 天河
        for (Rec a : new Rec[]{province, city, county}) {
            if (a != null) {
                String name = a.getString("name");
                String shortName = name.length() > 2 ? name.replaceAll("[省市区]$", "") : name;
                text = text.replaceFirst("(^|[\\s,，;；:：-])(" + Pattern.quote(name) + "|" + Pattern.quote(shortName) + "(?![路街道巷]))", "$1 ");
            }
        }
        String name = "";
        String street = "";
        for (String part : text.split("[\\s,，;；:：]+")) {
            part = part.replaceAll("^(收件人|姓名|电话|手机|地址)", "");
            if (part.isEmpty()) {
                continue;
            }
            if (name.isEmpty() && part.length() <= 4 && !part.matches(".*[路街号区镇村楼室栋\\d].*")) {
                name = part;
            } else if (part.length() > street.length()) {
                street = part;
            }
        }
        boolean error = mobile.isEmpty() || county == null || name.isEmpty() || street.isEmpty();
        List<String> tags = new ArrayList<>();
        if (mobile.isEmpty()) {
            tags.add("手机号");
        }
        if (county == null) {
            tags.add("省市区");
        }
        return Rec.of("receiverProvince", province == null ? "" : province.getString("name"), "receiverCity", city == null ? "" : city.getString("name"),
                "receiverArea", county == null ? "" : county.getString("name"), "receiverAddress", street,
                "countyId", county == null ? "" : county.getString("code"), "receiverName", name, "receiverMobile", mobile,
                "receiverGoods", "", "isErrorAdr", error, "errorTags", tags);
    }

    /** the gateway's proxy to a map service: place search and suggestion, or geocoding */
    private static Object map(Call c) {
        Map<?, ?> params = c.data.get("params") instanceof Map ? (Map<?, ?>) c.data.get("params") : Map.of();
        String query = String.valueOf(params.containsKey("query") ? params.get("query") : params.containsKey("address") ? params.get("address") : "");
        String region = String.valueOf(params.containsKey("region") ? params.get("region") : "");
        if (c.getString("mapUrl").contains("geocoding")) {
            // Geocoding here gives only the stored centre of the most specific province, city or
            // county whose full name appears in the text, ignoring street and house number.
            // Baidu's geocoder, by contrast, resolves a street address to its own point.
            Rec at = deepestArea(c.st, query);
            if (at == null) {
                throw new Call.Fail(404, "未找到该地址");
            }
            return Rec.of("result", Rec.of("location", Rec.of("lat", at.getDouble("lat"), "lng", at.getDouble("lng"))));
        }
        // a suggestion's address leaves out what the app puts beside it: province, city and district
        // (it keeps them apart) and the place's name (it appends it)
        boolean suggestion = c.getString("mapUrl").contains("suggestion");
        List<Rec> results = new ArrayList<>();
        // Place search and suggestion here only match the state's branches and county names by
        // substring, so no other place is ever found. Baidu's place service, by contrast, searches
        // its own map data.
        for (Rec b : c.st.branches) {
            if (!query.isEmpty() && (b.getString("address") + b.getString("name")).contains(query)) {
                String street = b.getString("address").substring((b.getString("provinceName") + b.getString("cityName") + b.getString("areaName")).length());
                results.add(place(b.getString("name"), suggestion ? street : b.getString("address"), b.getString("provinceName"), b.getString("cityName"), b.getString("areaName"),
                        b.getDouble("lat"), b.getDouble("lng")));
            }
        }
        for (Rec a : c.st.areas.values()) {
            if (a.getInt("level") == 3 && !query.isEmpty() && (a.getString("name").contains(query) || query.contains(a.getString("name")) || region.contains(a.getString("name")))) {
                Rec city = c.st.areas.get(a.getString("parent"));
                Rec province = c.st.areas.get(city.getString("parent"));
                if (suggestion) {
                    String rest = query.contains(a.getString("name")) ? query.substring(query.indexOf(a.getString("name")) + a.getString("name").length()) : query;
                    results.add(place(rest.isEmpty() ? a.getString("name") : rest, "", province.getString("name"), city.getString("name"), a.getString("name"), a.getDouble("lat"), a.getDouble("lng")));
                } else {
                    String name = query.contains(a.getString("name")) ? query : a.getString("name") + query;
                    results.add(place(name, province.getString("name") + city.getString("name") + name, province.getString("name"), city.getString("name"), a.getString("name"), a.getDouble("lat"), a.getDouble("lng")));
                }
            }
        }
        if (suggestion && !query.isEmpty()) {
            // the map service's suggestions lead with the text asked for in the region (the app drops it)
            Rec in = c.st.cityOf(region);
            results.add(0, place(query, "", "", region, "", in == null ? 0 : in.getDouble("lat"), in == null ? 0 : in.getDouble("lng")));
        }
        return Rec.of("results", results, "result", results);
    }

    private static Rec place(String name, String address, String province, String city, String district, double lat, double lng) {
        return Rec.of("name", name, "address", address, "province", province, "city", city, "district", district, "area", district,
                "location", Rec.of("lat", lat, "lng", lng));
    }

    static Rec deepestArea(State st, String text) {
        Rec best = null;
        for (Rec a : st.areas.values()) {
            if (text.contains(a.getString("name")) && (best == null || a.getInt("level") > best.getInt("level"))) {
                best = a;
            }
        }
        return best;
    }

    static List<Rec> notices(State st, String... places) {
        List<Rec> out = new ArrayList<>();
        for (Rec n : st.areaNotices) {
            for (String p : places) {
                if (!p.isEmpty() && (p.equals(n.getString("area")) || p.equals(n.getString("city")) && n.getString("area").isEmpty()) && !out.contains(n)) {
                    out.add(n);
                }
            }
        }
        return out;
    }
}
