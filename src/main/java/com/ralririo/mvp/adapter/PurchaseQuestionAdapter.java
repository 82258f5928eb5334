/*
 * Shows each question as a collapsible row: onCreate inflates a binding per holder, and onBind
 * sets the question and answer text, then shows or hides the answer and switches the arrow icon
 * from the item's checked flag.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.Question;
import com.ralririo.view.R;
import com.ralririo.view.databinding.AdapterPurchaseQuestionBinding;

public class PurchaseQuestionAdapter extends BaseBindingAdapter<Question> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterPurchaseQuestionBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_purchase_question, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(mBinding.getRoot());
        itemViewHolder.setBinding(mBinding);
        return itemViewHolder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, Question data) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        AdapterPurchaseQuestionBinding mBinding = (AdapterPurchaseQuestionBinding) itemViewHolder.getBinding();
        mBinding.question.setText(data.getQuestion());
        mBinding.answer.setText(data.getAnswer());
        // Expansion is read from the item only at bind time, so after the checked flag changes the
        // row must be rebound, for example by notifying the adapter, before it opens or closes.
        mBinding.answerContain.setVisibility(data.isChecked() ? View.VISIBLE : View.GONE);
        mBinding.expand.setImageResource(data.isChecked() ? R.drawable.ic_arrow_close : R.drawable.ic_arrow_expand);
    }
}
