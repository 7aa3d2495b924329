/*
 * Base type for list rows that inflate and bind their own views; subclasses may read the two
 * divider flags in getView, so a change takes effect on the next bind.
 */
package de.meldalio.android.customercenter.ui.adapter.items;

import android.view.LayoutInflater;
import android.view.View;

public abstract class AbstractListAdapterItem {
	protected boolean showDivider=false;
	protected boolean showElementDivider=true;
	
	public void showDivider(boolean showDivider) {
		this.showDivider=showDivider;
	}
	
	public void showElementDivider(boolean showDivider) {
		this.showElementDivider=showDivider;
	}
	
	public abstract View getView(LayoutInflater inflater, View convertView);
}
