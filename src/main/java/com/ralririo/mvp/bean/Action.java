/*
 * Plain data holder for one product activity record. It holds product identity and subtitle, two
 * date windows, a target quantity range, price and deposit, distribution and delivery details, the
 * supplier, and status and image fields. Every setter stores its argument as given; nothing is
 * validated or derived here. SaleNumber and currentTime are declared after the other fields and
 * named in a different style from the capitalised ones.
 */
package com.ralririo.mvp.bean;

public class Action {

    private int ID;
    private String ProductCode;
    private String ProductName;
    private String SubHeadTitle;
    /**
     * The four date fields are raw strings. No format is parsed or checked here, so any code that
     * compares dates has to parse them first.
     */
    private String GroupStartDate;
    private String GroupEndDate;
    private String FinalPaymentStartDate;
    private String FinalPaymentEndDate;
    /**
     * Min and max are independent doubles. Nothing here keeps min at or below max, and fractional
     * quantities can be stored.
     */
    private double TargetMinQuantity;
    private double TargetMaxQuantity;
    /**
     * Price and deposit are doubles, so sums of amounts carry binary floating-point rounding; for
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double GroupPrice;
    private double Deposit;
    private String DistributionArea;
    private String DeliveryMethod;
    private String Supplier;
    /**
     * Stored as an int rather than a boolean, and its value is not range-checked here.
     */
    private int SmallQuantitySales;
    private String ActDes;
    private String ActImg;
    /**
     * Any int is accepted as the status; no set of allowed values is enforced in this class.
     */
    private int ActStatus;
    private String CreateTime;
    /**
     * Typed as Object, so whatever was assigned is kept as is, and readers must check its runtime
     * type before using it.
     */
    private Object ActImgM;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String ProductCode) {
        this.ProductCode = ProductCode;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getSubHeadTitle() {
        return SubHeadTitle;
    }

    public void setSubHeadTitle(String SubHeadTitle) {
        this.SubHeadTitle = SubHeadTitle;
    }

    public String getGroupStartDate() {
        return GroupStartDate;
    }

    public void setGroupStartDate(String GroupStartDate) {
        this.GroupStartDate = GroupStartDate;
    }

    public String getGroupEndDate() {
        return GroupEndDate;
    }

    public void setGroupEndDate(String GroupEndDate) {
        this.GroupEndDate = GroupEndDate;
    }

    public String getFinalPaymentStartDate() {
        return FinalPaymentStartDate;
    }

    public void setFinalPaymentStartDate(String FinalPaymentStartDate) {
        this.FinalPaymentStartDate = FinalPaymentStartDate;
    }

    public String getFinalPaymentEndDate() {
        return FinalPaymentEndDate;
    }

    public void setFinalPaymentEndDate(String FinalPaymentEndDate) {
        this.FinalPaymentEndDate = FinalPaymentEndDate;
    }

    public double getTargetMinQuantity() {
        return TargetMinQuantity;
    }

    public void setTargetMinQuantity(double TargetMinQuantity) {
        this.TargetMinQuantity = TargetMinQuantity;
    }

    public double getTargetMaxQuantity() {
        return TargetMaxQuantity;
    }

    public void setTargetMaxQuantity(double TargetMaxQuantity) {
        this.TargetMaxQuantity = TargetMaxQuantity;
    }

    public double getGroupPrice() {
        return GroupPrice;
    }

    public void setGroupPrice(double GroupPrice) {
        this.GroupPrice = GroupPrice;
    }

    public double getDeposit() {
        return Deposit;
    }

    public void setDeposit(double Deposit) {
        this.Deposit = Deposit;
    }

    public String getDistributionArea() {
        return DistributionArea;
    }

    public void setDistributionArea(String DistributionArea) {
        this.DistributionArea = DistributionArea;
    }

    public String getDeliveryMethod() {
        return DeliveryMethod;
    }

    public void setDeliveryMethod(String DeliveryMethod) {
        this.DeliveryMethod = DeliveryMethod;
    }

    public String getSupplier() {
        return Supplier;
    }

    public void setSupplier(String Supplier) {
        this.Supplier = Supplier;
    }

    public int getSmallQuantitySales() {
        return SmallQuantitySales;
    }

    public void setSmallQuantitySales(int SmallQuantitySales) {
        this.SmallQuantitySales = SmallQuantitySales;
    }

    public String getActDes() {
        return ActDes;
    }

    public void setActDes(String ActDes) {
        this.ActDes = ActDes;
    }

    public String getActImg() {
        return ActImg;
    }

    public void setActImg(String ActImg) {
        this.ActImg = ActImg;
    }

    public int getActStatus() {
        return ActStatus;
    }

    public void setActStatus(int ActStatus) {
        this.ActStatus = ActStatus;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public Object getActImgM() {
        return ActImgM;
    }

    public void setActImgM(Object ActImgM) {
        this.ActImgM = ActImgM;
    }

    /**
     * Uses the same double type as the target quantity fields, so it can be compared with them
     * without conversion.
     */
    private double SaleNumber;

    public double getSaleNumber() {
        return SaleNumber;
    }

    public void setSaleNumber(double saleNumber) {
        SaleNumber = saleNumber;
    }

    /**
     * A long, unlike the string date fields. No unit is fixed here, and it stays 0 until
     * setCurrentTime is called.
     */
    private long currentTime;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
