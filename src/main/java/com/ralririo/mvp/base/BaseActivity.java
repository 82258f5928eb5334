/*
 * Sets the shared activity_common layout as the content view, keeps its binding and makes the
 * header's back button finish the activity. Titles set with setTitle are copied into the header
 * title, and setToolbarVisible shows or hides the whole header.
 */
package com.ralririo.mvp.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.ralririo.view.R;
import com.ralririo.view.databinding.ActivityCommonBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Activity with the common header (back, title) above a container for a page.
 */
public class BaseActivity extends RxAppCompatActivity {
    protected ActivityCommonBinding mCommonBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCommonBinding = DataBindingUtil.setContentView(this, R.layout.activity_common);
        mCommonBinding.headerLayout.headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // The null check keeps a title change that arrives before the binding is set from failing.
        if (mCommonBinding != null) {
            mCommonBinding.headerLayout.headerTitle.setText(title);
        }
    }

    public void setToolbarVisible(boolean visible) {
        mCommonBinding.headerLayout.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
