/*
 * Keeps the rows' items in one list; addDatas appends to it and clear empties it, and each then
 * calls a full notifyDataSetChanged. RecyclerView's create and bind calls are passed to the
 * abstract onCreate and onBind, and each bind also sets a click listener on the row.
 * ItemViewHolder carries the row's data binding from onCreate to onBind.
 */
package com.ralririo.mvp.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over data-bound rows. Subclasses create and fill the rows; a tap on a row reports
 * the row's holder, position and item to the OnItemClickListener.
 */
public abstract class BaseBindingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> mDatas = new ArrayList<>();
    private OnItemClickListener<T> mListener;

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mListener = listener;
    }

    /**
     * A null list adds nothing but still refreshes the list.
     */
    public void addDatas(List<T> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changes made through it show only after the caller
     * notifies the adapter.
     */
    public List<T> getData() {
        return mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final T data = mDatas.get(position);
        onBind(viewHolder, position, data);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped, not taken from the bind, so a row
                // that has moved since binding still reports its current item; NO_POSITION, as for
                // a row being removed, is ignored.
                int realPosition = viewHolder.getAdapterPosition();
                if (mListener != null && realPosition != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(viewHolder, realPosition, mDatas.get(realPosition));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    public abstract void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, T data);

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(RecyclerView.ViewHolder holder, int position, T data);
    }
}
