/*
 * Holds a settlement snapshot as a tree of mutable JavaBean holders. The outer SettlementInfo
 * points to a Header, a PayToPostList of PostList rows, a Useraddress, a CartCacheObject and a
 * BusinessId string, and the CartCacheObject in turn holds an Invoice and a list of
 * CartCacheBaselist rows. Every accessor only stores or returns its field, so nothing is checked,
 * converted or computed, and any reference field stays null until it is set. All nested types are
 * non-static inner classes, so each instance is bound to an enclosing instance. Getters return the
 * same objects and lists that were passed to the setters, so all holders of a reference share one
 * mutable state.
 */
package com.ralririo.view.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree, and the enclosing instance every nested class depends on. Because Useraddress,
 * CartCacheObject, Invoice, CartCacheBaselist and PayToPostList are inner classes, code outside
 * this class must write info.new Useraddress() rather than new SettlementInfo.Useraddress(). When
 * an inner instance goes through Java serialization, its hidden reference to this enclosing object
 * is written as well. None of the classes in this file declares a serialVersionUID, so the JVM
 * derives one from each class's shape, and adding, removing or retyping a field changes it.
 */
public class SettlementInfo implements Serializable {
    /**
     * The field has the same name as its type. Java resolves Header as the type in declarations
     * and as this field in expressions, which is why the accessor code compiles. The Header class
     * itself is declared outside this file.
     */
    private Header Header;
    private PayToPostList PayToPostList;
    private Useraddress Useraddress;
    private CartCacheObject CartCacheObject;
    /**
     * Kept as a plain string. Nothing in this file compares it with the BusinessId carried by each
     * CartCacheBaselist row, so the two can differ.
     */
    private String BusinessId;
    /**
     * Each setter in this file assigns the argument as given, with no null check and no copy.
     * Passing null clears the field. Later changes to the passed object can be seen through the
     * matching getter.
     */
    public void setHeader(Header Header) {
        this.Header = Header;
    }
    public Header getHeader() {
        return Header;
    }

    public void setPayToPostList(PayToPostList PayToPostList) {
        this.PayToPostList = PayToPostList;
    }
    public PayToPostList getPayToPostList() {
        return PayToPostList;
    }

    public void setUseraddress(Useraddress Useraddress) {
        this.Useraddress = Useraddress;
    }
    public Useraddress getUseraddress() {
        return Useraddress;
    }

    public void setCartCacheObject(CartCacheObject CartCacheObject) {
        this.CartCacheObject = CartCacheObject;
    }
    public CartCacheObject getCartCacheObject() {
        return CartCacheObject;
    }

    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }
    public String getBusinessId() {
        return BusinessId;
    }

/**
 * Inner class of SettlementInfo that groups PostList rows with a count. It is instantiated as
 * outer.new PayToPostList().
 */
public class PayToPostList implements Serializable {
    /**
     * Stored as a string exactly as supplied. It is not derived from List, so a caller that needs
     * the row count must not assume this value matches List.size(); for example, a value of "3"
     * can sit beside a list of two rows.
     */
    private String TotalCount;
    /**
     * The field is named List, the same as the java.util.List type. The compiler reads
     * List<PostList> as the type and a bare List in an expression as this field, so both uses can
     * coexist.
     */
    private List<PostList> List;
    public void setTotalCount(String TotalCount) {
        this.TotalCount = TotalCount;
    }
    public String getTotalCount() {
        return TotalCount;
    }

