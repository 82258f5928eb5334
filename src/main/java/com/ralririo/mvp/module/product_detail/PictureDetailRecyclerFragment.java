/*
 * Shows products similar to one product in a three-column grid and opens the detail page of any
 * item the user taps. newInstance stores the product id in the arguments, and handleIntent reads
 * it back. initView sets up the grid and adapter, and initData fetches the similar products using
 * the id and the stored LevelId. The adapter's own click listener opens the login screen for a
 * result. Returning from that screen with request code 1 runs initData again, so the list is
 * fetched with whatever LevelId is stored by then.
 */
package com.ralririo.mvp.module.product_detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralririo.mvp.adapter.ProductDetailRecommendAdapter;
import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.app.AppApplication;
import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.base.BaseFrameFragment;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.bean.SimilarProduct;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.rx.RxHelper2;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.mvp.rx.RxSubscriber;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.R;
import com.ralririo.view.databinding.FragmentPictureDetailRecyclerBinding;
import com.ralririo.view.module.login.login.LoginActivity;
import com.ralririo.view.utils.SharedPreferencesUtil;

import java.util.List;

public class PictureDetailRecyclerFragment extends BaseFrameFragment<Object, FragmentPictureDetailRecyclerBinding> {

    private static final String PRODUCT_ID = "product_id";
    /**
     * 0 when the arguments carry no product id.
     */
    private int productId;
    private ProductDetailRecommendAdapter recommendAdapter;

    public static Fragment newInstance(int productId) {

        Fragment fragment = new PictureDetailRecyclerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PRODUCT_ID, productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_picture_detail_recycler;
    }

    @Override
    protected void handleIntent() {
        productId = getArguments().getInt(PRODUCT_ID, 0);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        hideHeaderLayout();
        recommendAdapter = new ProductDetailRecommendAdapter();
        mBinding.recyclerView.setHasFixedSize(true);
        // Three items per row, using the application context.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(AppApplication.getContext(), 3));
        mBinding.recyclerView.setAdapter(recommendAdapter);
        // This listener is separate from the item listener set in showSimilarProducts. It opens
        // login with request code 1, which onActivityResult checks for.
        recommendAdapter.setOnClickListener(new ProductDetailRecommendAdapter.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentLogin = new Intent(mContext, LoginActivity.class);
                startActivityForResult(intentLogin, 1);
            }
        });
    }

    @Override
    protected void initData() {
        // 获取相似款
        String productIdAndLevelId = StringUtil.decode(productId + "|" + SharedPreferencesUtil.get(AppApplication
                .getContext(), "LevelId", 0));
        // The request key joins the product id and the stored LevelId (0 when unset) with a pipe,
        // so 42 and 3 give "42|3", then passes the result through StringUtil.decode. The call goes
        // straight to ServiceFactory and uses the same transformers as ProductDetailModel.
        ServiceFactory.getInstance().getSimilarProduct(productIdAndLevelId)
                .compose(RxHelper2.<List<SimilarProduct>>handleResult())
                .compose(RxScheduler.<List<SimilarProduct>>io_main())
                .subscribe(new RxSubscriber<List<SimilarProduct>>(this) {
                    @Override
                    public void onNext(List<SimilarProduct> similarProducts) {
                        showSimilarProducts(similarProducts);
                    }
                });
    }

    /**
     * Each batch of results replaces the grid contents and registers the item listener again.
     */
    private void showSimilarProducts(List<SimilarProduct> similarProducts) {
        recommendAdapter.clear();
        recommendAdapter.addDatas(similarProducts);
        recommendAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position, Object data) {
                // The cast relies on the adapter holding only SimilarProduct items. The item id
                // goes to the detail page as a string under "pid".
                SimilarProduct similarProduct = (SimilarProduct) data;
                Bundle bundle = new Bundle();
                bundle.putString("pid", String.valueOf(similarProduct.getItemId()));
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.PRODUCT_DETAIL, bundle);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fetch runs again for any result code, so a cancelled login also reloads the list.
        if (requestCode == 1) {
            initData();
        }
    }
}
