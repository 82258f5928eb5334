/*
 * Binds group-purchase actions into rows through data binding. Each row then gets a sales progress
 * bar and a countdown to the group end date. Both are computed from the Action when the row is
 * bound, and they change only when it is bound again.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.Action;
import com.ralririo.mvp.utils.DateUtil;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.R;
import com.ralririo.view.databinding.AdapterPurchaseActionBinding;

public class    PurchaseActionAdapter extends BaseBindingAdapter<Action> {


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterPurchaseActionBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_purchase_action, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, Action data) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // The Action is passed to the generated binding as variable 3. executePendingBindings
        // applies it at once instead of on the next frame, so a recycled row shows the new item
        // before the manual setters below run.
        holder.getBinding().setVariable(3, data);
        holder.getBinding().executePendingBindings();
        final AdapterPurchaseActionBinding mBinding = (AdapterPurchaseActionBinding) holder.getBinding();
        // percent is sales divided by the target minimum quantity. For example, 30 sold of a 120
        // target gives 0.25, shown through StringUtil.toPercent, and progress is (int)(0.25 * 100)
        // = 25.
        double percent = data.getSaleNumber() / data.getTargetMinQuantity();
        mBinding.percent.setText(StringUtil.toPercent(percent));
        mBinding.progressBar.setProgress((int) (percent * 100));
        // The sale count is cast to int, so any fractional part is truncated before it goes into
        // the text.
        mBinding.saleNum.setText(String.valueOf("已售" + (int)data.getSaleNumber() + "件"));

        String groupEndDate = data.getGroupEndDate();
        // The end date is first passed through StringUtil.getMyTime. It is then parsed with the
        // pattern yyyy-MM-dd HH:mm:ss into milliseconds.
        long lastTime = StringUtil.stringToLong(StringUtil.getMyTime(groupEndDate), "yyyy-MM-dd HH:mm:ss");
        // diffTime is the milliseconds left from now until the end. It is negative once the end
        // has passed.
        long diffTime = lastTime - System.currentTimeMillis();

        // DateUtil splits the remaining milliseconds into day, hour, minute and second parts. Each
        // part is formatted through getMyTimeDiff before it is set as text.
        long days = DateUtil.getDaysDiff(diffTime);
        long hours = DateUtil.getHoursDiff(diffTime);
        long minutes = DateUtil.getMinutesDiff(diffTime);
        long second = DateUtil.getSecondDiff(diffTime);
        mBinding.days.setText(DateUtil.getMyTimeDiff(days));
        mBinding.hours.setText(DateUtil.getMyTimeDiff(hours));
        mBinding.minutes.setText(DateUtil.getMyTimeDiff(minutes));
        mBinding.second.setText(DateUtil.getMyTimeDiff(second));
    }


}
