/*
 * Shows products similar to one product in a list. Loading data asks the presenter with the
 * product id from the fragment's arguments and the stored level, then either fills the adapter or
 * shows the empty state. Tapping an item opens its detail page. The adapter's own click callback
 * opens login and reloads on return. The search bar opens the search screen and closes the host
 * activity.
 */
package com.ralririo.mvp.module.search_similar;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralririo.mvp.adapter.SearchSimilarAdapter;
import com.ralririo.mvp.base.BaseActivity;
import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.base.BaseFrameFragment;
import com.ralririo.mvp.bean.SearchSimilar;
import com.ralririo.mvp.di.components.DaggerSearchSimilarComponent;
import com.ralririo.mvp.di.modules.SearchSimilarModule;
import com.ralririo.view.R;
import com.ralririo.view.databinding.FragmentSearchSimilarBinding;
import com.ralririo.view.module.login.login.LoginActivity;
import com.ralririo.view.ui.GoToActivity;
import com.ralririo.view.ui.MainActivity;
import com.ralririo.view.ui.SearchActivtiy;
import com.ralririo.view.utils.SharedPreferencesUtil;

import javax.inject.Inject;

/**
 * 相似
 */
public class SearchSimilarFragment extends BaseFrameFragment<SearchSimilarPresenter, FragmentSearchSimilarBinding> implements SearchSimilarContract.View, View.OnClickListener, BaseBindingAdapter.OnItemClickListener {


    @Inject
    SearchSimilarAdapter mAdapter;

    private int productId;
    public static final String PRODUCT_ID = "product_id";

    @Override
    protected int getContentResId() {
        return R.layout.fragment_search_similar;
    }

    @Override
    protected void handleIntent() {
        // Arguments must carry PRODUCT_ID; Bundle.getInt returns 0 when the key is missing.
        productId = getArguments().getInt(PRODUCT_ID);
    }

    @Override
    protected void initInjector() {
        // Fills mPresenter and mAdapter; initView dereferences mAdapter, so this injection has to
        // run first.
        DaggerSearchSimilarComponent
                .builder()
                .applicationComponent(getAppComponent())
                .searchSimilarModule(new SearchSimilarModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        ((BaseActivity) getActivity()).setToolbarVisible(false);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.searchLayout.setOnClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnClickListener(new SearchSimilarAdapter.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent loginIntent = new Intent();
                loginIntent.setClass(mContext, LoginActivity.class);
                // Started from this fragment with request code 1, so the result is
                // delivered to this fragment.
                SearchSimilarFragment.this.startActivityForResult(loginIntent, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads for every result, whatever the request or result code, so returning from login
        // refreshes the list with the new login state.
        super.onActivityResult(requestCode, resultCode, data);
        initData();
    }

    @Override
    protected void initData() {
        // The level comes from shared preferences under key LevelId and is 0 when never stored.
        mPresenter.searchSimilar(productId,SharedPreferencesUtil.get(mContext,"LevelId",0));
    }

    @Override
    public void handleSearchSimilarResult(SearchSimilar searchSimilar) {
        // An empty product list only switches to the empty state. A non-empty one replaces the
        // adapter rows, clearing before adding, then shows the content.
        if (searchSimilar.getProducts().size() == 0) {
            stateEmpty();
            return;
        }
        mAdapter.clear();
        mAdapter.addDatas(searchSimilar.getProducts());
        stateSuccess();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position, Object data) {
        // data is the adapter item at the position and is expected to be a ProductsBean; its PID
        // is passed to the detail screen as a string.
        SearchSimilar.ProductsBean item = (SearchSimilar.ProductsBean)data;
        GoToActivity.toGoodsDetail(getActivity(),String.valueOf(item.getPID()));
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchLayout:
                Intent intent = new Intent();
                // searchType 1 is passed to the search screen, and the host activity is finished
                // after starting it, so back does not return here.
                intent.putExtra("searchType", 1);
                intent.setClass(mContext, SearchActivtiy.class);
                startActivity(intent);
                getActivity().finish();
                break;
        }
    }
}
