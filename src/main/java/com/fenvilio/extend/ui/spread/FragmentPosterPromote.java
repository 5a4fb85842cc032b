/*
 * Shows poster templates in an auto-turning banner, with pull-to-refresh, load-more and three
 * group buttons that jump to a group and highlight it. Each load clears the counters and the three
 * group lists, then requests the poster set through CommonBiz. The response is sorted by template
 * type into cBeanList, pBeanList and fBeanList, and homePosterBeanList is rebuilt in that group
 * order before it goes to the banner. onPageSelected and onClick both rely on that order: a banner
 * position indexes homePosterBeanList, and each group starts where the groups before it end.
 * Tapping a page opens MyPosterEditActivity2 with that item's image URL and template id.
 */
package com.fenvilio.extend.ui.spread;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenvilio.extend.R;
import com.fenvilio.extend.banner.MZBannerView;
import com.fenvilio.extend.banner.holder.MZHolderCreator;
import com.fenvilio.extend.banner.holder.MZViewHolder;
import com.fenvilio.extend.base.BaseFragment;
import com.fenvilio.extend.bean.HomePosterBean;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.utils.Judge;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.log.XLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 海报推广
 */

public class FragmentPosterPromote extends BaseFragment implements ViewPager.OnPageChangeListener,View.OnClickListener {

    public static final int[] BANNER = {
            R.drawable.icon_spread_poster, R.drawable.icon_spread_poster,
            R.drawable.icon_spread_poster, R.drawable.icon_spread_poster

    };
    /**
     * Bound in onCreateView; the callbacks check it for null because unbind clears it in
     * onDestroyView.
     */
    @BindView(R.id.spead_lib_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mz_banner)
    MZBannerView mzBanner;
    @BindView(R.id.poster_rbt_first)
    TextView posterRbtFirst;
    @BindView(R.id.poster_rbt_two)
    TextView posterRbtTwo;
    @BindView(R.id.poster_rbt_three)
    TextView posterRbtThree;
    @BindView(R.id.poster_rb)
    LinearLayout posterRb;
    @BindView(R.id.tv_my_poster)
    ImageView tvMyPoster;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView; unbinding sets every bound field
     * to null.
     */
    Unbinder unbinder;

    private static boolean isChecking = false;

    private FragmentPosterPromote fragment = this;

