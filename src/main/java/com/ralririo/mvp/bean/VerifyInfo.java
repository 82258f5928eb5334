/*
 * Holds one business verification record as plain fields with getters and setters, and supplies
 * three static data-binding adapters that turn an integer audit status into on-screen state.
 * Because the adapters are static, a layout reaches them through the binding attributes state,
 * successVisible and failureVisible rather than through an instance, and each receives the status
 * as its own argument. Statuses 1, 2 and 3 set the label text and colour, status 3 shows an
 * ImageView and status 2 shows a LinearLayout. Any other value leaves the label empty and both
 * views gone.
 */
package com.ralririo.mvp.bean;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralririo.mvp.app.AppApplication;
import com.ralririo.view.R;

public class VerifyInfo {

    private int BusinessCheck_ID;
    private String BusinessName;
    private String BossName;
    private String Mobile;
    private int StoreID;
    private String BossCardNo;
    private String CardPhote;
    private String LicenceNo;
    private String LicencePhoto;
    private String BusinessAddress;
    private String Auditor;
    /**
     * Audit status code; the binding adapters below recognise 1, 2 and 3 and treat any other value
     * as having no label.
     */
    private int Auditing;
    /**
     * Dates are kept as strings and never parsed in this class, so their format is whatever the
     * source supplies.
     */
    private String AuditDate;
    private String Error;
    private int Enable;
    private String Creator;
    private String CreateDate;
    private String Modifier;
    private String ModifyDate;

    public int getBusinessCheck_ID() {
        return BusinessCheck_ID;
    }

    public void setBusinessCheck_ID(int BusinessCheck_ID) {
        this.BusinessCheck_ID = BusinessCheck_ID;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String BusinessName) {
        this.BusinessName = BusinessName;
    }

    public String getBossName() {
        return BossName;
    }

    public void setBossName(String BossName) {
        this.BossName = BossName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public int getStoreID() {
        return StoreID;
    }

    public void setStoreID(int StoreID) {
        this.StoreID = StoreID;
    }

    public String getBossCardNo() {
        return BossCardNo;
    }

    public void setBossCardNo(String BossCardNo) {
        this.BossCardNo = BossCardNo;
    }

    public String getCardPhote() {
        return CardPhote;
    }

    public void setCardPhote(String CardPhote) {
        this.CardPhote = CardPhote;
    }

    public String getLicenceNo() {
        return LicenceNo;
    }

    public void setLicenceNo(String LicenceNo) {
        this.LicenceNo = LicenceNo;
    }

    public String getLicencePhoto() {
        return LicencePhoto;
    }

    public void setLicencePhoto(String LicencePhoto) {
        this.LicencePhoto = LicencePhoto;
    }

    public String getBusinessAddress() {
        return BusinessAddress;
    }

    public void setBusinessAddress(String BusinessAddress) {
        this.BusinessAddress = BusinessAddress;
    }

    public String getAuditor() {
        return Auditor;
    }

    public void setAuditor(String Auditor) {
        this.Auditor = Auditor;
    }

    public int getAuditing() {
        return Auditing;
    }

    public void setAuditing(int Auditing) {
        this.Auditing = Auditing;
    }

    public String getAuditDate() {
        return AuditDate;
    }

    public void setAuditDate(String AuditDate) {
        this.AuditDate = AuditDate;
    }

    public String getError() {
        return Error;
    }

    public void setError(String Error) {
        this.Error = Error;
    }

    public int getEnable() {
        return Enable;
    }

    public void setEnable(int Enable) {
        this.Enable = Enable;
    }

    public String getCreator() {
        return Creator;
    }

    public void setCreator(String Creator) {
        this.Creator = Creator;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getModifier() {
        return Modifier;
    }

    public void setModifier(String Modifier) {
        this.Modifier = Modifier;
    }

    public String getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(String ModifyDate) {
        this.ModifyDate = ModifyDate;
    }

    @Override
    public String toString() {
        // Lists all nineteen fields in declaration order; string fields are wrapped in single
        // quotes, and a null field prints as null inside the quotes.
        return "VerifyInfo{" +
                "BusinessCheck_ID=" + BusinessCheck_ID +
                ", BusinessName='" + BusinessName + '\'' +
                ", BossName='" + BossName + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", StoreID=" + StoreID +
                ", BossCardNo='" + BossCardNo + '\'' +
                ", CardPhote='" + CardPhote + '\'' +
                ", LicenceNo='" + LicenceNo + '\'' +
                ", LicencePhoto='" + LicencePhoto + '\'' +
                ", BusinessAddress='" + BusinessAddress + '\'' +
                ", Auditor='" + Auditor + '\'' +
                ", Auditing=" + Auditing +
                ", AuditDate='" + AuditDate + '\'' +
                ", Error='" + Error + '\'' +
                ", Enable=" + Enable +
                ", Creator='" + Creator + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                ", Modifier='" + Modifier + '\'' +
                ", ModifyDate='" + ModifyDate + '\'' +
                '}';
    }

    /**
     * Bound to the state attribute. For example, state 2 sets the label to the not-passed text in
     * main_red. The colour is read from resources through the context returned by
     * AppApplication.getContext(), so that context must be available before binding runs.
     */
    @BindingAdapter({"state"})
    public static void showVerifyState(TextView textView, int Auditing) {
        // Starts empty so an unmatched status clears any previous text; the colour is not touched
        // in that case, so the view keeps whatever colour it had.
        String state = "";
        switch (Auditing) {
            case 1:
                state = "待审核";
                textView.setTextColor(AppApplication.getContext().getResources().getColor(R.color.color_orange));
                break;
            case 2:
                state = "审核未通过";
                textView.setTextColor(AppApplication.getContext().getResources().getColor(R.color.main_red));
                break;
            case 3:
                state = "企业信息审核已通过";
                textView.setTextColor(AppApplication.getContext().getResources().getColor(R.color.main_blue));
                break;
        }
        textView.setText(state);
    }

    /**
     * Shows the image only for status 3 and uses GONE otherwise, so the hidden view takes no
     * layout space.
     */
    @BindingAdapter("successVisible")
    public static void setSuccessVisible(ImageView imageView,int Auditing){
        imageView.setVisibility(Auditing==3?View.VISIBLE:View.GONE);
    }

    /**
     * Mirrors the success adapter for status 2: with status 2 the LinearLayout becomes visible
     * while the status-3 ImageView is gone, so at most one of the two shows.
     */
    @BindingAdapter("failureVisible")
    public static void setFailureVisible(LinearLayout linearLayout,int Auditing){
        linearLayout.setVisibility(Auditing==2?View.VISIBLE:View.GONE);
    }
}
