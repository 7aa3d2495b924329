package de.meldalio.android.customercenter.backend.dds.parsertypes;

/**
 * Parse the server result of the start chat call
 */
public class StartChatResult extends BackendResultWithErrorCodes {

  /**
   * Returned exactly as received, with no parsing or validation.
   */
  private String clientTimeZoneOffset;

  public String getClientTimeZoneOffset() {
    return clientTimeZoneOffset;
  }
}
