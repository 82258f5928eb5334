/*
 * Models one after-sale return record entirely as strings and parses lists of these records from a
 * response. paraseArray walks down two nested "SaleReturn" objects to the "SaleReturnList" array
 * and hands each element to parase. parase copies one JSON key per field into a new Customer.
 * Amounts, quantities, dates and state codes all stay as text, so any arithmetic, comparison or
 * formatting is left to the caller.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Customer implements Serializable {
    /**
     * Several identifiers sit side by side: ReturnOrder_Id and ReturnOrder_Code for the return
     * itself, OrderID and OrdersCode, and OriginalOrderId with OriginalOrdersCode. parase fills
     * each from its own key and never derives one from another.
     */
    private String ReturnOrder_Id;// 售后订单ID
    private String OrderID; // 订单ID
    private String ReturnOrder_Code;// 售后单号
    private String Creator;// 申请人
    private String RefundOrder_Code1;// 退货单号
    private String Product_Id;// 商品ID
    private String Product_Code;// 商品编码
    private String Product_Name;// 商品名称
    /**
     * The quantity is a string, so a value such as "2" must be parsed before use in any count.
     */
    private String SumReturnQuantity;// 数量
    private String Product_SalePrice;//销售价
    private String Product_VipPrice;//会员价
    /**
     * The courier fields keep the lower-case kd_ prefix, and parase reads JSON keys with that same
     * spelling. org.json keys are case-sensitive, so renaming only one side leaves the field
     * unset.
     */
    private String kd_Name;//快递公司
    private String kd_Id;//快递ID
    private String kd_BillNO;//快递编号
    /**
     * OrderState holds the code and OrderStateName the text for display. ReturnType and
     * ReturnTypeName below follow the same pattern, and both members of each pair are read from
     * separate keys.
     */
    private String OrderState;// 退货状态
    private String OrderStateName;// 售后状态 用于前台显示
    private String ReturnType;// 售后类型
    private String ReturnTypeName;// 售后类型描述用于前台显示
    private String SmallPic;// 图片
    private String CreateDate;// 申请时间
    private String ReturnDetail;// 售后详情
    private String ReturnReason;// 售后原因
    /**
     * The money fields are copied verbatim. A value such as "12.50" must be parsed by the caller
     * before any sum or comparison, and no relation between the total, refund and difference
     * amounts is checked here.
     */
    private String SumTotalFee;//总金额
    private String UsesCore;//使用积分
    private String SumRefundMoney;//退款金额
    private String Packing;//商品组合
    private String PackingName;//组合名称
    private String OriginalOrderId;//原始订单ID
    private String OriginalOrdersCode;//原始订单号CODE
    private String OrderPayAmount;//退货单支付金额
    private String DiffAmount;//差额退款金额差额

    public String getOrderPayAmount() {
        return OrderPayAmount;
    }

    public void setOrderPayAmount(String orderPayAmount) {
        OrderPayAmount = orderPayAmount;
    }

    public String getDiffAmount() {
        return DiffAmount;
    }

    public void setDiffAmount(String diffAmount) {
        DiffAmount = diffAmount;
    }

    public String getReturnOrder_Id() {
        return ReturnOrder_Id;
    }

    public void setReturnOrder_Id(String returnOrder_Id) {
        ReturnOrder_Id = returnOrder_Id;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getReturnDetail() {
        return ReturnDetail;
    }

    public void setReturnDetail(String returnDetail) {
        ReturnDetail = returnDetail;
    }

    public String getReturnReason() {
        return ReturnReason;
    }

    public void setReturnReason(String returnReason) {
        ReturnReason = returnReason;
    }

    public String getSumTotalFee() {
        return SumTotalFee;
    }

    public void setSumTotalFee(String sumTotalFee) {
        SumTotalFee = sumTotalFee;
    }

    public String getUsesCore() {
        return UsesCore;
    }

    public void setUsesCore(String usesCore) {
        UsesCore = usesCore;
    }

    public String getSumRefundMoney() {
        return SumRefundMoney;
    }

    public void setSumRefundMoney(String sumRefundMoney) {
        SumRefundMoney = sumRefundMoney;
    }

    public String getCreator() {
        return Creator;
    }

    public void setCreator(String creator) {
        Creator = creator;
    }

    public String getKd_BillNO() {
        return kd_BillNO;
    }

    public void setKd_BillNO(String kd_BillNO) {
        this.kd_BillNO = kd_BillNO;
    }

    public String getKd_Id() {
        return kd_Id;
    }

    public void setKd_Id(String kd_Id) {
        this.kd_Id = kd_Id;
    }

    public String getKd_Name() {
        return kd_Name;
    }

    public void setKd_Name(String kd_Name) {
        this.kd_Name = kd_Name;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getOrdersCode() {
        return OrdersCode;
    }

    public void setOrdersCode(String ordersCode) {
        OrdersCode = ordersCode;
    }

    /**
     * This field is declared after its accessors. parase fills it from the "OrdersCode" key as its
     * last step.
     */
    private String OrdersCode;//订单号



    public String getOrderState() {
        return OrderState;
    }

    public void setOrderState(String orderState) {
        OrderState = orderState;
    }

    public String getOrderStateName() {
        return OrderStateName;
    }

    public void setOrderStateName(String orderStateName) {
        OrderStateName = orderStateName;
    }

    public String getOriginalOrderId() {
        return OriginalOrderId;
    }

    public void setOriginalOrderId(String originalOrderId) {
        OriginalOrderId = originalOrderId;
    }

    public String getOriginalOrdersCode() {
        return OriginalOrdersCode;
    }

    public void setOriginalOrdersCode(String originalOrdersCode) {
        OriginalOrdersCode = originalOrdersCode;
    }

    public String getPacking() {
        return Packing;
    }

    public void setPacking(String packing) {
        Packing = packing;
    }

    public String getPackingName() {
        return PackingName;
    }

    public void setPackingName(String packingName) {
        PackingName = packingName;
    }

    public String getProduct_Code() {
        return Product_Code;
    }

    public void setProduct_Code(String product_Code) {
        Product_Code = product_Code;
    }

    public String getProduct_Id() {
        return Product_Id;
    }

    public void setProduct_Id(String product_Id) {
        Product_Id = product_Id;
    }

    public String getProduct_Name() {
        return Product_Name;
    }

    public void setProduct_Name(String product_Name) {
        Product_Name = product_Name;
    }

    public String getProduct_SalePrice() {
        return Product_SalePrice;
    }

    public void setProduct_SalePrice(String product_SalePrice) {
        Product_SalePrice = product_SalePrice;
    }

    public String getProduct_VipPrice() {
        return Product_VipPrice;
    }

    public void setProduct_VipPrice(String product_VipPrice) {
        Product_VipPrice = product_VipPrice;
    }

    public String getReturnType() {
        return ReturnType;
    }

    public void setReturnType(String returnType) {
        ReturnType = returnType;
    }

    public String getReturnTypeName() {
        return ReturnTypeName;
    }

    public void setReturnTypeName(String returnTypeName) {
        ReturnTypeName = returnTypeName;
    }

    public String getSmallPic() {
        return SmallPic;
    }

    public void setSmallPic(String smallPic) {
        SmallPic = smallPic;
    }

    public String getReturnOrder_Code() {
        return ReturnOrder_Code;
    }

    public void setReturnOrder_Code(String returnOrder_Code) {
        ReturnOrder_Code = returnOrder_Code;
    }

    public String getSumReturnQuantity() {
        return SumReturnQuantity;
    }

    public void setSumReturnQuantity(String sumReturnQuantity) {
        SumReturnQuantity = sumReturnQuantity;
    }

    /**
     * The trailing 1 is part of both the field name and the JSON key that parase reads.
     */
    public String getRefundOrder_Code1() {
        return RefundOrder_Code1;
    }

    public void setRefundOrder_Code1(String refundOrder_Code1) {
        this.RefundOrder_Code1 = refundOrder_Code1;
    }

    /**
     * Expects the array two levels down under the same key, as in
     * {"SaleReturn":{"SaleReturn":{"SaleReturnList":[...]}}}. It returns the empty list as soon as
     * JSONUtil.getJSONObject gives null at either level.
     */
    public static List<Customer> paraseArray(JSONObject object) {

        List<Customer> mCustomers = new ArrayList<Customer>();

        JSONObject mObject = JSONUtil.getJSONObject(object, "SaleReturn");

        if (mObject == null)
            return mCustomers;
        mObject = JSONUtil.getJSONObject(mObject, "SaleReturn");

        if (mObject == null)
            return mCustomers;

        JSONArray lstCustomer = JSONUtil.getJSONArray(mObject,
                "SaleReturnList");
        int lenht = lstCustomer.length();
        // The loop body is only the try. An element that is not a JSON object is printed and
        // skipped, so the list can be shorter than the array, while the order of the remaining
        // records is kept.
        for (int i = 0; i < lenht; i++)
            try {
                mCustomers.add(parase(lstCustomer.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        return mCustomers;
    }

    /**
     * Copies each key into the setter of the same name, with no conversion, trimming or
     * defaulting. What a missing key produces is whatever JSONUtil.getString returns. The setter
     * calls are independent, so their order does not matter.
     */
    public static Customer parase(JSONObject object) {
        Customer mCustomer = new Customer();

        mCustomer.setReturnOrder_Id(JSONUtil.getString(object,"ReturnOrder_Id"));
        mCustomer.setOriginalOrderId(JSONUtil.getString(object,"OriginalOrderId"));
        mCustomer.setOrderID(JSONUtil.getString(object,"OrderID"));

        mCustomer.setReturnOrder_Code(JSONUtil.getString(object,
                "ReturnOrder_Code"));
        mCustomer.setCreator(JSONUtil.getString(object,
                "Creator"));
        mCustomer.setProduct_Id(JSONUtil.getString(object,
                "Product_Id"));
        mCustomer.setProduct_Code(JSONUtil.getString(object,
                "Product_Code"));
        mCustomer.setProduct_Name(JSONUtil.getString(object,
                "Product_Name"));
        mCustomer.setSumReturnQuantity(JSONUtil.getString(object,
                "SumReturnQuantity"));
        mCustomer.setProduct_SalePrice(JSONUtil.getString(object,
                "Product_SalePrice"));
        mCustomer.setProduct_VipPrice(JSONUtil.getString(object,
                "Product_VipPrice"));

        mCustomer.setKd_Name(JSONUtil.getString(object,
                "kd_Name"));
        mCustomer.setKd_Id(JSONUtil.getString(object,
                "kd_Id"));
        mCustomer.setKd_BillNO(JSONUtil.getString(object,
                "kd_BillNO"));

        // The state and type codes are stored next to their display names exactly as sent, with no
        // lookup between them.
        mCustomer.setOrderState(JSONUtil.getString(object, "OrderState"));
        mCustomer.setOrderStateName(JSONUtil.getString(object, "OrderStateName"));
        mCustomer.setReturnType(JSONUtil.getString(object, "ReturnType"));
        mCustomer.setReturnTypeName(JSONUtil.getString(object, "ReturnTypeName"));

        mCustomer.setRefundOrder_Code1(JSONUtil.getString(object, "RefundOrder_Code1"));
        mCustomer.setSmallPic(JSONUtil.getString(object, "SmallPic"));
        mCustomer.setCreateDate(JSONUtil.getString(object, "CreateDate"));
        mCustomer.setReturnDetail(JSONUtil.getString(object, "ReturnDetail"));
        mCustomer.setReturnReason(JSONUtil.getString(object, "ReturnReason"));
        // These amounts and the two read further down stay as strings and are not cross-checked
        // against each other.
        mCustomer.setSumTotalFee(JSONUtil.getString(object, "SumTotalFee"));
        mCustomer.setUsesCore(JSONUtil.getString(object, "UsesCore"));
        mCustomer.setSumRefundMoney(JSONUtil.getString(object, "SumRefundMoney"));

        mCustomer.setPacking(JSONUtil.getString(object, "Packing"));
        mCustomer.setPackingName(JSONUtil.getString(object, "PackingName"));
        mCustomer.setOriginalOrdersCode(JSONUtil.getString(object, "OriginalOrdersCode"));
        mCustomer.setDiffAmount(JSONUtil.getString(object, "DiffAmount"));
        mCustomer.setOrderPayAmount(JSONUtil.getString(object, "OrderPayAmount"));
        mCustomer.setOrdersCode(JSONUtil.getString(object, "OrdersCode"));

        return mCustomer;
    }

}
