/*
 * Shows a car picker where the user chooses a brand from a dropdown, then a series and a model,
 * and hands the chosen picture back to the calling screen. The brand request fills the dropdown
 * and requests the series of the first brand. The series response selects its first series and
 * requests that series' models, which are flattened into one list for the model panel. Clicks on
 * the main list and on the expanded series list reuse the same series list by position. The shared
 * fields selectBrandId, currentpage, sericesListBeans and carTypeListBean carry the current choice
 * between callbacks, and the confirm button reads the last two.
 */
package com.fenvilio.extend.ui.spread;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenvilio.extend.R;
import com.fenvilio.extend.adapter.SelectCarTypeAdapter;
import com.fenvilio.extend.adapter.SelectExpandCarSericesAdapter;
import com.fenvilio.extend.adapter.SelectExpandCarTypeAdapter;
import com.fenvilio.extend.base.BaseActivity;
import com.fenvilio.extend.bean.CarSericesListBean;
import com.fenvilio.extend.bean.CarTypeListBean;
import com.fenvilio.extend.bean.DropBean;
import com.fenvilio.extend.bean.SelectCarBrand;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.widget.DropdownButton;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.log.XLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MyPosterSelectCarTypeActivity extends BaseActivity {

    /**
     * Set to 1 on refresh and on brand change and raised by load-more; getCarSericesList only uses
     * it to choose between replacing the adapters' lists (1) and appending (any other value), and
     * it is not sent with the request.
     */
    private int currentpage = 1;

    @BindView(R.id.spread_lib_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.spread_lib_empty_error_layout)
    LinearLayout library_empty_error_layout;
    @BindView(R.id.spead_lib_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.db_select_train)
    DropdownButton dbSelectTrain;
    @BindView(R.id.view_divider)
    View view_divider;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_header_title)
    TextView tv_header_title;
    @BindView(R.id.ll_expand_select_serices)
    LinearLayout llExpandSelectSerices;
    @BindView(R.id.rv_expand_serices)
    RecyclerView rvExpandSerices;
    @BindView(R.id.rv_expand_cartype)
    RecyclerView rvExpandCartype;
    @BindView(R.id.ll_expand_select_cartype)
    LinearLayout llExpandSelectCartype;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    Unbinder unbinder;

    /**
     * Brands in response order; the dropdown data in trains has one extra leading header entry, so
     * for 3 brands trains holds 4 entries.
     */
    ArrayList<SelectCarBrand> selectCarBrandList = new ArrayList<>();
    /**
     * Series of the current brand; both the main adapter and the expanded series adapter are given
     * this list, so a position in one refers to the same series in the other.
     */
    ArrayList<CarSericesListBean> carSericesList = new ArrayList<>();
    ArrayList<CarTypeListBean> carTypeListFirst = new ArrayList<>();
    /**
     * Models of every group from the last getSelectCarType response, flattened; null until the
     * first model response arrives.
     */
    List<CarTypeListBean.ListBean> carTypeListSecond;
    SelectCarTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager layoutManagerSerices, layoutManagerCarType;
    SelectExpandCarSericesAdapter selectExpandCarSericesAdapter;
    SelectExpandCarTypeAdapter selectExpandCarTypeAdapter;

    private List<DropBean> trains;

    /**
     * Brand whose series the refresh and load-more listeners request; null until the brand list
     * arrives, then the first brand, then whatever the dropdown selects.
     */
    String selectBrandId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_poster_select_car_type);
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).barColor(R.color.white).init();
        // Assigns the @BindView fields; it must run before initView and setListener, which
        // dereference those views.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void onPre() {

    }

    private void initView() {
        tv_header_title.setText("选择车型");
        trains = new ArrayList<>();
        // Requests brands first; the series and model requests follow from its success callback.
        getSelectCarBrand();

        adapter = new SelectCarTypeAdapter(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        selectExpandCarSericesAdapter = new SelectExpandCarSericesAdapter(getContext());
        layoutManagerSerices = new LinearLayoutManager(getContext());
        layoutManagerSerices.setOrientation(LinearLayoutManager.VERTICAL);
        rvExpandSerices.setLayoutManager(layoutManagerSerices);
        rvExpandSerices.setAdapter(selectExpandCarSericesAdapter);

        selectExpandCarTypeAdapter = new SelectExpandCarTypeAdapter(getContext());
        layoutManagerCarType = new LinearLayoutManager(getContext());
        layoutManagerCarType.setOrientation(LinearLayoutManager.VERTICAL);
        rvExpandCartype.setLayoutManager(layoutManagerCarType);
        rvExpandCartype.setAdapter(selectExpandCarTypeAdapter);


        // Refresh passes "0" and load-more passes "1"; getCarSericesList uses that flag only to
        // decide whether to end the refresh or the load-more animation.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentpage += 1;
                getCarSericesList("1", selectBrandId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentpage = 1;
                if (!Judge.isEmpty(carSericesList)) {
                    carSericesList.clear();
                }
                getCarSericesList("0", selectBrandId);
            }
        });

        // Tapping a series in the main list swaps the series panel for the model panel, highlights
        // and scrolls to the same index in the expanded series list, and loads that series'
        // models.
        adapter.setOnItemClickListener(new SelectCarTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                llExpandSelectSerices.setVisibility(View.GONE);
                llExpandSelectCartype.setVisibility(View.VISIBLE);
                selectExpandCarSericesAdapter.setSelectPosition(position);
                rvExpandSerices.scrollToPosition(position);
                // This series becomes the picture used on confirm when no model with a picture is
                // chosen.
                sericesListBeans = selectExpandCarSericesAdapter.getmListBean().get(position);
                getSelectCarType(sericesListBeans.getCarserialId());
                selectExpandCarSericesAdapter.notifyDataSetChanged();
            }
        });

        // Changing series inside the expanded panel reloads the models without changing which
        // panel is visible.
        selectExpandCarSericesAdapter.setOnItemClickListener(new SelectExpandCarSericesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                sericesListBeans = selectExpandCarSericesAdapter.getmListBean().get(position);
                getSelectCarType(sericesListBeans.getCarserialId());
                selectExpandCarSericesAdapter.notifyDataSetChanged();
            }
        });

        selectExpandCarTypeAdapter.setOnItemClickListener(new SelectExpandCarTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Remembered as the model whose picture confirm prefers; getSelectCarType resets
                // it to null, so a model from a previous series is never returned.
                carTypeListBean = selectExpandCarTypeAdapter.getmListBean().get(position);
                selectExpandCarTypeAdapter.notifyDataSetChanged();
            }
        });

    }

    private void setListener() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // getCarSericesList disables this button whenever a response has no series, and enables it
        // only after setting sericesListBeans.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Prefer the chosen model's picture, otherwise fall back to the series picture
                if (carTypeListBean != null && !Judge.isEmpty(carTypeListBean.getCarparamSinglePic())) {
                    intent.putExtra("selectCarTypeIcon", carTypeListBean.getCarparamSinglePic());
                } else {
                    intent.putExtra("selectCarTypeIcon", sericesListBeans.getCarserialPic());
                }
                // The caller must check for result code 60003 and read the "selectCarTypeIcon"
                // extra.
                setResult(60003, intent);
                finish();
            }
        });
    }

    /**
     * Parses the response as a JSON array, with fastjson turning each element into a
     * SelectCarBrand and adding its name to the dropdown after a leading "品牌" entry.
     */
    private void getSelectCarBrand() {
        CommonBiz.getSelectCarBrand(new HttpCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                XLog.i("getSelectCarBrand:" + t);
                if (!Judge.isEmpty(t)) {
                    try {
                        // Both lists are cleared so that a repeated call does not duplicate
                        // brands.
                        if (!Judge.isEmpty(selectCarBrandList)) {
                            selectCarBrandList.clear();
                        }
                        if (!Judge.isEmpty(trains)) {
                            trains.clear();
                        }
                        JSONArray jsonArray = new JSONArray(t);
                        trains.add(new DropBean("品牌"));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            selectCarBrandList.add(JSON.parseObject(jsonArray.getString(i), SelectCarBrand.class));
                            // get(i) is the element just added, because the list was emptied above
                            // and grows by one per pass.
                            trains.add(new DropBean(selectCarBrandList.get(i).getBrandName()));
                        }

                        dbSelectTrain.setData(trains, view_divider);
                        if (!Judge.isEmpty(selectCarBrandList)) {
                            // Defaults to the first brand so the series list is filled without any
                            // user action.
                            selectBrandId = selectCarBrandList.get(0).getBrandId();
                            getCarSericesList("0", selectBrandId);

                        }

                        // Installed only after the brand list is filled; a selection resets
                        // paging, reloads series as a refresh and shows the chosen brand name on
                        // the button.
                        dbSelectTrain.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
                            @Override
                            public void onDropItemSelect(int position1) {
                                selectBrandId = selectCarBrandList.get(position1).getBrandId();
                                currentpage = 1;
                                getCarSericesList("0", selectBrandId);
                                dbSelectTrain.setText(selectCarBrandList.get(position1).getBrandName());
                            }
                        });
                    } catch (Exception e) {
                        XLog.i("getSelectCarBrand:" + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(String strMsg) {
                // On failure no series request is made, so the lists stay empty.
                ToastUtils.showCenter(getContext(), "获取车型品牌列表失败");
                XLog.i("getSelectCarBrandList:" + strMsg);
            }
        });
    }


    /**
     * Requests the series of brandId; refreshType "0" ends the refresh animation and any other
     * value ends load-more, on success and on failure alike.
     */
    private void getCarSericesList(final String refreshType, String brandId) {
        CommonBiz.getCarSericesList(brandId, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                loadingProgress.close();
                XLog.i("getCarSericesList:" + t);
                if (!Judge.isEmpty(t)) {
                    try {
                        // Cleared on every response, so the list holds only the series of this
                        // response.
                        carSericesList.clear();
                        JSONArray jsonArray = new JSONArray(t);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            carSericesList.add(JSON.parseObject(jsonArray.getString(i), CarSericesListBean.class));
                        }

                        // With at least one series, the first is selected and its models are
                        // requested before the adapters are updated below.
                        if (!Judge.isEmpty(carSericesList)) {
                            sericesListBeans = carSericesList.get(0);
                            getSelectCarType(carSericesList.get(0).getCarserialId());
                            btnConfirm.setEnabled(true);
                            btnConfirm.setBackgroundResource(R.drawable.shape_share_card);
                        } else {
                            btnConfirm.setEnabled(false);
                            btnConfirm.setBackgroundResource(R.drawable.shape_select_car_type);
                        }
                        selectExpandCarSericesAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        XLog.i("getCarSericesList:" + e.getMessage());
                    }

                    // Runs even after a parse error, using whatever series were added before it.
                    // For example, a refresh sets currentpage to 1 and replaces both adapters'
                    // lists, while a load-more with currentpage 2 calls addItem instead.
                    if (currentpage == 1) {
                        adapter.setListBean(carSericesList);
                        selectExpandCarSericesAdapter.setListBean(carSericesList);
                    } else {
                        adapter.addItem(carSericesList);
                        selectExpandCarSericesAdapter.addItem(carSericesList);
                    }
                }

                if ("0".equals(refreshType)) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String strMsg) {
                XLog.i("getCarSericesList:" + strMsg);
                loadingProgress.close();
                // Ending the animation is wrapped so that a failure callback can raise no
                // exception; any exception it throws is ignored.
                try {
                    if ("0".equals(refreshType)) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Loads the models of one series; carTypeListBean is cleared first so confirm falls back to
     * the series picture until a model is tapped.
     */
    private void getSelectCarType(String carserialId) {
        carTypeListBean = null;
        // Closed again in both the success and the failure callback.
        loadingProgress.show();
        CommonBiz.getSelectCarType(carserialId, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                loadingProgress.close();
                XLog.i("getSelectCarType:" + t);
                if (!Judge.isEmpty(t)) {
                    try {
                        // Each parsed CarTypeListBean is a group holding its own list of models.
                        carTypeListFirst.clear();
                        JSONArray jsonArray = new JSONArray(t);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            carTypeListFirst.add(JSON.parseObject(jsonArray.getString(i), CarTypeListBean.class));
                        }

                        if (!Judge.isEmpty(carTypeListSecond)) {
                            carTypeListSecond.clear();
                        }
                        // The models of every group are gathered into carTypeListSecond. An empty
                        // array leaves the list empty.
                        carTypeListSecond = new ArrayList<>();
                        for (CarTypeListBean carTypeListBean1 : carTypeListFirst) {
                            if (carTypeListBean1.getList() != null) {
                                carTypeListSecond.addAll(carTypeListBean1.getList());
                            }
                        }

                        // Groups with a null list add nothing, so a series whose groups are all
                        // empty shows an empty model panel.
                        selectExpandCarTypeAdapter.setListBean(carTypeListSecond);
                        selectExpandCarTypeAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        // On a parse error the model adapter keeps its previous list.
                        XLog.i("getSelectCarType:" + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(String strMsg) {
                loadingProgress.close();
                XLog.i("getSelectCarType:" + strMsg);
            }
        });
    }

    /**
     * Last tapped model; null after every new getSelectCarType call.
     */
    CarTypeListBean.ListBean carTypeListBean;

    /**
     * Current series; set to the first series on each non-empty series response and on every
     * series tap, and read by the confirm button.
     */
    CarSericesListBean sericesListBeans;


}
