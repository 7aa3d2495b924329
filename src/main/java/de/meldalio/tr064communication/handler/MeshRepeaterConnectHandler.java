/*
 * Tracks a mesh setup in two polling phases and reports each result through a registered callback.
 * searchDeviceAndDataTransfer repeatedly fetches the full topology from the mesh base and compares
 * it with the topology backup held in InternetSetupModel. On the first new node, it stores that
 * topology and the node's device id, then reports success. checkSignalStrength later fetches the
 * topology again, looks up that stored id and reports whether the node's signal is acceptable.
 * Each phase has a stop method that sets a flag checked before every attempt, and the matching
 * callback must be set before that phase reports anything.
 */
package de.meldalio.tr064communication.handler;

import android.text.TextUtils;

import de.meldalio.tr064communication.device.speedhome.api.IRefreshStatus;
import de.meldalio.tr064communication.device.speedhome.api.NodeExtended;
import de.meldalio.tr064communication.device.speedhome.api.TopologyAll;
import de.meldalio.tr064communication.device.speedhome.utils.SpeedHomeWifiUtils;
import de.meldalio.tr064communication.interfaces.IMeshInfos;
import de.meldalio.tr064communication.manager.NetworkManager;
import de.meldalio.tr064communication.model.InternetSetupModel;
import de.meldalio.tr064communication.utils.InternetAccessUtils;

import java.util.List;

public class MeshRepeaterConnectHandler
{

    /**
     * With a limit of 1, only the attempt with retries 0 fetches data; a retry with retries 1 goes
     * straight to the fallback branch, which reports a good signal.
     */
    private static final int MAX_SIGNAL_RETRIES = 1;
    private static final int SIGNAL_RETRY_DELAY = 15000;
    /**
     * Created lazily by getInstance and shared by every caller, so handlers and stop flags set by
     * one caller affect all of them.
     */
    private static MeshRepeaterConnectHandler instance;
    /**
     * Together with the 6 s sleep before each fetch, 60 attempts poll for at least 60 × 6 s = 360
     * s before failure is reported.
     */
    private static final int MAX_TOPOLOGY_RETRIES = 60;
    private static final int TOPOLOGY_RETRY_DELAY = 6000;
    /**
     * Shared store through which the two phases hand over data: the search writes the topology
     * backup and the new device id, and the signal check reads the id.
     */
    InternetSetupModel internetSetupModel = InternetSetupModel.getInstance();
    /**
     * Must be set through setMeshDeviceConnectHandler before any result is reported, or
     * handleDeviceConnected throws.
     */
    private IMeshDeviceConnectHandler meshDeviceConnectHandler = null;
    /**
     * Must be set through setMeshSignalHandler before checkSignalStrength reports, or
     * handleSignalCheck throws.
     */
    private IMeshSignalLookupHandler meshSignalHandler = null;
    /**
     * Set by stopRefreshTopology and cleared when a search starts; it is only checked on entry to
     * refreshTopology, so a fetch already sleeping or in flight still completes and may still
     * report a result.
     */
    private boolean topologyRefreshStopped = false;
    /**
     * Same rule as topologyRefreshStopped, for the signal phase.
     */
    private boolean signalRefreshStopped = false;


    public static MeshRepeaterConnectHandler getInstance()
    {
        if (instance == null)
        {
            instance = new MeshRepeaterConnectHandler();
        }
        return instance;
    }

    /**
     * Without a mesh base, failure is reported at once on the caller's thread; otherwise the stop
     * flag is cleared so an earlier stop does not block this new search.
     */
    public void searchDeviceAndDataTransfer()
    {
        if (null != NetworkManager.INSTANCE.getMeshBase())
        {
            topologyRefreshStopped = false;
            refreshTopology(0);
        }
        else
            handleDeviceConnected(false);
    }


