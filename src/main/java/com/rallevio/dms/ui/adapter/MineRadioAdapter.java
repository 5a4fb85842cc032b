/*
 * RecyclerView adapter for MyLiveList items that shows each item's title and source. A checkbox
 * icon appears only when the edit mode is not MYLIVE_MODE_CHECK. Data arrives through
 * notifyAdapter, which either replaces the list or appends to it. Each row tap passes the row's
 * current adapter position and the whole list to the registered OnItemClickListener. setEditMode
 * switches the mode and rebinds every row.
 */
package com.rallevio.dms.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.MyLiveList;

import java.util.ArrayList;
import java.util.List;

public class MineRadioAdapter extends RecyclerView.Adapter<MineRadioAdapter.ViewHolder> {

    private static final int MYLIVE_MODE_CHECK = 0;

    private List<MyLiveList> mMyLiveList;
    private Context context;

    /**
     * 0 (MYLIVE_MODE_CHECK) hides the checkboxes. Any other value shows them, with the selected or
     * deselected icon chosen from item.isSelect().
     */
    int mEditMode = MYLIVE_MODE_CHECK;

    private int secret = 0;
    private String title = "";


    public MineRadioAdapter(Context context) {
        this.context = context;
    }

    /**
     * With isRefresh false, the caller's list itself becomes the data. With true, the items are
     * appended to the current list, which must already exist from an earlier false call or from
     * getMyLiveList.
     */
    public void notifyAdapter(List<MyLiveList> list, boolean isRefresh) {
        if (!isRefresh) {
            mMyLiveList = list;
        } else {
            mMyLiveList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<MyLiveList> getMyLiveList() {
        // Creates and stores an empty list the first time, so the caller and later appends share
        // that same list.
        return mMyLiveList == null ? mMyLiveList = new ArrayList<>() : mMyLiveList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_live, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public int getItemCount() {
        // no data has been supplied yet
        return mMyLiveList == null ? 0 : mMyLiveList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MyLiveList item = mMyLiveList.get(holder.getAdapterPosition());

        holder.mTvTitle.setText(item.getTitle());
        holder.mTvSource.setText(item.getSource());
        if (mEditMode == MYLIVE_MODE_CHECK) {
            holder.mCheckBox.setVisibility(View.GONE);
        } else {
            holder.mCheckBox.setVisibility(View.VISIBLE);
            if(item.isSelect()){
                holder.mCheckBox.setImageResource(R.mipmap.icon_selection);
            }else {
                holder.mCheckBox.setImageResource(R.mipmap.icon_deselected);
            }
        }
        // The position is read at click time, so a row moved by later inserts or removals reports
        // its current index. setOnItemClickListener must be called before the first tap, because
        // the listener is called without a null check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mMyLiveList);
            }
        });

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        RelativeLayout mRootView;
        ImageView mRadioImg, mCheckBox;
        TextView mTvSource;

        public ViewHolder(View itemView) {
            super(itemView);

            mRadioImg = itemView.findViewById(R.id.radio_img);

            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvSource = itemView.findViewById(R.id.tv_source);

            mRootView = itemView.findViewById(R.id.root_view);
            mCheckBox = itemView.findViewById(R.id.check_box);

        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private MineRadioAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClickListener(int position, List<MyLiveList> list);
    }

    /**
     * Any value other than 0 turns on the checkboxes. The full notify rebinds every visible row so
     * the change shows at once.
     */
    public void setEditMode(int mEditMode) {
        this.mEditMode = mEditMode;
        notifyDataSetChanged();
    }
}
