package de.eltavan.empathy.sdk;

/**
 * This is an annotation for internal classes or methods used for the communication between the
 * EmpathySDK, EmpathyJavaScriptInterface, PeerConnectionClient, LocalPeer, RemotePeer and
 * WebRTCConversation classes. It is highly discouraged to use them outside of their context
 * because the default behavior of the SDK might be affected.
 */
public @interface EltaVanInternal {
}
