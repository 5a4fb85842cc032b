/*
 * Gives a RecyclerView one row per path plus one trailing add cell, so the count is size + 1 and
 * an empty list still shows the add cell. One listener receives both the long press on an image
 * and the tap on the add cell.
 */
package com.rallevio.dms.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rallevio.dms.R;

import java.util.List;

/**
 * The attached images (local file paths) and, last, the cell that adds one. A long press on an
 * image reports its position, a tap on the add cell asks for a photo.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    /**
     * The caller's list itself, not a copy, so the caller changes the grid by editing this list
     * and then notifying the adapter.
     */
    private List<String> mList;
    private OnItemClickListener mOnItemClickListener;

    public ImageAdapter(List<String> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Cancels any load still running for a recycled holder, so an old image cannot land in the
        // add cell or in another row.
        Glide.clear(holder.image);
        // The position one past the last path is the add cell; with 3 paths, positions 0 to 2 are
        // images and 3 is the add cell.
        if (position == mList.size()) {
            holder.image.setImageResource(R.mipmap.icon_add);
            // Each branch replaces both listeners because a holder can be reused between an image
            // row and the add cell.
            holder.itemView.setOnLongClickListener(null);
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onTakePhotoClick();
                }
            });
        } else {
            Glide.with(holder.image.getContext()).load(mList.get(position)).into(holder.image);
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // Reads the position at press time instead of using the bound one, so it stays
                    // correct after rows are inserted or removed ahead of it.
                    mOnItemClickListener.onItemLongClick(v, holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the add cell.
        return mList.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image_item);
        }
    }

    public interface OnItemClickListener {
        void onItemLongClick(View view, int position);

        void onTakePhotoClick();
    }
}
