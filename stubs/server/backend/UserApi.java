/*
 * Handles account requests by registering named handlers through on(...) when register() runs.
 * Each handler reads its parameters from the Req, finds the caller by token, mobile number or id,
 * and reads or changes the lists kept by Store (users, coupons, activation codes, favourites,
 * addresses, and the balance and points ledgers). It answers through hok/herr, ok/fail, or header
 * with a numeric code. Codes from the sendMsg handlers come from Store.issueCode and are checked
 * later by Store.checkCode under the same mobile and purpose. Balance, points and coupon states
 * are worked out on each request from the ledgers and coupon dates, and shakes used are counted
 * per user and day in the shake map. Both address APIs go through fill, which looks up area ids by
 * name and makes the user's first address, or the one marked default, that user's only default.
 */
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.header;
import static backend.BackendServer.herr;
import static backend.BackendServer.hok;
import static backend.BackendServer.ok;
import static backend.BackendServer.on;
import static backend.Store.d;
import static backend.Store.find;
import static backend.Store.i;
import static backend.Store.list;
import static backend.Store.m;
import static backend.Store.num;
import static backend.Store.s;
import static backend.Store.where;

import backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend replacement for the app's servers: accounts. Password, SMS and WeChat login, registration,
 * password reset and change, user info, coupons and activation codes, balance and points ledgers, the daily
 * shake, favourites, addresses (both APIs) and the area tree, and uploaded images.
 */
final class UserApi {

    private UserApi() {
    }

    static void register() {
        registerAccounts();
        registerMoney();
        registerAddresses();
    }

    private static Map<String, Object> byMobile(String mobile) {
        return mobile.isEmpty() ? null : find("users", "Mobile", mobile);
    }

    /** The login answer: the token under every key the callers read. */
    private static Map<String, Object> loggedIn(Map<String, Object> u) {
        String token = Store.issueToken(u);
        return hok("token", m("Message", token, "Status", true, "token", token, "CustomerID", token),
                "User", m("Id", u.get("Id"), "Name", u.get("Name"), "Mobile", u.get("Mobile")));
    }

    private static Object sendCode(Req r, String purpose, String payloadKey) {
        String mobile = r.get("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return herr("请输入正确的手机号");
        }
        boolean known = byMobile(mobile) != null;
        if ("reg".equals(purpose) && known) {
            return herr("该手机号已注册");
        }
        if (!"reg".equals(purpose) && !known) {
            return herr("该手机号未注册");
        }
        String code = Store.issueCode(mobile, purpose);
        // sendPhoneMail's caller reads the code itself from MobileShow.Code and checks it on the phone
        return hok(payloadKey, "验证码已发送", "MobileShow", m("isshow", "0", "Code", "sendPhoneMail".equals(payloadKey) ? code : "验证码已发送"));
    }

