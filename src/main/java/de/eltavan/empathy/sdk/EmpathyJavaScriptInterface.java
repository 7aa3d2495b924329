package de.eltavan.empathy.sdk;

import android.util.Log;
import android.webkit.JavascriptInterface;

import java.util.Collection;
import java.util.HashMap;

final class EmpathyJavaScriptInterface {
    public static String ModuleName;
    public static String ModuleGUID;

    public static final String TAG = "JSInterface";

    /**
     * Keyed by handler type, so registering a second handler of the same type replaces the first.
     */
    private final HashMap handlers = new HashMap();
    private Peer peer;
    private final EmpathyApp app;
    private ConnectionStatus status;
    private String customerName = "";
    private String customerSessionId = "";
    private String consultSessionId;

    public EmpathyJavaScriptInterface(EmpathyApp app, Peer peer)
    {
        status = ConnectionStatus.OFFLINE;
        this.peer = peer;
        this.app = app;
        register(new FirstMessageHandler());
        register(new SecondMessageHandler());
        register(new ThirdMessageHandler());
        register(new FourthMessageHandler());
        register(new FifthMessageHandler());
        register(new SixthMessageHandler());
        register(new SeventhMessageHandler());
        register(new EighthMessageHandler());
        register(new NinthMessageHandler());
        register(new TenthMessageHandler());
        register(new EleventhMessageHandler());
        register(new TwelfthMessageHandler());
        register(new ThirteenthMessageHandler());
        register(new FourteenthMessageHandler());
        register(new FifteenthMessageHandler());
        register(new SixteenthMessageHandler());
        register(new SeventeenthMessageHandler());
        register(new EighteenthMessageHandler());
        register(new NineteenthMessageHandler());
        register(new TwentiethMessageHandler());
        register(new TwentyFirstMessageHandler());
        register(new TwentySecondMessageHandler());
        register(new TwentyThirdMessageHandler());
        register(new TwentyFourthMessageHandler());
        register(new TwentyFifthMessageHandler());
        register(new TwentySixthMessageHandler());
        register(new TwentySeventhMessageHandler());
        register(new TwentyEighthMessageHandler());
        register(new TwentyNinthMessageHandler());
        register(new ThirtiethMessageHandler());
        // Replaces the OFFLINE status set above with RINGING and shows no image.
        setImage(null);
    }

    private void register(MessageHandler handler)
    {
        handlers.put(handler.getType(), handler);
    }

    String getCustomerName()
    {
        return customerName;
    }

    @JavascriptInterface
    public void cancelRefresh()
    {
    }

    /**
     * Called from page JavaScript on the bridge thread rather than the main thread.
     */
    @JavascriptInterface
    public void deliverMessage(String messageText)
    {
        // Text that fails to decode is logged when debug logging is on and is otherwise dropped
        // silently.
        Message message = Message.decode(messageText);
        if (EmpathySDK.debugLogging) {
            if (message == null) {
                Log.e(TAG, "Failed to decode message: " + messageText);
            } else {
                message.log();
            }
        }
        if (message == null) {
            return;
        }

        // Unknown types are ignored. A handler exception is logged and swallowed, so it never
        // returns to the page.
        MessageHandler handler = (MessageHandler) handlers.get(message.type);
        if (handler != null) {
            try {
                handler.handle(this, message);
            } catch (Exception e) {
                Log.e(TAG, "Error handling " + message.type, e);
            }
        }
    }

    @JavascriptInterface
    public void endChat()
    {
        app.endCall();
    }

    public Peer findPeer()
    {
        return peer;
    }

    public EmpathyApp getApp() {
        return app;
    }

    public String getConsultSessionId()
    {
        return consultSessionId;
    }

    public String getCustomerSessionId()
    {
        return customerSessionId;
    }

    public ConnectionStatus getStatus()
    {
        return status;
    }

    /**
     * Static fields, so the values are shared by all instances and overwritten by each init call.
     */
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
        // Resets every registered handler, in map order, which is unspecified.
        for (MessageHandler handler : (Collection<MessageHandler>) handlers.values()) {
            handler.reset();
        }
    }

    /**
     * Unlike setConsultSessionIdOnly, this also switches consult video on for a non-null id and
     * off for null.
     */
    public void setConsultSessionId(String sessionId)
    {
        consultSessionId = sessionId;
        app.setConsultVideo(sessionId != null);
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
        setStatus(ConnectionStatus.RINGING);
        app.showImage(image);
    }

    public void setStatus(ConnectionStatus newStatus)
    {
        status = newStatus;
    }

    /**
     * Removes whatever handler is registered under this type, even if it is a different instance.
     */
    public void unregister(MessageHandler handler)
    {
        handlers.remove(handler.getType());
    }
}
