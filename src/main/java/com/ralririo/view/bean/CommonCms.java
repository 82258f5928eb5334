/*
 * Turns a CMS JSON response into one CommonCms object that groups content items by where they are
 * shown. parseJson reads the "commonCms" array and builds each element into an item with
 * parseJsonObject. It then routes the item by its ShowPosition code, either into a single slot (a
 * header or banner) or onto the end of a list on the returned object. The same class plays both
 * roles: items carry only the scalar fields, and the returned object carries only the section
 * fields. Position "38" is handled apart: its title names further position codes, and a second
 * pass over the whole array collects the items for those codes into typeContentList.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.common.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Java serialization of a parsed result also writes its nested items and the ArrayList,
 * LinkedHashMap and HashMap instances that parseJson creates.
 */
public final class CommonCms implements Serializable {

    /**
     * parseJsonObject sets these scalar fields one to one from JSON keys spelled exactly like the
     * field names. All of them, prices included, are kept as strings with no conversion.
     */
    private String Id;// Id
    private String SerialNumber;// 缩略图名称
    private String ImgUrl;// 缩略图
    private String LinkUrl;// 缩略图连接
    private String Type;// 类型
    /**
     * parseJson compares this code by exact string equality to decide where an item goes. An item
     * whose code matches no branch is dropped from the result.
     */
    private String ShowPosition;// 内容显示位置code
    private String ShowPositionName;// 内容显示位置名称
    private String TypeName;// 模块类型名称
    private String Title;// 标题
    private String SubTitle;// 副标题
    private String MarkPrice;// 市场价格
    private String SalePrice;// 销售价
    /**
     * The section fields from here down are set only on the object that parseJson returns. Each
     * list stays null until its first item arrives, so callers must check for null rather than
     * expect an empty list.
     */
    public List<CommonCms> homelunbo;//首页轮播
    public List<CommonCms> homedaohan;
    /**
     * Each later item with the same code overwrites single-item slots such as this header, so the
     * last matching element in the array wins.
     */
    public CommonCms youxuanyibaiHeader;
    public List<CommonCms> youxuanyibaiList;
    public CommonCms xingpingtuijianHeader;
    public List<CommonCms> xingpingtuijianList;
    public CommonCms jinxuanhuodongHeader;
    public List<CommonCms> jinxuanhuodongList;
    public List<CommonCms> jinxuanhuodongGoodsList;
    public CommonCms xianhuosudaHeader;
    public List<CommonCms> xianhuosudaList;
    /**
     * The type1 to type7 groups each hold a header, a banner and a list. They are filled from
     * codes 11/15/12, 13/16/14, 18/19/20, 21/22/23, 24/25/26, 27/28/29 and 30/31/32 in that order.
     */
    public CommonCms type1Header;
    public CommonCms type1Banner;
    public List<CommonCms> type1List;//严选
    public CommonCms type2Header;
    public CommonCms type2Banner;
    public List<CommonCms> type2List;//尖货

    public CommonCms type3Header;
    public CommonCms type3Banner;
    public List<CommonCms> type3List;

    public CommonCms type4Header;
    public CommonCms type4Banner;
    public List<CommonCms> type4List;

    public CommonCms type5Header;
    public CommonCms type5Banner;
    public List<CommonCms> type5List;

    public CommonCms type6Header;
    public CommonCms type6Banner;
    public List<CommonCms> type6List;

    public CommonCms type7Header;
    public CommonCms type7Banner;
    public List<CommonCms> type7List;


    /**
     * These lists are filled from codes "33", "35" and "44", in array order.
     */
    public List<CommonCms> tuijianlist;//推荐轮播
    public List<CommonCms> huoyuanlist; //高端货源

    public List<CommonCms> zishunlist;  //体验模块

    // 分类模板：显示位置code -> 分类名称
    public Map<String,String> typeHeaderList;



    // 分类模板：显示位置code -> 该位置的内容列表
    public Map<String,List<CommonCms>> typeContentList;

    public CommonCms getYouxuanyibaiHeader() {
        return youxuanyibaiHeader;
    }

    public void setYouxuanyibaiHeader(CommonCms youxuanyibaiHeader) {
        this.youxuanyibaiHeader = youxuanyibaiHeader;
    }

    public List<CommonCms> getYouxuanyibaiList() {
        return youxuanyibaiList;
    }

