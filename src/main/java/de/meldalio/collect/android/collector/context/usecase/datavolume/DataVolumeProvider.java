/*
 * Supplies a DataVolume snapshot on demand through one no-argument method.
 */
package de.meldalio.collect.android.collector.context.usecase.datavolume;

import de.meldalio.collect.models.datavolume.DataVolume;

@FunctionalInterface
public interface DataVolumeProvider {
    DataVolume provideDataVolume();
}
