package de.meldalio.android.customercenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.google.gson.Gson;
import com.zenleren.sdk.D360CustomPayload;

import de.meldalio.android.customercenter.backend.d360dialog.D360CustomDataServiceDelegate;
import de.meldalio.android.customercenter.backend.d360dialog.pushtypes.PushMessage;
import de.meldalio.android.customercenter.backend.d360dialog.pushtypes.PushMessagePlacement;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;

import java.util.Date;

import org.json.JSONObject;

/**
 * Debug button that feeds a test push message directly into the D360 custom payload handler.
 */
public class PushMessageTestButton extends AppCompatButton implements View.OnClickListener{

    public PushMessageTestButton(Context context) {
        super(context);
        init();
    }

    public PushMessageTestButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PushMessageTestButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The button is its own click listener. Setting another listener replaces the test action.
        setOnClickListener(this);
    }


    /**
     * This sends a D360 push message directly. Can be used to debug locally.
     */
    @Override
    public void onClick(View view) {
        PushMessagePlacement placement = new PushMessagePlacement();
        // The placement comes from the silent push test stream stored in shared preferences.
        placement.Placement = SharedPreferencesModel.getPrefSilentPushTestStream();
        // Times are Unix seconds as strings. With now = 1,000,000 s, the window runs from
        // 1,000,060 to 1,000,360, which is five minutes long.
        placement.StartTime = Long.toString(new Date().getTime()/1000 + 60);   // one minute from now, in seconds
        placement.EndTime = Long.toString(new Date().getTime()/1000 + 60*6);   // six minutes from now, in seconds

        PushMessage testMessage = new PushMessage(placement);
        Gson gson = new Gson();
        // Gson serialises the message as the payload body. An empty JSONObject is passed as the
        // second argument.
        D360CustomPayload payload = new D360CustomPayload(gson.toJson(testMessage),new JSONObject());
        // Hands the payload straight to the handler that received push payloads use, on the UI
        // thread.
        D360CustomDataServiceDelegate.instance.onCustomPayloadReceived(payload);
    }
}
