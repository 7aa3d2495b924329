/*
 * Stores authentication tokens as encrypted sensitive items through the SmartCredentials API, one
 * item per key under a fixed item type. putString writes an item, or deletes it when the value is
 * null. getString reads the stored "value" field. It treats any failed or unreadable lookup as
 * missing: it deletes that item and returns the default. A nested logger sends the library's log
 * calls to Timber.
 */
package de.meldalio.collect.android.consumer.one;

import android.content.Context;

import de.meldalio.collect.oneclient.auth.TokenCache;
import de.meldalio.smartcredentials.api.SmartCredentialsApi;
import de.meldalio.smartcredentials.api.SmartCredentialsApiFactory;
import de.meldalio.smartcredentials.api.SmartCredentialsConfiguration;
import de.meldalio.smartcredentials.context.ItemContext;
import de.meldalio.smartcredentials.context.ItemContextFactory;
import de.meldalio.smartcredentials.filter.SmartCredentialsFilter;
import de.meldalio.smartcredentials.filter.SmartCredentialsFilterFactory;
import de.meldalio.smartcredentials.itemdatamodel.ItemEnvelope;
import de.meldalio.smartcredentials.itemdatamodel.ItemEnvelopeFactory;
import de.meldalio.smartcredentials.logger.ApiLogger;
import de.meldalio.smartcredentials.responses.SmartCredentialsApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SmartCredentialsTokenCache implements TokenCache {

    /**
     * Every item this cache reads, writes or deletes is filtered by this type, which keeps its
     * entries apart from other item types.
     */
    private static final String ITEM_TYPE = "token_cache_item";
    private final SmartCredentialsApi mSmartCredentialsApi;
    private final ItemContext mItemContext;

    public SmartCredentialsTokenCache(String appAlias, String apiKey, Context context) {
        SmartCredentialsConfiguration smartCredentialsConfiguration =
                new SmartCredentialsConfiguration.Builder(context, apiKey)
                        .setLogger(new TimberApiLogger())
                        .setRootCheckerEnabled(false)
                        .setAppAlias(appAlias)
                        .build();
        // The factory is set up globally here, and getSmartCredentialsApi is called only after
        // that initialization.
        SmartCredentialsApiFactory.initialize(smartCredentialsConfiguration);
        mSmartCredentialsApi = SmartCredentialsApiFactory.getSmartCredentialsApi();
        // Writes made through putString use this encrypted sensitive-item context.
        mItemContext = ItemContextFactory.createEncryptedSensitiveItemContext(ITEM_TYPE);
    }

    @Override
    public String getString(String key, String defaultValue) {
        SmartCredentialsFilter filter =
                SmartCredentialsFilterFactory.createSensitiveItemFilter(key, ITEM_TYPE);
        try {
            SmartCredentialsApiResponse<ItemEnvelope> response =
                    mSmartCredentialsApi.getItemDetailsById(filter);
            // On an unsuccessful response the stored item is deleted, so a later read does not
            // fail on the same entry again.
            if (!response.isSuccessful()) {
                Timber.e(new IllegalStateException(response.getError()));
                mSmartCredentialsApi.deleteItem(filter);
                return defaultValue;
            } else {
                ItemEnvelope item = response.getData();
                if (item == null) {
                    return defaultValue;
                }
                // Reads the "value" key that putString stores in the item details. A missing key
                // throws JSONException, which the catch below handles.
                return item.getDetails().getString("value");
            }
        } catch (Exception e) {
            // Any exception, including a missing "value", deletes the item and falls back to the
            // default instead of propagating.
            mSmartCredentialsApi.deleteItem(filter);
            Timber.e(e);
            return defaultValue;
        }
    }

    @Override
    public void putString(String key, String value) {
        // A null value removes the token instead of storing it.
        if (value == null) {
            mSmartCredentialsApi.deleteItem(SmartCredentialsFilterFactory.createSensitiveItemFilter(key, ITEM_TYPE));
        } else {
            ItemEnvelope itemEnvelope;
            try {
                // The key serves as the item identifier and is repeated in the first JSON object.
                // The details object holds {"value": value}, the shape getString reads back.
                itemEnvelope = ItemEnvelopeFactory.createItemEnvelope(
                        key,
                        new JSONObject().put("key", key),
                        new JSONObject().put("value", value)
                );
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            SmartCredentialsApiResponse<Integer> response =
                    mSmartCredentialsApi.putItem(itemEnvelope, mItemContext);
            if (!response.isSuccessful()) {
                String error = response.getError();
                // Unlike reads, a failed write throws IllegalStateException carrying the API's
                // error text.
                throw new IllegalStateException(error);
            }
        }

    }

    /**
     * Errors are logged at error level and every other callback at debug level, all under the
     * "SmartCredentials" tag.
     */
    private static final class TimberApiLogger implements ApiLogger {
        private static final String TAG = "SmartCredentials";

        @Override
        public void logError(String error, String externalCall) {
            Timber.tag(TAG).e("error: %s, %s", error, externalCall);
        }

        @Override
        public void logMethodAccess(String methodName, String className) {
            Timber.tag(TAG).d("methodAccess: %s, %s", methodName, className);
        }

        @Override
        public void logCallbackMethod(String methodName, String className, String source) {
            Timber.tag(TAG).d("callbackMethod: %s, %s, %s", methodName, className, source);
        }

        @Override
        public void logFactoryMethod(String methodName, String className, String callingClassName) {
            Timber.tag(TAG).d("factoryMethod: %s, %s, %s", methodName, className, callingClassName);
        }

        @Override
        public void logEvent(String event) {
            Timber.tag(TAG).d("event: %s", event);
        }

        @Override
        public void logInfo(String info) {
            Timber.tag(TAG).d("info: %s", info);
        }

        @Override
        public void logExternal(String logInfo, String methodName, String className) {
            Timber.tag(TAG).d("external: %s, %s, %s", logInfo, methodName, className);
        }
    }
}
