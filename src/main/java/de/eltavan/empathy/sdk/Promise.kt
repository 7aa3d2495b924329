/*
 * Holds one asynchronous result or error: done stores the value and runs, then drops, queued
 * subscribers, err stores the exception and runs error callbacks, and callbacks added later
 * receive any stored value or error at once.
 */
package de.eltavan.empathy.sdk

import java.util.LinkedList

class Promise<T> {
    private var result: T? = null
    private val subscribers = LinkedList<(T) -> Unit>()
    private val onError = LinkedList<(Exception) -> Unit>()
    private var error: Exception? = null

    fun done(t: T) {
        result = t
        for (subscriber in subscribers) {
            subscriber(t)
        }
        subscribers.clear()
    }

    fun err(exc: Exception) {
        error = exc
        for (callback in onError) {
            callback(exc)
        }
    }

    val value
        get() = result

    fun onError(closure: (Exception) -> Unit): Promise<T> {
        error?.let{
            closure(it)
            return this
        }
        onError.add(closure)
        return this
    }

    fun subscribe(block: (T) -> Unit): Promise<T> {
        // A null result counts as pending, so after done(null) new blocks are queued instead of
        // run.
        if (result != null) {
            block(result!!)
        } else {
            subscribers.add(block)
        }
        return this
    }
}
