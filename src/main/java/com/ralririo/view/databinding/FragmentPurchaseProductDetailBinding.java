/*
 * Binds the purchase product detail layout to a PurchaseProductDetail bean and a fragment click
 * handler. The static inflate and bind factories create an instance. Its constructor resolves 45
 * view slots, one of them an included header binding, and then marks everything dirty. Each setter
 * ORs a bit into mDirtyFlags and schedules a rebind. executeBindings later takes a snapshot of
 * those bits and clears them under the instance lock. It then formats the bean's numbers through
 * StringUtil, loads the banner through GlideHelper, attaches one shared click listener to four
 * views and finally lets the header apply its own pending bindings.
 */
package com.ralririo.view.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralririo.mvp.bean.PurchaseProductDetail;
import com.ralririo.mvp.helper.GlideHelper;
import com.ralririo.mvp.module.purchase_product_detail.PurchaseProductDetailFragment;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.mvp.view.SquareImageView;
import com.ralririo.view.R;

public class FragmentPurchaseProductDetailBinding extends ViewDataBinding {
    /**
     * Describes the single included layout: the header sits in slot 12 inside the root at slot 0,
     * sized for the same 45 slots that the constructor passes to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that are looked up by id rather than by binding tag onto their slots,
     * 13 through 44.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout activeBottom;
    public final RelativeLayout activeProgressContain;
    public final TextView area;
    public final LinearLayout attention;
    public final ImageView attentionImg;
    public final LinearLayout attentionNotice;
    public final ImageView attentionNoticeImg;
    public final SquareImageView banner;
    public final TextView bookCount;
    public final View circleView;
    public final LinearLayout contactCompany;
    public final LinearLayout contain1;
    public final LinearLayout contain2;
    public final LinearLayout contain3;
    public final TextView days;
    public final TextView deposit;
    public final TextView depositAmount;
    public final LayoutCommonHeaderBinding headerLayout;
    public final TextView hours;
    /**
     * Bits of pending work: 1 means the header changed, 2 the bean changed, 4 the handler changed,
     * and 8 is a full invalidation. executeBindings tests mask 10 (bean or full) and mask 12
     * (handler or full).
     */
    private long mDirtyFlags;
    private PurchaseProductDetailFragment.MyHandler mHandler;
    /**
     * Created on the first bind with a non-null handler and reused after that, so the four
     * clickable views share one listener instance.
     */
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
    private PurchaseProductDetail mPurchaseProductDetail;
    private final RelativeLayout mboundView0;
    private final TextView mboundView4;
    private final TextView mboundView6;
    public final TextView minBatch;
    public final TextView minutes;
    public final TextView money;
    public final RelativeLayout noticeBottom;
    public final RelativeLayout noticePriceContain;
    public final RelativeLayout noticeProgressContain;
    public final TextView participateCount;
    public final LinearLayout payDeposit;
    public final TextView payDepositStr;
    public final TextView percent;
    public final TextView postType;
    public final TextView productName;
    public final ProgressBar progressBar;
    public final TextView purchaseEndTime;
    public final TextView purchasePeriod;
    public final TextView purchaseStartTime;
    public final TextView purchaseState;
    public final TextView purchaseTargetNum;
    public final TextView second;
    public final TextView sendTime;
    public final TextView start;
    public final TextView startTime;
    public final LinearLayout surPlusTimeContain;

