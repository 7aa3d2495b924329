/*
 * Event object carrying one public flag, isSelectionUpdate, which is set when the object is
 * constructed.
 */
package de.meldalio.android.customercenter.speedtest;

class SpeedTestRecentsUpdateMultiSelectionEvent {
    public boolean isSelectionUpdate;

    public SpeedTestRecentsUpdateMultiSelectionEvent(boolean isSelectionUpdate) {
        this.isSelectionUpdate = isSelectionUpdate;
    }
}
