/*
 * Shows the logged-in user's saved shipping addresses in a list and lets the user edit, delete,
 * set a default or, in check mode, pick one to return to the caller. Each resume reloads the list
 * through AppDataRepository into mAddresslist. The inner adapter reads that field directly, so
 * every change ends with a reload followed by notifyDataSetChanged. The launch intent's TYPE picks
 * the mode: TYPE_CHECK_ADDRESS reads addressId and BusinessId, and a non-empty BusinessId greys
 * out and blocks rows whose IsEnable is not "1". Leaving through either back control goes through
 * returnData, which in check mode hands back the chosen or fallback address id.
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
import com.ralririo.mvp.rx.RxProgressSubscriber;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.R;
import com.ralririo.view.bean.Address;
import com.ralririo.view.cache.CacheDataUtil;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.data.AppDataRepository;
import com.ralririo.view.data.CallBack;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.entity.PGetAddressEntity;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressActivity2 extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for a location pick; its result is cached and returned, and the screen finishes
     * instead of reloading.
     */
    private static final int REQUEST_CODE_GET_AREA = 2;
    /**
     * TYPE value for picking an address; only this mode reads addressId and BusinessId from the
     * intent and sets a result on back.
     */
    public static final int TYPE_CHECK_ADDRESS = 1;

    private String[] ActiveAddress;
    private String addressId;
    private List<Object> addressList;
    /**
     * Set once the address matching addressId is deleted, so returnData falls back to the first
     * remaining address.
     */
    private boolean isDeleteSelf;
    /**
     * Mode read from the launch intent in initView; it is 0 when the extra is missing.
     */
    private int TYPE = 0;

    /**
     * Progress dialog created by loadActiveAddress and dismissed by whichever loadData callback
     * arrives, success or failure.
     */
    private LoadingDailog loadingDailog;
    /**
     * The repository is created before onResume can trigger loadData, and initView reads the
     * extras and attaches the adapter before initHeader wires the title bar.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        mAppDataRepository=new AppDataRepository();
        pageTitle = "地址页面";
        addressList = new ArrayList<>();
        initView();
        initHeader();
    }

    /**
     * Sends only TYPE and a true isSelectCurrentArea flag, so on this path initView finds no
     * addressId or BusinessId even in check mode.
     */
    public static void toActivityForResult(Activity activity, int requestCode,int type) {
        Intent intent = new Intent(activity, AddressActivity2.class);
        intent.putExtra("isSelectCurrentArea", true);
        intent.putExtra("TYPE",type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * In check mode the incoming addressId is the currently chosen address, and BusinessId
     * switches on the per-row IsEnable restrictions used by the adapter and the row listeners.
     */
    private final void initView() {
        Intent intent = getIntent();
        TYPE = intent.getIntExtra("TYPE", 0);
        if(TYPE_CHECK_ADDRESS==TYPE){
            addressId =intent.getStringExtra("addressId");
            BusinessId =getIntent().getStringExtra("BusinessId");
        }
        nullRL=(RelativeLayout)findViewById(R.id.nullRL);
        list_lv= (ListView)findViewById(R.id.list_lv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adpter = new AddressListAdapter();
        list_lv.setAdapter(adpter);
    }

    /**
     * The right-hand button opens EditAddressActivity with TYPE 1 through a plain startActivity,
     * not for a result, so a new address appears through the reload in onResume.
     */
    public void initHeader() {
        TextView textView = (TextView) findViewById(R.id.title_txt);
        textView.setText("收货信息");
        textView.setVisibility(View.VISIBLE);
        TextView txtRight = (TextView) findViewById(R.id.right_txt);
        txtRight.setText("新建");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setOnClickListener(new View.OnClickListener() {
           public void onClick(View v) {
                Intent intent = new Intent(AddressActivity2.this, EditAddressActivity.class);
                intent.putExtra("TYPE", 1);
               AddressActivity2.this.startActivity(intent);
            }
        });

        // The back arrow goes through returnData, so it sets the same result as the system back
        // key.
        ImageView backImv = (ImageView) findViewById(R.id.back_imv);
        backImv.setVisibility(View.VISIBLE);
        backImv.setOnClickListener(new View.OnClickListener() {
           public void onClick(View v) {
               AddressActivity2.this.returnData();
            }
        });
    }

    /**
     * Only check mode sets a result; any other mode simply finishes.
     */
    private void returnData() {
        if (TYPE_CHECK_ADDRESS == TYPE) {
            Intent intent = new Intent();
            String autoid = addressId;
            // Example: addressId "A" was deleted and the list is now [B, C], so isDeleteSelf is
            // true and "B" is returned instead of "A".
            if (isDeleteSelf && mAddresslist != null && mAddresslist.size() > 0) {
                autoid = mAddresslist.get(0).Id;
            }
            // An empty or never-loaded list adds return_tag NO_DATA; the addressId extra is still
            // sent and may be the deleted id or null.
            if (mAddresslist == null || mAddresslist.size() == 0) {
                intent.putExtra("return_tag", "NO_DATA");
            }
            intent.putExtra("addressId", autoid);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Reloads on every resume so that edits made in EditAddressActivity appear; when logged out
     * the list keeps whatever it showed before.
     */
    protected void onResume() {
        super.onResume();
        if (CacheLoginUtil.isLogin()) {
            loadActiveAddress();
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // -1 is RESULT_OK, so cancelled results change nothing.
        if (resultCode == -1) {
            if (REQUEST_CODE_GET_AREA == requestCode) {
                // The location extras are copied onto this activity's own launch intent, which is
                // then returned as the result.
                Intent intent = getIntent();
                intent.putExtra("longitude", data.getDoubleExtra("longitude", 0.0D));
                intent.putExtra("latitude", data.getDoubleExtra("latitude", 0.0D));
                intent.putExtra("address", data.getStringExtra("address"));
                intent.putExtra("shipAddress", data.getStringExtra("shipAddress"));
                intent.putExtra("provice", data.getStringExtra("provice"));
                intent.putExtra("city", data.getStringExtra("city"));
                intent.putExtra("country", data.getStringExtra("country"));
                // The cached address joins province, city and ship address with no separator, so
                // "P", "C" and "S" are stored as "PCS".
                CacheDataUtil.cacheAddress(data.getStringExtra("provice") + data.getStringExtra("city") + data.getStringExtra("shipAddress"));
                CacheDataUtil.cacheCity(data.getStringExtra("city"));
                CacheDataUtil.cacheLonLat(data.getDoubleExtra("longitude", 0.0D), data.getDoubleExtra("latitude", 0.0D));
                CacheDataUtil.cachePoiName(data.getStringExtra("shipAddress"));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Any other successful result, such as one coming back from an edit screen,
                // triggers a reload.
                loadActiveAddress();
            }
        }
    }

    /**
     * Routed through returnData so a check-mode caller always receives an addressId result.
     */
    public void onBackPressed() {
        returnData();
    }

    /**
     * Dismisses any earlier dialog first so that repeated resumes do not stack dialogs, then shows
     * a fresh one before fetching.
     */
    public final void loadActiveAddress() {
        if (loadingDailog != null) {
            loadingDailog.dismiss();
        }
        loadingDailog = LoadingDailog.createLoadingDialog(this, false);
        loadingDailog.show();
        loadData();
    }

    /**
     * Replaces mAddresslist wholesale with the server list; it is registered through
     * addDisposable. When setDefaultAddress or delete call it directly, no new dialog is created,
     * so the callbacks dismiss the one from the last loadActiveAddress.
     */
    public final void loadData(){
        addDisposable(mAppDataRepository.getAddressList(new CallBack<HttpResult2<List<PGetAddressEntity>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(HttpResult2<List<PGetAddressEntity>> result) {
                loadingDailog.dismiss();
                // The data may be null; the adapter treats null as zero rows.
                mAddresslist=result.getData();
                adpter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(Throwable throwable) {
                // On failure the previous list stays on screen.
                loadingDailog.dismiss();
            }
        }));
    }


    public void onClick(View v) {
    }

    /**
     * TYPE 0 tells EditAddressActivity to edit the passed entity, while the New button uses TYPE
     * 1.
     */
    public void updateAddress(PGetAddressEntity address) {
        Intent intent = new Intent(this, EditAddressActivity.class);
        intent.putExtra("TYPE", 0);
        intent.putExtra("addressBean", address);
        this.startActivity(intent);
    }

    /**
     * Sends the whole address with IsDefault "1" to updateAddress. Label is included only when it
     * is non-empty, otherwise the key is left out. A true status reloads the list so the radio
     * buttons follow the server's IsSelect; a false one toasts the server's message and keeps the
     * list as is.
     */
    public void setDefaultAddress(PGetAddressEntity addressBean) {
        Map<String, String> params=new HashMap<>();
        params.put("ID",addressBean.Id);
        params.put("Uid", CacheLoginUtil.getUserId());
        params.put("ProviceName", addressBean.ReceiveProvince);
        params.put("CityName", addressBean.ReceiveCity);
        params.put("AreaName", addressBean.District);
        params.put("Address", addressBean.ReceiveAddress);
        params.put("Name", addressBean.ReceiveName);
        params.put("Mobile", addressBean.ReceivePhone);
        params.put("IsDefault", "1");
        if(!TextUtils.isEmpty(addressBean.Label)){
            params.put("Label", addressBean.Label);
        }
        // Scheduled through RxScheduler.io_main and bound to this activity's lifecycle with
        // bindToLifecycle before subscribing.
        ServiceFactory.getInstance().updateAddress(params)
                .compose(RxScheduler.<HttpResult2>io_main())
                .compose(bindToLifecycle())
                .subscribe(new RxProgressSubscriber<HttpResult2>(AddressActivity2.this){
                    @Override
                    public void onNext(HttpResult2 httpResult2) {
                        if(httpResult2.isStatus()){
                            ToastUtil.showToast("设置成功");
                            loadData();
                        }else {
                            ToastUtil.showToast(httpResult2.getMessage());
                        }
                    }
                });
    }


    /**
     * Holds no copy of the data; every method reads the outer mAddresslist, so it must be notified
     * after each reload.
     */
    public class AddressListAdapter extends BaseAdapter {

        public int getCount() {
            // A null list, before the first successful load, counts as zero rows, so getItem and
            // getView are not called.
            return mAddresslist==null?0:mAddresslist.size();
        }

        public Object getItem(int position) {
            return mAddresslist.get(position);
        }

        public long getItemId(int position) {
            return (long) position;
        }

        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Inflates a new row on every call without reusing convertView, so each row gets a new
         * holder with listeners built for the current entity.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            // The bound entity is also kept in the outer field address.
            address=mAddresslist.get(position);
            View view = LayoutInflater.from(appContext).inflate(R.layout.address_list_item, parent, false);
            AddressHolderView holderView = new AddressHolderView(view);
            holderView.name.setText(address.ReceiveName);
            holderView.mobile.setText(address.ReceivePhone);
            holderView.addressBean = address;
            // IsSelect "1" marks the default address, shown as a checked radio button; any other
            // value unchecks it.
            if (TextUtils.equals(address.IsSelect,"1")) {
                holderView.check_on.setChecked(true);
            } else {
                holderView.check_on.setChecked(false);
            }
            // Joined with single spaces, e.g. province "P", city "C", district "D" and street "S"
            // show as "P C D S".
            holderView.address.setText(address.ReceiveProvince+" "+address.ReceiveCity+" "+address.District+" "+address.ReceiveAddress);
            if(!TextUtils.isEmpty(address.Label)){
                holderView.addressTag.setText(address.Label);
            }else {
                // A missing or empty label hides the tag view entirely.
                holderView.addressTag.setVisibility(View.GONE);
            }
                // Availability styling applies only when a BusinessId was passed in check mode.
                // Rows with IsEnable "1" get dark text and an enabled radio button, and all other
                // rows get grey text and a disabled one.
                if (!TextUtils.isEmpty(BusinessId)) {
                    if("1".equals(address.IsEnable)){
                        holderView.check_on.setEnabled(true);
                        holderView.name.setTextColor(Color.parseColor("#333333"));
                        holderView.shouhuoren.setTextColor(Color.parseColor("#333333"));
                        holderView.mobile.setTextColor(Color.parseColor("#333333"));
                        holderView.address.setTextColor(Color.parseColor("#333333"));
                        holderView.shouhuodizhi.setTextColor(Color.parseColor("#333333"));
                    }else {
                        holderView.check_on.setEnabled(false);
                        holderView.name.setTextColor(Color.parseColor("#999999"));
                        holderView.shouhuoren.setTextColor(Color.parseColor("#999999"));
                        holderView.mobile.setTextColor(Color.parseColor("#999999"));
                        holderView.address.setTextColor(Color.parseColor("#999999"));
                        holderView.shouhuodizhi.setTextColor(Color.parseColor("#999999"));
                    }
                }
            return view;
        }


        /**
         * Binds one row's views and click handlers; getView assigns addressBean after
         * construction, so the listeners read it only when clicked.
         */
        public class AddressHolderView {
            public PGetAddressEntity addressBean;
            public TextView shouhuoren;
            public TextView name;
            public TextView mobile;
            public TextView address;
            public TextView shouhuodizhi;
            public TextView edit;
            public RadioButton check_on;
            public TextView txt_delete;
            public TextView tip_text;
            public View tip_empty;
            public TextView addressTag;

            public AddressHolderView(View view) {
                this.shouhuoren = (TextView) view.findViewById(R.id.shouhuoren);
                this.name = (TextView) view.findViewById(R.id.name);
                this.mobile = (TextView) view.findViewById(R.id.mobile);
                this.address = (TextView) view.findViewById(R.id.address);
                this.shouhuodizhi = (TextView) view.findViewById(R.id.shouhuodizhi);
                this.edit = (TextView) view.findViewById(R.id.txt_edit);
                this.check_on = (RadioButton) view.findViewById(R.id.check_on);
                this.txt_delete = (TextView) view.findViewById(R.id.txt_delete);
                this.tip_text = (TextView) view.findViewById(R.id.tip_text);
                this.tip_empty = view.findViewById(R.id.tip_empty);
                this.addressTag = (TextView) view.findViewById(R.id.addressTag);
                // Editing is blocked only for disabled rows while a BusinessId is set; otherwise
                // it opens the edit screen for this entity.
                this.edit.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(BusinessId)){
                            if("1".equals(AddressHolderView.this.addressBean.IsEnable)){
                                AddressActivity2.this.updateAddress( AddressHolderView.this.addressBean);
                            }
                        }else {
                            AddressActivity2.this.updateAddress( AddressHolderView.this.addressBean);
                        }
                    }
                });
                // With a BusinessId and an enabled row, a non-empty incoming addressId means the
                // tapped id is returned and the screen closes, while no addressId makes the row
                // the default instead. Without a BusinessId a tap always sets the default.
                // Disabled rows ignore the tap.
                this.check_on.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(BusinessId)){
                            if("1".equals(AddressHolderView.this.addressBean.IsEnable)){
                                if ((AddressActivity2.this.addressId != null) && !AddressActivity2.this.addressId.equals("")) {
                                    Intent intent = new Intent();
                                    intent.putExtra("addressId", AddressHolderView.this.addressBean.Id);
                                    AddressActivity2.this.setResult(-1, intent);
                                    AddressActivity2.this.finish();
                                } else {
                                    AddressActivity2.this.setDefaultAddress( AddressHolderView.this.addressBean);
                                }
                            }
                        }else {
                            AddressActivity2.this.setDefaultAddress( AddressHolderView.this.addressBean);
                        }

                    }
                });
                // Deletion always asks for confirmation first; with a BusinessId only enabled rows
                // show the dialog at all.
                this.txt_delete.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(BusinessId)){
                            if("1".equals(AddressHolderView.this.addressBean.IsEnable)){
                                (new AlertDialog.Builder(AddressActivity2.this)).setTitle("提示").setMessage("是否删除？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                       AddressHolderView.this.delete();
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                            }
                        }else {
                            (new AlertDialog.Builder(AddressActivity2.this)).setTitle("提示").setMessage("是否删除？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    AddressHolderView.this.delete();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }
                    }
                });
                // Row taps are handled only in TYPE_CHECK_ADDRESS mode. Like the buttons, a row
                // reacts when no BusinessId is set, and otherwise only when IsEnable is "1".
                if (1 == TYPE) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(BusinessId) || "1".equals(addressBean.IsEnable)) {
                                Intent intent = new Intent();
                                intent.putExtra("addressId", addressBean.Id);
                                AddressActivity2.this.setResult(-1, intent);
                                AddressActivity2.this.finish();
                            }else {
                                // An unavailable row only shows a toast and neither returns a
                                // result nor finishes.
                                cn.brisarex.common.ToastUtil.showMessage(appContext,"超出配送范围");
                            }
                        }
                    });
                }
            }

            /**
             * Posts the whole entity to deleteAddress, sending IsSelect as IsDefault and including
             * Label whenever it is not null, even when it is empty.
             */
            private void delete(){
                Map<String, String> params=new HashMap<>();
                params.put("ID", String.valueOf(addressBean.Id));
                params.put("Uid", CacheLoginUtil.getUserId());
                params.put("ProviceName", addressBean.ReceiveProvince);
                params.put("CityName", addressBean.ReceiveCity);
                params.put("AreaName", addressBean.District);
                params.put("Address", addressBean.ReceiveAddress);
                params.put("Name", addressBean.ReceiveName);
                params.put("Mobile", addressBean.ReceivePhone);
                params.put("IsDefault", addressBean.IsSelect);
                if(addressBean.Label!=null){
                    params.put("Label", addressBean.Label);
                }
                ServiceFactory.getInstance().deleteAddress(params)
                        .compose(RxScheduler.<HttpResult2>io_main())
                        .compose(AddressActivity2.this.bindToLifecycle())
                        .subscribe(new RxProgressSubscriber<HttpResult2>(AddressActivity2.this){
                            @Override
                            public void onNext(HttpResult2 httpResult2) {
                                if(httpResult2.isStatus()){
                                    ToastUtil.showToast("删除成功");
                                    // Deleting the address that was passed in as addressId sets
                                    // isDeleteSelf, so returnData later substitutes the first
                                    // remaining address.
                                    if (TextUtils.equals(addressBean.Id, AddressActivity2.this.addressId)) {
                                        AddressActivity2.this.isDeleteSelf = true;
                                    }
                                    AddressActivity2.this.loadData();
                                }else {
                                    ToastUtil.showToast(httpResult2.getMessage());
                                }
                            }
                        });
            }
        }
    }
    /**
     * Latest list from the server; null until the first successful load and replaced on every
     * reload.
     */
    private List<PGetAddressEntity> mAddresslist;
    /**
     * Entity most recently bound by getView.
     */
    private PGetAddressEntity address;
    private AddressListAdapter adpter;
    private AppDataRepository mAppDataRepository;
    private ListView list_lv;
    /**
     * Read from the intent only in check mode; when empty, no row is restricted by IsEnable.
     */
    private String BusinessId;
    private RelativeLayout nullRL;
}