    public static FragmentPurchaseProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPurchaseProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource with the given parent and attach flag and
        // returns its binding, which is cast to this class.
        return (FragmentPurchaseProductDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_purchase_product_detail, root, attachToRoot, bindingComponent);
    }

    public static FragmentPurchaseProductDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPurchaseProductDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.fragment_purchase_product_detail, null, false), bindingComponent);
    }

    public static FragmentPurchaseProductDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPurchaseProductDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root is accepted only if it carries the tag for this layout. Any other tag, including
        // null, makes the method throw a RuntimeException whose message contains the tag.
        if ("layout/fragment_purchase_product_detail_0".equals(view.getTag())) {
            return new FragmentPurchaseProductDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The slot count of 45 must match the size passed to mapBindings and cover the highest
        // index used below, which is 44.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        sIncludes.setIncludes(0, new String[]{"layout_common_header"}, new int[]{12}, new int[]{R.layout.layout_common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noticePriceContain, 13);
        sViewsWithIds.put(R.id.money, 14);
        sViewsWithIds.put(R.id.purchaseState, 15);
        sViewsWithIds.put(R.id.noticeProgressContain, 16);
        sViewsWithIds.put(R.id.circleView, 17);
        sViewsWithIds.put(R.id.activeProgressContain, 18);
        sViewsWithIds.put(R.id.progressBar, 19);
        sViewsWithIds.put(R.id.percent, 20);
        sViewsWithIds.put(R.id.contain1, 21);
        sViewsWithIds.put(R.id.contain2, 22);
        sViewsWithIds.put(R.id.participateCount, 23);
        sViewsWithIds.put(R.id.startTime, 24);
        sViewsWithIds.put(R.id.surPlusTimeContain, 25);
        sViewsWithIds.put(R.id.days, 26);
        sViewsWithIds.put(R.id.hours, 27);
        sViewsWithIds.put(R.id.minutes, 28);
        sViewsWithIds.put(R.id.second, 29);
        sViewsWithIds.put(R.id.start, 30);
        sViewsWithIds.put(R.id.postType, 31);
        sViewsWithIds.put(R.id.minBatch, 32);
        sViewsWithIds.put(R.id.area, 33);
        sViewsWithIds.put(R.id.depositAmount, 34);
        sViewsWithIds.put(R.id.purchasePeriod, 35);
        sViewsWithIds.put(R.id.contain3, 36);
        sViewsWithIds.put(R.id.noticeBottom, 37);
        sViewsWithIds.put(R.id.purchaseStartTime, 38);
        sViewsWithIds.put(R.id.attentionNoticeImg, 39);
        sViewsWithIds.put(R.id.activeBottom, 40);
        sViewsWithIds.put(R.id.attentionImg, 41);
        sViewsWithIds.put(R.id.purchaseEndTime, 42);
        sViewsWithIds.put(R.id.send_time, 43);
        sViewsWithIds.put(R.id.payDepositStr, 44);
    }

    public FragmentPurchaseProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observed local fields. It is 1 here: the header
        // binding, which reaches onFieldChange as local field 0.
        super(bindingComponent, root, 1);
        // Starts with every bit set. The invalidateAll call at the end of the constructor replaces
        // this value with 8.
        this.mDirtyFlags = -1;
        // Slots 0 to 11 hold the views that the layout marks for binding. Slot 12 holds the
        // included header, and slots 13 to 44 hold the views mapped by id in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds);
        this.activeBottom = (LinearLayout) bindings[40];
        this.activeProgressContain = (RelativeLayout) bindings[18];
        this.area = (TextView) bindings[33];
        this.attention = (LinearLayout) bindings[9];
        // Each view that executeBindings writes to or attaches listeners to has its lookup tag
        // cleared with setTag(null) once it has been resolved.
        this.attention.setTag(null);
        this.attentionImg = (ImageView) bindings[41];
        this.attentionNotice = (LinearLayout) bindings[8];
        this.attentionNotice.setTag(null);
        this.attentionNoticeImg = (ImageView) bindings[39];
        this.banner = (SquareImageView) bindings[1];
        this.banner.setTag(null);
        this.bookCount = (TextView) bindings[3];
        this.bookCount.setTag(null);
        this.circleView = (View) bindings[17];
        this.contactCompany = (LinearLayout) bindings[10];
        this.contactCompany.setTag(null);
        this.contain1 = (LinearLayout) bindings[21];
        this.contain2 = (LinearLayout) bindings[22];
        this.contain3 = (LinearLayout) bindings[36];
        this.days = (TextView) bindings[26];
        this.deposit = (TextView) bindings[2];
        this.deposit.setTag(null);
        this.depositAmount = (TextView) bindings[34];
        this.headerLayout = (LayoutCommonHeaderBinding) bindings[12];
        // Registers the header as a contained binding so that the base class tracks it together
        // with this one.
        setContainedBinding(this.headerLayout);
        this.hours = (TextView) bindings[27];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.minBatch = (TextView) bindings[32];
        this.minutes = (TextView) bindings[28];
        this.money = (TextView) bindings[14];
        this.noticeBottom = (RelativeLayout) bindings[37];
        this.noticePriceContain = (RelativeLayout) bindings[13];
        this.noticeProgressContain = (RelativeLayout) bindings[16];
        this.participateCount = (TextView) bindings[23];
        this.payDeposit = (LinearLayout) bindings[11];
        this.payDeposit.setTag(null);
        this.payDepositStr = (TextView) bindings[44];
        this.percent = (TextView) bindings[20];
        this.postType = (TextView) bindings[31];
        this.productName = (TextView) bindings[5];
        this.productName.setTag(null);
        this.progressBar = (ProgressBar) bindings[19];
        this.purchaseEndTime = (TextView) bindings[42];
        this.purchasePeriod = (TextView) bindings[35];
        this.purchaseStartTime = (TextView) bindings[38];
        this.purchaseState = (TextView) bindings[15];
        this.purchaseTargetNum = (TextView) bindings[7];
        this.purchaseTargetNum.setTag(null);
        this.second = (TextView) bindings[29];
        this.sendTime = (TextView) bindings[43];
        this.start = (TextView) bindings[30];
        this.startTime = (TextView) bindings[24];
        this.surPlusTimeContain = (LinearLayout) bindings[25];
        // Stores this binding on the root view so that it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first bind. headerLayout must already be assigned at this point, because
        // invalidateAll calls into it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 8 alone makes both the bean block and the listener
            // block in executeBindings run, because 8 & 10 = 8 and 8 & 12 = 8.
            this.mDirtyFlags = 8;
        }
        // The header keeps its own dirty state, so it has to be invalidated separately.
        this.headerLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding has any dirty bit set. Otherwise the lock is
            // released and the header is asked whether it has pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Ids 1 and 4 are the same ids that setHandler and setPurchaseProductDetail pass to
        // notifyPropertyChanged. Any other id returns false. The value is cast without a type
        // check, so a value of the wrong type throws ClassCastException.
        switch (variableId) {
            case 1:
                setHandler((PurchaseProductDetailFragment.MyHandler) variable);
                return true;
            case 4:
                setPurchaseProductDetail((PurchaseProductDetail) variable);
                return true;
            default:
                return false;
        }
    }

    public void setPurchaseProductDetail(PurchaseProductDetail PurchaseProductDetail) {
        // A null bean is accepted and still sets bit 2. The next bind then writes null texts, and
        // the number fields fall back to 0.0 before formatting.
        this.mPurchaseProductDetail = PurchaseProductDetail;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public PurchaseProductDetail getPurchaseProductDetail() {
        return this.mPurchaseProductDetail;
    }

    public void setHandler(PurchaseProductDetailFragment.MyHandler Handler) {
        // A null handler is accepted. The next bind then passes a null listener to the four
        // clickable views.
        this.mHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public PurchaseProductDetailFragment.MyHandler getHandler() {
        return this.mHandler;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed, so every other local field reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderLayout((LayoutCommonHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeaderLayout(LayoutCommonHeaderBinding HeaderLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the header sets bit 1. Other ids return false and leave the
            // flags unchanged.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        double purchaseProductDetailSaleNumber = 0.0d;
        double purchaseProductDetailGroupPrice = 0.0d;
        String javaLangStringStringUtilGetMyMoneyPurchaseProductDetailSaleNumberJavaLangString = null;
        OnClickListenerImpl purchaseProductDetailHandlerOnClickAndroidViewViewOnClickListener = null;
        String purchaseProductDetailGroupPriceStringUtilFormatPurchaseProductDetailGroupPrice = null;
        String purchaseProductDetailSubHeadTitle = null;
        double purchaseProductDetailDeposit = 0.0d;
        String purchaseProductDetailActImgM = null;
        String purchaseProductDetailProductName = null;
        double purchaseProductDetailTargetMinQuantity = 0.0d;
        String purchaseProductDetailDepositStringUtilFormatPurchaseProductDetailDeposit = null;
        // Taking the snapshot and clearing it under the lock means a setter that runs during this
        // pass sets new bits for the next pass, and its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PurchaseProductDetail purchaseProductDetail = this.mPurchaseProductDetail;
        String purchaseProductDetailTargetMinQuantityStringUtilGetMyMoneyPurchaseProductDetailTargetMinQuantity = null;
        // The bean block runs when bit 2 or bit 8 is set. For example, after only
        // setPurchaseProductDetail the flags are 2, and 2 & 10 = 2, so the texts update. Because 2
        // & 12 = 0, the listeners are left as they were.
        if ((dirtyFlags & 10) != 0) {
            // With a null bean the getters are skipped, so the strings stay null and the numbers
            // stay 0.0. The numbers are still passed through StringUtil below.
            if (purchaseProductDetail != null) {
                purchaseProductDetailActImgM = purchaseProductDetail.getActImgM();
                purchaseProductDetailGroupPrice = purchaseProductDetail.getGroupPrice();
                purchaseProductDetailDeposit = purchaseProductDetail.getDeposit();
                purchaseProductDetailProductName = purchaseProductDetail.getProductName();
                purchaseProductDetailSubHeadTitle = purchaseProductDetail.getSubHeadTitle();
                purchaseProductDetailTargetMinQuantity = purchaseProductDetail.getTargetMinQuantity();
                purchaseProductDetailSaleNumber = purchaseProductDetail.getSaleNumber();
            }
            purchaseProductDetailGroupPriceStringUtilFormatPurchaseProductDetailGroupPrice = StringUtil.format(purchaseProductDetailGroupPrice);
            purchaseProductDetailDepositStringUtilFormatPurchaseProductDetailDeposit = StringUtil.format(purchaseProductDetailDeposit);
            purchaseProductDetailTargetMinQuantityStringUtilGetMyMoneyPurchaseProductDetailTargetMinQuantity = StringUtil.getMyMoney(purchaseProductDetailTargetMinQuantity);
            // The bookCount text is the prefix literal, then the sale number formatted by
            // StringUtil.getMyMoney, then the suffix literal. With a null bean it becomes prefix +
            // getMyMoney(0.0) + suffix.
            StringBuilder stringBuilder = new StringBuilder().append("已预订");
            String stringUtilGetMyMoneyPurchaseProductDetailSaleNumber = StringUtil.getMyMoney(purchaseProductDetailSaleNumber);
            javaLangStringStringUtilGetMyMoneyPurchaseProductDetailSaleNumberJavaLangString = stringBuilder.append(stringUtilGetMyMoneyPurchaseProductDetailSaleNumber).append("件").toString();
        }
        PurchaseProductDetailFragment.MyHandler handler = this.mHandler;
        // A listener is built only when the handler is non-null. Otherwise the local variable
        // stays null and the block below clears the listeners on all four views.
        if ((dirtyFlags & 12) != 0 && handler != null) {
            if (this.mHandlerOnClickAndroidViewViewOnClickListener == null) {
                purchaseProductDetailHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mHandlerOnClickAndroidViewViewOnClickListener = purchaseProductDetailHandlerOnClickAndroidViewViewOnClickListener;
            } else {
                purchaseProductDetailHandlerOnClickAndroidViewViewOnClickListener = this.mHandlerOnClickAndroidViewViewOnClickListener;
            }
            // setValue puts the current handler into the shared instance and returns that
            // instance, or null when the handler is null.
            purchaseProductDetailHandlerOnClickAndroidViewViewOnClickListener = purchaseProductDetailHandlerOnClickAndroidViewViewOnClickListener.setValue(handler);
        }
        // The listener block runs on bit 4 or bit 8. After setHandler alone the flags are 4, so 4
        // & 12 = 4 runs this block, while 4 & 10 = 0 skips the text writes.
        if ((dirtyFlags & 12) != 0) {
            this.attention.setOnClickListener(purchaseProductDetailHandlerOnClickAndroidViewViewOnClickListener);
            this.attentionNotice.setOnClickListener(purchaseProductDetailHandlerOnClickAndroidViewViewOnClickListener);
            this.contactCompany.setOnClickListener(purchaseProductDetailHandlerOnClickAndroidViewViewOnClickListener);
            this.payDeposit.setOnClickListener(purchaseProductDetailHandlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 10) != 0) {
            // The banner image and the six text views are written under the same mask that
            // computed their values above, so none of them are touched when the values were not
            // computed.
            GlideHelper.loadUrl(this.banner, purchaseProductDetailActImgM);
            TextViewBindingAdapter.setText(this.bookCount, javaLangStringStringUtilGetMyMoneyPurchaseProductDetailSaleNumberJavaLangString);
            TextViewBindingAdapter.setText(this.deposit, purchaseProductDetailDepositStringUtilFormatPurchaseProductDetailDeposit);
            TextViewBindingAdapter.setText(this.mboundView4, purchaseProductDetailGroupPriceStringUtilFormatPurchaseProductDetailGroupPrice);
            TextViewBindingAdapter.setText(this.mboundView6, purchaseProductDetailSubHeadTitle);
            TextViewBindingAdapter.setText(this.productName, purchaseProductDetailProductName);
            TextViewBindingAdapter.setText(this.purchaseTargetNum, purchaseProductDetailTargetMinQuantityStringUtilGetMyMoneyPurchaseProductDetailTargetMinQuantity);
        }
        // Runs on every pass, whatever bits are set, so the header applies its own pending
        // bindings in the same pass.
        executeBindingsOn(this.headerLayout);
    }

    /**
     * Forwards every click to the MyHandler it currently holds. The binding keeps one instance and
     * replaces its handler through setValue on each rebind.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PurchaseProductDetailFragment.MyHandler value;

        // Returns null for a null handler so that no listener gets attached.
        public OnClickListenerImpl setValue(PurchaseProductDetailFragment.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
