/*
 * Base list adapter holding one list of items: setData swaps the list and notifies attached views,
 * while count, item and id are read straight from it.
 */
package de.meldalio.android.customercenter.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 
 * Default implementation of a array adapter for use in a list, combining
 * actually data with layout containers.
 *
 */
public abstract class DataAdapter<T> extends BaseAdapter
{
	private List<T> data;

	protected final Context context;

	public DataAdapter(Context context)
	{
		// Starts empty, so the count is 0 before any data is set.
		this.data = Collections.emptyList();
		this.context = context;
	}

	@Override
	public int getCount()
	{
		return data.size();
	}

	public List<T> getData()
	{
		return data;
	}

	@Override
	public T getItem(int position)
	{
		// Positions past the end give null instead of throwing.
		if (!data.isEmpty() && position < data.size())
		{
			return data.get(position);
		}

		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	public void setData(List<T> data)
	{
		// Null becomes an empty list, so getCount never reads a null list.
		this.data = data == null ? new ArrayList<T>() : data;
		notifyDataSetChanged();
	}
}