    /**
     * Keeps the caller's list reference. Adding rows to that list later also changes what getList
     * returns. A null argument leaves the field null, so code that iterates the result needs its
     * own null check.
     */
    public void setList(List<PostList> List) {
        this.List = List;
    }
    /**
     * Returns the stored list itself, which may be null if the setter was never called. Changes
     * made through the returned list alter this object's state.
     */
    public List<PostList> getList() {
        return List;
    }

/**
 * Inner class nested twice: its enclosing instance is a PayToPostList, which itself needs a
 * SettlementInfo. A row is therefore created as payToPostList.new PostList(). Every field is a
 * String, so charges, flags, counts and dates are not parsed here, and any ordering or arithmetic
 * on them is left to the caller.
 */
public class PostList implements Serializable {
    private String Companyname;
    private String InterfaceID;
    private String ProvinceId;
    private String ProvinceName;
    private String CityId;
    private String CityName;
    private String RegionId;
    private String RegionName;
    private String DispatchWay;
    /**
     * Kept as text alongside FactCharge. No relation between the two values is computed or
     * enforced in this class.
     */
    private String DispatchCharge;
    private String DispatchReule;
    private String FactCharge;
    /**
     * Flag fields such as IsCOD, IsPOS, IsHighUserLevelFree and Enable are strings, not booleans.
     * Whatever spelling the source uses is kept unchanged, and an unset flag is null rather than
     * false.
     */
    private String IsCOD;
    private String IsPOS;
    private String ExpressScope;
    /**
     * The max and min values are independent strings. Nothing checks that the max is not below the
     * min.
     */
    private String MaxExpressAging;
    private String MinExpressAging;
    private String IsHighUserLevelFree;
    private String Creator;
    /**
     * Dates in this class stay as strings in whatever format they arrive. Comparing or sorting
     * them needs parsing first, because text order matches time order only for formats such as
     * fixed-width year-first ones.
     */
    private String CreateDate;
    private String Modifier;
    private String ModifyDate;
    private String DeleteBy;
    private String Remark;
    private String Enable;
    public void setCompanyname(String Companyname) {
        this.Companyname = Companyname;
    }
    public String getCompanyname() {
        return Companyname;
    }

    public void setInterfaceID(String InterfaceID) {
        this.InterfaceID = InterfaceID;
    }
    public String getInterfaceID() {
        return InterfaceID;
    }

    public void setProvinceId(String ProvinceId) {
        this.ProvinceId = ProvinceId;
    }
    public String getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceName(String ProvinceName) {
        this.ProvinceName = ProvinceName;
    }
    public String getProvinceName() {
        return ProvinceName;
    }

    public void setCityId(String CityId) {
        this.CityId = CityId;
    }
    public String getCityId() {
        return CityId;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }
    public String getCityName() {
        return CityName;
    }

    public void setRegionId(String RegionId) {
        this.RegionId = RegionId;
    }
    public String getRegionId() {
        return RegionId;
    }

    public void setRegionName(String RegionName) {
        this.RegionName = RegionName;
    }
    public String getRegionName() {
        return RegionName;
    }

    public void setDispatchWay(String DispatchWay) {
        this.DispatchWay = DispatchWay;
    }
    public String getDispatchWay() {
        return DispatchWay;
    }

    public void setDispatchCharge(String DispatchCharge) {
        this.DispatchCharge = DispatchCharge;
    }
    public String getDispatchCharge() {
        return DispatchCharge;
    }

    public void setDispatchReule(String DispatchReule) {
        this.DispatchReule = DispatchReule;
    }
    public String getDispatchReule() {
        return DispatchReule;
    }

    public void setFactCharge(String FactCharge) {
        this.FactCharge = FactCharge;
    }
    public String getFactCharge() {
        return FactCharge;
    }

    public void setIsCOD(String IsCOD) {
        this.IsCOD = IsCOD;
    }
    public String getIsCOD() {
        return IsCOD;
    }

    public void setIsPOS(String IsPOS) {
        this.IsPOS = IsPOS;
    }
    public String getIsPOS() {
        return IsPOS;
    }

    public void setExpressScope(String ExpressScope) {
        this.ExpressScope = ExpressScope;
    }
    public String getExpressScope() {
        return ExpressScope;
    }

    public void setMaxExpressAging(String MaxExpressAging) {
        this.MaxExpressAging = MaxExpressAging;
    }
    public String getMaxExpressAging() {
        return MaxExpressAging;
    }

    public void setMinExpressAging(String MinExpressAging) {
        this.MinExpressAging = MinExpressAging;
    }
    public String getMinExpressAging() {
        return MinExpressAging;
    }

    public void setIsHighUserLevelFree(String IsHighUserLevelFree) {
        this.IsHighUserLevelFree = IsHighUserLevelFree;
    }
    public String getIsHighUserLevelFree() {
        return IsHighUserLevelFree;
    }

    public void setCreator(String Creator) {
        this.Creator = Creator;
    }
    public String getCreator() {
        return Creator;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }
    public String getCreateDate() {
        return CreateDate;
    }

