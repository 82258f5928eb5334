/*
 * Holds typed references to the views of the supply_header layout and routes clicks on six of them
 * to one SupplyFragment.Handler: back, back2, ivScan, ivScan2, llMainSearch and llMainSearch2. A
 * static inflate or bind call validates the root's tag before constructing the binding. The
 * constructor reads fourteen view slots and requests a full rebind. setHandler stores the handler,
 * sets dirty bit 0x1 and schedules a rebind. executeBindings clears the dirty flags under lock and
 * gives all six views the same OnClickListenerImpl, or null when there is no handler.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralririo.mvp.module.SupplyFragment;
import com.ralririo.view.R;

public class SupplyHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_layout2, 7);
        sViewsWithIds.put(R.id.main_title_search_icon2, 8);
        sViewsWithIds.put(R.id.tv_main_search2, 9);
        sViewsWithIds.put(R.id.header_layout2_line, 10);
        sViewsWithIds.put(R.id.header_layout, 11);
        sViewsWithIds.put(R.id.main_title_search_icon, 12);
        sViewsWithIds.put(R.id.tv_main_search, 13);
    }
    // views
    @NonNull
    public final LinearLayout back;
    @NonNull
    public final LinearLayout back2;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout headerLayout2;
    @NonNull
    public final View headerLayout2Line;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final ImageView ivScan2;
    @NonNull
    public final RelativeLayout llMainSearch;
    @NonNull
    public final RelativeLayout llMainSearch2;
    @NonNull
    public final ImageView mainTitleSearchIcon;
    @NonNull
    public final ImageView mainTitleSearchIcon2;
    @NonNull
    public final RelativeLayout supplyHeader;
    @NonNull
    public final TextView tvMainSearch;
    @NonNull
    public final TextView tvMainSearch2;
    // variables
    @Nullable
    private SupplyFragment.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerListener;

    /**
     * All bits start set, so hasPendingBindings is true right after construction. Bit 0x1 tracks
     * the handler and bit 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public SupplyHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot layout: 0 supplyHeader (the root), 1 back2, 2 llMainSearch2, 3 ivScan2, 4 back, 5
        // llMainSearch, 6 ivScan. Slots 7 to 13 are the views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Slots 1 to 6 hold exactly the six views that receive the click listener, each with its
        // tag cleared after mapping.
        this.back = (LinearLayout)bindings[4];
        this.back.setTag(null);
        this.back2 = (LinearLayout)bindings[1];
        this.back2.setTag(null);
        this.headerLayout = (RelativeLayout)bindings[11];
        this.headerLayout2 = (RelativeLayout)bindings[7];
        this.headerLayout2Line = (View)bindings[10];
        this.ivScan = (ImageView)bindings[6];
        this.ivScan.setTag(null);
        this.ivScan2 = (ImageView)bindings[3];
        this.ivScan2.setTag(null);
        this.llMainSearch = (RelativeLayout)bindings[5];
        this.llMainSearch.setTag(null);
        this.llMainSearch2 = (RelativeLayout)bindings[2];
        this.llMainSearch2.setTag(null);
        this.mainTitleSearchIcon = (ImageView)bindings[12];
        this.mainTitleSearchIcon2 = (ImageView)bindings[8];
        this.supplyHeader = (RelativeLayout)bindings[0];
        this.supplyHeader.setTag(null);
        this.tvMainSearch = (TextView)bindings[13];
        this.tvMainSearch2 = (TextView)bindings[9];
        // Registers the binding on the root view, so DataBindingUtil can find it from that view.
        setRootTag(root);
        // Forces an initial pass, so the six views get their listener state even before any
        // handler is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 with 0x2. That bit alone passes executeBindings' 0x3
                // test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Becomes false only after executeBindings has taken the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 1 casts the value to SupplyFragment.Handler, so a wrong type throws
            // ClassCastException. Unknown ids return false.
            case 1 :
                setHandler((SupplyFragment.Handler) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setHandler(@Nullable SupplyFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The handler field is set outside the lock and only the flag OR is guarded.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable 1, then queues executeBindings through requestRebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public SupplyFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-clear under one lock, so updates made during this pass leave fresh bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SupplyFragment.Handler handler = mHandler;
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;
        // Runs when either bit is set. For example, flags 0x2 after construction give 0x2 & 0x3 =
        // 2.
        if ((dirtyFlags & 0x3L) != 0) {
                // Reuses one OnClickListenerImpl for all six views, created lazily. setValue
                // re-targets it at the current handler, and with no handler the listener stays
                // null.
                if (handler != null) {
                    // read handler::onClick
                    handlerOnClickAndroidViewViewOnClickListener = (((mHandlerListener == null) ? (mHandlerListener = new OnClickListenerImpl()) : mHandlerListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All six views share one listener, so handler.onClick must tell them apart by the
            // view it is given. A null listener clears clicks on every one of them.
            this.back.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.back2.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.ivScan.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.ivScan2.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.llMainSearch.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.llMainSearch2.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static SupplyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SupplyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates supply_header into root, and attaches it only when attachToRoot is true.
        return DataBindingUtil.<SupplyHeaderBinding>inflate(inflater, R.layout.supply_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SupplyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SupplyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates through bind.
        return bind(inflater.inflate(R.layout.supply_header, null, false), bindingComponent);
    }
    @NonNull
    public static SupplyHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SupplyHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the supply_header root tag is accepted. Any other tag, or none, throws
        // RuntimeException.
        if (!"layout/supply_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SupplyHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SupplyFragment.Handler value;
        public OnClickListenerImpl setValue(SupplyFragment.Handler value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings clear the views' listeners.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set by setValue before this listener is installed, and executeBindings
            // installs it only for a non-null handler.
            this.value.onClick(arg0); 
        }
    }
}
