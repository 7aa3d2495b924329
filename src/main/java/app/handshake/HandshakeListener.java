/*
 * Callback interface with one method for handshake requests and one for handshake responses.
 */
package app.handshake;

import app.messages.HandshakeRequest;
import app.messages.HandshakeResponse;

public interface HandshakeListener {
  
  void onHandshakeRequest(HandshakeRequest request);
  
  void onHandshakeResponse(HandshakeResponse response);
}
