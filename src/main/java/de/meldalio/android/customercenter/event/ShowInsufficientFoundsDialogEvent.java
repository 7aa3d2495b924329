package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.view.MenuContentFragment;

/**
 * Shows the insufficient funds dialog. Is caught in MenuContentFragment to show the dialog.
 */
public class ShowInsufficientFoundsDialogEvent {

    public ContractType contract = null;
    /**
     * The constructor never sets this; it stays null unless the poster assigns it afterwards.
     */
    public MenuContentFragment contentFragment;

    public ShowInsufficientFoundsDialogEvent(ContractType contract) {
        this.contract = contract;
    }
}
