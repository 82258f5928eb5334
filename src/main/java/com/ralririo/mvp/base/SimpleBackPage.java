/*
 * Maps each numeric page id to a title string resource and to the fragment class shown for that
 * id. Each constant is built as (value, title, clz). getPageByValue scans values() to turn an id
 * held as an int back into a page. Every field has a public setter. Enum constants are single
 * shared instances, so a change made by any caller is seen by every later reader, and changing
 * value also changes what getPageByValue finds.
 */
package com.ralririo.mvp.base;

import com.ralririo.mvp.module.AdvertisementFragment;
import com.ralririo.mvp.module.AreaFilterFragment;
import com.ralririo.mvp.module.DepositoryDetailFragment;
import com.ralririo.mvp.module.DepositoryFragment;
import com.ralririo.mvp.module.MyOrderFragment;
import com.ralririo.mvp.module.OrderDetailFragment;
import com.ralririo.mvp.module.OrderEvaluationFragment;
import com.ralririo.mvp.module.OrderSettlementFragment;
import com.ralririo.mvp.module.PayFailureFragment;
import com.ralririo.mvp.module.PaySuccessFragment;
import com.ralririo.mvp.module.PhotoViewFragment;
import com.ralririo.mvp.module.SupplyFragment;
import com.ralririo.mvp.module.UploadPayCertificateFragment;
import com.ralririo.mvp.module.WebViewFragment;
import com.ralririo.mvp.module.company_certification.CertificationSubmitFragment;
import com.ralririo.mvp.module.company_certification.SubmitCompanyInfoFragment;
import com.ralririo.mvp.module.company_certification.UploadAttachmentFragment;
import com.ralririo.mvp.module.company_certification_verify.CompanyCertificationVerifyFragment;
import com.ralririo.mvp.module.product_detail.ProductDetailFragment;
import com.ralririo.mvp.module.purchase.PurchaseFragment;
import com.ralririo.mvp.module.purchase_order.PurchaseOrderFragment;
import com.ralririo.mvp.module.purchase_order_detail.PurchaseOrderDetailFragment;
import com.ralririo.mvp.module.purchase_product_detail.PurchaseProductDetailFragment;
import com.ralririo.mvp.module.search.SearchFragment;
import com.ralririo.mvp.module.search_similar.SearchSimilarFragment;
import com.ralririo.view.R;

/**
 * Values 1 to 25 are unique and follow declaration order. Several pages share R.string.app_name or
 * R.string.company_certification as their title. A new constant needs an unused value, because a
 * duplicate can only be found by getPageByValue if it is declared first.
 */
public enum SimpleBackPage {
    SEARCH(1, R.string.app_name, SearchFragment.class),
    SUBMITED_COMPANY_INFO(2, R.string.company_certification, SubmitCompanyInfoFragment.class),
    UPLOAD_ATTACHMENT(3, R.string.company_certification, UploadAttachmentFragment.class),
    CETIFICATION_SUBMITED(4, R.string.company_certification, CertificationSubmitFragment.class),
    SEARCH_SIMILAR(5, R.string.search_similar, SearchSimilarFragment.class),
    VERIFY_STATE(6, R.string.company_certification, CompanyCertificationVerifyFragment.class),
    PHOTO_View(7, R.string.app_name, PhotoViewFragment.class),
    WEB_VIEW(8, R.string.rebate, WebViewFragment.class),
    PURCHASE(9, R.string.purchase, PurchaseFragment.class),
    PURCHASE_DETAIL(10, R.string.purchase_detail, PurchaseProductDetailFragment.class),
    ORDER_SETTELEMENT(11, R.string.order_settlement, OrderSettlementFragment.class),
    PAY_SUCCESS(12, R.string.pay_success, PaySuccessFragment.class),
    PAY_FAILURE(13, R.string.pay_failure, PayFailureFragment.class),
    PURCHASE_ORDER(14, R.string.purchase_order, PurchaseOrderFragment.class),
    PURCHASE_ORDER_DETAIL(15, R.string.purchase_order_detail, PurchaseOrderDetailFragment.class),
    ORDER_EVALUATION(16, R.string.order_evaluation, OrderEvaluationFragment.class),
    MY_ORDER(17, R.string.my_order, MyOrderFragment.class),
    ORDER_DETAIL(18, R.string.order_detail, OrderDetailFragment.class),
    PRODUCT_DETAIL(19, R.string.product_detail, ProductDetailFragment.class),
    DEPOSITORY(20, R.string.app_name, DepositoryFragment.class),
    DEPOSITORY_DETAIL(21, R.string.depository_detail, DepositoryDetailFragment.class),
    SUPPLY(22, R.string.find_supply, SupplyFragment.class),
    AREA_FILTER(23, R.string.area_filter, AreaFilterFragment.class),
    UPLOAD_PAY_CERTIFICATION(24, R.string.upload_pay_certification, UploadPayCertificateFragment.class),
    ADVERTISEMENT(25, R.string.advertisement, AdvertisementFragment.class),
    ;

    /**
     * The title and value fields are resource ids and page ids as given to the constructor; clz is
     * the class for that page.
     */
    private int title;
    private Class<?> clz;
    private int value;

    SimpleBackPage(int value, int title, Class<?> clz) {
        this.value = value;
        this.title = title;
        this.clz = clz;
    }

    public int getTitle() {
        return title;
    }

    /**
     * These setters mutate the one shared constant for the whole process, not a copy, so the new
     * title or class applies wherever the page is used afterwards.
     */
    public void setTitle(int title) {
        this.title = title;
    }

    public Class<?> getClz() {
        return clz;
    }

    public void setClz(Class<?> clz) {
        this.clz = clz;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }


    /**
     * Linear scan in declaration order that returns the first constant whose value equals val, or
     * null when none matches. For example, 14 gives PURCHASE_ORDER, while 0 or 26 give null with
     * the current table, so callers must handle null.
     */
    public static SimpleBackPage getPageByValue(int val) {
        SimpleBackPage retPage = null;
        for (SimpleBackPage page : SimpleBackPage.values()) {
            if (page.getValue() == val) {
                retPage = page;
                break;
            }
        }
        return retPage;
    }
}
