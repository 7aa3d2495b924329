/*
 * Incident data: a use flag that stays false unless set, and a list of data items that starts
 * empty, so getData returns an empty list when nothing was added.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import java.util.ArrayList;

public class IncidentInfo {
	private boolean use;
	private ArrayList<IncidentInfoDataItem> data = new ArrayList<IncidentInfoDataItem>();

	public IncidentInfo() {
	}

	public ArrayList<IncidentInfoDataItem> getData() {
		return data;
	}

	public boolean getUse() {
		return use;
	}
}
