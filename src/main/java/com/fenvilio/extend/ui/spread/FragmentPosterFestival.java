/*
 * Shows poster templates of type 20121003 in an auto-playing banner, with pull-to-refresh and
 * load-more. initView runs inside onCreateView, right after the views are bound, then starts the
 * first request and sets the listeners. getHomeSpreadPoster refills homePosterBeanList with
 * matching items and hands it to the banner, and tapping a page opens the poster editor.
 * currentpage is reset to 1 on refresh and when visibility changes, and it is incremented on
 * load-more.
 */
package com.fenvilio.extend.ui.spread;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.utils.log.XLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:推广海报 节日
 */
public class FragmentPosterFestival extends BaseFragment {

    @BindView(R.id.mz_banner)
    MZBannerView mzBanner;
    @BindView(R.id.spead_lib_refresh_layout)
    SmartRefreshLayout refreshLayout;

    private FragmentPosterFestival fragmentPosterFestival = this;

    private LinearLayoutManager layoutManager;

    public static final int[] BANNER = new int[]{R.drawable.icon_spread_poster,R.drawable.icon_spread_poster, R.drawable.icon_spread_poster,R.drawable.icon_spread_poster};

    /**
     * Starts at 1; each load-more raises it by one, and a refresh, the first display or any
     * visibility change sets it back to 1.
     */
    private int currentpage =1;

    /**
     * Holds only items of template type 20121003; this is the list given to the banner.
     */
    ArrayList<HomePosterBean> homePosterBeanList = new ArrayList<HomePosterBean>();
    Unbinder unbinder;

    public static FragmentPosterFestival newInstance() {
        return new FragmentPosterFestival();
    }

    @Override
    protected void onPre() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poster_festival, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must come after bind, because initView uses mzBanner and refreshLayout straight away.
        initView();
        return view;
    }

    private void initView() {
        mzBanner.setIndicatorVisible(false);
        mzBanner.setDelayedTime(3000);
        // "0" makes the callback end the request with finishRefresh.
        getHomeSpreadPoster("0");
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, two load-mores after a refresh leave currentpage at 3, while the
                // request still sends "1".
                currentpage++;
                getHomeSpreadPoster("1");

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first means a failed or empty response leaves the list empty.
                if(!Judge.isEmpty(homePosterBeanList)){
                    homePosterBeanList.clear();
                }
                currentpage=1;
                getHomeSpreadPoster("0");
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        currentpage =1;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        currentpage =1;
    }

    public class BannerViewHolder implements MZViewHolder<HomePosterBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, HomePosterBean data) {

            // Binds the item the banner passes in, taken from the pages given to setPages.
            final HomePosterBean homePosterBean=data;
            XImage.getInstance().load(mImageView,homePosterBean.getCaseUrl());
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("posterBgUrl",homePosterBean.getImgUrl());
                    bundle.putLong("templateId",homePosterBean.getTemplateId());
                    intentToClass(MyPosterEditActivity2.class,bundle);
                }
            });
        }
    }

    /**
     * "0" ends a refresh; any other value ends a load-more.
     */
    private void getHomeSpreadPoster(final String pageType) {
        CommonBiz.getHomeSpreadPoster(new HttpCallBack<HomePosterBean>() {
            @Override
            public void onSuccess(List<HomePosterBean> homePosterBeen) {
                try{
                    // A non-empty response replaces the list with only its type-20121003 items; an
                    // empty one leaves the list as it was.
                    if(!Judge.isEmpty(homePosterBeen)){
                        homePosterBeanList.clear();
                        for (HomePosterBean homePosterBean: homePosterBeen) {
                            if(homePosterBean.getTemplateType() == 20121003){
                                fragmentPosterFestival.homePosterBeanList.add(homePosterBean);
                            }
                        }
                    }

                    // With no matching items, the banner keeps whatever it last received.
                    if(!Judge.isEmpty(homePosterBeanList)){
                        mzBanner.setPages(homePosterBeanList, new MZHolderCreator<BannerViewHolder>() {
                            @Override
                            public BannerViewHolder createViewHolder() {
                                return new BannerViewHolder();
                            }
                        });
                    }
                }catch (Exception e){
                    // Exceptions are logged rather than thrown, and the finally block still stops
                    // the indicator.
                    XLog.i("getHomeSpreadPoster:" + e.getMessage());
                }finally{
                    // The view is null after unbind, so a response that arrives late skips this.
                    if (refreshLayout != null) {
                        if ("0".equals(pageType)) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }

            }

            @Override
            public void onFailed(String msg) {
                // Only the failure path closes the base fragment's loading dialog.
                loadingProgress.close();
                XLog.i("getHomeSpreadPoster:" + msg);
                if (refreshLayout != null) {
                    if ("0".equals(pageType)) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so later callbacks find refreshLayout null.
        unbinder.unbind();
    }

}
