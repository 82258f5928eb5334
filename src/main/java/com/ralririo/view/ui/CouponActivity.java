/*
 * Lists the signed-in user's coupons and lets the user activate a new coupon by typing its code.
 * loadData fetches the list through LocalApi. parse then builds Coupen objects on a background
 * thread and posts them to a main-looper Handler, which dismisses the loading dialog and swaps the
 * couponList field that the adapter reads directly. activeCoupon sends the typed code with the
 * cached login token through Api and calls loadData again on success. The loadingDailog field is
 * shared by both flows, and each new request overwrites it.
 */
package com.ralririo.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.api.LocalApi;
import com.ralririo.view.bean.Coupen;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的优惠卷
 */
public class CouponActivity extends com.ralririo.view.ui.base.BaseActivity implements View.OnClickListener{

    private EditText code_txt;//优药卷激活码
    
    private ListView listView;//优惠卷列表
    /**
     * Reads couponList from the enclosing activity on every call, so replacing that field and
     * notifying is enough to refresh the list.
     */
    private CouponListAdapter adapter;
    /**
     * Shared by activeCoupon and loadData; each call creates a new dialog and stores it here, so a
     * later dismiss acts on the most recent one.
     */
    private LoadingDailog loadingDailog;
    public static void toCouponActivity(Activity activity){
        Intent intent = new Intent(activity, CouponActivity.class);
        activity.startActivity(intent);
    }
    
