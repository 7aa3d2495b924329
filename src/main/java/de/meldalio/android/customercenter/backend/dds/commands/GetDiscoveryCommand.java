/*
 * Requests the discovery document from the DDS backend and applies its settings across the app. A
 * successful answer first yields the clock offset between server and phone from the Date header.
 * It then replaces the discovery properties, derives the InfoFlash and Usabilla maintenance
 * switches and the ITS preference from them, and finally hands the result to DiscoveryModel.
 * processResponse updates the whole maintenance list before delegating to the base class. When
 * constructed with ignoreErrors, the two-argument error path posts an empty Discovery loaded event
 * instead of the usual error handling.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import android.util.Log;

import com.meldalio.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.d360dialog.D360Service;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.DiscoveryResult;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.model.DiscoveryModel;
import de.meldalio.android.customercenter.model.DiscoveryPropertyModel;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionRulesModel;
import de.meldalio.android.customercenter.view.errorhandling.DiscoveryProperty;
import de.meldalio.android.magentaservice.bean.InfoFlashClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Response;

public class GetDiscoveryCommand extends DDSBackendCommand {

    /**
     * Set only by the boolean constructor; the default constructor leaves errors handled the
     * normal way.
     */
    private boolean ignoreErrors = false;

    public GetDiscoveryCommand() {
        super();
    }

    public GetDiscoveryCommand(boolean ignoreErrors) {
        super();
        this.ignoreErrors = ignoreErrors;
    }

    @Override
    protected void onErrorResponse(Throwable t, Response errorResponse) {
        if (ignoreErrors) {
            // Listeners receive a Discovery loaded event with a null result instead of an error
            // event.
            EventBus.getDefault().post(new Bus.Backend.Loaded.Discovery(null));
        } else {
            super.onErrorResponse(t, errorResponse);
        }
    }

    @Override
    public void onErrorResponse(int statusCode, Throwable error, Response errorResponse) {
        // Runs before any error handling and reads whatever property list is already held, so
        // after a failed request the InfoFlash switch follows the properties of an earlier answer,
        // if any.
        InfoFlashClient.setMaintenanceMode(DiscoveryPropertyModel.getBooleanProperty(DiscoveryProperty.INFOFLASH_OFF));

        if (!handleErrorGeneral(statusCode, error)) {
            EventBus.getDefault().post(new BackendCommandErrorEvent(this, statusCode, error));
            // DiscoveryModel is given a null result, the same call a successful answer makes with
            // data.
            DiscoveryModel.onAnswerReceived(null);
        }
    }

    @Override
    public void onResponse(Response response) {
        calculateDateDeviation(response.headers());

        DiscoveryResult result = (DiscoveryResult) response.body();


        // The property list must be loaded before the getBooleanProperty calls below, which read
        // from it.
        DiscoveryPropertyModel.initPropertyList(result.propertyList);
        D360Service.reset();
        InfoFlashClient.setMaintenanceMode(DiscoveryPropertyModel.getBooleanProperty(DiscoveryProperty.INFOFLASH_OFF));
        RankingPromotionRulesModel.setUsabillaInMaintenance(DiscoveryPropertyModel.getBooleanProperty(DiscoveryProperty.USABILLA_OFF));

        // Only the exact value "no" disables ITS; any other value, including "No", enables it.
        if(result.useITS.equals("no")){
            SharedPreferencesModel.setUseITS(false);
        }else{
            SharedPreferencesModel.setUseITS(true);
        }
        Log.i("USEITS-Value", Boolean.toString(SharedPreferencesModel.getUseITS()));

        DiscoveryModel.onAnswerReceived(result);
    }

    @Override
    protected void processResponse(Response response){
        if (response!=null) {
            if (response.body()!=null) {
                // The instanceof check guards the cast; this command passes the whole maintenance
                // list on, not a chosen set of modes.
                if (response.body() instanceof BackendResult) {
                    if (((BackendResult) response.body()).getMaintenanceList()!=null) {
                        MaintenanceModel.updateMaintenanceList(((BackendResult) response.body()).getMaintenanceList());
                    }
                }
            }
        }
        super.processResponse(response);
    }

    @Override
    protected Call getCall() {
        return DDSService.getService().getDiscovery();
    }

    @Override
    protected boolean suppressOnMissingNetwork() {
        return false;
    }

    /**
     * Every header is scanned and those named exactly "Date" are used; if several appear, the last
     * one that parses sets the offset.
     */
    private void calculateDateDeviation(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            String key = headers.name(i);
            if ("Date".equals(key)) {
                try {
                    String dateFromServerString = headers.value(i);
                    if (dateFromServerString == null) {
                        return;
                    }
                    // Only GMT values are parsed, and Locale.ENGLISH makes weekday and month names
                    // such as "Tue" and "Jan" match the pattern.
                    if (dateFromServerString.endsWith("GMT")) {
                        SimpleDateFormat jdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH);
                        Date serverDate = jdf.parse(dateFromServerString);
                        Date phoneDate = new Date();
                        LogUtils.logDebugMessage(this, serverDate.toString());
                        // Server time minus phone time: a server at 12:00:05 and a phone at
                        // 12:00:00 give +5000 ms; a parse failure is logged and leaves the stored
                        // offset unchanged.
                        long deltaMsec = serverDate.getTime()-phoneDate.getTime();
                        App.getModule().setDateDeviation(deltaMsec);
                    }
                } catch (Exception e) {
                    LogUtils.logError(e);
                }
            }
        }
    }
}
