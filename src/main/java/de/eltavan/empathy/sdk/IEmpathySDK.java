/*
 * Public contract of the SDK object. It covers lifecycle methods with the same shape as Android
 * Fragment callbacks, starting or joining calls by group id or pin, camera, microphone and torch
 * control, video layout and overlay control, and set/remove pairs for event handlers. By extending
 * ComponentCallbacks2, View.OnCreateContextMenuListener and PeerConnectionEvents, the same object
 * also receives memory and configuration callbacks, context-menu creation and WebRTC peer
 * connection events.
 */
package de.eltavan.empathy.sdk;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;

public interface IEmpathySDK extends ComponentCallbacks2, View.OnCreateContextMenuListener, PeerConnectionEvents {
  /**
   * A field in an interface is implicitly public static final, so every implementation shares this
   * one WARN-level logger.
   */
  Logger logger = new Logger().withLogLevel(LogLevel.WARN);

  /** Add an Ice server to the PeerConnection Factory. */
  void addIceServer(String url);

  /** Add an Ice server to the PeerConnection Factory. */
  void addIceServer(String url, String username, String password);

  /**
   * Layout-change handlers are added and removed individually, while most other handler types have
   * a single set/remove pair.
   */
  void addLayoutChangeHandler(OnLayoutChangeHandler onLayoutChangeHandler);

  /**
   * Make sure your SDK, platform, permission grant state and app state is compatible with the SDK.
   */
  boolean checkCompatibility();

  @SuppressLint("AddJavascriptInterface")
  void connectByPin(String pinString);

  /**
   * Same as the one-argument form, but also takes a servlet URL.
   */
  @SuppressLint("AddJavascriptInterface")
  void connectByPin(String newPinString, String newServletUrl);

  void customerCameraSwitch();

  void deliverTextMessage(String sender, String message);

  void disableCamera();

  void disableMicrophone();

  void enableCamera(EmpathyCamera camera);

  void enableMicrophone();

  void enableRemoteVideoView();

  void endCall();

  String getAgentName();

  EmpathyCallState getCallState();

  SDKConfig getConfig();

  String getConsultSessionId();

  FrameLayout getConsultVideoLayout();

  String getCustomerName();

  String getGroupId();

  void getGroupStatus(String groupID);

  /**
   * Overload that also passes a customer id along with the group id.
   */
  void getGroupStatus(String groupID, String customerId);

  boolean getInSmartScan();

  boolean getInTransfer();

  ShowVideoInMediaSharing getIsShowVideoInMediaSharing();

  FrameLayout getLocalVideoLayout();

  FrameLayout getRemoteVideoLayout();

  int getSmartScanIntentCode();

  void handleAckWebcamSnapshot(Integer callId);

  @SuppressLint("AddJavascriptInterface")
  void handleUrl(String pageName);

  boolean hasTorch();

  void hideControls();

  void hideOverlay();

  void hideOverlay(UpdateLayout updateLayout);

  boolean isAbuse();

  boolean isCameraEnabled();

  boolean isCameraSet();

  boolean isCropAgentVideoEnabled();

  boolean isMicrophoneEnabled();

  boolean isMicrophoneSet();

  boolean isTorchOn();

  @SuppressLint("AddJavascriptInterface")
  boolean joinCall(String pin);

  void logDeviceName();

  @SuppressLint("AddJavascriptInterface")
  void makeCall(String groupID);

  /**
   * Overload that also takes a servlet URL; final on interface parameters has no effect on
   * implementations.
   */
  @SuppressLint("AddJavascriptInterface")
  void makeCall(final String newGroupId, final String newServletUrl);

  void onCreate(Bundle savedInstance);

