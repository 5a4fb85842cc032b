/*
 * Shows a ranked list of shared materials with type, title, image and four counters. The top three
 * rows get badge images. Tapping the image passes the position and image URL to the photo
 * listener. Tapping the title area either opens the poster editor or opens a web view whose URL
 * and fromType depend on the material's type code. Both click handlers are recreated on every bind
 * and capture that bind's position.
 */
package com.fenvilio.extend.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.RSpreadEntity;
import com.fenvilio.extend.ui.spread.MyPosterEditActivity2;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.SPUtils;
import com.fenvilio.extend.widget.ActivityWebView;

import java.util.List;

public class RSpreadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * Set through setPhotoListener and called from the image click with the position and the image
     * URL.
     */
    private ConversationAdapter.OnPhotoListener mOnPhotoListener;
    /**
     * 数据源
     */
    private List<RSpreadEntity> dataList;

    private boolean order;

    /**
     * Shared by all rows and overwritten on each title click just before it is put into the web
     * view's bundle.
     */
    private int fromType;

    public RSpreadAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * 绑定本地数据
     */
    public void setListBean(List<RSpreadEntity> listBean,boolean order) {
        // Replaces the list reference without notifying the RecyclerView.
        this.order=order;
        this.dataList = listBean;
    }

    /**
     * Appends into the list already set, so setListBean must have been called with a mutable list.
     */
    public void addItem(List<RSpreadEntity> listBean,boolean order) {
        this.order=order;
        dataList.addAll(listBean);
    }

    public void setPhotoListener(ConversationAdapter.OnPhotoListener mOnPhotoListener) {
        this.mOnPhotoListener = mOnPhotoListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.item_spread, viewGroup, false);
        return new RSpreadHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RSpreadHodler hodler = (RSpreadHodler) holder;
        hodler.itemView.setTag(position);
        hodler.tv_materieltype.setText(dataList.get(position).getMaterielType());
        // Clearing the title to "" on empty input stops a recycled row from showing a previous
        // title.
        if (!Judge.isEmpty(dataList.get(position).getMaterielTitle())) {
            hodler.tv_materieltitle.setText(dataList.get(position).getMaterielTitle());
        } else {
            hodler.tv_materieltitle.setText("");
        }
        // Concatenating with "" makes each counter a CharSequence, so it is shown as text rather
        // than used as a resource id.
        hodler.tv_brower.setText("" + dataList.get(position).getBrowerSingleCount());
        hodler.tv_consult.setText("" + dataList.get(position).getConsultCount());
        hodler.tv_visit.setText("" + dataList.get(position).getVisitCount());
        hodler.tv_share.setText("" + dataList.get(position).getShareCount());
        Glide.with(mContext).load(dataList.get(position).getMaterielImage()).into(hodler.img_materiel);

        // The rank text is cleared before the badge logic so image-badge rows hold no stale
        // number.
        hodler.v_rank.setText("");
        hodler.img_materiel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image tap is skipped when Judge.isEmpty reports that no photo listener is
                // set.
                if (!Judge.isEmpty(mOnPhotoListener)) {
                    mOnPhotoListener.click(position, dataList.get(position).getMaterielImage());
                }
            }
        });

        hodler.ll_materieltitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A record with no type does nothing when tapped.
                if (Judge.isEmpty(dataList.get(position).getType())) {
                    return;
                }

                String type = dataList.get(position).getType();

                // This type code opens the poster editor and passes the material image URL as
                // "posterBgUrl". Every other code goes to the web view.
                if (type.equals("20301002")) {
                    Intent intent = new Intent(mContext, MyPosterEditActivity2.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("posterBgUrl", dataList.get(position).getMaterielImage());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {

                    // The detail URL gets userToken and appId from SPUtils, then one id parameter
                    // chosen by type. For example, type "20301003" with material id 42 appends
                    // "&activeId=42" and sets fromType to 20301003. Unknown types fall back to
                    // "newsId" with fromType 0.
                    StringBuilder stringBuilder = new StringBuilder(dataList.get(position).getMaterielDetailUrl() + "?userToken=" + SPUtils.get("userToken") + "&appId=" + SPUtils.get("appSource"));
                    if (type.equals("20301001")) {
                        fromType = 20301001;
                        stringBuilder.append("&newsId=" + dataList.get(position).getMaterielId());
                    } else if (type.equals("20301003")) {
                        fromType = 20301003;
                        stringBuilder.append("&activeId=" + dataList.get(position).getMaterielId());
                    } else if (type.equals("20301004")) {
                        fromType = 20301004;
                        stringBuilder.append("&carserialId=" + dataList.get(position).getMaterielId());
                    } else {
                        fromType = 0;
                        stringBuilder.append("&newsId=" + dataList.get(position).getMaterielId());
                    }

                    // The web view receives the built URL as "platDataUrl" and the type code as
                    // "fromType".
                    Intent intent = new Intent(mContext, ActivityWebView.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("platDataUrl", stringBuilder.toString());
                    bundle.putInt("fromType", fromType);
                    Log.e("platDataUrl:", dataList.get(position).getMaterielDetailUrl());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);

                }

            }
        });

        // Badge images for positions 0 to 2. Later rows clear the background with 0 and show
        // position+1, so position 4 shows "5".
        if (position == 0) {
            hodler.v_rank.setBackgroundResource(R.drawable.position1);
        } else if (position == 1) {
            hodler.v_rank.setBackgroundResource(R.drawable.position2);
        } else if (position == 2) {
            hodler.v_rank.setBackgroundResource(R.drawable.position3);
        } else {
            hodler.v_rank.setText("" + (position + 1));
            hodler.v_rank.setBackgroundResource(0);
        }


    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Caches the row's views, including the title container that takes the title click.
     */
    private class RSpreadHodler extends RecyclerView.ViewHolder {

        TextView tv_materieltitle;
        TextView v_rank;
        TextView tv_materieltype;
        LinearLayout ll_materieltitle;
        TextView tv_spread;
        TextView tv_brower;
        TextView tv_share;
        TextView tv_visit;
        TextView tv_consult;

        ImageView img_materiel;

        public RSpreadHodler(View itemView) {
            super(itemView);

            v_rank = (TextView) itemView.findViewById(R.id.v_rank);
            tv_materieltype = (TextView) itemView.findViewById(R.id.tv_materieltype);
            tv_visit = (TextView) itemView.findViewById(R.id.tv_visit);
            tv_materieltitle = (TextView) itemView.findViewById(R.id.tv_materieltitle);
            tv_share = (TextView) itemView.findViewById(R.id.tv_share);
            tv_brower = (TextView) itemView.findViewById(R.id.tv_brower);
            tv_consult = (TextView) itemView.findViewById(R.id.tv_consult);
            img_materiel = (ImageView) itemView.findViewById(R.id.img_materiel);
            ll_materieltitle = (LinearLayout) itemView.findViewById(R.id.ll_materieltitle);

        }
    }
}
