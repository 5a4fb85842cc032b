/*
 * Lets the user choose whether clues are allocated automatically and, if so, which sales
 * specialists receive them, then saves that choice through the presenter. doBusiness asks the
 * presenter for the current rule, and setClueSuccess applies it to the switch. When automatic
 * allocation is on, setClueSuccess requests the specialist list, whose result arrives in
 * getAllocationTelsalerListSuccess. Selection lives in the isCheck flag of each bean in mList;
 * index counts the checked beans, isSelectAll records whether all of them are checked, and
 * clueRecordIds holds their comma-joined user ids. Save is disabled through isDistribute whenever
 * nothing is checked, and a successful save sends a local refresh broadcast and closes the screen.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.ClueBean;
import com.rallevio.dms.bean.SelectTelSalerBean;
import com.rallevio.dms.presenter.ISettingAllocationRulesPresenter;
import com.rallevio.dms.presenter.impl.SettingAllocationRulesPresentImp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.suke.widget.SwitchButton;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.views.IosAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：线索分配规则设置
 */
public class SettingAllocationRulesActivity extends BaseActivity<SettingAllocationRulesPresentImp>
        implements ISettingAllocationRulesPresenter.ISettingAllocationRulesView,
        OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    private SwitchButton switch_is_auto_ode;

    private TextView tv_is_auto_ode;

    private TextView tv_not_auto_ode;

    private LinearLayout ll_selset_telsaler;

    private LinearLayout ll_select_all;

    private View view_line;

    private SmartRefreshLayout refreshLayout;

    private RecyclerView rv_telsaler;

    private LinearLayout ll_no_search;

    private TextView tv_no_info;

    private TextView selectTvAll;

    private ImageView selectImgAll;

    private TextView tv_save;

    /**
     * Allocation state: "0" means automatic allocation is off, and any other value is treated as
     * on. It is set from the launch bundle and again from setClueSuccess.
     */
    private String clueState;
    private BaseQuickAdapter<SelectTelSalerBean.DataBean, BaseViewHolder> mAdapter;
    private List<SelectTelSalerBean.DataBean> mList = new ArrayList<>();
    /**
     * Number of beans in mList whose isCheck is "1". selectAllMain, onItemClick and the list-load
     * callback keep it in step, and it drives the save label and isDistribute.
     */
    private int index = 0;
    /**
     * True when every listed specialist is checked. It selects the save call whose first argument
     * is "1" and whose id string is empty, instead of the explicit id list.
     */
    private boolean isSelectAll = false;
    /**
     * Scratch buffer that is rebuilt on each selection change; each checked user id is followed by
     * a comma.
     */
    private StringBuilder sbClientId;
    /**
     * Checked user ids joined by commas with no trailing comma, sent on save when not all are
     * selected; it becomes an empty string when none are checked.
     */
    private String clueRecordIds;


    @Override
    protected SettingAllocationRulesPresentImp getPresenter() {
        // The presenter takes this activity as its view and reports back through the
        // ISettingAllocationRulesView callbacks below.
        return new SettingAllocationRulesPresentImp(this);
    }

    @Override
    public void initParam(Bundle params) {
        if (params != null) {
            // Initial allocation state supplied by the launching screen; initView reads it before
            // the server value arrives through setClueSuccess.
            clueState = params.getString("clueState");
        }
    }

    @Override
    public void initView(View view) {
        initTitleBar("线索分配设置");
        switch_is_auto_ode = (SwitchButton) findViewById(R.id.switch_is_auto_ode);
        tv_is_auto_ode = (TextView) findViewById(R.id.tv_is_auto_ode);
        tv_not_auto_ode = (TextView) findViewById(R.id.tv_not_auto_ode);
        ll_selset_telsaler = (LinearLayout) findViewById(R.id.ll_selset_telsaler);
        ll_select_all = (LinearLayout) findViewById(R.id.select_all);
        view_line = findViewById(R.id.view_line);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Only pull-to-refresh is used, which is why onLoadMore is left empty.
        refreshLayout.setEnableLoadMore(false);
        rv_telsaler = (RecyclerView) findViewById(R.id.rv_telsaler);
        ll_no_search = (LinearLayout) findViewById(R.id.ll_no_search);
        tv_no_info = (TextView) findViewById(R.id.tv_no_info);
        selectTvAll = (TextView) findViewById(R.id.select_tv_all);
        selectImgAll = (ImageView) findViewById(R.id.select_img_all);
        tv_save = (TextView) findViewById(R.id.tv_save);
        // This matches the setup setClueSuccess applies for the server value. With automatic
        // allocation off, the specialist area is hidden and saving is allowed at once; otherwise
        // the list is requested so the save button can reflect the checked count.
        if (clueState.equals("0")) {
            //未自动分配,不自动     ，不显示全选   保存可以点击
            switch_is_auto_ode.setChecked(false);
            tv_is_auto_ode.setVisibility(View.INVISIBLE);
            tv_not_auto_ode.setVisibility(View.VISIBLE);
            ll_selset_telsaler.setVisibility(View.INVISIBLE);
            ll_select_all.setVisibility(View.INVISIBLE);
            view_line.setVisibility(View.INVISIBLE);
            tv_save.setEnabled(true);
            tv_save.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
            tv_save.setTextColor(getResources().getColor(R.color.common_color_white));
        } else {
            //自动分配,已开启
            switch_is_auto_ode.setChecked(true);
            presenter.getAllocationTelsalerList();
        }
        initListView();
    }

    private void initListView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_telsaler.setLayoutManager(mLinearLayoutManager);
        // The adapter is bound to mList itself, so changing flags on its beans and then calling
        // notifyDataSetChanged redraws the rows.
        mAdapter = new BaseQuickAdapter<SelectTelSalerBean.DataBean, BaseViewHolder>(R.layout.telsales_item, mList) {
            @Override
            protected void convert(BaseViewHolder helper, final SelectTelSalerBean.DataBean bean) {
                if (bean.getAccount() != null) {
                    helper.setText(R.id.item_tv_p, bean.getAccount());
                }
                if (bean.getPersonName() != null) {
                    helper.setText(R.id.item_tv_name, bean.getPersonName());
                }
                // An isCheck of "1" shows the selected icon, and any other non-null value shows
                // the deselected icon.
                if (bean.getIsCheck() != null) {
                    if (bean.getIsCheck().equals("1")) {
                        helper.setImageResource(R.id.item_cb, R.mipmap.icon_selection);
                    } else {
                        helper.setImageResource(R.id.item_cb, R.mipmap.icon_deselected);
                    }
                }
            }
        };
        rv_telsaler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.select_all:
                selectAllMain();
                break;
            case R.id.tv_save:
                // The switch's current position, not clueState, decides which rule is saved, so
                // toggling it on this screen takes effect directly.
                if (switch_is_auto_ode.isChecked()) {
                    new IosAlertDialog(this).builder().setCancelable(false)
                            .setTitle("确定设置")
                            .setMsg("设置后将自动平均分配线索给数字化营销专员")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //自动分配
                                    if (isSelectAll) {
                                        //全选
                                        presenter.saveAllocationSetting("1", "1", "");
                                    } else {
                                        presenter.saveAllocationSetting("0", "1", clueRecordIds);
                                    }
                                }
                            }).setNegativeButton("取消", null)
                            .show();
                } else {
                    new IosAlertDialog(this).builder().setCancelable(false)
                            .setTitle("确定设置")
                            .setMsg("设置后需要手动选择分配线索给数字化营销专员")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //不自动分配
                                    presenter.saveAllocationSetting("0", "0", "");
                                }
                            }).setNegativeButton("取消", null)
                            .show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Toggles between all checked and none checked. It sets every bean's isCheck, sets index to
     * the list size or 0, updates the select-all label, the icon and the save label, then redraws
     * the rows and rebuilds clueRecordIds. Example: with 4 unchecked rows, one tap gives index 4,
     * the label "保存(4)" and an enabled save button.
     */
    private void selectAllMain() {
        if (mAdapter == null)
            return;
        if (!isSelectAll) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setIsCheck("1");
            }
            index = mList.size();
            selectTvAll.setText("取消全选");
            selectImgAll.setImageResource(R.mipmap.icon_selection);
            isSelectAll = true;
            isDistribute(index);
            tv_save.setText("保存(" + mList.size() + ")");
        } else {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setIsCheck("0");
            }
            index = 0;
            selectTvAll.setText("选择全部数营专员");
            selectImgAll.setImageResource(R.mipmap.icon_deselected);
            isSelectAll = false;
            isDistribute(index);
            tv_save.setText("保存");
        }
        mAdapter.notifyDataSetChanged();

        getThreadSalesName();
    }

    /**
     * Rebuilds clueRecordIds from the checked beans. For checked ids 7 and 9 the buffer is "7,9,",
     * which splits into two parts, and the trailing comma is cut to give "7,9". For the single id
     * "7,", split drops the trailing empty part and gives length 1, so removing the comma yields
     * "7". With nothing checked, the empty buffer also splits to length 1, giving an empty string.
     */
    private void getThreadSalesName() {
        //所选专员的ids
        sbClientId = new StringBuilder();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getIsCheck().equals("1")) {
                sbClientId.append(mList.get(i).getUserId()).append(",");
            }
        }
        if (sbClientId.toString().split(",").length == 1) {
            clueRecordIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds222", clueRecordIds + "");
        } else {
            clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
            Log.e("clueRecordIds333", clueRecordIds + "");
        }
    }

    @Override
    public void initListener() {
        ll_select_all.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        // Switching off hides the specialist area and re-enables save with a plain label.
        // Switching on shows the area and reloads the list, whose callback resets the selection
        // and the save state.
        switch_is_auto_ode.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (!isChecked) {
                    tv_is_auto_ode.setVisibility(View.INVISIBLE);
                    tv_not_auto_ode.setVisibility(View.VISIBLE);
                    ll_selset_telsaler.setVisibility(View.INVISIBLE);
                    ll_select_all.setVisibility(View.INVISIBLE);
                    view_line.setVisibility(View.INVISIBLE);
                    tv_save.setText("保存");
                    tv_save.setEnabled(true);
                    tv_save.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
                    tv_save.setTextColor(getResources().getColor(R.color.common_color_white));
                } else {
                    tv_is_auto_ode.setVisibility(View.VISIBLE);
                    tv_not_auto_ode.setVisibility(View.INVISIBLE);
                    ll_selset_telsaler.setVisibility(View.VISIBLE);
                    ll_select_all.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                    presenter.getAllocationTelsalerList();
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SelectTelSalerBean.DataBean bean = mList.get(position);
        if (bean.getIsCheck().equals("1")) {
            bean.setIsCheck("0");
            index--;
            isSelectAll = false;
            selectTvAll.setText("选择全部数营专员");
            selectImgAll.setImageResource(R.mipmap.icon_deselected);
            isDistribute(index);
        } else {
            index++;
            bean.setIsCheck("1");
            if (index == mList.size()) {
                isSelectAll = true;
                selectTvAll.setText("取消全选");
                selectImgAll.setImageResource(R.mipmap.icon_selection);

                tv_save.setText("保存(" + mList.size() + ")");
            }
            isDistribute(index);
        }

        //所选专员的ids
        sbClientId = new StringBuilder();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getIsCheck().equals("1")) {
                sbClientId.append(mList.get(i).getUserId()).append(",");
            }
        }
        if (sbClientId.toString().split(",").length == 1) {
            clueRecordIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds111", clueRecordIds + "");
        } else {
            clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
            Log.e("clueRecordIds", clueRecordIds + "");
        }

        // This replaces the label set when all rows became checked; in that case both show the
        // same count.
        if (index > 0) {
            tv_save.setText("保存(" + index + ")");
        } else {
            tv_save.setText("保存");
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Enables save only when at least one specialist is checked (index above 0), switching between
     * the blue and gray styling. The parameter hides the field of the same name.
     */
    private void isDistribute(int index) {
        if (index == 0) {
            tv_save.setEnabled(false);
            tv_save.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
            tv_save.setTextColor(getResources().getColor(R.color.main_text_color));
        } else {
            tv_save.setEnabled(true);
            tv_save.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
            tv_save.setTextColor(getResources().getColor(R.color.common_color_white));
        }
    }

    @Override
    public void doBusiness() {
        //拉取自动分配规则
        presenter.setClue();
    }

    @Override
    public void getAllocationTelsalerListSuccess(SelectTelSalerBean selectTelSalerBean) {
        // A fresh list discards the previous selection, then re-derives index and isSelectAll from
        // the isCheck flags the server returned, so pre-checked specialists appear selected.
        // Example: 5 rows with 2 checked gives index 2 and an enabled "保存(2)", with select-all
        // left off; 5 of 5 checked also turns select-all on.
        if (selectTelSalerBean.getData() != null) {
            mList.clear();
            index = 0;
            isSelectAll = false;
            selectTvAll.setText("选择全部数营专员");
            selectImgAll.setImageResource(R.mipmap.icon_deselected);
            List<SelectTelSalerBean.DataBean> data = selectTelSalerBean.getData();
            if (data.size() > 0) {
                mList.addAll(data);
                rv_telsaler.setVisibility(View.VISIBLE);
                ll_no_search.setVisibility(View.GONE);
                ll_select_all.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                //已选专员
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getIsCheck().equals("1")) {
                        index++;
                    }
                }
                if (index > 0) {
                    tv_save.setText("保存(" + index + ")");
                    tv_save.setEnabled(true);
                    tv_save.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
                    tv_save.setTextColor(getResources().getColor(R.color.common_color_white));

                    // Builds clueRecordIds from the rows the server marked as checked, so saving
                    // without touching the list still sends them.
                    getThreadSalesName();
                } else {
                    tv_save.setText("保存");
                    tv_save.setEnabled(false);
                    tv_save.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                    tv_save.setTextColor(getResources().getColor(R.color.main_text_color));
                }
                if (index == mList.size()) {
                    isSelectAll = true;
                    selectTvAll.setText("取消全选");
                    selectImgAll.setImageResource(R.mipmap.icon_selection);
                    tv_save.setText("保存(" + mList.size() + ")");
                }
            } else {
                // An empty list hides the select-all row and shows the empty-state message in
                // place of the list; a null list is handled the same way below.
                ll_select_all.setVisibility(View.INVISIBLE);
                view_line.setVisibility(View.INVISIBLE);
                rv_telsaler.setVisibility(View.GONE);
                ll_no_search.setVisibility(View.VISIBLE);
                tv_no_info.setText("暂无数营专员");
            }
        } else {
            ll_select_all.setVisibility(View.INVISIBLE);
            view_line.setVisibility(View.INVISIBLE);
            rv_telsaler.setVisibility(View.GONE);
            ll_no_search.setVisibility(View.VISIBLE);
            tv_no_info.setText("暂无数营专员");
        }
        // Closes the loading dialog opened by onRefresh; the fail callback does the same.
        closeLoadingDialog();
    }

    @Override
    public void getAllocationTelsalerListFail() {
        closeLoadingDialog();
    }

    @Override
    public void saveAllocationSettingSuccess() {
        //通知列表刷新
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        // A local broadcast carrying the extra data=refresh tells receivers in this app to reload
        // their list before this screen finishes.
        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
        intent.putExtra("data", "refresh");
        broadcastManager.sendBroadcast(intent);
        showToast("保存成功");
        finish();
        closeLoadingDialog();
    }

    @Override
    public void saveAllocationSettingFail() {
        closeLoadingDialog();
    }

    @Override
    public void setClueSuccess(ClueBean clueBean) {
        // A null payload leaves the state taken from the launch bundle in place.
        if (clueBean.getData() != null) {
            clueState = clueBean.getData();
            if (clueState.equals("0")) {
                //未自动分配,不自动     ，不显示全选   保存可以点击
                switch_is_auto_ode.setChecked(false);
                tv_is_auto_ode.setVisibility(View.INVISIBLE);
                tv_not_auto_ode.setVisibility(View.VISIBLE);
                ll_selset_telsaler.setVisibility(View.INVISIBLE);
                ll_select_all.setVisibility(View.INVISIBLE);
                view_line.setVisibility(View.INVISIBLE);
                tv_save.setEnabled(true);
                tv_save.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
                tv_save.setTextColor(getResources().getColor(R.color.common_color_white));
            } else {
                //自动分配,已开启
                switch_is_auto_ode.setChecked(true);
                presenter.getAllocationTelsalerList();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator is stopped at once and a loading dialog is shown instead; the list
        // callbacks close that dialog.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        showLoadDialog(this);
        //刷新数据
        presenter.getAllocationTelsalerList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_setting_allocation_rules;
    }


    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_white;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

}
