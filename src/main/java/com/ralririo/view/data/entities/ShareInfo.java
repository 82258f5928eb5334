/*
 * Serializable share payload of title, content, image, type and target, each exposed only through
 * a getter; Type is a primitive int, so it reads 0 when never set.
 */
package com.ralririo.view.data.entities;

import java.io.Serializable;

/**
 * 分享内容；Type 为 1 时 Target 是商品编码，为 2 时是网页地址
 */
public class ShareInfo implements Serializable {

    private String Title;
    private String Content;
    private String Img;
    private int Type;
    private String Target;

    public String getTitle() {
        return Title;
    }

    public String getContent() {
        return Content;
    }

    public String getImg() {
        return Img;
    }

    public int getType() {
        return Type;
    }

    public String getTarget() {
        return Target;
    }
}