    public void setModifier(String Modifier) {
        this.Modifier = Modifier;
    }
    public String getModifier() {
        return Modifier;
    }

    public void setModifyDate(String ModifyDate) {
        this.ModifyDate = ModifyDate;
    }
    public String getModifyDate() {
        return ModifyDate;
    }

    public void setDeleteBy(String DeleteBy) {
        this.DeleteBy = DeleteBy;
    }
    public String getDeleteBy() {
        return DeleteBy;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
    public String getRemark() {
        return Remark;
    }

    public void setEnable(String Enable) {
        this.Enable = Enable;
    }
    public String getEnable() {
        return Enable;
    }

}
}
/**
 * Inner class of SettlementInfo, created as outer.new Useraddress(). It mixes string fields with
 * one int field, Fee. Code ids such as City, City2 and City3 sit beside their display names, and
 * no accessor keeps an id and its name in step.
 */
public class Useraddress implements Serializable {
    private String Autoid;
    private String Userid;
    /**
     * Addressfull and Address are separate strings. Neither is built from the other or from the
     * city fields, so setting one does not update the others.
     */
    private String Addressfull;
    private String Address;
    private String Name;
    private String City;
    private String Phone;
    private String Shouji;
    private String Email;
    private String Inshort;
    private String Addresstype;
    private String Code;
    private String Sex;
    private String Flag;
    private String Checkway;
    private String Typeid;
    private String City2;
    private String City3;
    /**
     * The only primitive field in this class. Unlike the strings it cannot be null, so an address
     * that never had a fee set reads as 0, which looks the same as an explicit fee of 0.
     */
    private int Fee;
    private String CityName;
    private String City2Name;
    /**
     * Spelled City3Name2, unlike City2Name. The getter and setter use the same spelling, so
     * anything that maps this field by property name must use it too.
     */
    private String City3Name2;
    private String IsDefault;
    public void setAutoid(String Autoid) {
        this.Autoid = Autoid;
    }
    public String getAutoid() {
        return Autoid;
    }

    public void setUserid(String Userid) {
        this.Userid = Userid;
    }
    public String getUserid() {
        return Userid;
    }

