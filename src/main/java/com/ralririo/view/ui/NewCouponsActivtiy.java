/*
 * Shows a user's red packets or coupons in three tabs: usable, used and expired. onCreate reads
 * the coupon kind and a caller type from the Intent, wires the header and the tab buttons, then
 * calls loadData. loadData fetches the list through Api, writes the server's counts onto the tab
 * labels, sorts the parsed Coupen items into three lists and then shows tab 0. Each tab switch
 * builds a CouponFragment whose arguments carry the tab type, the caller type, the matching list
 * and a label for the coupon kind. The three lists live on the activity and reach each fragment
 * through those arguments.
 */
package com.ralririo.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.common.ToastUtil;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.bean.Coupen;
import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.ui.base.BaseFragmentActivity;
import com.ralririo.view.ui.fragment.CouponFragment;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewCouponsActivtiy extends BaseFragmentActivity implements OnClickListener{
    public static final int FROM_ORDER = 1;
    /**
     * Caller type taken from the TYPE extra, 0 when absent; it is not interpreted here, only
     * forwarded to each fragment under the key FROME_TYPE.
     */
    private int FROME_TYPE = 0;
    private RadioButton yishiyong;
    private RadioButton yiguoqi;
    
    private RadioButton keshiyong;
    
    /**
     * Tab type codes sent to the fragment. The click handler and replaceToContent pair them end to
     * end: type 0 carries unUseCoupenList (keshiyong), type 1 carries usedCoupenList (yishiyong)
     * and type 2 carries overTimeCoupenList (yiguoqi).
     */
    private int TYPE_NOUSE = 0;
    private int TYPE_EXPIRED = 1;
    private int TYPE_HAVEUSE = 2;
    
    private int couponType;//1、红包2、优惠券
    
    /**
     * Filled by loadData, which empties them first; it runs from onCreate and again after a code
     * is activated in CouponFragment.
     */
    private ArrayList<Coupen> unUseCoupenList = new ArrayList<Coupen>();
    private ArrayList<Coupen> usedCoupenList = new ArrayList<Coupen>();
    private ArrayList<Coupen> overTimeCoupenList = new ArrayList<Coupen>();
    
    private LoadingDailog loadingDailog;
    
    private FragmentManager fragmentManager;
    
    /**
     * Looked up by tab type in toOrderFragment; when there is no entry for a type, a fresh
     * fragment is made on that switch.
     */
    public Map<Integer,Fragment> fragmentMap;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.setContentView(R.layout.activity_newcoupons);
        
        Intent intent = getIntent();
        FROME_TYPE = intent.getIntExtra("TYPE", 0);
        // Defaults to 2, so without the extra the screen shows coupons; a value other than 1 or 2
        // leaves both the title text and the typeText argument unset.
        couponType = intent.getIntExtra("couponType", 2);
        
        fragmentManager = getSupportFragmentManager();
        fragmentMap =new HashMap<Integer,Fragment>();
        initView();
        addListener();
        initHeader();
        
        // Only starts the request: the first tab appears once a response arrives, and a network
        // error shows no tab at all.
        loadData();
    }
    
    public void initHeader(){
        TextView title_txt = (TextView)this.findViewById(R.id.title_txt);
        if(couponType == 1){
            title_txt.setText("红包");
        }else if(couponType == 2){
            title_txt.setText("优惠券");
        }
        title_txt.setVisibility(View.VISIBLE);
        
        ImageView back_imv = (ImageView)this.findViewById(R.id.back_imv);
        back_imv.setVisibility(View.VISIBLE);
        back_imv.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                NewCouponsActivtiy.this.finish();
            }
        });
        
        //帮助
        ImageView help_button_imv = (ImageView)this.findViewById(R.id.help_button_imv);
        help_button_imv.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                
                startActivity(new Intent(NewCouponsActivtiy.this,CouponsHelpActiviy.class));
            }
        });
    }
    
    private void initView(){
        yishiyong = (RadioButton)this.findViewById(R.id.yishiyong);
        yiguoqi = (RadioButton)this.findViewById(R.id.yiguoqi);
        keshiyong = (RadioButton)this.findViewById(R.id.keshiyong);
    }
    
    private final void addListener(){
        yishiyong.setOnClickListener(this);
        yiguoqi.setOnClickListener(this);
        keshiyong.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Pairing of buttons to types: keshiyong gives 0, yiguoqi gives 2 and yishiyong gives 1.
        switch (v.getId()) {
            case R.id.keshiyong:
                toOrderFragment(TYPE_NOUSE);
                break;
            case R.id.yiguoqi:
                toOrderFragment(TYPE_HAVEUSE);
                break;
            case R.id.yishiyong:
                toOrderFragment(TYPE_EXPIRED);
                break;
            default:
                break;
        }
    }
    
    /**
     * Reuses the fragment stored for this type if there is one, otherwise makes a new
     * CouponFragment; either way replaceToContent then gives it a new argument Bundle.
     */
    public final void toOrderFragment(int type){
        Fragment fragment = fragmentMap.get(type);
        if(fragment == null){
            fragment = new CouponFragment();
        }
        
        replaceToContent(fragment,type);
    }
    
    public final void  loadData(){
        // A new dialog is created on each call, and each exit of both callbacks dismisses it, so
        // it does not stay up after a failure.
        loadingDailog = LoadingDailog.createLoadingDialog(this, R.string.loading);
        loadingDailog.show();
        
        Api.NewCoupenListByToken(couponType,null, appContext, new Response.Listener<String>() {
            
            @Override
            public void onResponse(String data) {
                try {
                    // Empty body: the method returns here, but the finally block still shows tab 0
                    // with the lists as they were.
                    if(TextUtils.isEmpty(data)){
                        loadingDailog.dismiss();
                        return;
                    }
                    JSONObject json = new JSONObject(data);
                    HttpApiHeader header = HttpApiHeader.parseObject(json);
                    // Server-side error code: the server's message is shown, the labels keep their
                    // previous text, and tab 0 is still shown through finally.
                    if(header.getCode() != HttpApiHeader.CODE_NORMAL){
                        Toast.makeText(appContext, header.getMessage(), Toast.LENGTH_SHORT).show();
                        loadingDailog.dismiss();
                        return;
                    }
                    
                    JSONObject ncouponJsons  = JSONUtil.getJSONObject(json,"CouponCodeList");
                    
                    // No CouponCodeList object: all three labels read zero, but the lists are not
                    // cleared, so after a reload they still hold the previous result.
                    if(ncouponJsons == null ){
                        yishiyong.setText("已使用(0)");
                        yiguoqi.setText("已过期(0)");
                        keshiyong.setText("可使用(0)");
                        loadingDailog.dismiss();
                        return;
                    }
                    // Counts come from the server fields, not from the list sizes. getString
                    // throws JSONException when a field is missing, which lands in the catch
                    // before the lists are cleared.
                    yishiyong.setText("已使用(" + ncouponJsons.getString("UsedCount") + ")");
                    yiguoqi.setText("已过期(" + ncouponJsons.getString("OverTimeCount") + ")");
                    keshiyong.setText("可使用(" + ncouponJsons.getString("UnUseCount") + ")");
                    
                    // Cleared only after the counts have parsed, so a reload replaces the old
                    // items instead of appending to them.
                    unUseCoupenList.clear();
                    usedCoupenList.clear();
                    overTimeCoupenList.clear();
                    JSONArray jsons3 = ncouponJsons.getJSONArray("ListUnUseCouponCode");
                    
                    int size = jsons3.length();
                    for(int i=0;i<size;i++){
                        Coupen coupen = Coupen.parseJson(jsons3.getJSONObject(i));
                        // Only items whose status is N, in any case, count as usable. Example:
                        // UnUseCount "3" with three items of status N, N and Y gives the label
                        // 可使用(3) but a list of two.
                        if("N".equalsIgnoreCase(coupen.getStatus())){
                            unUseCoupenList.add(coupen);
                        }
                    }
                    
                    JSONArray jsons = ncouponJsons.getJSONArray("ListUsedCouponCode");
                    size = jsons.length();
                    for(int i=0;i<size;i++){
                        Coupen coupen = Coupen.parseJson(jsons.getJSONObject(i));
                        usedCoupenList.add(coupen);
                    }
                    
                    JSONArray jsons2 = ncouponJsons.getJSONArray("ListOverTimeCouponCode");
                    size = jsons2.length();
                    for(int i=0;i<size;i++){
                        Coupen coupen = Coupen.parseJson(jsons2.getJSONObject(i));
                        overTimeCoupenList.add(coupen);
                    }
                    loadingDailog.dismiss();
                } catch (JSONException e) {
                    loadingDailog.dismiss();
                    ToastUtil.showMessage(appContext, "获取信息失败");
                    return;
                }finally{
                    // Runs on every path of onResponse, including the early returns and the catch,
                    // so tab 0 appears after any response; the error listener below does not reach
                    // this.
                    toOrderFragment(0);
                }
                
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDailog.dismiss();
                ToastUtil.showMessage(appContext, "网络异常");
            }
        });
    }
    
    /**
     * Builds the argument Bundle: TYPE, FROME_TYPE, the list for the type (none for a type outside
     * 0–2), and typeText from couponType.
     */
    public final void replaceToContent(Fragment fragment,int type) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle b = new Bundle();
        b.putInt("TYPE", type);
        b.putInt("FROME_TYPE", FROME_TYPE);
        if(TYPE_NOUSE == type){
            b.putSerializable("list", unUseCoupenList);
        }else if(TYPE_EXPIRED == type){
            b.putSerializable("list", usedCoupenList);
        }else if(TYPE_HAVEUSE == type){
            b.putSerializable("list", overTimeCoupenList);
        }
        if(couponType ==1){
            b.putString("typeText", "红包");
        }else if(couponType ==2){
            b.putString("typeText", "优惠券");
        }
        fragment.setArguments(b);
        fragmentTransaction.replace(R.id.content, fragment);
        // This call can come from the network callback after the activity has saved its state.
        // There commit would throw IllegalStateException, while commitAllowingStateLoss goes
        // through and the replace may simply be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
