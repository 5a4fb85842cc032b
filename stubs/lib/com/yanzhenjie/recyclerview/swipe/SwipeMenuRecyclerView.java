// Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView): wraps each row of the
// adapter with the menus the SwipeMenuCreator builds for it. Swiping a row left opens its right menu, right its left
// menu (swiping back closes it; one row is open at a time). A menu item click calls the SwipeMenuItemClickListener
// with the item's side (RIGHT_DIRECTION = -1, left = 1), its index and the row's position; a row click calls the
// SwipeItemClickListener.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeMenuRecyclerView extends RecyclerView {
    public static final int RIGHT_DIRECTION = -1;
    private static final int LEFT_DIRECTION = 1;
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private SwipeItemClickListener itemClickListener;
    private Row openRow;
    private float downX, downY;
    private boolean swiped;
    private final int slop;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new Wrapper(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        swipe(e);
        // a swipe is the list's: the row under the finger gets no click from it
        return swiped || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        swipe(e);
        return super.onTouchEvent(e);
    }

    private void swipe(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            swiped = false;
            return;
        }
        float dx = e.getX() - downX;
        if (swiped || e.getActionMasked() != MotionEvent.ACTION_MOVE || Math.abs(dx) <= slop || Math.abs(dx) <= Math.abs(e.getY() - downY)) return;
        swiped = true;
        View child = findChildViewUnder(downX, downY);
        ViewHolder holder = child == null ? null : getChildViewHolder(child);
        if (!(holder instanceof Row)) return;
        Row row = (Row) holder;
        int direction = dx < 0 ? RIGHT_DIRECTION : LEFT_DIRECTION;
        if (row.openDirection != 0 && row.openDirection != direction) {
            row.close();
            return;
        }
        LinearLayout menu = direction == RIGHT_DIRECTION ? row.right : row.left;
        if (menu.getChildCount() == 0) return;
        if (openRow != null && openRow != row) openRow.close();
        // The menu only turns visible next to the row's content as soon as the swipe passes the
        // slop. The library instead scrolls the row so that the menu slides out with the finger
        // and can settle open or closed.
        menu.setVisibility(VISIBLE);
        row.openDirection = direction;
        openRow = row;
    }

    private class Row extends ViewHolder implements Runnable {
        final ViewHolder inner;
        final LinearLayout left, right;
        int openDirection;

        Row(LinearLayout view, ViewHolder inner) {
            super(view);
            this.inner = inner;
            left = new LinearLayout(view.getContext());
            right = new LinearLayout(view.getContext());
            ViewGroup.LayoutParams lp = inner.itemView.getLayoutParams();
            int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            view.addView(left, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.addView(inner.itemView, new LinearLayout.LayoutParams(0, height, 1));
            view.addView(right, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            close();
        }

        void fill(LinearLayout box, SwipeMenu menu, final int direction) {
            for (int i = 0; i < menu.items.size(); i++) {
                SwipeMenuItem item = menu.items.get(i);
                TextView button = new TextView(box.getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.text);
                if (item.textSize > 0) button.setTextSize(item.textSize);
                if (item.textColor != 0) button.setTextColor(item.textColor);
                if (item.background != 0) button.setBackgroundResource(item.background);
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        if (menuItemClickListener != null && position != NO_POSITION) {
                            menuItemClickListener.onItemClick(new SwipeMenuBridge(direction, index, Row.this), position);
                        }
                    }
                });
                box.addView(button, new LinearLayout.LayoutParams(item.width, item.height));
            }
        }

        void close() {
            left.setVisibility(GONE);
            right.setVisibility(GONE);
            openDirection = 0;
            if (openRow == this) openRow = null;
        }

        @Override
        public void run() {
            close();
        }
    }

    private class Wrapper extends Adapter<Row> {
        final Adapter inner;

        Wrapper(Adapter adapter) {
            inner = adapter;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Row row = new Row(new LinearLayout(parent.getContext()), inner.createViewHolder(parent, viewType));
            SwipeMenu left = new SwipeMenu(), right = new SwipeMenu();
            if (menuCreator != null) menuCreator.onCreateMenu(left, right, viewType);
            row.fill(row.left, left, LEFT_DIRECTION);
            row.fill(row.right, right, RIGHT_DIRECTION);
            return row;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull final Row row, int position) {
            row.close();
            inner.bindViewHolder(row.inner, position);
            if (itemClickListener != null) {
                row.inner.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int p = row.getAdapterPosition();
                        if (p != NO_POSITION) itemClickListener.onItemClick(v, p);
                    }
                });
            }
        }
    }
}
