package de.meldalio.android.magentaservice.fragment.handler;

import android.view.View;

import de.meldalio.android.customercenter.view.FluidDesignActionButtonClickHandler;

/**
 * Click handler bound to the action button of the video-identification welcome screen (the
 * screen's fluid-design button bar has no application button).
 */
public interface VideoIdentEventHandler extends FluidDesignActionButtonClickHandler {

    @Override
    void onActionButtonClick(View button);

    @Override
    default void onApplicationButtonClick(View view) {
    }
}
