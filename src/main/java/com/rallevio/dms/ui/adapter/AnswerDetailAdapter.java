/*
 * Renders one answer_detail_item row per AnswerDetailBean, but reads only the list's size and
 * never the beans themselves. Every row shows the same fixed string literal, split at its first
 * colon into two spans that share the same text size but use different colors. The ViewHolder
 * caches the single TextView and is kept as the row's tag.
 */
package com.rallevio.dms.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.AnswerDetailBean;

import java.util.List;

public class AnswerDetailAdapter extends BaseAdapter {
    private Context context;

    private List<AnswerDetailBean> data; // 集合

    /**
     * Shared across getView calls and reassigned on each one, so it is only meaningful inside the
     * current call.
     */
    ViewHolder vh = null;


    /**
     * 初始化
     * @param context 上下文
     * @param data 要填充的数据的集合
     */
    public AnswerDetailAdapter(Context context, List<AnswerDetailBean> data){
        this.context = context;
        this.data = data;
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

    @Override
    public long getItemId(int position) {
        // 获取 数据集合 索引为 position 行的 id
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 获取一个视图 ，这个视图代表了 数据集合 中索引为 position 的数据
        if (convertView == null){
            // 初始化 ViewHolder
            vh = new ViewHolder();
            // 为 convertView 创建 视图
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.answer_detail_item,null
            );

            // The tag is set before the holder's field is filled. That works because the tag holds
            // the same holder object, which is filled on the next line.
            convertView.setTag(vh);
            // 获取控件对象
            vh.context = (TextView) convertView.findViewById(R.id.context);
        }else {
            vh = (ViewHolder) convertView.getTag();
        }
        // 对 convertView 中的视图子控件进行 显示数据的设置。

        Spannable text = new SpannableStringBuilder("捷达用户:情人节买车优惠10,000元，具体优惠信息请到店咨询，谢谢");
        // indexOf(":")+1 makes the first segment include the colon. The colon is at index 4, so
        // characters 0–4 get the darker color and 5 to the end get the grey. If the colon were
        // missing, indexOf would return -1, the boundary would become 0, and the whole text would
        // take the second style. AbsoluteSizeSpan(30) is in pixels.
        text.setSpan(new AbsoluteSizeSpan(30), 0,"捷达用户:情人节买车优惠10,000元，具体优惠信息请到店咨询，谢谢".indexOf(":")+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置字体大小
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D3E4E")), 0,"捷达用户:情人节买车优惠10,000元，具体优惠信息请到店咨询，谢谢".indexOf(":")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色

        text.setSpan(new AbsoluteSizeSpan(30), "捷达用户:情人节买车优惠10,000元，具体优惠信息请到店咨询，谢谢".indexOf(":")+1,"捷达用户:情人节买车优惠10,000元，具体优惠信息请到店咨询，谢谢".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置字体大小
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF333333")), "捷达用户:情人节买车优惠10,000元，具体优惠信息请到店咨询，谢谢".indexOf(":")+1, "捷达用户:情人节买车优惠10,000元，具体优惠信息请到店咨询，谢谢".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色

        vh.context.setText(text);


        return convertView;
    }

    class  ViewHolder{
        private TextView context;
    }
}
