/*
 * Loads the URL passed in the fragment arguments into the layout's WebView, with the header layout
 * hidden. handleIntent stores the URL and initView loads it. The title comes from the base class
 * and initData does nothing.
 */
package com.ralririo.mvp.module;

import com.ralririo.mvp.base.BaseFragment;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.view.R;
import com.ralririo.view.databinding.FragmentWebviewBinding;

/**
 * @Description :Webview Fragment
 * @PackageName :com.ralririo.mvp.module
 *
 */
public class WebViewFragment extends BaseFragment<FragmentWebviewBinding> {
    public static final String TARGET_URL = "target_url";
    private String targetUrl;
    @Override
    protected void handleIntent() {
        // Null when no TARGET_URL argument is given. The null is then passed on to loadUrl.
        targetUrl = getArguments().getString(TARGET_URL);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected int getPageTitle() {
        // Keeps whatever title the base fragment supplies.
        return super.getPageTitle();
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        hideHeaderLayout();
        LogUtil.e(TAG,targetUrl);
        ((FragmentWebviewBinding)mBinding).webView.loadUrl(targetUrl);
    }

    @Override
    protected void initData() {

    }
}
