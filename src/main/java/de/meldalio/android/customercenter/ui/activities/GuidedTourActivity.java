package de.meldalio.android.customercenter.ui.activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.application.GuidedTourManager;
import de.meldalio.android.customercenter.databinding.GuidedTourActivityBinding;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.persistence.types.GuidedTourConfig;
import de.meldalio.android.customercenter.persistence.types.GuidedTourStep;
import de.meldalio.android.customercenter.ui.adapter.items.GuidedTourPagerAdapter;
import de.meldalio.android.customercenter.viewmodel.GuidedTourViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.GuidedTourItemViewModel;

/**
 * The guided tour: one page per step of the tour that {@link GuidedTourManager} unpacked. Ending
 * it, by the last page's button or by closing, marks the tour as seen in this app version.
 */
public class GuidedTourActivity extends AppCompatActivity {

    public enum ExitTourReason { SUCCEED, ABORT }

    /** True while the tour is shown (set by its starter, so that it is started once). */
    public static boolean isOpen;

    private GuidedTourConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOpen = true;

        GuidedTourActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.guided_tour_activity);
        GuidedTourViewModel viewModel = new GuidedTourViewModel(this);
        binding.setViewModel(viewModel);

        GuidedTourManager guidedTourManager = new GuidedTourManager(this);
        List<GuidedTourItemViewModel> pages = new ArrayList<>();
        try {
            config = guidedTourManager.loadConfig();
            GuidedTourStep[] steps = config.steps != null ? config.steps : new GuidedTourStep[0];
            for (int i = 0; i < steps.length; i++) {
                steps[i].imagePath = guidedTourManager.getImagesPath() + steps[i].image;
                pages.add(new GuidedTourItemViewModel(steps[i], i));
            }
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "no guided tour", e);
        }
        if (pages.isEmpty()) {
            exitTour(ExitTourReason.ABORT);
            return;
        }
        // every page stays a child of the pager: its next button ends the tour on the last child
        binding.guidedTourPager.setOffscreenPageLimit(pages.size());
        binding.guidedTourPager.setAdapter(new GuidedTourPagerAdapter(pages));
        binding.guidedTourIndicator.setViewPager(binding.guidedTourPager);
        binding.guidedTourPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showStep(binding, viewModel, position);
            }
        });
        showStep(binding, viewModel, 0);
    }

    /**
     * The step's button text on the next buttons; the light one shows on the first page (light
     * text), the second on the last page, the other in between.
     */
    private void showStep(GuidedTourActivityBinding binding, GuidedTourViewModel viewModel, int position) {
        boolean last = position == config.steps.length - 1;
        viewModel.alpha.set(position == 0 && !last ? 1 : 0);
        viewModel.alpha1.set(position > 0 && !last ? 1 : 0);
        viewModel.alpha2.set(last ? 1 : 0);
        viewModel.alphaIndicator.set(1);
        for (TextView button : new TextView[] {binding.guidedTourStepNextButtonLight,
                binding.guidedTourStepNextButton, binding.guidedTourStepNextButton2}) {
            button.setText(config.steps[position].buttonText);
        }
    }

    @Override
    public void onBackPressed() {
        exitTour(ExitTourReason.ABORT);
    }

    public void exitTour(ExitTourReason reason) {
        ApplicationPreferencesManager preferences = ApplicationPreferencesManager.getInstance();
        preferences.setPrefTourViewedInVersionCode(preferences.getPrefVersionCode());
        if (config != null) {
            preferences.setPrefTourVersion(config.guidedTourVersion);
        }
        SharedPreferencesModel.setShowGuidedTour(false);
        isOpen = false;
        finish();
    }
}
