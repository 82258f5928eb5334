/*
 * Binds the evaluation layout's views and an included common header, with no variables of its own.
 * The constructor fills the public view fields and the header binding from the bindings array.
 * Invalidation and pending-work checks take the header into account. Each bindings pass only
 * clears this object's flags and runs the header's bindings.
 */
package com.ralririo.view.databinding;

import android.view.View;

import com.ralririo.view.R;

public class FragmentEvaluationBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots; the header is included inside slot 1 (the content layout) and its
        // binding fills slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_common_header"},
            new int[] {2},
            new int[] {com.ralririo.view.R.layout.layout_common_header});
        // Slots 3 to 12 are found by view id; slots 0 and 1 are found by tag, and slot 2 through
        // the include table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.orderCode, 3);
        sViewsWithIds.put(R.id.qualityRatingBar, 4);
        sViewsWithIds.put(R.id.qualityGrade, 5);
        sViewsWithIds.put(R.id.logisticsRatingBar, 6);
        sViewsWithIds.put(R.id.logisticsGrade, 7);
        sViewsWithIds.put(R.id.serviceRatingBar, 8);
        sViewsWithIds.put(R.id.serviceGrade, 9);
        sViewsWithIds.put(R.id.evaluationContent, 10);
        sViewsWithIds.put(R.id.currentCount, 11);
        sViewsWithIds.put(R.id.submitEvaluation, 12);
    }
    // views
    public final android.widget.TextView currentCount;
    public final android.widget.EditText evaluationContent;
    public final android.widget.TextView logisticsGrade;
    public final android.widget.RatingBar logisticsRatingBar;
    /**
     * Private, so the header binding is reachable only from inside this class.
     */
    private final com.ralririo.view.databinding.LayoutCommonHeaderBinding headerLayout;
    public final android.widget.TextView orderCode;
    public final android.widget.TextView qualityGrade;
    public final android.widget.RatingBar qualityRatingBar;
    public final android.widget.TextView serviceGrade;
    public final android.widget.RatingBar serviceRatingBar;
    public final android.widget.Button submitEvaluation;
    // directly bound views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Kept only because it is the parent of the included header; it is not exposed.
     */
    private final android.widget.LinearLayout contentLayout;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentEvaluationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 0 observable local fields, so changes inside the header are never reported
        // through onFieldChange.
        super(bindingComponent, root, 0);
        // The count 13 must match the IncludedLayouts size and cover slot 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.currentCount = (android.widget.TextView) bindings[11];
        this.evaluationContent = (android.widget.EditText) bindings[10];
        this.logisticsGrade = (android.widget.TextView) bindings[7];
        this.logisticsRatingBar = (android.widget.RatingBar) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.headerLayout = (com.ralririo.view.databinding.LayoutCommonHeaderBinding) bindings[2];
        // Makes this binding the header binding's container.
        setContainedBinding(this.headerLayout);
        this.orderCode = (android.widget.TextView) bindings[3];
        this.qualityGrade = (android.widget.TextView) bindings[5];
        this.qualityRatingBar = (android.widget.RatingBar) bindings[4];
        this.serviceGrade = (android.widget.TextView) bindings[9];
        this.serviceRatingBar = (android.widget.RatingBar) bindings[8];
        this.submitEvaluation = (android.widget.Button) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one dirty bit marks a full rebind; no variable has a bit of its own.
                mDirtyFlags = 0x1L;
        }
        // Also invalidates the header so that its bindings re-run as well.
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
        // Reports true if only the header has work queued.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // There are no variables, so every id is refused and nothing is stored.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken only to clear the flags; no bit changes what happens next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work each pass does is running the header binding's pending bindings.
        executeBindingsOn(headerLayout);
    }
    public static FragmentEvaluationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEvaluationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentEvaluationBinding>inflate(inflater, R.layout.fragment_evaluation, root, attachToRoot, bindingComponent);
    }
    public static FragmentEvaluationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEvaluationBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_evaluation, null, false), bindingComponent);
    }
    public static FragmentEvaluationBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEvaluationBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including a null tag.
        if (!"layout/fragment_evaluation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEvaluationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
