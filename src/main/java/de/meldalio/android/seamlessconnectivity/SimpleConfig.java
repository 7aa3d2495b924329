/*
 * Holds configuration entries in an immutable map filled by the nested Builder, which collects
 * entries in a HashMap and copies them on build. Getters that take a default return it for absent
 * keys, and those without one throw MissingConfigException. Numeric getters convert any stored
 * Number, while the boolean and string getters cast, so a mismatched type fails with
 * ClassCastException.
 */
package de.meldalio.android.seamlessconnectivity;

import com.google.common.collect.ImmutableMap;

import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.MissingConfigException;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A basic <code>Pipeline.Config</code> implementation using an
 * {@link com.google.common.collect.ImmutableMap ImmutableMap}
 * under the hood.
 */
public final class SimpleConfig implements Pipeline.Config {

    /**
     * Never modified after construction; getAll hands out this same map, which rejects mutation.
     */
    private final ImmutableMap<String, Object> mConfigMap;

    /**
     * Constructs a new <code>SimpleConfig</code> from the specified
     * <code>ImmutableMap</code>.
     *
     * @param config the backing map
     */
    SimpleConfig(ImmutableMap<String, Object> config) {
        this.mConfigMap = config;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(Pipeline.Config config) {
        // Starts from all entries of any Config implementation; later puts override them.
        return builder().putAll(config.getAll());
    }


    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // The cast unboxes the stored value, so a non-Boolean entry throws ClassCastException.
        return (boolean) mConfigMap.getOrDefault(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key) {
        return (boolean) getOrThrow(key);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        // Any Number converts, so a stored Integer 3 reads as 3.0f.
        return ((Number) Objects.requireNonNull(mConfigMap.getOrDefault(key,
                defaultValue))).floatValue();
    }

    @Override
    public float getFloat(String key) {
        return ((Number) getOrThrow(key)).floatValue();
    }

    @Override
    public double getDouble(String key, double defaultValue) {
        return ((Number) Objects.requireNonNull(mConfigMap.getOrDefault(key,
                defaultValue))).doubleValue();
    }

    @Override
    public double getDouble(String key) {
        return ((Number) getOrThrow(key)).doubleValue();
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // Narrowing follows Number.intValue, so a stored double 2.9 reads as 2 and a Long beyond
        // int range wraps.
        return ((Number) Objects.requireNonNull(mConfigMap.getOrDefault(key,
                defaultValue))).intValue();
    }

    @Override
    public int getInt(String key) {
        return ((Number) getOrThrow(key)).intValue();
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return ((Number) Objects.requireNonNull(mConfigMap.getOrDefault(key,
                defaultValue))).longValue();
    }

    @Override
    public long getLong(String key) {
        return ((Number) getOrThrow(key)).longValue();
    }

    @Override
    public String getString(String key, String defaultValue) {
        return (String) mConfigMap.getOrDefault(key, defaultValue);
    }

    @Override
    public String getString(String key) {
        return (String) getOrThrow(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(String key, T defaultValue) {
        // Unchecked cast: a wrong type only surfaces where the caller uses the result.
        return (T) mConfigMap.getOrDefault(key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(String key) {
        return (T) getOrThrow(key);
    }

    @Override
    public Map<String, ?> getAll() {
        return mConfigMap;
    }

    private Object getOrThrow(String key) {
        // containsKey separates absent keys from present ones, and since the map holds no nulls a
        // present key always yields a value.
        if (mConfigMap.containsKey(key)) {
            return mConfigMap.get(key);
        } else {
            throw new MissingConfigException(key);
        }
    }

    public static final class Builder {

        /**
         * Mutable accumulator; later put and putAll calls overwrite earlier values for the same
         * key.
         */
        private final HashMap<String, Object> mConfigMapBuilder = new HashMap<>();

        Builder() { }

        public <T> Builder put(String key, T value) {
            mConfigMapBuilder.put(key, value);
            return this;
        }

        public <T> Builder putAll(Map<String, T> map) {
            mConfigMapBuilder.putAll(map);
            return this;
        }

        /**
         * Keeps values already present: a builder holding a=1 that is given a=2 and b=3 ends with
         * a=1 and b=3. mergeConfig relies on this so that local values win.
         */
        public <T> Builder putAllSkipDuplicates(Map<String, T> map) {
            for (Map.Entry<String, T> entry : map.entrySet()) {
                if (!mConfigMapBuilder.containsKey(entry.getKey())) {
                    mConfigMapBuilder.put(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }

        public SimpleConfig build() {
            // Copies the current entries, so later changes to the builder do not affect configs
            // already built; ImmutableMap.copyOf throws NullPointerException for any null key or
            // value put earlier.
            return new SimpleConfig(ImmutableMap.copyOf(mConfigMapBuilder));
        }
    }
}
