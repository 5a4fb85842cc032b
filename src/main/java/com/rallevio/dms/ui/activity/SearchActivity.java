/*
 * Runs a keyword search over one of three record kinds, chosen by the "status" extra, and lets the
 * user pick one result. The base activity calls initParam to read the extras, then initView binds
 * the widgets and sends the first query through the presenter. Each success callback stores its
 * list and calls initList, which builds the matching adapter and the item-click handler. The
 * search field is shared state: adapters read it when they bind a row, to highlight the first
 * match in name and phone. A tap either posts a SearchClientBean on EventBus and closes this
 * screen and SearchClientActivity.instance, or, in the test-drive flow, returns the customer
 * through setResult.
 */
package com.rallevio.dms.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.CustomerListBean;
import com.rallevio.dms.bean.SearchClientBean;
import com.rallevio.dms.bean.TaskListBean;
import com.rallevio.dms.bean.ThreadListBean;
import com.rallevio.dms.presenter.ISearchPresenter;
import com.rallevio.dms.presenter.impl.SearchPresentImp;
import com.galnovex.sh.common.adapter.commonadapter.CommonAdapter;
import com.galnovex.sh.common.adapter.commonadapter.ViewHolder;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.ToastUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity<SearchPresentImp> implements ISearchPresenter.ISearchView{
    private ImageView imgQc;
    private EditText editSearchFlow;
    private ImageView searchImgDelete;
    private LinearLayout llCancel;
    private ListView lvSubscribe;
    private TextView lvTitle;
    /**
     * Picks the query and the click branch: "1" uses the task search, "2" the customer (or driver)
     * search, "3" the clue search. Any other value sends no query and leaves the list empty.
     */
    private String status;
    /**
     * Current query, taken from the extra ("" when the key is absent) and replaced by the trimmed
     * field text on each search action. Adapters read it inside convert, so highlighting uses the
     * latest value, not necessarily the one the shown results were fetched with.
     */
    private String search;
    /**
     * Result lists, each replaced whole by its success callback. The click handler indexes them by
     * the tapped position, so each must be the same list the current adapter was built from.
     */
    private List<TaskListBean.DataBean> taskList;
    private List<CustomerListBean.DataBean> customerList;
    private List<ThreadListBean.DataBean> threadList;
    private SearchClientBean clientBean;
    /**
     * When it equals "TestDriveActivity" and status is "2", searches use the driver endpoint and a
     * tap returns the customer via setResult instead of EventBus.
     */
    private String comeFrom;
    @Override
    public int bindLayout() {
        return R.layout.activity_search;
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
    protected SearchPresentImp getPresenter() {
        // The presenter gets this activity as its view, so its results come back through the
        // ISearchView callbacks at the end of the class.
        return new SearchPresentImp(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initParam(Bundle bundle) {
        // A missing "status" or "comeFrom" gives null, which matches none of the string checks in
        // initView, so no query or title is set.
        status = bundle.getString("status");
        search = bundle.getString("search", "");
        comeFrom = bundle.getString("comeFrom");
    }

    @Override
    public void initView(View view) {
        imgQc = (ImageView) findViewById(R.id.img_qc);
        editSearchFlow = (EditText) findViewById(R.id.edit_search_flow);
        searchImgDelete = (ImageView) findViewById(R.id.search_img_delete);
        llCancel = (LinearLayout) findViewById(R.id.ll_cancel);
        lvTitle = (TextView) findViewById(R.id.lv_title);
        lvSubscribe = (ListView) findViewById(R.id.lv_subscribe);

        // Delegates to the private overload, which needs every widget above already bound.
        initView();
    }

    private void initView() {
        // The text is filled in before the watcher and the filter are attached, so the prefilled
        // query neither toggles the delete icon nor passes through the emoji filter; the icon
        // keeps its layout state.
        editSearchFlow.setText(search);
        // First query, chosen by status; results arrive through the get...Success callbacks, which
        // build the list.
        if ("1".equals(status)) {
            lvTitle.setText("机会列表");
            presenter.getSearchTaskBack(search);
        } else if ("2".equals(status)) {
            lvTitle.setText("潜客列表");
            if ("TestDriveActivity".equals(comeFrom)){
                presenter.getSearchDriverBack(search);
            }else {
                presenter.getSearchCustomeBack(search);
            }
        } else if ("3".equals(status)) {
            lvTitle.setText("线索列表");
            presenter.getSearchClueBack(search);
        }
        editSearchFlow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The delete icon shows only while the field has text; clearing it through the
                // delete icon's setText("") comes back here and hides the icon.
                if (editable.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        // setFilters replaces any filters from the layout with the single emoji filter.
        editSearchFlow.setFilters(new InputFilter[]{inputFilter});
        editSearchFlow.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Only the keyboard's search action starts a new query; typing alone does not.
            // Returning true consumes that action, and other actions return false so default
            // handling goes on.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed, so "  abc " is queried and highlighted as "abc".
                search = editSearchFlow.getText().toString().trim();
                if ("1".equals(status)) {
                    lvTitle.setText("机会列表");
                    presenter.getSearchTaskBack(search);
                } else if ("2".equals(status)) {
                    lvTitle.setText("潜客列表");
                    if ("TestDriveActivity".equals(comeFrom)) {
                        presenter.getSearchDriverBack(search);
                    } else {
                        presenter.getSearchCustomeBack(search);
                    }
                } else if ("3".equals(status)) {
                    lvTitle.setText("线索列表");
                    presenter.getSearchClueBack(search);
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Builds a fresh adapter over the list field for the given type. type comes from the success
     * callback, while the click handler switches on status; they agree because each status only
     * triggers callbacks that pass its own type.
     */
    private void initList(String type) {
        switch (type) {
            case "1":
                // Each row highlights the first occurrence of search in the adviser name and the
                // phone. For adviserName "Li Ming" and search "Ming", start is 3 and stop is 7, so
                // str1 is "Li ", str2 is "Ming" and str3 is "", and "Ming" renders in blue. Null
                // values, or values without the query, are shown plain.
                CommonAdapter commonAdapter = new CommonAdapter<TaskListBean.DataBean>(ContextHelper.getContext(), taskList, R.layout.search_item_chance) {
                    @Override
                    public void convert(ViewHolder holder, TaskListBean.DataBean taskListBean, int position) {
                        String adviserName = taskListBean.getAdviserName();
                        // With an empty query, contains is true and indexOf is 0, so str2 is empty
                        // and the whole value lands in str3, unhighlighted.
                        if (adviserName != null && adviserName.contains(search)) {
                            int start = adviserName.indexOf(search);
                            int strLenght = search.length();
                            int stop = start + strLenght;
                            String str2 = adviserName.substring(start, stop);
                            String str1 = adviserName.substring(0, start);
                            String str3 = adviserName.substring(stop, adviserName.length());
                            holder.setTextSpan(R.id.search_item_tv_name, Html.fromHtml(str1 + "<font color=#1371f7>" + str2 + "</font>" + str3));
                        } else {
                            holder.setText(R.id.search_item_tv_name, adviserName);
                        }
                        String mobilePhone = taskListBean.getMobilePhone();
                        if (mobilePhone != null && mobilePhone.contains(search)) {
                            int start = mobilePhone.indexOf(search);
                            int strLenght = search.length();
                            int stop = start + strLenght;
                            String str2 = mobilePhone.substring(start, stop);
                            String str1 = mobilePhone.substring(0, start);
                            String str3 = mobilePhone.substring(stop, mobilePhone.length());
                            holder.setTextSpan(R.id.search_item_tv_phone, Html.fromHtml(str1 + "<font color=#1371f7>" + str2 + "</font>" + str3));
                        } else {
                            holder.setText(R.id.search_item_tv_phone, mobilePhone);
                        }
                        // The date is a long, formatted by DateUtil with the pattern "yyyy-MM-dd
                        // HH:mm".
                        holder.setText(R.id.search_item_tv_date, DateUtil.longToDateString(taskListBean.getDate(), "yyyy-MM-dd HH:mm"));
                        int gender = taskListBean.getGender();
                        // Gender 0 sets the boy icon and 1 the girl icon; any other value sets no
                        // image for this row.
                        if (gender == 0) {
                            holder.setImageResource(R.id.search_item_img_gender, R.mipmap.hone_icon_boy);
                        } else if (1 == gender) {
                            holder.setImageResource(R.id.search_item_img_gender, R.mipmap.home_icon_girl);
                        }
                    }
                };
                lvSubscribe.setAdapter(commonAdapter);
                break;
            case "2":
                // Customer rows use the clue layout and the same first-match highlighting, plus
                // the splicingCar text. Both customer and driver results are shown here.
                CommonAdapter commonAdapter2 = new CommonAdapter<CustomerListBean.DataBean>(ContextHelper.getContext(), customerList, R.layout.search_item_clue) {
                    @Override
                    public void convert(ViewHolder holder, CustomerListBean.DataBean customerListBean, int position) {
                        String customerName = customerListBean.getCustomerName();
                        if (customerName != null && customerName.contains(search)) {
                            int start = customerName.indexOf(search);
                            int strLenght = search.length();
                            int stop = start + strLenght;
                            String str2 = customerName.substring(start, stop);
                            String str1 = customerName.substring(0, start);
                            String str3 = customerName.substring(stop, customerName.length());
                            holder.setTextSpan(R.id.search_item_tv_name, Html.fromHtml(str1 + "<font color=#1371f7>" + str2 + "</font>" + str3));
                        } else {
                            holder.setText(R.id.search_item_tv_name, customerName);
                        }
                        String mobilePhone = customerListBean.getMobilePhone();
                        if (mobilePhone != null && mobilePhone.contains(search)) {
                            int start = mobilePhone.indexOf(search);
                            int strLenght = search.length();
                            int stop = start + strLenght;
                            String str2 = mobilePhone.substring(start, stop);
                            String str1 = mobilePhone.substring(0, start);
                            String str3 = mobilePhone.substring(stop, mobilePhone.length());
                            holder.setTextSpan(R.id.search_item_tv_phone, Html.fromHtml(str1 + "<font color=#1371f7>" + str2 + "</font>" + str3));
                        } else {
                            holder.setText(R.id.search_item_tv_phone, mobilePhone);
                        }
                        holder.setText(R.id.search_item_tv_splicingCar, customerListBean.getSplicingCar());
                        int gender = customerListBean.getGender();
                        if (gender == 0) {
                            holder.setImageResource(R.id.search_item_img_gender, R.mipmap.hone_icon_boy);
                        } else if (1 == gender) {
                            holder.setImageResource(R.id.search_item_img_gender, R.mipmap.home_icon_girl);
                        }
                    }
                };
                lvSubscribe.setAdapter(commonAdapter2);
                break;
            case "3":
                // Clue rows share the customer row layout and logic but read ThreadListBean items.
                CommonAdapter commonAdapter3 = new CommonAdapter<ThreadListBean.DataBean>(ContextHelper.getContext(), threadList, R.layout.search_item_clue) {
                    @Override
                    public void convert(ViewHolder holder, ThreadListBean.DataBean customerListBean, int position) {
                        String customerName = customerListBean.getCustomerName();
                        if (customerName != null && customerName.contains(search)) {
                            int start = customerName.indexOf(search);
                            int strLenght = search.length();
                            int stop = start + strLenght;
                            String str2 = customerName.substring(start, stop);
                            String str1 = customerName.substring(0, start);
                            String str3 = customerName.substring(stop, customerName.length());
                            holder.setTextSpan(R.id.search_item_tv_name, Html.fromHtml(str1 + "<font color=#1371f7>" + str2 + "</font>" + str3));
                        } else {
                            holder.setText(R.id.search_item_tv_name, customerName);
                        }
                        String mobilePhone = customerListBean.getMobilePhone();
                        if (mobilePhone != null && mobilePhone.contains(search)) {
                            int start = mobilePhone.indexOf(search);
                            int strLenght = search.length();
                            int stop = start + strLenght;
                            String str2 = mobilePhone.substring(start, stop);
                            String str1 = mobilePhone.substring(0, start);
                            String str3 = mobilePhone.substring(stop, mobilePhone.length());
                            holder.setTextSpan(R.id.search_item_tv_phone, Html.fromHtml(str1 + "<font color=#1371f7>" + str2 + "</font>" + str3));
                        } else {
                            holder.setText(R.id.search_item_tv_phone, mobilePhone);
                        }
                        holder.setText(R.id.search_item_tv_splicingCar, customerListBean.getSplicingCar());
                        int gender = customerListBean.getGender();
                        if (gender == 0) {
                            holder.setImageResource(R.id.search_item_img_gender, R.mipmap.hone_icon_boy);
                        } else if (1 == gender) {
                            holder.setImageResource(R.id.search_item_img_gender, R.mipmap.home_icon_girl);
                        }
                    }
                };
                lvSubscribe.setAdapter(commonAdapter3);
                break;
        }
        // Each initList call sets a new listener in place of the old one. Position i indexes the
        // list for the current status; each branch copies the item's fields as strings, joining
        // numeric ids to "" and passing "" for unused slots.
        lvSubscribe.setOnItemClickListener((adapterView, view, i, l) -> {
            switch (status){
                case "1":
                    taskList.get(i).toString();
                    // A task pick carries its id but no splicingCar; the last argument labels the
                    // source kind.
                    clientBean = new SearchClientBean(taskList.get(i).getId() + "",
                            taskList.get(i).getCustomerName(),
                            taskList.get(i).getMobilePhone(),
                            taskList.get(i).getGender() + "",
                            "",
                            "",
                            "",
                            taskList.get(i).getSeriesId() + "",
                            taskList.get(i).getModelId() + "",
                            taskList.get(i).getPackageId() + "",
                            taskList.get(i).getColorId() + "",
                            "机会");
                    // Posts the pick to EventBus subscribers, then closes this screen and the
                    // SearchClientActivity held in its static instance field.
                    EventBus.getDefault().post( clientBean);
                    finish();
                    SearchClientActivity.instance.finish();
                    break;
                case "2":
                    if ("TestDriveActivity".equals(comeFrom)){
                        // The test-drive flow returns name, mobilePhone and customerId to the
                        // caller in the result intent and leaves SearchClientActivity open.
                        Intent intent = new Intent();
                        intent.putExtra("name",customerList.get(i).getCustomerName());
                        intent.putExtra("mobilePhone",customerList.get(i).getMobilePhone());
                        intent.putExtra("customerId",customerList.get(i).getCustomerId());
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    }else {
                        // A customer pick leaves the id slot empty and fills splicingCar from the
                        // row.
                        clientBean = new SearchClientBean("",
                                customerList.get(i).getCustomerName(),
                                customerList.get(i).getMobilePhone(),
                                customerList.get(i).getGender() + "",
                                "",
                                customerList.get(i).getSplicingCar(),
                                "",
                                customerList.get(i).getSeriesId() + "",
                                customerList.get(i).getModelId() + "",
                                customerList.get(i).getPackageId() + "",
                                customerList.get(i).getColorId() + "",
                                "客户");
                        EventBus.getDefault().post( clientBean);
                        finish();
                        SearchClientActivity.instance.finish();
                    }
                    break;
                case "3":
                    // Shows the picked clue's toString in a short toast before building and
                    // posting it.
                    ToastUtils.showShort(ContextHelper.getContext(),threadList.get(i).toString());
                    clientBean = new SearchClientBean("",
                            threadList.get(i).getCustomerName(),
                            threadList.get(i).getMobilePhone(),
                            threadList.get(i).getGender() + "",
                            "",
                            threadList.get(i).getSplicingCar(),
                            "",
                            threadList.get(i).getSeriesId() + "",
                            threadList.get(i).getModelId() + "",
                            threadList.get(i).getPackageId() + "",
                            threadList.get(i).getColorId() + "",
                            "线索");
                    EventBus.getDefault().post( clientBean);
                    finish();
                    SearchClientActivity.instance.finish();
                    break;
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        // img_qc closes only this screen, ll_cancel also closes SearchClientActivity.instance, and
        // the delete icon clears the field, which hides the icon through the watcher.
        int id = view.getId();
        if (id == R.id.img_qc) {
            finish();
        } else if (id == R.id.search_img_delete) {
            editSearchFlow.setText("");
        } else if (id == R.id.ll_cancel) {
            SearchClientActivity.instance.finish();
            finish();
        }
    }

    @Override
    public void initListener() {
        // All four views send clicks to onViewClick; the edit field matches none of its branches,
        // so its clicks do nothing there.
        imgQc.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);
        llCancel.setOnClickListener(this);
        editSearchFlow.setOnClickListener(this);
    }

    @CallSuper
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, asks the base helper isShouldHideKeyBord whether the touch should
        // dismiss the keyboard for the focused view, and hides it through that view's window
        // token. The event then always goes on to super, so views still receive it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = this.getCurrentFocus();
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Rejects any inserted text that holds a character in the pattern's ranges: returning "" drops
     * the whole insertion and shows a toast, and returning null keeps the input as typed. The
     * matcher scans the whole source, so a pasted string with one matching character is dropped
     * entirely.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern.compile( "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int i, int i1, Spanned spanned, int i2, int i3) {
            Matcher emoji = enjoy.matcher(source);
            if (emoji.find()){
                ToastUtils.showShort(ContextHelper.getContext(),"不支持输入表情");
                return "";
            }
            return null;
        }
    };

    @Override
    public void getSearchTaskSuccess(TaskListBean taskListBean) {
        // Replaces the task list and rebuilds the adapter; a later search overwrites both the same
        // way.
        taskList = taskListBean.getData();
        initList("1");
    }

    @Override
    public void getSearchTaskFail() {

    }

    @Override
    public void getSearchCustomeSuccess(CustomerListBean customerListBean) {
        customerList = customerListBean.getData();
        initList("2");
    }

    @Override
    public void getSearchCustomeFail() {

    }

    @Override
    public void getSearchClueSuccess(ThreadListBean threadListBean) {
        threadList = threadListBean.getData();
        initList("3");
    }

    @Override
    public void getSearchClueFail() {

    }

    @Override
    public void getSearchDriverSuccess(CustomerListBean customerListBean) {
        // Driver results share customerList and type "2", so the row layout and click handling are
        // the customer ones; the comeFrom check in the click handler decides whether the pick is
        // returned through setResult.
        customerList = customerListBean.getData();
        initList("2");
    }

    @Override
    public void getSearchDriverFail() {

    }
}
