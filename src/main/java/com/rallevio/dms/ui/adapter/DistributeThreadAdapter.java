/*
 * Backs a RecyclerView of leads to distribute, each row showing customer name, a selection icon,
 * gender icons and either a date or the intent level and car. isCome picks the layout in
 * onCreateViewHolder and the matching fields to fill in onBindViewHolder: "0" uses item_thread_dis
 * with a formatted date, "1" uses search_item_thread with intent level and car name. notifyAdapter
 * replaces or appends the list, and row clicks go to the listener set through
 * setOnItemClickListener together with the whole list.
 */
package com.rallevio.dms.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.ThreadItemBean;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desciption: 分配线索列表的adapter
 */
public class DistributeThreadAdapter extends RecyclerView.Adapter<DistributeThreadAdapter.ViewHolder> {


    private List<ThreadItemBean> mMyLiveList;
    View view;
    private String isCome;
    private Context context;

    public DistributeThreadAdapter(Context context, String isCome) {
        this.context = context;
        this.isCome = isCome;
    }

    /**
     * isAdd false swaps in the given list; true appends to the current one, which then needs an
     * earlier replacing call or a getMyLiveList call to exist.
     */
    public void notifyAdapter(List<ThreadItemBean> list, boolean isAdd) {
        if (!isAdd) {
            mMyLiveList = list;
        } else {
            mMyLiveList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Lazily creates an empty list, so getItemCount returns 0 before any data arrives.
     */
    public List<ThreadItemBean> getMyLiveList(){
        if (mMyLiveList == null) {
            mMyLiveList = new ArrayList<>();
        }

        return mMyLiveList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only "0" and "1" inflate a layout; the inflated view is kept in the view field and
        // wrapped by the new holder.
        if ("0".equals(isCome)) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thread_dis, parent,
                    false);
        } else if ("1".equals(isCome)) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_thread, parent,
                    false);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return getMyLiveList().size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ThreadItemBean bean = mMyLiveList.get(holder.getAdapterPosition());
        holder.mTvTitle.setText(bean.getCustomerName());
        if ("0".equals(isCome)) {
            if (bean.getDate() != null) {
                // The date string is parsed as epoch milliseconds and shown as "yyyy-MM-dd HH:mm";
                // a null date clears the text so a recycled row shows nothing.
                String time = DateUtil.longToDateString(Long.valueOf(bean.getDate()), "yyyy-MM-dd HH:mm");
                holder.itemDate.setText(time);
            } else {
                holder.itemDate.setText("");
            }
        } else if ("1".equals(isCome)) {
            if (bean.getIntentLevel() != null
                    && !bean.getIntentLevel().equals("")) {
                holder.ll_intent_level.setVisibility(View.VISIBLE);
                holder.itemTvIntentLevel.setText(SqlLiteUtil.getTcNameByCode(context,
                        "leadslevel", bean.getIntentLevel()));
            } else {
                holder.ll_intent_level.setVisibility(View.GONE);
            }
            holder.tvCarName.setText(bean.getIntentCarName());
 }
        holder.mCheckBox.setVisibility(View.VISIBLE);
        // The selection icon follows the bean's select flag, so toggling selection needs the bean
        // updated and the row rebound.
        if (bean.isSelect()) {
            holder.mCheckBox.setImageResource(R.mipmap.icon_selection);
        } else {
            holder.mCheckBox.setImageResource(R.mipmap.icon_deselected);
        }

        // The gender code is resolved to its display name; "男" and "女" pick boy or girl icons, and
        // anything else, including an unresolved code, gets the empty-sex icon and default head.
        if ("男".equals(getCodeName("SEX", bean.getGender()))) {
            holder.itemSex.setImageResource(R.mipmap.hone_icon_boy);
            holder.itemHead.setImageResource(R.mipmap.moren_boy);
        } else if ("女".equals(getCodeName("SEX", bean.getGender()))) {
            holder.itemSex.setImageResource(R.mipmap.home_icon_girl);
            holder.itemHead.setImageResource(R.mipmap.moren_girl);
        } else {
            holder.itemSex.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_sex_empty));
            holder.itemHead.setImageResource(R.mipmap.icon_head_moren);
        }

        // The position is read when the click happens, not at bind time, so it stays right after
        // items shift; setOnItemClickListener must have been called before a row is clicked.
        holder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(),mMyLiveList));
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvTitle;
        ImageView mCheckBox,itemSex,itemHead;
        LinearLayout ll_intent_level;// 意向级别
        TextView itemTvIntentLevel,tvCarName;// 意向级别、车型
        TextView itemDate;// 日期

        /**
         * Looks up the views of both layouts; bind only touches the fields that belong to the
         * layout chosen by isCome.
         */
        public ViewHolder(View view) {
            super(view);
            mTvTitle =  view.findViewById(R.id.item_name);
            mCheckBox =  view.findViewById(R.id.check_box);
            itemSex = view.findViewById(R.id.item_sex);
            itemTvIntentLevel = view.findViewById(R.id.item_tv_intentLevel);
            itemDate = view.findViewById(R.id.item_date);
            tvCarName = view.findViewById(R.id.tv_car_name);
            itemHead = view.findViewById(R.id.item_head);
            ll_intent_level = view.findViewById(R.id.ll_intent_level);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, List<ThreadItemBean> items);
    }

    /**
     * Passes the code type and code, with this adapter's context, to SqlLiteUtil.getTcNameByCode
     * and returns its result.
     */
    public String getCodeName(String codeType, String typeCode) {
        return SqlLiteUtil.getTcNameByCode(context, codeType, typeCode);
    }
}
