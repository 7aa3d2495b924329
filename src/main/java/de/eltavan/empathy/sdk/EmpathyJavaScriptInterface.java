/*
 * Acts as the bridge that a WebView page calls through its @JavascriptInterface methods.
 * deliverMessage decodes the page's text into an EmpathyMsg, looks up the handler registered for
 * its id and passes this object to it. Handlers can then read and change the session state kept
 * here: customer name, customer and consult session ids, and status. The constructor registers
 * every handler and then calls setImage(null), so a new instance starts in RINGING. Calls to the
 * SDK go through IEmpathySDK, and the platform and androidx forms are reached by type checks.
 */
package de.eltavan.empathy.sdk;

import android.util.Log;
import android.webkit.JavascriptInterface;

import java.util.HashMap;
import java.util.List;

import org.webrtc.PeerConnection;

final class EmpathyJavaScriptInterface {
    /**
     * Static, so the values are shared by every instance and overwritten by each init call from
     * any page.
     */
    public static String ModuleName;
    public static String ModuleGUID;

    public static final String TAG = "JSInterface";

    /**
     * Keyed by message id, so registering a second handler for the same id replaces the first.
     */
    private final HashMap<String, IEmpathyMessageHandler> handlers = new HashMap<>();
    private final IEmpathySDK sdk;
    /**
     * Starts as OFFLINE, but the constructor's final setImage(null) leaves it at RINGING.
     */
    private Status status;
    private String customerName = "";
    private String customerSessionId = "";
    /**
     * Stays null until a consult session id is set.
     */
    private String consultSessionId;

    public EmpathyJavaScriptInterface(IEmpathySDK sdk)
    {
        status = Status.OFFLINE;
        this.sdk = sdk;
        register(new AgentVideoMessageAckWebcamSnapshot());
        register(new AgentVideoMessageExitChat());
        register(new AgentVideoMessageHangup());
        register(new AlertMessageCollectCustomerData());
        register(new ChatMessageChatEndResponse());
        register(new ChatMessageText());
        register(new ConsultMessageConsultVideoMode());
        register(new ConsultMessageStartConsult());
        register(new ConsultMessageStopConsult());
        register(new ConsultMessageTransferControl());
        register(new CoreMessageAnswerConfigCustomerVideo());
        register(new CoreMessageAnswerSetGroupId());
        register(new QueueMessageAbortInvitation());
        register(new QueueMessageWaitingTime());
        // The constructor calls sdk.getConfig() here, so sdk must be non-null.
        register(new TemplateManagerMessageNewView(sdk.getConfig()));
        register(new TransferMessageTransferCall());
        register(new VideoIdentMessageShowOverlay());
        register(new VideoIdentMessageSnapshotAccepted());
        register(new VideoIdentMessageStopSnapshotMode());
        register(new VideoIdentMessageTakeSnapshot());
        register(new VideoIdentMessageTorchSet());
        register(new WebRTCMessageAnswerGetTurnServer());
        register(new WebRTCMessageCandidate());
        register(new WebRTCMessageConsultAnswer());
        register(new WebRTCMessageConsultCandidate());
        register(new WebRTCMessageConsultOffer());
        register(new WebRTCMessageOffer());
        register(new WebRTCMessagePauseEnd());
        register(new WebRTCMessagePauseStart());
        register(new WebRTCMessageSetStillImage());
        register(new WebRTCMessageSwitchCustomerCamera());
        // Sets the status to RINGING and calls sdk.showImage(null) while the object is still being
        // constructed.
        setImage(null);
    }

    private void register(IEmpathyMessageHandler handler)
    {
        handlers.put(handler.getMessageId(), handler);
    }

    String getCustomerName()
    {
        return customerName;
    }

    @JavascriptInterface
    public void cancelRefresh()
    {
    }

