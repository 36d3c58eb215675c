// Stand-in for the app's server (part of the server stand-in in stubs/server): the server's own
// data at start: the areas it serves (the same codes as the app's area table), their branches and
// couriers with coordinates, adverts, a coupon activity, prohibited items, area notices, restricted
// areas and the released app version.
package server;

import java.util.ArrayList;
import java.util.List;

final class Seed {

    private Seed() {
    }

    /** code|name|letter|lat|lng per line; provinces end in 0000, cities in 00 */
    private static final String AREAS =
            "110000|北京市|B|39.904|116.407\n110100|北京市|B|39.904|116.407\n110101|东城区|D|39.928|116.416\n110102|西城区|X|39.912|116.366\n"
            + "110105|朝阳区|C|39.921|116.443\n110106|丰台区|F|39.858|116.287\n110108|海淀区|H|39.959|116.298\n"
            + "310000|上海市|S|31.230|121.473\n310100|上海市|S|31.230|121.473\n310101|黄浦区|H|31.231|121.484\n310104|徐汇区|X|31.188|121.436\n"
            + "310105|长宁区|C|31.220|121.424\n310106|静安区|J|31.229|121.448\n310115|浦东新区|P|31.221|121.544\n"
            + "320000|江苏省|J|32.061|118.763\n320100|南京市|N|32.060|118.796\n320102|玄武区|X|32.048|118.797\n320104|秦淮区|Q|32.034|118.794\n"
            + "320106|鼓楼区|G|32.066|118.770\n320500|苏州市|S|31.299|120.585\n320505|虎丘区|H|31.295|120.566\n320506|吴中区|W|31.262|120.632\n"
            + "320508|姑苏区|G|31.311|120.617\n330000|浙江省|Z|30.267|120.153\n330100|杭州市|H|30.274|120.155\n330102|上城区|S|30.242|120.169\n"
            + "330105|拱墅区|G|30.319|120.142\n330106|西湖区|X|30.259|120.130\n330108|滨江区|B|30.208|120.211\n330200|宁波市|N|29.868|121.544\n"
            + "330203|海曙区|H|29.860|121.550\n330205|江北区|J|29.886|121.555\n330212|鄞州区|Y|29.817|121.546\n"
            + "440000|广东省|G|23.132|113.266\n440100|广州市|G|23.129|113.264\n440103|荔湾区|L|23.125|113.244\n440104|越秀区|Y|23.129|113.267\n"
            + "440105|海珠区|H|23.084|113.317\n440106|天河区|T|23.125|113.361\n440111|白云区|B|23.158|113.273\n440300|深圳市|S|22.543|114.057\n"
            + "440303|罗湖区|L|22.548|114.131\n440304|福田区|F|22.521|114.055\n440305|南山区|N|22.533|113.930\n440306|宝安区|B|22.555|113.884\n"
            + "440307|龙岗区|L|22.721|114.247";

    /** branch code|name|county code|street|phone|courier name|courier mobile */
    private static final String BRANCHES =
            "100101|北京朝阳网点|110105|朝阳区建国路88号|010-65001234|王师傅|13900000101\n"
            + "100102|北京海淀网点|110108|海淀区中关村大街27号|010-62001234|李师傅|13900000102\n"
            + "200101|上海浦东网点|310115|浦东新区世纪大道100号|021-58001234|张师傅|13900000201\n"
            + "200102|上海徐汇网点|310104|徐汇区漕溪北路18号|021-64001234|赵师傅|13900000202\n"
            + "320101|南京鼓楼网点|320106|鼓楼区中山路1号|025-83001234|孙师傅|13900000301\n"
            + "320501|苏州姑苏网点|320508|姑苏区人民路100号|0512-65001234|周师傅|13900000302\n"
            + "330101|杭州西湖网点|330106|西湖区文三路90号|0571-88001234|吴师傅|13900000401\n"
            + "330201|宁波鄞州网点|330212|鄞州区天童南路8号|0574-87001234|郑师傅|13900000402\n"
            + "440101|广州天河网点|440106|天河区天河路208号|020-38001234|陈师傅|13900000501\n"
            + "440301|深圳南山网点|440305|南山区科技园南路6号|0755-86001234|林师傅|13900000502";

