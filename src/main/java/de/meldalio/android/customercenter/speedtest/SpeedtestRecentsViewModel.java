/*
 * Holds the recents list state: item view models built from the stored results, a multi-select
 * flag and the delete button text. startUpdate rebuilds the rows from SpeedtestModel in stored
 * order, and deletion depends on this because it removes the same index from both lists. Clearing
 * first posts a request event. The actual delete runs when a SpeedtestDeleteRecentsContinueEvent
 * arrives, removing only the selected rows in multi-select mode or everything otherwise. Row
 * events switch the list into selection mode and recount the selection to pick the button label.
 */
package de.meldalio.android.customercenter.speedtest;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.SimulateHeaderBackPressEvent;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class SpeedtestRecentsViewModel extends AbstractViewModel {

    private class DummyEvent {};
    public ObservableBoolean isMultiSelectMode = new ObservableBoolean();
    public ObservableField<String> deleteButtonText = new ObservableField<>();
    /**
     * Number of selected rows, recounted on each selection event. Zero makes the clear button just
     * end selection.
     */
    private int multiSelectCounter = 0;

    public SpeedtestRecentsViewModel() {

    }

    @Override
    public void startUpdate() {
        deleteButtonText.set(App.getModule().getAppContext().getString(R.string.speedtest_recent_button_clear_text));
        // Rows are built in stored order, index for index, so row i matches entry i of the saved
        // list.
        this.updateItemModelList(createNewItemModelList(SpeedtestModel.getRecentResults()));
    }

    private ArrayList<AbstractItemViewModel> createNewItemModelList(List<SpeedtestResult> results) {
        ArrayList<AbstractItemViewModel> newItemModelList = new ArrayList<>();

        for (SpeedtestResult result : results) {
            newItemModelList.add(new SpeedtestRecentsItemViewModel(result));
        }
        return newItemModelList;
    }

    public void onCloseClick(View view) {
        EventBus.getDefault().post(new SpeedtestCloseEvent());
    }

    public void onBackClick(View view) {
        if (isMultiSelectMode.get()) {
            // While selecting, back ends selection instead of leaving; otherwise a simulated
            // header back press is posted.
            StopMultiSelectMode();
        }
        else {
            EventBus.getDefault().post(new SimulateHeaderBackPressEvent());
        }
    }

    /**
     * Unmarks every row and restores the normal button label.
     */
    private void StopMultiSelectMode() {
        isMultiSelectMode.set(false);
        for (int i = 0; i < itemModelList.size(); i++) {
            ((SpeedtestRecentsItemViewModel) itemModelList.get(i)).setSelectionMode(false);
        }
        deleteButtonText.set(App.getModule().getAppContext().getString(R.string.speedtest_recent_button_clear_text));
    }

    public void onClearListClick(View view) {
        // With nothing selected, the button only ends selection. Otherwise a request event is
        // posted, and deletion waits for the continue event.
        if (isMultiSelectMode.get() && multiSelectCounter == 0) {
            StopMultiSelectMode();
            return; // Nothing get selected : do not ask for anything. Just switch back to normal mode.
        }
        else {
            EventBus.getDefault().post(new BackendCommandErrorEvent(ErrorResponseCode.SPEEDTEST_DELETE_RECENTS_REQUESTED));
        }
    }

    // Events
    public void onEventMainThread(SpeedtestDeleteRecentsContinueEvent event) {
        if (isMultiSelectMode.get()) {
            List<SpeedtestResult> list = SpeedtestModel.getRecentResults();
            // Walks backward so that removing index i leaves the lower indices valid. For example,
            // with rows 1 and 3 of 5 selected, row 3 is removed first, then row 1.
            for (int i = itemModelList.size() - 1; i >= 0; i--) {
                if (((SpeedtestRecentsItemViewModel)itemModelList.get(i)).isSelectedForDeletion.get()) {
                    list.remove(i);
                    itemModelList.remove(i);
                }
            }
            SpeedtestModel.saveNewResultList(list);

            StopMultiSelectMode();
        }
        else {
            SpeedtestModel.clearSavedResults();
        }

        // Rebuilds the rows from storage so the view matches what was saved.
        startUpdate();
    }

    public void onEventMainThread(SpeedTestRecentsUpdateMultiSelectionEvent event) {
        // Selection events on an empty list change nothing.
        if (itemModelList == null || itemModelList.size() == 0)
            return;

        // A long-press event (false) first switches every row into selection mode; a tap event
        // (true) only recounts.
        if (!event.isSelectionUpdate) {
            // Transfer ViewModels to Selection Mode
            for (int i = 0; i < itemModelList.size(); i++) {
                ((SpeedtestRecentsItemViewModel) itemModelList.get(i)).setSelectionMode(true);
            }

            isMultiSelectMode.set(true);
        }

        // Maybe selection has updated -> check if deletion is possible / necessary
        multiSelectCounter = 0;
        for (int i = 0; i < itemModelList.size(); i++) {
            if (((SpeedtestRecentsItemViewModel)itemModelList.get(i)).isSelectedForDeletion.get())
                multiSelectCounter++;
        }

        // Set up button appearance
        if (multiSelectCounter > 0) {
            // The label depends on the count: delete-selected for one or more rows, end-selection
            // for none.
            deleteButtonText.set(App.getModule().getAppContext().getString(R.string.speedtest_recent_button_delete_selected));
        }
        else {
            deleteButtonText.set(App.getModule().getAppContext().getString(R.string.speedtest_recent_button_end_selection));
        }
    }

    public void onEventMainThread(DummyEvent e) {}

}
