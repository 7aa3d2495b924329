/*
 * Contract for a mesh base that fetches status data of a STATUSTYPE and hands it to an
 * IRefreshStatus; each type carries a path string, read through getValue.
 */
package de.meldalio.tr064communication.interfaces;

import de.meldalio.tr064communication.device.speedhome.api.IRefreshStatus;

public interface IMeshInfos {

	enum STATUSTYPE {
		TPLG_ALL("/tplg_all"),
		STATION_ALL("/station_all");

		private String value;

		private STATUSTYPE(String stateId) {
			this.value = stateId;
		}

		public String getValue() {
			return value;
		}
	}

	public abstract void fetchData(STATUSTYPE type, IRefreshStatus refreshStatus);

	public abstract void onDataFetched(boolean refreshFinished, STATUSTYPE type, Object refreshHelper);
}
