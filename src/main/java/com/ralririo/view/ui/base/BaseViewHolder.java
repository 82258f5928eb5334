/*
 * Gives RecyclerView rows a concrete view holder that only wraps the item view.
 */
package com.ralririo.view.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
