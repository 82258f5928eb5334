/*
 * Holds one tag, read from parsed data under the key Tag.
 */
package com.ralririo.mvp.bean;

/**
 * 极光推送标签
 */
public class TagBean {

    private String Tag;

    public String getTag() {
        return Tag;
    }
}
