/*
 * Four labels for the direction or kind of a UDP test.
 */
package de.meldalio.speedtestwrapper.speedtest;

public enum UdpDirection {
    upload,
    download,
    roundTrip,
    networkPrediction
}
