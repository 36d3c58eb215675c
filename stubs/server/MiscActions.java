// Stand-in for the app's server (part of the server stand-in in stubs/server): adverts and banners,
// the app version (update check) and device report, the area table download, branches near a
// place, prohibited items by goods and destination.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MiscActions {

    /** countries of the prohibited-items lookup; the first is the app's mainlang_china text */
    static final List<String> COUNTRIES = List.of("中国大陆", "中国香港", "中国澳门", "中国台湾", "美国", "日本", "韩国", "英国", "澳大利亚");

    private MiscActions() {
    }

    static void register() {
        Map<String, Call.Action> g = ServerMain.GATEWAY;
        Map<String, Call.Action> l = ServerMain.LEGACY;
        g.put("ydmbaccount.ydaccount.queryAdinfosByGateway", c -> {
            Rec out = new Rec();
            Object codes = c.data.get("placeCodes");
            for (Object code : codes instanceof List ? (List<?>) codes : List.of()) {
                List<Rec> ads = new ArrayList<>();
                for (Rec ad : c.st.adverts.getOrDefault(String.valueOf(code), List.of())) {
                    Rec copy = new Rec();
                    copy.putAll(ad);
                    ads.add(copy.set("imgSrc", c.st.url(ad.getString("imgSrc"))).set("jumpUrl", c.st.url(ad.getString("jumpUrl"))));
                }
                out.set(String.valueOf(code), ads);
            }
            return out;
        });
        l.put("member.activities.query_advert_list", c -> {
            List<Rec> out = new ArrayList<>();
            int seq = 1;
            for (Rec ad : c.st.adverts.getOrDefault(c.getString("type"), List.of())) {
                out.add(Rec.of("adTitle", ad.getString("title"), "adDesc", ad.getString("alt"), "adLink", c.st.url(ad.getString("jumpUrl")),
                        "adPicture", c.st.url(ad.getString("imgSrc")), "adSeq", String.valueOf(seq++), "scriptTxt", ""));
            }
            return out;
        });
        g.put("weex.wt.deviceinfo.report", c -> {
            c.st.devices.put(c.getString("utdId"), Rec.of("appKey", c.getString("appKey"), "os", c.getString("os"), "tags", c.data.get("tags"), "time", State.now()));
            return new Rec();
        });
        g.put("weex.wt.deviceinfo.updateInfo", c -> {
            Rec v = c.st.version;
            if (v.getInt("versionCode") <= c.getInt("versionCode", 0)) {
                return null;
            }
            Rec copy = new Rec();
            copy.putAll(v);
            return copy.set("packageUrl", c.st.url(v.getString("packageUrl")));
        });
        Call.Action areas = c -> {
            Map<String, List<String>> out = new LinkedHashMap<>();
            for (Rec a : c.st.areas.values()) {
                out.computeIfAbsent(a.getString("parent"), k -> new ArrayList<>()).add(a.getString("code") + ":" + a.getString("letter") + "|" + a.getString("name") + "|null");
            }
            return out;
        };
        g.put("member.address.provice_service", areas);
        l.put("member.address.provice_service", areas);
        l.put("member.address.getNearBranch", c -> {
            double lat = c.getDouble("latitude");
            double lng = c.getDouble("longitude");
            Rec here = Rec.of("lat", lat, "lng", lng);
            Rec city = c.st.cityOf(c.getString("cityName"));
            List<Rec> dots = new ArrayList<>();
            for (Rec b : c.st.branches) {
                if (city == null || b.getString("cityCode").equals(city.getString("code"))) {
                    double metres = lat == 0 && lng == 0 ? 0 : State.distanceKm(here, b) * 1000;
                    dots.add(Rec.of("branchName", b.getString("branchName"), "address", b.getString("address"), "phone", b.getString("phone"),
                            "distance", Math.round(metres * 10) / 10.0, "latitude", b.getDouble("lat"), "longitude", b.getDouble("lng")));
                }
            }
            dots.sort((a, b) -> Double.compare(a.getDouble("distance"), b.getDouble("distance")));
            return Rec.of("list", AccountActions.page(dots, c.getInt("currentPage", 1), c.getInt("pageSize", 10)));
        });
        g.put("ydmbaccount.ydaccount.getContrabandCountrys", c -> {
            List<Rec> list = new ArrayList<>();
            for (String name : COUNTRIES) {
                list.add(Rec.of("countryName", name));
            }
            return Rec.of("list", list);
        });
        g.put("ydmbaccount.ydaccount.getContraband", c -> {
            String goods = c.getString("goodsName");
            boolean abroad = !c.getString("receiverCountry").isEmpty() && !COUNTRIES.get(0).equals(c.getString("receiverCountry"));
            for (Map.Entry<String, String[]> e : c.st.contraband.entrySet()) {
                if (!goods.isEmpty() && (goods.contains(e.getKey()) || e.getKey().contains(goods))) {
                    String content = e.getValue()[1];
                    if (abroad && e.getValue()[1].contains("国际件禁止")) {
                        return Rec.of("title", "禁寄物品", "content", e.getKey() + "：寄往" + c.getString("receiverCountry") + "禁止寄递。" + content);
                    }
                    return Rec.of("title", e.getValue()[0], "content", e.getKey() + "：" + content);
                }
            }
            return null;
        });
    }
}
