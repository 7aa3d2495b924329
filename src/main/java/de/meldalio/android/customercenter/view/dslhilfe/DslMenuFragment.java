/*
 * Shows the internet-at-home menu under the More tab, bound to a DslMenuViewModel that
 * onCreateView creates and starts each time. A LaunchDslMenuEvent passed to the one-argument
 * newInstance is replayed in onViewCreated as a click on its target entry and then cleared, so the
 * target opens only once per instance. Back does not pop this screen: it posts an EventBus event
 * that shows the More tab fragment instead.
 */
package de.meldalio.android.customercenter.view.dslhilfe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.FragmentDslMenuBinding;
import de.meldalio.android.customercenter.event.LaunchFragmentEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchDslMenuEvent;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.view.TabbarMoreFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel;

public class DslMenuFragment extends MenuContentFragment {

    /**
     * Pending launch request; only the one-argument factory sets it, and onViewCreated nulls it
     * once it has been applied.
     */
    public LaunchDslMenuEvent dslMenuEvent;
    private boolean hasDslMenuEvent = false;

    public static DslMenuFragment newInstance() {
        return new DslMenuFragment();
    }

    public static DslMenuFragment newInstance(LaunchDslMenuEvent dslMenuEvent) {
        DslMenuFragment dslMenuFragment = new DslMenuFragment();
        dslMenuFragment.dslMenuEvent = dslMenuEvent;
        return dslMenuFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final FragmentDslMenuBinding dslBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dsl_menu, container, false);
        final DslMenuViewModel dslMenuViewModel = new DslMenuViewModel();
        // onViewCreated casts this.viewModel to DslMenuViewModel to replay the launch event, so
        // the view model is registered here first; the binding gets the same instance.
        setViewModel(dslMenuViewModel);
        dslBinding.setViewModel(dslMenuViewModel);
        dslMenuViewModel.startUpdate();

        return dslBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // open the menu entry requested by the launch event once
        if (this.dslMenuEvent != null && this.viewModel != null && this.dslMenuEvent.targetId != null) {
            ((DslMenuViewModel) this.viewModel).onClick(this.dslMenuEvent.targetId);
            this.dslMenuEvent = null;
            hasDslMenuEvent = true;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true after posting, so the base back handling never runs. The two boolean flags
        // are passed to LaunchFragmentEvent as they stand.
        EventBus.getDefault().post(new LaunchFragmentEvent(new TabbarMoreFragment(), false, true));
        return true;
    }

    @Override
    public boolean isSubFragment() {
        return true;
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.more_menu_item_title_internet_at_home);
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.MORE;
    }

    @Override
    protected String getTrackingViewId() {
        return null;
    }

}