    public static FragmentPosterPromote newInstance() {
        return new FragmentPosterPromote();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Load-more increments it; refresh and every visibility change reset it to 1.
     */
    private int currentpage = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poster_promote, container, false);
        // Binding must happen before initView, which uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
        mzBanner.setIndicatorVisible(false);//隐藏点容器
        mzBanner.setDelayedTime(3000);
        // setMinimumHeight takes pixels, so 500 is not scaled by screen density.
        mzBanner.setMinimumHeight(500);
        // The first load passes "0", so when it finishes it closes the refresh header, not the
        // load-more footer.
        getHomeSpreadPoster("0");
        //上拉加载，下拉刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentpage++;
                // "1" only tells the callbacks to close the load-more footer; the request itself
                // is the same one a refresh sends.
                getHomeSpreadPoster("1");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!Judge.isEmpty(homePosterBeanList)) {
                    homePosterBeanList.clear();
                }
                cBeanList.clear();
                pBeanList.clear();
                fBeanList.clear();
                getHomeSpreadPoster("0");
                currentpage = 1;
            }
        });
        posterRbtFirst.setOnClickListener(this);
        posterRbtTwo.setOnClickListener(this);
        posterRbtThree.setOnClickListener(this);
        mzBanner.addPageChangeLisnter(this);
        //我的海报
        tvMyPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentToClass(MyPosterActivity.class);
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Only the page counter is reset here; becoming visible does not reload the posters.
        currentpage = 1;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // isVisible is not read, so hiding the fragment resets the counter just as showing it
        // does.
        currentpage = 1;
    }
    @Override
    protected void onPre() {
    }
    //1 车型文案 2 促销文案 3 节日文案
    public int carTypeIndex;
    /**
     * After a successful load, carTypeIndex holds the size of the first group. promoteIndex holds
     * the combined size of the first two groups, which is where the third group starts in
     * homePosterBeanList. festivalIndex holds the size of the third group.
     */
    public int promoteIndex;
    public int festivalIndex;

    /**
     * Banner pages merged in group order; banner positions and the start indexes used by onClick
     * both refer to this list.
     */
    ArrayList<HomePosterBean> homePosterBeanList = new ArrayList<>();
    /**
     * Items of one template type in the order they arrived; onClick uses the first item of each
     * list to find where its group starts.
     */
    ArrayList<HomePosterBean> cBeanList = new ArrayList<>();
    ArrayList<HomePosterBean> pBeanList = new ArrayList<>();
    ArrayList<HomePosterBean> fBeanList = new ArrayList<>();
    //获取首页海报
    private void getHomeSpreadPoster(String from) {
        //重置
        carTypeIndex = 0;
        promoteIndex = 0;
        festivalIndex = 0;

        // Everything is emptied before the request. Until the response arrives, homePosterBeanList
        // is empty while the banner still holds its previous pages.
        homePosterBeanList.clear();
        cBeanList.clear();
        pBeanList.clear();
        fBeanList.clear();

        // The request takes no page number, so every call, whether refresh or load-more, receives
        // and rebuilds the whole set.
        CommonBiz.getHomeSpreadPoster(new HttpCallBack<HomePosterBean>() {
            @Override
            public void onSuccess(List<HomePosterBean> datas) {
                try {
                    if (!Judge.isEmpty(datas)) {
                        homePosterBeanList.clear();
                        for (int i=0;i<datas.size();i++){
                            // Items whose template type matches none of the three codes are
                            // dropped and never reach the banner.
                            if(datas.get(i).getTemplateType()==20121001){
                                carTypeIndex+=1;
                                cBeanList.add(datas.get(i));
                            }else if(datas.get(i).getTemplateType()==20121002){
                                promoteIndex+=1;
                                pBeanList.add(datas.get(i));
                            }else if(datas.get(i).getTemplateType()==20121003){
                                festivalIndex+=1;
                                fBeanList.add(datas.get(i));
                            }
                        }
                        homePosterBeanList.addAll(cBeanList);
                        homePosterBeanList.addAll(pBeanList);
                        // Runs once after the loop, so the second group's count becomes the end of
                        // the first two groups. For example, 3, 2 and 4 items leave 3, 5 and 4 in
                        // the three counters.
                        promoteIndex+=carTypeIndex;
                        homePosterBeanList.addAll(fBeanList);
                    }

                    // When the response has no usable item, setPages is skipped and the banner
                    // keeps the pages it had.
                    if (!Judge.isEmpty(homePosterBeanList)) {
                        mzBanner.setPages(homePosterBeanList, new MZHolderCreator<BannerViewHolder>() {
                            @Override
                            public BannerViewHolder createViewHolder() {
                                return new BannerViewHolder();
                            }
                        });
                    }
                }catch(Exception e) {
                    // Any exception is only logged, including one from views that onDestroyView
                    // already released.
                    XLog.i("getHomeSpreadPoster:" + e.getMessage());
                }finally{
                    // The refresh header or load-more footer is closed whether or not an exception
                    // was thrown above.
                    if (refreshLayout != null) {
                        if ("0".equals(from)) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
            }

            @Override
            public void onFailed(String massage) {
                // On failure the lists stay empty, since they were cleared before the request, and
                // the banner keeps its previous pages.
                loadingProgress.close();
                XLog.i("getHomeSpreadPoster:" + massage);
                // from chooses which indicator to close, the same way as in onSuccess.
                if (refreshLayout != null) {
                    if ("0".equals(from)) {
                        refreshLayout.finishRefresh();
                    } else {

                        refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }
    /**
     * Creates and fills one banner page. onBind binds the item the banner passes in, taken from
     * the pages given to setPages.
     */
    public class BannerViewHolder implements MZViewHolder<HomePosterBean> {
        /**
         * Set by createView and used by the following onBind, so createView must run first for
         * each holder.
         */
        private ImageView mImageView;
        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }
        @Override
        public void onBind(Context context, int position, final HomePosterBean data) {
            // 数据绑定
            final HomePosterBean homePosterBean = data;
            // The page shows the case URL; the click below passes a different field, the image
            // URL, to the editor.
            Glide.with(mcontext).load(homePosterBean.getCaseUrl()).placeholder(R.drawable.icon_default_poster).into(mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The values come from the item bound to this holder, so each page opens the
                    // editor with its own template.
                    Bundle  bundle =new Bundle();
                    bundle.putString("posterBgUrl",homePosterBean.getImgUrl());

                    bundle.putLong("templateId",homePosterBean.getTemplateId());
                    intentToClass(MyPosterEditActivity2.class,bundle);
                }
            });
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    @Override
    public void onPageSelected(int position) {
                // Highlights the button for the group of the shown page: black_17212E for the
                // selected one, black_70767F for the other two. While a reload has emptied
                // homePosterBeanList the banner still turns its old pages, which have no entry there.
                if (position >= homePosterBeanList.size()) {
                    return;
                }
                // Position is read as an index into homePosterBeanList. With groups of 3, 2 and 4
                // pages, positions 0–2 highlight the first button, 3–4 the second and 5–8 the
                // third. Any other type leaves the colors unchanged.
                switch (homePosterBeanList.get(position).getTemplateType()) {
                    case 20121001:
                        posterRbtFirst.setTextColor(getResources().getColor(R.color.black_17212E));
                        posterRbtTwo.setTextColor(getResources().getColor(R.color.black_70767F));
                        posterRbtThree.setTextColor(getResources().getColor(R.color.black_70767F));
                        break;
                    case 20121002:
                        posterRbtFirst.setTextColor(getResources().getColor(R.color.black_70767F));
                        posterRbtTwo.setTextColor(getResources().getColor(R.color.black_17212E));
                        posterRbtThree.setTextColor(getResources().getColor(R.color.black_70767F));
                        break;
                    case 20121003:
                        posterRbtFirst.setTextColor(getResources().getColor(R.color.black_70767F));
                        posterRbtTwo.setTextColor(getResources().getColor(R.color.black_70767F));
                        posterRbtThree.setTextColor(getResources().getColor(R.color.black_17212E));
                        break;
                    default:
                        break;
                }
        }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    @Override
    public void onClick(View v) {
        // Each button jumps without animation to the first page of its group and highlights
        // itself. If the group is empty, the page and the colors stay as they are.
        switch (v.getId()) {
            case R.id.poster_rbt_first :
                if(cBeanList.size()>0) {
                    // indexOf matches with equals. With groups of 3, 2 and 4, it gives 0 here, 3
                    // for the second button and 5 for the third.
                    mzBanner.getViewPager().setCurrentItem(homePosterBeanList.indexOf(cBeanList.get(0)), false);
                    posterRbtFirst.setTextColor(getResources().getColor(R.color.black_17212E));
                    posterRbtTwo.setTextColor(getResources().getColor(R.color.black_70767F));
                    posterRbtThree.setTextColor(getResources().getColor(R.color.black_70767F));
                }else {
                    return;
                }
                break;
            case    R.id.poster_rbt_two:
                if(pBeanList.size()>0) {
                    mzBanner.getViewPager().setCurrentItem(homePosterBeanList.indexOf(pBeanList.get(0)), false);
                    posterRbtFirst.setTextColor(getResources().getColor(R.color.black_70767F));
                    posterRbtTwo.setTextColor(getResources().getColor(R.color.black_17212E));
                    posterRbtThree.setTextColor(getResources().getColor(R.color.black_70767F));
                }else {
                    return;
                }
                break;
            case  R.id.poster_rbt_three:
                if(fBeanList.size()>0) {
                    mzBanner.getViewPager().setCurrentItem(homePosterBeanList.indexOf(fBeanList.get(0)), false);
                    posterRbtFirst.setTextColor(getResources().getColor(R.color.black_70767F));
                    posterRbtTwo.setTextColor(getResources().getColor(R.color.black_70767F));
                    posterRbtThree.setTextColor(getResources().getColor(R.color.black_17212E));
                }else {
                    return;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null; callbacks that arrive later rely on the null checks
        // against refreshLayout.
        unbinder.unbind();
    }
}
