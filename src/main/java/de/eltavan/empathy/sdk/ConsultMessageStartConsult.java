/*
 * Starts a consult by storing the session id from the first parameter. When ICE servers and a peer
 * connection client both exist, it obtains a conversation with the consult peer and creates an
 * offer once that conversation is ready. The id is stored even when the connection step is
 * skipped.
 */
package de.eltavan.empathy.sdk;

import java.util.List;

final class ConsultMessageStartConsult implements IEmpathyMessageHandler {
    
    @Override
    public void handle( final EmpathyJavaScriptInterface ejsi, final EmpathyMsg message )
    {
        PeerConnectionClient peerConnectionClient = ejsi.getPeerConnectionClient();
        
        List<org.webrtc.PeerConnection.IceServer> iceServers = ejsi.getIceServers();
        ejsi.setConsultSessionId( message.parameters[0] );
        
        if( iceServers == null || peerConnectionClient == null) {
            return;
        }
        
        peerConnectionClient.obtainConnectionToPeer( peerConnectionClient.getConsultPeer(), iceServers ).subscribe( await -> {
            WebRTCConversation conv = await;
            conv.createOffer();
            return null;
        } );
    }
    
    @Override
    public String getMessageId() {
        return "ConsultMessage.StartConsult" ;
    }
}
