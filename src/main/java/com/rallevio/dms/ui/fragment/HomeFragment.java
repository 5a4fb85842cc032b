/*
 * Builds the home dashboard from seven presenter requests, each answered in its own callback that
 * fills one text view; the callbacks share no state beyond those views. initView finds the views
 * and must run before initListener, which reads the root it stores. doBusiness registers a local
 * receiver, fetches the region table only when the local one is empty, and makes the first load.
 * The receiver repeats load on a refresh message, and onDestroy unregisters it. Entry clicks open
 * the team screens.
 */
package com.rallevio.dms.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.galnovex.sh.common.base.BaseFragment;
import com.galnovex.sh.common.database.Dictdata_AreaBean1;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.ChanceNumBean;
import com.rallevio.dms.bean.HamePageReportBean;
import com.rallevio.dms.bean.HomeThreadListData;
import com.rallevio.dms.bean.NoticeListBean;
import com.rallevio.dms.bean.ProgressNumBean;
import com.rallevio.dms.bean.RetainClueOrProjectBean;
import com.rallevio.dms.bean.SelectOutStockPersonBean;
import com.rallevio.dms.presenter.IHomePresenter;
import com.rallevio.dms.presenter.impl.HomePresentImp;
import com.rallevio.dms.ui.activity.CreatSaleThreadActivity;
import com.rallevio.dms.ui.activity.DistributeThreadActivity;
import com.rallevio.dms.ui.activity.HomeSearchActivity;
import com.rallevio.dms.ui.activity.ManagerInventoryActivity;
import com.rallevio.dms.ui.activity.ManagerOrderActivity;
import com.rallevio.dms.ui.activity.ManagerSaleChanceActivity;
import com.rallevio.dms.ui.activity.ManagerThreadActivity;
import com.rallevio.dms.ui.activity.MsgActivity;
import com.rallevio.dms.ui.activity.TransferClientActivity;
import com.rallevio.dms.ui.activity.TransferThreadActivity;

import java.util.List;

/**
 * Home of the sales manager and the marketing director: the report counts, the clues waiting for
 * distribution, follow-up and retention by salesman, vehicle-arrival tasks, project and order counts and
 * notices, and the entries to the team screens. A "refresh" on HOME_FRAGMENT (sent after a
 * distribution) reloads it.
 */
