/*
 * Gives typed access to the views of a question-and-answer row. One container holds the question
 * text and an expand icon, and an answer container holds the answer text. All five are located by
 * id and none is bound to data, so a binding pass only clears the dirty flags. Callers must fill
 * the views and show or hide them themselves.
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

import com.ralririo.view.R;

public class AdapterPurchaseQuestionBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Five ids are mapped to slots 1 to 5. Slot 0 holds the LinearLayout kept as mboundView0, so
     * mapBindings is asked for six entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.question_contain, 1);
        sViewsWithIds.put(R.id.question, 2);
        sViewsWithIds.put(R.id.expand, 3);
        sViewsWithIds.put(R.id.answer_contain, 4);
        sViewsWithIds.put(R.id.answer, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView answer;
    @NonNull
    public final android.widget.LinearLayout answerContain;
    @NonNull
    public final android.widget.ImageView expand;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView question;
    @NonNull
    public final android.widget.RelativeLayout questionContain;

    /**
     * All bits stay set until invalidateAll narrows them to 0x1; hasPendingBindings is true until
     * a pass clears them.
     */
    private long mDirtyFlags = -1;
    public AdapterPurchaseQuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.answer = ((android.widget.TextView) bindings[5]);
        this.answerContain = ((android.widget.LinearLayout) bindings[4]);
        this.expand = ((android.widget.ImageView) bindings[3]);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        // Only the root's tag is reset; views found by id keep theirs.
        this.mboundView0.setTag(null);
        this.question = ((android.widget.TextView) bindings[2]);
        this.questionContain = ((android.widget.RelativeLayout) bindings[1]);

        setRootTag(root);
        // Requests one pass, which here just clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is rejected.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock is the whole pass; nothing is written to
        // the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static AdapterPurchaseQuestionBinding inflate(LayoutInflater inflater,
                                                         ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPurchaseQuestionBinding inflate(LayoutInflater inflater,
                                                         ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds this binding for the layout; attachToRoot true adds the row to
        // root.
        return (AdapterPurchaseQuestionBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_purchase_question, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterPurchaseQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPurchaseQuestionBinding inflate(LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout parameters are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.adapter_purchase_question, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterPurchaseQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPurchaseQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of adapter_purchase_question passes this tag check; any other view throws.
        if (!"layout/adapter_purchase_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterPurchaseQuestionBinding(bindingComponent, view);
    }
}
