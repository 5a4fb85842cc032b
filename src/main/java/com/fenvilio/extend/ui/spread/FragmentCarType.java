/*
 * Loads car brands from the server into a dropdown, then loads the car series of the chosen brand
 * into a pull-to-refresh list; tapping a series opens a web view. The brand callback fills
 * selectCarBrandList and trains, sets selectBrandId to the first brand and requests its series.
 * Later requests from refresh, load-more, dropdown picks and visibility changes reuse
 * selectBrandId. Each series response replaces carSericesList. Depending on currentpage, the
 * adapter then either gets that list as its contents or has it appended.
 */
package com.fenvilio.extend.ui.spread;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenvilio.extend.R;
import com.fenvilio.extend.adapter.CarTypeAdapter;
import com.fenvilio.extend.base.BaseFragment;
import com.fenvilio.extend.bean.CarSericesListBean;
import com.fenvilio.extend.bean.DropBean;
import com.fenvilio.extend.bean.SelectCarBrand;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.SPUtils;
import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.widget.ActivityWebView;
import com.fenvilio.extend.widget.DropdownButton;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.log.XLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 车型
 */
public class FragmentCarType extends BaseFragment {
    /**
     * In getCarSericesList, 1 means the response replaces the adapter's data; any higher value
     * appends it.
     */
    private int currentpage = 1;

    @BindView(R.id.db_cartype_select_train)
    DropdownButton dbSelectTrain;
    @BindView(R.id.spead_lib_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.spread_lib_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_divider)
    View view_divider;
    @BindView(R.id.spread_lib_empty_error_layout)
    LinearLayout library_empty_error_layout;
    @BindView(R.id.spread_tv_error_toast)
    TextView spreadTvErrorToast;

    CarTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Stays null until the brand request succeeds. It then holds the first brand's id, and later
     * the id of whatever the dropdown selects.
     */
    String selectBrandId;
    Unbinder unbinder;
    private List<DropBean> trains;
    /**
     * trains carries one extra leading header entry, so brand i is at trains index i+1 but at
     * selectCarBrandList index i. onDropItemSelect indexes selectCarBrandList with the dropdown
     * position as given.
     */
    ArrayList<SelectCarBrand> selectCarBrandList = new ArrayList<>();
    /**
     * Shared by every series request. It is cleared at the start of each successful response and
     * then passed to the adapter.
     */
    ArrayList<CarSericesListBean> carSericesList = new ArrayList<>();

    private FragmentCarType fragment = this;

    public static FragmentCarType newInstance() {
        return new FragmentCarType();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_type, container, false);
        // Kept so onDestroyView can null the bound views. Later callbacks must therefore check
        // refreshLayout before use.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        trains = new ArrayList<>();

        getSelectCarBrand();

