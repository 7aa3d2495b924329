/*
 * Forms the common base for the app's menu content screens. Subclasses supply a title, a tracking
 * view id and whether they are a sub-fragment, and they may override defaults for closing, help,
 * sharing, back handling and the related tab. On creation the base keeps the host activity when it
 * is a BaseActivity. On resume it sets the D360 presentation mode, tracks the view and reports
 * itself to that activity. A subclass provides the view model through setViewModel or the
 * protected field, and both the progress helpers and onDestroyView act on it.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.UnusedEvent;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.ui.activities.BaseActivity;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.magentaservice.util.MsaLogger;

public abstract class MenuContentFragment extends Fragment {

    protected BaseActivity activity;
    protected AbstractViewModel viewModel;

    protected static final int DELAY_FOR_SKIPTONEXTFRAGMENT_IN_MS = 10;

    public boolean errorMessagesEnabled = true;

    /**
     * Set by subclass factories, and each subclass decides whether its isSubFragment reads it.
     */
    protected boolean launchAsSubFragment = false;

    public abstract String getFragmentTitle();

    public boolean isStandAloneFragment() {
        return false;
    }

    protected int getProgressMessageResourceId() {
        return R.string.progress_data_loading_message;
    }

    public boolean showTitleHeader() {
        return true;
    }

    public abstract boolean isSubFragment();

    public boolean isClosableFragment() {
        return false;
    }

    public HelpContext getHelpContext() {
        return HelpContext.NONE;
    }

    public void onSharedButtonClicked() {
        MsaLogger.w("onShareButtonClicked not implemented");
    }

    public boolean isShareButtonEnabled() {
        return false;
    }

    public boolean onHelpPressed() {
        return false;
    }

    protected abstract String getTrackingViewId();

    public String getMenuTrackingId() {
        return null;
    }

    public void onEventMainThread(UnusedEvent event) {
    }

    public boolean reset() {
        return false;
    }

    public MainActivityViewModel.TabbarState getRelatedTab() {
        // Null by default, while subclasses return a TabbarState such as NONE or MORE.
        return null;
    }

    public boolean onClosePressed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity stays null when the host is not a BaseActivity, and onResume checks for that
        // before reporting.
        if (getActivity() instanceof BaseActivity)
            activity = (BaseActivity) getActivity();
    }

    @Override
    public void onPause() {
        // showContentSpinner is reached through the class, so pausing any menu fragment clears the
        // one flag shared by all view models.
        AbstractViewModel.showContentSpinner.set(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Subclasses choose the mode by overriding hideD360Notifications, which defaults to true
        // here.
        App.getModule()
                .setD360PresentationMode(hideD360Notifications());

        // Tracking runs before the activity check, so it happens even when the host is not a
        // BaseActivity.
        trackView();

        if (activity == null)
            return;

        activity.onFragmentResumed(this);
    }

    protected boolean hideD360Notifications() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // terminate is called before super.onDestroyView, and fragments that never set a view
        // model skip it.
        if (getViewModel() != null)
            getViewModel().terminate();

        super.onDestroyView();
    }

    @Override
    public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
        if (FragmentUtil.sDisableFragmentAnimations) {
            // A zero-length anonymous Animation replaces the transition, so fragment changes take
            // effect at once while the flag is set.
            Animation a = new Animation() {
            };
            a.setDuration(0);
            return a;
        }

        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    public boolean onBackPressed() {
        return false;
    }

    public void showProgressInHeader() {
        // These helpers read the viewModel field, so a subclass must have set it before calling
        // them.
        viewModel.showHeaderSpinner.set(true);
    }

    public void showProgressInContent(final String text) {
        viewModel.showContentSpinner.set(true);
    }

    public void hideProgressInHeader() {
        viewModel.showHeaderSpinner.set(false);
    }

    public void hideProgressInContent() {
        viewModel.showContentSpinner.set(false);
    }

    protected void trackEvent(String trackEvent) {
        // Event names that StringUtils.notBlank rejects are not sent to the tracking manager.
        if (StringUtils.notBlank(trackEvent))
            App.getModule()
                    .getTrackingManager()
                    .trackEvent(trackEvent);
    }


    protected void trackView() {
        // getTrackingViewId is called twice, once for the check and once for the tracking call.
        if (StringUtils.notBlank(getTrackingViewId()))
            App.getModule()
                    .getTrackingManager()
                    .trackView(getTrackingViewId());
    }

    protected void setViewModel(AbstractViewModel viewModel) {
        this.viewModel = viewModel;
        // The spinner message is stored in a field shared through the class, so the last fragment
        // to set its view model decides the text. getString also needs the fragment to be attached
        // to a context.
        AbstractViewModel.contentSpinnerMessage.set(getString(getProgressMessageResourceId()));
    }

    protected AbstractViewModel getViewModel() {
        return viewModel;
    }


}
