/*
 * Shows a shopping cart as rows in a single vertical LinearLayout. updateData fetches the cart, or
 * clears it when logged out; paraseData groups the goods by business id into cartMap and
 * businessMap; bindData rebuilds every row from those maps. For each business it adds a header
 * with a group checkbox, then showGoods adds plain goods, goods under a full-reduction banner, and
 * gift rows. A bottom bar with totals, select-all, checkout and delete comes last. Quantity,
 * selection and delete actions go to the server through Api and call updateData on a successful
 * header, so the screen is redrawn from the server's reply rather than patched locally.
 */
package com.ralririo.view.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;
import cn.brisarex.http.toolbox.NetworkImageView;

import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.bean.CarGoods;
import com.ralririo.view.bean.ManLiJian;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.common.ToastUtil;
import com.ralririo.view.module.login.login.LoginActivity;
import com.ralririo.view.module.settlement.SettlementActivity;
import com.ralririo.view.ui.GoToActivity;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车列表控件
 */
public class CartListView extends BaseLinearLayoutView {
    /**
     * bindData calls scrollToPosition on this list at the end of every rebuild without a null
     * check, so it must be non-null before any bind.
     */
    public RecyclerView recyclerView;
    JSONObject promotionItemJsonObject;
    /**
     * The "promotion" array from the cart response's PromotionItem; it is cart-wide, so showGoods
     * reads the same rules again for every business.
     */
    JSONArray promotionArray;
    private String TAG = "CartListView";

    /**
     * Business id to that business's goods, in the order the response listed them; paraseData
     * refills it and bindData walks it to build the rows.
     */
    private Map<String, List<CarGoods>> cartMap = new HashMap<>();

    /**
     * Business id to business name, recorded from the first goods entry of each business; addGroup
     * shows it as the header text.
     */
    private Map<String, String> businessMap = new HashMap<>();

    //包含每个business对应的 checkbox的集合，方便全选和反选
    private Map<String, List<CheckBox>> allcheckbox = new HashMap<>();

    //包含每个business的checkbox，方便全选和反选
    private Map<String, CheckBox> groupcheckbox = new HashMap<>();

    //包含当前checkbox对应的view方便删除等
    private Map<String, View> views = new HashMap<>();

    /**
     * A single field shared by every request method: each call creates and shows a new dialog
     * here, and that request's callbacks dismiss whichever dialog the field holds when they run.
     */
    private LoadingDailog loadingDailog;

    /**
     * Overlay holding the quantity confirm button; it is null when the view is built through
     * install or the one-argument constructor, and then focus changes on the quantity fields do
     * nothing.
     */
    private RelativeLayout rl_editnum_lay;
    private CallBack callBack;

    /**
     * Lets the host react to the quantity overlay: show runs when a quantity field gains focus and
     * the overlay appears, and hidden runs when it is hidden again.
     */
    public interface CallBack {
        void show();

        void hidden();
    }

    private boolean isEdit = false;

    /**
     * Price and count strings from CartCacheObject, refreshed by each paraseData; the bottom bar
     * shows PayPricesNoFree, GoodsCount and JianPrices.
     */
    private String TotalPrices;
    private String JianPrices;
    private String PayPricesNoFree;
    private String GoodsCount;
    private String CouponPrices;
    /**
     * Bottom bar from the latest non-empty bindData; it stays null until the first bind that has
     * goods, which is why setEditStatus checks it.
     */
    private View bootom;

    /**
     * Builds the view with only a context, so rl_editnum_lay and callBack stay null and the
     * quantity overlay is never shown.
     */
    public static CartListView install(Activity context) {
        CartListView miaoShaView = new CartListView(context);
        return miaoShaView;
    }

    public CartListView(Context context) {
        super(context);
    }

    /**
     * The overlay and callback passed here are what the quantity field focus handler in addItem
     * shows, hides and notifies.
     */
    public CartListView(Context context, RelativeLayout rl_editnum_lay, CallBack callBack) {
        super(context);
        this.rl_editnum_lay = rl_editnum_lay;
        this.callBack = callBack;
    }

