/*
 * Loads the full area list from the server and lets the user pick a city, which goes back to the
 * calling activity as a result. initData fetches the data with the application context. The
 * response is checked for an empty body, a failing header and malformed JSON, and each case shows
 * a toast. The data is then parsed into Area's own storage, and showArea reads the provinces back
 * from there, so parsing has to come before showArea. Item taps keep at most one entry checked,
 * and the adapter's separate city callback ends the screen with the chosen city.
 */
package com.ralririo.mvp.module;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.mvp.adapter.AreaAdapter;
import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.base.BaseFrameFragment;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.bean.Area;
import com.ralririo.view.databinding.FragmentAreaFilterBinding;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AreaFilterFragment extends BaseFrameFragment<Object, FragmentAreaFilterBinding> {

    private AreaAdapter areaAdapter;
    /**
     * Stays null until a successful response reaches showArea. The item-click handler loops over
     * it to clear other checked entries.
     */
    private List<Area> provinces;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_area_filter;
    }

    @Override
    protected int getPageTitle() {
        return R.string.area_filter;
    }

    @Override
    protected void handleIntent() {
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView() {
        hideHeaderLayout();
        mBinding.areaRecyclerView.setHasFixedSize(true);
        mBinding.areaRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        areaAdapter = new AreaAdapter();
        mBinding.areaRecyclerView.setAdapter(areaAdapter);

        // Unchecks every other checked entry, then toggles the tapped one. Example: with A
        // checked, tapping B unchecks A and checks B, and tapping B again unchecks it.
        areaAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener() {

            @Override
            public void onItemClick( RecyclerView.ViewHolder viewHolder, int position, Object item) {
                Area cityObject = (Area) item;
                for (Area provinceObject : provinces) {
                    // The tapped entry is skipped by its city id. If it were cleared here, the
                    // toggle below would always turn it on again.
                    if (provinceObject.isChecked() && !TextUtils.equals(provinceObject.getCityId(), cityObject.getCityId())) {
                        provinceObject.setChecked(false);
                    }
                }
                areaAdapter.notifyDataSetChanged();

                cityObject.setChecked(!cityObject.isChecked());

                areaAdapter.notifyDataSetChanged();
            }
        });
        // Fires when the adapter reports a chosen city, separately from the row tap that toggles
        // checked state.
        areaAdapter.setOnClickListener(new AreaAdapter.OnClickListener() {
            @Override
            public void onClick(Area city) {
                Intent intent = new Intent();
                intent.putExtra("city_name", city.getCityName());
                intent.putExtra("city_id", city.getCityId());
                // The caller receives result code 2 with the extras "city_name" and "city_id".
                getActivity().setResult(2, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        Api.allAreaInfoList(AppContext.appContext, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                LogUtil.e(TAG, "地址数据:  " + s);
                try {
                    // An empty body is treated as a loading failure and nothing is parsed.
                    if (TextUtils.isEmpty(s)) {
                        ToastUtil.showToast(AppContext.appContext.getResources().getString(R.string.loading_error));
                        return;
                    }

                    JSONObject jsonObject = new JSONObject(s);
                    HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                    // When the header reports failure, the server's own message is shown and the
                    // list stays empty.
                    if (!header.isSuccess()) {
                        ToastUtil.showToast(header.getMessage());
                        return;
                    }

                    // The return value is ignored. The parsed data is read back through
                    // Area.getProvice in showArea.
                    Area.parseJsonToList(jsonObject);
                    showArea();
                } catch (JSONException e) {
                    // Malformed JSON shows the save_error string, not loading_error.
                    Toast.makeText(AppContext.appContext, R.string.save_error, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network or HTTP errors show the same loading_error message as an empty body.
                ToastUtil.showToast(AppContext.appContext.getResources().getString(R.string.loading_error));
            }
        });
    }

    private void showArea() {
        provinces = Area.getProvice();
        // addDatas is given the same list object that provinces refers to, so the click handler
        // and the adapter see the same Area items and checked flags.
        areaAdapter.addDatas(provinces);
    }

}
