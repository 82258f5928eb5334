/*
 * Shows the confirmation page reached after company certification details have been submitted. It
 * hides the host activity's toolbar and wires one button that opens MainActivity; it reads no
 * arguments and loads no data.
 */
package com.ralririo.mvp.module.company_certification;

import android.content.Intent;
import android.view.View;

import com.ralririo.mvp.base.BaseActivity;
import com.ralririo.mvp.base.BaseFragment;
import com.ralririo.view.R;
import com.ralririo.view.databinding.FragmentCertificationSubmitedBinding;
import com.ralririo.view.ui.MainActivity;

public class CertificationSubmitFragment extends BaseFragment<FragmentCertificationSubmitedBinding> {

    @Override
    protected void handleIntent() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_certification_submited;
    }

    @Override
    protected int getPageTitle() {
        return R.string.company_certification;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        ((BaseActivity) getActivity()).setToolbarVisible(false);
        mBinding.backHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a plain explicit intent with no flags and starts it from mContext; this
                // handler does not finish the hosting activity.
                Intent intent = new Intent(mContext, MainActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

    }
}
