/*
 * Binds the depository detail layout to Java fields and sends clicks on four views to one handler.
 * The constructor maps the view tree into 36 slots, casts each slot into a field, and registers
 * the common header include as a child binding. setHandler stores the handler and sets its dirty
 * bit. executeBindings snapshots and clears the dirty bits under the lock, then installs or
 * removes the shared forwarding listener before running the header's own bindings. The static
 * inflate and bind methods create instances, and bind refuses any root whose tag does not match
 * this layout.
 */
package com.ralririo.view.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentDepositoryDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 36 matches the slot count passed to mapBindings. The include is registered on slot
        // 0, the root itself, and places the header binding in slot 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_header"},
            new int[] {5},
            new int[] {com.ralririo.view.R.layout.layout_common_header});
        // Thirty views with ids but no expressions get fixed slots 6 to 35. Each slot must match
        // the index the constructor casts for that field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralririo.view.R.id.scrollView, 6);
        sViewsWithIds.put(com.ralririo.view.R.id.banner, 7);
        sViewsWithIds.put(com.ralririo.view.R.id.depository_name, 8);
        sViewsWithIds.put(com.ralririo.view.R.id.depository_address, 9);
        sViewsWithIds.put(com.ralririo.view.R.id.amount_by_mouth, 10);
        sViewsWithIds.put(com.ralririo.view.R.id.amount_by_half_year, 11);
        sViewsWithIds.put(com.ralririo.view.R.id.amount_by_year, 12);
        sViewsWithIds.put(com.ralririo.view.R.id.total_area, 13);
        sViewsWithIds.put(com.ralririo.view.R.id.depository_type, 14);
        sViewsWithIds.put(com.ralririo.view.R.id.usable_area, 15);
        sViewsWithIds.put(com.ralririo.view.R.id.depository_mode, 16);
        sViewsWithIds.put(com.ralririo.view.R.id.mix_area, 17);
        sViewsWithIds.put(com.ralririo.view.R.id.depository_floor, 18);
        sViewsWithIds.put(com.ralririo.view.R.id.hide_detail, 19);
        sViewsWithIds.put(com.ralririo.view.R.id.term, 20);
        sViewsWithIds.put(com.ralririo.view.R.id.depository_id, 21);
        sViewsWithIds.put(com.ralririo.view.R.id.only_bear, 22);
        sViewsWithIds.put(com.ralririo.view.R.id.traffic_trait, 23);
        sViewsWithIds.put(com.ralririo.view.R.id.firefighting, 24);
        sViewsWithIds.put(com.ralririo.view.R.id.safety, 25);
        sViewsWithIds.put(com.ralririo.view.R.id.hydropower_acility, 26);
        sViewsWithIds.put(com.ralririo.view.R.id.operate_facility, 27);
        sViewsWithIds.put(com.ralririo.view.R.id.work_facility, 28);
        sViewsWithIds.put(com.ralririo.view.R.id.assist_acility, 29);
        sViewsWithIds.put(com.ralririo.view.R.id.range_service, 30);
        sViewsWithIds.put(com.ralririo.view.R.id.stock_type, 31);
        sViewsWithIds.put(com.ralririo.view.R.id.software_service, 32);
        sViewsWithIds.put(com.ralririo.view.R.id.arrow, 33);
        sViewsWithIds.put(com.ralririo.view.R.id.description, 34);
        sViewsWithIds.put(com.ralririo.view.R.id.map_contain, 35);
    }
    // views
    @NonNull
    public final android.widget.TextView amountByHalfYear;
    @NonNull
    public final android.widget.TextView amountByMouth;
    @NonNull
    public final android.widget.TextView amountByYear;
    @NonNull
    public final android.widget.ImageView arrow;
    @NonNull
    public final android.widget.TextView assistAcility;
    /**
     * Slot 7 holds this view, which is found by its id, and the constructor leaves its tag
     * untouched.
     */
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final android.widget.ImageView call;
    @NonNull
    public final android.widget.TextView depositoryAddress;
    @NonNull
    public final android.widget.TextView depositoryFloor;
    @NonNull
    public final android.widget.TextView depositoryId;
    @NonNull
    public final android.widget.TextView depositoryMode;
    @NonNull
    public final android.widget.TextView depositoryName;
    @NonNull
    public final android.widget.TextView depositoryType;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.TextView firefighting;
    /**
     * The included header binding comes from slot 5. Changes to it are observed as local field 0.
     */
    @NonNull
    public final com.ralririo.view.databinding.LayoutCommonHeaderBinding headerLayout;
    @NonNull
    public final android.widget.LinearLayout hideDetail;
    @NonNull
    public final android.widget.TextView hydropowerAcility;
    @NonNull
    public final android.widget.TextView lookDepository;
    @NonNull
    public final android.widget.LinearLayout lookDetail;
    @NonNull
    public final android.widget.FrameLayout mapContain;
    /**
     * The root view in slot 0 is private, because only its tag is cleared here.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mixArea;
    @NonNull
    public final android.widget.TextView onlyBear;
    @NonNull
    public final android.widget.TextView operateFacility;
    @NonNull
    public final android.widget.TextView rangeService;
    @NonNull
    public final android.widget.TextView safety;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView softwareService;
    @NonNull
    public final android.widget.TextView stockType;
    @NonNull
    public final android.widget.TextView term;
    @NonNull
    public final android.widget.ImageView toTop;
    @NonNull
    public final android.widget.TextView totalArea;
    @NonNull
    public final android.widget.TextView trafficTrait;
    @NonNull
    public final android.widget.TextView usableArea;
    @NonNull
    public final android.widget.TextView workFacility;
    // variables
    @Nullable
    private com.ralririo.mvp.module.DepositoryDetailFragment.Handler mHandler;
    /**
     * The listener is built lazily the first time a non-null handler is bound, then kept and
     * reused on later passes.
     */
    @Nullable
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentDepositoryDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields, here only headerLayout, which
        // onFieldChange numbers 0.
        super(bindingComponent, root, 1);
        // The slots are filled in three groups. Tagged views go to 0 to 4, the header include to
        // 5, and views mapped by id to 6 to 35.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.amountByHalfYear = (android.widget.TextView) bindings[11];
        this.amountByMouth = (android.widget.TextView) bindings[10];
        this.amountByYear = (android.widget.TextView) bindings[12];
        this.arrow = (android.widget.ImageView) bindings[33];
        this.assistAcility = (android.widget.TextView) bindings[29];
        this.banner = (com.youth.banner.Banner) bindings[7];
        this.call = (android.widget.ImageView) bindings[4];
        // Slots 0 to 4 are the views found by their binding tags, and each has its tag cleared
        // after lookup. The call, lookDepository, lookDetail and toTop views, all in this tagged
        // group, later receive the click listener.
        this.call.setTag(null);
        this.depositoryAddress = (android.widget.TextView) bindings[9];
        this.depositoryFloor = (android.widget.TextView) bindings[18];
        this.depositoryId = (android.widget.TextView) bindings[21];
        this.depositoryMode = (android.widget.TextView) bindings[16];
        this.depositoryName = (android.widget.TextView) bindings[8];
        this.depositoryType = (android.widget.TextView) bindings[14];
        this.description = (android.widget.TextView) bindings[34];
        this.firefighting = (android.widget.TextView) bindings[24];
        this.headerLayout = (com.ralririo.view.databinding.LayoutCommonHeaderBinding) bindings[5];
        // Marking the header as contained is what lets invalidateAll, hasPendingBindings and
        // executeBindings reach it through this parent.
        setContainedBinding(this.headerLayout);
        this.hideDetail = (android.widget.LinearLayout) bindings[19];
        this.hydropowerAcility = (android.widget.TextView) bindings[26];
        this.lookDepository = (android.widget.TextView) bindings[2];
        this.lookDepository.setTag(null);
        this.lookDetail = (android.widget.LinearLayout) bindings[1];
        this.lookDetail.setTag(null);
        this.mapContain = (android.widget.FrameLayout) bindings[35];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mixArea = (android.widget.TextView) bindings[17];
        this.onlyBear = (android.widget.TextView) bindings[22];
        this.operateFacility = (android.widget.TextView) bindings[27];
        this.rangeService = (android.widget.TextView) bindings[30];
        this.safety = (android.widget.TextView) bindings[25];
        this.scrollView = (android.widget.ScrollView) bindings[6];
        this.softwareService = (android.widget.TextView) bindings[32];
        this.stockType = (android.widget.TextView) bindings[31];
        this.term = (android.widget.TextView) bindings[20];
        this.toTop = (android.widget.ImageView) bindings[3];
        this.toTop.setTag(null);
        this.totalArea = (android.widget.TextView) bindings[13];
        this.trafficTrait = (android.widget.TextView) bindings[23];
        this.usableArea = (android.widget.TextView) bindings[15];
        this.workFacility = (android.widget.TextView) bindings[28];
        // Stores this binding on the root so that DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Running invalidateAll here makes the first pass apply the current listener state, even
        // if setHandler is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten with 0x4, the full-refresh bit, which is inside the
                // 0x6 mask in executeBindings. A full invalidation therefore always reapplies the
                // four listeners, and the header is invalidated as well.
                mDirtyFlags = 0x4L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending bit here or pending work in the header makes this return true. Otherwise
            // it returns false.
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
        // Only variable id 1, the handler, is handled. Any other id returns false without side
        // effects, and a non-null object of another type throws a ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setHandler((com.ralririo.mvp.module.DepositoryDetailFragment.Handler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.ralririo.mvp.module.DepositoryDetailFragment.Handler Handler) {
        // The handler is stored outside the lock, and only the flag update is synchronized. A null
        // handler is allowed and makes the next pass clear all four listeners. requestRebind then
        // schedules executeBindings.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.ralririo.mvp.module.DepositoryDetailFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed. Any other id returns false, so no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.ralririo.view.databinding.LayoutCommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.ralririo.view.databinding.LayoutCommonHeaderBinding HeaderLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1, and any other property id is ignored. Bit 0x1 is outside
        // the 0x6 mask, so a header change triggers a pass but leaves the listeners untouched.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means that bits set by a concurrent
        // setHandler land in the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralririo.mvp.module.DepositoryDetailFragment.Handler handler = mHandler;
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;
        // The mask 0x6 is the handler bit 0x2 plus the full-refresh bit 0x4. After setHandler, 0x2
        // & 0x6 = 0x2, so the listeners are rebuilt. After only a header change, 0x1 & 0x6 = 0, so
        // they are skipped.
        if ((dirtyFlags & 0x6L) != 0) {


            // When the handler is null the local stays null, and the four calls below remove the
            // existing listeners.
            if (handler != null) {
                // read handler::onClick
                handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All four views share one listener, so the handler must branch on the View passed to
            // onClick.
            this.call.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.lookDepository.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.lookDetail.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.toTop.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
        // The header runs its own pending bindings after this layout's listeners are set.
        executeBindingsOn(headerLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralririo.mvp.module.DepositoryDetailFragment.Handler value;
        public OnClickListenerImpl setValue(com.ralririo.mvp.module.DepositoryDetailFragment.Handler value) {
            this.value = value;
            // A null handler makes setValue return null, so the caller assigns no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Within this class, value is only assigned from a non-null handler, so calls reaching
            // here have a target.
            this.value.onClick(arg0); 
        }
    }
    @NonNull
    public static FragmentDepositoryDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, and root and attachToRoot act as in
        // LayoutInflater.
        return FragmentDepositoryDetailBinding.inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDepositoryDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentDepositoryDetailBinding)android.databinding.DataBindingUtil.<FragmentDepositoryDetailBinding>inflate(inflater, com.ralririo.view.R.layout.fragment_depository_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDepositoryDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return FragmentDepositoryDetailBinding.inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDepositoryDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and then passed through bind, which checks the
        // tag.
        return bind(inflater.inflate(com.ralririo.view.R.layout.fragment_depository_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDepositoryDetailBinding bind(@NonNull android.view.View view) {
        return FragmentDepositoryDetailBinding.bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDepositoryDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // If the root does not carry this layout's tag, a RuntimeException is thrown that reports
        // the tag it actually found.
        if (!"layout/fragment_depository_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDepositoryDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
