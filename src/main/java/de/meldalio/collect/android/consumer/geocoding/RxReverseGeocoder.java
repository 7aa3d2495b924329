package de.meldalio.collect.android.consumer.geocoding;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.List;
import java.util.Locale;

/**
 * {@link android.location.Geocoder} wrapped in a {@link Maybe}.
 */
public final class RxReverseGeocoder implements MaybeOnSubscribe<Address> {

    private final Geocoder mGeocoder;
    private final double mLatitude;
    private final double mLongitude;

    RxReverseGeocoder(Geocoder geocoder, double latitude, double longitude) {
        this.mGeocoder = geocoder;
        this.mLatitude = latitude;
        this.mLongitude = longitude;
    }

    /**
     * Creates a new instance.
     *
     * @param context from which the geocoder is created
     * @param latitude coordinate of the address to gather
     * @param longitude coordinate of the address to gather
     * @return Maybe emitting the first address found, completing if there is none and failing
     *         with a {@link GeocoderException} if no geocoder is present
     */
    static Maybe<Address> observeAddress(Context context, double latitude, double longitude) {
        // Checked when the Maybe is built, not on each subscription, so the error is emitted
        // without touching Geocoder.
        if (!Geocoder.isPresent()) {
            return Maybe.error(new GeocoderException("Geocoder not present"));
        }

        // One Geocoder with the default locale is created per call. Each subscription repeats the
        // lookup.
        return Maybe.create(new RxReverseGeocoder(
                new Geocoder(context, Locale.getDefault()),
                latitude,
                longitude
        ));
    }

    @Override
    public void subscribe(MaybeEmitter<Address> emitter) throws Exception {
        // Blocks the subscribing thread. An exception thrown here, such as IOException, reaches
        // subscribers through onError via Maybe.create. At most one result is requested.
        List<Address> addresses = mGeocoder.getFromLocation(mLatitude, mLongitude, 1);

        // A null or empty list completes without a value.
        if (addresses == null || addresses.isEmpty()) {
            emitter.onComplete();
        } else {
            emitter.onSuccess(addresses.get(0));
        }
    }
}