public class HomeFragment extends BaseFragment<HomePresentImp> implements IHomePresenter.IHomeView {
    /**
     * Every id here gets this fragment as its click listener in initListener and needs a branch in
     * onViewClick; the notice view is both an entry and the notice text view.
     */
    private static final int[] ENTRIES = {R.id.tv_home_distribute_thread, R.id.tv_home_transfer_thread,
            R.id.tv_home_transfer_client, R.id.tv_home_inventory, R.id.tv_home_order, R.id.tv_home_thread,
            R.id.tv_home_sale_chance, R.id.tv_home_add_thread, R.id.tv_home_notice, R.id.tv_home_search};
    private TextView tvReport, tvUser, tvDistribute, tvRetain, tvOutStock, tvOutStockPerson, tvProjectNum, tvNotice;
    private View root;
    /**
     * Any other message on the action, or one without the data extra, is ignored, because equals
     * on the constant is false for null.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("refresh".equals(intent.getStringExtra("data"))) {
                load();
            }
        }
    };

    @Override
    protected HomePresentImp getPresenter() {
        return new HomePresentImp(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initParam(Bundle bundle) {
    }

    @Override
    public void initView(View view) {
        root = view;
        tvReport = view.findViewById(R.id.tv_home_report);
        tvUser = view.findViewById(R.id.tv_home_user);
        tvDistribute = view.findViewById(R.id.tv_home_distribute);
        tvRetain = view.findViewById(R.id.tv_home_retain);
        tvOutStock = view.findViewById(R.id.tv_home_out_stock);
        tvOutStockPerson = view.findViewById(R.id.tv_home_out_stock_person);
        tvProjectNum = view.findViewById(R.id.tv_home_project_num);
        tvNotice = view.findViewById(R.id.tv_home_notice);
        // The chance list serves consultants and the sales manager only
        if ("MATDIRECTOR".equals(AccountUtils.getRole())) {
            view.findViewById(R.id.tv_home_sale_chance).setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        // Depends on root, which initView sets; if this ran first, root would be null and the call
        // would throw.
        for (int id : ENTRIES) {
            root.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void doBusiness() {
        // Registered here and removed in onDestroy; a refresh sent before doBusiness runs is not
        // seen.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver,
                new IntentFilter("android.intent.action.HOME_FRAGMENT"));
        // The region table is requested only while the local address data has no rows.
        if (SqlLiteUtil.getAddressData().size() == 0) {
            presenter.getListAllRegion();
        }
        load();
    }

    /**
     * Fires all dashboard requests at once; the order the answers arrive in does not matter, since
     * each callback writes only its own view.
     */
    private void load() {
        presenter.getHomePageRePort();
        presenter.getDistributeThreadListData(1, 1, "0", "");
        presenter.getListRetainClueOrProject(1, 100);
        presenter.getSelectOutStockNum();
        presenter.getSelectOutStockPerson(1, 50);
        presenter.getSelectProjectOrOrderNum();
        // Only the first three notice records are shown, in getNoticeListSuccess.
        presenter.getNoticeList(1, 0, 50);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        // Built for every click, but only the thread, chance and search screens receive it, each
        // with an empty search value.
        Bundle search = new Bundle();
        search.putString("search", "");
        if (id == R.id.tv_home_distribute_thread) {
            startActivity(DistributeThreadActivity.class);
        } else if (id == R.id.tv_home_transfer_thread) {
            startActivity(TransferThreadActivity.class);
        } else if (id == R.id.tv_home_transfer_client) {
            startActivity(TransferClientActivity.class);
        } else if (id == R.id.tv_home_inventory) {
            startActivity(ManagerInventoryActivity.class);
        } else if (id == R.id.tv_home_order) {
            startActivity(ManagerOrderActivity.class);
        } else if (id == R.id.tv_home_thread) {
            startActivity(ManagerThreadActivity.class, search);
        } else if (id == R.id.tv_home_sale_chance) {
            startActivity(ManagerSaleChanceActivity.class, search);
        } else if (id == R.id.tv_home_add_thread) {
            startActivity(CreatSaleThreadActivity.class);
        } else if (id == R.id.tv_home_notice) {
            startActivity(MsgActivity.class);
        } else if (id == R.id.tv_home_search) {
            // HomeSearchActivity searches clues for the director and customers for the sales manager
            startActivity(HomeSearchActivity.class, search);
        }
    }

    @Override
    public void getHomePageReportSuccess(HamePageReportBean bean) {
        HamePageReportBean.DataBean data = bean.getData();
        // A response without data leaves both report views as they were.
        if (data == null) {
            return;
        }
        // The first line fills the report string with the three totals from data; each origin
        // group then adds a line, e.g. an origin named "Web" with 12 clues adds "\nWeb: 12".
        StringBuilder report = new StringBuilder(getString(R.string.home_report, data.getClueNum(), data.getProjectNum(), data.getAakNum()));
        if (data.getOriginGroup() != null) {
            for (HamePageReportBean.DataBean.OriginGroupBean origin : data.getOriginGroup()) {
                report.append('\n').append(origin.getVOriginVW()).append(": ").append(origin.getClueNum());
            }
        }
        tvReport.setText(report);
        StringBuilder users = new StringBuilder();
        // Each line from levels starts with a newline, so the text opens with an empty line; with
        // no user groups the view is cleared.
        if (data.getUserGroup() != null) {
            for (HamePageReportBean.DataBean.UserGroupBean u : data.getUserGroup()) {
                users.append(levels(u.getSalemanName(), u.getTotal(), u.getOLevel(), u.getHLevel(), u.getALevel(), u.getBLevel(), u.getCLevel()));
            }
        }
        tvUser.setText(users);
    }

