package com.rallevio.dms.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.IssueReleaseLebleBean;

import java.util.List;

/**
 * The labels of a post, each drawn checked (blue) or not (white); IssueReleaseActivity toggles them.
 */
public class IssueReleaseAdapter extends BaseAdapter {
    private Activity activity;
    private List<IssueReleaseLebleBean> list;

    public IssueReleaseAdapter(Activity activity, List<IssueReleaseLebleBean> list) {
        this.activity = activity;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_issue_release, parent, false);
        }
        LinearLayout lable = (LinearLayout) convertView.findViewById(R.id.lable);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        IssueReleaseLebleBean bean = list.get(position);
        name.setText(bean.getLebleName());
        lable.setBackgroundResource(bean.isClecked() ? R.drawable.bg_issue_label_blue : R.drawable.bg_issue_label_white);
        name.setTextColor(activity.getResources().getColor(bean.isClecked() ? R.color.ask_light_blue : R.color.ask_light_black));
        return convertView;
    }
}
