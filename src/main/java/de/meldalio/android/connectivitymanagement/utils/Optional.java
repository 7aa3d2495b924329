package de.meldalio.android.connectivitymanagement.utils;

import de.meldalio.android.connectivitymanagement.function.Consumer;

import java.io.Serializable;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * An optional is a container object which may or may not contain a non-null value.
 * If no value is present, the object is considered empty and isAbsent() returns true.
 **/
@SuppressWarnings("NullAway")
public class Optional<T> implements Serializable {
    /**
     * Changing this breaks reading back instances serialized earlier. A present value must itself
     * be serializable.
     */
    private static final long serialVersionUID = 0;

    private T value;

    /**
     * Returns an empty instance.
     */
    public static <T> Optional<T> empty() {
        return new Optional<>();
    }

    /**
     * Returns an empty instance.
     * No value is present for this Optional.
     */
    private Optional() {
    }

    /**
     * Returns an Optional with a non null value of type T.
     */
    public static <T> Optional<T> of(T value) {
        // Throws NullPointerException on null. Use ofNullable for values that may be null.
        return new Optional<>(value);
    }

    /**
     * Returns an Optional describing the specified value, if non-null, otherwise returns an empty Optional.
     */
    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? empty() : of( value );
    }

    /**
     * Constructs an instance with the value present.
     */
    private Optional(T value) {
        this.value = Objects.requireNonNull(value);
    }

    /**
     * If a value is present, invoke the specified consumer with the value, otherwise do nothing.
     */
    public void ifPresent(Consumer<? super T> consumer) {
        // The consumer runs only when a value is present. On an empty Optional it is never
        // touched.
        if ( value != null ) {
            consumer.accept( value );
        }
    }

    /**
     * Returns true if no value is present, otherwise false.
     */
    public boolean isAbsent() {
        return this.value == null;
    }

    /**
     * If a value is present, returns the value, otherwise throws NoSuchElementException.
     */
    public T getIfPresent() {
        if (this.value == null) {
            throw new NoSuchElementException("No value present");
        }

        return this.value;
    }
}
