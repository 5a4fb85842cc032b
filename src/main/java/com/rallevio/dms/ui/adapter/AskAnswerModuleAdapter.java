/*
 * Binds question-and-answer posts to list rows: each row shows the asker's avatar and name, the
 * post text, up to three cover images, the answer count, the release date, a section name and,
 * depending on the adapter's solvetype and the row's answered flag, a "want to answer" or
 * "answered" marker. getView reuses recycled rows through the ViewHolder stored as the row's tag,
 * and the adapter-wide vh field is reassigned on each call before any view is touched. Tapping
 * "want to answer" opens AskAnswerDetailActivity for that row's post id.
 */
package com.rallevio.dms.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.AskAnswerModuleBean;
import com.rallevio.dms.ui.activity.AskAnswerDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 提问与问答模块的Adapter
 */

public class AskAnswerModuleAdapter extends BaseAdapter {

    private Context context;
    private List<AskAnswerModuleBean.DataInfo> data;
    /**
     * Compared as a string in getView: "1" hides both answer markers on every row; any other value
     * lets each row's isAnswered flag decide.
     */
    private String solvetype;
    /**
     * Shared across getView calls and overwritten each time, so it only points at the current
     * row's holder while that call runs.
     */
    ViewHolder vh = null;

    public AskAnswerModuleAdapter(Context context, List<AskAnswerModuleBean.DataInfo> data, String solvetype) {
        this.context = context;
        this.data = data;
        this.solvetype = solvetype;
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

        // A null convertView means a new row: inflate it, look up every child once and store the
        // holder as the tag; recycled rows skip the lookups by reading the tag back.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ask_answer_module_item, null);
            convertView.setTag(vh);
            //我想回答和以回答的按钮
            vh.wantAnswer = (LinearLayout) convertView.findViewById(R.id.wantAnswer);
            vh.answered = (LinearLayout) convertView.findViewById(R.id.answered);
            vh.image = (CircleImageView) convertView.findViewById(R.id.image);
            //提问人
            vh.askName = (TextView) convertView.findViewById(R.id.askName);
            //帖子的内容
            vh.bbsContent = (TextView) convertView.findViewById(R.id.bbsContent);
            //包含三张图的布局
            vh.bbsCoverLayout = convertView.findViewById(R.id.bbsCoverLayout);
            vh.bbsCover_one = convertView.findViewById(R.id.bbsCover_one);
            vh.bbsCover_two = convertView.findViewById(R.id.bbsCover_two);
            vh.bbsCover_three = convertView.findViewById(R.id.bbsCover_three);
            //三张图
            vh.bbsCoverView_one = (ImageView) convertView.findViewById(R.id.bbsCoverView_one);
            vh.bbsCoverView_two = (ImageView) convertView.findViewById(R.id.bbsCoverView_two);
            vh.bbsCoverView_three = (ImageView) convertView.findViewById(R.id.bbsCoverView_three);
            //回答数
            vh.answerNumber = (TextView) convertView.findViewById(R.id.answerNumber);
            //发布时间
            vh.releaseTime = (TextView) convertView.findViewById(R.id.releaseTime);
            //板块名字
            vh.bbtTheme = (TextView) convertView.findViewById(R.id.bbtTheme);

        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        final AskAnswerModuleBean.DataInfo item;
        // The item is final so the click listener created below can capture it.
        if (position <= data.size()) {
            item = data.get(position);
        } else {
            item = new AskAnswerModuleBean.DataInfo();
        }

        //头像
        if (item.getHeadUrl() != null) {
            Glide.with(context)
                    .load(item.getHeadUrl().trim())
                    .placeholder(R.mipmap.icon_head_moren)
                    .error(R.mipmap.icon_head_moren)
                    .into(vh.image);
        } else {
            // Loading a null URL still runs the request, so the default head image replaces
            // whatever a recycled row showed before.
            Glide.with(context)
                    .load((String) null)
                    .placeholder(R.mipmap.icon_head_moren)
                    .error(R.mipmap.icon_head_moren)
                    .into(vh.image);
        }
        //提问人姓名
        vh.askName.setText(item.getUserName());
        //问题的内容
        vh.bbsContent.setText(item.getBbsContent());
        //帖子图片的显示
        if (item.getBbsCoverUrl() != null && item.getBbsCoverUrl().size() != 0) {
            vh.bbsCoverLayout.setVisibility(View.VISIBLE);

            if (item.getBbsCoverUrl().size() == 1) {
                // Slots two and three are set on every branch because a recycled row may still
                // have them visible; slot one's container is never toggled here and keeps the
                // layout's visibility.
                vh.bbsCover_two.setVisibility(View.GONE);
                vh.bbsCover_three.setVisibility(View.GONE);
                Glide.with(context).load(item.getBbsCoverUrl().get(0))
                        .into(vh.bbsCoverView_one);

            } else if (item.getBbsCoverUrl().size() == 2) {
                vh.bbsCover_two.setVisibility(View.VISIBLE);
                vh.bbsCover_three.setVisibility(View.GONE);
                Glide.with(context).load(item.getBbsCoverUrl().get(0))
                        .into(vh.bbsCoverView_one);
                Glide.with(context).load(item.getBbsCoverUrl().get(1))
                        .into(vh.bbsCoverView_two);
            } else {
                vh.bbsCover_two.setVisibility(View.VISIBLE);
                vh.bbsCover_three.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getBbsCoverUrl().get(0))
                        .into(vh.bbsCoverView_one);
                Glide.with(context).load(item.getBbsCoverUrl().get(1))
                        .into(vh.bbsCoverView_two);
                Glide.with(context).load(item.getBbsCoverUrl().get(2))
                        .into(vh.bbsCoverView_three);
            }


        } else {
            vh.bbsCoverLayout.setVisibility(View.GONE);
        }
        //回答数
        vh.answerNumber.setText("" + item.getAnswerNumber());
        //发布时间
        vh.releaseTime.setText(item.getReleaseTime().substring(0, 10));
        //板块的名字
        if (item.getBbtTheme() != null && !item.getBbtTheme().equals("")) {
            vh.bbtTheme.setVisibility(View.VISIBLE);
            vh.bbtTheme.setText(item.getBbtTheme());
        } else {
            vh.bbtTheme.setVisibility(View.GONE);
        }

