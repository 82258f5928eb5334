package com.ralririo.view.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.ralririo.view.R;
import com.ralririo.view.ui.base.BaseActivity;

/**
 * 专题列表: the topic "ZhuantiId" under its "Title".
 */
public class ZhuantiListActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_page);
        ((TextView) findViewById(R.id.title_txt)).setText(getIntent().getStringExtra("Title"));
    }
}
