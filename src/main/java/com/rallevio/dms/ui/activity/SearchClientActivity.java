/*
 * Shows a customer search screen that takes a query from the launching intent or the keyboard's
 * search key. It asks the presenter for matching opportunity and lead records and lists them in
 * two lists, with the matched part of each name and phone tinted. Every search clears the shared
 * chance and thread lists before calling presenter.getSearchClientBack, and getSearchClientSuccess
 * appends the results to those same lists and switches between the list area and the no-result
 * panel. Tapping a row packs that record into a SearchClientBean, returns it as the activity
 * result under "clientBean" and finishes. The adapters read the search field while drawing rows,
 * so the query must be set before results arrive.
 */
package com.rallevio.dms.ui.activity;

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
import android.widget.ScrollView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.SearchClientBean;
import com.rallevio.dms.bean.SearchClueBean;
import com.rallevio.dms.presenter.ISearchClientPresenter;
import com.rallevio.dms.presenter.impl.SearchClientPresentImp;
import com.galnovex.sh.common.adapter.commonadapter.CommonAdapter;
import com.galnovex.sh.common.adapter.commonadapter.ViewHolder;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.SearchFlowBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.views.MyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能：客户检索界面，检索机会信息与线索信息
 */
public class SearchClientActivity extends BaseActivity<SearchClientPresentImp> implements ISearchClientPresenter.ISearchClientView {
    private MyListView lvChance, lvThread;// 机会信息，线索信息
    private EditText editSearchFlow;// 检索输入框

    /**
     * The query last sent to the presenter; both adapters read it each time a row is drawn to find
     * the span to tint, so changing it changes the tinting of rows drawn afterwards.
     */
    private String search;// 检索内容
    private ImageView searchImgDelete;// 删除检索内容按钮
    private LinearLayout llCancel;// 取消按钮

    private LinearLayout llChance;// 机会信息整体部分
    private LinearLayout llThread;// 线索信息整体部分

    private LinearLayout llChanceTitle;// 机会信息标题
    private LinearLayout llThreadTitle;// 线索信息标题

    private LinearLayout llNoSearch;// 未检索到相关信息
    private ScrollView svSearch;// 列表部分

    private CommonAdapter<SearchFlowBean.DataBean.CustomerProjectSelectVOBean> chanceAdapter;
    private CommonAdapter<SearchFlowBean.DataBean.CustomerClueSelectVOBean> threadAdapter;

    /**
     * These lists are handed to the adapters, which hold the same instances, so clearing or
     * appending here is what the lists show after notifyDataSetChanged.
     */
    private List<SearchFlowBean.DataBean.CustomerProjectSelectVOBean> chance = new ArrayList<>();// 机会信息
    private List<SearchFlowBean.DataBean.CustomerClueSelectVOBean> thread = new ArrayList<>();// 线索信息
    /**
     * Set from whether the response section was null, as distinct from a section that came back as
     * an empty list.
     */
    private boolean chanceEmpty;// 机会信息列表是否为空
    private boolean threadEmpty;// 线索信息列表是否为空

    /**
     * Static reference to the live screen, set in initView and cleared in onDestroy only while it
     * still points to this instance, so destroying an older screen does not wipe a newer one's
     * reference.
     */
    public static SearchClientActivity instance = null;

    @Override
    protected SearchClientPresentImp getPresenter() {
        return new SearchClientPresentImp(this);
    }


    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public void initView(View view) {
        instance = this;

        // The initial query comes from the "search" extra; doBusiness later sends this same value
        // to the presenter.
        search = getIntent().getStringExtra("search");

        // Views, watchers and adapters must exist before setText runs, so the text watcher sees
        // the initial text and shows or hides the delete icon to match.
        initView();
        editSearchFlow.setText(search);
    }

