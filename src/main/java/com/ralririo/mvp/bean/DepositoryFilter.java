/*
 * Holds one filter group: a type name and id with its list of selectable values, plus selectedArea
 * and isExpand, which are set only through their setters. ScreenTypeValueBean is one option with
 * an int value, a name and a checked flag. Its no-argument constructor leaves the flag false.
 */
package com.ralririo.mvp.bean;

import java.util.List;

public class DepositoryFilter {

    private String ScreenTypeName;
    private int ScreenTypeID;
    /**
     * The getter returns this stored list itself, so changes to its options, such as setChecked,
     * are seen by everyone holding this filter.
     */
    private List<ScreenTypeValueBean> ScreenTypeValue;
    private String selectedArea;
    /**
     * Defaults to false. Nothing here ties it to the options' checked flags.
     */
    private boolean isExpand;


    public String getScreenTypeName() {
        return ScreenTypeName;
    }

    public void setScreenTypeName(String ScreenTypeName) {
        this.ScreenTypeName = ScreenTypeName;
    }

    public int getScreenTypeID() {
        return ScreenTypeID;
    }

    public void setScreenTypeID(int ScreenTypeID) {
        this.ScreenTypeID = ScreenTypeID;
    }

    public List<ScreenTypeValueBean> getScreenTypeValue() {
        return ScreenTypeValue;
    }

    public void setScreenTypeValue(List<ScreenTypeValueBean> ScreenTypeValue) {
        this.ScreenTypeValue = ScreenTypeValue;
    }

    public String getSelectedArea() {
        return selectedArea;
    }

    public void setSelectedArea(String selectedArea) {
        this.selectedArea = selectedArea;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public static class ScreenTypeValueBean {

        private int ScreenValue;
        private String ScreenName;
        private boolean isChecked;

        public ScreenTypeValueBean() {
        }

        public int getScreenValue() {
            return ScreenValue;
        }

        public void setScreenValue(int ScreenValue) {
            this.ScreenValue = ScreenValue;
        }

        public String getScreenName() {
            return ScreenName;
        }

        public void setScreenName(String ScreenName) {
            this.ScreenName = ScreenName;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
