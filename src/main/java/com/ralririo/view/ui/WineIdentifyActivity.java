package com.ralririo.view.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.ralririo.view.R;
import com.ralririo.view.ui.base.BaseActivity;

/**
 * 识酒: wine identification.
 */
public class WineIdentifyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_page);
        ((TextView) findViewById(R.id.title_txt)).setText("识酒");
    }
}
