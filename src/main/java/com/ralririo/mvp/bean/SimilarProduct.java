/*
 * Carries one product entry in seven fields, each read and written through a bare accessor pair.
 * Ints default to 0, and the name and picture strings default to null until set.
 */
package com.ralririo.mvp.bean;

public class SimilarProduct {

    private int ItemId;
    private String ProductName;
    /**
     * Price is an int, so the setter cannot take a fractional amount without the caller rounding
     * or truncating it first.
     */
    private int Price;
    private String ProductMainPic;
    private int ProductId;
    private int BusinessID;
    private int IsShowPrice;

    public int getItemId() {
        return ItemId;
    }

    public void setItemId(int ItemId) {
        this.ItemId = ItemId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int Price) {
        this.Price = Price;
    }

    public String getProductMainPic() {
        return ProductMainPic;
    }

    public void setProductMainPic(String ProductMainPic) {
        this.ProductMainPic = ProductMainPic;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int ProductId) {
        this.ProductId = ProductId;
    }

    public int getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(int BusinessID) {
        this.BusinessID = BusinessID;
    }

    public int getIsShowPrice() {
        return IsShowPrice;
    }

    /**
     * The parameter starts with a lower-case letter, which is why the assignment needs no this.
     * prefix. Renaming it to match the field exactly would turn the line into a self-assignment.
     */
    public void setIsShowPrice(int isShowPrice) {
        IsShowPrice = isShowPrice;
    }
}
