/*
 * Holds one group of filter choices for a search: its type and key, the FilterBean options in it,
 * whether the group is expanded to show every option, and a stored height for when it is
 * collapsed.
 */
package com.ralririo.mvp.bean;

import java.util.List;

/**
 * 一组筛选项（品牌、分类或某个属性），可展开全部或收起
 */
public class Filter {

    private String type;
    private String key;
    private List<FilterBean> filterBeanList;
    /**
     * A new group starts with openAll false.
     */
    private boolean openAll;
    private int hideHeight;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<FilterBean> getFilterBeanList() {
        return filterBeanList;
    }

    public void setFilterBeanList(List<FilterBean> filterBeanList) {
        this.filterBeanList = filterBeanList;
    }

    public boolean isOpenAll() {
        return openAll;
    }

    public void setOpenAll(boolean openAll) {
        this.openAll = openAll;
    }

    public int getHideHeight() {
        return hideHeight;
    }

    public void setHideHeight(int hideHeight) {
        this.hideHeight = hideHeight;
    }
}