    private static void registerAccounts() {
        on("login", r -> {
            Map<String, Object> u = byMobile(r.get("mobile"));
            if (u == null || !s(u, "Pwd").equals(r.get("pwd"))) {
                return header(2, "用户名或密码错误");
            }
            return loggedIn(u);
        });
        on("loginbyphone", r -> {
            Map<String, Object> u = byMobile(r.get("mobile"));
            if (u == null || !Store.checkCode(r.get("mobile"), "login", r.get("code"), true)) {
                return header(3, "验证码错误或已失效");
            }
            return loggedIn(u);
        });
        on("sendMsgForLogin", r -> sendCode(r, "login", "SendMsgForLogin"));
        on("sendMsgForReg", r -> sendCode(r, "reg", "SendMsgForReg"));
        on("sendPhoneMail", r -> sendCode(r, "reg", "sendPhoneMail"));
        on("sendMsgForFind", r -> sendCode(r, "find", "SendMsgForFind"));
        on("reg", r -> {
            String mobile = r.get("mobile");
            if (byMobile(mobile) != null) {
                return herr("该手机号已注册");
            }
            if (r.get("pwd").length() < 6) {
                return herr("密码不能少于6位");
            }
            if (!Store.checkCode(mobile, "reg", r.get("msgCode"), true)) {
                return header(3, "验证码错误或已失效");
            }
            Map<String, Object> u = m("Id", Store.nextId("user"), "Mobile", mobile, "Pwd", r.get("pwd"), "Name", mobile,
                    "PicUrl", Store.image("user"), "Status", 1, "LevelId", 1, "LevelName", "普通会员", "BusinessID", 0,
                    "Referee", r.get("referee"), "OpenIds", new ArrayList<>());
            list("users").add(u);
            return loggedIn(u);
        });
        on("getUserInfo", r -> {
            Map<String, Object> u = Store.user(r.get("token"));
            if (u == null) {
                return header(4, "请先登录");
            }
            // unused coupons' total, and that of the unused red packets (type 1) among them
            double unused = 0;
            double packets = 0;
            for (Map<String, Object> c : where("coupons", "UserId", u.get("Id"))) {
                unused += state(c) == 0 ? d(c, "CouponAmount") : 0;
                packets += state(c) == 0 && "1".equals(s(c, "Type")) ? d(c, "CouponAmount") : 0;
            }
            return hok("UserInfo", m("Id", s(u, "Id"), "Name", u.get("Name"), "PicUrl", u.get("PicUrl"), "Status", u.get("Status"),
                    "PhoneNo", u.get("Mobile"), "BusinessID", s(u, "BusinessID"), "Balance", sum("balanceLog", u, "Amount"),
                    "PreferentialAmount", num(unused), "RegisterCouponCount", num(packets), "JiFen", sum("pointsLog", u, "Integral"),
                    "LevelName", u.get("LevelName"), "LevelId", u.get("LevelId")));
        });
        on("findPwdCheckVerification", r -> {
            String code = (String) Store.map("sms").get("captcha");
            if (byMobile(r.get("mobile")) == null) {
                return herr("该手机号未注册");
            }
            if (code == null || !code.equalsIgnoreCase(r.get("code"))) {
                return herr("图片验证码错误");
            }
            Store.map("sms").remove("captcha");
            return hok();
        });
        on("findPwdSmsAudit", r -> Store.checkCode(r.get("mobile"), "find", r.get("msgCode"), false) ? hok() : herr("验证码错误或已失效"));
        on("findPwd", UserApi::resetPassword);
        on("editPwd", r -> {
            Map<String, Object> u = byMobile(r.get("mobile"));
            if (u == null || !s(u, "Pwd").equals(r.get("oldPwd"))) {
                return herr("原密码错误");
            }
            if (r.get("newPwd").length() < 6) {
                return herr("密码不能少于6位");
            }
            u.put("Pwd", r.get("newPwd"));
            return hok();
        });
        on("logingetunioninfo", r -> {
            for (Map<String, Object> u : list("users")) {
                if (!r.get("openId").isEmpty() && ((List<?>) u.get("OpenIds")).contains(r.get("openId"))) {
                    return hok("userinfo", m("Token", Store.issueToken(u), "Id", s(u, "Id"), "Name", u.get("Name")));
                }
            }
            return header(5, "该第三方账号未绑定");
        });
        on("binduserinfo", r -> {
            Map<String, Object> u = Store.user(r.get("token"));
            if (u == null || r.get("openId").isEmpty()) {
                return herr("绑定失败，请重新登录");
            }
            @SuppressWarnings("unchecked") List<Object> ids = (List<Object>) u.get("OpenIds");
            if (!ids.contains(r.get("openId"))) {
                ids.add(r.get("openId"));
            }
            if (!r.get("headpic").isEmpty()) {
                u.put("PicUrl", r.get("headpic"));
            }
            return loggedIn(u);
        });

        // favourites
        on("User/AddFavoriteByStore", r -> {
            Map<String, Object> u = Store.user(r.get("StoreID"));
            return u == null ? fail("请先登录") : addFavourite(u, find("products", "PID", r.get("Pid"))) ? ok("收藏成功") : fail("已收藏");
        });
        on("User/CancelFavoriteByPid", r -> {
            Map<String, Object> u = Store.user(r.arg(0));
            return u != null && list("favourites").removeIf(f -> s(f, "UserId").equals(s(u, "Id")) && s(f, "PID").equals(r.arg(1)))
                    ? ok("取消收藏成功") : fail("未收藏该商品");
        });
        on("favorite", r -> {
            Map<String, Object> u = Store.user(r.get("token"));
            return u == null ? herr("请先登录") : addFavourite(u, ShopApi.product(r.get("productcode"), null)) ? hok() : herr("已收藏");
        });
        on("getFavorities", r -> {
            Map<String, Object> u = Store.user(r.get("token"));
            if (u == null) {
                return herr("请先登录");
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> f : where("favourites", "UserId", u.get("Id"))) {
                Map<String, Object> p = find("products", "PID", f.get("PID"));
                out.add(m("Id", s(f, "Id"), "ProductId", s(p, "PID"), "ProductCode", p.get("ProductCode"), "ProductName", p.get("ProductName"),
                        "MarkPrice", s(p, "MarkPrice"), "Price", s(p, "VipPrice"), "SmallPic", ShopApi.img(p), "Stock", s(p, "Stock"),
                        "BoxRule", "6", "Packing", "1", "PackingName", "瓶", "MinQuantity", s(p, "BatchProduction"), "StoreId", s(p, "BusinessID"),
                        "BusinessId", s(p, "BusinessID")));
            }
            return hok("ProductFavoList", out);
        });
        on("delProductFavo", r -> {
            Map<String, Object> u = Store.user(r.get("token"));
            Map<String, Object> p = ShopApi.product(r.get("id"), null);
            boolean gone = u != null && list("favourites").removeIf(f -> s(f, "UserId").equals(s(u, "Id"))
                    && (s(f, "Id").equals(r.get("id")) || p != null && s(f, "PID").equals(s(p, "PID")) && !s(p, "PID").equals(r.get("id"))));
            return gone ? hok() : herr("未收藏该商品");
        });
    }