    public void setAddressfull(String Addressfull) {
        this.Addressfull = Addressfull;
    }
    public String getAddressfull() {
        return Addressfull;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }
    public String getAddress() {
        return Address;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
    public String getName() {
        return Name;
    }

    public void setCity(String City) {
        this.City = City;
    }
    public String getCity() {
        return City;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }
    public String getPhone() {
        return Phone;
    }

    public void setShouji(String Shouji) {
        this.Shouji = Shouji;
    }
    public String getShouji() {
        return Shouji;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }
    public String getEmail() {
        return Email;
    }

    public void setInshort(String Inshort) {
        this.Inshort = Inshort;
    }
    public String getInshort() {
        return Inshort;
    }

    public void setAddresstype(String Addresstype) {
        this.Addresstype = Addresstype;
    }
    public String getAddresstype() {
        return Addresstype;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }
    public String getCode() {
        return Code;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }
    public String getSex() {
        return Sex;
    }

    public void setFlag(String Flag) {
        this.Flag = Flag;
    }
    public String getFlag() {
        return Flag;
    }

    public void setCheckway(String Checkway) {
        this.Checkway = Checkway;
    }
    public String getCheckway() {
        return Checkway;
    }

    public void setTypeid(String Typeid) {
        this.Typeid = Typeid;
    }
    public String getTypeid() {
        return Typeid;
    }

    public void setCity2(String City2) {
        this.City2 = City2;
    }
    public String getCity2() {
        return City2;
    }

    public void setCity3(String City3) {
        this.City3 = City3;
    }
    public String getCity3() {
        return City3;
    }

    /**
     * Accepts any int value, including negative ones. No range is enforced here.
     */
    public void setFee(int Fee) {
        this.Fee = Fee;
    }
    public int getFee() {
        return Fee;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }
    public String getCityName() {
        return CityName;
    }

    public void setCity2Name(String City2Name) {
        this.City2Name = City2Name;
    }
    public String getCity2Name() {
        return City2Name;
    }

    public void setCity3Name2(String City3Name2) {
        this.City3Name2 = City3Name2;
    }
    public String getCity3Name2() {
        return City3Name2;
    }

    public void setIsDefault(String IsDefault) {
        this.IsDefault = IsDefault;
    }
    public String getIsDefault() {
        return IsDefault;
    }

}

/**
 * Inner class of SettlementInfo, created as outer.new CartCacheObject(). It carries the cart's
 * totals, coupon data, payment and dispatch choices, plus an Invoice and the line rows. Most
 * amounts are strings. The exceptions are ShoudanPrices, a double, and CouponCardType, an int;
 * both default to zero rather than null.
 */
public class CartCacheObject implements Serializable {
    private String UserId;
    private String IsLocking;
    private String UserName;
    private String UserAccount;
    /**
     * UseAccount and IsUseAccount are two separate fields with their own accessors. Neither setter
     * updates the other.
     */
    private String UseAccount;
    private String FreeCoupon;
    private String FreeOriginal;
    /**
     * A plain string, separate from the Useraddress object held by SettlementInfo. Changing one
     * does not touch the other.
     */
    private String Address;
    private String CouponId;
    private String UserPoint;
    private String Free;
    private String CheckWay;
    private String CheckWaySub;
    private String TypeId;
    private String InterfaceId;
    private String TypeTime;
    private String Qudao;
    /**
     * The Invoice type is another inner class of SettlementInfo. An Invoice stored here must have
     * been created from some SettlementInfo instance, which need not be the one holding this cart.
     */
    private Invoice Invoice;
    private String JiFen;
    private String SongJiFen;
    private String CouponJiFen;
    private String AccountPrices;
    private String CouponNo;
    /**
     * Totals such as TotalPrices, PayPricesNoFree, PayPricesFree, CouponPrices and JianPrices are
     * independent strings. Nothing here sums the line rows or checks that the totals agree with
     * each other.
     */
    private String TotalPrices;
    private String PayPricesNoFree;
    private String ManSkuPrices;
    private String Desc;
    private String Jiushui;
    private String PayPricesFree;
    private String JianPrices;
    private String JJPrices;
    private String CouponPrices;
    private String Plat;
    private String Tel;
    private String GoodsCount;
    private String IsUseAccount;
    /**
     * A double, so it defaults to 0.0 when never set and keeps binary floating-point rounding. For
     * example, 0.1 + 0.2 stored here reads back as 0.30000000000000004, unlike the string amounts
     * beside it, which keep their exact text.
     */
    private double ShoudanPrices;
    private String UserType;
    /**
     * An int that defaults to 0. The class defines no named values for it, so any int the caller
     * passes is kept.
     */
    private int CouponCardType;
    /**
     * Line rows of the cart. The list reference is stored and returned as is, and it is null until
     * set.
     */
    private List<CartCacheBaselist> CartCacheBaselist;
    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
    public String getUserId() {
        return UserId;
    }

    public void setIsLocking(String IsLocking) {
        this.IsLocking = IsLocking;
    }
    public String getIsLocking() {
        return IsLocking;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }
    public String getUserName() {
        return UserName;
    }

    public void setUserAccount(String UserAccount) {
        this.UserAccount = UserAccount;
    }
    public String getUserAccount() {
        return UserAccount;
    }

    public void setFreeCoupon(String FreeCoupon) {
        this.FreeCoupon = FreeCoupon;
    }
    public String getFreeCoupon() {
        return FreeCoupon;
    }

    public void setFreeOriginal(String FreeOriginal) {
        this.FreeOriginal = FreeOriginal;
    }
    public String getFreeOriginal() {
        return FreeOriginal;
    }

    public void setUserPoint(String UserPoint) {
        this.UserPoint = UserPoint;
    }
    public String getUserPoint() {
        return UserPoint;
    }

    public void setFree(String Free) {
        this.Free = Free;
    }
    public String getFree() {
        return Free;
    }

    public void setCouponId(String CouponId) {
        this.CouponId = CouponId;
    }
    public String getCouponId() {
        return CouponId;
    }

    public void setCouponCardType(int CouponCardType) {
        this.CouponCardType = CouponCardType;
    }
    public int getCouponCardType() {
        return CouponCardType;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }
    public String getUserType() {
        return UserType;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }
    public String getAddress() {
        return Address;
    }

