/*
 * Holds one product's detail record as plain mutable state: scalar fields for identity, naming,
 * pricing and status, plus three lists for pictures, specifications and fact items. Nested static
 * classes define the elements of those lists. Every accessor reads or writes a single field
 * directly, with no validation, conversion or defaulting. As a result, int and double fields read
 * 0, and String and List fields read null, until a setter runs. Setters store the list reference
 * passed in, and getters return that same reference. A caller that changes a returned list
 * therefore changes what every other holder of this object sees.
 */
package com.ralririo.mvp.bean;

import java.util.List;

public class ProductDetail {
    /**
     * PID and ProductID are separate int fields with separate accessors, and nothing here ties one
     * to the other, so setting one leaves the other at its prior value.
     */
    private int PID;
    private int ProductID;
    private String ProductCode;
    private String ProductName;
    private String ProductLibName;
    private String ProductSubTitle;
    private String Model;
    /**
     * NowCount is a plain int with no bound check, so a negative or zero value is stored exactly
     * as given.
     */
    private int NowCount;
    /**
     * FullTypeID is held as a String while BrandID and BusinessID are ints, so callers comparing
     * it with numeric ids must convert it themselves.
     */
    private String FullTypeID;
    private String FullTypeName;
    private int BrandID;
    private String BrandCnName;
    /**
     * Both prices are doubles, so sums or differences of them carry binary rounding error. No
     * method here rounds them or checks one against the other.
     */
    private double MarkPrice;
    private double VipPrice;
    private int BatchProduction;
    private int BusinessID;
    private String BusinessName;
    private String MainPic;
    private String QRUrl;
    /**
     * IsShowPrice is a String rather than a boolean, while IsFavoites and IsFnaLi are ints. Each
     * is returned exactly as stored, so writers and readers must agree on the values used.
     */
    private String IsShowPrice;
    private int ProductStatus;
    private String ProductDesc;
    private int IsFavoites;
    private int IsFnaLi;
    /**
     * The three list fields start null, not empty, so code that iterates them must guard against
     * null when no setter has run.
     */
    private List<String> ProductPicList;
    private List<SpecificationsListBean> SpecificationsList;
    private List<FactItemListBean> FactItemList;
    private String ProductPlace;

    public int getPID() {
        return PID;
    }

    public void setPID(int PID) {
        this.PID = PID;
    }

    public int getProductID() {
        return ProductID;
    }

