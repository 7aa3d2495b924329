package de.meldalio.android.magentaservice.fragment;

/**
 * Implementers get the first chance at a back press; returning false passes it on.
 */
public interface BackKeyInterceptor {

    /**
     * Called when the back key is pressed.
     *
     * @return true if the back press was handled, false otherwise
     */
    boolean onBackPressed();

}
