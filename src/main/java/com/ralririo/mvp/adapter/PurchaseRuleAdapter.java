/*
 * Lists rules as a question heading followed by one text line per answer segment, with those lines
 * built in code rather than in the layout. onBind splits the answer string and adds a styled
 * TextView for each part into the row's answer container.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralririo.mvp.app.AppApplication;
import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.Rule;
import com.ralririo.mvp.utils.CommonUtils;
import com.ralririo.view.R;
import com.ralririo.view.databinding.AdapterPurchaseRuleBinding;

public class PurchaseRuleAdapter extends BaseBindingAdapter<Rule> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterPurchaseRuleBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_purchase_rule, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(mBinding.getRoot());
        itemViewHolder.setBinding(mBinding);
        return itemViewHolder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, Rule data) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        AdapterPurchaseRuleBinding mBinding = (AdapterPurchaseRuleBinding) itemViewHolder.getBinding();
        mBinding.question.setText(data.getQuestion());

        // answer lines are separated by '$'
        String[] answers = data.getAnswer().split("\\$");
        // Clears lines left from whatever item a recycled row showed before, since without this
        // each rebind would append more lines. For example "a$b" gives two lines, "a$" gives one
        // because split drops trailing empty strings, and "$a" gives an empty first line.
        mBinding.answerContain.removeAllViews();
        for (String answerStr : answers) {
            // Each line is created with the application context and uses grey 11sp text, 5px of
            // extra line spacing, and a 3dp top margin converted to pixels.
            TextView answer = new TextView(AppApplication.getContext());
            answer.setTextColor(Color.parseColor("#666666"));
            answer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            answer.setLineSpacing(5, 1);
            answer.setText(answerStr);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = CommonUtils.dip2px(AppApplication.getContext(), 3);
            answer.setLayoutParams(params);

            mBinding.answerContain.addView(answer, params);
        }

    }
}
