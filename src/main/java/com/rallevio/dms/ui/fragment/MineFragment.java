/*
 * Builds the "mine" profile tab. It shows the account's name, company, role and app version, and
 * shows or hides menu rows by role. Clicks go through onViewClick and open other screens, or log
 * out after a confirmation. A presenter fetches the clue allocation state (directors only) and an
 * unread-reply count, and returns them to setClueSuccess and unreadReplySuccess. Those two methods
 * update a label and a badge. onResume runs the fetches again, and onCreateAnimation with the
 * isGetData flag adds one more director fetch when the fragment animates in.
 */
package com.rallevio.dms.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.ClueBean;
import com.rallevio.dms.presenter.IMineFragmentPresenter;
import com.rallevio.dms.presenter.impl.MineFragmentPresentImp;
import com.rallevio.dms.ui.activity.AskAnswerActivity;
import com.rallevio.dms.ui.activity.AskAnswerModuleActivity;
import com.rallevio.dms.ui.activity.ChangePassWordActivity;
import com.rallevio.dms.ui.activity.DemoRecycleViewActivity;
import com.rallevio.dms.ui.activity.LoginActivity;
import com.rallevio.dms.ui.activity.PersonalCenterActivity;
import com.rallevio.dms.ui.activity.RolesChooseActivity;
import com.rallevio.dms.ui.activity.SettingAllocationRulesActivity;
import com.suke.widget.SwitchButton;
import com.galnovex.sh.common.base.BaseFragment;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.ImageLoaderUtils;
import com.galnovex.sh.common.utils.Util;
import com.galnovex.sh.common.views.IosAlertDialog;
import com.fenvilio.extend.ui.im.CollectActivity;
import com.fenvilio.extend.ui.mine.MarketingReportAcyivity;

/**
 * Acts as the presenter's view. The presenter comes from getPresenter and is used in onResume and
 * onCreateAnimation.
 */
public class MineFragment extends BaseFragment<MineFragmentPresentImp> implements IMineFragmentPresenter.IMineFragmentView {
    private ImageView mineIvGo;
    private LinearLayout ll_pwd;
    private LinearLayout ll_marketing_report;
    private LinearLayout ll_my_collection;
    private LinearLayout ll_sales_consultant;
    private LinearLayout ll_marketing_director;
    private TextView tvVersion;
    private RelativeLayout reMyCard;
    private TextView tv_logout;
    private ImageView mineIvApprole;
    private TextView tv_user_name;
    private TextView tv_user_company;
    private TextView tv_user_role;
    private ImageView mine_circle_img;
    private View view_line, unreadView;
    private LinearLayout ll_director;
    private SwitchButton switch_is_auto_ode;
    private TextView tv_is_auto_ode;
    private LinearLayout ll_is_auto_ode;
    private TextView tv_not_auto_ode;
    /**
     * Last allocation state received from the presenter, passed on to the rules screen. It stays
     * null until setClueSuccess gets non-null data.
     */
    private String clueState;
    private TextView tv_clue;
    /**
     * True after an enter animation has started a fetch. onPause and the else branch of
     * onCreateAnimation reset it to false.
     */
    private boolean isGetData = false;
    private LinearLayout ll_askAnswer;
    private LinearLayout ll_askAnswerModule;

    @Override
    public int bindLayout() {
        return R.layout.mine_fragment;
    }

    @Override
    public void initParam(Bundle arguments) {

    }

