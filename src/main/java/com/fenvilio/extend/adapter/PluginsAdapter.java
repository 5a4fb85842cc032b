/*
 * Serves one page of a paged grid of chat plugins, each shown as an icon and a name from
 * keyboard_plugin_item. Page curIndex shows at most pageSize entries of the list. Each local
 * position maps to list index position + curIndex * pageSize, the same mapping that getItem,
 * getItemId and getView use.
 */
package com.fenvilio.extend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.ChatPluginEntity;

import java.util.ArrayList;

public class PluginsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private int curIndex;
    private int pageSize;
    private Context mContext;
    /**
     * If the constructor gets null, this stays an empty list, so the counts start at 0 instead of
     * throwing.
     */
    private ArrayList<ChatPluginEntity> mDdata = new ArrayList<ChatPluginEntity>();

    public PluginsAdapter(Context context, ArrayList<ChatPluginEntity> mData, int curIndex, int pageSize) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        if(mData != null )
            this.mDdata = mData;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // The page is full when more entries follow its end; otherwise it holds the remainder.
        // With 10 entries and pageSize 8, page 0 has 8 and page 1 has 10 - 8 = 2.
        return mDdata.size() > (curIndex + 1) * pageSize ? pageSize : (mDdata.size() - curIndex * pageSize);
    }

    @Override
    public Object getItem(int position) {
        return mDdata.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh;
        // A row is inflated only when there is no view to reuse, and its views are cached in the
        // tag; recycled rows get the cached holder back.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.keyboard_plugin_item, null);
            vh.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            vh.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Uses the same global index as getItem, so page 1 position 0 with pageSize 8 binds entry
        // 8.
        ChatPluginEntity entity = mDdata.get(position + curIndex * pageSize);

        if (null != entity){
            Glide.with(mContext).load(entity.getPluginUrl()).into(vh.iv_icon);
            vh.tv_name.setText(entity.getPluginName());
        }



        return convertView;
    }

    class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_name;
    }

}
