/*
 * Shows products linked to one product code as a horizontally scrolling, two-row grid that seems
 * endless. The code comes from the arguments set by newInstall, and the product list is fetched in
 * onCreateView. While the list is non-empty, the adapter reports Integer.MAX_VALUE items and maps
 * each adapter position onto the real list with a modulo. After a load, the view jumps to the
 * middle so it can scroll both ways. Tapping a tile logs the click and opens the goods detail
 * screen for that product.
 */
package com.ralririo.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;
import cn.brisarex.http.toolbox.NetworkImageView;

import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.bean.RecommendProduct;
import com.ralririo.view.common.StringUtils;
import com.ralririo.view.module.goodsdetail.GoodsDetailActivity;
import com.ralririo.view.ui.base.BaseFragment;
import com.shangzhu.apptrack.AppTrack_1953;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendFragment extends BaseFragment {

    private ProductAdapter adapter;
    private List<RecommendProduct> productList;
    private View view;
    private RecyclerView list_lv;
    private static final String PRODUCT_CODE_KEY = "productcode";

    private String productcode;
    /**
     * Puts the code in the arguments so that it survives fragment recreation; onCreateView reads
     * it back from there.
     */
    public static RecommendFragment newInstall(String productCode) {
        RecommendFragment recommendFragment = new RecommendFragment();
        Bundle mArgs = new Bundle();
        mArgs.putString(PRODUCT_CODE_KEY, productCode);
        recommendFragment.setArguments(mArgs);
        return  recommendFragment;
    }




    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.recommend_layout, null);
        list_lv= (RecyclerView) view.findViewById(R.id.list_lv);

        // Two spans with HORIZONTAL orientation give two rows that scroll sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false);

        list_lv.setHasFixedSize(true);
        list_lv.setLayoutManager(layoutManager);
        adapter = new ProductAdapter();
        list_lv.setAdapter(adapter);
            // Relies on the argument stored by newInstall.
            productcode = getArguments().getString(PRODUCT_CODE_KEY);
            loadDate();


        return view;
    }

    private void loadDate(){
        // The second argument "1" is passed unchanged to the API.
        Api.linkProductList(productcode, "1", appContext, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try
                {
                    if (!TextUtils.isEmpty(s))
                    {
                        JSONObject Jobject = new JSONObject(s);
                        HttpApiHeader.parseObject(Jobject);
                        // Replaces the list reference, and the adapter's count and binds read this
                        // field directly.
                        productList = RecommendProduct.parseJson(Jobject);
                        adapter.notifyDataSetChanged();
                        // Jumping to the middle of the virtual range lets the user scroll either
                        // way. With 3 products, position 1073741823 % 3 = 0, so the first product
                        // shows first.
                        list_lv.scrollToPosition(Integer.MAX_VALUE/2);

                    }
                } catch (JSONException e)
                {
                    // A parse failure hides the grid entirely.
                    list_lv.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {

            // Transport errors are ignored, so the grid stays empty and invisible until a later
            // successful load.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
    }

    private class ProductAdapter extends RecyclerView.Adapter

    {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(activity).inflate(
                    R.layout.recommend_product_list_item, null);
            RecyclerView.ViewHolder itemHolder = new ProductHolder(view);
            return itemHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            int itemCount=productList.size();
            // Wraps the virtual position onto the real list. With 5 products, position 12 binds
            // product 12 % 5 = 2.
            int newPosition=position%itemCount;
            ProductHolder productHolder = (ProductHolder)holder;
            RecommendProduct product = productList.get(newPosition);
            productHolder.goods_imv.setImageUrl(product.getImgUrl(), appContext.getImageLoader());
            String price = StringUtils.formatNum(product.getProductVipPrice(), 2);
            productHolder.price_txt.setText(price);
            productHolder.title_txt.setText(product.getProductName());
        }

        @Override
        public int getItemCount()
        {
            // Returns 0 for a null or empty list, so the modulo in binding and clicking never
            // divides by zero.
            return productList == null || productList.size() == 0 ? 0 : Integer.MAX_VALUE;
        }

        private class ProductHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            public NetworkImageView goods_imv;
            public TextView title_txt, price_txt;
            public ProductHolder(View itemView){
                super(itemView);
                goods_imv = (NetworkImageView) itemView.findViewById(R.id.goods_imv);
                title_txt = (TextView) itemView.findViewById(R.id.title_txt);
                price_txt = (TextView) itemView.findViewById(R.id.price_txt);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v)
            {
                int itemCount=productList.size();
                // Uses the same modulo mapping as binding, so the tapped tile and the opened
                // product match.
                int position=getPosition()%itemCount;
                RecommendProduct rp = productList.get(position);
                Intent intent = new Intent();
                intent.putExtra("code", rp.getProductCode());
                // Logs the click with the product's name and code before navigating.
                AppTrack_1953.countClick("商品详情", "精品推荐", "name="+rp.getProductName()+"&code=" + rp.getProductCode());
                intent.setClass(v.getContext(), GoodsDetailActivity.class);
                RecommendFragment.this.startActivity(intent);
            }
        }
    }
}
