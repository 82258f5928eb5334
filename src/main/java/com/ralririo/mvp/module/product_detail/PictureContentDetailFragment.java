/*
 * Displays an HTML string, passed in when the fragment is created, in a WebView with JavaScript
 * enabled. newInstance stores the string in the arguments bundle and handleIntent reads it back.
 * initView hides the header and sets up the WebView, and initData loads the string.
 */
package com.ralririo.mvp.module.product_detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ralririo.mvp.base.BaseFrameFragment;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.view.R;
import com.ralririo.view.databinding.FragmentPictureContentDetailBinding;

public class PictureContentDetailFragment extends BaseFrameFragment<Object, FragmentPictureContentDetailBinding> {

    private static final String CONTENT = "content";
    private String content;

    /**
     * Create the fragment through this factory. handleIntent reads the content from the arguments
     * bundle that only this method fills.
     */
    public static Fragment newInstance(String content) {
        Fragment fragment = new PictureContentDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CONTENT, content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_picture_content_detail;
    }

    @Override
    protected void handleIntent() {
        content = getArguments().getString(CONTENT);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        hideHeaderLayout();
        // 开启 JavaScript
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void initData() {
        // The content is loaded as-is with a null base URL. The charset is given as the encoding
        // argument.
        LogUtil.e(TAG, "content:   " + content);
        // 显示富文本
        mBinding.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }
}
