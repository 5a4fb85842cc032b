/*
 * Binds search-result message entries into layout_searchmsg rows, with XRecyclerViewAdapter
 * calling bindData once per row. Each row gets the nickname and a rounded avatar (radius 43, with
 * the default head drawable as placeholder). Only MsgLogEntity.ChatListBean entries also show
 * their match count and make that text visible; a count of 3 becomes "3条相关记录".
 */
package com.fenvilio.extend.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.MsgLogEntity;
import com.fenvilio.extend.widget.GlideRoundedCornersTransform;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class MsgLogListAdapter<MT extends MsgLogEntity.BaseMsgBean> extends XRecyclerViewAdapter<MT> {

    public MsgLogListAdapter(@NonNull RecyclerView recyclerView, List<MT> data ) {
        super(recyclerView, data, R.layout.layout_searchmsg);
    }


    @Override
    protected void bindData(XViewHolder holder, MsgLogEntity.BaseMsgBean data, int position) {


        holder.setText(R.id.tv_nickName, data.getNickName());

        holder.setImageUrl(R.id.iv_head_portrait, data.getHeadImg(),
                R.drawable.icon_user_head_potrait,
                new GlideRoundedCornersTransform(getContext(), 43, GlideRoundedCornersTransform.CornerType.ALL));

        if (null != data && data instanceof MsgLogEntity.ChatListBean){
            holder.setText(R.id.tv_msg, data.getCounts()+"条相关记录");
            holder.setVisible(R.id.tv_msg, true);
        }
    }


}
