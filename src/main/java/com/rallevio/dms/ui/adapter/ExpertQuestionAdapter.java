/*
 * Lists expert questions with their answers, recycling rows through a ViewHolder kept as the row's
 * tag. Each row shows the question and content text, and the like layout appears only for items
 * whose source equals "个人主页"; every other source hides it.
 */
package com.rallevio.dms.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.ExpertQuestionBean;

import java.util.List;

/**
 * @desciption: 问答的列表
 */

public class ExpertQuestionAdapter extends BaseAdapter {

    private Context context;
    private List<ExpertQuestionBean> data;
    ViewHolder vh = null;

    public ExpertQuestionAdapter(Context context, List<ExpertQuestionBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means a new row that needs inflating and child lookups; a recycled
        // row reuses the holder stored in its tag.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.expert_question_item, null);
            vh.question = (TextView) convertView.findViewById(R.id.question);
            vh.content = (TextView) convertView.findViewById(R.id.content);
            vh.likeLayout = (LinearLayout) convertView.findViewById(R.id.likeLayout);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.question.setText(data.get(position).getQustion());
        vh.content.setText(data.get(position).getContent());

        // Both branches set visibility so a recycled row never keeps the like layout from its
        // previous item; the call is made on getFrom's result, so a null source throws.
        if (data.get(position).getFrom()
                .equals("个人主页")) {
            vh.likeLayout.setVisibility(View.VISIBLE);
        } else {
            vh.likeLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView question;// 问题
        TextView content;// 答案
        LinearLayout likeLayout;// 点赞布局
    }

}
