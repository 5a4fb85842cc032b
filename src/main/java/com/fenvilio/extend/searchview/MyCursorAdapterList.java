/*
 * Binds search-history rows: the default column binding runs first, then each row reads its own
 * "name" column and gets a fresh delete-click handler that captures that name.
 */
package com.fenvilio.extend.searchview;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.fenvilio.extend.R;

/**
 * History rows: the name goes into tv_history_item, and the row's delete button
 * (iv_history_delete) reports that name to OnItemDelClickListener.
 */
public class MyCursorAdapterList extends SimpleCursorAdapter {
    /**
     * Read when the click happens, not at bind time, so a listener set after rows are shown still
     * receives clicks; while it is null, clicks are ignored.
     */
    private OnItemDelClickListener onItemDelClickListener;

    public interface OnItemDelClickListener {
        void onItemClick(View view, String name);
    }

    public MyCursorAdapterList(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
    }

    public void setOnItemDelClickListener(OnItemDelClickListener onItemDelClickListener) {
        this.onItemDelClickListener = onItemDelClickListener;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        super.bindView(view, context, cursor);
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no "name"
        // column, so the query must select it.
        final String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        TextView item = view.findViewById(R.id.tv_history_item);
        // The null checks let row layouts without these views still bind.
        if (item != null) {
            item.setText(name);
        }
        View delete = view.findViewById(R.id.iv_history_delete);
        if (delete != null) {
            // The handler is replaced on every bind, so a recycled row reports the name of the
            // record it now shows.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemDelClickListener != null) {
                        onItemDelClickListener.onItemClick(v, name);
                    }
                }
            });
        }
    }
}
