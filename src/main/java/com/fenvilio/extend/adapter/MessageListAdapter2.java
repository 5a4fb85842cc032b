/*
 * Shows a chat list in a RecyclerView, one adapter_message row per ChatListBean. The caller hands
 * over the list with setListBean or extends it with addItem, and neither call notifies the
 * RecyclerView, so a notify call must follow. onBindViewHolder reads the bean at the row's
 * position and fills avatar, name, time, level, label and summary. It builds the time text with
 * the private date helpers at the bottom. The list is held by reference, so changes the caller
 * makes to it appear on the next bind.
 */
package com.fenvilio.extend.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.ChatListBean;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.widget.GlideRoundedCornersTransform;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * Null until setListBean is called; getItemCount treats null as empty, but addItem needs a
     * list that accepts addAll.
     */
    private List<ChatListBean> mListBean;

    public MessageListAdapter2(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setListBean(List<ChatListBean> listBean) {
        mListBean = listBean;
    }

    public void addItem(List<ChatListBean> addList) {
        mListBean.addAll(addList);
    }


    private class MessageListHolder extends RecyclerView.ViewHolder{

        //左侧图标
        private ImageView iv_red_point,iv_head_portrait,iv_msg_from;

        //分割线
        private View v_line;

        //姓名，消息内容
        private TextView tv_nickName,tv_msg_summary,tv_level,tv_state,tv_time;

        public MessageListHolder(View v) {
            super(v);
            iv_red_point = (ImageView) v.findViewById(R.id.iv_red_point);
            iv_head_portrait  = (ImageView) v.findViewById(R.id.iv_head_portrait);

            v_line  = v.findViewById(R.id.v_line);

            tv_nickName  = (TextView) v.findViewById(R.id.tv_nickName);
            tv_time  = (TextView) v.findViewById(R.id.tv_time);
            tv_msg_summary  = (TextView) v.findViewById(R.id.tv_msg_summary);
            tv_level = v.findViewById(R.id.tv_level);
            tv_state = v.findViewById(R.id.tv_state);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.adapter_message, parent, false);
        return new MessageListHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MessageListHolder messageHolder = (MessageListHolder)holder;

        //取出对象
        ChatListBean entity = mListBean.get(position);

        Log.e("消息列表长度：", "_---"+position);


        // The red point is shown whenever getNum is non-zero and hidden when it is 0.
        messageHolder.iv_red_point.setVisibility(entity.getNum()==0?View.GONE : View.VISIBLE);

        // Only the last row hides its divider: with 3 items, position 2 gets GONE and positions 0
        // and 1 get VISIBLE.
        messageHolder.v_line.setVisibility(mListBean.size()-1 == position? View.GONE : View.VISIBLE);

        // Built again on each bind; it rounds all four avatar corners with radius 5.
        GlideRoundedCornersTransform glideRoundedCornersTransform = new GlideRoundedCornersTransform(mContext,5, GlideRoundedCornersTransform.CornerType.ALL);


        //头像
        Glide.with(mContext)
                .load(entity.getImg())
                .transform(glideRoundedCornersTransform)
                .into(messageHolder.iv_head_portrait);

        if (!Judge.isEmpty(entity.getName())) {
            // Names longer than 15 characters are cut to their first 15 plus "...", so a
            // 20-character name shows 15 characters and the ellipsis.
            messageHolder.tv_nickName.setText(entity.getName().length() > 15 ? entity.getName().substring(0, 15) + "..." : entity.getName());
        }

        // A time on today's date shows as HH:mm only; any other day gets the yyyy-MM-dd date and a
        // space in front.
        if (isToday(entity.getTime())) {
            messageHolder.tv_time.setText(getHour(entity.getTime()) + ":" + getMinute(entity.getTime()));
        }else {
            messageHolder.tv_time.setText(formatDateTime(entity.getTime()) + " " + getHour(entity.getTime()) + ":" + getMinute(entity.getTime()));
        }
        //等级
        if (!Judge.isEmpty(entity.getCustomerLevel())){
            // The level is visible only when one is present, and is hidden otherwise so a recycled
            // row drops the previous row's level.
            messageHolder.tv_level.setText(entity.getCustomerLevel());
            messageHolder.tv_level.setVisibility(View.VISIBLE);
        } else messageHolder.tv_level.setVisibility(View.GONE);

        //标签
        messageHolder.tv_state.setText(entity.getLabelName());

        // The summary falls back in order: the message text (cut at 15 like the name), then an
        // image placeholder when link type is "2", then a generic sent-a-message text; "2".equals
        // keeps a null link type from throwing.
        if (!Judge.isEmpty(entity.getContent())) {
            String content = entity.getContent();
            messageHolder.tv_msg_summary.setText(content.length()>15 ? content.substring(0,15)+"..." : content);
        }
        else
        if ("2".equals(entity.getLinkType()))
        {
            messageHolder.tv_msg_summary.setText("[图片]");
        }
        else
        {
            messageHolder.tv_msg_summary.setText("发送了一条消息");
        }
    }




    @Override
    public int getItemCount() {
        return mListBean == null  ? 0 : mListBean.size();
    }

    /**
     * 格式化日期 yyyy-MM-dd
     */
    private String formatDateTime(long time) {
        // A zero time returns null instead of a formatted epoch date.
        if (time == 0) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
        return format.format(new Date(time));
    }

    /**
     * Compares the calendar year, month and day of the given epoch millis with those of the
     * current moment, both in the default time zone; the +1 on each month does not change the
     * outcome.
     */
    private boolean isToday(long current) {
        Date date = new Date(current);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH) + 1;
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);

        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        int year2 = c.get(Calendar.YEAR);
        int month2 = c.get(Calendar.MONTH) + 1;
        int day2 = c.get(Calendar.DAY_OF_MONTH);
        if (year1 == year2 && month1 == month2 && day1 == day2) {
            return true;
        }
        return false;
    }

    /**
     * 获取消息的小时
     */
    private String getHour(long time) {
        // A zero time yields an empty string; otherwise the result is the two-digit hour, 00 to
        // 23.
        if (time == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("HH");
        return format.format(time);
    }

    /**
     * Same zero rule as getHour; minutes come out as two digits, 00 to 59.
     */
    private String getMinute(long time) {
        if (time == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("mm");
        return format.format(time);
    }
}
