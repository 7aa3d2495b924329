package com.zenleren.sdk.services.crypto;

/**
 * One hashing algorithm, registered in the HashingEngine under its algorithm name.
 */
public interface HashProvider {
    byte[] hash(String data);

    String getAlgorithmName();
}
