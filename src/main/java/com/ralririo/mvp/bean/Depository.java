/*
 * Holds one cloud warehouse entry of a list, filled from parsed data and with no setters. It has
 * an id, a title, a picture address, province, city and county, an amount, and total and usable
 * areas.
 */
package com.ralririo.mvp.bean;

/**
 * 云仓库列表项
 */
public class Depository {

    private int sid;
    private String title;
    private String pic_src;
    private String province;
    private String city;
    private String county;
    /**
     * Each area is a number with a separate unit string, so showing an area needs both getters.
     */
    private double amount;
    private double total_area;
    private String total_area_unit;
    private double usable_area;
    private String usable_area_unit;

    public int getSid() {
        return sid;
    }

    public String getTitle() {
        return title;
    }

    public String getPic_src() {
        return pic_src;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public double getAmount() {
        return amount;
    }

    public double getTotal_area() {
        return total_area;
    }

    public String getTotal_area_unit() {
        return total_area_unit;
    }

    public double getUsable_area() {
        return usable_area;
    }

    public String getUsable_area_unit() {
        return usable_area_unit;
    }
}
