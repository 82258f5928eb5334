/*
 * Holds one order record and its line items as plain mutable state. The order level covers ids, a
 * contact name and mobile, and a region split into province, city and area, each stored as an id
 * plus a name. It also holds an address, two payment stages each with an amount, time and status,
 * several time windows kept as Strings, and a list of ProductsBean entries. Every accessor reads
 * or writes one field with no validation or derivation, so nothing here keeps amounts, statuses or
 * times consistent with one another. Each ProductsBean repeats the order id and adds per-line
 * quantity and price fields, followed by a second group of product fields.
 */
package com.ralririo.mvp.bean;

import java.util.List;

public class PurchaseOrder {

    /**
     * JCOrdersID is declared apart from the other fields but is an ordinary field. ProductsBean
     * has its own JCOrdersID, and nothing here keeps the two in step when lines are added.
     */
    private int JCOrdersID;

    public int getJCOrdersID() {
        return JCOrdersID;
    }

    public void setJCOrdersID(int JCOrdersID) {
        this.JCOrdersID = JCOrdersID;
    }

    private int StoreID;
    private String JCCode;
    private String JCName;
    private String JCMobile;
    /**
     * Each region level is stored twice, as an int id and as a name. A setter updates one without
     * the other, so a caller changing a region must set both.
     */
    private int ProviceID;
    private String Provice;
    private int CityID;
    private String City;
    private int AreaID;
    private String Area;
    private String JCAddress;
    /**
     * JCPost and JCPay are plain ints returned as stored, and no accessor interprets their values.
     */
    private int JCPost;
    private int JCPay;
    /**
     * PreMoney and BalanceMoney are unrounded doubles, so arithmetic on them drifts: 0.1 + 0.2
     * gives 0.30000000000000004. Round before display or comparison. Nothing here checks their sum
     * against the line amounts.
     */
    private double PreMoney;
    /**
     * Times are raw Strings with no parsing here. Ordering PrePayTime against BalancePayTime, or
     * BeginTime against EndTime, requires the caller to parse them in a shared format.
     */
    private String PrePayTime;
    private double BalanceMoney;
    private String BalancePayTime;
    /**
     * PrePayStatus, BalaceStatus and JCStatus default to 0 and change only through their setters.
     * No transition order between values is enforced.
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
     * Linkb2bOrders and the two voucher source fields are Strings passed through unchanged, and
     * nothing here splits or checks them.
     */
    private String Linkb2bOrders;
    private String PrePaymentVoucherSrc;
    private String BalancePaymentVoucherSrc;
    /**
     * Products starts null, not empty, so readers must null-check it before iterating. setProducts
     * stores the caller's list reference.
     */
    private List<ProductsBean> Products;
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
     * The lower-case parameter lets the assignment skip this, and the balance voucher setter below
     * follows the same pattern.
     */
    public void setPrePaymentVoucherSrc(String prePaymentVoucherSrc) {
        PrePaymentVoucherSrc = prePaymentVoucherSrc;
    }

    public String getBalancePaymentVoucherSrc() {
        return BalancePaymentVoucherSrc;
    }

    public void setBalancePaymentVoucherSrc(String balancePaymentVoucherSrc) {
        BalancePaymentVoucherSrc = balancePaymentVoucherSrc;
    }

    public List<ProductsBean> getProducts() {
        return Products;
    }

    public void setProducts(List<ProductsBean> Products) {
        this.Products = Products;
    }

    /**
     * Element type of Products: one line of the order with its own ids, a quantity and prices,
     * followed by a second group of product fields declared after the first group's accessors.
     */
    public static class ProductsBean {
        private int JCOrdersProductID;
        private int JCOrdersID;
        /**
         * The accessors for PorductId are getPorductId and setPorductId, placed after the
         * isCanReturn pair rather than next to the field.
         */
        private int PorductId;

        private int ProductItemID;
        /**
         * Amount, Num and UnitPrice are stored independently, and nothing computes Amount from the
         * other two. For example, Num 3 and UnitPrice 2.5 leave Amount at whatever was set, not
         * 7.5.
         */
        private double Amount;
        private int Num;
        private double UnitPrice;
        private String Remark;
        /**
         * isCanReturn starts lower case unlike its siblings, and its accessors are getIsCanReturn
         * and setIsCanReturn. It is a plain int, so callers decide what each value means.
         */
        private int isCanReturn;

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
        /**
         * This second field group is held separately from PorductId and UnitPrice above, and
         * nothing here copies values between the two groups.
         */
        private String Product_Code;    //商品编码

        private String ProductName;  //商品名称

        /**
         * Product_SalePrice and ProductPrice are two separate doubles. Neither is derived from the
         * other or from UnitPrice, and no setter checks them against each other.
         */
        private double Product_SalePrice; //销售价格

        private double ProductPrice; //产品价格

        private int Trademarkid;    //品牌ID

        private int Classid; //所属类型ID

        /**
         * Flag, FLMoney and FLActionID are ints returned exactly as stored. FLMoney is an int
         * while the other money fields are doubles, so it cannot hold a fractional amount.
         */
        private int Flag;

        /**
         * Createdate and Modifydate are Strings like the order's time fields, so no date parsing
         * or ordering check happens here.
         */
        private String Createdate;   //创建时间

        private String Modifydate;   //修改时间

        private int Product_Status;  //商品状态ID

        private int FLMoney;

        private int FLActionID;

        private String ImgPic;    //商品图片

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
         * The lower-case parameter lets the assignment omit this. It stores the String as given,
         * null included.
         */
        public void setImgPic(String imgPic) {
            ImgPic = imgPic;
        }
    }
}
