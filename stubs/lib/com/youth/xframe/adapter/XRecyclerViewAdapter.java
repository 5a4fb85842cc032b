// Stand-in for XFrame (com.youth.xframe.adapter.XRecyclerViewAdapter): a RecyclerView adapter over a list the caller
// keeps (the adapter holds the list it is given), one layout or one per item (getItemLayoutResId), and row clicks.
package com.youth.xframe.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows only the data rows, with row clicks. This stub has none of the library adapter's header,
 * footer or empty views, so every position maps straight to an index in dataLists.
 */
public abstract class XRecyclerViewAdapter<T> extends RecyclerView.Adapter<XViewHolder> {
    private final RecyclerView recyclerView;
    private final List<T> dataLists;
    private final int layoutResId;
    private OnItemClickListener onItemClickListener;

    public XRecyclerViewAdapter(@NonNull RecyclerView recyclerView, List<T> dataLists) {
        this(recyclerView, dataLists, 0);
    }

    public XRecyclerViewAdapter(@NonNull RecyclerView recyclerView, List<T> dataLists, int layoutResId) {
        this.recyclerView = recyclerView;
        this.dataLists = dataLists != null ? dataLists : new ArrayList<T>();
        this.layoutResId = layoutResId;
    }

    public int getItemLayoutResId(T data, int position) {
        return layoutResId;
    }

    protected abstract void bindData(XViewHolder holder, T data, int position);

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutResId(dataLists.get(position), position);
    }

    @NonNull
    @Override
    public XViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final XViewHolder holder = new XViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull XViewHolder holder, int position) {
        bindData(holder, dataLists.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    public Context getContext() {
        return recyclerView.getContext();
    }

    public List<T> getDataLists() {
        return dataLists;
    }

    public int getDataCount() {
        return dataLists.size();
    }

    /** Appends data (nothing when data is the adapter's own list) and refreshes. */
    public void addAll(List<? extends T> data) {
        if (data != dataLists) dataLists.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        dataLists.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
