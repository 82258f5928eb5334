/*
 * Holds one sort option of the cloud warehouse list: its id, the name shown and whether it is the
 * chosen one, with plain getters and setters.
 */
package com.ralririo.mvp.bean;

/**
 * 云仓库排序选项
 */
public class CenterFilter {

    private int filterId;
    private String filterName;
    private boolean checked;

    public int getFilterId() {
        return filterId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
