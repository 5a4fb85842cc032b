package com.rallevio.dms.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.QuestionAndAnswerBean;
import com.galnovex.sh.common.adapter.commonadapter.CommonAdapter;
import com.galnovex.sh.common.adapter.commonadapter.ViewHolder;

import java.util.List;

/**
 * Rows of the Q&A home: the question, its author, and the answer shown with it.
 */
public class QuestionAndAnswerAdapter extends CommonAdapter<QuestionAndAnswerBean> {

    public QuestionAndAnswerAdapter(Activity activity, List<QuestionAndAnswerBean> list) {
        super(activity, list, R.layout.item_question_and_answer);
    }

    @Override
    public void convert(ViewHolder holder, QuestionAndAnswerBean bean, int position) {
        // A field the bean has no value for keeps the row layout's sample words.
        show(holder, R.id.tv_qa_question, bean.getQustion());
        show(holder, R.id.tv_qa_name, bean.getName());
        show(holder, R.id.tv_qa_answer_name, bean.getAnswerName());
        show(holder, R.id.tv_qa_answer_content, bean.getAnswerContent());
    }

    private static void show(ViewHolder holder, int id, String value) {
        if (!TextUtils.isEmpty(value)) {
            holder.setText(id, value);
        }
    }
}
