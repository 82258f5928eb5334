/*
 * Carries one page of an order listing: page size, current page index and a total page count, plus
 * a list of OrdersListBean entries. Each entry holds one order's ids, amounts, status text,
 * receiver details, shipping fields, and button and progress lists. It also nests a ProductsBean
 * list for its line items. Both nested classes override toString to print their fields, and the
 * order entry's text takes in each product's text through its Products list. Everything else is
 * plain get and set with no checks.
 */
package com.ralririo.mvp.bean;

import java.util.List;

public class MyOrder {

    /**
     * The three paging ints are stored as given. Nothing here checks that PageIndex stays within
     * TotalPageIndex or that OrdersList holds at most PageSize entries.
     */
    private int PageSize;
    private int PageIndex;
    private int TotalPageIndex;
    /**
     * Null until setOrdersList runs; the setter keeps the caller's reference rather than a copy.
     */
    private List<OrdersListBean> OrdersList;

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getTotalPageIndex() {
        return TotalPageIndex;
    }

    public void setTotalPageIndex(int TotalPageIndex) {
        this.TotalPageIndex = TotalPageIndex;
    }

    public List<OrdersListBean> getOrdersList() {
        return OrdersList;
    }

    public void setOrdersList(List<OrdersListBean> OrdersList) {
        this.OrdersList = OrdersList;
    }

    /**
     * Static nested, so entries exist without any MyOrder page. OrderDetail declares a separate
     * class with many of the same field names.
     */
    public static class OrdersListBean {

        private String PaymentVoucherSrc;
        private int OrdersID;
        private String OrdersCode;
        private int BusinessID;
        private String BusinessName;
        private String CreateDate;
        /**
         * OrderTotal is an int here, so it holds only whole values, while OrderDetail keeps its
         * OrderTotal as a double. TotalProductPrice and OrderFree in this class are doubles.
         */
        private int OrderTotal;
        private double TotalProductPrice;
        private double OrderFree;
        /**
         * Status is a raw int kept beside the text in OrderStatusName and OrderStatusDesc; no
         * mapping between the code and the text is done here.
         */
        private int Status;
        private String OrderStatusName;
        private String OrderStatusDesc;
        private String ReceiveName;
        private String ReceiveAddressAll;
        private String ReceivePhone;
        private String Express_Code;
        private String ExpressCorp;
        /**
         * CheckWay and PostType are unconstrained ints that read 0 until set.
         */
        private int CheckWay;
        private int PostType;
        /**
         * Defaults to false. Its getter is named isIsEvaluation, so callers look for that name
         * rather than getIsEvaluation.
         */
        private boolean IsEvaluation;
        /**
         * Lists of plain strings, each null until set; the setters keep whatever list reference
         * they are given.
         */
        private List<String> OrderButtonList;
        private List<String> OrderProgressBar;//订单流程进度
        private List<ProductsBean> Products;

        public int getOrdersID() {
            return OrdersID;
        }

        public void setOrdersID(int OrdersID) {
            this.OrdersID = OrdersID;
        }

        public String getOrdersCode() {
            return OrdersCode;
        }

        public void setOrdersCode(String OrdersCode) {
            this.OrdersCode = OrdersCode;
        }

        public int getBusinessID() {
            return BusinessID;
        }

        public void setBusinessID(int BusinessID) {
            this.BusinessID = BusinessID;
        }

        public String getBusinessName() {
            return BusinessName;
        }