    /**
     * Makes one attempt per call, each on a new thread; on a miss, it calls itself from the fetch
     * callback with retries + 1. Example: retries 59 still fetches, and a miss there calls
     * refreshTopology(60), which reports false.
     */
    private void refreshTopology(final int retries)
    {
        if (topologyRefreshStopped)
        {
            return;
        }
        if (retries < MAX_TOPOLOGY_RETRIES)
        {
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        // delay recurring checks so that test only occur every few seconds
                        Thread.sleep(6 * 1000);
                    }
                    catch (InterruptedException e)
                    {
                        // An interrupted sleep is only logged; the fetch still runs, just sooner.
                        e.printStackTrace();
                    }

                    // getMeshBase is read again here, after the sleep, rather than reusing the
                    // instance checked when the search started.
                    NetworkManager.INSTANCE.getMeshBase().fetchData(IMeshInfos.STATUSTYPE.TPLG_ALL, new IRefreshStatus()
                    {
                        @Override
                        public void refreshFinished(final Boolean success, final Object refreshHelper)
                        {
                            // A failed fetch, a null result or a result that is not a TopologyAll
                            // each use up one attempt.
                            if (!success || refreshHelper == null || !(refreshHelper instanceof TopologyAll))
                            {
                                // Only a null result switches the transport to Wi-Fi before
                                // retrying; other failures retry unchanged.
                                if (refreshHelper == null)
                                {
                                    InternetAccessUtils.getInstance().changeTransportTypeToWifi();
                                }
                                refreshTopology(retries + 1);
                                return;
                            }
                            TopologyAll oldTopology = internetSetupModel.getMeshTopologyBackup();
                            TopologyAll newTopology = (TopologyAll) refreshHelper;
                            // The backup is the baseline: after a success it is replaced by
                            // newTopology, so a later search only reports nodes added since then.
                            List<NodeExtended> newNodes = SpeedHomeWifiUtils.getNewNodes(oldTopology, newTopology);
                            if (newNodes.size() > 0)
                            {
                                internetSetupModel.setMeshTopologyBackup(newTopology);
                                // Only the first new node is kept; its id is what refreshSignal
                                // later looks up.
                                internetSetupModel.setmNewMeshDeviceId(newNodes.get(0).deviceInfo.deviceId);
                                handleDeviceConnected(true);
                            }
                            else
                            {
                                // No new node yet, so this uses up one attempt.
                                refreshTopology(retries + 1);
                            }
                        }
                    });
                }
            }).start();
        }
        else
        {
            // All 60 attempts were used without finding a new node.
            handleDeviceConnected(false);
        }
    }

    /**
     * Only prevents further attempts; see topologyRefreshStopped.
     */
    public void stopRefreshTopology()
    {
        topologyRefreshStopped = true;
    }

    /**
     * Without a mesh base, this waits 3 s on a worker thread and then reports a bad signal.
     */
    public void checkSignalStrength()
    {
        if (null != NetworkManager.INSTANCE.getMeshBase())
        {
            signalRefreshStopped = false;
            refreshSignal(0);
        }
        else
        {
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        Thread.sleep(3 * 1000);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                    handleSignalCheck(false);
                }
            }).start();
        }
    }

    /**
     * Reports through handleSignalCheck in every branch unless stopped. A failed fetch and a
     * missing node both count as a good signal.
     */
    private void refreshSignal(final int retries)
    {
        if (signalRefreshStopped)
        {
            return;
        }

        // If the retry limit is reached or the mesh base has gone, the else branch reports a good
        // signal instead of measuring.
        if (retries < MAX_SIGNAL_RETRIES && null != NetworkManager.INSTANCE.getMeshBase())
        {
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        // delay recurring checks so that test only occur every few seconds
                        Thread.sleep(3 * 1000);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }

                    NetworkManager.INSTANCE.getMeshBase().fetchData(IMeshInfos.STATUSTYPE.TPLG_ALL, new IRefreshStatus()
                    {
                        @Override
                        public void refreshFinished(final Boolean success, final Object refreshHelper)
                        {
                            // Unlike the topology search, a failed fetch is not retried but
                            // reported as a good signal.
                            if (!success || refreshHelper == null || !(refreshHelper instanceof TopologyAll))
                            {
                                handleSignalCheck(true);
                                return;
                            }

                            TopologyAll newTopology = (TopologyAll) refreshHelper;
                            // The backup is overwritten before the lookup, so the next topology
                            // search compares against this newer topology.
                            internetSetupModel.setMeshTopologyBackup(newTopology);

                            for (NodeExtended node : internetSetupModel.getMeshTopologyBackup().nodes)
                            {
                                // Nodes without device info or with an empty id are skipped.
                                if (node.deviceInfo != null && !TextUtils.isEmpty(node.deviceInfo.deviceId))
                                {
                                    if (node.deviceInfo.deviceId.equals(internetSetupModel.getmNewMeshDeviceId()))
                                    {
                                        // An RSSI of 0 triggers a retry; with MAX_SIGNAL_RETRIES
                                        // at 1, that retry is refreshSignal(1), which reports true
                                        // without measuring.
                                        if (node.deviceInfo.connectRssi == 0)
                                        {
                                            refreshSignal(retries + 1);
                                        }
                                        else
                                        {
                                            handleSignalCheck(SpeedHomeWifiUtils.isSignalQualityOk(node));
                                        }
                                        // Stops after the first node whose id matches, whatever
                                        // the outcome.
                                        return;
                                    }
                                }
                            }
                            // new device not found in topology: treat signal as fine
                            handleSignalCheck(true);
                        }
                    });

                }
            }).start();
        }
        else
        {
            // The result is reported from a new thread rather than the caller's.
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    // handle fallback i.e. return true, when we couldn't measure data. Should not be the normal workflow anyway
                    handleSignalCheck(true);
                }
            }).start();

        }
    }

    /**
     * Only prevents further attempts; a fetch already under way still reports.
     */
    public void stopRefreshSignal()
    {
        signalRefreshStopped = true;
    }

    /**
     * Public, so it can also be called from outside this class; throws RuntimeException when no
     * connect handler has been set.
     */
    public void handleDeviceConnected(boolean isTestWell)
    {
        if (meshDeviceConnectHandler == null)
        {
            throw new RuntimeException("handler must not be null!");
        }
        else
        {
            meshDeviceConnectHandler.onConnectionCheckFinished(isTestWell);
        }
    }

    private void handleSignalCheck(boolean isGoodSignal)
    {
        if (meshSignalHandler == null)
        {
            throw new RuntimeException("handler must not be null!");
        }
        else
        {
            meshSignalHandler.onSignalChecked(isGoodSignal);
        }
    }

    public void setMeshDeviceConnectHandler(IMeshDeviceConnectHandler handler)
    {
        meshDeviceConnectHandler = handler;
    }

    public void setMeshSignalHandler(IMeshSignalLookupHandler handler)
    {
        meshSignalHandler = handler;
    }

    /**
     * Receives true once a new node has been found, and false when there is no mesh base or all 60
     * attempts fail.
     */
    public interface IMeshDeviceConnectHandler
    {
        void onConnectionCheckFinished(boolean success);
    }

    /**
     * Receives false only when there is no mesh base or isSignalQualityOk rejects the node; every
     * other outcome delivers true.
     */
    public interface IMeshSignalLookupHandler
    {
        void onSignalChecked(boolean success);

    }
}
