/*
 * Lets the user pick rows from two lists of an employee's records and passes the picked ids on to
 * TransferClientThreeActivity. doBusiness asks the presenter for both lists, and
 * getDistributeChanceListSuccess fills mThreadList and mChanceList with unselected beans shown by
 * two adapters. Row taps, the select-all control and rows coming back from
 * TransferClientSearchActivity all change each bean's status flag. After each change the code
 * brings three shared counters and two comma-joined id strings back in step with those flags.
 * isSelectAll and isDistribute turn the counters into the select-all label and the next button's
 * state, and a success result from the next screen is passed back to this screen's caller.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.DisChanceListBean;
import com.rallevio.dms.bean.DistributeThreadListData;
import com.rallevio.dms.bean.ThreadDistributeThreadListBean;
import com.rallevio.dms.presenter.IDistributeThreadListPresenter;
import com.rallevio.dms.presenter.impl.DistributeThreadListPresentImp;
import com.galnovex.sh.common.adapter.commonadapter.CommonAdapter;
import com.galnovex.sh.common.adapter.commonadapter.ViewHolder;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.TransferClientChanceBean;
import com.galnovex.sh.common.bean.TransferClientThreadBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.views.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the view for DistributeThreadListPresentImp; of the presenter callbacks implemented
 * here, only getDistributeChanceListSuccess and getThreadDistributeListDataFail do any work.
 */
public class TransferClientSecondActivity extends BaseActivity<DistributeThreadListPresentImp> implements IDistributeThreadListPresenter.IDistributeThreadListView {
    /**
     * Rows of the first list. Each bean's status flag is its selected state, and the counters and
     * id strings below are derived from these flags.
     */
    private List<TransferClientThreadBean> mThreadList = new ArrayList<>();
    private List<TransferClientChanceBean> mChanceList = new ArrayList<>();
    private MyListView lvThread;
    private MyListView lvChance;
    private TextView tvCancel;
    private TextView tvNext;
    private LinearLayout selectAll;

    private TextView selectTvAll;
    private ImageView selectImgAll;
    private boolean isSelectAll = false;

    /**
     * Rebuilt from scratch on each recount. Every selected id is followed by a comma, which is
     * trimmed off when clueRecordIds and chanceRecordIds are made.
     */
    private StringBuilder sbThreadId, sbChanceId;
    /**
     * Comma-joined clueRecordId values of the selected first-list rows, sent as the clueRecordIds
     * extra and emptied when everything is selected.
     */
    private String clueRecordIds;
    /**
     * Comma-joined customerId values of the selected second-list rows, sent under the customerIds
     * extra.
     */
    private String chanceRecordIds;
    /**
     * Sent as the all extra: 1 when select-all is on, otherwise 0.
     */
    private int all;

    private TextView etSearch;
    private ImageView searchImgDelete;
    private String search = "";
    /**
     * Lists read back from the search screen's result; their contents replace those of mThreadList
     * and mChanceList.
     */
    private List<TransferClientThreadBean> mSearchThreadList;
    private List<TransferClientChanceBean> mSearchChanceList;

    /**
     * Count of selected rows in mThreadList, moved by hand rather than recounted on each tap;
     * isSelectAll compares it with the list size.
     */
    private int threadIndex = 0;
    private int chanceIndex = 0;
    /**
     * Every path that changes threadIndex or chanceIndex changes this too, so it stays their sum;
     * it is the number put in the next button's text.
     */
    private int showIndex = 0;//显示在下一步处的

    private CommonAdapter<TransferClientThreadBean> threadAdapter;
    private CommonAdapter<TransferClientChanceBean> chanceAdapter;

    private String employeeNo;


    @Override
    public int bindLayout() {
        return R.layout.activity_transfer_client_second;
    }