    public void setCheckWay(String CheckWay) {
        this.CheckWay = CheckWay;
    }
    public String getCheckWay() {
        return CheckWay;
    }

    public void setCheckWaySub(String CheckWaySub) {
        this.CheckWaySub = CheckWaySub;
    }
    public String getCheckWaySub() {
        return CheckWaySub;
    }

    public void setTypeId(String TypeId) {
        this.TypeId = TypeId;
    }
    public String getTypeId() {
        return TypeId;
    }

    public void setInterfaceId(String InterfaceId) {
        this.InterfaceId = InterfaceId;
    }
    public String getInterfaceId() {
        return InterfaceId;
    }

    public void setTypeTime(String TypeTime) {
        this.TypeTime = TypeTime;
    }
    public String getTypeTime() {
        return TypeTime;
    }

    public void setQudao(String Qudao) {
        this.Qudao = Qudao;
    }
    public String getQudao() {
        return Qudao;
    }

    public void setInvoice(Invoice Invoice) {
        this.Invoice = Invoice;
    }
    public Invoice getInvoice() {
        return Invoice;
    }

    public void setJiFen(String JiFen) {
        this.JiFen = JiFen;
    }
    public String getJiFen() {
        return JiFen;
    }

    public void setSongJiFen(String SongJiFen) {
        this.SongJiFen = SongJiFen;
    }
    public String getSongJiFen() {
        return SongJiFen;
    }

    public void setCouponJiFen(String CouponJiFen) {
        this.CouponJiFen = CouponJiFen;
    }
    public String getCouponJiFen() {
        return CouponJiFen;
    }

    public void setAccountPrices(String AccountPrices) {
        this.AccountPrices = AccountPrices;
    }
    public String getAccountPrices() {
        return AccountPrices;
    }

    public void setCouponNo(String CouponNo) {
        this.CouponNo = CouponNo;
    }
    public String getCouponNo() {
        return CouponNo;
    }

    public void setTotalPrices(String TotalPrices) {
        this.TotalPrices = TotalPrices;
    }
    public String getTotalPrices() {
        return TotalPrices;
    }

    public void setPayPricesNoFree(String PayPricesNoFree) {
        this.PayPricesNoFree = PayPricesNoFree;
    }
    public String getPayPricesNoFree() {
        return PayPricesNoFree;
    }

    public void setManSkuPrices(String ManSkuPrices) {
        this.ManSkuPrices = ManSkuPrices;
    }
    public String getManSkuPrices() {
        return ManSkuPrices;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }
    public String getDesc() {
        return Desc;
    }

    public void setJiushui(String Jiushui) {
        this.Jiushui = Jiushui;
    }
    public String getJiushui() {
        return Jiushui;
    }

    public void setPayPricesFree(String PayPricesFree) {
        this.PayPricesFree = PayPricesFree;
    }
    public String getPayPricesFree() {
        return PayPricesFree;
    }

    public void setJianPrices(String JianPrices) {
        this.JianPrices = JianPrices;
    }
    public String getJianPrices() {
        return JianPrices;
    }

    public void setJJPrices(String JJPrices) {
        this.JJPrices = JJPrices;
    }
    public String getJJPrices() {
        return JJPrices;
    }

    public void setCouponPrices(String CouponPrices) {
        this.CouponPrices = CouponPrices;
    }
    public String getCouponPrices() {
        return CouponPrices;
    }

    public void setPlat(String Plat) {
        this.Plat = Plat;
    }
    public String getPlat() {
        return Plat;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }
    public String getTel() {
        return Tel;
    }

    public void setGoodsCount(String GoodsCount) {
        this.GoodsCount = GoodsCount;
    }
    public String getGoodsCount() {
        return GoodsCount;
    }

    public void setIsUseAccount(String IsUseAccount) {
        this.IsUseAccount = IsUseAccount;
    }
    public String getIsUseAccount() {
        return IsUseAccount;
    }

    public void setUseAccount(String UseAccount) {
        this.UseAccount = UseAccount;
    }
    public String getUseAccount() {
        return UseAccount;
    }

    /**
     * Stores the double unchanged, including NaN or infinities, because there is no check.
     */
    public void setShoudanPrices(double ShoudanPrices) {
        this.ShoudanPrices = ShoudanPrices;
    }
    public double getShoudanPrices() {
        return ShoudanPrices;
    }