    public void setProductID(int ProductID) {
        this.ProductID = ProductID;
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

    public String getProductLibName() {
        return ProductLibName;
    }

    public void setProductLibName(String ProductLibName) {
        this.ProductLibName = ProductLibName;
    }

    public String getProductSubTitle() {
        return ProductSubTitle;
    }

    public void setProductSubTitle(String ProductSubTitle) {
        this.ProductSubTitle = ProductSubTitle;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String Model) {
        this.Model = Model;
    }

    public int getNowCount() {
        return NowCount;
    }

    public void setNowCount(int NowCount) {
        this.NowCount = NowCount;
    }

    public String getFullTypeID() {
        return FullTypeID;
    }

    public void setFullTypeID(String FullTypeID) {
        this.FullTypeID = FullTypeID;
    }

    public String getFullTypeName() {
        return FullTypeName;
    }

    public void setFullTypeName(String FullTypeName) {
        this.FullTypeName = FullTypeName;
    }

    public int getBrandID() {
        return BrandID;
    }

    public void setBrandID(int BrandID) {
        this.BrandID = BrandID;
    }

    public String getBrandCnName() {
        return BrandCnName;
    }

    public void setBrandCnName(String BrandCnName) {
        this.BrandCnName = BrandCnName;
    }

    public double getMarkPrice() {
        return MarkPrice;
    }

    public void setMarkPrice(double MarkPrice) {
        this.MarkPrice = MarkPrice;
    }

    public double getVipPrice() {
        return VipPrice;
    }

    public void setVipPrice(double VipPrice) {
        this.VipPrice = VipPrice;
    }

    public int getBatchProduction() {
        return BatchProduction;
    }

    public void setBatchProduction(int BatchProduction) {
        this.BatchProduction = BatchProduction;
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

    public String getMainPic() {
        return MainPic;
    }

    public void setMainPic(String MainPic) {
        this.MainPic = MainPic;
    }

    public String getQRUrl() {
        return QRUrl;
    }

    public void setQRUrl(String QRUrl) {
        this.QRUrl = QRUrl;
    }

    public int getProductStatus() {
        return ProductStatus;
    }

    public void setProductStatus(int ProductStatus) {
        this.ProductStatus = ProductStatus;
    }

    public String getProductDesc() {
        return ProductDesc;
    }

    public void setProductDesc(String ProductDesc) {
        this.ProductDesc = ProductDesc;
    }

    public int getIsFavoites() {
        return IsFavoites;
    }

    public void setIsFavoites(int IsFavoites) {
        this.IsFavoites = IsFavoites;
    }

    public int getIsFnaLi() {
        return IsFnaLi;
    }

    public void setIsFnaLi(int IsFnaLi) {
        this.IsFnaLi = IsFnaLi;
    }

    public String getIsShowPrice() {
        return IsShowPrice;
    }

    /**
     * The parameter name starts lower case, unlike most setters here, so the assignment needs no
     * this qualifier. The effect is the same as the other setters.
     */
    public void setIsShowPrice(String isShowPrice) {
        IsShowPrice = isShowPrice;
    }

    public String getProductPlace() {
        return ProductPlace;
    }

    public void setProductPlace(String productPlace) {
        ProductPlace = productPlace;
    }

    public List<String> getProductPicList() {
        return ProductPicList;
    }

    /**
     * Stores the caller's list as is. A null argument puts the field back to null, and later
     * changes to the caller's list show through getProductPicList.
     */
    public void setProductPicList(List<String> ProductPicList) {
        this.ProductPicList = ProductPicList;
    }

    public List<SpecificationsListBean> getSpecificationsList() {
        return SpecificationsList;
    }

    public void setSpecificationsList(List<SpecificationsListBean> SpecificationsList) {
        this.SpecificationsList = SpecificationsList;
    }

    public List<FactItemListBean> getFactItemList() {
        return FactItemList;
    }

    public void setFactItemList(List<FactItemListBean> FactItemList) {
        this.FactItemList = FactItemList;
    }

    /**
     * Element type of SpecificationsList. Each entry carries its own PID, ProductID and
     * ProductCode next to a name, plus a boolean selection flag.
     */
    public static class SpecificationsListBean {
        private int PID;
        private int ProductID;
        private String ProductCode;
        private String SpecificationsName;
        /**
         * isChecked defaults to false and uses the isChecked/setChecked accessor form, so it can
         * be flipped on one entry without touching the others in the list.
         */
        private boolean isChecked;

        public int getPID() {
            return PID;
        }

        public void setPID(int PID) {
            this.PID = PID;
        }

        public int getProductID() {
            return ProductID;
        }

        public void setProductID(int ProductID) {
            this.ProductID = ProductID;
        }

        public String getProductCode() {
            return ProductCode;
        }

        public void setProductCode(String ProductCode) {
            this.ProductCode = ProductCode;
        }

        public String getSpecificationsName() {
            return SpecificationsName;
        }

        public void setSpecificationsName(String SpecificationsName) {
            this.SpecificationsName = SpecificationsName;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }

    /**
     * Element type of FactItemList: one named fact with an int id and its own list of
     * FactValueListBean values. That list is null until setFactValueList runs.
     */
    public static class FactItemListBean {
        private int FactID;
        private String FactName;
        private List<FactValueListBean> FactValueList;

        public int getFactID() {
            return FactID;
        }

        public void setFactID(int FactID) {
            this.FactID = FactID;
        }

        public String getFactName() {
            return FactName;
        }

        public void setFactName(String FactName) {
            this.FactName = FactName;
        }

        public List<FactValueListBean> getFactValueList() {
            return FactValueList;
        }

        public void setFactValueList(List<FactValueListBean> FactValueList) {
            this.FactValueList = FactValueList;
        }

        /**
         * Concatenates the fields into a debug string and appends FactValueList through
         * List.toString, which calls FactValueListBean.toString on each element. For example,
         * FactID 3, FactName Color and one value 7/Red give FactItemListBean{FactID=3,
         * FactName='Color', FactValueList=[FactValueListBean{FactValueID=7, FactValue='Red'}]}.
         */
        @Override
        public String toString() {
            return "FactItemListBean{" +
                    "FactID=" + FactID +
                    ", FactName='" + FactName + '\'' +
                    ", FactValueList=" + FactValueList +
                    '}';
        }

        /**
         * Innermost element type: an int id paired with its String text. It holds no link back to
         * the FactItemListBean that owns it.
         */
        public static class FactValueListBean {
            private int FactValueID;
            private String FactValue;

            public int getFactValueID() {
                return FactValueID;
            }

            public void setFactValueID(int FactValueID) {
                this.FactValueID = FactValueID;
            }

            public String getFactValue() {
                return FactValue;
            }

            public void setFactValue(String FactValue) {
                this.FactValue = FactValue;
            }

            /**
             * Produces the bracketed form that appears inside FactItemListBean.toString, with
             * FactValue wrapped in single quotes.
             */
            @Override
            public String toString() {
                return "FactValueListBean{" +
                        "FactValueID=" + FactValueID +
                        ", FactValue='" + FactValue + '\'' +
                        '}';
            }
        }
    }
}
