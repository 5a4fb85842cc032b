/*
 * Binds a list of AnswerBean.DataBean items to answer_item rows and caches each row's child views
 * in a ViewHolder stored as the row's tag. The type string picks one of two layouts. In "我的主页"
 * mode a row shows the like area, uses bbsContent as the question and the first child comment as
 * the answer. Any other value shows bbtTheme and bbsContent and hides the like area. Every row
 * sets the accepted badge and the reply counters.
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
import com.rallevio.dms.bean.AnswerBean;

import java.util.List;

public class AnswerAdapter extends BaseAdapter {
    private Context context;

    private List<AnswerBean.DataBean> data; // 集合

    private String type; // 区分此人动态 还是 其他人动态

    /**
     * Shared by all getView calls and reassigned at the start of each one, so it only holds the
     * current row's holder during that call.
     */
    ViewHolder vh = null;


    /**
     * 初始化
     *
     * @param context 上下文
     * @param data    要填充的数据的集合
     */
    public AnswerAdapter(Context context, List<AnswerBean.DataBean> data, String type) {
        this.context = context;
        this.data = data;
        // type is later compared with "我的主页" by calling equals on it, so it must not be null or
        // getView throws.
        this.type = type;
    }


    @Override
    public int getCount() {
        // 返回数据集合的大小
        return data.size();
    }


    @Override
    public Object getItem(int position) {
        // 获取数据集合的索引为 position的数据
        return data.get(position);
    }


    /**
     * The id is just the position, so it is not stable if items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        // 获取 数据集合 索引为 position 行的 id
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 获取一个视图 ，这个视图代表了 数据集合 中索引为 position 的数据
        if (convertView == null) {
            // 初始化 ViewHolder
            vh = new ViewHolder();
            // 为 convertView 创建 视图
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.answer_item, null
            );
            vh.question = (TextView) convertView.findViewById(R.id.question);
            vh.content = (TextView) convertView.findViewById(R.id.content);
            vh.likeLayout = (LinearLayout) convertView.findViewById(R.id.likeLayout);
            vh.isrewardLayout = (LinearLayout) convertView.findViewById(R.id.isrewardLayout);
            vh.replyNum = (TextView) convertView.findViewById(R.id.replyNum);
            vh.xnreplayTextView = (TextView) convertView.findViewById(R.id.xnreplayTextView);


            // Storing the holder as the tag lets recycled rows skip the findViewById lookups
            // below.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Only the value 1 shows the accepted badge. Both branches set visibility because a
        // recycled row keeps whatever state the previous row gave it.
        if (data.get(position).getIsreward() == 1) {
            vh.isrewardLayout.setVisibility(View.VISIBLE);
        } else {
            vh.isrewardLayout.setVisibility(View.GONE);
        }
        // For example, commcount 3 and replyCount 2 show "3  回复" and "新回复(2)".
        vh.replyNum.setText(data.get(position).getCommcount() + "  回复");
        vh.xnreplayTextView.setText("新回复" + "(" + data.get(position).getReplyCount() + ")");


        // 对 convertView 中的视图子控件进行 显示数据的设置。
        if (type.equals("我的主页")) {
            vh.likeLayout.setVisibility(View.VISIBLE);

            vh.question.setText(data
                    .get(position).getBbsContent());

            AnswerBean.DataBean data2 = data.get(position); // 父级

            // A null or empty child list clears the answer text, so a recycled row does not keep
            // the previous item's answer. Only the first child comment is shown.
            if (data2.getContentOutDTOList() != null && data2.getContentOutDTOList().size() > 0) {
                AnswerBean.contentOutDTO contentOutDTO = data2.getContentOutDTOList().get(0); // 子级
                vh.content.setText(contentOutDTO.getCommentContent() + "");
            } else {
                vh.content.setText("");
            }

        } else {
            // In other-user mode the title goes in the question view and the body text in the
            // content view.
            vh.question.setText(data
                    .get(position).getBbtTheme());
            vh.content.setText(data
                    .get(position).getBbsContent());

            vh.likeLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView question; // 问题
        TextView content; // 回答

        LinearLayout isrewardLayout; // 被采纳
        TextView replyNum; // 回复数量

        LinearLayout likeLayout; // 我的主页才会有(点赞)
        TextView xnreplayTextView;

    }
}
