/*
 * Handles the chat-end response from the web view. It records that the response arrived, then
 * either ends the call or keeps the view open for a transcript dialog. The first parameter has the
 * form key:value: TranscriptAvailable:true keeps the view only when the config enables the dialog
 * on conversation end, and err:value is only logged. When the view stays open, its layout is
 * refreshed on the UI thread.
 */
package de.eltavan.empathy.sdk;

import android.app.Activity;
import android.app.Fragment;
import android.util.Log;
import android.view.View;

final class ChatMessageChatEndResponse implements IEmpathyMessageHandler
{
    @Override
    public void handle( final EmpathyJavaScriptInterface ejsi, final EmpathyMsg message ) {
        IEmpathySDK sdkInterface = ejsi.getSDKInterface();
        sdkInterface.setChatEndResponseReceived( true );

        boolean shouldCloseView = true;
        if( message.parameters.length > 0 ) {
            // Example: "TranscriptAvailable:True" splits into two parts and passes because the
            // value is lowercased, while "TranscriptAvailable" alone has one part and closes the
            // view.
            String[] additionalParams = message.parameters[0].split( ":" );
            if( additionalParams.length > 1 && additionalParams[0].equals( "TranscriptAvailable" ) && additionalParams[1].toLowerCase().equals( "true" ) && sdkInterface.getConfig().showsTranscriptTransferDialogOnConversationEnd() ) {
                shouldCloseView = false;
                Log.i( "JSInterface/ChatEndR", "ChatTranscript dialog is shown" );
            } else if( additionalParams.length > 1 && additionalParams[0].equals( "err" ) ) {
                Log.w( getLogTag(), "Error occurred on attempt to show ChatTranscript: " + additionalParams[1] );
            }
        }

        // Set on both branches, so it returns to false whenever the view closes.
        sdkInterface.getConfig().setTranscriptDialogSupposedToBeVisible( !shouldCloseView );

        if( shouldCloseView )
            sdkInterface.endCall();
        else {
            Log.d( "JSInterface", "Received endCall; Updating layout." );
            // Both platform and AndroidX fragments are checked; any other host gets no layout
            // update.
            if( sdkInterface instanceof Fragment ) {
                Fragment f = (Fragment) sdkInterface;
                View v = f.getView();
                if( v instanceof EmpathyView ) {
                    f.getActivity().runOnUiThread( ((EmpathyView) v)::updateLayout );
                }
            } else if( sdkInterface instanceof androidx.fragment.app.Fragment ) {
                androidx.fragment.app.Fragment f = (androidx.fragment.app.Fragment) sdkInterface;
                View v = f.getView();
                if( v instanceof EmpathyView ) {
                    Activity activity = f.getActivity();
                    EmpathyView empathyView = (EmpathyView) v;
                    activity.runOnUiThread(empathyView::updateLayout);
                }
            }
        }
    }

    @Override
    public String getMessageId() {
        return "ChatMessage.ChatEndResponse";
    }
}
