/*
 * Sends a logout request to the DDS backend and clears the DDS cookie store. Both the success and
 * error callbacks ignore the result.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.meldalio.android.customercenter.backend.dds.DDSCookieStore;
import de.meldalio.android.customercenter.backend.dds.DDSService;

import retrofit2.Call;
import retrofit2.Response;

public class LogoutCommand extends DDSBackendCommand {

  @Override
  protected Call getCall() {
    return DDSService.getService().doLogout();
  }

  @Override
  public Runnable getRunnable() {
    return new Runnable() {
      @Override
      public void run() {
        //as LogoutCommand does not do anything on success or error, simply call its ->execute method
        LogoutCommand.this.execute();
        // Cookies are cleared after execute returns. Since neither callback acts on the result,
        // the reset does not depend on whether the logout succeeded.
        DDSCookieStore.reset();
      }
    };
  }

  @Override
  public void onErrorResponse(final int statusCode, final Throwable error, final Response bodyWithErrorCodes) {
    //ignore
  }

  @Override
  public void onResponse(Response bodyWithErrorCodes) {
    //ignore
  }

  @Override
  protected boolean suppressOnMissingNetwork() {
    return false;
  }
}
