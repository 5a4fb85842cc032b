/*
 * Shows a monthly leaderboard with three tabs, lets the user pick a month, and opens a ranked
 * person's page when a row is tapped. Each request sends the title bar's date text and the current
 * rankingType to the presenter, which answers through rankingListSuccess or rankingListFail. The
 * latest response is cached in rankingBean. Because that response holds a general, an answer and a
 * reward list together, tab switches rebuild the shown rows from the cache through updateList. The
 * list field backs the adapter and is also what item clicks index into, so only updateList should
 * refill it.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.RankingBean;
import com.rallevio.dms.presenter.IRankingListPresenter;
import com.rallevio.dms.presenter.impl.RankingListPresenterImp;
import com.rallevio.dms.ui.adapter.RankingListAdapter;
import com.rallevio.dms.utils.NoScrollListview;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RankingListActivity extends BaseActivity<RankingListPresenterImp> implements IRankingListPresenter.IRankingListView {

    private NoScrollListview listView;
    private ScrollView scrollView;
    /**
     * Backing data for the adapter and the source for item-click lookups. It is cleared and
     * refilled in place on each updateList call, so its positions match the rows on screen.
     */
    private List<RankingBean.RankingListBean> list = new ArrayList<>();
    private RankingListAdapter adapter;

    private LinearLayout general, answer, bestReply;
    private TextView generalText, answerText, bestReplyText;

    /**
     * Last response from the presenter. While it is null, which is the case before the first
     * success, updateList shows an empty list.
     */
    private RankingBean rankingBean;

    /**
     * Compared as a string in updateList, where any value other than "0" or "1" selects the reward
     * list.
     */
    private String rankingType = "0";   // 0-综合积分排行榜，1-回答积分排行榜，2-答案采纳积分排行榜（悬赏专区）



    @Override
    protected RankingListPresenterImp getPresenter() {
        return new RankingListPresenterImp(this);
    }

    @Override
    public void initParam(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ranking_list;
    }

    @Override
    public void initView(View view) {
        initLeftIcon(R.mipmap.ask_icon_left);
        // The title starts as today's date in DateUtil's format and also serves as the query date,
        // so every request reads it back from tvTitle.
        initTitleBar(DateUtil.getDataToString3(new Date()), "规则", new OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                //排行榜规则
                Intent intent = new Intent(RankingListActivity.this, RankingRuleActivity.class);
                startActivity(intent);
            }
        });

        initTitleDate(new OnTitleDateClickListener(){

            @Override
            public void onTitleDateClick(View view) {
                timePiceker();
            }
        });

        listView = (NoScrollListview)view.findViewById(R.id.listView);
        //设置item的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes list directly, which works because updateList hands this
                // same list object to the adapter. Remarks is sent as the displayed name and
                // authorId as pid.
                Intent intent = new Intent(RankingListActivity.this, MyOrOtherExpertAnswerMainActivity.class);
                intent.putExtra("type", "专家技师主页");//查看技师主页
                intent.putExtra("expertName", list.get(position).getRemarks());//昵称
                intent.putExtra("pid", list.get(position).getAuthorId());
                startActivity(intent);
            }
        });
        general = (LinearLayout)view.findViewById(R.id.general);
        answer = (LinearLayout)view.findViewById(R.id.answer);
        bestReply = (LinearLayout)view.findViewById(R.id.bestReply);
        generalText = (TextView)view.findViewById(R.id.generalText);
        answerText = (TextView)view.findViewById(R.id.answerText);
        bestReplyText = (TextView)view.findViewById(R.id.bestReplyText);
        scrollView = (ScrollView)view.findViewById(R.id.scrollView);

        scrollView = (ScrollView)view.findViewById(R.id.scrollView);
        scrollView.smoothScrollTo(0, 0);

        // First load, for the general tab and the date shown in the title.
        presenter.rankingList(tvTitle.getText().toString() ,rankingType);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.general:
                // Only this tab sends a new request. It first redraws from the cached response,
                // and the reply then replaces those rows through rankingListSuccess.
                rankingType = "0";
                //刷新页面数据,先清掉原来的数据
                updateList(rankingBean, rankingType);

                //获取数据
                presenter.rankingList(tvTitle.getText().toString() ,rankingType);


                //更改字体颜色
                generalText.setTextColor(getResources().getColor(R.color.blue_0070CC));
                answerText.setTextColor(getResources().getColor(R.color.black_666666));
                bestReplyText.setTextColor(getResources().getColor(R.color.black_666666));
                //更改粗体
                generalText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                answerText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                bestReplyText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.answer:
                // The answer and reward tabs redraw from the cached rankingBean without a request,
                // relying on the last response already carrying all three lists for the shown
                // date.
                rankingType = "1";
                //刷新页面数据,先清掉原来的数据
                updateList(rankingBean, rankingType);
                //更改字体颜色
                generalText.setTextColor(getResources().getColor(R.color.black_666666));
                answerText.setTextColor(getResources().getColor(R.color.blue_0070CC));
                bestReplyText.setTextColor(getResources().getColor(R.color.black_666666));
                //更改粗体
                generalText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                answerText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                bestReplyText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.bestReply:
                rankingType = "2";
                //刷新页面数据,先清掉原来的数据
                updateList(rankingBean, rankingType);

                //更改字体颜色
                generalText.setTextColor(getResources().getColor(R.color.black_666666));
                answerText.setTextColor(getResources().getColor(R.color.black_666666));
                bestReplyText.setTextColor(getResources().getColor(R.color.blue_0070CC));
                //更改粗体
                generalText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                answerText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                bestReplyText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }

    @Override
    public void initListener() {
        // The three tab containers route their clicks to onViewClick, which dispatches on the view
        // id.
        general.setOnClickListener(this);
        answer.setOnClickListener(this);
        bestReply.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
    }

    //选择日期
    private void timePiceker(){

        // On selection the new date is written into the title before the request, so later tab
        // switches and reloads use the chosen month with the current rankingType.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                String time = DateUtil.getDataToString3(date);
                tvTitle.setText(time);
                presenter.rankingList(time,rankingType);

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setLabel("年","月","日","时","分","秒")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setRangDate(DateUtil.getYear2000(),DateUtil.getYear2100())//起始终止年月日设定
                .build();
        // The wheel opens at the current moment, not at the month currently shown in the title.
        pvTime.setDate(Calendar.getInstance());

        pvTime.show();
    }

    @Override
    public void rankingListSuccess(RankingBean bean, String tag) {
        // The response is cached before the null check, so a reply without data replaces the old
        // cache, and a later tab switch then shows an empty list. The tag argument is not used:
        // rows are built for whatever rankingType is current when the reply arrives.
        rankingBean = bean;
        if(rankingBean.getData()!=null) {
            //刷新list的内容
            updateList(rankingBean, rankingType);
        }else{
            Toast.makeText(RankingListActivity.this, "获取数据失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void rankingListFail() {
        Toast.makeText(RankingListActivity.this, "获取数据失败", Toast.LENGTH_LONG).show();
    }

    //工具方法--刷新数据
    private void updateList(RankingBean bean, String tag) {
        //先清除list里的数据
        list.clear();

        //重新向list中添加数据
        List<RankingBean.RankingListBean> beanList = new ArrayList<>();



        // A null bean, null data or a missing sub-list leaves beanList as the new empty list. The
        // view is then cleared rather than keeping stale rows.
        if(bean != null && bean.getData()!=null) {
            if (tag.equals("0")) {
                if (bean.getData().getGeneralList() != null) {
                    beanList = bean.getData().getGeneralList();
                }
            } else if (tag.equals("1")) {
                if (bean.getData().getAnswerList() != null) {
                    beanList = bean.getData().getAnswerList();
                }
            } else {
                if (bean.getData().getRewardList() != null) {
                    beanList = bean.getData().getRewardList();
                }
            }
        }

        // Rows are copied into list instead of assigning beanList to it, which keeps the single
        // list object that the item click handler reads.
        for(int i=0;i<beanList.size();i++){
            list.add(beanList.get(i));
        }
        // A new adapter is created on each refresh and is given the tag along with the rows.
        adapter = new RankingListAdapter(this, list, tag);
        listView.setAdapter(adapter);
    }

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_data;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.white_ffffff;
    }
}
