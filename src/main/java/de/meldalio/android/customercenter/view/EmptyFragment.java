/*
 * A placeholder menu page with the welcome title, no help context and no tab-related state.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.persistence.data.HelpContext;

public class EmptyFragment extends MenuContentFragment {
    public static EmptyFragment newInstance() {
        // Attaches an empty argument Bundle, so getArguments is non-null for this fragment.
        EmptyFragment fragment = new EmptyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.fragment_title_welcome);
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.NONE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public String getMenuTrackingId() {
        return "kundencenter-app.willkommen.menue";
    }

    @Override
    protected String getTrackingViewId() {
        // An empty view id, unlike the menu tracking id above.
        return "";
    }

    @Override
    public boolean isSubFragment() {
        return false;
    }
}
