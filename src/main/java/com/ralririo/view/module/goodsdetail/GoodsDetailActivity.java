package com.ralririo.view.module.goodsdetail;

import android.os.Bundle;

import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.view.ui.base.BaseActivity;

/**
 * Goods detail by product code ("code"). Until its own two-part screen is written it shows the
 * product on the PRODUCT_DETAIL page, the app's newer goods detail, and closes.
 */
public class GoodsDetailActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = new Bundle();
        bundle.putString("pid", getIntent().getStringExtra("code"));
        UIHelper.showSimpleBack(this, SimpleBackPage.PRODUCT_DETAIL, bundle);
        finish();
    }
}
