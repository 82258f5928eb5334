/*
 * Shows a shopping cart as one flat RecyclerView list inside a vlayout DelegateAdapter, where each
 * entity's vViewType picks a business header row, a product row or a gift row, and rows of one
 * business are tied together only by a shared vBusinessId. In normal mode, checkbox, quantity and
 * item clicks go to OnItemClickLitener, and checked states are read back from each entity's
 * IsShopping on the next bind. setEditStatus switches to edit mode. There the adapter itself
 * tracks ticked product IDs, ticked business IDs and the entities picked for deletion, keeps
 * header and product ticks linked, and reports through CallBack whether every header is ticked.
 * Further query methods scan the same list to find which businesses and products can go to
 * checkout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ralririo.view.R;
import com.ralririo.view.common.TTLog;
import com.ralririo.view.data.entities.DealerProductsEntity;
import com.ralririo.view.utils.imageloadutil.DisplayOptions;
import com.ralririo.view.utils.imageloadutil.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShoppingcartAdapterV2 extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    //列表项类型: 商家头 0, 商品 1, 赠送与换购 2
    private static final int SHOPPING_BUSINESS = 0;
    /**
     * These values are compared with each entity's vViewType in getItemViewType and
     * onCreateViewHolder, while allDelSelect, productLinkBusiness and getjiesuanProduct test the
     * same values as literals 0 and 1.
     */
    private static final int SHOPPING_GOODS = 1;
    private static final int SHOPPING_GOODS_SONG = 2;
    private static final int SHOPPING_GOODS_MAN = 3;

    private Context mContext;

    /**
     * Headers and products share this one list. The reference passed in is stored as is, so the
     * adapter and the caller work on the same list object.
     */
    private List<DealerProductsEntity> mList;

    /**
     * Filled only by edit-mode ticks and allDelSelect, and emptied by setEditStatus or
     * allDelSelect(false). getSelectedProductForDeleteProductList hands out this same list object.
     */
    private List<DealerProductsEntity> mSelectedProductForDelete = new ArrayList<>();//保存用户选中的删除商品

    /**
     * Holds ProductID strings. On each bind, membership in this list decides whether a product
     * row's ck_item_check_edit is checked.
     */
    private List<String>  mProductEditSelectList;//保存编辑状态下,商品 选中状态
    /**
     * Its size is compared with the number of header rows to decide whether everything is
     * selected.
     */
    private List<String>  mBusinessEditSelectList;//保存编辑状态下,商家 选中状态

    /**
     * Changed only through setEditStatus, which also clears the three selection lists.
     */
    private boolean mIsEditStatus = false;//是否是编辑状态

    /**
     * Receives every normal-mode action. The adapter never changes IsShopping or ProductNum
     * itself, so what is shown after a click depends on the host updating the entities and
     * refreshing.
     */
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Told the all-selected state after each edit-mode tick on a header or product. setEditStatus
     * and allDelSelect do not call it.
     */
    private CallBack mCallBack;

    private DisplayOptions displayOptions;

    /**
     * A null list is accepted: getItemCount then reports zero rows, so no row is bound.
     */
    public ShoppingcartAdapterV2(Context context, List<DealerProductsEntity> goodsInfos) {
        mContext = context;
        mList = goodsInfos;

        mProductEditSelectList = new ArrayList<>();
        mBusinessEditSelectList = new ArrayList<>();

        // Built once and reused for every product image load in onBindViewHolder.
        displayOptions = new DisplayOptions(R.drawable.default_list_100_100, R.drawable.default_list_100_100);

    }

    /**
     * Only the list reference changes here. The edit-mode ID lists and the delete list keep their
     * contents until setEditStatus or allDelSelect(false) clears them.
     */
    public void setList(List<DealerProductsEntity> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list object the adapter draws from, not a copy.
     */
    public List<DealerProductsEntity> getList(){
        return mList;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    public void setOnCallBack(CallBack callBack){
        this.mCallBack = callBack;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View itemView;
        if (viewType == SHOPPING_BUSINESS) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.shoppingcart_business_head, parent,false);
            holder = new MyViewHolder(itemView);
        }else if (viewType == SHOPPING_GOODS) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.shopping_cart_list_item, parent,false);
            holder = new MyViewHolder1(itemView);
        } else if (viewType == SHOPPING_GOODS_SONG) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.shopping_car_gifts_item, parent,false);
            holder = new MyViewHolder2(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // Any exception while binding is caught and logged, so a bad row is left partly bound
        // instead of crashing the list.
        try{

            // The entity is looked up by the holder's adapter position and captured as final by
            // every listener created below, so later clicks act on the entity this row was bound
            // to.
            final int index = viewHolder.getAdapterPosition();

            final DealerProductsEntity carGoodsHead = mList.get(index);
            if (getItemViewType(i) == SHOPPING_BUSINESS) {
                final MyViewHolder myViewHolder = (MyViewHolder)viewHolder;

                //非编辑状态下的 商家选中框
                myViewHolder.group_ck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Normal mode changes no state here. It sends type "2" with the opposite
                        // of the header's current all-selected state, and the header box follows
                        // only after the entities change and the row is bound again.
                        if(null != mOnItemClickLitener)
                        {
                            //如果是全部已选择,再次点击就全部不选
                            if(isProductsAllSelected(carGoodsHead.vBusinessId)){
                                mOnItemClickLitener.onSelectClick(carGoodsHead, "2", "0");//取消 当前商家下 所有商品选中状态
                            }else{
                                mOnItemClickLitener.onSelectClick(carGoodsHead, "2", "1");//选中当前商家下的 所有商品
                            }
                        }
                    }
                });

                //编辑状态下的 商家选中框
                myViewHolder.group_ck_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A CheckBox toggles itself before its click listener runs, so isChecked
                        // already gives the new state the user chose.
                        if(myViewHolder.group_ck_edit.isChecked()){

                            // Acting only when the business was not yet recorded keeps repeated
                            // ticks from adding duplicates to the lists.
                            if(!mBusinessEditSelectList.contains(carGoodsHead.vBusinessId)){
                                mBusinessEditSelectList.add(carGoodsHead.vBusinessId);

                                //当前商家下的所有商品都选中
                                for (DealerProductsEntity temp: mList) {
                                    // Every non-header row of the same business is included, so
                                    // gift rows sharing the vBusinessId are ticked along with
                                    // products.
                                    if (temp.vViewType != SHOPPING_BUSINESS && temp.vBusinessId.equals(carGoodsHead.vBusinessId)) {
                                        if (!mProductEditSelectList.contains(temp.ProductID)) {
                                            mProductEditSelectList.add(temp.ProductID);
                                        }

                                        //编辑状态下,保存用户选中的商品
                                        if (!mSelectedProductForDelete.contains(temp)) {
                                            // Rows without a ProductID still get an entry in the
                                            // ID list but are not put into the delete list.
                                            if(temp.ProductID != null){
                                                mSelectedProductForDelete.add(temp);
                                            }
                                        }
                                    }
                                }

                                notifyDataSetChanged();
                            }
                        }else{//取消选中

                            // Unticking reverses the tick branch: the business ID and all of its
                            // rows leave the ID list and the delete list.
                            if(mBusinessEditSelectList.contains(carGoodsHead.vBusinessId)){
                                mBusinessEditSelectList.remove(carGoodsHead.vBusinessId);

                                //当前商家下的所有商品都取消选中
                                for (DealerProductsEntity temp: mList) {
                                    if (temp.vViewType != SHOPPING_BUSINESS && temp.vBusinessId.equals(carGoodsHead.vBusinessId)) {
                                        if (mProductEditSelectList.contains(temp.ProductID)) {
                                            // remove(Object) drops only one occurrence. The
                                            // contains checks on insertion keep each ID in the
                                            // list at most once, so one removal is enough.
                                            mProductEditSelectList.remove(temp.ProductID);
                                        }

                                        //编辑状态下,移除用户选中的商品
                                        if (mSelectedProductForDelete.contains(temp)) {
                                            mSelectedProductForDelete.remove(temp);
                                        }
                                    }
                                }

                                notifyDataSetChanged();
                            }
                        }

                        // Runs after both tick and untick, so CallBack learns the new all-selected
                        // state either way.
                        productAndBusinessLinkAll();
                    }
                });


                myViewHolder.txt_group.setText(carGoodsHead.vBusinessShortName);

                TTLog.e("tester", "mIsEditStatus:   "+ mIsEditStatus);

                // Edit mode swaps which header checkbox is visible. The checked state is set on
                // every bind because a recycled view would otherwise keep the previous row's
                // state.
                if(mIsEditStatus){
                    myViewHolder.group_ck.setVisibility(View.GONE);
                    myViewHolder.group_ck_edit.setVisibility(View.VISIBLE);
                    if(mBusinessEditSelectList.contains(carGoodsHead.vBusinessId)){
                        myViewHolder.group_ck_edit.setChecked(true);
                    }else{
                        myViewHolder.group_ck_edit.setChecked(false);
                    }

                }else{
                    myViewHolder.group_ck.setVisibility(View.VISIBLE);
                    myViewHolder.group_ck_edit.setVisibility(View.GONE);

                    //商家下的所有商品都被选中
                    if(isProductsAllSelected(carGoodsHead.vBusinessId)){
                        myViewHolder.group_ck.setChecked(true);
                    }else{
                        myViewHolder.group_ck.setChecked(false);
                    }

                }
            }


            //商品
            else if (getItemViewType(i) == SHOPPING_GOODS) {
                final MyViewHolder1 myViewHolder1 = (MyViewHolder1)viewHolder;

                // Product rows follow the same rule: one of two checkbox containers is shown, and
                // in edit mode the tick comes from mProductEditSelectList.
                if(mIsEditStatus){
                    myViewHolder1.ck_item_check_lay.setVisibility(View.GONE);
                    myViewHolder1.ck_item_check_edit_lay.setVisibility(View.VISIBLE);
                    if(mProductEditSelectList.contains(carGoodsHead.ProductID)){
                        myViewHolder1.ck_item_check_edit.setChecked(true);
                    }else{
                        myViewHolder1.ck_item_check_edit.setChecked(false);
                    }
                }else{
                    myViewHolder1.ck_item_check_lay.setVisibility(View.VISIBLE);
                    myViewHolder1.ck_item_check_edit_lay.setVisibility(View.GONE);

                    //商品有效，显示选择框；无效，显示状态文字
                    myViewHolder1.ck_item_check.setVisibility(TextUtils.equals(carGoodsHead.State, "0") ? View.VISIBLE : View.GONE);
                    // The checkbox and the state label never show together. A null State is not
                    // "0", so the label is shown for it.
                    myViewHolder1.currentState.setVisibility(TextUtils.equals(carGoodsHead.State, "0") ? View.GONE : View.VISIBLE);

                    //（1：缺货，2：限购，3：禁售，4：失效）
                    switch(carGoodsHead.State == null ? "" : carGoodsHead.State)
                    {
                        // Mapping a null State to "" lets the String switch run without a
                        // NullPointerException. Values outside "1" to "4" leave the label text
                        // unchanged.
                        case "1":
                            myViewHolder1.currentState.setText("缺货");
                            break;
                        case "2":
                            myViewHolder1.currentState.setText("限购");
                            break;
                        case "3":
                            myViewHolder1.currentState.setText("禁售");
                            break;
                        case "4":
                            myViewHolder1.currentState.setText("失效");
                            break;
                    }
                }



                //编辑状态下的 商品选中框
                myViewHolder1.ck_item_check_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Adds or removes this product in both edit lists. productLinkBusiness
                        // then works out the header tick and the overall all-selected state again.
                        if(myViewHolder1.ck_item_check_edit.isChecked()){
                            if(!mProductEditSelectList.contains(carGoodsHead.ProductID)){
                                mProductEditSelectList.add(carGoodsHead.ProductID);
                            }
                            //编辑状态下,保存用户选中的商品
                            if (!mSelectedProductForDelete.contains(carGoodsHead)) {
                                mSelectedProductForDelete.add(carGoodsHead);
                            }
                        }else{
                            if(mProductEditSelectList.contains(carGoodsHead.ProductID)){
                                mProductEditSelectList.remove(carGoodsHead.ProductID);
                            }
                            //编辑状态下,移除用户选中的商品
                            if (mSelectedProductForDelete.contains(carGoodsHead)) {
                                mSelectedProductForDelete.remove(carGoodsHead);
                            }
                        }

                        productLinkBusiness(carGoodsHead.vBusinessId);
                    }
                });


                //点击事件
                myViewHolder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null != mOnItemClickLitener) {
                            // The position is read when the click happens, not captured at bind
                            // time.
                            mOnItemClickLitener.onGoodsItemClick(carGoodsHead,myViewHolder1.getAdapterPosition());
                        }
                    }
                });

                //图片
                ImageLoadUtil.loadImage(mContext, carGoodsHead.ImgUrl, myViewHolder1.goods_imv,displayOptions);
                //商品名称
                myViewHolder1.title_txt.setText(carGoodsHead.ProductName);
                //商品价格
                myViewHolder1.price_txt.setText(carGoodsHead.Price);
                //商品数量
                myViewHolder1.num_edt.setText(carGoodsHead.ProductNum);

                // Fires both when the field gains focus and when it loses it, passing the EditText
                // so the host can read the typed quantity.
                myViewHolder1.num_edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    //EditText焦点变化时通知回调
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onNumEditClick(carGoodsHead, hasFocus, myViewHolder1.num_edt);
                        }
                    }
                });

                //赠品换购
                if (!TextUtils.isEmpty("aa")) {
                    myViewHolder1.txt_a.setVisibility(View.GONE);
                    myViewHolder1.txt_a.setText("aa");
                } else {
                    myViewHolder1.txt_a.setVisibility(View.GONE);
                }


                // In normal mode only IsShopping "1" ticks the box. Any other value, null
                // included, leaves it unticked.
                if (TextUtils.equals(carGoodsHead.IsShopping, "1")) {
                    myViewHolder1.ck_item_check.setChecked(true);
                } else {
                    myViewHolder1.ck_item_check.setChecked(false);
                }


                //减
                if (parseProductNum(carGoodsHead.ProductNum) <= 1) {
                    // A quantity of 1 or less, or text that does not parse (read as 0), gets the
                    // dimmed minus icon and setClickable(false). For example, "1" is dimmed and
                    // "2" is normal.
                    myViewHolder1.jian_btn.setImageResource(R.drawable.icon_cart_minus_d);
                    myViewHolder1.jian_btn.setClickable(false);
                } else {
                    myViewHolder1.jian_btn.setImageResource(R.drawable.icon_cart_minus);
                    myViewHolder1.jian_btn.setClickable(true);
                }

                //点击事件
                myViewHolder1.jian_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickLitener != null) {
                            // The adapter leaves ProductNum unchanged, so the number and icons
                            // change only after the host updates the entity and the row is bound
                            // again.
                            mOnItemClickLitener.onJianBtnClick(carGoodsHead);
                        }
                    }
                });


                //加
                if (parseProductNum(carGoodsHead.ProductNum) >= 999) {
                    // The upper bound is 999: "998" shows the normal plus icon and "999" or more
                    // the dimmed one.
                    myViewHolder1.add_btn.setImageResource(R.drawable.icon_cart_plus_d);
                    myViewHolder1.add_btn.setClickable(false);
                } else {
                    myViewHolder1.add_btn.setImageResource(R.drawable.icon_cart_plus);
                    myViewHolder1.add_btn.setClickable(true);
                }

                //加点击事件
                myViewHolder1.add_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onJiaBtnClick(carGoodsHead);
                        }
                    }
                });

                //商品选中
                myViewHolder1.ck_item_check.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        TTLog.d("ShoppingcartAdapter2", "myViewHolder1.ck_item_check");

                        if (null != mOnItemClickLitener)
                        {
                            // As with the header, type "3" is sent with the opposite of this
                            // product's IsShopping, and the box follows only after the data
                            // changes.
                            if (TextUtils.equals(carGoodsHead.IsShopping,"1"))
                            {
                                mOnItemClickLitener.onSelectClick(carGoodsHead, "3", "0");
                            }
                            else
                            {
                                mOnItemClickLitener.onSelectClick(carGoodsHead, "3", "1");
                            }
                        }
                    }
                });
            }
        }catch (Exception e){
            TTLog.e("ShoppingcartAdapterV2", "onBindViewHolder: " + e);
        }

    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, so all of
     * these come back as 0.
     */
    private static int parseProductNum(String num) {
        try {
            return Integer.parseInt(num);
        } catch (NumberFormatException e) {
            return 0;
        }
    }




    /**
     * Counts every row carrying the business ID, header included, and the rows among them whose
     * IsShopping is "1". The business counts as all selected when the second count equals the
     * first minus one. For example, a header plus 3 products gives 4; with 3 ticked the result is
     * true, and with 2 ticked it is false. Gift rows of the business add to both counts.
     */
    private boolean isProductsAllSelected(String businessId){
        int businessCount = 0;
        int isShoppingCount = 0;
        for (DealerProductsEntity dealerProductsEntity : mList) {
            if(TextUtils.equals(dealerProductsEntity.vBusinessId,businessId)){
                businessCount ++;
            }
            if(TextUtils.equals(dealerProductsEntity.IsShopping,"1")  && TextUtils.equals(dealerProductsEntity.vBusinessId,businessId)){
                isShoppingCount ++;
            }
        }

        //商家头也计入了 businessCount, 所以减一
        if(isShoppingCount == businessCount -1){
            return true;
        }

        return false;
    }

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so getItemViewType and onBindViewHolder are not reached.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes straight from the entity's own vViewType field.
        return  mList.get(position).vViewType;
    }

    /**
     * Header row holder with two checkboxes: group_ck for normal mode and group_ck_edit for edit
     * mode. onBindViewHolder makes only one of them visible.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox group_ck;
        CheckBox group_ck_edit;
        TextView txt_group;
        public MyViewHolder(View view)
        {
            super(view);
            this.group_ck = (CheckBox) view.findViewById(R.id.group_ck);
            this.group_ck_edit = (CheckBox) view.findViewById(R.id.group_ck_edit);
            this.txt_group = (TextView) view.findViewById(R.id.txt_group);

        }
    }

    /**
     * Product row holder. As in the header, the two checkbox containers belong to normal mode and
     * edit mode.
     */
    public static class MyViewHolder1 extends RecyclerView.ViewHolder {
        RelativeLayout ck_item_check_lay;
        CheckBox ck_item_check;
        TextView currentState;
        ImageView goods_imv;
        TextView title_txt;
        TextView price_txt;
        ImageView jian_btn;
        EditText num_edt;
        ImageView add_btn;
        TextView txt_a;

        LinearLayout ck_item_check_edit_lay;
        CheckBox ck_item_check_edit;


        public MyViewHolder1(View view)
        {
            super(view);

            ck_item_check_lay = (RelativeLayout)view.findViewById(R.id.ck_item_check_lay);
            ck_item_check = (CheckBox)view.findViewById(R.id.ck_item_check);
            currentState = (TextView)view.findViewById(R.id.currentState);
            goods_imv = (ImageView)view.findViewById(R.id.goods_imv);
            title_txt = (TextView)view.findViewById(R.id.title_txt);
            price_txt = (TextView)view.findViewById(R.id.price_txt);
            jian_btn = (ImageView)view.findViewById(R.id.jian_btn);
            num_edt = (EditText)view.findViewById(R.id.num_edt);
            add_btn = (ImageView)view.findViewById(R.id.add_btn);
            txt_a = (TextView)view.findViewById(R.id.txt_a);


            ck_item_check_edit_lay = (LinearLayout)view.findViewById(R.id.ck_item_check_edit_lay);
            ck_item_check_edit = (CheckBox)view.findViewById(R.id.ck_item_check_edit);


            // Tapping the area around a checkbox calls performClick on the box. That toggles it
            // and runs the listener set in onBindViewHolder, so the larger area acts like the box
            // itself.
            ck_item_check_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ck_item_check.performClick();
                }
            });


            ck_item_check_edit_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ck_item_check_edit.performClick();
                }
            });
        }
    }

    /**
     * Gift row holder whose fields are found here but not filled in by onBindViewHolder.
     */
    public static class MyViewHolder2 extends RecyclerView.ViewHolder {
        TextView gifts_txt;
        TextView num_txt;

        public MyViewHolder2(View view) {
            super(view);
            this.gifts_txt = (TextView) view.findViewById(R.id.gifts_txt);
            this.num_txt = (TextView) view.findViewById(R.id.num_txt);
        }
    }

    public static class MyViewHolder3 extends RecyclerView.ViewHolder {
        TextView reduction_txt;

        public MyViewHolder3(View view) {
            super(view);
            this.reduction_txt = (TextView) view.findViewById(R.id.reduction_txt);
        }
    }

    /**
     * Entering or leaving edit mode always starts with nothing selected. The full redraw swaps the
     * visible checkbox set on every row.
     */
    public void setEditStatus(boolean isEdit){
        mIsEditStatus = isEdit;
        mProductEditSelectList.clear();
        mBusinessEditSelectList.clear();
        mSelectedProductForDelete.clear();
        notifyDataSetChanged();
    }


    /**
     * Receives true when the number of ticked business IDs equals the number of header rows, and
     * false otherwise.
     */
    public interface CallBack{
        void onAllSelected(boolean isAllSelected);
    }

    //获取编辑状态下,用户选中的商品列表
    public List<DealerProductsEntity> getSelectedProductForDeleteProductList(){
        // Returns the adapter's own list object, so later ticks change what the caller holds, and
        // changes made by the caller affect the adapter.
        return mSelectedProductForDelete;
    }


    /**
     * 获取跨店结算 进入结算页面情况
     *
     * @return 商家ID
     */
    public String getJiesuanBusinessId() {
        // Only the first row whose vIsShopping is "1" can supply the result, because count goes
        // above 1 after it. If that row's vBusinessId is empty, or no row matches, the result is
        // "".
        String businssIds = "";
        int count = 0;
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                DealerProductsEntity entity = mList.get(i);
                if (entity.vIsShopping.equals("1")) {
                    count += 1;
                    if (entity != null && !TextUtils.isEmpty(entity.vBusinessId) && count <= 1) {
                        businssIds = entity.vBusinessId;
                    }
                }
            }
        }
        return businssIds;
    }


    /**
     * 当前有多少家店铺可以结算
     */
    public int getJiesuanBusinessCount() {
        // Counts distinct vBusinessId values among rows whose vIsShopping is "1". For example,
        // such rows for businesses A, A and B give 2.
        int count = 0;
        List<String> list = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                DealerProductsEntity entity = mList.get(i);
                if (entity.vIsShopping.equals("1") && !list.contains(entity.vBusinessId)) {
                    count += 1;
                    list.add(entity.vBusinessId);
                }
            }
        }
        return count;
    }

    /**
     * 根据商家ID 获取 可结算的商品
     */
    public ArrayList<DealerProductsEntity> getjiesuanProduct(String businessId) {
        // Collects every product row (vViewType 1) of the given business, whatever its IsShopping
        // or vIsShopping value. Header and gift rows are skipped, and an empty or null list gives
        // an empty result.
        ArrayList<DealerProductsEntity> jiesuanProduct = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                DealerProductsEntity entity = mList.get(i);
                if (entity.vViewType == 1) {
                    if (TextUtils.equals(entity.vBusinessId, businessId)) {
                        jiesuanProduct.add(entity);
                    }
                }
            }
        }
        return jiesuanProduct;
    }


    //全选操作
    public void allDelSelect(boolean isAllSelect){
        // Selecting all records every header ID, and every product row of type 1 in both edit
        // lists, without a ProductID check. Gift rows are not included. Deselecting empties all
        // three lists.
        if(isAllSelect){
            if(mList.size() != 0){
                for (DealerProductsEntity entity : mList) {
                    if(entity.vViewType == 0){
                        if(!mBusinessEditSelectList.contains(entity.vBusinessId)){
                            mBusinessEditSelectList.add(entity.vBusinessId);
                        }
                    }else if(entity.vViewType == 1){
                        if(!mProductEditSelectList.contains(entity.ProductID)){
                            mProductEditSelectList.add(entity.ProductID);
                        }
                        //编辑状态下,保存用户选中的商品
                        if (!mSelectedProductForDelete.contains(entity)) {
                            mSelectedProductForDelete.add(entity);
                        }
                    }
                }
            }

        }else{
            mProductEditSelectList.clear();
            mBusinessEditSelectList.clear();
            //编辑状态下,清空用户选中的商品
            mSelectedProductForDelete.clear();
        }
        notifyDataSetChanged();
    }


    //当商品选中相关状态变化后,改变商家选中状态
    private void productLinkBusiness(String businessId){

        // realProductCount and selectProductCount cover only the given business, while
        // businessCount counts all header rows in the list.
        int realProductCount = 0;
        int selectProductCount = 0;
        int businessCount = 0;

        for (DealerProductsEntity entity : mList) {
            if(entity.vViewType == 1){
                if(entity.vBusinessId.equals(businessId)){
                    realProductCount ++;
                    if(mProductEditSelectList.contains(entity.ProductID)){
                        selectProductCount ++;
                    }
                }
            }else if(entity.vViewType == 0){
                businessCount ++;
            }

        }
        // The header is ticked only when every product of the business is ticked. For example, 2
        // products with 1 ticked removes the header ID. A business with no product rows gives 0
        // equals 0, so it is ticked.
        if(realProductCount == selectProductCount){
            if(!mBusinessEditSelectList.contains(businessId)){
                mBusinessEditSelectList.add(businessId);
            }
        }else{
            if(mBusinessEditSelectList.contains(businessId)){
                mBusinessEditSelectList.remove(businessId);
            }
        }


        // Counts are compared rather than IDs. For example, 3 header rows and 3 recorded business
        // IDs report true.
        if(businessCount == mBusinessEditSelectList.size()){
            if(mCallBack != null){
                mCallBack.onAllSelected(true);
            }
        }else{
            if(mCallBack != null){
                mCallBack.onAllSelected(false);
            }
        }

        notifyDataSetChanged();
    }


    //商家选中状态变化后,通知是否全部选中
    private void productAndBusinessLinkAll(){

        // Runs the same all-selected check as productLinkBusiness but leaves the header selection
        // unchanged, since the header click has already set it.
        int businessCount = 0;

        for (DealerProductsEntity entity : mList) {
            if(entity.vViewType == 0){
                businessCount ++;
            }

        }

        if(businessCount == mBusinessEditSelectList.size()){
            if(mCallBack != null){
                mCallBack.onAllSelected(true);
            }
        }else{
            if(mCallBack != null){
                mCallBack.onAllSelected(false);
            }
        }

        notifyDataSetChanged();
    }


    /**
     * Host callbacks for normal-mode actions. Quantity changes and IsShopping ticks reach the data
     * only through these methods.
     */
    public interface OnItemClickLitener {
        // 加号按钮
        void onJiaBtnClick(DealerProductsEntity goodsInfo);

        // 减号按钮
        void onJianBtnClick(DealerProductsEntity goodsInfo);

        // 编辑数量
        void onNumEditClick(DealerProductsEntity goodsInfo, boolean hasFocus, EditText view);


        // 商品 选中按钮
        void onSelectClick(DealerProductsEntity goodsInfo, String type, String isChecked);



        // 商品item点击事件
        void onGoodsItemClick(DealerProductsEntity goodsInfo, int index);

    }


}
