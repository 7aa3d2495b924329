/*
 * Encrypts DMSIdentifier objects for a recipient's public key. Each identifier is serialised to
 * JSON with Gson and encrypted with RSA-OAEP using SHA-256 against an X.509-encoded key. The
 * ciphertext is returned as a Base64 string. encryptIdentifierList applies this to each element
 * and keeps the input order.
 */
package de.meldalio.android.customercenter.util;

import android.util.Base64;
import android.util.Log;

import com.google.gson.GsonBuilder;

import de.meldalio.android.customercenter.backend.infoFlash.parsertypes.DMSIdentifier;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

public class CryptoUtils {

    public static final String TAG = "CRYPTO-UTILS";
    public static final String KEY_PAIR_ALGORITHM = "RSA";
    public static final String CIPHER_ALGORITHM_NAME = "RSA";
    public static final String CIPHER_ALGORITHM_MODE = "ECB";
    public static final String CIPHER_ALGORITHM_PADDING = "OAEPwithSHA-256andMGF1Padding";
    /**
     * Resolves to "RSA/ECB/OAEPwithSHA-256andMGF1Padding", which encrypts one RSA block, so the
     * JSON must fit in modulus bytes minus 66, for example 190 bytes with a 2048-bit key.
     */
    public static final String CIPHER_ALGORITHM = String.format("%s/%s/%s", CIPHER_ALGORITHM_NAME, CIPHER_ALGORITHM_MODE, CIPHER_ALGORITHM_PADDING);

    public List<String> encryptIdentifierList(List<DMSIdentifier> dmsIdentifierList, byte[] publicKey) {
        List<String> encryptedDmsIdentifierList = new ArrayList<>();

        for (DMSIdentifier dmsIdentifier : dmsIdentifierList) {
            encryptedDmsIdentifierList.add(encryptIdentifier(dmsIdentifier, publicKey));
        }

        return encryptedDmsIdentifierList;
    }

    public String encryptIdentifier(DMSIdentifier dmsIdentifier, byte[] publicKey) {
        // getBytes() uses the platform default charset.
        byte[] identifierJson = new GsonBuilder().setLenient().create().toJson(dmsIdentifier).getBytes();
        // Flag 2 is Base64.NO_WRAP, so the string has no line breaks.
        return new String(Base64.encode(encryptBytes(identifierJson, publicKey), 2));
    }

    private byte[] encryptBytes(byte[] data, byte[] publicKey) {
        try {
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKey);
            PublicKey otherPublicKey = KeyFactory.getInstance(KEY_PAIR_ALGORITHM).generatePublic(x509KeySpec);
            Cipher c = Cipher.getInstance(CIPHER_ALGORITHM);
            c.init(Cipher.ENCRYPT_MODE, otherPublicKey);
            return c.doFinal(data);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

}
