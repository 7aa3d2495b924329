/*
 * Drives two steps of a mesh setup against the router. searchDeviceAndDataTransfer runs at most
 * one UPnP search on a background thread, then fetches the full mesh topology, keeps it as the
 * backup in InternetSetupModel and reports true or false to IMeshDeviceConnectHandler.
 * startWlanDeactivation then uses the first node of that backup to pick which of the router's main
 * WLAN bands to switch off, and reports to IMeshWLANDeactivationHandler. Results reach only
 * listeners set beforehand, and stopRefreshTopology only prevents search rounds that have not yet
 * started.
 */
package de.meldalio.tr064communication.handler;

import android.net.wifi.WifiInfo;
import android.os.Build;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.FritzBoxRouter;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.speedhome.api.IRefreshStatus;
import de.meldalio.tr064communication.device.speedhome.api.NodeExtended;
import de.meldalio.tr064communication.device.speedhome.api.TopologyAll;
import de.meldalio.tr064communication.interfaces.ICommunicationFinished;
import de.meldalio.tr064communication.interfaces.IMeshInfos;
import de.meldalio.tr064communication.interfaces.IUPnPSearchHandler;
import de.meldalio.tr064communication.manager.NetworkManager;
import de.meldalio.tr064communication.manager.RouterSearchManager;
import de.meldalio.tr064communication.manager.WlanManager;
import de.meldalio.tr064communication.model.InternetSetupModel;
import de.meldalio.tr064communication.model.base.RouterProvider;
import de.meldalio.tr064communication.model.base.RouterWlan;

public class MeshBasisConnectHandler
{
	private static final int MAX_TOPOLOGY_RETRIES = 18;

	/**
	 * Shared model taken once at construction; the topology backup written here is what
	 * startWlanDeactivation reads.
	 */
	private InternetSetupModel internetSetupModel = InternetSetupModel.getInstance();
	private static MeshBasisConnectHandler instance;

	private boolean topologyRefreshStopped = false;

	/**
	 * Listeners stay null until set; results that arrive while they are null are dropped.
	 */
	IMeshDeviceConnectHandler meshDeviceConnectHandler = null;
	IMeshWLANDeactivationHandler meshWLANDeactivationHandler = null;


	private MeshBasisConnectHandler()
	{

	}


	public static MeshBasisConnectHandler getInstance()
	{
		if(instance == null)
		{
			instance = new MeshBasisConnectHandler();
		}

		return instance;
	}

	public void stopRefreshTopology()
	{
		topologyRefreshStopped = true;
	}

	public void searchDeviceAndDataTransfer()
	{
		// Clearing the flag lets a search run again after an earlier stopRefreshTopology.
		topologyRefreshStopped = false;

		startUpnpDeviceSearch(0);
	}

