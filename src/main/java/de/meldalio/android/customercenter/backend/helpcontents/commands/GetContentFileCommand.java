/*
 * Downloads the zip named after the content version, for example "7.zip" for version 7, and
 * unpacks it into the target directory on a separate thread. Success is tracked for that version
 * and reported to HelpContentModel. A non-200 status or an IOException while unzipping is tracked
 * as an update error for the version and reported as a content error.
 */
package de.meldalio.android.customercenter.backend.helpcontents.commands;

import de.meldalio.android.customercenter.backend.BackendCommand;
import de.meldalio.android.customercenter.backend.helpcontents.HelpContentsService;
import de.meldalio.android.customercenter.model.HelpContentModel;
import de.meldalio.android.customercenter.util.ZipHelper;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Command to get an content file and process the response.
 */
public class GetContentFileCommand extends BackendCommand {

  private String baseUrl;

  private int contentVersion;

  private String userName;

  private String password;

  private String targetDirectory;

  public GetContentFileCommand(String baseUrl, int contentVersion, String userName, String password, String targetDirectory) {
    this.baseUrl = baseUrl;
    this.contentVersion = contentVersion;
    this.userName = userName;
    this.password = password;
    this.targetDirectory = targetDirectory;
  }

  @Override
  protected void processResponse(Response response) {
    if(response.code() == 200) {
      // The body stream is read on the new thread, so processResponse returns without waiting for
      // the unzip.
      new Thread(new BackgroundResponseHandler(response)).start();
    } else {
      onErrorResponse(null, response);
    }
  }

  @Override
  protected Call getCall() {
    String filename = contentVersion + ".zip";
    // Uses the service without a converter, so the body arrives as a raw ResponseBody.
    return HelpContentsService.getUnencodedFileService(baseUrl, userName, password).getZipFile(filename);
  }

  @Override
  protected void onErrorResponse(Throwable t, Response response) {
    // Both error paths, an HTTP status and an unzip IOException, end here. The throwable and
    // response are not used.
    HelpContentModel.trackUpdateError(contentVersion);
    HelpContentModel.onHelpContentError();
  }

  /**
   * The background thread receiving and processing the response.
   */
  private class BackgroundResponseHandler implements Runnable {

    private Response response;

    public BackgroundResponseHandler(Response response) {
      this.response = response;
    }

    @Override
    public void run() {
      try {
        // Only an IOException is passed on to onErrorResponse.
        ZipHelper.unzip(((ResponseBody)response.body()).byteStream(), targetDirectory);
        // Reached only after unzip returns, so success is tracked only once extraction has
        // completed.
        HelpContentModel.trackUpdateOk(contentVersion);
        HelpContentModel.onHelpContentServerAnswerReceived();
      } catch (IOException e) {
        onErrorResponse(e, response);
      }
    }
  }

}
