/*
 * Shows a paged, pull-to-refresh list of top-line records. Each load asks CommonBiz.getTopLineList
 * for page currentpage with ten records, and the callback either replaces the adapter's data (page
 * 1) or appends to it (later pages). Refresh, first visibility, visibility changes and onResume
 * reset to page 1, while load-more advances the page. The request's type string decides which
 * indicator is finished, and a failed load-more steps the page back. Views are bound in
 * onCreateView and released in onDestroyView, and the callback checks for the cleared views.
 */
package com.fenvilio.extend.ui.spread;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.fenvilio.extend.adapter.TopLineAdapter;
import com.fenvilio.extend.base.BaseFragment;
import com.fenvilio.extend.bean.TopLineEntity;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.utils.Judge;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.log.XLog;

import java.util.List;

public class FragmentTopLine extends BaseFragment {

    @BindView(R.id.spread_lib_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.spread_lib_empty_error_layout)
    LinearLayout library_empty_error_layout;
    @BindView(R.id.spead_lib_refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    TopLineAdapter adapter;
    private LinearLayoutManager layoutManager;
    List<TopLineEntity.RecordsBean> topLineList;
    /**
     * Page number sent with the next request, starting at 1; the callback treats page 1 as replace
     * and any higher page as append.
     */
    private int currentpage = 1;
    private FragmentTopLine fragment = this;

    public static FragmentTopLine newInstance() {
        return new FragmentTopLine();
    }

    @Override
    protected void onPre() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_line, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

        adapter = new TopLineAdapter(getActivity(),"1");
        layoutManager = new LinearLayoutManager(fragment.getContext());
        //设置RecyclerView管理器
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so the callback sees the new page; onFailed steps it
                // back if the load fails.
                currentpage++;
                getTopLineList("1");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentpage = 1;
                // topLineList holds the records of the last successful page, so this empties that
                // page's list before page 1 is fetched again.
                if (!Judge.isEmpty(topLineList)) {
                    topLineList.clear();
                }
                getTopLineList("0");
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Same reset as a pull-to-refresh, run without the user pulling.
        currentpage = 1;
        if (!Judge.isEmpty(topLineList)) {
            topLineList.clear();
        }
        getTopLineList("0");
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Runs on every visibility change, whether the fragment became visible or hidden, since
        // isVisible is not checked.
        currentpage = 1;
        if (!Judge.isEmpty(topLineList)) {
            topLineList.clear();
        }
        getTopLineList("0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // currentpage is reset here, so the reload replaces the list with page 1 instead of
        // appending.
        currentpage = 1;
        getTopLineList("0");
    }

    // type "0" finishes a refresh, anything else finishes a load-more
    private void getTopLineList(String type) {
        loadingProgress.show();
        // The page size is fixed at 10, and the empty string is passed through as the third
        // argument.
        CommonBiz.getTopLineList(currentpage, 10, "", new HttpCallBack<TopLineEntity>() {
            @Override
            public void onSuccess(TopLineEntity entity) {
                XLog.i("getPromoteList:" + entity);
                // The progress indicator is closed before the null check, so it is dismissed even
                // when the view is already gone.
                loadingProgress.close();
                // The binding's unbind sets refreshLayout to null, so a response that arrives
                // after onDestroyView returns here without touching any view.
                if (refreshLayout == null) {
                    return;
                }
                // An empty page leaves the adapter data unchanged but still falls through to
                // finish the indicator.
                if (Judge.isEmpty(entity.getRecords())) {
                } else {
                    topLineList = entity.getRecords();
                    // Example: a first load at page 1 replaces the data, and a load-more at page 2
                    // appends its ten records after them.
                    if (currentpage == 1) {
                        adapter.setListBean(topLineList);
                    } else {
                        adapter.addItem(topLineList);
                    }
                }
                if ("0".equals(type)) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String message) {
                try {
                    loadingProgress.close();
                    // If the view was already destroyed, refreshLayout is null, and the resulting
                    // NullPointerException is absorbed by the empty catch below.
                    if ("0".equals(type)) {
                        refreshLayout.finishRefresh();
                    } else {
                        // Example: a failed request for page 3 puts currentpage back to 2, so the
                        // next load-more asks for page 3 again.
                        currentpage--;
                        refreshLayout.finishLoadMore();
                    }
                } catch (Exception e) {
                }
                XLog.i("getTopLineList:" + message);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. A binding may be unbound only once, because a second unbind
        // throws.
        unbinder.unbind();
    }


}
