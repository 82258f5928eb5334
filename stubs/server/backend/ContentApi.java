package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.herr;
import static backend.BackendServer.hok;
import static backend.BackendServer.ok;
import static backend.BackendServer.on;
import static backend.Store.d;
import static backend.Store.find;
import static backend.Store.i;
import static backend.Store.list;
import static backend.Store.m;
import static backend.Store.map;
import static backend.Store.s;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend replacement for the app's servers: content. The start advert, home, rebate and supply
 * modules (CMS), group purchase (JC) actions and orders, depositories and viewing reservations, company
 * certification, shares, config, app version, help, feedback, push tags, the captcha and the protocol page.
 */
final class ContentApi {

    private ContentApi() {
    }

    static void register() {
        on("NewApp/GetAppADSource", r -> {
            Map<String, Object> ad = map("ad");
            return i(ad, "IsShow") == 1 ? ok(ad) : fail("暂无广告");
        });
        on("NewApp/GetAppIndexSource", r -> module(r.arg(0), "homeTitles", false));
        on("NewApp/GetHYIndexSource", r -> module(r.arg(0), "supplyTitles", true));
        on("NewApp/GetFanliList", r -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> p : ShopApi.onSale()) {
                if (items.size() < 6) {
                    items.add(m("PID", p.get("PID"), "ProductName", p.get("ProductName"), "ProductImg", ShopApi.img(p),
                            "ProductPrice", p.get("VipPrice"), "ProductMarkPrice", p.get("MarkPrice"), "EndTime", "2099-12-31 23:59:59",
                            "Flbl", 0.05, "IsShowPrice", i(p, "IsShowPrice"), "ProductLable", "返利"));
                }
            }
            return ok(m("Title", "限时返利", "SubTitle", "下单即返", "EndTime", "2099-12-31 23:59:59", "IsAll", 1,
                    "LinkType", 21, "LinkValue", "集采", "AppProducts", items));
        });
        on("NewApp/GetNewJC", r -> ok(action(list("jcActions").get(0), r.arg(1))));
        on("newCommonCms", r -> hok("commonCms", cms(r.get("areaType"))));
        on("GetPurchaseList", r -> hok("PurchaseList", list("purchases")));

        // group purchase
        on("CentralPurchase/GetJCActionList", r -> {
            List<Object> out = new ArrayList<>();
            String now = Store.now();
            for (Map<String, Object> a : list("jcActions")) {
                boolean running = s(a, "GroupStartDate").compareTo(now) <= 0 && s(a, "GroupEndDate").compareTo(now) > 0;
                boolean upcoming = s(a, "GroupStartDate").compareTo(now) > 0;
                if ("1".equals(r.arg(0)) ? running : upcoming) {
                    out.add(action(a, r.arg(1)));
                }
            }
            return ok(out);
        });
        on("CentralPurchase/GetJCActionInfo", r -> {
            Map<String, Object> a = find("jcActions", "ID", r.arg(0));
            return a == null ? fail("活动不存在") : ok(action(a, r.arg(1)));
        });
        on("CentralPurchase/AddFollowAction", r -> {
            Map<String, Object> u = Store.user(r.arg(1));
            if (u == null) {
                return fail("请先登录");
            }
            if (follows(r.arg(0), s(u, "Id"))) {
                return fail("您已关注该活动");
            }
            list("follows").add(m("ActionID", r.arg(0), "UserId", s(u, "Id")));
            return ok("关注成功");
        });
        on("CentralPurchase/CreateJCOrder", ContentApi::createJcOrder);
        on("CentralPurchase/GetJCOrderList", r -> {
            Map<String, Object> u = Store.user(r.arg(0));
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> o : list("jcOrders")) {
                if (u != null && s(o, "StoreID").equals(s(u, "Id"))) {
                    mine.add(0, o);
                }
            }
            return ok(page(mine, r.num("PageIndex", 1), r.num("PageSize", 10)));
        });
        on("CentralPurchase/GetJCOrderInfo", r -> {
            // the app's pages ask by JCOrdersID (the settlement page and the order list hand it on as "order_code")
            Map<String, Object> o = find("jcOrders", "JCOrdersID", r.arg(0));
            if (o == null) {
                o = find("jcOrders", "JCCode", r.arg(0));
            }
            return o == null ? fail("订单不存在") : ok(o);
        });
        on("CentralPurchase/CancelJCOrders", r -> {
            Map<String, Object> o = find("jcOrders", "JCOrdersID", r.arg(0));
            if (o == null) {
                o = find("jcOrders", "JCCode", r.arg(0));
            }
            if (o == null || i(o, "JCStatus") != 1) {
                return fail("该订单不能取消");
            }
            o.put("JCStatus", 4);
            return ok("取消成功");
        });

        // depositories
        on("CloudStorage/SearchCloudStorageList", ContentApi::depositories);
        on("CloudStorage/GetCloudStorage", r -> {
            Map<String, Object> dep = find("depositories", "sid", r.arg(0));
            if (dep == null) {
                return fail("仓库不存在");
            }
            Map<String, Object> out = depository(dep);
            out.put("pic_srcs", Arrays.asList(s(out, "pic_src"), Store.image("depot" + s(dep, "sid") + "b")));
            out.put("detailed_address", "仓储路" + s(dep, "sid") + "号");
            out.put("coordinate", "118.80,32.06");
            out.put("type_name", screenName(0, i(dep, "type")));
            out.put("mode_name", screenName(1, i(dep, "mode")));
            out.put("floor_type", screenName(2, i(dep, "floor")));
            out.put("storage_pay_ways", List.of(m("amount", dep.get("amount"))));
            out.put("mix_area", 100);
            out.put("term", 1);
            out.put("term_unit", "年");
            out.put("only_bear", 2);
            out.put("only_bear_unit", "吨/㎡");
            out.put("traffic_trait", "临近高速出口");
            out.put("firefighting", "喷淋、消防栓");
            out.put("safety", "24小时监控");
            out.put("hydropower_acility", "水电齐全");
            out.put("operate_facility", "叉车、货架");
            out.put("work_facility", "办公室");
            out.put("assist_acility", "停车场");
            out.put("range_service", "仓储、配送");
            out.put("stock_type", "酒水");
            out.put("software_service", "WMS系统");
            return ok(out);
        });
        on("CloudStorage/GetCloudStorageScreenItem", r -> ok(list("depositoryFilters")));
        on("CloudStorage/InsertReservationStorageOrder", r -> {
            if (find("depositories", "sid", r.get("storage_id")) == null || r.get("phone").isEmpty()) {
                return fail("请填写完整的看货信息");
            }
            long id = Store.nextId("reservation");
            list("reservations").add(m("id", id, "storage_id", r.get("storage_id"), "demand_area", r.get("demand_area"),
                    "linkman", r.get("linkman"), "phone", r.get("phone"), "CreateTime", Store.now()));
            return ok(id);
        });

        // certification
        on("User/WebStoreCheckedInfo", r -> {
            Map<String, Object> u = Store.user(r.arg(0));
            Map<String, Object> c = u == null ? null : find("certifications", "StoreID", s(u, "Id"));
            return c == null ? fail("未提交认证信息") : ok(c);
        });
        on("User/WebStoreChecked", r -> certify(r, true));
        on("User/UpdateStoreChecked", r -> certify(r, false));

        // shares
        on("Share/GetShareInfoByEvery", r -> {
            for (Map<String, Object> sh : list("shares")) {
                if (s(sh, "ShareType").equals(r.get("ShareType")) && s(sh, "ShareID").equals(r.get("ShareID"))) {
                    return ok(share(sh));
                }
            }
            return fail("暂无分享信息");
        });
        on("Share/GetShareInfo", r -> {
            Map<String, Object> p = ShopApi.product(r.arg(0).isEmpty() ? r.get("goodsID") : r.arg(0), null);
            if (p == null) {
                return fail("商品不存在");
            }
            Map<String, Object> sh = null;
            for (Map<String, Object> q : list("shares")) {
                if (i(q, "Type") == 1 && s(q, "Target").equals(s(p, "PID"))) {
                    sh = q;
                }
            }
            if (sh == null) {
                sh = m("ID", Store.nextId("share"), "Title", p.get("ProductName"), "Content", "好酒推荐：" + s(p, "ProductName"),
                        "Img", ShopApi.img(p), "Type", 1, "Target", s(p, "PID"), "Code", "好酒" + s(p, "PID"), "ShareType", 1, "ShareID", p.get("PID"));
                list("shares").add(sh);
            }
            return ok(share(sh));
        });
        on("Share/GetShareInfoByTag", r -> {
            String word = r.arg(0).isEmpty() ? r.get("Str") : r.arg(0);
            for (Map<String, Object> sh : list("shares")) {
                if (s(sh, "Code").equals(word)) {
                    return ok(share(sh));
                }
            }
            return fail("口令不存在");
        });

        // config and misc
        on("GlobalConfig", r -> {
            List<Object> out = new ArrayList<>();
            String keys = r.get("keyNmae").isEmpty() ? "RegistrationAgreement1ly1GaoDeMapKey" : r.get("keyNmae");
            for (String k : keys.split("1ly1")) {
                out.add(m("KeyName", k, "Value", s(map("config"), k), "RedpacketIsShow", "0"));
            }
            return hok("GlobalConfig", out);
        });
        on("AppVerSion", r -> hok("AppVerSion", map("appVersion")));
        on("getSystemHelp", r -> hok("Helps", list("helps")));
        on("addFeedbackInfo", r -> {
            if (r.get("feedbackContent").trim().isEmpty()) {
                return herr("请输入反馈内容");
            }
            list("feedback").add(m("token", r.get("token"), "Content", r.get("feedbackContent"), "CreateTime", Store.now()));
            return hok();
        });
        on("Infomation/JiguangPushTag", r -> {
            List<Object> out = new ArrayList<>();
            for (Object t : (List<?>) Store.root().get("pushTags")) {
                out.add(m("Tag", t));
            }
            Map<String, Object> u = Store.user(r.arg(0));
            if (u != null) {
                out.add(m("Tag", "user" + s(u, "Id")));
            }
            return ok(out);
        });
        on("handle/RegImgCode.ashx", r -> BackendServer.png(Store.issueCaptcha().hashCode()));
        on("LoadRegWindows", r -> hok("MobileShow", m("isshow", "1")));
        on("protocol.html", r -> "<html><body><h3>用户注册协议</h3><p>本协议由测试服务提供。</p></body></html>");
    }

    /** A home (or supply) module of the given type, its six entries drawn from the products on sale. */
    private static Map<String, Object> module(String type, String titles, boolean supply) {
        List<?> names = (List<?>) Store.root().get(titles);
        int t;
        try {
            t = Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return fail("模块不存在");
        }
        if (t < 1 || t >= names.size()) {
            return fail("模块不存在");
        }
        List<Map<String, Object>> goods = ShopApi.onSale();
        List<?> pages = (List<?>) Store.root().get("systemPages");
        int[] links = {2, 1, 17, 19, 21, 2};
        List<Object> entries = new ArrayList<>();
        for (int k = 0; k < 6; k++) {
            Map<String, Object> p = goods.get((t * 3 + k) % goods.size());
            int link = links[k];
            Object value = link == 2 ? p.get("PID") : link == 1 ? "http://m.shop.example/topic/" + t
                    : link == 17 ? p.get("TypeId") : link == 19 ? p.get("BrandID") : pages.get((t + k) % pages.size());
            Map<String, Object> e = m("Title", link == 2 ? p.get("ProductName") : names.get(t) + " " + (k + 1),
                    "SubTitle", s(p, "ProductPlace") + "好酒", "PID", s(p, "PID"), "ProductName", p.get("ProductName"),
                    "Price", p.get("VipPrice"), "IsShowPrice", i(p, "IsShowPrice"), "ProductImg", ShopApi.img(p),
                    "PicUrl", Store.image((supply ? "supply" : "home") + t + "_" + k), "LinkType", link,
                    "LinkValue", String.valueOf(value), "OrderNo", k + 1);
            if (supply) {
                e.put("PID", p.get("PID"));
                e.put("MinQuantity", p.get("BatchProduction"));
            }
            entries.add(e);
        }
        return ok(m("Title", names.get(t), "SubTitle", "精选", "IsAll", 1, "LinkType", 21, "LinkValue", pages.get(t % pages.size()),
                "IsShow", 1, "AppContentEntity", entries));
    }

    /** The legacy CMS list of an area type. */
    private static List<Object> cms(String areaType) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : ShopApi.onSale()) {
            if (out.size() < 4) {
                out.add(m("ImgUrl", ShopApi.img(p), "LinkUrl", s(p, "ProductCode"), "Type", areaType, "TypeName", "商品",
                        "Title", p.get("ProductName"), "SalePrice", s(p, "VipPrice")));
            }
        }
        return out;
    }

    private static boolean follows(String actionId, String userId) {
        for (Map<String, Object> f : list("follows")) {
            if (s(f, "ActionID").equals(actionId) && s(f, "UserId").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> action(Map<String, Object> a, String userId) {
        Map<String, Object> out = m();
        out.putAll(a);
        out.put("ActImg", Store.image("jc" + s(a, "ID")));
        out.put("ActImgM", Store.image("jc" + s(a, "ID") + "m"));
        int count = 0;
        for (Map<String, Object> f : list("follows")) {
            count += s(f, "ActionID").equals(s(a, "ID")) ? 1 : 0;
        }
        Map<String, Object> u = Store.user(userId);
        out.put("FollowCount", count);
        out.put("IsFollow", u != null && follows(s(a, "ID"), s(u, "Id")) ? 1 : 0);
        out.put("currentTime", System.currentTimeMillis());
        return out;
    }

    private static Object createJcOrder(BackendServer.Req r) {
        Map<String, Object> a = find("jcActions", "ID", r.get("JCActionID"));
        Map<String, Object> u = Store.user(r.get("StoreID"));
        int qty = r.num("BuyNumber", 0);
        if (u == null) {
            return fail("请先登录");
        }
        if (a == null || i(a, "ActStatus") != 1) {
            return fail("活动未开始或已结束");
        }
        if (qty < i(a, "SmallQuantitySales") || r.get("Name").isEmpty() || r.get("Mobile").isEmpty()) {
            return fail("请填写完整的订单信息");
        }
        long id = Store.nextId("jcOrder");
        Map<String, Object> p = find("products", "PID", a.get("PID"));
        Map<String, Object> line = m("JCOrdersProductID", id, "JCOrdersID", id, "PorductId", a.get("PID"), "ProductItemID", a.get("PID"),
                "Amount", Store.num(qty * d(a, "GroupPrice")), "Num", qty, "UnitPrice", a.get("GroupPrice"), "Remark", "", "isCanReturn", 0,
                "Product_Code", a.get("ProductCode"), "ProductName", a.get("ProductName"), "Product_SalePrice", a.get("GroupPrice"),
                "ProductPrice", p == null ? a.get("GroupPrice") : p.get("MarkPrice"), "Trademarkid", p == null ? 0 : p.get("BrandID"),
                "Classid", p == null ? 0 : p.get("TypeId"), "Flag", 1, "Createdate", Store.now(), "Modifydate", Store.now(),
                "Product_Status", 1, "FLMoney", 0, "FLActionID", 0, "ImgPic", Store.image("jc" + s(a, "ID")));
        Map<String, Object> o = m("JCOrdersID", id, "StoreID", u.get("Id"), "JCCode", "JC" + id, "JCName", r.get("Name"),
                "JCMobile", r.get("Mobile"), "ProviceID", 0, "Provice", r.get("Provice"), "CityID", 0, "City", r.get("City"),
                "AreaID", 0, "Area", r.get("Area"), "JCAddress", r.get("Address"), "JCPost", r.num("PostType", 1),
                "JCPay", r.num("PayType", 1), "PreMoney", Store.num(qty * d(a, "Deposit")), "PrePayTime", "",
                "BalanceMoney", Store.num(qty * (d(a, "GroupPrice") - d(a, "Deposit"))), "BalancePayTime", "", "PrePayStatus", 0,
                "BalaceStatus", 0, "JCStatus", 1, "JCID", a.get("ID"), "BeginTime", a.get("GroupStartDate"), "EndTime", a.get("GroupEndDate"),
                "FinalBeginTime", a.get("FinalPaymentStartDate"), "FinalEndTime", a.get("FinalPaymentEndDate"), "CreateTime", Store.now(),
                "Linkb2bOrders", "", "PrePaymentVoucherSrc", "", "BalancePaymentVoucherSrc", "", "Products", new ArrayList<>(List.of(line)));
        list("jcOrders").add(o);
        a.put("SaleNumber", Store.num(d(a, "SaleNumber") + qty));
        a.put("SalePerson", i(a, "SalePerson") + 1);
        return ok(o);
    }

    static List<Object> page(List<?> all, int index, int size) {
        List<Object> out = new ArrayList<>();
        int from = Math.max(0, (Math.max(index, 1) - 1) * Math.max(size, 1));
        for (int k = from; k < all.size() && k < from + Math.max(size, 1); k++) {
            out.add(all.get(k));
        }
        return out;
    }

    private static Object depositories(BackendServer.Req r) {
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> dep : list("depositories")) {
            if (!s(dep, "title").contains(r.get("Title"))
                    || !r.get("Province").isEmpty() && !s(dep, "province").startsWith(r.get("Province").replace("省", ""))
                    || !r.get("City").isEmpty() && !s(dep, "city").startsWith(r.get("City").replace("市", ""))
                    || !r.get("County").isEmpty() && !s(dep, "county").equals(r.get("County"))
                    || !in(r.get("TypeSet"), s(dep, "type")) || !in(r.get("ModeSet"), s(dep, "mode"))
                    || !in(r.get("FloorTypeSet"), s(dep, "floor"))
                    || !between(d(dep, "amount"), r.get("AmountMin"), r.get("AmountMax"))
                    || !between(d(dep, "usable_area"), r.get("UsableAreaMin"), r.get("UsableAreaMax"))) {
                continue;
            }
            hits.add(depository(dep));
        }
        // CenterSearchType: 1 newest, 2 area large to small, 3 area small to large, 4 price low to high, 5 price high to low
        int sort = r.num("CenterSearchType", 0);
        String key = sort == 1 ? "sid" : sort == 2 || sort == 3 ? "usable_area" : "amount";
        if (sort >= 1 && sort <= 5) {
            hits.sort((a, b) -> (sort == 1 || sort == 2 || sort == 5 ? -1 : 1) * Double.compare(d(a, key), d(b, key)));
        }
        return ok(page(hits, r.num("PageIndex", 1), r.num("Limit", 10)));
    }

    private static boolean in(String set, String value) {
        return set.isEmpty() || Arrays.asList(set.split(",")).contains(value);
    }

    private static boolean between(double v, String min, String max) {
        try {
            return (min.isEmpty() || v >= Double.parseDouble(min)) && (max.isEmpty() || v <= Double.parseDouble(max));
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private static Map<String, Object> depository(Map<String, Object> dep) {
        return m("sid", dep.get("sid"), "title", dep.get("title"), "province", dep.get("province"), "city", dep.get("city"),
                "county", dep.get("county"), "amount", dep.get("amount"), "pic_src", Store.image("depot" + s(dep, "sid")),
                "total_area", dep.get("total_area"), "total_area_unit", "㎡", "usable_area", dep.get("usable_area"), "usable_area_unit", "㎡");
    }

    private static String screenName(int group, int value) {
        for (Object v : (List<?>) list("depositoryFilters").get(group).get("ScreenTypeValue")) {
            @SuppressWarnings("unchecked") Map<String, Object> val = (Map<String, Object>) v;
            if (i(val, "ScreenValue") == value) {
                return s(val, "ScreenName");
            }
        }
        return "";
    }

    private static Object certify(BackendServer.Req r, boolean create) {
        Map<String, Object> u = Store.user(r.get("UserID"));
        if (u == null) {
            u = Store.user(r.get("StoreID"));
        }
        if (u == null) {
            return fail("请先登录");
        }
        Map<String, Object> c = find("certifications", "StoreID", s(u, "Id"));
        if (create == (c != null)) {
            return fail(create ? "认证信息已提交" : "未提交认证信息");
        }
        if (r.get("BusinessName").isEmpty() || r.get("LicenceNo").isEmpty()) {
            return fail("请填写完整的认证信息");
        }
        if (c == null) {
            c = m("StoreID", u.get("Id"), "BusinessCheck_ID", Store.nextId("certification"), "CreateDate", Store.now());
            list("certifications").add(c);
        }
        List<String> cards = new ArrayList<>();
        for (String b64 : r.get("CardPhoto").split(",")) {
            cards.add(UserApi.upload(b64));
        }
        c.putAll(m("BusinessName", r.get("BusinessName"), "BossName", r.get("BossName"), "Mobile", r.get("UserName"),
                "BossCardNo", r.get("CardNo"), "CardPhote", String.join(",", cards), "LicenceNo", r.get("LicenceNo"),
                "LicencePhoto", UserApi.upload(r.get("LicencePhoto")), "BusinessAddress", r.get("BusinessAddress"),
                "Auditing", 1, "Error", "", "ModifyDate", Store.now()));
        return ok("提交成功");
    }

    /** A share as the app gets it: its code (口令) stands in Content between two "$", as the resume lookup reads it back. */
    private static Map<String, Object> share(Map<String, Object> sh) {
        Map<String, Object> out = m();
        out.putAll(sh);
        out.put("Content", s(sh, "Content") + " $" + s(sh, "Code") + "$");
        return out;
    }
}
