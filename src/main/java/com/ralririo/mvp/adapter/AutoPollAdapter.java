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
 * Rows of the home page's auto-scrolling news: the titles repeat without end, so the list can
 * scroll on for ever; a tap reports the entry.
 */
public class AutoPollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<HomeBean.AppContentEntityBean> mData;
    private OnItemClickListener onItemClickListener;

    public AutoPollAdapter(Context context, List<HomeBean.AppContentEntityBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterAutoPullBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adapter_auto_pull, parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final int realPosition = position % mData.size();
        final HomeBean.AppContentEntityBean data = mData.get(realPosition);
        AdapterAutoPullBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.title.setText(data.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder, realPosition, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null || mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position, HomeBean.AppContentEntityBean data);
    }
}
