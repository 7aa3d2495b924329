/*
 * Compares two mesh topology snapshots to list the repeater nodes whose deviceId was not present
 * before, and rates a node's link by its connect RSSI. Both methods are static and keep no state.
 */
package de.meldalio.tr064communication.device.speedhome.utils;

import android.text.TextUtils;

import de.meldalio.tr064communication.device.speedhome.api.NodeExtended;
import de.meldalio.tr064communication.device.speedhome.api.TopologyAll;

import java.util.ArrayList;
import java.util.List;

public class SpeedHomeWifiUtils {

	public static List<NodeExtended> getNewNodes(TopologyAll oldTopologyAll, TopologyAll newTopologyAll) {
		List<NodeExtended> newNodes = new ArrayList<>();
		// If either snapshot or its node list is null, or the new list is empty, an empty list is
		// returned.
		if (newTopologyAll != null && oldTopologyAll != null) {
			if (newTopologyAll.nodes != null && oldTopologyAll.nodes != null) {
				if (newTopologyAll.nodes.size() > 0) {
					if (oldTopologyAll.nodes.size() == 0) {
						//alle Repeater sind neu
						newNodes.addAll(newTopologyAll.nodes);
					} else {
						//schauen, welche Repeater neu sind (Vergleich über die deviceId)
						for (NodeExtended newNode : newTopologyAll.nodes) {
							boolean nodeExistedBeforeCall = false;
							for (NodeExtended oldNode : oldTopologyAll.nodes) {
								if (newNode.deviceInfo != null && oldNode.deviceInfo != null) {
									// A new node without deviceInfo or with an empty deviceId
									// never matches, so it is reported as new whenever the old
									// list is non-empty.
									if (!TextUtils.isEmpty(newNode.deviceInfo.deviceId) && newNode.deviceInfo.deviceId.equals(oldNode.deviceInfo.deviceId)) {
										nodeExistedBeforeCall = true;
									}
								}
							}
							if (!nodeExistedBeforeCall) {
								newNodes.add(newNode);
							}
						}
					}
				}
			}
		}

		return newNodes;
	}

	public static boolean isSignalQualityOk(NodeExtended node) {
		// a missing node or device info counts as an RSSI of 0
		int rssi = node != null && node.deviceInfo != null ? node.deviceInfo.connectRssi : 0;
		// The threshold is inclusive: -63 passes and -64 fails, and the 0 used for a missing node
		// passes.
		return rssi >= -63;
	}
}
