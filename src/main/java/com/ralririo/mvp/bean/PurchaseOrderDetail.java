/*
 * Holds one order record and its line items as plain mutable data: a flat set of contact, region,
 * address, payment and time fields, plus a list of nested ProductsBean entries. Values go in and
 * out through getters and setters. Nothing here validates, converts or derives a value, so amounts
 * stay doubles and every time stays a String that callers must parse themselves. Both the outer
 * class and the nested item class implement Serializable, so an instance and its item list can be
 * written out with Java serialization as one object graph.
 */
package com.ralririo.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * There is no constructor, so a new instance starts with every int at 0, every double at 0.0, and
 * every String and the Products list at null; an unset numeric field cannot be told apart from a
 * real zero. No serialVersionUID is declared, so the serialization id is computed from the class
 * shape. Adding, removing or retyping a field therefore stops instances written before the change
 * from being read back.
 */
public class PurchaseOrderDetail implements Serializable {
    private int JCOrdersID;
    private int StoreID;
    private String JCCode;
    private String JCName;
    private String JCMobile;
    /**
     * Each region level is kept twice, as a numeric id and as a display name (ProviceID with
     * Provice, CityID with City, AreaID with Area). The setters update one field at a time, so
     * nothing keeps an id and its name in agreement.
     */
    private int ProviceID;
    private String Provice;
    private int CityID;
    private String City;
    private int AreaID;
    private String Area;
    private String JCAddress;
    private int JCPost;
    private int JCPay;
    /**
     * PreMoney and BalanceMoney are doubles, so sums of them can carry binary rounding error; for
     * example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double PreMoney;
    /**
     * Pay times are stored as raw Strings exactly as set; no format is checked or parsed here, so
     * comparing two of them as times needs parsing by the caller.
     */
    private String PrePayTime;
    private double BalanceMoney;
    private String BalancePayTime;
    /**
     * The three status fields are plain ints, and this class defines no constants or checks for
     * them, so any int is accepted.
     */
    private int PrePayStatus;
    private int BalaceStatus;
    private int JCStatus;
    private int JCID;
    /**
     * BeginTime/EndTime and FinalBeginTime/FinalEndTime are two pairs of time strings; nothing
     * here checks that a begin comes before its end.
     */
    private String BeginTime;
    private String EndTime;
    private String FinalBeginTime;
    private String FinalEndTime;
    private String CreateTime;
    private String Linkb2bOrders;
    private String PrePaymentVoucherSrc;
    private String BalancePaymentVoucherSrc;
    /**
     * Holds the line items and is null until set. Serializing this object also serializes each
     * item, because ProductsBean is Serializable, provided the List object itself is of a
     * serializable class such as ArrayList.
     */
    private List<ProductsBean> Products;

    public int getJCOrdersID() {
        return JCOrdersID;
    }

    public void setJCOrdersID(int JCOrdersID) {
        this.JCOrdersID = JCOrdersID;
    }

    public int getStoreID() {
        return StoreID;
    }

    public void setStoreID(int StoreID) {
        this.StoreID = StoreID;
    }

    public String getJCCode() {
        return JCCode;
    }

    public void setJCCode(String JCCode) {
        this.JCCode = JCCode;
    }

    public String getJCName() {
        return JCName;
    }

    public void setJCName(String JCName) {
        this.JCName = JCName;
    }

    public String getJCMobile() {
        return JCMobile;
    }

    public void setJCMobile(String JCMobile) {
        this.JCMobile = JCMobile;
    }

    public int getProviceID() {
        return ProviceID;
    }

    public void setProviceID(int ProviceID) {
        this.ProviceID = ProviceID;
    }

    public String getProvice() {
        return Provice;
    }

