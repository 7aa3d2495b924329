/*
 * Supplies a value of type T on demand.
 */
package util.function;

public interface ValueSupplier<T>
{
	public abstract T get();
}
