/*
 * A search panel view that stores past search keywords in SQLite and shows either that history or
 * remote message-log results. Construction reads styled attributes, inflates the layout, then
 * calls queryData. When the history table has rows, the history list is shown. Otherwise the
 * result panel is shown and a search with an empty keyword is fetched. Pressing Enter saves the
 * trimmed keyword; then, if a search callback is set, it fires the callback and fetches results.
 * Tapping a history row searches at once. Results arrive as a customer list and a chat list, each
 * showing at most three rows, with a more-row that opens a full list screen.
 */
package com.fenvilio.extend.searchview;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvilio.extend.R;
import com.fenvilio.extend.adapter.MessageListAdapter;
import com.fenvilio.extend.adapter.MsgLogListAdapter;
import com.fenvilio.extend.bean.ChatPluginEntity;
import com.fenvilio.extend.bean.MsgLogEntity;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.ui.im.ConversationActivity;
import com.fenvilio.extend.ui.im.MoreMsgLogActivity;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.SoftInputUtil;
import com.fenvilio.extend.widget.recyclerviewtool.RefreshView;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.log.XLog;

import java.util.ArrayList;
import java.util.List;

public class SearchViewList2 extends LinearLayout implements View.OnClickListener {

    private EditText et_search;
    private LinearLayout ll_clear;
    private TextView tv_history;
    private SearchListView listView;
    private MyCursorAdapterList adapter;
    private TextView tv_cancel;
    private RecordSQLiteOpenHelper helper;
    private SQLiteDatabase db;
    private LinearLayout llHistory;
    private LinearLayout llSearchResult;
    /**
     * Null when the view is built without an AttributeSet, because only initAttrs assigns it;
     * initView then keeps the EditText's own text size.
     */
    private Float textSizeSearch;
    private String textHintSearch;
    private int textColorSearch;
    /**
     * Applied as the search block's layout height in raw pixels; the attribute defaults to 150.
     */
    private int searchBlockHeight;
    private int searchBlockColor;
    private Context context;
    private LinearLayout search_block;
    /**
     * Optional; without it, Enter still saves history but shows no results.
     */
    private ICallBack mCallBack;
    private bCallBack bCallBack;
    private LinearLayout customerMore;
    private LinearLayout chatMore;
    private RecyclerView customerRV;
    private RecyclerView chatRV;
    MessageListAdapter mAdapter;
    /**
     * Sent as a parcelable list to every screen this view starts; the click handlers read the
     * field at tap time, so a later setChatPluginEntities call takes effect.
     */
    ArrayList<ChatPluginEntity> chatPluginEntities=new ArrayList<>();
    MsgLogListAdapter<MsgLogEntity.ChatListBean> chatAdapter;
    MsgLogListAdapter<MsgLogEntity.CustomerListBean> customerAdapter;

    public void setChatPluginEntities(ArrayList<ChatPluginEntity> chatPluginEntities) {
        this.chatPluginEntities = chatPluginEntities;
    }

    /**
     * Reassigned by each successful fetch; the item click handlers index into these fields, which
     * line up with the adapters because the adapters show the first entries of these same lists.
     */
    List<MsgLogEntity.ChatListBean> chatList = new ArrayList<>() ;
    List<MsgLogEntity.CustomerListBean> customerList =new ArrayList<>();
    private RefreshView mRefreshView;

    /**
     * Without attributes, initAttrs is skipped, so the text size, color, hint and block size keep
     * their field defaults.
     */
    public SearchViewList2(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SearchViewList2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(context, attrs);
        init();
    }