        adapter = new CarTypeAdapter(getActivity());
        layoutManager = new LinearLayoutManager(fragment.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The series request carries only the brand id. The page shows up only in how the
                // result is applied: with page above 1 it is appended, and "1" makes the response
                // finish load-more rather than refresh.
                currentpage++;
                getCarSericesList("1", selectBrandId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Page 1 makes the next response replace the adapter's data, and "0" makes it
                // finish the refresh animation.
                currentpage = 1;
                if (!Judge.isEmpty(carSericesList)) {
                    carSericesList.clear();
                }
                getCarSericesList("0", selectBrandId);
            }
        });

        adapter.setOnItemClickListener(new CarTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String url = "";
                try {
                    // A position outside carSericesList throws and is caught. The web view is then
                    // not opened.
                    CarSericesListBean listBean = carSericesList.get(position);
                    // With todetailUrl "D", token "T", carserialId 5 and appSource "A", this
                    // builds "D?userToken=T&carserialId=5&appId=A"; no part is URL-encoded.
                    url = listBean.getTodetailUrl() + "?userToken=" + SPUtils.get("userToken")
                            + "&carserialId=" + listBean.getCarserialId()
                            + "&appId=" + SPUtils.get("appSource");
                } catch (Exception e) {
                    XLog.i(e.toString());
                    return;
                }
                Intent intent = new Intent(getContext(), ActivityWebView.class);
                Bundle bundle = new Bundle();
                bundle.putString("platDataUrl", url);
                bundle.putInt("fromType", 54);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


    }

    /**
     * 查询车型品牌列表
     */
    private void getSelectCarBrand() {
        CommonBiz.getSelectCarBrand(new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                XLog.i("getSelectCarBrand:" + result);
                // An empty result leaves the brand lists, the dropdown and the selection as they
                // were.
                if (!Judge.isEmpty(result)) {
                    try {
                        if (!Judge.isEmpty(selectCarBrandList)) {
                            selectCarBrandList.clear();
                        }
                        if (!Judge.isEmpty(trains)) {
                            trains.clear();
                        }
                        //将string转换成JSONArray
                        JSONArray myJsonArray = new JSONArray(result);
                        // The header entry goes in first, which creates the one-place offset
                        // between trains and selectCarBrandList.
                        trains.add(new DropBean("品牌"));
                        for (int i = 0; i < myJsonArray.length(); i++) {
                            selectCarBrandList.add(JSON.parseObject(myJsonArray.getString(i), SelectCarBrand.class));
                            trains.add(new DropBean(selectCarBrandList.get(i).getBrandName()));
                        }
                        dbSelectTrain.setData(trains, view_divider);
                        // On an empty JSON array, get(0) throws. The catch below logs it, leaving
                        // the dropdown holding only the header and sending no series request.
                        dbSelectTrain.setText(selectCarBrandList.get(0).getBrandName());

                        selectBrandId = selectCarBrandList.get(0).getBrandId();
                        if (!Judge.isEmpty(selectCarBrandList)) {
                            getCarSericesList("0", selectCarBrandList.get(0).getBrandId());
                        }

                        // The listener is replaced on every successful brand load. A pick resets
                        // the page to 1 so its series replace the list, and passes "0" so the
                        // refresh indicator is the one finished.
                        dbSelectTrain.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
                            @Override
                            public void onDropItemSelect(int postion) {
                                selectBrandId = selectCarBrandList.get(postion).getBrandId();
                                currentpage = 1;
                                getCarSericesList("0", selectBrandId);
                                dbSelectTrain.setText(selectCarBrandList.get(postion).getBrandName());
                            }
                        });
                    } catch (Exception e) {
                        XLog.i("getSelectCarBrand:" + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                ToastUtils.showCenter(getContext(), "获取车型品牌列表失败");
                XLog.i("getSelectCarBrandList:" + error);
            }
        });
    }

    /**
     * 查询选中品牌下车系列表
     */
    private void getCarSericesList(final String refreshType, String selectBrandId) {
        CommonBiz.getCarSericesList(selectBrandId, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // Closed on both success and failure, so the indicator never stays open after a
                // response.
                loadingProgress.close();
                XLog.i("getCarSericesList:" + result);
                if (!Judge.isEmpty(result)) {
                    try {
                        // Clearing first makes each response stand alone. If parsing fails
                        // partway, the items parsed so far still reach the adapter below.
                        carSericesList.clear();

                        //将string转换成JSONArray
                        JSONArray myJsonArray = new JSONArray(result);

                        for (int i = 0; i < myJsonArray.length(); i++) {
                            carSericesList.add(JSON.parseObject(myJsonArray.getString(i), CarSericesListBean.class));
                        }
                    } catch (Exception e) {
                        XLog.i("getCarSericesList:" + e.getMessage());
                    }

                    // On page 1 the adapter gets carSericesList itself, and on later pages the
                    // same list is appended.
                    if (currentpage == 1) {
                        adapter.setListBean(carSericesList);
                    } else {
                        adapter.addItem(carSericesList);
                    }
                }
                // "0" finishes refresh and any other type finishes load-more. The null check
                // covers a response that arrives after unbind has nulled refreshLayout.
                if (refreshLayout != null && "0".equals(refreshType)) {
                    refreshLayout.finishRefresh();
                } else if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String error) {
                XLog.i("getCarSericesList:" + error);
                loadingProgress.close();
                // Swallows the exception thrown when refreshLayout was already nulled by unbind.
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

    @Override
    protected void onPre() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view. A second call would throw because the binder's target is already
        // cleared.
        unbinder.unbind();
    }

    @Override
    protected void onFragmentFirstVisible() {
        currentpage = 1;

        getSelectCarBrand();

        if (!Judge.isEmpty(carSericesList)) {
            carSericesList.clear();
        }
        // The brand request above is still pending here, so series are only requested when an
        // earlier load already chose a brand.
        if (selectBrandId != null) {
            getCarSericesList("0", selectBrandId);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Each visibility change reloads brands and series with the page reset. Unlike
        // onFragmentFirstVisible, it sends the series request even while selectBrandId is still
        // null.
        currentpage = 1;

        getSelectCarBrand();

        if (!Judge.isEmpty(carSericesList)) {
            carSericesList.clear();
        }
        getCarSericesList("0", selectBrandId);
    }
}
