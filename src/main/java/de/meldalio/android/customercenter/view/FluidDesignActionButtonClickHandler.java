/*
 * Receives clicks on an action button and on an application button.
 */
package de.meldalio.android.customercenter.view;

import android.view.View;

public interface FluidDesignActionButtonClickHandler {
    void onActionButtonClick(View view);

    void onApplicationButtonClick(View view);
}