    public SearchViewList2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(context, attrs);
        init();
    }


    /**
     * Reads the Search_View styleable and recycles the TypedArray at the end. The text size
     * default of 20 is in pixels, matching the COMPLEX_UNIT_PX unit that initView applies.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Search_View);
        textSizeSearch = typedArray.getDimension(R.styleable.Search_View_textSizeSearch, 20);
        int defaultColor= context.getResources().getColor(R.color.colorText);
        textColorSearch = typedArray.getColor(R.styleable.Search_View_textColorSearch, defaultColor);
        textHintSearch = typedArray.getString(R.styleable.Search_View_textHintSearch);
        searchBlockHeight = typedArray.getInteger(R.styleable.Search_View_searchBlockHeight, 150);
        int searchDeaultColor= context.getResources().getColor(R.color.colorDefault);
        searchBlockColor = typedArray.getColor(R.styleable.Search_View_searchBlockColor, searchDeaultColor);
        typedArray.recycle();
    }

    /**
     * initView must run first because queryData and the listeners below use the views it looks up,
     * and the helper must exist before queryData reads the table.
     */
    private void init() {
        initView();

        // 数据库初始化
        helper = new RecordSQLiteOpenHelper(context, "chatListRecord");
        //通过查询是否有数据判断显示历史记录还是搜索结果
        queryData("");

        // After everything is cleared, queryData finds no rows, so the view switches to the result
        // panel and fetches with an empty keyword.
        ll_clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteData();
                //每次删除后都需要进行查询，显示adapter
                queryData("");
            }
        });

// 监听回车键
        et_search.setOnKeyListener(new OnKeyListener() {
            // Returning false lets the EditText handle the key as well; the ACTION_DOWN check
            // makes one Enter press run this block once, not again on ACTION_UP.
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //历史记录中没有该关键词时才进行添加
                    if (!hasData(et_search.getText().toString().trim())) {
                        //进行添加数据的操作
                        insertData(et_search.getText().toString().trim());
                        //每次添加后都需要进行查询，显示adapter
                        queryData("");
                    }
                    // Results are shown only when a search callback is registered. Saving history
                    // does not depend on it; it comes first, as its refresh shows the history panel.
                    if (mCallBack != null){
                        // The untrimmed text goes to the callback and the search, while history
                        // stores the trimmed form.
                        mCallBack.SearchAciton(et_search.getText().toString());
                        initSearchResult(et_search.getText().toString());
                    }
                }

                return false;
            }
        });
        //listview的每个item的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the keyword back from the row's own view; this search neither saves
                // history nor calls the search callback.
                String name = ((TextView) view.findViewById(R.id.tv_history_item)).getText().toString();
                et_search.setText(name);
                initSearchResult(name);
            }
        });
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed only when a back callback is set; with none, the tap does
                // nothing.
                if (bCallBack != null){
                    SoftInputUtil.closeKeybord(et_search, context);
                    bCallBack.BackAciton();
                }
            }
        });
    }