    /**
     * Keeps the caller's list. Later edits to that list, or to the rows in it, show through
     * getCartCacheBaselist.
     */
    public void setCartCacheBaselist(List<CartCacheBaselist> CartCacheBaselist) {
        this.CartCacheBaselist = CartCacheBaselist;
    }
    public List<CartCacheBaselist> getCartCacheBaselist() {
        return CartCacheBaselist;
    }

}

/**
 * Inner class of SettlementInfo with three string fields. It is created as outer.new Invoice() and
 * attached to a cart through CartCacheObject.setInvoice.
 */
public class Invoice implements Serializable {
    private String Loop;
    private String Name;
    private String Contents;
    public void setLoop(String Loop) {
        this.Loop = Loop;
    }
    public String getLoop() {
        return Loop;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
    public String getName() {
        return Name;
    }

    public void setContents(String Contents) {
        this.Contents = Contents;
    }
    public String getContents() {
        return Contents;
    }

}
/**
 * Inner class of SettlementInfo describing one cart line, created as outer.new
 * CartCacheBaselist(). All fields are strings, so quantities, prices, stock and weights reach
 * callers as text and must be parsed before any arithmetic.
 */
public class CartCacheBaselist implements Serializable {
    private String Id;
    private String Channel;
    private String Activity;
    private String ActivityId;
    private String SkuId;
    /**
     * The quantity is text. Nothing here checks it against MinQuantity, NowStock or NumsInBox, so
     * those rules, if any, live with the caller.
     */
    private String Num;
    private String Name;
    private String BrandId;
    private String ActivityPromotion;
    private String Weight;
    private String TeJia;
    private String TypeId;
    private String SongJiFen;
    private String CouponId;
    private String PricesCoupon;
    private String JiaPrices;
    /**
     * Price variants such as Prices, PricesCoupon, PricesJian, JiaPrices and BoxPrice are stored
     * independently. None is computed from another inside this class.
     */
    private String Prices;
    private String BoxPrice;
    private String PricesJian;
    private String ImageSrc;
    private String SkuSrc;
    private String IsValid;
    private String NowStock;
    private String Expand;
    private String GoodsId;
    private String ProductCode;
    /**
     * A per-row copy of the business id. Rows in one list may carry different values, and nothing
     * compares them with SettlementInfo.BusinessId.
     */
    private String BusinessId;
    private String BusinessName;
    private String DanpingSku;
    private String A;
    private String B;
    /**
     * A string flag, null until set. It is not tied to IsValid or any other field.
     */
    private String IsCheck;
    private String NumsInBox;
    private String Packing;
    private String PackingName;
    private String Amount;
    private String NumUnit;
    private String MinQuantity;
    /**
     * Packing, PackingName, NumsInBox, NumUnit and BoxRule are all strings set on their own.
     * Setting one leaves the rest as they were.
     */
    private String BoxRule;
    public void setId(String Id) {
        this.Id = Id;
    }
    public String getId() {
        return Id;
    }

    public void setChannel(String Channel) {
        this.Channel = Channel;
    }
    public String getChannel() {
        return Channel;
    }

    public void setActivity(String Activity) {
        this.Activity = Activity;
    }
    public String getActivity() {
        return Activity;
    }

    public void setActivityId(String ActivityId) {
        this.ActivityId = ActivityId;
    }
    public String getActivityId() {
        return ActivityId;
    }

    public void setSkuId(String SkuId) {
        this.SkuId = SkuId;
    }
    public String getSkuId() {
        return SkuId;
    }

