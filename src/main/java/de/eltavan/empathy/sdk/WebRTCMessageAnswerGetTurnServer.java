/*
 * Turns the answer to a TURN server request into ICE server entries. handle parses parameter 0 as
 * a JSON array, clears the SDK's ICE servers, then passes each object to addIceServer.
 * addIceServer builds stun: and turn: URLs for each listed port. A JSONException ends the loop and
 * is only logged, so servers added before the failing entry stay registered.
 */
package de.eltavan.empathy.sdk;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class WebRTCMessageAnswerGetTurnServer implements IEmpathyMessageHandler {
    @Override
    public String getMessageId() { return "WebRTCMessage.AnswerGetTurnServer"; }

    /**
     * Host, HostExternal, Ports, Username and Password must all be present or getString throws
     * JSONException; only Options may be missing.
     */
    private void addIceServer(IEmpathySDK sdk, JSONObject server) throws JSONException {
        String host         = server.getString("Host");
        String hostExternal = server.getString("HostExternal");
        String              portList = server.getString("Ports");
        String              username = server.getString("Username");
        String              password = server.getString("Password");

        String options = "";
        String [] portsArr;
        if (server.has("Options")) {
            options      = server.getString("Options");
        }
        boolean useStun = true;
        boolean useUdp  = true;
        boolean useTcp  = true;

        // The isNull check keeps a JSON null HostExternal from replacing Host.
        if( hostExternal != null &&
                !hostExternal.isEmpty() &&
                !server.isNull("HostExternal") )
        {
            host    = hostExternal;
        }

        // Unknown options are ignored; an empty Options string splits into one empty item that
        // matches no case, so STUN, UDP and TCP all stay on.
        String [] optionsArr = options.split(",");
        for (String option : optionsArr) {
            switch (option) {
                case "disablestun":
                    useStun = false;
                    break;
                case "disableudp":
                    useUdp  = false;
                    break;
                case "disabletcp":
                    useTcp  = false;
                    break;
                default: break;
            }
        }

        portsArr = portList.split(",");

        // Example: Host "h", Ports "3478,443", no options and credentials set gives stun:h:3478,
        // turn:h:3478?transport=udp and turn:h:3478?transport=tcp, then the same three for 443,
        // six entries in total.
        for (String port : portsArr) {
            if (useStun) {
                sdk.addIceServer("stun:" + host + ":" + port);
            }
            // TURN entries need both Username and Password to be non-empty and not JSON null; STUN
            // entries are added without credentials.
            if( username != null &&
                    !username.isEmpty() &&
                    !server.isNull("Username") &&
                    password != null &&
                    !password.isEmpty() &&
                    !server.isNull("Password") )
            {
                if (useUdp) {
                    sdk.addIceServer("turn:" + host + ":" + port + "?transport=udp", username, password);
                }
                if (useTcp) {
                    sdk.addIceServer("turn:" + host + ":" + port + "?transport=tcp", username, password);
                }
            }
        }
    }

    @Override
    public void handle(EmpathyJavaScriptInterface jsi, EmpathyMsg msg) {
        try {
            // If parameter 0 is not a JSON array, the exception comes before the reset, so the
            // previous ICE servers remain.
            JSONArray data = new JSONArray(msg.parameters[0]);
            IEmpathySDK sdk = jsi.getSDKInterface();
            // Cleared first so that this answer replaces the earlier list instead of adding to it.
            sdk.resetIceServers();
            for (int i = 0; i < data.length(); i++) {
                JSONObject server = data.getJSONObject(i);
                this.addIceServer(sdk, server);
            }
        }
        catch (JSONException e) {
            Log.w("JSInterface/TurnServers", "Failed to decode turn servers: " + e.getMessage());
        }
    }
}
