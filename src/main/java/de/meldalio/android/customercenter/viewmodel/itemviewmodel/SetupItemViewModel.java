/*
 * Shows one setup choice with an observable title and an icon resource id looked up from the
 * item's image name. On tap it hands the chosen item on through a sticky EventBus event.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.event.dslhilfe.SaveSetupItemEvent;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SetupItem;
import de.meldalio.android.customercenter.util.UiUtils;

public class SetupItemViewModel extends AbstractItemViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableInt icon= new ObservableInt();
    public boolean isSelected;

    public SetupItem item;

    public SetupItemViewModel(SetupItem item) {
        super();
        this.item = item;
        this.title.set(item.title);
        this.icon.set(UiUtils.getImageId(item.image));
    }

    public void onClick(View view) {
        // Sticky posting keeps the event with the bus, so a subscriber that registers after the
        // tap still receives the saved item.
        EventBus.getDefault().postSticky(new SaveSetupItemEvent(item));
        isSelected = true;
    }
}
