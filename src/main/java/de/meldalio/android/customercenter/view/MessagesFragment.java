/*
 * Shows the messages screen in a pager layout, reusing the offers binding and the
 * IOffersEventHandler contract with a MessagesViewModel. The static currentPosition carries the
 * pager position across instances: each factory resets it to 0, onPause saves the view model's
 * position into it, and onCreateView passes it to the next view model together with an optional
 * tagged item to find. While resumed, the fragment is registered on the default EventBus and
 * starts a view model update. The back and next buttons move the pager by one page and send a
 * tracking event.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.OffersFragmentBinding;
import de.meldalio.android.customercenter.view.telekomviewpager.TelekomViewPager;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.MessagesViewModel;
import de.meldalio.android.customercenter.viewmodel.OffersViewModel;
import de.meldalio.android.magentaservice.bean.InfoFlashClient;

public class MessagesFragment extends MenuContentFragment implements IOffersEventHandler {

    /**
     * The key is absent from the bundle built by the no-argument and tagged-item-only factories,
     * and in that case getBoolean yields false.
     */
    private static final String ARG_IS_SUBFRAGMENT = "ARG_IS_SUBFRAGMENT";
    /**
     * Kept only in the field, so a fragment recreated by the system passes null to its view model.
     */
    private String findTaggedItem = null;
    public static final String KEY_LASTCURRENTPOSITION = "lastcurrentposition";
    private int lastCurrentPositon = -1;

    /**
     * Shared by every instance, so creating a new fragment through any factory discards the
     * position that a paused one saved.
     */
    private static int currentPosition = 0;

    public static MessagesFragment newInstance() {
        currentPosition = 0;
        MessagesFragment fragment = new MessagesFragment();

        Bundle args = new Bundle();
        // An empty bundle is still set, so isSubFragment can call getArguments without getting
        // null.
        fragment.setArguments(args);
        fragment.findTaggedItem = null;
        return fragment;
    }

    public static MessagesFragment newInstance(boolean isSubfragment) {
        currentPosition = 0;
        MessagesFragment fragment = new MessagesFragment();

        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_SUBFRAGMENT, isSubfragment);
        fragment.setArguments(args);
        fragment.findTaggedItem = null;

        return fragment;
    }

    public static MessagesFragment newInstance(String findTaggedItem, boolean isSubFragment) {
        currentPosition = 0;

        MessagesFragment fragment = new MessagesFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_SUBFRAGMENT, isSubFragment);
        fragment.setArguments(args);
        fragment.findTaggedItem = findTaggedItem;

        return fragment;
    }

    public static MessagesFragment newInstance(String findTaggedItem) {
        currentPosition = 0;
        MessagesFragment fragment = new MessagesFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.findTaggedItem = findTaggedItem;

        return fragment;
    }

    /**
     * A public no-argument constructor lets the system recreate the fragment; the factories set up
     * the state.
     */
    public MessagesFragment() {
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.fragment_title_messages);
    }

    @Override
    public boolean isSubFragment() {
        return getArguments().getBoolean(ARG_IS_SUBFRAGMENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final OffersFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.offers_fragment, container, false);
        binding.setEventHandler(this);

        // Stored in the inherited field, so the base onDestroyView terminates it and the base
        // progress helpers can reach it.
        viewModel = new MessagesViewModel(currentPosition, findTaggedItem);

        // The cast requires MessagesViewModel to be an OffersViewModel.
        binding.setViewModel((OffersViewModel) viewModel);
        InfoFlashClient.showInfoFlashOptInAsync(activity, 2, 4);

        return binding.getRoot();
    }


    @Override
    public void onPause() {
        super.onPause();
        // The position is saved after super.onPause has already cleared the shared content
        // spinner. It seeds the next view model unless a factory resets it to 0 first.
        currentPosition = ((OffersViewModel) viewModel).currentPosition.get();
        // This unregister balances the register in onResume, so events reach the fragment only
        // while it is resumed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        EventBus.getDefault().register(this);

        // startUpdate is called on every resume, not only the first one.
        viewModel.startUpdate();
    }

    @Override
    public void onBackButtonClick(TelekomViewPager tcrViewPager) {
        // For example, from page 3 this requests page 2 with smooth scrolling.
        tcrViewPager.setCurrentItem(tcrViewPager.getCurrentItem() - 1, true);
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.meldungen.zurueck");
    }

    @Override
    public void onNextButtonClick(TelekomViewPager tcrViewPager) {
        tcrViewPager.setCurrentItem(tcrViewPager.getCurrentItem() + 1, true);
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.meldungen.vor");
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.MORE;
    }

    @Override
    public String getMenuTrackingId() {
        return "kundencenter-app.menue";
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.meldungen";
    }

    /**
     * Passes false to setD360PresentationMode on resume, unlike the base default of true.
     */
    @Override
    protected boolean hideD360Notifications() {
        return false;
    }
}
