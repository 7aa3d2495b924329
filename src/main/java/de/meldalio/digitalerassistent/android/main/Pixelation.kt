/*
 * Pairs each event with its pixel string; for example, VoiceExit gives voice.stop.
 */
package de.meldalio.digitalerassistent.android.main

enum class Pixelation(val pixel: String) {
    DiasStarted("start"),
    VoiceStarted("voice.start"),
    VoiceExit("voice.stop")
}
