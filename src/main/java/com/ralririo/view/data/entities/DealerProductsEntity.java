/*
 * Carries one product as listed in DealerShopCartEntity.Products, as public mutable fields, most
 * of them Strings. It also holds an optional list of package items in PackAgeProucts and a group
 * of v-prefixed fields stored alongside the product. toString, equals and hashCode all cover the
 * same full set of fields, so two instances are equal only when every field matches, and changing
 * any field changes both equality and the hash. Because the fields are public, an instance used as
 * a key in a hash-based collection must not be changed while it is stored there.
 */
package com.ralririo.view.data.entities;

import java.io.Serializable;
import java.util.List;

/**
 * ProductID 			商品ID
 * ProductCode 		商品条码
 * ProductName 		商品名称
 * ProductModel 		商品型号
 * ImgUrl 				商品图片地址
 * BrandID 			品牌ID
 * BigTypeID 			大类ID
 * ActivityID 			特价活动ID
 * ActionID 			促销活动ID
 * MarkPrice 			门市价
 * Price 				行销价
 * State 				是否上下架 00:上架 0:下架
 * IsPack 				是否套餐:1 套餐,0非套餐
 * NowStock 			当前库存
 * IsShopping 			是否限购
 * PackAgeProucts 		套餐商品信息
 * vBusinessShortName 	落地配或商家简称
 * vBusinessId 		商家ID
 * vIsShopping 		商家商品是否限购
 * vState 				库存状态0不足1充足
 * vTotalPriceNoFree 	满足包邮条件
 * vFee 				运费
 */
public class DealerProductsEntity implements Serializable {
    /**
     * Identifiers are Strings, so equality is by exact text: "007" and "7" count as different
     * products in equals.
     */
    public String ProductID;
    public String ProductCode;
    public String ProductName;
    public String ProductModel;
    public String ProductURL;

    public String ImgUrl;
    public String ImgSize;

    public String BrandID;
    public String BigTypeID;
    public String FullTypeID;

    public String ActivityID;
    public String ActionID;

    public String PromotionID;

    /**
     * Both prices are unparsed Strings; equals compares them as text, so "10" and "10.0" make two
     * instances unequal even though the amounts match, and any arithmetic needs a parse that can
     * fail on null or non-numeric text.
     */
    public String MarkPrice;
    public String Price;
    public String Point;

    public String ProductNum;

    public String Channel;
    public String Plat;
    /**
     * Kept as text because the documented codes differ only by a leading zero: "00".equals("0") is
     * false, while parsing both as integers would give 0 for each and lose the difference.
     */
    public String State;

    /**
     * Nothing here ties IsPack to PackAgeProucts: an instance with IsPack 0 can still hold a list,
     * and one with IsPack 1 can hold null.
     */
    public int IsPack;
    public String GetPoint;

    public String PointScale;
    public String ScoreFee;

    public String CouponFee;
    public String FreeFee;

    public String PromotionFee;

    public String Custom;

    /**
     * Stock values are Strings; compared as text "9" sorts after "10", so parse them before
     * comparing quantities.
     */
    public String NowStock;
    public String LimitStock;
    public String BulkCount;

    public String IsShopping;

    /**
     * DealerPackAgeProuctsEntity overrides neither equals nor hashCode, so equals and hashCode
     * here compare these items by identity, and two lists of separately built but identical items
     * make the products unequal.
     */
    public List<DealerPackAgeProuctsEntity> PackAgeProucts;
    public String CreateTime;
    public String UpdateTime;

