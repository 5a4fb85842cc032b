/*
 * Builds a three-tab pager screen: the fragment inflates its layout, binds the tab strip and
 * pager, and wires a MarketAdapter to the pager. The adapter takes page titles from a fixed list
 * of NewsTab entries. It creates FragmentTopLine, FragmentPosterPromote and FragmentPromote for
 * positions 0, 1 and 2. The tab strip is attached only after the pager has its adapter, and the
 * binding taken in onCreateView is released in onDestroyView.
 */
package com.fenvilio.extend.ui.spread;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenvilio.extend.R;
import com.fenvilio.extend.adapter.XNavAdapter;
import com.fenvilio.extend.base.BaseFragment;
import com.fenvilio.extend.bean.NewsTab;

import java.util.ArrayList;
import java.util.List;

public class FragmentSpread extends BaseFragment {

    @BindView(R.id.mTab)
    SlidingTabLayout mTab;
    @BindView(R.id.mVp)
    ViewPager mVp;
    Unbinder unbinder;

    public static FragmentSpread newInstance() {
        return new FragmentSpread();
    }

    @Override
    protected void onPre() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_spread, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views; intView must run
        // after this line, since it uses mTab and mVp.
        unbinder = ButterKnife.bind(this, view);
        intView();
        return view;
    }

    private void intView() {
        List<NewsTab> tabs = new ArrayList<>();

        tabs.add(new NewsTab(0, "资讯"));
        tabs.add(new NewsTab(1, "海报"));
        tabs.add(new NewsTab(2, "活动"));

        // The child fragment manager is used because the pages live inside this fragment; the
        // order of the tab entries must match the position checks in getItem.
        MarketAdapter adapter = new MarketAdapter(getChildFragmentManager(), tabs);
        mVp.setAdapter(adapter);
        // Runs after setAdapter so the tab strip can read the page count and titles from the
        // adapter.
        mTab.setViewPager(mVp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Pages are chosen by position and titles by the list entry at that position, while the count
     * follows the list size, so each added tab entry needs a matching branch in getItem.
     */
    private class MarketAdapter extends XNavAdapter {
        private List<NewsTab> mTabs;

        public MarketAdapter(FragmentManager fm, List<NewsTab> tabs) {
            super(fm);
            mTabs = tabs;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return FragmentTopLine.newInstance();
            }
            if (position == 1) {
                return FragmentPosterPromote.newInstance();
            }
            if (position == 2) {
                return FragmentPromote.newInstance();
            }
            return null;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of throwing.
            return mTabs != null ? mTabs.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabs.get(position).getTitle();
        }

        // Forces pages to be recreated whenever the data set changes
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

}
