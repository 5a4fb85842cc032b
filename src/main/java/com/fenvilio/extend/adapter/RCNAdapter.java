/*
 * Shows a ranked list of per-person counters, namely share, browse, visit and consult counts plus
 * a name, in rows with a rank badge. The order flag, given with each data update, decides whether
 * rank one is the first row or the last. The first three ranks get image badges, and the rest show
 * their rank number as text.
 */
package com.fenvilio.extend.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.SelfCounts;

import java.util.List;

public class RCNAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private final LayoutInflater mLayoutInflater;

    /**
     * 数据源
     */
    private List<SelfCounts> dataList;

    /**
     * True means position 0 is rank 1. False means the last row is rank 1 and ranks count up
     * toward the top.
     */
    private boolean order;



    public RCNAdapter( Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        }

    /**
     * 绑定本地数据
     */
    public void setListBean(List<SelfCounts> listBean,boolean order) {
        // Replaces both the list and the ranking direction without notifying the RecyclerView.
        this.dataList=listBean;
        this.order=order;
    }

    /**
     * Appends to the existing list, which must already have been set. In descending mode every
     * rank depends on the list size, so all existing rows need rebinding after an append.
     */
    public void addItem(List<SelfCounts> listBean,boolean order) {
        dataList.addAll(listBean);
        this.order=order;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.item_market, viewGroup, false);
        return new RCNHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final RCNHodler hodler= (RCNHodler) holder;
        hodler.itemView.setTag(position);

        // Concatenating with "" makes each value a CharSequence, so a numeric count is shown as
        // text rather than being read as a resource id, and a null becomes the text "null".
        hodler.tv_share.setText(""+dataList.get(position).getShareSingleCount());
        hodler.tv_brower.setText(""+dataList.get(position).getBrowerSingleCount());
        hodler.tv_visit.setText(""+dataList.get(position).getVisitSingleCount());
        hodler.tv_consult.setText(""+dataList.get(position).getConsultSingleCount());
        hodler.tv_name.setText(""+dataList.get(position).getName());

        // The text is cleared first so a recycled badge does not keep an old number when it gets
        // an image.
        hodler.v_rank.setText("");

        // Ascending order: positions 0 to 2 get the three badge images. Other rows clear the
        // background with 0 and show position+1, so position 5 shows "6".
        if(order) {//升序
            if (position == 0) {
                hodler.v_rank.setBackgroundResource(R.drawable.position1);
            } else if (position == 1) {
                hodler.v_rank.setBackgroundResource(R.drawable.position2);
            } else if (position == 2) {
                hodler.v_rank.setBackgroundResource(R.drawable.position3);
            } else {
                hodler.v_rank.setBackgroundResource(0);
                hodler.v_rank.setText("" + (position + 1));
            }
        }else{//降序
         // Descending order: the rank is size minus position. With 10 items, position 9 gets the
         // first badge, 8 the second and 7 the third, and position 5 shows "5".
         if (position == (dataList.size()-1)) {
                hodler.v_rank.setBackgroundResource(R.drawable.position1);
            } else if (position ==( dataList.size()-2)) {
                hodler.v_rank.setBackgroundResource(R.drawable.position2);
            } else if (position ==( dataList.size()-3)) {
                hodler.v_rank.setBackgroundResource(R.drawable.position3);
            } else {
                hodler.v_rank.setText("" + (dataList.size()-position));
                hodler.v_rank.setBackgroundResource(0);
            }
        }


    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Caches the rank badge, the name and the four counter views of one row.
     */
    private class RCNHodler extends RecyclerView.ViewHolder{

        TextView tv_consult;
        TextView v_rank;
        TextView tv_name;
        TextView tv_brower;
        TextView tv_share;
        TextView tv_visit;

        public RCNHodler(View itemView) {
            super(itemView);

            v_rank = (TextView) itemView.findViewById(R.id.v_rank);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_share = (TextView) itemView.findViewById(R.id.tv_share);
            tv_visit = (TextView) itemView.findViewById(R.id.tv_visit);
            tv_consult = (TextView) itemView.findViewById(R.id.tv_consult);
            tv_brower = (TextView) itemView.findViewById(R.id.tv_brower);

        }
    }
}
