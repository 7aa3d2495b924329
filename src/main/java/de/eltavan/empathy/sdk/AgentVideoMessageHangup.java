/*
 * On AgentVideoMessage.Hangup, sets the status to offline, turns off video-ident mode and the
 * layout flag, and ends the SDK call. This happens at once or, when the abuse flag is set, 10000
 * ms later.
 */
package de.eltavan.empathy.sdk;

import android.os.Handler;

final class AgentVideoMessageHangup implements IEmpathyMessageHandler {
    private void endCallDeferred(EmpathyJavaScriptInterface ejsi) {
        endCall(ejsi);
    }

    private void endCall(EmpathyJavaScriptInterface ejsi) {
        ejsi.setStatus(Status.OFFLINE);
        ejsi.getSDKInterface().setVideoIdentMode(false);
        ejsi.getSDKInterface().updateLayout(false);
        ejsi.getSDKInterface().endCall();
    }

    @Override
    public void handle(EmpathyJavaScriptInterface ejsi, EmpathyMsg msg) {
        if (ejsi.getSDKInterface().isAbuse()) {
            // new Handler() uses the calling thread's Looper, so the delayed end runs on that
            // thread.
            Handler handler = new Handler();
            handler.postDelayed(() -> endCallDeferred(ejsi), 10000);
        } else {
            endCall(ejsi);
        }
    }

    @Override
    public String getMessageId() {
        return "AgentVideoMessage.Hangup";
    }
}
