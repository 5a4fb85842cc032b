/*
 * Lists the user's own sentences, one text row each. The adapter is itself the click and
 * long-click listener of every row view: binding stores the row's position as the view tag, and
 * the handlers read that tag and pass it on to the listeners set from outside. A multi-line
 * sentence is shown only up to its first line break.
 */
package com.fenvilio.extend.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.CommonMsgEntity;

import java.util.List;

/**
 * 用户自定义常用语RecycleView适配器
 */

public class CommonUserItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    private Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    List<CommonMsgEntity.UserSentenceBean> mCommonlist;

    public CommonUserItemAdapter(Context mContext, List<CommonMsgEntity.UserSentenceBean> commonlList) {
        this.mContext = mContext;
        this.mCommonlist = commonlList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_common, parent, false);
        RecyclerView.ViewHolder holder = new CommonViewHolder(v, mContext);

        // Listeners are attached once per created view rather than per bind; the position is taken
        // from the tag at click time instead.
        v.setOnClickListener(this);
        v.setOnLongClickListener(this);
        return holder;
    }


    private class CommonViewHolder extends RecyclerView.ViewHolder {

        protected TextView tvCommonLanguage;

        /**
         * The Context argument is not used by the holder.
         */
        public CommonViewHolder(View itemView, Context mContext) {

            super(itemView);
            tvCommonLanguage = (TextView) itemView.findViewById(R.id.tv_common_language);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonViewHolder h = (CommonViewHolder) holder;
        // Set on every bind so a recycled view always carries its current position; onClick and
        // onLongClick cast it back to int.
        h.itemView.setTag(position);
        setActualData(h, position);
    }

    private void setActualData(CommonViewHolder h, int position) {
        CommonMsgEntity.UserSentenceBean userSentenceBean = mCommonlist.get(position);
        // Any content with a line break contains "\n", so it is cut at the first "\n": "ab\ncd"
        // shows "ab". Otherwise the whole content is shown with surrounding whitespace trimmed.
        if (userSentenceBean.getContent().contains("\n") || userSentenceBean.getContent().contains("\r\n")) {
            h.tvCommonLanguage.setText(userSentenceBean.getContent().substring(0, userSentenceBean.getContent().indexOf("\n")));
        } else {
            h.tvCommonLanguage.setText(userSentenceBean.getContent().toString().trim());
        }
    }

    @Override
    public int getItemCount() {
        return (mCommonlist != null) ? mCommonlist.size() : 0;
    }

    /**
     * ItemClick的回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * ItemLongClick的回调接口
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }


    /**
     * Item点击监听
     */
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Does nothing until setOnItemClickListener has supplied a listener.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag()方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemLongClickListener != null) {
            //注意这里使用getTag()方法获取position
            mOnItemLongClickListener.onItemLongClick(v, (int) v.getTag());
        }
        // Reported as consumed when a listener handled it, so the click does not also fire.
        return mOnItemLongClickListener != null;
    }

    /**
     * 设置Item点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Only one click listener is kept; a later call replaces the earlier one.
        this.mOnItemClickListener = listener;
    }

    /**
     * Item的长按监听
     */
    private OnItemLongClickListener mOnItemLongClickListener = null;

    /**
     * 设置Item的长按监听
     *
     * @param listener
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        // Only one long-click listener is kept; a later call replaces the earlier one.
        this.mOnItemLongClickListener = listener;
    }
}
