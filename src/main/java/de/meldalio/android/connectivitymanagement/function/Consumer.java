package de.meldalio.android.connectivitymanagement.function;

import de.meldalio.android.connectivitymanagement.utils.Preconditions;

/**
 * Represents an operation that accepts a single input argument and returns no
 * result.
 *
 * @param <T> the type of the input to the operation
 */
@FunctionalInterface
public interface Consumer<T> {
	/**
	 * Performs this operation on the given argument.
	 *
	 * @param t the input argument
	 */
	void accept(T t);

	/**
	 * Returns a composed {@code Consumer} that performs, in sequence, this
	 * operation followed by the {@code after} operation. If performing either
	 * operation throws an exception, it is relayed to the caller of the
	 * composed operation. If performing this operation throws an exception,
	 * the {@code after} operation will not be performed.
	 *
	 * @param after the operation to perform after this operation
	 * @return a composed {@code Consumer} that performs in sequence this
	 * operation followed by the {@code after} operation
	 */
	default Consumer<T> andThen(final Consumer<? super T> after) {
		// Checked when composing, so a null consumer fails here instead of later, when the
		// composed consumer first runs.
		Preconditions.checkNotNull(after, "consumer == null");
		return t -> {
			accept(t);
			after.accept(t);
		};
	}
}