    /**
     * Created empty in initView before the adapter is attached, so getCount never sees null.
     */
    private List<Coupen> couponList;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pageTitle = "优惠券";
        setContentView(R.layout.activity_coupon);
        // Reads the "TYPE" extra, which defaults to 0 when the caller did not set it.
        this.FROME_TYPE = getIntent().getIntExtra("TYPE", 0);
        initView();
        setListener();
        initHeader();
        // Runs last, because the handler and adapter it ends up using are created in initView.
        loadData();
    }
    
    public final void initHeader() {
        //设置标题
        TextView textView = (TextView) findViewById(R.id.title_txt);
        textView.setText("我的优惠卷");
        textView.setVisibility(View.VISIBLE);
        
        TextView right_txt =  (TextView) findViewById(R.id.right_txt);
        right_txt.setText("帮助");
        right_txt.setVisibility(View.VISIBLE);
        right_txt.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CouponActivity.this, CouponsHelpActiviy.class));
                
            }
        });
        ImageView backImv = (ImageView) findViewById(R.id.back_imv);
        backImv.setVisibility(View.VISIBLE);
        backImv.setOnClickListener(new View.OnClickListener() {
           
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
    }
    
    public final void initView(){
        // Must be assigned before setAdapter, since the ListView may call getCount immediately.
        couponList = new ArrayList<Coupen>();
        code_txt = (EditText) findViewById(R.id.code_txt);
        listView = (ListView) findViewById(R.id.coupon_lv);
        adapter = new CouponListAdapter();
        listView.setAdapter(adapter);
    }
    
    public final void setListener(){
        findViewById(R.id.active_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.active_btn:
            activeCoupon();
            break;
        default:
            break;
        }
    }
    public final void activeCoupon(){
       // Every response path in the callbacks below dismisses this dialog, including an empty
       // response, a JSON failure and a network error.
       loadingDailog = LoadingDailog.createLoadingDialog(this,R.string.activing);
       loadingDailog.show();
        
       // The code is sent exactly as typed, with no trimming or emptiness check.
       String code = code_txt.getText().toString();
       Api.activeCoupen(CacheLoginUtil.getToken(), code, appContext, new Response.Listener<String>() {
        @Override
        public void onResponse(String xmlStr) {
            try {
                loadingDailog.dismiss();
                // An empty body dismisses the dialog and shows nothing else.
                if (!TextUtils.isEmpty(xmlStr)) {
                    // The raw response text goes through JSONUtil.convertStandardJSONString before
                    // it is parsed as a JSONObject.
                    String s = JSONUtil.convertStandardJSONString(xmlStr);
                    JSONObject loginJson = new JSONObject(s);
                    HttpApiHeader httpApiHeader = HttpApiHeader
                            .parseObject(loginJson);
                    // Here code 0 means the coupon was activated; any other value shows the
                    // server's message.
                    if (httpApiHeader.getCode().intValue() != 0) {
                        Toast.makeText(appContext, httpApiHeader.getMessage(), Toast.LENGTH_SHORT).show();  
                    } else {
                        Toast.makeText(appContext, R.string.active_success, Toast.LENGTH_SHORT).show(); 
                        // Starts a fresh list request, which opens its own loading dialog.
                        loadData();//重新加载激活后列表
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(appContext, R.string.active_error, Toast.LENGTH_SHORT).show();
            }
            
        }
    }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Toast.makeText(appContext, R.string.active_error, Toast.LENGTH_SHORT).show();
            loadingDailog.dismiss();
        } 
    });
    }
    
    public final void loadData(){
        loadingDailog = LoadingDailog.createLoadingDialog(this,R.string.loading);
        loadingDailog.show();
        // A successful response goes to parse, which is responsible for dismissing the dialog
        // through the handler.
        LocalApi.getInstall(appContext).requestCoupenListByToken(appContext, new LocalApi.Listener() {
            @Override
            public void onResponseResult(JSONObject jsonObject) {
                parse(jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
                loadingDailog.dismiss();
            }
        });
    }
    /**
     * Parsing runs on a new thread, and the finally block always sends a message. So the handler
     * dismisses the dialog even on a non-zero code or a JSON error; in those cases msg.obj stays
     * null and the current list is kept.
     */
    public final void parse(final JSONObject jsonObject) {
        new Thread() {
            public void run() {
                Message msg = new Message();
                try {
                    HttpApiHeader httpApiHeader = HttpApiHeader.parseObject(jsonObject);
                    if (httpApiHeader.getCode().intValue() == 0) {
                        // getJSONArray throws when "CoupenList" is absent, so a missing key lands
                        // in the catch rather than in the null branch.
                        JSONArray couponArrayJson = jsonObject.getJSONArray("CoupenList");
                        if (couponArrayJson != null) {
                            int length = couponArrayJson.length();
                            // Items collect in a temporary list, so couponList is never touched
                            // off the main thread and a failure partway through leaves the old
                            // list in place.
                            List<Coupen> tempData = new ArrayList<Coupen>();
                            for (int i = 0; i < length; i++) {
                                JSONObject item = couponArrayJson.getJSONObject(i);
                                Coupen coupen = Coupen.parseJson(item);
                                tempData.add(coupen);
                            }
                            msg.obj = tempData;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Toasts need a Looper, so show it on the main thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
                        }
                    });
                } finally {
                    // Sent from finally so the dialog is released on every outcome.
                    handler.sendMessage(msg);
                }
            }

        }.start();
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread where the dialog and
     * adapter may be touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (loadingDailog != null) {
                loadingDailog.dismiss();
            }
            // A null obj means parsing failed or the header code was non-zero; an empty but valid
            // array still replaces the list.
            List<Coupen> tempData = (List<Coupen>) msg.obj;
            if (tempData != null) {
                // The list reference is swapped rather than mutated, keeping the worker thread's
                // list separate from the one the adapter reads.
                couponList = tempData;
                adapter.notifyDataSetChanged();
            }

        }
    };

    /**
     * 
     * ListView Adapter
     * 
     */
    public final class CouponListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return couponList.size();
        }

        @Override
        public Object getItem(int position) {
            return couponList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Recycled rows keep their holder in the view tag, so findViewById runs only when a
            // row is first inflated.
            CoupenHolder holder = null;
            if (convertView == null) {
                // Inflated without a parent, so the row root's layout params from the XML are not
                // applied.
                convertView = LayoutInflater.from(appContext).inflate(
                        R.layout.coupon_item, null);
                holder = new CoupenHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CoupenHolder) convertView.getTag();
            }

            Coupen coupen = couponList.get(position);

            // Padding is set in raw pixels on every bind, not in dp.
            holder.content_layout.setPadding(20, 20, 0, 20);
            holder.coupen = coupen;
            holder.amount_txt.setText(coupen.getCouponAmount());
            holder.desc_txt.setText(coupen.getTitle());
            // An order limit of 100 gives "满100元可使用".
            holder.rule_txt.setText("满" + coupen.getOrderAmountLimit() + "元可使用");
            holder.coupon_code.setText(coupen.getCouponCode());
            holder.end_date_txt.setText(coupen.getEndDate());

            return convertView;
        }

       
        public final class CoupenHolder {
            /**
             * Reassigned on each bind, so it always refers to the coupon currently shown in the
             * row.
             */
            public Coupen coupen;
            public TextView amount_txt;
            public TextView desc_txt;
            public TextView rule_txt;
            public TextView coupon_code;
            public TextView end_date_txt;
            public RelativeLayout content_layout;

            public CoupenHolder(View view) {
                amount_txt = (TextView) view.findViewById(R.id.amount_txt);
                desc_txt = (TextView) view.findViewById(R.id.desc_txt);
                rule_txt = (TextView) view.findViewById(R.id.rule_txt);
                coupon_code = (TextView) view.findViewById(R.id.coupon_code);
                end_date_txt = (TextView) view.findViewById(R.id.end_date_txt);
                content_layout = (RelativeLayout) view
                        .findViewById(R.id.content_layout);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        }
    }
    
    private int FROME_TYPE = 0;
    public final static int FROM_ORDER =1;
}
