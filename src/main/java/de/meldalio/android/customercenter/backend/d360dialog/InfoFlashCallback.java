package de.meldalio.android.customercenter.backend.d360dialog;

import com.zenleren.integration.infoflash.D360History;
import com.zenleren.integration.infoflash.D360InfoFlashCallback;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.event.D360InfoFlashSoftOptInFinishedWithResultEvent;

/**
 * The app's InfoFlash callback: hands the result of the soft opt-in to the settings screen, as the
 * sticky event it waits for.
 */
public class InfoFlashCallback implements D360InfoFlashCallback {

    @Override
    public void updateHistory(D360History history) {
    }

    @Override
    public void messagePresentationStatus(boolean presented) {
    }

    @Override
    public void resetIdentifierHashes() {
    }

    @Override
    public void onSoftOptInFinishedWithResult(boolean successful) {
        EventBus.getDefault().postSticky(new D360InfoFlashSoftOptInFinishedWithResultEvent(successful));
    }
}
