/*
 * Sends HTTP logging messages to L at verbose level, split in order into chunks of at most
 * MAX_LOG_LENGTH characters.
 */
package de.meldalio.digitalerassistent.android.debug

import de.meldalio.digitalerassistent.android.utils.L

import okhttp3.logging.HttpLoggingInterceptor

class RequestLogger : HttpLoggingInterceptor.Logger {

    companion object {
        private const val MAX_LOG_LENGTH = 4000
    }

    override fun log(message: String) {
        // Split the message into chunks that fit into Log's maximum length.
        for (i in 0..message.length / MAX_LOG_LENGTH) {
            val start = i * MAX_LOG_LENGTH
            var end = (i + 1) * MAX_LOG_LENGTH
            // The last chunk is clamped to the message end. For 9000 characters, i runs 0..2,
            // giving 0–4000, 4000–8000 and 8000–9000.
            if (end > message.length) end = message.length
            L.v(message.substring(start, end))
        }
    }
}
