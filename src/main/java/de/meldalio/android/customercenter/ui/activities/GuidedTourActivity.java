package de.meldalio.android.customercenter.ui.activities;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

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
        binding.setViewModel(new GuidedTourViewModel(this));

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
        binding.guidedTourPager.setAdapter(new GuidedTourPagerAdapter(pages));
        binding.guidedTourIndicator.setViewPager(binding.guidedTourPager);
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
