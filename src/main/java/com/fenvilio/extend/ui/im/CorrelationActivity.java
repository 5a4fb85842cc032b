/*
 * Lets the user pick a potential customer and link it to the record whose id arrives as the intent
 * extra "imClueRecordId". Search results fill two groups of an expandable list: group 0 comes from
 * the customer list and group 1 from the clue list. Clicking a child records its business type,
 * its id and its phone number. The card button then posts these values together with
 * imClueRecordId and closes the screen once the server answers with success.
 */
package com.fenvilio.extend.ui.im;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvilio.extend.R;
import com.fenvilio.extend.adapter.CorrelationAdapter2;
import com.fenvilio.extend.base.BaseActivity;
import com.fenvilio.extend.bean.PotentialUserEntity;
import com.fenvilio.extend.bean.RequestParams;
import com.fenvilio.extend.network.NetListener;
import com.fenvilio.extend.network.NetPaths;
import com.fenvilio.extend.network.RequstManager;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CorrelationActivity extends BaseActivity {


    /**
     * Is 0 until a child is clicked, which keeps the card button inert. A group 0 child sets 2,
     * and a group 1 child sets 1.
     */
    private int businessType;
    private String mobilePhone;
    private String businessID;

    private long imClueRecordId;



    private EditText et_search;
    private TextView tv_cancel;
    Button btn_card;

    LinearLayout ll_btn_card;
    private ExpandableListView expandableLV;//可扩展的anlistview
    private CorrelationAdapter2 mAdapter;
    /**
     * Every search requests page 1 with 3 records per list, because neither value is changed
     * anywhere here.
     */
    private int current=1,size=3;
    /**
     * Always holds two inner lists, index-aligned with groupList. The adapter reads this same list
     * object, so changes made here show after notifyDataSetChanged.
     */
    private List<List<PotentialUserEntity.RecordsBean>> dataList=new ArrayList<>();//潜在用户信息列表
    private List<String> groupList=new ArrayList<>();//二级列表分类

    /**
     * Static handle on the live instance, cleared in onDestroy only if it still points at this
     * one.
     */
    public static CorrelationActivity intance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correlation);
        // Group order matters: index 0 and index 1 decide which id field and business type a child
        // click uses.
        groupList.add("机会列表");
        groupList.add("线索列表");

        initView();


        intance = this;
        btn_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard blocks the request until a child with a non-empty phone number has
                // been chosen.
                if (Judge.isEmpty(mobilePhone) || businessType<=0)
                    return;
                getPotentialUserRelate();
            }
        });
    }


    private void initView() {
        et_search =(EditText) findViewById(R.id.et_search);
        tv_cancel = (TextView)findViewById(R.id.tv_cancel);
        ll_btn_card = (LinearLayout)findViewById(R.id.ll_btn_card);

        btn_card = (Button) findViewById(R.id.btn_card);
        expandableLV=(ExpandableListView) findViewById(R.id.expandableLV);

        // Seeds two empty groups so the adapter can render both headers before the first search
        // returns.
        dataList.add(new ArrayList<PotentialUserEntity.RecordsBean>());
        dataList.add(new ArrayList<PotentialUserEntity.RecordsBean>());
        expandableLV.setGroupIndicator(null);
        mAdapter=new CorrelationAdapter2(groupList,dataList,getContext());
        expandableLV.setAdapter(mAdapter);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        expandableLV.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                if (i ==0) {
                    businessType = 2;
                    // Example: clicking the second child of group 0 gives businessType 2 and
                    // businessID = dataList.get(0).get(1).getProjectId().
                    businessID = dataList.get(i).get(i1).getProjectId();
                } else if (i ==1){
                    businessType =1;
                    businessID = dataList.get(i).get(i1).getClueRecordId();
                }
                mobilePhone= dataList.get(i).get(i1).getMobilePhone();
                btn_card.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_share_card));
                btn_card.setClickable(true);
                // Passes the group and child index to the adapter as the chosen position.
                mAdapter.setItemChosePos(new int[]{i,i1});
                return true;
            }
        });

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Searches only on the key-down half of Enter, so a single press sends one
                // request. Returning false leaves the key event to the EditText's default
                // handling.
                if (i ==KeyEvent.KEYCODE_ENTER) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        getPotentialUser(et_search.getText().toString().trim());
                    }
                }
                return false;
            }
        });

    }

    @Override
    protected void onPre() {
        imClueRecordId = getIntent().getLongExtra("imClueRecordId",0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with an empty keyword each time the screen resumes, replacing any earlier search
        // results.
        getPotentialUser("");
    }

    @Override
    protected void onDestroy() {
        if (intance == this)
            intance = null;
        super.onDestroy();
    }


    //客户关联
    private  void getPotentialUserRelate(){
        RequestParams request = new RequestParams<>();
        request.url = NetPaths.postPotentialUserRelate;
        request.method ="post";
        request.requestType = "json";
        request.data.put("headUrl","");
        request.data.put("mobilePhone",mobilePhone);
        // The linked record is the id read from the intent. When the extra is missing, 0 is sent.
        request.data.put("potentialUserId",imClueRecordId);

        request.data.put("businessType",businessType);
        request.data.put("businessID",businessID);


        RequstManager.request(request, new NetListener<String>() {

            @Override
            public void onSuccess(String s) {
                ToastUtils.show(getContext(),"关联成功！",Toast.LENGTH_SHORT);
                finish();
            }

            @Override
            public void onFail(int i, String s) {
                ToastUtils.show(getContext(),s+"code:"+i,Toast.LENGTH_SHORT);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    //潜在用户信息 获取
    private  void getPotentialUser(String kw){
        RequestParams request = new RequestParams<>();
        request.url = NetPaths.getPotentialUser;
        request.query.put("forWord",kw);
        request.query.put("queryType",0);
        request.query.put("current",current);
        request.query.put("size",size);

        RequstManager.request(request, new NetListener<PotentialUserEntity>() {

            @Override
            public void onSuccess(PotentialUserEntity potentialUserEntity) {
                expandableLV.setVisibility(View.VISIBLE);
                dataList.clear();
                List<PotentialUserEntity.RecordsBean> list1 = potentialUserEntity.getCustomerList().getRecords();
                List<PotentialUserEntity.RecordsBean> list2 = potentialUserEntity.getClueList().getRecords();
                // A null or empty record list is replaced by a new empty list. This keeps dataList
                // at exactly two non-null entries for the adapter and for the expand loop.
                dataList.add(list1!= null && list1.size()>0 ?potentialUserEntity.getCustomerList().getRecords():new ArrayList<PotentialUserEntity.RecordsBean>());
                dataList.add(list2 != null && list2.size()>0 ? potentialUserEntity.getClueList().getRecords(): new ArrayList<PotentialUserEntity.RecordsBean>());
                mAdapter.notifyDataSetChanged();

                // Expands only the groups that have results, so an empty group stays collapsed
                // under its header.
                for (int i =0;i<2;i++) {
                    if (dataList.get(i).size()>0)
                        expandableLV.expandGroup(i);
                }
            }

            @Override
            public void onFail(int i, String s) {
                ToastUtils.show(getContext(),s,Toast.LENGTH_SHORT);
                // On a failed search the whole list is hidden until a later search succeeds.
                expandableLV.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
