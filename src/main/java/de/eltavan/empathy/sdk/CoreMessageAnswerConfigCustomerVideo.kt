/*
 * Applies a "CoreMessage.AnswerConfigCustomerVideo" message by reading its parameters by fixed
 * position. Bandwidth values at indices 17 (agent) and 18 (customer) are raised to at least 300
 * and written into peerConnectionParams of whichever SDK variant is present. The agent name then
 * decides between showing the agent's avatar and marking the agent connected, or showing an
 * overlay. Only when the call state is AgentConnected are the audio and video modes applied, with
 * a manual SDK choice taking precedence once.
 */
package de.eltavan.empathy.sdk

import android.util.Log

internal class CoreMessageAnswerConfigCustomerVideo : IEmpathyMessageHandler {
    /**
     * Counts handle calls and is used only for logging.
     */
    private var invocationCount = 0
    private val minBandwidth = 300

    override fun getMessageId(): String {
        return "CoreMessage.AnswerConfigCustomerVideo"
    }

    override fun handle(
        jsInterface: EmpathyJavaScriptInterface,
        message: EmpathyMsg
    ) {
        // i is reused below as scratch space for the bandwidth values.
        var i = invocationCount
        invocationCount = i + 1

        Log.i("JSInterface", "Invocation Count: " + invocationCount)

        // Indices up to 10 are read unconditionally, so a message with fewer than 11 parameters
        // throws here.
        val agentImageURL = message.parameters[0]
        var videoMode = message.parameters[5]
        var audioMode = message.parameters[6]
        val agentName = message.parameters[8]
        val breakMessage = message.parameters[2]
        // Only the text "true", ignoring case, gives true; anything else gives false.
        val cameraSwitchableByAgent = message.parameters[10].toBoolean()

        if (EmpathySDK.debugMode) {
            Log.i("JSInterface/Config", "URL to still image: $agentImageURL")
        }

        Log.i(
            "JSInterface/Config",
            "Video mode: $videoMode, Audio mode: $audioMode"
        )

        // Index 17 is read only when present. Non-numeric text makes toInt throw. For example,
        // "150" becomes 300, "800" stays 800, and "0" only logs.
        if (message.parameters.size > 17 && message.parameters[17] != null) {
            i = message.parameters[17].toInt()
            if (i > 0) {
                if (i < minBandwidth) {
                    i = minBandwidth
                }
                jsInterface.sdk?.config?.peerConnectionParams?.maxAgentVideoBandWith = i
                jsInterface.v4SDK?.config?.peerConnectionParams?.maxAgentVideoBandWith = i
            } else {
                Log.i("JSInterface", "no max bandwidth for agent configured")
            }
        }
        // A missing index 18 becomes -1, so the customer cap keeps its previous value.
        i = if (message.parameters.size > 18 && message.parameters[18] != null) {
            message.parameters[18].toInt()
        } else {
            -1
        }
        if (i > 0) {
            if (i < minBandwidth) {
                i = minBandwidth
            }
            jsInterface.sdk?.config?.peerConnectionParams?.maxCustomerVideoBandWith = i
            jsInterface.v4SDK?.config?.peerConnectionParams?.maxCustomerVideoBandWith = i
        }

        val sdk = jsInterface.sdkInterface

        sdk.agentName = agentName

        // A non-empty agent name means an agent is present. The avatar path is appended to the
        // host part of the backend URL and loaded asynchronously into the config.
        if (agentName != null && agentName.isNotEmpty()) {
            sdk.hideOverlay(UpdateLayout.No)

            HttpUtil.loadAvatarFromUrl(
                HttpUtil.getHostNameWebAddress(sdk.config.actualBackendURL)!! + agentImageURL,
                Consumer { bitmap -> sdk.config.setRemoteAvatar(bitmap) })

            sdk.updateCallState(EmpathyCallState.AgentConnected)
        } else {
            sdk.config
                .setIsConnectionBuildupImageSupposedToBeVisible(true)
                .setRemoteDidDecideToShowAvatar(false)

            // Without an agent name, agentImageURL is shown as the overlay image instead.
            sdk.showOverlay(
                agentImageURL,
                false,
                UpdateLayout.No
            )
        }

        sdk.setBreakMessage(breakMessage)
        sdk.setCameraSwitchableByAgent(cameraSwitchableByAgent)

        // Set video and/or audio while an agent is connected
        if (sdk.callState == EmpathyCallState.AgentConnected) {
            // A mode set manually through the SDK overrides the message once, because the flag is
            // reset. It is replaced by plain "On" or "Off", so the "(locked)" markers, and with
            // them the lock flags below, are cleared in that case.
            if (sdk.isMicrophoneSet()) {
                sdk.resetMicrophoneSet()

                audioMode = if (sdk.isMicrophoneEnabled()) {
                    "On"
                } else {
                    "Off"
                }

                Log.i(
                    "JSInterface/Config",
                    "Ignore audio mode; set manually to $audioMode using SDK"
                )
            }

            if (sdk.isCameraSet()) {
                sdk.resetCameraSet()

                videoMode = if (sdk.isCameraEnabled()) {
                    "On"
                } else {
                    "Off"
                }

                Log.i(
                    "JSInterface/Config",
                    "Ignore video mode; set manually to $videoMode using SDK"
                )
            }

            // This is a substring match, so for example "On (locked)" enables video.
            jsInterface.sdk?.peerConnectionClient?.localPeer?.setVideoEnabled(videoMode.contains("On"))
            jsInterface.v4SDK?.peerConnectionClient?.localPeer?.setVideoEnabled(videoMode.contains("On"))

            if (videoMode.contains("On")) {
                sdk.enableCamera(EmpathyCamera.Default)

            } else {
                sdk.disableCamera()
            }

            sdk.setMicrophoneEnabled(audioMode.contains("On"))

            if (audioMode.contains("(locked)")) {
                sdk.config.setSupposedToLockMicrophoneButton(true)
            } else {
                sdk.config.setSupposedToLockMicrophoneButton(false)
            }

            if (videoMode.contains("(locked)")) {
                sdk.config.setSupposedToLockCameraButton(true)
            } else {
                sdk.config.setSupposedToLockCameraButton(false)
            }
        }

        // The layout is refreshed whatever the call state.
        sdk.refreshLayout()
    }
}
