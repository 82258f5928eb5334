/*
 * Feeds a RecyclerView an endless, repeating list of purchase entries. getItemCount reports
 * Integer.MAX_VALUE and each position is folded back into the data list with a modulo, so
 * scrolling never reaches an end. Each row is one TextView with HTML-styled text built from one
 * PurchaseEntity.
 */
package com.ralririo.view.widget;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralririo.view.R;
import com.ralririo.view.entity.PurchaseEntity;

import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {
    private final Context mContext;
    private final List<PurchaseEntity> mData;

    public AutoPollAdapter(Context context, List<PurchaseEntity> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_adapter6_listitem, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        try {
            // With a null or empty list nothing is bound, so a recycled row keeps its old text.
            if (mData != null && mData.size() > 0) {
                // Wraps the huge adapter position onto the list. For example, position 7 with 3
                // entries shows entry 1 (7 % 3).
                PurchaseEntity data = mData.get(position % mData.size());
                //字体颜色
                StringBuilder sb = new StringBuilder();
                Spanned str;
                // From Android N, Html.fromHtml takes a flags argument; older releases use the
                // one-argument form. Both branches build the same markup: business name, product,
                // '*' with the quantity, then the price, with the fields in two font colors.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    sb.append("<font color=\"#666666\">").append(data.getPurchaseBusinessName()).append("</font>&nbsp;&nbsp;采购").append("<font color=\"#ff9e2a\">").append(data.getPurchaseProduct()).append("</font>&nbsp;").append("<font color=\"#666666\">").append("*").append(data.getPurchaseNumber()).append("&nbsp;&nbsp;成交价</font>").append(data.getPurchasePrice());
                    str = Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_LEGACY);
                } else {
                    sb.append("<font color=\"#666666\">").append(data.getPurchaseBusinessName()).append("</font>&nbsp;&nbsp;采购").append("<font color=\"#ff9e2a\">").append(data.getPurchaseProduct()).append("</font>&nbsp;").append("<font color=\"#666666\">").append("*").append(data.getPurchaseNumber()).append("&nbsp;&nbsp;成交价</font>").append(data.getPurchasePrice());
                    str = Html.fromHtml(sb.toString());
                }
                holder.tvContent.setText(str);
            }
        } catch (Exception e) {
            // Any failure while binding is only logged, and the row keeps its previous text.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }


    class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        public BaseViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
