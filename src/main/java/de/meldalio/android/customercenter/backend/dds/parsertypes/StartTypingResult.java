package de.meldalio.android.customercenter.backend.dds.parsertypes;

/**
 * Parse the server result of the start typing call
 */
public class StartTypingResult extends BackendResultWithErrorCodes {

  /**
   * Returned as a raw string, without conversion to a number.
   */
  private String chatTypingLatency;

  /**
   * @return the chat typing latency
   */
  public String getChatTypingLatency() {
    return chatTypingLatency;
  }
}
