/*
 * Handles custom data payloads pushed by the D360 SDK. The JSON payload is parsed into a
 * PushMessage, and its MeldungenPlacement is stored only if it has a placement name that differs
 * from the configured messages placement. The stored entry replaces any entry with the same
 * placement name in the preferences list, and then MessagesModel is asked to refresh. Any failure
 * while parsing or storing is logged and the payload is dropped.
 */
package de.meldalio.android.customercenter.backend.d360dialog;

import android.util.Log;

import com.google.gson.Gson;
import com.zenleren.sdk.D360CustomPayload;
import com.zenleren.sdk.D360DataServiceDelegate;

import de.meldalio.android.customercenter.application.AppProperties;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.backend.d360dialog.pushtypes.PushMessage;
import de.meldalio.android.customercenter.backend.d360dialog.pushtypes.PushMessagePlacement;
import de.meldalio.android.customercenter.model.MessagesModel;

import java.util.ArrayList;
import java.util.List;

public class D360CustomDataServiceDelegate implements D360DataServiceDelegate {

    /**
     * Each new delegate overwrites the static instance, so it always refers to the most recently
     * constructed one.
     */
    public D360CustomDataServiceDelegate(){
        instance = this;
    }

    public enum DataPushTags {
        MeldungenPlacement,
    }

    public static D360CustomDataServiceDelegate instance = null;

    public static final String TAG = "CustomDataDelegate";

    @Override
    public void onCustomPayloadReceived(D360CustomPayload customPayload) {

        Log.i(TAG, "CustomData received: " + customPayload.getPayload());

        try {
            Gson gson = new Gson();
            // A payload with no MeldungenPlacement key leaves the field null, and isValidPlacement
            // then rejects it.
            PushMessage pushMessage = gson.fromJson(customPayload.getPayload(), PushMessage.class);
            ApplicationPreferencesManager applicationPreferencesManager = ApplicationPreferencesManager.getInstance();

            PushMessagePlacement pushMessagePlacement = pushMessage.MeldungenPlacement;
            if  (isValidPlacement(pushMessagePlacement))
            {
                List<PushMessagePlacement> list = applicationPreferencesManager.getPushMessagePlacementList();
                List<PushMessagePlacement> filteredList = new ArrayList<>();
                // This keeps every stored placement except one with the same name, then appends
                // the new one. For example, stored [A, B] plus incoming B2 gives [A, B2], with the
                // updated entry last.
                for (PushMessagePlacement storedPlacement : list) {
                    if (!storedPlacement.Placement.equals(pushMessagePlacement.Placement)) {
                        filteredList.add(storedPlacement);
                    }
                }
                filteredList.add(pushMessagePlacement);
                applicationPreferencesManager.setPushMessagePlacementList(filteredList);

                // This runs only after the list is saved, so the refresh sees the new placement.
                MessagesModel.startUpdateViewModels(true);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error onCustomPayloadReceived: " + e.getMessage());
        }
    }

    /**
     * The default placement is rejected because MessagesCommandQueue already fetches it on every
     * run.
     */
    private boolean isValidPlacement(PushMessagePlacement placement){
        if (placement == null) {
            return false;
        } else if (placement.Placement == null) {
            return false;
        } else if (placement.Placement.equals(AppProperties.getInstance().getMessagesPlacement())) {
            return false;
        }
        return true;
    }
}