    public void setYouxuanyibaiList(List<CommonCms> youxuanyibaiList) {
        this.youxuanyibaiList = youxuanyibaiList;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getShowPosition() {
        return ShowPosition;
    }

    public void setShowPosition(String showPosition) {
        ShowPosition = showPosition;
    }

    public String getShowPositionName() {
        return ShowPositionName;
    }

    public void setShowPositionName(String showPositionName) {
        ShowPositionName = showPositionName;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Unlike the other getters, this one maps both null and the literal text "null" in any letter
     * case to an empty string. For example, "NULL" gives "", while "n/a" is returned as is.
     */
    public String getSubTitle() {
        return SubTitle == null ? "" : "null".equalsIgnoreCase(SubTitle) ? "" : SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getMarkPrice() {

        return MarkPrice;
    }

    public void setMarkPrice(String markPrice) {
        MarkPrice = markPrice;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    /**
     * Builds the aggregate in one pass over the "commonCms" array, keeping array order within each
     * list. A JSONException while reading one element is printed and only that element is skipped,
     * so the rest still load.
     */
    public static CommonCms parseJson(JSONObject jsonObject) {
        CommonCms mCommonCms = new CommonCms();

        JSONArray jsonArray = JSONUtil.getJSONArray(jsonObject, "commonCms");
        // The same length bounds the second pass under position "38", which rescans this array
        // from the start.
        int lenth = jsonArray.length();

        for (int i = 0; i < lenth; i++) {
            try {
                // Every branch below tests this item's ShowPosition with String.equals on a
                // literal. A null code therefore matches none of them, and the item is skipped.
                CommonCms mItem = parseJsonObject(jsonArray.getJSONObject(i));
                if ("1".equals(mItem.getShowPosition())) {//首页-顶部轮播
                    if (mCommonCms.homelunbo == null) {
                        mCommonCms.homelunbo = new ArrayList<>();
                    }
                    mCommonCms.homelunbo.add(mItem);
                }else if ("8".equals(mItem.getShowPosition())) {//首页-导航配置
                    if (mCommonCms.homedaohan == null) {
                        mCommonCms.homedaohan = new ArrayList<>();
                    }
                    mCommonCms.homedaohan.add(mItem);
                }else if ("2".equals(mItem.getShowPosition())) {//游选一百
                    mCommonCms.setYouxuanyibaiHeader(mItem);
                }else if ("3".equals(mItem.getShowPosition())) {//游选一百-商品列表
                    if (mCommonCms.getYouxuanyibaiList() == null) {
                        mCommonCms.setYouxuanyibaiList(new ArrayList<>());
                    }
                    mCommonCms.getYouxuanyibaiList().add(mItem);
                } else if ("36".equals(mItem.getShowPosition())) { //首页-新品推荐-header
                    mCommonCms.xingpingtuijianHeader = mItem;
                } else if ("37".equals(mItem.getShowPosition())) { //首页-新品推荐-轮播
                    if (mCommonCms.xingpingtuijianList == null) {
                        mCommonCms.xingpingtuijianList = new ArrayList<>();
                    }
                    mCommonCms.xingpingtuijianList.add(mItem);
                } else if ("6".equals(mItem.getShowPosition())) { //首页-精选活动-header
                    mCommonCms.jinxuanhuodongHeader = mItem;
                } else if ("7".equals(mItem.getShowPosition())) { //首页-精选活动-列表
                    if (mCommonCms.jinxuanhuodongList == null) {
                        mCommonCms.jinxuanhuodongList = new ArrayList<>();
                    }
                    mCommonCms.jinxuanhuodongList.add(mItem);
                } else if ("17".equals(mItem.getShowPosition())) { //首页-精选活动-商品
                    if (mCommonCms.jinxuanhuodongGoodsList == null) {
                        mCommonCms.jinxuanhuodongGoodsList = new ArrayList<>();
                    }
                    mCommonCms.jinxuanhuodongGoodsList.add(mItem);
                } else if ("9".equals(mItem.getShowPosition())) { //鲜活速达
                    mCommonCms.xianhuosudaHeader = mItem;
                } else if ("10".equals(mItem.getShowPosition())) { //鲜活速达-列表
                    if (mCommonCms.xianhuosudaList == null) {
                        mCommonCms.xianhuosudaList = new ArrayList<>();
                    }
                    mCommonCms.xianhuosudaList.add(mItem);

                }



                else if ("11".equals(mItem.getShowPosition())) { //严选logo
                    mCommonCms.type1Header = mItem;

                }
                else if ("15".equals(mItem.getShowPosition())) { //严选-广告图
                    mCommonCms.type1Banner = mItem;

                }
                else if ("12".equals(mItem.getShowPosition())) { //严选-商品
                    if (mCommonCms.type1List == null) {
                        mCommonCms.type1List = new ArrayList<>();
                    }
                    mCommonCms.type1List.add(mItem);
                }

                else if ("13".equals(mItem.getShowPosition())) { //尖货logo
                    mCommonCms.type2Header = mItem;

                }
                else if ("16".equals(mItem.getShowPosition())) { //尖货-广告图
                    mCommonCms.type2Banner = mItem;

                }
                else if ("14".equals(mItem.getShowPosition())) { //尖货-商品
                    if (mCommonCms.type2List == null) {
                        mCommonCms.type2List = new ArrayList<>();
                    }
                    mCommonCms.type2List.add(mItem);
                }

                else  if ("18".equals(mItem.getShowPosition())) { //特产logo
                    mCommonCms.type3Header = mItem;

                }else if ("19".equals(mItem.getShowPosition())) { //特产-广告图
                    mCommonCms.type3Banner = mItem;

                }else  if ("20".equals(mItem.getShowPosition())) { //特产-商品
                    if (mCommonCms.type3List == null) {
                        mCommonCms.type3List = new ArrayList<>();
                    }
                    mCommonCms.type3List.add(mItem);

                } else  if ("21".equals(mItem.getShowPosition())) { //海淘logo
                    mCommonCms.type4Header = mItem;

                }else  if ("22".equals(mItem.getShowPosition())) { //海淘-广告图
                    mCommonCms.type4Banner = mItem;

                } else  if ("23".equals(mItem.getShowPosition())) { //海淘-商品
                    if (mCommonCms.type4List == null) {
                        mCommonCms.type4List = new ArrayList<>();
                    }
                    mCommonCms.type4List.add(mItem);

                } else  if ("24".equals(mItem.getShowPosition())) { //健康logo
                    mCommonCms.type5Header = mItem;

                }else  if ("25".equals(mItem.getShowPosition())) { //健康-广告图
                    mCommonCms.type5Banner = mItem;

                } else  if ("26".equals(mItem.getShowPosition())) { //健康-商品
                    if (mCommonCms.type5List == null) {
                        mCommonCms.type5List = new ArrayList<>();
                    }
                    mCommonCms.type5List.add(mItem);

                } else  if ("27".equals(mItem.getShowPosition())) { //品质生活logo
                    mCommonCms.type6Header = mItem;

                }else  if ("28".equals(mItem.getShowPosition())) { //品质生活-广告图
                    mCommonCms.type6Banner = mItem;

                } else  if ("29".equals(mItem.getShowPosition())) { //品质生活-商品
                    if (mCommonCms.type6List == null) {
                        mCommonCms.type6List = new ArrayList<>();
                    }
                    mCommonCms.type6List.add(mItem);

                }else  if ("30".equals(mItem.getShowPosition())) { //分销HOT logo
                    mCommonCms.type7Header = mItem;

                }else  if ("31".equals(mItem.getShowPosition())) { //分销HOT-广告图
                    mCommonCms.type7Banner = mItem;

                } else  if ("32".equals(mItem.getShowPosition())) { //分销HOT-商品
                    if (mCommonCms.type7List == null) {
                        mCommonCms.type7List = new ArrayList<>();
                    }
                    mCommonCms.type7List.add(mItem);

                }


                else  if ("33".equals(mItem.getShowPosition())) { //推荐列表
                    if (mCommonCms.tuijianlist == null) {
                        mCommonCms.tuijianlist = new ArrayList<>();
                    }
                    mCommonCms.tuijianlist.add(mItem);

                }

                else  if ("35".equals(mItem.getShowPosition())) { //高端货源-列表
                    if (mCommonCms.huoyuanlist == null) {
                        mCommonCms.huoyuanlist = new ArrayList<>();
                    }
                    mCommonCms.huoyuanlist.add(mItem);

                }

                else  if ("38".equals(mItem.getShowPosition())) { //分类模板header

                    // A new map is created for every "38" item, so only the last such item's title
                    // defines the template. If that title is empty, the map stays empty and
                    // typeContentList keeps whatever an earlier "38" item left, or null.
                    mCommonCms.typeHeaderList = new LinkedHashMap<>();
                    String title = mItem.getTitle();
                    if (StringUtils.isNotEmpty(title)) {
                        // 标题格式：名称_位置code|名称_位置code|...
                        String[] titleList = title.split("\\|");
                        // The separator above is escaped as "\\|" because split takes a regular
                        // expression. A bare "|" would match the empty string and split between
                        // every character.
                        for (String entry :titleList) {
                            // Example: the title "Fruit_40|Tea_41" gives {"40" -> "Fruit", "41" ->
                            // "Tea"}. Only the first two parts of an entry are used. An entry
                            // without both a name and a code is skipped. A
                            // repeated code keeps its first slot but takes the later name.
                            String[] subTitle = entry.split("_");
                            if (subTitle.length < 2) {
                                continue;
                            }
                            // The key is the code after the underscore and the value is the name
                            // before it. LinkedHashMap keeps the codes in the order the title
                            // lists them.
                            mCommonCms.typeHeaderList.put(subTitle[1],subTitle[0]);
                        }
                        if (mCommonCms.typeHeaderList != null) {
                            // The second pass rescans every element, including ones already routed
                            // above, and groups those whose code is a template key. For example,
                            // with keys "40" and "41", items at 40, 41 and 40 give "40" two items
                            // and "41" one. A JSONException here goes to the outer catch and ends
                            // this step with the map partly filled.
                            mCommonCms.typeContentList = new HashMap<>();
                            for (int m = 0; m < lenth; m++) {
                                // Each element is parsed again into a fresh object, so items in
                                // typeContentList are separate instances from any placed in the
                                // fields above.
                                CommonCms mItem1 = parseJsonObject(jsonArray.getJSONObject(m));
                                if (mCommonCms.typeHeaderList.containsKey(mItem1.getShowPosition())) {
                                    List<CommonCms> mList = mCommonCms.typeContentList.get(mItem1.getShowPosition());
                                    if (mList == null) {
                                        mList = new ArrayList<>();
                                        mCommonCms.typeContentList.put(mItem1.getShowPosition(),mList);
                                    }
                                    mList.add(mItem1);
                                }
                            }

                        }
                    }



                }

                else  if ("44".equals(mItem.getShowPosition())) { //体验模块资料
                    if (mCommonCms.zishunlist == null) {
                        mCommonCms.zishunlist = new ArrayList<>();
                    }
                    mCommonCms.zishunlist.add(mItem);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return mCommonCms;
    }

    /**
     * Copies twelve keys into a new item through JSONUtil.getString and leaves every section field
     * null. parseJson calls this once per element, and once more per element in the "38" rescan.
     */
    public static CommonCms parseJsonObject(JSONObject jsonObject) {
        CommonCms mCommonCms = new CommonCms();
        mCommonCms.setId(JSONUtil.getString(jsonObject, "Id"));
        mCommonCms.setSerialNumber(JSONUtil.getString(jsonObject, "SerialNumber"));
        mCommonCms.setImgUrl(JSONUtil.getString(jsonObject, "ImgUrl"));
        mCommonCms.setLinkUrl(JSONUtil.getString(jsonObject, "LinkUrl"));
        mCommonCms.setType(JSONUtil.getString(jsonObject, "Type"));
        mCommonCms.setShowPosition(JSONUtil.getString(jsonObject, "ShowPosition"));
        mCommonCms.setShowPositionName(JSONUtil.getString(jsonObject, "ShowPositionName"));
        mCommonCms.setTypeName(JSONUtil.getString(jsonObject, "TypeName"));
        mCommonCms.setTitle(JSONUtil.getString(jsonObject, "Title"));
        // The subtitle is stored raw here. The null and "null" handling happens only in
        // getSubTitle.
        mCommonCms.setSubTitle(JSONUtil.getString(jsonObject, "SubTitle"));
        mCommonCms.setMarkPrice(JSONUtil.getString(jsonObject, "MarkPrice"));
        mCommonCms.setSalePrice(JSONUtil.getString(jsonObject, "SalePrice"));
        return mCommonCms;
    }



}
