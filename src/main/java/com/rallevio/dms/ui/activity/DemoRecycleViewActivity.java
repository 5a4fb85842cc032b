/*
 * Shows ten sample rows in a MineRadioAdapter without a presenter and toggles edit mode from the
 * title bar's right button. The edit flag is kept both here and in the adapter, and a row tap
 * flips that row's selection only while the flag is nonzero.
 */
package com.rallevio.dms.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.MyLiveList;
import com.rallevio.dms.ui.adapter.MineRadioAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Demo of the selectable RecyclerView list: "编辑" turns on the check mode, in which a tap selects
 * or deselects a row.
 */
public class DemoRecycleViewActivity extends BaseActivity {
    private MineRadioAdapter adapter;
    /**
     * 0 means browsing and 1 means editing; the toggle only ever switches between these two values
     * and pushes each new value to the adapter.
     */
    private int editMode = 0;

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_demo_recycle_view;
    }

    @Override
    public void initParam(Bundle bundle) {
    }

    @Override
    public void initView(View view) {
        // The click lambda uses adapter, which is assigned a few lines below; this works because a
        // click can only arrive after initView has returned.
        initTitleBar("列表", "编辑", v -> {
            editMode = editMode == 0 ? 1 : 0;
            tvRight.setText(editMode == 0 ? "编辑" : "完成");
            adapter.setEditMode(editMode);
        });
        RecyclerView recyclerView = view.findViewById(R.id.rv_demo);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MineRadioAdapter(this);
        adapter.setOnItemClickListener((position, list) -> {
            if (editMode != 0) {
                // Flips the flag in the list that the adapter passes back, then redraws only that
                // row; in browse mode a tap does nothing.
                list.get(position).setSelect(!list.get(position).isSelect());
                adapter.notifyItemChanged(position);
            }
        });
        recyclerView.setAdapter(adapter);
        List<MyLiveList> list = new ArrayList<>();
        // Builds rows 1 to 10; for example, row 3 gets the title "标题3" and the source "来源3".
        for (int i = 1; i <= 10; i++) {
            list.add(new MyLiveList("标题" + i, "来源" + i));
        }
        adapter.notifyAdapter(list, false);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onViewClick(View view) {
    }
}
