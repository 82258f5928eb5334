/*
 * Routes taps on the pay success layout's look-order and to-home text views to a
 * PaySuccessFragment.Handler, and exposes the deposit text view for the caller to fill. Assigning
 * a handler through setHandler or setVariable stores it, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then wraps the handler in one OnClickListenerImpl kept on the binding and
 * attaches it to both views, or detaches their listeners when the handler is null. Every inflate
 * and bind factory checks the layout tag before the constructor maps the views into four slots.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralririo.mvp.module.PaySuccessFragment;
import com.ralririo.view.BR;
import com.ralririo.view.R;

public class FragmentPaySuccessBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The deposit view is the only one found by id and takes slot 3, after the tagged root,
        // look-order and to-home views in slots 0 to 2.
        sViewsWithIds.put(R.id.deposit, 3);
    }
    // views
    @NonNull
    public final TextView deposit;
    @NonNull
    public final TextView lookOrder;
    @NonNull
    public final TextView toHome;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private PaySuccessFragment.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    /**
     * Begins with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public FragmentPaySuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 4 must match the highest slot used here, 3, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.deposit = (TextView) bindings[3];
        this.lookOrder = (TextView) bindings[1];
        // Clears the capture tag on the clickable views and the root; the deposit view was found
        // by id and keeps its own tag.
        this.lookOrder.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toHome = (TextView) bindings[2];
        this.toHome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, which is separate from the handler bit 0x1 yet inside the 0x3 test
                // in executeBindings, so a full invalidation reattaches the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.handler :
                // An object of another type fails the cast with ClassCastException instead of
                // yielding false.
                setHandler((PaySuccessFragment.Handler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(@Nullable PaySuccessFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Merged into pending flags under the lock. For example, 0x2 becomes 0x3 and is still
            // handled by a single executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the handler property are notified before the rebind request.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Nullable
    public PaySuccessFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of the field gives both views the same handler for this pass.
        PaySuccessFragment.Handler handler = mHandler;
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the handler is null, the listener stays null and both views lose their click
                // listener.
                if (handler != null) {
                    // read handler::onClick
                    handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.lookOrder.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            // The shared listener hands the tapped View to the handler, which is how it can tell
            // the two buttons apart.
            this.toHome.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dynamic ids

    @NonNull
    public static FragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPaySuccessBinding>inflate(inflater, R.layout.fragment_pay_success, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and validates the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_pay_success, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPaySuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPaySuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view missing this layout's marker tag, including a null tag.
        if (!"layout/fragment_pay_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPaySuccessBinding(bindingComponent, view);
    }
    /**
     * Wraps the handler as a View.OnClickListener. A null handler makes setValue return null, so
     * no listener is set.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PaySuccessFragment.Handler value;
        public OnClickListenerImpl setValue(PaySuccessFragment.Handler value) {
            this.value = value;
            // Returning the instance lets the caller assign and install the shared listener in one
            // expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click, with its view, to the handler from the latest setValue.
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
