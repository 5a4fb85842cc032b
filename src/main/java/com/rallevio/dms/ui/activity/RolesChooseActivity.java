/*
 * Lets the user pick an active role from the roles returned by the login-detail request.
 * doBusiness asks the presenter for login detail. postLoginDetailBackSuccess filters the roles,
 * stores their count and rebuilds the list with one row checked. A row tap saves the code and name
 * through the presenter, and saveRolesSuccess stores them in preferences and restarts
 * MainActivity. The adapter's own click callback goes through saveRoleCodeBack instead, and
 * saveRoleCodeSuccess moves the check mark.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.RolesChooseBean;
import com.rallevio.dms.presenter.IChooseRolesPresenter;
import com.rallevio.dms.presenter.impl.ChooseRolesPresentImp;
import com.rallevio.dms.ui.adapter.RolesChooseSingleAdapter;
import com.rallevio.dms.utils.UIUtils;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.LoginDetailBean;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.LogUtils;
import com.galnovex.sh.common.utils.SPUtils;
import com.galnovex.sh.common.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

public class RolesChooseActivity extends BaseActivity<ChooseRolesPresentImp> implements IChooseRolesPresenter.IChooseRolesView, RolesChooseSingleAdapter.OnViewClick {
    /**
     * Rows behind the adapter. The list is cleared and refilled in place on each login-detail
     * success, so the adapter keeps the same reference.
     */
    private List<RolesChooseBean> mList = new ArrayList<>();
    private ListView lv;
    private RolesChooseSingleAdapter mAdapter;
    private String roleCode;
    private String roleName;
    private List<LoginDetailBean.DataBean.RolesBean> newAppRolesBeans;
    private boolean isMain;
    /**
     * Index of the checked row. It starts at 100, is set to the last role with mainRole 1 on load,
     * and is replaced by saveRoleCodeSuccess.
     */
    private int ps = 100;
    private String comeFrom;


    @Override
    protected ChooseRolesPresentImp getPresenter() {
        return new ChooseRolesPresentImp(this);
    }

    @Override
    public void initParam(Bundle arg0) {
        comeFrom = getIntent().getStringExtra("comeFrom");
    }

    @Override
    public void initView(View view) {
        initTitleBar("");
        lv = (ListView) findViewById(R.id.lv);
        mAdapter = new RolesChooseSingleAdapter(this, mList, this);
        lv.setAdapter(mAdapter);
        // The tapped row's name and code are kept in fields because saveRolesSuccess reads them
        // from there when the presenter reports back.
        lv.setOnItemClickListener((parent, view1, position, id) -> {
            roleName = mList.get(position).getName();
            roleCode = mList.get(position).getCode();
            LogUtils.e("角色code", roleCode);
            LogUtils.e("角色名字", roleName);
            presenter.saveRolesBack(roleCode, roleName);
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_roles_choose;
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
    public void doBusiness() {
        presenter.postLoginDetailBack();
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void initListener() {
    }

    @Override
    public void saveRolesSuccess() {
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_code", roleCode);
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_roleName", roleName);
        //清空activity
        Intent intent = new Intent(ContextHelper.getContext(), MainActivity.class);
        // CLEAR_TOP with NEW_TASK removes any activities stacked above an existing MainActivity,
        // so the chosen role takes effect on a fresh main screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void saveRoleCodeSuccess(int ps) {
        this.ps = ps;
        // notifyDataSetChanged redraws the rows so the new check mark shows.
        mAdapter.setChecked(this.ps);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void getTcCodeSuccess(NormalListResult<Dict_data_TCCodeBean> result) {
        SqlLiteUtil.resetDictDataTCCode(this, result.getData());
    }


    @Override
    public void postLoginDetailBackSuccess(LoginDetailBean bean) {
        // The filtering below changes the bean's own roles list in place.
        newAppRolesBeans = bean.getData().getRoles();
        //只保留 SALER、TELSALER、SALMANAGER、MATDIRECTOR、SALRECEPTION 角色，code 为空的角色不展示
        if (null != newAppRolesBeans) {
            // A role survives only when its code is non-null and is one of the five listed codes.
            // Each removal steps i back, so the element shifted into slot i is checked next.
            // Example: [X, SALER] removes X at i=0; i becomes -1 and then 0, and SALER is kept.
            for (int i = 0; i < newAppRolesBeans.size(); i++) {
                if (newAppRolesBeans.get(i).getMainRole() != null && newAppRolesBeans.get(i).getMainRole().equals("1") && newAppRolesBeans.get(i).getCode() != null && !newAppRolesBeans.get(i).getCode().equals("SALER") &&
                        !newAppRolesBeans.get(i).getCode().equals("TELSALER") && !newAppRolesBeans.get(i).getCode().equals("SALMANAGER") && !newAppRolesBeans.get(i).getCode().equals("MATDIRECTOR") &&
                        !newAppRolesBeans.get(i).getCode().equals("SALRECEPTION")) {
                    newAppRolesBeans.remove(i);
                    i--;
                } else if (newAppRolesBeans.get(i).getCode() != null && !newAppRolesBeans.get(i).getCode().equals("SALER") && !newAppRolesBeans.get(i).getCode().equals("TELSALER") &&
                        !newAppRolesBeans.get(i).getCode().equals("SALMANAGER") && !newAppRolesBeans.get(i).getCode().equals("MATDIRECTOR") && !newAppRolesBeans.get(i).getCode().equals("SALRECEPTION")) {
                    newAppRolesBeans.remove(i);
                    i--;
                } else if (newAppRolesBeans.get(i).getCode() == null) {
                    newAppRolesBeans.remove(i);
                    i--;
                }
            }
        } else {
            // A null roles list becomes empty, so the saved count is 0 and no rows show.
            newAppRolesBeans = new ArrayList<>();
        }
        //保存角色的个数
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_size", newAppRolesBeans.size());

        mList.clear();
        // isMain changes only on mainRole 0 or 1, so a role with any other value takes the flag of
        // the role before it. If no role has 1, ps keeps its earlier value.
        for (int i = 0; i < newAppRolesBeans.size(); i++) {
            if ("0".equals(newAppRolesBeans.get(i).getMainRole())) {
                isMain = false;
            } else if ("1".equals(newAppRolesBeans.get(i).getMainRole())) {
                isMain = true;
                ps = i;
            }
            mList.add(new RolesChooseBean(newAppRolesBeans.get(i).getName(), newAppRolesBeans.get(i).getCode(), newAppRolesBeans.get(i).getMainRole(), newAppRolesBeans.get(i).getDealerCode(), isMain));
        }

        mAdapter.setChecked(ps);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void postLoginDetailBackFail(int resultCode) {
        // Only result code 40105 leads to the login screen. Any other failure code leaves this
        // screen unchanged.
        if (resultCode == 40105) {
            UIUtils.goLogin(ContextHelper.getContext());
        }
    }

    @Override
    public void onClick(int position, String code) {
        // Adapter callback that forwards the clicked position and code to saveRoleCodeBack. Unlike
        // a row tap, it does not store the role name or restart MainActivity.
        presenter.saveRoleCodeBack(position, code);
    }
}
