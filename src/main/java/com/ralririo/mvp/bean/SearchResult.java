package com.ralririo.mvp.bean;

import java.util.List;

/**
 * 搜索结果：商品列表 items 与筛选项 facet
 */
public class SearchResult {

    private List<ItemsBean> items;
    private FacetBean facet;

    public List<ItemsBean> getItems() {
        return items;
    }

    public FacetBean getFacet() {
        return facet;
    }

    public static class ItemsBean {
        private int productID;
        private String pid;
        private String name;
        private String img;
        private String area;
        private double price;
        private String isShowPrice;
        private int minQuantity;
        private String businessName;
        private int businessCount;

        public int getProductID() {
            return productID;
        }

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getArea() {
            return area;
        }

        public double getPrice() {
            return price;
        }

        public String getIsShowPrice() {
            return isShowPrice;
        }

        public int getMinQuantity() {
            return minQuantity;
        }

        public String getBusinessName() {
            return businessName;
        }

        public int getBusinessCount() {
            return businessCount;
        }
    }

    public static class FacetBean {
        private List<BrandsBean> brands;
        private List<CatgsBean> catgs;
        private List<PropsBean> props;

        public List<BrandsBean> getBrands() {
            return brands;
        }

        public List<CatgsBean> getCatgs() {
            return catgs;
        }

        public List<PropsBean> getProps() {
            return props;
        }
    }

    /** 一个可选值：key 是提交给搜索的值，selected 表示当前已选 */
    public static class KeyName {
        private String key;
        private String name;
        private boolean selected;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    public static class BrandsBean extends KeyName {
    }

    public static class CatgsBean extends KeyName {
    }

    public static class ValuesBean extends KeyName {
    }

    public static class PropsBean {
        private String key;
        private String name;
        private List<ValuesBean> values;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public List<ValuesBean> getValues() {
            return values;
        }
    }
}
