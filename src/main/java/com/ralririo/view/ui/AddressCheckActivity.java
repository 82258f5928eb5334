/*
 * Shows the signed-in user's saved delivery addresses from the server, grouped under two text
 * headers: addresses in delivery range and addresses out of range. It also runs an AMap keyword
 * search for points of interest into a second list. Picking a search hit, a point from the map
 * screen, or an enabled address (in select mode) writes the location into CacheDataUtil and
 * returns a result intent before finishing. addressList holds both header strings and Address
 * objects, and AddressListAdapter and returnData both read it. list holds the POI hits and is
 * replaced on each search callback. initView must run before loadData, because the load callback
 * uses the views and adapter that initView assigns.
 */
package com.ralririo.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.common.ToastUtil;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.bean.Address;
import com.ralririo.view.cache.CacheDataUtil;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen-level onClick is empty; every button gets its own listener. The POI search callbacks
 * arrive through the PoiSearch.OnPoiSearchListener methods below.
 */
public class AddressCheckActivity extends BaseActivity implements View.OnClickListener, PoiSearch.OnPoiSearchListener {


    /**
     * The value of the "TYPE" extra that turns on select mode. In select mode, returnData sends
     * back an addressId, and tapping an enabled address row returns that address.
     */
    public static final int TYPE_CHECK_ADDRESS = 1;
    /**
     * Request code for the map screen. onActivityResult matches it to tell a map pick apart from
     * other OK results, which only reload the list.
     */
    private static final int REQUEST_CODE_GET_AREA = 2;
    /**
     * Read from the "TYPE" extra in initView. The default 0 means plain management mode, in which
     * leaving the screen sets no result.
     */
    private int TYPE = 0;

    /**
     * Id of the caller's current selection, read only in select mode. When it is non-empty, the
     * radio button returns a choice instead of setting the default address.
     */
    private String addressId;


    /**
     * Mixed list: String section headers sit between Address objects, so every reader must check
     * the element type with instanceof.
     */
    private List<Object> addressList;
    private AddressListAdapter adpter;

    /**
     * Set by a delete response whose id matches addressId. It tells returnData to substitute
     * another address id.
     */
    private boolean isDeleteSelf;
    private ListView list_lv;
    private LoadingDailog loadingDailog;
    private RelativeLayout nullRL;
    private String[] ActiveAddress;
    /**
     * Comes from the launching intent. It controls whether the current-location row is shown and
     * is passed on to the map screen.
     */
    private boolean isSelectCurrentArea = false;

