/*
 * Serializable product record and the element type of RecommendList. It holds two groups of plain
 * fields: the brand, big type and type ids with their names, the code and the picture, and then
 * item fields such as Store, Cost, MarkPrice, Price, Sales, Status and MinQuantity. Getters and
 * setters read and write single fields without validation, so the class keeps no link between
 * Brand_Id and BrandNameCn, or between Price and MarkPrice. Int fields read 0 and String fields
 * read null until set.
 */
package com.ralririo.view.entity;

import java.io.Serializable;

public class Recommend implements Serializable {
     /**
      * GoodsId is a String while ProductItemID, ItemId and ProductId are ints; nothing here ties
      * these identifiers to one another.
      */
     private String GoodsId;
     private String BusinessName;
     private String Pic;
     private String RegulationBoxes;
     private int ProductItemID;
     private int Brand_Id;
     private String ProductCode;
     private String BrandNameCn;
     private int BigType_Id;
     private String BigTypeName;
     private int Type_Id;
     private String TypeName;
	 /**
	  * IsAddCart is an int rather than a boolean, so any value, not only 0 or 1, is accepted; an
	  * unset instance reads 0.
	  */
	 private int IsAddCart;
	 
	 public String getGoodsId() {
		return GoodsId;
	}

	public void setGoodsId(String goodsId) {
		GoodsId = goodsId;
	}

	/**
	 * PromotonList holds a single String, not a collection, so any list inside it must be parsed
	 * by its reader. It is declared between accessors but is an ordinary instance field like the
	 * rest.
	 */
	private String PromotonList;
     
     /**
      * These setters need "this." because each parameter has the same name as its field; without
      * it the assignment would only overwrite the parameter and leave the field unchanged.
      */
     public void setBusinessName(String BusinessName) {
           this.BusinessName = BusinessName;
      }
     public String getBusinessName() {
           return BusinessName;
      }
     public void setPic(String Pic) {
           this.Pic = Pic;
      }
     public String getPic() {
           return Pic;
      }
     public void setProductItemID(int ProductItemID) {
           this.ProductItemID = ProductItemID;
      }
     public int getProductItemID() {
           return ProductItemID;
      }
     public void setProductCode(String ProductCode) {
           this.ProductCode = ProductCode;
      }
     public String getProductCode() {
           return ProductCode;
      }
     public void setRegulationBoxes(String RegulationBoxes) {
           this.RegulationBoxes = RegulationBoxes;
      }
     public String getRegulationBoxes() {
           return RegulationBoxes;
      }
     public void setBrand_Id(int Brand_Id) {
           this.Brand_Id = Brand_Id;
      }
     public int getBrand_Id() {
           return Brand_Id;
      }
     public void setBrandNameCn(String BrandNameCn) {
           this.BrandNameCn = BrandNameCn;
      }
     public String getBrandNameCn() {
           return BrandNameCn;
      }
     public void setBigType_Id(int BigType_Id) {
           this.BigType_Id = BigType_Id;
      }
     public int getBigType_Id() {
           return BigType_Id;
      }
     public void setBigTypeName(String BigTypeName) {
           this.BigTypeName = BigTypeName;
      }
     public String getBigTypeName() {
           return BigTypeName;
      }
     public void setType_Id(int Type_Id) {
           this.Type_Id = Type_Id;
      }
     public int getType_Id() {
           return Type_Id;
      }
     public void setTypeName(String TypeName) {
           this.TypeName = TypeName;
      }
     public String getTypeName() {
           return TypeName;
      }
     public void setIsAddCart(int IsAddCart) {
           this.IsAddCart = IsAddCart;
      }
     public int getIsAddCart() {
           return IsAddCart;
      }
     public void setPromotonList(String PromotonList) {
           this.PromotonList = PromotonList;
      }
     public String getPromotonList() {
           return PromotonList;
      }
     




	/**
	 * Second group of fields; changing one of these never updates a similar field above, such as
	 * ProductId and ProductItemID.
	 */
	private int ItemId;
	private String BusinessId;
    private int ProductId;
    private String ProductName;
    private int Store;
    /**
     * Cost, MarkPrice and Price are doubles, so values such as 0.1 are binary approximations. Sums
     * of several prices can drift by tiny fractions and need rounding before display or equality
     * checks.
     */
    private double Cost;
    private double MarkPrice;
    private double Price;
    private int Sales;
    private int Status;
    /**
     * MinQuantity is not checked against Store or any quantity; unset it reads 0.
     */
    private int MinQuantity;
    /**
     * OptionTime is free text; no date format is enforced here.
     */
    private String OptionTime;
    private int IsEnable;
    private String Remark;
    /**
     * Packing and PackingName are set separately, so updating one leaves the other as it was.
     */
    private int Packing;
    private String PackingName;


    public void setItemId(int ItemId) {
          this.ItemId = ItemId;
     }
    public int getItemId() {
          return ItemId;
     }
    public String getBusinessId() {
		return BusinessId;
	}

	/**
	 * No "this." is needed here because the parameter name starts in lower case and so differs
	 * from the field.
	 */
	public void setBusinessId(String businessId) {
		BusinessId = businessId;
	}

    public void setProductId(int ProductId) {
          this.ProductId = ProductId;
     }
    public int getProductId() {
          return ProductId;
     }
    public void setProductName(String ProductName) {
          this.ProductName = ProductName;
     }
    public String getProductName() {
          return ProductName;
     }
    public void setStore(int Store) {
          this.Store = Store;
     }
    public int getStore() {
          return Store;
     }
    public void setCost(double Cost) {
          this.Cost = Cost;
     }
    public double getCost() {
          return Cost;
     }
    public void setMarkPrice(double MarkPrice) {
          this.MarkPrice = MarkPrice;
     }
    public double getMarkPrice() {
          return MarkPrice;
     }
    public void setPrice(double Price) {
          this.Price = Price;
     }
    public double getPrice() {
          return Price;
     }
    public void setSales(int Sales) {
          this.Sales = Sales;
     }
    public int getSales() {
          return Sales;
     }
    public void setStatus(int Status) {
          this.Status = Status;
     }
    public int getStatus() {
          return Status;
     }
    public void setMinQuantity(int MinQuantity) {
          this.MinQuantity = MinQuantity;
     }
    public int getMinQuantity() {
          return MinQuantity;
     }
    public void setOptionTime(String OptionTime) {
          this.OptionTime = OptionTime;
     }
    public String getOptionTime() {
          return OptionTime;
     }
    public void setIsEnable(int IsEnable) {
          this.IsEnable = IsEnable;
     }
    public int getIsEnable() {
          return IsEnable;
     }
    public void setRemark(String Remark) {
          this.Remark = Remark;
     }
    public String getRemark() {
          return Remark;
     }
    public void setPacking(int Packing) {
          this.Packing = Packing;
     }
    public int getPacking() {
          return Packing;
     }
    public void setPackingName(String PackingName) {
          this.PackingName = PackingName;
     }
    public String getPackingName() {
          return PackingName;
     }




}
