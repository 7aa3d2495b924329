package de.meldalio.collect.core;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;
import com.google.common.io.BaseEncoding;

import de.meldalio.collect.core.logging.Logger;
import de.meldalio.collect.core.utils.CompositeCollector;
import de.meldalio.collect.core.utils.IllegalTriggerException;
import de.meldalio.collect.core.utils.MissingConfigException;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

/**
 * Context for an assembled pipeline
 * with a {@link Trigger}, a {@link Collector}
 * and a {@link Consumer}.
 */
public final class Pipeline<T, C> {

    /** Log tag of the pipeline */
    @NonNull public static final String PIPELINE_TAG = "Pipeline";

    private final Logger mLogger = Logger.getLogger(PIPELINE_TAG);

    private final Trigger<T> mTrigger;
    private final Collector<? super T, C> mCollector;
    private final Consumer<? super T, ? super C> mConsumer;

    public Pipeline(
            @NonNull Trigger<T> trigger,
            @NonNull Collector<? super T, C> collector,
            @NonNull Consumer<? super T, ? super C> consumer) {
        // The trigger is always wrapped, so callbacks it was given can be disabled by stop() or by
        // a later start().
        mTrigger = new StrictTrigger<>(trigger);
        mCollector = collector;
        mConsumer = consumer;
    }

    /**
     * Start this pipeline instance by strictly invoking the
     * following life cycle methods:
     * <ol>
     *     <li>Consumer.start() to allow a one time setup.
     *     Guaranteed to be before any other consumer method.
     *     <li>Collector.start() to allow a one time setup.
     *     Guaranteed to be before any other collector method.
     *     <li>Trigger.start() to start listening and registering.
     *     If the trigger is able to fire its callback immediately,
     *     the collector and consumer are set up and ready to accept
     *     the payload.
     * </ol>
     * Callbacks handed to the trigger by an earlier start, or used after
     * {@link #stop()}, throw an {@link IllegalTriggerException}.
     */
    public void start(@NonNull final Config config) {
        mConsumer.start(config);
        mCollector.start(config);
        // StrictTrigger casts the callback to IdCallback, so this must stay an IdCallback or start
        // fails with a ClassCastException.
        mTrigger.start(config, new IdCallback<T>() {
            @Override
            public TriggerPayload<T> call(T triggerPayload) {
                // Firings without an id use trigger id 0.
                return this.call(0, triggerPayload);
            }

            @Override
            public TriggerPayload<T> call(int triggerId, T triggerPayload) {
                // One event id per firing. The collector and the consumer each get a copy with the
                // same id, trigger id and payload object, so the id links both sides of one
                // firing.
                final TriggerPayload<T> payload = TriggerPayload.generate(triggerId, triggerPayload);
                mLogger.d("Fired trigger %s", payload);
                // consume runs on whichever thread the collector calls back from. A collector that
                // never calls back drops the firing. One that calls back twice makes two consume
                // calls with the same event id.
                mCollector.collect(TriggerPayload.from(payload), collectorPayload -> {
                    if (!(mCollector instanceof CompositeCollector)) {
                        mLogger.d("Collector: %s, collected: %s, trigger payload: %s",
                                mCollector.getClass().getSimpleName(),
                                collectorPayload,
                                payload);
                    }
                    mConsumer.consume(TriggerPayload.from(payload), collectorPayload);
                });
                // This is the original payload, not a copy. It may be returned before collection
                // ends if the collector calls back later.
                return payload;
            }
        });
    }

    /**
     * Stops the components in this pipeline by
     * invoking Trigger.stop().
     */
    public void stop() {
        // Only the trigger is stopped; collector and consumer have no stop. After this, callbacks
        // from any earlier start throw.
        mTrigger.stop();
    }

