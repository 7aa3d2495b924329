/*
 * Reads queue position and waiting time from the message's first two parameters and passes both to
 * the SDK interface; a value that does not parse stays -1.
 */
package de.eltavan.empathy.sdk;

import android.util.Log;

final class QueueMessageWaitingTime implements IEmpathyMessageHandler {

    @Override
    public void handle(EmpathyJavaScriptInterface ejsi, EmpathyMsg msg) {
        final String TAG = "JSInterface/QWT";

        int position = -1, time = -1;

        // If only the time fails to parse, the position keeps its parsed value: "3" and "x" give
        // position 3 and time -1.
        try {
            position = Integer.parseInt(msg.parameters[0]);
            time = Integer.parseInt(msg.parameters[1]);
            if (EmpathySDK.debugMode)
                Log.i(TAG, "Success : Position: " + position + " / Time: " + time);
        } catch (NumberFormatException e) {
            if (EmpathySDK.debugMode)
                Log.i(TAG, "Parser Error : Position: " + position + " / Time: " + time);
        }

        ejsi.getSDKInterface().setQueueStatus(position, time);
    }

    @Override
    public String getMessageId() {
        return "QueueMessage.WaitingTime";
    }
}
