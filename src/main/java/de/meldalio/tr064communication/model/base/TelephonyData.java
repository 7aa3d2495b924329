/*
 * Base for telephony settings: a subclass supplies the socket list and its own validity check, and
 * the shared methods scan that list and the usable outbound numbers to answer whether anything is
 * configured. Each socket owns separate incoming and outgoing number entries.
 */
package de.meldalio.tr064communication.model.base;

import android.text.TextUtils;

import de.meldalio.tr064communication.domain.TOnlineOutboundVOIPNumber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class TelephonyData {

	public enum PHYTYPE implements Serializable {
		SOCKET, DECT, UNKNOWN
	}

	public List<TOnlineOutboundVOIPNumber> usableNumbers = new ArrayList<TOnlineOutboundVOIPNumber>();

	public static class SocketData implements Serializable {
		public boolean changed = false;
		public String identifier;
		public PHYTYPE socketType;
		public String friendlyName;
		public List<NumberEntry> incomingEntries = new ArrayList<>();
		public List<NumberEntry> outgoingEntries = new ArrayList<>();
	}

	public static class NumberEntry implements Serializable {
		public String identifier;
		public String telNumberFriendlyName;
		public String rawNumber;
		public boolean enabled;
	}

	public abstract boolean isValid();

	public abstract List<SocketData> getSocketData();

	/**
	 * True only when at least one stored number reports itself as a VoIP number; an empty list
	 * gives false.
	 */
	public boolean hasUsableNumbers(){
		if(usableNumbers.isEmpty())
			return false;
		for (TOnlineOutboundVOIPNumber usableNumber : usableNumbers) {
			if(usableNumber.isVOIPNumber())
				return true;
		}
		return false;
	}

	/**
	 * getSocketData is called twice, so a subclass should return the same list each time. An entry
	 * counts only when it is enabled and its raw number is neither null nor empty.
	 */
	public boolean hasEnabledIncomingEntry() {
		if(getSocketData() == null)
			return false;
		for (SocketData socketData : getSocketData()) {
			if(socketData.incomingEntries == null)
				break;
			for (NumberEntry numberEntry : socketData.incomingEntries) {
				if(numberEntry.enabled && !TextUtils.isEmpty(numberEntry.rawNumber))
					return true;
			}
		}
		return false;
	}

	/**
	 * Same rule as the incoming check, applied to outgoing entries.
	 */
	public boolean hasEnabledOutgoingEntry() {
		if(getSocketData() == null)
			return false;
		for (SocketData socketData : getSocketData()) {
			if(socketData.outgoingEntries == null)
				break;
			for (NumberEntry numberEntry : socketData.outgoingEntries) {
				if(numberEntry.enabled && !TextUtils.isEmpty(numberEntry.rawNumber))
					return true;
			}
		}
		return false;
	}
}
