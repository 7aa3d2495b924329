package de.meldalio.android.magentaservice.fragment;

import de.meldalio.android.customercenter.view.MenuContentFragment;

/**
 * Base class for help content fragments shown as closable sub fragments without own title.
 */
public abstract class AbstractHelpMenuContentFragment extends MenuContentFragment {

    @Override
    public String getFragmentTitle() {
        // No title and no tracking view id here; subclasses that need either must override these.
        return null;
    }

    @Override
    protected String getTrackingViewId() {
        return null;
    }

    @Override
    public boolean isSubFragment() {
        return true;
    }

    /**
     * This method has been (intentionally) overwritten and set to return {@code true}.
     */
    @Override
    public boolean isClosableFragment() {
        return true;
    }

}
