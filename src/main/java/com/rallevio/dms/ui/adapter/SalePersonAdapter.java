/*
 * Shows sales staff as a list, reusing recycled rows through a holder stored in the row tag. Each
 * row has a name, clue count, customer count and a selected or deselected icon. The icon follows
 * each bean's status flag, so changing a selection means updating the beans and redrawing the
 * list.
 */
package com.rallevio.dms.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.SaleItemBean;

import java.util.List;

/**
 * 数营顾问组
 */
public class SalePersonAdapter extends BaseAdapter {


    private Context context;
    private List<SaleItemBean> saleList;
    ViewHolder vh = null;


    public SalePersonAdapter(Context context, List<SaleItemBean> saleList) {
        this.context = context;
        this.saleList = saleList;
    }

    @Override
    public int getCount() {
        return saleList.size();
    }


    @Override
    public Object getItem(int position) {
        return saleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.net_sales_item, null);
            vh.item_cb = (ImageView) convertView.findViewById(R.id.item_cb);
            vh.item_tv = (TextView) convertView.findViewById(R.id.item_tv);
            //数营顾问的数据项
            vh.sale_item_thread_no = convertView.findViewById(R.id.sale_item_thread_no);
            vh.sale_item_client_no = convertView.findViewById(R.id.sale_item_client_no);
            vh.clue_num_tv = convertView.findViewById(R.id.clue_num_tv);

            convertView.setTag(vh);
        } else
            vh = (ViewHolder) convertView.getTag();

        // This view and sale_item_thread_no both show a clue count, one from getClueCount() and
        // one from the clueCount field. Appending "" makes setText get text rather than a number
        // it could treat as a resource id.
        vh.clue_num_tv.setText(saleList.get(position).getClueCount()+"");
        vh.item_tv.setText(saleList.get(position).getEmployeeName());
        vh.sale_item_thread_no.setText("" + saleList.get(position).clueCount);
        vh.sale_item_client_no.setText("" + saleList.get(position).potentialCustomerCount);

        // Both branches set the icon, so a recycled row never keeps the selection state of the row
        // it showed before.
        if (saleList.get(position).status) {
            vh.item_cb.setImageResource(R.mipmap.icon_selection);

        } else {
            vh.item_cb.setImageResource(R.mipmap.icon_deselected);
        }
        return convertView;
    }

    class ViewHolder {
        private ImageView item_cb;
        private TextView item_tv;

        //数营顾问的数据项
        public TextView sale_item_thread_no, sale_item_client_no,clue_num_tv;

    }
}