	public void startWlanDeactivation()
	{
		// Requires a topology backup with at least one node, as stored by
		// searchDeviceAndDataTransfer; the first node's SSIDs are the reference for choosing a
		// band.
		NodeExtended nodeExtended = internetSetupModel.getMeshTopologyBackup().nodes.get(0);
		RouterWlan.Frequency masterFrequency = null;

		// Master Freq. ermitteln
		GenericRouter router = RouterProvider.INSTANCE.getRouter();
		RouterWlan routerWlan2G = router.routerWlanData.getRouterWlanByTypeAndFrequency(RouterWlan.ApType.MAIN, RouterWlan.Frequency.FREQ_2_4);
		RouterWlan routerWlan5G = router.routerWlanData.getRouterWlanByTypeAndFrequency(RouterWlan.ApType.MAIN, RouterWlan.Frequency.FREQ_5);

		// masterFrequency stays null when both main WLANs exist and share the node's 2.4 GHz SSID.
		// Example: router 2.4 GHz "A", 5 GHz "B" and node 2.4 GHz "A" gives FREQ_2_4; the same
		// router with node SSIDs "C" and "B" gives FREQ_5; no match at all leaves null.
		if(routerWlan2G == null || routerWlan5G == null || !routerWlan2G.ssid.equals(routerWlan5G.ssid) || !routerWlan2G.ssid.equals(nodeExtended.wifiInfo2G.ssid))
		{
			// Fallback falls kein gemeinsames WLAN gefunden
			if(routerWlan2G != null && routerWlan2G.ssid.equals(nodeExtended.wifiInfo2G.ssid))
				masterFrequency = RouterWlan.Frequency.FREQ_2_4;
			else if(routerWlan5G != null && routerWlan5G.ssid.equals(nodeExtended.wifiInfo5G.ssid))
				masterFrequency = RouterWlan.Frequency.FREQ_5;
		}

		// FritzBox ohne Master Freq.: zuerst das nicht genutzte Frequenzband deaktivieren
		if(router instanceof FritzBoxRouter && masterFrequency == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
		{
			final WifiInfo wifiInfo = WlanManager.getInstance().getWifiInfo();
			// The phone's current frequency is turned into a channel to tell which band it is
			// using.
			int channel = Integer.valueOf(WlanManager.getInstance().convertFrequency2Channel(wifiInfo.getFrequency())).intValue();

			// Channels above 14 are 5 GHz, since 2.4 GHz uses 1 to 14, so channel 36 switches off
			// 2.4 GHz first. Either way the phone's own band is written last, and the phone keeps
			// its band while the first write is made.
			if(channel > 14)
			{
				// Erst 2.4 GHz deaktivieren
				RouterProvider.INSTANCE.getRouter().presentationController.writeWifiStatus(new ICommunicationFinished()
				{
					@Override
					public void communicationFinished(BaseResponse result)
					{
						// Only an error-free first write leads to the second; otherwise false is
						// reported and the other band is not written.
						if(result.getSpeedportError() == null)
						{
							RouterProvider.INSTANCE.getRouter().presentationController.writeWifiStatus(new ICommunicationFinished()
							{
								@Override
								public void communicationFinished(BaseResponse result) {
									handleOnWLANDeactivation(result.getSpeedportError() == null);
								}
							}, RouterWlan.Frequency.FREQ_5, false);
						}
						else
							handleOnWLANDeactivation(false);
					}
				}, RouterWlan.Frequency.FREQ_2_4, false);
			}
			else
			{
				// Erst 5 GHz deaktivieren
				RouterProvider.INSTANCE.getRouter().presentationController.writeWifiStatus(new ICommunicationFinished()
				{
					@Override
					public void communicationFinished(BaseResponse result)
					{
						if(result.getSpeedportError() == null)
						{
							RouterProvider.INSTANCE.getRouter().presentationController.writeWifiStatus(new ICommunicationFinished()
							{
								@Override
								public void communicationFinished(BaseResponse result) {
									handleOnWLANDeactivation(result.getSpeedportError() == null);
								}
							}, RouterWlan.Frequency.FREQ_2_4, false);
						}
						else
							handleOnWLANDeactivation(false);
					}
				}, RouterWlan.Frequency.FREQ_5, false);
			}
		}
		else
		{
			// Covers other routers, a FritzBox with a master band, and Android below Lollipop;
			// masterFrequency is passed as is, null included.
			RouterProvider.INSTANCE.getRouter().presentationController.writeWifiStatus(new ICommunicationFinished()
			{
				@Override
				public void communicationFinished(BaseResponse result) {
					handleOnWLANDeactivation(result.getSpeedportError() == null);
				}
			}, masterFrequency, false);
		}


	}

	protected void startUpnpDeviceSearch(final int retries)
	{
		// With a limit of one, only retries 0 searches; if no mesh base appears, the call with 1
		// reports false, so each call makes at most one search.
		final int MAX_DEVICE_SEARCH_RETRIES = 1;

		Runnable runnable = new Runnable() {
			@Override
			public void run()
			{
				// The stop flag is read only when a round starts; a search already running still
				// completes and reports.
				if (topologyRefreshStopped)
					return;

				if (retries < MAX_DEVICE_SEARCH_RETRIES)
				{
					RouterSearchManager.getInstance().searchUpnpDevices(new IUPnPSearchHandler() {
						@Override
						public void onSearchComplete() {
							try
							{
								Thread.sleep(5 * 1000);
							}
							catch(InterruptedException ex)
							{
								// An interrupted wait is only printed; the topology step still
								// follows.
								ex.printStackTrace();
							}

							if (NetworkManager.INSTANCE.getMeshBase() != null)
							{
								// Backup der bestehenden Topology
								internetSetupModel.setMeshTopologyBackup(NetworkManager.INSTANCE.getMeshBase().mTopology);

								NetworkManager.INSTANCE.getMeshBase().fetchData(IMeshInfos.STATUSTYPE.TPLG_ALL, new IRefreshStatus()
								{
									@Override
									public void refreshFinished(Boolean success, Object data)
									{
										// The fetched data replaces the backup only when the fetch
										// succeeded and returned a TopologyAll.
										if(success && data != null && data instanceof TopologyAll)
										{
											// Topology aktualisieren
											internetSetupModel.setMeshTopologyBackup((TopologyAll)data);
											handleDeviceConnected(true);
										}
										else
											handleDeviceConnected(false);
									}
								});
							}
							else
								startUpnpDeviceSearch(retries + 1);
						}

						@Override
						public void onDeviceFound(NetworkBaseDevice _networkBaseDevice)
						{

						}
					}, RouterSearchManager.SEARCHTYPE.OTHER_DEVICES);
				}
				else
				{
					// This false report is made on the worker thread started below.
					handleDeviceConnected(false);
				}
			}
		};

		new Thread(runnable).start();
	}


	void handleDeviceConnected(boolean success)
	{
		if(meshDeviceConnectHandler != null)
			meshDeviceConnectHandler.onConnectionCheckFinished(success);
	}



	void handleOnWLANDeactivation(boolean success)
	{
		if(meshWLANDeactivationHandler != null)
			meshWLANDeactivationHandler.onWLANDeactiviationFinished(success);
	}


	public void setMeshDeviceConnectHandler(IMeshDeviceConnectHandler _meshDeviceConnectHandler)
	{
		meshDeviceConnectHandler = _meshDeviceConnectHandler;
	}

	public void setMeshWLANDeactivationHandler(IMeshWLANDeactivationHandler _meshWLANDeactivationHandler)
	{
		meshWLANDeactivationHandler = _meshWLANDeactivationHandler;
	}

	public interface IMeshDeviceConnectHandler
	{
		public void onConnectionCheckFinished(boolean connected);
	}

	public interface IMeshWLANDeactivationHandler
	{
		public void onWLANDeactiviationFinished(boolean success);
	}

}
