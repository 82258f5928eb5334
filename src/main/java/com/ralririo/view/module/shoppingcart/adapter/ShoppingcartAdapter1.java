/*
 * A vlayout section adapter lays out a flat list of shopping-cart entries in one linear column,
 * and each entry's own viewType picks its row: business header, goods row, gift row, or an empty
 * view. In normal mode, checkbox, quantity, row and focus events are passed with the bound entity
 * to OnItemClickLitener, and checkbox ticks come from the entity's isCheck value. In edit mode,
 * selection is kept inside the adapter as two id lists, one for goods and one for businesses, and
 * these are kept in step. Ticking a header selects that business's goods, and ticking a goods row
 * re-checks whether its header counts as fully selected. After each edit-mode tap,
 * CallBack.onAllSelected reports whether every header is selected, and getDelProductIds joins the
 * selected goods ids.
 */
package com.ralririo.view.module.shoppingcart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ralririo.view.R;
import com.ralririo.view.entity.ShoppingCartEntity;
import com.ralririo.view.utils.imageloadutil.DisplayOptions;
import com.ralririo.view.utils.imageloadutil.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class ShoppingcartAdapter1 extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values must match what ShoppingCartEntity.getViewType() returns, because
     * getItemViewType hands that value through unchanged.
     */
    static final private int SHOPPING_BUSINESS = 0;
    static final private int SHOPPING_GOODS = 1;
    static final private int SHOPPING_GOODS_SONG = 2;
    static final private int SHOPPING_GOODS_MAN = 3;
    private boolean mIsEditStatus = false;//false 普通状态 ，true 编辑状态
    /**
     * Normal-mode events. The adapter changes no entity field itself; it only passes the entity,
     * so any change to counts or ticks must come from the listener followed by a refresh.
     */
    static public interface OnItemClickLitener {
        void onJianBtnClick(ShoppingCartEntity cartGoods);
        void onJiaBtnClick(ShoppingCartEntity cartGoods);
        void onSelectClick(ShoppingCartEntity cartGoods);
        /**
         * Called on both focus gain and focus loss of the quantity box; isFouce carries which one,
         * and the EditText is passed so the listener can read the typed text.
         */
        void onNumEditClick(ShoppingCartEntity cartGoods, boolean isFouce, EditText editText);
        void onGoodsItemClick(ShoppingCartEntity cartGoods, int position);
        void onBusinessSelectClick(ShoppingCartEntity cartGoods);
    }
    private OnItemClickLitener mOnItemClickLitener;
    private Context mContext;
    private List<ShoppingCartEntity> mList;
    /**
     * Both drawables passed to DisplayOptions are the same default list image.
     */
    private DisplayOptions displayOptions;
    // 编辑状态下选中的商品
    private List<String> mProductEditSelectList;
    // 编辑状态下选中的商家
    private List<String> mBusinessEditSelectList;

    /**
     * The caller's list is stored by reference, so later changes to it appear after the next
     * notifyDataSetChanged.
     */
    public ShoppingcartAdapter1(Context context, List<ShoppingCartEntity> list){
        mContext = context;
        mList = list;
        mProductEditSelectList = new ArrayList<>();
        mBusinessEditSelectList = new ArrayList<>();
        displayOptions = new DisplayOptions(R.drawable.default_list_100_100, R.drawable.default_list_100_100);
    }

    /**
     * Replaces the data but leaves both edit-mode selection lists as they are. Ids of entries that
     * are no longer present stay selected until setEditStatus or allDelSelect(false) clears them.
     */
    public void setList(List<ShoppingCartEntity> banners){
        mList = banners;
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Fired only from edit-mode checkbox taps (through productLinkBusiness and
     * productAndBusinessLinkAll), not from setEditStatus or allDelSelect.
     */
    private CallBack mCallBack;
    static public interface CallBack {
        void onAllSelected(boolean isAllSelected);
    }

    public void setOnCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null ;
        View itemView ;
        if(viewType == SHOPPING_BUSINESS){
            itemView = LayoutInflater.from(mContext).
                        inflate(R.layout.shoppingcart_business_head,parent,false);
            holder = new MyViewHolder(itemView);//创建相应布局的viewholder
        } else if(viewType == SHOPPING_GOODS){
            itemView = LayoutInflater.from(mContext).
                    inflate(R.layout.shopping_cart_list_item,parent,false);
            holder = new MyViewHolder1(itemView);//创建相应布局的viewholder
        } else if(viewType == SHOPPING_GOODS_SONG){
            itemView = LayoutInflater.from(mContext).
                    inflate(R.layout.shopping_car_gifts_item,parent,false);
            holder = new MyViewHolder2(itemView);//创建相应布局的viewholder
        } else if(viewType == SHOPPING_GOODS_MAN){
            //不写控件
            itemView = new View(mContext);
            holder = new MyViewHolder3(itemView);
        }

        return holder;
    }

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any exception during binding is caught and ignored, leaving the row bound only as far as
        // it got. Examples are a null isCheck, or a non-numeric getNum() reaching
        // Integer.parseInt.
        try {
            // The entity is captured as final, so every listener set below acts on the entity
            // bound now, not on whatever sits at that position when the tap happens.
            final ShoppingCartEntity carGoodsHead = mList.get(holder.getAdapterPosition());
            int type = getItemViewType(position);
            if (type == SHOPPING_BUSINESS) {
                final MyViewHolder myViewHolder = (MyViewHolder) holder;
                // 非编辑状态
                myViewHolder.group_ck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onBusinessSelectClick(carGoodsHead);
                        }
                    }
                });
                // 编辑状态
                myViewHolder.group_ck_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myViewHolder.group_ck_edit.isChecked()) {
                            if (!mBusinessEditSelectList.contains(carGoodsHead.getBusinessId())) {
                                mBusinessEditSelectList.add(carGoodsHead.getBusinessId());
                                // 该商家下的 产品 一起选中
                                for (ShoppingCartEntity temp : mList) {
                                    if ((temp.getViewType() != SHOPPING_BUSINESS) &&
                                            temp.getBusinessId().equals(carGoodsHead.getBusinessId()) &&
                                            !mProductEditSelectList.contains(temp.getGoodsId())) {
                                        mProductEditSelectList.add(temp.getGoodsId());
                                    }
                                }
                                notifyDataSetChanged();
                            }
                        } else {
                            if (mBusinessEditSelectList.contains(carGoodsHead.getBusinessId())) {
                                mBusinessEditSelectList.remove(carGoodsHead.getBusinessId());
                                // 该商家下的 产品 一起取消选中
                                for (ShoppingCartEntity temp : mList) {
                                    if ((temp.getViewType() != SHOPPING_BUSINESS) &&
                                            temp.getBusinessId().equals(carGoodsHead.getBusinessId()) &&
                                            mProductEditSelectList.contains(temp.getGoodsId())) {
                                        mProductEditSelectList.remove(temp.getGoodsId());
                                    }
                                }
                                notifyDataSetChanged();
                            }
                        }
                        // Runs after both branches, including a tap that changed nothing, so the
                        // all-selected callback is always refreshed.
                        productAndBusinessLinkAll();
                    }
                });

                myViewHolder.txt_group.setText(carGoodsHead.getBusinessName());

                // Only the exact string "1" shows as checked; any other value shows as unchecked.
                if (carGoodsHead.getIsCheck().equals("1")) {
                    myViewHolder.group_ck.setChecked(true);
                } else {
                    myViewHolder.group_ck.setChecked(false);
                }

                // Edit mode hides the normal checkbox and shows the edit one. The edit box's tick
                // comes only from mBusinessEditSelectList, not from isCheck.
                if (mIsEditStatus) { // 编辑
                    myViewHolder.group_ck.setVisibility(View.GONE);
                    myViewHolder.group_ck_edit.setVisibility(View.VISIBLE);
                    if (mBusinessEditSelectList.contains(carGoodsHead.getBusinessId())) {
                        myViewHolder.group_ck_edit.setChecked(true);
                    } else {
                        myViewHolder.group_ck_edit.setChecked(false);
                    }
                } else { // 普通
                    myViewHolder.group_ck.setVisibility(View.VISIBLE);
                    myViewHolder.group_ck_edit.setVisibility(View.GONE);
                }
            } else if (type == SHOPPING_GOODS) {
                final MyViewHolder1 myViewHolder1 = (MyViewHolder1) holder;
                // Edit mode swaps which check layout is visible, and the edit tick reflects
                // whether this goods id is in mProductEditSelectList.
                if (mIsEditStatus) { // 编辑
                    myViewHolder1.ck_item_check_lay.setVisibility(View.GONE);
                    myViewHolder1.ck_item_check_edit_lay.setVisibility(View.VISIBLE);
                    if (mProductEditSelectList.contains(carGoodsHead.getGoodsId())) {
                        myViewHolder1.ck_item_check_edit.setChecked(true);
                    } else {
                        myViewHolder1.ck_item_check_edit.setChecked(false);
                    }
                } else { // 普通
                    myViewHolder1.ck_item_check_lay.setVisibility(View.VISIBLE);
                    myViewHolder1.ck_item_check_edit_lay.setVisibility(View.GONE);
                }

                // 编辑
                myViewHolder1.ck_item_check_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myViewHolder1.ck_item_check_edit.isChecked()) {
                            if (!mProductEditSelectList.contains(carGoodsHead.getGoodsId())) {
                                mProductEditSelectList.add(carGoodsHead.getGoodsId());
                            }
                        } else {
                            if (mProductEditSelectList.contains(carGoodsHead.getGoodsId())) {
                                mProductEditSelectList.remove(carGoodsHead.getGoodsId());
                            }
                        }
                        productLinkBusiness(carGoodsHead.getBusinessId());
                    }
                });

                // 普通
                myViewHolder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onGoodsItemClick(carGoodsHead, myViewHolder1.getAdapterPosition());
                        }
                    }
                });

                ImageLoadUtil.loadImage(mContext, carGoodsHead.getImageSrc(), myViewHolder1.goods_imv, displayOptions);
                myViewHolder1.title_txt.setText(carGoodsHead.getName());
                myViewHolder1.price_txt.setText(carGoodsHead.getPrices());
                // The count string is shown as-is. The same string is parsed below to choose the
                // button images.
                myViewHolder1.num_edt.setText(carGoodsHead.getNum());

                myViewHolder1.num_edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onNumEditClick(carGoodsHead, b, myViewHolder1.num_edt);
                        }
                    }
                });

                // The txt_a label is shown with getA()'s text only when that text is non-empty;
                // otherwise it is removed from layout.
                if(!TextUtils.isEmpty(carGoodsHead.getA()))
                {
                    myViewHolder1.txt_a.setVisibility(View.VISIBLE);
                    myViewHolder1.txt_a.setText(carGoodsHead.getA());
                }
                else
                {
                    myViewHolder1.txt_a.setVisibility(View.GONE);
                }

                if(carGoodsHead.getIsCheck().equals("1"))
                {
                    myViewHolder1.ck_item_check.setChecked(true);
                }
                else
                {
                    myViewHolder1.ck_item_check.setChecked(false);
                }

                //1.当商品数量小于等于1时，减号图片使用d样式，同时不可点击

                if (Integer.parseInt(carGoodsHead.getNum()) <= 1)
                {
                    myViewHolder1.jian_btn.setImageResource(R.drawable.icon_cart_minus_d);
                    myViewHolder1.jian_btn.setClickable(false);
                }
                else
                {
                    myViewHolder1.jian_btn.setImageResource(R.drawable.icon_cart_minus);
                    myViewHolder1.jian_btn.setClickable(true);
                }

                myViewHolder1.jian_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onJianBtnClick(carGoodsHead);
                        }
                    }
                });

                //2.当商品数量大于等于999时，加号图片使用d样式，同时不可点击
                if (Integer.parseInt(carGoodsHead.getNum()) >= 999) {
                    myViewHolder1.add_btn.setImageResource(R.drawable.icon_cart_plus_d);
                    myViewHolder1.add_btn.setClickable(false);
                } else {
                    myViewHolder1.add_btn.setImageResource(R.drawable.icon_cart_plus);
                    myViewHolder1.add_btn.setClickable(true);
                }

                myViewHolder1.add_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onJiaBtnClick(carGoodsHead);
                        }
                    }
                });

                // 3.商品选中点击
                myViewHolder1.ck_item_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onSelectClick(carGoodsHead);
                        }
                    }
                });
            } else if (type == SHOPPING_GOODS_SONG) {
                // Gift rows show only a name and a count, with no buttons or selection.
                MyViewHolder2 myViewHolder2 = (MyViewHolder2) holder;
                myViewHolder2.gifts_txt.setText(carGoodsHead.getName());
                myViewHolder2.num_txt.setText(carGoodsHead.getNum());
            } else if (type == SHOPPING_GOODS_MAN) {
            }
        }catch (Exception e){

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList != null ? mList.size():0;
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getViewType();
    }

    /**
     * Both selection lists are cleared when entering and when leaving edit mode, so every edit
     * session starts with nothing selected.
     */
    public void setEditStatus(boolean isEditStatus) {
        mIsEditStatus = isEditStatus;
        // 初始化
        mProductEditSelectList.clear();
        mBusinessEditSelectList.clear();
        notifyDataSetChanged();
    }

    /**
     * Joins the selected goods ids in the order they were selected, with commas between them. For
     * example, ["12","7"] gives "12,7", and an empty selection gives "".
     */
    public String getDelProductIds() {
        String ids = "";
        if (mProductEditSelectList != null && mProductEditSelectList.size() > 0) {
            for (String str : mProductEditSelectList) {
                ids += str + ",";
            }
        }
        // Drops the trailing comma added by the loop. The else branch only applies when nothing
        // was selected.
        if (!TextUtils.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        } else {
            ids = "";
        }
        return ids;
    }

    /**
     * Selecting everything adds every header's business id and every SHOPPING_GOODS row's goods
     * id; gift rows are not included. Unticking clears both lists. Neither path fires CallBack.
     */
    public void allDelSelect(boolean isChecked) {
        if (isChecked) {
            if (mList != null) {
                for (ShoppingCartEntity entity : mList) {
                    if (entity.getViewType() == SHOPPING_BUSINESS) {
                        if (!mBusinessEditSelectList.contains(entity.getBusinessId())) {
                            mBusinessEditSelectList.add(entity.getBusinessId());
                        }
                    } else if (entity.getViewType() == SHOPPING_GOODS) {
                        if (!mProductEditSelectList.contains(entity.getGoodsId())) {
                            mProductEditSelectList.add(entity.getGoodsId());
                        }
                    }
                }
            }
        } else {
            // 初始化
            mProductEditSelectList.clear();
            mBusinessEditSelectList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * A header counts as selected when the number of SHOPPING_GOODS rows of that business equals
     * the number of them selected. For example, 3 rows with 3 selected adds the business id, and 3
     * with 2 selected removes it. A business with no goods rows gives 0 == 0 and so becomes
     * selected. The overall check compares the number of headers with the size of the business
     * list. For example, 2 headers and 2 stored ids reports true.
     */
    private void productLinkBusiness(final String businessId) {
        int realProductCount = 0;
        int selectProductCount = 0;
        int realBusinessCount = 0;
        for (ShoppingCartEntity entity : mList) {
            if (entity.getViewType() == SHOPPING_GOODS) {
                if (entity.getBusinessId().equals(businessId)) {
                    realProductCount++;
                    if (mProductEditSelectList.contains(entity.getGoodsId())) {
                        selectProductCount++;
                    }
                }
            } else if (entity.getViewType() == SHOPPING_BUSINESS) {
                realBusinessCount++;
            }
        }
        if (realProductCount == selectProductCount) { // 该商家下的商品全部选中
            if (!mBusinessEditSelectList.contains(businessId)) {
                mBusinessEditSelectList.add(businessId);
            }
        } else { // 该商家下的商品不是全部选中
            if (mBusinessEditSelectList.contains(businessId)) {
                mBusinessEditSelectList.remove(businessId);
            }
        }
        // This compares counts only, so stored ids of businesses no longer in the list still count
        // toward the total.
        if (realBusinessCount == mBusinessEditSelectList.size()) { // 商家全部选中
            if (mCallBack != null) {
                mCallBack.onAllSelected(true);
            }
        } else { // 商家未全部选中
            if (mCallBack != null) {
                mCallBack.onAllSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Same overall check as the end of productLinkBusiness, without touching any one business,
     * because the header tap has already updated mBusinessEditSelectList.
     */
    private void productAndBusinessLinkAll() {
        int realBusinessCount = 0;
        for (ShoppingCartEntity entity : mList) {
            if (entity.getViewType() == SHOPPING_BUSINESS) {
                realBusinessCount++;
            }
        }
        if (realBusinessCount == mBusinessEditSelectList.size()) { // 商家全部选中
            if (mCallBack != null) {
                mCallBack.onAllSelected(true);
            }
        } else { // 商家未全部选中
            if (mCallBack != null) {
                mCallBack.onAllSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Business header row: the normal-mode and edit-mode checkboxes share the row, and only one is
     * visible at a time.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox group_ck;
        CheckBox group_ck_edit;
        TextView txt_group;
        public MyViewHolder(View view){
            super(view);
            group_ck = (CheckBox) view.findViewById(R.id.group_ck);
            group_ck_edit = (CheckBox) view.findViewById(R.id.group_ck_edit);
            txt_group = (TextView) view.findViewById(R.id.txt_group);
        }
    }

    /**
     * Goods row. Each checkbox sits inside its own layout, and which layout is visible depends on
     * edit mode.
     */
    public static class MyViewHolder1 extends RecyclerView.ViewHolder {
        LinearLayout ck_item_check_lay;
        CheckBox ck_item_check;
        ImageView goods_imv;
        TextView title_txt;
        TextView price_txt;
        ImageView jian_btn;
        EditText num_edt;
        ImageView add_btn;
        TextView txt_a;

        LinearLayout ck_item_check_edit_lay;
        CheckBox ck_item_check_edit;

        public MyViewHolder1(View view){
            super(view);
            ck_item_check_lay = (LinearLayout) view.findViewById(R.id.ck_item_check_lay);
            ck_item_check = (CheckBox) view.findViewById(R.id.ck_item_check);
            goods_imv = (ImageView) view.findViewById(R.id.goods_imv);
            title_txt = (TextView) view.findViewById(R.id.title_txt);
            price_txt = (TextView) view.findViewById(R.id.price_txt);
            jian_btn = (ImageView) view.findViewById(R.id.jian_btn);
            num_edt = (EditText) view.findViewById(R.id.num_edt);
            add_btn = (ImageView) view.findViewById(R.id.add_btn);
            txt_a = (TextView) view.findViewById(R.id.txt_a);

            ck_item_check_edit_lay = (LinearLayout) view.findViewById(R.id.ck_item_check_edit_lay);
            ck_item_check_edit = (CheckBox) view.findViewById(R.id.ck_item_check_edit);

            // Taps anywhere on the surrounding layout are forwarded to the checkbox through
            // performClick, which toggles it and runs the listener set in onBindViewHolder.
            ck_item_check_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyViewHolder1.this.ck_item_check.performClick();
                }
            });

            ck_item_check_edit_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyViewHolder1.this.ck_item_check_edit.performClick();
                }
            });
        }
    }

    public static class MyViewHolder2 extends RecyclerView.ViewHolder {
        TextView gifts_txt;
        TextView num_txt;
        public MyViewHolder2(View view){
            super(view);
            gifts_txt = (TextView) view.findViewById(R.id.gifts_txt);
            num_txt = (TextView) view.findViewById(R.id.num_txt);
        }
    }

    /**
     * Holder for the type-3 row. Its view has no children, so the lookup leaves reduction_txt
     * null.
     */
    public static class MyViewHolder3 extends RecyclerView.ViewHolder {
        TextView reduction_txt;
        public MyViewHolder3(View view){
            super(view);
            reduction_txt = (TextView) view.findViewById(R.id.reduction_txt);
        }
    }
}
