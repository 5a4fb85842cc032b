/*
 * Binds a list of promotion records to card rows that show a title, image, address, time range,
 * source and state. The list comes in through setListBean and grows through addItem. Each bind
 * stores the row's position as the item view's tag, and two things read that tag: the shared row
 * click handler, to report a position, and the asynchronous bitmap callback, to drop results for a
 * row that has since been recycled. fromType decides whether the share icon is handled. When it is
 * shown, tapping it opens a share dialog whose link carries the user token, app id and role values
 * from preferences.
 */
package com.fenvilio.extend.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.PromoteBean;
import com.fenvilio.extend.utils.JsonUtil;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.SPUtils;
import com.fenvilio.extend.utils.SystemUtil;
import com.fenvilio.extend.widget.CustomDialogUtils;
import com.fenvilio.extend.widget.GlideRoundedCornersTransform;

import java.util.List;

public class PromoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    private Context mContext;
    private final LayoutInflater mLayoutInflater;
    private List<PromoteBean.RecordsBean> mListBean;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * A value of "1" lets setPromoteData show or hide the share icon based on the record's status,
     * and "0" always hides it. Any other value leaves the icon's visibility as the layout or an
     * earlier bind left it.
     */
    String fromType;

    public PromoteAdapter(Context context,String fromType) {
        mContext = context;
        this.fromType=fromType;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference and does not notify the RecyclerView, so the caller must
     * trigger the refresh.
     */
    public void setListBean(List<PromoteBean.RecordsBean> listBean) {
        mListBean = listBean;
    }

    public List<PromoteBean.RecordsBean> getmListBean(){
        return mListBean;
    }

    /**
     * Appends into the list object last given to setListBean, so setListBean must be called first
     * with a mutable list.
     */
    public void addItem(List<PromoteBean.RecordsBean> listBean) {
        mListBean.addAll(listBean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself.
        View view = mLayoutInflater.inflate(R.layout.adapter_promote, parent, false);
        final Promote viewHolder = new Promote(view, mContext);
        // A single listener, the adapter itself, serves every row, and onClick tells rows apart by
        // their tag.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Promote promote = (Promote) holder;
        // The tag is set before binding because the Glide callback in setPromoteData compares
        // against it once the bitmap arrives.
        promote.itemView.setTag(position);
        setPromoteData(promote, position);

    }

    /**
     * 更新活动信息
     */
    private void setPromoteData(final Promote promote, final int position) {
        final PromoteBean.RecordsBean recordsBean = mListBean.get(position);
        // Both branches set the visibility because a recycled row keeps whatever the previous bind
        // left. This hides the divider only under the last row.
        if (position == getItemCount() - 1) {
            promote.v_line.setVisibility(View.INVISIBLE);
        } else {
            promote.v_line.setVisibility(View.VISIBLE);
        }
        promote.tv_promote_title.setText(recordsBean.getActivityTitle());

        // Rounds all four corners with radius 8 for the displayed image loaded further down.
        GlideRoundedCornersTransform glideRoundedCornersTransform = new GlideRoundedCornersTransform(mContext, 8,
                GlideRoundedCornersTransform.CornerType.ALL);

        // This first request loads the bitmap only to read its size and resize the ImageView. The
        // request below is the one that actually displays the rounded image.
        Glide.with(mContext).load(recordsBean.getListPic()).asBitmap().into(new SimpleTarget<android.graphics.Bitmap>() {
            @Override
            public void onResourceReady(android.graphics.Bitmap bitmap, GlideAnimation<? super android.graphics.Bitmap> arg1) {
                // If the holder was rebound before the load finished, the tag no longer matches
                // and the stale size is ignored. For example, a holder bound at position 3 and
                // then reused for position 10 gets a callback for 3, sees the tag 10 and returns.
                if (!Integer.valueOf(position).equals(promote.itemView.getTag())) {
                    return;
                }
                //按图片宽高比，将图片控件缩放到屏幕宽度减去两侧间距
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                Log.e("position:","position:"+position);
                Log.e("width:","width:"+width);
                Log.e("height:","height:"+height);

                // The image width is the screen width minus the 30dp side margins. The height
                // keeps the bitmap's aspect ratio, with the multiply done before the integer
                // divide. For example, a 1080px screen with a 90px margin gives 990, and a 750x300
                // bitmap gives a height of 990*300/750 = 396.
                int space = SystemUtil.dip2px(mContext, 30);
                int mScreenWidth = SystemUtil.getDisplayWidth(mContext);
                int finalwidth = mScreenWidth - space;
                ViewGroup.LayoutParams layoutParams = promote.iv_promote_icon.getLayoutParams();
                layoutParams.width = finalwidth;
                layoutParams.height = finalwidth * height / width;
                promote.iv_promote_icon.setLayoutParams(layoutParams);
            }
        });

        Glide.with(mContext)
                .load(recordsBean.getListPic())
                .transform(glideRoundedCornersTransform)
                .into(promote.iv_promote_icon);
        // An empty address is replaced by a fixed online-event label.
        if (Judge.isEmpty(recordsBean.getActivityAddress())) {
            promote.tv_promote_address.setText("线上活动");
        } else {
            promote.tv_promote_address.setText(recordsBean.getActivityAddress());
        }

        // The start and end times are shown as one string joined by "-".
        promote.tv_promote_time.setText(recordsBean.getActivityStartTime() + "-" + recordsBean.getActivityEndTime());
        // The source view is hidden when the source is empty, but its text is still set on the
        // next line.
        promote.tv_promote_from.setVisibility(Judge.isEmpty(recordsBean.getActivitySource()) ? View.GONE : View.VISIBLE);
        promote.tv_promote_from.setText(recordsBean.getActivitySource());
        promote.tv_promote_state.setText(recordsBean.getActivityStatu());

        // Only fromType "1" shows sharing. A record whose status equals this one code gets no
        // share icon, and every other status shows the icon with a fresh click handler.
        if ("1".equals(fromType)) {
                 if(recordsBean.getActivityStatus().equals("10081003")){
                promote.iv_promote_share.setVisibility(View.GONE);
            }else{
            promote.iv_promote_share.setVisibility(View.VISIBLE);
            promote.iv_promote_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //分享
                    JsonUtil jsonUti2 = new JsonUtil();
                    jsonUti2.putJson("appId", SPUtils.get("appSource"));
                    jsonUti2.putJson("isDeleted", "0");
                    jsonUti2.putJson("fromUserId", SPUtils.get("userToken"));
                    jsonUti2.putJson("materielId", recordsBean.getActivityId());
                    jsonUti2.putJson("materielImage", recordsBean.getListPic());
                    jsonUti2.putJson("materielTitle", recordsBean.getActivityTitle());
                    jsonUti2.putJson("materielType", "activity");
                    // The role code and role name for the share link are read from this private
                    // preferences file, with "" as the default.
                    SharedPreferences sp = mContext.getSharedPreferences("GalnoVexCarOwner", mContext.MODE_PRIVATE);

                    // The shared link is the record's shareUrl followed by a query: userToken,
                    // activeId and appId unencoded, the role code and name passed through
                    // Uri.encode so spaces or non-ASCII text cannot break the query, then
                    // imChannel=Client and the current time in milliseconds as shareTime.
                    new CustomDialogUtils(mContext).ShowCustomeShareDialog(false, "", "",
                            recordsBean.getActivityTitle(), recordsBean.getListPic(), "赶快参加吧 ！",
                            recordsBean.getShareUrl() + "?userToken=" + SPUtils.get("userToken") + "&activeId=" + recordsBean.getActivityId() + "&appId=" + SPUtils.get("appSource") +
                                    "&roleCode=" + Uri.encode(sp.getString("sp_key_user_role_code", "")) + "&roleName=" + Uri.encode(sp.getString("sp_key_user_roleName", "")) + "&imChannel=Client" + "&shareTime=" + System.currentTimeMillis());

                }
            });

        }}else if("0".equals(fromType)){
            promote.iv_promote_share.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        // With no list set yet, the adapter reports zero rows, so no bind is attempted.
        return mListBean == null ? 0 : mListBean.size();
    }

    /**
     * Receives the clicked row view and the position recorded in its tag at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Does nothing when no listener is set. The position is the one stored by onBindViewHolder,
     * not looked up again.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Looks up the row's child views once per inflated layout so binds reuse them.
     */
    private static class Promote extends RecyclerView.ViewHolder {
        protected TextView tv_promote_title;
        protected ImageView iv_promote_icon;
        protected TextView tv_promote_address;
        protected TextView tv_promote_time;
        protected TextView tv_promote_from;
        protected ImageView iv_promote_share;
        protected TextView tv_promote_state;
        protected View v_line;

        public Promote(View itemView, Context context) {
            super(itemView);
            tv_promote_title = (TextView) itemView.findViewById(R.id.tv_promote_title);
            iv_promote_icon = (ImageView) itemView.findViewById(R.id.iv_promote_icon);
            tv_promote_address = (TextView) itemView.findViewById(R.id.tv_promote_address);
            tv_promote_time = (TextView) itemView.findViewById(R.id.tv_promote_time);
            tv_promote_from = (TextView) itemView.findViewById(R.id.tv_promote_from);
            iv_promote_share = (ImageView) itemView.findViewById(R.id.iv_promote_share);
            tv_promote_state = (TextView) itemView.findViewById(R.id.tv_promote_state);
            v_line = itemView.findViewById(R.id.v_line);
        }
    }

}
