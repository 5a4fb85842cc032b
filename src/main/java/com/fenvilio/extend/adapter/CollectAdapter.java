/*
 * Shows favourite records in RecyclerView rows: an image scaled to a fixed 70dp height with its
 * aspect ratio kept, a title, and a summary line that is hidden when empty. Data is set with
 * setListBean and appended with addItem, and setListBean must run first. Each bind stores the row
 * position as the view tag, and that tag drives both row clicks and the check that drops late
 * image results. Row clicks go to a single OnItemClickListener, which may be absent.
 */
package com.fenvilio.extend.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.CollectEntity;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.SystemUtil;
import com.fenvilio.extend.widget.CustomShapeImageView;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements  View.OnClickListener{

    private Context mContext;
    private final LayoutInflater mLayoutInflater;
    private List<CollectEntity.RecordsBean> mListBean;

    private OnItemClickListener mOnItemClickListener=null;

    public CollectAdapter(Context mContext){
        this.mContext=mContext;
        mLayoutInflater =LayoutInflater.from(mContext);
    }
    //初始化解析数据
    public void setListBean(List<CollectEntity.RecordsBean> list){
        this.mListBean=list;
    }
    //上提加载数据
    public void addItem(List<CollectEntity.RecordsBean> addlist){
        // Throws NullPointerException if called before setListBean, since it appends to the held
        // list.
        mListBean.addAll(addlist);
    }
    //创建ViewHolder对象
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=mLayoutInflater.inflate(R.layout.adapter_collect,parent,false);
        RecyclerView.ViewHolder holder=new Collect(view,mContext);
        // One adapter-wide click listener; the row position comes from the view tag, which is set
        // on each bind.
        view.setOnClickListener(this);
        return holder;
    }
    //绑定数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Collect collect = (Collect) holder;
        collect.itemView.setTag(position);

        setTopLineData(collect,position);
    }
    /**
     * 设置收藏条目数据
     */
    private void setTopLineData(final Collect collect, final int position) {
        final CollectEntity.RecordsBean recordsBean = mListBean.get(position);
        // This first load fetches the bitmap only to measure it and resize the image view; the
        // load below is what actually shows the picture.
        Glide.with(mContext).load(recordsBean.getImage()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                // The bitmap arrives asynchronously, and by then the holder may have been rebound
                // to another row; comparing the captured position with the current tag skips
                // layout changes for a row that now shows other data.
                if (!Integer.valueOf(position).equals(collect.itemView.getTag())) {
                    return;
                }
                final int width = bitmap.getWidth();
                final int height = bitmap.getHeight();
                int newHeight = SystemUtil.dip2px(mContext, 70); // 要设置的高度
                ViewGroup.LayoutParams layoutParams = collect.iv_collect_icon.getLayoutParams();
                layoutParams.height = newHeight;
                // Width keeps the bitmap's aspect ratio at the fixed height; for example, a
                // 300x200 bitmap with newHeight 210px gives 210*300/200 = 315px. The
                // multiplication happens first, so integer truncation only occurs at the end.
                layoutParams.width = newHeight * width / height;

                collect.iv_collect_icon.setLayoutParams(layoutParams);
            }
        });
        Glide.with(mContext).load(recordsBean.getImage()).into(collect.iv_collect_icon);
        collect.tv_collect_title.setText(recordsBean.getName());
        // Hidden with GONE, so an empty summary takes up no space in the row.
        collect.tv_source_from.setVisibility(Judge.isEmpty(recordsBean.getSummary()) ? View.GONE : View.VISIBLE);
        collect.tv_source_from.setText(recordsBean.getSummary());
    }
    /**
     * 自定义ViewHolder对象
     */
    private  class Collect extends RecyclerView.ViewHolder{

        protected CustomShapeImageView iv_collect_icon;
        protected TextView tv_collect_title,tv_source_from;

        public Collect(View itemView, Context mContext) {
            super(itemView);

            iv_collect_icon=itemView.findViewById(R.id.iv_collect_icon);
            tv_collect_title=itemView.findViewById(R.id.tv_collect_title);
            tv_source_from=itemView.findViewById(R.id.tv_source_from);
        }
    }
    //返回收藏列表数据长度
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before data is loaded.
        return mListBean!=null? mListBean.size():0;
    }
    //点击事件
    @Override
    public void onClick(View view) {
        // Clicks made before setOnItemClickListener are ignored.
        if (mOnItemClickListener!=null){
            mOnItemClickListener.onItemClick(view,(int)view.getTag());
        }
    }
    public  void  setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener=listener;
    }
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