    public void setNum(String Num) {
        this.Num = Num;
    }
    public String getNum() {
        return Num;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
    public String getName() {
        return Name;
    }

    public void setBrandId(String BrandId) {
        this.BrandId = BrandId;
    }
    public String getBrandId() {
        return BrandId;
    }

    public void setActivityPromotion(String ActivityPromotion) {
        this.ActivityPromotion = ActivityPromotion;
    }
    public String getActivityPromotion() {
        return ActivityPromotion;
    }

    public void setWeight(String Weight) {
        this.Weight = Weight;
    }
    public String getWeight() {
        return Weight;
    }

    public void setTeJia(String TeJia) {
        this.TeJia = TeJia;
    }
    public String getTeJia() {
        return TeJia;
    }

    public void setTypeId(String TypeId) {
        this.TypeId = TypeId;
    }
    public String getTypeId() {
        return TypeId;
    }

    public void setSongJiFen(String SongJiFen) {
        this.SongJiFen = SongJiFen;
    }
    public String getSongJiFen() {
        return SongJiFen;
    }

    public void setCouponId(String CouponId) {
        this.CouponId = CouponId;
    }
    public String getCouponId() {
        return CouponId;
    }

    public void setPricesCoupon(String PricesCoupon) {
        this.PricesCoupon = PricesCoupon;
    }
    public String getPricesCoupon() {
        return PricesCoupon;
    }

    public void setJiaPrices(String JiaPrices) {
        this.JiaPrices = JiaPrices;
    }
    public String getJiaPrices() {
        return JiaPrices;
    }

    public void setPrices(String Prices) {
        this.Prices = Prices;
    }
    public String getPrices() {
        return Prices;
    }

    public void setBoxPrice(String BoxPrice) {
        this.BoxPrice = BoxPrice;
    }
    public String getBoxPrice() {
        return BoxPrice;
    }

    public void setPricesJian(String PricesJian) {
        this.PricesJian = PricesJian;
    }
    public String getPricesJian() {
        return PricesJian;
    }

    public void setImageSrc(String ImageSrc) {
        this.ImageSrc = ImageSrc;
    }
    public String getImageSrc() {
        return ImageSrc;
    }

    public void setSkuSrc(String SkuSrc) {
        this.SkuSrc = SkuSrc;
    }
    public String getSkuSrc() {
        return SkuSrc;
    }

    public void setIsValid(String IsValid) {
        this.IsValid = IsValid;
    }
    public String getIsValid() {
        return IsValid;
    }

    public void setNowStock(String NowStock) {
        this.NowStock = NowStock;
    }
    public String getNowStock() {
        return NowStock;
    }

    public void setExpand(String Expand) {
        this.Expand = Expand;
    }
    public String getExpand() {
        return Expand;
    }

    public void setGoodsId(String GoodsId) {
        this.GoodsId = GoodsId;
    }
    public String getGoodsId() {
        return GoodsId;
    }

    public void setProductCode(String ProductCode) {
        this.ProductCode = ProductCode;
    }
    public String getProductCode() {
        return ProductCode;
    }

    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }
    public String getBusinessId() {
        return BusinessId;
    }

    public void setBusinessName(String BusinessName) {
        this.BusinessName = BusinessName;
    }
    public String getBusinessName() {
        return BusinessName;
    }

    public void setDanpingSku(String DanpingSku) {
        this.DanpingSku = DanpingSku;
    }
    public String getDanpingSku() {
        return DanpingSku;
    }

    public void setA(String A) {
        this.A = A;
    }
    public String getA() {
        return A;
    }

    public void setB(String B) {
        this.B = B;
    }
    public String getB() {
        return B;
    }

    public void setIsCheck(String IsCheck) {
        this.IsCheck = IsCheck;
    }
    public String getIsCheck() {
        return IsCheck;
    }

    public void setNumsInBox(String NumsInBox) {
        this.NumsInBox = NumsInBox;
    }
    public String getNumsInBox() {
        return NumsInBox;
    }

    public void setPacking(String Packing) {
        this.Packing = Packing;
    }
    public String getPacking() {
        return Packing;
    }

    public void setPackingName(String PackingName) {
        this.PackingName = PackingName;
    }
    public String getPackingName() {
        return PackingName;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }
    public String getAmount() {
        return Amount;
    }

    public void setNumUnit(String NumUnit) {
        this.NumUnit = NumUnit;
    }
    public String getNumUnit() {
        return NumUnit;
    }

    public void setMinQuantity(String MinQuantity) {
        this.MinQuantity = MinQuantity;
    }
    public String getMinQuantity() {
        return MinQuantity;
    }

    /**
     * Like every setter in this file, it overwrites the field without validation. Passing null
     * clears the rule.
     */
    public void setBoxRule(String BoxRule) {
        this.BoxRule = BoxRule;
    }
    public String getBoxRule() {
        return BoxRule;
    }

}

}
