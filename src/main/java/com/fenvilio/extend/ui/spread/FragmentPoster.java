/*
 * Shows three poster pages (car type, promotion, festival) in a ViewPager, switched by a
 * three-button RadioGroup. Page and tab selection are kept in step both ways, and the selected
 * tab's text is enlarged. A "my poster" text view opens MyPosterActivity. setListener must run
 * after initView and binding, since it attaches listeners to the bound pager and group.
 */
package com.fenvilio.extend.ui.spread;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvilio.extend.R;
import com.fenvilio.extend.adapter.MyFragmentAdapter;
import com.fenvilio.extend.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 海报
 */
public class FragmentPoster extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.poster_viewpager)
    ViewPager posterViewpager;
    @BindView(R.id.poster_rb)
    RadioGroup posterRb;
    @BindView(R.id.poster_rbt_first)
    RadioButton posterRbtFirst;
    @BindView(R.id.poster_rbt_two)
    RadioButton posterRbtTwo;
    @BindView(R.id.poster_rbt_three)
    RadioButton posterRbtThree;
    Unbinder unbinder;
    @BindView(R.id.tv_my_poster)
    TextView tvMyPoster;

    private FragmentPoster fragment = this;
    private MyFragmentAdapter adapter;
    /**
     * Order defines the page indexes that onPageSelected and onCheckedChanged map to buttons: 0
     * car type, 1 promotion, 2 festival.
     */
    private List<Fragment> fragmentList;


    public static FragmentPoster newInstance() {
        return new FragmentPoster();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poster, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        setListener();
        return view;
    }

    private void initView() {
        fragmentList = new ArrayList<>();
        fragmentList.add(FragmentPosterCarType.newInstance());
        fragmentList.add(FragmentPosterPromote.newInstance());
        fragmentList.add(FragmentPosterFestival.newInstance());

        // The child fragment manager makes the three pages nested children of this fragment rather
        // than of the activity.
        adapter = new MyFragmentAdapter(getChildFragmentManager(), fragmentList);
        posterViewpager.setAdapter(adapter);
    }

    @Override
    protected void onPre() {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    private void setListener() {
        // A swipe checks the matching radio button, which fires onCheckedChanged. That in turn
        // calls setCurrentItem with the page already showing.
        posterViewpager.addOnPageChangeListener(this);
        posterRb.setOnCheckedChangeListener(this);

        tvMyPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                intentToClass(MyPosterActivity.class);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPageSelected(int position) {
        // The selected tab is set to 17.5 and the other two to 15, in TextView's default
        // scaled-pixel unit. Positions outside 0 to 2 change nothing.
        if (position == 0) {
            posterRb.check(R.id.poster_rbt_first);
            posterRbtFirst.setTextSize(17.5f);
            posterRbtTwo.setTextSize(15f);
            posterRbtThree.setTextSize(15f);

        } else if (position == 1) {
            posterRb.check(R.id.poster_rbt_two);
            posterRbtFirst.setTextSize(15f);
            posterRbtTwo.setTextSize(17.5f);
            posterRbtThree.setTextSize(15f);
        } else if (position == 2) {
            posterRb.check(R.id.poster_rbt_three);
            posterRbtFirst.setTextSize(15f);
            posterRbtTwo.setTextSize(15f);
            posterRbtThree.setTextSize(17.5f);
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // IDs map to the same indexes as fragmentList. An unchecked or unknown id leaves the pager
        // where it is.
        if (checkedId == R.id.poster_rbt_first) {
            posterViewpager.setCurrentItem(0);
        } else if (checkedId == R.id.poster_rbt_two) {
            posterViewpager.setCurrentItem(1);
        } else if (checkedId == R.id.poster_rbt_three) {
            posterViewpager.setCurrentItem(2);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
