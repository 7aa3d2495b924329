/*
 * Wraps an HtmlFragment for the given help content as a child fragment and forwards back presses
 * and share actions to it. onCreate reads the content from the arguments, then reuses the child
 * restored by the child FragmentManager or adds a new one into the wrapped layout container that
 * onCreateView inflates.
 */
package de.meldalio.android.magentaservice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.persistence.db.help.HelpContent;

/**
 * Hosts an HtmlFragment as child fragment and delegates to it
 */
public class WrappedHtmlFragment extends AbstractHelpMenuContentFragment implements BackKeyInterceptor {

    public static final String WEB_OBJECT_ARG = "webObject";
    HelpContent webObject;

    private HtmlFragment wrappedHtmlFragment;

    public WrappedHtmlFragment() {
    }

    public static WrappedHtmlFragment newInstance(HelpContent webObject) {
        Bundle args = new Bundle();
        WrappedHtmlFragment fragment = new WrappedHtmlFragment();
        args.putSerializable(WEB_OBJECT_ARG, webObject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.containsKey(WEB_OBJECT_ARG)) {
            this.webObject = (HelpContent) args.getSerializable(WEB_OBJECT_ARG);
        }
        // After recreation the child manager has already restored the child, so it is looked up by
        // container id instead of adding a second copy.
        if (savedInstanceState != null) {
            this.wrappedHtmlFragment = (HtmlFragment) getChildFragmentManager().findFragmentById(R.id.wrappedHtmlRootLayout);
        }
        if (this.wrappedHtmlFragment == null) {
            this.wrappedHtmlFragment = HtmlFragment.newInstance(webObject);

            // The container id wrappedHtmlRootLayout must exist in fragment_wrapped_html for this
            // child to get a view.
            getChildFragmentManager().beginTransaction().add(R.id.wrappedHtmlRootLayout, wrappedHtmlFragment).commit();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_wrapped_html, container, false);
        }
        return view;
    }

    @Override
    public boolean onBackPressed() {
        // The delegating methods rely on onCreate having set wrappedHtmlFragment.
        return wrappedHtmlFragment.onBackPressed();
    }

    @Override
    public boolean isShareButtonEnabled() {
        return wrappedHtmlFragment.isShareButtonEnabled();
    }

    @Override
    public void onSharedButtonClicked() {
        wrappedHtmlFragment.onSharedButtonClicked();
    }
}
