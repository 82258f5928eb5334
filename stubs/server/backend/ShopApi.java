/*
 * Registers request handlers by route name with on(...), each answering from the in-memory tables
 * that Store holds (products, categories, brands, dealers, carts, checkout, orders, reviews,
 * returns), some in the ok/fail shape and others in the hok/herr shape. Catalogue handlers filter,
 * sort and page the products and reshape each into the detail, goods or search-item form the
 * calling screen reads. Both sets of cart calls read and change the same list per owner, which add
 * fills by merging a product into its existing line after checking status, quantity and stock.
 * Checkout state per owner keeps the chosen post, pay, address and dealer, so
 * ShopCart/BalanceShopCart has to set the dealer before OrderConfig/SubmitOrderAPP can turn that
 * dealer's selected lines into an order, which lowers stock, raises sales and removes those lines
 * from the cart. Order status moves only through step, which checks the current status and appends
 * a history entry that the order views and the processing list then show.
 */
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
import static backend.Store.num;
import static backend.Store.s;
import static backend.Store.where;

import backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend replacement for the app's servers: the shop. Catalogue, product detail, search (HttpResult),
 * reviews, the one cart per owner (user or guest Android id) behind both the new and the old cart calls, checkout
 * (order config), B2B orders in both the new and the old order screens, after-sales and the payment channels.
 */
final class ShopApi {

    static final Map<Integer, String> STATUS = Map.of(1, "待付款", 34, "待审核", 3, "待发货", 5, "待收货", 28, "已完成", 9, "已取消");

    private ShopApi() {
    }

    static void register() {
        registerCatalogue();
        registerCart();
        registerOrders();
    }

    // ---- products ----

    static List<Map<String, Object>> onSale() {
        return where("products", "ProductStatus", 1);
    }

    static String img(Map<String, Object> p) {
        return Store.image("p" + s(p, "PID"));
    }

    static Map<String, Object> dealer(Object id) {
        Map<String, Object> dl = find("dealers", "DealerID", id);
        return dl != null ? dl : m();
    }

    /** A product by listing id (PID), else by product code (and dealer when given). */
    static Map<String, Object> product(String idOrCode, String dealerId) {
        Map<String, Object> p = find("products", "PID", idOrCode);
        if (p != null) {
            return p;
        }
        for (Map<String, Object> q : where("products", "ProductCode", idOrCode)) {
            if (dealerId == null || dealerId.isEmpty() || s(q, "BusinessID").equals(dealerId)) {
                return q;
            }
        }
        return null;
    }

    /** The category ids of a product, level 3 up to level 1. */
    private static List<String> typePath(Map<String, Object> p) {
        List<String> out = new ArrayList<>();
        Map<String, Object> c = find("categories", "TypeId", p.get("TypeId"));
        while (c != null) {
            out.add(s(c, "TypeId"));
            c = find("categories", "TypeId", c.get("ParentId"));
        }
        return out;
    }

    private static List<Object> facts(Map<String, Object> p) {
        List<Object> out = new ArrayList<>();
        List<String> path = typePath(p);
        for (Map<String, Object> f : list("facts")) {
            if (path.contains(s(f, "TypeId"))) {
                List<Object> values = new ArrayList<>();
                List<?> names = (List<?>) f.get("Values");
                for (int k = 0; k < names.size(); k++) {
                    values.add(m("FactValueID", i(f, "FactID") * 100 + k, "FactValue", names.get(k)));
                }
                out.add(m("FactID", f.get("FactID"), "FactName", f.get("FactName"), "FactValueList", values));
            }
        }
        return out;
    }