    /**
     * Reads 0 when never set, and takes part in equals and hashCode like every other field.
     */
    public int vViewType;
    public String vBusinessShortName;
    public String vBusinessId;
    public String vIsShopping;
    public String vState;
    /**
     * The only floating-point fields; equals uses Double.compare and hashCode folds their bit
     * patterns, so 0.0 and -0.0 count as different and NaN equals NaN.
     */
    public double vTotalPriceNoFree;
    public double vFee;
    /**
     * Concatenates every field in declaration order; null Strings appear as null, and String
     * fields are wrapped in single quotes while numbers are not, e.g. ProductID='12', IsPack=1.
     */
    @Override
    public String toString() {
        return "DealerProductsEntity{" +
                "ProductID='" + ProductID + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", ProductModel='" + ProductModel + '\'' +
                ", ProductURL='" + ProductURL + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", ImgSize='" + ImgSize + '\'' +
                ", BrandID='" + BrandID + '\'' +
                ", BigTypeID='" + BigTypeID + '\'' +
                ", FullTypeID='" + FullTypeID + '\'' +
                ", ActivityID='" + ActivityID + '\'' +
                ", ActionID='" + ActionID + '\'' +
                ", PromotionID='" + PromotionID + '\'' +
                ", MarkPrice='" + MarkPrice + '\'' +
                ", Price='" + Price + '\'' +
                ", Point='" + Point + '\'' +
                ", ProductNum='" + ProductNum + '\'' +
                ", Channel='" + Channel + '\'' +
                ", Plat='" + Plat + '\'' +
                ", State='" + State + '\'' +
                ", IsPack=" + IsPack +
                ", GetPoint='" + GetPoint + '\'' +
                ", PointScale='" + PointScale + '\'' +
                ", ScoreFee='" + ScoreFee + '\'' +
                ", CouponFee='" + CouponFee + '\'' +
                ", FreeFee='" + FreeFee + '\'' +
                ", PromotionFee='" + PromotionFee + '\'' +
                ", Custom='" + Custom + '\'' +
                ", NowStock='" + NowStock + '\'' +
                ", LimitStock='" + LimitStock + '\'' +
                ", BulkCount='" + BulkCount + '\'' +
                ", IsShopping='" + IsShopping + '\'' +
                ", PackAgeProucts=" + PackAgeProucts +
                ", CreateTime='" + CreateTime + '\'' +
                ", UpdateTime='" + UpdateTime + '\'' +
                ", vViewType=" + vViewType +
                ", vBusinessShortName='" + vBusinessShortName + '\'' +
                ", vBusinessId='" + vBusinessId + '\'' +
                ", vIsShopping='" + vIsShopping + '\'' +
                ", vState='" + vState + '\'' +
                ", vTotalPriceNoFree=" + vTotalPriceNoFree +
                ", vFee=" + vFee +
                '}';
    }

