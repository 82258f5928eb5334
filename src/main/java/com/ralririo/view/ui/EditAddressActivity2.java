/*
 * Screen for adding a new delivery address or editing an existing one, chosen by the TYPE extra.
 * onCreate reads the extras, then initView prefills the form in edit mode, setHeader sets the
 * title and back button, and setListener makes the region text open AreaActivity. The province,
 * city and county picked there come back through onActivityResult and are stored in fields that
 * save later sends. save checks the input in a fixed order, URL-encodes the name and detail text,
 * shows a loading dialog and calls Api.addUserAddress or Api.editAddress. Their callbacks close
 * the dialog and finish with RESULT_OK on success.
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
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.common.ToastUtil;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.bean.Address;
import com.ralririo.view.common.TTLog;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑或新增地址
 */
public class EditAddressActivity2 extends com.ralririo.view.ui.base.BaseActivity implements View.OnClickListener,
        TextWatcher {
    /**
     * Default-address checkbox; save sends "1" when it is checked and "0" otherwise.
     */
    private CheckBox check_on;
    private TextView address;
    /**
     * Values of the TYPE extra; TYPE_EDITE is also used when the extra is absent.
     */
    public static final int TYPE_EDITE = 0;
    public static final int TYPE_ADD = 1;

    private double longitude;

    private double latitude;

    private String shipAddress;

    private boolean edit;

    private String Autoid;

    private EditText name;

    private EditText mobile;

    private EditText detail_address;

    private Button submit;

    /**
     * Region parts sent by save; filled from addresBean in edit mode or from the AreaActivity
     * result. In add mode they stay null until a region is picked, and save will not submit while
     * the region text is empty.
     */
    private String provice;

    private String city;

    private String country;

    /**
     * Created for each submit and dismissed by whichever callback answers the request.
     */
    private LoadingDailog loadingDailog;

    private String addressString;

    /**
     * 请求码
     */
    private static final int REQUEST_CODE_GET_AREA = 1;

    /**
     * Address being edited; in edit mode, which is also the default, initView reads it without a
     * null check, so the addressBean extra must be present.
     */
    private Address addresBean;

    /**
     * 窗口布局
     */
    private View activityView;

    /**
     * 传过来的TYPE
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityView = LayoutInflater.from(this).inflate(R.layout.activity_edit_address, null);
        setContentView(activityView);

        // type must be set before initView and setHeader, which both branch on it.
        type = getIntent().getIntExtra("TYPE", TYPE_EDITE);
        addresBean = (Address) getIntent().getSerializableExtra("addressBean");

        // Views are looked up here first, because setHeader and setListener use fields and ids
        // that only exist after setContentView.
        initView();

        setHeader();

        setListener();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the area picker's OK result is used; a cancel keeps the previous region. Province
        // "A", city "B" and county "C" become the text "A B C", and setting it also fires this
        // activity's TextWatcher.
        if (requestCode == REQUEST_CODE_GET_AREA) {
            if (resultCode == RESULT_OK) {
                provice = data.getStringExtra("province");
                city = data.getStringExtra("city");
                country = data.getStringExtra("county");
                address.setText(provice + " " + city + " " + country);
            }
        }
    }

    private final void initView() {
        check_on = (CheckBox) findViewById(R.id.check_on);
        address = (TextView) findViewById(R.id.address);
        name = (EditText) findViewById(R.id.name);
        mobile = (EditText) findViewById(R.id.mobile);
        detail_address = (EditText) findViewById(R.id.detail_address);
        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(this);
        changSubmitStatus();
        name.addTextChangedListener(this);
        mobile.addTextChangedListener(this);
        detail_address.addTextChangedListener(this);
        address.addTextChangedListener(this);

        // Edit mode copies the bean into both the region fields and the visible inputs, so an
        // unchanged form resubmits the same values.
        if (type == TYPE_EDITE) {
            provice = addresBean.getReceiveProvince();
            country = addresBean.getDistrict();
            city = addresBean.getReceiveCity();
            Autoid = addresBean.getId();
            // 是否是默认地址
            if (TextUtils.equals(addresBean.getIsDefault(), "1")) {
                // Only the exact string "1" checks the box; any other value, including null,
                // leaves it unchecked.
                check_on.setChecked(true);
            } else {
                check_on.setChecked(false);
            }

            detail_address.setText(addresBean.getReceiveAddress());
            name.setText(addresBean.getReceiveName());
            mobile.setText(addresBean.getReceivePhone());
            // Same space-separated format that onActivityResult writes.
            address.setText((addresBean.getReceiveProvince() + " "
                    + addresBean.getReceiveCity() + " "
                    + addresBean
                    .getDistrict()));
        }
    }

    /**
     * Called from initView and on each text change; its body is empty, so these calls leave the
     * submit button as it is.
     */
    private void changSubmitStatus() {
    }

    private final void setListener() {
        address.setOnClickListener(this);
    }

    /**
     * Any type other than the two constants keeps the layout's own title text but still makes it
     * visible.
     */
    private final void setHeader() {
        TextView textView = (TextView) findViewById(R.id.title_txt);
        if (type == TYPE_EDITE) {
            textView.setText("修改收货地址");
        } else if (type == TYPE_ADD) {
            textView.setText("新建收货地址");
        }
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                save();
                break;
            // Forwards type to the area picker and waits for its result under
            // REQUEST_CODE_GET_AREA.
            case R.id.address:
                Intent intent = new Intent(EditAddressActivity2.this,
                        AreaActivity.class);
                intent.putExtra("TYPE", type);
                startActivityForResult(intent, REQUEST_CODE_GET_AREA);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: contact name, phone
     * present, phone format, region, detail address.
     */
    public void save() {
        String names = null;
        String detailAddr = null;
        String isdefault;
        if (check_on.isChecked()) {
            isdefault = "1";// 1是 默认的。
        } else {
            isdefault = "0";
        }
        names = name.getText().toString();
        String mobiles = mobile.getText().toString();
        if (TextUtils.isEmpty(names)) {
            ToastUtil.showMessage(this, "请输入联系人");
        } else if (TextUtils.isEmpty(mobiles)) {
            ToastUtil.showMessage(this, "请输入手机号");
        } else if (mobiles.length() == 11 && mobiles.substring(0, 1).equals("1")) {
            // Region text is trimmed before the check, but the detail address is not, so a detail
            // of only spaces is accepted.
            if (TextUtils.isEmpty(address.getText().toString().trim())) {
                ToastUtil.showMessage(this, "请选择配送地址");
            } else if (TextUtils.isEmpty((detail_address.getText().toString()))) {
                ToastUtil.showMessage(this, "请输入详细地址");
            } else {
                try {
                    // Name and detail are URL-encoded as UTF-8 so non-ASCII text and spaces
                    // survive the request (a space becomes "+"); phone and region are sent as
                    // typed.
                    names = names != null ? URLEncoder.encode(names, "utf-8") : null;
                    detailAddr = names != null ? URLEncoder.encode(detail_address.getText()
                            .toString(), "utf-8") : null;
                } catch (UnsupportedEncodingException e) {
                    // Encoding failure aborts before any dialog is shown, so nothing needs
                    // closing.
                    Toast.makeText(appContext, R.string.save_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Shown before the request; each response and error path below dismisses it.
                loadingDailog = LoadingDailog.createLoadingDialog(EditAddressActivity2.this,
                        R.string.saving);
                loadingDailog.show();
                if (type == TYPE_ADD) {
                    // The fixed 0.0, 0.0, "0", "0" arguments are sent whatever the form holds;
                    // isdefault carries the checkbox state.
                    Api.addUserAddress(names, mobiles, detailAddr, provice, city,
                            country, 0.0, 0.0, "0", "0", isdefault, appContext,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    TTLog.e("添加地址", response);
                                    // Set only when the server reports success; the finally block
                                    // closes the screen just in that case, so any failure leaves
                                    // the form open for another try.
                                    boolean isfinish = false;
                                    try {
                                        // Dismissed first so that every later path, including the
                                        // early return, leaves the dialog closed.
                                        loadingDailog.dismiss();
                                        if (TextUtils.isEmpty(response)) {
                                            ToastUtil.showMessage(appContext, R.string.save_error);
                                            return;
                                        }
                                        JSONObject jsonObject = new JSONObject(response);
                                        HttpApiHeader header = HttpApiHeader
                                                .parseObject(jsonObject);
                                        // A non-normal header code shows the server's own message
                                        // instead of the generic error.
                                        if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
                                            Toast.makeText(appContext, header.getMessage(),
                                                    Toast.LENGTH_SHORT).show();
                                        } else {
                                            isfinish = true;
                                            // No data intent is attached; the caller only learns
                                            // that the save succeeded.
                                            setResult(RESULT_OK);
                                            Toast.makeText(appContext, R.string.save_success,
                                                    Toast.LENGTH_SHORT).show();

                                        }
                                    } catch (JSONException e) {
                                        Toast.makeText(appContext, R.string.save_error,
                                                Toast.LENGTH_SHORT).show();
                                    } finally {
                                        if (isfinish) {
                                            finish();
                                        }
                                    }

                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // A transport error keeps the screen open with the entered
                                    // values intact.
                                    loadingDailog.dismiss();
                                    Toast.makeText(appContext, R.string.save_error,
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                } else if (type == TYPE_EDITE) {
                    // The server record is addressed by the id of the bean that was passed in.
                    Api.editAddress(
                            addresBean.getId(), names, mobiles, detailAddr, provice,
                            city, country, 0.0, 0.0, "0", "0", isdefault, appContext, new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    boolean isfinish = false;
                                    try {
                                        loadingDailog.dismiss();
                                        if (TextUtils.isEmpty(response)) {
                                            ToastUtil.showMessage(appContext, R.string.save_error);
                                            return;
                                        }
                                        JSONObject jsonObject = new JSONObject(response);
                                        HttpApiHeader header = HttpApiHeader
                                                .parseObject(jsonObject);
                                        if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
                                            Toast.makeText(appContext, header.getMessage(),
                                                    Toast.LENGTH_SHORT).show();
                                        } else {
                                            isfinish = true;
                                            setResult(RESULT_OK);
                                            Toast.makeText(appContext, R.string.save_success,
                                                    Toast.LENGTH_SHORT).show();

                                        }
                                    } catch (JSONException e) {
                                        Toast.makeText(appContext, R.string.save_error,
                                                Toast.LENGTH_SHORT).show();
                                    } finally {
                                        // Re-reads TYPE from the launching intent; only when it
                                        // equals TYPE_ADD is the result replaced with one carrying
                                        // that intent, then the screen closes.
                                        if (isfinish) {
                                            Intent intent = getIntent();
                                            int type = intent.getIntExtra("TYPE",
                                                    TYPE_EDITE);
                                            if (type == TYPE_ADD) {
                                                setResult(RESULT_OK, intent);
                                            }

                                            finish();
                                        }
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    loadingDailog.dismiss();
                                    Toast.makeText(appContext, R.string.save_error,
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                }
            }
        } else {
            ToastUtil.showMessage(this, "手机号格式不正确");
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit in the four watched fields.
        changSubmitStatus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
