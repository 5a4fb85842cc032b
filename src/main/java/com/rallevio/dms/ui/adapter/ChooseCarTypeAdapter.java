/*
 * Supplies rows for a car-type chooser: the row count follows the given list of strings, but each
 * row is a plain inflation of item_choose_car_type with nothing from the list bound to it.
 */
package com.rallevio.dms.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rallevio.dms.R;

import java.util.List;

/**
 * @desciption: 选择车型的adapter
 */
public class ChooseCarTypeAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> mListCarTypes;
    public ChooseCarTypeAdapter(Context mContext, List<String> mListCarTypes) {
        this.mListCarTypes=mListCarTypes;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mListCarTypes.size();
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
        // A new row is inflated on every call and no list entry is read, so all rows look the
        // same.
        view = inflater.inflate(R.layout.item_choose_car_type, null);



        return view;
    }
}
