/*
 * Builds a DeviceInfo from the running device's build constants and the app name and version held
 * in the pipeline configuration.
 */
package de.meldalio.collect.android.collector.context.usecase.device;

import android.os.Build;

import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.models.device.DeviceInfo;

public final class DeviceInfoController {

    private static final String OS_NAME = "Android";

    // Utility class
    private DeviceInfoController() {
        // Throwing makes any instantiation fail, including through reflection.
        throw new IllegalStateException("Utility class");
    }

    public static DeviceInfo getCurrentDeviceInfo(Pipeline.Config pipelineConfig) {
        // The OS name is always the constant "Android"; only its version comes from the device.
        return new DeviceInfo(
                Build.MANUFACTURER,
                Build.DEVICE,
                pipelineConfig.getString(CoreConfig.APP_NAME),
                pipelineConfig.getString(CoreConfig.APP_VERSION),
                OS_NAME,
                Build.VERSION.RELEASE);
    }
}
