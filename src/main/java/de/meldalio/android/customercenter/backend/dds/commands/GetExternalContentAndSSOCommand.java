/*
 * Asks the DDS backend for an external content target and reports the outcome to TbsLoginModel. A
 * usable answer forwards the start-SSO flag together with the returned target id, URL, display
 * options and the URI patterns of its blacklist. A missing body, a non-empty error list, or a
 * failure not taken by handleErrorGeneral sends the cookie error message instead.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ExternalContentAndSSOResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.WebSSOBlacklistItem;
import de.meldalio.android.customercenter.model.TbsLoginModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class GetExternalContentAndSSOCommand extends DDSBackendCommand {

    private boolean startSSO;
    private String targetId;

    public GetExternalContentAndSSOCommand(boolean startSSO, String targetId) {
        super();
        this.startSSO = startSSO;
        this.targetId = targetId;
    }

    @Override
    public void onResponse(Response response) {
        ExternalContentAndSSOResult result = (ExternalContentAndSSOResult) response.body();
        if (result == null || (result.getErrors() != null && !result.getErrors().isEmpty())) {
            TbsLoginModel.sendSam3CookiesErrorMessage();
        } else {
        TbsLoginModel.setExternalContentAnswer(startSSO,
                result.targetId,
                result.targetUrl,
                result.displayOptions,
                getBlacklist(result));
        }
    }

    @Override
    public void onErrorResponse(int statusCode, Throwable error, Response errorResponse) {
        if (!handleErrorGeneral(statusCode, error)) {
            TbsLoginModel.sendSam3CookiesErrorMessage();
        }
    }

    @Override
    protected Call getCall() {
        // The first request argument is always the string "false"; startSSO is only passed to
        // TbsLoginModel in onResponse.
        return DDSService.getService().getExternalContentAndSSO("false", targetId);
    }

    /**
     * A missing blacklist becomes an empty list, so TbsLoginModel always receives a non-null list
     * with one pattern per item, in array order.
     */
    private ArrayList<String> getBlacklist(ExternalContentAndSSOResult answer) {
        if (answer.blackList != null) {
            return extractBlacklist(answer.blackList);
        } else {
            return new ArrayList<>();
        }
    }

    private ArrayList<String> extractBlacklist(WebSSOBlacklistItem[] answerBlackList) {
        ArrayList<String> blackList = new ArrayList<>();
        for (WebSSOBlacklistItem bliItem : answerBlackList) {
            blackList.add(bliItem.uriPattern);
        }
        return blackList;
    }
}
