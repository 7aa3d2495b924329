package com.zenleren.sdk.tracking.d360.inbox;

/**
 * Exception used in InboxMessage when creating messages from JSON payload throws an exception.
 *
 * @see InboxMessage#fromJsonString(String)
 */
public class InvalidModelException extends Exception {
  /**
   * Checked, so callers of fromJsonString must handle a missing title.
   */
  public InvalidModelException(String message) {
    super(message);
  }
}
