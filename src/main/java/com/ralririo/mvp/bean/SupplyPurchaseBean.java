/*
 * Carries one listing record in 25 fields covering product identity, start and end dates, quantity
 * targets, prices, delivery details, images and follow counters. Each field has a plain accessor
 * pair that stores and returns the value unchanged. The class therefore enforces none of the
 * relations between its fields. Unset numbers read as 0 and unset strings read as null.
 */
package com.ralririo.mvp.bean;

public class SupplyPurchaseBean {

    private int ID;
    private String ProductCode;
    private String ProductName;
    private String SubHeadTitle;
    /**
     * The four date fields are unparsed strings. Nothing checks that a start comes before its end
     * or that one window follows the other, and comparing the strings orders them by characters
     * rather than by time.
     */
    private String GroupStartDate;
    private String GroupEndDate;
    private String FinalPaymentStartDate;
    private String FinalPaymentEndDate;
    /**
     * The quantities are doubles, so fractional counts are accepted. TargetMinQuantity and
     * TargetMaxQuantity are set independently, with no check that the minimum stays at or below
     * the maximum.
     */
    private double TargetMinQuantity;
    private double TargetMaxQuantity;
    /**
     * GroupPrice and Deposit are separate doubles, and no method derives one from the other or
     * compares them.
     */
    private double GroupPrice;
    private double Deposit;
    private String DistributionArea;
    private String DeliveryMethod;
    private String Supplier;
    /**
     * SmallQuantitySales, ActStatus and IsFollow are plain ints with no allowed range. A value
     * that was never set and an explicit 0 both read back as 0.
     */
    private int SmallQuantitySales;
    private String ActDes;
    private String ActImg;
    private int ActStatus;
    private String CreateTime;
    /**
     * ActImgM is a separate string from ActImg, so setting one leaves the other unchanged.
     */
    private String ActImgM;
    /**
     * SaleNumber is a double while SalePerson and FollowCount are ints. None of the three is
     * incremented or summed by this class, so callers must write each new total through its
     * setter.
     */
    private double SaleNumber;
    private int SalePerson;
    private int FollowCount;
    private int IsFollow;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getSubHeadTitle() {
        return SubHeadTitle;
    }

    public void setSubHeadTitle(String subHeadTitle) {
        SubHeadTitle = subHeadTitle;
    }

    public String getGroupStartDate() {
        return GroupStartDate;
    }

    public void setGroupStartDate(String groupStartDate) {
        GroupStartDate = groupStartDate;
    }

    public String getGroupEndDate() {
        return GroupEndDate;
    }

    public void setGroupEndDate(String groupEndDate) {
        GroupEndDate = groupEndDate;
    }

    public String getFinalPaymentStartDate() {
        return FinalPaymentStartDate;
    }

    public void setFinalPaymentStartDate(String finalPaymentStartDate) {
        FinalPaymentStartDate = finalPaymentStartDate;
    }

    public String getFinalPaymentEndDate() {
        return FinalPaymentEndDate;
    }

    public void setFinalPaymentEndDate(String finalPaymentEndDate) {
        FinalPaymentEndDate = finalPaymentEndDate;
    }

    public double getTargetMinQuantity() {
        return TargetMinQuantity;
    }

    public void setTargetMinQuantity(double targetMinQuantity) {
        TargetMinQuantity = targetMinQuantity;
    }

    public double getTargetMaxQuantity() {
        return TargetMaxQuantity;
    }

    public void setTargetMaxQuantity(double targetMaxQuantity) {
        TargetMaxQuantity = targetMaxQuantity;
    }

    public double getGroupPrice() {
        return GroupPrice;
    }

    public void setGroupPrice(double groupPrice) {
        GroupPrice = groupPrice;
    }

    public double getDeposit() {
        return Deposit;
    }

    public void setDeposit(double deposit) {
        Deposit = deposit;
    }

    public String getDistributionArea() {
        return DistributionArea;
    }

    public void setDistributionArea(String distributionArea) {
        DistributionArea = distributionArea;
    }

    public String getDeliveryMethod() {
        return DeliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        DeliveryMethod = deliveryMethod;
    }

    public String getSupplier() {
        return Supplier;
    }

    public void setSupplier(String supplier) {
        Supplier = supplier;
    }

    public int getSmallQuantitySales() {
        return SmallQuantitySales;
    }

    public void setSmallQuantitySales(int smallQuantitySales) {
        SmallQuantitySales = smallQuantitySales;
    }

    public String getActDes() {
        return ActDes;
    }

    public void setActDes(String actDes) {
        ActDes = actDes;
    }

    public String getActImg() {
        return ActImg;
    }

    public void setActImg(String actImg) {
        ActImg = actImg;
    }

    public int getActStatus() {
        return ActStatus;
    }

    public void setActStatus(int actStatus) {
        ActStatus = actStatus;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getActImgM() {
        return ActImgM;
    }

    public void setActImgM(String actImgM) {
        ActImgM = actImgM;
    }

    public double getSaleNumber() {
        return SaleNumber;
    }

    public void setSaleNumber(double saleNumber) {
        SaleNumber = saleNumber;
    }

    public int getSalePerson() {
        return SalePerson;
    }

    public void setSalePerson(int salePerson) {
        SalePerson = salePerson;
    }

    public int getFollowCount() {
        return FollowCount;
    }

    public void setFollowCount(int followCount) {
        FollowCount = followCount;
    }

    public int getIsFollow() {
        return IsFollow;
    }

    /**
     * Stores whatever int it is given. Changing IsFollow here does not change FollowCount, which
     * must be updated through its own setter.
     */
    public void setIsFollow(int isFollow) {
        IsFollow = isFollow;
    }
}
