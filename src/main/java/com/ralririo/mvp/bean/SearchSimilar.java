/*
 * Holds one product entry plus two nested lists: attribute groups, each with its own list of
 * values, and product offers with business, stock and price details. Data goes in and out through
 * getters and setters with no checks, and the lists are stored and returned as the same
 * references. Each class overrides toString, and each outer toString relies on List.toString
 * calling every element's toString, so printing a SearchSimilar prints the whole tree. None of the
 * classes implements Serializable.
 */
package com.ralririo.mvp.bean;

import java.util.List;

/**
 * No constructor is declared, so ProductID starts at 0 and the strings and both lists start at
 * null.
 */
public class SearchSimilar {

    private int ProductID;
    private String ProductCode;
    private String ProductName;
    private String ProductImg;
    private String BrandName;
    private String ProductModel;
    private List<FactItemListBean> FactItemList;
    /**
     * This ProductsBean is SearchSimilar's own nested class and is unrelated to
     * PurchaseOrderDetail.ProductsBean despite the same simple name, so code using both must
     * qualify at least one of them.
     */
    private List<ProductsBean> Products;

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

    public String getProductImg() {
        return ProductImg;
    }

    public void setProductImg(String ProductImg) {
        this.ProductImg = ProductImg;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getProductModel() {
        return ProductModel;
    }

    public void setProductModel(String ProductModel) {
        this.ProductModel = ProductModel;
    }

    /**
     * Returns the stored list itself, so changes made through the result reach this object.
     */
    public List<FactItemListBean> getFactItemList() {
        return FactItemList;
    }

    public void setFactItemList(List<FactItemListBean> FactItemList) {
        this.FactItemList = FactItemList;
    }

    public List<ProductsBean> getProducts() {
        return Products;
    }

    public void setProducts(List<ProductsBean> Products) {
        this.Products = Products;
    }

    @Override
    public String toString() {
        // Lists print through List.toString, which wraps the elements in brackets and uses each
        // element's toString. A null list prints as null without quotes, while a null String field
        // prints as 'null'. For example, one group with FactID 3, FactName Color and an empty
        // value list prints FactItemList=[FactItemListBean{FactID=3, FactName='Color',
        // FactValueList=[]}].
        return "SearchSimilar{" +
                "ProductID=" + ProductID +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", ProductImg='" + ProductImg + '\'' +
                ", BrandName='" + BrandName + '\'' +
                ", ProductModel='" + ProductModel + '\'' +
                ", FactItemList=" + FactItemList +
                ", Products=" + Products +
                '}';
    }

    /**
     * One attribute group, made of an id, a name and the values listed under it; the values use
     * the deeper nested type FactItemListBean.FactValueListBean.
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

        @Override
        public String toString() {
            return "FactItemListBean{" +
                    "FactID=" + FactID +
                    ", FactName='" + FactName + '\'' +
                    ", FactValueList=" + FactValueList +
                    '}';
        }

        /**
         * A single attribute value with its id, referred to from outside by the full name
         * SearchSimilar.FactItemListBean.FactValueListBean.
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

            @Override
            public String toString() {
                return "FactValueListBean{" +
                        "FactValueID=" + FactValueID +
                        ", FactValue='" + FactValue + '\'' +
                        '}';
            }
        }
    }

    /**
     * One product offer. Its ProductID has the same name as the outer ProductID, but nothing here
     * sets either from the other or checks that they match.
     */
    public static class ProductsBean {

        private int PID;
        private int ProductID;
        private String ProductName;
        private String ProductImg;
        private String BusinessName;
        /**
         * Stock is an int and Price a double, each set independently, so nothing here links a zero
         * stock to any price.
         */
        private int Stock;
        private double Price;
        /**
         * printCount starts lower-case while the other fields start upper-case; its accessors are
         * getPrintCount and setPrintCount.
         */
        private int printCount;
        private String BusinessAddress;
        private String BusinessArea;
        /**
         * isShowPrice is a String, not a boolean, so any text, an empty string or null passes
         * through, and code reading it must compare text rather than test a flag.
         */
        private String isShowPrice;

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

        public String getBusinessName() {
            return BusinessName;
        }

        public void setBusinessName(String BusinessName) {
            this.BusinessName = BusinessName;
        }

        public int getStock() {
            return Stock;
        }

        public void setStock(int Stock) {
            this.Stock = Stock;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getPrintCount() {
            return printCount;
        }

        public void setPrintCount(int printCount) {
            this.printCount = printCount;
        }

        public String getBusinessAddress() {
            return BusinessAddress;
        }

        public void setBusinessAddress(String BusinessAddress) {
            this.BusinessAddress = BusinessAddress;
        }

        public String getBusinessArea() {
            return BusinessArea;
        }

        public void setBusinessArea(String BusinessArea) {
            this.BusinessArea = BusinessArea;
        }

        public String getIsShowPrice() {
            return isShowPrice;
        }

        public void setIsShowPrice(String isShowPrice) {
            this.isShowPrice = isShowPrice;
        }

        @Override
        public String toString() {
            // Price prints through Double.toString, so a price of 10 shows as 10.0, while Stock
            // and printCount print as plain ints.
            return "ProductsBean{" +
                    "PID=" + PID +
                    ", ProductID=" + ProductID +
                    ", ProductName='" + ProductName + '\'' +
                    ", ProductImg='" + ProductImg + '\'' +
                    ", BusinessName='" + BusinessName + '\'' +
                    ", Stock=" + Stock +
                    ", Price=" + Price +
                    ", printCount=" + printCount +
                    ", BusinessAddress='" + BusinessAddress + '\'' +
                    ", BusinessArea='" + BusinessArea + '\'' +
                    ", isShowPrice='" + isShowPrice + '\'' +
                    '}';
        }
    }
}
