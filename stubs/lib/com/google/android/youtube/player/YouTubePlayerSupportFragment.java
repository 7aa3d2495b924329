// Stand-in for the YouTube Android Player API (not served by any registry): a player fragment that shows the cued video's id instead of playing it.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private YouTubePlayer.OnInitializedListener listener;
    private TextView screen;
    private String cuedVideoId;

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The developer key is ignored and initialization always succeeds in this stub; the real
        // fragment can report onInitializationFailure.
        this.listener = listener;
        if (screen != null) {
            reportReady();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setText(cuedVideoId == null ? "" : "YouTube " + cuedVideoId);
        if (listener != null) {
            reportReady();
        }
        return screen;
    }

    private void reportReady() {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            public void cueVideo(String videoId) {
                cuedVideoId = videoId;
                screen.setText("YouTube " + videoId);
            }
            // Always false in this stub, as nothing plays.
            public boolean isPlaying() {
                return false;
            }
            // The fullscreen settings and the listeners below are ignored in this stub, so no
            // fullscreen or playback callback ever fires.
            public void setFullscreen(boolean fullscreen) {
            }
            public void setShowFullscreenButton(boolean show) {
            }
            public void addFullscreenControlFlag(int flag) {
            }
            public void setOnFullscreenListener(OnFullscreenListener l) {
            }
            public void setPlaybackEventListener(PlaybackEventListener l) {
            }
            public void release() {
            }
        }, false);
    }
}
