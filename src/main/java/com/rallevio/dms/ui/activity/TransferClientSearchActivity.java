/*
 * Loads an employee's clue and opportunity customers for a search keyword, shows them as two
 * checkable lists, and returns the lists with their selection flags to the calling screen. The
 * caller's selection lists arrive through initParam; every tap writes its flag back into them, and
 * every reload re-checks matching rows from them, so picks survive a new search. Loads go through
 * the presenter and come back in getDistributeChanceListSuccess, which appends rows and recounts.
 * Each reload must therefore follow clearing both row lists and zeroing the counters, as the
 * search action and the clear button do. The confirm button's label and enabled state follow
 * showIndex.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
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
 * 转移客户清单
 */
public class TransferClientSearchActivity extends BaseActivity<DistributeThreadListPresentImp> implements IDistributeThreadListPresenter.IDistributeThreadListView {
    private TextView tv_cancel;
    private EditText etSearch;
    /**
     * Trimmed keyword passed to every list request; the clear button resets it to empty.
     */
    private String search = "";
    private MyListView lvThread, lvChance;
    private CommonAdapter<TransferClientThreadBean> threadAdapter;
    private CommonAdapter<TransferClientChanceBean> chanceAdapter;
    /**
     * Rows shown in the clue list; the adapter is built over this list object, so it is cleared
     * and refilled in place and never reassigned.
     */
    private List<TransferClientThreadBean> mThreadList = new ArrayList<>();
    /**
     * Selection list handed in by the caller; taps set flags here by clueRecordId and each reload
     * re-checks result rows from it.
     */
    private List<TransferClientThreadBean> mSearchThreadList;
    private List<TransferClientChanceBean> mChanceList = new ArrayList<>();
    private List<TransferClientChanceBean> mSearchChanceList;
    /**
     * threadIndex and chanceIndex count picks per list and are only logged; showIndex moves with
     * both, so it is their sum and drives the confirm button.
     */
    private int threadIndex = 0;
    private int chanceIndex = 0;
    private int showIndex = 0;
    private TextView tvNext;
    private ImageView searchImgDelete;
    private String employeeNo;

    //已选线索
    private String clueRecordIds;

    //已选机会
    private String chanceRecordIds;

    /**
     * Rebuilt from scratch on every tap, never appended across taps.
     */
    private StringBuilder sbThreadId, sbChanceId;

    @Override
    protected DistributeThreadListPresentImp getPresenter() {
        // The presenter gets this activity as its view, so results arrive through the callbacks at
        // the end of the class.
        return new DistributeThreadListPresentImp(this);
    }

    @Override
    public void initParam(Bundle bundle) {
        // Without a bundle, employeeNo and both selection lists stay null.
        if (bundle != null) {
            employeeNo = bundle.getString("employeeNo");
            // Same extra keys that onViewClick uses for the result, so lists can go back and forth
            // between the screens.
            mSearchChanceList = (List<TransferClientChanceBean>) bundle.getSerializable("mChanceList");
            mSearchThreadList = (List<TransferClientThreadBean>) bundle.getSerializable("mThreadList");
        }
    }

