/*
 * Shows bubbles through a bound BubbleViewService and passes it the campaign callback given at
 * construction. While unbound, show binds the service with BIND_AUTO_CREATE and parks the bubble
 * in the connection. The connection shows it once onServiceConnected delivers the binder. Once
 * bound, later calls set the callback and post showBubble to the main looper. Binding state lives
 * in mServiceBound and mBubbleViewService, written by the connection callbacks and read by show.
 */
package com.zenleren.integration.infoflash.wrapper.service.bubble;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.zenleren.integration.infoflash.D360InfoFlashCampaignCallback;
import com.zenleren.sdk.utils.D360Logger;

public class BubbleService {

    public static final String SERVICE_NAME = "com.zenleren.integration.infoflash.BubbleService";

    private static final String TAG = "BubbleService";

    public static final String EVENT_CLICKED = "d360_report_bubble_clicked";
    public static final String EVENT_OPENED  = "d360_report_bubble_opened";
    public static final String EVENT_CLOSED  = "d360_report_bubble_closed";

    private BubbleViewService mBubbleViewService = null;
    private boolean mServiceBound = false;
    /**
     * Anonymous connection holding the bubble pending while binding. A later show before the
     * connection arrives replaces it.
     */
    private BubbleServiceConnection mBubbleServiceConnection = new BubbleServiceConnection() {

        private Bubble mBubble;

        public void setBubble(Bubble bubble) {
            mBubble = bubble;
        }

        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast requires the binder to be a BubbleViewServiceBinder.
            BubbleViewService.BubbleViewServiceBinder binder = (BubbleViewService.BubbleViewServiceBinder) service;
            mBubbleViewService = binder.getService();
            mServiceBound = true;

            if (mBubble != null) {
                mBubbleViewService.setD360InfoFlashCampaignCallback(mD360InfoFlashCallback);
                mBubbleViewService.showBubble(mBubble);
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            // Only the flag is reset; mBubbleViewService keeps its old reference, which is why
            // show tests both.
            mServiceBound = false;
        }
    };
    private final Context mContext;
    private final D360InfoFlashCampaignCallback mD360InfoFlashCallback;

    public BubbleService(Context context,
                         D360InfoFlashCampaignCallback d360InfoFlashCampaignCallback) {
        mContext = context;
        mD360InfoFlashCallback = d360InfoFlashCampaignCallback;
    }

    public void show(final Bubble bubble) {
        String contentUrl = bubble.getImageUrl();
        // Same null-or-empty rule as validation in BubbleActionDispatcher; nothing is bound for
        // such a bubble.
        if (contentUrl == null || contentUrl.isEmpty()) {
            D360Logger.d(String.format(
                    "[%s#show()] Empty contentUrl given. There's nothing to show",
                    TAG
            ));
            return;
        }

        // Binding is asynchronous. Right after bindService, mServiceBound is still false, so the
        // block below is skipped and the connection shows the bubble instead.
        if (!mServiceBound) {
            try {
                Intent intent = new Intent(mContext, BubbleViewService.class);

                mBubbleServiceConnection.setBubble(bubble);
                mContext.bindService(intent, mBubbleServiceConnection, Context.BIND_AUTO_CREATE);
            } catch (IllegalStateException e) {
                D360Logger.w(String.format("[%s#show()] Failed to bind service. Message: %s", TAG, e.getMessage()));
                e.printStackTrace();
            }

        }

        if (mBubbleViewService != null && mServiceBound) {
            mBubbleViewService.setD360InfoFlashCampaignCallback(mD360InfoFlashCallback);
            // Posted to the main looper so showBubble runs on the main thread whatever thread
            // called show.
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    mBubbleViewService.showBubble(bubble);
                }
            });
        }
    }

    /**
     * Adds setBubble so the pending bubble can be handed to the anonymous connection before
     * binding.
     */
    private interface BubbleServiceConnection extends ServiceConnection {
        void setBubble(Bubble bubble);
    }
}
