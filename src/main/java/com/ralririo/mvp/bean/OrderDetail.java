/*
 * Holds one order's full record: ids, creation date, amounts, status and delivery fields, receiver
 * and pickup text, and payment details. It also holds the rebate, coupon, payable and settled
 * amounts, button and progress lists, and a ProductsBean list of line items. Every accessor just
 * stores or returns its field, so no total is computed, no status code is translated and no list
 * is copied. Compared with MyOrder's order entry, it adds the payment, delivery and amount fields,
 * and it holds OrderTotal and product prices as doubles.
 */
package com.ralririo.mvp.bean;

import java.util.List;

public class OrderDetail {

    private int OrdersID;
    private String OrdersCode;
    private int BusinessID;
    private String BusinessName;
    private String CreateDate;
    /**
     * OrderTotal is a double here, so fractional values are kept, unlike the int OrderTotal in
     * MyOrder's order entry.
     */
    private double OrderTotal;
    private double TotalProductPrice;
    private double OrderFree;
    private int Status;
    private String OrderStatusName;
    /**
     * OrderStatusDesc, Express_Code and ExpressCorp are typed Object, so their getters return
     * Object. Callers must check the runtime type, or call toString, before using them as text.
     * Each is null until set.
     */
    private Object OrderStatusDesc;
    private String ReceiveName;
    private String ReceiveAddressAll;
    private String ReceivePhone;
    private Object Express_Code;
    private Object ExpressCorp;
    private int CheckWay;
    private int PostType;
    private boolean IsEvaluation;
    private String PaymentVoucherSrc;
    /**
     * NetPayIDName and SelfAddress are plain Strings, null until set.
     */
    private String NetPayIDName;
    private String SelfAddress;
    /**
     * DeliveryState is a raw int beside the DeliveryStateName text; nothing here keeps the two in
     * step.
     */
    private int DeliveryState;
    private String DeliveryStateName;
    /**
     * These four amounts are independent doubles with no arithmetic between them in this class.
     * SettleAmount and PaymentAmount hold only what a setter stored, and 0.0 by default.
     */
    private double Reducemoney;//返利
    private double CouponMoney;//优惠券
    private double PaymentAmount;//需要支付
    private double SettleAmount;//返利和优惠券减完后的总计
    /**
     * Declared as List<?>, so elements read back only as Object, and the setter accepts a list of
     * any element type, unlike MyOrder's List<String> version.
     */
    private List<?> OrderButtonList;
    private List<String> OrderProgressBar;
    /**
     * All three lists start null and keep the reference passed to their setter.
     */
    private List<ProductsBean> Products;

    public int getOrdersID() {
        return OrdersID;
    }

    public void setOrdersID(int OrdersID) {
        this.OrdersID = OrdersID;
    }

    public String getOrdersCode() {
        return OrdersCode;
    }

    public void setOrdersCode(String OrdersCode) {
        this.OrdersCode = OrdersCode;
    }

