/*
 * Nine test kinds. CombinedTest keys descriptors by them, and SpeedTestConfigurationProvider
 * switches on them.
 */
package de.meldalio.speedtestwrapper.speedtest;

public enum SpeedTestMode {

    latency,
    roundTrip,
    tcpUpload,
    tcpDownload,
    udpUpload,
    udpDownload,
    udpNetworkPrediction,
    flashUpload,
    flashDownload;
}
