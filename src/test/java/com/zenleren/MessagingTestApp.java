package com.zenleren;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.google.firebase.FirebaseApp;
import com.zenleren.fcmcompat.D360FcmPushProvider;
import com.zenleren.integration.infoflash.D360InfoFlash;
import com.zenleren.integration.infoflash.wrapper.service.categories.CategoriesService;
import com.zenleren.integration.infoflash.wrapper.service.networking.EventRequestHandler;
import com.zenleren.sdk.D360;
import com.zenleren.sdk.D360ActivityLifecycleCallbacks;
import com.zenleren.sdk.D360Options;
import com.zenleren.sdk.core.SdkCore;
import com.zenleren.sdk.tracking.TrackingNetworkController;
import com.zenleren.sdk.tracking.d360.D360TrackingAdapter;
import com.zenleren.sdk.tracking.d360.D360TrackingNetwork;

import de.meldalio.android.customercenter.backend.d360dialog.InfoFlashCallback;
import de.meldalio.android.customercenter.backend.d360dialog.UrlDelegate;

/**
 * The messaging part of the app's start (App.onCreate), for the tests until App holds it: Firebase,
 * the SDK with the push provider and the app's URL delegate, the default notification channel, then
 * InfoFlash with the app's callback. The server URLs come from the settings' system properties.
 */
public class MessagingTestApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        D360.init(this, new D360Options("kundencenter-app", "6b756e64656e63656e7465722d6170702d6c6f63616c2d7374616e642d696e00")
                .setPushProvider(new D360FcmPushProvider(this)));
        ((D360TrackingAdapter) ((TrackingNetworkController) SdkCore.getInstance().getService("TrackingNetworkController"))
                .getTrackingNetwork(D360TrackingNetwork.NAME).getTrackingAdapter()).setApiUrl(System.getProperty("app.d360EventsUrl"));
        registerActivityLifecycleCallbacks(new D360ActivityLifecycleCallbacks());
        D360.urls().setUrlDelegate(new UrlDelegate(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("messages", "Mitteilungen", NotificationManager.IMPORTANCE_DEFAULT);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
            D360.push().registerDefaultNotificationChannel(channel);
        }
        EventRequestHandler.setApiUrl(System.getProperty("app.infoFlashEventsUrl"));
        CategoriesService.setApiGetUrl(System.getProperty("app.infoFlashCategoriesUrl"));
        D360InfoFlash.setInfoFlashCallback(new InfoFlashCallback());
        D360InfoFlash.init(this);
    }
}
