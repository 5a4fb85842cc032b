/*
 * Shows a searchable list of sales consultants and returns the one the user taps to the caller.
 * doBusiness makes the first request. The search key, the delete icon and pull-to-refresh each
 * clear recordLists, show the loading dialog and call presenter.getSaleList with the current
 * search text. getSaleListSuccess appends the returned rows and switches between the list and the
 * empty-state view. Both presenter callbacks close the dialog. Tapping a row sets RESULT_OK with
 * the consultant's name and id, then finishes.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.ChooseSalerBean;
import com.rallevio.dms.presenter.IChooseSalerPresenter;
import com.rallevio.dms.presenter.impl.ChooseSalerPresentImp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galnovex.sh.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/*
 * 类描述：选择销售顾问
 */

public class ChooseSalerActivity extends BaseActivity<ChooseSalerPresentImp> implements IChooseSalerPresenter.IChooseSalerView, OnRefreshLoadMoreListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recycle_choose_saler;
    /**
     * The adapter is built over recordLists itself, so every change to that list must be followed
     * by notifyDataSetChanged for the rows to update.
     */
    private BaseQuickAdapter<ChooseSalerBean.DataBean, BaseViewHolder> mAdapter;
    List<ChooseSalerBean.DataBean> recordLists = new ArrayList<>();
    /**
     * Holds the last submitted keyword. It starts empty, so the first load from doBusiness is
     * unfiltered, and refresh and the delete icon reset it to "".
     */
    private String search = "";
    private LinearLayout ll_no_search;
    private  TextView tv_no_info;
    private  EditText et_search;
    private ImageView search_img_delete;

    @Override
    protected ChooseSalerPresentImp getPresenter() {
        return new ChooseSalerPresentImp(this);
    }

    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public void initView(View view) {
        initTitleBar("选择销售顾问");
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        recycle_choose_saler = (RecyclerView) findViewById(R.id.recycle_choose_saler);
        ll_no_search = (LinearLayout) findViewById(R.id.ll_no_search);
        tv_no_info = (TextView) findViewById(R.id.tv_no_info);
        et_search = (EditText) findViewById(R.id.et_search);
        search_img_delete = (ImageView) findViewById(R.id.search_img_delete);
        // Shows the delete icon only while the search box holds at least one character.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    search_img_delete.setVisibility(View.GONE);
                } else {
                    search_img_delete.setVisibility(View.VISIBLE);
                }

            }
        });
        // 搜索按钮监听
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action starts a query. It returns true to consume that
            // action; any other action returns false and gets its default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索功能
                search= et_search.getText().toString().trim();
                // The list is cleared before the request because getSaleListSuccess appends to
                // recordLists rather than replacing it; without this, old rows would stay above
                // the new results.
                recordLists.clear();
                mAdapter.notifyDataSetChanged();
                showLoadDialog(ChooseSalerActivity.this);
                presenter.getSaleList(search);
                return true;
            }
            return false;
        });
        initRecycle();
    }

    private void initRecycle() {
        LinearLayoutManager managerCar = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycle_choose_saler.setLayoutManager(managerCar);
        mAdapter = new BaseQuickAdapter<ChooseSalerBean.DataBean, BaseViewHolder>(R.layout.item_choose_saler, recordLists) {
            @Override
            protected void convert(BaseViewHolder helper, final ChooseSalerBean.DataBean item) {
                // A null field clears the view's text so a recycled row shows nothing stale.
                if (item.getSalemanCode() != null) {
                    helper.setText(R.id.tv_saler_code, item.getSalemanCode());
                } else {
                    helper.setText(R.id.tv_saler_code, "");
                }
                if (item.getSalemanName() != null) {
                    helper.setText(R.id.tv_saler_name, item.getSalemanName());
                } else {
                    helper.setText(R.id.tv_saler_name, "");
                }
                // A state of "1" shows the first label in red. Any other non-null state, for
                // example "2", shows the second label in blue. A null state leaves the cell blank.
                if (item.getSalemanState() != null) {
                    if (item.getSalemanState().equals("1")) {
                        helper.setText(R.id.tv_saler_state, "未接待");
                        helper.setTextColor(R.id.tv_saler_state,getResources().getColor(R.color.main_red));
                    }else {
                        helper.setText(R.id.tv_saler_state, "接待中");
                        helper.setTextColor(R.id.tv_saler_state,getResources().getColor(R.color.base_blue));
                    }
                } else {
                    helper.setText(R.id.tv_saler_state, "");
                }

            }
        };
        recycle_choose_saler.setAdapter(mAdapter);

        // position indexes recordLists, the same list the adapter displays, so the tapped row and
        // the returned name and id always match.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent= new Intent();
            intent.putExtra("salemanname",recordLists.get(position).getSalemanName());
            intent.putExtra("salemanid",recordLists.get(position).getSalemanId() );
           setResult(RESULT_OK,intent);
            finish();
        });

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is switched off and onLoadMore is empty, so only pull-to-refresh triggers a
        // reload.
        refreshLayout.setEnableLoadMore(false);
    }



    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_white;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_choose_saler;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Empties the search box, resets the keyword and reloads the unfiltered list through
            // the same clear-then-request steps as a search.
            case R.id.search_img_delete:
                et_search.setText("");
                search = "";
                recordLists.clear();
                mAdapter.notifyDataSetChanged();
                showLoadDialog(ChooseSalerActivity.this);
                presenter.getSaleList(search);
                break;
        }
    }

    @Override
    public void initListener() {
        // Registers the activity as the click listener for the delete icon; the icon is the only
        // view handled by id in onViewClick.
        search_img_delete.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        showLoadDialog(this);
        presenter.getSaleList(search);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator is dismissed at once, before the reload, and the loading dialog
        // shows progress instead.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        // Refresh drops the stored keyword, so it always reloads the full list even if text is
        // still shown in the search box.
        search="";
        recordLists.clear();
        mAdapter.notifyDataSetChanged();
        showLoadDialog(this);
        presenter.getSaleList(search);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void getSaleListSuccess(ChooseSalerBean result) {
        // A null data field goes straight to the empty-state view. A non-null but empty list
        // leaves recordLists as cleared by the caller, so the size check below also shows the
        // empty view.
        if (result.getData() != null) {
            List<ChooseSalerBean.DataBean> list = result.getData();
            if (list.size() > 0) {
                recordLists.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
            // Decides visibility from the accumulated list, not the response. For example, a
            // search that returns 0 rows after the list was cleared leaves size 0 and shows the
            // empty message.
            if (recordLists.size() == 0) {
                recycle_choose_saler.setVisibility(View.GONE);
                ll_no_search.setVisibility(View.VISIBLE);
                tv_no_info.setText("暂无销售顾问");
            } else {
                recycle_choose_saler.setVisibility(View.VISIBLE);
                ll_no_search.setVisibility(View.GONE);
            }
        } else {
            recycle_choose_saler.setVisibility(View.GONE);
            ll_no_search.setVisibility(View.VISIBLE);
            tv_no_info.setText("暂无销售顾问");

        }
        closeLoadingDialog();
    }

    @Override
    public void getSaleListFail() {
        // On failure only the dialog is closed; the list stays as it was cleared before the
        // request.
        closeLoadingDialog();
    }
}