    public void setProvice(String Provice) {
        this.Provice = Provice;
    }

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int CityID) {
        this.CityID = CityID;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public int getAreaID() {
        return AreaID;
    }

    public void setAreaID(int AreaID) {
        this.AreaID = AreaID;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getJCAddress() {
        return JCAddress;
    }

    public void setJCAddress(String JCAddress) {
        this.JCAddress = JCAddress;
    }

    public int getJCPost() {
        return JCPost;
    }

    public void setJCPost(int JCPost) {
        this.JCPost = JCPost;
    }

    public int getJCPay() {
        return JCPay;
    }

    public void setJCPay(int JCPay) {
        this.JCPay = JCPay;
    }

    public double getPreMoney() {
        return PreMoney;
    }

    public void setPreMoney(double PreMoney) {
        this.PreMoney = PreMoney;
    }

    public String getPrePayTime() {
        return PrePayTime;
    }

    public void setPrePayTime(String PrePayTime) {
        this.PrePayTime = PrePayTime;
    }

    public double getBalanceMoney() {
        return BalanceMoney;
    }

    public void setBalanceMoney(double BalanceMoney) {
        this.BalanceMoney = BalanceMoney;
    }

    public String getBalancePayTime() {
        return BalancePayTime;
    }

    public void setBalancePayTime(String BalancePayTime) {
        this.BalancePayTime = BalancePayTime;
    }

    public int getPrePayStatus() {
        return PrePayStatus;
    }

    public void setPrePayStatus(int PrePayStatus) {
        this.PrePayStatus = PrePayStatus;
    }

    public int getBalaceStatus() {
        return BalaceStatus;
    }

    public void setBalaceStatus(int BalaceStatus) {
        this.BalaceStatus = BalaceStatus;
    }

    public int getJCStatus() {
        return JCStatus;
    }

    public void setJCStatus(int JCStatus) {
        this.JCStatus = JCStatus;
    }

    public int getJCID() {
        return JCID;
    }

    public void setJCID(int JCID) {
        this.JCID = JCID;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getFinalBeginTime() {
        return FinalBeginTime;
    }

    public void setFinalBeginTime(String FinalBeginTime) {
        this.FinalBeginTime = FinalBeginTime;
    }

    public String getFinalEndTime() {
        return FinalEndTime;
    }

    public void setFinalEndTime(String FinalEndTime) {
        this.FinalEndTime = FinalEndTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getLinkb2bOrders() {
        return Linkb2bOrders;
    }

    public void setLinkb2bOrders(String Linkb2bOrders) {
        this.Linkb2bOrders = Linkb2bOrders;
    }

    public String getPrePaymentVoucherSrc() {
        return PrePaymentVoucherSrc;
    }

    /**
     * The parameter starts lower-case while the field starts upper-case, so the unqualified
     * assignment reaches the field without needing this.
     */
    public void setPrePaymentVoucherSrc(String prePaymentVoucherSrc) {
        PrePaymentVoucherSrc = prePaymentVoucherSrc;
    }

    public String getBalancePaymentVoucherSrc() {
        return BalancePaymentVoucherSrc;
    }

    /**
     * As in the setter above, the lower-case parameter is assigned straight to the upper-case
     * field.
     */
    public void setBalancePaymentVoucherSrc(String balancePaymentVoucherSrc) {
        BalancePaymentVoucherSrc = balancePaymentVoucherSrc;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this order's items.
     */
    public List<ProductsBean> getProducts() {
        return Products;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * up here; passing null clears the items.
     */
    public void setProducts(List<ProductsBean> Products) {
        this.Products = Products;
    }

    /**
     * One line item of the order, serialized along with the outer object. Its money fields mix
     * double (Amount, UnitPrice, ProductPrice) with int (Product_SalePrice, FLMoney), so a value
     * read from an int field has no fractional part.
     */
    public static class ProductsBean implements Serializable {
        private int JCOrdersProductID;
        /**
         * Has the same name as the outer order's JCOrdersID, but nothing here fills it from the
         * enclosing order or compares the two.
         */
        private int JCOrdersID;
        private int ProductItemID;
        /**
         * Amount, Num and UnitPrice are stored independently, and Amount is not computed here from
         * Num times UnitPrice. For example, Num 3 and UnitPrice 2.5 can sit beside any Amount the
         * data carries, not only 7.5.
         */
        private double Amount;
        private int Num;
        private double UnitPrice;
        private String Remark;
        /**
         * isCanReturn is an int with accessors getIsCanReturn and setIsCanReturn; any int is
         * accepted, not just 0 and 1.
         */
        private int isCanReturn;
        private int PorductId;
        private String Product_Code;
        private String ProductName;
        private int Product_SalePrice;
        private double ProductPrice;
        private int Trademarkid;
        private int Classid;
        private int Flag;
        /**
         * Createdate and Modifydate are raw strings, not parsed dates.
         */
        private String Createdate;
        private String Modifydate;
        private int Product_Status;
        private int FLMoney;
        private int FLActionID;
        private String ImgPic;

        public int getJCOrdersProductID() {
            return JCOrdersProductID;
        }

        public void setJCOrdersProductID(int JCOrdersProductID) {
            this.JCOrdersProductID = JCOrdersProductID;
        }

        public int getJCOrdersID() {
            return JCOrdersID;
        }

        public void setJCOrdersID(int JCOrdersID) {
            this.JCOrdersID = JCOrdersID;
        }

        public int getProductItemID() {
            return ProductItemID;
        }

        public void setProductItemID(int ProductItemID) {
            this.ProductItemID = ProductItemID;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public int getNum() {
            return Num;
        }

        public void setNum(int Num) {
            this.Num = Num;
        }

        public double getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(double UnitPrice) {
            this.UnitPrice = UnitPrice;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getIsCanReturn() {
            return isCanReturn;
        }

        public void setIsCanReturn(int isCanReturn) {
            this.isCanReturn = isCanReturn;
        }

        public int getPorductId() {
            return PorductId;
        }

        public void setPorductId(int PorductId) {
            this.PorductId = PorductId;
        }

        public String getProduct_Code() {
            return Product_Code;
        }

        public void setProduct_Code(String Product_Code) {
            this.Product_Code = Product_Code;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public int getProduct_SalePrice() {
            return Product_SalePrice;
        }

        public void setProduct_SalePrice(int Product_SalePrice) {
            this.Product_SalePrice = Product_SalePrice;
        }

        public double getProductPrice() {
            return ProductPrice;
        }

        public void setProductPrice(double ProductPrice) {
            this.ProductPrice = ProductPrice;
        }

        public int getTrademarkid() {
            return Trademarkid;
        }

        public void setTrademarkid(int Trademarkid) {
            this.Trademarkid = Trademarkid;
        }

        public int getClassid() {
            return Classid;
        }

        public void setClassid(int Classid) {
            this.Classid = Classid;
        }

        public int getFlag() {
            return Flag;
        }

        public void setFlag(int Flag) {
            this.Flag = Flag;
        }

        public String getCreatedate() {
            return Createdate;
        }

        public void setCreatedate(String Createdate) {
            this.Createdate = Createdate;
        }

        public String getModifydate() {
            return Modifydate;
        }

        public void setModifydate(String Modifydate) {
            this.Modifydate = Modifydate;
        }

        public int getProduct_Status() {
            return Product_Status;
        }

        public void setProduct_Status(int Product_Status) {
            this.Product_Status = Product_Status;
        }

        public int getFLMoney() {
            return FLMoney;
        }

        public void setFLMoney(int FLMoney) {
            this.FLMoney = FLMoney;
        }

        public int getFLActionID() {
            return FLActionID;
        }

        public void setFLActionID(int FLActionID) {
            this.FLActionID = FLActionID;
        }

        public String getImgPic() {
            return ImgPic;
        }

        /**
         * Assigns the lower-case parameter to the upper-case ImgPic field, relying on the case
         * difference instead of this.
         */
        public void setImgPic(String imgPic) {
            ImgPic = imgPic;
        }
    }
}