    private static Object resetPassword(Req r) {
        Map<String, Object> u = byMobile(r.get("mobile"));
        if (u == null) {
            return herr("该手机号未注册");
        }
        if (r.get("pwd").length() < 6 || !r.get("pwd").equals(r.get("pwd2"))) {
            return herr("两次输入的密码不一致");
        }
        if (!Store.checkCode(r.get("mobile"), "find", r.get("msgCode"), true)) {
            return herr("验证码错误或已失效");
        }
        u.put("Pwd", r.get("pwd"));
        return hok();
    }

    private static boolean addFavourite(Map<String, Object> u, Map<String, Object> p) {
        if (p == null || list("favourites").stream().anyMatch(f -> s(f, "UserId").equals(s(u, "Id")) && s(f, "PID").equals(s(p, "PID")))) {
            return false;
        }
        list("favourites").add(m("Id", Store.nextId("favourite"), "UserId", u.get("Id"), "PID", p.get("PID")));
        return true;
    }

    private static Object sum(String ledger, Map<String, Object> u, String key) {
        double total = 0;
        for (Map<String, Object> e : where(ledger, "UserId", u.get("Id"))) {
            total += d(e, key);
        }
        return num(total);
    }

    /** 0 unused, 1 used, 2 expired. */
    private static int state(Map<String, Object> c) {
        return Boolean.TRUE.equals(c.get("Used")) ? 1 : s(c, "EndDate").compareTo(Store.now()) < 0 ? 2 : 0;
    }

