package de.meldalio.android.customercenter.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.view.errorhandling.ErrorDisplayDelay;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel;

import java.util.List;

/**
 * abstract view model containing some handy stuff
 */
public abstract class AbstractViewModel {
    /** true if the header spinner should be shown (i.e. retrieving relevant data of the contract) */
    public static ObservableBoolean showHeaderSpinner = new ObservableBoolean(false);

    /** true if the spinner should be shown (i.e. retrieving other data required by the specific ViewModel) */
    public static ObservableBoolean showContentSpinner = new ObservableBoolean(false);

    /** A dynamic head menu title */
    public static ObservableField<String> headMenuTitle = new ObservableField<>("");

    /** content spinner message */
    public static ObservableField<String> contentSpinnerMessage = new ObservableField<String>("");

    /**
     * Any observable this callback is added to reports through onPropertyChanged, which subclasses
     * may override to react to it.
     */
    Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {

        @Override
        public void onPropertyChanged(Observable observable, int i) {
            AbstractViewModel.this.onPropertyChanged(observable, i);
        }
    };

    /**
     * Per-instance list, unlike the static spinner and title fields above, which all view models
     * share.
     */
    public ObservableArrayList<BannerViewModel> bannerViewModels = new ObservableArrayList<>();

    protected ObservableArrayList<AbstractItemViewModel> itemModelList = new ObservableArrayList<>();

    /** the message lines */
    public AMessageViewModel aMessageViewModel = new AMessageViewModel();

    /** whether the message block is to be shown or not */
    public ObservableBoolean showMessage = new ObservableBoolean(false);

    /**
     * Registering here means the instance receives bus events as soon as it is constructed, before
     * startUpdate runs. Events keep arriving until terminate is called.
     */
    protected AbstractViewModel() {
        register();
    }

    /**
     * register to events if not already done
     *
     */
    public void register() {
        // EventBus throws when an object registers twice. The check lets register be called again
        // after terminate or repeatedly without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public ObservableArrayList<AbstractItemViewModel> getItemModelList() {
        return itemModelList;
    }

    /**
     * (re)start actual view model updates
     *
     */
    abstract public void startUpdate();

    /**
     * terminate updates and observers used in this instance
     *
     */
    public void terminate() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Updates the current item list using the new one given.
     * When the received list (called "newItemModelList" here) is not logically equal the current itemModelList
     * the current list is replaced by the new one.
     *
     * @param newItemModelList receveived new ItemModelList
     */
    protected void updateItemModelList(List<AbstractItemViewModel> newItemModelList) {
        // Equal lists compared element by element skip clear and addAll, which would each notify
        // list observers. An empty new list against an empty current list also changes nothing.
        if(itemModelList.equals(newItemModelList)) {
            return;
        }

        // Clear then addAll sends two notifications, so observers briefly see an empty list.
        itemModelList.clear();
        itemModelList.addAll(newItemModelList);
    }

    /**
     * check if it's necessary to show an error message
     *
     * @param updateEvent the update event to check
     */
    protected void showErrorEvent(UpdateEvent updateEvent) {
        // showError marks the event as already reposted, so handling the same update event again
        // posts it at most once. DONT_SHOW errors are never posted.
        BackendCommandErrorEvent errorEvent = updateEvent.errorEvent;

        // send this error event once for displaying
        if(errorEvent != null                                                            // there's an error,
                && errorEvent.errorResponseCode.errorDisplayDelay != ErrorDisplayDelay.DONT_SHOW // errors of this type shouldn't be hidden,
                && !errorEvent.showError) {                                                  // and the error shouldn't be displayed yet
            errorEvent.showError = true;

            // send this error event once more for displaying
            EventBus.getDefault().post(errorEvent);
        }
    }

    /**
     * set a value for the head menu title
     *
     * @param title set a dynamic title if needed
     */
    protected void setHeadMenuTitle(String title) {
        headMenuTitle.set(title);
    }

    /**
     * No-op by default.
     */
    protected void onPropertyChanged(Observable observable, int i) {

    }
}
