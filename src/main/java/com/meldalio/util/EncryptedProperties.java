/*
 * Keeps string properties in an app-private file, storing each value as Base64 text of its AES
 * encryption. The AES key comes from getKey, which caches one key in a static field shared by
 * every instance and by the static simpleEncrypt and simpleDecrypt helpers. Constructing an
 * instance loads the file at once, while setProperty only changes memory, so save must be called
 * to write the file. clearKey drops the cached key, and the next call rebuilds it from the stored
 * preference.
 */
package com.meldalio.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import de.meldalio.android.magentaservice.util.KeyStoreHandler;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedProperties {
    public static final String KEY_ALIAS = "Supaschlysl";
    private static final String LOG_TAG = EncryptedProperties.class
            .getSimpleName();
    private static final byte[] STATIC_KEY = { 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, };

    /**
     * Shared by all instances and both static helpers, and read or written only while holding the
     * class lock, through the synchronized getKey and through clearKey.
     */
    private static Key key = null;

    /**
     * Reverses simpleEncrypt with the same cached key. A null input gives null, and any failure,
     * including malformed Base64 or a wrong key, is wrapped in a RuntimeException.
     */
    public static String simpleDecrypt(Context context, String stringEnc)
            throws RuntimeException {
        if (stringEnc == null) {
            return null;
        }

        try {
            byte[] encryptedValue = Base64.decode(stringEnc, Base64.DEFAULT);
            Key key = getKey(context);
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, key);
            byte[] decryptedValue = c.doFinal(encryptedValue);
            return new String(decryptedValue, "UTF-8");

        } catch (Exception e) {
            throw new RuntimeException("Could not decrypt... ", e);
        }
    }

    /**
     * The key is fetched before the try, so a failure there propagates unwrapped. A null string is
     * not checked and throws NullPointerException from getBytes.
     */
    public static String simpleEncrypt(Context context, String string)
            throws RuntimeException {
        Key key = getKey(context);

        try {
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.ENCRYPT_MODE, key);
            byte[] encryptedValue = c.doFinal(string.getBytes("UTF-8"));
            return Base64.encodeToString(encryptedValue, Base64.DEFAULT);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException("Could not encrypt", e);
        } catch (UnsupportedEncodingException e) {
            // Shouldn't happen since UTF-8 must be supported...
            throw new RuntimeException(e);
        }
    }

    private final Context context;
    private final String filename;
    private final Properties properties;

    /**
     * Loads the file immediately, and a missing or unreadable file leaves the properties empty
     * rather than throwing.
     */
    public EncryptedProperties(Context context, String filename) {
        // if the context is null it won't be possible to decrypt / encrypt
        // properties
        // and also to save properties to a file
    	if(context==null ){
        	throw new IllegalArgumentException("The parameter Context has to be NonNull");
        }
		this.context = context;
        this.filename = filename;
        properties = new Properties();
        load();
    }

    /**
     * Clears the cache under the same class lock that the static synchronized getKey holds, so a
     * concurrent getKey either returns the old key or rebuilds a fresh one.
     */
    public void clearKey() {
        synchronized (EncryptedProperties.class) {
            key = null;
        }
        System.gc();
    }

    private static Key generateKey(Context context) {
        MessageDigest hash;
        try {
            hash = MessageDigest.getInstance("SHA-256");

        } catch (NoSuchAlgorithmException ex) {
            // Cannot happen since every Android implementation must support
            // SHA-256
            throw new RuntimeException(ex);
        }

        hash.update(STATIC_KEY);

        int uid = android.os.Process.myUid();
        hash.update((byte) uid);
        hash.update((byte) (uid >> 8));
        hash.update((byte) (uid >> 16));
        hash.update((byte) (uid >> 24));

        String installationId = Installation.id(context);
        if (installationId == null) {
            installationId = "Unknown installation ID";
        }

        try {
            hash.update(installationId.getBytes("UTF-8"));
            hash.update(context.getPackageName().getBytes("UTF-8"));

        } catch (UnsupportedEncodingException ex) {
            // Should not happen since every Android implementation must support
            // UTF-8
            throw new RuntimeException(ex);
        }

        byte[] digest = hash.digest();
        return new SecretKeySpec(digest, "AES");
    }

    /**
     * Builds the key on first use. At least 32 characters of concatenated random UUIDs are
     * encrypted through KeyStoreHandler and saved under KEY_ALIAS in a private preferences file
     * named after this class, and later calls reuse the saved value. The decrypted text's
     * default-charset bytes are cut or zero-padded to exactly 32, giving a 256-bit AES key.
     */
    private static Key getKeyViaKeyStore(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(LOG_TAG,
                Context.MODE_PRIVATE);
        String key = prefs.getString(KEY_ALIAS, null);
        if (key == null) {
            final StringBuilder temp = new StringBuilder();
            // concatenate random UUIDs until at least 32 characters are available
            while (temp.length() < 32) {
                temp.append(KeyStoreHandler.getRandomUUID());
            }
            key = KeyStoreHandler.getInstance(context).encryptString(KEY_ALIAS,
                    temp.toString());
            // The key is taken from the local variable below, so the asynchronous apply need not
            // finish first.
            prefs.edit().putString(KEY_ALIAS, key).apply();
        }
        byte[] keyValue = KeyStoreHandler.getInstance(context)
                .decryptString(KEY_ALIAS, key).getBytes();
        if (keyValue.length != 32) {
            keyValue = Arrays.copyOf(keyValue, 32);
        }
        return new SecretKeySpec(keyValue, "AES");
    }

    /**
     * Fills the shared cache lazily. Being synchronized, concurrent first callers create and store
     * only one key.
     */
    private synchronized static Key getKey(Context context) {

        if (key == null) {
            key = getKeyViaKeyStore(context);
        }

        return key;
    }

    /**
     * Returns null for an absent key. Otherwise it decodes and decrypts the stored text with the
     * shared key and wraps cipher failures in a RuntimeException that names the property.
     */
    public String getProperty(String key) {
        String value = properties.getProperty(key);
        if (value == null) {
            return null;
        }

        byte[] encryptedValue = Base64.decode(value, Base64.DEFAULT);

        // Decrypt value
        Key k = getKey(this.context);
        try {
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, k);
            byte[] decryptedValue = c.doFinal(encryptedValue);
            return new String(decryptedValue, "UTF-8");

        } catch (GeneralSecurityException e) {
            throw new RuntimeException("Could not decrypt value for property "
                    + key, e);

        } catch (UnsupportedEncodingException e) {
            // Shouldn't happen since UTF-8 must be supported...
            throw new RuntimeException(e);
        }
    }

    /**
     * initialize the properties from the property file.
     */
    private boolean load() {
        // Clearing first means a failed reload leaves no stale entries. The constructor ignores
        // the boolean result.
        properties.clear();

        try {
            FileInputStream in = this.context.openFileInput(this.filename);
            try {
                properties.load(in);

            } finally {
                in.close();
            }
            return true;

        } catch (IOException e) {
            // Includes the FileNotFoundException for a file that was never saved, so a first run
            // simply starts empty.
            return false;
        }
    }

    /**
     * Save the content of the properties on a file.
     */
    public void save() throws IOException {
        FileOutputStream out = this.context.openFileOutput(this.filename,
                Context.MODE_PRIVATE);
        try {
            // Writes the held Base64 cipher texts, replacing the whole file, with a timestamp
            // comment line.
            properties.store(out, "Saved on " + new Date());

        } finally {
            out.close();
        }
    }

    /**
     * Encrypts now but keeps the result only in memory until save is called. A null value throws
     * NullPointerException from getBytes.
     */
    public void setProperty(String key, String value) {
        Key k = getKey(this.context);

        try {
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.ENCRYPT_MODE, k);
            byte[] encryptedValue = c.doFinal(value.getBytes("UTF-8"));
            String base64Value = Base64.encodeToString(encryptedValue,
                    Base64.DEFAULT);
            properties.setProperty(key, base64Value);

        } catch (GeneralSecurityException e) {
            throw new RuntimeException("Could not encrypt value for property "
                    + key, e);

        } catch (UnsupportedEncodingException e) {
            // Shouldn't happen since UTF-8 must be supported...
            throw new RuntimeException(e);
        }
    }

}
