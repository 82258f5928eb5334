/*
 * Shows the user's orders in four tabs: awaiting payment, awaiting delivery, awaiting receipt and
 * received. onCreate checks the radio button named by the TYPE extra and, on a fresh start, shows
 * an OrderFragment for that tab. After that, each button click replaces the content with an
 * OrderFragment whose only argument is the tab code.
 */
package com.ralririo.view.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralririo.view.R;
import com.ralririo.view.ui.base.BaseFragmentActivity;
import com.ralririo.view.ui.fragment.OrderFragment;

import java.util.HashMap;
import java.util.Map;

public class OrderActivtiy extends BaseFragmentActivity implements OnClickListener{
    /**
     * Tab codes 0–3. They are both the values accepted in the TYPE extra and the TYPE argument
     * passed to OrderFragment.
     */
    public static final int TAB_PAYMENT = 0;//待付款
    public static final int TAB_DELIVER = 1;//待发货
    public static final int TAB_RECEIPT = 2;//待收货
    public static final int TAB_COMPLETE = 3;//已收货
    private RadioButton pending_payment;
    private RadioButton pending_deliver;
    private RadioButton pending_receipt;
    private RadioButton complete;
    
    private FragmentManager fragmentManager;
    
    public Map<Integer,Fragment> fragmentMap;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        title = "订单列表";
        this.setContentView(R.layout.activity_order);
        
        fragmentManager = getSupportFragmentManager();
        fragmentMap =new HashMap<Integer,Fragment>();
        initView();
        addListener();
        initHeader();
        // Defaults to TAB_PAYMENT. A value outside 0–3 checks no button, yet toOrderFragment below
        // still receives that value.
        int type = this.getIntent().getIntExtra("TYPE", 0);
        if(type == TAB_PAYMENT){
            pending_payment.setChecked(true);
        }else if(type == TAB_DELIVER){
            pending_deliver.setChecked(true);
        }else if(type == TAB_RECEIPT){
            pending_receipt.setChecked(true);
        }else if(type == TAB_COMPLETE){
            complete.setChecked(true);
        }
        // On recreation the FragmentManager restores the fragment that was showing, so a new one
        // is only added on a first start and is not put over the restored one.
        if(savedInstanceState == null){
            toOrderFragment(type);
        }
    }
    
    public void initHeader(){
        TextView title_txt = (TextView)this.findViewById(R.id.title_txt);
        title_txt.setText("我的订单");
        title_txt.setVisibility(View.VISIBLE);
        
        ImageView back_imv = (ImageView)this.findViewById(R.id.back_imv);
        back_imv.setVisibility(View.VISIBLE);
        back_imv.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                OrderActivtiy.this.finish();
            }
        });
    }
    
    private void initView(){
        pending_payment = (RadioButton)this.findViewById(R.id.pending_payment);
        pending_deliver = (RadioButton)this.findViewById(R.id.pending_deliver);
        pending_receipt = (RadioButton)this.findViewById(R.id.pending_receipt);
        complete = (RadioButton)this.findViewById(R.id.complete);
    }
    
    private final void addListener(){
        pending_payment.setOnClickListener(this);
        pending_deliver.setOnClickListener(this);
        pending_receipt.setOnClickListener(this);
        complete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pending_payment:
                toOrderFragment(TAB_PAYMENT);
                break;
            case R.id.pending_deliver:
                toOrderFragment(TAB_DELIVER);
                break;
            case R.id.pending_receipt:
                toOrderFragment(TAB_RECEIPT);
                break;
            case R.id.complete:
                toOrderFragment(TAB_COMPLETE);
                break;
            default:
                break;
        }
    }
    
    /**
     * Reuses a fragment stored in fragmentMap for the type if present, else creates a new
     * OrderFragment; the arguments are set again in replaceToContent.
     */
    public final void toOrderFragment(int type){
        Fragment fragment = fragmentMap.get(type);
        if(fragment == null){
            fragment = new OrderFragment();
        }
        
        replaceToContent(fragment,type);
    }
    
    public final void replaceToContent(Fragment fragment,int type) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle b = new Bundle();
        b.putInt("TYPE", type);
        fragment.setArguments(b);
        fragmentTransaction.replace(R.id.content, fragment);
        // Plain commit throws IllegalStateException if it is called after the activity has saved
        // its state; here the calls come only from onCreate and button clicks.
        fragmentTransaction.commit();
    }
}
