/*
 * Holds the full detail of one cloud warehouse as read-only fields filled from parsed data. These
 * cover pictures, address parts, a coordinate string, an amount for each payment way, areas, term
 * and load bearing, and text descriptions of traffic, fire fighting, safety, facilities, services
 * and stock types. Each number that has a unit keeps that unit in a separate string field.
 */
package com.ralririo.mvp.bean;

import java.util.List;

/**
 * 云仓库详情；coordinate 为 "经度,纬度"，storage_pay_ways 依次为月付、半年付、年付
 */
public class DepositoryDetail {

    private int sid;
    private String title;
    /**
     * Left null when the parsed data has no such field, as is every object field here.
     */
    private List<String> pic_srcs;
    private String province;
    private String city;
    private String county;
    private String detailed_address;
    /**
     * Both values are in one string, so a reader has to split it at the comma and parse each part.
     */
    private String coordinate;
    /**
     * Index 0, 1 and 2 hold the three payment ways in the order the class names, so a lookup by
     * index needs all three entries to be present.
     */
    private List<StoragePayWaysBean> storage_pay_ways;
    private double total_area;
    private String total_area_unit;
    private double usable_area;
    private String usable_area_unit;
    private double mix_area;
    private String type_name;
    private String mode_name;
    private String floor_type;
    /**
     * term is a bare count whose unit is term_unit.
     */
    private int term;
    private String term_unit;
    /**
     * only_bear is paired with only_bear_unit, in the same way each area is paired with its unit.
     */
    private double only_bear;
    private String only_bear_unit;
    private String traffic_trait;
    private String firefighting;
    private String safety;
    /**
     * hydropower_acility and assist_acility match the keys as spelled in the data; renaming either
     * field would stop Gson filling it.
     */
    private String hydropower_acility;
    private String operate_facility;
    private String work_facility;
    private String assist_acility;
    private String range_service;
    private String stock_type;
    private String software_service;

    public int getSid() {
        return sid;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getPic_srcs() {
        return pic_srcs;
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

    public String getDetailed_address() {
        return detailed_address;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public List<StoragePayWaysBean> getStorage_pay_ways() {
        return storage_pay_ways;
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

    public double getMix_area() {
        return mix_area;
    }

    public String getType_name() {
        return type_name;
    }

    public String getMode_name() {
        return mode_name;
    }

    public String getFloor_type() {
        return floor_type;
    }

    public int getTerm() {
        return term;
    }

    public String getTerm_unit() {
        return term_unit;
    }

    public double getOnly_bear() {
        return only_bear;
    }

    public String getOnly_bear_unit() {
        return only_bear_unit;
    }

    public String getTraffic_trait() {
        return traffic_trait;
    }

    public String getFirefighting() {
        return firefighting;
    }

    public String getSafety() {
        return safety;
    }

    public String getHydropower_acility() {
        return hydropower_acility;
    }

    public String getOperate_facility() {
        return operate_facility;
    }

    public String getWork_facility() {
        return work_facility;
    }

    public String getAssist_acility() {
        return assist_acility;
    }

    public String getRange_service() {
        return range_service;
    }

    public String getStock_type() {
        return stock_type;
    }

    public String getSoftware_service() {
        return software_service;
    }

    /**
     * One payment way; only its amount is read from the data.
     */
    public static class StoragePayWaysBean {
        private double amount;

        public double getAmount() {
            return amount;
        }
    }
}
