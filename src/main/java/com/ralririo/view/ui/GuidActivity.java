/*
 * Full-screen four-page guide in which each page is a GuidFragment built from one layout, shown in
 * a ViewPager above a row of dots. Pages and dots are added together, so fragment i always matches
 * dot i. onPageSelected relies on this when it unfocuses the previous dot and focuses the new one.
 */
package com.ralririo.view.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ralririo.view.R;
import com.ralririo.view.ui.fragment.GuidFragment;

import java.util.ArrayList;
import java.util.List;

public class GuidActivity extends AppCompatActivity {



    private ViewPager guid_view_pager;
    /**
     * Index of the currently focused dot, starting at 0 for the first page.
     */
    private int oldPosition;
    private GuideAdapter adapter;
    private List<Fragment> fragments;

    private LinearLayout dotLayout;

    //圆点集合
    private List<View> dotViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.guide);

        guid_view_pager = (ViewPager) findViewById(R.id.guid_view_pager);
        dotLayout = (LinearLayout) findViewById(R.id.dot_layout);
        fragments= new ArrayList<Fragment>();

        dotViews = new ArrayList<View>();

        // Each call adds one fragment and one dot, so the page and dot counts stay equal. Call
        // order sets page order.
        addGuidFragement(R.layout.guide_1);
        addGuidFragement(R.layout.guide_2);
        addGuidFragement(R.layout.guide_3);
        addGuidFragement(R.layout.guide_4);

        adapter = new GuideAdapter(getSupportFragmentManager());
        guid_view_pager.setAdapter(adapter);
        guid_view_pager.setCurrentItem(0);


        guid_view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The previous dot is reset before the new one is marked, and then oldPosition is
                // updated for the next swap.
                dotViews.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
                dotViews.get(position).setBackgroundResource(R.drawable.dot_focused);
                oldPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void addDot() {
        dotViews.size();
        View dv = LayoutInflater.from(this).inflate(R.layout.dot_view,null);
        // Dots are 18 by 18 with 15 on each side; LayoutParams take these as raw pixels, not dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(18, 18);
        params.leftMargin = 15;
        params.rightMargin = 15;
        dotViews.add(dv);
        dotLayout.addView(dv,params);
    }

    public void addGuidFragement(int layout) {
        GuidFragment f = new GuidFragment();
        Bundle b = new Bundle();
        // The page's layout id travels to the fragment as the "layout" argument.
        b.putInt("layout", layout);
        f.setArguments(b);
        fragments.add(f);
        addDot();
    }

    public class GuideAdapter extends FragmentPagerAdapter {

        public GuideAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages come straight from the fragments list, in the order addGuidFragement was
            // called.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
}