    @Override
    public void initView(View rootView) {
        tv_user_role = (TextView) rootView.findViewById(R.id.tv_user_role);
        reMyCard = (RelativeLayout) rootView.findViewById(R.id.re_my_card);
        tv_logout = (TextView) rootView.findViewById(R.id.tv_logout);
        mineIvGo = (ImageView) rootView.findViewById(R.id.mine_iv_go);
        ll_pwd = (LinearLayout) rootView.findViewById(R.id.ll_pwd);
        ll_marketing_report = (LinearLayout) rootView.findViewById(R.id.ll_marketing_report);
        ll_my_collection = (LinearLayout) rootView.findViewById(R.id.ll_my_collection);
        ll_sales_consultant = (LinearLayout) rootView.findViewById(R.id.ll_sales_consultant);
        ll_marketing_director = (LinearLayout) rootView.findViewById(R.id.ll_marketing_director);
        tvVersion = (TextView) rootView.findViewById(R.id.tv_version);
        // The label uses the version code, not the version name; a code of 12 is shown as V12.
        tvVersion.setText("V"+Util.getAppVersionCode(getActivity()));

        switch_is_auto_ode = (SwitchButton) rootView.findViewById(R.id.switch_is_auto_ode);
        tv_is_auto_ode = (TextView) rootView.findViewById(R.id.tv_is_auto_ode);
        tv_not_auto_ode = (TextView) rootView.findViewById(R.id.tv_not_auto_ode);
        ll_is_auto_ode = (LinearLayout) rootView.findViewById(R.id.ll_is_auto_ode);
        tv_user_name = (TextView) rootView.findViewById(R.id.tv_user_name);
        tv_user_name.setText(AccountUtils.getPersonName());
        tv_user_company = (TextView) rootView.findViewById(R.id.tv_user_company);
        tv_user_company.setText(AccountUtils.getCompanyName());
        // Starts the switch unchecked and sets the two labels to match, the same as the listener's
        // unchecked branch.
        switch_is_auto_ode.setChecked(false);
        tv_is_auto_ode.setVisibility(View.INVISIBLE);
        tv_not_auto_ode.setVisibility(View.VISIBLE);
        view_line = rootView.findViewById(R.id.view_line);
        ll_director = (LinearLayout) rootView.findViewById(R.id.ll_director);

        // The role string is the argument to equals, so a null role matches no branch. Roles not
        // listed here keep the visibility set in the layout. For example, SALMANAGER shows the
        // sales-consultant row and hides the director row, the divider and the collection row.
        if ("TELSALER".equals(AccountUtils.getRole()) || "SALRECEPTION".equals(AccountUtils.getRole())) {
            ll_marketing_report.setVisibility(View.GONE);
            ll_my_collection.setVisibility(View.GONE);
            ll_marketing_director.setVisibility(View.GONE);
        } else if ("SALER".equals(AccountUtils.getRole())) {
            ll_sales_consultant.setVisibility(View.VISIBLE);
            ll_marketing_director.setVisibility(View.GONE);
        } else if ("SALMANAGER".equals(AccountUtils.getRole())) {
            ll_sales_consultant.setVisibility(View.VISIBLE);
            ll_marketing_director.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            ll_my_collection.setVisibility(View.GONE);
        } else if ("MATDIRECTOR".equals(AccountUtils.getRole())) {
            ll_marketing_report.setVisibility(View.GONE);
            ll_my_collection.setVisibility(View.GONE);
            ll_director.setVisibility(View.VISIBLE);
        }
        tv_user_role.setText(AccountUtils.getRoleName());

        mineIvApprole = (ImageView) rootView.findViewById(R.id.mine_iv_approle);
        Log.e("==RolseSize", AccountUtils.getRolseSize() + "");
        // The role-switch icon is hidden only when exactly one role exists. A count of 0, or 2 or
        // more, shows it.
        if (AccountUtils.getRolseSize() == 1) {
            mineIvApprole.setVisibility(View.GONE);
        } else {
            mineIvApprole.setVisibility(View.VISIBLE);
        }

        mine_circle_img = (ImageView) rootView.findViewById(R.id.mine_circle_img);
        tv_clue = (TextView) rootView.findViewById(R.id.tv_clue);
        ll_askAnswer = (LinearLayout) rootView.findViewById(R.id.ll_askAnswer);
        ll_askAnswerModule = (LinearLayout) rootView.findViewById(R.id.ll_askAnswerModule);
        unreadView = rootView.findViewById(R.id.unreadView);
    }


