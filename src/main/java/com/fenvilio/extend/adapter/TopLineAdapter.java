/*
 * Shows a feed of news items, each with a title, an image, a source label, a favourite icon and a
 * share icon. The constructor's fromType decides the mode. When it is "1", the favourite and share
 * icons are shown and tapping the top area opens a web page for the item; in any other mode those
 * icons are hidden. Each bind loads the image twice: once to measure it and size the view from the
 * screen width, and once to draw it with rounded corners. The favourite icon toggles the item's
 * saved state through CommonBiz and writes the result back into the bean, so later binds show it.
 * Row clicks are passed on to an optional listener using the position stored in the row's tag.
 */
package com.fenvilio.extend.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.TopLineEntity;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.utils.JsonUtil;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.SPUtils;
import com.fenvilio.extend.utils.SystemUtil;
import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.widget.ActivityWebView;
import com.fenvilio.extend.widget.CustomDialogUtils;
import com.fenvilio.extend.widget.GlideRoundedCornersTransform;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.log.XLog;

import java.util.List;

/**
 * 头条适配类
 */

public class TopLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private final LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<TopLineEntity.RecordsBean> mListBean;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Fixed at construction, so every row in one adapter is bound in the same mode.
     */
    String fromType;

    public TopLineAdapter(Context context, String fromType) {
        mContext = context;
        this.fromType = fromType;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Kept by reference without notifying the RecyclerView, so callers refresh the adapter after
     * setting it.
     */
    public void setListBean(List<TopLineEntity.RecordsBean> listBean) {
        this.mListBean = listBean;
    }

    /**
     * Appends to the current list in place, so setListBean must have supplied a list that accepts
     * addAll.
     */
    public void addItem(List<TopLineEntity.RecordsBean> listBean) {
        mListBean.addAll(listBean);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.adapter_top_line, parent, false);
        TopLine topLine = new TopLine(view, mContext);
        // The whole row reports clicks through onClick. Separately, in mode "1", ll_top gets its
        // own handler that opens the web view.
        view.setOnClickListener(this);
        return topLine;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag does two jobs. onClick reads it, and the image-size callback compares against it
        // to ignore results meant for a position this holder no longer shows.
        TopLine topLine = (TopLine) holder;
        // 给控件设置tag值
        topLine.itemView.setTag(position);
        setTopLineData(topLine, position);
    }

    private void setTopLineData(final TopLine topLine, final int position) {
        final TopLineEntity.RecordsBean recordsBean = mListBean.get(position);
        // The last row hides its divider. INVISIBLE keeps the row's height the same as the rows
        // above it. Example: with 5 items, only position 4 hides the line.
        if (getItemCount() > 0 && position == getItemCount() - 1)//最后一个条目时隐藏分隔线
            topLine.v_line.setVisibility(View.INVISIBLE);
        else
            topLine.v_line.setVisibility(View.VISIBLE);
        // The icons' visibility is set in both branches, so a reused holder never keeps the state
        // of an earlier bind.
        if ("1".equals(fromType)) {
            //显示收藏、分享
            topLine.iv_news_collect.setVisibility(View.VISIBLE);
            topLine.iv_news_share.setVisibility(View.VISIBLE);
            //跳转到Webview(图文)
            topLine.ll_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //拼接成新的url
                    String newRecordHref = "";
                    try {
                        // The item's data URL gets the stored user token, the item id and the app
                        // id appended as query parameters.
                        newRecordHref = recordsBean.getData_url() + "?userToken=" + SPUtils.get("userToken") + "&newsId=" + recordsBean.getMateriel_id() + "&appId=" + SPUtils.get("appSource");
                    } catch (Exception e) {
                        // If building the URL throws, the exception is only logged and the web
                        // view still starts, with an empty URL.
                        XLog.i(e.toString());
                    }
                    Intent intent = new Intent(mContext, ActivityWebView.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("platDataUrl", newRecordHref);
                    bundle.putInt("fromType", 52);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        } else {
            //隐藏
            topLine.iv_news_collect.setVisibility(View.GONE);
            topLine.iv_news_share.setVisibility(View.GONE);
        }

        topLine.tv_news_title.setText(recordsBean.getName());
        // Rounds all four corners with a radius of 8. It is applied only to the second, displayed
        // load.
        final GlideRoundedCornersTransform mTransformation = new GlideRoundedCornersTransform(mContext, 8, GlideRoundedCornersTransform.CornerType.ALL);
        // This first load only reads the bitmap's pixel size so the ImageView can be resized. The
        // second load below fills the view.
        Glide.with(mContext).load(recordsBean.getImage()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // By the time the bitmap arrives, the holder may have been rebound to another
                // position. The tag check stops one row's aspect ratio from resizing a different
                // row.
                if (!Integer.valueOf(position).equals(topLine.itemView.getTag())) {
                    return;
                }
                int w = resource.getWidth();
                int h = resource.getHeight();
                Log.e("position:", "position:" + position);
                Log.e("width:", "width:" + w);
                Log.e("height:", "height:" + h);
                // 按屏幕宽度等比例设置图片高度
                int width = SystemUtil.getDisplayWidth(mContext) - SystemUtil.dip2px(mContext, 30);
                ViewGroup.LayoutParams layoutParams = topLine.iv_news_icon.getLayoutParams();
                layoutParams.width = width;
                // Integer division, so any fractional pixel of the height is dropped.
                layoutParams.height = (width * h) / w;
                topLine.iv_news_icon.setLayoutParams(layoutParams);
            }
        });
        // Draws the image with rounded corners into the view that the callback above resizes.
        Glide.with(mContext).load(recordsBean.getImage()).transform(mTransformation).into(topLine.iv_news_icon);
        // An empty source name hides the label with INVISIBLE, so the row's layout keeps its
        // space.
        if (Judge.isEmpty(recordsBean.getSource_name())) {
            topLine.tv_news_from.setVisibility(View.INVISIBLE);
        } else {
            topLine.tv_news_from.setText(recordsBean.getSource_name());
            topLine.tv_news_from.setVisibility(View.VISIBLE);
        }
        // Only "0" means not saved. Any other value, null included, shows the red saved icon.
        if ("0".equals(recordsBean.getCollectd())) {
            topLine.iv_news_collect.setImageResource(R.drawable.icon_news_gray_collect);
        } else {
            topLine.iv_news_collect.setImageResource(R.drawable.icon_news_red_collect);
        }

        // The listener is set again on every bind, so it always captures the bean at the holder's
        // current position.
        topLine.iv_news_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                JsonUtil jsonUtil = new JsonUtil();
                jsonUtil.putJson("appId", SPUtils.get("appSource"));
                jsonUtil.putJson("fromUserId", SPUtils.get("userToken"));
                jsonUtil.putJson("isDeleted", "0");
                jsonUtil.putJson("materielId", recordsBean.getMateriel_id());
                jsonUtil.putJson("materielImage", recordsBean.getImage());
                jsonUtil.putJson("materielTitle", recordsBean.getName());
                jsonUtil.putJson("materielType", "materiel");
                // Role code and role name are read with empty defaults and URL-encoded before they
                // go into the share link.
                SharedPreferences sharedPreferences = mContext.getSharedPreferences("GalnoVexCarOwner", Context.MODE_PRIVATE);
                // The share link is the share URL plus the token, item id and app id, the encoded
                // role fields, a fixed channel value and the current time in milliseconds.
                new CustomDialogUtils(mContext).ShowCustomeShareDialog(false, "", "", recordsBean.getName(), recordsBean.getImage(),
                        recordsBean.getSummary(), recordsBean.getShare_url() + "?userToken=" + SPUtils.get("userToken") + "&newsId=" + recordsBean.getMateriel_id() + "&appId=" + SPUtils.get("appSource")
                                + "&roleCode=" + Uri.encode(sharedPreferences.getString("sp_key_user_role_code", "")) + "&roleName=" + Uri.encode(sharedPreferences.getString("sp_key_user_roleName", "")) + "&imChannel=Client&shareTime=" + System.currentTimeMillis());
            }

        });
        topLine.iv_news_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses add or delete from the bean's current flag, so each tap flips the state
                // once the request succeeds.
                if ("0".equals(recordsBean.getCollectd())) {
                    CommonBiz.doAddCollect(recordsBean.getMateriel_id(), new HttpCallBack<String>() {

                        @Override
                        public void onSuccess(String result) {
                            // Updating the bean as well as the icon keeps the saved state correct
                            // when the row is rebound later.
                            recordsBean.setCollectd("1");
                            topLine.iv_news_collect.setImageResource(R.drawable.icon_news_red_collect);
                            ToastUtils.showCenter(mContext, "收藏成功");
                        }

                        @Override
                        public void onFailed(String message) {
                            // On failure, the flag and icon stay unchanged and the server's
                            // message is shown.
                            ToastUtils.showCenter(mContext, message);
                        }
                    });
                } else {
                    CommonBiz.doDeleteCollect(recordsBean.getMateriel_id(), new HttpCallBack<String>() {

                        @Override
                        public void onSuccess(String result) {
                            recordsBean.setCollectd("0");
                            topLine.iv_news_collect.setImageResource(R.drawable.icon_news_gray_collect);
                            ToastUtils.showCenter(mContext, "已取消收藏");
                        }

                        @Override
                        public void onFailed(String message) {
                            // A failed delete leaves the item marked as saved and shows a fixed
                            // message.
                            ToastUtils.showCenter(mContext, "操作失败");
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // With no list, the adapter reports zero rows.
        return null == mListBean ? 0 : mListBean.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Forwards the position stored in the tag. With no listener registered, row clicks do
            // nothing here.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * 设置监听回调
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Looks up the row's views once, so each bind only updates their content and handlers.
     */
    private class TopLine extends RecyclerView.ViewHolder {
        protected TextView tv_news_title;
        protected ImageView iv_news_icon;
        protected TextView tv_news_from;
        protected ImageView iv_news_share;
        protected ImageView iv_news_collect;
        protected LinearLayout ll_top;
        protected View v_line;

        public TopLine(View itemView, Context context) {
            super(itemView);
            tv_news_title = (TextView) itemView.findViewById(R.id.tv_news_title);   //图文标题
            iv_news_icon = (ImageView) itemView.findViewById(R.id.iv_news_icon);    //图文图标
            tv_news_from = (TextView) itemView.findViewById(R.id.tv_news_from);   //来源
            iv_news_share = (ImageView) itemView.findViewById(R.id.iv_news_share);    //分享
            iv_news_collect = (ImageView) itemView.findViewById(R.id.iv_news_collect);  //收藏
            ll_top = (LinearLayout) itemView.findViewById(R.id.ll_top);
            v_line = itemView.findViewById(R.id.v_line);
        }
    }

}
