/*
 * Binds the adapter_auto_pull layout through data binding and sets each row's title from the news
 * list. getItemCount reports Integer.MAX_VALUE for a non-empty list, so the ticker never reaches
 * an end, and onBindViewHolder wraps each position back into the list. Click listeners are set on
 * every bind but read the listener field only when tapped, so a listener set later still takes
 * effect.
 */
package com.ralririo.mvp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralririo.mvp.bean.HomeBean;
import com.ralririo.view.R;
import com.ralririo.view.databinding.AdapterAutoPullBinding;

import java.util.List;

/**
 * Endless news rows for the home page ticker (AutoPollRecyclerView): row n shows entry n modulo the
 * list size, and a tap reports that entry's index.
 */
public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {
    private final Context mContext;
    private final List<HomeBean.AppContentEntityBean> mData;
    private OnItemClickListener onItemClickListener;

    public AutoPollAdapter(Context context, List<HomeBean.AppContentEntityBean> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterAutoPullBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adapter_auto_pull, parent, false);
        return new BaseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // Example: with 5 entries, position 12 shows entry 2. An empty list never reaches this
        // line, because getItemCount is then 0.
        final int index = position % mData.size();
        final HomeBean.AppContentEntityBean data = mData.get(index);
        holder.binding.title.setText(data.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener gets the wrapped index rather than the adapter position, so it
                    // can be used directly to index the list.
                    onItemClickListener.onItemClick(holder, index, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, which also keeps the modulo in onBindViewHolder from
        // dividing by zero.
        return mData == null || mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position, HomeBean.AppContentEntityBean data);
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {
        final AdapterAutoPullBinding binding;

        BaseViewHolder(AdapterAutoPullBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
