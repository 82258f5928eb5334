package com.ralririo.mvp.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ralririo.view.R;

/**
 * Hosts one SimpleBackPage: shows the page's fragment, with the Bundle it was opened with, under
 * the page's title, and passes the activity's own results on to it.
 */
public class SimpleBackActivity extends BaseActivity {
    public static final String BUNDLE_KEY_PAGE = "BUNDLE_KEY_PAGE";
    public static final String BUNDLE_KEY_ARGS = "BUNDLE_KEY_ARGS";

    private Fragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int value = getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0);
        SimpleBackPage page = SimpleBackPage.getPageByValue(value);
        if (page == null) {
            throw new IllegalArgumentException("can not find page by value:" + value);
        }
        setTitle(page.getTitle());
        if (savedInstanceState != null) {
            mFragment = getSupportFragmentManager().findFragmentById(R.id.container);
            return;
        }
        try {
            mFragment = (Fragment) page.getClz().newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("generate fragment error. by value:" + value, e);
        }
        Bundle args = getIntent().getBundleExtra(BUNDLE_KEY_ARGS);
        mFragment.setArguments(args != null ? args : new Bundle());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests a fragment started carry its index in the upper bits and have already been
        // delivered to that fragment by super.
        if ((requestCode & 0xffff0000) == 0 && mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
