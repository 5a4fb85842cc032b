/*
 * Shows each dictionary entry's Chinese description as one row of a reason list, inflating a new
 * row on every getView call. getItem returns null and getItemId returns 0, so code that needs the
 * entry behind a row has to index the list it passed in by position.
 */
package com.rallevio.dms.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;

import java.util.List;

public class InvalidThreadReasonAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Dict_data_TCCodeBean> mListReasons;

    /**
     * The caller's list is kept, not copied, so entries added to it appear once
     * notifyDataSetChanged is called.
     */
    public InvalidThreadReasonAdapter(Context context, List<Dict_data_TCCodeBean> listHistoryChances) {
        this.mListReasons = listHistoryChances;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mListReasons.size();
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
        view=inflater.inflate(R.layout.item_invalid_thread_reason, null);
        TextView tvCodeDescription=(TextView) view.findViewById(R.id.tv_invaild_thread_reason);
        tvCodeDescription.setText(mListReasons.get(i).getCodeCnDesc());
        return view;
    }
}
