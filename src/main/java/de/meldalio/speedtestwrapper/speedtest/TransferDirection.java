/*
 * Names the two directions a transfer measurement can run in.
 */
package de.meldalio.speedtestwrapper.speedtest;

public enum TransferDirection {
    upload,
    download
}
