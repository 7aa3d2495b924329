package de.meldalio.collect.oneclient;

/**
 * Interface that can be used for modifying an object during the generation for
 * Retrofit clients etc.
 *
 * @param <T> The type of the object that is composed
 */
public interface Composer<T> {

    /**
     * Modifies the given object using the composer's function.
     *
     * @param t The object to modify
     * @return The modified object
     */
    T compose(T t);
}
