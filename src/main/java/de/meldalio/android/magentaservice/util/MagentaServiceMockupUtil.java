/*
 * Builds a Config from the fixed values in MockupUtil.MSARemoteConfigMockupParameter, and copies a
 * versioned update zip from the app's assets into files/updates. The two methods share no state
 * and can be called in any order.
 */
package de.meldalio.android.magentaservice.util;

import android.content.Context;
import android.content.res.AssetManager;

import de.meldalio.android.customercenter.mockup.MockupUtil;
import de.meldalio.android.customercenter.persistence.db.help.Config;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MagentaServiceMockupUtil {


	/**
	 * Create a {@link Config} object from the configuration contained in {@link MockupUtil}
	 */
	public static Config createRemoteConfig() {
		// Six fields are copied; any other Config fields keep whatever value a new Config has.
		Config remoteConfig = new Config();
		remoteConfig.setCurrentContentVersion(MockupUtil.MSARemoteConfigMockupParameter.currentContentVersion);
		remoteConfig.setCurrentContentSubversion(MockupUtil.MSARemoteConfigMockupParameter.currentContentSubversion);
		remoteConfig.setVideoCallEnabled(MockupUtil.MSARemoteConfigMockupParameter.videoCallEnabled);
		remoteConfig.setVideoCallMinAppVersionAos(MockupUtil.MSARemoteConfigMockupParameter.videoCallMinAppVersionAos);
		remoteConfig.setStartContentUpdateFromVersion(MockupUtil.MSARemoteConfigMockupParameter.startContentUpdateFromVersion);
		remoteConfig.setCrashLoggingEnabled(MockupUtil.MSARemoteConfigMockupParameter.crashLoggingEnabled);
		return remoteConfig;
	}

	/**
	 * Copy the zip from the local assets to the according directory in the data/data
	 */
	public static void downloadUpdateZip(int version, Context context) {
		// For example, version 12 reads the asset msa_update/12.zip and writes
		// files/updates/12.zip.
		String endingZipName =  version + ".zip";
		AssetManager assetManager = context.getAssets();
		// Try-with-resources closes both streams, including when the copy fails partway.
		try (InputStream is = assetManager.open("msa_update/" + endingZipName);

			FileOutputStream fos = new FileOutputStream(context.getFilesDir() + "/updates/" + endingZipName)) {
			byte[] buffer = new byte[2048];
			int read;
			// read returns -1 at the end of the stream; a read of 0 writes nothing and the loop
			// continues.
			while ((read = is.read(buffer)) > -1) {
				fos.write(buffer,0,read);
			}

		} catch (IOException e) {
			// Errors are only printed, so the caller cannot tell whether the copy succeeded.
			e.printStackTrace();
		}

	}




}
