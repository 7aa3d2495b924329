package de.meldalio.tr064communication.device.speedhome;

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

/**
 * Representation of a SpeedHomeWifi device
 */
public class SpeedHomeWifi extends NetworkBaseDevice implements Serializable {
    /**
     * General constructor copying the given device data, setting the device type and starting the data fetching
     * @param deviceData The NetworkBaseDevice object as base for this one
     */
    public SpeedHomeWifi(NetworkBaseDevice deviceData){
        super(deviceData);
        this.mDeviceType = NetworkConstants.DEVICETYPE.MESH;
        // Both fetches run in the calling thread, so the constructor returns only after both
        // requests have finished or failed. Without UPnP data or a URL base, nothing is fetched.
        this.fetchData(IMeshInfos.STATUSTYPE.TPLG_ALL, null);
        this.fetchData(IMeshInfos.STATUSTYPE.STATION_ALL, null);
    }

    /**
     * Evaluates the fetched data if successful and sets the member fields
     * @param success Boolean flag according to the success of the data fetching
     * @param statustype The type of the data to operate with
     * @param resultData The fetched data to decode
     */
    @Override
    public void onDataFetched(boolean success, IMeshInfos.STATUSTYPE statustype, Object resultData) {
        // A failed fetch keeps the earlier topology, stations, role and id.
        if(!success) return;

        switch (statustype) {
            case TPLG_ALL:
                if(resultData instanceof TopologyAll){
                    // The topology is replaced even when no node matches this device; role and id
                    // then keep their earlier values.
                    mTopology = (TopologyAll) resultData;
                    if(mTopology.nodes != null && mTopology.nodes.size() > 0){
                        for(NodeExtended node : mTopology.nodes){
                            if(node.deviceInfo != null && !TextUtils.isEmpty(node.deviceInfo.deviceIP)) {
                                // Finds this device's own node by an exact string match of its IP;
                                // the first match wins. mIPAddress must be non-null here.
                                if(mIPAddress.equals(node.deviceInfo.deviceIP)){
                                    mMeshRole = NetworkConstants.MESH_ROLE.getValue(node.deviceInfo.connectedRole);
                                    mMeshDeviceId = node.deviceInfo.deviceId;
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            case STATION_ALL:
                if(resultData instanceof StationAll)
                    mStations = (StationAll)resultData;
                break;
        }
    }

    /**
     * Starts the call to fetch the given datatype from the device
     * @param datatype The type of the data to operate with
     * @param refresh A possible callback handler listening to the end of the call
     */
    @Override
    public void fetchData(IMeshInfos.STATUSTYPE datatype, IRefreshStatus refresh) {
        // Without UPnP data or a URL base, no request is made and refresh is never called.
        if(getUpnpData() == null || getUpnpData().size() <= 0) return;
        if(TextUtils.isEmpty(getURLBase())) return;

        final IMeshInfos.STATUSTYPE type = datatype;
        final IRefreshStatus refreshStatus = refresh;
        IRefreshStatus reactionAfter = new IRefreshStatus() {
            @Override
            public void refreshFinished(Boolean success, Object resultData) {
                // Member fields are updated before the caller's callback, so the listener already
                // sees the new state.
                onDataFetched(success, type, resultData);
                if(refreshStatus != null)
                    refreshStatus.refreshFinished(success, resultData);
            }
        };

        FetchMeshDataTask fetchTask = new FetchMeshDataTask(getURLBase(), type);
        fetchTask.fetchTask(reactionAfter);
    }
}
