/*
 * Shows a swipeable series of images whose URLs and starting index come from the launching Intent.
 * Each URL gets its own GrImageDetailFragment through a FragmentStatePagerAdapter, and a text
 * indicator follows the selected page. After recreation, the saved position takes the place of the
 * Intent's index.
 */
package com.rallevio.dms.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.ui.adapter.GrHackyViewPager;
import com.rallevio.dms.ui.fragment.GrImageDetailFragment;

import java.util.ArrayList;

public class GrImagePagerActivity extends FragmentActivity {


    private static final String STATE_POSITION = "STATE_POSITION";
    /**
     * Callers put the zero-based starting index under this key; when it is missing, the first
     * image is shown.
     */
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    /**
     * Callers put the ArrayList of image URLs under this key.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    private GrHackyViewPager mPager;
    private int pagerPosition;
    private TextView indicator;
    private ArrayList<String> names;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.image_detail_pager);

        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        mPager = (GrHackyViewPager) findViewById(R.id.pager);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        mPager.setAdapter(mAdapter);
        indicator = (TextView) findViewById(R.id.indicator);
        // The indicator starts at page 1. The setCurrentItem call at the end moves to a later
        // start page and updates the indicator through onPageSelected.
        CharSequence text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
        indicator.setText(text);
        // 更新下标
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // arg0 is zero-based, so 1 is added; for example, the third image of five shows 3
                // with 5 as the total.
                CharSequence text = getString(R.string.viewpager_indicator, arg0 + 1, mPager
                        .getAdapter().getCount());
                indicator.setText(text);
            }

        });
        // A saved position overrides the Intent's index, so a rotation keeps the image that was
        // being viewed.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }

        mPager.setCurrentItem(pagerPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<String> fileList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A missing URL extra gives a null list and an empty pager instead of a crash.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Called for each page the pager needs. position follows the order of the URL list, so
            // the index in the Intent refers to that same order.
            String url = fileList.get(position);
            return GrImageDetailFragment.newInstance(url);
        }

    }


}
