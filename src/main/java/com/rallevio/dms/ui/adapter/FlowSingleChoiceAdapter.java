/*
 * Binds PopListBean names into a single-choice list, where each name's TextView is shown as
 * selected when its bean's type flag is true. Once setDefSelect gives a position, getView also
 * clears type on every other bean it binds, so only that position can stay selected. The clearing
 * changes the caller's list in place as rows are bound.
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
 * 单选
 */
public class FlowSingleChoiceAdapter extends BaseAdapter {

    private List<PopListBean> list;
    private Context context;

    /**
     * -1, the initial value, turns the clearing in getView off. Any other value is the position to
     * keep. Nothing is redrawn here, so the change shows on the next bind.
     */
    public void setDefSelect(int position){
        defItem=position;
    }

    public FlowSingleChoiceAdapter(Context context, List<PopListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int defItem=-1;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder=new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.multiple_choice_item, null);
            holder.tv_name = (TextView) convertView
                    .findViewById(R.id.tv_name);
            holder.re=(RelativeLayout) convertView.findViewById(R.id.re);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(list.get(position).name);
        // Both states are set explicitly, so a recycled row drops the selection of the row it
        // showed before.
        if (list.get(position).isType()) {
            holder.tv_name.setSelected(true);
        } else {
            holder.tv_name.setSelected(false);
        }
        final PopListBean bean = list.get(position);

        // Example: with defItem 2, row 2 stays selected only if its type is true. Rows 0, 1 and 3
        // are drawn unselected, and their beans' type is set to false, which the caller then sees
        // in its list.
        if (defItem!=-1){
            if (defItem == position) {
                if (bean.isType()) {
                    holder.tv_name.setSelected(true);
                } else {
                    holder.tv_name.setSelected(false);
                }
            }else {
                holder.tv_name.setSelected(false);
                list.get(position).setType(false);
            }
        }

        if (defItem!=-1){
            if (defItem == position) {
                if (bean.type) {
                    holder.tv_name.setSelected(true);
                } else {
                    holder.tv_name.setSelected(false);
                }
            }else {
                holder.tv_name.setSelected(false);
                list.get(position).type=false;
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        RelativeLayout re;
    }
}
