/*
 * Runs a three-level region picker: the full area data is fetched on every resume, provinces are
 * listed first, and each tap replaces the shared areaList with the children of the chosen entry.
 * The step field records the current level. Area keeps the parsed data behind static calls:
 * parseJsonToList fills it, then getProvice, getCity and getCounty read from it, so the lookups
 * depend on a successful fetch. Picking a county, or a city that has no counties, returns the
 * province, city and county names with RESULT_OK and finishes.
 */
package com.ralririo.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.common.ToastUtil;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.bean.Area;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址选择
 */
public class AreaActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private TextView txt_area;
    private ListView rv_list;
    private AreaAdapter adapter;
    /**
     * Comes from the TYPE extra and defaults to 0; only 0 adds Edit=true to the result.
     */
    private int type;

    /**
     * Holds whatever level the adapter currently shows; step is 0 for provinces, 1 for cities and
     * 2 for counties, and must change together with this list.
     */
    private List<Area> areaList;
    private int step = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        areaList = new ArrayList<Area>();
        setHeader();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, coming back to this screen fetches again and resets
        // the picker to the province level.
        loadData(-1);
    }

    private LoadingDailog loadingDialog;

    public final void loadData(Integer parentid) {
        // The dialog is dismissed on every response path (in the finally block) and in the error
        // listener.
        loadingDialog = LoadingDailog.createLoadingDialog(this, "加载中...");
        loadingDialog.show();

        Api.allAreaInfoList(appContext, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // An empty body counts as a load error; the finally block still dismisses the
                    // dialog.
                    if (TextUtils.isEmpty(response)) {
                        ToastUtil.showMessage(appContext, R.string.loading_error);
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                    if (!header.isSuccess()) {
                        Toast.makeText(appContext, header.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // Must run before getProvice, which reads the data parsed here.
                        Area.parseJsonToList(jsonObject);
                        areaList = Area.getProvice();
                        // Resetting step keeps the click handler in line with the newly shown
                        // province list.
                        step = 0;
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // Malformed JSON is reported with a toast, and the current list is left as it
                    // was.
                    Toast.makeText(appContext, R.string.save_error, Toast.LENGTH_SHORT).show();
                } finally {
                    loadingDialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        txt_area = (TextView) findViewById(R.id.txt_area);

        rv_list = (ListView) findViewById(R.id.rv_list);
        adapter = new AreaAdapter();
        rv_list.setAdapter(adapter);
        rv_list.setOnItemClickListener(this);
        type = getIntent().getIntExtra("TYPE", 0);
    }

    private void setHeader() {
        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText("收货地址");
    }

    private class AreaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return areaList.size();
        }

        @Override
        public Object getItem(int position) {
            return 0;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated without a parent; the ViewHolder tag lets recycled rows skip the
                // findViewById call.
                convertView = LayoutInflater.from(appContext).inflate(R.layout.area_item, null);
                holder.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.txt_name.setText(areaList.get(position).getCityName());
            // The city id is also stored as the tag of the text view.
            holder.txt_name.setTag(areaList.get(position).getCityId());
            return convertView;
        }

        class ViewHolder {
            TextView txt_name;
        }

    }

    private Area province;
    private Area city;
    private Area county;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (step == 0) {//选择省份
            province = areaList.get(position);
            txt_area.setText(province.getCityName());
            txt_area.setVisibility(View.VISIBLE);
            // Switches the list to the province's cities; step changes only after the swap, so the
            // next tap indexes into cities.
            areaList = Area.getCity(province.getCityId());
            adapter.notifyDataSetChanged();
            step = 1;
        } else if (step == 1) {//选择城市
            city = areaList.get(position);
            txt_area.setText(province.getCityName() + " " + city.getCityName());
            areaList = Area.getCounty(city.getCityId());
            // For example, a city whose county lookup comes back empty ends the picker here with
            // an empty county string, instead of showing an empty level.
            if (areaList.isEmpty()) {//没有县
                Intent intent = new Intent();
                intent.putExtra("province", province.getCityName());
                intent.putExtra("city", city.getCityName());
                intent.putExtra("county", "");
                // Only the default TYPE of 0 marks the result with Edit=true, in both finishing
                // branches.
                if (type == 0) {
                    intent.putExtra("Edit", true);
                }
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
            adapter.notifyDataSetChanged();
            step = 2;
        } else if (step == 2) {
            // The last level always finishes, returning the names of all three levels.
            county = areaList.get(position);
            txt_area.setText(province.getCityName() + " " + city.getCityName() + " " + county.getCityName());
            Intent intent = new Intent();
            intent.putExtra("province", province.getCityName());
            intent.putExtra("city", city.getCityName());
            intent.putExtra("county", county.getCityName());
            if (type == 0) {
                intent.putExtra("Edit", true);
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
