/*
 * Runs a customer search screen whose behaviour depends on the account role. TELSALER and
 * MATDIRECTOR search clues into the thread list, while SALER and SALMANAGER search clients into
 * the chance and clue lists; any other role sends no request. A search starts from the keyboard's
 * search action, a tap on a history entry, or the clear button. Each of these clears the target
 * lists, shows a loading dialog and calls the presenter, which answers through
 * getSearchClientSuccess, getSearchClueSuccess or getSearchClientFail. The field search holds the
 * current keyword and is shared by the request and by every row adapter, which highlights it in
 * names and phones. Recent keywords live in mSearchHistory, loaded from SearchingHistory in
 * doBusiness and saved back after non-empty searches and deletions; doBusiness needs initView to
 * have built the adapters first.
 */
package com.rallevio.dms.ui.activity;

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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.SearchClueBean;
import com.rallevio.dms.presenter.ISearchClientPresenter;
import com.rallevio.dms.presenter.impl.SearchClientPresentImp;
import com.rallevio.dms.utils.SearchingHistory;
import com.galnovex.sh.common.adapter.commonadapter.CommonAdapter;
import com.galnovex.sh.common.adapter.commonadapter.ViewHolder;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.SearchFlowBean;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.views.MyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeSearchActivity extends BaseActivity<SearchClientPresentImp> implements ISearchClientPresenter.ISearchClientView {
    private MyListView lvChance;
    private MyListView lvClue;
    private EditText editSearchFlow;
    private ImageView searchImgDelete;
    private LinearLayout llCancel;

    private LinearLayout llChance;
    private LinearLayout llThread;
    private LinearLayout llClue;


    private LinearLayout llNoSearch;

    private ScrollView svSearch;
    private LinearLayout llChanceTitle;
    private LinearLayout llThreadTitle;
    private LinearLayout llClueTitle;
    private LinearLayout ll_search_history;

    //搜索历史列表

    private TextView tv_delete_all_history;
    private MyListView lv_history_search;
    private CommonAdapter<SearchingHistory.History> historyCommonAdapter;

    /**
     * One adapter per result list, each bound in initRefresh to the matching list below and to one
     * MyListView, so callers change the list and then notify the adapter.
     */
    private CommonAdapter<SearchFlowBean.DataBean.CustomerProjectSelectVOBean> chanceAdapter;
    private CommonAdapter<SearchFlowBean.DataBean.CustomerClueSelectVOBean> clueAdapter;
    private CommonAdapter<SearchClueBean.DataBean.ClueListBean> threadAdapter;

    private MyListView lvThread;
    /**
     * Current keyword. It comes from the launch bundle and is overwritten before each request;
     * every convert reads it for highlighting, and onViewClick forwards it to the list screens.
     */
    private String search;
    /**
     * Backing lists of chanceAdapter, clueAdapter and threadAdapter. The adapters hold these same
     * instances, so they are cleared and refilled in place and never reassigned.
     */
    private List<SearchFlowBean.DataBean.CustomerProjectSelectVOBean> chance = new ArrayList<>();
    private List<SearchFlowBean.DataBean.CustomerClueSelectVOBean> clue = new ArrayList<>();
    private List<SearchClueBean.DataBean.ClueListBean> thread = new ArrayList<>();

    /**
     * Recent keywords, newest first and at most ten after add. The list is shared with
     * historyCommonAdapter and persisted through SearchingHistory.
     */
    private List<SearchingHistory.History> mSearchHistory = new ArrayList<>();

    @Override
    protected SearchClientPresentImp getPresenter() {
        // The presenter is bound to this activity as its view, so results come back through the
        // getSearch callbacks below.
        return new SearchClientPresentImp(this);
    }

    /**
     * Set by the success callbacks to true when the server list was null and to false when any
     * list came back; only used to decide whether the history panel stays visible.
     */
    private boolean clueEmpty;
    private boolean chanceEmpty;
    private boolean threadEmpty;

    /**
     * Builds the four adapters and their click handlers and adds a text watcher. It reads views
     * found in initView, so it must only run after those findViewById calls.
     */
    private void initRefresh() {
        chanceAdapter = new CommonAdapter<SearchFlowBean.DataBean.CustomerProjectSelectVOBean>(ContextHelper.getContext(),
                chance, R.layout.search_item_chance) {
            @Override
            public void convert(ViewHolder holder, SearchFlowBean.DataBean.CustomerProjectSelectVOBean item, int position) {

                // Only the first occurrence is highlighted. For the name Zhang Wei and the search
                // Wei, begin is 6 and finish is 3, giving beforeName Zhang , a blue Wei and an
                // empty endName. With an empty search, contains is true and begin is 0, so the
                // whole name lands in endName after an empty font tag.
                if (item.getCustomerName() != null && item.getCustomerName().contains(search)) {

                    String beforeName;
                    String finalName;
                    String endName;

                    int begin = item.getCustomerName().indexOf(search);
                    int finish = search.length();

                    beforeName = item.getCustomerName().substring(0, begin);
                    finalName = item.getCustomerName().substring(begin, begin + finish);
                    endName = item.getCustomerName().substring(begin + finish, item.getCustomerName().length());

                    // The three pieces are joined around a font tag and parsed by Html.fromHtml
                    // into styled text for the name view.
                    holder.setTextSpan(R.id.search_item_tv_name, Html.fromHtml(beforeName + "<font color=#1371f7>" + finalName + "</font>" + endName));


                } else {
                    holder.setText(R.id.search_item_tv_name, item.getCustomerName());
                }

                // Same split as the name, applied to the phone number, so a search such as 138
                // colours only the first 138 in the number.
                if (item.getMobilePhone() != null && item.getMobilePhone().contains(search)) {

                    String beforeName;
                    String finalName;
                    String endName;

                    int begin = item.getMobilePhone().indexOf(search);
                    int finish = search.length();

                    beforeName = item.getMobilePhone().substring(0, begin);
                    finalName = item.getMobilePhone().substring(begin, begin + finish);
                    endName = item.getMobilePhone().substring(begin + finish, item.getMobilePhone().length());

                    holder.setTextSpan(R.id.search_item_tv_phone, Html.fromHtml(beforeName + "<font color=#1371f7>" + finalName + "</font>" + endName));


                } else {
                    holder.setText(R.id.search_item_tv_phone, item.getMobilePhone());
                }

                holder.setText(R.id.search_item_tv_date, item.getCarName());
                // getCodeName turns the SEX code into its display label. The male label picks the
                // boy icons and the female label the girl icons; any other result, including an
                // unknown code, only sets the empty gender icon and leaves iv_header_icon
                // untouched.
                if ("男".equals(getCodeName("SEX", item.getGender()))) {
                    holder.setImageResource(R.id.search_item_img_gender, R.mipmap.hone_icon_boy);
                    holder.setImageResource(R.id.iv_header_icon, R.mipmap.moren_boy);
                } else if ("女".equals(getCodeName("SEX", item.getGender()))) {
                    holder.setImageResource(R.id.search_item_img_gender, R.mipmap.home_icon_girl);
                    holder.setImageResource(R.id.iv_header_icon, R.mipmap.moren_girl);
                } else {
                    holder.setImageDrawable(R.id.search_item_img_gender, getResources().getDrawable(R.drawable.icon_sex_empty));
                }
            }
        };
        lvChance.setAdapter(chanceAdapter);
        // position indexes chance directly, so the row order must match the list at click time;
        // the project id is passed under the projectId key.
        lvChance.setOnItemClickListener((parent, view, position, publisher) -> {
            Bundle bundle = new Bundle();
            bundle.putString("projectId", chance.get(position).getProjectId());
            startActivity(ChanceDetailsActivity.class, bundle);
        });

        // Same rendering as chanceAdapter, but on the search_item_clue layout with carName shown
        // in the splicingCar field.
        clueAdapter = new CommonAdapter<SearchFlowBean.DataBean.CustomerClueSelectVOBean>(ContextHelper.getContext(),
                clue, R.layout.search_item_clue) {
            @Override
            public void convert(ViewHolder holder, SearchFlowBean.DataBean.CustomerClueSelectVOBean item, int position) {

                if (item.getCustomerName() != null && item.getCustomerName().contains(search)) {

                    String beforeName;
                    String finalName;
                    String endName;

                    int begin = item.getCustomerName().indexOf(search);
                    int finish = search.length();

                    beforeName = item.getCustomerName().substring(0, begin);
                    finalName = item.getCustomerName().substring(begin, begin + finish);
                    endName = item.getCustomerName().substring(begin + finish, item.getCustomerName().length());

                    holder.setTextSpan(R.id.search_item_tv_name, Html.fromHtml(beforeName + "<font color=#1371f7>" + finalName + "</font>" + endName));


                } else {
                    holder.setText(R.id.search_item_tv_name, item.getCustomerName());
                }

                if (item.getMobilePhone() != null && item.getMobilePhone().contains(search)) {

                    String beforeName;
                    String finalName;
                    String endName;

                    int begin = item.getMobilePhone().indexOf(search);
                    int finish = search.length();

                    beforeName = item.getMobilePhone().substring(0, begin);
                    finalName = item.getMobilePhone().substring(begin, begin + finish);
                    endName = item.getMobilePhone().substring(begin + finish, item.getMobilePhone().length());

                    holder.setTextSpan(R.id.search_item_tv_phone, Html.fromHtml(beforeName + "<font color=#1371f7>" + finalName + "</font>" + endName));


                } else {
                    holder.setText(R.id.search_item_tv_phone, item.getMobilePhone());
                }
                holder.setText(R.id.search_item_tv_splicingCar, item.getCarName());
                if ("男".equals(getCodeName("SEX", item.getGender()))) {
                    holder.setImageResource(R.id.search_item_img_gender, R.mipmap.hone_icon_boy);
                    holder.setImageResource(R.id.iv_header_icon, R.mipmap.moren_boy);
                } else if ("女".equals(getCodeName("SEX", item.getGender()))) {
                    holder.setImageResource(R.id.search_item_img_gender, R.mipmap.home_icon_girl);
                    holder.setImageResource(R.id.iv_header_icon, R.mipmap.moren_girl);
                } else {
                    holder.setImageDrawable(R.id.search_item_img_gender, getResources().getDrawable(R.drawable.icon_sex_empty));
                }
            }
        };
        lvClue.setAdapter(clueAdapter);
        // Opens the clue record under the id key, the same key that the thread list uses.
        lvClue.setOnItemClickListener((parent, view, position, publisher) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", clue.get(position).getClueRecordId());
            startActivity(SaleThreadDetailsActivity.class, bundle);
        });
        // Reuses the clue row layout; the car text comes from getIntentCarName instead of
        // getCarName.
        threadAdapter = new CommonAdapter<SearchClueBean.DataBean.ClueListBean>(ContextHelper.getContext(),
                thread, R.layout.search_item_clue) {
            @Override
            public void convert(ViewHolder holder, SearchClueBean.DataBean.ClueListBean item, int position) {
                if (item.getCustomerName() != null && item.getCustomerName().contains(search)) {

                    String beforeName;
                    String finalName;
                    String endName;

                    int begin = item.getCustomerName().indexOf(search);
                    int finish = search.length();

                    beforeName = item.getCustomerName().substring(0, begin);
                    finalName = item.getCustomerName().substring(begin, begin + finish);
                    endName = item.getCustomerName().substring(begin + finish, item.getCustomerName().length());

                    holder.setTextSpan(R.id.search_item_tv_name, Html.fromHtml(beforeName + "<font color=#1371f7>" + finalName + "</font>" + endName));


                } else {
                    holder.setText(R.id.search_item_tv_name, item.getCustomerName());
                }

                if (item.getMobilePhone() != null && item.getMobilePhone().contains(search)) {

                    String beforeName;
                    String finalName;
                    String endName;

                    int begin = item.getMobilePhone().indexOf(search);
                    int finish = search.length();

                    beforeName = item.getMobilePhone().substring(0, begin);
                    finalName = item.getMobilePhone().substring(begin, begin + finish);
                    endName = item.getMobilePhone().substring(begin + finish, item.getMobilePhone().length());

                    holder.setTextSpan(R.id.search_item_tv_phone, Html.fromHtml(beforeName + "<font color=#1371f7>" + finalName + "</font>" + endName));


                } else {
                    holder.setText(R.id.search_item_tv_phone, item.getMobilePhone());
                }
                holder.setText(R.id.search_item_tv_splicingCar, item.getIntentCarName());
                if ("男".equals(getCodeName("SEX", item.getGender()))) {
                    holder.setImageResource(R.id.search_item_img_gender, R.mipmap.hone_icon_boy);
                    holder.setImageResource(R.id.iv_header_icon, R.mipmap.moren_boy);
                } else if ("女".equals(getCodeName("SEX", item.getGender()))) {
                    holder.setImageResource(R.id.search_item_img_gender, R.mipmap.home_icon_girl);
                    holder.setImageResource(R.id.iv_header_icon, R.mipmap.moren_girl);
                } else {
                    holder.setImageDrawable(R.id.search_item_img_gender, getResources().getDrawable(R.drawable.icon_sex_empty));
                }
            }
        };
        lvThread.setAdapter(threadAdapter);
        lvThread.setOnItemClickListener((parent, view, position, publisher) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", thread.get(position).getClueRecordId());
            startActivity(SaleThreadDetailsActivity.class, bundle);
        });


        //搜索历史
        historyCommonAdapter = new CommonAdapter<SearchingHistory.History>(ContextHelper.getContext(), mSearchHistory, R.layout.item_history_search) {
            // Each history row shows its keyword, and its delete icon removes the row at the
            // position captured when the row was bound.
            @Override
            public void convert(ViewHolder holder, SearchingHistory.History history, int position) {
                holder.setText(R.id.tv_title, history.mKeyWord);
                holder.setOnClickListener(R.id.iv_search_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Memory is changed first, then the stored history is replaced by clearing
                        // it and saving the whole remaining list, so the store matches
                        // mSearchHistory afterwards.
                        mSearchHistory.remove(position);
                        notifyDataSetChanged();

                        SearchingHistory.getInstance().clear();
                        SearchingHistory.getInstance().save(mSearchHistory);
                    }
                });
            }
        };

        lv_history_search.setAdapter(historyCommonAdapter);
        lv_history_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Setting the text fires the text watchers, which show the history panel and the
                // clear icon; it does not search by itself, so the request is sent below.
                editSearchFlow.setText(mSearchHistory.get(position).mKeyWord);

                // The role decides which request is made. search is set before the call so that
                // the returned rows highlight the tapped keyword; for other roles the tap only
                // fills the box.
                if ("TELSALER".equals(AccountUtils.getRole()) || "MATDIRECTOR".equals(AccountUtils.getRole())) {
                    thread.clear();
                    search = mSearchHistory.get(position).mKeyWord;
                    showLoadDialog(HomeSearchActivity.this);
                    presenter.getSearchClueBack(search);

                } else if ("SALER".equals(AccountUtils.getRole()) || "SALMANAGER".equals(AccountUtils.getRole())) {
                    chance.clear();
                    clue.clear();
                    showLoadDialog(HomeSearchActivity.this);

                    search = mSearchHistory.get(position).mKeyWord;
                    presenter.getSearchClientBack(search);
                }

            }
        });


        editSearchFlow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入文字有历史显示
                ll_search_history.setVisibility(View.VISIBLE);
                // An empty box hides the clear icon, and one character or more shows it. The
                // history panel is shown on every edit, even if a result had hidden it.
                if (s.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    //输入表情过滤
    InputFilter inputFilter = new InputFilter() {
        // Emoji规则
        Pattern enjoy = Pattern.compile("([\ud83c\udc00-\ud83c\udfff])|([\ud83d\udc00-\ud83d\udfff])|([\u2600-\u27ff])", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        // Rejects the whole inserted chunk if any character in source matches the pattern, and
        // shows a toast. Returning an empty string drops the insert, while null keeps it as typed,
        // so pasting abc together with one matching symbol drops abc as well.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 当Emoji规则匹配到输入的文字时,返回空字符,相当于清空了输入的文字
            Matcher matcher = enjoy.matcher(source);
            if (matcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };

    /**
     * Finds every view, sets the role-based titles, the text watcher, the input filter and the
     * search action, then calls initRefresh. The three section titles end up hidden and are shown
     * again by the success callbacks.
     */
    private void initView() {
        initTitleBar("");
        lvChance = (MyListView) findViewById(R.id.lv_chance);
        lvClue = (MyListView) findViewById(R.id.lv_clue);
        lvThread = (MyListView) findViewById(R.id.lv_thread);
        editSearchFlow = (EditText) findViewById(R.id.edit_search_flow);

        searchImgDelete = (ImageView) findViewById(R.id.search_img_delete);
        llCancel = (LinearLayout) findViewById(R.id.ll_cancel);
        llChance = (LinearLayout) findViewById(R.id.ll_chance);
        llThread = (LinearLayout) findViewById(R.id.ll_thread);
        llClue = (LinearLayout) findViewById(R.id.ll_clue);
        llChanceTitle = (LinearLayout) findViewById(R.id.ll_chance_title);
        llThreadTitle = (LinearLayout) findViewById(R.id.ll_thread_title);
        llClueTitle = (LinearLayout) findViewById(R.id.ll_clue_title);
        llNoSearch = (LinearLayout) findViewById(R.id.ll_no_search);
        svSearch = (ScrollView) findViewById(R.id.sv_search);

        ll_search_history = (LinearLayout) findViewById(R.id.ll_search_history);
        lv_history_search = (MyListView) findViewById(R.id.lv_history_search);
        tv_delete_all_history = (TextView) findViewById(R.id.tv_delete_all_history);

        // Uses the same role pairs as the search paths: the thread title goes with the clue
        // search, and the chance and clue titles go with the client search.
        if ("TELSALER".equals(AccountUtils.getRole()) || "MATDIRECTOR".equals(AccountUtils.getRole())) {
            llChanceTitle.setVisibility(View.GONE);
            llThreadTitle.setVisibility(View.VISIBLE);
            llClueTitle.setVisibility(View.GONE);

        } else if ("SALER".equals(AccountUtils.getRole()) || "SALMANAGER".equals(AccountUtils.getRole())) {
            llChanceTitle.setVisibility(View.VISIBLE);
            llThreadTitle.setVisibility(View.GONE);
            llClueTitle.setVisibility(View.VISIBLE);

        }

        editSearchFlow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Mirrors the watcher in initRefresh: any edit shows the history panel, and the clear
            // icon is visible only while the box has text.
            @Override
            public void afterTextChanged(Editable s) {
                //输入文字有历史显示
                ll_search_history.setVisibility(View.VISIBLE);
                if (s.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        //过滤器过滤表情
        editSearchFlow.setFilters(new InputFilter[]{inputFilter});

        // Only the keyboard's search action starts a search. The text is trimmed, so a box holding
        // only spaces sends an empty keyword. Returning true consumes the action, and other
        // actions return false for default handling.
        editSearchFlow.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = editSearchFlow.getText().toString().trim();
                if ("TELSALER".equals(AccountUtils.getRole()) || "MATDIRECTOR".equals(AccountUtils.getRole())) {
                    thread.clear();
                    showLoadDialog(this);
                    presenter.getSearchClueBack(search);

                } else if ("SALER".equals(AccountUtils.getRole()) || "SALMANAGER".equals(AccountUtils.getRole())) {
                    chance.clear();
                    clue.clear();
                    showLoadDialog(this);
                    presenter.getSearchClientBack(search);
                }
                return true;
            }
            return false;
        });


        // initRefresh uses the list views, editSearchFlow and the history views assigned above, so
        // it has to come after them.
        initRefresh();
        // All three titles start hidden, whatever the role; getSearchClientSuccess and
        // getSearchClueSuccess make them visible once results arrive.
        llThreadTitle.setVisibility(View.GONE);
        llChanceTitle.setVisibility(View.GONE);
        llClueTitle.setVisibility(View.GONE);
    }

    /**
     * Moves keyWord to the front of the history, stamped with the current time. An entry equal
     * ignoring case is removed first, so searching Abc after abc leaves only Abc. Only memory and
     * the adapter change here; the callers save.
     */
    public void add(String keyWord) {
        SearchingHistory.History history = new SearchingHistory.History();
        history.mKeyWord = keyWord;
        history.mSearchingTime = System.currentTimeMillis();
        int len = mSearchHistory.size();
        // len is read before the loop, and break right after the single remove keeps the shifted
        // indexes from being used.
        for (int i = 0; i < len; i++) {
            if (mSearchHistory.get(i).mKeyWord.equalsIgnoreCase(keyWord)) {
                mSearchHistory.remove(i);
                break;
            }
        }

        mSearchHistory.add(0, history);

        // Trims back to ten from the tail, keeping the newest entries at the front. With ten
        // entries and a new keyword, the insert gives eleven and the loop runs once, removing
        // index 10.
        if (mSearchHistory.size() > 10) {
            for (int n = mSearchHistory.size(); n > 10; n--) {
                mSearchHistory.remove(n - 1);
            }
        }
        historyCommonAdapter.notifyDataSetChanged();
    }


    @Override
    public void initParam(Bundle bundle) {
        // The keyword handed in by the launching screen is only placed in the box by
        // initView(View) and is not searched.
        search = bundle.getString("search");
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_home_search;
    }

    @Override
    public void initView(View view) {
        // The box is filled after the views and watchers exist, so the watchers react to this text
        // and show the history panel and the clear icon.
        initView();
        editSearchFlow.setText(search);
    }

    @Override
    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_cancel) {
            finish();
        } else if (viewId == R.id.search_img_delete) {/** 清除输入框**/
            // Clearing also reruns the search with an empty keyword for the user's role. Because
            // the box is then empty, the success callbacks add nothing to the history.
            editSearchFlow.setText("");
            if ("TELSALER".equals(AccountUtils.getRole()) || "MATDIRECTOR".equals(AccountUtils.getRole())) {
                thread.clear();
                search = "";
                showLoadDialog(HomeSearchActivity.this);
                presenter.getSearchClueBack(search);

            } else if ("SALER".equals(AccountUtils.getRole()) || "SALMANAGER".equals(AccountUtils.getRole())) {
                chance.clear();
                clue.clear();
                search = "";
                showLoadDialog(HomeSearchActivity.this);
                presenter.getSearchClientBack(search);
            }
        } else if (viewId == R.id.ll_clue) {
            // The clue and thread panels open the same list screen, and each passes the current
            // keyword under the search key.
            Bundle bundle = new Bundle();
            bundle.putString("search", search);
            startActivity(ManagerThreadActivity.class, bundle);

        } else if (viewId == R.id.ll_chance) {
            Bundle bundle = new Bundle();
            bundle.putString("search", search);
            startActivity(ManagerSaleChanceActivity.class, bundle);

        } else if (viewId == R.id.ll_thread) {
            Bundle bundle = new Bundle();
            bundle.putString("search", search);
            startActivity(ManagerThreadActivity.class, bundle);

        } else if (viewId == R.id.tv_delete_all_history) {
            // Clears both memory and the store. Nothing is saved again until the next non-empty
            // search, so the history stays empty until then.
            mSearchHistory.clear();
            SearchingHistory.getInstance().clear();
            historyCommonAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void initListener() {
        // The activity itself is the click listener for all six views, and onViewClick tells them
        // apart by id.
        llCancel.setOnClickListener(this);
        llChance.setOnClickListener(this);
        llThread.setOnClickListener(this);
        llClue.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);
        tv_delete_all_history.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        // Fills mSearchHistory from the store and redraws it. historyCommonAdapter must already
        // exist, so initView has to run before this.
        com.rallevio.dms.utils.SearchingHistory.getInstance().read(mSearchHistory);
        historyCommonAdapter.notifyDataSetChanged();
    }

    @CallSuper
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked. When isShouldHideKeyBord reports it for the
        // focused view, the keyboard is hidden by that view's window token, and the event is then
        // passed on so views still receive it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyBord(view, ev)) {//判断用户点击的是否是输入框以外的区域
                hideSoftInput(view.getWindowToken());   //收起键盘
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void getSearchClientSuccess(SearchFlowBean searchFlowBean) {
        closeLoadingDialog();
        // History is recorded only when the trimmed box text is non-empty. The stored keyword is
        // search, not the box text.
        if (editSearchFlow.getText().toString().trim().length() > 0) {
            add(search);
            SearchingHistory.getInstance().save(mSearchHistory);
        }
        // Each server list adds at most three rows: five results add the first three, and two
        // results add both. A null list sets clueEmpty instead and leaves clue as the caller
        // cleared it.
        if (searchFlowBean.getData().getCustomerClueSelectVO() != null) {
            clueEmpty = false;
            if (searchFlowBean.getData().getCustomerClueSelectVO().size() >= 3) {
                for (int i = 0; i < 3; i++) {
                    clue.add(searchFlowBean.getData().getCustomerClueSelectVO().get(i));
                }
            } else {
                for (int i = 0; i < searchFlowBean.getData().getCustomerClueSelectVO().size(); i++) {
                    clue.add(searchFlowBean.getData().getCustomerClueSelectVO().get(i));
                }
            }
            clueAdapter.notifyDataSetChanged();
        } else {
            clueEmpty = true;
        }

        // Same three-row cap for projects; a null list sets chanceEmpty and adds nothing.
        if (searchFlowBean.getData().getCustomerProjectSelectVO() != null) {
            chanceEmpty = false;
            if (searchFlowBean.getData().getCustomerProjectSelectVO().size() >= 3) {
                for (int i = 0; i < 3; i++) {
                    chance.add(searchFlowBean.getData().getCustomerProjectSelectVO().get(i));
                }
            } else {
                for (int i = 0; i < searchFlowBean.getData().getCustomerProjectSelectVO().size(); i++) {
                    chance.add(searchFlowBean.getData().getCustomerProjectSelectVO().get(i));
                }
            }
            chanceAdapter.notifyDataSetChanged();
        } else {
            chanceEmpty = true;
        }

        // History stays visible when no row was added to either list or both server lists were
        // null, and one row in either list hides it. For example, zero clues and two chances hide
        // the panel.
        if (((chance.size() == 0) && (clue.size() == 0)) || (clueEmpty && chanceEmpty)) {
            ll_search_history.setVisibility(View.VISIBLE);
        } else {
            ll_search_history.setVisibility(View.GONE);
        }
        // Both titles are shown even when their list is empty.
        llClueTitle.setVisibility(View.VISIBLE);
        llChanceTitle.setVisibility(View.VISIBLE);

    }


    @Override
    public void getSearchClueSuccess(SearchClueBean searchClueBean) {
        closeLoadingDialog();
        if (editSearchFlow.getText().toString().trim().length() > 0) {
            add(search);
            SearchingHistory.getInstance().save(mSearchHistory);
        }
        // thread is cleared again here, so a result replaces the old rows even if the caller did
        // not clear them; the same three-row cap as the client path applies.
        if (searchClueBean.getData().getClueList() != null) {
            thread.clear();
            threadEmpty = false;
            if (searchClueBean.getData().getClueList().size() >= 3) {
                for (int i = 0; i < 3; i++) {
                    thread.add(searchClueBean.getData().getClueList().get(i));
                }
            } else {
                for (int i = 0; i < searchClueBean.getData().getClueList().size(); i++) {
                    thread.add(searchClueBean.getData().getClueList().get(i));
                }
            }
            threadAdapter.notifyDataSetChanged();
        } else {
            threadEmpty = true;
        }

        // The panel stays visible when the server list was null or held no rows; any row hides it.
        if ((thread.size() == 0) || threadEmpty) {
            ll_search_history.setVisibility(View.VISIBLE);
        } else {
            ll_search_history.setVisibility(View.GONE);
        }
        llThreadTitle.setVisibility(View.VISIBLE);
    }


    /**
     * Only dismisses the dialog. The lists keep whatever the caller left, which is empty after
     * each search path's clear.
     */
    @Override
    public void getSearchClientFail() {
        closeLoadingDialog();
    }

    /**
     * Resolves a code in the searchCode category to its display name through SqlLiteUtil; the row
     * adapters call it with SEX and compare the result to the male and female labels.
     */
    public String getCodeName(String searchCode, String searchStr) {
        return SqlLiteUtil.getTcNameByCode(HomeSearchActivity.this, searchCode, searchStr);
    }
}
