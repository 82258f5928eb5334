/*
 * Shows the logged-in user's delivery addresses in a list and lets the user edit or delete them or
 * make one the default. In select mode, tapping an enabled row hands its id back to the caller.
 * The "TYPE" extra picks between manage mode (0) and select mode (1). Each resume fetches the list
 * from the server into mAddresslist, and the adapter reads that list directly. Delete and
 * set-default calls reload the list when they succeed. returnData builds the select-mode result
 * from addressId, isDeleteSelf and the current list, then finishes the activity.
 */
package com.ralririo.view.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.rx.RxHelper2;
import com.ralririo.mvp.rx.RxProgressSubscriber;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.mvp.rx.RxSubscriber;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.R;
import com.ralririo.view.bean.Address;
import com.ralririo.view.cache.CacheDataUtil;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.data.AppDataRepository;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.entity.PGetAddressEntity;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressActivity extends BaseActivity implements View.OnClickListener{

    /*空页面*/
    private RelativeLayout nullRL;
    private ListView list_lv;
    private AddressListAdapter adpter;
    /**
     * The row currently being bound by getView; it is overwritten for every row, so click handlers
     * must not read it later.
     */
    private PGetAddressEntity address;
    private List<Object> addressList;
    private static final int REQUEST_CODE_GET_AREA = 2;
    /**
     * In select mode this starts as the caller's "addressId" extra. A row tap or a successful
     * set-default replaces it, and returnData hands it back.
     */
    private String addressId;
    /**
     * Set once a successful delete removes the address whose id equals addressId, and cleared when
     * a new address is picked. It makes returnData substitute the first remaining address.
     */
    private boolean isDeleteSelf;
    /*入口类型定义（1：选择地址，0：管理地址）*/
    public static final int TYPE_CHECK_ADDRESS = 1;
    private LoadingDailog loadingDailog;
    private AppDataRepository mAppDataRepository;
    /*0:管理，1选择*/
    private int TYPE = 0;
    /**
     * Read only in select mode. When it is non-empty, edit and delete act only on enabled
     * addresses; when it is null or empty, they act on any row.
     */
    private String BusinessId;
    private String[] ActiveAddress;
    /**
     * Null until the first load succeeds; the adapter treats null as zero rows.
     */
    private List<PGetAddressEntity> mAddresslist;

    /**
     * 跳转到地址列表页面（带返回值）
     * @param activity
     * @param code
     * @param type 0:管理地址，1:选择地址
     */
    public static void toActivityForResult(Activity activity, int code, int type){

        // The type travels as the "TYPE" extra that initView reads. No "addressId" or "BusinessId"
        // is put here, so a select-mode launch from this method starts with both null.
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra("isSelectCurrentArea", true);
        intent.putExtra("TYPE", type);
        activity.startActivityForResult(intent, code);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);

        mAppDataRepository = new AppDataRepository();
        pageTitle = "地址页面";
        addressList = new ArrayList<>();

        // initView attaches an adapter that still has no data. The first fetch comes from
        // onResume, which runs after onCreate, so the list stays empty until that request answers.
        initView();
        initHeader();

    }

    private final void initView() {

        Intent intent = getIntent();
        // A missing extra gives 0, which is manage mode.
        TYPE = intent.getIntExtra("TYPE",0);

        // The preselected id and BusinessId are read only in select mode; in manage mode both stay
        // null.
        if(TYPE == 1){
            addressId = intent.getStringExtra("addressId");
            BusinessId = getIntent().getStringExtra("BusinessId");
        }

        nullRL = (RelativeLayout) findViewById(R.id.nullRL);
        list_lv = ((ListView) findViewById(R.id.list_lv));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adpter = new AddressListAdapter();
        // It is safe to attach before data exists because getCount returns 0 while mAddresslist is
        // null.
        list_lv.setAdapter(adpter);

    }

    public void initHeader() {
        //标题
        TextView titleView = (TextView) findViewById(R.id.title_txt);
        titleView.setText("收货信息");
        titleView.setVisibility(View.VISIBLE);
        //新建
        final TextView txtRight = (TextView) findViewById(R.id.right_txt);
        // "新建" starts the editor with TYPE 1 and does not wait for a result. The new address shows
        // up because onResume reloads the list when this screen comes back.
        txtRight.setText("新建");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressActivity.this,EditAddressActivity.class);
                intent.putExtra("TYPE",1);
                startActivity(intent);
            }
        });
        //退出
        ImageView backView = (ImageView) findViewById(R.id.back_imv);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header back arrow takes the same path as the hardware back key, so the
                // select-mode result is set either way.
                returnData();
            }
        });
    }

    /**
     * Example: the caller passed "A" and the list is [A, B, C]. If the user deletes A, leaving [B,
     * C], the result carries "B". If every address is deleted, the result carries "A" plus
     * "return_tag" = "NO_DATA". In manage mode no result is set and the activity just finishes.
     */
    private void returnData(){
        if(TYPE == 1){
            Intent intent = new Intent();

            String autoid = addressId;
            // When isDeleteSelf is set and mAddresslist has entries, the id of its first entry
            // replaces the one passed in.
            if(isDeleteSelf){
                if(mAddresslist!= null && mAddresslist.size() > 0){
                    autoid = mAddresslist.get(0).Id;
                }
            }

            // An empty mAddresslist adds "return_tag" = "NO_DATA" to the result. The id is still
            // put in.
            if(mAddresslist == null || mAddresslist.size() ==  0){
                intent.putExtra("return_tag", "NO_DATA");
            }

            intent.putExtra("addressId", autoid);
            // The result must be set before finish() so that the caller receives it.
            setResult(RESULT_OK, intent);
        }

        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume shows a new loading dialog and replaces the whole list. This is how
        // additions and edits made in EditAddressActivity appear here.
        if(CacheLoginUtil.isLogin()){

            //登录状态重新请求可能已经会变地址
            loadActiveAddress();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results that are not OK are ignored. An OK result with any request code other than
        // REQUEST_CODE_GET_AREA just reloads the list.
        if(resultCode == RESULT_OK){
            if (REQUEST_CODE_GET_AREA == requestCode) {

                // The picked location is copied into this activity's own launching intent, and
                // that intent is returned. In this case the caller gets area fields rather than an
                // addressId.
                Intent intent = getIntent();
                intent.putExtra("longitude", data.getDoubleExtra("longitude",0));
                intent.putExtra("latitude",data.getDoubleExtra("latitude",0));
                intent.putExtra("address", data.getStringExtra("address"));
                intent.putExtra("shipAddress", data.getStringExtra("shipAddress"));
                intent.putExtra("provice", data.getStringExtra("provice"));
                intent.putExtra("city", data.getStringExtra("city"));
                intent.putExtra("country", data.getStringExtra("country"));
                //缓存选中的地址
                CacheDataUtil.cacheAddress(data.getStringExtra("provice") + data.getStringExtra("city") + data.getStringExtra("shipAddress"));
                CacheDataUtil.cacheCity(data.getStringExtra("city"));
                //缓存选中的城市和经纬度
                CacheDataUtil.cacheLonLat(data.getDoubleExtra("longitude",0),data.getDoubleExtra("latitude",0));
                CacheDataUtil.cachePoiName(data.getStringExtra("shipAddress"));

                setResult(RESULT_OK, intent);
                finish();
            }else{
                loadActiveAddress();
            }
        }
    }


    /**
     * 监听手机返回键事件
     */
    @Override
    public void onBackPressed() {

        // Back is routed through returnData instead of the default finish, so that select mode
        // always sets a result.
        returnData();
    }

    @Override
    public void onClick(View v) {
    }

    /*加载已有的配送地址的名称*/
    public final void loadActiveAddress(){

        // Each call creates a new dialog and stores it in loadingDailog, which loadData's
        // callbacks dismiss. Calls to loadData after a delete or set-default show no new dialog;
        // they dismiss whatever dialog is stored here.
        loadingDailog = LoadingDailog.createLoadingDialog(this, false);
        loadingDailog.show();

        loadData();

    }

    public final void loadData(){

        // The request is made for the cached user id. The composed transformers switch threads,
        // produce the List that onNext receives, and bind the subscription to the activity
        // lifecycle.
        ServiceFactory.getInstance().getStoreAddressList(CacheLoginUtil.getUserId())
                .compose(RxScheduler.io_main())
                .compose(RxHelper2.handleResult())
                .compose(this.<List<PGetAddressEntity>>bindToLifecycle())
                .subscribe(new RxSubscriber<List<PGetAddressEntity>>(this) {
                    @Override
                    public void onNext(List<PGetAddressEntity> addresses) {
                        // The whole list is replaced, not merged. notifyDataSetChanged is required
                        // because the adapter rebuilds its rows from this field.
                        mAddresslist = addresses;
                        adpter.notifyDataSetChanged();

                        loadingDailog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The dialog is dismissed on failure too; the previously loaded list stays
                        // on screen.
                        loadingDailog.dismiss();
                    }
                });
    }


    /**
     * Holds no data of its own. It reads mAddresslist and TYPE from the activity, so those fields
     * must be updated before notifyDataSetChanged.
     */
    public class AddressListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mAddresslist == null?0:mAddresslist.size();
        }

        @Override
        public Object getItem(int position) {
            // Positions come from 0 to getCount() - 1, so the list is non-null whenever this is
            // called.
            return mAddresslist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            address = mAddresslist.get(position);

            // A fresh row is inflated on every call and convertView is not reused. Each row
            // therefore gets its own holder and its own listeners.
            View view = LayoutInflater.from(appContext).inflate(R.layout.address_list_item, parent, false);
            AddressHolderView holderView = new AddressHolderView(view);

            holderView.name.setText(address.ReceiveName);
            holderView.mobile.setText(address.ReceivePhone);
            holderView.addressBean = address;

            // Any value other than "1", null included, leaves the radio unchecked.
            if(TextUtils.equals(address.IsDefault,"1")){ //0不是默认地址，1是默认地址
                holderView.check_on.setChecked(true);
            }else{
                holderView.check_on.setChecked(false);
            }

            // The parts are joined with single spaces. A null part prints as "null" through string
            // concatenation.
            holderView.address.setText(address.ReceiveProvince + " " + address.ReceiveCity + " " + address.District + " " + address.ReceiveAddress);

            // A null or empty label hides the tag view altogether.
            if(!TextUtils.isEmpty(address.Label)){
                holderView.addressTag.setText(address.Label);
            }else{
                holderView.addressTag.setVisibility(View.GONE);
            }

            // Any value other than "1", null included, counts as disabled: the radio is disabled
            // and every text is greyed to #999999.
            if(TextUtils.equals(address.IsEnable,"1")){  //0禁用，1启用
                holderView.check_on.setEnabled(true);
                holderView.name.setTextColor(Color.parseColor("#333333"));
                holderView.shouhuoren.setTextColor(Color.parseColor("#333333"));
                holderView.mobile.setTextColor(Color.parseColor("#333333"));
                holderView.address.setTextColor(Color.parseColor("#333333"));
                holderView.shouhuodizhi.setTextColor(Color.parseColor("#333333"));
            }else{
                holderView.check_on.setEnabled(false);
                holderView.name.setTextColor(Color.parseColor("#999999"));
                holderView.shouhuoren.setTextColor(Color.parseColor("#999999"));
                holderView.mobile.setTextColor(Color.parseColor("#999999"));
                holderView.address.setTextColor(Color.parseColor("#999999"));
                holderView.shouhuodizhi.setTextColor(Color.parseColor("#999999"));
            }

            // Rows are clickable only in select mode; in manage mode a tap on the row does
            // nothing.
            if(TYPE == TYPE_CHECK_ADDRESS){
                // A final local pins this row's entity. The field address will already hold a
                // later row by the time the user taps.
                final PGetAddressEntity selected = address;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A disabled row shows a toast and the screen stays open. An enabled row
                        // records its id, clears isDeleteSelf and returns to the caller at once.
                        if(TextUtils.equals(selected.IsEnable,"1")){
                            addressId = selected.Id;
                            isDeleteSelf = false;
                            returnData();
                        }else{
                            cn.brisarex.common.ToastUtil.showMessage(appContext, "超出配送范围");
                        }
                    }
                });
            }

            return view;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * getView creates one holder per row and sets addressBean after construction. The
         * listeners read addressBean when they are clicked, not when they are registered.
         */
        public class AddressHolderView {
            public PGetAddressEntity addressBean;
            public TextView name, edit,mobile,address,addressTag;
            public TextView shouhuoren,shouhuodizhi,txt_delete;
            public RadioButton check_on;
            public TextView tip_text;
            public View tip_empty;

            public AddressHolderView(View itemView) {
                shouhuoren = (TextView) itemView.findViewById(R.id.shouhuoren);
                name = (TextView) itemView.findViewById(R.id.name);
                mobile = (TextView) itemView.findViewById(R.id.mobile);
                address = (TextView) itemView.findViewById(R.id.address);
                addressTag = (TextView) itemView.findViewById(R.id.addressTag);
                shouhuodizhi = (TextView) itemView.findViewById(R.id.shouhuodizhi);
                edit = (TextView) itemView.findViewById(R.id.txt_edit);
                check_on = (RadioButton) itemView.findViewById(R.id.check_on);
                txt_delete = (TextView) itemView.findViewById(R.id.txt_delete);
                tip_text = (TextView) itemView.findViewById(R.id.tip_text);
                tip_empty = itemView.findViewById(R.id.tip_empty);

                edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // When BusinessId is non-empty, disabled addresses silently ignore the
                        // edit tap. Otherwise any address opens the editor.
                        if(!TextUtils.isEmpty(BusinessId)){ //开单进入
                            if(TextUtils.equals(addressBean.IsEnable,"1")){
                                updateAddress(addressBean);
                            }
                        }else{
                            updateAddress(addressBean);
                        }

                    }
                });
                check_on.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only enabled addresses can become the default; a disabled one shows a
                        // toast.
                        if(TextUtils.equals(addressBean.IsEnable,"1")){
                            setDefaultAddress(addressBean);
                        }else{
                            cn.brisarex.common.ToastUtil.showMessage(appContext, "超出配送范围");
                        }

                    }
                });
                txt_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The same BusinessId gating as edit applies. In both branches the delete
                        // request goes out only after "是" is pressed in the confirmation dialog.
                        if(!TextUtils.isEmpty(BusinessId)) { //开单进入
                            if(TextUtils.equals(addressBean.IsEnable,"1")) {
                                new AlertDialog.Builder(AddressActivity.this)
                                        .setTitle("提示")
                                        .setMessage("是否删除？")
                                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                delete(addressBean);
                                            }
                                        })
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            }
                        }else{
                            new AlertDialog.Builder(AddressActivity.this)
                                .setTitle("提示")
                                .setMessage("是否删除？")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        delete(addressBean);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                        }

                    }
                });

            }

            /**
             * The request sends the full address together with its ID and the user id. Label is
             * added only when it is non-null, so an empty label is still sent here.
             */
            private void delete(PGetAddressEntity addressBean){

                Map<String,String> params = new HashMap<>();
                params.put("ID",addressBean.Id);
                params.put("Uid", CacheLoginUtil.getUserId());
                params.put("ProviceName",addressBean.ReceiveProvince);
                params.put("CityName",addressBean.ReceiveCity);
                params.put("AreaName",addressBean.District);
                params.put("Address",addressBean.ReceiveAddress);
                params.put("Name",addressBean.ReceiveName);
                params.put("Mobile",addressBean.ReceivePhone);
                params.put("IsDefault",addressBean.IsDefault);

                if(addressBean.Label != null){
                    params.put("Label",addressBean.Label);
                }

                ServiceFactory.getInstance().deleteAddress(params)
                        .compose(RxScheduler.<HttpResult2>io_main())
                        .compose(AddressActivity.this.<HttpResult2>bindToLifecycle())
                        .subscribe(new RxProgressSubscriber<HttpResult2>(AddressActivity.this) {
                            @Override
                            public void onNext(HttpResult2 httpResult2) {
                                if(httpResult2.isStatus()){
                                    // The flag is sticky. Example: addressId is "A"; deleting "A"
                                    // sets it to true, and a later delete of "B" keeps it true.
                                    isDeleteSelf = isDeleteSelf || TextUtils.equals(addressBean.Id, addressId);
                                    ToastUtil.showToast("删除成功");
                                    // This reload shows no new loading dialog; the
                                    // RxProgressSubscriber above covers the delete request itself.
                                    loadData();
                                }else{
                                    ToastUtil.showToast(httpResult2.getMessage());
                                }

                            }
                        });
            }


        }

    }

    /**
     * TYPE 0 opens the editor on an existing entity, while the "新建" button uses 1. Edits appear
     * here through the onResume reload.
     */
    public void updateAddress(PGetAddressEntity addressBean){

        Intent intent = new Intent(AddressActivity.this, EditAddressActivity.class);
        intent.putExtra("TYPE",0);
        intent.putExtra("addressBean",addressBean);
        startActivity(intent);
    }


    /**
     * Sends the address's current fields with IsDefault forced to "1". On success the list is
     * reloaded so that the radios reflect the new default.
     */
    public void setDefaultAddress(PGetAddressEntity addressBean){

        Map<String,String> params = new HashMap<>();
        params.put("ID",addressBean.Id);
        params.put("Uid", CacheLoginUtil.getUserId());
        params.put("ProviceName",addressBean.ReceiveProvince);
        params.put("CityName",addressBean.ReceiveCity);
        params.put("AreaName",addressBean.District);
        params.put("Address",addressBean.ReceiveAddress);
        params.put("Name",addressBean.ReceiveName);
        params.put("Mobile",addressBean.ReceivePhone);
        params.put("IsDefault","1");

        // Unlike delete, an empty label is left out here as well as a null one.
        if(!TextUtils.isEmpty(addressBean.Label)){
            params.put("Label",addressBean.Label);
        }

        ServiceFactory.getInstance().updateAddress(params)
                .compose(RxScheduler.<HttpResult2>io_main())
                .compose(AddressActivity.this.<HttpResult2>bindToLifecycle())
                .subscribe(new RxProgressSubscriber<HttpResult2>(AddressActivity.this) {
                    @Override
                    public void onNext(HttpResult2 httpResult2) {
                        if(httpResult2.isStatus()){
                            ToastUtil.showToast("设置成功");
                            // In select mode the new default becomes the chosen id, but the screen
                            // stays open; the result is returned only when the user backs out.
                            if(TYPE == TYPE_CHECK_ADDRESS){
                                addressId = addressBean.Id;
                                isDeleteSelf = false;
                            }
                            loadData();
                        }else{
                            ToastUtil.showToast(httpResult2.getMessage());
                        }

                    }
                });
    }

}