    private static Map<String, Object> coupon(Map<String, Object> c) {
        return m("Title", c.get("Title"), "CouponCode", c.get("CouponCode"), "CouponAmount", s(c, "CouponAmount"),
                "OrderAmountLimit", s(c, "OrderAmountLimit"), "EndDate", c.get("EndDate"), "Status", state(c) == 0 ? "N" : "Y",
                "BusinessName", c.get("BusinessName"), "CouponType", s(c, "Type"));
    }

    private static void registerMoney() {
        on("couponCodeList", r -> {
            Map<String, Object> u = Store.user(r.get("token"));
            if (u == null) {
                return herr("请先登录");
            }
            List<List<Object>> parts = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
            for (Map<String, Object> c : where("coupons", "UserId", u.get("Id"))) {
                if (r.get("couponType").isEmpty() || s(c, "Type").equals(r.get("couponType"))) {
                    parts.get(state(c)).add(coupon(c));
                }
            }
            return hok("CouponCodeList", m("UnUseCount", parts.get(0).size(), "UsedCount", parts.get(1).size(),
                    "OverTimeCount", parts.get(2).size(), "ListUnUseCouponCode", parts.get(0), "ListUsedCouponCode", parts.get(1),
                    "ListOverTimeCouponCode", parts.get(2)));
        });
        on("requestCoupenListByToken", r -> {
            Map<String, Object> u = Store.user(r.get("token"));
            if (u == null) {
                return herr("请先登录");
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : where("coupons", "UserId", u.get("Id"))) {
                out.add(coupon(c));
            }
            return hok("CoupenList", out);
        });
        on("activeCoupen", r -> {
            Map<String, Object> u = Store.user(r.get("token"));
            Map<String, Object> code = find("activationCodes", "Code", r.get("cardNum").trim());
            if (u == null) {
                return herr("请先登录");
            }
            if (code == null || Boolean.TRUE.equals(code.get("Used"))) {
                return herr("激活码无效或已使用");
            }
            code.put("Used", true);
            list("coupons").add(m("CouponCode", "CP" + Store.nextId("coupon"), "UserId", u.get("Id"), "Type", code.get("Type"),
                    "Title", code.get("Title"), "CouponAmount", code.get("CouponAmount"), "OrderAmountLimit", code.get("OrderAmountLimit"),
                    "EndDate", code.get("EndDate"), "Used", false, "BusinessName", code.get("BusinessName")));
            return hok();
        });
        on("getBalanceInfo", r -> ledger(r, "balanceLog", "BalanceInfo"));
        on("getIntegralInfo", r -> ledger(r, "pointsLog", "IntegralInfo"));
        on("getYYYRule", r -> {
            Map<String, Object> u = Store.user(r.get("token"));
            return u == null ? herr("请先登录") : hok("YYYRule", m("SumCount", shakesLeft(u), "RuleList", Store.map("shake").get("RuleList")));
        });
        on("getYYYAction", r -> {
            Map<String, Object> u = Store.user(r.get("token"));
            if (u == null) {
                return herr("请先登录");
            }
            int left = shakesLeft(u);
            if (left <= 0) {
                return hok("YYYAction", m("CurrCount", 0, "IsGift", "0", "Message", "今天的次数已用完，明天再来吧", "Result", false));
            }
            Store.map("shake").put("used" + s(u, "Id") + Store.now().substring(0, 10), i(Store.map("shake"), "SumCount") - left + 1);
            boolean gift = left % 2 == 1;
            if (gift) {
                list("pointsLog").add(m("UserId", u.get("Id"), "OperateTime", Store.now(), "Integral", 5, "Remark", "摇一摇奖励"));
            }
            return hok("YYYAction", m("CurrCount", left - 1, "IsGift", gift ? "1" : "0",
                    "Message", gift ? "5积分" : "很遗憾，没有摇中", "Result", true));
        });
    }

    private static int shakesLeft(Map<String, Object> u) {
        return i(Store.map("shake"), "SumCount") - i(Store.map("shake"), "used" + s(u, "Id") + Store.now().substring(0, 10));
    }

