/*
 * Encrypts and decrypts short strings with RSA key pairs held in the Android key store, and keeps
 * one string in the app's private shared preferences. getInstance builds one shared handler, whose
 * constructor opens the key store and the preferences. encryptString creates the alias's key pair
 * on first use through createKeys, encrypts with the public key and returns Base64 text.
 * decryptString reverses this with the private key and returns null when the alias is absent. Both
 * methods log any failure and return null instead of throwing.
 */
package de.meldalio.android.magentaservice.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.security.auth.x500.X500Principal;

public class KeyStoreHandler {
    private static final String PRINCIPLE = "CN=ABC, O=Android Authority";
    private static final String ALGORITHM = "RSA";
    private static final String CHARSET = "UTF-8";
    private static final String CIPHER_PROVIDER = "AndroidOpenSSL";
    private static final String CIPHER_TYPE = "RSA/ECB/PKCS1Padding";
    private static final String KEYSTORE = "AndroidKeyStore";
    private static String TAG = "KeyStoreHandler";
    /**
     * Preference key under which setSecurityPhrase and getSecurityPhrase store their value.
     */
    private final String securityPhrase = "securityPhrase";
    private static KeyStoreHandler instance;
    private Context context;
    private KeyStore keyStore;
    private SharedPreferences sharedPreferences;

    private KeyStoreHandler(Context c) {
        context = c;
        initKeystore();
    }

    /**
     * Created lazily: the Context passed on the first call is kept, and Context arguments on later
     * calls are ignored.
     */
    public static KeyStoreHandler getInstance(Context c) {
        if (instance == null)
            instance = new KeyStoreHandler(c);
        return instance;
    }

    public static String getRandomUUID() {
        return UUID.randomUUID().toString();
    }

    private void initKeystore() {
        try {
            keyStore = KeyStore.getInstance(KEYSTORE);
            // For the AndroidKeyStore provider, load(null) initializes the store; it takes no file
            // or password.
            keyStore.load(null);
            // The preferences file is named after the package and opened in private mode.
            sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    public String encryptString(String alias, String initialText) {
        String encryptedText = null;
        try {
            // Ensures a key pair exists, so the first call for a new alias generates one.
            createKeys(context, alias);
            // A null protection parameter is passed because the entries here are read without a
            // password.
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null);
            RSAPublicKey publicKey = (RSAPublicKey) privateKeyEntry.getCertificate().getPublicKey();

            Cipher cipher = getCipher();
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(
                    outputStream, cipher);
            cipherOutputStream.write(initialText.getBytes(CHARSET));
            // Closing the stream runs the cipher's final step, which writes the encrypted block.
            // Reading the buffer before close would give an empty or partial result.
            cipherOutputStream.close();

            byte[] vals = outputStream.toByteArray();
            // Base64.DEFAULT may insert line breaks; decryptString decodes with the same flag.
            encryptedText = Base64.encodeToString(vals, Base64.DEFAULT);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return encryptedText;
    }

    public String decryptString(String alias, String cipherText) {
        String decryptedText = null;
        try {
            // A missing alias means nothing was encrypted under it, so no key is created on the
            // decrypt path.
            if (!keyStore.containsAlias(alias)) {
                return null;
            }

            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null);
            Cipher output = getCipher();
            output.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());

            CipherInputStream cipherInputStream = new CipherInputStream(
                    new ByteArrayInputStream(Base64.decode(cipherText, Base64.DEFAULT)), output);
            // The plaintext length is not known in advance, so bytes are collected one at a time
            // and copied into an array afterwards.
            ArrayList<Byte> values = new ArrayList<>();

            int nextByte;
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte) nextByte);
            }

            byte[] bytes = new byte[values.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = values.get(i);
            }

            decryptedText = new String(bytes, 0, bytes.length, CHARSET);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return decryptedText;
    }

    /**
     * Does nothing when the alias already exists. Otherwise it generates a pair whose certificate
     * has subject CN=alias, a fixed serial number, and validity from now for 100 years.
     */
    public void createKeys(Context context, String alias) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, KeyStoreException {
        if (!keyStore.containsAlias(alias)) {
            // Create new key if needed
            Calendar start = new GregorianCalendar();
            Calendar end = new GregorianCalendar();
            end.add(Calendar.YEAR, 100);
            KeyPairGenerator generator = KeyPairGenerator.getInstance(ALGORITHM, KEYSTORE);
            AlgorithmParameterSpec spec;
            // Below API 23 the older KeyPairGeneratorSpec is used. From API 23,
            // KeyGenParameterSpec limits the key to decryption with PKCS#1 padding, which matches
            // CIPHER_TYPE; encryptString only uses the public key.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                spec = new KeyPairGeneratorSpec.Builder(context)
                        .setAlias(alias)
                        .setSubject(new X500Principal("CN=" + alias))
                        .setSerialNumber(BigInteger.valueOf(1337))
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build();
            } else {
                spec = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_DECRYPT)
                        .setCertificateSubject(new X500Principal("CN=" + alias))
                        .setDigests(KeyProperties.DIGEST_SHA256)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .setCertificateSerialNumber(BigInteger.valueOf(1337))
                        .setCertificateNotBefore(start.getTime())
                        .setCertificateNotAfter(end.getTime())
                        .build();
            }
            generator.initialize(spec);
            generator.generateKeyPair();
        }
    }

    /**
     * The provider is chosen by API level. Any lookup failure becomes an unchecked
     * RuntimeException, which encryptString and decryptString catch and log.
     */
    public Cipher getCipher() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return Cipher.getInstance(CIPHER_TYPE, CIPHER_PROVIDER);
            } else {
                return Cipher.getInstance(CIPHER_TYPE, "AndroidKeyStoreBCWorkaround");
            }
        } catch (Exception e) {
            throw new RuntimeException("getCipher: Failed to get an instance of Cipher", e);
        }
    }

    public void setSecurityPhrase(String secret) {
        // apply() writes in the background, but a later getSecurityPhrase on the same instance
        // already sees the new value.
        sharedPreferences.edit().putString(securityPhrase, secret).apply();
    }

    public String getSecurityPhrase() {
        // Returns null when no phrase has been stored.
        return sharedPreferences.getString(securityPhrase, null);
    }
}
