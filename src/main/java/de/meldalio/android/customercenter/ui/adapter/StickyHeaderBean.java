/*
 * Marks where a sticky section starts: the adapter row index and the item drawn as its header.
 */
package de.meldalio.android.customercenter.ui.adapter;

import de.meldalio.android.customercenter.ui.adapter.items.AbstractListAdapterItem;

public class StickyHeaderBean
{
	public AbstractListAdapterItem displayItem;
	public int listPosition;
	
	public StickyHeaderBean(int listPosition, AbstractListAdapterItem displayItem)
	{
		this.listPosition = listPosition;
		this.displayItem = displayItem;
	}
}