  View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstance);

  /** Peerconnection callback definitions. */
  @Override
  void onDescription(SessionDescription desc, WebRTCConversation conversationInfo);

  void onDestroy();

  @Override
  void onIceCandidate(IceCandidate candidate);
  @Override
  void onIceConnected();
  @Override
  void onIceDisconnected();
  @Override
  void onIceFailed();
  void onPause();
  @Override
  void onPeerConnectionClosed();
  @Override
  void onPeerConnectionError(String error);
  @Override
  void onPeerConnectionStatsReady(StatsReport[] reports);

  void onResume();

  void refreshLayout();

  void removeAllHandlers();

  void removeCallStateHandler(CallStateChangedHandler d);

  void removeGetGroupStatusHandler(GetGroupStatusHandler d);

  void removeLayoutChangeHandler(OnLayoutChangeHandler onLayoutChangeHandler);

  void removePinConnectResultHandler(PinConnectResultHandler d);

  void removeQueueStatusHandler(GetQueueStatusHandler d);

  void removeReceiveTextMessageHandler(ReceiveTextMessageHandler d);

  void removeTorchStatusHandler(TorchStatusHandler d);

  void removeWebRTCStatusChangeHandler(WebRTCStatusChangeHandler d);

  /** Prepare camera to be opened from scratch. */
  void resetCameraSet();

  /** Reset SDK List of ICE servers. */
  void resetIceServers();

  /** Prepare microphone to be opened from scratch. */
  void resetMicrophoneSet();

  void restartAgentVideo();

  void runOnUI(Runnable runnable);

  void sendCameraInfoToConsult(String consultSessionId);

  /** Sends a text message of this Customer. */
  void sendTextMessage(String text);

  void setAbuse(boolean abuse);

  void setAgentName(String agentname);

  void setBreakMessage(String message);

  void setCallStateHandler(CallStateChangedHandler d);

  void setCameraSwitchableByAgent(boolean switchable);

  void setChatEndResponseReceived(boolean chatEnd);

  void setConsultPicMode(boolean enable, boolean pause);

  void setConsultStillImage(String src);

  void setConsultVideo(boolean showPic);

  void setControlColor(int color);

  void setControlsVisible(boolean visible);

  void setCropAgentVideo(boolean crop);

  void setGetGroupStatusHandler(GetGroupStatusHandler d);

  void setGroupId(String groupId);

  void setInTransfer(boolean inTransfer);

  void setLanguage(String language);

  void setMediaModeEnabled(boolean enable);

  void setMicrophoneEnabled(boolean unmuted);

  /**
   * Returns the SDK itself so the call can be chained, as does
   * setSmartScanImageCaptureFailHandler.
   */
  IEmpathySDK setOnAttach(OnAttach onAttachCallback);

  void setPinConnectResultHandler(PinConnectResultHandler d);

  void setPreSurveyData(Map<String, String> preSurveyData);

  void setQueueStatus(int maxQueueSize, int position);

  void setQueueStatusHandler(GetQueueStatusHandler d);

  void setReceiveTextMessageHandler(ReceiveTextMessageHandler d);

  void setRemotePauseMode(boolean pause, boolean setAsCamera);

  void setRemotePicMode(boolean enable, boolean pause);

  void setRemoteStillImage(String imageUrl);

  /**
   * Overload that also takes an UpdateLayout callback.
   */
  void setRemoteStillImage(String stillImageUrl, UpdateLayout updateLayout);

  void setShowVideoInMediaSharing(ShowVideoInMediaSharing newShowVideoInMediaSharing);

  IEmpathySDK setSmartScanImageCaptureFailHandler(SmartScanImageCaptureFail handler);

  void setSmartScanIntentCode(int code);

  void setTorch(boolean on);

  void setTorchStatusHandler(TorchStatusHandler d);

  void setVideoIdentMode(boolean enable);

  void setWebRTCStatusChangeHandler(WebRTCStatusChangeHandler d);

  /** Show or hide the break message of the SDK controls. */
  void showBreakMessage(boolean visible);

  void showControls();

  void showImage(String src);

  void showMessage(String null_or_message);

  void showOverlay(String message, UpdateLayout updateLayout);

  void showOverlay(String message, boolean delayed);

  /**
   * Most complete showOverlay form; the other overloads take a subset of message, delayed and
   * updateLayout.
   */
  void showOverlay(String message, boolean delayed, UpdateLayout updateLayout);

  void startEmpathy();

  void startSmartScan();

  void switchAgentAndConsult();

  void toggleCamera();

  void updateCallState(EmpathyCallState state);

  /**
   * Marked deprecated; updateLayout(boolean) is the other overload.
   */
  @Deprecated
  void updateLayout(float volumeA, float volumeB);

  void updateLayout(boolean consult);

  void uploadImage(String label, String filename, UploadImageHandler handler);

  void uploadImage(String label, String filename, UploadImageHandler handler, String path);
}
