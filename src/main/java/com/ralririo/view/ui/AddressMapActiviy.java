/*
 * Lets the user pick a place, either the device's current location or a point of interest near the
 * map centre or matching typed text, and returns it to the caller as result extras. Dragging the
 * map redraws a centre marker, and when the camera settles a nearby search runs; typing runs
 * keyword searches. Both kinds of search write into the shared list field that the adapter reads.
 * A successful location fix adds a "my location" row at the top, which shifts every search row
 * down by one in both the adapter and the click handler. Picking a row sets RESULT_OK with
 * coordinates and address parts, and also writes them to CacheDataUtil when the flag from the
 * launch intent is set.
 */
package com.ralririo.view.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheDataUtil;

import java.util.List;

public class AddressMapActiviy extends com.ralririo.view.ui.base.BaseActivity implements AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {

    /**
     * The map view must be forwarded the activity lifecycle calls below; aMap is the map it hosts,
     * and it receives the camera listener.
     */
    private MapView mMapView = null;
    private AMap aMap = null;
    private PositionListAdapter adapter;
    /**
     * Current search results, replaced wholesale by each accepted search callback; while it is
     * null the adapter reports zero rows, even if a location fix exists.
     */
    private List<PoiItem> list;
    private TextView search_name_txt;
    /**
     * Read from the launch intent in onCreate; toActivityForResult sets it to true, and only then
     * is the picked place also written to CacheDataUtil.
     */
    private boolean isSelectCurrentArea = false;
    /**
     * Counter for keyword searches. For example, typing "ab" starts searches 1 and 2; if search 1
     * answers after search 2, its captured 1 no longer equals 2 and it is dropped. Nearby searches
     * started by map moves skip this check and replace the list directly.
     */
    private int keywordSearchSeq = 0;

