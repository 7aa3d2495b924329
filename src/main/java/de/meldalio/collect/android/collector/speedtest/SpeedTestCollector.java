/*
 * Final speed-test collector built through Builder. Its start and collect overrides only call the
 * base class.
 */
package de.meldalio.collect.android.collector.speedtest;

import android.content.Context;

import de.meldalio.collect.android.collector.speedtest.collector.SpeedTestTypes;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;

public final class SpeedTestCollector extends BaseSpeedTestCollector {

    private SpeedTestCollector(Context context, SpeedTestTypes... speedTestTypes) {
        super(context, speedTestTypes);
    }

    @Override
    public void start(Pipeline.Config config) {
        super.start(config);
    }

    @Override
    public void collect(Pipeline.TriggerPayload<Object> input, Pipeline.Callback<NamedResult<Object>> callback) {
        super.collect(input, callback);
    }

    public static final class Builder extends BaseBuilder<Builder> {

        /**
         * Values never set reach the constructor as null.
         */
        public SpeedTestCollector build() {
            return new SpeedTestCollector(mContext, mSpeedTestTypes);
        }

    }

}
