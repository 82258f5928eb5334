/*
 * Binds the enterprise certification layout, an included common header and a
 * SubmitCompanyInfoFragment.Handler. The constructor collects the views and the header's own
 * binding, and it registers the header as contained. The handler drives only the next-step
 * button's listener. Header changes and invalidation are passed on to the header binding, and
 * executeBindings finishes every pass by running the header's bindings. Dirty bits are 0x1 for the
 * header, 0x2 for the handler and 0x4 for a full rebind.
 */
package com.ralririo.view.databinding;

import android.view.View;

import com.ralririo.mvp.module.company_certification.SubmitCompanyInfoFragment;
import com.ralririo.view.R;

public class FragmentEnterpriseCerficationBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots; the header layout is included directly under slot 0 (the root) and fills
        // slot 2 with its binding object.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_header"},
            new int[] {2},
            new int[] {com.ralririo.view.R.layout.layout_common_header});
        // Slots 3 to 11 are found by view id; slots 0 to 2 (root, nextStep, header) are found by
        // tag or through the include table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step1, 3);
        sViewsWithIds.put(R.id.step2, 4);
        sViewsWithIds.put(R.id.step3, 5);
        sViewsWithIds.put(R.id.companyName, 6);
        sViewsWithIds.put(R.id.legalPerson, 7);
        sViewsWithIds.put(R.id.contactPhone, 8);
        sViewsWithIds.put(R.id.companyAddress, 9);
        sViewsWithIds.put(R.id.legalId, 10);
        sViewsWithIds.put(R.id.licenseId, 11);
    }
    // views
    public final android.widget.EditText companyAddress;
    public final android.widget.EditText companyName;
    public final android.widget.TextView contactPhone;
    /**
     * Holds the included header's own binding object, not a plain view.
     */
    public final com.ralririo.view.databinding.LayoutCommonHeaderBinding headerLayout;
    public final android.widget.EditText legalId;
    public final android.widget.EditText legalPerson;
    public final android.widget.EditText licenseId;
    public final android.widget.Button nextStep;
    public final android.widget.ImageView step1;
    public final android.widget.ImageView step2;
    public final android.widget.ImageView step3;
    // variables
    private SubmitCompanyInfoFragment.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
    // directly bound views
    private final android.widget.LinearLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentEnterpriseCerficationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable local field, used for the header at local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.companyAddress = (android.widget.EditText) bindings[9];
        this.companyName = (android.widget.EditText) bindings[6];
        this.contactPhone = (android.widget.TextView) bindings[8];
        this.headerLayout = (com.ralririo.view.databinding.LayoutCommonHeaderBinding) bindings[2];
        // Makes this binding the header binding's container.
        setContainedBinding(this.headerLayout);
        this.legalId = (android.widget.EditText) bindings[10];
        this.legalPerson = (android.widget.EditText) bindings[7];
        this.licenseId = (android.widget.EditText) bindings[11];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextStep = (android.widget.Button) bindings[1];
        this.nextStep.setTag(null);
        this.step1 = (android.widget.ImageView) bindings[3];
        this.step2 = (android.widget.ImageView) bindings[4];
        this.step3 = (android.widget.ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also invalidates the header so that both re-run all their bindings on the next
                // pass.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the header alone is enough to report true.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 (the handler) is accepted; other ids return false.
        switch (variableId) {
            case 1 :
                setHandler((SubmitCompanyInfoFragment.Handler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(SubmitCompanyInfoFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 marks the handler dirty; the listener is rebuilt on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public SubmitCompanyInfoFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header; any other local field id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.ralririo.view.databinding.LayoutCommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.ralririo.view.databinding.LayoutCommonHeaderBinding HeaderLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the header is handled; it sets bit 0x1, and returning true
            // reports the change so a rebind can follow.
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
        // Snapshots and clears the flags under the lock, so bits set during this pass survive to
        // the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        SubmitCompanyInfoFragment.Handler handler = mHandler;
        // handler::onClick
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        handlerJavaLangObjectNull = (handler) != (null);
        // The 0x6 mask covers the handler and full-rebind bits but not 0x1. Example: a header-only
        // change gives 0x1 & 0x6 = 0, so the listener is left as is, and only the header's
        // bindings re-run below.
        if ((dirtyFlags & 0x6L) != 0) {
            if(handlerJavaLangObjectNull) {
                if (handler != null) {
                    if(mHandlerOnClickAndroidViewViewOnClickListener == null) {
                        mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    handlerOnClickAndroidViewViewOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(handler);
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null handler leaves the local null, which clears the button's listener.
            this.nextStep.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
        // Runs on every pass, whatever the dirty bits are, after this binding's own work.
        executeBindingsOn(headerLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SubmitCompanyInfoFragment.Handler value;
        public OnClickListenerImpl setValue(SubmitCompanyInfoFragment.Handler value) {
            this.value = value;
            // Returns null for a null handler, so the button gets no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    public static FragmentEnterpriseCerficationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEnterpriseCerficationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentEnterpriseCerficationBinding>inflate(inflater, R.layout.fragment_enterprise_cerfication, root, attachToRoot, bindingComponent);
    }
    public static FragmentEnterpriseCerficationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEnterpriseCerficationBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_enterprise_cerfication, null, false), bindingComponent);
    }
    public static FragmentEnterpriseCerficationBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEnterpriseCerficationBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; otherwise a RuntimeException
        // reports the tag it found.
        if (!"layout/fragment_enterprise_cerfication_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEnterpriseCerficationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
        flag mapping end*/
}