    @JavascriptInterface
    public void deliverMessage(String messageText)
    {
        EmpathyMsg message = EmpathyMsg.decodeMessage(messageText);
        // A message that decodes but lacks an id or parameters is dropped, the same as one that
        // fails to decode.
        if (message != null && (message.id == null || message.parameters == null)) {
            message = null;
        }
        if (EmpathySDK.debugLogging) {
            // Failed decodes are logged with the raw text, and only when debugLogging is on.
            if (message == null) {
                Log.e(TAG, "Failed to decode message: " + messageText);
            } else {
                message.toLogCat();
            }
        }
        if (message == null) {
            return;
        }

        // Messages whose id has no registered handler are ignored without logging.
        IEmpathyMessageHandler handler = handlers.get(message.id);
        if (handler != null) {
            // Any exception from a handler is caught and logged, so it does not propagate back
            // into the JavaScript call.
            try {
                handler.handle(this, message);
            } catch (Exception e) {
                Log.e(TAG, "Error handling " + message.id, e);
            }
        }
    }

    @JavascriptInterface
    public void endChat()
    {
        // Methods marked @JavascriptInterface run on a WebView background thread, so ending the
        // call is posted to the UI thread.
        sdk.runOnUI(sdk::endCall);
    }

    public IEmpathySDK getSDKInterface() {
        return sdk;
    }

    /** The SDK when it is the platform-fragment form, else null. */
    public EmpathySDK getSDK() {
        return sdk instanceof EmpathySDK ? (EmpathySDK) sdk : null;
    }

    /** The SDK when it is the androidx-fragment form, else null. */
    public EmpathySDKv4 getV4SDK() {
        return sdk instanceof EmpathySDKv4 ? (EmpathySDKv4) sdk : null;
    }

    public PeerConnectionClient getPeerConnectionClient()
    {
        // Tries the platform form first, then the androidx form; the result is null when sdk is
        // neither.
        if (getSDK() != null) {
            return getSDK().getPeerConnectionClient();
        }
        return getV4SDK() == null ? null : getV4SDK().getPeerConnectionClient();
    }

    public List<PeerConnection.IceServer> getIceServers()
    {
        // Same lookup order as getPeerConnectionClient; the result is null when sdk is neither
        // form.
        if (getSDK() != null) {
            return getSDK().getIceServers();
        }
        return getV4SDK() == null ? null : getV4SDK().getIceServers();
    }

    public String getConsultSessionId()
    {
        return consultSessionId;
    }

    public String getCustomerSessionId()
    {
        return customerSessionId;
    }

    public Status getStatus()
    {
        return status;
    }

    @JavascriptInterface
    public void init(String moduleName, String moduleGuid)
    {
        ModuleName = moduleName;
        ModuleGUID = moduleGuid;
        if (EmpathySDK.debugLogging) {
            Log.i(TAG, (new StringBuilder()).append("Init - moduleName: ").append(moduleName).append(" / GUID: ").append(moduleGuid).toString());
        }
    }

    @JavascriptInterface
    public void refresh()
    {
    }

    public void resetHandlers()
    {
        for (IEmpathyMessageHandler handler : handlers.values()) {
            // Calls reset on every handler registered at the moment of the call.
            handler.reset();
        }
    }

    public void setConsultSessionId(String sessionId)
    {
        consultSessionId = sessionId;
        // A non-null id turns consult video on and null turns it off; setConsultSessionIdOnly
        // changes the id without touching video.
        sdk.setConsultVideo(sessionId != null);
    }

    public void setConsultSessionIdOnly(String sessionId)
    {
        consultSessionId = sessionId;
    }

    @JavascriptInterface
    public void setCustomerName(String name)
    {
        customerName = name;
    }

    public void setCustomerSessionId(String sessionId)
    {
        customerSessionId = sessionId;
    }

    @JavascriptInterface
    public void setImage(String image)
    {
        if (EmpathySDK.debugLogging) {
            Log.i(TAG, (new StringBuilder()).append("Image set to ").append(image).toString());
        }
        // Every call sets RINGING, whatever the image value is, even null.
        setStatus(Status.RINGING);
        sdk.showImage(image);
    }

    public void setStatus(Status newStatus)
    {
        status = newStatus;
    }

    public void unregister(IEmpathyMessageHandler handler)
    {
        // Removes whichever handler is registered under this message id, even if it is a different
        // instance.
        handlers.remove(handler.getMessageId());
    }
}
