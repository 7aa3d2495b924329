/*
 * Another pager page bound to a WeCarePagerViewModel that the caller supplies. It extends plain
 * Fragment rather than MenuContentFragment. Its view creation only binds the shared view model,
 * and onPause unregisters from the EventBus and hides the keyboard.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.WecareSelectionFragmentBinding;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.WeCarePagerViewModel;

public class WeCareSelectionFragment extends Fragment {

    /**
     * Set only by newInstance; with the empty constructor it stays null and the layout is bound to
     * null.
     */
    public WeCarePagerViewModel weCarePagerViewModel;

    public WeCareSelectionFragment() {
        // Required empty public constructor
    }

    public static WeCareSelectionFragment newInstance(WeCarePagerViewModel weCarePagerViewModel) {
        WeCareSelectionFragment fragment = new WeCareSelectionFragment();
        fragment.weCarePagerViewModel = weCarePagerViewModel;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated unattached; the caller's container adds the returned root.
        WecareSelectionFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.wecare_selection_fragment,container, false);
        binding.setViewModel(weCarePagerViewModel);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
        // Hides the soft keyboard when the page leaves the foreground.
        UiUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.NONE;
    }

}