    /**
     * Always sets isSelectCurrentArea to true and passes no addressId. In select mode opened this
     * way, the radio button therefore sets the default address instead of returning.
     */
    public static void toActivityForResult(Activity activity, int requestCode, int TYPE) {
        Intent intent = new Intent(activity, AddressCheckActivity.class);
        intent.putExtra("isSelectCurrentArea", true);
        intent.putExtra("TYPE", TYPE);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_address);
        addressList = new ArrayList<>();
        isSelectCurrentArea = getIntent().getBooleanExtra("isSelectCurrentArea", false);
        if (isSelectCurrentArea) {
            findViewById(R.id.ll_local_position).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_local_position).setVisibility(View.GONE);
        }
        // The listener is attached even when the row is hidden. It can only be clicked when the
        // row is VISIBLE.
        findViewById(R.id.ll_local_position).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressCheckActivity.this, AddressMapActiviy.class);
                intent.putExtra("isSelectCurrentArea", isSelectCurrentArea);
                startActivityForResult(intent, REQUEST_CODE_GET_AREA);
            }
        });
        initView();
        initHeader();

        search_name_txt = (TextView) findViewById(R.id.search_name_txt);
        search_name_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Enters search mode: the cancel text and the result list are shown, and the
                // saved-address block is hidden. The header's cancel listener undoes exactly these
                // three changes.
                if (mInputMethodManager.isActive()) {
                    findViewById(R.id.right_txt).setVisibility(View.VISIBLE);
                    search_list.setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_address).setVisibility(View.GONE);
                }
            }
        });
        search_name_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change starts a new asynchronous search with the trimmed text and a
                // null second query argument. Results land in onPoiSearched, which replaces list
                // wholesale. Clearing the text from the cancel button also fires this, with an
                // empty keyword.
                String keyWord = search_name_txt.getText().toString().trim();
                PoiSearch.Query query = new PoiSearch.Query(keyWord, null);
                PoiSearch poiSearch = new PoiSearch(getApplicationContext(), query);
                poiSearch.setOnPoiSearchListener(AddressCheckActivity.this);
                poiSearch.searchPOIAsyn();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        search_list = (ListView) findViewById(R.id.search_list);
        adapter = new PositionListAdapter();
        search_list.setAdapter(adapter);
        search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes list, the same list that PositionListAdapter draws, so row n
                // maps to hit n.
                PoiItem poiItem = list.get(position);

                // The result keys, including "provice" and "country" (which carries the district
                // name), are the same keys onActivityResult writes, so a caller reads both paths
                // the same way.
                intent.putExtra("longitude", poiItem.getLatLonPoint().getLongitude());
                intent.putExtra("latitude", poiItem.getLatLonPoint().getLatitude());
                intent.putExtra("address", poiItem.getTitle());
                intent.putExtra("provice", poiItem.getProvinceName());
                intent.putExtra("city", poiItem.getCityName());
                intent.putExtra("country", poiItem.getAdName());
                intent.putExtra("shipAddress", poiItem.getTitle());

                // The cache is written before finish, so anything reading CacheDataUtil after this
                // screen closes sees the chosen hit's title, coordinates, snippet and area.
                CacheDataUtil.cacheAddress(poiItem.getTitle());
                CacheDataUtil.cacheLonLat(poiItem.getLatLonPoint().getLongitude(),
                        poiItem.getLatLonPoint().getLatitude());
                CacheDataUtil.cachePoiName(poiItem.getSnippet());
                CacheDataUtil.cacheArea(poiItem.getTitle(), poiItem.getProvinceName(), poiItem.getCityName(), poiItem.getAdName(),poiItem.getSnippet());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The address list is only fetched when logged in. Otherwise addressList stays empty and
        // the saved-address list stays as the layout defines it.
        if (CacheLoginUtil.isLogin()) {
            loadData();
        }
    }

    /**
     * Reads the mode and, in select mode only, addressId. It assigns nullRL, list_lv and adpter,
     * which the loadData callback uses, so it must run first.
     */
    private final void initView() {
        Intent intent = getIntent();
        TYPE = intent.getIntExtra("TYPE", 0);
        if (TYPE_CHECK_ADDRESS == TYPE) {
            addressId = intent.getStringExtra("addressId");
        }
        nullRL = (RelativeLayout) findViewById(R.id.nullRL);
        list_lv = (ListView) findViewById(R.id.list_lv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        adpter = new AddressListAdapter();
        list_lv.setAdapter(adpter);
    }

    /**
     * Wires the right-hand text as a cancel button for search mode and the back arrow as the same
     * exit path as the system back key.
     */
    public void initHeader() {

        TextView txtRight = (TextView) findViewById(R.id.right_txt);
        txtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.right_txt).setVisibility(View.GONE);
                search_list.setVisibility(View.GONE);
                findViewById(R.id.ll_address).setVisibility(View.VISIBLE);
                // Setting empty text triggers the TextWatcher and one more search with an empty
                // keyword.
                search_name_txt.setText("");
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (mInputMethodManager.isActive()) {
                    mInputMethodManager.hideSoftInputFromWindow(findViewById(R.id.search_name_txt).getWindowToken(), 0);
                }
            }
        });
        ImageView backImv = (ImageView) findViewById(R.id.back_imv);
        backImv.setVisibility(View.VISIBLE);
        backImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through returnData so that select mode still delivers an addressId when
                // leaving by the arrow.
                returnData();
            }
        });
    }

    /**
     * In select mode, always finishes with RESULT_OK and an addressId. In any other mode, it
     * finishes without setting a result.
     */
    private void returnData() {
        if (TYPE_CHECK_ADDRESS == TYPE) { //选择地址
            Intent intent = new Intent();
            String autoid = addressId;
            // If the selected address was deleted, the first Address in the list replaces it,
            // skipping headers. For example, with [header, Address id 7, Address id 9], autoid
            // becomes 7. If no Address is present, the old id is kept.
            if (isDeleteSelf) {//如果删除了当前选中的地址，则取列表中第一个地址
                if (addressList != null && addressList.size() > 0) {
                    // 列表中夹有分组标题字符串，跳过它们
                    for (Object item : addressList) {
                        if (item instanceof Address) {
                            autoid = ((Address) item).getId();
                            break;
                        }
                    }
                }
            }
            // Checked separately from the deletion case: an empty list adds "NO_DATA" next to
            // whatever id was chosen, which may be the original addressId or null.
            if (addressList == null || addressList.size() == 0) {// 当没有地址列表时
                intent.putExtra("return_tag", "NO_DATA");
            }
            intent.putExtra("addressId", autoid);
            setResult(RESULT_OK, intent);
        }
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, so backing out of the map screen leaves this screen open.
        if (resultCode == RESULT_OK) {
            if (REQUEST_CODE_GET_AREA == requestCode) {
                // Reuses this screen's own launching intent as the result. Its original extras,
                // such as TYPE and isSelectCurrentArea, travel back to the caller together with
                // the new location extras.
                Intent intent = getIntent();
                intent.putExtra("longitude", data.getDoubleExtra("longitude", 0));
                intent.putExtra("latitude", data.getDoubleExtra("latitude", 0));
                intent.putExtra("address", data.getStringExtra("address"));
                intent.putExtra("shipAddress", data.getStringExtra("shipAddress"));
                intent.putExtra("provice", data.getStringExtra("provice"));
                intent.putExtra("city", data.getStringExtra("city"));
                intent.putExtra("country", data.getStringExtra("country"));


                // The cached address joins province, city and shipAddress with no separator. For
                // example, "P" + "C" + "Street 1" becomes "PCStreet 1".
                CacheDataUtil.cacheAddress(data.getStringExtra("provice") + data.getStringExtra("city") + data.getStringExtra("shipAddress"));
                CacheDataUtil.cacheCity(data.getStringExtra("city"));
                CacheDataUtil.cacheLonLat(data.getDoubleExtra("longitude", 0),
                        data.getDoubleExtra("latitude", 0));
                CacheDataUtil.cachePoiName(data.getStringExtra("shipAddress"));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Any other OK result reloads the server list.
                loadData();
            }
        }
    }

    /**
     * Does not call super. returnData calls finish itself after setting the select-mode result.
     */
    @Override
    public void onBackPressed() {
        returnData();
    }

    /**
     * Fetches the address list. On a success header, it sorts entries by isEnableAddress: "1" goes
     * to enabled, "0" to disabled, and any other value is dropped. It rebuilds addressList as
     * header, enabled entries, header, disabled entries. For example, 2 enabled and 1 disabled
     * give 5 rows. A failure header only shows its message and leaves the old rows in place.
     */
    public final void loadData() {
        Api.getUserAddressList("1", "0", appContext, new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                    if (!header.isSuccess()) {
                        ToastUtil.showMessage(AddressCheckActivity.this, header.getMessage());

                    } else {
                        JSONArray addressListJsonArray = jsonObject.getJSONArray("AddressInfo");
                        List<Address> templist = Address.parseArrayJson(addressListJsonArray);
                        List<Address> enablelist = new ArrayList<>();
                        List<Address> disablelist = new ArrayList<>();

                        for (Address address : templist) {
                            if ("1".equals(address.getIsEnableAddress())) {
                                enablelist.add(address);
                            } else if ("0".equals(address.getIsEnableAddress())) {
                                disablelist.add(address);
                            }
                        }
                        // Clearing happens only after the JSON parsed. A JSONException thrown
                        // above keeps the previous rows and is only printed.
                        addressList.clear();
                        if (enablelist.size() > 0) {
                            // A section header is added only when its group is non-empty, so an
                            // empty group leaves no orphan title.
                            addressList.add(new String("我的收货地址"));
                            addressList.addAll(enablelist);
                        }
                        if (disablelist.size() > 0) {
                            addressList.add(new String("*以下地址超出配送范围"));
                            addressList.addAll(disablelist);
                        }

                        // Switches between the list and the empty-state layout depending on
                        // whether any row, header or address, was added.
                        if (addressList.size() > 0) {
                            nullRL.setVisibility(View.GONE);
                            list_lv.setVisibility(View.VISIBLE);
                        } else {
                            list_lv.setVisibility(View.GONE);
                            nullRL.setVisibility(View.VISIBLE);
                        }
                        adpter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network error shows a toast and leaves the list and visibility unchanged.
                Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Draws POI hits from the field list, read on each call. Because onPoiSearched swaps the
     * reference, the adapter follows the newest search without being rebuilt.
     */
    class PositionListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row and only refills its two text views.
            if (convertView == null) {
                convertView = LayoutInflater.from(appContext).inflate(R.layout.view_position_result, parent, false);
            }
            TextView txt = (TextView) convertView.findViewById(R.id.position_txt);
            txt.setText(list.get(position).getTitle());
            TextView sub_position_txt = (TextView) convertView.findViewById(R.id.sub_position_txt);
            // The subtitle joins province, city, district and snippet with no separators.
            sub_position_txt.setText(list.get(position).getProvinceName() + list.get(position).getCityName() + list.get(position).getAdName() + list.get(position).getSnippet());
            return convertView;
        }
    }


    /**
     * Starts empty so getCount returns 0 before the first search. It is replaced by the list
     * reference each search returns.
     */
    private List<PoiItem> list = new ArrayList<>();

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (poiResult != null) {
            list = poiResult.getPois();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Opens the editor with TYPE 0 through startActivity, not for a result. Returning from it
     * triggers no reload, because onActivityResult is never called and onResume only calls super.
     */
    public void updateAddress(Address addressBean) {
        Intent intent = new Intent(this, EditAddressActivity2.class);
        intent.putExtra("TYPE", 0);
        intent.putExtra("addressBean", addressBean);
        startActivity(intent);
    }

    /**
     * Asks the server to make this id the default. Success reloads the list so the radio buttons
     * reflect the change. An empty response is silently ignored, and a malformed one shows a
     * toast.
     */
    public void setDefaultAddress(String id) {
        Api.RetSetIsDefault(id, appContext, new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                try {
                    if (!TextUtils.isEmpty(s)) {
                        JSONObject jsonObject = new JSONObject(s);
                        HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                        if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
                            Toast.makeText(appContext, header.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            loadData();
                        }
                    }
                } catch (JSONException e) {
                    ToastUtil.showMessage(appContext, "设置默认地址失败");
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.showMessage(appContext, "网络异常");
            }
        });
    }

    /**
     * Draws addressList. A String element becomes a section title row, and an Address becomes a
     * full row with its own AddressHolderView.
     */
    public class AddressListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return addressList == null ? 0 : addressList.size();
        }

        @Override
        public Object getItem(int position) {
            return addressList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call, and convertView is never reused, so each
            // Address row gets a fresh holder with listeners bound to that address.
            final View view;
            Object obj = addressList.get(position);
            if (obj instanceof String) {
                view = LayoutInflater.from(appContext).inflate(R.layout.view_address_group_item, parent, false);
                TextView title = (TextView) view.findViewById(R.id.txt_title);
                title.setText((String) obj);
            } else {
                view = LayoutInflater.from(appContext).inflate(R.layout.address_list_item, parent, false);
                AddressHolderView holderView = new AddressHolderView(view);
                Address address = (Address) obj;
                holderView.name.setText(address.getReceiveName());
                holderView.mobile.setText(address.getReceivePhone());

                holderView.addressBean = address;
                // Only "0" leaves the radio button unchecked. Any other value, including null,
                // shows the address as default.
                if ("0".equals(address.getIsDefault())) {
                    holderView.check_on.setChecked(false);
                } else {
                    holderView.check_on.setChecked(true);
                }
                // The displayed address joins the ship address and its shop part, the same string
                // that select mode caches.
                holderView.address.setText(address.getShipAddress() + address.getShipAddress_Shop());
            }
            return view;
        }

        /**
         * Finds the row's widgets and attaches all click handlers in the constructor. addressBean
         * is assigned by getView after construction, and the handlers read it only when clicked.
         */
        public class AddressHolderView {
            public TextView name;
            public TextView mobile;
            public TextView address;
            public TextView edit;
            public RadioButton check_on;
            public TextView txt_delete;
            public Address addressBean;

            public AddressHolderView(View view) {
                name = (TextView) view.findViewById(R.id.name);
                mobile = (TextView) view.findViewById(R.id.mobile);
                address = (TextView) view.findViewById(R.id.address);
                edit = (TextView) view.findViewById(R.id.txt_edit);
                check_on = (RadioButton) view.findViewById(R.id.check_on);
                txt_delete = (TextView) view.findViewById(R.id.txt_delete);
                // In management mode, tapping a row opens the editor. The select-mode block
                // further down replaces this listener.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateAddress(addressBean);
                    }
                });
                check_on.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A non-empty addressId means the caller is picking an address, so the
                        // tapped id is returned at once. Otherwise the tap marks this address as
                        // default on the server.
                        if (addressId != null && !addressId.equals("")) {//如果addressId有值，则为选择地址
                            Intent intentll = new Intent();
                            intentll.putExtra("addressId", addressBean.getId());
                            setResult(RESULT_OK, intentll);
                            finish();
                        } else {//设置为默认地址
                            setDefaultAddress(addressBean.getId());
                        }
                    }
                });

                txt_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delete();
                    }
                });

                // In select mode, only enabled ("1") addresses respond to a tap. Out-of-range rows
                // do nothing, because the edit listener has been replaced.
                if (TYPE_CHECK_ADDRESS == TYPE) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("1".equals(addressBean.getIsEnableAddress())) {
                                Intent intent = new Intent();
                                intent.putExtra("addressId", addressBean.getId());
                                CacheDataUtil.cacheAddress(addressBean.getShipAddress() + addressBean.getShipAddress_Shop());
                                CacheDataUtil.cacheCity(addressBean.getReceiveCity());
                                CacheDataUtil.cachePoiName(addressBean.getShipAddress_Shop());
                                // Longitude and latitude are stored as strings on Address and
                                // parsed with Double.valueOf before caching.
                                CacheDataUtil.cacheLonLat(Double.valueOf(addressBean.getLongitude()), Double.valueOf(addressBean.getLatitude()));
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    });
                }
            }

            /**
             * 删除操作
             */
            private void delete() {
                // Shows a blocking dialog during the request. Both the response and the error path
                // dismiss it.
                loadingDailog = LoadingDailog.createLoadingDialog(AddressCheckActivity.this, R.string.deleting);
                loadingDailog.show();
                Api.deleteUserAddress(CacheLoginUtil.getToken(), addressBean.getId(), AddressCheckActivity.this.appContext, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String oResponse) {
                        boolean issuccess = false;
                        try {
                            // The flag is set as soon as any response arrives for the selected id,
                            // before the server header is checked.
                            if (addressId != null && addressId.equals(addressBean.getId())) {
                                isDeleteSelf = true;
                            }
                            loadingDailog.dismiss();
                            JSONObject jsonObject = new JSONObject(oResponse);
                            HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                            if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
                                Toast.makeText(appContext, header.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                issuccess = true;
                                Toast.makeText(appContext, R.string.delete_success, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(appContext, R.string.delete_error, Toast.LENGTH_SHORT).show();
                        } finally {
                            // The list is reloaded only after a confirmed delete. Failures and
                            // parse errors leave the rows unchanged.
                            if (issuccess) {
                                loadData();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        loadingDailog.dismiss();
                        Toast.makeText(appContext, R.string.delete_error, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        }
    }

    /**
     * Adapter for the POI search list. It is separate from adpter, which draws the saved
     * addresses.
     */
    private PositionListAdapter adapter;
    ListView search_list;

    TextView search_name_txt;
}
