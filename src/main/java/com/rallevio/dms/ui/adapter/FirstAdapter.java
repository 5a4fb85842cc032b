/*
 * Shows an expandable list of vehicle lines: each row gives a name and two counts, and can open a
 * nested list of vehicle types beneath it. Tapping a row header toggles the nested panel. Opening
 * it reports the line code and position through onTypeCheck, and closing it clears that item's
 * choose flag. Every toggle redraws the list, and each redraw sets the panel's visibility from the
 * item's isChoose flag and its nested list. The nested MyListView is sized by
 * setListViewHeightBasedOnChildren so all of its rows show inside the outer list, and tapping a
 * nested row reports that type's code and name through onItemClick.
 */
package com.rallevio.dms.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.ManagerInventoryListData;
import com.rallevio.dms.bean.SecondManagerInventoryListData;
import com.galnovex.sh.common.views.MyListView;

import java.util.List;

public class FirstAdapter extends BaseAdapter {

    private Context context;
    private List<ManagerInventoryListData> firstListData;
    /**
     * Receives both header toggles and nested-row taps. It must be non-null, because the listeners
     * set in getView call it without a check.
     */
    private FistItemClick itemClickListener;

    public FirstAdapter(Context context, List<ManagerInventoryListData> firstListData, FistItemClick itemClickListener) {
        this.context = context;
        this.firstListData = firstListData;
        this.itemClickListener = itemClickListener;
    }

    /**
     * onTypeCheck receives the line code and row position when a row is opened. onItemClick
     * receives the code and name of a tapped nested type.
     */
    public interface FistItemClick {
        void onItemClick(String vehicleTypeCode, String vehicleTypeName);

        void onTypeCheck(String vehicleLineCode, int position);
    }

    @Override
    public int getCount() {
        return firstListData.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem returns null and getItemId returns 0, so row data here is read only from the
        // list passed to the constructor.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // The holder caches the row's child views in the row's tag, so a recycled row skips the
        // findViewById lookups.
        final FirstList holder;
        if (view == null) {
            holder = new FirstList();
            // 创建将定义的视图
            view = LayoutInflater.from(context).inflate(R.layout.inventory_item, null);
            holder.inventory_item_name = (TextView) view.findViewById(R.id.inventory_item_name);
            holder.inventory_item_shou_num = (TextView) view.findViewById(R.id.inventory_item_shou_num);
            holder.inventory_item_suo_num = (TextView) view.findViewById(R.id.inventory_item_suo_num);
            holder.secondList = (MyListView) view.findViewById(R.id.secondList);

            holder.ll = (LinearLayout) view.findViewById(R.id.ll);
            holder.ll_list = (LinearLayout) view.findViewById(R.id.ll_list);
            view.setTag(holder);
        } else {
            // 获取已定义的视图
            holder = (FirstList) view.getTag();
        }

        holder.inventory_item_name.setText(firstListData.get(position).getCarLineName());
        holder.inventory_item_shou_num.setText(firstListData.get(position).getCarLineUnLock());
        holder.inventory_item_suo_num.setText(firstListData.get(position).getCarLineLock());

        // A new listener is set on every bind and replaces the one from the row's previous
        // position, so the captured position is always the row currently shown.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This checks the panel's current visibility, not isChoose. Opening sets no flag
                // here, and after the refresh below the visibility follows isChoose again, so an
                // opened row stays open only if isChoose is true by then.
                if (holder.ll_list.getVisibility() == View.VISIBLE) {
                    holder.ll_list.setVisibility(View.GONE);
                    firstListData.get(position).setChoose(false);
                } else {
                    holder.ll_list.setVisibility(View.VISIBLE);
                    itemClickListener.onTypeCheck(firstListData.get(position).getCarLineCode(), position);
                }

                // Rebinds every row, which reapplies each panel's visibility from its item's flag
                // and nested list.
                notifyDataSetChanged();
            }
        });

        final List<SecondManagerInventoryListData> listSecondList = firstListData.get(position).getList();
        // With a null or empty nested list, the nested adapter is cleared and ll_list follows isChoose.
        if (listSecondList != null && listSecondList.size() > 0) {
            SecondAdapter listData = new SecondAdapter(context, listSecondList);
            // isChoose marks the open row; collapsing a row clears it above.
            if (firstListData.get(position).isChoose) {

                holder.ll_list.setVisibility(View.VISIBLE);
                // The adapter is set only while the row is open, and it must be set before sizing,
                // because setListViewHeightBasedOnChildren returns early when the adapter is null.
                holder.secondList.setAdapter(listData);
                listData.notifyDataSetChanged();
                setListViewHeightBasedOnChildren(holder.secondList);
            } else {
                holder.ll_list.setVisibility(View.GONE);
            }

            holder.secondList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The index i refers to listSecondList as captured for this bind, so the tap
                    // reports the type belonging to the row currently shown.
                    itemClickListener.onItemClick(listSecondList.get(i).getCarTypeCode(), listSecondList.get(i).getCarTypeName());
                }
            });
        } else {
            // Clearing the adapter and the listener stops a recycled row from showing, or
            // reporting, the nested types of the row it showed before.
            holder.secondList.setAdapter(null);
            holder.secondList.setOnItemClickListener(null);
            holder.ll_list.setVisibility(firstListData.get(position).isChoose ? View.VISIBLE : View.GONE);
        }
        return view;
    }

    class FirstList {
        TextView inventory_item_name;
        TextView inventory_item_shou_num;
        TextView inventory_item_suo_num;
        LinearLayout ll;
        LinearLayout ll_list;
        MyListView secondList;
    }

    /**
     * Sets a ListView's height to the sum of its rows' heights plus the dividers, so every row
     * shows without inner scrolling. For example, rows of 40, 40 and 50 px with a 1 px divider
     * give 130 + 1×2 = 132.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0,len = listAdapter.getCount(); i < len; i++) { //listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // A spec of 0 is MeasureSpec.UNSPECIFIED with size 0 in both directions, so each row
            // reports its natural height.
            listItem.measure(0, 0); //计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); //统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // There are n−1 dividers between n rows.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        //listView.getDividerHeight()获取子项间分隔符占用的高度
        //params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