    /**
     * Gets passed to the start methods of the components of this library.
     * The payload is structured in order to allow receiving and storing
     * several types of information.
     */
    public interface Config {
        /**
         * Used for optional value retrievals
         * by {@link Trigger}s, {@link Collector}s or
         * {@link Consumer}s that the client does not
         * wish to define.
         */
        @NonNull Config EMPTY = new Config() {
            // Every lookup without a default throws MissingConfigException, whatever the key.
            @Override
            public boolean getBoolean(@NonNull String key) {
                throw new MissingConfigException(key);
            }

            @Override
            public float getFloat(@NonNull String key) {
                throw new MissingConfigException(key);
            }

            @Override
            public double getDouble(@NonNull String key) {
                throw new MissingConfigException(key);
            }

            @Override
            public int getInt(@NonNull String key) {
                throw new MissingConfigException(key);
            }

            @Override
            public long getLong(@NonNull String key) {
                throw new MissingConfigException(key);
            }

            @Nullable
            @Override
            public String getString(@NonNull String key) {
                throw new MissingConfigException(key);
            }

            @CheckResult
            @Nullable
            @Override
            public <T> T get(@NonNull String key) {
                throw new MissingConfigException(key);
            }

            // Empty map, since this config holds no keys.
            @Override
            public Map<String, ?> getAll() {
                return Collections.emptyMap();
            }

            // Every lookup with a default returns the default unchanged.
            @Override
            public <T> T get(@NonNull String key, T defaultValue) {
                return defaultValue;
            }

            @Override
            public boolean getBoolean(@NonNull String key, boolean defaultValue) {
                return defaultValue;
            }

            @Override
            public double getDouble(@NonNull String key, double defaultValue) {
                return defaultValue;
            }

            @Override
            public float getFloat(@NonNull String key, float defaultValue) {
                return defaultValue;
            }

            @Override
            public int getInt(@NonNull String key, int defaultValue) {
                return defaultValue;
            }

            @Nullable
            @Override
            public String getString(@NonNull String key, String defaultValue) {
                return defaultValue;
            }

            @Override
            public long getLong(@NonNull String key, long defaultValue) {
                return defaultValue;
            }
        };

        /**
         * Returns the boolean value associated with the given key from this config.
         * If this key is not registered in this config, an exception is thrown.
         *
         * @param key the key to lookup the boolean with.
         * @return the boolean associated with the given key in this config.
         * @throws MissingConfigException (runtime exception),
         * in case the key was not present in the underlying data structure.
         */
        boolean getBoolean(@NonNull String key);

        /**
         * Returns the float value associated with the given key from this config.
         * If this key is not registered in this config, an exception is thrown.
         *
         * @param key the key to lookup the float with.
         * @return the float associated with the given key in this config.
         * @throws MissingConfigException (runtime exception),
         * in case the key was not present in the underlying data structure.
         */
        float getFloat(@NonNull String key);

        /**
         * Returns the double value associated with the given key from this config.
         * If this key is not registered in this config, an exception is thrown.
         *
         * @param key the key to lookup the double with.
         * @return the double associated with the given key in this config.
         * @throws MissingConfigException (runtime exception),
         * in case the key was not present in the underlying data structure.
         */
        double getDouble(@NonNull String key);

        /**
         * Returns the int value associated with the given key from this config.
         * If this key is not registered in this config, an exception is thrown.
         *
         * @param key the key to lookup the int with.
         * @return the int associated with the given key in this config.
         * @throws MissingConfigException (runtime exception),
         * in case the key was not present in the underlying data structure.
         */
        int getInt(@NonNull String key);

        /**
         * Returns the long value associated with the given key from this config.
         * If this key is not registered in this config, an exception is thrown.
         *
         * @param key the key to lookup the long with.
         * @return the long associated with the given key in this config.
         * @throws MissingConfigException (runtime exception),
         * in case the key was not present in the underlying data structure.
         */
        long getLong(@NonNull String key);

        /**
         * Returns the String value associated with the given key from this config.
         * If this key is not registered in this config, an exception is thrown.
         *
         * @param key the key to lookup the String with.
         * @return the String associated with the given key in this config.
         * @throws MissingConfigException (runtime exception),
         * in case the key was not present in the underlying data structure.
         */
        @Nullable String getString(@NonNull String key);

        /**
         * Returns the value associated with the given key from this config.
         * The client is responsible to care about type safe operation.
         * No type check (or similar) should be build into this method by
         * the library. If this key is not registered in this config, an exception will be thrown.
         *
         * @param key the key to lookup the value with.
         * @return the value associated with the given key in this config.
         * @throws MissingConfigException (runtime exception),
         * in case the key was not present in the underlying data structure.
         */
        @CheckResult @Nullable<T> T get(@NonNull String key);

        /**
         * Returns the value associated with the given key from this config.
         * The client is responsible to care about type safe operation.
         * No type check (or similar) should be build into this method by
         * the library. If this key is not registered in this config, the default value is returned.
         *
         * @param key the key to lookup the value with.
         * @param defaultValue to be returned, in case the key was not present
         *                     in the underlying data structure.
         *
         * @return the value associated with the given key in this config,
         * otherwise the default value.
         *
         */
        @CheckResult @Nullable<T> T get(@NonNull String key, T defaultValue);


        /**
         * Returns the boolean value associated with the given key from this config.
         * If this key is not registered in this config, the default value is returned.
         *
         * @param key the key to lookup the boolean with.
         * @param defaultValue the boolean to be returned in case the key was not present
         *                     in the underlying data structure.
         * @return the boolean associated with the given key in this config,
         * otherwise the default value.
         */
        boolean getBoolean(@NonNull String key, boolean defaultValue);

