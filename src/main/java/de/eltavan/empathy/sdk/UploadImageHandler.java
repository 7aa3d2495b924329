package de.eltavan.empathy.sdk;

/**
 * Told when an image handed to IEmpathySDK.uploadImage is registered for the next call.
 */
public interface UploadImageHandler {
    void onImageUploaded(String label, String filename);
}
