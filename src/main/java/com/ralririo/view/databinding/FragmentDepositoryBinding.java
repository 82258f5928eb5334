/*
 * Binds the depository list layout to Java fields and routes its clicks to a single handler. The
 * constructor has mapBindings fill an array of 22 slots from the view tree, casts each slot into a
 * field, and registers the two included selector layouts as child bindings. setHandler stores the
 * handler and sets its dirty bit. executeBindings later reads and clears the dirty bits under the
 * lock, attaches one shared forwarding listener to six views, and then runs the children's pending
 * bindings. The static inflate and bind methods are the entry points, and bind rejects any root
 * whose tag does not name this layout.
 */
package com.ralririo.view.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentDepositoryBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 22 matches the slot count passed to mapBindings. The include registered at slot 7
        // puts the depository selector binding in slot 8 and the area selector in slot 9, which is
        // where the constructor reads them back.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(7, 
            new String[] {"layout_popupwindow_select_depository", "layout_popupwindow_select_area"},
            new int[] {8, 9},
            new int[] {com.ralririo.view.R.layout.layout_popupwindow_select_depository, com.ralririo.view.R.layout.layout_popupwindow_select_area});
        // These views have ids but no binding expressions, and each id is given a fixed slot from
        // 10 to 21. The slot numbers must agree with the indices the constructor casts, or a field
        // gets the wrong view or a ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralririo.view.R.id.searchLayout, 10);
        sViewsWithIds.put(com.ralririo.view.R.id.main_title_search_icon2, 11);
        sViewsWithIds.put(com.ralririo.view.R.id.radioGroup, 12);
        sViewsWithIds.put(com.ralririo.view.R.id.select_area, 13);
        sViewsWithIds.put(com.ralririo.view.R.id.select_area_img, 14);
        sViewsWithIds.put(com.ralririo.view.R.id.select_depository, 15);
        sViewsWithIds.put(com.ralririo.view.R.id.select_depository_img, 16);
        sViewsWithIds.put(com.ralririo.view.R.id.filter, 17);
        sViewsWithIds.put(com.ralririo.view.R.id.smartRefreshLayout, 18);
        sViewsWithIds.put(com.ralririo.view.R.id.recyclerView, 19);
        sViewsWithIds.put(com.ralririo.view.R.id.search_none_contain, 20);
        sViewsWithIds.put(com.ralririo.view.R.id.new_recyclerView, 21);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout back;
    @NonNull
    public final com.ralririo.mvp.view.ExactlyDrawerLayout drawerLayout;
    @NonNull
    public final android.widget.TextView filter;
    @NonNull
    public final android.widget.LinearLayout filterContain;
    @NonNull
    public final android.widget.EditText keyWord;
    @NonNull
    public final com.ralririo.view.databinding.LayoutPopupwindowSelectAreaBinding layoutArea;
    @NonNull
    public final com.ralririo.view.databinding.LayoutPopupwindowSelectDepositoryBinding layoutCenterDepository;
    @NonNull
    public final android.widget.ImageView mainTitleSearchIcon2;
    /**
     * Slot 7 holds the container that the include table hangs both selector layouts under; it is
     * kept private and only has its tag cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    public final android.support.v7.widget.RecyclerView newRecyclerView;
    @NonNull
    public final android.widget.LinearLayout radioGroup;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout searchLayout;
    @NonNull
    public final android.widget.ScrollView searchNoneContain;
    @NonNull
    public final android.widget.TextView selectArea;
    @NonNull
    public final android.widget.LinearLayout selectAreaContain;
    @NonNull
    public final android.widget.ImageView selectAreaImg;
    @NonNull
    public final android.widget.TextView selectDepository;
    @NonNull
    public final android.widget.LinearLayout selectDepositoryContain;
    @NonNull
    public final android.widget.ImageView selectDepositoryImg;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final android.widget.TextView startSearch;
    // variables
    @Nullable
    private com.ralririo.mvp.module.DepositoryFragment.Handler mHandler;
    /**
     * The listener is created lazily the first time a non-null handler is bound, then reused on
     * every later pass instead of being rebuilt.
     */
    @Nullable
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentDepositoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields. These are the two included bindings, which
        // onFieldChange numbers 0 (layoutArea) and 1 (layoutCenterDepository).
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.back = (android.widget.LinearLayout) bindings[1];
        // Slots 0 to 7 are views found by their binding tags, and each has its tag reset to null
        // once found. Views mapped by id in slots 10 to 21 keep their tags untouched.
        this.back.setTag(null);
        this.drawerLayout = (com.ralririo.mvp.view.ExactlyDrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.filter = (android.widget.TextView) bindings[17];
        this.filterContain = (android.widget.LinearLayout) bindings[6];
        this.filterContain.setTag(null);
        this.keyWord = (android.widget.EditText) bindings[2];
        this.keyWord.setTag(null);
        this.layoutArea = (com.ralririo.view.databinding.LayoutPopupwindowSelectAreaBinding) bindings[9];
        // Registering the include as a contained binding ties it to this parent, which is why
        // invalidateAll, hasPendingBindings and executeBindings can delegate to it.
        setContainedBinding(this.layoutArea);
        this.layoutCenterDepository = (com.ralririo.view.databinding.LayoutPopupwindowSelectDepositoryBinding) bindings[8];
        setContainedBinding(this.layoutCenterDepository);
        this.mainTitleSearchIcon2 = (android.widget.ImageView) bindings[11];
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.newRecyclerView = (android.support.v7.widget.RecyclerView) bindings[21];
        this.radioGroup = (android.widget.LinearLayout) bindings[12];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[19];
        this.searchLayout = (android.widget.RelativeLayout) bindings[10];
        this.searchNoneContain = (android.widget.ScrollView) bindings[20];
        this.selectArea = (android.widget.TextView) bindings[13];
        this.selectAreaContain = (android.widget.LinearLayout) bindings[4];
        this.selectAreaContain.setTag(null);
        this.selectAreaImg = (android.widget.ImageView) bindings[14];
        this.selectDepository = (android.widget.TextView) bindings[15];
        this.selectDepositoryContain = (android.widget.LinearLayout) bindings[5];
        this.selectDepositoryContain.setTag(null);
        this.selectDepositoryImg = (android.widget.ImageView) bindings[16];
        this.smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[18];
        this.startSearch = (android.widget.TextView) bindings[3];
        this.startSearch.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can retrieve it from the
        // view later.
        setRootTag(root);
        // Without this first invalidation, no click listeners would be attached until setHandler
        // was called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten here, not ORed, with 0x8, the full-refresh bit.
                // Because 0x8 falls inside the 0xc mask used in executeBindings, the listeners are
                // reapplied even if the handler never changed.
                mDirtyFlags = 0x8L;
        }
        layoutCenterDepository.invalidateAll();
        layoutArea.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit here, or pending work in either included layout, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCenterDepository.hasPendingBindings()) {
            return true;
        }
        if (layoutArea.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1, the handler, is recognized. Any other id returns false and changes
        // nothing. A non-null object of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setHandler((com.ralririo.mvp.module.DepositoryFragment.Handler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.ralririo.mvp.module.DepositoryFragment.Handler Handler) {
        // Null is accepted: the next pass then sees a null handler and removes the listeners.
        // notifyPropertyChanged(1) tells this binding's observers about the change, and
        // requestRebind schedules executeBindings.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.ralririo.mvp.module.DepositoryFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 are the two included bindings. Any other id returns false, so
        // the base class does not schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutArea((com.ralririo.view.databinding.LayoutPopupwindowSelectAreaBinding) object, fieldId);
            case 1 :
                return onChangeLayoutCenterDepository((com.ralririo.view.databinding.LayoutPopupwindowSelectDepositoryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutArea(com.ralririo.view.databinding.LayoutPopupwindowSelectAreaBinding LayoutArea, int fieldId) {
        // Only fieldId 0 marks the include dirty. Bit 0x1 lies outside the 0xc mask in
        // executeBindings, so it only triggers a rebind pass and never reattaches listeners.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutCenterDepository(com.ralririo.view.databinding.LayoutPopupwindowSelectDepositoryBinding LayoutCenterDepository, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock. If setHandler runs during this
        // pass, it sets a fresh bit and requests its own rebind, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralririo.mvp.module.DepositoryFragment.Handler handler = mHandler;
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;
        // The mask 0xc is the handler bit 0x4 plus the full-refresh bit 0x8. After only
        // setHandler, 0x4 & 0xc = 0x4, so the listeners are rebuilt. After only an area change,
        // 0x1 & 0xc = 0, so they are left alone.
        if ((dirtyFlags & 0xcL) != 0) {


            // When the handler is null, the local stays null and the six calls below clear those
            // views' listeners.
            if (handler != null) {
                // read handler::onClick
                handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // All six views share one listener instance, so the handler has to tell them apart by
            // the View passed to onClick.
            this.back.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.filterContain.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.keyWord.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.selectAreaContain.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.selectDepositoryContain.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.startSearch.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
        // Each child runs its own pending bindings after this layout's listeners are set.
        executeBindingsOn(layoutCenterDepository);
        executeBindingsOn(layoutArea);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralririo.mvp.module.DepositoryFragment.Handler value;
        public OnClickListenerImpl setValue(com.ralririo.mvp.module.DepositoryFragment.Handler value) {
            this.value = value;
            // Returning null for a null handler keeps the caller from installing a listener that
            // has nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    @NonNull
    public static FragmentDepositoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This uses the default binding component, and attachToRoot means the same as in
        // LayoutInflater.
        return FragmentDepositoryBinding.inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDepositoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentDepositoryBinding)android.databinding.DataBindingUtil.<FragmentDepositoryBinding>inflate(inflater, com.ralririo.view.R.layout.fragment_depository, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDepositoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return FragmentDepositoryBinding.inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDepositoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so no parent layout params apply, and bind then
        // checks the root's tag.
        return bind(inflater.inflate(com.ralririo.view.R.layout.fragment_depository, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDepositoryBinding bind(@NonNull android.view.View view) {
        return FragmentDepositoryBinding.bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDepositoryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException reports the tag it actually
        // found.
        if (!"layout/fragment_depository_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDepositoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layoutArea
        flag 1 (0x2L): layoutCenterDepository
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/
}
