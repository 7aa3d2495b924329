/*
 * Checked exception that carries only a message, thrown for malformed hex keys.
 */
package com.zenleren.sdk.services.crypto;

public class HashingException extends Exception {
    public HashingException(String message) {
        super(message);
    }
}
