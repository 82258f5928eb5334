/*
 * Holds one section record: a title and subtitle, three int flags, a link type and value, and a
 * list of AppContentEntityBean items, each with its own title, product, price, image and link
 * data. Every member is a plain field with a getter and setter that store and return values
 * unchanged. Nothing is validated or derived, so the class only carries data from whoever fills it
 * to whoever reads it.
 */
package com.ralririo.mvp.bean;

import java.util.List;

public class HomeBean {

    private String Title;
    private String SubTitle;
    /**
     * IsAll, LinkType and IsShow are plain ints that read 0 until set; nothing here limits them to
     * particular codes.
     */
    private int IsAll;
    private int LinkType;
    private String LinkValue;
    private int IsShow;
    /**
     * Null until setAppContentEntity is called, so readers must check it before iterating. The
     * setter keeps the caller's list reference, so later changes to that list show through the
     * getter.
     */
    private List<AppContentEntityBean> AppContentEntity;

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

    public int getIsAll() {
        return IsAll;
    }

    public void setIsAll(int IsAll) {
        this.IsAll = IsAll;
    }

    public int getLinkType() {
        return LinkType;
    }

    public void setLinkType(int LinkType) {
        this.LinkType = LinkType;
    }

    public String getLinkValue() {
        return LinkValue;
    }

    public void setLinkValue(String LinkValue) {
        this.LinkValue = LinkValue;
    }

    public int getIsShow() {
        return IsShow;
    }

    public void setIsShow(int IsShow) {
        this.IsShow = IsShow;
    }

    public List<AppContentEntityBean> getAppContentEntity() {
        return AppContentEntity;
    }

    public void setAppContentEntity(List<AppContentEntityBean> AppContentEntity) {
        this.AppContentEntity = AppContentEntity;
    }

    /**
     * Static nested, so entries can be created without an outer HomeBean. It has fields named
     * Title, SubTitle, LinkType and LinkValue, like the outer class, but they are its own separate
     * fields.
     */
    public static class AppContentEntityBean {

        private String Title;
        /**
         * PID is a String here, while HomeRebate's product entry holds PID as an int.
         */
        private String PID;
        private String ProductName;
        /**
         * Price is a double and IsShowPrice a separate int, and neither is checked against the
         * other. Price reads 0.0 until setPrice is called.
         */
        private double Price;
        private int IsShowPrice;
        private String ProductImg;
        private String SubTitle;
        private String PicUrl;
        private int LinkType;
        private String LinkValue;
        private int OrderNo;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getPID() {
            return PID;
        }

        public void setPID(String PID) {
            this.PID = PID;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getIsShowPrice() {
            return IsShowPrice;
        }

        public void setIsShowPrice(int IsShowPrice) {
            this.IsShowPrice = IsShowPrice;
        }

        public String getProductImg() {
            return ProductImg;
        }

        public void setProductImg(String ProductImg) {
            this.ProductImg = ProductImg;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public void setSubTitle(String SubTitle) {
            this.SubTitle = SubTitle;
        }

        public String getPicUrl() {
            return PicUrl;
        }

        public void setPicUrl(String PicUrl) {
            this.PicUrl = PicUrl;
        }

        public int getLinkType() {
            return LinkType;
        }

        public void setLinkType(int LinkType) {
            this.LinkType = LinkType;
        }

        public String getLinkValue() {
            return LinkValue;
        }

        public void setLinkValue(String LinkValue) {
            this.LinkValue = LinkValue;
        }

        public int getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(int OrderNo) {
            this.OrderNo = OrderNo;
        }
    }

}
