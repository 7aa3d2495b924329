/*
 * Handles the show-overlay message: it first sets the config flag that the VideoIdent overlay
 * should be shown, then shows the overlay whose URI is parameter 2.
 */
package de.eltavan.empathy.sdk;

final class VideoIdentMessageShowOverlay implements IEmpathyMessageHandler {
    @Override
    public String getMessageId() {
        return "VideoIdentMessage.ShowOverlay";
    }

    @Override
    public void handle(EmpathyJavaScriptInterface jsi, EmpathyMsg msg) {
        String overlayUri = msg.parameters[2];
        jsi.getSDKInterface().getConfig().setIsSupposedToShowVideoIdentOverlay(true);
        jsi.getSDKInterface().showOverlay(overlayUri, true);
    }
}
