/*
 * Renders each purchase order as a list row showing its code, creation time, first product, and a
 * two-stage payment breakdown of deposit and balance. onCreate inflates one binding per holder,
 * and onBind fills it. All styling in onBind comes from getJCStatus, getPrePayStatus,
 * getBalaceStatus and whether a payment voucher path is present. Taps on either stage label go to
 * the single listener registered through setOnClickListener, but only when that stage is drawn as
 * payable, so the listener must tell the two stages apart by the view it receives.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.PurchaseOrder;
import com.ralririo.mvp.helper.GlideHelper;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.R;
import com.ralririo.view.databinding.AdapterPurchaseOrderBinding;

public class PurchaseOrderAdapter extends BaseBindingAdapter<PurchaseOrder> {
    /**
     * Single receiver for both stage-label taps of every row; it stays null until
     * setOnClickListener is called, and taps are dropped while it is null.
     */
    private OnClickListener onClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, since RecyclerView attaches the root itself; the
        // binding is kept on the holder so onBind reaches the generated views without lookups.
        AdapterPurchaseOrderBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_purchase_order, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(mBinding.getRoot());
        itemViewHolder.setBinding(mBinding);
        return itemViewHolder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, PurchaseOrder data) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        // Binding the order and flushing at once applies any layout expressions now rather than on
        // a later frame, where they could overwrite the values set by hand below if they touch the
        // same views.
        itemViewHolder.getBinding().setVariable(3, data);
        itemViewHolder.getBinding().executePendingBindings();

        AdapterPurchaseOrderBinding mBinding = (AdapterPurchaseOrderBinding) itemViewHolder.getBinding();

        mBinding.orderCode.setText(data.getJCCode());
        String date = StringUtil.getMyTime(data.getCreateTime());
        // Keeps only the text before the first '.', so a formatted value like "10:05:00.0" shows
        // as "10:05:00"; a value without a dot is shown unchanged.
        mBinding.date.setText(date.contains(".") ? date.split("\\.")[0] : date);

        // Only the first product is shown, and the order must carry at least one product or get(0)
        // throws.
        PurchaseOrder.ProductsBean productsBean = data.getProducts().get(0);
        GlideHelper.loadUrl(mBinding.productImage, productsBean.getImgPic());
        mBinding.productName.setText(productsBean.getProductName());
        mBinding.productPrice.setText(String.valueOf("¥" + StringUtil.getMyMoney(productsBean.getUnitPrice())));
        mBinding.productNum.setText(String.valueOf("×" + productsBean.getNum()));

        // Both stage amounts go through the same money helper as the unit price and end with the
        // yuan suffix.
        mBinding.deposit.setText("阶段一 定金：" + StringUtil.getMyMoney(data.getPreMoney()) + "元");
        mBinding.lastParagraph.setText("阶段二 尾款：" + StringUtil.getMyMoney(data.getBalanceMoney()) + "元");

        // Listeners are replaced on every bind, so a recycled row always reports the order it
        // currently shows, and the status fields are read at tap time.
        mBinding.depositState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards only under the same state that shows the red pay button in status 1, or
                // in status 2 with the balance unpaid: deposit unpaid and no voucher on file. Once a
                // voucher exists the tap is ignored.
                if ((data.getJCStatus() == 1 || (data.getJCStatus() == 2 && data.getBalaceStatus() == 0)) && data.getPrePayStatus() == 0 && TextUtils.isEmpty(data.getPrePaymentVoucherSrc())) {
                    if (onClickListener != null) {
                        onClickListener.onClick(v, data);
                    }
                }
            }
        });

        mBinding.lastParagraphState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance tap is forwarded only in status 2 with the balance unpaid and no
                // balance voucher, which is the same case in which the balance label is drawn as
                // the red pay button below.
                if (data.getJCStatus() == 2 && data.getBalaceStatus() == 0 && TextUtils.isEmpty(data.getBalancePaymentVoucherSrc())) {
                    if (onClickListener != null) {
                        onClickListener.onClick(v, data);
                    }
                }
            }
        });

        // The status branches are 1 awaiting deposit, 2 awaiting balance, 3 with both stages shown
        // paid, and 4 cancelled.
        if (data.getJCStatus() == 1) {//待付定金

            mBinding.orderStatus.setText("待付定金");

            // In status 1 the balance stage has not started, so its label and amount are greyed
            // and carry no button styling.
            mBinding.lastParagraphState.setText("未开始");
            mBinding.lastParagraphState.setTextColor(Color.parseColor("#999999"));
            mBinding.lastParagraphState.setBackgroundColor(Color.WHITE);
            mBinding.lastParagraph.setTextColor(Color.parseColor("#999999"));

            // With the deposit unpaid, the label is the red pay button while no voucher has been
            // submitted, and a grey awaiting-review label once a voucher path exists.
            if (data.getPrePayStatus() == 0) {//未支付
                if (TextUtils.isEmpty(data.getPrePaymentVoucherSrc())) {
                    mBinding.depositState.setText("立即支付");
                    mBinding.depositState.setTextColor(Color.parseColor("#f23030"));
                    mBinding.depositState.setBackgroundResource(R.drawable.shape_bg_stroke_red);
                    mBinding.deposit.setTextColor(Color.parseColor("#f23030"));
                } else {
                    mBinding.depositState.setText("待审核");
                    mBinding.depositState.setTextColor(Color.parseColor("#cccccc"));
                    mBinding.depositState.setBackgroundColor(Color.WHITE);
                    mBinding.deposit.setTextColor(Color.parseColor("#cccccc"));
                }

                // The first offline-payment note appears only while the deposit is unpaid and
                // getJCPay() is 1; the second note is used for the balance stage and stays hidden
                // here.
                mBinding.offlinePayNote.setVisibility(data.getJCPay() == 1 ? View.VISIBLE : View.GONE);
                mBinding.offlinePayNote2.setVisibility(View.GONE);

            } else if (data.getPrePayStatus() == 1) {
                // A paid deposit within status 1 replaces the status text set above and shows the
                // deposit label in orange as paid.
                mBinding.orderStatus.setText("已付定金");

                mBinding.depositState.setText("已支付");
                mBinding.depositState.setTextColor(Color.parseColor("#ff9e2a"));
                mBinding.depositState.setBackgroundColor(Color.WHITE);
                mBinding.deposit.setTextColor(Color.parseColor("#cccccc"));
                mBinding.offlinePayNote.setVisibility(View.GONE);
                mBinding.offlinePayNote2.setVisibility(View.GONE);
            }

        } else if (data.getJCStatus() == 2) {//待付尾款
            mBinding.orderStatus.setText("待付尾款");
            // With the balance unpaid, the deposit label still follows its own field, because this
            // branch handles status 2 with the deposit either paid (1) or unpaid (0).
            if (data.getBalaceStatus() == 0) {
                if (data.getPrePayStatus() == 1) {
                    mBinding.depositState.setText("已支付");
                    mBinding.depositState.setTextColor(Color.parseColor("#ff9e2a"));
                    mBinding.depositState.setBackgroundColor(Color.WHITE);
                    mBinding.deposit.setTextColor(Color.parseColor("#cccccc"));
                } else if (data.getPrePayStatus() == 0) {
                    if (TextUtils.isEmpty(data.getPrePaymentVoucherSrc())) {
                        mBinding.depositState.setText("立即支付");
                        mBinding.depositState.setTextColor(Color.parseColor("#f23030"));
                        mBinding.depositState.setBackgroundResource(R.drawable.shape_bg_stroke_red);
                        mBinding.deposit.setTextColor(Color.parseColor("#f23030"));
                    } else {
                        mBinding.depositState.setText("待审核");
                        mBinding.depositState.setTextColor(Color.parseColor("#cccccc"));
                        mBinding.depositState.setBackgroundColor(Color.WHITE);
                        mBinding.deposit.setTextColor(Color.parseColor("#cccccc"));
                    }
                }
                // The balance label follows the same voucher rule as the deposit: it is the red
                // pay button while no balance voucher exists and turns grey awaiting-review once
                // one does.
                if (TextUtils.isEmpty(data.getBalancePaymentVoucherSrc())) {
                    mBinding.lastParagraphState.setText("立即支付");
                    mBinding.lastParagraphState.setTextColor(Color.parseColor("#f23030"));
                    mBinding.lastParagraphState.setBackgroundResource(R.drawable.shape_bg_stroke_red);
                    mBinding.lastParagraph.setTextColor(Color.parseColor("#f23030"));
                } else {
                    mBinding.lastParagraphState.setText("待审核");
                    mBinding.lastParagraphState.setTextColor(Color.parseColor("#cccccc"));
                    mBinding.lastParagraphState.setBackgroundColor(Color.WHITE);
                    mBinding.lastParagraph.setTextColor(Color.parseColor("#cccccc"));
                }
                mBinding.offlinePayNote.setVisibility(View.GONE);
                // While the balance is outstanding only the second offline note is shown, whatever
                // getJCPay() holds.
                mBinding.offlinePayNote2.setVisibility(View.VISIBLE);
            } else if (data.getBalaceStatus() == 1) {
                // A paid balance shows both stages paid in orange, and the status text set above
                // is replaced.
                mBinding.depositState.setText("已支付");
                mBinding.depositState.setTextColor(Color.parseColor("#ff9e2a"));
                mBinding.depositState.setBackgroundColor(Color.WHITE);
                mBinding.deposit.setTextColor(Color.parseColor("#cccccc"));

                mBinding.orderStatus.setText("已付尾款");
                mBinding.lastParagraphState.setText("已支付");
                mBinding.lastParagraphState.setTextColor(Color.parseColor("#ff9e2a"));
                mBinding.lastParagraphState.setBackgroundColor(Color.WHITE);
                mBinding.lastParagraph.setTextColor(Color.parseColor("#cccccc"));
                mBinding.offlinePayNote.setVisibility(View.GONE);
                mBinding.offlinePayNote2.setVisibility(View.GONE);
            }

        } else if (data.getJCStatus() == 3) {//代发货
            // Status 3 shows both stages paid without consulting the per-stage status fields.
            mBinding.orderStatus.setText("代发货");

            mBinding.depositState.setText("已支付");
            mBinding.depositState.setTextColor(Color.parseColor("#ff9e2a"));
            mBinding.depositState.setBackgroundColor(Color.WHITE);
            mBinding.deposit.setTextColor(Color.parseColor("#cccccc"));

            mBinding.lastParagraphState.setText("已支付");
            mBinding.lastParagraphState.setTextColor(Color.parseColor("#ff9e2a"));
            mBinding.lastParagraphState.setBackgroundColor(Color.WHITE);
            mBinding.lastParagraph.setTextColor(Color.parseColor("#cccccc"));
            mBinding.offlinePayNote.setVisibility(View.GONE);
            mBinding.offlinePayNote2.setVisibility(View.GONE);

        } else if (data.getJCStatus() == 4) {//取消

            // Cancelled orders show the deposit as unpaid and the balance as not started, both in
            // grey, whatever the per-stage fields hold; neither tap condition can pass here, since
            // both require status 1 or 2.
            mBinding.orderStatus.setText("已取消");

            mBinding.depositState.setText("未支付");
            mBinding.depositState.setTextColor(Color.parseColor("#999999"));
            mBinding.depositState.setBackgroundColor(Color.WHITE);
            mBinding.deposit.setTextColor(Color.parseColor("#999999"));

            mBinding.lastParagraphState.setText("未开始");
            mBinding.lastParagraphState.setTextColor(Color.parseColor("#999999"));
            mBinding.lastParagraphState.setBackgroundColor(Color.WHITE);
            mBinding.lastParagraph.setTextColor(Color.parseColor("#999999"));
            mBinding.offlinePayNote.setVisibility(View.GONE);
            mBinding.offlinePayNote2.setVisibility(View.GONE);

        }
    }

    /**
     * Replaces any earlier listener; rows read the field at tap time, so the new listener also
     * serves rows already bound.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * One callback serves both stage labels: v is either the deposit label or the balance label,
     * and purchaseOrder is the order of that row.
     */
    public interface OnClickListener {
        void onClick(View v, PurchaseOrder purchaseOrder);
    }
}
