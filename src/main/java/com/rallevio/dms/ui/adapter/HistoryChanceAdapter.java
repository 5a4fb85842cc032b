/*
 * Lists history chances with one freshly inflated row per position. Only the list's size matters,
 * because no string is bound. Even positions get the defeat image, and odd positions keep the
 * image the layout declares.
 */
package com.rallevio.dms.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.rallevio.dms.R;

import java.util.List;

public class HistoryChanceAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> mListHistoryChances;

    public HistoryChanceAdapter(Context context, List<String> listHistoryChances) {
        this.mListHistoryChances = listHistoryChances;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mListHistoryChances.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view is ignored and a new row is always inflated, so no image set for
        // another position carries over, and odd rows need no reset.
        view=inflater.inflate(R.layout.item_list_history_chance, null);
        ImageView iv_defeat_or_success=(ImageView) view.findViewById(R.id.iv_defeat_or_success);
        // For example, positions 0, 2 and 4 show the defeat image, and 1 and 3 do not.
        if (i%2==0){
            iv_defeat_or_success.setImageResource(R.mipmap.img_defeat);
        }
        return view;
    }


}
