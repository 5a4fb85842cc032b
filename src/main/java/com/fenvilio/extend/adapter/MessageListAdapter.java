package com.fenvilio.extend.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.ChatListBean;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.widget.GlideRoundedCornersTransform;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MessageListAdapter extends XRecyclerViewAdapter<ChatListBean> {

    public MessageListAdapter(@NonNull RecyclerView mRecyclerView) {
        // Starts with an empty list; rows appear once data is handed to the base adapter.
        super(mRecyclerView, new ArrayList<>(), R.layout.adapter_message);
    }

    @Override
    protected void bindData(XViewHolder viewHolder, ChatListBean dataBean, int position) {
        // Rows whose bean Judge.isEmpty reports as empty are left unbound.
        if (!Judge.isEmpty(dataBean)) {

            Log.e("消息列表长度：", "_---" + position);
            /**初始化布局*/
            if(dataBean.getNum()==0){  //数量为0时不显示红点
                viewHolder.setVisible(R.id.iv_red_point,false);
            }else {
                viewHolder.setVisible(R.id.iv_red_point, true);
            }
            // The last row hides its divider line.
            if(position == getDataCount()-1){
                viewHolder.setVisible(R.id.v_line,false);
            }else {
                viewHolder.setVisible(R.id.v_line, true);
            }
            viewHolder.setImageUrl(R.id.iv_head_portrait,dataBean.getImg(),R.drawable.icon_user_head_potrait,new GlideRoundedCornersTransform(getContext(), 40, GlideRoundedCornersTransform.CornerType.ALL));
            GlideRoundedCornersTransform round = new GlideRoundedCornersTransform(getContext(), 40, GlideRoundedCornersTransform.CornerType.ALL);
            if(!Judge.isEmpty(dataBean.getName())){
                // Names longer than 15 characters are cut to 15 plus "...", e.g. a 20-character
                // name shows as 18 characters.
                viewHolder.setText(R.id.tv_nickName, dataBean.getName().length()>15?dataBean.getName().substring(0,15)+"..." : dataBean.getName());//客户名
            }
            // Today's messages show only "HH:mm"; older ones show "yyyy-MM-dd HH:mm".
            if(isToday(dataBean.getTime())){
                viewHolder.setText(R.id.tv_time, getHour(dataBean.getTime())+":"+getMinute(dataBean.getTime()));
            }else{
                viewHolder.setText(R.id.tv_time,formatDateTime(dataBean.getTime())+" "+getHour(dataBean.getTime())+":"+getMinute(dataBean.getTime()));
            }
            if(!Judge.isEmpty(dataBean.getCustomerLevel())){
                viewHolder.setVisible(R.id.tv_level, true)//客户级别
                        .setText(R.id.tv_state, dataBean.getCustomerLevel());
            }else{
                viewHolder.setVisible(R.id.tv_level, false);
            }
            if(!Judge.isEmpty(dataBean.getContent())){
                String content = dataBean.getContent();
                viewHolder.setText(R.id.tv_msg_summary, content.length()>15? content.substring(0,15)+"..." : content);  //消息摘要
            }else{  //linkType=2 是图片
                if("2".equals(dataBean.getLinkType())){
                    viewHolder.setText(R.id.tv_msg_summary, "[图片]");  //消息摘要
                }else{
                    viewHolder.setText(R.id.tv_msg_summary, "发送了一条消息");  //消息摘要
                }
            }
        }
    }

    //时间戳转化为yyyy-MM-dd

    private String formatDateTime(long timeStamp) {
        // A zero timestamp gives null instead of a formatted date.
        if (timeStamp == 0) {
            return null;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.format(new Date(timeStamp));
    }

    //判断是否是今天
    private   boolean isToday(long timestamp) {
        // Compares calendar year, month and day in the device's default time zone, not a 24-hour
        // window.
        Date date = new Date(timestamp);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int year1 = c.get(Calendar.YEAR);
        int month1 = c.get(Calendar.MONTH) + 1;
        int day1 = c.get(Calendar.DAY_OF_MONTH);
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        int year2 = now.get(Calendar.YEAR);
        int month2 = now.get(Calendar.MONTH) + 1;
        int day2 = now.get(Calendar.DAY_OF_MONTH);
        if (year1 == year2 && month1 == month2 && day1 == day2) {
            return true;
        }
        return false;
    }


    //时间戳转化为时
    private String getHour(long timesramp){
        if( timesramp==0){
            return "";
        }
        // "HH" is the 24-hour clock, e.g. 14 for 2 PM; a zero timestamp gives an empty string.
        SimpleDateFormat sdfHH = new SimpleDateFormat("HH");
        return sdfHH.format(timesramp);
    }

    //时间戳转化为分
    private String getMinute(long timesramp){
        if( timesramp==0){
            return "";
        }
        SimpleDateFormat sdfmm = new SimpleDateFormat("mm");
        return sdfmm.format(timesramp);
    }
}
