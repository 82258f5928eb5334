/*
 * Adapter for the first-level category list. selectItem marks one row, which getView draws with a
 * white background and red text while the others get light grey and black. setSelectItem moves
 * that mark, redraws the list and passes the chosen entry's type name and sub list to the caller's
 * callback.
 */
package com.ralririo.view.module.classification;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralririo.view.R;
import com.ralririo.view.data.entities.Classification;

import java.util.List;

/**
 * The category tab's first-level list. The selected entry is highlighted and hands its name and
 * its third-level entries to the caller.
 */
public class LeftAdapter extends BaseAdapter {
    private final Context mContext;
    private List<Classification> mData;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted before any
     * selection.
     */
    private int selectItem;

    public LeftAdapter(Context context, List<Classification> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setData(List<Classification> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setSelectItem(int position, SelectCallback callback) {
        // With no data or a position past the end, nothing changes and the callback isn't called.
        if (mData == null || position >= mData.size()) {
            return;
        }
        selectItem = position;
        notifyDataSetChanged();
        Classification c = mData.get(position);
        // The callback has to be non-null whenever the position is in range.
        callback.callback(c.getTypeName(), c.getSubList());
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so both the background and the text colour below are set on every
        // call; skipping either would carry the last row's highlight over.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.classification_left_item, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.type_name);
        name.setText(mData.get(position).getTypeName());
        boolean selected = position == selectItem;
        // Selected row: white background and red text; every other row: light grey background and
        // black text.
        convertView.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#EEEEEE"));
        name.setTextColor(selected ? Color.RED : Color.BLACK);
        return convertView;
    }

    public interface SelectCallback {
        void callback(String typeName, List<Classification> classificationList);
    }
}
