/*
 * Holds bindable state for the Usabilla screen: whether the send and abort buttons are visible,
 * with abort visible by default, and the main button's text.
 */
package de.meldalio.android.customercenter.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * View Model for the Usabilla screen.
 */

public class UsabillaActivityViewModel {
    public ObservableBoolean isSendButtonVisible;

    public ObservableBoolean isAbortButtonVisible = new ObservableBoolean(true);

    public ObservableField<String> mainButtonText = new ObservableField<>();

    public UsabillaActivityViewModel() {

    }
}
