/*
 * Lists follow-up types of one dictionary type and returns the tapped one to the caller as an
 * activity result under "DataDictPojo" with RESULT_OK. Entries come from the local cache or, when
 * the cache is empty, from the presenter's selectFollowType request, whose result arrives in
 * selectFollowTypeSuccess. When the screen is launched with "creatThread" set to "creatThread",
 * both paths drop the entries whose description is "到店确认", "到店提醒" or "有效性判定". The two filters must
 * therefore be changed together.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.SingleTextPojo;
import com.rallevio.dms.bean.ThreadTimeLimitBean;
import com.rallevio.dms.presenter.IEffectiveThreadPresenter;
import com.rallevio.dms.presenter.impl.EffectiveThreadPresentImp;
import com.galnovex.sh.common.adapter.commonadapter.CommonAdapter;
import com.galnovex.sh.common.adapter.commonadapter.ViewHolder;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟进类型
 */
public class ThreadFollowTypeActivity extends BaseActivity<EffectiveThreadPresentImp> implements IEffectiveThreadPresenter.IEffectiveThreadView{

    private ListView lv_thread_follow_type;

    private String data_dict_type;
    /**
     * Filter switch from the launch bundle. Only the exact string "creatThread" turns the
     * exclusion on; null or any other value lists every entry.
     */
    private String creatThread;

    /**
     * tcList backs the adapter and data wraps the same codes. A code is added to both or to
     * neither, so position i matches in both lists even after filtering.
     */
    private List<Dict_data_TCCodeBean> tcList = new ArrayList<>();
    private List<SingleTextPojo> data = new ArrayList<>();
    private CommonAdapter<Dict_data_TCCodeBean> tcAdapter;
    @Override
    protected EffectiveThreadPresentImp getPresenter() {
        return new EffectiveThreadPresentImp(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_thread_follow_type;
    }

    @Override
    public void initParam(Bundle bundle) {
        // Both extras are read without a null check on the bundle, so callers must always pass
        // extras with a dictionary type.
        data_dict_type = (String) bundle.get("data_dict_type");
        creatThread = (String) bundle.get("creatThread");
        Log.e("data_dict_type",data_dict_type);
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
    public void initView(View view) {
        initTitleBar("跟进类型");
        lv_thread_follow_type = (ListView)findViewById(R.id.lv_thread_follow_type);

        initListView();

    }

    private void initListView() {
        tcAdapter = new CommonAdapter<Dict_data_TCCodeBean>(ContextHelper.getContext(), tcList, R.layout.car_item) {
            @Override
            public void convert(ViewHolder holder, Dict_data_TCCodeBean pojo, int position) {

                // Each row shows the code's getCodeCnDesc text with the arrow icon of car_item
                // hidden.
                holder.setText(R.id.library_base_item_single_show_text, pojo.getCodeCnDesc());
                holder.setVisible(R.id.library_base_item_single_show_arrow, false);

            }
        };
        lv_thread_follow_type.setAdapter(tcAdapter);

        lv_thread_follow_type.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent = new Intent();
            // The result bean is the wrapper's pojo at the tapped position, which is the same
            // object tcList holds there.
            intent.putExtra("DataDictPojo", (Dict_data_TCCodeBean) data.get(i).getPojo());
            Log.e("DataDictPojo", data.get(i).getPojo().toString());
            setResult(RESULT_OK, intent);
            finish();
        });

        // A non-empty cache is used as it is; only an empty cache result sends selectFollowType to
        // the presenter.
        if (SqlLiteUtil.getTcCodeListByType(this, data_dict_type).size() > 0)
        { //说明有数据
            List<Dict_data_TCCodeBean> tcCodeListByType = new ArrayList<>();
            tcCodeListByType = SqlLiteUtil.getTcCodeListByType(this, data_dict_type);
            for (int j = 0; j < tcCodeListByType.size(); j++)
            {
                // The filter matches on description text, not on code id, and calls equals on
                // getCodeCnDesc, so each code needs a description. Example: a cache of 5 codes,
                // one of them "到店提醒", gives 4 rows with the filter on and 5 with it off.
                if(creatThread != null && creatThread.equals("creatThread")){
                    if (!tcCodeListByType.get(j).getCodeCnDesc().equals("到店确认")
                            && !tcCodeListByType.get(j).getCodeCnDesc().equals("到店提醒")
                            && !tcCodeListByType.get(j).getCodeCnDesc().equals("有效性判定")){
                        data.add(new SingleTextPojo(tcCodeListByType.get(j).getCodeCnDesc(), tcCodeListByType.get(j)));
                        tcList.add(tcCodeListByType.get(j));
                    }
                }else{
                    data.add(new SingleTextPojo(tcCodeListByType.get(j).getCodeCnDesc(), tcCodeListByType.get(j)));
                    tcList.add(tcCodeListByType.get(j));
                }
            }
        }
        else
        {
            //缓存无数据 请求网络
            presenter.selectFollowType(data_dict_type);
        }

    }

    /**
     * No-op: of the shared view interface, this screen acts only on the follow-type lookup result.
     */
    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void initListener() {
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void effectiveThreadSuccess() {

    }

    @Override
    public void effectiveThreadFail() {

    }

    @Override
    public void selectFollowTypeSuccess(NormalListResult<Dict_data_TCCodeBean> normalListResult) {
        // Applies the same exclusion as the cache branch and appends without clearing the lists. A
        // null result or null data adds nothing, but the adapter is still refreshed.
        if (normalListResult != null && normalListResult.getData() != null)
        {
            //说明有数据
            for (int j = 0; j < normalListResult.getData().size(); j++)
            {
                Dict_data_TCCodeBean normalListResultData = normalListResult.getData().get(j);
                if(creatThread != null && creatThread.equals("creatThread")){
                    if (!normalListResultData.getCodeCnDesc().equals("到店确认")
                            && !normalListResultData.getCodeCnDesc().equals("到店提醒")
                            && !normalListResultData.getCodeCnDesc().equals("有效性判定")){
                        data.add(new SingleTextPojo(normalListResultData.getCodeCnDesc(), normalListResultData));
                        tcList.add(normalListResultData);
                    }
                }else{
                    data.add(new SingleTextPojo(normalListResultData.getCodeCnDesc(), normalListResultData));
                    tcList.add(normalListResultData);
                }
            }
        }
        // runOnUiThread runs the refresh at once when already on the UI thread and posts it there
        // otherwise.
        runOnUiThread(() -> tcAdapter.notifyDataSetChanged());
    }

    @Override
    public void selectFollowTypeFail() {

    }

    @Override
    public void selectFollowModeSuccess(NormalListResult<Dict_data_TCCodeBean> data) {

    }

    @Override
    public void selectFollowModeFail() {

    }

    @Override
    public void selectTimeLimitByLevelSuccess(ThreadTimeLimitBean data) {

    }

    @Override
    public void selectTimeLimitByLevelFail() {

    }
}
