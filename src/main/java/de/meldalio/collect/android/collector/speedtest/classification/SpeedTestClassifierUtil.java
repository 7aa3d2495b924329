package de.meldalio.collect.android.collector.speedtest.classification;

import android.content.Context;

import java.util.AbstractMap;

import javax.annotation.Nonnull;

public final class SpeedTestClassifierUtil {

    private SpeedTestClassifierUtil() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Returns the resource entry name as model ID together with the resource ID.
     */
    public static AbstractMap.SimpleEntry<String, Integer> getModelIdAndFilePath(@Nonnull Context context, int resId) {
        // Entry name only, without package or type, such as "fe_ml_model_wifi_android_v_1_2_0" for
        // the WiFi model. This becomes the recorded model ID.
        String resourceName = context.getResources()
                .getResourceEntryName(resId);
        return new AbstractMap.SimpleEntry<>(resourceName, resId);
    }

}
