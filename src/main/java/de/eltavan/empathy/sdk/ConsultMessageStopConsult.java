/*
 * Ends an active consult when both a session id and a peer connection client exist. It clears the
 * id and closes the local peer's conversation with the consult peer, if there is one.
 */
package de.eltavan.empathy.sdk;

import android.util.Log;

final class ConsultMessageStopConsult implements IEmpathyMessageHandler {
    
    @Override
    public void handle( final EmpathyJavaScriptInterface ejsi, final EmpathyMsg message )
    {
        PeerConnectionClient peerConnectionClient = ejsi.getPeerConnectionClient();
        
        if( ejsi.getConsultSessionId() == null || peerConnectionClient == null ) {
            return;
        }

        Log.i( "JSInterface", "Stop consult" );

        // Cleared first, so a repeated stop message returns early.
        ejsi.setConsultSessionId( null );
        WebRTCConversation conv = peerConnectionClient.getLocalPeer().findConversationWith( peerConnectionClient.getConsultPeer() );
        if( conv != null ) {
            conv.close();
        }
    }
    
    @Override
    public String getMessageId() {
        return "ConsultMessage.StopConsult" ;
    }
}
