/*
 * Fetches the editorial contents from the DDS backend and writes them into the repository; it can
 * also seed the repository from a JSON string. processResponse handles the whole response itself.
 * A successful response runs onResponseParsed, which stores the modification timestamp and the
 * content and then notifies EditorialContentsModel. Any other status goes to onErrorResponse.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.EditorialContentResult;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.model.EditorialContentsModel;

import retrofit2.Call;
import retrofit2.Response;

/**
 * BackendCommand for retrieving Editorial Content from dds
 * and storing the data in the repository
 */
public class GetEditorialContentCommand extends DDSBackendCommand {


    /**
     * The JSON is parsed and stored only while the imprint snippet is missing or empty, so once
     * that snippet holds text a preload never replaces the stored content.
     */
    public void preloadEditorialContents(Gson gson, String jsonResult) {
        if (editorialContentsEmpty()) {
            EditorialContentResult result = gson.fromJson(jsonResult, new TypeToken<EditorialContentResult>() {}.getType());
            updateDatabase(result);
        }
    }

    @Override
    protected void processResponse(Response response){

        // isSuccessful covers status codes 200 to 299; super.processResponse is not called.
        if (response.isSuccessful()){
            this.onResponseParsed(response);
            this.onResponse(response);
        }
        else {
            // An HTTP error status has no throwable, so null is passed along with the code.
            this.onErrorResponse(response.code(), null, response);
        }

    }


    @Override
    public void onResponseParsed(Response response) {
        EditorialContentResult result = (EditorialContentResult) response.body();
        if (result == null) {
            // A null body stores nothing and sends no notification.
            return;
        }
        ApplicationPreferencesManager.getInstance().setPrefEditorialContentModifiedTimestamp(result.getCurrentTimestamp());
        updateDatabase(result);
        EditorialContentsModel.onDDSAnswerReceived();
    }

    @Override
    public void onResponse(Response response) {
        // the response is handled in onResponseParsed
    }

    @Override
    public void onErrorResponse(int statusCode, Throwable error, Response errorResponse) {
        if (!handleErrorGeneral(statusCode, error)) {
            EditorialContentsModel.setErrorMessage(new BackendCommandErrorEvent(this, statusCode, error));
        }
    }

    @Override
    public Call getCall() {
        return DDSService.getService().getEditorialContents();
    }


    private boolean editorialContentsEmpty() {

        EditorialContentResult.SnippetType snippet = App.getModule().getRepository().getSnippetByKey("imprint");
        // A null snippet, a null value and a zero-length value all count as empty.
        return (snippet == null || snippet.value == null || snippet.value.length() == 0);
    }


    private void updateDatabase(EditorialContentResult orginalResult) {
        if (orginalResult != null) {
            App.getModule().getRepository().setEditorialContent(orginalResult);
        }
    }

}
