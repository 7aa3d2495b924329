/*
 * Shared string constants naming the Android keystore provider, a key alias and the RSA and AES
 * algorithm names.
 */
package de.meldalio.smartcredentials.security.utils;

public class Constants {

    public static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    public static final String KEY_STORE_KEY_ALIAS = "KeyStoreKeyAlias";
    public static final String KEY_ALGORITHM_RSA = "RSA";
    public static final String KEY_ALGORITHM_AES = "AES";
}
