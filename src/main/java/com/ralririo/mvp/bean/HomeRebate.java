/*
 * Holds a product section: title, subtitle and EndTime as text, int flags and link fields, and a
 * list of AppProductsBean entries. Each entry carries an id, a name, an image, two prices and its
 * own EndTime. All access goes through getters and setters that assign and return fields as they
 * are, so no date is parsed and no price is compared here.
 */
package com.ralririo.mvp.bean;

import java.util.List;

public class HomeRebate {

    private String Title;
    private String SubTitle;
    /**
     * EndTime is kept as a raw String; nothing here parses it or compares it with each product's
     * own EndTime.
     */
    private String EndTime;
    private int IsAll;
    private int LinkType;
    private String LinkValue;
    private List<AppProductsBean> AppProducts;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String SubTitle) {
        this.SubTitle = SubTitle;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public int getIsAll() {
        return IsAll;
    }

    /**
     * The parameter differs from the field only by case, which lets IsAll = isAll reach the field
     * without this. Giving the parameter the field's exact name would make the line assign the
     * parameter to itself.
     */
    public void setIsAll(int isAll) {
        IsAll = isAll;
    }

    public int getLinkType() {
        return LinkType;
    }

    public void setLinkType(int linkType) {
        LinkType = linkType;
    }

    public String getLinkValue() {
        return LinkValue;
    }

    public void setLinkValue(String linkValue) {
        LinkValue = linkValue;
    }

    public List<AppProductsBean> getAppProducts() {
        return AppProducts;
    }

    /**
     * Stores the given list reference as it is; the list stays null until this is called.
     */
    public void setAppProducts(List<AppProductsBean> AppProducts) {
        this.AppProducts = AppProducts;
    }

    public static class AppProductsBean {

        private int PID;
        private String ProductName;
        private String ProductImg;
        /**
         * ProductPrice and ProductMarkPrice are independent doubles; no difference or ratio
         * between them is computed in this class.
         */
        private double ProductPrice;
        private double ProductMarkPrice;
        private String EndTime;
        private double Flbl;
        private int IsShowPrice;
        /**
         * ProductLable is returned exactly as set and is null by default.
         */
        private String ProductLable;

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

        public double getProductPrice() {
            return ProductPrice;
        }

        public void setProductPrice(double ProductPrice) {
            this.ProductPrice = ProductPrice;
        }

        public double getProductMarkPrice() {
            return ProductMarkPrice;
        }

        public void setProductMarkPrice(double ProductMarkPrice) {
            this.ProductMarkPrice = ProductMarkPrice;
        }

        public String getProductImg() {
            return ProductImg;
        }

        public void setProductImg(String ProductImg) {
            this.ProductImg = ProductImg;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public double getFlbl() {
            return Flbl;
        }

        public void setFlbl(double Flbl) {
            this.Flbl = Flbl;
        }

        public int getIsShowPrice() {
            return IsShowPrice;
        }

        public void setIsShowPrice(int IsShowPrice) {
            this.IsShowPrice = IsShowPrice;
        }

        public String getProductLable() {
            return ProductLable;
        }

        public void setProductLable(String productLable) {
            ProductLable = productLable;
        }
    }

}
