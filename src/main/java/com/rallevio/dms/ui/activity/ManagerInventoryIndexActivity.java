/*
 * Lists the vehicles of one car type, page by page, filtered by status code and by optional
 * interior and exterior colours. Start-up first loads the two colour lists; when they arrive,
 * getList requests page 1. Picking a colour records its id and also restarts at page 1.
 * Pull-to-refresh resets to page 1, while load-more asks for the next page, and every response is
 * appended to mList. The two colour panels expand and collapse on their header taps, tracked by
 * string flags.
 */
package com.rallevio.dms.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.ColorItemBean;
import com.rallevio.dms.bean.InventoryIndexColorBean;
import com.rallevio.dms.bean.InventoryIndexListBean;
import com.rallevio.dms.presenter.IManagerInventoryIndexPresenter;
import com.rallevio.dms.presenter.impl.ManagerInventoryIndexPresentImp;
import com.rallevio.dms.ui.adapter.ColorSingleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.views.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ManagerInventoryIndexActivity extends BaseActivity<ManagerInventoryIndexPresentImp> implements IManagerInventoryIndexPresenter.IManagerInventoryIndexView, OnRefreshLoadMoreListener {


    private TextView tv_kuohao_zuo;
    private TextView tv_kuohao_you;
    private TextView inventoryTvCarIndex;
    private TextView inventory_tv_car_num;
    private TextView tvOutColor, tvInColor;
    private MyListView inColorList;
    private MyListView outColorList;
    private ImageView imgInColor, imgOutColor;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recycleInventory;

    private String carTypeCode;
    private String carTypeName;
    private String checkTable;//库存状态:0 全部 1:在库 2:在途
    private String carTypeNameSize;


    /**
     * Page number sent with each vehicle request, starting at 1. getList and onRefresh reset it to
     * 1; onLoadMore increments it.
     */
    private int current = 1;//默认开始页面
    private int size = 10;//默认初始加载的条数

    /**
     * Holds records from all pages loaded so far. It is cleared only when a query restarts at page
     * 1.
     */
    private List<InventoryIndexListBean.DataBean.RecordsBean> mList = new ArrayList<>();
    private BaseQuickAdapter<InventoryIndexListBean.DataBean.RecordsBean, BaseViewHolder> mAdapter;
    private ColorSingleAdapter inColorAdapter, outColorAdapter;
    private List<ColorItemBean> inList = new ArrayList<>();
    private List<ColorItemBean> outList = new ArrayList<>();

    /**
     * Both ids start empty and are sent unchanged with every vehicle request. A pick in the
     * matching colour list replaces them; nothing in this class clears them.
     */
    private String outColorId = "";
    private String inColorId = "";
    /**
     * "0" means collapsed and "1" means expanded. Each flag changes only on its own header tap or
     * a pick in its own list.
     */
    private String isOutColorCheck = "0";//外饰颜色:初始状态或被关闭；1：展开状态
    private String isInColorCheck = "0";//内饰颜色:初始状态或被关闭；1：展开状态
    private LinearLayout inventoryLlIn;
    private LinearLayout inventoryLlOut;

    @Override
    protected ManagerInventoryIndexPresentImp getPresenter() {
        return new ManagerInventoryIndexPresentImp(this);
    }

    @Override
    public void initParam(Bundle bundle) {
        // These keys are the ones ManagerInventoryActivity.onItemClick puts into the bundle.
        carTypeCode = bundle.getString("carTypeCode");
        checkTable = bundle.getString("checkTable");
        carTypeNameSize = bundle.getString("carTypeNameSize");
        carTypeName = bundle.getString("carTypeName");
    }

    @Override
    public void initView(View mRootView) {
        initTitleBar(getString(R.string.manager_inventory_index));
        initView();
    }

    private void initView() {
        tv_kuohao_zuo = findViewById(R.id.tv_kuohao_zuo);
        tv_kuohao_you = findViewById(R.id.tv_kuohao_you);
        inventoryTvCarIndex = findViewById(R.id.inventory_tv_car_index);
        inventory_tv_car_num = findViewById(R.id.inventory_tv_car_num);
        tvOutColor = findViewById(R.id.tv_out_color);
        tvInColor = findViewById(R.id.tv_in_color);
        inColorList = findViewById(R.id.in_color_list);
        outColorList = findViewById(R.id.out_color_list);
        imgInColor = findViewById(R.id.img_in_color);
        imgOutColor = findViewById(R.id.img_out_color);

        refreshLayout = findViewById(R.id.refresh_layout);
        recycleInventory = findViewById(R.id.recycle_inventory);
        inventoryLlOut = findViewById(R.id.inventory_ll_out);
        inventoryLlIn = findViewById(R.id.inventory_ll_in);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleInventory.setLayoutManager(manager);

        mAdapter = new BaseQuickAdapter<InventoryIndexListBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_inventory_index_list, mList) {
            @Override
            protected void convert(BaseViewHolder helper, InventoryIndexListBean.DataBean.RecordsBean item) {
                helper.setText(R.id.tv_inventory_index_vin, item.getVin());
                helper.setText(R.id.tv_inventory_index_zhidao_price, item.getPrice());
                helper.setText(R.id.tv_inventory_index_in_color, item.getInColorName());
                helper.setText(R.id.tv_inventory_index_out_color, item.getOutColorName());
                helper.setText(R.id.tv_inventory_index_age, item.getStockAge());
                helper.setText(R.id.tv_inventory_index_home, item.getWareHouseName());
                // Car states 1 and 2 show the lock icon, 0 the in-house icon and 3 the running
                // icon. Any other value sets no icon in this method.
                if ("1".equals(item.getCarState()) || "2".equals(item.getCarState())) {
                    //1-锁车，2-解锁锁司机，0-在库，3：在途
                    helper.setImageResource(R.id.tv_inventory_index_status, R.mipmap.icon_lock);
                } else if ("0".equals(item.getCarState())) {
                    helper.setImageResource(R.id.tv_inventory_index_status, R.mipmap.icon_in_house);
                } else if ("3".equals(item.getCarState())) {
                    helper.setImageResource(R.id.tv_inventory_index_status, R.mipmap.icon_run);
                }
            }
        };

        recycleInventory.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        // 刷新时触发监听
        refreshLayout.setOnRefreshLoadMoreListener(this);


        //内饰颜色请求赚回的list
        inColorAdapter = new ColorSingleAdapter(this, inList);
        inColorList.setAdapter(inColorAdapter);

        // A pick marks the item checked and stores its id. It shows the name in orange, collapses
        // both lists, clears the expanded flag, and calls getList, so paging restarts under the
        // new filter.
        inColorList.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        //改变点击条目的状态
                        inColorAdapter.setChecked(position);
                        inColorAdapter.notifyDataSetInvalidated();
                        //改变文本的颜色
                        String key = inList.get(position).colorName;
                        inColorId = inList.get(position).colorId;
                        tvInColor.setText(key);
                        tvInColor.setTextColor(getResources().getColor(R.color.main_color_orange));
                        isInColorCheck = "0";
                        inColorList.setVisibility(View.GONE);
                        outColorList.setVisibility(View.GONE);
                        imgInColor.setImageResource(R.mipmap.icon_arrow_right_gray);

                        getList();
                    }
                });
        outColorAdapter = new ColorSingleAdapter(this, outList);
        outColorList.setAdapter(outColorAdapter);
        outColorList.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        //改变点击条目的状态
                        outColorAdapter.setChecked(position);
                        outColorAdapter.notifyDataSetInvalidated();
                        //改变文本的颜色
                        String key = outList.get(position).colorName;
                        outColorId = outList.get(position).colorId;
                        tvOutColor.setText(key);
                        tvOutColor.setTextColor(getResources().getColor(R.color.main_color_orange));

                        isOutColorCheck = "0";
                        inColorList.setVisibility(View.GONE);
                        outColorList.setVisibility(View.GONE);
                        imgOutColor.setImageResource(R.mipmap.icon_arrow_right_gray);
                        getList();
                    }
                });
    }

    @Override
    public void initListener() {
        inventoryLlOut.setOnClickListener(this);
        inventoryLlIn.setOnClickListener(this);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.inventory_ll_out://外饰
                // Opening one panel hides the other list but leaves the other flag as it was.
                // Example: with the interior flag at "1", tapping the exterior header opens the
                // exterior list; the next interior tap then takes the "1" branch and hides both
                // lists instead of opening.
                if ("0".equals(isOutColorCheck)) {//初始状态或被关闭；1：展开状态

                    isOutColorCheck = "1";
                    inColorList.setVisibility(View.GONE);
                    outColorList.setVisibility(View.VISIBLE);
                    imgOutColor.setImageResource(R.mipmap.icon_arrow_right);
                    imgInColor.setImageResource(R.mipmap.icon_arrow_right_gray);
                } else if ("1".equals(isOutColorCheck)) {
                    isOutColorCheck = "0";
                    inColorList.setVisibility(View.GONE);
                    outColorList.setVisibility(View.GONE);
                    imgOutColor.setImageResource(R.mipmap.icon_arrow_right_gray);
                    imgInColor.setImageResource(R.mipmap.icon_arrow_right_gray);
                }
                break;
            case R.id.inventory_ll_in://内饰
                Log.e("isInColorCheck", isInColorCheck);
                if ("0".equals(isInColorCheck)) {
                    isInColorCheck = "1";
                    inColorList.setVisibility(View.VISIBLE);
                    outColorList.setVisibility(View.GONE);
                    imgInColor.setImageResource(R.mipmap.icon_arrow_right);
                    imgOutColor.setImageResource(R.mipmap.icon_arrow_right_gray);
                } else if ("1".equals(isInColorCheck)) {
                    isInColorCheck = "0";
                    inColorList.setVisibility(View.GONE);
                    outColorList.setVisibility(View.GONE);
                    imgInColor.setImageResource(R.mipmap.icon_arrow_right_gray);
                    imgOutColor.setImageResource(R.mipmap.icon_arrow_right_gray);
                }
                break;
        }
    }


    @Override
    public void doBusiness() {
        showLoadDialog(this);
        // Only colours are fetched here. The vehicle list is requested from
        // getSelectColorListSuccess, so it stays empty when the colour data is null.
        presenter.getSelectColorList(carTypeCode, checkTable);//库存车系下的颜色列表
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_manager_inventory_index;
    }

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_white;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }


    //该展厅下车辆信息
    @SuppressLint("RestrictedApi")
    @Override
    public void getSelectCarTypeInfo(InventoryIndexListBean inventoryIndexListBean) {
        closeLoadingDialog();
        if (inventoryIndexListBean.getData() != null) {
            // Records are appended in page order. getList and onRefresh clear mList before
            // requesting page 1, so this also covers a fresh query.
            for (int i = 0; i < inventoryIndexListBean.getData().getRecords().size(); i++) {
                mList.add(inventoryIndexListBean.getData().getRecords().get(i));
            }
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
            //无更多数据
            if (mList.size() == inventoryIndexListBean.getData().getTotal()) {
                refreshLayout.getRefreshFooter().setNoMoreData(true);
            } else {
                refreshLayout.getRefreshFooter().setNoMoreData(false);
            }

            inventoryTvCarIndex.setText(carTypeName);
            // Shows the server's total, not the number loaded so far. The brackets around it
            // appear only after the first response with data.
            inventory_tv_car_num.setText(inventoryIndexListBean.getData().getTotal() + "");

            tv_kuohao_zuo.setVisibility(View.VISIBLE);
            tv_kuohao_you.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }

    //获取库存车系下的颜色信息
    @Override
    public void getSelectColorListSuccess(InventoryIndexColorBean inventoryIndexColorBean) {
        closeLoadingDialog();
        if (inventoryIndexColorBean.getData() != null) {
            // Entries are appended without clearing, and each starts unchecked. doBusiness is the
            // only caller of the colour request shown here.
            for (int i = 0; i < inventoryIndexColorBean.getData().getInColorList().size(); i++) {
                inList.add(new ColorItemBean(inventoryIndexColorBean.getData().getInColorList().get(i).getColorId(),
                        inventoryIndexColorBean.getData().getInColorList().get(i).getColorCode(),
                        inventoryIndexColorBean.getData().getInColorList().get(i).getColorName(),
                        false));
            }
            for (int i = 0; i < inventoryIndexColorBean.getData().getOutColorList().size(); i++) {
                outList.add(new ColorItemBean(inventoryIndexColorBean.getData().getOutColorList().get(i).getColorId(),
                        inventoryIndexColorBean.getData().getOutColorList().get(i).getColorCode(),
                        inventoryIndexColorBean.getData().getOutColorList().get(i).getColorName(),
                        false));
            }
            inColorAdapter.notifyDataSetChanged();
            outColorAdapter.notifyDataSetChanged();

            // The first vehicle request runs only after both colour lists are filled, with both
            // colour ids still empty.
            getList();
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The animations end before the request is sent; getSelectCarTypeInfo ends them again when
        // data arrives.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        //每次加载比上一页大1
        current++;
        showLoadDialog(this);
        presenter.getSelectCarTypeInfo(current, size, checkTable, inColorId, outColorId, carTypeCode);//获取该展厅下车辆信息
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (refreshlayout != null) {
            refreshlayout.finishRefresh(true);
            refreshlayout.finishLoadMore(true);
        }
        // Resets the page and drops the old rows before asking for page 1, so the response
        // replaces the list instead of extending it.
        current = 1;
        mList.clear();
        showLoadDialog(this);
        presenter.getSelectCarTypeInfo(current, size, checkTable, inColorId, outColorId, carTypeCode);//获取该展厅下车辆信息
    }

    @Override
    public void getSelectCarTypeListSuccess() {

    }

    private void getList() {
        //更新表格的数据
        current = 1;
        mList.clear();
        showLoadDialog(this);
        presenter.getSelectCarTypeInfo(current, size, checkTable, inColorId, outColorId, carTypeCode);//获取该展厅下车辆信息
    }

}
