/*
 * Binds each label bean to one item_issue_release row, drawing the name text and the label frame
 * from the bean's checked flag. The adapter keeps no state of its own, so a toggle shows once the
 * bean is changed and the list is redrawn.
 */
package com.rallevio.dms.ui.adapter;

import android.app.Activity;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.IssueReleaseLebleBean;
import com.galnovex.sh.common.adapter.commonadapter.CommonAdapter;
import com.galnovex.sh.common.adapter.commonadapter.ViewHolder;

import java.util.List;

/**
 * The labels of a post, each drawn checked (blue) or not (white); IssueReleaseActivity toggles them.
 */
public class IssueReleaseAdapter extends CommonAdapter<IssueReleaseLebleBean> {

    public IssueReleaseAdapter(Activity activity, List<IssueReleaseLebleBean> list) {
        super(activity, list, R.layout.item_issue_release);
    }

    @Override
    public void convert(ViewHolder holder, IssueReleaseLebleBean bean, int position) {
        // Color and background are both set on every bind, so a reused row never keeps the look of
        // the bean it showed before.
        holder.setText(R.id.name, bean.getLebleName())
                .setTextColor(R.id.name, mContext.getResources().getColor(bean.isClecked() ? R.color.ask_light_blue : R.color.ask_light_black));
        holder.getView(R.id.lable).setBackgroundResource(bean.isClecked() ? R.drawable.bg_issue_label_blue : R.drawable.bg_issue_label_white);
    }
}
