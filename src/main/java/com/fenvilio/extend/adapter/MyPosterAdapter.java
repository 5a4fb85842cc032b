/*
 * Lists a user's posters in a RecyclerView, one adapter_my_poster row per RecordsBean, and gives
 * each row a share button. Row clicks and long clicks go to optional listeners. onCreateViewHolder
 * registers the adapter itself as both handlers on each row root, and onBindViewHolder stores the
 * row position in that root's tag, which onClick and onLongClick read back. The list is set by
 * reference with setListBean and extended with addItem, and neither call notifies the
 * RecyclerView. Sharing builds a JSON payload from stored preferences and the poster, then opens
 * the share dialog.
 */
package com.fenvilio.extend.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.MyPosterBean;
import com.fenvilio.extend.utils.JsonUtil;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.SPUtils;
import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.widget.CustomDialogUtils;
import com.fenvilio.extend.widget.GlideRoundedCornersTransform;

import java.util.List;

public class MyPosterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    String fromType;
    private Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * Null until setListBean is called; getItemCount reports 0 then, and addItem needs a list that
     * accepts addAll.
     */
    private List<MyPosterBean.RecordsBean> mListBean;
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemLongClickListener mOnItemLongClickListener = null;

    public MyPosterAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setListBean(List<MyPosterBean.RecordsBean> listBean) {
        mListBean = listBean;
    }

    public List<MyPosterBean.RecordsBean> getmListBean() {
        return mListBean;
    }

    public void addItem(List<MyPosterBean.RecordsBean> addList) {
        mListBean.addAll(addList);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.adapter_my_poster, parent, false);
        MyPoster spreadHolder = new MyPoster(view, mContext);
        // One handler serves every row; it tells rows apart by the position tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return spreadHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyPoster spreadHolder = ((MyPoster) holder);

        // The tag is rewritten on each bind, so a recycled view reports its current position and
        // not the one it had before.
        spreadHolder.itemView.setTag(position);

        setData(spreadHolder, position);
    }

    private void setData(MyPoster spreadHolder, final int position) {
        final MyPosterBean.RecordsBean recordsBean = mListBean.get(position);

        // Rounds all corners with radius 3; the image is loaded as a bitmap before the transform
        // is applied.
        GlideRoundedCornersTransform glideRoundedCornersTransform = new GlideRoundedCornersTransform(mContext, 3, GlideRoundedCornersTransform.CornerType.ALL);

        //海报图片
        Glide.with(mContext)
                .load(recordsBean.getImgUrl())
                .asBitmap()
                .transform(glideRoundedCornersTransform)
                .into(spreadHolder.cv_my_spread);

        // Each bind replaces the listener with one that captures this row's bean, so a recycled
        // share button shares the poster it now shows.
        spreadHolder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sharing needs an image URL; without one, only a failure toast appears and no
                // dialog opens.
                if(!Judge.isEmpty(recordsBean.getImgUrl())){
                    JsonUtil jsonUtil = new JsonUtil();
                    // appId and fromUserId are read from SPUtils under "appSource" and
                    // "userToken"; the other fields describe this poster.
                    jsonUtil.putJson("appId", SPUtils.get("appSource"));
                    jsonUtil.putJson("isDeleted", "0");
                    jsonUtil.putJson("fromUserId", SPUtils.get("userToken"));           //谁发的
                    jsonUtil.putJson("materielId", recordsBean.getPostersId());//分享id
                    jsonUtil.putJson("materielImage", recordsBean.getImgUrl());//分享图片
                    jsonUtil.putJson("materielTitle", "海报");                  //分享标题
                    jsonUtil.putJson("materielType", "poster");

                    CustomDialogUtils customDialogUtils = new CustomDialogUtils(mContext);
                    customDialogUtils.ShowCustomeSharePicDialog("","","",recordsBean.getImgUrl(),jsonUtil);
                }else {
                    ToastUtils.showCenter(mContext,"分享失败");
                }


            }
        });

    }


    private class MyPoster extends RecyclerView.ViewHolder {

        //推广海报
        protected ImageView cv_my_spread;
        protected LinearLayout ll_share;//分享

        public MyPoster(View v, Context context) {
            super(v);

            cv_my_spread = (ImageView) v.findViewById(R.id.cv_my_spread);
            ll_share = (LinearLayout) v.findViewById(R.id.ll_share);
        }
    }


    @Override
    public int getItemCount() {
        return mListBean == null ? 0 : mListBean.size();
    }


    //定义监听回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The cast depends on the Integer tag set in onBindViewHolder.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (null != mOnItemLongClickListener) {
            // Returning true consumes the long press, so no click is delivered afterwards.
            mOnItemLongClickListener.onItemLongClick(v, (int) v.getTag());
            return true;
        }
        // With no long-click listener, returning false leaves the long press unconsumed, so a click
        // can still be delivered when the finger lifts.
        return false;
    }
}
