/*
 * Shows a single-choice list of colours, each row a checkbox plus the colour name from
 * ColorItemBean. The index set through setChecked decides which single row is drawn checked with
 * orange text, and every other row is unchecked with grey text; rows are recycled through a
 * ViewHolder kept as the view's tag.
 */
package com.rallevio.dms.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.ColorItemBean;

import java.util.List;

public class ColorSingleAdapter extends BaseAdapter {

	private Context context;
	private List<ColorItemBean> data;
	ViewHolder vh = null;
	/**
	 * -1 matches no position, so until setChecked is called every row is drawn unchecked.
	 */
	private int checked=-1;

	public ColorSingleAdapter(Context context,
			List<ColorItemBean> data) {
		this.context = context;
		this.data = data;
	}

	/**
	 * Only stores the index; the list shows the change after the caller refreshes it, for example
	 * with notifyDataSetChanged.
	 */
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

		if (convertView == null) {
			vh = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
                    R.layout.select_color_item, null);
			vh.item_cb = (CheckBox) convertView.findViewById(R.id.item_cb);
			vh.item_tv = (TextView) convertView.findViewById(R.id.item_tv);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		vh.item_tv.setText(data.get(position).getColorName());
		// Both branches set the checkbox and text colour, so a recycled row from the checked
		// position is fully reset.
		if(checked==position){
			vh.item_cb.setChecked(true);
			vh.item_tv.setTextColor(context.getResources().getColor(R.color.main_color_orange));
		}else{
			vh.item_cb.setChecked(false);
			vh.item_tv.setTextColor(context.getResources().getColor(R.color.select_color_gray));
		}
		return convertView;
	}

	class ViewHolder {
		/** 选择框 */
		CheckBox item_cb;
		/** 字 */
		TextView item_tv;
	}

}