    @Override
    public void getDistributeThreadListSuccess(HomeThreadListData data) {
        // Null data keeps the last count shown; the failure callback below likewise changes
        // nothing.
        if (data.getData() != null) {
            tvDistribute.setText(getString(R.string.home_distribute, data.getData().getTotal()));
        }
    }

    @Override
    public void getDistributeThreadListFail() {
    }

    @Override
    public void getListAllRegionSuccess(Dictdata_AreaBean1 region) {
        // Hands the downloaded regions to SqlLiteUtil; nothing on screen changes.
        SqlLiteUtil.resetDataArea(region);
    }

    @Override
    public void getListRetainClueOrProjectSuccess(RetainClueOrProjectBean bean) {
        // The heading always comes first, so with no data the view shows just the heading.
        StringBuilder retain = new StringBuilder(getString(R.string.home_retain));
        if (bean.getData() != null) {
            for (RetainClueOrProjectBean.DataBean d : bean.getData()) {
                // Name and retain type are joined with a space to form the name part of the line.
                retain.append(levels(d.getSalemanName() + " " + d.getRetainType(), d.getTotal(), d.getOLevel(), d.getHLevel(), d.getALevel(), d.getBLevel(), d.getCLevel()));
            }
        }
        tvRetain.setText(retain);
    }

    /**
     * One salesman's line: the total and the count of each intent level.
     */
    private String levels(String name, String total, String o, String h, String a, String b, String c) {
        // E.g. name "Team A", total "7" and levels 1, 2, 3, 1, 0 give "\nTeam A: 7  O 1  H 2  A 3
        // B 1  C 0"; values are joined as given, so a null shows as "null".
        return "\n" + name + ": " + total + "  O " + o + "  H " + h + "  A " + a + "  B " + b + "  C " + c;
    }

    @Override
    public void getSelectOutStockNumSuccess(ProgressNumBean bean) {
        if (bean.getData() != null) {
            tvOutStock.setText(getString(R.string.home_out_stock, bean.getData().getOutStockNum()));
        }
    }

    @Override
    public void getSelectOutStockPerson(SelectOutStockPersonBean bean) {
        StringBuilder persons = new StringBuilder();
        // Null data or records leave the builder empty, which clears the view.
        if (bean.getData() != null && bean.getData().getRecords() != null) {
            for (SelectOutStockPersonBean.DataBean.RecordsBean person : bean.getData().getRecords()) {
                persons.append(person.getPersonName()).append(": ").append(person.getNum()).append('\n');
            }
        }
        // trim drops the newline after the last person; e.g. two records give "A: 3\nB: 1".
        tvOutStockPerson.setText(persons.toString().trim());
    }

    @Override
    public void getSelectProjectOrOrderNum(ChanceNumBean bean) {
        if (bean.getData() != null) {
            tvProjectNum.setText(getString(R.string.home_project_num, bean.getData().getProjectNum(), bean.getData().getOrderNum()));
        }
    }

    @Override
    public void getNoticeListSuccess(NoticeListBean bean) {
        StringBuilder notice = new StringBuilder(getString(R.string.home_notice));
        // Null data and null or empty records are handled alike, with the fixed no-notice line.
        List<NoticeListBean.DataBean.RecordsBean> records = bean.getData() == null ? null : bean.getData().getRecords();
        if (records == null || records.isEmpty()) {
            notice.append("\n暂无未读通知");
        } else {
            // At most three notices are listed, in the order the response gives them, each on its
            // own line under the heading.
            for (int i = 0; i < records.size() && i < 3; i++) {
                notice.append('\n').append(records.get(i).getContent());
            }
        }
        tvNotice.setText(notice);
    }
}
