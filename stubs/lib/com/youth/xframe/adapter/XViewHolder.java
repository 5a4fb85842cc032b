// Stand-in for XFrame (com.youth.xframe.adapter.XViewHolder): a RecyclerView holder with view lookup and setters.
package com.youth.xframe.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.xframe.utils.imageload.XImage;

/**
 * Has only the cached view lookup and the text, visibility and image-URL setters. The library's
 * holder offers more setters, such as for text colour and image resources.
 */
public class XViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public XViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View v = views.get(viewId);
        if (v == null) {
            v = itemView.findViewById(viewId);
            views.put(viewId, v);
        }
        return (V) v;
    }

    public XViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public XViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public XViewHolder setImageUrl(int viewId, String url) {
        XImage.getInstance().load((ImageView) getView(viewId), url);
        return this;
    }

    public XViewHolder setImageUrl(int viewId, String url, int defaultImg) {
        XImage.getInstance().load((ImageView) getView(viewId), url, defaultImg);
        return this;
    }

    public XViewHolder setImageUrl(int viewId, String url, int defaultImg, Object transformation) {
        XImage.getInstance().load((ImageView) getView(viewId), url, defaultImg, transformation);
        return this;
    }
}
