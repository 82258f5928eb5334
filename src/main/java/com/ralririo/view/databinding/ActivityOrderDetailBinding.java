/*
 * Holds typed references to the views of the activity_order_detail layout and ties in the included
 * common header binding. The static tables tell mapBindings which of 47 slots each captured view
 * lands in: slot 0 is the root RelativeLayout, slot 1 the header, and slots 2 to 46 the views with
 * ids. A dirty-flag field, guarded by synchronizing on this, records pending work: invalidateAll
 * and header changes set bits, and executeBindings clears them and forwards rebinding to the
 * header. Instances come from the static inflate and bind methods, which require the marker tag
 * the layout puts on its root.
 */
package com.ralririo.view.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralririo.view.R;

public class ActivityOrderDetailBinding extends ViewDataBinding {
    /**
     * Filled in the static block; tells mapBindings which included layout to bind as a separate
     * child binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; views whose ids are not listed here are
     * not captured.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView address;
    public final Button cancelOrder;
    public final TextView deliverAddress;
    public final LinearLayout deliverAddressContain;
    public final TextView deliverStatus;
    public final TextView deliverTime;
    public final TextView deliverTimeTxt;
    public final TextView deliverType;
    public final TextView deliverTypeTxt;
    public final TextView goodsCount;
    public final LinearLayout goodsList;
    public final TextView goodsTotalPrice;
    public final LayoutCommonHeaderBinding headerLayout;
    public final TextView integral;
    public final TextView integralTxt;
    public final TextView invoiceContent;
    public final TextView invoiceContentTxt;
    public final TextView invoiceTitle;
    public final TextView invoiceTitleTxt;
    public final LinearLayout llDaojishi;
    public final LinearLayout llShoudan;
    public final TextView lookPayCertificate;
    /**
     * Root view in slot 0; it is private because it is reached through its slot, not through an
     * id.
     */
    private final RelativeLayout mboundView0;
    public final TextView mobile;
    public final TextView name;
    public final Button operator;
    public final TextView orderCode;
    public final TextView orderCodeTxt;
    public final TextView orderStatus;
    public final TextView payPrice;
    public final TextView paymentPlan;
    public final LinearLayout paymentPlanContain;
    public final TextView paymentType;
    public final TextView paymentTypeTxt;
    public final RecyclerView recyclerView;
    public final TextView totalPriceTxt;
    public final TextView transportationPrice;
    public final TextView transportationTxt;
    public final TextView txtMjPrice;
    public final TextView txtOrderTime;
    public final TextView txtPayPriceName;
    public final TextView txtRemark;
    public final TextView txtShoudanPrice;
    public final TextView txtTimeSpan;
    public final TextView txtYhqPrice;
    public final View view;
    public final TextView yueTxt;
    /**
     * Bit set of pending changes: value 1 marks a header field change and 2 a full invalidation.
     * Starting at -1 sets every bit, so the binding counts as pending even before the
     * constructor's invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1;

    static {
        // The size 47 must match the slot count passed to mapBindings. The arrays say the view in
        // slot 0 includes layout_common_header, with its binding stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(47);
        sIncludes.setIncludes(0, new String[]{"layout_common_header"}, new int[]{1}, new int[]{R.layout.layout_common_header});
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because 0 and 1 belong to the root and the header. They must stay
        // aligned with the casts in the constructor: R.id.address maps to 9, and the constructor
        // reads bindings[9] as the address TextView.
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.order_code, 3);
        sViewsWithIds.put(R.id.txt_order_time, 4);
        sViewsWithIds.put(R.id.ll_daojishi, 5);
        sViewsWithIds.put(R.id.txt_timeSpan, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.mobile, 8);
        sViewsWithIds.put(R.id.address, 9);
        sViewsWithIds.put(R.id.txt_remark, 10);
        sViewsWithIds.put(R.id.payment_type_txt, 11);
        sViewsWithIds.put(R.id.payment_type, 12);
        sViewsWithIds.put(R.id.look_pay_certificate, 13);
        sViewsWithIds.put(R.id.payment_plan_contain, 14);
        sViewsWithIds.put(R.id.payment_plan, 15);
        sViewsWithIds.put(R.id.deliver_status, 16);
        sViewsWithIds.put(R.id.deliver_type_txt, 17);
        sViewsWithIds.put(R.id.deliver_type, 18);
        sViewsWithIds.put(R.id.deliver_address_contain, 19);
        sViewsWithIds.put(R.id.deliver_address, 20);
        sViewsWithIds.put(R.id.deliver_time_txt, 21);
        sViewsWithIds.put(R.id.deliver_time, 22);
        sViewsWithIds.put(R.id.invoice_title_txt, 23);
        sViewsWithIds.put(R.id.invoice_title, 24);
        sViewsWithIds.put(R.id.invoice_content_txt, 25);
        sViewsWithIds.put(R.id.invoice_content, 26);
        sViewsWithIds.put(R.id.goods_list, 27);
        sViewsWithIds.put(R.id.recyclerView, 28);
        sViewsWithIds.put(R.id.goods_count, 29);
        sViewsWithIds.put(R.id.integral_txt, 30);
        sViewsWithIds.put(R.id.integral, 31);
        sViewsWithIds.put(R.id.goods_total_price, 32);
        sViewsWithIds.put(R.id.transportation_txt, 33);
        sViewsWithIds.put(R.id.transportation_price, 34);
        sViewsWithIds.put(R.id.txt_mj_price, 35);
        sViewsWithIds.put(R.id.txt_yhq_price, 36);
        sViewsWithIds.put(R.id.ll_shoudan, 37);
        sViewsWithIds.put(R.id.txt_shoudan_price, 38);
        sViewsWithIds.put(R.id.yue_txt, 39);
        sViewsWithIds.put(R.id.total_price_txt, 40);
        sViewsWithIds.put(R.id.txt_pay_price_name, 41);
        sViewsWithIds.put(R.id.pay_price, 42);
        sViewsWithIds.put(R.id.order_code_txt, 43);
        sViewsWithIds.put(R.id.order_status, 44);
        sViewsWithIds.put(R.id.cancel_order, 45);
        sViewsWithIds.put(R.id.operator, 46);
    }

    public ActivityOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields, matching the single header case that
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        // mapBindings walks the root's view hierarchy once and fills a 47-element array indexed by
        // the slots assigned in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[9];
        this.cancelOrder = (Button) bindings[45];
        this.deliverAddress = (TextView) bindings[20];
        this.deliverAddressContain = (LinearLayout) bindings[19];
        this.deliverStatus = (TextView) bindings[16];
        this.deliverTime = (TextView) bindings[22];
        this.deliverTimeTxt = (TextView) bindings[21];
        this.deliverType = (TextView) bindings[18];
        this.deliverTypeTxt = (TextView) bindings[17];
        this.goodsCount = (TextView) bindings[29];
        this.goodsList = (LinearLayout) bindings[27];
        this.goodsTotalPrice = (TextView) bindings[32];
        this.headerLayout = (LayoutCommonHeaderBinding) bindings[1];
        // Registers the header as a child binding so its pending work is tracked together with
        // this binding's.
        setContainedBinding(this.headerLayout);
        this.integral = (TextView) bindings[31];
        this.integralTxt = (TextView) bindings[30];
        this.invoiceContent = (TextView) bindings[26];
        this.invoiceContentTxt = (TextView) bindings[25];
        this.invoiceTitle = (TextView) bindings[24];
        this.invoiceTitleTxt = (TextView) bindings[23];
        this.llDaojishi = (LinearLayout) bindings[5];
        this.llShoudan = (LinearLayout) bindings[37];
        this.lookPayCertificate = (TextView) bindings[13];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checked on the root before setRootTag attaches
        // this binding to that view.
        this.mboundView0.setTag(null);
        this.mobile = (TextView) bindings[8];
        this.name = (TextView) bindings[7];
        this.operator = (Button) bindings[46];
        this.orderCode = (TextView) bindings[3];
        this.orderCodeTxt = (TextView) bindings[43];
        this.orderStatus = (TextView) bindings[44];
        this.payPrice = (TextView) bindings[42];
        this.paymentPlan = (TextView) bindings[15];
        this.paymentPlanContain = (LinearLayout) bindings[14];
        this.paymentType = (TextView) bindings[12];
        this.paymentTypeTxt = (TextView) bindings[11];
        this.recyclerView = (RecyclerView) bindings[28];
        this.totalPriceTxt = (TextView) bindings[40];
        this.transportationPrice = (TextView) bindings[34];
        this.transportationTxt = (TextView) bindings[33];
        this.txtMjPrice = (TextView) bindings[35];
        this.txtOrderTime = (TextView) bindings[4];
        this.txtPayPriceName = (TextView) bindings[41];
        this.txtRemark = (TextView) bindings[10];
        this.txtShoudanPrice = (TextView) bindings[38];
        this.txtTimeSpan = (TextView) bindings[6];
        this.txtYhqPrice = (TextView) bindings[36];
        this.view = (View) bindings[2];
        this.yueTxt = (TextView) bindings[39];
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so the header is bound even if no
        // caller invalidates it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed, so a pending header bit is dropped here.
            // The header is invalidated directly below, which covers that case.
            this.mDirtyFlags = 2;
        }
        this.headerLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when either this binding or the header has work pending; the header check runs
     * outside the lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every variable id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * localFieldId 0 is the header, the only observed field; any other id is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderLayout((LayoutCommonHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A change with fieldId 0 sets dirty bit 1 and returns true, which tells the framework a
     * rebind is needed. Other field ids return false and schedule nothing.
     */
    private boolean onChangeHeaderLayout(LayoutCommonHeaderBinding HeaderLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Reads and resets the flags under the lock, so a change that arrives while binding is kept
     * for the next pass. It then lets the header apply its own pending bindings; no views of this
     * layout are written here.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.headerLayout);
    }

    /**
     * Uses the default binding component; the four-argument form does the work.
     */
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout with root as the parent for layout parameters and
     * returns the binding it creates. attachToRoot decides whether the new view is also added to
     * root.
     */
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the result is never attached. It then goes through bind, which
     * checks the marker tag.
     */
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_order_detail, null, false), bindingComponent);
    }

    public static ActivityOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag is the marker for this layout's default variant. Any other
     * view, including one from another layout, throws a RuntimeException that names the tag found.
     */
    public static ActivityOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_order_detail_0".equals(view.getTag())) {
            return new ActivityOrderDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