    @Override
    protected View getView() {
        // bindData, updateData and addItemView cast the inherited view field to LinearLayout, so
        // the root they use must be one.
        return LayoutInflater.from(getContext()).inflate(R.layout.view_cart_list, null);
    }

    /**
     * Opens the login screen; checkout calls it when the user is not logged in at the time of the
     * tap.
     */
    private final void toLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        getContext().startActivity(intent);
    }


    /**
     * 展示商品及优惠活动
     *
     * @param goods 同一商家的商品
     */
    private void showGoods(List<CarGoods> goods) {
        // Sorts one business's goods into three groups using the cart-wide promotion rules; of
        // those rules, only the ManLiJian rule changes the layout below.
        JSONObject ManLiSongJson = null;
        JSONObject ManLiJianJson = null;
        JSONObject danPingManZengJson = null;
        JSONObject JiaJiaGouJson = null;
        // The three groups are filled in the loop further down and drawn in this order: normal
        // rows, then the banner and its matching rows, then gift rows.
        List<CarGoods> normalGoods = new ArrayList<>();
        List<CarGoods> songGoods = new ArrayList<>();
        List<CarGoods> mainlijianGoods = new ArrayList<>();
        List<String> mainlijianSkuList = new ArrayList<>();
        ManLiJian manLiJian = null;


        // A JSONException from a missing RuleCode or SubList ends the whole scan, and any rules
        // found before it are kept.
        try {

            if (promotionArray != null) {
                int promotionLength = promotionArray.length();
                for (int i = 0; i < promotionLength; i++) {

                    JSONObject itemJsonObject = promotionArray.getJSONObject(i);

                    // For each rule code only SubList index 0 is taken, and a later entry with the
                    // same code replaces an earlier one; an empty SubList makes getJSONObject(0)
                    // throw, which is caught so that rule stays null.
                    String ruleCode = itemJsonObject.getString("RuleCode");
                    JSONArray sublist = itemJsonObject.getJSONArray("SubList");

                    if ("ManLiSong".equals(ruleCode)) {
                        try {
                            ManLiSongJson = sublist.getJSONObject(0);
                        } catch (JSONException e) {

                        }
                    } else if ("ManLiJian".equals(ruleCode)) {
                        try {
                            ManLiJianJson = sublist.getJSONObject(0);
                        } catch (JSONException e) {

                        }

                    } else if ("danPingManZeng".equals(ruleCode)) {
                        try {
                            danPingManZengJson = sublist.getJSONObject(0);
                        } catch (JSONException e) {

                        }
                    } else if ("JiaJiaGou".equals(ruleCode)) {
                        try {
                            JiaJiaGouJson = sublist.getJSONObject(0);
                        } catch (JSONException e) {

                        }

                    }
                }
            }

        } catch (JSONException e) {
        }
        // If parsing fails or the rule has no SKU list, mainlijianSkuList stays empty, so no goods
        // are matched and no banner is drawn.
        if (ManLiJianJson != null) {
            try {
                manLiJian = ManLiJian.parseJson(ManLiJianJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (manLiJian != null) {
                List<String> skus = manLiJian.getSkuids();
                if (skus != null) {
                    mainlijianSkuList = skus;
                }
            }
        }

        // Gift activity codes take priority over the SKU match. For example, with SKU list
        // ["101"]: skuId 101 with activity "1" goes to mainlijianGoods, skuId 102 with activity
        // "6" goes to songGoods, and skuId 103 goes to normalGoods.
        for (CarGoods g : goods) {
            if ("7".equals(g.getActivity()) || "6".equals(g.getActivity())) {
                songGoods.add(g);
            } else {

                // The SKU ids are strings, so the numeric skuId is turned into a string with "" +
                // before contains can match it.
                if (mainlijianSkuList.contains("" + g.getSkuId())) {
                    mainlijianGoods.add(g);
                } else {
                    normalGoods.add(g);
                }
            }
        }

        for (CarGoods g : normalGoods) {
            addItem(g);
        }

        // The banner appears only when the rule parsed and at least one of this business's goods
        // matched it, so a business outside the promotion gets no banner.
        if (manLiJian != null && mainlijianGoods.size() > 0) {
            View mjView = LayoutInflater.from(getContext()).inflate(R.layout.view_car_manjian, null);
            TextView reduction_txt = (TextView) mjView.findViewById(R.id.reduction_txt);
            // With Man 100 and Jian 20, IsReach "1" shows "活动商品已满100元，已减20元"; any other value
            // shows "活动商品满100元，减20元".
            if ("1".equals(manLiJian.getIsReach())) {
                reduction_txt.setText("活动商品已满" + manLiJian.getMan() + "元，已减" + (manLiJian.getJian()) + "元");
            } else {
                reduction_txt.setText("活动商品满" + manLiJian.getMan() + "元，减" + (manLiJian.getJian()) + "元");
            }
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addItemView(mjView, layoutParams);
            for (CarGoods g : mainlijianGoods) {
                addItem(g);

            }
        }

        // Gift rows show only the name and quantity. They have no checkbox, click handler or
        // quantity buttons, and they add nothing to allcheckbox.
        for (CarGoods g : songGoods) {
            View msView = LayoutInflater.from(getContext()).inflate(R.layout.shopping_car_gifts_item, null);
            TextView gifts_txt = (TextView) msView.findViewById(R.id.gifts_txt);
            TextView num_txt = (TextView) msView.findViewById(R.id.num_txt);
            gifts_txt.setText(g.getName());
            num_txt.setText("" + g.getNum());

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addItemView(msView, layoutParams);

        }
    }

    @Override
    public void bindData() {
        ((LinearLayout) view).removeAllViews();
        // addGroup and addItem refill these maps for the new rows; stale entries would point at
        // detached checkboxes that select-all and delete would still read.
        allcheckbox.clear();
        groupcheckbox.clear();
        views.clear();
        // The cast here and the one in skuValiCart require that the context be an Activity.
        Activity activity = (Activity) getContext();

        // The activity's empty view shows only when the user is logged in and the cart has no
        // businesses; when logged out it stays hidden.
        if (CacheLoginUtil.isLogin()) {
            if (activity.findViewById(R.id.empty) != null) {
                if (cartMap.size() == 0) {
                    activity.findViewById(R.id.empty).setVisibility(View.VISIBLE);
                } else {
                    activity.findViewById(R.id.empty).setVisibility(View.GONE);
                }
            }
        } else {
            if (activity.findViewById(R.id.empty) != null) {
                activity.findViewById(R.id.empty).setVisibility(View.GONE);
            }
        }

        // With an empty cart no headers, rows or bottom bar are added.
        if (cartMap.size() > 0) {


            // HashMap iteration order is unspecified, so businesses may appear in a different
            // order from the response.
            Iterator<String> iterator = cartMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                addGroup(key);
                List<CarGoods> goods = cartMap.get(key);

                showGoods(goods);
            }


            // The bottom bar is inflated fresh on every bind and stored in bootom, so
            // setEditStatus acts on the current one.
            bootom = LayoutInflater.from(getContext()).inflate(R.layout.view_item_cart_bottom, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addItemView(bootom, layoutParams);
            bootom.findViewById(R.id.balance_btn).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Login is checked when the tap happens, not when the bar is built.
                    if (!CacheLoginUtil.isLogin()) {
                        toLogin();
                    } else {

                        skuValiCart();
                    }
                }
            });
            // Delete sends the goods whose item checkboxes are checked on screen right now,
            // including boxes changed only by select-all.
            bootom.findViewById(R.id.txt_delete).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteSku();

                }
            });
            TextView txt_total_price = (TextView) bootom.findViewById(R.id.txt_total_price);
            // The total is PayPricesNoFree with a ¥ prefix, and the field named for coupons shows
            // JianPrices.
            txt_total_price.setText("¥" + PayPricesNoFree);
            TextView txt_num = (TextView) bootom.findViewById(R.id.txt_num);
            txt_num.setText(GoodsCount);
            TextView txt_CouponPrices = (TextView) bootom.findViewById(R.id.txt_CouponPrices);
            txt_CouponPrices.setText(JianPrices);


            CheckBox all_check_ck = (CheckBox) bootom.findViewById(R.id.all_check_ck);

            // Select-all changes checkbox states on screen only. setChecked does not fire the item
            // or group OnClickListeners, so no selectSku or businessSelectSku request is sent. It
            // is registered before the state computation below, so the final setChecked can
            // trigger it.
            all_check_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //我们需要根据checkbox来进行全选和反选操作

                    Iterator<String> iter = allcheckbox.keySet().iterator();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        List<CheckBox> cks = allcheckbox.get(key);
                        if (cks != null) {
                            for (CheckBox c : cks) {
                                c.setChecked(isChecked);
                            }
                        }
                    }
                    Iterator<String> groupIter = groupcheckbox.keySet().iterator();
                    while (groupIter.hasNext()) {
                        String key = groupIter.next();
                        CheckBox ch = groupcheckbox.get(key);
                        ch.setChecked(isChecked);
                    }


                }
            });


            //遍历每一个business进行判定是否全选
            Iterator<String> iter = allcheckbox.keySet().iterator();
            // Each group box is derived from its item boxes: with two checked items and one
            // unchecked, the group box ends unchecked. A business that has only gift rows has no
            // entry here, and its group box keeps its inflated state.
            while (iter.hasNext()) {
                String key = iter.next();
                List<CheckBox> cks = allcheckbox.get(key);
                if (cks != null) {
                    boolean isgroupchecked = true;
                    for (CheckBox box : cks) {
                        if (!box.isChecked()) {
                            //不是全选
                            isgroupchecked = false;
                            break;
                        }
                    }
                    //根据是否全选改变title的状态
                    groupcheckbox.get(key).setChecked(isgroupchecked);
                }
            }

            // The select-all box is checked only when every group box is checked; cartMap is
            // non-empty here, so there is at least one group.
            Iterator<String> groupIter = groupcheckbox.keySet().iterator();
            boolean isallchecked = true;
            while (groupIter.hasNext()) {
                String key = groupIter.next();
                if (!groupcheckbox.get(key).isChecked()) {
                    isallchecked = false;
                    break;
                }
            }
            // If this changes the box's state, the listener above copies the value onto every item
            // and group box.
            all_check_ck.setChecked(isallchecked);
        }
        // The list is scrolled back to its top after each rebuild.
        recyclerView.scrollToPosition(0);
    }

    /**
     * Removes a single goods id; it is called from the quantity-zero confirmation dialogs in
     * addItem.
     */
    private void deleteSku(String goodsIds) {
        loadingDailog = LoadingDailog.createLoadingDialog(getContext(), R.string.submiting);
        loadingDailog.show();
        Api.deleteSkus(goodsIds,
                AppContext.getAppContext(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The dialog is dismissed before parsing, so a malformed reply still
                            // closes it.
                            loadingDailog.dismiss();
                            JSONObject jsonObject = new JSONObject(response);
                            HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                            // On a failed header the message is shown and no refresh happens, so
                            // the rows keep their current state.
                            if (!header.isSuccess()) {
                                Toast.makeText(AppContext.getAppContext(), header.getMessage(), Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                updateData();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.showMessage(AppContext.getAppContext(), "操作失败");
                        loadingDailog.dismiss();
                    }
                });
    }


    /**
     * Gathers the goods ids from every checked item checkbox across all businesses and deletes
     * them in one request.
     */
    private void deleteSku() {
        String goodsIds = "";
        Iterator<String> iter = allcheckbox.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            List<CheckBox> cks = allcheckbox.get(key);
            if (cks != null) {
                for (CheckBox c : cks) {
                    if (c.isChecked()) {
                        // addItem tags each item checkbox with its CarGoods under R.id.item, which
                        // is how a box is mapped back to a goods id.
                        CarGoods cg = (CarGoods) c.getTag(R.id.item);
                        // Ids are joined with commas: a first checked id of 11 gives "11", and a
                        // second of 12 gives "11,12".
                        if (TextUtils.isEmpty(goodsIds)) {
                            goodsIds = cg.getGoodsId();
                        } else {
                            goodsIds = goodsIds + "," + cg.getGoodsId();
                        }
                    }
                }
            }
        }

        // With nothing checked, no request is sent and a toast says there is no selection.
        if (TextUtils.isEmpty(goodsIds)) {
            cn.brisarex.common.ToastUtil.showMessage(getContext(), "没有选择项");

        } else {
            loadingDailog = LoadingDailog.createLoadingDialog(getContext(), R.string.submiting);
            loadingDailog.show();
            Api.deleteSkus(goodsIds,
                    AppContext.getAppContext(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                loadingDailog.dismiss();
                                JSONObject jsonObject = new JSONObject(response);
                                HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                                if (!header.isSuccess()) {
                                    Toast.makeText(AppContext.getAppContext(), header.getMessage(), Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    updateData();

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.showMessage(AppContext.getAppContext(), "操作失败");
                            loadingDailog.dismiss();
                        }
                    });
        }


    }

    /**
     * Builds one goods row, appends it to the layout, wires its detail, quantity and selection
     * handlers, and registers its checkbox under the business id.
     */
    private void addItem(CarGoods good) {
        View item = LayoutInflater.from(getContext()).inflate(R.layout.shopping_cart_list_item, null);
        // Keyed by business id, so each entry ends up holding the last row added for that
        // business.
        views.put(good.getBusinessId(), item);

        // Handlers read the goods back from view tags; tapping the row opens the goods detail
        // screen for its goods id.
        item.setTag(R.id.item, good);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CarGoods good = (CarGoods) v.getTag(R.id.item);
                GoToActivity.toGoodsDetail((Activity) CartListView.this.getContext(), "" + good.getGoodsId());
            }
        });
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addItemView(item, layoutParams);
        NetworkImageView goods_imv = (NetworkImageView) item.findViewById(R.id.goods_imv);
        goods_imv.setDefaultImageResId(R.drawable.default_list_100_100);
        goods_imv.setImageUrl(good.getImageSrc(), AppContext.getAppContext().getImageLoader());
        TextView title_txt = (TextView) item.findViewById(R.id.title_txt);
        title_txt.setText(good.getName());
        TextView price_txt = (TextView) item.findViewById(R.id.price_txt);
        price_txt.setText("" + good.getPrices());
        final EditText num_edt = (EditText) item.findViewById(R.id.num_edt);
        num_edt.setTag(R.id.item, good);
        num_edt.setText("" + good.getNum());
        // The quantity field does not send anything while typing. Focus shows the overlay, and its
        // confirm button sends the value.
        num_edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Without an overlay, focus changes are ignored.
                if (rl_editnum_lay == null) {
                    return;
                }
                if (b) {

                    rl_editnum_lay.setVisibility(VISIBLE);
                    if (callBack != null) {
                        callBack.show();
                    }
                    // The button's listener is replaced on every focus gain, so it always acts on
                    // the field that was focused most recently.
                    rl_editnum_lay.findViewById(R.id.btn_editnum).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final CarGoods good = (CarGoods) num_edt.getTag(R.id.item);
                            Editable str = num_edt.getText();
                            // Blank text sends nothing, but the overlay is still hidden below.
                            if (str != null && !TextUtils.isEmpty(str.toString().trim())) {
                                final int num = Integer.parseInt(str.toString().trim());

                                // Zero asks for confirmation and then deletes the goods instead of
                                // setting its quantity to zero.
                                if (num == 0) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(
                                            getContext());
                                    builder.setMessage("是否移除购物车？");
                                    builder.setTitle("提示");
                                    builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            deleteSku(good.getGoodsId());
                                        }
                                    });
                                    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                } else {
                                    // Any other parsed value is sent as the new quantity.
                                    updateSku(good, num);
                                }
                            }
                            // The overlay is hidden right away, while the dialog or request is
                            // still pending.
                            rl_editnum_lay.setVisibility(GONE);
                            if (callBack != null) {
                                callBack.hidden();
                            }
                        }
                    });
                } else {
                    // Losing focus hides the overlay without sending the edited value.
                    rl_editnum_lay.setVisibility(GONE);
                    if (callBack != null) {
                        callBack.hidden();
                    }
                }
            }
        });
        TextView txt_a = (TextView) item.findViewById(R.id.txt_a);
        // The extra label shows only when getA returns non-empty text.
        if (!TextUtils.isEmpty(good.getA())) {
            txt_a.setVisibility(VISIBLE);
            txt_a.setText(good.getA());
        } else {
            txt_a.setVisibility(GONE);
        }

        CheckBox ck_item_check = (CheckBox) item.findViewById(R.id.ck_item_check);
        ck_item_check.setTag(R.id.item, good);
        // The initial box state comes from the server's IsCheck: only 1 shows as checked.
        if (good.getIsCheck() == 1) {
            ck_item_check.setChecked(true);
        } else {
            ck_item_check.setChecked(false);
        }

        TextView jian_btn = (TextView) item.findViewById(R.id.jian_btn);
        jian_btn.setTag(R.id.item, good);
        jian_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                final CarGoods good = (CarGoods) v.getTag(R.id.item);
                // Minus is computed from the stored quantity: 3 sends updateSku with 2, while 1
                // gives 0 and opens the remove-from-cart confirmation instead.
                int num = good.getNum().intValue() - 1;
                if (num == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            getContext());
                    builder.setMessage("是否移除购物车？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            deleteSku(good.getGoodsId());
                        }
                    });
                    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    updateSku(good, num);
                }

            }
        });
        TextView add_btn = (TextView) item.findViewById(R.id.add_btn);
        add_btn.setTag(R.id.item, good);
        add_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CarGoods good = (CarGoods) v.getTag(R.id.item);
                // Plus sends the stored quantity + 1 with no upper limit checked here.
                int num = good.getNum().intValue() + 1;
                updateSku(good, num);
            }
        });


        // An OnClickListener is used rather than a checked-change listener, so only user taps send
        // selectSku; calls to setChecked from bindData or select-all do not.
        ck_item_check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                //改变当前商品的选中状态
                CarGoods good = (CarGoods) v.getTag(R.id.item);
                selectSku(good);


            }
        });


        // The list for a business is created when its first checkbox arrives; bindData and
        // deleteSku read it later.
        List<CheckBox> list = allcheckbox.get(good.getBusinessId());
        if (list == null) {
            list = new ArrayList<CheckBox>();
            allcheckbox.put(good.getBusinessId(), list);
        }
        list.add(ck_item_check);

    }

    /**
     * Asks the server to validate the cart before checkout and opens settlement only when the
     * header reports success.
     */
    private void skuValiCart() {
        loadingDailog = LoadingDailog.createLoadingDialog(getContext(), R.string.submiting);
        loadingDailog.show();
        Api.skuValiCart(
                AppContext.getAppContext(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                            if (!header.isSuccess()) {
                                Toast.makeText(AppContext.getAppContext(), header.getMessage(), Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                Intent intent = new Intent();
                                // Request code 10001 returns the settlement result to the hosting
                                // Activity's onActivityResult.
                                intent.setClass(getContext(), SettlementActivity.class); // 从一个activity跳转到另外一个
                                ((Activity) getContext()).startActivityForResult(intent, 10001);

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            // The finally block dismisses the dialog whether the reply succeeded,
                            // failed or did not parse.
                            loadingDailog.dismiss();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.showMessage(AppContext.getAppContext(), "操作失败");
                        loadingDailog.dismiss();
                    }
                });
    }

    /**
     * Selects or deselects every item of one business in a single request.
     */
    private void businessSelectSku(String businessId) {
        loadingDailog = LoadingDailog.createLoadingDialog(getContext(), R.string.editing);
        loadingDailog.show();
        CheckBox group = groupcheckbox.get(businessId);
        int check = 0;
        // A CompoundButton toggles itself before its OnClickListener runs, so isChecked is already
        // the new state: checked sends "1".
        if (group.isChecked()) {
            check = 1;
        } else {
            check = 0;
        }
        Api.businessSelectSku(businessId, "" + check,
                AppContext.getAppContext(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                            if (!header.isSuccess()) {
                                Toast.makeText(AppContext.getAppContext(), header.getMessage(), Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                updateData();
                                Toast.makeText(AppContext.getAppContext(), R.string.save_success, Toast.LENGTH_SHORT).show();

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            loadingDailog.dismiss();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.showMessage(AppContext.getAppContext(), "操作失败");
                        loadingDailog.dismiss();
                    }
                });
    }


    /**
     * Toggles one item's selection on the server; the rebuilt list then shows the server's state.
     */
    private void selectSku(CarGoods good) {
        loadingDailog = LoadingDailog.createLoadingDialog(getContext(), R.string.editing);
        loadingDailog.show();
        int check = 0;
        // The new value comes from the model rather than the tapped box: IsCheck 1 sends "0", and
        // any other value sends "1".
        if (good.getIsCheck() == 1) {
            check = 0;
        } else {
            check = 1;
        }
        Api.selectSku(good.getGoodsId(), "" + check,
                AppContext.getAppContext(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                            if (!header.isSuccess()) {
                                Toast.makeText(AppContext.getAppContext(), header.getMessage(), Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                updateData();
                                Toast.makeText(AppContext.getAppContext(), R.string.save_success, Toast.LENGTH_SHORT).show();

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            loadingDailog.dismiss();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.showMessage(AppContext.getAppContext(), "操作失败");
                        loadingDailog.dismiss();
                    }
                });
    }

    /**
     * Switches the current bottom bar between the checkout panel and the edit panel; a later
     * bindData inflates a new bar in the layout's default state.
     */
    public void setEditStatus(boolean edit) {
        if (bootom != null) {
            if (edit) {

                bootom.findViewById(R.id.ll_jiesuan).setVisibility(GONE);
                bootom.findViewById(R.id.ll_edit).setVisibility(VISIBLE);
            } else {
                bootom.findViewById(R.id.ll_jiesuan).setVisibility(VISIBLE);
                bootom.findViewById(R.id.ll_edit).setVisibility(GONE);

            }

        }

    }

    /**
     * Sends the goods id, business id, new quantity as a string and the activity code, then
     * reloads the whole cart on success.
     */
    private void updateSku(CarGoods good, int num) {
        loadingDailog = LoadingDailog.createLoadingDialog(getContext(), R.string.editing);
        loadingDailog.show();
        Api.updateSku(good.getGoodsId(), good.getBusinessId(), "" + num, good.getActivity(),
                AppContext.getAppContext(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                            if (!header.isSuccess()) {
                                Toast.makeText(AppContext.getAppContext(), header.getMessage(), Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                updateData();
                                Toast.makeText(AppContext.getAppContext(), R.string.save_success, Toast.LENGTH_SHORT).show();

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            loadingDailog.dismiss();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.showMessage(AppContext.getAppContext(), "操作失败");
                        loadingDailog.dismiss();
                    }
                });
    }

    /**
     * Adds a business header row whose text comes from businessMap, and registers its checkbox in
     * groupcheckbox for select-all and the group-state pass.
     */
    private void addGroup(String key) {
        View groupView = LayoutInflater.from(getContext()).inflate(R.layout.shopping_cart_list_group, null);
        TextView txtGroup = (TextView) groupView.findViewById(R.id.txt_group);
        txtGroup.setText(businessMap.get(key));

        txtGroup.setTag(R.id.group_item_key, key);


        CheckBox group_ck = (CheckBox) groupView.findViewById(R.id.group_ck);
        groupcheckbox.put(key, group_ck);
        // The key is stored on the box so the shared click listener knows which business to send.
        group_ck.setTag(R.id.group_item_key, key);
        group_ck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = (String) v.getTag(R.id.group_item_key);
                businessSelectSku(key);

            }
        });


        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addItemView(groupView, layoutParams);
    }

    /**
     * Every row is appended in call order to the one root LinearLayout, which determines the
     * on-screen order.
     */
    private void addItemView(View view, ViewGroup.LayoutParams layoutParams) {
        LinearLayout linearLayout = (LinearLayout) this.view;
        linearLayout.addView(view, layoutParams);
    }

    /**
     * Throws JSONException when CartCacheObject, PromotionItem or CartCacheBaselist is missing;
     * updateData's reply handler catches it.
     */
    private void paraseData(JSONObject jsonObject) throws JSONException {
        businessMap.clear();
        // Both maps are cleared before refilling, so goods that are no longer in the reply
        // disappear.
        cartMap.clear();

        JSONObject cartCacheObjectJsonObject = jsonObject.getJSONObject("CartCacheObject");
        TotalPrices = JSONUtil.getString(cartCacheObjectJsonObject, "TotalPrices");
        JianPrices = JSONUtil.getString(cartCacheObjectJsonObject, "JianPrices");
        PayPricesNoFree = JSONUtil.getMoney(cartCacheObjectJsonObject, "PayPricesNoFree");
        GoodsCount = JSONUtil.getString(cartCacheObjectJsonObject, "GoodsCount");
        CouponPrices = JSONUtil.getString(cartCacheObjectJsonObject, "CouponPrices");

        promotionItemJsonObject = jsonObject.getJSONObject("PromotionItem");
        // showGoods accepts a null promotionArray, and every business is then drawn without
        // promotion groups.
        promotionArray = JSONUtil.getJSONArray(promotionItemJsonObject, "promotion");

        // Goods are grouped by business id in response order: A(biz 1), B(biz 2), C(biz 1) gives
        // {1: [A, C], 2: [B]}.
        JSONArray jsonArray = cartCacheObjectJsonObject.getJSONArray("CartCacheBaselist");
        int length = jsonArray.length();
        int num = 0;
        for (int i = 0; i < length; i++) {
            CarGoods carGoods = CarGoods.parseJson(jsonArray.getJSONObject(i));
            num = num + carGoods.getNum().intValue();
            List<CarGoods> list = cartMap.get(carGoods.getBusinessId());
            if (list == null) {
                list = new ArrayList<CarGoods>();
                cartMap.put(carGoods.getBusinessId(), list);
                // The business name is taken from the first goods entry seen for each business.
                businessMap.put(carGoods.getBusinessId(), carGoods.getBusinessName());
            }
            list.add(carGoods);
        }

        // Rebuilds the rows as soon as the maps are filled.
        bindData();
    }

    @Override
    public void updateData() {
        ((LinearLayout) view).removeAllViews();
        // When logged out, no request is made; the maps are emptied and bindData draws nothing and
        // hides the empty view.
        if (!CacheLoginUtil.isLogin()) {
            if (businessMap != null) {
                businessMap.clear();
            }
            if (cartMap != null) {
                cartMap.clear();
            }
            bindData();
        } else {
            Api.getCartList(
                    AppContext.getAppContext(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // An empty reply is ignored and the list stays blank.
                                if (!TextUtils.isEmpty(response)) {
                                    JSONObject jsonObject = new JSONObject(response);
                                    HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                                    // Only CODE_NORMAL is accepted here, while the other calls use
                                    // isSuccess.
                                    if (header.getCode() != HttpApiHeader.CODE_NORMAL) {

                                        Toast.makeText(AppContext.getAppContext(), header.getMessage(), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    paraseData(jsonObject);

                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network errors are only logged, so the list stays cleared.
                            Log.e(TAG, "加载购物车列表失败:" + error.getMessage(),
                                    error);
                        }
                    });

        }

    }
}
