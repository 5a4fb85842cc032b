/*
 * Shows a fixed array of strings as grid cells, binding each entry to the cell's single text view.
 */
package com.fenvilio.extend.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvilio.extend.R;

public class RecyclerViewGridAdapter extends RecyclerView.Adapter<RecyclerViewGridAdapter.GridViewHolder> implements View.OnClickListener{

    private Context mContext;
    /**
     * Held by reference. A null array yields zero cells.
     */
    private String[] items;


    public RecyclerViewGridAdapter(Context context,String[] items) {
        mContext=context;
        this.items=items;

    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied
        // to the cell.
        View view = View.inflate(mContext, R.layout.item_pop_msg, null);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        holder.itemName.setText(items[position]);
    }

    @Override
    public int getItemCount() {
        return items!=null?items.length:0;
    }

    @Override
    public void onClick(View v) {

    }

    public class GridViewHolder extends RecyclerView.ViewHolder{

        private  TextView itemName;



        public GridViewHolder(View view) {
            super(view);
            // 绑定控件
            itemName=(TextView) view.findViewById(R.id.text);
        }
    }
}