    /**
     * Starts the picker with request code 0 and the caching flag set, so the choice comes back to
     * the caller's onActivityResult and is also cached.
     */
    public static void toActivityForResult(Activity activity) {
        Intent intent = new Intent(activity, AddressMapActiviy.class);
        intent.putExtra("isSelectCurrentArea", true);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addr_position);
        search_name_txt = findViewById(R.id.search_name_txt);
        search_name_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {
                // Reads the field rather than s, trimmed. Every text change starts a new async
                // keyword search, and only the result of the latest keyword search replaces the
                // list.
                String keyWord = search_name_txt.getText().toString().trim();
                // Passes no type and sets no bound, so unlike the camera-driven search this query
                // is not limited to a radius around the map centre.
                PoiSearch.Query query = new PoiSearch.Query(keyWord, null);
                PoiSearch poiSearch = new PoiSearch(getApplicationContext(), query);
                // Captured for each search so the callback can tell whether a newer keyword search
                // has started since.
                final int seq = ++keywordSearchSeq;
                poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int resultCode) {
                        if (seq == keywordSearchSeq) {
                            // Hands off to the activity's handler, the same one that nearby
                            // searches use.
                            AddressMapActiviy.this.onPoiSearched(poiResult, resultCode);
                        }
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {
                    }
                });
                poiSearch.searchPOIAsyn();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        search_name_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Tapping the field while the input method is active hides the map and shows the
                // cancel action; if the input method is not active, nothing changes.
                if (!mInputMethodManager.isActive()) {
                } else {
                    mMapView.setVisibility(View.GONE);
                    findViewById(R.id.txt_cancel).setVisibility(View.VISIBLE);
                }
            }
        });

        findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses the search mode: the map comes back, the cancel action hides, and the
                // keyboard is closed if the input method is active.
                mMapView.setVisibility(View.VISIBLE);
                findViewById(R.id.txt_cancel).setVisibility(View.GONE);
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (mInputMethodManager.isActive()) {
                    mInputMethodManager.hideSoftInputFromWindow(findViewById(R.id.search_name_txt).getWindowToken(), 0);
                }
            }
        });

        // Defaults to false when the activity is started without the flag, as happens with a plain
        // startActivity.
        isSelectCurrentArea = getIntent().getBooleanExtra("isSelectCurrentArea", false);
        mMapView = findViewById(R.id.map);
        // Passes the saved state to the map view; the lifecycle overrides below forward the
        // remaining calls.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        aMap = mMapView.getMap();
        // From now on every camera move calls onCameraChange, and every settled move calls
        // onCameraChangeFinish, which starts the nearby search.
        aMap.setOnCameraChangeListener(this);
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Only a fix with error code 0 is kept; a null or failed fix leaves the previous
                // aMapLocation, so the location row appears only after a success.
                if (location != null && location.getErrorCode() == 0) {
                    aMapLocation = location;
                    // Refreshes the list because getCount grows by one once a location exists.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mLocationClient.startLocation();
        rv_list = findViewById(R.id.rv_list);
        adapter = new PositionListAdapter();
        rv_list.setAdapter(adapter);
        rv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Row 0 is the current location only when a fix exists; without one, row 0 is the
                // first search result.
                if (aMapLocation != null && position == 0) {
                    intent.putExtra("longitude", aMapLocation.getLongitude());
                    intent.putExtra("latitude", aMapLocation.getLatitude());
                    intent.putExtra("address", aMapLocation.getPoiName());
                    // Callers read these extras by the keys as spelled here; the "country" key
                    // carries the district name.
                    intent.putExtra("provice", aMapLocation.getProvince());
                    intent.putExtra("city", aMapLocation.getCity());
                    intent.putExtra("country", aMapLocation.getDistrict());
                    intent.putExtra("shipAddress", aMapLocation.getAddress());
                    if (isSelectCurrentArea) {
                        // For the current location, both the address and the POI name are cached
                        // from the POI name, and no area is cached, unlike in the list branch.
                        CacheDataUtil.cacheAddress(aMapLocation.getPoiName());
                        CacheDataUtil.cacheLonLat(aMapLocation.getLongitude(), aMapLocation.getLatitude());
                        CacheDataUtil.cachePoiName(aMapLocation.getPoiName());
                    }
                } else {
                    if (aMapLocation != null) {
                        // Undoes the shift caused by the location row: for example, tapping row 3
                        // with a fix present reads list index 2.
                        position = position - 1;
                    }
                    PoiItem poiItem = list.get(position);
                    intent.putExtra("longitude", poiItem.getLatLonPoint().getLongitude());
                    intent.putExtra("latitude", poiItem.getLatLonPoint().getLatitude());
                    intent.putExtra("address", poiItem.getTitle());
                    intent.putExtra("provice", poiItem.getProvinceName());
                    intent.putExtra("city", poiItem.getCityName());
                    intent.putExtra("country", poiItem.getAdName());
                    intent.putExtra("shipAddress", poiItem.getTitle());
                    if (isSelectCurrentArea) {
                        CacheDataUtil.cacheAddress(poiItem.getTitle());
                        CacheDataUtil.cacheLonLat(poiItem.getLatLonPoint().getLongitude(), poiItem.getLatLonPoint().getLatitude());
                        // In this branch the cached POI name is the item's snippet, not its title,
                        // and the full area is cached as well.
                        CacheDataUtil.cachePoiName(poiItem.getSnippet());
                        CacheDataUtil.cacheArea(poiItem.getTitle(), poiItem.getProvinceName(), poiItem.getCityName(), poiItem.getAdName(), poiItem.getSnippet());
                    }
                }
                setResult(RESULT_OK, intent);
                // Finishing right after setResult delivers the extras to the caller's
                // onActivityResult.
                finish();
            }
        });
    }

    /**
     * Reports a cancelled result so the caller can tell that no place was chosen.
     */
    public void back(View v) {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map view, then stops and destroys the location client so no further fixes
        // reach the finished activity.
        mMapView.onDestroy();
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();


    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the map view's rendering in step with the activity's visibility.
        mMapView.onResume();

    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Called repeatedly while the camera moves; clearing the map first means only the newly added
     * marker shows, at the current centre.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // 在地图中心重新放置定位标记
        LatLng target = cameraPosition.target;
        aMap.clear();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_position));
        markerOptions.position(target);
        aMap.addMarker(markerOptions);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(target));
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng latlng = cameraPosition.target;
        LatLonPoint llp = new LatLonPoint(latlng.latitude, latlng.longitude);
        // Nearby results are limited to a 1000-metre radius around the map centre where the camera
        // settled.
        PoiSearch.SearchBound bound = new PoiSearch.SearchBound(llp, 1000);
        PoiSearch.Query query = new PoiSearch.Query("", "");//keyWord表示搜索字符串，第二个参数表示POI搜索类型，二者选填其一，poiType填写分类分类,cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setBound(bound);
        // Results go to this activity's onPoiSearched directly, without the sequence check that
        // keyword searches use.
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // A null result is ignored and the previous list is kept; otherwise the list becomes
        // whatever getPois returns.
        if (poiResult != null) {
            list = poiResult.getPois();
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Last successful location fix; whether it exists decides if row 0 of the list is the location
     * row.
     */
    public AMapLocation aMapLocation;

    private ListView rv_list;

    /**
     * Rows come from list, plus one extra leading row for the current location when aMapLocation
     * is set.
     */
    class PositionListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (list == null) {
                return 0;
            } else {
                if (aMapLocation != null) {
                    // For example, 20 results plus a fix give 21 rows.
                    return list.size() + 1;
                } else {
                    return list.size();
                }
            }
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
            if (convertView == null) {
                // Inflated against the parent without attaching; recycled views get both texts
                // rewritten on every call.
                convertView = LayoutInflater.from(appContext).inflate(R.layout.view_position_result, parent, false);
            }
            if (aMapLocation!=null && position == 0) {
                TextView txt = (TextView) convertView
                        .findViewById(R.id.position_txt);
                txt.setText("我的位置");
                TextView sub_position_txt = (TextView) convertView
                        .findViewById(R.id.sub_position_txt);
                sub_position_txt.setText(aMapLocation.getAddress());
            } else {
                if (aMapLocation != null) {
                    // The same one-row shift as in the click handler, so the rows and the
                    // selections stay aligned.
                    position = position - 1;
                }
                TextView txt = (TextView) convertView
                        .findViewById(R.id.position_txt);
                txt.setText(list.get(position).getTitle());
                TextView sub_position_txt = (TextView) convertView
                        .findViewById(R.id.sub_position_txt);
                // The subtitle joins the province, city, AdName and snippet with no separator
                // between them.
                sub_position_txt.setText(list.get(position).getProvinceName()
                        + list.get(position).getCityName()
                        + list.get(position).getAdName()
                        + list.get(position).getSnippet());
            }
            return convertView;
        }
    }
}
