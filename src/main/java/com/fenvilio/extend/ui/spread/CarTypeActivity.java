/*
 * Shows a brand dropdown filled with fixed entries above a vertical list backed by CarTypeAdapter
 * inside a pull-to-refresh layout. onCreate sets the layout, styles the status bar, binds the
 * views and then runs initView, which fills the dropdown and wires the list and refresh listener.
 * The only state the refresh listener keeps is a page counter: refresh resets it to 1 and shows
 * the list instead of the empty/error layout, and load-more advances it.
 */
package com.fenvilio.extend.ui.spread;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenvilio.extend.R;
import com.fenvilio.extend.adapter.CarTypeAdapter;
import com.fenvilio.extend.base.BaseActivity;
import com.fenvilio.extend.bean.DropBean;
import com.fenvilio.extend.widget.DropdownButton;

import java.util.ArrayList;
import java.util.List;

public class CarTypeActivity extends BaseActivity {
    /**
     * Page counter starting at 1. Refresh sets it back to 1 and load-more adds one, so after two
     * load-mores it reads 3.
     */
    private int currentpage = 1;

    @BindView(R.id.db_cartype_select__brand)
    DropdownButton dbSelectbrand;
    @BindView(R.id.spead_lib_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.spread_lib_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_divider)
    View view_divider;
    @BindView(R.id.spread_lib_empty_error_layout)
    LinearLayout library_empty_error_layout;
    private LinearLayoutManager layoutManager;
    Unbinder unbinder;
    private List<DropBean> brands;


    @Override
    protected void onPre() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_car_type);
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).barColor(R.color.white).init();
        // Binding has to follow setContentView so the ids exist in the window, and precede
        // initView, which reads the bound fields.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        brands = new ArrayList<>();
        brands.add(new DropBean("品牌"));
        brands.add(new DropBean("品牌1"));
        brands.add(new DropBean("品牌2"));
        brands.add(new DropBean("品牌3"));
        brands.add(new DropBean("品牌4"));
        // The dropdown gets the five fixed entries, the first being a header label, along with
        // view_divider.
        this.dbSelectbrand.setData(brands, view_divider);

        CarTypeAdapter adapter = new CarTypeAdapter(this.getContext());
        layoutManager = new LinearLayoutManager(this.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                currentpage++;

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                currentpage = 1;
                // A refresh always makes the list visible again and hides the empty/error layout.
                recyclerView.setVisibility(View.VISIBLE);
                library_empty_error_layout.setVisibility(View.GONE);

            }
        });
    }

    private void setListener() {

    }
}
