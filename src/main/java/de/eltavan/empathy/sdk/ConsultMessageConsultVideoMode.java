/*
 * Stores the still-image URL from the second parameter and turns consult picture mode on only when
 * the mode equals PIC, ignoring case.
 */
package de.eltavan.empathy.sdk;

import android.util.Log;

final class ConsultMessageConsultVideoMode implements IEmpathyMessageHandler
{
    @Override
    public void handle( final EmpathyJavaScriptInterface ejsi, final EmpathyMsg message ) {

        String mode = message.parameters[0];
        String imageUrl = message.parameters[1];

        Log.i( "JSInterface", "Consult mode: " + mode + ", ImageURL: " + imageUrl );

        ejsi.getSDKInterface().setConsultStillImage( imageUrl );
        ejsi.getSDKInterface().setConsultPicMode( mode.equalsIgnoreCase( "PIC" ), false );
    }

    @Override
    public String getMessageId() {
        return "ConsultMessage.ConsultVideoMode";
    }
}
