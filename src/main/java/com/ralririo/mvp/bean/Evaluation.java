/*
 * Data holder for an evaluation tied to an order code. It has three int ratings, a suggestion
 * text, store and auditor ids, create and audit dates, and a status, each with a plain getter and
 * setter. No range is enforced on the ratings or the status, so any int is stored as given.
 */
package com.ralririo.mvp.bean;

public class Evaluation {

    private String OrdersCode;
    private int QualityLevel;
    private int ServiceLevel;
    private int LogisticsLevel;
    private String Suggest;
    private int StoreID;
    /**
     * Both dates are unparsed strings. Int fields default to 0 and string fields to null until
     * they are set.
     */
    private String CreateDate;
    private int AuditorID;
    private String AuditDate;
    private int Status;

    public String getOrdersCode() {
        return OrdersCode;
    }

    public void setOrdersCode(String OrdersCode) {
        this.OrdersCode = OrdersCode;
    }


    public int getQualityLevel() {
        return QualityLevel;
    }

    public void setQualityLevel(int QualityLevel) {
        this.QualityLevel = QualityLevel;
    }

    public int getServiceLevel() {
        return ServiceLevel;
    }

    public void setServiceLevel(int ServiceLevel) {
        this.ServiceLevel = ServiceLevel;
    }

    public int getLogisticsLevel() {
        return LogisticsLevel;
    }

    public void setLogisticsLevel(int LogisticsLevel) {
        this.LogisticsLevel = LogisticsLevel;
    }

    public String getSuggest() {
        return Suggest;
    }

    public void setSuggest(String Suggest) {
        this.Suggest = Suggest;
    }

    public int getStoreID() {
        return StoreID;
    }

    public void setStoreID(int StoreID) {
        this.StoreID = StoreID;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public int getAuditorID() {
        return AuditorID;
    }

    public void setAuditorID(int AuditorID) {
        this.AuditorID = AuditorID;
    }

    public String getAuditDate() {
        return AuditDate;
    }

    public void setAuditDate(String AuditDate) {
        this.AuditDate = AuditDate;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