    @Override
    protected DistributeThreadListPresentImp getPresenter() {
        return new DistributeThreadListPresentImp(this);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

    /**
     * Builds both adapters and their tap listeners, so it must run after initView has found
     * lvThread and lvChance. Both tap handlers follow the same steps: flip the row's flag, redraw,
     * move the counters by one, rebuild that list's id string from every flag, then refresh the
     * controls.
     */
    private void initList() {
        threadAdapter = new CommonAdapter<TransferClientThreadBean>(ContextHelper.getContext(), mThreadList, R.layout.transfer_item_thread) {
            @Override
            public void convert(ViewHolder holder, TransferClientThreadBean bean, int position) {
                holder.setText(R.id.item_thread_name, bean.getCustomerName());
                holder.setText(R.id.item_thread_car_name, bean.getCarName());
                holder.setVisible(R.id.item_thread_ll_intentLevel, false);
                // Gender "0" and "1" each pick a fixed icon pair; any other value, null included,
                // falls through to the empty-sex icon and the default head.
                if ("0".equals(bean.getGender())) {
                    holder.setImageResource(R.id.item_thread_sex, R.mipmap.hone_icon_boy);
                    holder.setImageResource(R.id.item_thread_head, R.mipmap.moren_boy);
                } else if ("1".equals(bean.getGender())) {
                    holder.setImageResource(R.id.item_thread_sex, R.mipmap.home_icon_girl);
                    holder.setImageResource(R.id.item_thread_head, R.mipmap.moren_girl);
                } else {
                    holder.setImageDrawable(R.id.item_thread_sex, getResources().getDrawable(R.drawable.icon_sex_empty));
                    holder.setImageResource(R.id.item_thread_head, R.mipmap.icon_head_moren);
                }
                // The check image is drawn from the bean's status, so a flag change only shows
                // after notifyDataSetChanged.
                if (bean.isStatus()) {
                    holder.setImageResource(R.id.check_box, R.mipmap.icon_selection);
                } else {
                    holder.setImageResource(R.id.check_box, R.mipmap.icon_deselected);
                }
            }
        };
        lvThread.setAdapter(threadAdapter);
        // Position i indexes mThreadList directly, so the list view's rows must match that list
        // one to one.
        lvThread.setOnItemClickListener((adapterView, view, i, l) -> {
            TransferClientThreadBean bean = mThreadList.get(i);
            bean.setStatus(!bean.isStatus());
            threadAdapter.notifyDataSetChanged();
            // The counters follow the new flag: selecting adds one to threadIndex and showIndex,
            // and deselecting takes one away.
            if (bean.isStatus()) {
                threadIndex++;
                showIndex++;
            } else {
                threadIndex--;
                showIndex--;
            }
            sbThreadId = new StringBuilder();
            for (int index = 0; index < mThreadList.size(); index++) {
                if (mThreadList.get(index).isStatus()) {
                    sbThreadId.append(mThreadList.get(index).getClueRecordId()).append(",");
                }
            }
            // Trims the trailing comma. Ids a and b give "a,b,", which splits into two parts and
            // loses its last character to become "a,b". One id gives "a,", which has one part, so
            // the comma is removed to give "a". No selection gives "", whose split also has one
            // part, so the result stays empty.
            if (sbThreadId.toString().split(",").length == 1) {
                clueRecordIds = sbThreadId.toString().replace(",", "");
                Log.e("clueRecordIds111", clueRecordIds + "");
            } else {
                clueRecordIds = sbThreadId.substring(0, sbThreadId.length() - 1);
                Log.e("clueRecordIds", clueRecordIds + "");
            }
            // Refreshes the select-all control and the next button from the updated counters.
            isSelectAll();
        });
        // Uses the same item layout as the first list but shows the intent-level row, filled with
        // the name SqlLiteUtil looks up for the bean's intent level under "leadslevel".
        chanceAdapter = new CommonAdapter<TransferClientChanceBean>(ContextHelper.getContext(), mChanceList, R.layout.transfer_item_thread) {
            @Override
            public void convert(ViewHolder holder, TransferClientChanceBean bean, int position) {
                holder.setVisible(R.id.item_thread_ll_intentLevel, true);
                holder.setText(R.id.item_thread_name, bean.getCustomerName());
                holder.setText(R.id.item_thread_car_name, bean.getCarName());

                holder.setText(R.id.item_thread_intentLevel, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "leadslevel", bean.getIntentLevel()));
                if ("0".equals(bean.getGender())) {
                    holder.setImageResource(R.id.item_thread_sex, R.mipmap.hone_icon_boy);
                    holder.setImageResource(R.id.item_thread_head, R.mipmap.moren_boy);
                } else if ("1".equals(bean.getGender())) {
                    holder.setImageResource(R.id.item_thread_sex, R.mipmap.home_icon_girl);
                    holder.setImageResource(R.id.item_thread_head, R.mipmap.moren_girl);
                } else {
                    holder.setImageDrawable(R.id.item_thread_sex, getResources().getDrawable(R.drawable.icon_sex_empty));
                    holder.setImageResource(R.id.item_thread_head, R.mipmap.icon_head_moren);
                }
                if (bean.isStatus()) {
                    holder.setImageResource(R.id.check_box, R.mipmap.icon_selection);
                } else {
                    holder.setImageResource(R.id.check_box, R.mipmap.icon_deselected);
                }
            }
        };
        lvChance.setAdapter(chanceAdapter);
        // Takes the same steps as the first list's tap handler, but moves chanceIndex and collects
        // customerId values into chanceRecordIds.
        lvChance.setOnItemClickListener((adapterView, view, i, l) -> {
            TransferClientChanceBean bean = mChanceList.get(i);
            bean.setStatus(!bean.isStatus());
            chanceAdapter.notifyDataSetChanged();
            if (bean.isStatus()) {
                chanceIndex++;
                showIndex++;
            } else {
                chanceIndex--;
                showIndex--;
            }
            sbChanceId = new StringBuilder();
            for (int index = 0; index < mChanceList.size(); index++) {
                if (mChanceList.get(index).isStatus()) {
                    sbChanceId.append(mChanceList.get(index).getCustomerId()).append(",");
                }
            }
            if (sbChanceId.toString().split(",").length == 1) {
                chanceRecordIds = sbChanceId.toString().replace(",", "");
                Log.e("chanceRecordIds111", chanceRecordIds + "");

            } else {
                chanceRecordIds = sbChanceId.substring(0, sbChanceId.length() - 1);
                Log.e("chanceRecordIds", chanceRecordIds + "");
            }
            isSelectAll();
        });
    }


    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public void initView(View view) {
        // employeeNo comes from the launching intent and is passed on to the presenter, the search
        // screen and the next screen.
        employeeNo = getIntent().getStringExtra("employeeNo");
        lvThread = findViewById(R.id.lv_thread);
        lvChance = findViewById(R.id.lv_chance);
        tvCancel = findViewById(R.id.tv_cancel);
        selectAll = findViewById(R.id.select_all);
        selectTvAll = findViewById(R.id.select_tv_all);
        selectImgAll = findViewById(R.id.select_img_all);
        tvNext = findViewById(R.id.tv_next);
        etSearch = findViewById(R.id.et_search);
        searchImgDelete = findViewById(R.id.search_img_delete);
        // Runs after the views are found because it sets adapters on lvThread and lvChance.
        initList();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_next:
                // With select-all on, the next screen gets all=1 and empty id strings instead of
                // the id lists.
                if (isSelectAll) {
                    all = 1;
                    clueRecordIds = "";
                    chanceRecordIds = "";
                } else {
                    all = 0;
                }
                Intent intent = new Intent(TransferClientSecondActivity.this, TransferClientThreeActivity.class);
                intent.putExtra("clueRecordIds", clueRecordIds);
                intent.putExtra("customerIds", chanceRecordIds);
                intent.putExtra("all", all);
                intent.putExtra("employeeNo", employeeNo);
                // Request code 1 marks this launch, and onActivityResult relays its success result
                // to this screen's caller.
                this.startActivityForResult(intent, 1);
                break;
            case R.id.select_all:
                selectAllMain();
                break;
            case R.id.search_img_delete:
                break;
            case R.id.et_search:
                Bundle b = new Bundle();
                b.putString("employeeNo", employeeNo);
                // Hands both lists, flags included, to the search screen under request code 0. The
                // cast holds because both fields are only ever assigned new ArrayList instances.
                b.putSerializable("mThreadList", (Serializable) mThreadList);
                b.putSerializable("mChanceList", (Serializable) mChanceList);
                startActivityForResult(TransferClientSearchActivity.class, b, 0);
                break;
        }
    }

    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern
                .compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                        Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);//设置为不区分大小写的

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            Matcher matcher = enjoy.matcher(source);
            if (matcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";//不显示
            }
            return null;//显示
        }
    };

    /**
     * Toggles every row. When select-all is off, it flags all rows, sets each counter to its list
     * size and enables next; otherwise it clears all flags and counters and disables next.
     * Example: 3 first-list rows and 2 second-list rows give showIndex 5 and the text 下一步(5).
     */
    private void selectAllMain() {
        if (!isSelectAll) {
            for (int index = 0; index < mThreadList.size(); index++) {
                mThreadList.get(index).setStatus(true);
            }
            threadIndex = mThreadList.size();

            for (int index = 0; index < mChanceList.size(); index++) {
                mChanceList.get(index).setStatus(true);
            }
            chanceIndex = mChanceList.size();
            showIndex = mThreadList.size() + mChanceList.size();
            selectTvAll.setText("取消全选");
            selectImgAll.setImageResource(R.mipmap.icon_selection);
            isSelectAll = true;

            tvNext.setEnabled(true);
            tvNext.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
            tvNext.setTextColor(getResources().getColor(R.color.common_color_white));
            tvNext.setText("下一步(" + showIndex + ")");
            // With both lists empty, both counters are 0, so this turns the button just enabled
            // back to disabled and grey, while its text still reads 下一步(0).
            isDistribute();
        } else {
            for (int index = 0; index < mThreadList.size(); index++) {
                mThreadList.get(index).setStatus(false);
            }
            for (int index = 0; index < mChanceList.size(); index++) {
                mChanceList.get(index).setStatus(false);
            }
            threadIndex = 0;
            chanceIndex = 0;
            showIndex = 0;
            selectTvAll.setText("转移全部客户");
            selectImgAll.setImageResource(R.mipmap.icon_deselected);
            isSelectAll = false;

            tvNext.setEnabled(false);
            tvNext.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
            tvNext.setTextColor(getResources().getColor(R.color.main_text_color));
            tvNext.setText("下一步");
        }
        // Redraws both lists so the check images match the new flags.
        threadAdapter.notifyDataSetChanged();
        chanceAdapter.notifyDataSetChanged();
        //获取idd并赋值，用于搜索页面返回
        getIds();
    }

    /**
     * Rebuilds chanceRecordIds and clueRecordIds from the current flags with the same
     * trailing-comma trim as the tap handlers; unlike them, it leaves the counters alone.
     */
    private void getIds() {
        sbChanceId = new StringBuilder();
        for (int index = 0; index < mChanceList.size(); index++) {
            if (mChanceList.get(index).isStatus()) {
                sbChanceId.append(mChanceList.get(index).getCustomerId()).append(",");
            }
        }
        if (sbChanceId.toString().split(",").length == 1) {
            chanceRecordIds = sbChanceId.toString().replace(",", "");
            Log.e("chanceRecordIds111", chanceRecordIds + "");
        } else {
            chanceRecordIds = sbChanceId.substring(0, sbChanceId.length() - 1);
            Log.e("chanceRecordIds", chanceRecordIds + "");
        }

        sbThreadId = new StringBuilder();
        for (int index = 0; index < mThreadList.size(); index++) {
            if (mThreadList.get(index).isStatus()) {
                sbThreadId.append(mThreadList.get(index).getClueRecordId()).append(",");
            }
        }
        if (sbThreadId.toString().split(",").length == 1) {
            clueRecordIds = sbThreadId.toString().replace(",", "");
            Log.e("clueRecordIds111", clueRecordIds + "");
        } else {
            clueRecordIds = sbThreadId.substring(0, sbThreadId.length() - 1);
            Log.e("clueRecordIds", clueRecordIds + "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {//转移成功
            // Passes the next screen's result intent on unchanged, then closes so the caller
            // receives it.
            this.setResult(RESULT_OK, data);
            finish();
        } else if (requestCode == 0 && resultCode == RESULT_OK && data != null) {//搜索页面返回 重组视图
            mSearchThreadList = (List<TransferClientThreadBean>) data.getSerializableExtra("mThreadList");
            mSearchChanceList = (List<TransferClientChanceBean>) data.getSerializableExtra("mChanceList");
            // Cleared and refilled in place rather than reassigned, which keeps the same list
            // objects the adapters were built with.
            mThreadList.clear();
            mChanceList.clear();
            mThreadList.addAll(mSearchThreadList);
            mChanceList.addAll(mSearchChanceList);
            threadAdapter.notifyDataSetChanged();
            chanceAdapter.notifyDataSetChanged();
            //获取idd并赋值，用于搜索页面返回
            getIds();

            // The counters are recounted from the returned flags, since rows may have been toggled
            // on the search screen. Example: 2 selected first-list rows and 1 selected second-list
            // row give threadIndex 2, chanceIndex 1 and showIndex 3.
            threadIndex = 0;
            chanceIndex = 0;
            showIndex = 0;
            for (int index = 0; index < mSearchThreadList.size(); index++) {
                if (mSearchThreadList.get(index).isStatus()) {
                    threadIndex++;
                    showIndex++;
                }
            }
            for (int index = 0; index < mSearchChanceList.size(); index++) {
                if (mSearchChanceList.get(index).isStatus()) {
                    chanceIndex++;
                    showIndex++;
                }
            }
            // Sets the count even when it is 0, giving 下一步(0); isSelectAll below rewrites this to
            // the plain label whenever it runs.
            tvNext.setText("下一步(" + showIndex + ")");
            if (showIndex == 0) {
                tvNext.setEnabled(false);
                tvNext.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                tvNext.setTextColor(getResources().getColor(R.color.main_text_color));
            } else {
                tvNext.setEnabled(true);
                tvNext.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
                tvNext.setTextColor(getResources().getColor(R.color.common_color_white));
            }
            // A row deselected in the search ends select-all. A search's rows, each picked, are
            // not the whole list, so they do not start it.
            if (showIndex != mThreadList.size() + mChanceList.size()) {
                isSelectAll();
            }
        }
    }

    @Override
    public void initListener() {
        // Registers this activity as the click listener for the cancel, next, select-all and
        // search views.
        tvCancel.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        selectAll.setOnClickListener(this);
        etSearch.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        // The loading dialog is closed again in getDistributeChanceListSuccess or in
        // getThreadDistributeListDataFail.
        showLoadDialog(this);
        presenter.getDistributeChanceListData(employeeNo, search);
    }

    /**
     * Sets the select-all control from the counters: on when every row of both lists is counted,
     * off otherwise. It then sets the next button through isDistribute and overrides the button's
     * text and state from showIndex. Because it compares counters rather than flags, callers must
     * bring the counters in step with the flags first.
     */
    private void isSelectAll() {
        Log.e("==threadIndex", threadIndex + "");
        Log.e("==chanceIndex", chanceIndex + "");
        if (mThreadList.size() == threadIndex && mChanceList.size() == chanceIndex) {
            selectTvAll.setText("取消全选");
            selectImgAll.setImageResource(R.mipmap.icon_selection);
            isSelectAll = true;
        } else {
            selectTvAll.setText("转移全部客户");
            selectImgAll.setImageResource(R.mipmap.icon_deselected);
            isSelectAll = false;
        }
        isDistribute();
        // Because showIndex is the sum of the two counters, this repeats isDistribute's enable
        // rule and adds the count to the text.
        if (showIndex == 0) {
            tvNext.setText("下一步");
            tvNext.setEnabled(false);
            tvNext.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
            tvNext.setTextColor(getResources().getColor(R.color.main_text_color));
        } else {
            tvNext.setText("下一步(" + showIndex + ")");
            tvNext.setEnabled(true);
            tvNext.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
            tvNext.setTextColor(getResources().getColor(R.color.common_color_white));
        }
    }

    /**
     * Enables the next button with the blue background when either counter is non-zero; otherwise
     * it disables the button with the grey background. The button text is left as it is.
     */
    private void isDistribute() {
        Log.e("threadIndex", threadIndex + "");
        Log.e("chanceIndex", chanceIndex + "");
        if (threadIndex == 0 && chanceIndex == 0) {
            tvNext.setEnabled(false);
            tvNext.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
            tvNext.setTextColor(getResources().getColor(R.color.main_text_color));
        } else {
            tvNext.setEnabled(true);
            tvNext.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
            tvNext.setTextColor(getResources().getColor(R.color.common_color_white));
        }
    }

    @Override
    public void getDistributeThreadListSuccess(DistributeThreadListData desc) {

    }

    @Override
    public void getDistributeChanceListSuccess(DisChanceListBean desc) {
        // Closes the dialog first, so it goes away even when the response has no data.
        closeLoadingDialog();
        // Rows are appended, each unselected, so the counters stay valid without a reset; a null
        // data block or a null sublist adds nothing.
        if (desc.getData() != null) {
            if (desc.getData().getCustomerClueSelectVO() != null) {
                for (int index = 0; index < desc.getData().getCustomerClueSelectVO().size(); index++) {
                    // Each first-list bean keeps clueRecordId, name, gender, car name and mobile
                    // phone from its response item.
                    mThreadList.add(new TransferClientThreadBean(
                            desc.getData().getCustomerClueSelectVO().get(index).getClueRecordId(),
                            desc.getData().getCustomerClueSelectVO().get(index).getCustomerName(),
                            desc.getData().getCustomerClueSelectVO().get(index).getGender(),
                            desc.getData().getCustomerClueSelectVO().get(index).getCarName(),
                            desc.getData().getCustomerClueSelectVO().get(index).getMobilePhone(),
                            false));
                }
            }
            if (desc.getData().getCustomerProjectSelectVO() != null) {
                for (int index = 0; index < desc.getData().getCustomerProjectSelectVO().size(); index++) {
                    // Second-list beans also keep intent level and projectId, but only customerId
                    // is sent onward.
                    mChanceList.add(new TransferClientChanceBean(
                            desc.getData().getCustomerProjectSelectVO().get(index).getCustomerId(),
                            desc.getData().getCustomerProjectSelectVO().get(index).getCustomerName(),
                            desc.getData().getCustomerProjectSelectVO().get(index).getGender(),
                            desc.getData().getCustomerProjectSelectVO().get(index).getCarName(),
                            desc.getData().getCustomerProjectSelectVO().get(index).getIntentLevel(),
                            desc.getData().getCustomerProjectSelectVO().get(index).getProjectId(),
                            desc.getData().getCustomerProjectSelectVO().get(index).getMobilePhone(),
                            false));
                }
            }
            // Redraws both lists once, after all rows are added.
            threadAdapter.notifyDataSetChanged();
            chanceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getThreadDistributeListDataSuccess(ThreadDistributeThreadListBean desc) {

    }

    @Override
    public void getThreadDistributeListDataFail() {
        // Only the loading dialog is closed; the lists stay as they were.
        closeLoadingDialog();
    }
}
