/*
 * Shows a fixed title and the app name joined to the version name, using the shared plain-page
 * layout.
 */
package com.ralririo.view.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.ralririo.view.R;
import com.ralririo.view.ui.base.BaseActivity;

/**
 * 关于: the app's name and version.
 */
public class AboutActiviy extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout supplies title_txt and content_txt, and both are set once here in onCreate.
        setContentView(R.layout.activity_plain_page);
        ((TextView) findViewById(R.id.title_txt)).setText("关于");
        ((TextView) findViewById(R.id.content_txt)).setText(getString(R.string.app_name) + " " + appContext.getAppVersionName());
    }
}
