/*
 * Shows a searchable, paged list of headline items and lets the user pick one through a share
 * dialog, then returns the pick to the calling screen. onCreate binds the views, and initView
 * wires the list, pull-to-refresh, load-more and search, then requests page 1 with no search text.
 * Every fetch goes through getTopLineList, which shows a progress indicator, reads the shared
 * currentpage counter and takes a state flag: "0" for a fresh first page, anything else for an
 * appended page. Confirming the share dialog puts the chosen record in a result Intent with code
 * 52 and closes the screen.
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
import com.fenvilio.extend.adapter.TopLineAdapter;
import com.fenvilio.extend.base.BaseActivity;
import com.fenvilio.extend.bean.TopLineEntity;
import com.fenvilio.extend.interfaces.DlgInterface;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.SPUtils;
import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.widget.CustomDialogUtils;
import com.fenvilio.extend.widget.EditTextSearchView;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.log.XLog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 头条 列表页
 */

public class TopLineActivity extends BaseActivity {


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
    TopLineAdapter adapter;
    /**
     * Gathers the records of every page loaded since the last page-1 response, so that a click
     * position can index it directly.
     */
    List<TopLineEntity.RecordsBean> topLineList = new ArrayList<>();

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
        setContentView(R.layout.activity_top_line);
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
        adapter = new TopLineAdapter(this, "0");
        layoutManager = new LinearLayoutManager(getContext());
        //上下滑动
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        //获取头条列表
        getTopLineList("0", "");

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so that getTopLineList asks for the next
                // page. The current search text is reused so paging stays within the same results.
                currentpage++;
                getTopLineList("1", etSearch.getEditableText().toString().trim());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh returns to page 1 with the current search text, and state "0" stops
                // the refresh animation when the response arrives.
                currentpage = 1;
                if (!Judge.isEmpty(topLineList)) {
                    topLineList.clear();
                }
                getTopLineList("0", etSearch.getEditableText().toString().trim());
            }
        });
        // 头条Item点击事件
        adapter.setOnItemClickListener(new TopLineAdapter.OnItemClickListener() {
            Intent intent = getIntent();

            @Override
            public void onItemClick(View view, int position) {
                // The position indexes topLineList, which holds the records of all loaded
                // pages. 52 is both the dialog type and the result code.
                final TopLineEntity.RecordsBean recordsBean = topLineList.get(position);

                //弹出分享弹框
                new CustomDialogUtils(getContext()).ShowCustomShareTopLineDialog(52, recordsBean.getName(), headImageUrl, userName,
                        recordsBean.getData_url()+ "?userToken=" + SPUtils.get("userToken")
                                + "&newsId=" + recordsBean.getMateriel_id()+"&appId="
                                +SPUtils.get("appSource"), new DlgInterface() {
                            @Override
                            public void sure(Object data) {
                                // Confirming hands the chosen record back under the extra
                                // "topLineBean" and closes the screen; cancel leaves the list
                                // open.
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("topLineBean", recordsBean);
                                setResult(52, resultIntent);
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
                // Enter key or search action. The Enter key only runs the search when a KeyEvent
                // comes with the action.
                if (i == EditorInfo.IME_ACTION_UNSPECIFIED || i == EditorInfo.IME_ACTION_SEARCH) {
                    if (keyEvent != null || i == EditorInfo.IME_ACTION_SEARCH) {
                        // A search restarts at page 1 with state "0", so its results replace the
                        // current list instead of being appended.
                        String string = etSearch.getEditableText().toString().trim();
                        if (!Judge.isEmpty(string)) {
                            currentpage = 1;
                            getTopLineList("0", string);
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


    //获取头条列表
    private void getTopLineList(final String state, String title) {
        // The progress indicator is shown for every request and closed in both callbacks.
        loadingProgress.show();
        CommonBiz.getTopLineList(currentpage, 10, title, new HttpCallBack<TopLineEntity>() {
            @Override
            public void onSuccess(TopLineEntity data) {
                loadingProgress.close();
                XLog.i("getPromoteList:" + data);
                // Reset on page 1 and extended with each later page, so it matches the adapter.
                List<TopLineEntity.RecordsBean> records = data.getRecords();
                // For example, pages 1 and 2 with 10 records each leave 20 entries in topLineList,
                // and a click at position 15 picks the sixth record of page 2. A null record list
                // adds nothing, though the adapter call still runs.
                if (currentpage == 1) {
                    topLineList = new ArrayList<>();
                    adapter.setListBean(records);
                } else {
                    adapter.addItem(records);
                }
                if (records != null) {
                    topLineList.addAll(records);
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

                if (("0").equals(state)) {
                    refreshLayout.finishRefresh();
                } else {
                    // This undoes the increment made in onLoadMore. If a request for page 3 fails,
                    // currentpage returns to 2, so the next load-more asks for page 3 again.
                    currentpage--;
                    refreshLayout.finishLoadMore();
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
