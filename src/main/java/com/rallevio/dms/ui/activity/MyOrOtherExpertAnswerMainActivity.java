/*
 * Shows an expert's answer page, either the signed-in user's own ("我的主页") or another expert's, as
 * chosen by the "type" extra. initParam reads type, expertName and pid; initView sets the title
 * and list, and onResume requests the ranking and the answers each time the screen returns to the
 * front. The presenter's callbacks refill the list and set the ranking text. Tapping an answer
 * opens its detail screen, and the ranking row opens the ranking list.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.AnswerBean;
import com.rallevio.dms.bean.ClueBean;
import com.rallevio.dms.presenter.IMyOrOtherExpertAnswerMainPresenter;
import com.rallevio.dms.presenter.impl.MyOrOtherExpertAnswerMainPresenterImp;
import com.rallevio.dms.ui.adapter.AnswerAdapter;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.ImageLoaderUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyOrOtherExpertAnswerMainActivity extends BaseActivity<MyOrOtherExpertAnswerMainPresenterImp> implements IMyOrOtherExpertAnswerMainPresenter.IMyOrOtherExpertAnswerMainView{

    private String type;
    private CircleImageView circle_img;
    private TextView name;
    private LinearLayout rankingList;
    private String expertName,pid;
    private TextView ranking;
    private ListView listView;
    private AnswerAdapter adapter;
    private List<AnswerBean.DataBean> list=new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_my_answer_main;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.white_f7f8fa;
    }

    @Override
    protected MyOrOtherExpertAnswerMainPresenterImp getPresenter() {
        return new MyOrOtherExpertAnswerMainPresenterImp(this);
    }

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_white;
    }

    @Override
    public void initParam(Bundle bundle) {
        // type decides between the own page and another expert's page; pid identifies the other
        // expert for the requests in onResume.
        if (bundle!=null){
            type=bundle.getString("type");
            expertName=bundle.getString("expertName");
            pid=bundle.getString("pid");
        }
    }

    @Override
    public void initView(View view) {
        initLeftIcon(R.mipmap.ask_icon_left);
        // The own page gets a fixed title, and any other page uses the type string itself as its
        // title.
        if(type.equals("我的主页")){
            initTitleBar("我的回答主页");
        }else{
            initTitleBar(type);
        }

        circle_img=(CircleImageView)findViewById(R.id.circle_img);
        name=(TextView)findViewById(R.id.name);
        ranking=(TextView)view.findViewById(R.id.ranking);
        rankingList=(LinearLayout)view.findViewById(R.id.rankingList);
        listView=(ListView)view.findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(MyOrOtherExpertAnswerMainActivity.this,AskAnswerDetailActivity.class);
                intent.putExtra("type","查看回答");
                // The bbsId comes from the same list the adapter displays, so positions match the
                // rows.
                intent.putExtra("bbsId",list.get(position).getBbsId());
                startActivity(intent);

            }
        });

        // The adapter receives type as well as the list.
        adapter=new AnswerAdapter(this,list,type);
        listView.setAdapter(adapter);
    }

    @Override
    public void doBusiness() {

    }


    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.rankingList:
                Intent intent=new Intent(this,RankingListActivity.class);
                // The ranking list is always opened with the own-page type, whichever expert's
                // page this is.
                intent.putExtra("type","我的主页");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initListener() {
        rankingList.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("=====",AccountUtils.getHeaderPic());
        // These requests run in onResume, so the page reloads after returning from an answer or
        // the ranking list. The own page passes an empty id and uses the stored account's picture
        // and name; another expert's page passes pid and shows expertName.
        if(type.equals("我的主页")){
            ImageLoaderUtils.setImage1(circle_img,AccountUtils.getHeaderPic(),R.mipmap.icon_jetta_moren);
            name.setText(AccountUtils.getPersonName());
            //获取我的排名
            presenter.personalRanking("");
            //我的回答或他的回答
            presenter.myAnswer("");
        }else{
            name.setText(expertName);
            //获取他的排名
            presenter.personalRanking(pid);
            //我的回答或他的回答
            presenter.myAnswer(pid);
        }




    }

    @Override
    public void myAnswerSuccess(AnswerBean aBean) {
        // Clearing first keeps repeated onResume loads from duplicating rows; a response without
        // data leaves the list empty.
        list.clear();
        if(aBean.getData()!=null){
            for(int i=0;i<aBean.getData().size();i++){
                list.add(aBean.getData().get(i));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void myAnswerFail() {
        // The list keeps whatever it showed before.
        Toast.makeText(this,"获取数据失败",Toast.LENGTH_LONG).show();

    }

    @Override
    public void mypersonalRankingSuccess(ClueBean bean) {
        if(bean.getData()!=null){
            ranking.setText(bean.getData());
        }else{
            // A response with no ranking shows "0" together with a failure toast.
            ranking.setText("0");
            Toast.makeText(this,"获取数据失败",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void mypersonalRankingFail() {
        Toast.makeText(this,"获取排行榜数据失败",Toast.LENGTH_LONG).show();
    }
}
