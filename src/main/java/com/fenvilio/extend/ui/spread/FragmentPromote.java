/*
 * Lists promotion activities in a RecyclerView, loading ten records per page through CommonBiz,
 * with pull-to-refresh and load-more. currentpage is the page last requested: refresh and every
 * visibility change reset it to 1 and reload, and load-more increments it. Each request captures
 * its page, and its response is applied only if that page is still current. Page 1 replaces the
 * rows and later pages append to them. promoteBeanList mirrors the rows given to the adapter, so a
 * tapped position finds its record, and that record's detail URL is opened in ActivityWebView.
 */
package com.fenvilio.extend.ui.spread;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenvilio.extend.R;
import com.fenvilio.extend.adapter.PromoteAdapter;
import com.fenvilio.extend.base.BaseFragment;
import com.fenvilio.extend.bean.PromoteBean;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.SPUtils;
import com.fenvilio.extend.widget.ActivityWebView;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.log.XLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 微促销
 */

public class FragmentPromote extends BaseFragment {


    @BindView(R.id.spread_lib_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.spread_lib_empty_error_layout)
    LinearLayout library_empty_error_layout;
    @BindView(R.id.spead_lib_refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;


    PromoteAdapter adapter;
    private LinearLayoutManager layoutManager;
    private FragmentPromote fragment = this;

    public static FragmentPromote newInstance( ) {
        return new FragmentPromote();
    }


    private int currentpage = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promote, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;

    }

    private void initView() {
        adapter = new PromoteAdapter(getActivity(),"1");
        layoutManager = new LinearLayoutManager(fragment.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        //上拉加载，下拉刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentpage++;
                getPromoteList("1");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only the click list is cleared here; the adapter keeps its rows until the page-1
                // response replaces them.
                currentpage = 1;
                if (!Judge.isEmpty(promoteBeanList)) {
                    promoteBeanList.clear();
                }
                getPromoteList("0");
            }
        });

        adapter.setOnItemClickListener(new PromoteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String activityUrl="";
                try {
                    // Throws when position has no record in promoteBeanList, for example after a
                    // refresh emptied it while the adapter still shows rows; the catch then drops
                    // the click.
                    PromoteBean.RecordsBean recordsBean = promoteBeanList.get(position);
                    // Detail URL is built from the record's todetailUrl plus userToken, activeId
                    // and appId query parameters. If building fails, the web view is not opened.
                    activityUrl=recordsBean.getTodetailUrl()+"?userToken="+SPUtils.get("userToken")+"&activeId="+recordsBean.getActivityId()+"&appId="+SPUtils.get("appSource");
                }catch (Exception e) {
                    XLog.i(e.toString());
                    return;
                }
                Intent intent = new Intent(getContext(), ActivityWebView.class);
                Bundle bundle = new Bundle();
                bundle.putString("platDataUrl",activityUrl);
                bundle.putInt("fromType",53);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The first time the fragment is shown, page 1 is fetched from scratch.
        currentpage = 1;
        if (!Judge.isEmpty(promoteBeanList)) {
            promoteBeanList.clear();
        }
        getPromoteList("0");
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // isVisible is not read, so showing and hiding both fetch page 1 again.
        currentpage = 1;

        if (!Judge.isEmpty(promoteBeanList)) {
            promoteBeanList.clear();
        }
        getPromoteList("0");
    }



    @Override
    protected void onPre() {

    }




    /**
     * Replaced by a new list for page 1 and appended to for later pages, in step with the adapter.
     */
    List<PromoteBean.RecordsBean> promoteBeanList = new ArrayList<>();
    //营销活动列表
    private void getPromoteList(final String from) {
        loadingProgress.show();
        // Captured so that a late response can be checked against currentpage. Example: load-more
        // requests page 2, then a refresh resets currentpage to 1; when page 2 arrives, 2 is not 1
        // and it is dropped.
        final int page = currentpage;
        CommonBiz.getPromoteList(page, 10, "", new HttpCallBack<PromoteBean>() {
            @Override
            public void onSuccess(final PromoteBean datas) {
                XLog.i("getPromoteList:" + datas);
                loadingProgress.close();

                // An empty or stale page changes nothing, but the indicator below still closes.
                if (page == currentpage && !Judge.isEmpty(datas.getRecords())) {
                    if (page == 1) {
                        // A copy, so promoteBeanList is a separate list from the one handed to the
                        // adapter.
                        promoteBeanList = new ArrayList<>(datas.getRecords());
                        adapter.setListBean(datas.getRecords());
                    } else {
                        promoteBeanList.addAll(datas.getRecords());
                        adapter.addItem(datas.getRecords());
                    }
                }
                if (refreshLayout != null) {
                    if ("0".equals(from)) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }

                // Called after every success, even when nothing was applied.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String massage) {
                loadingProgress.close();
                // A failed load-more steps the counter back, so the next load-more requests the
                // same page: if page 3 fails, currentpage becomes 2, and the next load-more asks
                // for 3 again. The page check keeps a late failure from moving a counter that a
                // refresh has already reset.
                if (!"0".equals(from) && page == currentpage) {
                    currentpage--;
                }
                // Among other things, the catch covers refreshLayout having been set to null by
                // unbind before the failure arrived.
                try{
                    if ("0".equals(from)) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }catch (Exception e){}

                XLog.i("getPromoteList:"+ massage);
            }
        });

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null; refreshLayout is then null-checked in onSuccess and
        // wrapped in a try in onFailed.
        unbinder.unbind();
    }

}
