package com.zenleren.integration.infoflash.wrapper.service.campaign;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenleren.integration.infoflash.wrapper.service.di.Container;
import com.zenleren.sdk.D360;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;

/**
 * Service to hold the persisted maintenance mode state. Turning the maintenance mode on removes
 * the InfoFlash actions.
 */
public class MaintenanceModeService {

	/**
	 * Friendly name of this service. To be used when registering in Container.
	 */
	public static final String SERVICE_NAME = "com.zenleren.integration.infoflash.MaintenanceModeService";

	/**
	 * Class tag.
	 */
	private static final String TAG = MaintenanceModeService.class.getSimpleName();

	/**
	 * Name of the event pushed to the Platform when the maintenance mode setting is persisted.
	 */
	private static final String EVENT_NAME = "infoflash_maintenance_mode";

	/**
	 * This property is attached to the event pushed to the Platform, holding {@code true} or
	 * {@code false} depending on the maintenance mode state.
	 */
	private static final String EVENT_PROP_MAINTENANCE_MODE = "is_maintenance_mode";

	/**
	 * Preference key of the persisted maintenance mode state.
	 */
	private static final String PREFERENCE_MAINTENANCE_MODE = "maintenance_mode";

	private final SharedPreferences mSharedPreferences;

	/**
	 * Construct {@link MaintenanceModeService} instance.
	 *
	 * @param context Context.
	 */
	public MaintenanceModeService(Context context) {
		// The state lives in this private preferences file under "maintenance_mode", so it
		// survives restarts.
		mSharedPreferences = context.getSharedPreferences("com.zenleren.integration.infoflash.Settings",
				Context.MODE_PRIVATE);
	}

	/**
	 * Read persisted maintenance mode state and set accordingly.
	 */
	public void readAndSetMaintenanceModeState() {
		// Only an ON state is re-applied. Re-applying logs and flushes the event again and removes
		// the actions again. An OFF state causes no work.
		if (isMaintenanceMode()) {
			setMaintenanceMode(true);
		}
	}

	/**
	 * Will set the maintenance mode state and persist.
	 *
	 * @param maintenanceMode {@code True} if maintenance mode should be ON, {@code false} otherwise.
	 */
	public void setMaintenanceMode(boolean maintenanceMode) {
		D360Logger.d(String.format("[%s#setMaintenanceMode()] Maintenance mode turned %s", TAG,
				(maintenanceMode) ? "ON" : "OFF"));

		CampaignService campaignService = (CampaignService) Container.getInstance().get("com.zenleren.integration.infoflash.CampaignService");

		// commit() writes synchronously and reports success. The event below is sent only if the
		// write succeeded.
		boolean isnewSettingPersisted = mSharedPreferences.edit()
				.putBoolean(PREFERENCE_MAINTENANCE_MODE, maintenanceMode)
				.commit();

		D360Logger.d(String.format("[%s#setMaintenanceMode()] New setting was %spersisted", TAG,
				(isnewSettingPersisted) ? "" : "NOT "));

		if (isnewSettingPersisted) {
			HashMap<String, Object> properties = new HashMap<>();
			properties.put(EVENT_PROP_MAINTENANCE_MODE, maintenanceMode);
			D360.events().logCustomEvent(EVENT_NAME, properties);
			// The event is flushed right away instead of waiting for the next batch.
			D360.events().flush();
		}

		// Actions are removed whenever ON is requested, even if persisting failed.
		if (maintenanceMode) {
			if (campaignService != null) {
				campaignService.removeIfActions();
			} else {
				D360Logger.d(String.format("[%s#setMaintenanceMode()] No CampaignService instance. " +
						"Can't remove campaigns!", TAG));
			}
		}
	}

	/**
	 * Returns current maintenance mode state.
	 *
	 * @return {@code True} if maintenance mode is ON, {@code false} otherwise.
	 */
	public boolean isMaintenanceMode() {
		return mSharedPreferences.getBoolean(PREFERENCE_MAINTENANCE_MODE, false);
	}
}
