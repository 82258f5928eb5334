/*
 * Models a purchase order as a flat set of order header fields plus a list of line items held in
 * the nested ProductsBean type. Every member is a plain getter or setter, so a caller fills the
 * object field by field and reads it back unchanged. No totals, statuses or dates are computed or
 * checked. Unset ints and doubles read as 0, while unset strings, the Object fields and the
 * product list read as null.
 */
package com.ralririo.mvp.bean;

import java.util.List;

/**
 * 采购单详情
 */
public class SubmitPurchaseOrderResult {

    /**
     * Each ProductsBean also carries its own JCOrdersID field. The class does not link or check
     * the two values, so keeping them equal is up to the code that fills the object.
     */
    private int JCOrdersID;
    private int StoreID;
    private String JCCode;
    private String JCName;
    private String JCMobile;
    /**
     * The location is held twice at each level, as an int ID and a display string:
     * ProviceID/Provice, CityID/City and AreaID/Area. Setting one does not update its partner.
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
     * Money amounts are doubles, so sums of them carry binary floating-point rounding. For
     * example, 0.1 plus 0.2 gives 0.30000000000000004 rather than 0.3.
     */
    private double PreMoney;
    /**
     * All times in this class are raw, unparsed strings. Comparing two of them with compareTo
     * orders them by characters rather than by time, unless their format has a fixed width.
     */
    private String PrePayTime;
    private double BalanceMoney;
    private String BalancePayTime;
    /**
     * PrePayStatus, BalaceStatus and JCStatus are untyped ints with no allowed range, and the
     * class attaches no meaning to their values.
     */
    private int PrePayStatus;
    private int BalaceStatus;
    private int JCStatus;
    private int JCID;
    private String BeginTime;
    private String EndTime;
    private String FinalBeginTime;
    private String FinalEndTime;
    private String CreateTime;
    /**
     * Linkb2bOrders is typed Object, so the getter gives callers no type to rely on. They must
     * check with instanceof before casting, or the cast throws a ClassCastException.
     */
    private Object Linkb2bOrders;
    /**
     * Products stays null until setProducts is called, and an empty list is kept distinct from
     * null.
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

    public Object getLinkb2bOrders() {
        return Linkb2bOrders;
    }

    public void setLinkb2bOrders(Object Linkb2bOrders) {
        this.Linkb2bOrders = Linkb2bOrders;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through the
     * result changes this order's line items.
     */
    public List<ProductsBean> getProducts() {
        return Products;
    }

    /**
     * Keeps a reference to the caller's list without copying it, so later changes the caller makes
     * to that list show up here.
     */
    public void setProducts(List<ProductsBean> Products) {
        this.Products = Products;
    }

    /**
     * One line item of the order, and like the outer class it only stores values. Amount, Num and
     * UnitPrice are set separately and nothing computes one from the others, so changing a
     * quantity does not update any amount.
     */
    public static class ProductsBean {

        private int JCOrdersProductID;
        private int JCOrdersID;
        private int ProductItemID;
        private double Amount;
        private int Num;
        private double UnitPrice;
        /**
         * Remark is typed Object, unlike the string fields around it, so callers must check its
         * runtime type before using it as text.
         */
        private Object Remark;
        /**
         * isCanReturn starts with a lower-case letter, unlike its neighbours, while its accessors
         * are still named getIsCanReturn and setIsCanReturn.
         */
        private int isCanReturn;
        private int PorductId;
        private String Product_Code;
        private String ProductName;
        /**
         * Product_SalePrice and ProductPrice are two separate doubles alongside UnitPrice, and
         * none of them is derived from another here.
         */
        private double Product_SalePrice;
        private double ProductPrice;
        private int Trademarkid;
        private int Classid;
        private int Flag;
        /**
         * Createdate and Modifydate are unparsed strings, and the class does not require
         * Modifydate to come after Createdate.
         */
        private String Createdate;
        private String Modifydate;
        private int Product_Status;
        /**
         * FLMoney and FLActionID are stored independently. A FLActionID that was never set reads
         * as 0, the same as an explicit 0, so the two cases cannot be told apart.
         */
        private double FLMoney;
        private int FLActionID;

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

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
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

        public double getProduct_SalePrice() {
            return Product_SalePrice;
        }

        public void setProduct_SalePrice(double Product_SalePrice) {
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

        public double getFLMoney() {
            return FLMoney;
        }

        public void setFLMoney(double FLMoney) {
            this.FLMoney = FLMoney;
        }

        public int getFLActionID() {
            return FLActionID;
        }

        public void setFLActionID(int FLActionID) {
            this.FLActionID = FLActionID;
        }
    }
}