    private static boolean favourite(Map<String, Object> u, Object pid) {
        for (Map<String, Object> f : list("favourites")) {
            if (u != null && s(f, "UserId").equals(s(u, "Id")) && s(f, "PID").equals(String.valueOf(pid))) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> detail(Map<String, Object> p, Map<String, Object> u) {
        List<Object> specs = new ArrayList<>();
        for (Map<String, Object> q : list("products")) {
            if (q == p || p.get("Group") != null && s(q, "Group").equals(s(p, "Group")) && s(q, "BusinessID").equals(s(p, "BusinessID"))) {
                specs.add(m("PID", q.get("PID"), "ProductID", q.get("ProductID"), "ProductCode", q.get("ProductCode"),
                        "SpecificationsName", q.get("Spec")));
            }
        }
        Map<String, Object> type = find("categories", "TypeId", p.get("TypeId"));
        Map<String, Object> brand = find("brands", "Id", p.get("BrandID"));
        return m("PID", p.get("PID"), "ProductID", p.get("ProductID"), "ProductCode", p.get("ProductCode"),
                "ProductName", p.get("ProductName"), "ProductLibName", p.get("ProductName"), "ProductSubTitle", s(p, "ProductPlace") + "产区直供",
                "Model", p.get("Spec"), "NowCount", p.get("Stock"), "FullTypeID", String.join(",", typePath(p)),
                "FullTypeName", s(type, "TypeName"), "BrandID", p.get("BrandID"), "BrandCnName", s(brand, "Name"),
                "MarkPrice", p.get("MarkPrice"), "VipPrice", p.get("VipPrice"), "BatchProduction", p.get("BatchProduction"),
                "BusinessID", p.get("BusinessID"), "BusinessName", s(dealer(p.get("BusinessID")), "DealerShortName"), "MainPic", img(p),
                "QRUrl", "http://m.shop.example/p/" + s(p, "PID"), "IsShowPrice", p.get("IsShowPrice"), "ProductStatus", p.get("ProductStatus"),
                "ProductDesc", "<p>" + s(p, "ProductName") + " " + s(p, "Spec") + "，产地" + s(p, "ProductPlace") + "。</p>",
                "IsFavoites", favourite(u, p.get("PID")) ? 1 : 0, "IsFnaLi", 0, "ProductPicList", Arrays.asList(img(p), Store.image("p" + s(p, "PID") + "b")),
                "SpecificationsList", specs, "FactItemList", facts(p), "ProductPlace", p.get("ProductPlace"));
    }

    /** A product as the old API's lists show it (searchproduct, linkProductList, favourites). */
    private static Map<String, Object> goods(Map<String, Object> p) {
        Map<String, Object> type = find("categories", "TypeId", p.get("TypeId"));
        Map<String, Object> brand = find("brands", "Id", p.get("BrandID"));
        List<String> path = typePath(p);
        return m("GoodsId", p.get("PID"), "ItemId", p.get("PID"), "ProductItemID", p.get("PID"), "ProductId", p.get("PID"),
                "ProductCode", p.get("ProductCode"), "ProductName", p.get("ProductName"), "BusinessId", s(p, "BusinessID"),
                "BusinessName", s(dealer(p.get("BusinessID")), "DealerShortName"), "MarkPrice", p.get("MarkPrice"), "Price", p.get("VipPrice"),
                "Pic", img(p), "SmallPic", img(p), "Packing", 1, "PackingName", "瓶", "RegulationBoxes", "6", "BoxRule", "6",
                "MinQuantity", p.get("BatchProduction"), "Store", p.get("Stock"), "Stock", p.get("Stock"), "Sales", p.get("Sales"),
                "Status", p.get("ProductStatus"), "IsAddCart", i(p, "ProductStatus") == 1 ? 1 : 0, "Brand_Id", p.get("BrandID"),
                "BrandNameCn", s(brand, "Name"), "BigType_Id", path.get(path.size() - 1), "Type_Id", p.get("TypeId"),
                "TypeName", s(type, "TypeName"), "IsShowPrice", p.get("IsShowPrice"));
    }

    private static Comparator<Map<String, Object>> order(String sort) {
        switch (sort) {
            case "1": return Comparator.comparingDouble(p -> -d(p, "Sales"));
            case "2": return Comparator.comparingDouble(p -> d(p, "Sales"));
            case "3": return Comparator.comparingDouble(p -> -d(p, "VipPrice"));
            case "4": return Comparator.comparingDouble(p -> d(p, "VipPrice"));
            default: return Comparator.comparingInt(p -> i(p, "PID"));
        }
    }

    private static void registerCatalogue() {
        on("", ShopApi::search);
        on("searchproduct", r -> {
            List<Map<String, Object>> hits = new ArrayList<>();
            Map<String, Object> types = new LinkedHashMap<>();
            Map<String, Object> brands = new LinkedHashMap<>();
            for (Map<String, Object> p : list("products")) {
                // the product list sends "0" for an id it has not got
                if (i(p, "ProductStatus") < 0 || !s(p, "ProductName").contains(r.get("keywords"))
                        || !r.get("brand").matches("0?") && !s(p, "BrandID").equals(r.get("brand"))
                        || !r.get("BigTypeId").matches("0?") && !typePath(p).contains(r.get("BigTypeId"))
                        || !r.get("TypeId").matches("0?") && !typePath(p).contains(r.get("TypeId"))
                        || !r.get("Origin").isEmpty() && !s(p, "ProductPlace").equals(r.get("Origin"))) {
                    continue;
                }
                hits.add(p);
                Map<String, Object> t = find("categories", "TypeId", p.get("TypeId"));
                types.put(s(t, "TypeId"), m("KeyName", s(t, "TypeId"), "KeyValue", t.get("TypeName")));
                Map<String, Object> b = find("brands", "Id", p.get("BrandID"));
                brands.put(s(b, "Id"), m("KeyName", s(b, "Id"), "KeyValue", b.get("Name")));
            }
            hits.sort(order(r.get("sort")));
            List<Object> items = new ArrayList<>();
            for (Object p : ContentApi.page(hits, r.num("pageIndex", 1), r.num("pageSize", 15))) {
                @SuppressWarnings("unchecked") Map<String, Object> q = (Map<String, Object>) p;
                items.add(goods(q));
            }
            return hok("list", items, "TypeIdDic", new ArrayList<>(types.values()), "Brand_IdDic", new ArrayList<>(brands.values()));
        });
        on("keywordBaseList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : onSale()) {
                if (!r.get("keyword").isEmpty() && s(p, "ProductName").contains(r.get("keyword"))) {
                    out.add(m("ProductName", p.get("ProductName"), "ProductCode", p.get("ProductCode")));
                }
            }
            return hok("KeywordBaseList", out);
        });
        on("getcatalistnew", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : list("categories")) {
                out.add(m("TypeId", c.get("TypeId"), "TypeName", c.get("TypeName"), "ImgUrl", Store.image("type" + s(c, "TypeId")),
                        "ParentId", c.get("ParentId"), "Level", c.get("Level"), "subList", new ArrayList<>()));
            }
            return hok("CataListNew", out);
        });
        on("Product/GetProductInfo", r -> {
            Map<String, Object> p = find("products", "PID", r.arg(0));
            return p == null ? fail("商品不存在") : ok(detail(p, Store.user(r.arg(2))));
        });
        on("Product/GetLikeProductList", r -> {
            // the detail pages send the ProductID
            Map<String, Object> p = find("products", "ProductID", r.arg(0)) != null ? find("products", "ProductID", r.arg(0)) : find("products", "PID", r.arg(0));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> q : onSale()) {
                if (p != null && q != p && typePath(q).contains(typePath(p).get(1))) {
                    out.add(m("ItemId", q.get("PID"), "ProductName", q.get("ProductName"), "Price", (int) d(q, "VipPrice"),
                            "ProductMainPic", img(q), "ProductId", q.get("PID"), "BusinessID", q.get("BusinessID"),
                            "IsShowPrice", i(q, "IsShowPrice")));
                }
            }
            return ok(out);
        });
        on("Product/GetProductListByShop", r -> {
            List<Map<String, Object>> same = where("products", "ProductID", r.arg(0));
            if (same.isEmpty() && find("products", "PID", r.arg(0)) != null) {
                same = where("products", "ProductID", find("products", "PID", r.arg(0)).get("ProductID"));
            }
            if (same.isEmpty()) {
                return fail("商品不存在");
            }
            Map<String, Object> p = same.get(0);
            List<Object> sellers = new ArrayList<>();
            for (Map<String, Object> q : same) {
                Map<String, Object> dl = dealer(q.get("BusinessID"));
                sellers.add(m("PID", q.get("PID"), "ProductID", q.get("ProductID"), "ProductName", q.get("ProductName"),
                        "ProductImg", img(q), "BusinessName", dl.get("DealerShortName"), "Stock", q.get("Stock"), "Price", q.get("VipPrice"),
                        "printCount", q.get("BatchProduction"), "BusinessAddress", dl.get("Address"), "BusinessArea", dl.get("Area"), "isShowPrice", q.get("IsShowPrice")));
            }
            return ok(m("ProductID", p.get("ProductID"), "ProductCode", p.get("ProductCode"), "ProductName", p.get("ProductName"),
                    "ProductImg", img(p), "BrandName", s(find("brands", "Id", p.get("BrandID")), "Name"), "ProductModel", p.get("Spec"),
                    "FactItemList", facts(p), "Products", sellers));
        });
        on("productDetail", r -> {
            Map<String, Object> p = product(r.get("goodsId"), null);
            if (p == null || i(p, "ProductStatus") < 0) {
                return herr("商品不存在");
            }
            Map<String, Object> g = goods(p);
            List<Object> specs = new ArrayList<>();
            specs.add(m("ProAttachedSpecName", "规格", "ProAttachedSpecValue", p.get("Spec")));
            specs.add(m("ProAttachedSpecName", "产地", "ProAttachedSpecValue", s(p, "ProductPlace")));
            g.putAll(m("ImgList", Arrays.asList(img(p), Store.image("p" + s(p, "PID") + "b")), "ProductPhoto", img(p),
                    "Bewrite", "<p>" + s(p, "ProductName") + " " + s(p, "Spec") + "，产地" + s(p, "ProductPlace") + "。</p>",
                    "ProAttachedSpecList", specs, "IsPackage", "0", "TalkCount", where("reviews", "ProductCode", p.get("ProductCode")).size(),
                    "ProductWapUrl", "http://m.shop.example/p/" + s(p, "PID"), "Tejia", 0, "TimeSpan", "0", "ManPostage", "199",
                    "DeliveryTime", "0", "ToStorePick", "0", "IsPeiSongRange", "0", "promotionList", m("Promotion", new ArrayList<>())));
            return hok("productDetail", g, "IsFavorite", favourite(Store.user(r.get("token")), p.get("PID")) ? "0" : "1");
        });
        on("getZhuanTiInfo", r -> {
            Map<String, Object> t = find("topics", "Id", r.get("zhuanti"));
            List<Object> out = new ArrayList<>();
            for (Object pid : t == null ? List.of() : (List<?>) t.get("PIDs")) {
                Map<String, Object> p = find("products", "PID", pid);
                out.add(m("ProductId", p.get("PID"), "ProductCode", p.get("ProductCode"), "ProductName", p.get("ProductName"),
                        "ImgUrl", img(p), "ProductVipPrice", p.get("VipPrice"), "ProductSalePrice", p.get("MarkPrice")));
            }
            return t == null ? herr("专题不存在") : hok("ZhuanTiInfo", out);
        });
        on("linkProductList", r -> {
            Map<String, Object> base = product(r.get("goodsId"), null);
            Map<String, Object> u = Store.user(r.get("token"));
            List<Map<String, Object>> lines = u == null ? List.of() : cart(s(u, "Id"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> q : onSale()) {
                boolean related = base != null && q != base && typePath(q).contains(typePath(base).get(1));
                boolean inCart = lines.stream().anyMatch(l -> s(l, "ProductID").equals(s(q, "PID")));
                if ("1".equals(r.get("typeId")) ? related : !inCart && out.size() < 6) {
                    out.add(goods(q));
                }
            }
            return hok("LinkProductList", out);
        });
        on("productReviewList", r -> {
            Map<String, Object> p = product(r.get("goodsId"), null);
            String code = p == null ? r.get("goodsId") : s(p, "ProductCode");
            int[] counts = new int[4];
            List<Object> shown = new ArrayList<>();
            for (Map<String, Object> v : where("reviews", "ProductCode", code)) {
                counts[Math.min(3, Math.max(1, i(v, "ReviewType")))]++;
                if (r.get("reviewType").isEmpty() || "0".equals(r.get("reviewType")) || s(v, "ReviewType").equals(r.get("reviewType"))) {
                    Map<String, Object> out = m();
                    out.putAll(v);
                    out.put("ProductId", code);
                    if (i(v, "IsAnonymous") == 1) {
                        out.put("StoreName", "匿名用户");
                    }
                    shown.add(out);
                }
            }
            int total = counts[1] + counts[2] + counts[3];
            return hok("GoodsReviewList", m("GoodReviewCount", counts[1], "MiddleReviewCount", counts[2], "BadReviewCount", counts[3],
                    "TotalReviewCount", total, "GoodReviewPercent", total == 0 ? "100%" : counts[1] * 100 / total + "%",
                    "reviewList", ContentApi.page(shown, r.num("pageIndex", 1), r.num("pageSize", 10))));
        });
        on("addGoodsReview", r -> {
            Map<String, Object> u = Store.user(r.get("token"));
            Map<String, Object> p = product(r.get("productId"), null);
            if (u == null) {
                return herr("请先登录");
            }
            if (p == null || r.get("reviewContent").trim().isEmpty()) {
                return herr("请输入评价内容");
            }
            list("reviews").add(m("ProductCode", p.get("ProductCode"), "UserId", u.get("Id"), "StoreName", u.get("Name"),
                    "OrderId", r.get("orderId"), "Grade", r.num("grade", 5), "ReviewType", r.num("reviewType", 1),
                    "ReviewContent", r.get("reviewContent"), "IsAnonymous", r.num("isAnonymous", 0), "CreateTime", Store.now()));
            return hok();
        });
    }

    /** Whether a comma-joined filter is empty or names one of the values. */
    private static boolean anyOf(String filter, String... values) {
        return filter.isEmpty() || Arrays.stream(filter.split(",")).anyMatch(Arrays.asList(values)::contains);
    }

    /** The search at ServiceFactory's base (HttpResult; code 400 when nothing is found). */
    private static Object search(Req r) {
        List<Map<String, Object>> hits = new ArrayList<>();
        // the app's default city ("3596") is no area of the store's: only known areas narrow the search
        String ar = String.join(",", Arrays.stream(r.get("ar").split(",")).filter(a -> find("areas", "Id", a) != null).toArray(String[]::new));
        for (Map<String, Object> p : onSale()) {
            Map<String, Object> dl = dealer(p.get("BusinessID"));
            List<String> path = typePath(p);
            if (!s(p, "ProductName").contains(r.get("q")) || !anyOf(r.get("c"), path.toArray(new String[0]))
                    || !anyOf(r.get("b"), s(p, "BrandID")) || "1".equals(r.get("m")) && i(p, "BatchProduction") != 1
                    || !anyOf(ar, s(dl, "CityId"), s(dl, "ProvinceId"))
                    || !anyOf(r.get("prop"), "place:" + s(p, "ProductPlace"))) {
                continue;
            }
            hits.add(p);
        }
        if (hits.isEmpty()) {
            return m("code", 400, "msg", "没有找到相关商品");
        }
        hits.sort(order(r.get("sort")));
        Map<String, Object> brands = new LinkedHashMap<>();
        Map<String, Object> catgs = new LinkedHashMap<>();
        List<Object> places = new ArrayList<>();
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> p : hits) {
            Map<String, Object> b = find("brands", "Id", p.get("BrandID"));
            brands.put(s(b, "Id"), m("key", s(b, "Id"), "name", b.get("Name")));
            Map<String, Object> t = find("categories", "TypeId", p.get("TypeId"));
            catgs.put(s(t, "TypeId"), m("key", s(t, "TypeId"), "name", t.get("TypeName")));
            Map<String, Object> place = m("key", p.get("ProductPlace"), "name", p.get("ProductPlace"));
            if (!places.contains(place)) {
                places.add(place);
            }
        }
        for (Object o : ContentApi.page(hits, r.num("page", 1), 10)) {
            @SuppressWarnings("unchecked") Map<String, Object> p = (Map<String, Object>) o;
            Map<String, Object> dl = dealer(p.get("BusinessID"));
            items.add(m("productID", p.get("PID"), "pid", s(p, "PID"), "name", p.get("ProductName"), "img", img(p), "area", dl.get("Area"),
                    "price", p.get("VipPrice"), "isShowPrice", p.get("IsShowPrice"), "minQuantity", p.get("BatchProduction"),
                    "businessName", dl.get("DealerShortName"), "businessCount", where("products", "ProductID", p.get("ProductID")).size()));
        }
        Map<String, Object> data = m("items", items, "total", hits.size(), "facet", m("brands", new ArrayList<>(brands.values()),
                "catgs", new ArrayList<>(catgs.values()), "props", List.of(m("key", "place", "name", "产地", "values", places))));
        return m("code", 200, "msg", "", "data", data);
    }

    // ---- cart: one per owner ----

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> cart(String owner) {
        return (List<Map<String, Object>>) map("carts").computeIfAbsent(owner, k -> new ArrayList<Map<String, Object>>());
    }

    private static String owner(Req r) {
        return Store.owner(r.get("UserID"), r.get("virtualName"));
    }

    /** Adds to a cart, merging the same product of the same dealer; the refusal's message, or null. */
    static String add(String owner, Map<String, Object> p, int qty) {
        if (p == null) {
            return "商品不存在";
        }
        if (i(p, "ProductStatus") != 1) {
            return i(p, "ProductStatus") == 2 ? "该商品已售罄" : "该商品已下架";
        }
        if (qty <= 0) {
            return "请输入购买数量";
        }
        Map<String, Object> line = line(owner, s(p, "PID"));
        int total = qty + (line == null ? 0 : i(line, "ProductNum"));
        if (total > i(p, "Stock")) {
            return "库存不足";
        }
        if (line == null) {
            cart(owner).add(m("ProductID", s(p, "PID"), "DealerID", s(p, "BusinessID"), "ProductNum", total, "IsShopping", "1", "ActivityID", "1"));
        } else {
            line.put("ProductNum", total);
        }
        return null;
    }

    private static Map<String, Object> line(String owner, String pid) {
        for (Map<String, Object> l : cart(owner)) {
            if (s(l, "ProductID").equals(pid)) {
                return l;
            }
        }
        return null;
    }

    private static int count(String owner) {
        int n = 0;
        for (Map<String, Object> l : cart(owner)) {
            n += i(l, "ProductNum");
        }
        return n;
    }

    /** The cart grouped by dealer, with totals over the selected lines; a dealer with a selected line can be settled (IsShopping "1"). */
    private static Map<String, Object> cartView(String owner) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> l : cart(owner)) {
            Map<String, Object> p = find("products", "PID", l.get("ProductID"));
            Map<String, Object> dl = dealer(l.get("DealerID"));
            Map<String, Object> g = groups.computeIfAbsent(s(l, "DealerID"), k -> m("DealerID", k, "DealerShortName", dl.get("DealerShortName"),
                    "IsShopping", "0", "State", "1", "TotalPrice", 0L, "ProductTotalPrice", 0L, "TotalPriceNoFree", 0L, "CouponMoney", 0,
                    "Free", 0, "Address", dl.get("Address"), "Bussiness_Tel", dl.get("Tel"), "CheckWay", "17", "Products", new ArrayList<>()));
            double sum = "1".equals(s(l, "IsShopping")) ? d(p, "VipPrice") * i(l, "ProductNum") : 0;
            for (String k : new String[]{"TotalPrice", "ProductTotalPrice", "TotalPriceNoFree"}) {
                g.put(k, num(d(g, k) + sum));
            }
            if ("1".equals(s(l, "IsShopping"))) {
                g.put("IsShopping", "1");
            }
            @SuppressWarnings("unchecked") List<Object> products = (List<Object>) g.get("Products");
            products.add(m("ProductID", s(l, "ProductID"), "ProductCode", p.get("ProductCode"), "ProductName", p.get("ProductName"),
                    "ProductModel", p.get("Spec"), "ImgUrl", img(p), "BrandID", s(p, "BrandID"), "FullTypeID", String.join(",", typePath(p)),
                    "ActivityID", l.get("ActivityID"), "MarkPrice", s(p, "MarkPrice"), "Price", s(p, "VipPrice"),
                    "ProductNum", s(l, "ProductNum"), "IsShopping", l.get("IsShopping"), "NowStock", s(p, "Stock"), "State", i(p, "Stock") > 0 ? "0" : "1"));
        }
        Map<String, Object> u = Store.user(owner);
        return m("IsLogin", u == null ? 0 : 1, "Userid", owner, "UserName", s(u, "Name"), "Media", "Andriod", "Channel", 23,
                "ShopCartList", new ArrayList<>(groups.values()));
    }

    /** The old API's cart object (CartCacheObject / CartCacheobject). */
    private static Map<String, Object> cartCache(String owner) {
        List<Object> lines = new ArrayList<>();
        double total = 0;
        int n = 0;
        for (Map<String, Object> l : cart(owner)) {
            Map<String, Object> p = find("products", "PID", l.get("ProductID"));
            double sum = d(p, "VipPrice") * i(l, "ProductNum");
            total += "1".equals(s(l, "IsShopping")) ? sum : 0;
            n += i(l, "ProductNum");
            lines.add(m("Id", s(l, "ProductID"), "SkuId", s(l, "ProductID"), "GoodsId", s(l, "ProductID"), "ProductCode", p.get("ProductCode"),
                    "Num", s(l, "ProductNum"), "Name", p.get("ProductName"), "Prices", s(p, "VipPrice"), "Amount", String.valueOf(num(sum)),
                    "ImageSrc", img(p), "SkuSrc", img(p), "BusinessId", s(l, "DealerID"), "BusinessName", dealer(l.get("DealerID")).get("DealerShortName"),
                    "IsCheck", s(l, "IsShopping"), "NowStock", s(p, "Stock"), "IsValid", "1", "Activity", "0", "ActivityId", "1",
                    "MinQuantity", s(p, "BatchProduction"), "PackingName", "瓶", "BoxRule", "6", "Channel", "2"));
        }
        return m("UserId", owner, "GoodsCount", String.valueOf(n), "TotalPrices", String.valueOf(num(total)),
                "PayPricesFree", String.valueOf(num(total)), "Free", "0", "CartCacheBaselist", lines);
    }

    private static Object cartAnswer(String owner) {
        return hok("CartCacheObject", cartCache(owner), "CartCacheobject", cartCache(owner), "PromotionItem", m("promotion", List.of()));
    }

    private static void registerCart() {
        on("ShopCart/Get", r -> ok(cartView(owner(r))));
        on("ShopCart/GetShopcartProductNum", r -> ok(count(Store.owner(r.get("UserID").isEmpty() ? r.arg(0) : r.get("UserID"), r.get("virtualName")))));
        on("ShopCart/AddProduct", r -> {
            Map<String, Object> p = find("products", "PID", r.get("ProductID"));
            String refused = p != null && !s(p, "BusinessID").equals(r.get("DealerID")) ? "商品不存在" : add(owner(r), p, r.num("ProductNum", 0));
            return refused != null ? fail(refused)
                    : ok(List.of(m("ProductID", r.get("ProductID"), "DealerID", r.get("DealerID"), "ProductNum", s(line(owner(r), r.get("ProductID")), "ProductNum"))));
        });
        on("ShopCart/ChangeProduct", r -> {
            Map<String, Object> l = line(owner(r), r.get("ProductID"));
            int qty = r.num("ProductNum", 0);
            if (l == null) {
                return fail("购物车中没有该商品");
            }
            if (qty <= 0 || qty > i(find("products", "PID", l.get("ProductID")), "Stock")) {
                return fail(qty <= 0 ? "购买数量不能小于1" : "库存不足");
            }
            l.put("ProductNum", qty);
            return ok("修改成功");
        });
        on("ShopCart/DeleteProduct", r -> {
            Map<String, Object> l = line(owner(r), r.get("ProductID"));
            return l != null && cart(owner(r)).remove(l) ? ok("删除成功") : fail("购物车中没有该商品");
        });
        on("ShopCart/SelectProduct", r -> {
            String flag = "1".equals(r.get("IsSelect")) ? "1" : "0";
            String type = r.get("SelectType");
            for (Map<String, Object> l : cart(owner(r))) {
                if ("1".equals(type) || "2".equals(type) && s(l, "DealerID").equals(r.get("DealerID"))
                        || s(l, "ProductID").equals(r.get("ProductID"))) {
                    l.put("IsShopping", flag);
                }
            }
            return ok("");
        });
        on("ShopCart/BalanceShopCart", r -> {
            for (Map<String, Object> l : cart(owner(r))) {
                if (s(l, "DealerID").equals(r.get("DealerID")) && "1".equals(s(l, "IsShopping"))) {
                    checkout(owner(r)).put("DealerID", r.get("DealerID"));
                    return ok("");
                }
            }
            return fail("请选择要结算的商品");
        });

        // the older cart calls, on the same carts
        on("addSku", r -> {
            Map<String, Object> u = Store.user(r.get("token"));
            if (u == null) {
                return herr("请先登录");
            }
            String refused = add(s(u, "Id"), product(r.get("goodsId"), r.get("businessId")), r.num("num", 1));
            return refused != null ? herr(refused) : hok();
        });
        on("ShoppingCartOther/addSku", r -> {
            String refused = add(Store.owner(r.get("userId"), r.get("userId")), product(r.get("skuid"), null), r.num("num", 1));
            return refused != null ? herr(refused) : hok();
        });
        on("ShoppingCart.getList", r -> cartAnswer(Store.owner(r.get("userId"), r.get("userId"))));
        on("getCartList", r -> cartAnswer(Store.owner(r.get("token"), r.get("token"))));
        on("updateSku", r -> {
            String owner = Store.owner(r.get("token"), r.get("token"));
            Map<String, Object> l = line(owner, r.get("goodsId"));
            if (l == null || r.num("num", 0) <= 0) {
                return herr("购物车中没有该商品");
            }
            l.put("ProductNum", r.num("num", 1));
            return cartAnswer(owner);
        });
        on("sku.Select", r -> selectOld(r, false));
        on("business.Select", r -> selectOld(r, true));
        on("sku.deleteSkus", r -> {
            String owner = Store.owner(r.get("token"), r.get("token"));
            List<String> ids = Arrays.asList(r.get("goodsIds").split(","));
            cart(owner).removeIf(l -> ids.contains(s(l, "ProductID")));
            return cartAnswer(owner);
        });
        on("sku.ValiCart", r -> cartAnswer(Store.owner(r.get("token"), r.get("token"))));
        on("ShoppingCartOther/phoneToUserId", r -> {
            Map<String, Object> u = Store.user(r.get("userId"));
            if (u == null) {
                return herr("请先登录");
            }
            for (Map<String, Object> l : new ArrayList<>(cart(r.get("phoneId")))) {
                add(s(u, "Id"), find("products", "PID", l.get("ProductID")), i(l, "ProductNum"));
            }
            map("carts").remove(r.get("phoneId"));
            return hok();
        });
    }

    private static Object selectOld(Req r, boolean dealer) {
        String owner = Store.owner(r.get("token"), r.get("token"));
        for (Map<String, Object> l : cart(owner)) {
            if (dealer ? s(l, "DealerID").equals(r.get("businessId")) : s(l, "ProductID").equals(r.get("goodsId"))) {
                l.put("IsShopping", "1".equals(r.get("check")) ? "1" : "0");
            }
        }
        return cartAnswer(owner);
    }

    // ---- checkout and orders ----

    @SuppressWarnings("unchecked")
    static Map<String, Object> checkout(String owner) {
        return (Map<String, Object>) map("checkout").computeIfAbsent(owner, k -> m("PostId", "1", "PayId", "17"));
    }

    private static final List<String[]> POSTS = List.of(new String[]{"1", "物流配送", "1"}, new String[]{"2", "门店自提", "0"});
    private static final List<String[]> PAYS = List.of(new String[]{"17", "在线支付", "支付宝、银联"}, new String[]{"1", "货到付款", "线下转账，上传凭证"});

    private static List<Object> payList(Map<String, Object> co) {
        List<Object> out = new ArrayList<>();
        for (String[] p : PAYS) {
            out.add(m("PayID", p[0], "PayName", p[1], "PayTitle", p[2], "IsEnable", "1", "IsSelect", p[0].equals(s(co, "PayId")) ? "1" : "0"));
        }
        return out;
    }

    private static Map<String, Object> selectedAddress(Map<String, Object> u) {
        Map<String, Object> co = checkout(s(u, "Id"));
        List<Map<String, Object>> mine = where("addresses", "Uid", u.get("Id"));
        for (Map<String, Object> a : mine) {
            if (s(a, "Id").equals(s(co, "AddressId"))) {
                return a;
            }
        }
        for (Map<String, Object> a : mine) {
            if ("1".equals(s(a, "IsDefault"))) {
                return a;
            }
        }
        return mine.isEmpty() ? null : mine.get(0);
    }

    private static void registerOrders() {
        on("OrderConfig/LoadOrderConfig", r -> {
            Map<String, Object> u = Store.user(r.arg(0));
            if (u == null) {
                return fail("请先登录");
            }
            Map<String, Object> co = checkout(s(u, "Id"));
            Map<String, Object> chosen = selectedAddress(u);
            List<Object> addresses = new ArrayList<>();
            for (Map<String, Object> a : where("addresses", "Uid", u.get("Id"))) {
                Map<String, Object> view = UserApi.address(a);
                view.put("IsSelect", a == chosen ? "1" : "0");
                addresses.add(view);
            }
            List<Object> posts = new ArrayList<>();
            for (String[] p : POSTS) {
                posts.add(m("TypeID", p[0], "TypeName", p[1], "IsEnable", "1", "IsSelect", p[0].equals(s(co, "PostId")) ? "1" : "0", "TypeGetAddress", p[2]));
            }
            return ok(m("AddressList", addresses, "PostList", posts, "PayList", payList(co)));
        });
        on("OrderConfig/ChangeAddress", r -> {
            Map<String, Object> u = Store.user(r.arg(0));
            Map<String, Object> a = find("addresses", "Id", r.arg(1));
            if (u == null || a == null || !s(a, "Uid").equals(s(u, "Id"))) {
                return fail("地址不存在");
            }
            checkout(s(u, "Id")).put("AddressId", r.arg(1));
            return ok("");
        });
        on("OrderConfig/ChangePost", r -> {
            Map<String, Object> u = Store.user(r.arg(0));
            if (u == null || POSTS.stream().noneMatch(p -> p[0].equals(r.arg(1)))) {
                return fail("配送方式不可用");
            }
            checkout(s(u, "Id")).put("PostId", r.arg(1));
            return ok("");
        });
        on("OrderConfig/ChangePay", r -> {
            Map<String, Object> u = Store.user(r.arg(0));
            if (u == null || PAYS.stream().noneMatch(p -> p[0].equals(r.arg(1)))) {
                return fail("支付方式不可用");
            }
            checkout(s(u, "Id")).put("PayId", r.arg(1));
            return ok(m("PayList", payList(checkout(s(u, "Id")))));
        });
        on("OrderConfig/LoadAddress", r -> {
            Map<String, Object> u = Store.user(r.arg(0));
            return u == null ? fail("请先登录") : ok(UserApi.addresses(u));
        });
        on("OrderConfig/SubmitOrderAPP", ShopApi::submit);
        on("order.GetPayCheckWayList", r -> hok("list", list("payChannels")));
        on("Unionpay/GetUnionPayOutCode", r -> {
            Map<String, Object> o = find("orders", "OrdersCode", r.arg(0));
            if (o == null || i(o, "Status") != 1) {
                return fail("订单不存在或无需支付");
            }
            return m("Status", true, "Message", "tn" + System.currentTimeMillis(), "Data", "");
        });
        on("Order/GetOrderListByB2B", r -> {
            Map<String, Object> u = Store.user(r.arg(0));
            String filter = r.get("OrderStatus");
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> o : orders(u)) {
                int st = i(o, "Status");
                if (filter.isEmpty() || "0".equals(filter) || filter.equals(String.valueOf(st)) || "99".equals(filter) && (st == 34 || st == 3)) {
                    mine.add(orderView(o));
                }
            }
            int size = r.num("Size", 10);
            int index = r.num("Page", 1);
            return ok(m("PageSize", size, "PageIndex", index, "TotalPageIndex", Math.max(1, (mine.size() + size - 1) / size),
                    "OrdersList", ContentApi.page(mine, index, size)));
        });
        on("Order/GetOrderDetailByB2B", r -> {
            Map<String, Object> o = mine(Store.user(r.arg(0)), r.get("OrderCode"));
            return o == null ? fail("订单不存在") : ok(orderView(o));
        });
        on("Order/CancelOrder", r -> move(mine(Store.user(r.arg(0)), r.get("OrderID")), 9, "该订单不能取消", 1, 34));
        on("Order/DeliveredOrder", r -> move(mine(Store.user(r.arg(0)), r.get("OrderID")), 28, "该订单不能确认收货", 5));
        on("User/GetUserEvaluation", r -> {
            Map<String, Object> o = find("orders", "OrdersCode", r.arg(0));
            if (o == null || o.get("Evaluation") == null) {
                return fail("暂无评价");
            }
            Map<String, Object> ev = m("OrdersCode", o.get("OrdersCode"), "StoreID", o.get("UserId"), "AuditorID", 0, "AuditDate", "", "Status", 1);
            @SuppressWarnings("unchecked") Map<String, Object> stored = (Map<String, Object>) o.get("Evaluation");
            ev.putAll(stored);
            return ok(ev);
        });
        on("User/InsertUserEvaluation", r -> {
            Map<String, Object> o = find("orders", "OrdersCode", r.get("OrdersCode"));
            if (o == null || i(o, "Status") != 28 || o.get("Evaluation") != null) {
                return fail("该订单不能评价");
            }
            o.put("Evaluation", m("QualityLevel", r.num("QualityLevel", 5), "ServiceLevel", r.num("ServiceLevel", 5),
                    "LogisticsLevel", r.num("LogisticsLevel", 5), "Suggest", r.get("Suggest"), "CreateDate", Store.now()));
            return ok("评价成功");
        });
        on("Order/UpPaymentVoucherPhoto", r -> {
            String code = r.get("OrdersCode");
            boolean jc = "2".equals(r.get("OrdersType"));
            Map<String, Object> o = jc ? find("jcOrders", "JCCode", code) : find("orders", "OrdersCode", code);
            if (o == null || r.get("PaymentVoucherPhotoBase64").isEmpty()) {
                return fail("请上传付款凭证");
            }
            String url = UserApi.upload(r.get("PaymentVoucherPhotoBase64"));
            String type = r.get("PaymentVoucherPhotoType");
            o.put(!jc ? "PaymentVoucherSrc" : "3".equals(type) ? "BalancePaymentVoucherSrc" : "PrePaymentVoucherSrc", url);
            return ok("上传成功");
        });

        // the older order screens
        on("getUserOrderList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : orders(Store.user(r.get("token")))) {
                int st = i(o, "Status");
                String state = r.get("state");
                if (state.isEmpty() || "0".equals(state) || "1".equals(state) && st == 1 || "2".equals(state) && (st == 34 || st == 3)
                        || "3".equals(state) && st == 5 || "4".equals(state) && st == 28 || "5".equals(state) && st == 9 || "7".equals(state)) {
                    out.add(oldOrder(o));
                }
            }
            // the screens count pages from 0
            return hok("Order", m("OrderList", ContentApi.page(out, r.num("pageindex", 0) + 1, r.num("pagesize", 15))));
        });
        on("getUserOrderInfo", r -> {
            Map<String, Object> o = oldMine(r);
            return o == null ? herr("订单不存在") : hok("OrderInfo", oldOrder(o));
        });
        on("cancelOrder", r -> oldMove(oldMine(r), 9, "该订单不能取消", 1, 34));
        on("confirmreceive", r -> oldMove(oldMine(r), 28, "该订单不能确认收货", 5));
        on("getOrderOrderProcessing", r -> {
            Map<String, Object> o = oldMine(r);
            if (o == null) {
                return herr("订单不存在");
            }
            List<Object> steps = new ArrayList<>();
            for (Object h : history(o)) {
                @SuppressWarnings("unchecked") Map<String, Object> step = (Map<String, Object>) h;
                steps.add(0, m("Times", step.get("Time"), "Description", step.get("Text")));
            }
            return hok("OrderProcessingList", steps);
        });
        on("getUserOrderCount", r -> {
            Map<String, Object> u = Store.user(r.get("token"));
            if (u == null) {
                return herr("请先登录");
            }
            int[] c = new int[4];
            for (Map<String, Object> o : orders(u)) {
                int st = i(o, "Status");
                c[st == 1 ? 0 : st == 34 || st == 3 ? 1 : st == 5 ? 2 : 3] += st == 9 ? 0 : 1;
            }
            return hok("OrderCount", m("WaitPay", c[0], "WaitDelivery", c[1], "WaitReceive", c[2], "Completed", c[3]));
        });
        on("SaleReturnFunction", ShopApi::saleReturn);
        on("sale.SaleReturnList", r -> {
            Map<String, Object> u = Store.user(r.get("token"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> ret : list("returns")) {
                if (u != null && s(ret, "UserId").equals(s(u, "Id"))
                        && ("0".equals(r.get("ReturnOrderId")) || r.get("ReturnOrderId").isEmpty() || s(ret, "ReturnOrder_Id").equals(r.get("ReturnOrderId")))) {
                    out.add(returnView(ret));
                }
            }
            return hok("SaleReturn", m("SaleReturn", m("SaleReturnList", out)));
        });
        on("order.FinanceRefund", r -> {
            Map<String, Object> o = oldMine(r);
            if (o == null || i(o, "Status") != 9 || !Boolean.TRUE.equals(o.get("Paid"))) {
                return herr("该订单没有退款");
            }
            return hok("FinanceRefund", m("Status", "1", "ReturnType", "1", "RefundUserName", dealer(o.get("BusinessID")).get("DealerShortName"),
                    "RefundNo", "RF" + s(o, "OrdersCode"), "RefundReason", "取消订单", "OrderPayAmount", total(o), "RefundAmount", total(o),
                    "Remark", "", "CreateTime", s(o, "CreateDate")));
        });
    }

    private static List<Map<String, Object>> orders(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : list("orders")) {
            if (u != null && s(o, "UserId").equals(s(u, "Id"))) {
                out.add(0, o);
            }
        }
        return out;
    }

    private static Map<String, Object> mine(Map<String, Object> u, String code) {
        for (Map<String, Object> o : orders(u)) {
            if (s(o, "OrdersCode").equals(code) || s(o, "OrdersID").equals(code)) {
                return o;
            }
        }
        return null;
    }

    private static Map<String, Object> oldMine(Req r) {
        String id = r.get("orderid").isEmpty() ? r.get("orderId") : r.get("orderid");
        return mine(Store.user(r.get("token")), id);
    }

    private static boolean step(Map<String, Object> o, int to, int... from) {
        if (o == null || Arrays.stream(from).noneMatch(f -> f == i(o, "Status"))) {
            return false;
        }
        o.put("Status", to);
        history(o).add(m("Time", Store.now(), "Text", "订单" + STATUS.get(to)));
        return true;
    }

    private static Object move(Map<String, Object> o, int to, String refusal, int... from) {
        return step(o, to, from) ? ok("操作成功") : fail(refusal);
    }

    private static Object oldMove(Map<String, Object> o, int to, String refusal, int... from) {
        return step(o, to, from) ? hok() : herr(refusal);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> history(Map<String, Object> o) {
        return (List<Object>) o.computeIfAbsent("History", k -> new ArrayList<>(List.of(m("Time", s(o, "CreateDate"), "Text", "订单已提交"))));
    }

    /** The order's lines with the product data they were bought with. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> lines(Map<String, Object> o) {
        List<Map<String, Object>> lines = (List<Map<String, Object>>) o.get("Lines");
        for (int k = 0; k < lines.size(); k++) {
            Map<String, Object> l = lines.get(k);
            if (!l.containsKey("ProductName")) {
                Map<String, Object> p = find("products", "PID", l.get("PID"));
                l.putAll(m("OitemID", i(o, "OrdersID") * 100 + k + 1, "ProductName", p.get("ProductName"), "ProductCode", p.get("ProductCode"),
                        "ProductImg", img(p), "ProductPrice", p.get("VipPrice")));
            }
        }
        return lines;
    }

    private static Object total(Map<String, Object> o) {
        double sum = 0;
        for (Map<String, Object> l : lines(o)) {
            sum += d(l, "ProductPrice") * i(l, "ProductNumber");
        }
        return num(sum);
    }

    private static Map<String, Object> orderView(Map<String, Object> o) {
        Map<String, Object> a = find("addresses", "Id", o.get("AddressId"));
        int st = i(o, "Status");
        List<Object> products = new ArrayList<>();
        for (Map<String, Object> l : lines(o)) {
            products.add(m("PID", l.get("PID"), "ProductName", l.get("ProductName"), "ProductImg", l.get("ProductImg"),
                    "ProductNumber", l.get("ProductNumber"), "ProductPrice", l.get("ProductPrice")));
        }
        List<String> buttons = st == 1 ? List.of("取消订单", "去支付") : st == 34 ? List.of("取消订单", "上传凭证") : st == 5 ? List.of("确认收货")
                : st == 28 ? List.of(o.get("Evaluation") == null ? "评价" : "查看评价") : List.of();
        List<String> bar = new ArrayList<>();
        for (Object h : history(o)) {
            @SuppressWarnings("unchecked") Map<String, Object> step = (Map<String, Object>) h;
            bar.add(s(step, "Text") + " " + s(step, "Time"));
        }
        Object total = total(o);
        String payName = "1".equals(s(o, "PayID")) ? "货到付款" : "在线支付";
        return m("OrdersID", o.get("OrdersID"), "OrdersCode", o.get("OrdersCode"), "BusinessID", o.get("BusinessID"),
                "BusinessName", dealer(o.get("BusinessID")).get("DealerShortName"), "CreateDate", o.get("CreateDate"), "OrderTotal", total,
                "TotalProductPrice", total, "OrderFree", 0, "Status", st, "OrderStatusName", STATUS.get(st), "OrderStatusDesc", STATUS.get(st),
                "ReceiveName", s(a, "ReceiveName"), "ReceivePhone", s(a, "ReceivePhone"), "ReceiveAddressAll", UserApi.fullAddress(a),
                "Express_Code", st == 5 || st == 28 ? "SF100" + s(o, "OrdersID") : "", "ExpressCorp", st == 5 || st == 28 ? "顺丰速运" : "",
                "CheckWay", i(o, "CheckWay"), "PostType", i(o, "PostType"), "IsEvaluation", o.get("Evaluation") != null,
                "PaymentVoucherSrc", s(o, "PaymentVoucherSrc"), "NetPayIDName", payName, "SelfAddress", dealer(o.get("BusinessID")).get("Address"),
                "DeliveryState", st == 5 || st == 28 ? 1 : 0, "DeliveryStateName", st == 5 || st == 28 ? "已发货" : "未发货", "Reducemoney", 0,
                "CouponMoney", 0, "PaymentAmount", total, "SettleAmount", total, "Remark", s(o, "Remark"),
                "OrderButtonList", buttons, "OrderProgressBar", bar, "Products", products);
    }

    private static Map<String, Object> oldOrder(Map<String, Object> o) {
        Map<String, Object> a = find("addresses", "Id", o.get("AddressId"));
        int st = i(o, "Status");
        List<Object> products = new ArrayList<>();
        for (Map<String, Object> l : lines(o)) {
            products.add(m("OitemID", l.get("OitemID"), "ProductID", s(l, "PID"), "productCode", l.get("ProductCode"),
                    "ProductCode", l.get("ProductCode"), "ProductName", l.get("ProductName"), "ProductImg", l.get("ProductImg"),
                    "ProductNum", s(l, "ProductNumber"), "ProductPrice", s(l, "ProductPrice"), "PackingName", "瓶", "RegulationBoxes", "6",
                    "ReturnQuantity", "0"));
        }
        Number sum = (Number) total(o);
        String total = String.valueOf(sum);
        double coupon = d(o, "CouponMoney");
        double activity = d(o, "ActivityMoney");
        double balance = d(o, "BalanceMoney");
        return m("OrderId", s(o, "OrdersCode"), "OrderNo", o.get("OrdersCode"), "OrderTotalPrice", total, "OrderProductPrice", total,
                "OrderCardPrice", String.valueOf(num(coupon)), "OrderActivityPrice", String.valueOf(num(activity)),
                "OrderPreDepositPrice", String.valueOf(num(balance)), "actMoney", num(sum.doubleValue() - coupon - activity - balance),
                "OrderPostPrice", "0", "OrderPrice", total, "OrderTimes", o.get("CreateDate"), "OrderStats", String.valueOf(st),
                "OrderStatsName", st == 9 ? "取消" : STATUS.get(st), "BusinessId", s(o, "BusinessID"), "IsTalkPoint", o.get("Evaluation") == null ? "1" : "0",
                "IsReturn", st == 28 || st == 9 && Boolean.TRUE.equals(o.get("Paid")) ? "1" : "0", "Consignee", s(a, "ReceiveName"), "Phone", s(a, "ReceivePhone"), "Address", UserApi.fullAddress(a),
                "PayType", s(o, "PayID"), "PayTypeName", "1".equals(s(o, "PayID")) ? "货到付款" : "在线支付", "PostType", s(o, "PostType"),
                "PostTypeName", "2".equals(s(o, "PostType")) ? "门店自提" : "物流配送", "Remark", s(o, "Remark"),
                "ProductList", products);
    }

    private static Object submit(Req r) {
        Map<String, Object> u = Store.user(r.arg(0));
        if (u == null) {
            return fail("请先登录");
        }
        String owner = s(u, "Id");
        Map<String, Object> co = checkout(owner);
        Map<String, Object> a = selectedAddress(u);
        List<Map<String, Object>> settled = new ArrayList<>();
        for (Map<String, Object> l : cart(owner)) {
            if (s(l, "DealerID").equals(s(co, "DealerID")) && "1".equals(s(l, "IsShopping"))) {
                settled.add(l);
            }
        }
        if (settled.isEmpty()) {
            return fail("没有要结算的商品");
        }
        if (a == null && !"2".equals(s(co, "PostId"))) {
            return fail("请选择收货地址");
        }
        long id = Store.nextId("order");
        List<Object> lines = new ArrayList<>();
        for (Map<String, Object> l : settled) {
            Map<String, Object> p = find("products", "PID", l.get("ProductID"));
            p.put("Stock", i(p, "Stock") - i(l, "ProductNum"));
            p.put("Sales", i(p, "Sales") + i(l, "ProductNum"));
            lines.add(m("PID", p.get("PID"), "ProductNumber", i(l, "ProductNum")));
        }
        boolean cod = "1".equals(s(co, "PayId"));
        String code = "B2B" + id;
        list("orders").add(m("OrdersID", id, "OrdersCode", code, "UserId", u.get("Id"), "BusinessID", Long.valueOf(s(co, "DealerID")),
                "Status", cod ? 34 : 1, "CheckWay", cod ? 1 : 17, "PayID", s(co, "PayId"), "PostType", Integer.valueOf(s(co, "PostId")),
                "AddressId", a == null ? 0 : a.get("Id"), "CreateDate", Store.now(), "Remark", r.rest(1), "Lines", lines));
        cart(owner).removeAll(settled);
        co.remove("DealerID");
        return ok(code);
    }

    private static Object saleReturn(Req r) {
        Map<String, Object> u = Store.user(r.get("token"));
        if (u == null) {
            return herr("请先登录");
        }
        Map<String, Object> data;
        try {
            data = Store.m();
            data.putAll(BackendServer.GSON.fromJson(r.get("SaleData"), Map.class));
        } catch (RuntimeException e) {
            return herr("申请信息有误");
        }
        Map<String, Object> o = mine(u, String.valueOf(Store.num(d(data, "OriginalOrderId"))));
        if (o == null) {
            o = mine(u, s(data, "OriginalOrderId"));
        }
        if (o == null || i(o, "Status") != 28 && i(o, "Status") != 5) {
            return herr("该订单不能申请售后");
        }
        List<Object> items = new ArrayList<>();
        Object listed = data.get("SaleReturnOrderList");
        if (listed instanceof List) {
            for (Object it : (List<?>) listed) {
                @SuppressWarnings("unchecked") Map<String, Object> item = (Map<String, Object>) it;
                items.add(m("OitemId", num(d(item, "OitemId")), "ReturnQuantity", num(d(item, "ReturnQuantity"))));
            }
        }
        if (items.isEmpty()) {
            return herr("请选择售后商品");
        }
        list("returns").add(m("ReturnOrder_Id", Store.nextId("return"), "UserId", u.get("Id"), "OriginalOrderId", o.get("OrdersID"),
                "ReturnType", String.valueOf(num(d(data, "ReturnType"))), "ReturnDetail", s(data, "ReturnDetail"), "OrderState", "1",
                "CreateDate", Store.now(), "Items", items));
        return hok();
    }

    private static Map<String, Object> returnView(Map<String, Object> ret) {
        Map<String, Object> o = find("orders", "OrdersID", ret.get("OriginalOrderId"));
        String[] types = {"", "退货退款", "换货", "仅退款"};
        String[] states = {"", "待审核", "审核通过", "待退货", "已收货", "退款中", "已完成", "已拒绝"};
        double refund = 0;
        String pic = "";
        String name = "";
        int count = 0;
        for (Object it : (List<?>) ret.get("Items")) {
            @SuppressWarnings("unchecked") Map<String, Object> item = (Map<String, Object>) it;
            count += i(item, "ReturnQuantity");
            for (Map<String, Object> l : lines(o)) {
                if (s(l, "OitemID").equals(s(item, "OitemId"))) {
                    refund += d(l, "ProductPrice") * d(item, "ReturnQuantity");
                    pic = s(l, "ProductImg");
                    name = s(l, "ProductName");
                }
            }
        }
        int type = Math.max(0, Math.min(3, i(ret, "ReturnType")));
        int state = Math.max(0, Math.min(7, i(ret, "OrderState")));
        return m("ReturnOrder_Id", s(ret, "ReturnOrder_Id"), "OriginalOrderId", s(ret, "OriginalOrderId"), "OrderID", s(o, "OrdersCode"),
                "OrdersCode", s(o, "OrdersCode"), "OrderState", s(ret, "OrderState"), "OrderStateName", states[state],
                "ReturnType", s(ret, "ReturnType"), "ReturnTypeName", types[type], "ReturnReason", s(ret, "ReturnDetail"),
                "ReturnDetail", s(ret, "ReturnDetail"), "CreateDate", s(ret, "CreateDate"), "SmallPic", pic, "SumRefundMoney", String.valueOf(num(refund)),
                "ReturnOrder_Code", "TH" + s(ret, "ReturnOrder_Id"), "Product_Name", name, "SumReturnQuantity", String.valueOf(count),
                "OriginalOrdersCode", s(o, "OrdersCode"), "OrderPayAmount", String.valueOf(total(o)), "DiffAmount", "0");
    }
}
