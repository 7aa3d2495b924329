// Stand-in for org.webrtc.AudioSource (native WebRTC library): an audio source without a microphone.
package org.webrtc;

public class AudioSource extends MediaSource {
}
