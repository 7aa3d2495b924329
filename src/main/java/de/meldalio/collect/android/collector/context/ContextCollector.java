/*
 * Concrete context collector whose only addition is a Builder that passes the builder's context,
 * data volume provider and collection types straight to the base constructor.
 */
package de.meldalio.collect.android.collector.context;

import android.content.Context;

import de.meldalio.collect.android.collector.context.usecase.collector.CollectionTypes;
import de.meldalio.collect.android.collector.context.usecase.datavolume.DataVolumeProvider;

public final class ContextCollector extends BaseContextCollector {

    private ContextCollector(final Context context, final DataVolumeProvider dataVolumeProvider, CollectionTypes... collectionTypes) {
        super(context, dataVolumeProvider, collectionTypes);
    }

    public static final class Builder extends BaseBuilder<Builder> {

        /**
         * Builds the collector with the set properties.
         *
         * @return ContextCollector
         */
        public ContextCollector build() {
            // Builder fields that were never set are passed on as null.
            return new ContextCollector(mContext, mDataVolumeProvider, mCollectionTypes);
        }
    }
}
