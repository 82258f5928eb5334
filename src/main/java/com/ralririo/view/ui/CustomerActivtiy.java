/*
 * Shows the user's return and after-sales orders in a RecyclerView inside a pull-to-refresh
 * container. loadData calls Api.saleReturnList, parses the response with Customer.paraseArray into
 * the list field the adapter reads, and then ends both the loading dialog and the header refresh.
 * A pull-down refresh calls loadData again. The button on each row opens CutomerInfoActivity with
 * that row's Customer passed as an extra.
 */
package com.ralririo.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.common.ToastUtil;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;
import cn.brisarex.http.toolbox.NetworkImageView;

import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.bean.Customer;
import com.ralririo.view.ui.weget.LoadingDailog;
import com.ralririo.view.ui.weget.PullToRefreshView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退款售后列表
 */

public class CustomerActivtiy extends com.ralririo.view.ui.base.BaseActivity implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener {

    /**
     * Only the header listener is registered, so pulling down reloads and pulling up does nothing
     * here.
     */
    private PullToRefreshView pull_refresh_view;
    private RecyclerView review;
    private LoadingDailog loadingDailog;
    private CustomerListAdapter adapter;
    /**
     * Null until the first successful load; getItemCount treats null as zero rows.
     */
    private List<Customer> list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        pull_refresh_view = (PullToRefreshView) findViewById(R.id.pull_refresh_view);
        pull_refresh_view.setOnHeaderRefreshListener(this);


        review = (RecyclerView) findViewById(R.id.goods_list_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        review.setLayoutManager(manager);
        // Tells the RecyclerView that adapter changes never alter its own size, which skips a
        // relayout of the container.
        review.setHasFixedSize(true);
        adapter = new CustomerListAdapter();
        review.setAdapter(adapter);

        initHeader();
        loadData();
    }

    public void initHeader() {
        ImageView backImv = (ImageView) findViewById(R.id.back_imv);
        backImv.setVisibility(View.VISIBLE);
        backImv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void loadData() {
        // Each pull-down refresh also goes through here, so a new dialog appears on every reload.
        loadingDailog = LoadingDailog.createLoadingDialog(this, R.string.loading);
        loadingDailog.show();
        // The first argument, "0", is passed unchanged to the request.
        Api.saleReturnList("0", appContext, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    // An empty body dismisses the dialog and returns; the finally block still ends
                    // the header refresh.
                    if (TextUtils.isEmpty(s)) {
                        loadingDailog.dismiss();
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(s);
                    HttpApiHeader httpApiHeader = HttpApiHeader.parseObject(jsonObject);
                    // A non-normal header shows the server message and keeps the previous list.
                    if (httpApiHeader.getCode() != HttpApiHeader.CODE_NORMAL) {
                        Toast.makeText(appContext, httpApiHeader.getMessage(), Toast.LENGTH_SHORT).show();  
                        loadingDailog.dismiss();
                    } else {
                        // Replaces the whole list rather than appending to it, so a refresh never
                        // duplicates rows.
                        list = Customer.paraseArray(jsonObject);
                        adapter.notifyDataSetChanged();
                        loadingDailog.dismiss();
                    }
                } catch (JSONException e) {
                    loadingDailog.dismiss();
                    ToastUtil.showMessage(appContext, "获取信息失败");
                } finally {
                    // Runs on every path through the try block, including the early return, so the
                    // pull-to-refresh indicator always stops.
                    pull_refresh_view.onHeaderRefreshComplete();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadingDailog.dismiss();
                ToastUtil.showMessage(appContext, "网络异常");
                // The error path has to end the refresh itself, because it lies outside the
                // try/finally of the success path.
                pull_refresh_view.onHeaderRefreshComplete();
            }
        });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {

        loadData();
    }

    public class CustomerListAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.cutomer_item, viewGroup, false);
            return new CustomerHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            CustomerHolder cuH = (CustomerHolder) viewHolder;
            Customer mCustomer = list.get(position);
            // Loads the thumbnail through the app-wide ImageLoader; a recycled row switches to the
            // new URL.
            cuH.pic_imv.setImageUrl(mCustomer.getSmallPic(), AppContext.appContext.getImageLoader());
            cuH.txt_title.setText(mCustomer.getProduct_Name());
            // A quantity of 2 gives "数量 X 2".
            cuH.txt_num.setText("数量 X " + mCustomer.getSumReturnQuantity());
            cuH.txt_create_time.setText(mCustomer.getCreateDate());
            cuH.txt_status.setText(mCustomer.getOrderStateName());
            cuH.txt_ReturnOrder_Id.setText(mCustomer.getReturnOrder_Code());

        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        class CustomerHolder extends RecyclerView.ViewHolder {
            public NetworkImageView pic_imv;
            /**
             * txt_btn is looked up only to attach its click listener; it is not filled on bind.
             */
            private TextView txt_status, txt_create_time, txt_title, txt_num, txt_ReturnOrder_Id, txt_btn;

            public CustomerHolder(View itemView) {
                super(itemView);
                pic_imv = (NetworkImageView) itemView.findViewById(R.id.pic_imv);
                txt_ReturnOrder_Id = (TextView) itemView.findViewById(R.id.txt_ReturnOrder_Id);
                txt_status = (TextView) itemView.findViewById(R.id.txt_status);
                txt_create_time = (TextView) itemView.findViewById(R.id.txt_create_time);
                txt_title = (TextView) itemView.findViewById(R.id.txt_title);
                txt_num = (TextView) itemView.findViewById(R.id.txt_num);

                txt_btn = (TextView) itemView.findViewById(R.id.txt_btn);
                txt_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so the Customer used matches the row
                        // as it is now, not as it was when the holder was created. Passing it
                        // through putExtra requires Customer to be Serializable or Parcelable.
                        Customer mCustomer = list.get(getPosition());
                        Intent intent = new Intent(CustomerActivtiy.this, CutomerInfoActivity.class);
                        intent.putExtra("customer", mCustomer);
                        startActivity(intent);
                    }
                });
            }
        }
    }

}
