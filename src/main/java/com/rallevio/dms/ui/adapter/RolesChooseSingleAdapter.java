/*
 * Lists roles in a single-choice dialog, reusing recycled rows through a holder stored in the row
 * tag. Each row's background, icon and label come from the role code, and a tick image marks the
 * row whose position equals checked. Tapping the tick only reports the position and code to the
 * OnViewClick callback; the caller decides whether to call setChecked and redraw.
 */
package com.rallevio.dms.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.RolesChooseBean;

import java.util.List;

/**
 * 角色选择dialog 适配器  单选
 */
public class RolesChooseSingleAdapter extends BaseAdapter {


    private Context context;
    private List<RolesChooseBean> data;
    /**
     * Points at the holder of whichever row is being bound and means nothing between calls.
     */
    ViewHolder vh = null;
    /**
     * -1 matches no position, so no row is ticked until setChecked is called.
     */
    private int checked = -1;
    private OnViewClick onViewClick;

    class ViewHolder {
        private ImageView item_roles_choose_img_true,item_roles_choose_show_img;
        private TextView item_roles_choose_show_text;
        private LinearLayout ll_bg;
    }

    public RolesChooseSingleAdapter(Context context, List<RolesChooseBean> data, OnViewClick onViewClick) {
        this.context = context;
        this.data = data;
        this.onViewClick = onViewClick;
    }


    /**
     * Only stores the position. Rows change once the list redraws them, for example after
     * notifyDataSetChanged.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_roles_choose, null);
            vh.item_roles_choose_img_true = convertView.findViewById(R.id.item_roles_choose_img_true);
            vh.item_roles_choose_show_text = convertView.findViewById(R.id.item_roles_choose_show_text);
            vh.ll_bg = convertView.findViewById(R.id.ll_bg);
            vh.item_roles_choose_show_img = convertView.findViewById(R.id.item_roles_choose_show_img);
            convertView.setTag(vh);
        } else
            vh = (ViewHolder) convertView.getTag();

        // The constant is on the left of equals, so a null code falls through to the last branch
        // instead of throwing.
        if ("SALER".equals(data.get(position).getCode())) {//销售顾问
            vh.ll_bg.setBackgroundResource(R.drawable.role_choose_bg_blue);
            vh.item_roles_choose_show_img.setImageResource(R.mipmap.xiaoshouguwen);
            vh.item_roles_choose_show_text.setText("销售顾问");
        } else if ("TELSALER".equals(data.get(position).getCode())) {//数营专员
            vh.ll_bg.setBackgroundResource(R.drawable.role_choose_bg_blue);
            vh.item_roles_choose_show_img.setImageResource(R.mipmap.shuying);
            vh.item_roles_choose_show_text.setText("数营专员");
        } else if ("SALMANAGER".equals(data.get(position).getCode())) {//销售总监
            vh.ll_bg.setBackgroundResource(R.drawable.role_choose_bg_red);
            vh.item_roles_choose_show_img.setImageResource(R.mipmap.xiaoshouzongjian);
            vh.item_roles_choose_show_text.setText("销售总监");
        } else if ("MATDIRECTOR".equals(data.get(position).getCode())) {//市场与客服总监
            vh.ll_bg.setBackgroundResource(R.drawable.role_choose_bg_red);
            vh.item_roles_choose_show_img.setImageResource(R.mipmap.shichangzongjian);
            vh.item_roles_choose_show_text.setText("市场与客服总监");
        } else if ("SALRECEPTION".equals(data.get(position).getCode())) {//销售前台
            vh.ll_bg.setBackgroundResource(R.drawable.role_choose_bg_blue);
            vh.item_roles_choose_show_img.setImageResource(R.mipmap.qiantai);
            vh.item_roles_choose_show_text.setText("销售前台");
        } else {
            // An unrecognised code gets the blue background and the R.mipmap.qiantai icon, and its
            // label text is cleared.
            vh.ll_bg.setBackgroundResource(R.drawable.role_choose_bg_blue);
            vh.item_roles_choose_show_img.setImageResource(R.mipmap.qiantai);
            vh.item_roles_choose_show_text.setText("");
        }

        // Both branches set an image, so a recycled row that was ticked for another position is
        // reset.
        if (checked == position) {
            vh.item_roles_choose_img_true.setImageResource(R.mipmap.moren);
        } else {
            vh.item_roles_choose_img_true.setImageResource(R.mipmap.shezhimoren);
        }

        // Set again on every bind so a recycled row reports its current position and code, not
        // those of the row it showed before.
        vh.item_roles_choose_img_true.setOnClickListener(v -> {
            //回调
            onViewClick.onClick(position,data.get(position).getCode());
        });


        return convertView;
    }

    /**
     * Implemented by the code that builds the adapter; it receives the tapped row's position and
     * role code.
     */
    public interface OnViewClick {
        void onClick(int position,String code);
    }

}
