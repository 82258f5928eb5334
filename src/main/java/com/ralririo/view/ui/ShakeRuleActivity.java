/*
 * Shows the shake activity rules that ShakeActivity passes in the "rule" string extra, with a
 * titled header whose back arrow closes the screen.
 */
package com.ralririo.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.util.LogUtils;
import com.ralririo.view.R;
import com.ralririo.view.ui.base.BaseActivity;

public class ShakeRuleActivity extends BaseActivity {
    private final String TAG = "ShakeRuleActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageTitle = "摇一摇活动说明";
        setContentView(R.layout.activity_shake_rule);
        // The extra is null when the screen is started without it, for example when it is opened
        // from anywhere other than ShakeActivity's rule button.
        String rule = getIntent().getStringExtra("rule");
        LogUtils.d(TAG,rule);
        TextView content = (TextView) findViewById(R.id.content);
        content.setText(rule);

        initHeader();
    }

    /**
     * Reveals the shared title bar views, which the layout includes hidden, and makes the back
     * arrow finish this activity.
     */
    public void initHeader() {
        TextView title_txt = (TextView) findViewById(R.id.title_txt);
        title_txt.setText("活动说明");
        title_txt.setVisibility(View.VISIBLE);
        ImageView back_imv = (ImageView) findViewById(R.id.back_imv);
        back_imv.setVisibility(View.VISIBLE);
        back_imv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
