// Stand-in for org.webrtc.audio.AudioDeviceModule (native WebRTC library): the audio device, released after use.
package org.webrtc.audio;

public interface AudioDeviceModule {
    void release();
}
