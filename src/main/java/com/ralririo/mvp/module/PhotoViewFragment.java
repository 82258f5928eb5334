package com.ralririo.mvp.module;

import com.ralririo.mvp.base.BaseFragment;
import com.ralririo.mvp.helper.GlideHelper;
import com.ralririo.view.R;
import com.ralririo.view.databinding.FragmentPhotoViewBinding;

/**
 * Shows the picture at the "photo_url" argument across the whole page (a payment voucher or a
 * certification photo).
 */
public class PhotoViewFragment extends BaseFragment<FragmentPhotoViewBinding> {
    public static final String PHOTO_URL = "photo_url";
    private String photoUrl;

    @Override
    protected void handleIntent() {
        photoUrl = getArguments().getString(PHOTO_URL);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_photo_view;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        GlideHelper.loadUrl(mBinding.photoView, photoUrl);
    }
}
