/*
 * Read-only holder for one CMS content item: image and link URLs, type and type name, title and
 * sale price, all kept as strings. There are no setters, so this class never changes the values
 * itself.
 */
package com.ralririo.view.entity;

import java.io.Serializable;

/**
 * CMS 内容项（newCommonCms 的 commonCms 列表项），与 bean.CommonCms 的字段同名
 */
public class CommonCmsEntity implements Serializable {

    private String ImgUrl;
    private String LinkUrl;
    private String Type;
    private String TypeName;
    private String Title;
    private String SalePrice;

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public String getType() {
        return Type;
    }

    public String getTypeName() {
        return TypeName;
    }

    public String getTitle() {
        return Title;
    }

    public String getSalePrice() {
        return SalePrice;
    }
}
