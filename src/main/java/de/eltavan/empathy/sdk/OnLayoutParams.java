/*
 * An immutable set of the video layout, its texture renderer and the avatar image, passed to
 * OnLayoutChange listeners.
 */
package de.eltavan.empathy.sdk;

import android.widget.ImageView;

/**
 * Layout reference for OnLayoutChange events.
 */
public class OnLayoutParams {
    public final VideoLayout videoView;
    public final TextureViewRenderer surfaceView;
    public final ImageView avatarView;

    OnLayoutParams(VideoLayout videoView, TextureViewRenderer surfaceView, ImageView avatarView){
        this.videoView = videoView;
        this.surfaceView = surfaceView;
        this.avatarView = avatarView;
    }

    public SDKConfig getConfig() {
      // Delegates to the video layout, so it fails with a NullPointerException if videoView is
      // null.
      return videoView.getConfig();
    }
}
