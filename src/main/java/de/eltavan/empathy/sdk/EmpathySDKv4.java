package de.eltavan.empathy.sdk;

/**
 * The SDK fragment on androidx fragments. The app creates the platform-fragment EmpathySDK; the
 * shared message handlers and peer configurations also serve this form through the members below.
 */
public abstract class EmpathySDKv4 extends androidx.fragment.app.Fragment implements IEmpathySDK {
    abstract void send(EmpathyMsg msg);

    abstract void cancelConversation();

    abstract void attemptReconnect();

    abstract void didReconnect();

    abstract PeerConnectionClient getPeerConnectionClient();

    abstract java.util.List<org.webrtc.PeerConnection.IceServer> getIceServers();

    public abstract void setRemotePauseMode(boolean pause, boolean setAsCamera, UpdateLayout updateLayout);

    public abstract void setRemotePicMode(boolean enable, boolean pause, UpdateLayout updateLayout);

    public abstract void setVideoIdentMode(boolean enable, UpdateLayout updateLayout);
}
