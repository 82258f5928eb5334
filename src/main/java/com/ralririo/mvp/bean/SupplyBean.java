/*
 * Describes one content block: a header with a title, link and display flags, plus an ordered list
 * of entries in the nested AppContentEntityBean type. Both types only store what their setters
 * receive. No flag is interpreted and no link is followed, so any behaviour tied to LinkType,
 * LinkValue, IsShow or IsAll happens outside these classes.
 */
package com.ralririo.mvp.bean;

import java.util.List;

public class SupplyBean  {

    private String Title;
    /**
     * SubTitle here is typed Object, while the entry type's SubTitle is a String, so a value read
     * from the header must be type-checked before it is treated as text.
     */
    private Object SubTitle;
    private int IsAll;
    private int LinkType;
    private String LinkValue;
    private int IsShow;
    /**
     * The list is stored and returned by reference without copying, and it is null until
     * setAppContentEntity runs.
     */
    private List<AppContentEntityBean> AppContentEntity;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public Object getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(Object SubTitle) {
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
     * One entry of the block. Its setters take lower-case parameter names and assign without
     * this., which works only because each parameter differs in case from its field. Giving a
     * parameter the field's exact name would make the assignment a no-op.
     */
    public static class AppContentEntityBean {

        private int PID;
        private String ProductName;
        private double Price;
        private int IsShowPrice;
        private String ProductImg;
        private String SubTitle;
        private String PicUrl;
        private int LinkType;
        private String LinkValue;
        /**
         * OrderNo is only stored and the list is never sorted by it, so entries come back in the
         * order they were placed in the list.
         */
        private int OrderNo;
        /**
         * MinQuantity is an int defaulting to 0, and nothing here checks it against any quantity a
         * caller chooses.
         */
        private int MinQuantity;

        private String Title;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public int getPID() {
            return PID;
        }

        public void setPID(int PID) {
            this.PID = PID;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public int getIsShowPrice() {
            return IsShowPrice;
        }

        public void setIsShowPrice(int isShowPrice) {
            IsShowPrice = isShowPrice;
        }

        public String getProductImg() {
            return ProductImg;
        }

        public void setProductImg(String productImg) {
            ProductImg = productImg;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public void setSubTitle(String subTitle) {
            SubTitle = subTitle;
        }

        public String getPicUrl() {
            return PicUrl;
        }

        public void setPicUrl(String picUrl) {
            PicUrl = picUrl;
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

        public int getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(int orderNo) {
            OrderNo = orderNo;
        }

        public int getMinQuantity() {
            return MinQuantity;
        }

        public void setMinQuantity(int minQuantity) {
            MinQuantity = minQuantity;
        }
    }
}
