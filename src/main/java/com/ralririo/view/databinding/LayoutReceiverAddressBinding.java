/*
 * Holds typed references to the views of the layout_receiver_address layout and sends clicks on
 * the area and saveAddress views to a ReceiverAddressDialogFragment.Handler. A static inflate or
 * bind call checks the root view's tag and then constructs the binding. The constructor fills the
 * view fields from an index-keyed array and marks everything dirty. setHandler stores the handler,
 * sets a dirty bit and requests a rebind. executeBindings later takes and clears the dirty bits
 * under the object's lock and installs one shared OnClickListenerImpl, or null, on both clickable
 * views.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralririo.mvp.module.purchase_product_detail.ReceiverAddressDialogFragment;
import com.ralririo.view.R;

public class LayoutReceiverAddressBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.phoneNumber, 4);
        sViewsWithIds.put(R.id.detail_address, 5);
    }
    // views
    @NonNull
    public final TextView area;
    @NonNull
    public final EditText detailAddress;
    @NonNull
    private final LinearLayout boundLayout0;
    @NonNull
    public final EditText name;
    @NonNull
    public final EditText phoneNumber;
    @NonNull
    public final TextView saveAddress;
    // variables
    @Nullable
    private ReceiverAddressDialogFragment.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerListener;

    /**
     * Starts at -1 (every bit set), so hasPendingBindings already reports true before the
     * constructor's invalidateAll runs. Bit 0x1 marks a handler change and bit 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public LayoutReceiverAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Gets a six-slot array: 0 is the root LinearLayout, 1 area, 2 saveAddress, 3 name, 4
        // phoneNumber, 5 detailAddress.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.area = (TextView)bindings[1];
        this.area.setTag(null);
        this.detailAddress = (EditText)bindings[5];
        this.boundLayout0 = (LinearLayout)bindings[0];
        this.boundLayout0.setTag(null);
        this.name = (EditText)bindings[3];
        this.phoneNumber = (EditText)bindings[4];
        this.saveAddress = (TextView)bindings[2];
        this.saveAddress.setTag(null);
        // Links the root view to this binding, so DataBindingUtil can look the binding up from the
        // view later.
        setRootTag(root);
        // Makes the first executeBindings pass run the listener step even if no handler was ever
        // set, which leaves both views with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial -1. The value 0x2 alone still
                // passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 1 is the handler variable. A value that is not a Handler throws
            // ClassCastException, and any other id returns false.
            case 1 :
                setHandler((ReceiverAddressDialogFragment.Handler) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setHandler(@Nullable ReceiverAddressDialogFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only the flag update is locked; the handler field is written before the lock is
            // taken.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable 1 changed, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ReceiverAddressDialogFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen under one lock, so a setHandler call racing with this
            // pass sets bits that the next pass still sees.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReceiverAddressDialogFragment.Handler handler = mHandler;
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;
        // Mask 0x3 covers both bits. After only setHandler the flags are 0x1, and 0x1 & 0x3 = 1,
        // so listeners are re-applied.
        if ((dirtyFlags & 0x3L) != 0) {
                // A non-null handler reuses the single OnClickListenerImpl, created on first need
                // and pointed at the current handler. A null handler leaves the listener null,
                // which removes click handling from the views.
                if (handler != null) {
                    // read handler::onClick
                    handlerOnClickAndroidViewViewOnClickListener = (((mHandlerListener == null) ? (mHandlerListener = new OnClickListenerImpl()) : mHandlerListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share one listener, so the handler's onClick must tell them apart by the
            // view it receives.
            this.area.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.saveAddress.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static LayoutReceiverAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutReceiverAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under the given parent and only attaches it when attachToRoot is true.
        return DataBindingUtil.<LayoutReceiverAddressBinding>inflate(inflater, R.layout.layout_receiver_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutReceiverAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutReceiverAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.layout_receiver_address, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutReceiverAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutReceiverAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, makes this throw RuntimeException rather than bind the
        // wrong layout.
        if (!"layout/layout_receiver_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutReceiverAddressBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ReceiverAddressDialogFragment.Handler value;
        public OnClickListenerImpl setValue(ReceiverAddressDialogFragment.Handler value) {
            this.value = value;
            // Returns null for a null handler, so the caller installs no listener instead of one
            // that would throw on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings only installs this object after setValue got a non-null handler.
            this.value.onClick(arg0); 
        }
    }
}
