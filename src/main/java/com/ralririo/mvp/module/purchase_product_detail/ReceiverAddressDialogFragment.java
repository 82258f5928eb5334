/*
 * Shows a bottom-anchored, full-width dialog where the user fills in a receiver's name, phone,
 * region and street address, prefilled from the Address given to newInstance. Picking the region
 * launches AreaActivity for a result, and onActivityResult writes the chosen province, city and
 * district into both the area field and that Address. Saving checks that all four fields are
 * filled, copies name, phone and street into the same Address and hands it to the listener set
 * through setOnFragmentInteractionListener.
 */
package com.ralririo.mvp.module.purchase_product_detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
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

import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.R;
import com.ralririo.view.bean.Address;
import com.ralririo.view.databinding.LayoutReceiverAddressBinding;
import com.ralririo.view.ui.AreaActivity;

/**
 * 收货地址
 */
public class ReceiverAddressDialogFragment extends DialogFragment {
    private static final String ADDRESS = "address";
    private LayoutReceiverAddressBinding mBinding;
    private OnFragmentInteractionListener onFragmentInteractionListener;
    /**
     * One static instance is shared until it is destroyed. newInstance reuses it and only swaps its arguments.
     */
    private static ReceiverAddressDialogFragment fragment;
    private Address defaultAddress;

    public ReceiverAddressDialogFragment() {
        // Required empty public constructor
    }

    /**
     * fragment创建
     */
    public static ReceiverAddressDialogFragment newInstance(Address address) {
        // A new Bundle is built on each call and set on the shared instance; onCreate reads it
        // into defaultAddress.
        Bundle bundle = new Bundle();
        bundle.putSerializable(ADDRESS, address);
        if (fragment == null) {
            fragment = new ReceiverAddressDialogFragment();
        }
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ShareCustomDialog);
        defaultAddress = (Address) getArguments().getSerializable(ADDRESS);
        // A null argument becomes an empty Address, so initView and the save handler always have
        // an object to read and write.
        if (defaultAddress == null) {
            defaultAddress = new Address();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is requested before the layout is inflated and returned, because
        // Window.requestFeature must precede adding content; the gravity places the dialog at the
        // bottom, centred horizontally.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setAttributes(params);
        View view = inflater.inflate(R.layout.layout_receiver_address, container);
        mBinding = DataBindingUtil.bind(view);
        // Handler.onClick reacts only to the area and saveAddress view ids; any other id falls
        // through the switch.
        mBinding.setHandler(new Handler());
        initView();
        return view;
    }

    private void initView() {
        mBinding.name.setText(defaultAddress.getReceiveName());
        mBinding.phoneNumber.setText(defaultAddress.getReceivePhone());
        // The region shows as "province,city,district" only when all three parts are set;
        // otherwise the area field stays empty and saving is refused until a region is picked.
        if (defaultAddress.getReceiveProvince() != null && defaultAddress.getReceiveCity() != null && defaultAddress.getDistrict() != null) {
            mBinding.area.setText(defaultAddress.getReceiveProvince() + "," + defaultAddress.getReceiveCity() + "," + defaultAddress.getDistrict());
        }
        mBinding.detailAddress.setText(defaultAddress.getReceiveAddress());
    }

    public class Handler {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.area:
                    Intent intent = new Intent(getActivity(), AreaActivity.class);
                    intent.putExtra("TYPE", 0);
                    // Request code 2 is the one onActivityResult checks for; TYPE 0 is passed to
                    // AreaActivity as it stands.
                    startActivityForResult(intent, 2);
                    break;
                case R.id.saveAddress:
                    String name = mBinding.name.getText().toString().trim();
                    String phoneNo = mBinding.phoneNumber.getText().toString().trim();
                    String detailAddress = mBinding.detailAddress.getText().toString().trim();
                    String area = mBinding.area.getText().toString().trim();
                    // Values are trimmed first, so fields holding only spaces count as empty; the
                    // area text is checked but not parsed, since its parts are already stored in
                    // defaultAddress.
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phoneNo) || TextUtils.isEmpty(detailAddress) || TextUtils.isEmpty(area)) {
                        ToastUtil.showToast("信息填写不完整");
                        return;
                    }
                    defaultAddress.setReceiveName(name);
                    defaultAddress.setReceivePhone(phoneNo);
                    defaultAddress.setReceiveAddress(detailAddress);
                    // Without a listener the address is still updated but nothing is reported, and
                    // the dialog is not dismissed here in either case.
                    if (onFragmentInteractionListener != null) {
                        onFragmentInteractionListener.onFragmentInteraction(defaultAddress);
                    }
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 2:
                // A cancelled pick leaves both the area field and defaultAddress unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    String provice = data.getStringExtra("province");
                    String city = data.getStringExtra("city");
                    String country = data.getStringExtra("county");
                    mBinding.area.setText(provice + "," + city + "," + country);
                    defaultAddress.setReceiveProvince(provice);
                    defaultAddress.setReceiveCity(city);
                    defaultAddress.setDistrict(country);
                }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            // The size is set in onStart, once the dialog window exists, so the dialog fills the
            // screen width and wraps its content in height.
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only while it still points at this instance, so
        // destroying an older instance does not drop a newer shared one.
        if (fragment == this) {
            fragment = null;
        }
    }

    public void setOnFragmentInteractionListener(OnFragmentInteractionListener onFragmentInteractionListener) {
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Address address);
    }
}
