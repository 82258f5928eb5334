/*
 * Drives the order-confirmation screen. It reads the chosen products and a business id from the
 * launching intent, then renders the goods, address, delivery options and payment options, passing
 * every user decision to a SettlementPresenter it creates itself. The presenter calls back through
 * the SettlementContract.View methods to fill or refresh each section, show or close the loading
 * dialog, and leave for the success page or the cashier. Choosing an address goes through
 * AddressActivity2 and comes back in onActivityResult, which asks the presenter either to check
 * the new address or to reload everything. Submit sends the remark text, businessid and the total
 * computed while rendering goods.
 */
package com.ralririo.view.module.settlement;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.common.DensityUtil;
import cn.brisarex.common.StringUtils;
import cn.brisarex.common.ToastUtil;

import com.ralririo.view.Globals;
import com.ralririo.view.R;
import com.ralririo.view.bean.PayToPost;
import com.ralririo.view.common.TTLog;
import com.ralririo.view.data.entities.DealerProductsEntity;
import com.ralririo.view.entity.POrderConfigAddressEntity;
import com.ralririo.view.entity.POrderConfigPayEntity;
import com.ralririo.view.entity.POrderConfigPostEntity;
import com.ralririo.view.module.settlement.cashier.CashierActivity;
import com.ralririo.view.ui.AddressActivity2;
import com.ralririo.view.ui.PaySuccessActivity;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.weget.LoadingDailog;
import com.ralririo.view.utils.imageloadutil.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认结算
 */
public class SettlementActivity extends BaseActivity implements View.OnClickListener, SettlementContract.View {
    /**
     * Request code for the address list; onActivityResult acts only on this code, and only with
     * RESULT_OK.
     */
    public static final int REQUEST_ADDRESS = 0;

    private RelativeLayout address_layout;
    private RelativeLayout address_empty_layout;
    private TextView name;
    private TextView mobile;
    private TextView addressTxt;
    private TextView addressTag;
    private TextView delivery_way;
    private LinearLayout delivery_way_layout;
    private TextView total_commodity_price;
    private LinearLayout goods_layout;
    private TextView txt_num;
    private EditText receipt;
    private TextView txt_CouponPrices;
    private TextView total_total_price;
    private Button submit;
    private LinearLayout paymethod_lay;

    private boolean goodsListHidden = false;
    /**
     * Products passed in as "public_list"; they are drawn once in onCreate before the presenter
     * subscribes.
     */
    private ArrayList<DealerProductsEntity> mList;
    private String orderId;
    private LoadingDailog loadingDailog;
    /**
     * Set from the intent together with businessid, and updateBusinessId changes both fields.
     * Submitting the order and opening the address list both send businessid.
     */
    private String BusinessId;
    private String businessid;
    private List<PayToPost> payToPostList;
    /**
     * Set only in updateGoodsInfo and passed unchanged to submitOrder, so it stays 0 until goods
     * with a non-null first entry have been drawn.
     */
    private double totalPrice2 = 0; //最后总价格+运费
    /**
     * Created in onCreate with this view; every user action and the final unsubscribe go through
     * it.
     */
    private SettlementContract.Presenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read first because updateGoodsInfo and the address screen need mList and
        // businessid.
        initExtra();

