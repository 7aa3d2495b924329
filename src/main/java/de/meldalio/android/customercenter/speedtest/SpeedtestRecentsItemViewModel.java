/*
 * One row of the recents list: it copies a SpeedtestResult into observable fields for binding and
 * tracks whether the row is selected for deletion. A long press outside selection mode selects
 * this row and posts an event that puts the whole list into selection mode. Taps during selection
 * mode toggle the row and post an event that makes the list recount.
 */
package de.meldalio.android.customercenter.speedtest;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel;

import java.util.Locale;

public class SpeedtestRecentsItemViewModel extends AbstractItemViewModel {


    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> dateTime = new ObservableField<>();
    public ObservableField<String> downloadRate = new ObservableField<>();
    public ObservableField<String> uploadRate = new ObservableField<>();
    public ObservableBoolean isWifi = new ObservableBoolean();
    public ObservableBoolean isSelectedForDeletion = new ObservableBoolean();
    public ObservableBoolean isInSelectionMode = new ObservableBoolean();


    public SpeedtestRecentsItemViewModel(SpeedtestResult result) {
        name.set(result.name);
        dateTime.set(result.dateTimeString);
        downloadRate.set(formatSpeed(result.downloadRate));
        uploadRate.set(formatSpeed(result.uploadRate));
        isWifi.set(result.isWifi);
        isInSelectionMode.set(false);
    }

    /**
     * Returns false when already selecting, leaving the long press unconsumed.
     */
    public boolean onLongClick() {
        if (isInSelectionMode.get())
            return false;

        isSelectedForDeletion.set(true);

        EventBus.getDefault().post(new SpeedTestRecentsUpdateMultiSelectionEvent(false));
        return true;
    }

    public void setSelectionMode(boolean onOff) {
        isInSelectionMode.set(onOff);
        // Leaving selection mode also clears the mark, so no stale selection survives.
        if (!onOff) {
            isSelectedForDeletion.set(false);
        }
    }

    public void onSelectClick(View view) {
        if (!isInSelectionMode.get())
            return;

        isSelectedForDeletion.set(!isSelectedForDeletion.get());
        EventBus.getDefault().post(new SpeedTestRecentsUpdateMultiSelectionEvent(true));
    }

    private String formatSpeed(double rateBytesPerSecond) {
        // Multiplies by 8 and divides by a million: 12,500,000 gives 100.0, printed with German
        // separators as "100,00".
        Double rateMbit = rateBytesPerSecond * 8 / 1000 / 1000;
        return String.format(Locale.GERMANY, "%.2f", rateMbit);
    }
}
