/*
 * Shows the reviews for one product, identified by a code that arrives as an Intent extra.
 * onCreate reads the code and finishes at once if it is missing. Otherwise it wires the three
 * filter radio buttons so each one swaps a CommentFragment for its review type into fl_content. It
 * also asks LocalApi for the first page of type-1 reviews, but uses that response only to put the
 * good, middle and bad counts on the button labels. The fragment itself loads the list it
 * displays.
 */
package com.ralririo.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.R;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.api.LocalApi;
import com.ralririo.view.ui.base.BaseFragmentActivity;
import com.ralririo.view.ui.fragment.CommentFragment;
import com.ralririo.view.ui.weget.LoadingDailog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品评论
 */
public class CommentActivtiy extends BaseFragmentActivity implements View.OnClickListener{

    /**
     * Filter buttons for the three review types; loadData rewrites their labels with counts, so
     * they must be found before any response arrives.
     */
    private RadioButton hao,zhong,cha;
    /**
     * Review type values are sent as strings to both the fragment and the request; for example,
     * TYPE_ZHONG becomes "2".
     */
    private final int TYPE_HAO = 1;
    private final int TYPE_ZHONG = 2;
    private final int TYPE_CHA = 3;
    
    private LoadingDailog loadingDailog;
    /**
     * Product code read from the "GOODS_DETAIL" extra; a null value ends the activity in onCreate.
     */
    private String code;
    public static void toActivity(Activity activity,String code){
        Intent intent = new Intent(activity,CommentActivtiy.class);
        // The extra key must match the one getGoodsDetail reads back.
        intent.putExtra("GOODS_DETAIL", code);
        activity.startActivity(intent);
    }
    
    private void getGoodsDetail() {
        
        this.code = this.getIntent().getStringExtra("GOODS_DETAIL");
    }
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the null check below, because the check tests the field this call fills.
        getGoodsDetail();
        title = "商品评论";
        setContentView(R.layout.activity_comment);
        // Without a code there is nothing to query, so the activity closes before any view lookup,
        // listener or request is set up.
        if(this.code == null){
            finish();
            return;
        }
        // initView has to come before addListener and loadData, because both use the button fields
        // it assigns.
        initView();
        addListener();
        initHeader();
        // Only page 1 of type 1 is requested, yet the counts it returns label all three buttons.
        loadData(TYPE_HAO);
        
        toCommentFragment(TYPE_HAO);
        // setChecked does not fire the OnClickListener, so the fragment for the default tab is
        // installed explicitly on the line above.
        hao.setChecked(true);
        
    }
    public void initHeader() {
        //设置标题
        TextView textView = (TextView) findViewById(R.id.title_txt);
        textView.setText("商品评论");
        textView.setVisibility(View.VISIBLE);
        ImageView backImv = (ImageView) findViewById(R.id.back_imv);
        backImv.setVisibility(View.VISIBLE);
        backImv.setOnClickListener(new View.OnClickListener() {
           
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void initView() {
        hao = (RadioButton)findViewById(R.id.hao);
        zhong = (RadioButton)findViewById(R.id.zhong);
        cha = (RadioButton)findViewById(R.id.cha);
    }
    private final void addListener(){
        hao.setOnClickListener(this);
        zhong.setOnClickListener(this);
        cha.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.hao:
            toCommentFragment(TYPE_HAO);
            break;
        case R.id.zhong:
            toCommentFragment(TYPE_ZHONG);
            break;
        case R.id.cha:
            toCommentFragment(TYPE_CHA);
            break;
        default:
            break;
        }
    }
    /**
     * Each click replaces the previous fragment rather than stacking it. commitAllowingStateLoss
     * lets the commit go through even after instance state has been saved.
     */
    private void toCommentFragment(int talktype) {
       getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, CommentFragment.install(""+talktype,code)).commitAllowingStateLoss();
    }
    

    public final synchronized void loadData(int type){
     
       
        final int pageindex =1;
        // Arguments are product code, review type, page "1" and page size "15"; a type of 1 is
        // sent as "1".
        LocalApi.getInstall(appContext).getProductComment(this.code, ""+type, ""+pageindex, "15", appContext,  new LocalApi.Listener() {
            @Override
            public void onResponseResult(JSONObject jsonObject) {
                try {
                    HttpApiHeader httpApiHeader = HttpApiHeader
                            .parseObject(jsonObject);
                    // A non-normal header shows the server message and leaves the button labels as
                    // they were.
                    if (httpApiHeader.getCode() != HttpApiHeader.CODE_NORMAL) {
                        Toast.makeText(appContext, httpApiHeader.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                       
                        // A missing GoodsReviewList object or count key throws JSONException,
                        // which is handled by the generic error toast below.
                        JSONObject  CommentListJSON = jsonObject.getJSONObject("GoodsReviewList");
                        String badTalk = CommentListJSON.getString("BadReviewCount");
                        String goodTalk = CommentListJSON.getString("GoodReviewCount");
                        String middleTalk = CommentListJSON.getString("MiddleReviewCount");
                        
                        // A goodTalk of "12" produces the two-line label "好评\n(12)".
                        hao.setText("好评\n("+goodTalk+")");
                        zhong.setText("中评\n("+ middleTalk+")");
                        cha.setText("差评\n("+badTalk+")");
                    }
     
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
                } 
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