        pageTitle = "结算";
        setContentView(R.layout.activity_settlement);
        mPresenter = new SettlementPresenter(this);
        initView();
        setHeader();
        setOnClickListener();
        // Goods come from the intent, so they are drawn before the presenter starts; initView must
        // already have run because this writes into bound views.
        updateGoodsInfo(mList);
        // Subscribing comes last so any callback from the presenter finds every view and listener
        // ready.
        mPresenter.subscribe();
    }

    private void initExtra() {
        Intent intent = getIntent();
        // Unchecked cast; a missing extra leaves mList null.
        mList = (ArrayList<DealerProductsEntity>) intent.getSerializableExtra("public_list");
        businessid = intent.getStringExtra("businessid");
        BusinessId = businessid;
    }

    public void setOnClickListener() {
        address_empty_layout.setOnClickListener(this);
        address_layout.setOnClickListener(this);
        delivery_way_layout.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    private void setHeader() {
        TextView textView = (TextView) findViewById(R.id.title_txt);
        textView.setText("提交订单");
        textView.setVisibility(View.VISIBLE);
        ImageView backImv = (ImageView) findViewById(R.id.back_imv);
        backImv.setVisibility(View.VISIBLE);
        backImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView() {
        paymethod_lay = (LinearLayout) findViewById(R.id.paymethod_lay);
        total_zj = (TextView) findViewById(R.id.total_zj);
        submit = (Button) findViewById(R.id.submit);
        address_layout = (RelativeLayout) findViewById(R.id.address_layout);
        address_empty_layout = (RelativeLayout) findViewById(R.id.address_empty_layout);
        name = (TextView) findViewById(R.id.name);
        mobile = (TextView) findViewById(R.id.mobile);
        addressTxt = (TextView) findViewById(R.id.address);
        addressTag = (TextView) findViewById(R.id.addressTag);
        delivery_way = (TextView) findViewById(R.id.delivery_way);
        delivery_way_layout = (LinearLayout) findViewById(R.id.delivery_way_layout);
        total_commodity_price = (TextView) findViewById(R.id.total_commodity_price);
        order_freight = (TextView) findViewById(R.id.order_freight);
        goods_layout = (LinearLayout) findViewById(R.id.goods_layout);
        total_total_price = (TextView) findViewById(R.id.total_total_price);
        txt_num = (TextView) findViewById(R.id.txt_num);
        txt_CouponPrices = (TextView) findViewById(R.id.txt_CouponPrices);
        receipt = (EditText) findViewById(R.id.receipt);
    }

    /**
     * Payment option rows in display order; each row's index equals its position tag, and the same
     * list is handed to payConfirm.
     */
    List<View> views = new ArrayList();
    private TextView total_zj;
    /**
     * Delivery dialog labels in the same order as the post list; null until updateDeliveryMode
     * runs, so the delivery row ignores taps until then.
     */
    private List<String> typeIdArray;
    private String payWay;
    private TextView order_freight;
    private String payPrice;
    /**
     * Id of the selected address from updateAddressInfo; sent to the address list as "addressId"
     * and stays null if none was selected.
     */
    private String currentAddressId;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit: {
                String receiptInfo = receipt.getText().toString();
                TTLog.d("SettlementActivity", "totalPrice2:" + totalPrice2);
                // The remark text is sent as typed, together with businessid (which
                // updateBusinessId may have replaced) and the total from updateGoodsInfo.
                mPresenter.submitOrder(receiptInfo, businessid, totalPrice2);
                break;
            }
            case R.id.address_empty_layout:
                toAddressListActivity();
                break;
            case R.id.address_layout:
                toAddressListActivity();
                break;
            case R.id.delivery_way_layout:
                // The tapped index `which` points into typeIdArray, which holds one label per post
                // entry in order, so it matches the entry's position in the list last given to
                // updateDeliveryMode.
                if (typeIdArray != null) {
                    new AlertDialog.Builder(this).setTitle("配送方式")
                            .setItems(typeIdArray.toArray(new String[typeIdArray.size()]), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    mPresenter.deliveryConfirm(which);
                                }
                            }).show();
                }
                break;
        }
    }

    @Override
    public void deliverOnCash(Intent intent) {
        //货到付款的，跳到购买成功页面
        intent.setClass(this, PaySuccessActivity.class);
        // The presenter's intent keeps its extras; only the target class is set here, and finish()
        // removes this screen so Back skips it.
        startActivity(intent);
        finish();
    }

    @Override
    public void toCashier(Intent intent) {
        // Same pattern as deliverOnCash, but the target is CashierActivity.
        intent.setClass(this, CashierActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 进入地址列表
     */
    private void toAddressListActivity() {
        Intent intent = new Intent();
        intent.putExtra("TYPE", 1);
        intent.putExtra("addressId", currentAddressId);
        intent.putExtra("BusinessId", businessid);
        intent.setClass(SettlementActivity.this, AddressActivity2.class);
        // The result comes back under REQUEST_ADDRESS and is handled in onActivityResult.
        startActivityForResult(intent, REQUEST_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or other results leave the screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADDRESS:
                    String addressId = data.getStringExtra("addressId");
                    String tag = data.getStringExtra("return_tag");

                    // A "NO_DATA" tag or an empty addressId both reload the full settlement info;
                    // only a non-empty id with another tag is checked, e.g. addressId "12" with
                    // tag null calls checkAddress("12").
                    if ("NO_DATA".equals(tag)) {
                        mPresenter.getSettlementInfo();
                    } else if (!TextUtils.isEmpty(addressId)) {
                        mPresenter.checkAddress(addressId);
                    } else {
                        mPresenter.getSettlementInfo();
                    }
                    break;
            }
        }
    }

    @Override
    public void setViewEmptyAddress() {
        address_layout.setVisibility(View.GONE);
        address_empty_layout.setVisibility(View.VISIBLE);
        // Also closes the loading dialog, since an empty address ends a load; unlike closeLoading,
        // this keeps the dialog reference.
        loadingDailogDismiss();
    }

    public void updateBusinessId(String businessId) {
        BusinessId = businessId;
        businessid = businessId;
    }

    /**
     * Dismisses but keeps the reference, which is why showLoading checks isShowing and not only
     * null.
     */
    private void loadingDailogDismiss() {
        if (loadingDailog != null && loadingDailog.isShowing()) {
            loadingDailog.dismiss();
        }
    }

    @Override
    public void setPresenter(SettlementContract.Presenter presenter) {

    }

    @Override
    public void updateAddressInfo(List<POrderConfigAddressEntity> addressList) {
        // A null or empty list shows the empty-address layout and leaves currentAddressId
        // unchanged.
        if (addressList == null || (addressList != null && addressList.size() <= 0)) {
            setViewEmptyAddress();
            return;
        } else {
            // If no entry has IsSelect "1", the empty-address view is shown. When several are
            // selected, the last one wins.
            POrderConfigAddressEntity selectAddressEntity = null;
            for (int i = 0; i < addressList.size(); i++) {
                POrderConfigAddressEntity addressEntity = addressList.get(i);
                if (addressEntity != null && addressEntity.IsSelect.equals("1")) {
                    selectAddressEntity = addressList.get(i);
                    currentAddressId = selectAddressEntity.Id;
                }
            }
            if (selectAddressEntity == null) {
                setViewEmptyAddress();
                return;
            }
            address_layout.setVisibility(View.VISIBLE);
            address_empty_layout.setVisibility(View.GONE);
            if (selectAddressEntity != null) {
                // An empty name or phone keeps whatever text the view already had, e.g. from an
                // earlier address.
                if (!TextUtils.isEmpty(selectAddressEntity.ReceiveName)) {
                    name.setText(selectAddressEntity.ReceiveName);
                }
                if (!TextUtils.isEmpty(selectAddressEntity.ReceivePhone)) {
                    mobile.setText(selectAddressEntity.ReceivePhone);
                }
                // Province, city, district and street address, joined by single spaces.
                addressTxt.setText(selectAddressEntity.ReceiveProvince + " " + selectAddressEntity.ReceiveCity + " " + selectAddressEntity.District + " " + selectAddressEntity.ReceiveAddress);
                // The label tag is shown only when non-empty, so an earlier label never lingers.
                if (!TextUtils.isEmpty(selectAddressEntity.Label)) {
                    addressTag.setText(selectAddressEntity.Label);
                    addressTag.setVisibility(View.VISIBLE);
                } else {
                    addressTag.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void updateDeliveryMode(List<POrderConfigPostEntity> postList) {
        //设置选中的配送方式
        typeIdArray = new ArrayList<>();
        String typeIdName = "";
        if (postList != null && postList.size() > 0) {
            for (int i = 0; i < postList.size(); i++) {
                POrderConfigPostEntity entity = postList.get(i);
                // Entries with TypeID "3" add their TypeGetAddress in parentheses, e.g. TypeName
                // "Pickup" with address "Store A" gives "Pickup(Store A)". The selected label
                // shown in the row uses TypeName only.
                if (TextUtils.equals(entity.TypeID, "3")) {
                    typeIdArray.add(entity.TypeName + "(" + entity.TypeGetAddress + ")");
                } else {
                    typeIdArray.add(entity.TypeName);
                }
                // The last entry with IsSelect "1" names the row; with none, the row is set to "".
                if (entity.IsSelect.equals("1")) {
                    typeIdName = entity.TypeName;
                }
            }
        }
        delivery_way.setText(typeIdName);
    }

    @Override
    public void updateGoodsInfo(List<DealerProductsEntity> goodsList) {
        // Cleared first, so repeated calls replace the rows instead of appending to them.
        goods_layout.removeAllViews();
        //先出商品
        int goodsCount = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            DealerProductsEntity goods = goodsList.get(i);
            // Only entries with IsShopping "1" get a row.
            if (goods.IsShopping.equals("1")) {
                View view = LayoutInflater.from(this).inflate(R.layout.settlement_goods_item, goods_layout, false);
                ImageView goods_img = (ImageView) view.findViewById(R.id.goods_img);
                TextView goodsName = (TextView) view.findViewById(R.id.name);
                TextView goodsprice = (TextView) view.findViewById(R.id.price);
                TextView num = (TextView) view.findViewById(R.id.goods_num);
                ImageLoadUtil.loadImage(this, goods.ImgUrl, goods_img, null);
                goodsName.setText(goods.ProductName);
                goodsprice.setText("¥ " + goods.Price);
                num.setText("x" + goods.ProductNum);
                goods_layout.addView(view);
                // A 10dp white spacer follows each drawn row unless that row is the list's last
                // element.
                if (i != goodsList.size() - 1) {
                    View line = new View(SettlementActivity.this);
                    LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 10.0F));
                    line.setLayoutParams(pp);
                    line.setBackgroundColor(Color.parseColor("#ffffff"));
                    goods_layout.addView(line);
                }
                // ProductNum must parse as an integer here.
                goodsCount += Integer.parseInt(goods.ProductNum);
            }
        }
        // Totals come from the first entry's vTotalPriceNoFree and vFee, not from a sum over rows.
        // The StringUtils.add result fills both total views and becomes totalPrice2 for submit.
        if (goodsList != null && goodsList.size() > 0 && goodsList.get(0) != null) {
            DealerProductsEntity goods = goodsList.get(0);
            total_commodity_price.setText("¥ " + goods.vTotalPriceNoFree);
            order_freight.setText("¥ " + goods.vFee);
            totalPrice2 = StringUtils.add(goods.vTotalPriceNoFree, goods.vFee);
            total_zj.setText(totalPrice2 + "");
            total_total_price.setText(totalPrice2 + "");
        }
    }

    @Override
    public void updateSettlementInfo(String totalPrice1, String freight,double youhui,String totalPrice2) {
    }

    @Override
    public void updatePaymentMethod(List<POrderConfigPayEntity> payMethodList) {
        // The container and the views list are both reset, so tags 0..n-1 line up with
        // payMethodList indexes.
        paymethod_lay.removeAllViews();
        views.clear();
        for (int i = 0; i < payMethodList.size(); i++) {
            final POrderConfigPayEntity payMethod = payMethodList.get(i);
            final View view = LayoutInflater.from(this).inflate(R.layout.settlement_paymethod_item, null);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(lp);
            TextView settlement_pay_item = (TextView) view.findViewById(R.id.settlement_pay_item);
            settlement_pay_item.setText(payMethod.PayName);
            // The selected method gets the red border and text; all others are grey.
            if (payMethod.IsSelect.equals("1")) {
                settlement_pay_item.setBackgroundResource(R.drawable.settlement_border_yuanjiao_fc2a47);
                settlement_pay_item.setTextColor(Color.parseColor("#fc2a47"));
            } else {
                settlement_pay_item.setBackgroundResource(R.drawable.settlement_border_yuanjiao_999999);
                settlement_pay_item.setTextColor(Color.parseColor("#999999"));
            }
            // The index is stored as the tag and read back on click to look up the PayID.
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When Globals.isfast(1000) returns true, the tap only shows a toast and is
                    // dropped.
                    if (Globals.isfast(1000)) {
                        Toast.makeText(SettlementActivity.this, "点击太快了，休息一下吧！", Toast.LENGTH_SHORT).show();
                    } else {
                        System.out.println("tag: " + v.getTag());
                        int position = (int) v.getTag();
                        // Along with the tapped position and its PayID, the presenter receives the
                        // whole views list.
                        mPresenter.payConfirm(position, views, payMethodList.get(position).PayID);
                    }
                }
            });
            views.add(view);
            paymethod_lay.addView(view);
        }
    }

    @Override
    public void showLoading(String msg) {
        // A new dialog is created only when none is showing, so repeated calls don't stack
        // dialogs.
        if (loadingDailog == null || !loadingDailog.isShowing()) {
            loadingDailog = LoadingDailog.createLoadingDialog(this, false);
            loadingDailog.show();
        }
    }

    @Override
    public void closeLoading() {
        if (loadingDailog != null && loadingDailog.isShowing()) {
            loadingDailog.dismiss();
            // The reference is cleared so the next showLoading builds a fresh dialog.
            loadingDailog = null;
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        mPresenter.unsubscribe();
        super.onDestroy();
    }
}
