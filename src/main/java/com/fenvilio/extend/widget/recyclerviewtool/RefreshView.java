package com.fenvilio.extend.widget.recyclerviewtool;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-down refresh around one list; the owner calls stopRefresh when its data has arrived.
 */
public class RefreshView extends SwipeRefreshLayout {
    // the package's own listener type: inside this class the plain name means SwipeRefreshLayout's
    private com.fenvilio.extend.widget.recyclerviewtool.OnRefreshListener onRefreshListener;

    public RefreshView(Context context) {
        this(context, null);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            }
        });
    }

    public void setOnRefreshListener(com.fenvilio.extend.widget.recyclerviewtool.OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /** Shows the refresh indicator and, when true, loads at once. */
    public void setAutoRefresh(boolean autoRefresh) {
        if (autoRefresh) {
            setRefreshing(true);
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        }
    }

    public void stopRefresh(boolean success) {
        setRefreshing(false);
    }
}