    private static Object ledger(Req r, String ledger, String key) {
        Map<String, Object> u = Store.user(r.get("token"));
        if (u == null) {
            return herr("请先登录");
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : where(ledger, "UserId", u.get("Id"))) {
            out.add(0, e);
        }
        return hok(key, out);
    }

    // ---- addresses and areas ----

    private static String areaName(Object id) {
        return s(find("areas", "Id", id), "Name");
    }

    private static Object areaId(String name) {
        Map<String, Object> a = name.isEmpty() ? null : find("areas", "Name", name);
        return a == null ? "" : s(a, "Id");
    }

    static String fullAddress(Map<String, Object> a) {
        if (a == null) {
            return "";
        }
        Map<String, Object> v = address(a);
        return s(v, "ReceiveProvince") + s(v, "ReceiveCity") + s(v, "District") + s(v, "ReceiveAddress");
    }

    static Map<String, Object> address(Map<String, Object> a) {
        String province = a.containsKey("ReceiveProvince") ? s(a, "ReceiveProvince") : areaName(a.get("ReceiveProvinceID"));
        String city = a.containsKey("ReceiveCity") ? s(a, "ReceiveCity") : areaName(a.get("ReceiveCityID"));
        String district = a.containsKey("District") ? s(a, "District") : areaName(a.get("DistrictId"));
        return m("Id", s(a, "Id"), "ReceiveName", a.get("ReceiveName"), "ReceivePhone", a.get("ReceivePhone"),
                "ReceiveCellPhone", a.get("ReceivePhone"), "ReceiveProvince", province, "ReceiveProvinceID", s(a, "ReceiveProvinceID"),
                "ReceiveCity", city, "ReceiveCityID", s(a, "ReceiveCityID"), "District", district, "DistrictId", s(a, "DistrictId"),
                "ReceiveAddress", a.get("ReceiveAddress"), "ShipAddress", province + city + district, "ShipAddress_Shop", s(a, "ReceiveAddress"),
                "Label", s(a, "Label"), "IsDefault", s(a, "IsDefault"), "IsEnable", "1", "IsEnableAddress", "1", "IsSelect", s(a, "IsDefault"),
                "Longitude", s(a, "Longitude"), "Latitude", s(a, "Latitude"), "ReceiveZip", "", "OptionTime", "", "Remark", "");
    }

