// Stand-in for the device's key store (the "AndroidKeyStore" security provider a phone has and Robolectric lacks): RSA key pairs kept in memory under their alias, and the RSA cipher its keys are used with.
package standin.keystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.NoSuchPaddingException;

/**
 * {@link #install()} registers the providers "AndroidKeyStore" (KeyStore, KeyPairGenerator.RSA; the
 * alias comes from the key spec's {@code getKeystoreAlias()}) and "AndroidKeyStoreBCWorkaround"
 * (Cipher RSA/ECB/PKCS1Padding, done by the JDK's RSA), as the device registers them.
 */
public final class DeviceKeyStore extends Provider {

    private static final Map<String, KeyStore.PrivateKeyEntry> ENTRIES = new ConcurrentHashMap<>();

    private DeviceKeyStore(String name) {
        super(name, "1.0", "device key store stand-in");
    }

    public static synchronized void install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            DeviceKeyStore store = new DeviceKeyStore("AndroidKeyStore");
            store.put("KeyStore.AndroidKeyStore", Store.class.getName());
            store.put("KeyPairGenerator.RSA", Generator.class.getName());
            Security.addProvider(store);
            DeviceKeyStore ciphers = new DeviceKeyStore("AndroidKeyStoreBCWorkaround");
            ciphers.put("Cipher.RSA/ECB/PKCS1Padding", Rsa.class.getName());
            Security.addProvider(ciphers);
        }
    }

    /** The self-signed certificate the device makes for a key pair (only its public key is used). */
    static class DeviceCertificate extends Certificate {
        private final PublicKey key;

        DeviceCertificate(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        /**
         * Returns the public key's encoding, not an encoded X.509 certificate as the device's
         * certificate would give, and both verify methods below accept any key without checking a
         * signature.
         */
        @Override public byte[] getEncoded() {
            return key.getEncoded();
        }

        @Override public void verify(PublicKey publicKey) {
        }

        @Override public void verify(PublicKey publicKey, String provider) {
        }

        @Override public String toString() {
            return "device certificate";
        }

        @Override public PublicKey getPublicKey() {
            return key;
        }
    }

    public static class Generator extends KeyPairGeneratorSpi {
        private String alias;

        /**
         * The key size is ignored; without the spec overload below the alias stays null, and
         * generateKeyPair then fails because the concurrent map refuses a null key.
         */
        @Override public void initialize(int keysize, SecureRandom random) {
        }

        @Override public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            try {
                // Only the alias is read from the spec. Its key size, purposes, validity and other
                // settings, which the device's generator honours, are ignored, and every key here
                // is 2048-bit RSA.
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                rsa.initialize(2048);
                KeyPair pair = rsa.generateKeyPair();
                // The private key is a plain JDK key whose encoding can be read, unlike a device
                // key-store private key, which cannot be exported. Entries live only in this
                // static map, shared by every store instance in the JVM.
                ENTRIES.put(alias, new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[] {new DeviceCertificate(pair.getPublic())}));
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) {
            KeyStore.PrivateKeyEntry entry = ENTRIES.get(alias);
            return entry != null ? entry.getPrivateKey() : null;
        }

        @Override public Certificate[] engineGetCertificateChain(String alias) {
            KeyStore.PrivateKeyEntry entry = ENTRIES.get(alias);
            return entry != null ? entry.getCertificateChain() : null;
        }

        @Override public Certificate engineGetCertificate(String alias) {
            KeyStore.PrivateKeyEntry entry = ENTRIES.get(alias);
            return entry != null ? entry.getCertificate() : null;
        }

        @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            return ENTRIES.get(alias);
        }

        @Override public Date engineGetCreationDate(String alias) {
            // Gives the time of the call, not the time the key was made as the device's store
            // does.
            return ENTRIES.containsKey(alias) ? new Date() : null;
        }

        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override public void engineDeleteEntry(String alias) {
            ENTRIES.remove(alias);
        }

        @Override public Enumeration<String> engineAliases() {
            return Collections.enumeration(ENTRIES.keySet());
        }

        @Override public boolean engineContainsAlias(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override public int engineSize() {
            return ENTRIES.size();
        }

        @Override public boolean engineIsKeyEntry(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override public void engineStore(OutputStream stream, char[] password) {
        }

        @Override public void engineLoad(InputStream stream, char[] password) {
        }
    }

    public static class Rsa extends CipherSpi {
        private final Cipher rsa;
        private final java.io.ByteArrayOutputStream pending = new java.io.ByteArrayOutputStream();

        public Rsa() throws Exception {
            rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding", "SunJCE");
        }

        @Override protected void engineSetMode(String mode) {
        }

        @Override protected void engineSetPadding(String padding) throws NoSuchPaddingException {
        }

        @Override protected int engineGetBlockSize() {
            return 0;
        }

        @Override protected int engineGetOutputSize(int inputLen) {
            return rsa.getOutputSize(pending.size() + inputLen);
        }

        @Override protected byte[] engineGetIV() {
            return null;
        }

        @Override protected AlgorithmParameters engineGetParameters() {
            return null;
        }

        @Override protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
            rsa.init(opmode, key, random);
        }

        @Override protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random) throws InvalidKeyException {
            rsa.init(opmode, key, random);
        }

        @Override protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random) throws InvalidKeyException {
            rsa.init(opmode, key, random);
        }

        @Override protected byte[] engineUpdate(byte[] input, int offset, int len) {
            pending.write(input, offset, len);
            return new byte[0];
        }

        @Override protected int engineUpdate(byte[] input, int offset, int len, byte[] output, int outputOffset) {
            pending.write(input, offset, len);
            return 0;
        }

        @Override protected byte[] engineDoFinal(byte[] input, int offset, int len) {
            if (input != null) {
                pending.write(input, offset, len);
            }
            try {
                return rsa.doFinal(pending.toByteArray());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            } finally {
                pending.reset();
            }
        }

        @Override protected int engineDoFinal(byte[] input, int offset, int len, byte[] output, int outputOffset) {
            byte[] result = engineDoFinal(input, offset, len);
            System.arraycopy(result, 0, output, outputOffset, result.length);
            return result.length;
        }
    }
}
