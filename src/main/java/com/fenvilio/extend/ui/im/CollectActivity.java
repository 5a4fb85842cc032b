/*
 * Shows the user's collected items as a paged list from CommonBiz.getCollectList, with
 * pull-to-refresh and load-more. actTag picks the mode. In mode 0, rows have a swipe menu to
 * cancel or share an item, and a tap opens its detail page. In mode 1, a tap shows a share dialog,
 * and confirming returns the record to the caller as a result. currentpage and collectList are
 * shared by refresh, load-more, delete and onResume, and collectList is kept in the same order as
 * the adapter so click positions index it directly.
 */
package com.fenvilio.extend.ui.im;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.fenvilio.extend.R;
import com.fenvilio.extend.adapter.CollectAdapter;
import com.fenvilio.extend.base.BaseActivity;
import com.fenvilio.extend.bean.CollectEntity;
import com.fenvilio.extend.interfaces.DlgInterface;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.SPUtils;
import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.widget.ActivityWebView;
import com.fenvilio.extend.widget.CustomDialogUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.log.XLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:收藏列表
 */

public class CollectActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.speadLibRefreshLayout)
    SmartRefreshLayout speadLibRefreshLayout;
    @BindView(R.id.spread_lib_network_error)
    LinearLayout spread_lib_network_error;
    @BindView(R.id.spread_tv_error_toast)
    TextView spread_tv_error_toast;

    private LinearLayoutManager layoutManager;
    /**
     * 1-based page to request next. A full reload resets it to 1, and each successful load
     * advances it; for example, the reload requests page 1 and leaves 2, then load-more requests
     * page 2 and leaves 3.
     */
    private int currentpage = 1;
    /**
     * Mode taken from the extras. It stays 0 without a bundle, and Bundle.getInt gives 0 when the
     * key is absent. Any value other than 0 or 1 changes the title but makes taps do nothing.
     */
    private int actTag = 0;
    CollectAdapter adapter;
    /**
     * Must match the adapter's order, because swipe and tap positions are used as indexes into
     * this list.
     */
    List<CollectEntity.RecordsBean> collectList = new ArrayList<>();
    /**
     * Used only by the mode 1 share dialog.
     */
    String headImageUrl;//头像地址
    String userName;//用户昵称


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .barColor(R.color.white).init();
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void onPre() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            actTag = bundle.getInt("actTag");
            userName = bundle.getString("userName");
            headImageUrl = bundle.getString("headImageUrl");
        }
    }

    private void initView() {
        // Only mode 0 gets the swipe menu, so rows in other modes cannot be swiped. The tap
        // listener is set in every mode.
        tvHeaderTitle.setText(actTag == 0 ? "我的收藏" : "收藏");
        adapter = new CollectAdapter(getContext());

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        if (actTag == 0) {
            recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
            recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);//侧滑菜单点击监听
        }
        recyclerView.setSwipeItemClickListener(mItemClickListener);//Item点击监听
        recyclerView.setAdapter(adapter);

        // Load-more appends the page in currentpage. Refresh starts again from page 1 and replaces
        // the list.
        speadLibRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getCollectList("1");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                currentpage = 1;
                if (!Judge.isEmpty(collectList)) {
                    collectList.clear();
                }
                getCollectList("0");
            }
        });

    }

    /**
     * 创建右侧菜单：取消收藏、分享
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Base width for both items; cancel is 1.5 times wider. If dp_64 resolves to 128 px,
            // cancel is 192 px and share is 128 px.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_64);
            SwipeMenuItem cancelItem = new SwipeMenuItem(getContext())
                    .setBackground(R.color.gray_d3)
                    .setText("取消收藏")
                    .setTextSize(12)
                    .setTextColor(getResources().getColor(R.color.white_ffffff))
                    .setWidth(width * 3 / 2)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // The order items are added sets their menu positions: cancel is 0 and share is 1,
            // which the click listener checks.
            rightMenu.addMenuItem(cancelItem);

            SwipeMenuItem shareItem = new SwipeMenuItem(getContext())
                    .setBackground(R.color.blue_1371f7)
                    .setText("分享")
                    .setTextSize(12)
                    .setTextColor(getResources().getColor(R.color.white_ffffff))
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(shareItem);
        }
    };

    /**
     * 菜单点击监听
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed first so the row snaps back before a dialog opens.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            final int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {//右侧菜单
                final CollectEntity.RecordsBean recordsBean = collectList.get(adapterPosition);
                if (menuPosition == 0) {
                    new CustomDialogUtils(getContext()).ShowCustomAlertDialog("是否取消收藏?", "", "确认取消", "不了", true, new DlgInterface() {
                        @Override
                        public void sure(Object entity) {
                            // Deletes by materielId. On success the whole list is reloaded from
                            // page 1, because later rows shift position.
                            CommonBiz.doDeleteCollect(String.valueOf(recordsBean.getMaterielId()), new HttpCallBack<String>() {
                                @Override
                                public void onSuccess(String sucResult) {
                                    currentpage = 1;
                                    if (!Judge.isEmpty(collectList)) {
                                        collectList.clear();
                                    }
                                    getCollectList("0");
                                    ToastUtils.showCenter(getContext(), "已取消收藏");
                                }

                                @Override
                                public void onFailed(String failedResult) {
                                    ToastUtils.showCenter(getContext(), "操作失败");
                                }
                            });
                        }

                        @Override
                        public void cancel(Object entity) {
                        }
                    });

                } else if (menuPosition == 1) {
                    // Role code and name default to empty strings and are URL-encoded with
                    // Uri.encode before going into the query string.
                    SharedPreferences perfs = getContext().getSharedPreferences("GalnoVexCarOwner", MODE_PRIVATE);
                    new CustomDialogUtils(getContext()).ShowCustomeShareDialog(
                            false, "",
                            "",
                            recordsBean.getName(),
                            recordsBean.getImage(),
                            recordsBean.getSummary(),
                            recordsBean.getShareUrl() + "?userToken=" + SPUtils.get("userToken") + "&newsId="
                                    + recordsBean.getMaterielId() + "&appId=" + SPUtils.get("appSource") + "&" + "roleCode=" + Uri.encode(perfs.getString("sp_key_user_role_code", "")) + "&roleName="
                                    + Uri.encode(perfs.getString("sp_key_user_roleName", "")) + "&imChannel=Client&"
                                    + "shareTime=" + System.currentTimeMillis());

                }
            }
        }
    };

    /**
     * Item点击监听
     */
    private SwipeItemClickListener mItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            final CollectEntity.RecordsBean recordsBean = collectList.get(position);
            if (actTag == 0) {//查看收藏详情
                Intent intent = new Intent(getContext(), ActivityWebView.class);
                Bundle bundle = new Bundle();
                // Same scheme as the share link but with only token, newsId and appId.
                bundle.putString("platDataUrl", recordsBean.getTodetailUrl() + "?userToken=" + SPUtils.get("userToken") + "&newsId="
                        + recordsBean.getMaterielId() + "&appId=" + SPUtils.get("appSource"));
                bundle.putInt("fromType", 52);//收藏详情类型
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (actTag == 1) {//分享收藏
                // 58 is the dialog type. On confirm, the chosen record is sent back with result
                // code 58 and the screen closes, so the caller gets it in onActivityResult.
                new CustomDialogUtils(getContext()).
                        ShowCustomShareTopLineDialog(58, recordsBean.getName(), headImageUrl, userName,
                                recordsBean.getShareUrl(), new DlgInterface() {
                                    @Override
                                    public void sure(Object entity) {
                                        Intent intent = new Intent();
                                        intent.putExtra("collectBean", recordsBean);
                                        setResult(58, intent);
                                        finish();
                                    }

                                    @Override
                                    public void cancel(Object entity) {
                                    }
                                });
            }

        }
    };

    /**
     * onResume also runs after onCreate, so this is where the first load happens. It runs again
     * each time the screen returns to the foreground, so the list is fetched from page 1 again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currentpage = 1;
        if (!Judge.isEmpty(collectList)) {
            collectList.clear();
        }
        getCollectList("0");
    }

    /**
     * 分页查询下一页数据
     *
     * @param refreshType 0-刷新   1-加载更多
     */
    private void getCollectList(final String refreshType) {
        CommonBiz.getCollectList(currentpage, 10, "", new HttpCallBack<CollectEntity>() {
            @Override
            public void onSuccess(CollectEntity sucResult) {
                List<CollectEntity.RecordsBean> records = sucResult.getRecords();
                if (refreshType.equals("0")) {
                    // Copies records into a new ArrayList, so collectList is not the same object
                    // as the records list passed to the adapter.
                    collectList = new ArrayList<>(records);
                    adapter.setListBean(records);
                } else {
                    collectList.addAll(records);
                    adapter.addItem(records);
                }
                // Advances after every successful response, whatever the mode.
                currentpage++;
                if ("0".equals(refreshType)) {
                    speadLibRefreshLayout.finishRefresh();
                } else {
                    speadLibRefreshLayout.finishLoadMore();
                }
                adapter.notifyDataSetChanged();
                // The empty view is chosen from the adapter's count after the update, not from
                // collectList.
                if (adapter.getItemCount() <= 0) {// 没有数据显示暂无数据
                    spread_lib_network_error.setVisibility(View.VISIBLE);
                    spread_tv_error_toast.setText("暂无收藏内容");
                    recyclerView.setVisibility(View.GONE);
                } else {
                    spread_lib_network_error.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String failedResult) {
                // On failure currentpage is left unchanged, so the next load-more asks for the
                // same page again.
                loadingProgress.close();
                if ("0".equals(refreshType)) {
                    speadLibRefreshLayout.finishRefresh();
                } else {
                    speadLibRefreshLayout.finishLoadMore();
                }
                XLog.i("getPromoteList:" + failedResult);
            }
        });
    }

    private void setListener() {
        // The back row only closes the screen; no result is set on this path.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