//获取云聊记录列表
    private void getMsgLog(String search) {
        // Failures are only logged, so the panels keep whatever results they showed before.
        CommonBiz.getMsglog( search, new HttpCallBack<MsgLogEntity>() {
            @Override
            public void onFailed(String error) {
                XLog.i("getMsgLogInfor:" + error);
            }

            @Override
            public void onSuccess(MsgLogEntity result) {
                customerList = result.getCustomerList();
                chatList = result.getChatList();
                // Example: 5 chat rows make the chat more-row visible and show rows 0 to 2;
                // exactly 3 rows hide it and show all three.
                customerMore.setVisibility(customerList.size() > 3 ? View.VISIBLE : View.GONE);
                chatMore.setVisibility(chatList.size() > 3 ? View.VISIBLE : View.GONE);
                chatAdapter.clear();
                chatAdapter.addAll(chatList.size()>3?chatList.subList(0,3):chatList);
                customerAdapter.clear();
                customerAdapter.addAll(customerList.size()>3?customerList.subList(0,3):customerList);
                customerAdapter.notifyDataSetChanged();
                chatAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Inflates the layout into this LinearLayout and applies the styled values. Both adapters
     * start on the empty lists and open a conversation when an item is tapped.
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.search_view_search_layout_list2, this);
        et_search = (EditText) findViewById(R.id.et_search);
        if (textSizeSearch != null) {
            et_search.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSearch);
        }
        et_search.setTextColor(textColorSearch);
        et_search.setHint(textHintSearch);
        search_block = (LinearLayout) findViewById(R.id.search_block);
        // The cast needs search_block's parent to be a LinearLayout, since LayoutParams here
        // resolves to LinearLayout.LayoutParams.
        LayoutParams params = (LayoutParams) search_block.getLayoutParams(); //取控件layout数值
        params.height = searchBlockHeight;
        search_block.setBackgroundColor(searchBlockColor);
        search_block.setLayoutParams(params);                            //重新设置
        listView = (SearchListView) findViewById(R.id.listView);
        ll_clear = (LinearLayout) findViewById(R.id.ll_clear);
        tv_history = (TextView) findViewById(R.id.tv_history);
        customerMore = (LinearLayout) findViewById(R.id.ll_customermore);
        customerMore.setOnClickListener(this);
        chatMore = (LinearLayout) findViewById(R.id.ll_chatmore);
        chatMore.setOnClickListener(this);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        llHistory = (LinearLayout) findViewById(R.id.ll_history);
        llSearchResult = ((LinearLayout) findViewById(R.id.ll_search_result));
        customerRV = (RecyclerView) findViewById(R.id.recyclerView);
        customerRV.addItemDecoration(new DividerDecoration(Color.parseColor("#f3f3f3"), 1, 20, 0));
        customerRV.setLayoutManager(new LinearLayoutManager(this.context));
        chatRV = (RecyclerView) findViewById(R.id.rv_chat);
        chatRV.addItemDecoration(new DividerDecoration(Color.parseColor("#f3f3f3"), 1, 20, 0));
        chatRV.setLayoutManager(new LinearLayoutManager(this.context));
        customerAdapter =new MsgLogListAdapter<>(customerRV,customerList);
        customerRV.setAdapter(customerAdapter);
        customerAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            //客户列表的点击事件
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position counts within the shown rows, which are the first entries of
                // customerList, so it maps to the same customer.
                bundle.putString("targetId",customerList.get(position).getCustomerId());
                bundle.putString("imChanel",customerList.get(position).getImChannel());
                bundle.putParcelableArrayList("chatPluginEntities", chatPluginEntities);
                context.startActivity(new Intent(context, ConversationActivity.class).putExtras(bundle));
            }
        });
        chatAdapter = new MsgLogListAdapter<>(chatRV,chatList);
        chatRV.setAdapter(chatAdapter);
        chatAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Chat rows open the conversation with the row's toUserId as targetId.
                bundle.putString("targetId",chatList.get(position).getToUserId());
                bundle.putString("imChanel",chatList.get(position).getImChannel());
                bundle.putParcelableArrayList("chatPluginEntities", chatPluginEntities);
                context.startActivity(new Intent(context, ConversationActivity.class).putExtras(bundle));
            }
        });


    }
    //根据关键词搜索云聊记录
    private void initSearchResult(String keyword) {
        // Hides history before fetching; the result lists fill in later, when the request returns.
        llHistory.setVisibility(GONE);
        llSearchResult.setVisibility(VISIBLE);
        getMsgLog(keyword);
    }

    //查询历史记录，有记录时显示历史列表，否则显示搜索结果
    private void queryData(String tempName) {
        // The keyword is wrapped in % for a substring LIKE match, with the newest id first; every
        // call here passes an empty string, which matches all rows.
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name like ? order by id desc ", new String[]{"%" + tempName + "%"});
        if (cursor.getCount() > 0) {
            llHistory.setVisibility(VISIBLE);
            llSearchResult.setVisibility(GONE);
            // The previous adapter's cursor is closed before a new adapter replaces it, so old
            // cursors are not left open.
            if (adapter != null && adapter.getCursor() != null) {
                adapter.getCursor().close();
            }
            adapter = new MyCursorAdapterList(context, R.layout.search_view_item_history_record_list, cursor, new String[]{"name"}, new int[]{android.R.id.text1}, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The row count is already above zero here, so only the keyword decides whether the
            // clear button and heading are shown.
            if (tempName.equals("") && cursor.getCount() != 0) {
                ll_clear.setVisibility(VISIBLE);
                tv_history.setVisibility(VISIBLE);
            } else {
                ll_clear.setVisibility(INVISIBLE);
                tv_history.setVisibility(INVISIBLE);
            }

            adapter.setOnItemDelClickListener(new MyCursorAdapterList.OnItemDelClickListener() {
                @Override
                public void onItemClick(View view, String name) {
                    // Deletes every row with that name, then queries again; if no rows remain, the
                    // view moves to the result panel.
                    db = helper.getWritableDatabase();
                    //执行删除掉名字是"name"的这一个元组
                    db.execSQL("delete from records where name = ?", new Object[]{name});
                    db.close();
                    queryData("");
                }
            });
        }
        else {
            // The empty cursor is closed here because no adapter takes it over.
            cursor.close();
            llSearchResult.setVisibility(VISIBLE);
            llHistory.setVisibility(GONE);
            getMsgLog("");
        }

    }

    /**
     * Hides the clear button and heading directly; the caller refreshes the panels with queryData
     * afterwards.
     */
    private void deleteData() {
        db = helper.getWritableDatabase();
        //执行删除所有的元组
        db.execSQL("delete from records");
        db.close();
        ll_clear.setVisibility(INVISIBLE);
        tv_history.setVisibility(INVISIBLE);
    }

    //如果在"table"表中有找到所有名字是"name"的元组，就返回TRUE，反之返回FALSE
    private boolean hasData(String tempName) {
        //从数据库表中找到该条记录的id
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name =?", new String[]{tempName});
        //判断是否有下一个
        boolean has = cursor.moveToNext();
        cursor.close();
        return has;
    }

    private void insertData(String tempName) {
        // Empty keywords are not stored, so pressing Enter on a blank box saves nothing.
        if (!Judge.isEmpty(tempName)) {
            db = helper.getWritableDatabase();
            db.execSQL("insert into records(name) values(?)", new Object[]{tempName});
            //最多保存20条历史记录
            // The oldest entries (lowest ids) beyond the newest 20 are deleted first, so the
            // statement after it finds at most 20 rows and deletes nothing more.
            db.execSQL("delete from records where id not in (select id from records order by id desc limit 20)");
            db.execSQL("delete from records where (select count(name) from records)> 20 and name in (select name from records order by name desc limit (select count(name) from records) offset 20)");
            db.close();
        }
    }

    /**
     * Uses a readable database handle from the helper.
     */
    public long getAllNum() {
        // count(*) returns exactly one row, even on an empty table, so moveToFirst succeeds and
        // the result is 0 in that case.
        Cursor cur = helper.getReadableDatabase().rawQuery("select count(*) from records", null);
        cur.moveToFirst();
        long count = cur.getLong(0);
        cur.close();
        return count;
    }

    /**
     * Registering a callback here is what makes Enter display results.
     */
    public void setOnClickSearch(ICallBack callBack) {
        mCallBack = callBack;
    }
    public void setOnClickBack(bCallBack callBack) {
        bCallBack = callBack;
    }

    @Override
    public void onClick(View v) {
        // Only the two more-rows register this listener in initView, so the id decides which type
        // extra the list screen receives.
        int id = v.getId();
        Intent intent = new Intent(getContext(), MoreMsgLogActivity.class);
        intent.putParcelableArrayListExtra("chatPluginEntities", chatPluginEntities);
        if (id == R.id.ll_chatmore) {
            intent.putExtra("type","聊天记录");

        } else if (id == R.id.ll_customermore) {
            intent.putExtra("type","客户");
        }
        context.startActivity(intent);
    }

}
