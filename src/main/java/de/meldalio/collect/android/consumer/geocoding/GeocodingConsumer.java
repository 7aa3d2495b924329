package de.meldalio.collect.android.consumer.geocoding;

import android.content.Context;
import android.location.Address;

import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.models.location.GeoPoint;
import de.meldalio.collect.models.location.GeoPointRecord;
import de.meldalio.collect.models.records.ContextRecord;

import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

/**
 * Looks up the ISO 3166-1 alpha-2 country code for locations in {@link ContextRecord}s and
 * reports it to a {@link Callback}.
 */
public class GeocodingConsumer implements Pipeline.Consumer<Object, Object> {

    /**
     * Callback for observing the availability and retrieval of country codes.
     */
    public interface Callback {
        /**
         * Called for retrieved country codes.
         *
         * @param geoPointRecord For which the country code was retrieved.
         * @param countryCode The retrieved ISO 3166-1 alpha-2 country code.
         */
        void onCountryCode(GeoPointRecord geoPointRecord, String countryCode);

        /**
         * If no country code is available for the provided {@link GeoPointRecord}. This might be
         * due to the intrinsic API limitations of the underlying {@link android.location.Geocoder}.
         *
         * @param geoPointRecord For which no country code is available.
         */
        void onCountryCodeUnavailable(GeoPointRecord geoPointRecord);

        /**
         * If an error occurred during retrieving the country code for the provided {@link
         * GeoPointRecord}.
         *
         * @param geoPointRecord intended to get a country code
         * @param exception giving further information about the error
         */
        void onCountryCodeError(GeoPointRecord geoPointRecord, Throwable exception);
    }

    private final Callback mCallback;
    private final Context mContext;
    /**
     * Holds the lookup that is in flight. It is replaced by each new location.
     */
    private Disposable mDisposable;

    public GeocodingConsumer(Callback callback, Context context) {
        this.mCallback = callback;
        this.mContext = context;
    }

    @Override
    public void start(Pipeline.Config config) { }

    @Override
    public void consume(Pipeline.TriggerPayload<Object> payload, Object result) {
        if (result instanceof NamedResult) {
            NamedResult namedResult = (NamedResult) result;
            if (namedResult.getResult() instanceof ContextRecord) {
                GeoPointRecord geoPointRecord = ((ContextRecord) namedResult.getResult()).getLocation();
                if (geoPointRecord != null) {
                    // Only the latest lookup is of interest
                    if (mDisposable != null && !mDisposable.isDisposed()) {
                        mDisposable.dispose();
                    }
                    GeoPoint geoPoint = geoPointRecord.getGeoPoint();
                    // Geocoder lookups block, so they run on the io scheduler. All Callback
                    // methods are therefore invoked on that thread.
                    mDisposable = observeAddress(mContext, geoPoint.getLatitude(), geoPoint.getLongitude())
                        .subscribeOn(Schedulers.io())
                        .doOnComplete(() -> {
                            mCallback.onCountryCodeUnavailable(geoPointRecord);
                        })
                        .onErrorResumeNext(e -> {
                            // Geocoder I/O failures and a missing geocoder go to
                            // onCountryCodeError. Any other throwable stays an error.
                            if (e instanceof IOException || e instanceof GeocoderException) {
                                mCallback.onCountryCodeError(geoPointRecord, e);
                                return Maybe.empty();
                            } else {
                                return Maybe.error(e);
                            }
                        })
                        .subscribe(address -> {
                            String countryCode = address.getCountryCode();
                            // An address found for the location may still have no country code.
                            if (countryCode != null) {
                                mCallback.onCountryCode(geoPointRecord, countryCode);
                            } else {
                                mCallback.onCountryCodeUnavailable(geoPointRecord);
                            }
                        });
                }
            }
        }
    }

    /**
     * Can be overridden within the package to replace the reverse geocoder.
     */
    Maybe<Address> observeAddress(Context context, double latitude, double longitude) {
        return RxReverseGeocoder.observeAddress(context, latitude, longitude);
    }
}
