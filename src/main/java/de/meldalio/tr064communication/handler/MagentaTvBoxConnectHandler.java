/*
 * Searches the network by UPnP on a background thread, in up to ten rounds, for a MagentaTV box
 * and reports the result to the caller's ICheckMagentaTvBox. A round succeeds in one of two ways:
 * the box shows up among the devices found, or, after the search ends, a fresh mesh topology
 * turned into the topology UI by TopologyManager contains the box. Routers seen along the way are
 * converted to their specific type and stored in RouterProvider. The handler and the
 * connectionChecked flag are instance state shared by all rounds of the current check.
 */
package de.meldalio.tr064communication.handler;

import de.meldalio.tr064communication.base.TopologyManager;
import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.magentatv.MagentaTvBox;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.speedhome.api.IRefreshStatus;
import de.meldalio.tr064communication.interfaces.IMeshInfos;
import de.meldalio.tr064communication.interfaces.IUPnPSearchHandler;
import de.meldalio.tr064communication.interfaces.base.ICheckMagentaTvBox;
import de.meldalio.tr064communication.manager.NetworkManager;
import de.meldalio.tr064communication.manager.RouterSearchManager;
import de.meldalio.tr064communication.model.base.RouterProvider;
import de.meldalio.tr064communication.network.routersimulator.interfaces.IRefreshFinished;
import de.meldalio.tr064communication.utils.NetworkDeviceTools;

/**
 *
 * This class handles the connection check for the MagentaTV Box.
 * It searches until the MagentaTV Box is found or the maximum number of retries is reached.
 * The retries are set to 10 searches of 20 seconds each.
 *
 */
public class MagentaTvBoxConnectHandler
{
	private static final int MAX_CHECK_CONNECTION_RETRIES = 10;
	private static final int UPNP_SEARCH_TIMEOUT = 20 * 1000; // 20 sec;
	private static MagentaTvBoxConnectHandler instance;
	private ICheckMagentaTvBox checkMagentaTvBoxConnectionHandler;
	boolean connectionChecked = false;


	private MagentaTvBoxConnectHandler()
	{

	}

	public static MagentaTvBoxConnectHandler getInstance()
	{
		if(instance == null)
			instance = new MagentaTvBoxConnectHandler();

		return instance;
	}

	/**
	 * A new check replaces the handler and clears the flag, so callbacks still pending from an
	 * earlier check would report to the new handler.
	 */
	public void checkConnection(ICheckMagentaTvBox _checkMagentaTvBoxConnectionHandler)
	{
		checkMagentaTvBoxConnectionHandler = _checkMagentaTvBoxConnectionHandler;
		connectionChecked = false;
		Runnable startRunnable = new Runnable() {
			@Override
			public void run() {
				checkConnection(0);
			}
		};

		new Thread(startRunnable).start();
	}

	protected void checkConnection(final int retry)
	{

		// Set only when the box is found by UPnP, and reset when a new check starts. After that,
		// the rest of the current check returns without calling the handler again.
		if (connectionChecked)
			return;

		// Rounds use retry 0 through 9; the call with retry 10 reports false instead of searching.
		if (retry < MAX_CHECK_CONNECTION_RETRIES)
		{
			RouterSearchManager.getInstance().searchUpnpDevices(new IUPnPSearchHandler()
			{
				@Override
				public void onSearchComplete()
				{
					if (connectionChecked)
						return; // already done

					// Without a mesh base no topology can be read, so the check ends at once with
					// false rather than retrying.
					if (NetworkManager.INSTANCE.getMeshBase() != null)
					{
						NetworkManager.INSTANCE.getMeshBase().fetchData(IMeshInfos.STATUSTYPE.TPLG_ALL, new IRefreshStatus()
						{
							@Override
							public void refreshFinished(Boolean success, Object data)
							{
								// Auswertung der Topologie
								TopologyManager.INSTANCE.generateTopologyUI(new IRefreshFinished()
								{
									@Override
									public void requestFinished(boolean success)
									{
										// The decision rests only on whether TopologyManager now
										// sees the box; a failed fetch or UI generation simply
										// leads to another round.
										if(TopologyManager.INSTANCE.isMagentaTvBoxInNetwork())
										{
											checkMagentaTvBoxConnectionHandler.onConnectionChecked(true);
										}
										else
											checkConnection(retry + 1);
									}
								});
							}
						});
					}
					else
						checkMagentaTvBoxConnectionHandler.onConnectionChecked(false);
				}

				@Override
				public void onDeviceFound(NetworkBaseDevice _networkBaseDevice)
				{
					if(_networkBaseDevice instanceof MagentaTvBox) {
						connectionChecked = true;
						checkMagentaTvBoxConnectionHandler.onConnectionChecked(true);
					}
					else
					{
						// A device that is not a box but is a router becomes the current router in
						// RouterProvider, typed by detectRouterType.
						if(_networkBaseDevice.isRouter())
							RouterProvider.INSTANCE.setRouter(NetworkDeviceTools.castGenericToSpecificRouter(NetworkDeviceTools.detectRouterType(_networkBaseDevice), new GenericRouter(_networkBaseDevice)));
					}

				}
			}, RouterSearchManager.SEARCHTYPE.ACCESSPOINT_DEVICES, UPNP_SEARCH_TIMEOUT);
		}
		else
		{
			checkMagentaTvBoxConnectionHandler.onConnectionChecked(false);
		}
	}
}
