/*
 * Turns each named pipeline result into a message envelope and posts it asynchronously through an
 * authenticated Retrofit API. start must run before consume. It reads the installation id, device
 * record, client and cache limit from the config, and it builds the API with a caching interceptor
 * added to the HTTP client. consume stamps each message with the current time as RFC 3339 in the
 * default time zone, and it only logs results that are not NamedResult.
 */
package de.meldalio.collect.android.consumer.one;

import android.content.Context;

import de.meldalio.collect.android.consumer.one.persistence.CachingInterceptor;
import de.meldalio.collect.android.consumer.one.persistence.MessageCache;
import de.meldalio.collect.android.consumer.one.persistence.MessageDatabase;
import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.oneclient.ClientConfig;
import de.meldalio.collect.oneclient.OneClient;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Sends the named results created in the Pipeline as messages via the authenticated {@link MessageApi}.
 */
public class OneConsumer implements Pipeline.Consumer<Object, Object> {

    /**
     * Config key for the most messages the cache may hold; start falls back to 500 when the key is
     * absent.
     */
    public static final String MAX_NR_CACHED_MESSAGES = "maxNrCachedMessages";

    private static final int defaultNumberCachedMessages = 500;
    private static final int MINUTES_IN_HOUR = 60;

    private final Context mContext;

    /**
     * These three are null until start assigns them, and consume depends on all three.
     */
    private String mAppInstallationId;
    private Object mDeviceRecord;
    private MessageApi mMessageApi;

    public OneConsumer(Context context) {
        this.mContext = context;
    }

    @Override
    public void start(Pipeline.Config config) {
        mAppInstallationId = config.getString(CoreConfig.APP_INSTALLATION_ID);
        mDeviceRecord = config.get(ClientConfig.DEVICE_RECORD);

        OneClient client = (OneClient) config.get(ClientConfig.CLIENT_INSTANCE);

        int maxNrOfCachedMessages = config.getInt(MAX_NR_CACHED_MESSAGES, defaultNumberCachedMessages);

        // The builder callback adds the interceptor to the API's HTTP client, so every sendMessage
        // request passes through the message cache built from the context and the configured
        // limit.
        mMessageApi = client.buildAuthenticatedApi(
                MessageApi.class,
                builder -> builder.addInterceptor(getCachingInterceptor(newMessageCache(mContext, maxNrOfCachedMessages))),
                null
        );
    }

    /**
     * Kept as a separate package-private method so it can be overridden within the package; it
     * only delegates to CachingInterceptor.getInstance.
     */
    CachingInterceptor getCachingInterceptor(MessageCache messageCache) {
        return CachingInterceptor.getInstance(messageCache);
    }

    /**
     * Opens the message database with the cache limit and returns its DAO as the MessageCache.
     */
    MessageCache newMessageCache(Context context, int maxNrOfCachedMessages) {
        return MessageDatabase.getInstance(context, maxNrOfCachedMessages).dao();
    }

    @Override
    public void consume(Pipeline.TriggerPayload<Object> payload, Object result) {
        // For a NamedResult, the name becomes the message type and the wrapped result becomes the
        // message body. requireNonNull throws before any request is built if start did not set the
        // installation id or device record.
        if (result instanceof NamedResult) {
            sendMessage(
                    new Date(),
                    Objects.requireNonNull(mAppInstallationId),
                    Objects.requireNonNull(mDeviceRecord),
                    ((NamedResult) result).getName(),
                    ((NamedResult) result).getResult()
            ).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) { }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) { }
            });
        } else {
            // Non-named results are dropped here and never sent.
            Timber.i("Discarded message %s", result);
        }
    }

    /**
     * Builds the envelope and returns an unexecuted Call. consume enqueues it, which runs the
     * request on OkHttp's dispatcher threads.
     */
    Call<ResponseBody> sendMessage(
            Date crt,
            String appInstallationId,
            Object deviceRecord,
            String messageType,
            Object message
    ) {
        return mMessageApi.sendMessage(new MessageEnvelope(
              rfc3339(crt),
              appInstallationId,
              deviceRecord,
              messageType,
              message
        ));
    }

    /**
     * Produces local wall-clock time plus the zone offset. For example, 14:05:09 in a zone two
     * hours ahead of UTC gives "…T14:05:09+02:00".
     */
    private static String rfc3339(Date creationDate) {
        if (creationDate == null) {
            throw new IllegalArgumentException();
        } else {
            // Locale.ROOT keeps ASCII digits regardless of the device locale. The formatter uses
            // the default time zone, the same zone whose offset is appended.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
            return dateFormat.format(creationDate) + getRfc3339FormattedTimeZone(creationDate);
        }
    }

    /**
     * Formats the offset of the default time zone at the given date as defined by RFC 3339.
     */
    static String getRfc3339FormattedTimeZone(Date creationDate) {
        // Calendar.getInstance picks up the default time zone, so the offset matches the zone used
        // by SimpleDateFormat in rfc3339.
        Calendar calendar = Calendar.getInstance(Locale.ROOT);
        TimeZone timeZone = calendar.getTimeZone();

        // Timezone offset from UTC in milliseconds, including daylight saving time at the given date
        long rawOffset = timeZone.getOffset(creationDate.getTime());

        // Timezone offset from UTC in hours
        long offsetHours = TimeUnit.MILLISECONDS.toHours(rawOffset);

        // Timezone offset from UTC in minutes
        // % 60 retains only the minutes not the hours
        long offsetMinutes = Math.abs(TimeUnit.MILLISECONDS.toMinutes(rawOffset) % MINUTES_IN_HOUR);

        // The "00" pattern pads to two digits. A negative hour keeps its minus sign, so -3 formats
        // as "-03".
        NumberFormat numberFormat = new DecimalFormat("00");

        // The sign precedes all numbers, as defined in RFC 3339
        if (offsetHours == 0) { // UTC time zone
            // A zero hour offset is written as "Z".
            return "Z";
        } else if (offsetHours > 0) { // ahead of UTC
            // Example: an offset of 19,800,000 ms gives 5 hours and 330 % 60 = 30 minutes, which
            // is "+05:30".
            return "+" + numberFormat.format(offsetHours) + ":" + numberFormat.format(offsetMinutes);
        } else { // behind UTC
            // No sign is added here because the formatted negative hours already carry it.
            // Example: -12,600,000 ms gives -3 hours and |-210 % 60| = 30 minutes, which is
            // "-03:30".
            return numberFormat.format(offsetHours) + ":" + numberFormat.format(offsetMinutes);
        }
    }
}
