/*
 * Loads the customer's contracts, stores them in the repository and reports the result to
 * ContractsModel. A partial response is stored as well, and the same command instance is scheduled
 * again after the delay the backend gives, until a full response arrives. Error checks and
 * incident tracking run only on the full response. Maintenance handling either reports an error or
 * marks the current maintenance. onResponse then clears the SessionManager update flags, or keeps
 * them set while partial responses continue, and passes either the recorded error event or the
 * arrival of the answer to ContractsModel.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.application.SessionManager;
import de.meldalio.android.customercenter.backend.dds.DDSCommandScheduler;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.IncidentInfo;
import de.meldalio.android.customercenter.backend.dds.parsertypes.IncidentInfoDataItem;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.model.MarketingModel;
import de.meldalio.android.customercenter.persistence.repository.Repository;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GetContractsCommand extends DDSBackendCommand {

    /**
     * Error found in onResponseParsed and reported in onResponse. This class never resets it, and
     * rescheduling reuses this same instance.
     */
    private BackendCommandErrorEvent backendCommandErrorEvent;

    private final Repository repository;

    public GetContractsCommand() {
        super();
        repository = App.getModule().getRepository();
    }

    @Override
    public void onResponseParsed(Response response) {
        ContractResult result = (ContractResult) response.body();
        // The HTTP status code is copied onto the parsed result before any of the checks run.
        if (result != null) result.setStatusCode(response.code());

        if (result == null) {
            // A missing body produces the DEFAULT error event through checkForResponseErrors.
            checkForResponseErrors(result);
        } else {
            if (!result.isPartialResponse()) {
                checkForResponseErrors(result);
                SendIncidentInfo(result.getIncidentInfo());
            }
            checkAndSetIsBusinessPartner(result);
            saveGeneralInfos(result);

            List<ContractType> contracts = result.getContracts();
            // The contracts are stored even for a partial response, so the repository holds each
            // partial list until the full one arrives.
            App.getModule().getRepository().setContracts(contracts);
        }
    }

    /**
     * Turns the incident data into tracking parameters: each key maps to its distinct usable
     * values. Items with a null or empty key are skipped.
     */
    public void SendIncidentInfo(IncidentInfo incidentInfo) {
        if (incidentInfo == null || !incidentInfo.getUse()) return;
        if (incidentInfo.getData() == null || incidentInfo.getData().size() == 0) return;

        HashMap<String, HashSet<String>> valuesByKey = new HashMap<>();
        ArrayList<IncidentInfoDataItem> dataItems = incidentInfo.getData();

        // keys occurring more than once are not tracked
        HashSet<String> keyToExclude = new HashSet<>();
        for (int i = 0; i < dataItems.size(); i++) {
            IncidentInfoDataItem item = dataItems.get(i);
            if (item != null && item.getKey() != null && !item.getKey().isEmpty()) {
                // A key seen a second time is excluded; its values are still collected but dropped
                // later. Example: [(a,[x,y]),(b,[z]),(a,[w])] is tracked as {b:[z]}.
                if (!valuesByKey.containsKey(item.getKey()))
                    valuesByKey.put(item.getKey(), new HashSet<String>());
                else
                    keyToExclude.add(item.getKey());

                if (item.getValueArray() != null) {
                    for (String currStr : item.getValueArray()) {
                        // Null values, empty strings and the literal text "null" are dropped. A
                        // key with no usable values is still sent, with an empty array.
                        if (currStr != null && currStr.length() > 0 && !currStr.equals("null")) {
                            valuesByKey.get(item.getKey()).add(currStr);
                        }
                    }
                }
            }
        }

        HashMap<String, String[]> incidentInfos = new HashMap<>();

        for (String key : valuesByKey.keySet()) {
            if (!keyToExclude.contains(key))
                incidentInfos.put(key, valuesByKey.get(key).toArray(new String[valuesByKey.get(key).size()]));
        }

        App.getModule().getTrackingManager().trackEventWithArrayParams("kundencenter-app.meine_vertraege.geladen", incidentInfos);
    }

    @Override
    public void onResponse(Response response) {
        ContractResult result = (ContractResult) response.body();
        if (result != null) result.setStatusCode(response.code());

        // While the response is partial, the running and need-update flags stay as they are and
        // the marketing refresh is skipped.
        if (result != null && result.isPartialResponse()) {
            //partial response, schedule again to get the full list of contracts
            getContractsDelayed((long) result.getRefreshInMsec());
        } else {
            //done
            SessionManager.getInstance().setUpdateContractsRunning(false);
            SessionManager.getInstance().setNeedUpdateContracts(false);
            MarketingModel.INSTANCE.startUpdateViewModels();
        }

        // ContractsModel is always told whether this answer was partial, before the error or the
        // answer is passed on.
        ContractsModel.setIsPartialResponse(result != null && result.isPartialResponse());

        if (backendCommandErrorEvent != null) {
            ContractsModel.setErrorMessage(backendCommandErrorEvent);
        } else {
            ContractsModel.onDDSAnswerReceived();
        }
    }

    @Override
    public void onErrorResponse(int statusCode, Throwable error, Response response) {
        // The running flag is cleared before the general handler runs, so it is reset even when
        // handleErrorGeneral takes over.
        SessionManager.getInstance().setUpdateContractsRunning(false);
        if (handleErrorGeneral(statusCode, error)) {
            return;
        }
        if (statusCode == 429) {
            ContractsModel.setLimit01Timestamp(new Date());
            ContractsModel.setErrorMessage(createBackendCommandErrorEventFromErrorBody(response.errorBody(), ErrorResponseCode.LIMIT01));
        } else {
            ContractsModel.setErrorMessage(new BackendCommandErrorEvent(this, statusCode, error));
        }
    }

    /**
     * Updates the mobile and fixed line maintenances before the base class processes the response.
     */
    @Override
    protected void processResponse(Response response) {
        if (response != null && ((BackendResult) response.body()) != null && ((BackendResult) response.body()).getMaintenanceList() != null) {
            MaintenanceModel.updateMaintenanceListForSpecificMaintenances(((BackendResult) response.body()).getMaintenanceList(), MaintenanceMode.MOBILE,
                    MaintenanceMode.FIXEDLINE);
        }
        super.processResponse(response);
    }

    @Override
    public Call getCall() {
        Integer campaignId = getCampaignIdParam();
        return DDSService.getService().getContracts(campaignId);
    }

    private void checkAndSetIsBusinessPartner(ContractResult result) {
        // Acts only when the result has error messages, and looks only at the first error code.
        if (result == null || !result.hasErrorMessages()) return;

        // Any of CO13, CO14, CO15 or CO16 marks the customer as a business partner and stores the
        // first error's headline and text for display.
        if (result.getFirstErrorCode().equals(ErrorResponseCode.CO13.name()) || result.getFirstErrorCode().equals(ErrorResponseCode.CO14.name()) || result.getFirstErrorCode().equals(ErrorResponseCode.CO15.name())
                || result.getFirstErrorCode().equals(ErrorResponseCode.CO16.name())) {
            ContractsModel.setIsBusinessPartner(true);
            ContractsModel.setBusinessPartnerMessageHeadline(result.getFirstErrorHeadline());
            ContractsModel.setBusinessPartnerMessageText(result.getFirstErrorMessage());
        }
    }

    private void checkForResponseErrors(ContractResult contractResult) {
        // The current maintenance is cleared first, so it is only set when this response names
        // one.
        ContractsModel.setCurrentMaintenanceType(null);

        if (contractResult == null) {
            Log.e("GetContractsCommand", "response == null, triggering DEFAULT error...");
            backendCommandErrorEvent = new BackendCommandErrorEvent(this, "", ErrorResponseCode.DEFAULT);

        } else {
            List<MaintenanceType> maintenances = contractResult.getMaintenancesFor(MaintenanceMode.MOBILE, MaintenanceMode.FIXEDLINE);
            if (maintenances != null && maintenances.size() > 0) {
                MaintenanceType firstMaintenance = maintenances.get(0);
                MaintenanceMode maintenanceMode = MaintenanceMode.valueForMaintenanceType(firstMaintenance);
                if (maintenanceMode != null) {
                    filterContractsByMaintenanceMode(contractResult, maintenanceMode);
                    // contracts left: report the maintenance as error, otherwise set it as current maintenance
                    if (contractResult.getContracts() != null && contractResult.getContracts().size() > 0) {
                        // If contracts remain after filtering, the maintenance is reported as an
                        // error, using its title, its text and the mode's default code. Example
                        // with FIXEDLINE and [mobile, fixed]: the fixed contract is removed, the
                        // mobile one remains, so an error is raised. With [fixed] only, the list
                        // empties and the maintenance becomes current.
                        backendCommandErrorEvent = new BackendCommandErrorEvent(this, firstMaintenance.getTitle(), firstMaintenance.getText(), maintenanceMode.defaultResponseErrorCode);
                    } else {
                        ContractsModel.setCurrentMaintenanceType(firstMaintenance);
                    }
                }
            }
            // Backend error messages are used only when no maintenance error was already recorded.
            if (backendCommandErrorEvent == null && contractResult.hasErrorMessages()) {
                backendCommandErrorEvent = createBackendCommandErrorEvent(contractResult);
            }
        }
    }

    private void filterContractsByMaintenanceMode(ContractResult contractResult, MaintenanceMode maintenanceMode) {
        List<ContractType> contracts = contractResult.getContracts();
        if (contracts == null) {
            return;
        }

        if (maintenanceMode == MaintenanceMode.GENERAL) {
            contracts.clear();
        }

        // The loop runs backwards so that removing index i does not shift the contracts still to
        // be checked.
        for (int i = contracts.size() - 1; i >= 0; i--) {
            if (maintenanceMode == MaintenanceMode.MOBILE && ContractUtil.isMobile(contracts.get(i)) ||
                    maintenanceMode == MaintenanceMode.FIXEDLINE && ContractUtil.isFixline(contracts.get(i))) {
                contracts.remove(i);
            }
        }
    }

    private void getContractsDelayed(final long refreshInMsec) {
        // A dedicated thread with its own looper waits out the delay. Looper.prepare is required
        // because new Handler() needs a looper on the current thread.
        new Thread() {
            public void run() {
                Looper.prepare();
                final Handler handler = new Handler();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DDSCommandScheduler.schedule(GetContractsCommand.this);
                        // After scheduling, the callback is removed and the looper quits.
                        // Looper.loop then returns and the thread ends.
                        handler.removeCallbacks(this);
                        Looper.myLooper().quit();
                    }
                }, refreshInMsec);

                Looper.loop();
            }
        }.start();
    }

    private void saveGeneralInfos(ContractResult contractResult) {
        repository.setGeneralInfo("dashboardCardType", contractResult.getContractType());
        // Boolean flags are stored as the strings "true" or "false".
        repository.setGeneralInfo("reo", Boolean.toString(contractResult.isReo()));
        repository.setGeneralInfo("master", Boolean.toString(contractResult.isMaster()));
        repository.setGeneralInfo("login_toid", contractResult.getLoginTOID());
        repository.setLoginHints(contractResult.loginHints);
    }
}
