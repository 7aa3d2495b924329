package de.eltavan.empathy.sdk

/**
 * A small stream over a snapshot of items, as SDKConfig (filter, toCollection) and VideoLayout
 * (firstOrNull over its children) use it.
 */
class CollectionStream<T>(private val items: List<T>) {
    fun filter(predicate: (T) -> Boolean): CollectionStream<T> = CollectionStream(items.filter(predicate))

    fun firstOrNull(predicate: (T) -> Boolean): T? = items.firstOrNull(predicate)

    fun toCollection(): Collection<T> = items

    companion object {
        @JvmStatic
        fun <T> on(vararg items: T): CollectionStream<T> = CollectionStream(items.toList())

        @JvmStatic
        fun <T> on(items: Iterable<T>): CollectionStream<T> = CollectionStream(items.toList())

        @JvmStatic
        fun <T> on(items: Sequence<T>): CollectionStream<T> = CollectionStream(items.toList())
    }
}
