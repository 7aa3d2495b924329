/*
 * Handles a new-view message by setting remote picture or video mode from parameter 1 and
 * VideoIdent mode from parameter 2. Config values are read before any change, and the mode setters
 * get UpdateLayout.No so nothing is redrawn midway. A final refreshLayout is then run only when
 * the recorded values show it is needed. EmpathySDK or EmpathySDKv4 is chosen by checking which
 * one the interface or the SDK object matches.
 */
package de.eltavan.empathy.sdk;

import android.app.Fragment;
import android.util.Log;

final class TemplateManagerMessageNewView implements IEmpathyMessageHandler {
    /**
     * Config given at construction; it is read only for the ident-camera check in the "off" case,
     * while every other value comes from the SDK's own config.
     */
    private final SDKConfig config;

    public TemplateManagerMessageNewView(SDKConfig config) {
        this.config = config;
    }

    private static final String LogTag = "EmpathySDK.TmpltMngr";

    @Override
    public String getMessageId() { return "TemplateManagerMessage.NewView"; }

    @Override
    public void handle(EmpathyJavaScriptInterface jsi, EmpathyMsg msg) {
        IEmpathySDK sdk = jsi.getSDKInterface();
        msg.toLogCat();
        // Mode "pic" means the remote side shows an avatar picture instead of video
        String requestedMediaMode =  msg.parameters[1];
        boolean sendRemoteAvatarPicture =  requestedMediaMode.equals("pic");
        // Computed before setRemotePicMode runs, against the config's current avatar decision;
        // e.g. remote showing video and a message with "pic" gives true.
        boolean isRemoteMediaModeChange = sendRemoteAvatarPicture != sdk.getConfig().remoteDidDecideToShowAvatar();
        // These are snapshots taken now, so the check at the end can compare them with the state
        // after the mode setters ran.
        boolean wasInMediaModeBeforeMessage = sdk.getConfig().isMediaModeEnabled();
        boolean wasInVideoIdentBeforeMessage = sdk.getConfig().isVideoIdentEnabled();

        if (jsi.getSDK() != null) { ((EmpathySDK) sdk).setRemotePicMode(sendRemoteAvatarPicture, false, UpdateLayout.No); }
        if (jsi.getV4SDK() != null) { ((EmpathySDKv4) sdk).setRemotePicMode(sendRemoteAvatarPicture, false, UpdateLayout.No); }

        if (!sendRemoteAvatarPicture) {
            sdk.enableRemoteVideoView();
        }
        boolean didSetIdentMode = false;
        // The overlay specifier indicates whether VideoIdent should be used or not.
        String overlaySpec = msg.parameters[2];
        switch (overlaySpec) {
            case "videoident":
                didSetIdentMode = true;
                Log.d(LogTag, "Enabling VideoIdent.");
                // If the SDK is neither kind of Fragment, the mode stays as it was, but the layout
                // is still updated.
                if (sdk instanceof Fragment) {
                    ((EmpathySDK) sdk).setVideoIdentMode(true, UpdateLayout.No);
                } else if (sdk instanceof androidx.fragment.app.Fragment) {
                    ((EmpathySDKv4) sdk).setVideoIdentMode(true, UpdateLayout.No);
                }
                sdk.updateLayout(false);
                break;
            case "off":
                // Keep the current setting while the ident camera is active.
                if (!config.isIdentCamActive()) {
                    Log.d(LogTag, "Disabling VideoIdent.");
                    if (sdk instanceof Fragment) {
                        ((EmpathySDK) sdk).setVideoIdentMode(false, UpdateLayout.No);
                    } else if (sdk instanceof androidx.fragment.app.Fragment) {
                        ((EmpathySDKv4) sdk).setVideoIdentMode(false, UpdateLayout.No);
                    }
                    sdk.updateLayout(false);
                }
                break;
            default:
                // Any other overlay value leaves VideoIdent mode untouched.
                sdk.updateLayout(true);
                break;
        }

        // Refreshes when the remote mode flipped but the media-mode flag ended up unchanged, when
        // VideoIdent was just enabled, or when it was on before the message; e.g. VideoIdent off
        // before, "off" received and no pic change skips the refresh.
        if ((isRemoteMediaModeChange && wasInMediaModeBeforeMessage == sdk.getConfig().isMediaModeEnabled()) ||
            didSetIdentMode || wasInVideoIdentBeforeMessage) {
            sdk.refreshLayout();
        }
    }
}
