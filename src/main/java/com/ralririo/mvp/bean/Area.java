/*
 * Builds and queries a three-level area hierarchy (Level "1", "2", "3") from JSON. parseJsonToList
 * reads the allAreaInfoList array into the static areas list. getProvice, getCity, getCounty and
 * findArea then filter that list by Level and ParentId. parseJsonToList must run first, because
 * those methods iterate areas and throw NullPointerException while it is null; hasData lets
 * callers check this. parseArray instead groups parsed entries by ParentId and leaves the shared
 * list untouched.
 */
package com.ralririo.mvp.bean;

import com.ralririo.view.common.JSONUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Area implements Serializable {

    /**
     * Shared by every static query and replaced as a whole on each parseJsonToList call.
     */
    private static List<Area> areas;

    private String CityId;
    private String CityName;
    private String ParentId;
    /**
     * children and childs are separate fields. Nothing in this class fills either one; they change
     * only through their setters.
     */
    private Map<String, Area> children;
    private List<Area> childs;
    private boolean isChecked;
    private String Code;
    private String Level;
    private String IsOpen;
    private String Pinyin;

    public Map<String, Area> getChildren() {
        return children;
    }

    public void setChildren(Map<String, Area> children) {
        this.children = children;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getIsOpen() {
        return IsOpen;
    }

    public void setIsOpen(String IsOpen) {
        this.IsOpen = IsOpen;
    }

    public String getPinyin() {
        return Pinyin;
    }

    public void setPinyin(String pinyin) {
        Pinyin = pinyin;
    }

    public Area(String mName, String pinyin) {
        this.CityName = mName;
        this.Pinyin = pinyin;
    }

    public Area() {
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public List<Area> getChilds() {
        return childs;
    }

    public void setChilds(List<Area> childs) {
        this.childs = childs;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Groups entries by ParentId. For each object, it fetches that parent's list or creates a new
     * one, appends the entry, and puts the list back. Input order is kept within each group; for
     * example, parents A, B, A give {A: [first, third], B: [second]}. Any entry that fails to
     * parse aborts the whole call with JSONException.
     */
    public final static Map<String, List<Area>> parseArray(JSONArray array) throws JSONException {
        Map<String, List<Area>> tempMap = new HashMap<>();
        int length = array.length();
        List<Area> mAreas;
        Area temp = null;
        for (int i = 0; i < length; i++) {
            temp = parse(array.getJSONObject(i));
            mAreas = tempMap.get(temp.getParentId());
            if (mAreas == null) {
                mAreas = new ArrayList<>();
            }
            mAreas.add(temp);
            tempMap.put(temp.getParentId(), mAreas);
        }
        return tempMap;
    }

    /**
     * Walks province, then city, then county, and counts two names as matching when either
     * contains the other. It returns the deepest match: the first matching county, else that city,
     * else that province, else null. Only the first matching province and the first matching city
     * are explored; later siblings are never tried. The "不限" placeholder that getCity and
     * getCounty put first is compared too. A null argument throws NullPointerException.
     */
    public static Area findArea(String privince, String city, String county) {
        List<Area> proviceList = getProvice();
        for (Area provice : proviceList) {
            if (provice.getCityName().contains(privince) || privince.contains(provice.getCityName())) {//找到了省份
                List<Area> cityList = getCity(provice.getCityId());
                for (Area areaCity : cityList) {
                    if (areaCity.getCityName().contains(city) || city.contains(areaCity.getCityName())) {//找到了城市
                        List<Area> countyList = getCounty(areaCity.getCityId());
                        for (Area areaCounty : countyList) {
                            if (areaCounty.getCityName().contains(county) || county.contains(areaCounty.getCityName())) {//找到了区县
                                return areaCounty;
                            }
                        }
                        return areaCity;
                    }
                }
                return provice;
            }
        }
        return null;
    }

    /**
     * Returns true once parseJsonToList has assigned the list, even if the list is empty or was
     * only partly filled.
     */
    public static boolean hasData() {
        return areas != null;
    }

    /**
     * Builds a fresh list of every Level "1" entry in stored order. Unlike getCity and getCounty,
     * it adds no placeholder.
     */
    public static List<Area> getProvice() {
        List<Area> provice = new ArrayList<>();
        for (Area area : areas) {
            if ("1".equals(area.getLevel())) {
                provice.add(area);
            }
        }
        return provice;
    }

    /**
     * Keeps Level "2" entries whose ParentId equals proviceId, then inserts a new, checked "不限"
     * entry with id "0" at index 0. The result is therefore never empty: an unknown id gives just
     * that one entry. proviceId must be non-null, because equals is called on it.
     */
    public static List<Area> getCity(String proviceId) {
        List<Area> city = new ArrayList<>();
        for (Area area : areas) {
            if ("2".equals(area.getLevel()) && proviceId.equals(area.getParentId())) {
                city.add(area);
            }
        }
        Area all = new Area();
        all.setCityName("不限");
        all.setCityId("0");
        all.setLevel("2");
        all.setChecked(true);
        city.add(0, all);
        return city;
    }

    /**
     * Works like getCity for Level "3" entries under cityId, again with a fresh checked "不限"
     * placeholder at index 0.
     */
    public static List<Area> getCounty(String cityId) {
        List<Area> county = new ArrayList<>();
        for (Area area : areas) {
            if ("3".equals(area.getLevel()) && cityId.equals(area.getParentId())) {
                county.add(area);
            }
        }
        Area all = new Area();
        all.setCityName("不限");
        all.setCityId("0");
        all.setLevel("3");
        all.setChecked(true);
        county.add(0, all);
        return county;
    }

    /**
     * The shared list is reassigned before parsing starts. If getJSONObject throws partway
     * through, areas keeps the entries parsed so far and hasData returns true. The returned list
     * is the same object the static queries read, so a caller's edits to it affect them.
     */
    public static List<Area> parseJsonToList(JSONObject jo) throws JSONException {
        JSONArray array = jo.getJSONArray("allAreaInfoList");
        areas = new ArrayList<>();
        int length = array.length();
        Area temp = null;
        for (int i = 0; i < length; i++) {
            temp = parse(array.getJSONObject(i));
            areas.add(temp);
        }
        return areas;
    }

    /**
     * Copies six string fields under the exact keys shown. Pinyin, isChecked, children and childs
     * keep their defaults.
     */
    public static final Area parse(JSONObject jo) {
        Area local = new Area();
        local.setCityId(JSONUtil.getString(jo, "Id"));
        local.setCityName(JSONUtil.getString(jo, "Name"));
        local.setParentId(JSONUtil.getString(jo, "ParentId"));
        local.setCode(JSONUtil.getString(jo, "Code"));
        local.setLevel(JSONUtil.getString(jo, "Level"));
        local.setIsOpen(JSONUtil.getString(jo, "IsOpen"));
        return local;
    }
}
