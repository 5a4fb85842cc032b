/*
 * Shows poster templates of one template type in an auto-playing banner, with pull-to-refresh and
 * load-more. Once onCreateView has bound the views, onActivityCreated runs initView, which starts
 * the first request and sets the refresh listener. Every request goes through getHomeSpreadPoster,
 * whose callback refills homePosterBeanList with matching items and hands that list to the banner.
 * Tapping a page opens the poster editor, and onDestroyView unbinds the views, which is why the
 * callbacks check refreshLayout for null.
 */
package com.fenvilio.extend.ui.spread;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
 * Description:推广海报 机型
 */
public class FragmentPosterCarType extends BaseFragment {
    @BindView(R.id.mz_banner)
    MZBannerView mzBanner;
    @BindView(R.id.spread_tv_error_toast)
    TextView spreadTvErrorToast;
    @BindView(R.id.spead_lib_refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Points at this fragment; the success callback adds items through it, reaching the same
     * homePosterBeanList that the other lines read directly.
     */
    private FragmentPosterCarType fragmentPosterCarType = this;
    private LinearLayoutManager layoutManager;
    /**
     * Pages given to the banner; it holds only items whose template type is 20121001, and it is
     * cleared on each refresh and on each non-empty response.
     */
    ArrayList<HomePosterBean> homePosterBeanList = new ArrayList<HomePosterBean>();

    Unbinder unbinder;

    public static FragmentPosterCarType newInstance() {
        return new FragmentPosterCarType();
    }

    @Override
    protected void onPre() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poster_car_type, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here, after onCreateView has bound the views, because initView uses mzBanner and
        // refreshLayout at once and they would still be null before binding.
        initView();
        setListener();
    }


    private void initView() {
        mzBanner.setIndicatorVisible(false);
        mzBanner.setDelayedTime(3000);
        // Passing "0" marks this request as a refresh, so its callback stops the indicator with
        // finishRefresh.
        getHomeSpreadPoster("0");

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more differs from a refresh only in passing "1". The request carries no
                // page number, and the callback replaces the list rather than appending to it.
                getHomeSpreadPoster("1");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before the request means a failed or empty response leaves
                // homePosterBeanList empty.
                if (!Judge.isEmpty(homePosterBeanList)) {
                    homePosterBeanList.clear();
                }
                getHomeSpreadPoster("0");
            }
        });
    }

    /**
     * Binds each page from the item the banner passes in, taken from the pages given to
     * setPages.
     */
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
            final HomePosterBean homePosterBean = data;
            // The page shows the case image, while a tap passes the separate image URL on as the
            // poster background.
            XImage.getInstance().load(mImageView, homePosterBean.getCaseUrl());
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("posterBgUrl", homePosterBean.getImgUrl());
                    bundle.putLong("templateId", homePosterBean.getTemplateId());
                    intentToClass(MyPosterEditActivity2.class, bundle);
                }
            });
        }
    }

    /**
     * pageType only picks which indicator the callback stops: "0" ends a refresh, and any other
     * value ends a load-more.
     */
    private void getHomeSpreadPoster(final String pageType) {
        CommonBiz.getHomeSpreadPoster(new HttpCallBack<HomePosterBean>() {
            @Override
            public void onSuccess(List<HomePosterBean> homePosterBeen) {
                try {
                    // An empty response skips the clear, so the list keeps what it had. A
                    // non-empty one replaces it: for example, five items of which two have type
                    // 20121001 leave a list of two.
                    if (!Judge.isEmpty(homePosterBeen)) {
                        homePosterBeanList.clear();
                        for (HomePosterBean homePosterBean : homePosterBeen) {
                            if (homePosterBean.getTemplateType() == 20121001) {
                                fragmentPosterCarType.homePosterBeanList.add(homePosterBean);
                            }
                        }
                    }
                    // If no item matched, setPages is skipped and the banner is left unchanged.
                    if (!Judge.isEmpty(homePosterBeanList)) {
                        mzBanner.setPages(homePosterBeanList, new MZHolderCreator<BannerViewHolder>() {
                            @Override
                            public BannerViewHolder createViewHolder() {
                                return new BannerViewHolder();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception from filtering or from setPages is only logged, and the
                    // finally block still stops the indicator.
                    XLog.i("getHomeSpreadPoster:" + e.getMessage());
                } finally {
                    // refreshLayout becomes null once onDestroyView unbinds the views, so a
                    // response that arrives after that touches nothing here.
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
                // Closes the loading dialog held by the base fragment; the success path does not
                // close it.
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
        // Nulls the bound fields; afterwards the network callbacks find refreshLayout null and
        // skip it.
        unbinder.unbind();
    }

    private void setListener() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }
}
