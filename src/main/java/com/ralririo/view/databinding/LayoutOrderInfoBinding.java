/*
 * Connects the order-info layout's views to one OrderInfoDialogFragment.Handler. The constructor
 * looks every view up once into final fields. setHandler stores the handler and sets a dirty bit,
 * and the next binding pass (executeBindings) gives one shared click listener to eight views. A
 * long of dirty bits, read and written only while synchronized on this object, records what must
 * be rebound between a change and that pass. The static inflate and bind methods all end in the
 * constructor, which itself schedules a full first pass.
 */
package com.ralririo.view.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralririo.mvp.module.purchase_product_detail.OrderInfoDialogFragment;
import com.ralririo.view.R;

public class LayoutOrderInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id take slots 9 to 21 of the binding array; slots 0 to 8 hold the root
        // and the eight views that get the click listener.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.purchaseNum, 9);
        sViewsWithIds.put(R.id.minBatch, 10);
        sViewsWithIds.put(R.id.logisticsText, 11);
        sViewsWithIds.put(R.id.toPay, 12);
        sViewsWithIds.put(R.id.address, 13);
        sViewsWithIds.put(R.id.arrow_right, 14);
        sViewsWithIds.put(R.id.receiverAddress, 15);
        sViewsWithIds.put(R.id.receiver, 16);
        sViewsWithIds.put(R.id.name, 17);
        sViewsWithIds.put(R.id.phoneNumberContain, 18);
        sViewsWithIds.put(R.id.phoneNumber, 19);
        sViewsWithIds.put(R.id.deposit, 20);
        sViewsWithIds.put(R.id.lastParagraph, 21);
    }

    /**
     * Filled once in the constructor and never reassigned; only the eight views at slots 1 to 8
     * are touched again, in executeBindings.
     */
    public final TextView address;
    public final ImageView arrowRight;
    public final TextView deposit;
    public final TextView lastParagraph;
    public final LinearLayout logistics;
    public final TextView logisticsText;
    public final TextView minBatch;
    public final EditText name;
    public final TextView offlinePay;
    public final TextView onlinePay;
    public final TextView phoneNumber;
    public final LinearLayout phoneNumberContain;
    public final ImageButton plus;
    public final EditText purchaseNum;
    public final LinearLayout receiver;
    public final TextView receiverAddress;
    public final RelativeLayout receiverAddressContain;
    public final ImageButton reduce;
    public final TextView selfMention;
    public final TextView submitOrder;
    public final TextView toPay;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Last handler given; null means the next pass removes the click listener from all eight
     * views.
     */
    private OrderInfoDialogFragment.Handler mHandler;
    /**
     * Created on the first pass that has a non-null handler and reused after that, so every rebind
     * hands the views the same instance.
     */
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
    // 0x1: handler changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public LayoutOrderInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 22 covers slots 0 to 8 plus the thirteen ids mapped to 9 to 21; the highest
        // index used, 21, must fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[13];
        this.arrowRight = (ImageView) bindings[14];
        this.deposit = (TextView) bindings[20];
        this.lastParagraph = (TextView) bindings[21];
        this.logistics = (LinearLayout) bindings[4];
        // Views taken from the tagged slots 0 to 8 have their tag reset to null after lookup;
        // views found by id keep theirs.
        this.logistics.setTag(null);
        this.logisticsText = (TextView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minBatch = (TextView) bindings[10];
        this.name = (EditText) bindings[17];
        this.offlinePay = (TextView) bindings[6];
        this.offlinePay.setTag(null);
        this.onlinePay = (TextView) bindings[7];
        this.onlinePay.setTag(null);
        this.phoneNumber = (TextView) bindings[19];
        this.phoneNumberContain = (LinearLayout) bindings[18];
        this.plus = (ImageButton) bindings[2];
        this.plus.setTag(null);
        this.purchaseNum = (EditText) bindings[9];
        this.receiver = (LinearLayout) bindings[16];
        this.receiverAddress = (TextView) bindings[15];
        this.receiverAddressContain = (RelativeLayout) bindings[5];
        this.receiverAddressContain.setTag(null);
        this.reduce = (ImageButton) bindings[1];
        this.reduce.setTag(null);
        this.selfMention = (TextView) bindings[3];
        this.selfMention.setTag(null);
        this.submitOrder = (TextView) bindings[8];
        this.submitOrder.setTag(null);
        this.toPay = (TextView) bindings[12];
        // Stores this binding on the root view so the library can get it back from the view later.
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass always runs the listener code; with no handler
        // set yet, the eight views get a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, since 0x2 already falls inside the 0x3 mask that drives
            // every rebind here.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts, so a pending handler change (0x1) or full rebind (0x2)
            // reports true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 1 is the handler; any other id returns false so the caller knows this
            // layout lacks it. A value of the wrong type fails the cast with ClassCastException.
            case 1:
                setHandler((OrderInfoDialogFragment.Handler) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable OrderInfoDialogFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // ORs the bit in so a full rebind already pending survives, e.g. flags 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Reports variable 1 as changed to property listeners, then asks for a pass that will pick
        // up the new handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public OrderInfoDialogFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields (it passes 0), so there is never a field
        // change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the same lock the writers use means a bit set after this
            // swap waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderInfoDialogFragment.Handler handler = mHandler;
        View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // Either bit leads here: 0x1 & 0x3 = 1 and 0x2 & 0x3 = 2, so a handler change and a full
        // rebind both rebuild the listener.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null handler the listener stays null, and the calls below clear each view's
            // click listener.
            if (handler != null) {
                // read handler::onClick
                handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All eight views share one listener, so the view passed to onClick is the handler's
            // only way to tell which was tapped.
            this.logistics.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.offlinePay.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.onlinePay.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.plus.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.receiverAddressContain.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.reduce.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.selfMention.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.submitOrder.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }


    @NonNull
    public static LayoutOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil attaches the view to root only when attachToRoot is
        // true and returns the binding for it.
        return DataBindingUtil.<LayoutOrderInfoBinding>inflate(inflater, R.layout.layout_order_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.layout_order_info, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutOrderInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOrderInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; any other view, including one with a
        // null tag, throws before any lookup.
        if (!"layout/layout_order_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOrderInfoBinding(bindingComponent, view);
    }

    /**
     * One instance forwards clicks from all bound views to the current handler.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private OrderInfoDialogFragment.Handler value;

        public OnClickListenerImpl setValue(OrderInfoDialogFragment.Handler value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings use the result directly as
            // "no listener".
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings only calls setValue with a non-null handler, so value is set
            // whenever this bindings class attaches the listener.
            this.value.onClick(arg0);
        }
    }
}