        public void setBusinessName(String BusinessName) {
            this.BusinessName = BusinessName;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public int getOrderTotal() {
            return OrderTotal;
        }

        public void setOrderTotal(int OrderTotal) {
            this.OrderTotal = OrderTotal;
        }

        public double getTotalProductPrice() {
            return TotalProductPrice;
        }

        public void setTotalProductPrice(double TotalProductPrice) {
            this.TotalProductPrice = TotalProductPrice;
        }

        public double getOrderFree() {
            return OrderFree;
        }

        public void setOrderFree(double OrderFree) {
            this.OrderFree = OrderFree;
        }

        public int getStatus() {
            return Status;
        }

        /**
         * The parameter differs from the field only by case, so Status = status writes the field.
         * If the parameter were renamed to Status, the line would assign the parameter to itself.
         */
        public void setStatus(int status) {
            Status = status;
        }

        public String getOrderStatusName() {
            return OrderStatusName;
        }

        public void setOrderStatusName(String OrderStatusName) {
            this.OrderStatusName = OrderStatusName;
        }

        public String getOrderStatusDesc() {
            return OrderStatusDesc;
        }

        public void setOrderStatusDesc(String OrderStatusDesc) {
            this.OrderStatusDesc = OrderStatusDesc;
        }

        public String getReceiveName() {
            return ReceiveName;
        }

        public void setReceiveName(String ReceiveName) {
            this.ReceiveName = ReceiveName;
        }

        public String getReceiveAddressAll() {
            return ReceiveAddressAll;
        }

        public void setReceiveAddressAll(String ReceiveAddressAll) {
            this.ReceiveAddressAll = ReceiveAddressAll;
        }

        public String getReceivePhone() {
            return ReceivePhone;
        }

        public void setReceivePhone(String ReceivePhone) {
            this.ReceivePhone = ReceivePhone;
        }

        public String getExpress_Code() {
            return Express_Code;
        }

        public void setExpress_Code(String Express_Code) {
            this.Express_Code = Express_Code;
        }

        public String getExpressCorp() {
            return ExpressCorp;
        }

        public void setExpressCorp(String ExpressCorp) {
            this.ExpressCorp = ExpressCorp;
        }

        public int getCheckWay() {
            return CheckWay;
        }

        public void setCheckWay(int CheckWay) {
            this.CheckWay = CheckWay;
        }

        public int getPostType() {
            return PostType;
        }

        public void setPostType(int PostType) {
            this.PostType = PostType;
        }

        public boolean isIsEvaluation() {
            return IsEvaluation;
        }

        public void setIsEvaluation(boolean IsEvaluation) {
            this.IsEvaluation = IsEvaluation;
        }

        public List<String> getOrderButtonList() {
            return OrderButtonList;
        }

        public void setOrderButtonList(List<String> OrderButtonList) {
            this.OrderButtonList = OrderButtonList;
        }

        public List<String> getOrderProgressBar() {
            return OrderProgressBar;
        }

        public void setOrderProgressBar(List<String> OrderProgressBar) {
            this.OrderProgressBar = OrderProgressBar;
        }

        public String getPaymentVoucherSrc() {
            return PaymentVoucherSrc;
        }

        public void setPaymentVoucherSrc(String paymentVoucherSrc) {
            PaymentVoucherSrc = paymentVoucherSrc;
        }

        public List<ProductsBean> getProducts() {
            return Products;
        }

        public void setProducts(List<ProductsBean> Products) {
            this.Products = Products;
        }

        @Override
        public String toString() {
            // Builds the text by concatenation. String fields are wrapped in single quotes, so a
            // null one prints as 'null', and lists print through their own toString. For example,
            // OrdersID 5 with a null OrdersCode starts as OrdersListBean{OrdersID=5,
            // OrdersCode='null', and so on. Every field except PaymentVoucherSrc appears, in the
            // order it is declared.
            return "OrdersListBean{" +
                    "OrdersID=" + OrdersID +
                    ", OrdersCode='" + OrdersCode + '\'' +
                    ", BusinessID=" + BusinessID +
                    ", BusinessName='" + BusinessName + '\'' +
                    ", CreateDate='" + CreateDate + '\'' +
                    ", OrderTotal=" + OrderTotal +
                    ", TotalProductPrice=" + TotalProductPrice +
                    ", OrderFree=" + OrderFree +
                    ", Status=" + Status +
                    ", OrderStatusName='" + OrderStatusName + '\'' +
                    ", OrderStatusDesc='" + OrderStatusDesc + '\'' +
                    ", ReceiveName='" + ReceiveName + '\'' +
                    ", ReceiveAddressAll='" + ReceiveAddressAll + '\'' +
                    ", ReceivePhone='" + ReceivePhone + '\'' +
                    ", Express_Code='" + Express_Code + '\'' +
                    ", ExpressCorp='" + ExpressCorp + '\'' +
                    ", CheckWay=" + CheckWay +
                    ", PostType=" + PostType +
                    ", IsEvaluation=" + IsEvaluation +
                    ", OrderButtonList=" + OrderButtonList +
                    ", OrderProgressBar=" + OrderProgressBar +
                    ", Products=" + Products +
                    '}';
        }

        /**
         * Line item of an order entry. It is nested inside OrdersListBean but static, so it needs
         * no enclosing order instance.
         */
        public static class ProductsBean {

            private int PID;
            private String ProductName;
            private String ProductImg;
            private int ProductNumber;
            /**
             * ProductPrice is an int here, while OrderDetail's ProductsBean stores it as a double.
             * The class never multiplies it by ProductNumber or otherwise totals it.
             */
            private int ProductPrice;

            public int getPID() {
                return PID;
            }

            public void setPID(int PID) {
                this.PID = PID;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductImg() {
                return ProductImg;
            }

            public void setProductImg(String ProductImg) {
                this.ProductImg = ProductImg;
            }

            public int getProductNumber() {
                return ProductNumber;
            }

            public void setProductNumber(int ProductNumber) {
                this.ProductNumber = ProductNumber;
            }

            public int getProductPrice() {
                return ProductPrice;
            }

            public void setProductPrice(int ProductPrice) {
                this.ProductPrice = ProductPrice;
            }

            @Override
            public String toString() {
                // Prints the five fields in the order they are declared, with quotes around the
                // two strings. For PID 3, ProductName Tea, no image, ProductNumber 2 and
                // ProductPrice 10, it gives ProductsBean{PID=3, ProductName='Tea',
                // ProductImg='null', ProductNumber=2, ProductPrice=10}. With standard list
                // implementations, this is the text OrdersListBean.toString shows inside
                // Products=[...].
                return "ProductsBean{" +
                        "PID=" + PID +
                        ", ProductName='" + ProductName + '\'' +
                        ", ProductImg='" + ProductImg + '\'' +
                        ", ProductNumber=" + ProductNumber +
                        ", ProductPrice=" + ProductPrice +
                        '}';
            }
        }
    }
}
