/*
 * Keeps one process-wide MQTT connection for a photo-help session and relays events between the
 * customer app and an agent. The caller sets a Session and a callback listener, then connect()
 * builds an async client, connects and subscribes to the session's customer topic. A successful
 * subscribe publishes a customer login; when that login echoes back with this client's id, the
 * app-loaded and ready messages follow. Incoming state JSON is parsed into DrawState and routed to
 * the listener, while the notify methods publish log-style or state messages under the agent
 * topic. publishTask tags the latest publish so that a failure while sending a photo reaches
 * onPhotoUploadError.
 */
package de.meldalio.android.customercenter.backend.photohelp.mqtt;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

@SuppressWarnings("unused")
public class MqttController {

    private final static String TAG = MqttController.class.getSimpleName();
    private MqttAsyncClient mqttClient;
    private MqttControllerCallbackListener callbackListener;
    /**
     * Created on the first getInstance call and kept in a static field from then on.
     */
    private static MqttController instance_;
    private Session session;
    private Gson gson;
    /**
     * Set when a connect attempt fails. While it is set, connectionLost does not rebuild the
     * client, reconnects skip resubscribing, and the next publish calls connect() first; connect()
     * clears it at its start.
     */
    private boolean sessionClosing;

    /**
     * This flag and privacyConfirmed are set by the login handshake in the message listener and
     * cleared by reset(); hasValidSession needs both.
     */
    private boolean loggedIn;
    private boolean privacyConfirmed;

    /**
     * Tag of the publish most recently started; the publish callbacks read it, and onSuccess sets
     * it back to UNKNOWN.
     */
    private PublishTask publishTask = PublishTask.UNKNOWN;

    public enum PublishTask {
        PHOTO_CAPTURED,
        PHOTO_SENT,
        PHOTO_DELETED,
        APP_LOADED,
        APP_FINISHED,
        STATE_READY,
        STATE_FINISH,
        STATE_REMOVE,
        PHOTO_SENDING,
        UNKNOWN;
    }

    private MqttController() { }

    public void setCallbackListener(MqttControllerCallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    public static MqttController getInstance() {
        if (instance_ == null) {
            instance_ = new MqttController();
        }

        return instance_;
    }

    /**
     * Also creates the Gson used to parse incoming state messages, so it must run before any state
     * message arrives.
     */
    public void setSession(Session session) {
        this.session = session;
        this.gson = new GsonBuilder().create();
    }


    public boolean isConnected() {
        return mqttClient != null && mqttClient.isConnected();
    }

    public boolean hasValidSession() {
        return loggedIn && privacyConfirmed;
    }

    /**
     * Unsubscribes and disconnects asynchronously, while the session and both login flags are
     * cleared at once without waiting for those calls. A MqttException from either call is
     * swallowed.
     */
    public void reset() {
        Logging("reset()");

        if (mqttClient != null && session != null) {
            try {
                Logging("reset.unsubscribe()");

                // Captured locally so the callbacks act on this client; they drop the mqttClient
                // reference only if no newer connect has replaced it.
                final MqttAsyncClient client = mqttClient;
                client.unsubscribe(String.format("session/%s/customer/app/#", session.getAppGuid()), this, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        client.setCallback(null);
                        if (mqttClient == client) {
                            mqttClient = null;
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        if (mqttClient == client) {
                            mqttClient = null;
                        }
                    }
                });
                client.disconnect(this, null);
            } catch (MqttException ex) {
            }
        }

        this.session = null;
        this.loggedIn = false;
        this.privacyConfirmed = false;
    }

    public void connect() {
        // Does nothing without a session. Each call builds a fresh client with in-memory
        // persistence from the session's broker URL, client id and credentials.
        if (session == null) {
            return;
        }

        Logging("connect()");
        sessionClosing = false;

        try {
            String brokerUrl = session.getMqttBrokerUrl();
            String clientId = session.getMqttClientId();
            mqttClient = new MqttAsyncClient(brokerUrl, clientId, new MemoryPersistence());
            mqttClient.setCallback(new MqttCallbackExtended() {

                @Override
                public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) throws Exception {
                }

                @Override
                public void connectionLost(Throwable t) {
                    // Builds a new client on loss. Once a connect has failed, sessionClosing stays
                    // set until the next connect call.
                    if (!sessionClosing) {
                        connect();
                    }
                }

                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    // Only reconnects resubscribe here; the first connect subscribes from the
                    // connect success callback below.
                    if (reconnect) {
                        if (!sessionClosing) {
                            subscribeForAgentsMessages();
                        }
                    }
                }
            });

            MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
            // A non-clean session asks the broker to keep this client id's subscriptions and
            // queued messages across reconnects.
            mqttConnectOptions.setCleanSession(false);
            mqttConnectOptions.setUserName(session.getMqttUsername());
            mqttConnectOptions.setPassword(session.getMqttUserPassword().toCharArray());

