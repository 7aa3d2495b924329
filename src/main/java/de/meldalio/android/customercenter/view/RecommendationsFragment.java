/*
 * Shows the recommendations pager using the offers_fragment layout, backed by a
 * RecommendationsViewModel. The current pager page is kept in a static field that all instances
 * share. Every factory resets it to 0, onPause saves the view model's position into it, and
 * onCreateView passes it to the next view model, so a rebuilt view reopens on the same page. An
 * optional tab title goes to the view model so it can pick a tagged item. The back and next
 * buttons move the pager one page and record a tracking event.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.OffersFragmentBinding;
import de.meldalio.android.customercenter.view.telekomviewpager.TelekomViewPager;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.OffersViewModel;
import de.meldalio.android.customercenter.viewmodel.RecommendationsViewModel;
import de.meldalio.android.magentaservice.bean.InfoFlashClient;

public class RecommendationsFragment extends MenuContentFragment implements IOffersEventHandler {

    private static final String ARG_IS_SUBFRAGMENT = "ARG_IS_SUBFRAGMENT";

    /**
     * Static, so it outlives any single instance. It is written in onPause and read in
     * onCreateView, and each newInstance call sets it back to 0.
     */
    private static int currentPosition;
    /**
     * Kept only in this field, not in the arguments. A fragment that the framework rebuilds
     * through the default constructor therefore gets null here.
     */
    private String findTaggedItem;

    public static RecommendationsFragment newInstance() {
        currentPosition = 0;
        RecommendationsFragment fragment = new RecommendationsFragment();
        fragment.setArguments(new Bundle());
        fragment.findTaggedItem = null;
        return fragment;
    }

    public static RecommendationsFragment newInstance(String currentTabTitle) {
        currentPosition = 0;
        RecommendationsFragment fragment = new RecommendationsFragment();
        fragment.setArguments(new Bundle());
        fragment.findTaggedItem = currentTabTitle;
        return fragment;
    }

    /**
     * Only these two overloads store the flag. The others leave the key out of the arguments, so
     * isSubFragment reads false for them.
     */
    public static RecommendationsFragment newInstance(boolean isSubFragment) {
        currentPosition = 0;
        RecommendationsFragment fragment = new RecommendationsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_SUBFRAGMENT, isSubFragment);
        fragment.setArguments(args);
        fragment.findTaggedItem = null;
        return fragment;
    }

    public static RecommendationsFragment newInstance(String currentTabTitle, boolean isSubFragment) {
        currentPosition = 0;
        RecommendationsFragment fragment = new RecommendationsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_SUBFRAGMENT, isSubFragment);
        fragment.setArguments(args);
        fragment.findTaggedItem = currentTabTitle;
        return fragment;
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.fragment_title_recommendations);
    }

    @Override
    public boolean isSubFragment() {
        // getBoolean returns false when the key is absent, as it is for the title-only and
        // no-argument factories.
        return getArguments().getBoolean(ARG_IS_SUBFRAGMENT);
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.telekom-empfiehlt";
    }

    @Override
    protected boolean hideD360Notifications() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OffersFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.offers_fragment, container, false);
        binding.setEventHandler(this);

        // Passes the page saved by the last onPause (or 0 after a factory call) and the optional
        // tag. For example, leaving on page 2 and returning to a rebuilt view starts the new model
        // at 2.
        viewModel = new RecommendationsViewModel(currentPosition, findTaggedItem);
        // The casts here and in onPause require the view model created above to be an
        // OffersViewModel.
        binding.setViewModel(((OffersViewModel) viewModel));

        InfoFlashClient.showInfoFlashOptInAsync(activity, 2, 4);

        // On first display onResume runs after this as well, so startUpdate is called twice.
        viewModel.startUpdate();

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Copies the pager page out of the view model before the view can be destroyed; the next
        // onCreateView reads it back.
        currentPosition = ((OffersViewModel) viewModel).currentPosition.get();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.startUpdate();
    }

    @Override
    public void onBackButtonClick(TelekomViewPager viewPager) {
        // Animates one page back, then records the back event. The index is not range-checked
        // here.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.telekom-empfiehlt.zurueck");
    }

    @Override
    public void onNextButtonClick(TelekomViewPager viewPager) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.telekom-empfiehlt.vor");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.MORE;
    }

    @Override
    public String getMenuTrackingId() {
        return "kundencenter-app.menue";
    }

}
