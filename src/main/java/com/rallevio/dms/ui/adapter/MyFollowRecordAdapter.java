/*
 * Builds a timeline of follow-up records. Each row shows the action type, the intent level, the
 * time, the person, an optional memo, a test-drive state, an active memo and a recording icon.
 * Every getView call inflates a new row, so a view set to GONE for one record never carries over
 * to another. The first row keeps the layout's action-type style and later rows get an outlined
 * drawable with blue text. The divider line is hidden under the last row.
 */
package com.rallevio.dms.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.FollowRecordBean;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.SqlLiteUtil;

import java.util.List;

public class MyFollowRecordAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<FollowRecordBean.DataBean> mListRecords;

    public MyFollowRecordAdapter(Context context, List<FollowRecordBean.DataBean> listRecords) {
        this.mListRecords = listRecords;
        inflater = LayoutInflater.from(context);
        mContext=context;
    }

    @Override
    public int getCount() {
        return mListRecords.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view=inflater.inflate(R.layout.item_list_follow_record, null);
        TextView tvActionType=(TextView) view.findViewById(R.id.tv_action_type);
        TextView tvIntentLevel=(TextView) view.findViewById(R.id.tv_intent_level);
        LinearLayout llMemory=(LinearLayout)view.findViewById(R.id.ll_memory);
        TextView tvMemory=(TextView) view.findViewById(R.id.tv_memory);
        TextView tvTime=(TextView)view.findViewById(R.id.tv_time);
        TextView tvName=(TextView)view.findViewById(R.id.tv_name);
        TextView tvRecordState=(TextView)view.findViewById(R.id.tv_record_state);
        TextView tvTestCarType=(TextView)view.findViewById(R.id.tv_test_car_type);
        View viewLine=view.findViewById(R.id.view_line);
        ImageView ivLuyin=(ImageView)view.findViewById(R.id.iv_luyin);
        // The intent level code is turned into a name through the "leadslevel" dictionary lookup,
        // and the level suffix is then appended.
        tvIntentLevel.setText(SqlLiteUtil.getTcNameByCode(mContext,"leadslevel",mListRecords.get(i).getIntentLevel())+"级");
        tvActionType.setText(mListRecords.get(i).getActiveType());
        // 此处需要判断是否有录音文件，如果有录音文件便显示
        if (mListRecords.get(i).getRecord()!=null){
            if ("1".equals(mListRecords.get(i).getRecord())){
                ivLuyin.setVisibility(View.VISIBLE);
            }else {
                ivLuyin.setVisibility(View.GONE);
            }
        }else {
            ivLuyin.setVisibility(View.GONE);
        }
        // 如果备注没信息隐藏
        if (mListRecords.get(i).getMemo()!=null){
            if (mListRecords.get(i).getMemo().length()!=0){
                tvMemory.setText(mListRecords.get(i).getMemo());
            }else {
                llMemory.setVisibility(View.GONE);
            }
        }else {
            llMemory.setVisibility(View.GONE);
        }
        tvTime.setText(DateUtil.stampToDate2(mListRecords.get(i).getOperateTime()));
        tvName.setText(mListRecords.get(i).getPersonName());
        // 如果是试驾
        String recordState=mListRecords.get(i).getRecordState();
        // Codes 1 to 4 map to the in-progress, cancelled, finished and reserved test-drive labels.
        // Any other non-empty code leaves the layout's own text showing, and null or empty hides
        // the label.
        if (recordState!=null){
            if (recordState.length()!=0){
                if (recordState.equals("1")){
                    tvRecordState.setText("试驾中");
                }else if(recordState.equals("2")){
                    tvRecordState.setText("取消试驾");
                }else if (recordState.equals("3")){
                    tvRecordState.setText("试驾结束");
                }else if(recordState.equals("4")){
                    tvRecordState.setText("预约");
                }
            }else {
                tvRecordState.setVisibility(View.GONE);
            }
        }else {
            tvRecordState.setVisibility(View.GONE);
        }

        // Row 0 keeps the layout's original action-type style, and every later row gets the
        // outlined background with blue text.
        if (i!=0){
            tvActionType.setBackgroundResource(R.drawable.btn_radio_select_line);
            tvActionType.setTextColor(Color.parseColor("#0070CD"));
        }
        // For a quotation record, the state label is replaced with the "view" text and made
        // visible even if it was hidden above, so it takes priority over recordState.
        // getActiveType must be non-null here, because equals is called on it.
        if(mListRecords.get(i).getActiveType().equals("报价")){
            tvRecordState.setText("查看");
            tvRecordState.setVisibility(View.VISIBLE);
        }
        // A null or empty active memo hides the test-car-type text, and otherwise the memo is
        // shown there.
        if (mListRecords.get(i).getActiveMemo()!=null) {
            if (mListRecords.get(i).getActiveMemo().equals("")){
                tvTestCarType.setVisibility(View.GONE);
            }else {
                tvTestCarType.setText(mListRecords.get(i).getActiveMemo());
            }
        }else {
            tvTestCarType.setVisibility(View.GONE);
        }

        // Only the last record hides the connecting line, so the timeline ends at the final row.
        if(i==mListRecords.size()-1){
            viewLine.setVisibility(View.GONE);
        }else {
            viewLine.setVisibility(View.VISIBLE);
        }
        return view;
    }

}
