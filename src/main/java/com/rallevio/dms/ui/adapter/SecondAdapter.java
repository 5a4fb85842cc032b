/*
 * Shows inventory warning rows, reusing recycled rows through a SecondList holder stored in the
 * row tag. Each row has a car type name and two counts, unlocked and locked. getItem returns null
 * and getItemId returns 0 for every position.
 */
package com.rallevio.dms.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.SecondManagerInventoryListData;

import java.util.List;

/**
 * 库存预警适配器
 *
 */

public class SecondAdapter extends BaseAdapter {
    Context context;
    List<SecondManagerInventoryListData> listData;
    public SecondAdapter(Context context, List<SecondManagerInventoryListData> listData){
        this.context=context;
        this.listData = listData;
    }
    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SecondList secondList;
        // The layout is inflated and its three views looked up only for a fresh row; a recycled
        // row reuses the views kept in its tag.
        if (convertView ==null){
            secondList = new SecondList();
            convertView = LayoutInflater.from(context).inflate(R.layout.inventory_item_second,null);
            secondList.inventory_item_car_name = (TextView) convertView.findViewById(R.id.inventory_item_car_name);
            secondList.inventory_item_shou_num = (TextView)convertView.findViewById(R.id.inventory_item_shou_num);
            secondList.inventory_item_suo_num = (TextView)convertView.findViewById(R.id.inventory_item_suo_num);
            convertView.setTag(secondList);
        }else
            secondList =(SecondList)convertView.getTag();

        // All three texts are set on every bind, so nothing from the row's previous use remains.
        secondList.inventory_item_car_name.setText(listData.get(position).getCarTypeName());
        secondList.inventory_item_shou_num.setText(listData.get(position).getCarTypeUnLock());
        secondList.inventory_item_suo_num.setText(listData.get(position).getCarTypeLock());
        return convertView;
    }

    /**
     * Holds the three text views of one row so findViewById runs once per row view.
     */
    class SecondList{
        TextView inventory_item_car_name;
        TextView inventory_item_shou_num;
        TextView inventory_item_suo_num;
    }
}
