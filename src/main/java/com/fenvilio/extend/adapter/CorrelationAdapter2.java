/*
 * Backs an expandable list whose groups are the strings in allList and whose children of group i
 * are the records in list.get(i). Each child row shows a record's name, intent level, phone and a
 * gender icon. One child can be marked with a check icon: pos holds the chosen [group, child]
 * pair, and setItemChosePos replaces it and forces every row to be rebuilt. The two lists must be
 * index-aligned, because the group count comes from allList while the children come from list at
 * the same index.
 */
package com.fenvilio.extend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.PotentialUserEntity;

import java.util.List;

public class CorrelationAdapter2 extends BaseExpandableListAdapter {

    private Context mContext;
    private final LayoutInflater mInflater;
    private List<String> allList;
    private List<List<PotentialUserEntity.RecordsBean>> list;
    /**
     * Chosen [group, child] pair; the initial {-1, -1} matches no row, so no check icon shows
     * until setItemChosePos is called.
     */
    private int[] pos = { -1,-1};

    public CorrelationAdapter2(List<String> allList, List<List<PotentialUserEntity.RecordsBean>> list, Context mContext) {
        this.allList = allList;
        this.list = list;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getGroupCount() {
        // list must have at least this many entries, or getChildrenCount and getChildView throw
        // IndexOutOfBoundsException for the later groups.
        return allList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return allList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is only the index within its group, so children of different groups share
        // the same ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupView groupHolder;
        // A view is inflated once and its subviews are found once; recycled views get their holder
        // back from the tag.
        if (convertView == null) {
            groupHolder = new GroupView();
            convertView = mInflater.inflate(R.layout.item_correlatio_group, null);
            groupHolder.tv_group = (TextView) convertView.findViewById(R.id.tv_group);
            groupHolder.img_down = (ImageView) convertView.findViewById(R.id.img_down);
            groupHolder.v_top = convertView.findViewById(R.id.v_top);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupView) convertView.getTag();
        }

        // The divider above a group is hidden for the first group only.
        groupHolder.v_top.setVisibility(groupPosition !=0 ? View.VISIBLE : View.GONE);
        groupHolder.tv_group.setText(allList.get(groupPosition));
        // The arrow turns to 180 degrees when the group is open and back to 0 when closed,
        // animated from its current angle.
        if (isExpanded) {
            groupHolder.img_down.animate().rotation(180);
        } else {
            groupHolder.img_down.animate().rotation(0);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_correlatio_child, null);
            holder.tv_nickName = (TextView) convertView.findViewById(R.id.tv_nickName);
            holder.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
            holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.gender = (ImageView) convertView.findViewById(R.id.gender);
            holder.check = (ImageView) convertView.findViewById(R.id.check);
            holder.ll_child = (RelativeLayout) convertView.findViewById(R.id.ll_child);
            holder.v_padding = convertView.findViewById(R.id.v_padding);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_nickName.setText(list.get(groupPosition).get(childPosition).getCustomerName());
        String level = list.get(groupPosition).get(childPosition).getIntentLevel();
        holder.tv_level.setText(level);
        holder.tv_phone.setText(list.get(groupPosition).get(childPosition).getMobilePhone());
        // Gender "1" shows the girl icon; any other value, including null, shows the boy icon.
        if (list.get(groupPosition).get(childPosition).getGender()!=null && "1".equals(list.get(groupPosition).get(childPosition).getGender())) {//性别 0男 1女
            holder.gender.setImageResource(R.drawable.home_icon_girl);
        } else {
            holder.gender.setImageResource(R.drawable.home_icon_boy);
        }

        // Only the single chosen pair shows the check; INVISIBLE keeps the icon's space so rows
        // line up either way.
        if (pos[0] == groupPosition && pos[1] == childPosition) {
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.check.setVisibility(View.INVISIBLE);
        }


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Keeps the caller's array itself, not a copy. For example {2, 0} marks the first child of the
     * third group, and notifyDataSetInvalidated redraws every row so the old check disappears.
     */
    public void setItemChosePos(int[] pos) {
        this.pos = pos;
        notifyDataSetInvalidated();
    }

    public interface OnItemClickListener {
        void onItemClick(String item);
    }

    /**
     * Views of a group row, looked up once at inflation and kept in the row's tag.
     */
    class GroupView {
        TextView tv_group;
        ImageView img_down;
        View v_top;
    }

    /**
     * Views of a child row, looked up once at inflation and kept in the row's tag.
     */
    class ViewHolder {
        TextView tv_nickName;
        TextView tv_level;
        TextView tv_phone;
        ImageView gender;
        RelativeLayout ll_child;
        ImageView check;
        View v_padding;
    }
}