            mqttClient.connect(mqttConnectOptions, this, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    subscribeForAgentsMessages();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    sessionClosing = true;
                }
            });
        } catch (MqttException ex) {
            // A failed construction or connect call leaves no client, so the next publish tries
            // connect() again.
            mqttClient = null;
        }
    }

    private void subscribeForAgentsMessages() {
        Logging("subscribeForAgentsMessages()");

        // The trailing # wildcard covers every subtopic under the session's customer/app path,
        // including the core topic the login is sent to.
        String topicName = String.format("session/%s/customer/app/#", session.getAppGuid());
        subscribe(topicName);
    }

    private void sendPrivacyConfirmation() {
        Logging("sendPrivacyConfirmation()");

        publishTask = PublishTask.STATE_READY;
        // The ready state goes to the state subtopic with QoS 1.
        sendMessage("state", "{\"state\":\"ready\"}", 1);
    }

    public void sendCapturedImageToAgent(String base64Image) {
        Logging("sendCapturedImageToAgent()");

        publishTask = PublishTask.PHOTO_SENDING;
        // The photo is sent as a JPEG data URL with QoS 2, the exactly-once level. It is tagged
        // PHOTO_SENDING so that a failed publish reports onPhotoUploadError.
        sendMessage("photo", "data:image/jpeg;base64," + base64Image, 2);
    }

    public void notifyAgentImageCaptured() {
        Logging("notifyAgentImageCaptured()");

        publishTask = PublishTask.PHOTO_CAPTURED;
        sendMessage("{\"level\":\"INFO\", \"ns\":\"app\", \"messagekey\":\"foto_captured\"}");
    }

    public void notifyAgentPhotoSent() {
        Logging("notifyAgentPhotoSent()");

        publishTask = PublishTask.PHOTO_SENT;
        sendMessage("{\"level\":\"INFO\", \"ns\":\"app\", \"messagekey\":\"foto_sent\"}");
    }

    public void notifyAgentPhotoDeleted() {
        Logging("notifyAgentPhotoDeleted()");

        publishTask = PublishTask.PHOTO_DELETED;
        sendMessage("{\"level\":\"INFO\", \"ns\":\"app\", \"messagekey\":\"foto_deleted\"}");

        // Blocks the calling thread for one second between the log message and the remove-photo
        // state.
        waitFor(1000);

        publishTask = PublishTask.STATE_REMOVE;
        sendMessage("state", "{\"state\":\"remove-photo\"}", 1);
    }

    private void notifyAgentAppLoaded() {
        Logging("notifyAgentAppLoaded()");

        publishTask = PublishTask.APP_LOADED;
        sendMessage("{\"level\":\"INFO\", \"ns\":\"core.push_messages\", \"messagekey\":\"app_loaded\"}");
    }

    public void notifyAgentAppFinished() {
        Logging("notifyAgentAppFinished()");

        publishTask = PublishTask.APP_FINISHED;
        sendMessage("{\"level\":\"INFO\", \"ns\":\"app\", \"messagekey\":\"app_closed\"}");

        // Publishes are asynchronous, so these sleeps give the close message and the finish state
        // time to go out before reset() disconnects. The caller is blocked for about three seconds
        // in total.
        waitFor(1000);

        publishTask = PublishTask.STATE_FINISH;
        sendMessage("state", "{\"state\":\"finish\"}", 1);

        waitFor(2000);

        reset();
    }

    public void notifyAgentImpressumLoaded(){
        sendMessage("{\"level\":\"INFO\", \"ns\":\"core.push_messages\", \"messagekey\":\"impressum_loaded\"}");
    }

    public void notifyAgentImpressumClosed(){
        sendMessage("{\"level\":\"INFO\", \"ns\":\"core.push_messages\", \"messagekey\":\"impressum_closed\"}");
    }

    public void notifyAgentAboutCommonError() {
        sendMessage("{\"level\":\"ERROR\", \"ns\":\"app\", \"messagekey\":\"app_error\"}");
    }

    public void notifyAgentAccessCameraDenied() {
        sendMessage("{\"level\":\"WARN\", \"ns\":\"app\", \"messagekey\":\"app_media_permission_denied\"}");
    }

    public void notifyAgentCameraNotAvailable() {
        sendMessage("{\"level\":\"WARN\", \"ns\":\"app\", \"messagekey\":\"app_media_source_unavailable_error\"}");
    }

    private void sendMessage(String message) {
        // Log-style messages go to session/<guid>/agent/app/<appName> with QoS 1; nothing is sent
        // without a session.
        if (session != null) {
            String topicName = String.format("session/%s/agent/app/%s",
                    session.getAppGuid(),
                    session.getAppName());

            publish(topicName, message.getBytes(), 1);
        }
    }

    private void sendMessage(String state, String message, int qos) {
        // State messages add the given subtopic: state "photo" with guid g and app name a gives
        // session/g/agent/app/a/photo.
        if (session != null) {
            String topicName = String.format("session/%s/agent/app/%s/%s",
                    session.getAppGuid(),
                    session.getAppName(),
                    state);

            publish(topicName, message.getBytes(), qos);
        }
    }

    private void sendCustomerLogin() {
        if (session != null) {
            // The subscription's wildcard covers this topic, so the broker echoes the login back
            // to this client's own listener, and that echo starts the handshake.
            String topicName = String.format("session/%s/customer/app/core", session.getAppGuid());
            String message = String.format("{\"message\":\"customer_login\", \"clientId\":\"%s\"}", session.getMqttClientId());

            publish(topicName, message.getBytes(), 1);
        }
    }

    private void subscribe(String topicName) {
        try {
            mqttClient.subscribe(topicName, 1, this, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            // Each successful subscribe sends a login until the echo sets
                            // loggedIn, so a reconnect before login repeats it.
                            if (!loggedIn) {
                                sendCustomerLogin();
                            }
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            Logging("subscribe.onFailure(): subscription failed");
                        }
                    },

                    new IMqttMessageListener() {
                        @Override
                        public void messageArrived(String topic, MqttMessage message) throws Exception {
                            String messageText = resolveMessagePayload(message.getPayload());

                            Logging("subscribe.messageArrived() message: " + messageText);
                            
                            // Dispatch is by substring. A payload mentioning customer_login is
                            // treated as a login echo and counts only if it also contains this
                            // client's id; otherwise a payload containing "state" is parsed as
                            // DrawState.
                            if (messageText.contains("customer_login")) {
                                if (messageText.contains(getClientId())) {
                                    // Order matters: app-loaded is sent first, then the ready
                                    // state, each followed by a two-second sleep on the thread
                                    // delivering the message.
                                    if (!loggedIn) {
                                        notifyAgentAppLoaded();
                                        loggedIn = true;

                                        waitFor(2000);
                                    }

                                    if (!privacyConfirmed) {
                                        sendPrivacyConfirmation();
                                        privacyConfirmed = true;

                                        waitFor(2000);
                                    }
                                }
                            } else if (messageText.contains("state")) {
                                DrawState state = gson.fromJson(messageText, DrawState.class);
                                // cursor, reset, color and linewidth all go to updateRemoteCursor,
                                // which reads the operation from the message itself; other state
                                // values are ignored.
                                if (state.getState().equals("cursor")) {
                                    callbackListener.updateRemoteCursor(state);
                                } else if (state.getState().equals("finish")) {
                                    callbackListener.onAgentFinishedSession();
                                } else if (state.getState().equals("photo-received")) {
                                    callbackListener.onAgentReceivedPhoto();
                                } else if (state.getState().equals("reset")) {
                                    callbackListener.updateRemoteCursor(state);
                                } else if (state.getState().equals("color")) {
                                    callbackListener.updateRemoteCursor(state);
                                } else if (state.getState().equals("linewidth")) {
                                    callbackListener.updateRemoteCursor(state);
                                }
                            }
                        }
                    });
        } catch (MqttException ex) {
            ex.printStackTrace();
        }
    }

    private void publish(String topic, byte[] msessage, int qos) {
        try {
            // Publishing starts a new connect when there is no client or the last connect failed.
            // Because connect is asynchronous, the publish right after may still meet an
            // unconnected client.
            if(mqttClient == null || sessionClosing) {
                connect();
            }

            MqttMessage message = new MqttMessage();
            message.setPayload(msessage);
            message.setQos(qos);

            Logging("publish(): topic: " + topic + ", qos: " + qos + ", data: " + resolveMessagePayload(msessage));

            mqttClient.publish(
                    topic,
                    message,
                    this,
                    new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            Logging("publish.onSuccess() task: " + publishTask);

                            // Resetting the tag means a later failure callback no longer treats
                            // this publish as a photo upload.
                            publishTask = PublishTask.UNKNOWN;
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            Logging("publish.onFailure() task: " + publishTask);

                            // Only a photo publish reports failure to the listener; other failed
                            // publishes are just logged.
                            if (publishTask == PublishTask.PHOTO_SENDING) {
                                callbackListener.onPhotoUploadError();
                            }
                        }
                    }
            );

            // An unconnected client at this point also counts as a photo upload failure, in
            // addition to any onFailure that follows.
            if (!mqttClient.isConnected()) {
                if (publishTask == PublishTask.PHOTO_SENDING) {
                    callbackListener.onPhotoUploadError();
                }
            }
        } catch (MqttException ex) {
            if (publishTask == PublishTask.PHOTO_SENDING) {
                callbackListener.onPhotoUploadError();
            }
        }
    }

    private String resolveMessagePayload(byte[] payload) {
        String message;
        try {
            // The bytes are decoded with the platform default charset, and "(n/a)" is returned if
            // decoding throws.
            message = new String(payload);
        } catch (Exception ex) {
            message = "(n/a)";
        }
        return message;
    }

    private String getClientId() {
        return session != null ? session.getMqttClientId() : "";
    }

    private void waitFor(long msec) {
        try {
            // Blocks the current thread; on interrupt the stack trace is printed and the wait ends
            // early.
            Thread.sleep(msec);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void Logging(String text) {
    }

}
