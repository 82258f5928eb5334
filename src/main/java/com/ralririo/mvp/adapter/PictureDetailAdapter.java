package com.ralririo.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the product detail's drag-up part (pictures, content, similar products), one fragment
 * each.
 */
public class PictureDetailAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public PictureDetailAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
