/*
 * Keeps a bounded, synchronized stack of states. Index 0 holds the oldest state and the top holds
 * the current one. setCurrent pushes, revert pops, and the lookups count steps back from the top.
 */
package de.eltavan.empathy.sdk

import java.util.Stack

/* Is used for saving current state and previous states
   by using: getPrevious() we get back the previous state
 */
class StateHistory<T: Any?> (initialState: T, private val countLimit: Int = 25){

    /**
     * The stack is never empty: it starts with one entry, and reset and revert both keep at least
     * one.
     */
    private val data = Stack<T>().apply{ push(initialState) }

    @Synchronized
    fun current(): T = data.peek()

    @Synchronized
    fun getPrevious(stepsBack: Int): T? {
        try {
            // stepsBack 0 gives the current state and 1 the one before it. An index outside the
            // stack returns null.
            return data[data.size - 1 - stepsBack]
        }
        catch(e: IndexOutOfBoundsException){
            return null
        }
    }

    @Synchronized
    fun getPreviousOrFirst(stepsBack: Int): T {
        try {
            return data[data.size - 1 - stepsBack]
        }
        catch(e: IndexOutOfBoundsException){
            return data[0]
        }
    }

    @Synchronized
    fun insertPreviousOrFirst(stepsBack: Int, value: T) {
        try {
            data[data.size - 1 - stepsBack] = value
        }
        catch(e: IndexOutOfBoundsException){
            data[0] = value
        }
    }

    @Synchronized
    fun reset() {
        val first = data[0]
        data.clear()
        data.push(first)
    }

    @Synchronized
    fun revert(): T {
        if (data.size == 1)
            return data.peek()
        // Returns the removed state, not the new current one.
        return data.pop()
    }

    @Synchronized
    fun setCurrent(obj: T): T {
        // A value equal to the current one is not pushed again, so repeated sets add no entries.
        if (this.current() == null && obj == null)
            return this.current()
        if (this.current() != null && this.current()!! == obj)
            return this.current()

        val oldState = data.peek().also { data.push(obj) }

        // With limit 25, a 26th entry drops index 0. After that, reset keeps the oldest remaining
        // state, not the original initial one.
        if (data.size > countLimit)
            data.removeAt(0)

        return oldState
    }

    fun setInitial(obj: T) {
        data[0] = obj
    }
}
