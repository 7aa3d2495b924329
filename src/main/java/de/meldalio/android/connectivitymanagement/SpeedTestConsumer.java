package de.meldalio.android.connectivitymanagement;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.predictions.OneClientProvider;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.oneclient.OneClient;

public class SpeedTestConsumer extends BaseSpeedTestConsumer {

    private Pipeline.Config pipelineConfig;

    public SpeedTestConsumer(Context context) {
    }

    /**
     * Stores the {@link Pipeline.Config} to be used in {@link #provideOneClient()} method.
     *
     * @param config the pipeline configuration object.
     */
    @Override
    public void start(Pipeline.Config config) {
        super.start(config);
        // Until start runs, pipelineConfig is null and provideOneClient passes null to
        // OneClientProvider.
        this.pipelineConfig = config;
    }

    /**
     * Returns the OneClient instance.
     *
     * @return The instance of the OneClient using the pipeline config object received in the start() method.
     */
    @Override
    OneClient provideOneClient() {
        // A client is fetched for every awareness payload consumed.
        return OneClientProvider.getClient(pipelineConfig);
    }
}
