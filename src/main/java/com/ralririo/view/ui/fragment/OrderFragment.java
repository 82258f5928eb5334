/*
 * Loads the signed-in user's orders for one state, taken from the TYPE argument. Each row shows
 * the order number, status name and time, and an empty-state view appears when there are none. The
 * list field backs the ArrayAdapter, so the response callback refills it and then notifies the
 * adapter. Tapping a row passes its order number to OrderDetailActivity under ORDER_NO.
 */
package com.ralririo.view.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.bean.Order;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.ui.OrderDetailActivity;
import com.ralririo.view.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One tab of OrderActivtiy: the user's orders in the state of tab "TYPE" (0 to pay, 1 to deliver,
 * 2 to receive, 3 completed: the older order list's states "1" to "4"), a row each with code,
 * status and time. A row opens OrderDetailActivity.
 */
public class OrderFragment extends BaseFragment {
    /**
     * The ArrayAdapter reads from this list. It is changed only in the response callback, which
     * clears it before refilling.
     */
    private final List<Order> orderList = new ArrayList<>();
    private ArrayAdapter<Order> adapter;
    private View nullRL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        nullRL = view.findViewById(R.id.nullRL);
        ListView listView = (ListView) view.findViewById(R.id.list_lv);
        adapter = new ArrayAdapter<Order>(getActivity(), R.layout.order_list_completed_item, orderList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled row when one is given instead of inflating a new layout each
                // time.
                View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.order_list_completed_item, parent, false);
                // getItem reads from orderList, because the adapter was built on that list.
                Order order = getItem(position);
                ((TextView) row.findViewById(R.id.order_code_txt)).setText(order.getOrderNo());
                ((TextView) row.findViewById(R.id.status_txt)).setText(order.getOrderStatsName());
                ((TextView) row.findViewById(R.id.date_txt)).setText(order.getOrderTimes());
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("ORDER_NO", orderList.get(position).getOrderNo());
                startActivity(intent);
            }
        });
        // Maps the tab index to the server state: TYPE 0 becomes state 1 and TYPE 3 becomes state
        // 4. A missing TYPE argument defaults to 0 and so gives state 1.
        load(getArguments().getInt("TYPE", 0) + 1);
        return view;
    }

    private void load(int state) {
        // Runs once each time the view is created, so recreating the view fetches the list again.
        Api.getUserOrderList(CacheLoginUtil.getToken(), String.valueOf(state), null, "15", "0", appContext, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                    // A header code other than normal shows the server's message and keeps the
                    // previous rows and empty-view state.
                    if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
                        Toast.makeText(appContext, header.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Both Order and OrderList must exist. A missing key throws JSONException,
                    // which ends in the loading-error toast.
                    JSONArray list = jsonObject.getJSONObject("Order").getJSONArray("OrderList");
                    // The list is cleared only once the response has parsed this far, so a failed
                    // request keeps the previous rows.
                    orderList.clear();
                    for (int i = 0; i < list.length(); i++) {
                        orderList.add(Order.parseJson(list.getJSONObject(i)));
                    }
                    adapter.notifyDataSetChanged();
                    // The empty view shows only after a successful response with zero orders.
                    nullRL.setVisibility(orderList.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (JSONException e) {
                    Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network failure shows the same loading-error message as bad JSON.
                Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
