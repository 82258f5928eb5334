/*
 * Lets the user create a shipping address or edit an existing one, depending on the "TYPE" intent
 * extra. In edit mode, initView pre-fills every field, the default flag and the label from the
 * PGetAddressEntity passed as "addressBean". The region is picked in AreaActivity and returned
 * through onActivityResult into provice, city and country. The label is kept in lable, driven by
 * three mutually exclusive preset checkboxes or a custom tag of up to four characters. save
 * validates the inputs in a fixed order, then sends them to the insert or update service and
 * finishes with RESULT_OK on success.
 */
package com.ralririo.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.rx.RxProgressSubscriber;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.entity.PGetAddressEntity;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.util.HashMap;
import java.util.Map;

/**
 * One onClick handles every button and tag view, dispatched by view id.
 */
public class EditAddressActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    private EditText name, mobile, detail_address, inputAddressTag;
    private CheckBox check_on;
    private CheckBox companyTag, shopTag, clientTag;
    private TextView customAddressTag;
    private TextView editAddressTag;
    /**
     * The address being edited. It is read only when type is TYPE_EDITE, and both initView and
     * save dereference it in that mode.
     */
    private PGetAddressEntity addresBean;
    private Button submit;
    /**
     * TYPE_EDITE is 0, which is also what onCreate falls back to when the intent carries no "TYPE"
     * extra.
     */
    public static final int TYPE_EDITE = 0;
    public static final int TYPE_ADD = 1;
    private int type;
    private TextView address;
    /**
     * provice, city and country are the region parts sent on save. lable is the current tag, where
     * null or "" means no tag. Autoid is filled in edit mode, but save uses addresBean.Id for the
     * ID parameter.
     */
    private String provice, city, country, lable, Autoid;
    /**
     * Request code for the AreaActivity round trip; onActivityResult ignores results carrying any
     * other code.
     */
    private static final int REQUEST_CODE_GET_AREA = 1;

    private LoadingDailog loadingDailog;

    /**
     * 添加地址标签的布局
     */
    private RelativeLayout addressInputContain;
    /**
     * 编辑地址标签的布局
     */
    private LinearLayout addressEditContain;
    /**
     * 确认添加自定义标签的控件
     */
    private TextView addTag;
    /**
     * 加号标签
     */
    private ImageView addAddressTag;

    private View activityView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityView = LayoutInflater.from(this).inflate(R.layout.activity_edit_address, null);
        setContentView(activityView);
        // A missing extra selects edit mode, so a caller that wants a new address must pass
        // TYPE_ADD explicitly. Otherwise an addressBean is required.
        type = getIntent().getIntExtra("TYPE", 0);
        addresBean = (PGetAddressEntity) getIntent().getSerializableExtra("addressBean");
        initView();
        setHeader();
        setListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed pick updates the region; a cancel keeps the previous values. For
        // example, province "A", city "B" and county "C" display as "A B C".
        if (requestCode == REQUEST_CODE_GET_AREA && resultCode == RESULT_OK) {
            provice = data.getStringExtra("province");
            city = data.getStringExtra("city");
            country = data.getStringExtra("county");
            address.setText(provice + " " + city + " " + country);
        }
    }

    private final void initView() {
        check_on = (CheckBox) findViewById(R.id.check_on);
        address = (TextView) findViewById(R.id.address);
        name = (EditText) findViewById(R.id.name);
        mobile = (EditText) findViewById(R.id.mobile);
        detail_address = (EditText) findViewById(R.id.detail_address);
        submit = (Button) findViewById(R.id.submit);
        //地址标签
        addAddressTag = (ImageView) findViewById(R.id.addAddressTag);
        addressInputContain = (RelativeLayout) findViewById(R.id.addressInputContain);
        addressEditContain = (LinearLayout) findViewById(R.id.addressEditContain);
        addTag = (TextView) findViewById(R.id.addTag);
        inputAddressTag = (EditText) findViewById(R.id.inputAddressTag);
        customAddressTag = (TextView) findViewById(R.id.customAddressTag);
        editAddressTag = (TextView) findViewById(R.id.editAddressTag);

        companyTag = (CheckBox) findViewById(R.id.companyTag);
        shopTag = (CheckBox) findViewById(R.id.shopTag);
        clientTag = (CheckBox) findViewById(R.id.clientTag);
        companyTag.setOnClickListener(this);
        shopTag.setOnClickListener(this);
        clientTag.setOnClickListener(this);
        addAddressTag.setOnClickListener(this);
        addTag.setOnClickListener(this);
        editAddressTag.setOnClickListener(this);

        submit.setOnClickListener(this);
        name.addTextChangedListener(this);
        mobile.addTextChangedListener(this);
        detail_address.addTextChangedListener(this);
        address.addTextChangedListener(this);
        // While the custom tag input is empty, addTag is marked selected, which gives the layout a
        // state to style the confirm control by.
        inputAddressTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addTag.setSelected(TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Edit mode copies the stored region and label into the fields that save sends, so an
        // untouched form resubmits the original values.
        if (type == TYPE_EDITE) {
            provice = addresBean.ReceiveProvince;
            country = addresBean.District;
            city = addresBean.ReceiveCity;
            lable = addresBean.Label;
            Autoid = addresBean.Id;

            // The default checkbox starts checked when either IsSelect or IsDefault is "1".
            if (TextUtils.equals(addresBean.IsSelect, "1") || TextUtils.equals(addresBean.IsDefault, "1")) {
                check_on.setChecked(true);
            } else {
                check_on.setChecked(false);
            }

            detail_address.setText(addresBean.ReceiveAddress);
            name.setText(addresBean.ReceiveName);
            mobile.setText(addresBean.ReceivePhone);
            address.setText(addresBean.ReceiveProvince + " " + addresBean.ReceiveCity + " " + addresBean.District);

            // The three preset labels check their own box. Any other non-empty label is treated as
            // a custom tag: it is shown in the edit container and the plus icon is hidden.
            if (!TextUtils.isEmpty(addresBean.Label)) {
                switch (addresBean.Label) {
                    case "公司":
                        companyTag.setChecked(true);
                        break;
                    case "门店":
                        shopTag.setChecked(true);
                        break;
                    case "客户":
                        clientTag.setChecked(true);
                        break;
                    default:
                        customAddressTag.setText(addresBean.Label);
                        addAddressTag.setVisibility(View.GONE);
                        addressInputContain.setVisibility(View.GONE);
                        addressEditContain.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    private final void setListener() {
        address.setOnClickListener(this);
    }

    /**
     * Any type other than the two constants leaves the title text as laid out but still makes it
     * visible.
     */
    private final void setHeader() {
        TextView title_txt = (TextView) findViewById(R.id.title_txt);
        if (type == TYPE_EDITE) {
            title_txt.setText("修改收货地址");
        } else if (type == TYPE_ADD) {
            title_txt.setText("新建收货地址");
        }
        title_txt.setVisibility(View.VISIBLE);
        ImageView back = (ImageView) findViewById(R.id.back_imv);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                save();
                break;
            // The current mode is forwarded to AreaActivity, and the picked region comes back
            // through onActivityResult.
            case R.id.address:
                Intent intent = new Intent(this, AreaActivity.class);
                intent.putExtra("TYPE", type);
                startActivityForResult(intent, REQUEST_CODE_GET_AREA);
                break;
            // The presets behave like a radio group that can be cleared. Clicking a checked box
            // unchecks it and sets lable to "", the other two are unchecked, and the custom tag UI
            // collapses to the plus icon.
            case R.id.companyTag:
                lable = companyTag.isChecked() ? "公司" : "";
                shopTag.setChecked(false);
                clientTag.setChecked(false);
                resetInputTagUI();
                break;
            case R.id.shopTag:
                lable = shopTag.isChecked() ? "门店" : "";
                companyTag.setChecked(false);
                clientTag.setChecked(false);
                resetInputTagUI();
                break;
            case R.id.clientTag:
                lable = clientTag.isChecked() ? "客户" : "";
                companyTag.setChecked(false);
                shopTag.setChecked(false);
                resetInputTagUI();
                break;
            // The plus icon opens the custom tag input and hides both the icon and the edit
            // container.
            case R.id.addAddressTag:
                addAddressTag.setVisibility(View.GONE);
                addressInputContain.setVisibility(View.VISIBLE);
                addressEditContain.setVisibility(View.GONE);
                break;
            case R.id.addTag://添加自定义标签
                String addressTag = inputAddressTag.getText().toString().trim();
                // Confirming an empty entry only collapses the UI back to the plus icon; lable
                // keeps whatever value it already had.
                if (TextUtils.isEmpty(addressTag)) {
                    addAddressTag.setVisibility(View.VISIBLE);
                    addressInputContain.setVisibility(View.GONE);
                    addressEditContain.setVisibility(View.GONE);
                } else {
                    // The limit counts characters, so four Chinese characters or four letters are
                    // accepted. Five characters show a toast and leave the input open.
                    if (addressTag.length() > 4) {
                        ToastUtil.showToast("最多4个汉字");
                        break;
                    }
                    // A valid custom tag replaces any preset: all three boxes are unchecked, and
                    // lable takes the typed text.
                    addAddressTag.setVisibility(View.GONE);
                    addressInputContain.setVisibility(View.GONE);
                    addressEditContain.setVisibility(View.VISIBLE);
                    companyTag.setChecked(false);
                    shopTag.setChecked(false);
                    clientTag.setChecked(false);
                    customAddressTag.setText(addressTag);
                    lable = addressTag;
                }
                break;
            case R.id.editAddressTag://编辑自定义标签
                // Editing reopens the input pre-filled with the current custom text. lable only
                // changes once addTag confirms the new text.
                String newAddressTag = customAddressTag.getText().toString().trim();
                addAddressTag.setVisibility(View.GONE);
                addressInputContain.setVisibility(View.VISIBLE);
                addressEditContain.setVisibility(View.GONE);
                inputAddressTag.setText(newAddressTag);
                break;
        }
    }

    /**
     * Called after any preset click so that a half-typed or displayed custom tag never shows
     * alongside a checked preset.
     */
    private void resetInputTagUI() {
        //恢复为只显示加号标签的状态
        addAddressTag.setVisibility(View.VISIBLE);
        addressInputContain.setVisibility(View.GONE);
        addressEditContain.setVisibility(View.GONE);

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The checks run in order (name, mobile, mobile format, region, detail address), and the first
     * failure shows a toast and returns without any request.
     */
    public void save() {
        String ischeck;
        // IsDefault is sent as the string "1" or "0".
        if (check_on.isChecked()) {
            ischeck = "1";
        } else {
            ischeck = "0";
        }
        final String names = name.getText().toString();
        final String mobiles = mobile.getText().toString();
        if (TextUtils.isEmpty(names)) {
            cn.brisarex.common.ToastUtil.showMessage(this, "请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(mobiles)) {
            cn.brisarex.common.ToastUtil.showMessage(this, "请输入手机号");
            return;
        }
        // The mobile number must be exactly 11 characters and start with "1". For example,
        // "13800000000" passes, while "23800000000" and the 10-character "1380000000" both fail.
        if (mobiles.length() != 11 || !mobiles.substring(0, 1).equals("1")) {
            cn.brisarex.common.ToastUtil.showMessage(this, "手机号格式不正确");
            return;
        }
        // In add mode this text is set only by onActivityResult, so a region must be picked first.
        // In edit mode it is pre-filled.
        if (TextUtils.isEmpty(address.getText().toString().trim())) {
            cn.brisarex.common.ToastUtil.showMessage(this, "请选择配送地址");
            return;
        }
        String detailAddr = detail_address.getText().toString();
        if (TextUtils.isEmpty(detailAddr)) {
            cn.brisarex.common.ToastUtil.showMessage(this, "请输入详细地址");
            return;
        }
        detailAddr = StringUtil.decode(detailAddr);
        // A new address is tied to the cached user id.
        if (type == TYPE_ADD) {
            Map<String, String> params = new HashMap<>();
            params.put("Uid", CacheLoginUtil.getUserId());
            params.put("ProviceName", provice);
            params.put("CityName", city);
            params.put("AreaName", country);
            params.put("Address", detailAddr);
            params.put("Name", names);
            params.put("Mobile", mobiles);
            params.put("IsDefault", ischeck);
            // The Label key is left out when no tag is set, so clearing every tag sends no Label
            // entry at all.
            if (!TextUtils.isEmpty(lable)) {
                params.put("Label", lable);
            }
            ServiceFactory.getInstance().inSertAddress(params)
                    .compose(RxScheduler.<HttpResult2>io_main())
                    .compose(bindToLifecycle())
                    .subscribe(new RxProgressSubscriber<HttpResult2>(this) {
                        @Override
                        public void onNext(HttpResult2 httpResult2) {
                            // On success the caller receives RESULT_OK and this screen closes.
                            // Otherwise the server's message is shown and the form stays open for
                            // another try.
                            if (httpResult2.isStatus()) {
                                Toast.makeText(appContext, R.string.save_success, Toast.LENGTH_SHORT).show();
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtil.showToast(httpResult2.getMessage());
                            }
                        }
                    });
        } else if (type == TYPE_EDITE) {
            Map<String, String> params = new HashMap<>();
            // The update sends the same fields as an insert, plus the ID of the entity being
            // edited.
            params.put("ID", addresBean.Id);
            params.put("Uid", CacheLoginUtil.getUserId());
            params.put("ProviceName", provice);
            params.put("CityName", city);
            params.put("AreaName", country);
            params.put("Address", detailAddr);
            params.put("Name", names);
            params.put("Mobile", mobiles);
            params.put("IsDefault", ischeck);
            if (!TextUtils.isEmpty(lable)) {
                params.put("Label", lable);
            }
            ServiceFactory.getInstance().updateAddress(params)
                    .compose(RxScheduler.<HttpResult2>io_main())
                    .compose(bindToLifecycle())
                    .subscribe(new RxProgressSubscriber<HttpResult2>(this) {
                        @Override
                        public void onNext(HttpResult2 httpResult2) {
                            if (httpResult2.isStatus()) {
                                Toast.makeText(appContext, R.string.save_success, Toast.LENGTH_SHORT).show();
                                // A successful update reports RESULT_OK to the caller before the
                                // screen closes.
                                setResult(RESULT_OK);
                                Intent intent = getIntent();
                                int type = intent.getIntExtra("TYPE", 0);
                                if (type == TYPE_ADD) {
                                    setResult(RESULT_OK, intent);
                                }
                                finish();
                            } else {
                                ToastUtil.showToast(httpResult2.getMessage());
                            }
                        }
                    });
        }
    }
}
