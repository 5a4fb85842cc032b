/*
 * Shows a searchable, paged list of promotion activities and lets the user pick one through a
 * share dialog, then returns the pick to the calling screen. onCreate binds the views, and
 * initView wires the list, pull-to-refresh, load-more and search, then requests page 1 with no
 * search text. Every fetch goes through getPromoteList, which reads the shared currentpage counter
 * and a state flag: "0" for a fresh first page, anything else for an appended page. Confirming the
 * share dialog puts the chosen record in a result Intent with code 53 and closes the screen.
 */
package com.fenvilio.extend.ui.spread;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenvilio.extend.R;
import com.fenvilio.extend.adapter.PromoteAdapter;
import com.fenvilio.extend.base.BaseActivity;
import com.fenvilio.extend.bean.PromoteBean;
import com.fenvilio.extend.interfaces.DlgInterface;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.SPUtils;
import com.fenvilio.extend.utils.SoftInputUtil;
import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.widget.CustomDialogUtils;
import com.fenvilio.extend.widget.EditTextSearchView;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.log.XLog;

import java.util.List;

/**
 * @Description 促销活动 列表页
 */

public class PromoteActivity extends BaseActivity {


    /**
     * Bound views are set by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.spread_lib_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.spread_lib_empty_error_layout)
    LinearLayout library_empty_error_layout;
    @BindView(R.id.spead_lib_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_search)
    EditTextSearchView etSearch;
    private LinearLayoutManager layoutManager;

    Unbinder unbinder;
    PromoteAdapter adapter;
    /**
     * Holds only the records of the most recently received page, not all loaded pages; item clicks
     * read from the adapter instead.
     */
    List<PromoteBean.RecordsBean> promoteBeanList;

    String userName, headImageUrl;

    /**
     * One-based page number sent with each request for 10 records. Load-more raises it, refresh
     * and search reset it to 1, and a failed load-more lowers it again.
     */
    private int currentpage = 1;


    @Override
    protected void onPre() {
        // Name and avatar URL from the caller, shown in the share dialog; both stay null when the
        // Intent has no extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userName = bundle.getString("userName");
            headImageUrl = bundle.getString("headImageUrl");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding so that each @BindView id can be found, and
        // initView and setListener rely on the bound views.
        setContentView(R.layout.activity_promote);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .barColor(R.color.white)
                .init();
        ButterKnife.bind(this);
        initView();
        setListener();
    }


    private void initView() {
        adapter = new PromoteAdapter(getContext(), "0");
        layoutManager = new LinearLayoutManager(getContext());
        //上下滑动
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The first load asks for page 1 with an empty title and state "0", so the response
        // replaces the list and ends the refresh animation.
        getPromoteList("0", "");

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so that getPromoteList asks for the next
                // page. The current search text is reused so paging stays within the same results.
                currentpage++;
                getPromoteList("1", etSearch.getEditableText().toString().trim());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentpage = 1;
                if (!Judge.isEmpty(promoteBeanList)) {
                    promoteBeanList.clear();
                }
                getPromoteList("0", etSearch.getEditableText().toString().trim());
            }
        });
        // 促销活动Item点击事件
        adapter.setOnItemClickListener(new PromoteAdapter.OnItemClickListener() {
            Intent intent = getIntent();

            @Override
            public void onItemClick(View view, final int position) {

                // The record comes from the adapter's list, so the position matches what is on
                // screen across appended pages. The share link adds the stored user token, this
                // record's activity id and the app source as query parameters to the record's
                // detail URL. 53 is both the dialog type and the result code.
                final PromoteBean.RecordsBean recordsBean = adapter.getmListBean().get(position);


                //弹出分享弹框
                new CustomDialogUtils(getContext()).ShowCustomShareTopLineDialog(53, recordsBean.getActivityTitle(), headImageUrl, userName,
                        recordsBean.getTodetailUrl() + "?userToken=" + SPUtils.get("userToken")
                                + "&activeId=" + recordsBean.getActivityId() + "&appId=" + SPUtils.get("appSource"), new DlgInterface() {
                            @Override
                            public void sure(Object data) {
                                // Confirming hands the chosen record back under the extra
                                // "promoteBean" and closes the screen; cancel leaves the list
                                // open.
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("promoteBean", recordsBean);
                                setResult(53, resultIntent);
                                finish();
                            }

                            @Override
                            public void cancel(Object data) {

                            }
                        });


            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Handles the Enter key (unspecified action) and the search action. The nested
                // check runs the Enter key's search only when a KeyEvent comes with the action.
                if (i == EditorInfo.IME_ACTION_UNSPECIFIED || i == EditorInfo.IME_ACTION_SEARCH) {
                    if (keyEvent != null || i == EditorInfo.IME_ACTION_SEARCH) {
                        // A search restarts at page 1 with state "0", so its results replace the
                        // current list instead of being appended.
                        String string = etSearch.getEditableText().toString().trim();
                        if (!Judge.isEmpty(string)) {
                            currentpage = 1;
                            getPromoteList("0", string);
                            SoftInputUtil.closeKeybord(etSearch, getContext());
                        } else {
                            // Empty or whitespace-only input only shows a toast, and no request is
                            // sent.
                            ToastUtils.showCenter(getContext(), "请输入搜索内容");
                        }

                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

    }


    //获取促销列表
    private void getPromoteList(final String state, String title) {
        // Each request asks for 10 records at the current value of currentpage.
        CommonBiz.getPromoteList(currentpage, 10, title, new HttpCallBack<PromoteBean>() {
            @Override
            public void onSuccess(PromoteBean data) {
                XLog.i("getPromoteList:" + data);
                promoteBeanList = data.getRecords();
                // Page 1 goes through setListBean and later pages through addItem. For example,
                // after pages 1 and 2 have loaded, the next load-more sends page 3 and its records
                // are passed to addItem.
                if (currentpage == 1) {
                    adapter.setListBean(promoteBeanList);
                } else {
                    adapter.addItem(promoteBeanList);
                }

                // The state flag decides which animation of the refresh layout is stopped.
                if (("0").equals(state)) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg) {
                loadingProgress.close();
                try {
                    if (("0").equals(state)) {
                        refreshLayout.finishRefresh();
                    } else {
                        // This undoes the increment made in onLoadMore. If a request for page 3
                        // fails, currentpage returns to 2, so the next load-more asks for page 3
                        // again.
                        currentpage--;
                        refreshLayout.finishLoadMore();
                    }

                } catch (Exception e) {
                }
                XLog.i("getPromoteList:" + msg);
            }
        });
    }

    private void setListener() {
        // The back control finishes the screen without setting a result.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
