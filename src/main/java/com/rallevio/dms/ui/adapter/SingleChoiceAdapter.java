/*
 * Shows names in a pop-up picker, reusing recycled rows through a holder stored in the row tag.
 * Each name's selected state follows the isType() flag of its PopListBean.
 */
package com.rallevio.dms.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.galnovex.sh.common.bean.PopListBean;

import java.util.List;

/**
 * 跟进人员选择多选popw adapter
 */
public class SingleChoiceAdapter extends BaseAdapter {


    private List<PopListBean> data;
    private LayoutInflater inflater;
    /**
     * Starts at -1 and changes only through setChecked; getView reads the bean flag rather than
     * this value.
     */
    private int checked = -1;

    public SingleChoiceAdapter(Context context, List<PopListBean> data) {
        this.data = data;
        inflater = LayoutInflater.from(context);


    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.multiple_choice_item, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.re = (RelativeLayout) convertView.findViewById(R.id.re);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(data.get(position).getName());

        // The selected state is written in both branches because a recycled row may still be
        // selected from the item it showed before.
        if (data.get(position).isType()) {
            holder.tv_name.setSelected(true);
        }else {
            holder.tv_name.setSelected(false);
        }

        return convertView;
    }


    /**
     * Caches the row's views so they are looked up once per inflated row.
     */
    class ViewHolder {
        private TextView tv_name;
        private RelativeLayout re;
    }
}
