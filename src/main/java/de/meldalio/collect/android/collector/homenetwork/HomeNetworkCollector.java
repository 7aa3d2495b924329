/*
 * Concrete collector that adds nothing to the base; it can only be created through its Builder,
 * which passes the context given to setContext.
 */
package de.meldalio.collect.android.collector.homenetwork;

import android.content.Context;

public final class HomeNetworkCollector extends BaseHomeNetworkCollector {

    private HomeNetworkCollector(final Context context) {
        super(context);
    }

    public static final class Builder extends BaseHomeNetworkCollector.BaseBuilder<Builder> {
        public HomeNetworkCollector build() {
            return new HomeNetworkCollector(mContext);
        }
    }
}