        //判断是否已回答
        if (solvetype.equals("1")) {
            vh.wantAnswer.setVisibility(View.GONE);
            vh.answered.setVisibility(View.GONE);
        } else {
            // isAnswered 1 shows the answered marker, 2 shows the want-to-answer button, and any
            // other value hides both.
            if (item.getIsAnswered() == 1) {//已回答
                vh.wantAnswer.setVisibility(View.GONE);
                vh.answered.setVisibility(View.VISIBLE);
            } else if (item.getIsAnswered() == 2) {//未回答
                vh.wantAnswer.setVisibility(View.VISIBLE);
                vh.answered.setVisibility(View.GONE);
            } else {
                vh.wantAnswer.setVisibility(View.GONE);
                vh.answered.setVisibility(View.GONE);
            }
        }


        //我想回答
        vh.wantAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转问题详情页面
                Intent intent = new Intent(context, AskAnswerDetailActivity.class);
                intent.putExtra("type", "我想回答");
                intent.putExtra("bbsId", item.getBbsId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches the child views of one row so recycled rows avoid repeated findViewById calls.
     */
    class ViewHolder {
        private LinearLayout wantAnswer;
        private LinearLayout answered;
        private CircleImageView image; //发帖人的头像
        private TextView askName; //发帖人名称
        private TextView bbsContent; //帖子内容
        private LinearLayout bbsCoverLayout; //帖子图片的父控件
        private LinearLayout bbsCover_one;
        private LinearLayout bbsCover_two;
        private LinearLayout bbsCover_three;
        private ImageView bbsCoverView_one;
        private ImageView bbsCoverView_two;
        private ImageView bbsCoverView_three;
        private TextView answerNumber; //回答数
        private TextView releaseTime; //发布时间
        private TextView bbtTheme; //版块
    }
}
