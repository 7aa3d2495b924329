/*
 * Wraps android.util.Log with a minimum level and an optional default tag. Each level has a
 * long-named method and a one-letter alias. Each level method compares logLevel.intValue with its
 * own level and returns early when the configured value is higher, so with the default INFO, debug
 * and verbose calls are dropped. Tags are cut before reaching Log. Overloads without a tag use
 * defaultLogTag or "NOLOGTAG", and the with-methods return the same instance for chaining.
 */
package de.eltavan.empathy.sdk

import android.util.Log

class Logger {
    var logLevel : LogLevel = LogLevel.INFO
    var defaultLogTag: String? = null


    // Log tags are cut to 23 characters.
    private fun shorten(tag : String) : String {
        return if(tag.length > 23) tag.substring(0, 23) else tag
    }

    fun debug(tag: String, msg:String?) {
        // A null message is dropped before the level check; the return inside let leaves debug
        // itself, because let is inline.
        msg?.let {
            // E.g. logLevel WARN (5) > DEBUG (3), so the message is skipped; logLevel VERBOSE (2)
            // lets it through.
            if(logLevel.intValue > LogLevel.DEBUG.intValue){
                return
            }

            Log.d(shorten(tag), it)
        }
    }

    fun d(tag: String, msg:String?) { debug(tag, msg) }

    fun err(tag: String, msg:String?) {
        msg?.let {
            // Only NONE has a value above ERROR's 6, so errors are dropped only at NONE.
            if(logLevel.intValue > LogLevel.ERROR.intValue){
                return
            }
            Log.e(shorten(tag), it)
        }
    }

    fun e(tag: String, msg:String?) { err(tag, msg) }

    fun info(tag: String, msg:String?) {
        msg?.let {
            if(logLevel.intValue > LogLevel.INFO.intValue){
                return
            }
            Log.i(shorten(tag), it)
        }
    }

    fun i(tag: String, msg:String?) { info(tag, msg)}

    fun verbose(tag: String, msg:String?) {
        msg?.let {
            if(logLevel.intValue > LogLevel.VERBOSE.intValue){
                return
            }
            Log.v(shorten(tag), it)
        }
    }

    fun v(tag: String, msg:String?) { verbose(tag, msg) }

    fun warn(tag: String, msg:String?) {
        msg?.let {
            if(logLevel.intValue > LogLevel.WARN.intValue){
                return
            }
            Log.w(shorten(tag), it)
        }
    }

    fun w(tag: String, msg:String?) { warn(tag, msg) }

    /**
     * Returns this so setup chains, e.g.
     * Logger().withDefaultLogTag(tag).withLogLevel(LogLevel.WARN).
     */
    fun withDefaultLogTag(logTag:String) : Logger {
        defaultLogTag = logTag
        return this
    }

    fun withLogLevel(logLevel:LogLevel): Logger {
        this.logLevel = logLevel
        return this
    }

    /**
     * The Throwable overloads require a non-null message and pass the throwable on to Log, which
     * prints its stack trace along with the message.
     */
    fun debug(tag:String, msg:String, exc: Throwable) {
        if(logLevel.intValue > LogLevel.DEBUG.intValue){
            return
        }
        Log.d(shorten(tag), msg, exc)
    }

    fun d(tag:String, msg:String, e: Throwable) { debug(tag, msg, e)}

    fun err(tag:String, msg:String, exc: Throwable) {
        if(logLevel.intValue > LogLevel.ERROR.intValue){
            return
        }
        Log.e(shorten(tag), msg, exc)
    }

    fun e(tag:String, msg:String, e: Throwable) { err(tag, msg, e)}

    fun info(tag:String, msg:String, exc: Throwable) {
        if(logLevel.intValue > LogLevel.INFO.intValue){
            return
        }
        Log.i(shorten(tag), msg, exc)
    }

    fun i(tag:String, msg:String, e: Throwable) { info(tag, msg, e)}

    fun verbose(tag:String, msg:String, exc: Throwable) {
        if(logLevel.intValue > LogLevel.VERBOSE.intValue){
            return
        }
        Log.v(shorten(tag), msg, exc)
    }

    fun v(tag:String, msg:String, e: Throwable) { verbose(tag, msg, e)}

    fun warn(tag:String, msg:String, exc: Throwable) {
        if(logLevel.intValue > LogLevel.WARN.intValue){
            return
        }
        Log.w(shorten(tag), msg, exc)
    }

    fun w(tag:String, msg:String, e: Throwable) { warn(tag, msg, e)}


    /**
     * Falls back to "NOLOGTAG" while no default tag is set; the chosen tag is still shortened by
     * the level method.
     */
    fun d(msg: String?) { debug(defaultLogTag ?: "NOLOGTAG", msg) }

    fun e(msg: String?) { err(defaultLogTag ?: "NOLOGTAG", msg) }

    fun i(msg: String?) { info(defaultLogTag ?: "NOLOGTAG", msg) }

    fun v(msg: String?) { verbose(defaultLogTag ?: "NOLOGTAG", msg) }

    fun w(msg: String?) { warn(defaultLogTag ?: "NOLOGTAG", msg) }


    fun d(msg: String, e: Throwable) { debug(defaultLogTag ?: "NOLOGTAG", msg, e) }

    fun e(msg: String, e: Throwable) { err(defaultLogTag ?: "NOLOGTAG", msg, e) }

    fun i(msg: String, e: Throwable) { info(defaultLogTag ?: "NOLOGTAG", msg, e) }

    fun v(msg: String, e: Throwable) { verbose(defaultLogTag ?: "NOLOGTAG", msg, e) }

    fun w(msg: String, e: Throwable) { warn(defaultLogTag ?: "NOLOGTAG", msg, e) }
}
