/*
 * Holds the details of one product offer as flat mutable fields: codes and titles, start and end
 * dates for two phases, target quantities, prices, area, delivery and supplier text, image
 * sources, sales and follow counters, and a level limit. Values go in and out through plain
 * getters and setters with no checks or conversions, and toString prints every field. This class
 * does not implement Serializable, unlike PurchaseOrderDetail, so writing it with Java
 * serialization throws NotSerializableException.
 */
package com.ralririo.mvp.bean;

/**
 * No constructor is declared, so fields start at 0, 0.0 or null until set, and a zero price or
 * count cannot be told apart from one never set.
 */
public class PurchaseProductDetail {

    private int ID;
    private String ProductCode;
    private String ProductName;
    private String SubHeadTitle;
    /**
     * The four date fields are raw Strings in whatever format they were set with; nothing here
     * parses them or checks that a start comes before its end.
     */
    private String GroupStartDate;
    private String GroupEndDate;
    private String FinalPaymentStartDate;
    private String FinalPaymentEndDate;
    /**
     * The target quantities are doubles set separately, so nothing keeps TargetMinQuantity at or
     * below TargetMaxQuantity.
     */
    private double TargetMinQuantity;
    private double TargetMaxQuantity;
    /**
     * GroupPrice and Deposit are independent doubles; nothing here ties the deposit to the price
     * or checks that it is smaller.
     */
    private double GroupPrice;
    private double Deposit;
    private String DistributionArea;
    private String DeliveryMethod;
    private String Supplier;
    /**
     * SmallQuantitySales, ActStatus, IsFollow and VipLevelLimit are plain ints with no named
     * values defined here, so any int passes through unchanged.
     */
    private int SmallQuantitySales;
    private String ActDes;
    private String ActImg;
    private int ActStatus;
    private String CreateTime;
    private String ActImgM;
    /**
     * SaleNumber is a double while SalePerson and FollowCount are ints, so the sales figure can
     * hold fractions that the counts cannot.
     */
    private double SaleNumber;
    private int SalePerson;
    private int FollowCount;
    private int IsFollow;
    private int VipLevelLimit;
    private String SendTimeStr;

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

    public String getActImgM() {
        return ActImgM;
    }

    public void setActImgM(String ActImgM) {
        this.ActImgM = ActImgM;
    }

    public double getSaleNumber() {
        return SaleNumber;
    }

    public void setSaleNumber(double SaleNumber) {
        this.SaleNumber = SaleNumber;
    }

    public int getSalePerson() {
        return SalePerson;
    }

    public void setSalePerson(int SalePerson) {
        this.SalePerson = SalePerson;
    }

    public int getFollowCount() {
        return FollowCount;
    }

    public void setFollowCount(int FollowCount) {
        this.FollowCount = FollowCount;
    }

    public int getIsFollow() {
        return IsFollow;
    }

    public void setIsFollow(int IsFollow) {
        this.IsFollow = IsFollow;
    }

    public int getVipLevelLimit() {
        return VipLevelLimit;
    }

    public void setVipLevelLimit(int VipLevelLimit) {
        this.VipLevelLimit = VipLevelLimit;
    }

    public String getSendTimeStr() {
        return SendTimeStr;
    }

    public void setSendTimeStr(String SendTimeStr) {
        this.SendTimeStr = SendTimeStr;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order. String fields are wrapped in single
        // quotes, and a null String prints as 'null', which looks the same as the text null.
        // Doubles print through Double.toString, so a GroupPrice of 5 shows as 5.0. For example,
        // ID 7 with everything else unset begins PurchaseProductDetail{ID=7, ProductCode='null',
        // and later shows TargetMinQuantity=0.0.
        return "PurchaseProductDetail{" +
                "ID=" + ID +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", SubHeadTitle='" + SubHeadTitle + '\'' +
                ", GroupStartDate='" + GroupStartDate + '\'' +
                ", GroupEndDate='" + GroupEndDate + '\'' +
                ", FinalPaymentStartDate='" + FinalPaymentStartDate + '\'' +
                ", FinalPaymentEndDate='" + FinalPaymentEndDate + '\'' +
                ", TargetMinQuantity=" + TargetMinQuantity +
                ", TargetMaxQuantity=" + TargetMaxQuantity +
                ", GroupPrice=" + GroupPrice +
                ", Deposit=" + Deposit +
                ", DistributionArea='" + DistributionArea + '\'' +
                ", DeliveryMethod='" + DeliveryMethod + '\'' +
                ", Supplier='" + Supplier + '\'' +
                ", SmallQuantitySales=" + SmallQuantitySales +
                ", ActDes='" + ActDes + '\'' +
                ", ActImg='" + ActImg + '\'' +
                ", ActStatus=" + ActStatus +
                ", CreateTime='" + CreateTime + '\'' +
                ", ActImgM='" + ActImgM + '\'' +
                ", SaleNumber=" + SaleNumber +
                ", SalePerson=" + SalePerson +
                ", FollowCount=" + FollowCount +
                ", IsFollow=" + IsFollow +
                ", VipLevelLimit=" + VipLevelLimit +
                ", SendTimeStr='" + SendTimeStr + '\'' +
                '}';
    }
}
