/*
 * Binds the home_header layout, exposing twelve views and sending clicks on the two scan icons and
 * the two search rows to a HomeFragment.Handler. setHandler stores the handler, sets dirty bit 0x1
 * and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings then takes and clears
 * those bits. If either bit is set, it wraps the handler in one reused OnClickListenerImpl and
 * installs it on the four clickable views. With no handler those views get a null listener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralririo.mvp.module.HomeFragment;
import com.ralririo.view.BR;
import com.ralririo.view.R;

public class HomeHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id rather than by binding tag take slots 5 to 11; slots 0 to 4 go to the
        // root and the four tagged views that receive the click listener.
        sViewsWithIds.put(R.id.header_layout, 5);
        sViewsWithIds.put(R.id.main_title_search_icon, 6);
        sViewsWithIds.put(R.id.tv_main_search, 7);
        sViewsWithIds.put(R.id.header_layout2, 8);
        sViewsWithIds.put(R.id.main_title_search_icon2, 9);
        sViewsWithIds.put(R.id.tv_main_search2, 10);
        sViewsWithIds.put(R.id.header_layout2_line, 11);
    }
    // views
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout headerLayout2;
    @NonNull
    public final View headerLayout2Line;
    @NonNull
    public final RelativeLayout homeHeader;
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
    public final TextView tvMainSearch;
    @NonNull
    public final TextView tvMainSearch2;
    // variables
    @Nullable
    private HomeFragment.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    /**
     * Two bits are used: 0x1 for a changed handler and 0x2 for a full rebind. The -1 start is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public HomeHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots, one for each public view field.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.headerLayout = (RelativeLayout) bindings[5];
        this.headerLayout2 = (RelativeLayout) bindings[8];
        this.headerLayout2Line = (View) bindings[11];
        this.homeHeader = (RelativeLayout) bindings[0];
        // Only the tagged views in slots 0 to 4 have their binding tags cleared; the id-found
        // views keep whatever tag they had.
        this.homeHeader.setTag(null);
        this.ivScan = (ImageView) bindings[2];
        this.ivScan.setTag(null);
        this.ivScan2 = (ImageView) bindings[4];
        this.ivScan2.setTag(null);
        this.llMainSearch = (RelativeLayout) bindings[1];
        this.llMainSearch.setTag(null);
        this.llMainSearch2 = (RelativeLayout) bindings[3];
        this.llMainSearch2.setTag(null);
        this.mainTitleSearchIcon = (ImageView) bindings[6];
        this.mainTitleSearchIcon2 = (ImageView) bindings[9];
        this.tvMainSearch = (TextView) bindings[7];
        this.tvMainSearch2 = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, which loses nothing because the 0x3 mask in
                // executeBindings treats either bit the same way.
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
            // Routes the BR.handler id to setHandler; the cast throws ClassCastException if the
            // object is not a HomeFragment.Handler.
            case BR.handler :
                setHandler((HomeFragment.Handler) variable);
                break;
            default:
                // Any other id is left alone and reported as unhandled with false.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(@Nullable HomeFragment.Handler Handler) {
        this.mHandler = Handler;
        // The handler is stored before the bit is set, so any executeBindings pass that picks up
        // bit 0x1 reads the new value.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the handler change first; the rebind request then
        // schedules executeBindings.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Nullable
    public HomeFragment.Handler getHandler() {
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
        // Read once into a local so the whole pass works with one handler value.
        HomeFragment.Handler handler = mHandler;
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the handler bit and the full-rebind bit. After construction the
        // flags are 0x2, and 0x2 & 0x3 = 2, so listeners are set even if setHandler was never
        // called; they are then null.
        if ((dirtyFlags & 0x3L) != 0) {



                // A single OnClickListenerImpl is created on first use and reused on later passes;
                // setValue points it at the current handler and returns the same instance.
                if (handler != null) {
                    // read handler::onClick
                    handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.ivScan.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            // These views and ivScan above share one listener, so a click on any of the four
            // reaches handler.onClick with the clicked view as its argument.
            this.ivScan2.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.llMainSearch.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.llMainSearch2.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dynamic ids

    @NonNull
    public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HomeHeaderBinding>inflate(inflater, R.layout.home_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.home_header, null, false), bindingComponent);
    }
    @NonNull
    public static HomeHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact tag, including a null tag, makes bind throw a RuntimeException
        // that shows the tag it found.
        if (!"layout/home_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeHeaderBinding(bindingComponent, view);
    }
    /**
     * Adapts a Handler to View.OnClickListener. One instance per binding is cached in
     * mHandlerOnClickAndroidViewViewOnClickListener and repointed by setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HomeFragment.Handler value;
        public OnClickListenerImpl setValue(HomeFragment.Handler value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings install no listener rather
            // than one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged, so the handler can tell the four views
            // apart by its argument.
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
