/*
 * Shows a product's picture-and-text detail, with a footer to toggle favourite and to add one unit
 * to the cart. The product comes from appContext.goodsDetail and the spec list from the Intent,
 * which is handed to GoodsFontDetailFragment. Favourite state is the string flag isFavorite: "0"
 * means favourited and anything else means not. Each server reply updates the button and writes
 * the flag back into the shared GoodsDetail object. Every request shows a LoadingDailog, which the
 * response or error handler dismisses.
 */
package com.ralririo.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.R;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.api.LocalApi;
import com.ralririo.view.bean.GoodsDetail;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.module.login.login.LoginActivity;
import com.ralririo.view.ui.base.BaseFragmentActivity;
import com.ralririo.view.ui.fragment.GoodsFontDetailFragment;
import com.ralririo.view.ui.weget.LoadingDailog;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsPictureFontActivity extends BaseFragmentActivity implements View.OnClickListener {

    private RadioButton collection_btn;

    private LoadingDailog loadingDailog;
    /**
     * Raw spec list from the Intent, passed unchanged to the fragment.
     */
    private String ProAttachedSpecList;

    private boolean HTML_CONTENT_CHECKED = false;

    private String ProductPhoto;

    private Button add_suk_button;
    private GoodsDetail goodsDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = "图文详情";
        setContentView(R.layout.activity_goods_picture_font_detail);
        Intent intent = getIntent();
        ProAttachedSpecList = intent.getStringExtra("ProAttachedSpecList");
        // goodsDetail must already be set on appContext before this screen starts, because
        // setFootViewDate reads it without a null check.
        goodsDetail = appContext.goodsDetail;
        ProductPhoto = intent.getStringExtra("ProductPhoto");
        add_suk_button = (Button) findViewById(R.id.btn_add_sku);
        collection_btn = (RadioButton) findViewById(R.id.collection_btn);
        // The views must be found first, because setButtonListner and setFootViewDate attach
        // listeners to them and set their text.
        setButtonListner();
        setHeader();
        setFootViewDate();
    }

    /**
     * 设置底部支付栏
     */
    public final void setFootViewDate() {
        //设置底部导航

        if ("0".equals(goodsDetail.getIsFavorite())) {
            // isFavorite "0" means already favourited, so the button starts checked. Any other
            // value, including null, shows the add state.
            collection_btn.setChecked(true);
            collection_btn.setText("已收藏");
        } else {
            collection_btn.setChecked(false);
            collection_btn.setText("加入收藏");
        }
        //设置购物车
        TextView car_count = (TextView) findViewById(R.id.car_count);
        // The cart badge is hidden at zero and otherwise shows appContext.carCount as text.
        if (appContext.carCount == 0) {
            car_count.setVisibility(View.GONE);
        } else {
            car_count.setText(appContext.carCount + "");
            car_count.setVisibility(View.VISIBLE);
        }
    }

    public void setHeader() {
        TextView txt = (TextView) findViewById(R.id.title_txt);
        txt.setVisibility(View.VISIBLE);
        txt.setText("图文详情");
        ImageView backImv = (ImageView) findViewById(R.id.back_imv);
        backImv.setVisibility(View.VISIBLE);
        backImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void setButtonListner() {

        // Both footer buttons are handled in this Activity's onClick, while the back arrow in
        // setHeader has its own listener.
        collection_btn.setOnClickListener(this);
        add_suk_button.setOnClickListener(this);
        /**
         * 替换产品详情内容
         */
        GoodsFontDetailFragment goodsFontDetailFragment = new GoodsFontDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ProAttachedSpecList", ProAttachedSpecList);
        // The fragment receives only the spec list and replaces whatever content_layout holds.
        replaceFragment(goodsFontDetailFragment, bundle);

    }


    public void replaceFragment(Fragment fg, Bundle bundle) {
        // Arguments are set before the transaction so the fragment has them when it is created.
        // commit() schedules the replace rather than running it at once.
        fg.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.content_layout, fg).commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collection_btn://收藏
                // The tap toggles the state: a favourited product ("0") is removed and anything
                // else is added. Anonymous users are sent to LoginActivity instead.
                if (CacheLoginUtil.isLogin()) {
                    if ("0".equals(goodsDetail.getIsFavorite())) {

                        deleteFavorite();

                    } else {
                        addCollection();

                    }
                } else {
                    //登录
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.btn_add_sku://提交
                addSuk();
                break;


        }
    }

    public final void deleteFavorite() {


        // The dialog is held in a field so the asynchronous callbacks can dismiss it.
        loadingDailog = LoadingDailog.createLoadingDialog(this, R.string.canceling);
        loadingDailog.show();
        LocalApi.getInstall(appContext).deleteFavorite(goodsDetail.getProductCode(), appContext, new LocalApi.Listener() {

            @Override
            public void onResponseResult(JSONObject jsonObject) {
                try {
                    HttpApiHeader api = HttpApiHeader.parseObject(jsonObject);
                    // A non-normal code shows the server message and restores the favourited
                    // state, keeping the button and the flag in step.
                    if (api.getCode() != HttpApiHeader.CODE_NORMAL) {
                        Toast.makeText(appContext, api.getMessage(), Toast.LENGTH_SHORT).show();
                        collection_btn.setChecked(true);
                        collection_btn.setText("已收藏");
                        goodsDetail.setIsFavorite("0");
                    } else {
                        Toast.makeText(appContext, R.string.cancel_success, Toast.LENGTH_SHORT).show();
                        collection_btn.setChecked(false);
                        collection_btn.setText("加入收藏");
                        // After removal, the add-to-cart button is refreshed from stock. With zero
                        // in stock it is disabled and shows a sold-out label; otherwise it is
                        // enabled.
                        goodsDetail.setIsFavorite("1");
                        if (goodsDetail.getInStock() == 0) {
                            //已售罄 不能加入购物车
                            add_suk_button.setEnabled(false);
                            add_suk_button.setText("已售磬");
                        } else {
                            add_suk_button.setEnabled(true);
                            add_suk_button.setText("加入购物车");
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(appContext, R.string.delete_collection_error, Toast.LENGTH_SHORT).show();
                } finally {
                    loadingDailog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadingDailog.dismiss();
                Toast.makeText(appContext, R.string.delete_collection_error, Toast.LENGTH_SHORT).show();
            }
        });
    }


    public final void addCollection() {

        loadingDailog = LoadingDailog.createLoadingDialog(this, R.string.collectioning);
        loadingDailog.show();


        LocalApi.getInstall(appContext).favorite(goodsDetail.getProductCode(), appContext, new LocalApi.Listener() {
            @Override
            public void onResponseResult(JSONObject jsonObject) {
                try {
                    HttpApiHeader api = HttpApiHeader.parseObject(jsonObject);
                    // Failure leaves the product unfavourited ("1"), and success marks it "0" and
                    // checks the button. Unlike deleteFavorite, the cart button is not touched.
                    if (api.getCode() != HttpApiHeader.CODE_NORMAL) {
                        Toast.makeText(appContext, api.getMessage(), Toast.LENGTH_SHORT).show();
                        collection_btn.setChecked(false);
                        collection_btn.setText("加入收藏");
                        goodsDetail.setIsFavorite("1");
                    } else {
                        Toast.makeText(appContext, R.string.add_success, Toast.LENGTH_SHORT).show();
                        collection_btn.setChecked(true);
                        collection_btn.setText("已收藏");
                        goodsDetail.setIsFavorite("0");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(appContext, R.string.add_collection_error, Toast.LENGTH_SHORT).show();
                } finally {
                    loadingDailog.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadingDailog.dismiss();
                Toast.makeText(appContext, R.string.add_collection_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void addSuk() {

        // Without a network, no request is made and no dialog is shown.
        if (!appContext.isNetworkConnected()) {
            Toast.makeText(appContext, R.string.net_work_error, Toast.LENGTH_SHORT).show();
            return;
        }

        if (goodsDetail != null) {

            loadingDailog = LoadingDailog.createLoadingDialog(this, R.string.adding);
            loadingDailog.show();
            // getIsPackage is mapped to the activity code sent to the API: "0" becomes "1" and "1"
            // becomes "17". Any other value, including null, is sent unchanged.
            String activity = goodsDetail.getIsPackage();
            if ("0".equals(activity)) {
                activity = "1";//普通商品
            } else if ("1".equals(activity)) {
                activity = "17";//一口价
            }


            // Adds a quantity of "1" of the product together with its activity id.
            LocalApi.getInstall(appContext).addSkuNoShoppingCar(goodsDetail.getProductCode(), "1", activity, goodsDetail.getActivityId(), appContext, new LocalApi.Listener() {
                @Override
                public void onResponseResult(JSONObject jsonObject) {
                    try {
                        // The dialog is dismissed before parsing, so a JSONException still leaves
                        // it closed.
                        loadingDailog.dismiss();
                        HttpApiHeader api = HttpApiHeader.parseObject(jsonObject);
                        if (api.getCode() != HttpApiHeader.CODE_NORMAL) {

                            Toast.makeText(appContext, api.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // On success the local cart count only goes up by one and the icon is
                            // redrawn through ShopCarUtil; the count is not reloaded from the
                            // server.
                            appContext.carCount++;
                            ShopCarUtil.addCountToCarIcon(GoodsPictureFontActivity.this, appContext.carCount);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(appContext, R.string.add_suk_error, Toast.LENGTH_SHORT).show();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    loadingDailog.dismiss();
                    Toast.makeText(appContext, R.string.add_suk_error, Toast.LENGTH_SHORT).show();
                }
            });


        }
    }


}
