/*
 * One page that shows a WeCarePagerViewModel supplied by the caller. The fragment does not create
 * that view model, so the page shares state with whoever passed it in. onCreateView only binds it
 * to the layout. onPause unregisters from the EventBus and hides the keyboard, and onResume only
 * calls super.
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
import de.meldalio.android.customercenter.databinding.WecareInfoFragmentBinding;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.customercenter.viewmodel.WeCarePagerViewModel;

public class WeCareInfoFragment extends Fragment {

    /**
     * Set only by newInstance; an instance made with the empty constructor keeps it null and binds
     * the layout to null.
     */
    public WeCarePagerViewModel weCarePagerViewModel;

    public WeCareInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Hands over the caller's view model instance as-is, so changes made through this page are
     * visible to every holder of it.
     */
    public static WeCareInfoFragment newInstance(WeCarePagerViewModel weCarePagerViewModel) {
        WeCareInfoFragment fragment = new WeCareInfoFragment();
        fragment.weCarePagerViewModel = weCarePagerViewModel;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        WecareInfoFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.wecare_info_fragment,container, false);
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

}
