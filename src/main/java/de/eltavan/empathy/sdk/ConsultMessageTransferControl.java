/*
 * Hands control over by storing the session id from the first parameter with the id-only setter,
 * then asking the SDK interface to swap agent and consult.
 */
package de.eltavan.empathy.sdk;

import android.util.Log;

final class ConsultMessageTransferControl implements IEmpathyMessageHandler
{
    @Override
    public void handle( final EmpathyJavaScriptInterface ejsi, final EmpathyMsg message ) {
        Log.i( "JSInterface", "Transfer control" );
        IEmpathySDK sdkInterface = ejsi.getSDKInterface();
        ejsi.setConsultSessionIdOnly( message.parameters[0] );
        sdkInterface.switchAgentAndConsult();
    }

    @Override
    public String getMessageId() {
        return "ConsultMessage.TransferControl";
    }
}