    /**
     * 方法描述：初始化机会、线索列表的适配器和点击事件
     */
    private void initRefresh() {
        // 机会信息列表
        chanceAdapter = new CommonAdapter<SearchFlowBean.DataBean.CustomerProjectSelectVOBean>(
                ContextHelper.getContext(), chance, R.layout.search_item_chance) {
            // Binds one opportunity row: name and phone get their first occurrence of the query
            // wrapped in a blue font tag and rendered through Html.fromHtml, otherwise the plain
            // text is set.
            @Override
            public void convert(ViewHolder helper, SearchFlowBean.DataBean.CustomerProjectSelectVOBean item, int position) {
                // 客户姓名
                String chanceName = item.getCustomerName();
                if (chanceName != null && chanceName.contains(search)) {
                    // Example: name "Zhang San" with query "San" gives index 6, so str1 is "Zhang
                    // ", str2 wraps "San" and str3 is empty.
                    int index = chanceName.indexOf(search);// 获取检索内容的开始位置
                    // An empty query matches at index 0 with length 0, so nothing is tinted and
                    // the whole text lands in str3.
                    int searchLength = search.length();// 获取检索内容的长度

                    // Only the first occurrence is tinted; any later repeat of the query stays
                    // unstyled inside str3.
                    String str1 = chanceName.substring(0, index);
                    int num = index + searchLength;
                    String str2 = "<font color=#1371f7>" + chanceName.substring(index, num) + "</font>";
                    String str3 = chanceName.substring(index + searchLength, chanceName.length());
                    helper.setTextSpan(R.id.search_item_tv_name, Html.fromHtml(str1 + str2 + str3));
                } else {
                    helper.setText(R.id.search_item_tv_name, chanceName);
                }

                // 客户手机号
                String chancePhone = item.getMobilePhone();
                // Same split as the name; e.g. phone "13800001234" with query "0000" gives index
                // 3, so "138" and "1234" stay plain around the tinted "0000".
                if (chancePhone != null && chancePhone.contains(search)) {
                    int index = chancePhone.indexOf(search);// 获取检索内容的开始位置
                    int searchLength = search.length();// 获取检索内容的长度

                    String str1 = chancePhone.substring(0, index);
                    int num = index + searchLength;
                    String str2 = "<font color=#1371f7>" + chancePhone.substring(index, num) + "</font>";
                    String str3 = chancePhone.substring(index + searchLength, chancePhone.length());
                    helper.setTextSpan(R.id.search_item_tv_phone, Html.fromHtml(str1 + str2 + str3));
                } else {
                    helper.setText(R.id.search_item_tv_phone, chancePhone);
                }

                // 意向车型
                helper.setText(R.id.search_item_tv_date, item.getCarName());

                // 客户性别
                String clientSex = item.getGender();
                // Gender code "1" shows the boy icon and "0" the girl icon; null or any other
                // value falls back to the empty-gender drawable.
                if ("1".equals(clientSex)) {
                    helper.setImageResource(R.id.search_item_img_gender, R.mipmap.hone_icon_boy);
                } else if ("0".equals(clientSex)) {
                    helper.setImageResource(R.id.search_item_img_gender, R.mipmap.home_icon_girl);
                } else {
                    helper.setImageDrawable(R.id.search_item_img_gender, getResources().getDrawable(R.drawable.icon_sex_empty));
                }
            }
        };
        lvChance.setAdapter(chanceAdapter);
        lvChance.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes straight into chance; the customer id is turned into a string,
            // three fields are left empty and the source is tagged "机会".
            SearchClientBean searchClientBean = new SearchClientBean(chance.get(position).getCustomerId() + "", chance.get(position).getCustomerName(), chance.get(position).getMobilePhone(), chance.get(position).getGender(), "",
                    chance.get(position).getCarName(), "", chance.get(position).getIntentSeries(),
                    chance.get(position).getIntentModel(), chance.get(position).getIntentOutColor(),
                    chance.get(position).getIntentInColor(), "机会");

            // The caller reads the bean from the "clientBean" extra when RESULT_OK comes back.
            Intent intent = new Intent();
            intent.putExtra("clientBean", searchClientBean);
            setResult(RESULT_OK, intent);
            finish();
        });

        // 线索信息列表
        threadAdapter = new CommonAdapter<SearchFlowBean.DataBean.CustomerClueSelectVOBean>(
                ContextHelper.getContext(), thread, R.layout.search_item_clue) {
            // Binds one lead row the same way as an opportunity row, using the lead layout and
            // putting the car name in a different view.
            @Override
            public void convert(ViewHolder helper, SearchFlowBean.DataBean.CustomerClueSelectVOBean item, int position) {
                // 客户姓名
                String clueName = item.getCustomerName();
                if (clueName != null && clueName.contains(search)) {
                    int index = clueName.indexOf(search);// 获取检索内容的开始位置
                    int searchLength = search.length();// 获取检索内容的长度

                    String str1 = clueName.substring(0, index);
                    int num = index + searchLength;
                    String str2 = "<font color=#1371f7>" + clueName.substring(index, num) + "</font>";
                    String str3 = clueName.substring(index + searchLength, clueName.length());
                    helper.setTextSpan(R.id.search_item_tv_name, Html.fromHtml(str1 + str2 + str3));
                } else {
                    helper.setText(R.id.search_item_tv_name, clueName);
                }

                // 客户手机号
                String cluePhone = item.getMobilePhone();
                if (cluePhone != null && cluePhone.contains(search)) {
                    int index = cluePhone.indexOf(search);// 获取检索内容的开始位置
                    int searchLength = search.length();// 获取检索内容的长度

                    String str1 = cluePhone.substring(0, index);
                    int num = index + searchLength;
                    String str2 = "<font color=#1371f7>" + cluePhone.substring(index, num) + "</font>";
                    String str3 = cluePhone.substring(index + searchLength, cluePhone.length());
                    helper.setTextSpan(R.id.search_item_tv_phone, Html.fromHtml(str1 + str2 + str3));
                } else {
                    helper.setText(R.id.search_item_tv_phone, cluePhone);
                }

                // 意向车型
                helper.setText(R.id.search_item_tv_splicingCar, item.getCarName());

                // 客户性别
                String clientSex = item.getGender();
                if ("1".equals(clientSex)) {
                    helper.setImageResource(R.id.search_item_img_gender, R.mipmap.hone_icon_boy);
                } else if ("0".equals(clientSex)) {
                    helper.setImageResource(R.id.search_item_img_gender, R.mipmap.home_icon_girl);
                } else {
                    helper.setImageDrawable(R.id.search_item_img_gender, getResources().getDrawable(R.drawable.icon_sex_empty));
                }
            }
        };
        lvThread.setAdapter(threadAdapter);
        lvThread.setOnItemClickListener((parent, view, position, id) -> {
            // Lead rows carry no customer id, so the first field is empty and the source is tagged
            // "线索"; the other fields mirror the opportunity result.
            SearchClientBean searchClientBean = new SearchClientBean("", thread.get(position).getCustomerName(), thread.get(position).getMobilePhone(),
                    thread.get(position).getGender(), "", thread.get(position).getCarName(), "", thread.get(position).getIntentSeries(), thread.get(position).getIntentModel(),
                    thread.get(position).getIntentOutColor(), thread.get(position).getIntentInColor(), "线索");
            Intent intent = new Intent();
            intent.putExtra("clientBean", searchClientBean);
            setResult(RESULT_OK, intent);
            finish();
        });

        // Added alongside the watcher registered in initView; both run on each edit and toggle the
        // delete icon the same way.
        editSearchFlow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 方法描述：正则，不支持输入表情
     */
    InputFilter inputFilter = new InputFilter() {
        // Matches surrogate pairs whose high half is U+D83C or U+D83D, plus single characters in
        // the U+2600 to U+27FF symbol range.
        private Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // One match anywhere in the inserted text rejects the whole insertion: returning an
            // empty string drops it, while null keeps the source as typed. E.g. pasting two
            // letters followed by an emoji inserts nothing and shows the toast.
            Matcher matcher = enjoy.matcher(source);
            if (matcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            } else {
                return null;
            }
        }
    };

    /**
     * 方法描述：布局显示
     */
    private void initView() {
        // 标题栏
        initTitleBar("");

        lvChance = findViewById(R.id.lv_chance);
        lvThread = findViewById(R.id.lv_thread);

        editSearchFlow = findViewById(R.id.edit_search_flow);
        searchImgDelete = findViewById(R.id.search_img_delete);
        llCancel = findViewById(R.id.ll_cancel);

        llChance = findViewById(R.id.ll_chance);
        llThread = findViewById(R.id.ll_thread);

        llChanceTitle = findViewById(R.id.ll_chance_title);
        llThreadTitle = findViewById(R.id.ll_thread_title);

        llNoSearch = findViewById(R.id.ll_no_search);
        svSearch = findViewById(R.id.sv_search);

        // Hides the delete icon whenever the field becomes empty and shows it otherwise.
        editSearchFlow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        // 正则校验输入框内容
        editSearchFlow.setFilters(new InputFilter[]{inputFilter});

        // 软键盘搜索键触发检索
        editSearchFlow.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search key starts a search; returning false for other actions lets the
            // default editor handling run.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trimmed text becomes the highlight query, and both lists are cleared before
                // the request because getSearchClientSuccess appends rather than replaces.
                search = editSearchFlow.getText().toString().trim();

                chance.clear();
                thread.clear();
                presenter.getSearchClientBack(search);
                return true;
            }
            return false;
        });

        // 适配器
        initRefresh();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_search_client;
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
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel:// 取消
                finish();
                break;
            case R.id.search_img_delete:// 删除
                // Clearing the field also resets the query and sends an empty search, following
                // the keyboard flow: lists cleared first, then the presenter call.
                editSearchFlow.setText("");
                chance.clear();
                thread.clear();

                search = "";
                presenter.getSearchClientBack(search);
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        llCancel.setOnClickListener(this);
        llChance.setOnClickListener(this);
        llThread.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        // The first load uses the query from the intent; the lists are still empty at this point,
        // so nothing is cleared first.
        presenter.getSearchClientBack(search);
    }

    /**
     * 方法描述：隐藏软键盘
     */
    @Override
    @CallSuper
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down, the focused view is checked with isShouldHideKeyBord and the
        // keyboard is hidden through its window token before normal dispatch continues.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, event)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void getSearchClientSuccess(SearchFlowBean searchFlowBean) {
        // A null section sets its empty flag and leaves its list as it was, which after the clear
        // in the search paths is nothing.
        if (searchFlowBean.getData().getCustomerClueSelectVO() != null) {
            threadEmpty = false;
            // 线索信息
            for (int i = 0; i < searchFlowBean.getData().getCustomerClueSelectVO().size(); i++) {
                thread.add(searchFlowBean.getData().getCustomerClueSelectVO().get(i));
            }
            threadAdapter.notifyDataSetChanged();
        } else {
            threadEmpty = true;
        }

        if (searchFlowBean.getData().getCustomerProjectSelectVO() != null) {
            chanceEmpty = false;
            // 机会信息
            for (int i = 0; i < searchFlowBean.getData().getCustomerProjectSelectVO().size(); i++) {
                chance.add(searchFlowBean.getData().getCustomerProjectSelectVO().get(i));
            }
            chanceAdapter.notifyDataSetChanged();
        } else {
            chanceEmpty = true;
        }

        // && binds tighter than ||, so the panel shows when both lists are empty or both sections
        // were null. E.g. null leads plus an empty opportunity list gives sizes 0 and 0, so the
        // panel shows.
        if (chance.size() == 0 && thread.size() == 0 || threadEmpty && chanceEmpty) {
            llNoSearch.setVisibility(View.VISIBLE);
            svSearch.setVisibility(View.GONE);
        } else {
            llNoSearch.setVisibility(View.GONE);
            svSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getSearchClueSuccess(SearchClueBean searchClueBean) {

    }

    /**
     * Does nothing, so a failed request leaves the already cleared lists and the previous panel
     * visibility in place.
     */
    @Override
    public void getSearchClientFail() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
