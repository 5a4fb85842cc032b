/*
 * Factory contract: createViewHolder returns a view holder of type VH.
 */
package com.fenvilio.extend.banner.holder;

public interface MZHolderCreator<VH extends MZViewHolder>{

	public VH createViewHolder();
}
