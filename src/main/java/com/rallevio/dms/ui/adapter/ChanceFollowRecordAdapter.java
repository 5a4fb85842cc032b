/*
 * Builds the rows of a lead follow-up record list from FollowRecordBean.DataBean items, showing
 * action type, intent level, memo, time, operator name, test-drive state and a reason or type
 * line. Code values such as intent level and reasons are turned into display names through
 * getCodeName, which queries SqlLiteUtil with the stored context. Each call inflates a new row, so
 * visibility set for one position never carries over to another.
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

/**
 * @desciption: 线索跟踪记录列表的adapter
 */
public class ChanceFollowRecordAdapter extends BaseAdapter {

    private Context mContext;
    private List<FollowRecordBean.DataBean> mListRecords;
    private LayoutInflater inflater;
    public ChanceFollowRecordAdapter(Context mContext, List<FollowRecordBean.DataBean> mListRecords) {
        this.mContext=mContext;
        this.mListRecords=mListRecords;
        inflater = LayoutInflater.from(mContext);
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
        // The passed-in view is ignored and a fresh layout is inflated every time, which is why
        // the GONE branches below never need a matching VISIBLE branch.
        view = inflater.inflate(R.layout.item_list_chance_follow_record, null);
        TextView tvActionType = (TextView) view.findViewById(R.id.tv_action_type);
        TextView tvIntentLevel = (TextView) view.findViewById(R.id.tv_intent_level);
        LinearLayout ll_memory = (LinearLayout) view.findViewById(R.id.ll_memory);
        TextView tvMemory = (TextView) view.findViewById(R.id.tv_memory);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvRecordState = (TextView) view.findViewById(R.id.tv_record_state);
        TextView tvTestCarType = (TextView) view.findViewById(R.id.tv_test_car_type);
        View viewLine = view.findViewById(R.id.view_line);
        ImageView ivLuyin = (ImageView) view.findViewById(R.id.iv_luyin);// 录音提示

        // 意向级别
        tvIntentLevel.setText(getCodeName("leadslevel", mListRecords.get(i).getIntentLevel())+"级");
        //跟踪类型
        tvActionType.setText(mListRecords.get(i).getActiveType());
        // A record value of "1" shows the recording icon; null or any other value hides it.
        if (mListRecords.get(i).getRecord() != null && mListRecords.get(i).getRecord().equals("1")) {
            ivLuyin.setVisibility(View.VISIBLE);
        } else {
            ivLuyin.setVisibility(View.GONE);
        }
        //跟踪信息
        String memo = mListRecords.get(i).getMemo();
        if (memo != null && memo.length() != 0) {
            tvMemory.setText(memo);
        } else {
            ll_memory.setVisibility(View.GONE);
        }

        tvTime.setText(DateUtil.stampToDate2(mListRecords.get(i).getOperateTime()));
        tvName.setText(mListRecords.get(i).getPersonName());

        // 试乘试驾 1、试乘试驾中 2取消试乘试驾 3、试乘试驾结束 4、预约
        String recordState = mListRecords.get(i).getRecordState();
        // States 1 to 4 map to in progress, cancelled, finished and booked; any other non-empty
        // value leaves the layout's default text visible, and null or empty hides the label.
        if (recordState != null && recordState.length() != 0) {
            if (recordState.equals("1")) {
                tvRecordState.setText("试驾中");
            } else if (recordState.equals("2")) {
                tvRecordState.setText("取消试驾");
            } else if (recordState.equals("3")) {
                tvRecordState.setText("试驾结束");
            } else if (recordState.equals("4")) {
                tvRecordState.setText("预约");
            }
        } else {
            tvRecordState.setVisibility(View.GONE);
        }
        // A "报价" action overrides the state label with "查看" and forces it visible even when the
        // state was empty.
        if ( mListRecords.get(i).getActiveType().equals("报价")) {
            tvRecordState.setText("查看");
            tvRecordState.setVisibility(View.VISIBLE);
        }
        //跟踪方式
        if (i != 0) {
            tvActionType.setBackgroundResource(R.drawable.btn_radio_select_line);
            tvActionType.setTextColor(Color.parseColor("#0070CD"));
        }
        //试乘试驾类型or原因

        if (mListRecords.get(i).getActiveMemo() != null) {
            if (mListRecords.get(i).getActiveMemo().equals("")) {
                tvTestCarType.setVisibility(View.GONE);
            } else if (mListRecords.get(i).getActiveCode() != null) {
                if (mListRecords.get(i).getActiveCode().equals("1")) {
                    tvTestCarType.setText(getCodeName("CONTACTROAD2", mListRecords.get(i).getActiveMemo()));
                } else if (mListRecords.get(i).getActiveCode().equals("2")) {
                    tvTestCarType.setText(getCodeName("PACTIONTYPE", mListRecords.get(i).getActiveMemo()));
                } else if (mListRecords.get(i).getActiveCode().equals("3")) {
                    tvTestCarType.setText(getCodeName("ABANDONRSN", mListRecords.get(i).getActiveMemo()));
                } else {
                    tvTestCarType.setText(mListRecords.get(i).getActiveMemo());
                }
            }
        } else {
            tvTestCarType.setVisibility(View.GONE);
        }

        // The divider is hidden on the last row only.
        if (i == mListRecords.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Passes the code type and code, with this adapter's context, to SqlLiteUtil.getTcNameByCode
     * and returns its result.
     */
    public String getCodeName(String codeType, String typeCode) {
        return SqlLiteUtil.getTcNameByCode(mContext, codeType, typeCode);
    }
}
