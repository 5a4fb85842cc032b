/*
 * Shows dealer phrases in RecyclerView rows, with only the first line of a multi-line phrase. The
 * list is fixed when the adapter is built. The adapter itself handles click and long click for
 * every row: each bind stores the row position as the view tag, and both handlers read it and
 * forward it to their optional listeners.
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

public class CommonDealerItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements  View.OnClickListener,View.OnLongClickListener{

    private Context mContext;
    private final LayoutInflater mLayoutInflater;
    List<CommonMsgEntity.DealerSenteceBean> mCommonlist;

    private OnItemClickListener mOnItemClickListener=null;
    private OnItemLongClickListener mOnItemLongClickListener=null;

    public CommonDealerItemAdapter(Context mContext, List<CommonMsgEntity.DealerSenteceBean> mCommonlist){
        this.mContext=mContext;
        this.mCommonlist=mCommonlist;
        mLayoutInflater=LayoutInflater.from(mContext);
    }

    //创建ViewHolder对象
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=mLayoutInflater.inflate(R.layout.item_common,parent,false);
        RecyclerView.ViewHolder holder=new CommonViewHolder(view,mContext);
        // Click and long click are set once per created view; the position comes from the tag,
        // which each bind resets.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
        commonViewHolder.itemView.setTag(position);
        setActualData(commonViewHolder,position);
    }

    /**
     * 设置常用语内容，多行时只显示第一行
     */
    private void setActualData(CommonViewHolder commonViewHolder, int position) {
        CommonMsgEntity.DealerSenteceBean sentece = mCommonlist.get(position);
        // Any "\r\n" also contains "\n", so the first check decides. "Hi\nthere" shows "Hi", but
        // "Hi\r\nthere" cuts at index 3 and shows "Hi\r", because this branch does not trim.
        // Content that starts with "\n" shows an empty line.
        if (sentece.getContent().contains("\n")||sentece.getContent().contains("\r\n")){
            commonViewHolder.tvCommonLanguage.setText(sentece.getContent().substring(0,
                    sentece.getContent().indexOf("\n")));
        }else {
            // Only single-line content is trimmed.
            commonViewHolder.tvCommonLanguage.setText(sentece.getContent().toString().trim());
        }
    }

    /**
     * 自定义ViewHolder对象
     */
    private  class CommonViewHolder extends RecyclerView.ViewHolder{

        protected TextView tvCommonLanguage;
        public CommonViewHolder(View itemView, Context mContext) {
            super(itemView);
            tvCommonLanguage=itemView.findViewById(R.id.tv_common_language);
        }
    }
    //返回常用语列表数据长度
    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mCommonlist!=null? mCommonlist.size():0;
    }
    //点击事件
    @Override
    public void onClick(View view) {
        // Clicks made before a listener is registered are dropped.
        if (mOnItemClickListener!=null){
            mOnItemClickListener.onItemClick(view,(int)view.getTag());
        }
    }
    @Override
    public boolean onLongClick(View view) {
        if (mOnItemLongClickListener!=null){
            mOnItemLongClickListener.onItemLongClick(view,(int)view.getTag());
        }
        // Returning false leaves the long press unconsumed, so the view also performs its normal
        // click when the press is released.
        return false;
    }

    public  void  setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener=listener;
    }
    public  void setOnItemLongClickListener(OnItemLongClickListener listener){
        this.mOnItemLongClickListener=listener;
    }
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener{
        void onItemLongClick(View view,int position);
    }
}