    /**
     * Runs on every resume, so a new avatar or unread state is shown after returning from another
     * screen. The clue state is fetched only for MATDIRECTOR, but the unread-reply request is sent
     * for every role.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("=====", AccountUtils.getHeaderPic());
        ImageLoaderUtils.setImage1(mine_circle_img, AccountUtils.getHeaderPic(), R.mipmap.icon_jetta_moren);
        if ("MATDIRECTOR".equals(AccountUtils.getRole())) {
            presenter.setClue();
        }
        presenter.unreadReply();
    }

    /**
     * An enter animation with the flag clear starts one director fetch and sets the flag. An exit,
     * or a second enter while the flag is set, clears it again. So enter, enter, enter fetches on
     * the first and third calls. This can come just after the fetch in onResume.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter && !isGetData) {
            isGetData = true;
            if ("MATDIRECTOR".equals(AccountUtils.getRole())) {
                presenter.setClue();
            }
        } else {
            isGetData = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onPause() {
        super.onPause();
        isGetData = false;
    }

    /**
     * Only views registered with this in initListener arrive here. The two ask/answer rows have
     * their own listeners.
     */
    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.re_my_card) {//个人名片
            startActivity(PersonalCenterActivity.class);

        } else if (id == R.id.mine_iv_approle) {//切换角色
            // Passes the calling screen's name to RolesChooseActivity under the key comeFrom.
            Bundle bundle = new Bundle();
            bundle.putString("comeFrom", "MineFragment");
            startActivity(RolesChooseActivity.class, bundle);
        } else if (id == R.id.mine_iv_go) {

            startActivity(DemoRecycleViewActivity.class);

        } else if (id == R.id.tv_logout) {//退出登录
            // The confirmation cannot be cancelled by touching outside it. Only the positive
            // button logs out.
            new IosAlertDialog(getActivity()).builder().setCancelable(false)
                    .setTitle("提示").setMsg("确定要退出吗？").setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //退出登陆时清除账号信息
                    AccountUtils.clearAccountInfo();
                    // NEW_TASK together with CLEAR_TASK clears the task before the login screen
                    // starts, so back cannot return to this signed-out session.
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                    JPushInterface.stopPush(ContextHelper.getContext());

                }
            }).setNegativeButton("取消", null).show();
        } else if (id == R.id.ll_pwd) {//修改密码
            startActivity(ChangePassWordActivity.class);
        } else if (id == R.id.ll_marketing_report) {//营销报表
            Intent intent = new Intent(getActivity(), MarketingReportAcyivity.class);
            // The extra is true only for SALMANAGER and MATDIRECTOR, and false for every other
            // role, including a null role.
            if ("SALMANAGER".equals(AccountUtils.getRole()) || "MATDIRECTOR".equals(AccountUtils.getRole())) {
                intent.putExtra("IS_MANAGER_SALES_NAME", true);
            } else {
                intent.putExtra("IS_MANAGER_SALES_NAME", false);
            }
            startActivity(intent);
        } else if (id == R.id.ll_my_collection) {//收藏
            startActivity(CollectActivity.class);
        } else if (id == R.id.ll_director) {//线索分配规则
            Bundle bundle = new Bundle();
            // The state is added only when it is known; otherwise the rules screen gets an empty
            // bundle.
            if (clueState != null) {
                bundle.putString("clueState", clueState);
            }
            startActivity(SettingAllocationRulesActivity.class, bundle);

        }
    }

    @Override
    public void initListener() {
        reMyCard.setOnClickListener(this);
        mineIvApprole.setOnClickListener(this);
        mineIvGo.setOnClickListener(this);
        tv_logout.setOnClickListener(this);
        ll_pwd.setOnClickListener(this);
        ll_marketing_report.setOnClickListener(this);
        ll_my_collection.setOnClickListener(this);
        ll_director.setOnClickListener(this);
        // Only changes which labels and the ll_is_auto_ode row are visible. Toggling the switch
        // sends nothing to the presenter.
        switch_is_auto_ode.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    tv_is_auto_ode.setVisibility(View.VISIBLE);
                    tv_not_auto_ode.setVisibility(View.INVISIBLE);
                    ll_is_auto_ode.setVisibility(View.VISIBLE);
                } else {
                    tv_is_auto_ode.setVisibility(View.INVISIBLE);
                    tv_not_auto_ode.setVisibility(View.VISIBLE);
                    ll_is_auto_ode.setVisibility(View.GONE);
                }
            }
        });
        ll_askAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AskAnswerActivity.class);
                startActivity(intent);
            }
        });

        ll_askAnswerModule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AskAnswerModuleActivity.class);
                startActivity(intent);
            }
        });

    }


    @Override
    public void doBusiness() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A new presenter bound to this fragment as its view.
     */
    @Override
    protected MineFragmentPresentImp getPresenter() {
        return new MineFragmentPresentImp(this);
    }

    /**
     * A null clueBean would throw. When the data is null, neither the label nor clueState changes.
     */
    @Override
    public void setClueSuccess(ClueBean clueBean) {
        if (clueBean.getData() != null) {
            clueState = clueBean.getData();
            // "0" selects the manual-allocation text, and any other non-null value selects the
            // automatic text. For example, "1" shows automatic.
            if (clueState.equals("0")) {
                tv_clue.setText("手动分配");
            } else tv_clue.setText("自动分配");
        }
    }

    /**
     * When the data is "0" the unread dot is hidden; any other non-null value shows it. Null data
     * leaves the dot as it was.
     */
    @Override
    public void unreadReplySuccess(ClueBean clueBean) {
        if (clueBean.getData() != null) {
            if (clueBean.getData().equals("0")) {
                unreadView.setVisibility(View.GONE);
            } else {
                unreadView.setVisibility(View.VISIBLE);
            }
        }
    }

}