        /**
         * Returns the float value associated with the given key from this config.
         * If this key is not registered in this config, the default value is returned.
         *
         * @param key the key to lookup the float with.
         * @param defaultValue the float to be returned in case the key was not present
         *                     in the underlying data structure.
         * @return the float associated with the given key in this config,
         * otherwise the default value.
         */
        float getFloat(@NonNull String key, float defaultValue);

        /**
         * Returns the double value associated with the given key from this config.
         * If this key is not registered in this config, the default value is returned.
         *
         * @param key the key to lookup the double with.
         * @param defaultValue the double to be returned in case the key was not present
         *                     in the underlying data structure.
         * @return the double associated with the given key in this config,
         * otherwise the default value.
         */
        double getDouble(@NonNull String key, double defaultValue);

        /**
         * Returns the int value associated with the given key from this config.
         * If this key is not registered in this config, the default value is returned.
         *
         * @param key the key to lookup the int with.
         * @param defaultValue the int to be returned in case the key was not present
         *                     in the underlying data structure.
         * @return the int associated with the given key in this config,
         * otherwise the default value.
         */
        int getInt(@NonNull String key, int defaultValue);

        /**
         * Returns the long value associated with the given key from this config.
         * If this key is not registered in this config, the default value is returned.
         *
         * @param key the key to lookup the long with.
         * @param defaultValue the long to be returned in case the key was not present
         *                     in the underlying data structure.
         * @return the long associated with the given key in this config,
         * otherwise the default value.
         */
        long getLong(@NonNull String key, long defaultValue);

        /**
         * Returns the String value associated with the given key from this config.
         * If this key is not registered in this config, the default value is returned.
         *
         * @param key the key to lookup the String with.
         * @param defaultValue the String to be returned in case the key was not present
         *                     in the underlying data structure.
         * @return the String associated with the given key in this config,
         * otherwise the default value.
         */
        @Nullable String getString(@NonNull String key, String defaultValue);

        /**
         * Returns the entire mapping from keys to values in this config.
         * This returns all registered keys.
         *
         * @return a map containing the entire mappings of this config.
         */
        Map<String, ?> getAll();
    }

    /**
     * Hands the collector result to the consumer. It returns nothing.
     */
    public interface Callback<T> {
        void call(T triggerPayload);
    }

    /**
     * Returns the generated payload, so a trigger can read the event id of what it fired.
     */
    public interface TriggerCallback<T> {
        TriggerPayload<T> call(T triggerPayload);
    }

    /**
     * The callback a Trigger receives from a Pipeline is always a StoppableCallback, which
     * implements this interface.
     */
    public interface IdCallback<T> extends TriggerCallback<T> {
        TriggerPayload<T> call(int triggerId, T triggerPayload);
    }

    /**
     * Trigger components define the source of information for a pipeline.
     */
    public interface Trigger<T> {

        /**
         * One time setup. Called before any other method of this trigger.
         *
         * @param config payload passed down the pipeline by the client
         * @param callback to be called when the trigger is fired. It passes
         *                 the given object on to the collector of the pipeline.
         */
        void start(@NonNull Config config, @NonNull TriggerCallback<T> callback);

        /**
         * Stops the trigger instance.
         * Note that this method may not be called if the process was killed
         * or crashed before.
         */
        void stop();
    }

    /**
     * Collecting components receive the object passed form the
     * trigger component. Those should define how to proceed the data.
     */
    public interface Collector<T, C> {

        /**
         * One time setup. Called before any other method of this collector.
         *
         * @param config payload passed down the pipeline by the client
         */
        void start(@NonNull Config config);

        /**
         * Collect and proceed the data collected by the trigger.
         * Implementations should let this go through as fast as possible,
         * any heavy lifting shall be scheduled. If the process was
         * killed or crashed within the trigger, this method will not be called.
         *
         * @param triggerPayload payload passed by the trigger component
         * @param collectCallback passing payload to the next pipeline component
         */
        void collect(TriggerPayload<T> triggerPayload, @NonNull Callback<C> collectCallback);
    }

    /**
     * Receives the data of the trigger component
     * after the collector component has proceeded it.
     */
    public interface Consumer<T, C> {

        /**
         * One time setup. Called before any other method of this consumer.
         *
         * @param config payload passed down the pipeline by the client
         */
        void start(@NonNull Config config);

        /**
         * Consumes the data received from the collector.
         * If the process was killed or crashed within
         * the trigger and collector, this method will
         * not be called.
         *
         * @param triggerPayload payload passed by the trigger component
         * @param collectPayload payload passed by the collector component
         */
        void consume(TriggerPayload<T> triggerPayload, C collectPayload);
    }

