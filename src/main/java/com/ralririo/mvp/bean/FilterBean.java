/*
 * Holds one option inside a filter group: its key, the name shown, its type, the key of the group
 * it belongs to, and whether it is selected. All fields can be changed.
 */
package com.ralririo.mvp.bean;

/**
 * 筛选组里的一个选项
 */
public class FilterBean {

    private String key;
    private String name;
    private String type;
    private String parentKey;
    /**
     * selected stays false until a setter sets it.
     */
    private boolean selected;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParentKey() {
        return parentKey;
    }

    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
