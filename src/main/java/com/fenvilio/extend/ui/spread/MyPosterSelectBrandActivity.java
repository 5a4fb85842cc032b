/*
 * Lists car brands fetched from the server in a RecyclerView and hands the picked brand's picture
 * back to the caller. The result uses code 60002 and the extra "selectBrandIcon". init sets up the
 * list, makes the first request, and registers pull-to-refresh and load-more, which both call
 * getCarBrand. The loadMoreFlag passed through only decides which refresh indicator is stopped.
 * selectCarBrandList is shared by the fetch callback, which refills it, and the click handler,
 * which reads it by position.
 */
package com.fenvilio.extend.ui.spread;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenvilio.extend.R;
import com.fenvilio.extend.adapter.PosterSelectBrandAdapter;
import com.fenvilio.extend.base.BaseActivity;
import com.fenvilio.extend.bean.SelectCarBrand;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.utils.Judge;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.log.XLog;

import java.util.ArrayList;

import org.json.JSONArray;

public class MyPosterSelectBrandActivity extends BaseActivity {


    //header
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.rv_select_brand)
    RecyclerView rvSelectBrand;
    @BindView(R.id.spread_tv_error_toast)
    TextView spreadTvErrorToast;
    @BindView(R.id.spread_lib_empty_error_layout)
    LinearLayout spreadLibEmptyErrorLayout;
    @BindView(R.id.spead_lib_refresh_layout)
    SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    PosterSelectBrandAdapter adapter;

    /**
     * Filled by getCarBrand on every successful response and read by the item click handler.
     */
    ArrayList<SelectCarBrand> selectCarBrandList = new ArrayList<>();

    @Override
    protected void onPre() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_poster_select_brand);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .barColor(R.color.white)
                .init();
        ButterKnife.bind(this);
        init();
        setListener();
    }

    private void init() {
        tvHeaderTitle.setText("选择品牌");
        adapter = new PosterSelectBrandAdapter(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectBrand.setLayoutManager(layoutManager);
        rvSelectBrand.setAdapter(adapter);
        // "0" marks a refresh; any other value counts as load-more in getCarBrand's callbacks.
        getCarBrand("0");
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // getSelectCarBrand takes no page argument, so load-more sends the same request as
                // refresh. The two differ only in which indicator is finished.
                getCarBrand("1");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (!Judge.isEmpty(selectCarBrandList)) {
                    selectCarBrandList.clear();
                }
                getCarBrand("0");
            }
        });
        adapter.setOnItemClickListener(new PosterSelectBrandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent();
                // The clicked row is looked up by position in selectCarBrandList, so the adapter
                // must show items in the same order as this list.
                intent.putExtra("selectBrandIcon", selectCarBrandList.get(postion).getPicture());
                // 60002 is the result code the calling screen must check to read selectBrandIcon.
                setResult(60002, intent);
                finish();
            }
        });
    }

    private void getCarBrand(final String loadMoreFlag) {
        loadingProgress.show();
        CommonBiz.getSelectCarBrand(new HttpCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                // The dialog is closed before parsing so it is dismissed even if parsing throws.
                loadingProgress.close();
                XLog.i("getPromoteList:" + t);
                try {
                    // Clearing first makes each response replace the list rather than add to it.
                    // For example, a 5-element reply after a 5-item list leaves 5 items, not 10.
                    if (!Judge.isEmpty(selectCarBrandList)) {
                        selectCarBrandList.clear();
                    }
                    // The reply must be JSON array text. Each element is turned back into a string
                    // and parsed into SelectCarBrand with fastjson. If parsing throws partway, the
                    // list keeps the items parsed so far.
                    JSONArray jsonArray = new JSONArray(t);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        SelectCarBrand selectCarBrand = JSON.parseObject(jsonArray.getString(i), SelectCarBrand.class);
                        selectCarBrandList.add(selectCarBrand);
                    }
                    // An empty reply does not reach the adapter, which keeps whatever list it was
                    // last given.
                    if (!Judge.isEmpty(selectCarBrandList)) {
                        adapter.setListBean(selectCarBrandList);
                    }
                } catch (Exception e) {
                    XLog.i("getPromoteList parse error:" + e);
                    Toast.makeText(getContext(), "品牌数据解析失败", Toast.LENGTH_SHORT).show();
                }
                // This runs after both a clean parse and a parse error, so the refresh or
                // load-more indicator always stops.
                if ("0".equals(loadMoreFlag)) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String errMsg) {
                loadingProgress.close();
                // On failure the list and adapter are left as they were; only the progress dialog
                // and the active indicator are stopped.
                if ("0".equals(loadMoreFlag)) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                XLog.i("getPromoteList:" + errMsg);
            }
        });
    }

    private void setListener() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
