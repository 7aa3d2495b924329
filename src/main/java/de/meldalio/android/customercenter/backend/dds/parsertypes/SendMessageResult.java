/*
 * Adds no members, so a send message result has exactly the shape of RefreshResult.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

public class SendMessageResult extends RefreshResult {
}
