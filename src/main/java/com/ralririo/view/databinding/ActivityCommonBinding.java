/*
 * Binds the activity_common layout: a root LinearLayout holding an included common header and a
 * FrameLayout with id container. The static tables tell mapBindings which array slot each view
 * lands in, and the constructor takes the views out of that array. Dirty bits in mDirtyFlags
 * record what needs rebinding. Every rebind is passed on to the header's own binding.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralririo.view.R;

/**
 * Binding for activity_common: the included common header (slot 1) and the page container.
 */
public class ActivityCommonBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots in total: 0 for the root LinearLayout, 1 for the included
        // layout_common_header and 2 for the container. The include is declared on slot 0 because
        // the root is its parent.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_common_header"},
            new int[] {1},
            new int[] {R.layout.layout_common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }
    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LayoutCommonHeaderBinding headerLayout;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCommonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields: one, the header binding, which
        // onFieldChange knows as local field 0.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree under root and fills a 3-element array by the slot
        // numbers above, creating the header binding for slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[2];
        this.headerLayout = (LayoutCommonHeaderBinding) bindings[1];
        // Makes this binding the parent of the header binding, so a rebind request from the header
        // is handled through this binding.
        setContainedBinding(this.headerLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit set by invalidateAll in the flag table at the end of the class;
                // it replaces any earlier flags rather than adding to them.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, because executeBindings here only forwards to the header.
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding counted in the constructor's super call; any other
        // id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((LayoutCommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(LayoutCommonHeaderBinding HeaderLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change to the whole object; it sets the header flag 0x1.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so changes that arrive during binding
            // set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No value here depends on dirtyFlags; the only work is running the header's pending
        // bindings.
        executeBindingsOn(headerLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_common and builds the binding; attachToRoot decides
        // whether the view is added to root.
        return DataBindingUtil.<ActivityCommonBinding>inflate(inflater, R.layout.activity_common, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_common, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_common carries this tag, so any other view is rejected with a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_common_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommonBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
