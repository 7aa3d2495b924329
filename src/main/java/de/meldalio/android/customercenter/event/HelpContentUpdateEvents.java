package de.meldalio.android.customercenter.event;

/**
 * Groups the progress events of the help content update. Only DownloadingZip carries values.
 */
public class HelpContentUpdateEvents {

    /**
     * Process has been stopped
     */
    public static class UpdateProcessStopped {

    }

    /**
     * Process has been finished.
     */
    public static class UpdateProcessFinished {

    }

    /**
     * Alerts are being processed
     */
    public static class ProcessingAlerts {

    }

    /**
     * Alerts are being downloaded
     */
    public static class DownloadingAlerts {

    }

    /**
     * Zip file content is being processed
     */
    public static class ProcessingZipContent {

    }

    /**
     * Zip files are being downloaded
     */
    public static class DownloadingZip {
        public final int currentZip;
        public final int numberOfZips;

        /**
         * Gives zip progress as a position and a total. For example, currentZip 2 and numberOfZips
         * 5.
         */
        public DownloadingZip(int currentZip, int numberOfZips) {
            this.currentZip = currentZip;
            this.numberOfZips = numberOfZips;
        }
    }

    /**
     * Config is being processed
     */
    public static class ProcessingConfig {

    }

    /**
     * Config is being downloaded
     */
    public static class DownloadingConfig {

    }
}
