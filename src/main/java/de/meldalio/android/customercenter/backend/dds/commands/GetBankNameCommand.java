/*
 * Looks up the bank name and BIC for an IBAN and answers with a Loaded.GetBankName event on the
 * EventBus. The event holds the real values when the result has no message, and empty strings when
 * the result has a message or the call fails.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import android.util.Pair;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BankNameResult;
import de.meldalio.android.customercenter.event.Bus;

import retrofit2.Call;
import retrofit2.Response;

public class GetBankNameCommand extends DDSBackendCommand {


    private String iban;

    public GetBankNameCommand(String iban) {
        this.iban = iban;
    }

    @Override
    public void onResponseParsed(Response response) {
        BankNameResult bankNameResult = (BankNameResult) response.body();

        Pair<String, String> errors = checkErrors(bankNameResult);
        // Any message in the result counts as an error, so the caller gets "" for both name and
        // BIC, just as on a failed call.
        if (errors == null) {
            EventBus.getDefault()
                    .post(new Bus.Backend.Loaded.GetBankName(bankNameResult.getBankname(), bankNameResult.getBic()));
        } else {
            EventBus.getDefault().post(new Bus.Backend.Loaded.GetBankName("", ""));
        }
    }


    @Override
    public void onErrorResponse(int statusCode, Throwable throwable, Response response) {
        // The return value is not checked, so the empty event is posted even when a 419 triggers a
        // redo, which later posts its own event.
        handleErrorGeneral(statusCode, throwable);
        EventBus.getDefault()
                .post(new Bus.Backend.Loaded.GetBankName("", ""));
    }

    @Override
    protected Call getCall() {
        return DDSService.getService().getBankName(this.iban);
    }

    /**
     * Extracts the error information from the result.
     *
     * @param result of getBankName
     * @return the return code and the message text, or null if the result has no message
     */
    private Pair<String, String> checkErrors(BankNameResult result) {
        // Only the presence of a message decides the result; the caller here uses the pair only as
        // a null or non-null signal.
        if (result.getMessage() == null) {
            return null;

        } else {
            return new Pair<>(result.getReturnCode(), result.getMessageText());
        }
    }

}
