@file:JvmName("ExtensionsKt")

package de.eltavan.empathy.sdk

/**
 * Both return the receiver either way, so calls can be chained conditionally.
 */
inline fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit) = if(condition) apply(block) else this
inline fun <T> T.alsoIf(condition: Boolean, block: (T) -> Unit) = if(condition) also(block) else this
infix fun <T> T.with(func: T.() -> T): T {
    return func()
}

/**
 * Runs the block and skips whatever it throws, for clean-up steps that may meet a disposed track.
 */
inline fun tryOrSkip(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
    }
}