    public int getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(int BusinessID) {
        this.BusinessID = BusinessID;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String BusinessName) {
        this.BusinessName = BusinessName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public double getOrderTotal() {
        return OrderTotal;
    }

    public void setOrderTotal(double OrderTotal) {
        this.OrderTotal = OrderTotal;
    }

    public double getTotalProductPrice() {
        return TotalProductPrice;
    }

    public void setTotalProductPrice(double TotalProductPrice) {
        this.TotalProductPrice = TotalProductPrice;
    }

    public double getOrderFree() {
        return OrderFree;
    }

    public void setOrderFree(double OrderFree) {
        this.OrderFree = OrderFree;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Here the parameter has the field's exact name, so this. is required. Without it the line
     * would assign the parameter to itself and leave Status unchanged.
     */
    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getOrderStatusName() {
        return OrderStatusName;
    }

    public void setOrderStatusName(String OrderStatusName) {
        this.OrderStatusName = OrderStatusName;
    }

    public Object getOrderStatusDesc() {
        return OrderStatusDesc;
    }

    public void setOrderStatusDesc(Object OrderStatusDesc) {
        this.OrderStatusDesc = OrderStatusDesc;
    }

    public String getReceiveName() {
        return ReceiveName;
    }

    public void setReceiveName(String ReceiveName) {
        this.ReceiveName = ReceiveName;
    }

    public String getReceiveAddressAll() {
        return ReceiveAddressAll;
    }

    public void setReceiveAddressAll(String ReceiveAddressAll) {
        this.ReceiveAddressAll = ReceiveAddressAll;
    }

    public String getReceivePhone() {
        return ReceivePhone;
    }

    public void setReceivePhone(String ReceivePhone) {
        this.ReceivePhone = ReceivePhone;
    }

    public Object getExpress_Code() {
        return Express_Code;
    }

    public void setExpress_Code(Object Express_Code) {
        this.Express_Code = Express_Code;
    }

    public Object getExpressCorp() {
        return ExpressCorp;
    }

    public void setExpressCorp(Object ExpressCorp) {
        this.ExpressCorp = ExpressCorp;
    }

    public int getCheckWay() {
        return CheckWay;
    }

    public void setCheckWay(int CheckWay) {
        this.CheckWay = CheckWay;
    }

    public int getPostType() {
        return PostType;
    }

    public void setPostType(int PostType) {
        this.PostType = PostType;
    }

    /**
     * Returns false until set; the boolean getter uses the is prefix, which gives the name
     * isIsEvaluation.
     */
    public boolean isIsEvaluation() {
        return IsEvaluation;
    }

    public void setIsEvaluation(boolean IsEvaluation) {
        this.IsEvaluation = IsEvaluation;
    }

    public String getPaymentVoucherSrc() {
        return PaymentVoucherSrc;
    }

    /**
     * From here through setSettleAmount, the setters name their parameter in lower camel case and
     * assign the capitalized field directly. This works only because the two names differ by case.
     */
    public void setPaymentVoucherSrc(String paymentVoucherSrc) {
        PaymentVoucherSrc = paymentVoucherSrc;
    }

    public String getSelfAddress() {
        return SelfAddress;
    }

    public void setSelfAddress(String selfAddress) {
        SelfAddress = selfAddress;
    }

    public String getNetPayIDName() {
        return NetPayIDName;
    }

    public void setNetPayIDName(String netPayIDName) {
        NetPayIDName = netPayIDName;
    }

    public int getDeliveryState() {
        return DeliveryState;
    }

    public void setDeliveryState(int deliveryState) {
        DeliveryState = deliveryState;
    }

    public String getDeliveryStateName() {
        return DeliveryStateName;
    }

    public void setDeliveryStateName(String deliveryStateName) {
        DeliveryStateName = deliveryStateName;
    }

    public double getReducemoney() {
        return Reducemoney;
    }

    public void setReducemoney(double reducemoney) {
        Reducemoney = reducemoney;
    }

    public double getCouponMoney() {
        return CouponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        CouponMoney = couponMoney;
    }

    public double getPaymentAmount() {
        return PaymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        PaymentAmount = paymentAmount;
    }

    public double getSettleAmount() {
        return SettleAmount;
    }

    public void setSettleAmount(double settleAmount) {
        SettleAmount = settleAmount;
    }

    public List<?> getOrderButtonList() {
        return OrderButtonList;
    }

    public void setOrderButtonList(List<?> OrderButtonList) {
        this.OrderButtonList = OrderButtonList;
    }

    public List<String> getOrderProgressBar() {
        return OrderProgressBar;
    }

    public void setOrderProgressBar(List<String> OrderProgressBar) {
        this.OrderProgressBar = OrderProgressBar;
    }

    public List<ProductsBean> getProducts() {
        return Products;
    }

    public void setProducts(List<ProductsBean> Products) {
        this.Products = Products;
    }

    /**
     * Static line-item class, separate from MyOrder's ProductsBean despite the same name and
     * fields. It has no toString override, so printing it gives Object's default text of class
     * name and hash code.
     */
    public static class ProductsBean {

        private int PID;
        private String ProductName;
        private String ProductImg;
        private int ProductNumber;
        /**
         * ProductPrice is a double here; no line total with ProductNumber is computed.
         */
        private double ProductPrice;

        public int getPID() {
            return PID;
        }

        public void setPID(int PID) {
            this.PID = PID;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getProductImg() {
            return ProductImg;
        }

        public void setProductImg(String ProductImg) {
            this.ProductImg = ProductImg;
        }

        public int getProductNumber() {
            return ProductNumber;
        }

        public void setProductNumber(int ProductNumber) {
            this.ProductNumber = ProductNumber;
        }

        public double getProductPrice() {
            return ProductPrice;
        }

        public void setProductPrice(double ProductPrice) {
            this.ProductPrice = ProductPrice;
        }
    }
}
