/*
 * createView builds a View; onBind then fills it for one position.
 */
package com.fenvilio.extend.banner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {

	View createView(Context context);
	
	void onBind(Context context, int position, T data);
}
