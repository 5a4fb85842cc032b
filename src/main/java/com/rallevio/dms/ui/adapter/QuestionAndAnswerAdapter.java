package com.rallevio.dms.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.QuestionAndAnswerBean;

import java.util.List;

/**
 * Rows of the Q&A home: the question, its author, and the answer shown with it.
 */
public class QuestionAndAnswerAdapter extends BaseAdapter {
    private Activity activity;
    private List<QuestionAndAnswerBean> list;

    public QuestionAndAnswerAdapter(Activity activity, List<QuestionAndAnswerBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_question_and_answer, parent, false);
        }
        QuestionAndAnswerBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_qa_question)).setText(bean.getQustion());
        ((TextView) convertView.findViewById(R.id.tv_qa_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.tv_qa_answer_name)).setText(bean.getAnswerName());
        ((TextView) convertView.findViewById(R.id.tv_qa_answer_content)).setText(bean.getAnswerContent());
        return convertView;
    }
}
