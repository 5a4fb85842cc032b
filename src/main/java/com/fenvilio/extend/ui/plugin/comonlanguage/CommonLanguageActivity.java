/*
 * Lists the user's common phrases and lets them be opened, added and deleted. init sets up the
 * swipe-menu RecyclerView, the pull-to-refresh view and the floating add button, all showing the
 * shared dataList. getConmmonList refills dataList from the server on each pull and on every
 * onResume, so changes made in CommonAddActivity appear on return. Tapping a row opens
 * CommonAddActivity in edit mode with that phrase's ids and text. The right swipe menu deletes a
 * phrase after a confirmation dialog, and data returned by CommonSearchActivity is passed on to
 * this screen's caller.
 */
package com.fenvilio.extend.ui.plugin.comonlanguage;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melnykov.fab.FloatingActionButton;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.fenvilio.extend.R;
import com.fenvilio.extend.adapter.CommonItemAdapter;
import com.fenvilio.extend.base.BaseActivityTwo;
import com.fenvilio.extend.bean.CommonMsgEntity;
import com.fenvilio.extend.common.AppConstants;
import com.fenvilio.extend.interfaces.DlgInterface;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.network.http.OKHttpEngine;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.SPUtils;
import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.widget.CustomDialogUtils;
import com.fenvilio.extend.widget.recyclerviewtool.OnRefreshListener;
import com.fenvilio.extend.widget.recyclerviewtool.RefreshView;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.handler.XHandler;
import com.youth.xframe.utils.http.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用语界面
 */
public class CommonLanguageActivity extends BaseActivityTwo {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refreshView)
    RefreshView mRefreshView;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    public XHandler handler;
    private String mMax = "0";
    private CommonItemAdapter commonLanguageAdapter;
    private List<CommonMsgEntity> mCommnons;

    @Override
    public int setLayoutId() {
        return R.layout.activity_common_language;
    }

    @Override
    public void init() {
        tvHeaderTitle.setText("常用语");
        ivRight.setImageResource(R.drawable.icon_common_searce);
        ivRight.setVisibility(View.GONE);
        mCommnons = new ArrayList<>();
        // Pulling the list down reloads it through the same method that onResume uses.
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getConmmonList();
            }
        });
        // Draws a light grey divider between the rows.
        mRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor("#f3f3f3"), 1, 20, 0));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The creator, the row listener and the menu listener are fields initialised when the
        // object is built, so they already exist when init registers them here.
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecyclerView.setSwipeItemClickListener(mItemClickListener);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // Ties the add button to the list's scrolling.
        fab.attachToRecyclerView(mRecyclerView);
        mRefreshView.setAutoRefresh(true);
        fab.setType(1);
        fab.setOnClickListener(new View.OnClickListener() {//点击添加常用语
            @Override
            public void onClick(View v) {
                // No "type" extra is passed here, so CommonAddActivity opens in add mode.
                intentToClass(CommonAddActivity.class);
            }
        });
        // The adapter is given dataList. Afterwards the list is only cleared, refilled or shrunk
        // in place and followed by notifyDataSetChanged, never reassigned.
        commonLanguageAdapter = new CommonItemAdapter(this, dataList);
        mRecyclerView.setAdapter(commonLanguageAdapter);
    }

    /**
     * Rows shown by the list. The click handlers index it by adapter position, so its order must
     * match what the adapter displays.
     */
    List<CommonMsgEntity.SystemSentece> dataList = new ArrayList<>();

    @Override
    public void setListener() {
        llBack.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommonLanguageActivity.this, CommonSearchActivity.class);
                // The request code lets onActivityResult recognise the search screen's result.
                startActivityForResult(intent, AppConstants.commonRequestCode);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after init, so the list is reloaded after
        // returning from the add or edit screen.
        getConmmonList();
    }

    /**
     * 获取常用语列表
     */
    private void getConmmonList() {
        CommonBiz.getCommonLanguageList(SPUtils.get("userToken"), "", new HttpCallBack<CommonMsgEntity.SystemSentece>() {
            @Override
            public void onSuccess(List<CommonMsgEntity.SystemSentece> list) {
                // Ends the pull indicator with true on success and false on failure.
                mRefreshView.stopRefresh(true);
                // Clearing before adding means an empty result shows an empty list instead of
                // stale rows from the previous load.
                dataList.clear();
                if (!Judge.isEmpty(list)) {
                    dataList.addAll(list);
                }
                commonLanguageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg) {
                mRefreshView.stopRefresh(false);
                ToastUtils.showCenter(CommonLanguageActivity.this, msg);
            }
        });
    }

    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Menu button width comes from the dp_64 dimension resource.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_64);
            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            rightMenu.addMenuItem(new SwipeMenuItem(mContext).setBackground(R.color.red_ff4452)
                    .setText("删除").setTextSize(17)
                    .setTextColor(getResources().getColor(R.color.white_ffffff))
                    .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, final int position) {
            // The swipe menu is closed before the confirmation dialog opens.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // 右侧菜单
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                new CustomDialogUtils(mContext).ShowCustomAlertDialog("", "是否删除常用语?", "删除", "取消", true, new DlgInterface() {//删除对话框
                    @Override
                    public void sure(Object object) {
                        // The row is looked up only after the user confirms, using the position
                        // from the menu click. It is kept in a final variable so the success
                        // callback removes that entity by object rather than by index.
                        final CommonMsgEntity.SystemSentece item = dataList.get(position);
                        // The delete request sends only the phrase's regularSentenceId.
                        CommonBiz.doDeleteCommonLanguage(item.getRegularSentenceId(), new HttpCallBack<String>() {
                            @Override
                            public void onSuccess(String str) {
                                ToastUtils.showCenter(mContext, "删除成功");
                                dataList.remove(item);
                                commonLanguageAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailed(String msg) {
                                // A fixed failure text is shown whatever message the request
                                // reports, and the row stays in the list.
                                ToastUtils.showCenter(mContext, "删除失败");
                            }
                        });

                    }

                    @Override
                    public void cancel(Object object) {
                    }
                });
            }
        }
    };

    /**
     * RecyclerView的Item的点击监听。
     */
    private SwipeItemClickListener mItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // Opens the editor in edit mode, passing the extras that CommonAddActivity reads: ids
            // for the request and the current text to prefill. It is started without a result, and
            // the onResume reload picks up the change.
            Intent intent = new Intent(mContext, CommonAddActivity.class);
            intent.putExtra("type", true);
            intent.putExtra("dealerId", dataList.get(position).getDealerId());
            intent.putExtra("regularSentenceId", dataList.get(position).getRegularSentenceId());
            intent.putExtra("content", dataList.get(position).getContent());
            mContext.startActivity(intent);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks OKHttpEngine to cancel requests under this activity's tag when the screen is
        // destroyed.
        OKHttpEngine.getInstance().cancelTag(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only search results that carry data are handled; the result code itself is not checked.
        if (requestCode == AppConstants.commonRequestCode && data != null) {
            // Passes the search data to this screen's caller with result code 50 and closes the
            // list.
            setResult(50, data);
            finish();
        }
    }
}