    @Override
    public void initView(View view) {
        tv_cancel = findViewById(R.id.tv_cancel);
        lvThread = findViewById(R.id.lv_thread);
        lvChance = findViewById(R.id.lv_chance);
        tvNext = findViewById(R.id.tv_next);
        etSearch = findViewById(R.id.et_search);
        searchImgDelete = (ImageView) findViewById(R.id.search_img_delete);
        // The watcher only shows the delete icon while the box holds text; it starts no search.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // Runs on every insertion into the box, including pasted text.
        etSearch.setFilters(new InputFilter[]{inputFilter});
        // Only the keyboard search action starts a query. Rows and counters are reset first
        // because the success callback appends rows and re-adds a count for each restored pick;
        // without the reset rows would repeat and the count would double.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = etSearch.getText().toString().trim();
                threadIndex = 0;
                chanceIndex = 0;
                showIndex = 0;
                mThreadList.clear();
                mChanceList.clear();
                showLoadDialog(this);
                presenter.getDistributeChanceListData(employeeNo, search);
                // Consuming the action keeps the keyboard from applying its default handling;
                // other actions fall through.
                return true;
            }
            return false;
        });

        initList();
    }

    private void initList() {
        // Clue rows share the item layout with opportunity rows, so the intent-level row is hidden
        // here and shown in the other adapter.
        threadAdapter = new CommonAdapter<TransferClientThreadBean>(ContextHelper.getContext(), mThreadList, R.layout.transfer_item_thread) {
            @Override
            public void convert(ViewHolder holder, TransferClientThreadBean bean, int position) {
                holder.setText(R.id.item_thread_name, bean.getCustomerName());
                holder.setText(R.id.item_thread_car_name, bean.getCarName());

                holder.setVisible(R.id.item_thread_ll_intentLevel, false);
                // Gender "0" and "1" get their own icons; anything else, including null, gets the
                // neutral icons.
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
                // The check icon mirrors the status flag, so notifyDataSetChanged is enough to
                // redraw a toggled row.
                if (bean.status) {
                    holder.setImageResource(R.id.check_box, R.mipmap.icon_selection);
                } else {
                    holder.setImageResource(R.id.check_box, R.mipmap.icon_deselected);
                }
            }
        };
        lvThread.setAdapter(threadAdapter);
        lvThread.setOnItemClickListener((parent, view, position, id) -> {
            // Position indexes mThreadList directly because the adapter shows that same list in
            // order.
            TransferClientThreadBean bean = mThreadList.get(position);
            bean.status = !bean.status;
            threadAdapter.notifyDataSetChanged();
            if (bean.isStatus()) {
                threadIndex++;
                showIndex++;
                // The flag is copied into the caller's list by clueRecordId, so it survives the
                // next search, which rebuilds mThreadList with every row unchecked.
                for (int j = 0; j < mSearchThreadList.size(); j++) {
                    if (mSearchThreadList.get(j).getClueRecordId().equals(bean.getClueRecordId())) {
                        mSearchThreadList.get(j).setStatus(true);
                    }
                }
            } else {
                threadIndex--;
                showIndex--;
                for (int j = 0; j < mSearchThreadList.size(); j++) {
                    if (mSearchThreadList.get(j).getClueRecordId().equals(bean.getClueRecordId())) {
                        mSearchThreadList.get(j).setStatus(false);
                    }
                }
            }

            // Collects clueRecordId of the checked rows in the current results only, each followed
            // by a comma.
            sbThreadId = new StringBuilder();
            for (int j = 0; j < mThreadList.size(); j++) {
                if (mThreadList.get(j).isStatus()) {
                    sbThreadId.append(mThreadList.get(j).getClueRecordId())
                            .append(",");
                }
            }
            // "a," splits to one piece and becomes "a"; an empty builder also splits to one piece
            // and gives ""; "a,b," splits to two and the trailing comma is cut, giving "a,b".
            if (sbThreadId.toString().split(",").length == 1) {
                clueRecordIds = sbThreadId.toString().replace(",", "");
                // Within this class the joined ids are only written to the log.
                Log.e("clueRecordIds111", "" + clueRecordIds);
            } else {
                clueRecordIds = sbThreadId.substring(0, sbThreadId.length() - 1);
                Log.e("clueRecordIds", "" + clueRecordIds);
            }
            // Refreshes the confirm button from the updated showIndex.
            isSelectAll();

        });

        chanceAdapter = new CommonAdapter<TransferClientChanceBean>(ContextHelper.getContext(), mChanceList, R.layout.transfer_item_thread) {
            @Override
            public void convert(ViewHolder holder, TransferClientChanceBean bean, int position) {
                // The intent-level row, hidden for clue rows, is shown for opportunities.
                holder.setVisible(R.id.item_thread_ll_intentLevel, true);
                holder.setText(R.id.item_thread_name, bean.getCustomerName());
                holder.setText(R.id.item_thread_car_name, bean.getCarName());
                // The level code is turned into display text through SqlLiteUtil under the
                // "leadslevel" key.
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
                if (bean.status) {
                    holder.setImageResource(R.id.check_box, R.mipmap.icon_selection);
                } else {
                    holder.setImageResource(R.id.check_box, R.mipmap.icon_deselected);
                }
            }
        };
        lvChance.setAdapter(chanceAdapter);
        lvChance.setOnItemClickListener((parent, view, position, id) -> {
            // Position indexes mChanceList directly, as the adapter shows that list in order.
            TransferClientChanceBean bean = mChanceList.get(position);
            bean.status = !bean.status;
            chanceAdapter.notifyDataSetChanged();

            if (bean.isStatus()) {
                chanceIndex++;
                showIndex++;
                for (int j = 0; j < mSearchChanceList.size(); j++) {
                    if (mSearchChanceList.get(j).getProjectId().equals(bean.getProjectId())) {
                        mSearchChanceList.get(j).setStatus(true);
                    }
                }
            } else {
                chanceIndex--;
                showIndex--;
                // The new flag is copied back into mSearchChanceList, matching on projectId.
                for (int j = 0; j < mSearchChanceList.size(); j++) {
                    if (mSearchChanceList.get(j).getProjectId().equals(bean.getProjectId())) {
                        mSearchChanceList.get(j).setStatus(false);
                    }
                }
            }


            // Unlike the clue ids, this walks the whole caller list and collects customerId, so
            // picks hidden by the current keyword are included too.
            sbChanceId = new StringBuilder();
            for (int j = 0; j < mSearchChanceList.size(); j++) {
                if (mSearchChanceList.get(j).isStatus()) {
                    sbChanceId.append(mSearchChanceList.get(j).getCustomerId())
                            .append(",");
                }
            }
            // Same trailing-comma trimming as for the clue ids.
            if (sbChanceId.toString().split(",").length == 1) {
                chanceRecordIds = sbChanceId.toString().replace(",", "");
                Log.e("chanceRecordIds111", "" + chanceRecordIds);
            } else {
                chanceRecordIds = sbChanceId.substring(0, sbChanceId.length() - 1);
                Log.e("chanceRecordIds", "" + chanceRecordIds);
            }
            isSelectAll();

        });
    }

    /**
     * 判定数量
     */
    private void isSelectAll() {
        // Per-list counts are logged; only showIndex affects the button.
        Log.e("==threadIndex", threadIndex + "");
        Log.e("==chanceIndex", chanceIndex + "");
        // With no pick the button reads "确定" and is disabled and grey; with, say, two clues and
        // one opportunity checked, showIndex is 3 and it reads "确定(3)", enabled and blue.
        if (showIndex == 0) {
            tvNext.setText("确定");
            tvNext.setEnabled(false);
            tvNext.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
            tvNext.setTextColor(getResources().getColor(R.color.main_text_color));
        } else {
            tvNext.setText("确定(" + showIndex + ")");
            tvNext.setEnabled(true);
            tvNext.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
            tvNext.setTextColor(getResources().getColor(R.color.common_color_white));
        }
    }

    /**
     * Rejects any insertion containing a character in the pattern's ranges and shows a toast
     * instead.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The matcher scans the whole source sequence, so one matching character blocks the
            // entire insertion.
            Matcher m = enjoy.matcher(source);
            if (m.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                // Per the InputFilter contract, returning "" replaces the insertion with nothing,
                // while null keeps it as typed.
                return "";
            }
            return null;
        }
    };

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            // Finishes without setResult, so the caller gets the default cancelled result and no
            // lists.
            finish();
        } else if (id == R.id.search_img_delete) {//清空
            // Setting empty text fires the watcher, which hides this icon; then the same reset as
            // the search action runs before reloading with an empty keyword.
            etSearch.setText("");
            threadIndex = 0;
            chanceIndex = 0;
            showIndex = 0;
            mThreadList.clear();
            mChanceList.clear();
            search = "";//用于获取列表接口的筛选条件
            showLoadDialog(this);
            presenter.getDistributeChanceListData(employeeNo, search);
        } else if (id == R.id.tv_next) {
            Intent intent = new Intent();
            // Returns the current result lists with their flags, not the caller's selection lists.
            intent.putExtra("mThreadList", (Serializable) mThreadList);
            intent.putExtra("mChanceList", (Serializable) mChanceList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_transfer_client_search;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

    @Override
    public void initListener() {
        // The search box is driven by its keyboard action, so it needs no click listener here.
        tv_cancel.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        // First load uses the empty keyword with counters at their initial zero.
        showLoadDialog(this);
        presenter.getDistributeChanceListData(employeeNo, search);
    }

    @Override
    public void getDistributeChanceListSuccess(DisChanceListBean bean) {
        // The dialog shown before each request is closed here first, whatever the response holds.
        closeLoadingDialog();
        // With no data the lists stay as the caller cleared them, and the adapters are still
        // refreshed.
        if (bean.getData() != null) {
            if (bean.getData().getCustomerClueSelectVO() != null) {
                // Every row is rebuilt from the response and starts unchecked; picks are restored
                // in the loop below.
                for (int i = 0; i < bean.getData().getCustomerClueSelectVO().size(); i++) {
                    mThreadList.add(new TransferClientThreadBean(
                            bean.getData().getCustomerClueSelectVO().get(i).getClueRecordId(),
                            bean.getData().getCustomerClueSelectVO().get(i).getCustomerName(),
                            bean.getData().getCustomerClueSelectVO().get(i).getGender(),
                            bean.getData().getCustomerClueSelectVO().get(i).getCarName(),
                            bean.getData().getCustomerClueSelectVO().get(i).getMobilePhone(),
                            false
                    ));
                }
            }

            // Each pair of a checked caller entry and a result row with the same clueRecordId
            // checks the row and adds one to the counts, so a duplicated id is counted more than
            // once.
            for (int i = 0; i < mSearchThreadList.size(); i++) {
                for (int j = 0; j < mThreadList.size(); j++) {
                    if (mSearchThreadList.get(i).isStatus() && mSearchThreadList.get(i).getClueRecordId().equals(mThreadList.get(j).getClueRecordId())) {
                        mThreadList.get(j).setStatus(true);
                        threadIndex++;
                        showIndex++;
                    }
                }
            }

            // Opportunity rows are built the same way and also start unchecked.
            if (bean.getData().getCustomerProjectSelectVO() != null) {
                for (int i = 0; i < bean.getData().getCustomerProjectSelectVO().size(); i++) {
                    mChanceList.add(new TransferClientChanceBean(
                            bean.getData().getCustomerProjectSelectVO().get(i).getCustomerId(),
                            bean.getData().getCustomerProjectSelectVO().get(i).getCustomerName(),
                            bean.getData().getCustomerProjectSelectVO().get(i).getGender(),
                            bean.getData().getCustomerProjectSelectVO().get(i).getCarName(),
                            bean.getData().getCustomerProjectSelectVO().get(i).getIntentLevel(),
                            bean.getData().getCustomerProjectSelectVO().get(i).getProjectId(),
                            bean.getData().getCustomerProjectSelectVO().get(i).getMobilePhone(),
                            false
                    ));
                }
            }
            // Picks are restored by matching projectId, the same key the tap handler writes with.
            for (int i = 0; i < mSearchChanceList.size(); i++) {
                for (int j = 0; j < mChanceList.size(); j++) {
                    if (mSearchChanceList.get(i).isStatus() && mSearchChanceList.get(i).getProjectId().equals(mChanceList.get(j).getProjectId())) {
                        mChanceList.get(j).setStatus(true);
                        chanceIndex++;
                        showIndex++;
                    }
                }
            }
            // isSelectAll below sets the same state again and also covers the zero case.
            if (showIndex != 0) {
                tvNext.setEnabled(true);
                tvNext.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
                tvNext.setTextColor(getResources().getColor(R.color.common_color_white));
                tvNext.setText("确定(" + showIndex + ")");
            }
        }
        // Runs even when the response has no data, so the button always matches showIndex after a
        // load.
        isSelectAll();
        threadAdapter.notifyDataSetChanged();
        chanceAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDistributeThreadListSuccess(DistributeThreadListData data) {

    }

    @Override
    public void getThreadDistributeListDataSuccess(ThreadDistributeThreadListBean bean) {

    }

    @Override
    public void getThreadDistributeListDataFail() {
        // Only dismisses the dialog; lists and counters keep whatever reset the caller made before
        // the request.
        closeLoadingDialog();
    }
}
