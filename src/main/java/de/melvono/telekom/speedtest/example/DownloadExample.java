/*
 * Example entry class that inherits the shared progress and configuration helpers.
 */
package de.melvono.telekom.speedtest.example;

public class DownloadExample extends AbstractExample {

    public static void main(String ... strings) throws Exception {
    }

}