    /**
     * Checks the four primitive fields before any String, so a mismatch there returns without
     * touching the Strings.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass() instead of instanceof keeps equals symmetric: a subclass instance is
        // never equal to a plain DealerProductsEntity, in either direction.
        if (o == null || getClass() != o.getClass()) return false;

        DealerProductsEntity that = (DealerProductsEntity) o;

        if (IsPack != that.IsPack) return false;
        if (vViewType != that.vViewType) return false;
        if (Double.compare(that.vTotalPriceNoFree, vTotalPriceNoFree) != 0) return false;
        if (Double.compare(that.vFee, vFee) != 0) return false;
        // Each String check is null-safe: two nulls are equal, a null and a non-null are not, and
        // otherwise String.equals decides.
        if (ProductID != null ? !ProductID.equals(that.ProductID) : that.ProductID != null)
            return false;
        if (ProductCode != null ? !ProductCode.equals(that.ProductCode) : that.ProductCode != null)
            return false;
        if (ProductName != null ? !ProductName.equals(that.ProductName) : that.ProductName != null)
            return false;
        if (ProductModel != null ? !ProductModel.equals(that.ProductModel) : that.ProductModel != null)
            return false;
        if (ProductURL != null ? !ProductURL.equals(that.ProductURL) : that.ProductURL != null)
            return false;
        if (ImgUrl != null ? !ImgUrl.equals(that.ImgUrl) : that.ImgUrl != null) return false;
        if (ImgSize != null ? !ImgSize.equals(that.ImgSize) : that.ImgSize != null) return false;
        if (BrandID != null ? !BrandID.equals(that.BrandID) : that.BrandID != null) return false;
        if (BigTypeID != null ? !BigTypeID.equals(that.BigTypeID) : that.BigTypeID != null)
            return false;
        if (FullTypeID != null ? !FullTypeID.equals(that.FullTypeID) : that.FullTypeID != null)
            return false;
        if (ActivityID != null ? !ActivityID.equals(that.ActivityID) : that.ActivityID != null)
            return false;
        if (ActionID != null ? !ActionID.equals(that.ActionID) : that.ActionID != null)
            return false;
        if (PromotionID != null ? !PromotionID.equals(that.PromotionID) : that.PromotionID != null)
            return false;
        if (MarkPrice != null ? !MarkPrice.equals(that.MarkPrice) : that.MarkPrice != null)
            return false;
        if (Price != null ? !Price.equals(that.Price) : that.Price != null) return false;
        if (Point != null ? !Point.equals(that.Point) : that.Point != null) return false;
        if (ProductNum != null ? !ProductNum.equals(that.ProductNum) : that.ProductNum != null)
            return false;
        if (Channel != null ? !Channel.equals(that.Channel) : that.Channel != null) return false;
        if (Plat != null ? !Plat.equals(that.Plat) : that.Plat != null) return false;
        if (State != null ? !State.equals(that.State) : that.State != null) return false;
        if (GetPoint != null ? !GetPoint.equals(that.GetPoint) : that.GetPoint != null)
            return false;
        if (PointScale != null ? !PointScale.equals(that.PointScale) : that.PointScale != null)
            return false;
        if (ScoreFee != null ? !ScoreFee.equals(that.ScoreFee) : that.ScoreFee != null)
            return false;
        if (CouponFee != null ? !CouponFee.equals(that.CouponFee) : that.CouponFee != null)
            return false;
        if (FreeFee != null ? !FreeFee.equals(that.FreeFee) : that.FreeFee != null) return false;
        if (PromotionFee != null ? !PromotionFee.equals(that.PromotionFee) : that.PromotionFee != null)
            return false;
        if (Custom != null ? !Custom.equals(that.Custom) : that.Custom != null) return false;
        if (NowStock != null ? !NowStock.equals(that.NowStock) : that.NowStock != null)
            return false;
        if (LimitStock != null ? !LimitStock.equals(that.LimitStock) : that.LimitStock != null)
            return false;
        if (BulkCount != null ? !BulkCount.equals(that.BulkCount) : that.BulkCount != null)
            return false;
        if (IsShopping != null ? !IsShopping.equals(that.IsShopping) : that.IsShopping != null)
            return false;
        if (PackAgeProucts != null ? !PackAgeProucts.equals(that.PackAgeProucts) : that.PackAgeProucts != null)
            return false;
        if (CreateTime != null ? !CreateTime.equals(that.CreateTime) : that.CreateTime != null)
            return false;
        if (UpdateTime != null ? !UpdateTime.equals(that.UpdateTime) : that.UpdateTime != null)
            return false;
        if (vBusinessShortName != null ? !vBusinessShortName.equals(that.vBusinessShortName) : that.vBusinessShortName != null)
            return false;
        if (vBusinessId != null ? !vBusinessId.equals(that.vBusinessId) : that.vBusinessId != null)
            return false;
        if (vIsShopping != null ? !vIsShopping.equals(that.vIsShopping) : that.vIsShopping != null)
            return false;
        // The last field's comparison is returned directly as the result instead of being tested.
        return vState != null ? vState.equals(that.vState) : that.vState == null;
    }

    /**
     * Combines the same fields equals uses with the multiply-by-31 scheme, so equal objects get
     * equal hashes; null fields add 0 and int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        // The first field is taken with no prior multiply, so an instance with every field null or
        // zero hashes to 0.
        result = ProductID != null ? ProductID.hashCode() : 0;
        result = 31 * result + (ProductCode != null ? ProductCode.hashCode() : 0);
        result = 31 * result + (ProductName != null ? ProductName.hashCode() : 0);
        result = 31 * result + (ProductModel != null ? ProductModel.hashCode() : 0);
        result = 31 * result + (ProductURL != null ? ProductURL.hashCode() : 0);
        result = 31 * result + (ImgUrl != null ? ImgUrl.hashCode() : 0);
        result = 31 * result + (ImgSize != null ? ImgSize.hashCode() : 0);
        result = 31 * result + (BrandID != null ? BrandID.hashCode() : 0);
        result = 31 * result + (BigTypeID != null ? BigTypeID.hashCode() : 0);
        result = 31 * result + (FullTypeID != null ? FullTypeID.hashCode() : 0);
        result = 31 * result + (ActivityID != null ? ActivityID.hashCode() : 0);
        result = 31 * result + (ActionID != null ? ActionID.hashCode() : 0);
        result = 31 * result + (PromotionID != null ? PromotionID.hashCode() : 0);
        result = 31 * result + (MarkPrice != null ? MarkPrice.hashCode() : 0);
        result = 31 * result + (Price != null ? Price.hashCode() : 0);
        result = 31 * result + (Point != null ? Point.hashCode() : 0);
        result = 31 * result + (ProductNum != null ? ProductNum.hashCode() : 0);
        result = 31 * result + (Channel != null ? Channel.hashCode() : 0);
        result = 31 * result + (Plat != null ? Plat.hashCode() : 0);
        result = 31 * result + (State != null ? State.hashCode() : 0);
        result = 31 * result + IsPack;
        result = 31 * result + (GetPoint != null ? GetPoint.hashCode() : 0);
        result = 31 * result + (PointScale != null ? PointScale.hashCode() : 0);
        result = 31 * result + (ScoreFee != null ? ScoreFee.hashCode() : 0);
        result = 31 * result + (CouponFee != null ? CouponFee.hashCode() : 0);
        result = 31 * result + (FreeFee != null ? FreeFee.hashCode() : 0);
        result = 31 * result + (PromotionFee != null ? PromotionFee.hashCode() : 0);
        result = 31 * result + (Custom != null ? Custom.hashCode() : 0);
        result = 31 * result + (NowStock != null ? NowStock.hashCode() : 0);
        result = 31 * result + (LimitStock != null ? LimitStock.hashCode() : 0);
        result = 31 * result + (BulkCount != null ? BulkCount.hashCode() : 0);
        result = 31 * result + (IsShopping != null ? IsShopping.hashCode() : 0);
        result = 31 * result + (PackAgeProucts != null ? PackAgeProucts.hashCode() : 0);
        result = 31 * result + (CreateTime != null ? CreateTime.hashCode() : 0);
        result = 31 * result + (UpdateTime != null ? UpdateTime.hashCode() : 0);
        result = 31 * result + vViewType;
        result = 31 * result + (vBusinessShortName != null ? vBusinessShortName.hashCode() : 0);
        result = 31 * result + (vBusinessId != null ? vBusinessId.hashCode() : 0);
        result = 31 * result + (vIsShopping != null ? vIsShopping.hashCode() : 0);
        result = 31 * result + (vState != null ? vState.hashCode() : 0);
        // Doubles are hashed by their bits: for 1.0 the bits are 0x3FF0000000000000, XOR with the
        // same value shifted right 32 places and then cast to int leaves 0x3FF00000, i.e.
        // 1072693248; for -0.0 the same steps give Integer.MIN_VALUE, in line with equals treating
        // -0.0 as distinct from 0.0.
        temp = Double.doubleToLongBits(vTotalPriceNoFree);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(vFee);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
