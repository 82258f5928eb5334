/*
 * Shows a bottom-anchored order form where the buyer picks a quantity, a delivery mode and a
 * payment mode, then passes the collected values to a registered listener. newInstance packs the
 * unit group price, minimum batch and unit deposit into the arguments, and onCreate reads them
 * back. onCreateView binds the layout, installs Handler as the binding's click handler and starts
 * loading the default address. Handler treats the quantity text view as the current quantity and
 * rebuilds the deposit and remaining amount from it on every tap. Submit checks the fields needed
 * by the chosen delivery mode and hands them to OnFragmentInteractionListener; the dialog does not
 * dismiss itself.
 */
package com.ralririo.mvp.module.purchase_product_detail;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.bean.Address;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.databinding.LayoutOrderInfoBinding;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfoDialogFragment extends DialogFragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String MIN_BATCH = "min_batch";
    public static final String DEPOSIT = "deposit";
    public static final String GROUP_PRICE = "group_price";
    private LayoutOrderInfoBinding mBinding;
    /**
     * Quantity last parsed from the quantity text view; every click re-reads the view, so the view
     * text rather than this field is the real current value.
     */
    private int purchaseNum;
    private String purchaseNumStr;
    private LoadingDailog loadingDailog;
    private List<Address> mAddresslist;
    private Address defaultAddress;
    /**
     * Static, so it holds whichever instance newInstance built most recently, shared by all
     * instances.
     */
    private  static OrderInfoDialogFragment fragment;
    /**
     * Per-unit deposit; each displayed deposit is this times the current quantity.
     */
    private double deposit;
    /**
     * Minimum order quantity, 1 when the argument is missing; the quantity starts here and the
     * reduce button never takes it lower.
     */
    private int minBitch;
    /**
     * Per-unit group price; the remaining amount is groupPrice times quantity minus deposit times
     * quantity.
     */
    private double groupPrice;
    private OnFragmentInteractionListener onFragmentInteractionListener;
    //配送方式 3上门自提，1物流发货
    private int postType = 3;
    //支付方式 1线下支付，17线上支付
    private int payType = 1;
    //姓名
    private String name;
    //手机号
    private String phoneNo;
    /**
     * Address parts sent on submit: empty strings for self pickup, copied from defaultAddress for
     * logistics.
     */
    private String province;
    private String city;
    private String area;
    //详细地址
    private String detailAddress;


    /**
     * onCreate reads the arguments Bundle directly, so the fragment has to be created here rather
     * than with the bare constructor.
     */
    public static OrderInfoDialogFragment newInstance(double groupPrice, int minBatch, double deposit) {
        Bundle bundle=new Bundle();
        bundle.putInt(MIN_BATCH,minBatch);
        bundle.putDouble(DEPOSIT,deposit);
        bundle.putDouble(GROUP_PRICE,groupPrice);
        fragment = new OrderInfoDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before DialogFragment builds its dialog, which is why it is called
        // in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME,R.style.ShareCustomDialog);
        Bundle bundle = getArguments();
        // Fallbacks used when a key is missing: minimum 1, deposit 0, group price 0.
        minBitch = bundle.getInt(MIN_BATCH, 1);
        deposit = bundle.getDouble(DEPOSIT, 0d);
        groupPrice = bundle.getDouble(GROUP_PRICE, 0d);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Bottom, horizontally centred placement; onStart later stretches the window to full
        // width.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // requestFeature must come before the dialog gets its content, which DialogFragment sets
        // only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setAttributes(params);
        View view = inflater.inflate(R.layout.layout_order_info, container);
        mBinding = DataBindingUtil.bind(view);
        mBinding.setHandler(new Handler());
        // Fills in the starting quantity and totals first, then starts the asynchronous address
        // request.
        initView();
        getDefaultAddress();
        return view;
    }

    private void initView() {

        // Example with minBitch 5, groupPrice 10 and deposit 2: quantity shows 5, deposit 2*5 = 10
        // and remaining 10*5 - 2*5 = 40, each put through StringUtil.format after a ¥ sign.
        mBinding.minBatch.setText(String.valueOf("起批量" + ">" + minBitch));
        mBinding.purchaseNum.setText(String.valueOf(minBitch));
        // Reduce starts disabled because the quantity starts at the minimum.
        mBinding.reduce.setImageResource(R.drawable.icon_cart_minus_d);
        mBinding.reduce.setClickable(false);
        mBinding.phoneNumber.setText(CacheLoginUtil.getPhoneNo());
        mBinding.deposit.setText(String.valueOf("¥" + StringUtil.format(deposit * minBitch)));
        mBinding.lastParagraph.setText(String.valueOf("¥" + StringUtil.format(groupPrice * minBitch - deposit * minBitch)));
    }

    private void getDefaultAddress() {
        loadingDailog = LoadingDailog.createLoadingDialog(getActivity(), false);
        loadingDailog.show();
        String IsDefault="3";
        String id = "0";
        Api.getUserAddressList(IsDefault,id, AppContext.appContext,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("地址列表信息", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                            // A failed header only shows the server message; the finally block
                            // below still closes the loading dialog.
                            if (!header.isSuccess()) {
                                ToastUtil.showToast(header.getMessage());
                            } else {
                                JSONArray addressListJsonArray = jsonObject.getJSONArray("AddressInfo");
                                mAddresslist = Address.parseArrayJson(addressListJsonArray);
                                // Each address whose IsDefault is "1" is stored and written to the
                                // label in turn, so if several are flagged the last one wins; if
                                // none is, defaultAddress and the label stay unchanged.
                                for(Address address : mAddresslist){
                                    if (TextUtils.equals(address.getIsDefault(),"1")){
                                        defaultAddress= address;
                                        mBinding.receiverAddress.setText(defaultAddress.getReceiveName()+","+
                                                defaultAddress.getReceivePhone()+","+
                                                defaultAddress.getReceiveProvince()+","+
                                                defaultAddress.getReceiveCity()+","+
                                                defaultAddress.getDistrict()+","+
                                                defaultAddress.getReceiveAddress());
                                    }
                                }
                                loadingDailog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            // Runs on success, on a failed header and after a JSONException alike.
                            loadingDailog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error defaultAddress stays unchanged, so a logistics submit
                        // is refused until an address is picked.
                        loadingDailog.dismiss();
                        ToastUtil.showToast(getString(R.string.loading_error));
                    }
                });
    }

    /**
     * Dispatches on the clicked view's id and works directly on the bound views and the outer
     * fragment's fields.
     */
    public class Handler {
        public void onClick(View v) {
            switch (v.getId()) {
                //减少
                case R.id.reduce:
                    // Example with minBitch 5: text 6 passes 6 > 5, so it shows 5 and rebuilds
                    // both totals for 5. Text 5 only disables the button, so reduce stays enabled
                    // on reaching the minimum and is disabled by the next tap.
                    purchaseNumStr = mBinding.purchaseNum.getText().toString().trim();
                    purchaseNum = Integer.parseInt(purchaseNumStr);
                    if (purchaseNum > minBitch) {
                        mBinding.deposit.setText(String.valueOf("¥" + StringUtil.format(deposit * (purchaseNum - 1))));
                        mBinding.lastParagraph.setText(String.valueOf("¥" + StringUtil.format(groupPrice * (purchaseNum - 1) - deposit * (purchaseNum - 1))));
                        mBinding.purchaseNum.setText(String.valueOf(purchaseNum - 1));
                        mBinding.reduce.setImageResource(R.drawable.icon_cart_minus);
                        mBinding.reduce.setClickable(true);
                    } else {
                        mBinding.reduce.setImageResource(R.drawable.icon_cart_minus_d);
                        mBinding.reduce.setClickable(false);
                    }
                    break;
                //增加
                case R.id.plus:
                    purchaseNumStr = mBinding.purchaseNum.getText().toString().trim();
                    purchaseNum = Integer.parseInt(purchaseNumStr);
                    // No upper limit. Going from 5 to 6 with minBitch 5 makes 6 > 5 true and
                    // re-enables reduce.
                    mBinding.purchaseNum.setText(String.valueOf(purchaseNum + 1));
                    mBinding.deposit.setText(String.valueOf("¥" + StringUtil.format(deposit * (purchaseNum + 1))));
                    mBinding.lastParagraph.setText(String.valueOf("¥" + StringUtil.format(groupPrice * (purchaseNum + 1) - deposit * (purchaseNum + 1))));
                    if (purchaseNum + 1 > minBitch) {
                        mBinding.reduce.setImageResource(R.drawable.icon_cart_minus);
                        mBinding.reduce.setClickable(true);
                    }
                    break;
                //上门自提
                case R.id.selfMention:
                    // Self pickup shows the name and phone rows and hides the delivery address
                    // row.
                    postType = 3;
                    mBinding.selfMention.setBackgroundResource(R.drawable.shape_filter_bg_selected);
                    mBinding.selfMention.setTextColor(getResources().getColor(R.color.color_red_text));

                    mBinding.logistics.setBackgroundResource(R.drawable.shape_filter_bg_normal_grey);
                    mBinding.logisticsText.setTextColor(Color.parseColor("#333333"));
                    mBinding.toPay.setTextColor(Color.parseColor("#999999"));
                    mBinding.receiver.setVisibility(View.VISIBLE);
                    mBinding.receiverAddressContain.setVisibility(View.GONE);
                    mBinding.phoneNumberContain.setVisibility(View.VISIBLE);
                    break;
                //物流发货
                case R.id.logistics:
                    // Logistics swaps in the address row, hides the pickup rows and highlights the
                    // toPay text.
                    postType = 1;
                    mBinding.selfMention.setBackgroundResource(R.drawable.shape_filter_bg_normal_grey);
                    mBinding.selfMention.setTextColor(Color.parseColor("#333333"));
                    mBinding.logistics.setBackgroundResource(R.drawable.shape_filter_bg_selected);
                    mBinding.logisticsText.setTextColor(getResources().getColor(R.color.color_red_text));
                    mBinding.toPay.setTextColor(getResources().getColor(R.color.color_red_text));

                    mBinding.receiver.setVisibility(View.GONE);
                    mBinding.receiverAddressContain.setVisibility(View.VISIBLE);
                    mBinding.phoneNumberContain.setVisibility(View.GONE);
                    break;
                case R.id.receiverAddressContain:
                    // Opens the address picker seeded with the current defaultAddress, which may
                    // still be null; the listener is attached right after show.
                    final ReceiverAddressDialogFragment fragment = ReceiverAddressDialogFragment.newInstance(defaultAddress);
                    fragment.show(getChildFragmentManager(), ReceiverAddressDialogFragment.class.getName());
                    fragment.setOnFragmentInteractionListener(new ReceiverAddressDialogFragment.OnFragmentInteractionListener() {
                        @Override
                        public void onFragmentInteraction(Address address) {
                            // defaultAddress is replaced even when some fields are blank, but the
                            // label changes only when all six are non-empty. Here province, city,
                            // district and detail are joined without separators, unlike the
                            // comma-separated label set after loading.
                            defaultAddress = address;
                            if(!TextUtils.isEmpty(defaultAddress.getReceiveName()) && !TextUtils.isEmpty(defaultAddress.getReceivePhone())
                                    && !TextUtils.isEmpty(defaultAddress.getReceiveProvince()) && !TextUtils.isEmpty(defaultAddress.getReceiveCity())
                                    && !TextUtils.isEmpty(defaultAddress.getDistrict()) && !TextUtils.isEmpty(defaultAddress.getReceiveAddress()))
                            mBinding.receiverAddress.setText(
                                    defaultAddress.getReceiveName()+","+defaultAddress.getReceivePhone()+","+
                                    defaultAddress.getReceiveProvince()+defaultAddress.getReceiveCity()+
                                    defaultAddress.getDistrict()+defaultAddress.getReceiveAddress());
                            fragment.dismiss();
                        }
                    });
                    break;
                case R.id.offlinePay:
                    // The payment codes, 1 offline and 17 online, go to the listener unchanged.
                    payType = 1;
                    mBinding.offlinePay.setBackgroundResource(R.drawable.shape_filter_bg_selected);
                    mBinding.offlinePay.setTextColor(getResources().getColor(R.color.color_red_text));
                    mBinding.onlinePay.setBackgroundResource(R.drawable.shape_filter_bg_normal_grey);
                    mBinding.onlinePay.setTextColor(Color.parseColor("#333333"));
                    break;
                case R.id.onlinePay:
                    payType = 17;
                    mBinding.onlinePay.setBackgroundResource(R.drawable.shape_filter_bg_selected);
                    mBinding.onlinePay.setTextColor(getResources().getColor(R.color.color_red_text));
                    mBinding.offlinePay.setBackgroundResource(R.drawable.shape_filter_bg_normal_grey);
                    mBinding.offlinePay.setTextColor(Color.parseColor("#333333"));
                    break;
                case R.id.submitOrder:
                    // Each delivery branch either fills all contact and address fields, or shows a
                    // toast and breaks out of the switch, which skips the quantity check and the
                    // listener.
                    if (postType == 3) {
                        name = mBinding.name.getText().toString().trim();
                        phoneNo = mBinding.phoneNumber.getText().toString().trim();
                        province = "";
                        city = "";
                        area = "";
                        detailAddress = "";
                        // Only the name and phone are required for pickup; the phone row is
                        // pre-filled from CacheLoginUtil in initView.
                        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phoneNo)) {
                            ToastUtil.showToast("信息填写不完整");
                            break;
                        }
                    } else if (postType == 1) {
                        // Logistics needs a chosen address with all six parts non-empty.
                        if(defaultAddress == null || TextUtils.isEmpty(defaultAddress.getReceiveName()) || TextUtils.isEmpty(defaultAddress.getReceivePhone())
                                || TextUtils.isEmpty(defaultAddress.getReceiveProvince()) || TextUtils.isEmpty(defaultAddress.getReceiveCity())
                                || TextUtils.isEmpty(defaultAddress.getDistrict()) || TextUtils.isEmpty(defaultAddress.getReceiveAddress())){
                            ToastUtil.showToast("收货地址信息不完整");
                            break;
                        }
                        name = defaultAddress.getReceiveName();
                        phoneNo = defaultAddress.getReceivePhone();
                        province = defaultAddress.getReceiveProvince();
                        city = defaultAddress.getReceiveCity();
                        area = defaultAddress.getDistrict();
                        detailAddress = defaultAddress.getReceiveAddress();

                    }
                    // The quantity is read again from the view, so parseInt needs the text to be a
                    // plain integer.
                    purchaseNumStr = mBinding.purchaseNum.getText().toString().trim();
                    purchaseNum = Integer.parseInt(purchaseNumStr);
                    // The order goes out only at or above minBitch; if no listener is registered,
                    // a valid form does nothing.
                    if(purchaseNum >= minBitch){
                        if (onFragmentInteractionListener != null) {
                            onFragmentInteractionListener.onFragmentInteraction(purchaseNum, postType,
                                    name, phoneNo, payType, province, city, area, detailAddress);
                        }
                    }else{
                        ToastUtil.showToast("订单数量不能小于最小起批量");
                    }

                    break;
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            // Applied after the dialog exists: full screen width and content height, which
            // together with bottom gravity makes it a bottom sheet.
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * A later call replaces any earlier listener; set it before the user can submit.
     */
    public void setOnFragmentInteractionListener(OnFragmentInteractionListener fragmentInteractionListener) {
        this.onFragmentInteractionListener = fragmentInteractionListener;
    }

    public interface OnFragmentInteractionListener {
        /**
         * Receives the quantity, the delivery code (3 pickup, 1 logistics), name, phone, payment
         * code (1 offline, 17 online) and the address parts, which are empty strings for pickup.
         */
        void onFragmentInteraction(int purchase_num, int post_type, String name, String phoneNo, int payType,
                                   String province, String city, String area, String detailAddress);
    }
}
