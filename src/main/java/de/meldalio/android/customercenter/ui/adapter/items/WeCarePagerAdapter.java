/*
 * Pages a fixed pair of fragments that share one view model. Position 0 builds the selection
 * fragment and every other position builds the info fragment. Fragments are managed by the
 * activity's support fragment manager, and only the current one is resumed.
 */
package de.meldalio.android.customercenter.ui.adapter.items;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import de.meldalio.android.customercenter.view.WeCareInfoFragment;
import de.meldalio.android.customercenter.view.WeCareSelectionFragment;
import de.meldalio.android.customercenter.viewmodel.WeCarePagerViewModel;

/**
 *
 *         FragmentStatePagerAdapter for the WeCarePagerViewModel
 */

public class WeCarePagerAdapter extends FragmentStatePagerAdapter {

    private WeCarePagerViewModel weCarePagerViewModel;

    public WeCarePagerAdapter(WeCarePagerViewModel viewModel){
        super(viewModel.activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.weCarePagerViewModel = viewModel;
    }

    @Override
    public Fragment getItem(int position) {
        // Because getCount returns 2, the else branch serves only position 1.
        if(position == 0){
            return WeCareSelectionFragment.newInstance(this.weCarePagerViewModel);
        }else {
            return WeCareInfoFragment.newInstance(this.weCarePagerViewModel);
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
