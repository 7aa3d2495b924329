/*
 * Callbacks MqttController invokes for agent drawing states, photo receipt, session end and failed
 * photo uploads.
 */
package de.meldalio.android.customercenter.backend.photohelp.mqtt;

public interface MqttControllerCallbackListener {
    void updateRemoteCursor(DrawState state);
    void onAgentReceivedPhoto();
    void onAgentFinishedSession();
    void onPhotoUploadError();
}
