/*
 * ListView adapter that shows a list of styled strings, one TextView per row. It reuses row views
 * by keeping a holder in each view's tag. setData swaps the list and notifies the ListView.
 */
package com.fenvilio.extend.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvilio.extend.R;

import java.util.List;

public class CommonAdapter extends BaseAdapter {
    private List<SpannableString> list;
    private Context context;

    public CommonAdapter(Context context, List<SpannableString> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null, because there is no null guard here.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across setData.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextHolder holder;
        if (view == null) {
            holder = new TextHolder();
            // Inflated without a parent, so the layout params of the item root are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_commonlanage, null, false);
            holder.tv_common = (TextView) view.findViewById(R.id.tv_common);
            view.setTag(holder);
        } else {
            // A recycled view already carries its holder, so no findViewById call is repeated.
            holder = (TextHolder) view.getTag();
        }
        holder.tv_common.setText(list.get(i));

        return view;
    }

    public void setData(List<SpannableString> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    private class TextHolder {
        private TextView tv_common;
    }
}
