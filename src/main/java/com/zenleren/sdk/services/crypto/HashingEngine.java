/*
 * Dispatches hashing requests to providers registered by algorithm name; adding a provider under a
 * name already present replaces the earlier one. A name with no provider throws
 * NoSuchAlgorithmException, while whatever the provider returns, null included, is passed straight
 * back.
 */
package com.zenleren.sdk.services.crypto;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class HashingEngine {

    private HashMap<String, HashProvider> mProviders = new HashMap<>();

    public HashingEngine addProvider(HashProvider provider) {
        mProviders.put(provider.getAlgorithmName(), provider);
        return this;
    }

    public byte[] hash(String algorithmName, String data) throws NoSuchAlgorithmException {
        if (!mProviders.containsKey(algorithmName)) {
            throw new NoSuchAlgorithmException("There is no HashProvider set " +
                    "for the \"" + algorithmName + "\" algorithm");
        }
        HashProvider hashProvider = mProviders.get(algorithmName);
        return hashProvider.hash(data);
    }

}
