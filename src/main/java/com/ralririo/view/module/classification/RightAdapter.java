/*
 * Adapter for the category grid. Each cell shows one Classification's type name and its image,
 * loaded from getImgUrl through GlideHelper. setData swaps the whole list and redraws it; a null
 * list shows no cells.
 */
package com.ralririo.view.module.classification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralririo.mvp.helper.GlideHelper;
import com.ralririo.view.R;
import com.ralririo.view.data.entities.Classification;

import java.util.List;

/**
 * The category tab's grid: the third-level entries of the selected first-level one, each with its
 * picture and name.
 */
public class RightAdapter extends BaseAdapter {
    private final Context mContext;
    private List<Classification> mData;

    public RightAdapter(Context context, List<Classification> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setData(List<Classification> data) {
        this.mData = data;
        notifyDataSetChanged();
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
        // The position doubles as the id, so ids point at different entries after setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are recycled, so the name and image below are set on every call, replacing
        // whatever the reused cell showed.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.classification_right_item, parent, false);
        }
        Classification c = mData.get(position);
        ((TextView) convertView.findViewById(R.id.type_name)).setText(c.getTypeName());
        // GlideHelper loads the image into the cell's ImageView from the entry's image URL.
        GlideHelper.loadUrl((ImageView) convertView.findViewById(R.id.type_img), c.getImgUrl());
        return convertView;
    }
}
