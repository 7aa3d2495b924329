/*
 * Performs one of three DDS login requests, chosen by fields set at construction. No token gives
 * an anonymous login. A token with isUsedForUserName gives an access-token login whose answer
 * supplies an email. A token alone gives an identifier-token login through getService(true). The
 * anonymous login reports to GlobalStateModel, while the two token modes report only through the
 * callback passed in. processResponse records login maintenance before deferring to the base
 * class.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.LoginResult;
import de.meldalio.android.customercenter.model.GlobalStateModel;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.util.ParameterizedRunnable;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import retrofit2.Call;
import retrofit2.Response;

public class PostAnonymousLoginCommand extends DDSBackendCommand {

  /**
   * Null selects the anonymous login. Any non-null value, even an empty one, selects one of the
   * two token logins.
   */
  private String token;
  private boolean isUsedForUserName = false;
  /**
   * Invoked only in the identifier-token mode, where it receives true only for HTTP status 200.
   */
  ParameterizedRunnable<Boolean> onFinishCallback;
  /**
   * Invoked only in the access-token mode, with the email from the login result, or null on error.
   */
  ParameterizedRunnable<String> onFinishUsernameCallback;

  /**
   * @param token            token
   * @param onFinishCallback onFinishCallback. true on success, false on error.
   */
  public PostAnonymousLoginCommand(String token, ParameterizedRunnable<Boolean> onFinishCallback) {
    this.token = token;
    this.onFinishCallback = onFinishCallback;
    this.isUsedForUserName = false;
  }

  /**
   * Builds an access-token login that reports the account email to onFinishCallback. A null
   * accessTokenForName would select the anonymous login instead, and the callback would never run.
   */
  public static PostAnonymousLoginCommand getPostAnnonymousLoginCommmandForUsernameRetrieval(String accessTokenForName, ParameterizedRunnable<String> onFinishCallback) {
    PostAnonymousLoginCommand command = new PostAnonymousLoginCommand();
    command.isUsedForUserName = true;
    command.token = accessTokenForName;
    command.onFinishUsernameCallback = onFinishCallback;
    return command;
  }

  /**
   * Left untouched, the command performs the anonymous login; the factory method fills in the
   * fields afterwards.
   */
  public PostAnonymousLoginCommand() {

  }

  @Override
  protected Call getCall() {
    if (token == null) {
      // first step: anonymous login
      return DDSService.getService().doLogin("anonymous", null, null);
    } else if (isUsedForUserName) {
      return DDSService.getService().doLogin("accessToken", token, null);
    } else {
      // second step: simcard login.
      return DDSService.getService(true).doLogin("identifierToken", token, "https://portal.example");
    }

  }

  @Override
  public void onResponse(Response bodyWithErrorCodes) {
    // first step (there is no token since the anonymous login does not need any token)
    if (token == null) {
      GlobalStateModel.onAnonymousLoginDDSAnswerReceived(true);
    }
    // the second step
    else {
      if (isUsedForUserName) {
        executeOnFinishUsernameCallback(((LoginResult) bodyWithErrorCodes.body()).getEmail());
      } else {
        // Success is judged by the HTTP status alone, so another 2xx code such as 204 reports
        // false.
        executeOnFinishCallback(bodyWithErrorCodes.code() == 200);
      }
    }
  }

  @Override
  public void onErrorResponse(final int statusCode, final Throwable error, final Response bodyWithErrorCodes) {
    if (token == null) {
      // Only the anonymous login consults the shared error handler; the token modes always report
      // failure through their callback.
      if (handleErrorGeneral(statusCode, error)) {
        return;
      }

      // error only for login process
      GlobalStateModel.setAnonymousLoginErrorMessage(new de.meldalio.android.customercenter.event.BackendCommandErrorEvent(this, statusCode, error));
    } else {
      if (isUsedForUserName) {
        executeOnFinishUsernameCallback(null);
      } else {
        executeOnFinishCallback(false);
      }
    }
  }

  @Override
  public void onResponseParsed(Response bodyWithErrorCodes) {

  }

  /**
   * @return false
   */
  @Override
  protected boolean suppressOnMissingNetwork() {
    return false;
  }

  @Override
  protected void processResponse(Response response) {
    if ((response != null) && (((BackendResult) response.body()) != null) && ((BackendResult) response.body()).getMaintenanceList() != null) {
      MaintenanceModel.updateMaintenanceListForSpecificMaintenances(((BackendResult) response.body()).getMaintenanceList(),
        MaintenanceMode.LOGIN);
    }

    super.processResponse(response);
  }

  /**
   * The value is set on the runnable before run is called, so the callback reads it from its own
   * state.
   */
  private void executeOnFinishCallback(boolean success) {
    onFinishCallback.setParam(success);
    onFinishCallback.run();
  }

  private void executeOnFinishUsernameCallback(String email) {
    onFinishUsernameCallback.setParam(email);
    onFinishUsernameCallback.run();
  }
}
