/*
 * Shows the user's posters in a two-column grid with pull-to-refresh and paging. Each load asks
 * CommonBiz.getMyposterList for page currentpage with ten records, replacing the adapter data on
 * page 1 and appending on later pages. A tap opens MyPosterPreviewActivity with the poster's image
 * URL and id. A long press asks for confirmation, then deletes the poster on the server and
 * removes it from the list. onResume reloads page 1 each time the screen returns to the
 * foreground, and the empty/error layout and the grid swap visibility after refreshes and
 * deletions.
 */
package com.fenvilio.extend.ui.spread;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareAPI;
import com.fenvilio.extend.R;
import com.fenvilio.extend.adapter.MyPosterAdapter;
import com.fenvilio.extend.base.BaseActivity;
import com.fenvilio.extend.bean.MyPosterBean;
import com.fenvilio.extend.interfaces.DlgInterface;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.widget.CustomDialogUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.log.XLog;

import java.util.List;

public class MyPosterActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.rv_my_poster)
    RecyclerView rvMyPoster;
    @BindView(R.id.spread_lib_empty_error_layout)
    LinearLayout spread_lib_empty_error_layout;
    @BindView(R.id.spead_lib_refresh_layout)
    SmartRefreshLayout speadLibRefreshLayout;

    MyPosterAdapter adapter;
    private LinearLayoutManager layoutManager;
    List<MyPosterBean.RecordsBean> posterList;
    /**
     * Page number for the next request, starting at 1; the callback compares it with 1 to choose
     * between replacing and appending.
     */
    private int currentpage = 1;

    /**
     * Points to the most recently created instance and is cleared when that instance is destroyed.
     */
    public static MyPosterActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_poster);
        // Status bar styling is applied once per creation, before the views are bound.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).barColor(R.color.white).init();
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);
        instance = this;
        initView();
        setListener();
    }

    @Override
    protected void onPre() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset so the reload replaces the grid with page 1 instead of appending to what is shown.
        currentpage = 1;
        getMyPosterList("0");
    }

    @Override
    protected void onDestroy() {
        // Checked so that destroying an older instance does not clear the reference to a newer
        // one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initView() {
        tvHeaderTitle.setText(" 我的海报");

        adapter = new MyPosterAdapter(getContext());
        // A grid manager is stored in the LinearLayoutManager field, which GridLayoutManager
        // extends; the grid has two columns.
        layoutManager = new GridLayoutManager(getContext(), 2);
        rvMyPoster.setLayoutManager(layoutManager);
        rvMyPoster.setAdapter(adapter);

        speadLibRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so the callback appends; a failed load steps it
                // back.
                currentpage++;
                getMyPosterList("1");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentpage = 1;
                if (!Judge.isEmpty(posterList)) {
                    posterList.clear();
                }
                getMyPosterList("0");
            }
        });

        adapter.setOnItemLongClickListener(new MyPosterAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final int position) {
                CustomDialogUtils customDialogUtils = new CustomDialogUtils(getContext());
                customDialogUtils.ShowCustomAlertDialog("", "是否删除海报?", "删除", "取消", true,
                        new DlgInterface() {
                            @Override
                            public void sure(Object object) {
                                // The position is read when the user confirms, so the id comes
                                // from whichever record sits at that position in the adapter's
                                // list at that moment.
                                delelePoster(adapter.getmListBean().get(position).getPostersId(), position);
                            }

                            @Override
                            public void cancel(Object object) {
                            }
                        });
            }
        });

        adapter.setOnItemClickListener(new MyPosterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The image URL and poster id go into the bundle under "posterUrl" and
                // "postersId", and those keys must match the ones the preview screen reads.
                MyPosterBean.RecordsBean bean = adapter.getmListBean().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("posterUrl", bean.getImgUrl());
                bundle.putString("postersId", bean.getPostersId());
                intentToClass(MyPosterPreviewActivity.class, bundle);
            }
        });
    }

    // type "0" finishes a refresh, anything else finishes a load-more
    private void getMyPosterList(String type) {
        loadingProgress.show();
        CommonBiz.getMyposterList(currentpage, 10, new HttpCallBack<MyPosterBean>() {
            @Override
            public void onSuccess(MyPosterBean bean) {
                loadingProgress.close();
                XLog.i("getMyPosterList:" + bean);
                // posterList holds only this page's records, so the emptiness checks below look at
                // this page alone.
                posterList = bean.getRecords();
                if (currentpage == 1) {
                    adapter.setListBean(posterList);
                } else {
                    adapter.addItem(posterList);
                }
                if ("0".equals(type)) {
                    // Visibility is updated only on refresh, and a load-more leaves it as it was.
                    // Example: a refresh that returns zero records hides the grid and shows the
                    // empty layout.
                    spread_lib_empty_error_layout.setVisibility(posterList.size() > 0 ? View.GONE : View.VISIBLE);
                    rvMyPoster.setVisibility(posterList.size() > 0 ? View.VISIBLE : View.GONE);
                    speadLibRefreshLayout.finishRefresh();
                } else {
                    speadLibRefreshLayout.finishLoadMore();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String message) {
                loadingProgress.close();
                if ("0".equals(type)) {
                    // A failed refresh hides the grid and shows the empty/error layout.
                    spread_lib_empty_error_layout.setVisibility(View.VISIBLE);
                    rvMyPoster.setVisibility(View.GONE);
                    speadLibRefreshLayout.finishRefresh();
                } else {
                    // Example: a failed load of page 2 sets currentpage back to 1, so the next
                    // load-more asks for page 2 again.
                    currentpage--;
                    speadLibRefreshLayout.finishLoadMore();
                }
                XLog.i("getMyPosterList:" + message);
            }
        });
    }

    private void delelePoster(String postersId, final int position) {
        // Nothing is removed locally until this callback reports success, so a failed delete
        // leaves the grid unchanged apart from the toast.
        CommonBiz.delelePoster(postersId, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                ToastUtils.showCenter(getContext(), "删除成功");
                // Removes by poster id, wherever that poster sits in the current list.
                List<MyPosterBean.RecordsBean> list = adapter.getmListBean();
                for (int i = 0; i < list.size(); i++) {
                    if (postersId.equals(list.get(i).getPostersId())) {
                        list.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                // Emptiness is judged from the adapter's list after the removal.
                spread_lib_empty_error_layout.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                // The grid is made visible after a deletion even when the empty layout is also
                // shown.
                rvMyPoster.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed(String message) {
                ToastUtils.showCenter(getContext(), "删除失败");
            }
        });
    }

    private void setListener() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen; onDestroy then clears the static instance if it still points
                // here.
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI, so share flows started from this screen
        // can receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
