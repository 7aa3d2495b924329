/*
 * Treats a generic network device as a TV box and, as soon as it is built, requests two kinds of
 * mesh status: the topology and the station list. fetchData starts a FetchMeshDataTask against the
 * device's URL base, but only when UPnP data and a URL base are present. The task's callback goes
 * first to onDataFetched and then to the caller's optional listener. onDataFetched stores the
 * results in inherited fields and uses the topology to pick the mesh role and device id of the
 * node whose IP equals this box's address.
 */
package de.meldalio.tr064communication.device.magentatv;

import android.text.TextUtils;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.speedhome.api.FetchMeshDataTask;
import de.meldalio.tr064communication.device.speedhome.api.IRefreshStatus;
import de.meldalio.tr064communication.device.speedhome.api.NodeExtended;
import de.meldalio.tr064communication.device.speedhome.api.StationAll;
import de.meldalio.tr064communication.device.speedhome.api.TopologyAll;
import de.meldalio.tr064communication.interfaces.IMeshInfos;
import de.meldalio.tr064communication.utils.NetworkConstants;

import java.io.Serializable;

public class MagentaTvBox extends NetworkBaseDevice implements Serializable {

    public MagentaTvBox(NetworkBaseDevice baseDevice) {
        super(baseDevice);
        // The device type is set before the two fetches start; both pass null because nothing here
        // waits for the results.
        mDeviceType = NetworkConstants.DEVICETYPE.MAGENTA_TV_BOX;
        fetchData(IMeshInfos.STATUSTYPE.TPLG_ALL, null);
        fetchData(IMeshInfos.STATUSTYPE.STATION_ALL, null);
    }

    @Override
    public void onDataFetched(boolean success, IMeshInfos.STATUSTYPE type, Object result) {
        // On failure the earlier topology, station list, mesh role and device id are all kept
        // unchanged.
        if (!success) {
            return;
        }

        switch (type) {
            case TPLG_ALL:
                // instanceof also rejects a null or wrongly typed result, and in that case
                // mTopology keeps its earlier value.
                if (result instanceof TopologyAll) {
                    mTopology = (TopologyAll) result;
                    if (mTopology != null) {
                        if (mTopology.nodes != null && mTopology.nodes.size() > 0) {
                            // Take the mesh role of the first node that matches this box's IP
                            for (NodeExtended n : mTopology.nodes) {
                                // IPs must match as exact strings; if no node matches, mMeshRole
                                // and mMeshDeviceId keep their earlier values.
                                if (n.deviceInfo != null && !TextUtils.isEmpty(n.deviceInfo.deviceIP) && mIPAddress.equals(n.deviceInfo.deviceIP)) {
                                    mMeshRole = NetworkConstants.MESH_ROLE.getValue(n.deviceInfo.connectedRole);
                                    mMeshDeviceId = n.deviceInfo.deviceId;
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            case STATION_ALL:
                if (result instanceof StationAll) {
                    mStations = (StationAll) result;
                }
                break;

        }

    }

    @Override
    public void fetchData(final IMeshInfos.STATUSTYPE type, final IRefreshStatus refreshStatus) {

        // If either check fails, no task is started and neither onDataFetched nor refreshStatus is
        // called, so a caller must not rely on its listener always being called.
        if (getUpnpData() != null && getUpnpData().size() > 0) {
            if (!TextUtils.isEmpty(getURLBase())) {
                IRefreshStatus refresh = new IRefreshStatus() {
                    @Override
                    public void refreshFinished(Boolean status, Object data) {
                        // The device's own fields are updated before the caller's listener runs,
                        // so the listener already sees the new topology or stations.
                        onDataFetched(status, type, data);
                        if (refreshStatus != null) {
                            refreshStatus.refreshFinished(status, data);
                        }
                    }
                };

                new FetchMeshDataTask(getURLBase(), type).fetchTask(refresh);
            }
        }
    }

}
