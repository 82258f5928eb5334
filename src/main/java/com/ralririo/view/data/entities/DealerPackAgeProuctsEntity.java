/*
 * Describes one item inside a package offer as public String fields with no methods, so numeric
 * values such as ProductNum, Price, NowStock and DiscP must be parsed by whoever reads them.
 */
package com.ralririo.view.data.entities;

import java.io.Serializable;

public class DealerPackAgeProuctsEntity implements Serializable{
    public String PackageActiveId;   //套餐ID

    public String ProductID;   //商品id
    public String ProductNum;   //商品数量

    public String BigTypeID;

    public String ProductCode;   //商品条形码
    public String ProductName;   //商品名称
    public String Price;

    public String NowStock;


    public String ProductImg;   //商品图片路径

    public String DiscP; //商品折扣
    public String State;
    public String BrandID;
    public String TypeID;

}
