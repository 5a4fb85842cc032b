// Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener): a click on a row.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

public interface SwipeItemClickListener {
    void onItemClick(View itemView, int position);
}
