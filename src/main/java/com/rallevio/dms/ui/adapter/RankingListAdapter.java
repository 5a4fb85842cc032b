/*
 * Shows a ranking list, one row per entry, reusing recycled rows through a holder stored in each
 * row's tag. Each row gets a head image loaded with Glide, its rank number, a marker for the top
 * three ranks and a remark. It also shows one of three scores, chosen by the ranking type given to
 * the constructor.
 */
package com.rallevio.dms.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.RankingBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 排行榜 listview
 */
public class RankingListAdapter extends BaseAdapter {


    private Context context;
    private List<RankingBean.RankingListBean> data;
    /**
     * Holds only the holder of the row being bound; getView overwrites it on every call.
     */
    ViewHolder vh = null;
    /**
     * Compared with equals in getView, so it must not be null.
     */
    private String rankingType;

    class ViewHolder {
        private TextView rowNo, remarks, replyNum;
        private CircleImageView image;
        private ImageView topRankingImg;
    }

    public RankingListAdapter(Context context, List<RankingBean.RankingListBean> data, String rankingType) {
        this.context = context;
        this.data = data;
        this.rankingType=rankingType;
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
        // A row is inflated only when no recycled view is offered; otherwise the holder in its tag
        // is reused, so findViewById runs once per row view.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ranking_item, null);
            vh.rowNo = (TextView) convertView.findViewById(R.id.rowNo);
            vh.topRankingImg = (ImageView) convertView.findViewById(R.id.topRankingImg);
            vh.remarks = (TextView) convertView.findViewById(R.id.remarks);
            vh.replyNum = (TextView) convertView.findViewById(R.id.replyNum);
            vh.image = (CircleImageView) convertView.findViewById(R.id.image);

            convertView.setTag(vh);
        } else
            vh = (ViewHolder) convertView.getTag();

        // Surrounding spaces of a non-null head URL are trimmed; a null URL shows the default head.
        // Glide shows the default head while loading and on error.
        if (data.get(position).getHeadUrl() != null) {
            Glide.with(context).load(data.get(position).getHeadUrl().trim())
                    .placeholder(R.mipmap.icon_head_moren).error(R.mipmap.icon_head_moren)
                    .into(vh.image);
        } else {
            Glide.with(context).load((String) null)
                    .placeholder(R.mipmap.icon_head_moren).error(R.mipmap.icon_head_moren)
                    .into(vh.image);
        }
        // Appending "" turns the number into text; passing a bare int would make setText treat it
        // as a string resource id.
        vh.rowNo.setText(data.get(position).getRowNo() + "");

        // Ranks 1, 2 and 3 all show the same top-ranking image. Every other rank hides it, which
        // also clears it from a recycled row.
        if (data.get(position).getRowNo() == 1) {
            vh.topRankingImg.setVisibility(View.VISIBLE);
        } else if (data.get(position).getRowNo() == 2) {
            vh.topRankingImg.setVisibility(View.VISIBLE);
        } else if (data.get(position).getRowNo() == 3) {
            vh.topRankingImg.setVisibility(View.VISIBLE);
        } else {
            vh.topRankingImg.setVisibility(View.GONE);
        }

        vh.remarks.setText(data.get(position).getRemarks());

        // "0" shows the ranking score and "1" the reply score; any other value shows the reward
        // score.
        if(rankingType.equals("0")){
            vh.replyNum.setText(data.get(position).getRankingScore() + "");
        }else if(rankingType.equals("1")){
            vh.replyNum.setText(data.get(position).getReplyScore() + "");
        }else {
            vh.replyNum.setText(data.get(position).getRewardScore() + "");
        }



        return convertView;
    }
}
