/*
 * Passes the group id from the first parameter to the SDK interface, logging it first only in
 * debug mode.
 */
package de.eltavan.empathy.sdk;

import android.util.Log;

final class CoreMessageAnswerSetGroupId implements IEmpathyMessageHandler {
    
    @Override
    public void handle( final EmpathyJavaScriptInterface ejsi, final EmpathyMsg message ) {
        String groupId = message.parameters[0];

        if (EmpathySDK.debugMode) {
            Log.i( "JSInterface/Config", "Group ID: " + groupId );
        }
        
        ejsi.getSDKInterface().setGroupId( groupId );
    }

    @Override
    public String getMessageId() {
        return "CoreMessage.AnswerSetGroupId" ;
    }
}
