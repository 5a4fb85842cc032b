/*
 * Lists the comments on a question. Each row shows a Glide-loaded avatar, the user name, the
 * comment text, the first ten characters of the comment time, an accepted badge, and a nested tree
 * of replies. addReplyContext builds one reply view and calls itself for each quoted child,
 * passing the parent's user name so a child reads "child 回复 parent : text". Tapping a row's reply
 * area or any reply opens ShowPopupcommentView, and the submitted text goes to
 * AskAnswerDetailActivity.postReply with the ids of the comment and, for a reply, the reply being
 * answered.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.AskAnswerDetailBean;
import com.rallevio.dms.ui.activity.AskAnswerDetailActivity;
import com.rallevio.dms.utils.ShowPopupcommentView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AskAnswerDetailAdapter extends BaseAdapter {
    private Context context;

    private List<AskAnswerDetailBean.contentOutDTO> data; // 集合

    /**
     * Shared across getView calls and reassigned on each one, so it only refers to the current
     * row's holder while that call runs.
     */
    ViewHolder vh = null;


    /**
     * 初始化
     *
     * @param context 上下文
     * @param data    要填充的数据的集合
     */
    public AskAnswerDetailAdapter(Context context, List<AskAnswerDetailBean.contentOutDTO> data) {
        // The click handlers cast this context to AskAnswerDetailActivity, so any other context
        // makes submitting a reply throw ClassCastException.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 获取一个视图 ，这个视图代表了 数据集合 中索引为 position 的数据
        if (convertView == null) {
            // 初始化 ViewHolder
            vh = new ViewHolder();
            // 为 convertView 创建 视图
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.ask_answer_detail_item, null
            );

            convertView.setTag(vh);

            // 获取控件对象

            vh.commentAuthorId = (TextView) convertView.findViewById(R.id.commentAuthorId);
            vh.commentContent = (TextView) convertView.findViewById(R.id.commentContent);
            vh.commentTime = (TextView) convertView.findViewById(R.id.commentTime);
            vh.isrewardLayout = (LinearLayout) convertView.findViewById(R.id.isrewardLayout);
            vh.commentAuthorAnswerLayout = (LinearLayout) convertView.findViewById(R.id.commentAuthorAnswerLayout);
            vh.addContextView = (LinearLayout) convertView.findViewById(R.id.addContextView);
            vh.addContextViewLayout = (LinearLayout) convertView.findViewById(R.id.addContextViewLayout);
            vh.addContextViewLayoutGoneView = (TextView) convertView.findViewById(R.id.addContextViewLayoutGoneView);

            vh.headImage = (CircleImageView) convertView.findViewById(R.id.headImage);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // 对 convertView 中的视图子控件进行 显示数据的设置。
        if (data.get(position).getReplyOutDTO().size() == 0) {
            vh.addContextViewLayout.setVisibility(View.GONE);
            vh.addContextViewLayoutGoneView.setVisibility(View.VISIBLE);
        } else {
            vh.addContextViewLayout.setVisibility(View.VISIBLE);
            vh.addContextViewLayoutGoneView.setVisibility(View.GONE);
        }


        // Recycled rows still contain the previous item's reply views, so they are removed first.
        // Without this, replies from different rows would pile up.
        vh.addContextView.removeAllViews();
        for (int a = 0; a < data.get(position).getReplyOutDTO().size(); a++) {
            // Top-level replies get an empty atUserName, so they render as "name : text" without
            // the "回复 target" part.
            vh.addContextView.addView(
                    addReplyContext(
                            data.get(position).getReplyOutDTO().get(a) // 更新的数据
                            , "" // @人
                    ));
        }

        // 头像
        if (data.get(position).getHeadUrl() != null) {
            // The URL is trimmed before loading. The default head image is shown while loading and
            // if the load fails.
            Glide.with(context).load(data.get(position).getHeadUrl().trim()).placeholder(R.mipmap.icon_head_moren).error(R.mipmap.icon_head_moren).into(vh.headImage);
        } else {
            // Loading null shows the fallback image and also replaces any avatar left over from a
            // recycled row.
            Glide.with(context).load((String) null).placeholder(R.mipmap.icon_head_moren).error(R.mipmap.icon_head_moren).into(vh.headImage);
        }


        vh.commentAuthorId.setText(data
                .get(position).getUserName()); // 问题id（用户名）
        vh.commentContent.setText(data
                .get(position).getCommentContent()); // 回答

        // Keeps only the first 10 characters of the time string. A null value, or one shorter than
        // 10 characters, throws.
        vh.commentTime.setText(data
                .get(position).getCommentTime().substring(0, 10));
        // Compared as a string here, so only exactly "1" shows the badge, and a null isreward
        // throws.
        if (data
                .get(position).getIsreward().equals("1")) {
            vh.isrewardLayout.setVisibility(View.VISIBLE);
        } else {
            vh.isrewardLayout.setVisibility(View.GONE);
        }


        // 回复功能
        vh.commentAuthorAnswerLayout.setOnClickListener(new View.OnClickListener() {
            // A new listener is set on every bind and replaces the recycled row's old one. Because
            // position is final, the listener posts against this row's comment.
            @Override
            public void onClick(View v) {
                // 创建 弹出评论的对象
                ShowPopupcommentView showPopupcommentView = new ShowPopupcommentView(context, "");

                // 展示
                showPopupcommentView.showPopupcomment();

                // A reply to the comment itself sends the comment id with an empty reply id,
                // unlike the per-reply handler in addReplyContext.
                showPopupcommentView.setSubmitListener(new ShowPopupcommentView.submitListener() {
                    @Override
                    public void sendMsg(String text) {
                        ((AskAnswerDetailActivity) context).postReply(
                                data.get(position).getCommentId(), // 评论的id
                                "", // 被回复的人回复的id
                                text // 口水话语
                        );

                    }
                });
            }

        });
        return convertView;
    }

    class ViewHolder {
        private TextView commentAuthorId;
        private TextView commentContent;
        private TextView commentTime;
        private LinearLayout isrewardLayout;
        private LinearLayout commentAuthorAnswerLayout;
        private LinearLayout addContextView;
        private LinearLayout addContextViewLayout;
        private TextView addContextViewLayoutGoneView;

        private CircleImageView headImage;
    }


    // 实现递归的方式：
    private View addReplyContext(final AskAnswerDetailBean.replyOutDTOBean replyOutDTOBean, final String atUserName) {
        // Returns a view for one reply plus, nested inside it, all of its quoted children, so the
        // recursion goes as deep as the reply tree and stops at replies with no children. The
        // returned view is always added to a LinearLayout, which is why LinearLayout wrap_content
        // params are built here.
        LinearLayout.LayoutParams replyLiLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // 定义 布局界面 ，接下来 实现 内容  实现效果


        View view = LayoutInflater.from(context).inflate(R.layout.ask_answer_reply_item, null);
        final LinearLayout replyContentLayout = (LinearLayout) view.findViewById(R.id.replyContentLayout);
        TextView replyContent = (TextView) view.findViewById(R.id.replyContent);

        String oneUserName = ""; // 一级用户
        if (replyOutDTOBean.getUserName() != null) {
            oneUserName = replyOutDTOBean.getUserName().trim();
        } else {
            // When userName is null, the reply author id is shown instead.
            oneUserName = replyOutDTOBean.getReplyAuthorId();
        }
        String oneReply = replyOutDTOBean.getReplyContent(); // 一级回复
        // 设置数据
        Spannable text;
        // With name "abc" and reply "hi", the text is "abc : hi": characters 0–3 are blue and 3–8
        // are grey, all at 30px.
        if (atUserName == null || atUserName.equals("")) {
            // 不含有二级部分
            text = new SpannableStringBuilder(oneUserName + " : " +  oneReply);
            text.setSpan(new AbsoluteSizeSpan(30), 0, oneUserName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置字体大小
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0070CC")), 0, oneUserName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色

            text.setSpan(new AbsoluteSizeSpan(30), (oneUserName).length(), (oneUserName +" : " +  oneReply).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置字体大小
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF333333")), (oneUserName).length(), (oneUserName  +" : " + oneReply).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色
        } else {
            // 二级用户和部分
            text = new SpannableStringBuilder(oneUserName + " " + "回复" + " " + atUserName + " : " + oneReply);
            text.setSpan(new AbsoluteSizeSpan(30), 0, oneUserName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置字体大小
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0070CC")), 0, oneUserName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色

            text.setSpan(new AbsoluteSizeSpan(30), oneUserName.length(), (oneUserName + " " + "回复" + " ").length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置字体大小
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF333333")), oneUserName.length(), (oneUserName + " " + "回复" + " ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色

            text.setSpan(new AbsoluteSizeSpan(30), (oneUserName + " " + "回复" + " ").length(), (oneUserName + " " + "回复" + " " + atUserName).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置字体大小
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0070CC")), (oneUserName + " " + "回复" + " ").length(), (oneUserName + " " + "回复" + " " + atUserName).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色

            text.setSpan(new AbsoluteSizeSpan(30), (oneUserName + " " + "回复" + " " + atUserName).length(), (oneUserName + " " + "回复" + " " + atUserName + " : " + oneReply).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置字体大小
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF333333")), (oneUserName + " " + "回复" + " " + atUserName).length(), (oneUserName + " " + "回复" + " " + atUserName + " : " + oneReply).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色
        }


        // 部分xml 实现界面显示：   前面部分   回复    中间部分   内容

        replyContent.setText(text);
        // 存储 数据
        replyContentLayout.setTag(replyOutDTOBean);
        // 点击条目对数据进行回复
        replyContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads back the same bean stored as the tag, so the popup and the post always use
                // the tapped reply's data.
                final AskAnswerDetailBean.replyOutDTOBean oneReplyData = (AskAnswerDetailBean.replyOutDTOBean) replyContentLayout.getTag();
                // 获取被回复的人
                String oneUserName = oneReplyData.getUserName();
                // 创建 弹出评论的对象
                ShowPopupcommentView showPopupcommentView = new ShowPopupcommentView(context, oneUserName);

                // 展示
                showPopupcommentView.showPopupcomment();

                // Sends both the comment id and the tapped reply's id, so the new reply is posted
                // against that specific reply.
                showPopupcommentView.setSubmitListener(new ShowPopupcommentView.submitListener() {
                    @Override
                    public void sendMsg(String text) {
                        ((AskAnswerDetailActivity) context).postReply(
                                oneReplyData.getCommentId(), // 评论的id
                                oneReplyData.getReplyId(), // 被回复的人回复的id
                                text // 口水话语
                        );

                    }
                });


            }
        });

        // 回复下方 的 二级回复 集合 --------------------------------------------------------
        // ---------------------------------------------------------------------------

        LinearLayout addReplyContextView = (LinearLayout) view.findViewById(R.id.addReplyContextView);
        // 实现递归 最外部的值   遍历   1. 获取所有的数据  2. 得到每次循环的 数据
        addReplyContextView.removeAllViews(); // 删除 addReplyContextView 里面的内容


        // getQuoteReplyChildren must not be null. An empty list ends the recursion at this reply.
        // Each child receives the raw getUserName of this reply, so if that name is null the child
        // is drawn in the plain "name : text" form.
        if (replyOutDTOBean.getQuoteReplyChildren().size() > 0) {
            for (int a = 0; a < replyOutDTOBean.getQuoteReplyChildren().size(); a++) {
                // 代表进入循环   1. 获取所有的数据  2. 得到每次循环的 数据
                // 参数1    所有数据中的第a个数据  参数2  上一个数据  replyOutDTOBean
                addReplyContextView.addView(
                        addReplyContext(
                                replyOutDTOBean.getQuoteReplyChildren().get(a) // 更新的数据  this
                                , replyOutDTOBean.getUserName() // @人    上一次数据
                        ));
            }
        }


        // addReplyContextView   子View   最底层 的一列   回复

        // 子View 的LayoutParams是什么类型   那么父布局 的Params 就是什么类型

        view.setLayoutParams(replyLiLayoutParams);
        // 请求布局
        view.requestLayout(); // 通知 布局 刷新
        return view;
    }
}
