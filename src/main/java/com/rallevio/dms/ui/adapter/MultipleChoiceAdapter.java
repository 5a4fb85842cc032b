/*
 * Binds PopListBean names into a list where each row's TextView selected state mirrors its bean's
 * type flag, so any number of rows can be shown as selected at once. The adapter changes no flags
 * itself, so a selection shows only after a bean's type changes and the list is redrawn. Rows are
 * recycled through a tag-held holder.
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
 * 多选
 */
public class MultipleChoiceAdapter extends BaseAdapter {

    private List<PopListBean> data;
    private LayoutInflater inflater;//动态布局映射
    private int checked = -1;

    public MultipleChoiceAdapter(Context context, List<PopListBean> data) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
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
        // A new row is inflated only when there is no view to reuse. Otherwise the holder stored
        // in the view's tag supplies the cached children.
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

        // Both states are set explicitly, so a recycled row never keeps the selection of the item
        // it showed before.
        if (data.get(position).isType()) {
            holder.tv_name.setSelected(true);
        } else {
            holder.tv_name.setSelected(false);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_name ;
        RelativeLayout re ;
    }
}