    static List<Object> addresses(Map<String, Object> u) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : where("addresses", "Uid", u.get("Id"))) {
            out.add(address(a));
        }
        return out;
    }

    private static void makeDefault(Map<String, Object> a) {
        for (Map<String, Object> other : where("addresses", "Uid", a.get("Uid"))) {
            other.put("IsDefault", other == a ? "1" : "0");
        }
    }

    /** Writes an address from either API's fields; the refusal's message, or null. */
    private static String fill(Map<String, Object> a, String name, String phone, String province, String city, String district,
                               String detail, String isDefault, String label, String lon, String lat) {
        if (name.trim().isEmpty() || phone.trim().isEmpty() || detail.trim().isEmpty()) {
            return "请填写完整的收货信息";
        }
        a.putAll(m("ReceiveName", name, "ReceivePhone", phone, "ReceiveProvince", province, "ReceiveProvinceID", areaId(province),
                "ReceiveCity", city, "ReceiveCityID", areaId(city), "District", district, "DistrictId", areaId(district),
                "ReceiveAddress", detail, "Label", label, "Longitude", lon, "Latitude", lat));
        if (!list("addresses").contains(a)) {
            a.put("IsDefault", where("addresses", "Uid", a.get("Uid")).isEmpty() ? "1" : "0");
            list("addresses").add(a);
        }
        if ("1".equals(isDefault)) {
            makeDefault(a);
        }
        return null;
    }

    private static Map<String, Object> own(Map<String, Object> u, String id) {
        Map<String, Object> a = find("addresses", "Id", id);
        return u != null && a != null && s(a, "Uid").equals(s(u, "Id")) ? a : null;
    }

    private static Object oldSave(Req r, Map<String, Object> a) {
        String refused = fill(a, r.get("receiveName"), r.get("receivePhone"), r.get("receiveProvince"), r.get("receiveCity"),
                r.get("district"), r.get("receiveAddress"), r.get("isDefault"), s(a, "Label"), r.get("longitude"), r.get("latitude"));
        return refused == null ? hok() : herr(refused);
    }

    private static Object newSave(Req r, Map<String, Object> a) {
        String refused = fill(a, r.get("Name"), r.get("Mobile"), r.get("ProviceName"), r.get("CityName"), r.get("AreaName"),
                r.get("Address"), r.get("IsDefault"), r.get("Label"), s(a, "Longitude"), s(a, "Latitude"));
        return refused == null ? ok("保存成功") : fail(refused);
    }

    private static void registerAddresses() {
        on("allAreaInfoList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : list("areas")) {
                out.add(m("Id", s(a, "Id"), "Name", a.get("Name"), "ParentId", s(a, "ParentId"), "Code", a.get("Code"),
                        "Level", a.get("Level"), "IsOpen", a.get("IsOpen")));
            }
            return hok("allAreaInfoList", out);
        });
        on("getAddressInfo", r -> {
            Map<String, Object> u = Store.user(r.get("token"));
            return u == null ? herr("请先登录") : hok("AddressInfo", addresses(u));
        });
        on("defaultAddress", r -> {
            Map<String, Object> a = own(Store.user(r.get("token")), r.get("addressId"));
            if (a == null) {
                return herr("地址不存在");
            }
            makeDefault(a);
            return hok();
        });
        on("delAddress", r -> {
            Map<String, Object> a = own(Store.user(r.get("token")), r.get("addressId"));
            return a != null && list("addresses").remove(a) ? hok() : herr("地址不存在");
        });
        on("addAddress", r -> {
            Map<String, Object> u = Store.user(r.get("token"));
            return u == null ? herr("请先登录") : oldSave(r, m("Id", Store.nextId("address"), "Uid", u.get("Id")));
        });
        on("editAddress", r -> {
            Map<String, Object> a = own(Store.user(r.get("token")), r.get("addressId"));
            return a == null ? herr("地址不存在") : oldSave(r, a);
        });
        on("User/GetStoreAddressList", r -> {
            Map<String, Object> u = Store.user(r.arg(0));
            return u == null ? fail("请先登录") : ok(addresses(u));
        });
        on("User/InsertAddress", r -> {
            Map<String, Object> u = Store.user(r.get("Uid"));
            return u == null ? fail("请先登录") : newSave(r, m("Id", Store.nextId("address"), "Uid", u.get("Id")));
        });
        on("User/UpdateAddress", r -> {
            Map<String, Object> a = own(Store.user(r.get("Uid")), r.get("ID"));
            if (a == null) {
                a = Store.find("addresses", "Id", r.get("ID"));
            }
            return a == null ? fail("地址不存在") : newSave(r, a);
        });
        on("User/DeleteAddress", r -> {
            Map<String, Object> a = find("addresses", "Id", r.get("ID"));
            return a != null && list("addresses").remove(a) ? ok("删除成功") : fail("地址不存在");
        });
    }

    /** Keeps an uploaded image (base64, or a data URL) and gives the URL it is served at. */
    static String upload(String base64) {
        String id = "upload/" + Store.nextId("image") + ".png";
        try {
            Store.images().put(id, Base64.getMimeDecoder().decode(base64.replaceFirst("^data:[^,]*,", "")));
        } catch (IllegalArgumentException e) {
            Store.images().put(id, BackendServer.png(id.hashCode()));
        }
        return "http://img1.shopapp.example/" + id;
    }
}
