/*
 * Fetches the help config file through the GSON service, stores it in the database and notifies
 * HelpContentModel. getCall builds the request and processResponse handles the reply. Every
 * failure path ends in onHelpConfigError.
 */
package de.meldalio.android.customercenter.backend.helpcontents.commands;

import de.meldalio.android.customercenter.backend.BackendCommand;
import de.meldalio.android.customercenter.backend.helpcontents.HelpContentsService;
import de.meldalio.android.customercenter.backend.helpcontents.parsertypes.ConfigType;
import de.meldalio.android.customercenter.model.HelpContentModel;
import de.meldalio.android.customercenter.persistence.db.help.Config;
import de.meldalio.android.magentaservice.model.util.ConfigDaoExtended;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Command to get the help config and process the response.
 */
public class GetConfigCommand extends BackendCommand {

  private String baseUrl;

  private String configFilename;

  private String userName;

  private String password;

  public GetConfigCommand(String baseUrl, String configFilename, String userName, String password) {
    this.baseUrl = baseUrl;
    this.configFilename = configFilename;
    this.userName = userName;
    this.password = password;
  }

  @Override
  protected void processResponse(Response response) {
    ConfigType configType = ((ConfigType)response.body());
    // A null body or any status other than 200, including other 2xx codes, is handled as an error.
    if(configType != null && response.code() == 200) {
      Config config = configType.getDatabaseObject();
      // The help config is stored under a fixed id.
      config.setId(2L);
      // Set after conversion, so this value replaces whatever the parsed config supplied.
      config.setCurrentContentFormat(3);
      ConfigDaoExtended configDaoExtended = new ConfigDaoExtended();
      // insertOrReplace writes over an existing row with the same id instead of adding another.
      configDaoExtended.getDao().insertOrReplace(config);
      // Called only after the row is written.
      HelpContentModel.onHelpConfigServerAnswerReceived();
    } else {
      // Passes a null throwable. onErrorResponse ignores both of its arguments.
      onErrorResponse(null, response);
    }
  }

  @Override
  protected void onErrorResponse(Throwable t, Response response) {
    HelpContentModel.onHelpConfigError();
  }

  @Override
  protected Call getCall() {
    // Builds a new Retrofit service and OkHttp client on every call.
    return HelpContentsService.getGsonFileService(baseUrl, userName, password).getConfigFile(configFilename);
  }
}
