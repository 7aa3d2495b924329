/*
 * Runs a photo-help session from static state that all callers share. A successful webcode check
 * builds a session, connects the MQTT controller, requests the draw configuration and installs a
 * listener for agent messages. The captured photo is compressed to JPEG, Base64-encoded and sent
 * to the agent, and a delayed task posts a failure event if neither a confirmation nor an upload
 * error arrives in time. Drawing messages from the agent become lines that the view reads through
 * getDrawingLines. Outcomes reach the UI as EventBus events, and quitPhotoHelp clears the session,
 * the image and the drawing.
 */
package de.meldalio.android.customercenter.model;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Base64;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.backend.photohelp.commands.GetCheckWebcodeCommand;
import de.meldalio.android.customercenter.backend.photohelp.commands.GetDrawConfigurationCommand;
import de.meldalio.android.customercenter.backend.photohelp.mqtt.DrawState;
import de.meldalio.android.customercenter.backend.photohelp.mqtt.MqttController;
import de.meldalio.android.customercenter.backend.photohelp.mqtt.MqttControllerCallbackListener;
import de.meldalio.android.customercenter.backend.photohelp.mqtt.Session;
import de.meldalio.android.customercenter.backend.photohelp.parsertypes.CheckWebcodeResult;
import de.meldalio.android.customercenter.backend.photohelp.parsertypes.DrawConfigResponse;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.CheckWebcodeResultEvent;
import de.meldalio.android.customercenter.event.PhotoHelpAgentReceivedPhotoEvent;
import de.meldalio.android.customercenter.event.PhotoHelpDrawingUpdatedEvent;
import de.meldalio.android.customercenter.event.PhotoHelpUploadFailedEvent;
import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.magentaservice.model.util.ConfigDaoExtended;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class PhotoHelpModel {
    
    /**
     * The default timeout in milliseconds after which an image upload without confirmation from the agent
     * is treated as failed (see {@link de.meldalio.android.customercenter.event.PhotoHelpUploadFailedEvent}),
     * if no valid value is provided by the current configuration.
     */
    private static final int DEFAULT_IMAGE_SENT_REQUEST_TIMEOUT = 30000;

    /**
     * The default maximum width or height of the taken images,
     * if no valid value is provided by the current configuration.
     */
    private static final int DEFAULT_IMAGE_MAX_SIDELENGTH_IN_PX = 1000;

    /**
     * The default compression quality (valid values 1..100) of the taken images before they are sent,
     * if no valid value is provided by the current configuration.
     */
    private static final int DEFAULT_IMAGE_COMPRESSION_QUALITY = 75;

    private static RetrieveDrawConfigDataHandler retrieveDrawConfigDataHandler;
    private static CheckWebcodeDataHandler checkWebcodeDataHandler;
    /**
     * Holds a private, immutable copy of the captured photo; after a clear it may still reference
     * a recycled bitmap.
     */
    private static Bitmap currentImage;
    
    /**
     * Per-upload flags, cleared on each send; the cancel flag also changes how a late agent
     * confirmation is handled.
     */
    private static AtomicBoolean uploadWasCanceled = new AtomicBoolean();
    private static AtomicBoolean uploadSuccessful = new AtomicBoolean();
    private static AtomicBoolean uploadFailed = new AtomicBoolean();
    // Changes on every send and cancel, so only the timeout of the current upload may act.
    private static AtomicInteger uploadGeneration = new AtomicInteger();

    /**
     * Null before a successful webcode check and after quitPhotoHelp; resetDrawing only takes
     * colors and widths from the configuration while this is set.
     */
    private static Session currentMqttSession = null;
    
    /**
     * Null while no line has been finished; lines are appended in the order the agent ends them.
     */
    private static ArrayList<Line> drawingFinishedLines;
    /**
     * The line the agent is still drawing, or null between strokes.
     */
    private static Line drawingIncompleteLine = null;
    /**
     * Applied only to lines started after the value changes, not to lines already open or
     * finished.
     */
    private static float drawingCurrrentBrushSize;
    private static String drawingCurrentColor;

    /**
     * The old bitmap is recycled before any early return, so a null argument frees the image but
     * leaves the field on a recycled bitmap, which getCurrentImage then hides.
     */
    public static void setCurrentImage(Bitmap image) {
        if (currentImage != null) {
            currentImage.recycle();
        }
        if (image == null) {
            return;
        }
        // The copy lets the caller recycle its own bitmap, and the false flag makes the stored one
        // immutable.
        currentImage = image.copy(image.getConfig(), false);
        // The agent is notified only when a real image was stored, never on a clear.
        MqttController.getInstance().notifyAgentImageCaptured();
    }

    public static void quitPhotoHelp() {
        currentMqttSession = null;
        setCurrentImage(null);
        drawingFinishedLines = null;
        drawingIncompleteLine = null;
        MqttController.getInstance().notifyAgentAppFinished();
    }

    public static Bitmap getCurrentImage() {
        // Returns null both when no image was ever set and when the stored one has been recycled.
        return currentImage != null && !currentImage.isRecycled() ? currentImage : null;
    }

    public static void notifyAgentAccessCameraDenied() {
        MqttController.getInstance().notifyAgentAccessCameraDenied();
    }
    
    public static void checkWebcode(String webCode) {
        // Each check replaces the previous handler, so only the latest webcode's parameters are
        // kept.
        checkWebcodeDataHandler = new CheckWebcodeDataHandler();
        checkWebcodeDataHandler.setParameters(webCode);
        checkWebcodeDataHandler.sendRequest();
    }

    /**
     * Only a successful result starts the connection, the draw-config request and the listener;
     * the result event is posted in both cases, carrying the success flag.
     */
    public static void onWebcodeCheckResult(CheckWebcodeResult result) {
        // connect to mqtt when current session answer was successful
        if (result.isSuccessful()) {
            // store response for mqtt connection
            currentMqttSession = createSessionFromResponse(result);
            // The session is handed over before connect so the controller has its broker data when
            // connecting.
            MqttController.getInstance().setSession(currentMqttSession);
            MqttController.getInstance().connect();

            retrieveDrawConfigDataHandler = new RetrieveDrawConfigDataHandler();
            retrieveDrawConfigDataHandler.setParameters(currentMqttSession.getAppName(), currentMqttSession.getAppGuid(), currentMqttSession.getAccessToken());
            retrieveDrawConfigDataHandler.sendRequest();
            MqttController.getInstance().setCallbackListener(new MqttControllerCallbackListener() {
                @Override
                public void onAgentReceivedPhoto() {
                    // A confirmation that arrives after cancelUpload clears the cancel flag and
                    // deletes the image again, which also tells the agent the photo is deleted.
                    if (uploadWasCanceled.get()) {
                        uploadWasCanceled.set(false);
                        dismissCurrentlySharedImage();
                    } else if (uploadFailed.get()) {
                        resetDrawing();
                    } else {
                        // Setting this flag keeps the pending timeout from reporting a failure.
                        uploadSuccessful.set(true);
                        EventBus.getDefault().post(new PhotoHelpAgentReceivedPhotoEvent());
                    }
                }

                @Override
                public void updateRemoteCursor(DrawState ds) {
                    PhotoHelpModel.consumeDrawState(ds);
                }

                @Override
                public void onAgentFinishedSession() {
                    // The error event is posted before the state is cleared, so the session is
                    // already gone when handlers run.
                    EventBus.getDefault().post(new BackendCommandErrorEvent(ErrorResponseCode.PHOTOSHARE_SESSION_CLOSED_BY_AGENT));
                    quitPhotoHelp();
                }

                @Override
                public void onPhotoUploadError() {
                    // Marking the failure here keeps the timeout from posting a second failure
                    // event for the same upload.
                    uploadFailed.set(true);
                    EventBus.getDefault().post(new PhotoHelpUploadFailedEvent());
                }
            });
        }

        EventBus.getDefault().post(new CheckWebcodeResultEvent(result.isSuccessful()));
    }

    public static void onDrawConfigResult(DrawConfigResponse result) {
        if (currentMqttSession != null) {
            // Stored only while a session exists; resetDrawing then adopts the configured color
            // and width.
            currentMqttSession.setDrawConfig(result.getDrawConfig());
        }
        resetDrawing();
    }

    /**
     * Must run on a thread with a Looper, because new Handler() binds the timeout to the calling
     * thread. It also requires a current image, since the encoding compresses it directly.
     */
    public static void sendCapturedImageToAgent() {
        uploadWasCanceled.set(false);
        uploadSuccessful.set(false);
        uploadFailed.set(false);
        // Example: a send makes the generation 1 and a cancel makes it 2, so the first send's
        // timeout sees 2 and does nothing. A following send makes it 3.
        final int generation = uploadGeneration.incrementAndGet();
        String base64EncodedImageData = getBase64EncodedImageData();
        MqttController.getInstance().sendCapturedImageToAgent(base64EncodedImageData);
        MqttController.getInstance().notifyAgentPhotoSent();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fails only if no later send or cancel came and neither a confirmation nor an
                // upload error arrived within the timeout, so the failure event is posted at most
                // once per upload.
                if (generation == uploadGeneration.get() && !uploadSuccessful.get() && !uploadFailed.get()) {
                    uploadFailed.set(true);
                    EventBus.getDefault().post(new PhotoHelpUploadFailedEvent());
                }
            }
        }, getPhotosharePhotoTransmissionTimeout());
    }

    /**
     * Builds a new list of the finished lines followed by the open line. Callers get their own
     * list, but the open line object is the live one and keeps growing.
     */
    public static ArrayList<Line> getDrawingLines() {
        ArrayList<Line> result = new ArrayList<Line>();
        if (drawingFinishedLines != null) {
            result.addAll(drawingFinishedLines);
        }
        if (drawingIncompleteLine != null) {
            result.add(drawingIncompleteLine);
        }
        return result;
    }

    public static void dismissCurrentlySharedImage() {
        resetDrawing();
        setCurrentImage(null);
        MqttController.getInstance().notifyAgentPhotoDeleted();
    }

    /**
     * COLOR and LINEWIDTH only change the values used for the next line; CURSOR_MOVE and RESET
     * post a drawing update.
     */
    private static void consumeDrawState(DrawState drawState) {
        switch (drawState.getOperation()) {
            case COLOR:
                drawingCurrentColor = drawState.getLineColor();
                break;
            case CURSOR_MOVE:
                // A move with no drawn entries still matters while a line is open, because its
                // non-drawn moves close that line; with no open line it is ignored and no event is
                // posted.
                if (drawingIncompleteLine != null || drawState.containsDrawnEntries()) {
                    extractLinesFromDrawState(drawState);
                    EventBus.getDefault().post(new PhotoHelpDrawingUpdatedEvent());
                }
                break;
            case LINEWIDTH:
                drawingCurrrentBrushSize = drawState.getLineWidth();
                break;
            case RESET:
                resetDrawing();
                EventBus.getDefault().post(new PhotoHelpDrawingUpdatedEvent());
                break;
        }
    }

    /**
     * Without a session or draw configuration, the previous color and brush size stay in effect.
     */
    private static void resetDrawing() {
        drawingFinishedLines = null;
        drawingIncompleteLine = null;
        // if session is available, use configuration colors / brushsizes
        if (currentMqttSession != null && currentMqttSession.getDrawConfig() != null) {
            drawingCurrentColor = PhotoHelpModel.currentMqttSession.getDrawConfig().getPaintColor();
            drawingCurrrentBrushSize = PhotoHelpModel.currentMqttSession.getDrawConfig().getLineWidth();
        }
    }

    public static void cancelUpload() {
        // The flag makes a later confirmation delete the image again, and the generation bump
        // stops the pending timeout from reporting a failure.
        uploadWasCanceled.set(true);
        uploadGeneration.incrementAndGet();
        dismissCurrentlySharedImage();
    }
    
    /**
     * Each drawn move extends the open line or starts a new one with the current color and size. A
     * non-drawn move closes any open line. Example: drawn (1,1), drawn (2,2), not drawn, drawn
     * (5,5) gives one finished line of two points and an open line holding (5,5).
     */
    private static void extractLinesFromDrawState(DrawState drawState) {
        List<DrawState.DrawMove> drawMoves = drawState.getDrawMoves();
        for (DrawState.DrawMove drawMove : drawMoves) {
            // Read again for each move, because the previous move may have opened or closed a
            // line.
            boolean lineStarted = (drawingIncompleteLine != null);
            if (drawMove.shouldDrawn()) {
                if (!lineStarted) {
                    drawingIncompleteLine = new Line();
                    drawingIncompleteLine.color = drawingCurrentColor;
                    drawingIncompleteLine.brushsize = drawingCurrrentBrushSize;
                }
                Coord lineCoord = new Coord(drawMove.getXPosition(), drawMove.getYPosition());
                drawingIncompleteLine.path.add(lineCoord);
            } else {
                if (lineStarted) {
                    if (drawingFinishedLines == null) {
                        drawingFinishedLines = new ArrayList<PhotoHelpModel.Line>();
                    }
                    // The finished list keeps a copy with its own path list, and the open slot is
                    // cleared so the next drawn move starts a new line.
                    drawingFinishedLines.add(drawingIncompleteLine.getCopy());
                    drawingIncompleteLine = null;
                }
            }
        }
    }

    /**
     * On success the broker and app credentials are copied; on failure only the reason flags are
     * set and the session is marked invalid.
     */
    private static Session createSessionFromResponse(CheckWebcodeResult response) {
        Session result = new Session();
        if (response.isSuccessful()) {
            result.setAppGuid(response.getAppGuid());
            result.setAppName(response.getAppName());
            result.setAccessToken(response.getAccessToken());
            result.setWebcode(response.getWebcode());
            result.setMqttPort(response.getMqttPort());
            result.setMqttHostname(response.getMqttHostname());
            result.setMqttClientId(response.getMqttClientId());
            result.setMqttUsername(response.getMqttUsername());
            result.setMqttUserPassword(response.getMqttPassword());
            result.setMqttBrokerUrl(response.getMqttBrokerUrl());
            result.setInvalid(false);
        } else {
            result.setWebcodeInvalid(response.isWebcodeInvalid());
            result.setServiceUnavailable(response.isServiceUnavailable());
            result.setInvalid(true);
        }
        return result;
    }

    private static String getBase64EncodedImageData() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int compressionQuality = getPhotoshareImageCompressionQuality();
        currentImage.compress(Bitmap.CompressFormat.JPEG, compressionQuality, stream);
        // NO_WRAP yields one Base64 string without line breaks.
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The configured value is in seconds; for example 20 becomes 20000 ms, and 0 or a negative
     * value falls back to 30000 ms. Like the other config getters, it reads the current
     * configuration anew on each call.
     */
    protected static int getPhotosharePhotoTransmissionTimeout() {
        ConfigDaoExtended configDAO = new ConfigDaoExtended();
        int timeoutInMilliSeconds = configDAO.getCurrentConfig().getPhotosharePhotoTransmissionTimeout() * 1000;
        if (timeoutInMilliSeconds <= 0) {
            // fallback if no valid value is configured
            timeoutInMilliSeconds = DEFAULT_IMAGE_SENT_REQUEST_TIMEOUT;
        }
        return timeoutInMilliSeconds;
    }

    public static int getPhotoshareImageMaxPixel() {
        ConfigDaoExtended configDAO = new ConfigDaoExtended();
        int maxPixel = configDAO.getCurrentConfig().getPhotoshareMaxPixel();
        // Zero or a negative value falls back to 1000 px.
        if (maxPixel <= 0) {
            maxPixel = DEFAULT_IMAGE_MAX_SIDELENGTH_IN_PX;
        }
        return maxPixel;
    }

    protected static int getPhotoshareImageCompressionQuality() {
        ConfigDaoExtended configDAO = new ConfigDaoExtended();
        int compressionQuality = configDAO.getCurrentConfig().getPhotoshareCompressionQuality();
        // Values outside 1..100 fall back to 75; for example 0 or 120 both give 75.
        if (compressionQuality <= 0 || compressionQuality > 100) {
            compressionQuality = DEFAULT_IMAGE_COMPRESSION_QUALITY;
        }
        return compressionQuality;
    }

    protected static boolean isPhotoShareDisabled() {
        ConfigDaoExtended configDAO = new ConfigDaoExtended();
        return configDAO.getCurrentConfig().getPhotoshareDisabled();
    }

    protected static String getPhotoShareMinAppVersion() {
        ConfigDaoExtended configDAO = new ConfigDaoExtended();
        return configDAO.getCurrentConfig().getPhotoshareMinAppVersionAos();
    }

    /**
     * Requests the draw configuration with the session's app name, GUID and access token.
     * setParameters must run before sendRequest, because the command is built from these fields.
     */
    private static class RetrieveDrawConfigDataHandler extends ModelDataHandler {

        @Override
        protected UpdateEvent getUpdateEvent() {
            return new UpdateEvent();
        }

        @Override
        protected void sendRequest() {
            GetDrawConfigurationCommand command = new GetDrawConfigurationCommand(appName, appGuid, accessToken);
            command.enqueue();
        }

        private String accessToken;
        private String appGuid;
        private String appName;

        void setParameters(String appName, String appGuid, String accessToken) {
            this.accessToken = accessToken;
            this.appGuid = appGuid;
            this.appName = appName;
        }
    }

    /**
     * Enqueues the webcode check command; setParameters must run first, because the command takes
     * the stored webcode.
     */
    private static class CheckWebcodeDataHandler extends ModelDataHandler {

        @Override
        protected UpdateEvent getUpdateEvent() {
            return new UpdateEvent();
        }

        @Override
        protected void sendRequest() {
            GetCheckWebcodeCommand command = new GetCheckWebcodeCommand(webcode);
            command.enqueue();
        }

        void setParameters(String webcode) {
            this.webcode = webcode;
        }

        private String webcode;
    }

    /**
     * One stroke from the agent, with its points in the order they arrived.
     */
    public static class Line {
        public Line() {
            path = new ArrayList<>();
        }

        /**
         * The path list is cloned but the Coord objects are shared, so each copy has its own list
         * of the same points.
         */
        Line getCopy() {
            Line result = new Line();
            result.brushsize = brushsize;
            result.color = color;
            result.path = (ArrayList<Coord>) path.clone();
            return result;
        }

        public float brushsize;
        public String color;
        public ArrayList<Coord> path;
    }

    public static class Coord {
        /**
         * Stores the position exactly as the draw move reported it, with no scaling.
         */
        Coord(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float x;
        public float y;
    }
}
