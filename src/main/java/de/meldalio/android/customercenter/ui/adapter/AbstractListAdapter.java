/*
 * Base for sticky-header list adapters: a subclass turns raw data into adapter items in
 * createListItems, updateData stores them through the inherited setData, and the subclass also
 * fills stickyHeader with the row index where each section begins. Header lookups map any row to
 * the section covering it. Both row and header views are reused only when the old view's tag holds
 * an item of the same class.
 */
package de.meldalio.android.customercenter.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.meldalio.android.customercenter.ui.adapter.items.AbstractListAdapterItem;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public abstract class AbstractListAdapter<T> extends DataAdapter<AbstractListAdapterItem> implements StickyListHeadersAdapter
{
	private LayoutInflater inflater;
	
	protected List<StickyHeaderBean> stickyHeader = new ArrayList<StickyHeaderBean>();

	public AbstractListAdapter(Context context)
	{
		super(context);
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Assumes stickyHeader is sorted by listPosition: each header covers the rows from its own
	 * position up to the next header's. With headers at 0 and 4, row 3 maps to the first and row 5
	 * to the second, and a row before the first header gets null.
	 */
	private StickyHeaderBean getHeaderBeanForPosition(int position)
	{
		int headerCount = stickyHeader.size();
		for (int i = 0; i < headerCount; i++)
		{
			if((i + 1) < headerCount)
			{
				if(position >= stickyHeader.get(i).listPosition && position < stickyHeader.get(i + 1).listPosition)
				{
					return stickyHeader.get(i);
				}
			}
			else
			{
				if(position >= stickyHeader.get(i).listPosition)
				{
					return stickyHeader.get(i);
				}
			}
		}
		return null;
	}

	@Override
	public long getHeaderId(int position)
	{
		StickyHeaderBean headerBean = getHeaderBeanForPosition(position);
		if(headerBean != null)
		{
			// Using the section's start row as the id gives all rows of one section the same id;
			// rows with no section get 0.
			return headerBean.listPosition;
		}
		else
		{
			return 0;
		}
	}

	@Override
	public View getHeaderView(int position, View convertView,
			ViewGroup parent)
	{
		StickyHeaderBean headerBean = getHeaderBeanForPosition(position);
		AbstractListAdapterItem listAdapterItem = headerBean.displayItem;

		View view;
		// The tag holds the item that last filled the view, so a recycled view is reused only when
		// it came from the same item class and its layout fits.
		if(convertView != null && convertView.getTag().getClass().equals(listAdapterItem.getClass()))
		{
			view = listAdapterItem.getView(inflater, convertView);
		}
		else
		{
			view = listAdapterItem.getView(inflater, null);		
		}
		view.setTag(listAdapterItem);

		return view;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		AbstractListAdapterItem listAdapterItem = getItem(position);

		View view;
		if(convertView != null && convertView.getTag().getClass().equals(listAdapterItem.getClass()))
		{
			view = listAdapterItem.getView(inflater, convertView);
		}
		else
		{
			view = listAdapterItem.getView(inflater, null);		
		}
		view.setTag(listAdapterItem);

		return view;
	}
	
	protected abstract List<AbstractListAdapterItem> createListItems(T listData);

	public void updateData(T listData)
	{
		// A null input leaves the current rows untouched.
		if(listData == null)
		{
			return;
		}
		
		setData(createListItems(listData));
	}
}
