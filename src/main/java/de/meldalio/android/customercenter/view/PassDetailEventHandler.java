/*
 * Handles the button clicks of the pass detail screen, forwarding them to the pass detail view
 * model, the event bus or the activity's fragment manager. The context must be a FragmentActivity,
 * because onApplicationButtonClick casts it to reach the support fragment manager.
 */
package de.meldalio.android.customercenter.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.SimulateHeaderBackPressEvent;
import de.meldalio.android.customercenter.viewmodel.PassDetailViewModel;

import java.util.HashMap;
import java.util.Map;

public class PassDetailEventHandler  implements FluidDesignActionButtonClickHandler {

    private Context context;

    PassDetailViewModel passDetailViewModel;

    public PassDetailEventHandler(Context context, PassDetailViewModel passDetailViewModel){
        this.context = context;
        this.passDetailViewModel = passDetailViewModel;
    }

    public void onBuySpeedOnButtonClick(View v){
        if(passDetailViewModel.passCode != null) {
            // report button click
            Map<String, String> trackingParameter = new HashMap<>();
            // Tracking runs only when a pass code exists, and the code is rewritten first; for
            // example, Speed On & "Max" becomes Speed_On_und_Max.
            trackingParameter.put("passCode", passDetailViewModel.passCode.replace(" ", "_").replace("&", "und").replace("\"", ""));
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.verbrauch_und_kosten.speedon_volumen_buchen.buchen", trackingParameter);
        }
        // Booking starts whether or not tracking ran.
        passDetailViewModel.startBooking();
    }

    @Override
    public void onActionButtonClick(final View v) {
        EventBus.getDefault().post(new SimulateHeaderBackPressEvent());
    }

    @Override
    public void onApplicationButtonClick(final View v) {
        if(v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            String backButtonText = App.getInstance().getString(R.string.dialog_button_back);
            // A button showing the localized back text resets the view model from failure and
            // returns. Any other click pops the whole back stack, since a null name with
            // POP_BACK_STACK_INCLUSIVE removes every entry.
            if (backButtonText.equals(text)) {
                passDetailViewModel.resetFromFailure();
                return;
            }
        }
        FragmentManager fragMgr = ((FragmentActivity) context).getSupportFragmentManager();
        fragMgr.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
