package de.meldalio.android.magentaservice.fragment.handler;

import android.view.View;

/**
 * Click handler bound to the action button of the video-identification welcome screen.
 */
public interface VideoIdentEventHandler {

    void onActionButtonClick(View button);
}
