/*
 * Shows a bottom-anchored dialog for one depository and collects a requested area, a contact name
 * and a mobile number, then submits them to the server. `newInstance` packs the depository id,
 * name and usable area into the arguments Bundle, and `onCreate` reads them back into fields.
 * `onCreateView` binds the layout and installs a `Handler` whose click calls `lookDepository`.
 * `lookDepository` checks the inputs in a fixed order and either toasts the first failure or calls
 * `submitLookDepositoryInfo`, which posts the form and dismisses the dialog on success.
 */
package com.ralririo.mvp.module;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.base.BaseDialogFragment;
import com.ralririo.mvp.rx.RxHelper2;
import com.ralririo.mvp.rx.RxProgressSubscriber;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.mvp.utils.RegexUtil;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.R;
import com.ralririo.view.databinding.LayoutLookDepositoryBinding;

import java.util.HashMap;
import java.util.Map;

public class LookDepositoryDialogFragment extends BaseDialogFragment {

    /**
     * Bundle keys shared by `newInstance` and `onCreate`, so both sides must use the same
     * constants.
     */
    public static final String DEPOSITORY_ID = "depository_id";
    public static final String DEPOSITORY_NAME = "depository_name";
    public static final String USABLE_AREA = "usable_area";

    private int depositoryId;
    private String depositoryName;
    /**
     * Upper bound for the requested area: an entry larger than this is rejected before any request
     * is sent.
     */
    private double usableArea;
    /**
     * Assigned in `onCreateView`; `lookDepository` reads the input fields through it, so it is
     * only usable once the view exists.
     */
    private LayoutLookDepositoryBinding mBinding;


    /**
     * Each call creates a new instance with its arguments; onCreate reads them back from the Bundle.
     */
    public static LookDepositoryDialogFragment newInstance(int depositoryId, String depositoryName, double usableArea) {
        Bundle bundle = new Bundle();
        bundle.putInt(DEPOSITORY_ID, depositoryId);
        bundle.putString(DEPOSITORY_NAME, depositoryName);
        bundle.putDouble(USABLE_AREA, usableArea);
        LookDepositoryDialogFragment fragment = new LookDepositoryDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `setStyle` has to run here in `onCreate`, before the dialog is built, or the style is
        // not applied to it.
        setStyle(STYLE_NO_FRAME, R.style.ShareCustomDialog);
        // The arguments must be present, as `newInstance` guarantees. A missing id reads as 0, a
        // missing name as null and a missing area as 0.0.
        Bundle bundle = getArguments();
        depositoryId = bundle.getInt(DEPOSITORY_ID, 0);
        depositoryName = bundle.getString(DEPOSITORY_NAME);
        usableArea = bundle.getDouble(USABLE_AREA);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // `requestFeature` must run before the window gets its content view, which happens after
        // `onCreateView` returns, so this order is required.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setAttributes(params);
        View view = inflater.inflate(R.layout.layout_look_depository, container);
        mBinding = DataBindingUtil.bind(view);
        // The layout's click binding calls `Handler.onClick`, which is the only route into
        // `lookDepository`.
        mBinding.setHandler(new LookDepositoryDialogFragment.Handler());
        mBinding.depositoryName.setText(depositoryName);
        return view;
    }

    /**
     * Non-static so that it can call the enclosing fragment's private `lookDepository`.
     */
    public class Handler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.look_depository:
                    lookDepository();
                    break;
            }
        }
    }

    /**
     * Only the first failing check toasts, and nothing is sent in that case. Example: needArea
     * "120" with usableArea 100 passes the empty and number checks, then stops at the
     * exceeds-usable-area message.
     */
    private void lookDepository() {
        String needArea = mBinding.needArea.getText().toString().trim();
        String contactName = mBinding.contactName.getText().toString().trim();
        String contactPhone = mBinding.contactPhone.getText().toString().trim();
        if (TextUtils.isEmpty(needArea)) {
            ToastUtil.showToast("请填写需求面积");
        } else if (!isValidArea(needArea)) {
            ToastUtil.showToast("请填写正确的需求面积");
        } else if (Double.parseDouble(needArea) > usableArea) {
            ToastUtil.showToast("需求面积不能超过可租面积");
        } else if (TextUtils.isEmpty(contactName)) {
            ToastUtil.showToast("请填写联系人");
        } else if (TextUtils.isEmpty(contactPhone)) {
            ToastUtil.showToast("请填写联系方式");
        } else if (!RegexUtil.isMobileExact(contactPhone)) {
            ToastUtil.showToast("手机号不符合规则");
        } else {
            submitLookDepositoryInfo(needArea, contactName, contactPhone);
        }
    }

    /**
     * Accepts any string `Double.parseDouble` accepts, e.g. "12.5" returns true and "abc" returns
     * false. It checks format only and does not check range.
     */
    private static boolean isValidArea(String area) {
        try {
            Double.parseDouble(area);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void submitLookDepositoryInfo(String needArea, String contactName, String contactPhone) {
        // The area is sent as the trimmed text, while the depository id is sent as an int.
        Map<String, Object> map = new HashMap<>();
        map.put("storage_id", depositoryId);
        map.put("demand_area", needArea);
        map.put("linkman", contactName);
        map.put("phone", contactPhone);
        // The three compose steps run in this order before subscribing. Only `onNext` is
        // overridden, so failures are handled by `RxProgressSubscriber`, and the dialog stays open
        // with its inputs intact.
        ServiceFactory.getInstance().submitLookDepositoryInfo(map)
                .compose(RxHelper2.<Integer>handleResult())
                .compose(RxScheduler.<Integer>io_main())
                .compose(LookDepositoryDialogFragment.this.<Integer>bindToLifecycle())
                .subscribe(new RxProgressSubscriber<Integer>(this) {
                    @Override
                    public void onNext(Integer integer) {
                        ToastUtil.showToast("您已提交成功，我们的工作人员稍后会和您联系");
                        // Dismisses this instance, the same object newInstance returned.
                        LookDepositoryDialogFragment.this.dismiss();
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // `getDialog` can be null, hence the check. In `onStart` the window exists, so the width
        // is stretched to match the parent while the height wraps the content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