    /**
     * Implementations pass this around the pipeline. Warning!
     * Do not just create a new payload. Use generate() instead
     * to have a unique event ID.
     */
    public static final class TriggerPayload<T> {

        private final int mTriggerId;
        private final T mPayload;
        private final String mEventId;

        /**
         * Only generate() and from() create instances, so every payload carries an id from
         * generateEventId().
         */
        private TriggerPayload(int triggerId, @NonNull String eventId, T payload) {
            mTriggerId = triggerId;
            mPayload = payload;
            mEventId = eventId;
        }

        static <T> TriggerPayload<T> generate(int triggerId, T payload) {
            return new TriggerPayload<>(triggerId, generateEventId(triggerId), payload);
        }

        /**
         * A shallow copy that keeps the event id. The payload object is shared, not cloned, and
         * only the type parameter is widened.
         */
        public static <T> TriggerPayload<T> from(TriggerPayload<? extends T> triggerPayload) {
            return new TriggerPayload<>(triggerPayload.mTriggerId, triggerPayload.mEventId, triggerPayload.mPayload);
        }

        public int getTriggerId() {
            return mTriggerId;
        }

        @NonNull
        public String getEventId() {
            return mEventId;
        }

        public T getPayload() {
            return mPayload;
        }

        /**
         * A random UUID plus the trigger id is hashed with SHA-256. The 32 bytes are base64
         * encoded to 44 characters, the last being "=". Standard base64 may contain "+" and "/".
         */
        @SuppressWarnings("UnstableApiUsage")
        private static String generateEventId(int triggerId) {
            // produce a random string
            final String uuid = UUID.randomUUID().toString() + triggerId;
            // this byte hash is 256 bit long
            final byte[] sha2 = Hashing.sha256().hashString(uuid, Charsets.UTF_8)
                    .asBytes();
            // this 256 bits get base 64 encoded to produce a string
            return BaseEncoding.base64().encode(sha2);
        }
    }

    /**
     * Trigger may no longer fire when stopped, unless
     * process crashed or has been killed from outside.
     * This wrapper throws exceptions in clients that
     * rely on behaviour that may not happen.
     */
    private static final class StrictTrigger<T> implements Trigger<T> {

        private final Trigger<T> mWrapped;
        private StoppableCallback<T> mCallback;

        StrictTrigger(Trigger<T> wrapped) {
            mWrapped = wrapped;
        }

        @Override
        public synchronized void start(@NonNull Config config, @NonNull TriggerCallback<T> callback) {
            // The new callback is handed over before the old one is stopped. The wrapped trigger
            // can still fire through the old callback until its own start returns, and afterwards
            // the old one throws.
            final StoppableCallback<T> last = mCallback;
            mCallback = new StoppableCallback<>((IdCallback<T>) callback, mWrapped.getClass());
            mWrapped.start(config, mCallback);
            if (last != null) {
                // in case this trigger was started before
                last.stop();
            }
        }

        /**
         * The wrapped trigger is stopped first, so a firing during its stop still goes through.
         * Calling stop before start or twice only stops the wrapped trigger again.
         */
        @Override
        public synchronized void stop() {
            mWrapped.stop();
            if (mCallback != null) {
                mCallback.stop();
            }
        }
    }

    /**
     * Prevents false behaviour when trigger has
     * already been stopped. Throws exceptions.
     */
    private static final class StoppableCallback<T> implements IdCallback<T> {

        /**
         * call and stop lock this object. A call holds the lock for the whole collect, and also
         * the consume if the collector calls back at once. Concurrent firings are therefore
         * serialized, and stop waits for a running call.
         */
        private final IdCallback<T> mWrapped;
        private final Class<? extends Trigger> mTriggerClass;
        private boolean mStopped;

        StoppableCallback(IdCallback<T> wrapped, Class<? extends Trigger> triggerClass) {
            mWrapped = wrapped;
            mTriggerClass = triggerClass;
        }

        @Override
        public synchronized TriggerPayload<T> call(@NonNull T payload) {
            if (mStopped) {
                throw new IllegalTriggerException(mTriggerClass);
            }
            // The call without an id is passed through as is; in Pipeline it maps to trigger id 0.
            return mWrapped.call(payload);
        }

        @Override
        public synchronized TriggerPayload<T> call(int triggerId, @NonNull T payload) {
            if (mStopped) {
                throw new IllegalTriggerException(mTriggerClass);
            }
            return mWrapped.call(triggerId, payload);
        }

        /**
         * One way only. A restart creates a new StoppableCallback instead of reviving this one.
         */
        synchronized void stop() {
            mStopped = true;
        }
    }
}