    static void fill(State st) {
        for (String line : AREAS.split("\n")) {
            String[] f = line.split("\\|");
            String code = f[0];
            int level = code.endsWith("0000") ? 1 : code.endsWith("00") ? 2 : 3;
            String parent = level == 1 ? "0" : level == 2 ? code.substring(0, 2) + "0000" : code.substring(0, 4) + "00";
            st.areas.put(code, Rec.of("code", code, "name", f[1], "letter", f[2], "parent", parent, "level", level,
                    "lat", Double.parseDouble(f[3]), "lng", Double.parseDouble(f[4])));
        }
        int n = 0;
        for (String line : BRANCHES.split("\n")) {
            String[] f = line.split("\\|");
            Rec county = st.areas.get(f[2]);
            Rec city = st.areas.get(county.getString("parent"));
            Rec province = st.areas.get(city.getString("parent"));
            // The coordinates are not geocoded from the branch's street address. Each branch sits
            // 0.002° north and east of its county's seed centre, and its courier a further 0.003°
            // north and 0.003° west. For example, the 西湖网点 branch is at 30.261, 120.132 and its
            // courier at 30.264, 120.129.
            double lat = county.getDouble("lat") + 0.002;
            double lng = county.getDouble("lng") + 0.002;
            st.branches.add(Rec.of("branchCode", f[0], "branchName", f[1], "name", f[1], "provinceName", province.getString("name"),
                    "cityName", city.getString("name"), "areaName", county.getString("name"), "cityCode", city.getString("code"), "countyCode", f[2],
                    "address", province.getString("name") + city.getString("name") + f[3], "phone", f[4], "lat", lat, "lng", lng,
                    "gotRange", county.getString("name") + "全境"));
            n++;
            st.couriers.add(Rec.of("ywyBm", "Y" + f[0] + "01", "extendBm", String.format("YD%08d", n), "ywyName", f[5],
                    "ywyMobile", f[6], "ywyGyMobile", f[6], "branchCode", f[0], "branchName", f[1],
                    "lat", lat + 0.003, "lng", lng - 0.003, "score", 4.8));
        }
        String img = "/img/";
        advert(st, "ydapp_home_center_banner", "寄件享优惠", img + "home_banner.png", "/pages/activity/discount.html");
        advert(st, "ydapp_home_centre_banner_ad", "会员中心", img + "member.png", "/mb-ext-channel/index.html#/new-member-center");
        advert(st, "ydapp_send_banner_ad", "寄件须知", img + "send_banner.png", "/pages/help/send_notice.html");
        advert(st, "ydapp_my_bottom", "积分商城", img + "points.png", "/ydaccount/mc/redirect/Itg/store");
        advert(st, "ydapp_coupon_top_banner", "领券中心", img + "coupon.png", "/pages/coupon/coupon_list.html");
        advert(st, "ydapp_order_detail_ad", "寄件返积分", img + "order.png", "/pages/activity/points.html");

        List<Rec> coupons = new ArrayList<>();
        coupons.add(Rec.of("url", "", "targetId", "A1001", "targetUrl", "", "number", "1",
                "couponDetail", Rec.of("id", "C1", "couponName", "新人5元券", "couponType", "CASH", "couponDescription", "满10元可用",
                        "code", "NEW5", "discounts", 5.0, "useStartTime", "", "useEndTime", "", "pickupAfterDays", 30, "miniOrderAmount", 10.0)));
        coupons.add(Rec.of("url", "", "targetId", "A1001", "targetUrl", "", "number", "1",
                "couponDetail", Rec.of("id", "C2", "couponName", "寄件9折券", "couponType", "DISCOUNT", "couponDescription", "最高抵扣10元",
                        "code", "OFF10", "discounts", 0.9, "useStartTime", "", "useEndTime", "", "pickupAfterDays", 30, "miniOrderAmount", 0.0)));
        st.activities.add(Rec.of("activityId", "A1001", "activityName", "新人礼包", "type", "coupon", "popularizePosition", "HOME",
                "pushFrequency", "0", "data", coupons));

        st.contraband.put("锂电池", new String[]{"限寄物品", "锂电池须安装在设备中寄递，单独的锂电池、充电宝禁止寄递。"});
        st.contraband.put("充电宝", new String[]{"禁寄物品", "充电宝属于易燃易爆危险品，禁止寄递。"});
        st.contraband.put("打火机", new String[]{"禁寄物品", "打火机、火柴等易燃物品禁止寄递。"});
        st.contraband.put("酒", new String[]{"限寄物品", "酒类须原厂密封包装，单件不超过5公斤，国际件禁止寄递。"});
        st.contraband.put("药品", new String[]{"限寄物品", "药品须提供处方或购买凭证，精神类、麻醉类药品禁止寄递。"});
        st.contraband.put("现金", new String[]{"禁寄物品", "现金、票据等有价证券禁止寄递。"});
        st.contraband.put("香水", new String[]{"限寄物品", "香水等含酒精液体单瓶不超过100毫升，国际件禁止寄递。"});

        st.areaNotices.add(Rec.of("province", "上海市", "city", "上海市", "area", "浦东新区", "type", "1",
                "content", "浦东新区部分道路施工，派送可能延迟一天。", "sort", 1));
        st.restrictedAreas.add(Rec.of("code", "440307", "blockId", "BLK1", "blockType", 1,
                "partnerMsg", "龙岗区网点暂停收派，暂时无法下单。"));
        st.restrictedAreas.add(Rec.of("code", "440111", "blockId", "BLK2", "blockType", 2,
                "partnerMsg", "白云区部分地址派送将延迟1-2天，是否继续下单？"));
        // The released version is always version code 7680, named 7.6.8, until a test publishes
        // another one.
        st.publishVersion(7680, "7.6.8", "首个版本");
    }

    static void advert(State st, String placeCode, String title, String imgPath, String jumpPath) {
        List<Rec> list = st.adverts.computeIfAbsent(placeCode, k -> new ArrayList<>());
        list.add(Rec.of("id", (long) (st.adverts.size() * 100 + list.size() + 1), "placeCode", placeCode, "placeName", title,
                "title", title, "alt", title, "imgSrc", imgPath, "jumpUrl", jumpPath, "miniAppId", "", "miniAppUserName", "",
                "appPackage", "", "busineType", "jump_h5", "remark", "", "startTime", "2024-01-01 00:00:00",
                "endTime", "2099-12-31 23:59:59", "imgSize", 0));
    }
}
