/*
 * Binds the area-selection popup's three lists and two buttons to a DepositoryFragment.Handler.
 * setHandler sets dirty bit 0x1, the constructor starts a full pass with 0x2, and executeBindings
 * then gives one shared listener to the root and both buttons. The three lists are only looked up
 * and exposed. Reads and writes of the dirty bits lock on this object.
 */
package com.ralririo.view.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ralririo.mvp.module.DepositoryFragment;
import com.ralririo.view.R;

public class LayoutPopupwindowSelectAreaBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The lists are found by id at slots 3 to 5; slots 0 to 2 hold the root and the two
        // buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.province_list, 3);
        sViewsWithIds.put(R.id.city_list, 4);
        sViewsWithIds.put(R.id.country_list, 5);
    }

    /**
     * Set once in the constructor; only the root and the two buttons are touched again, for the
     * click listener.
     */
    public final RecyclerView cityList;
    public final RecyclerView countryList;
    public final LinearLayout layoutArea;
    public final RecyclerView provinceList;
    public final Button reset;
    public final Button sure;
    /**
     * Last handler given; null means the next pass removes clicks from the root and both buttons.
     */
    private DepositoryFragment.Handler mHandler;
    /**
     * Made on the first pass with a non-null handler and reused after, so all three views share
     * one object.
     */
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
    // 0x1: handler changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public LayoutPopupwindowSelectAreaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: three tagged views at 0 to 2 plus three ids at 3 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cityList = (RecyclerView) bindings[4];
        this.countryList = (RecyclerView) bindings[5];
        // The root is one of the three views that receive the click listener.
        this.layoutArea = (LinearLayout) bindings[0];
        this.layoutArea.setTag(null);
        this.provinceList = (RecyclerView) bindings[3];
        this.reset = (Button) bindings[1];
        this.reset.setTag(null);
        this.sure = (Button) bindings[2];
        this.sure.setTag(null);
        setRootTag(root);
        // Sets flags to 0x2 so the first pass runs even with no handler, which leaves the three
        // views with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment suffices, since 0x2 already matches the 0x3 test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Either bit pending makes this true until executeBindings zeroes the flags.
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
            // Id 1 is the handler; other ids return false, and a value of another type throws
            // ClassCastException.
            case 1:
                setHandler((DepositoryFragment.Handler) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable DepositoryFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // OR keeps a pending 0x2, so flags can be 0x3 and both are handled in one pass.
            mDirtyFlags |= 0x1L;
        }
        // Reports variable 1 changed, then schedules the pass that applies the handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public DepositoryFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (0 passed to super), so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits under the writers' lock keeps a later change for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DepositoryFragment.Handler handler = mHandler;
        View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // Flags 0x1 or 0x2 both give a nonzero result with 0x3, so either one rebuilds the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {


            // Without a handler the listener stays null and the three views lose their click
            // listener.
            if (handler != null) {
                // read handler::onClick
                handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root, reset and sure share one listener, so the handler can tell them apart only
            // by the view it is given.
            this.layoutArea.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.reset.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.sure.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }


    @NonNull
    public static LayoutPopupwindowSelectAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPopupwindowSelectAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library inflates the layout, attaches it to root only if attachToRoot is true, and
        // returns the binding.
        return DataBindingUtil.<LayoutPopupwindowSelectAreaBinding>inflate(inflater, R.layout.layout_popupwindow_select_area, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPopupwindowSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPopupwindowSelectAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag is checked.
        return bind(inflater.inflate(R.layout.layout_popupwindow_select_area, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutPopupwindowSelectAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPopupwindowSelectAreaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag, null included, throws instead of being bound.
        if (!"layout/layout_popupwindow_select_area_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPopupwindowSelectAreaBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks from all three views to the current handler.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private DepositoryFragment.Handler value;

        public OnClickListenerImpl setValue(DepositoryFragment.Handler value) {
            this.value = value;
            // Null in gives null out, which executeBindings uses as "no listener".
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever executeBindings has attached this listener, because
            // setValue is only called there with a non-null handler.
            this.value.onClick(arg0);
        }
    }
}
