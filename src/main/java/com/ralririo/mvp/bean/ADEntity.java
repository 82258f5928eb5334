/*
 * Serializable data holder for one advertisement entry: a title, subtitle, image source, a link
 * type with its link value, and a show flag. Each field has a plain getter and setter. LinkType
 * and IsShow are plain ints; nothing here checks their values, so any int is stored as given.
 */
package com.ralririo.mvp.bean;

import java.io.Serializable;

public class ADEntity implements Serializable {

    private String Title;
    private String SubTitle;
    private String ImgSrc;
    private int LinkType;
    private String LinkValue;
    private int IsShow;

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

    public String getImgSrc() {
        return ImgSrc;
    }

    public void setImgSrc(String ImgSrc) {
        this.ImgSrc = ImgSrc;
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
}
