package de.meldalio.tr064communication.service.firmware;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import de.meldalio.tr064communication.R;
import de.meldalio.tr064communication.base.ApplicationContext;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.TrustManagerFactory;

/**
 * This class contains security function for the firmware update.
 * It can verify the signature of a firmware update information xml file
 * and can download a file, falling back to a bundled server certificate
 * if the server certificate is not trusted by the system.
 * For verifying a xml signature a public key is necessary.
 */
public class FWSecurityManager {
	public static final String FIRMWARE_UPDATE_URL =
			"https://update.example/tftpboot/cpe/CPE-Information.xml";
	public static final String FIRMWARE_UPDATE_SIGNATURE_URL =
			"https://update.example/tftpboot/cpe/CPE-Information.xml.sig";
	private static final String FIRMWARE_UPDATE_PUB_KEY = "certs/rsa2048-pubkey.pem";
	private static final String PUB_KEY_START = "-----BEGIN PUBLIC KEY-----";
	private static final String PUB_KEY_END = "-----END PUBLIC KEY-----";

	/**
	 * Verify the signature of the firmware update information file
	 * against the given public key
	 * @param fileAsArray the file as byte array
	 * @param signatureAsArray the signature as byte array
	 * @param key the public key to verify the signature with
	 * @return true if and only if the signature is verified
	 */
	public boolean verifyFirmwareUpdateXML(byte[] fileAsArray, byte[] signatureAsArray, PublicKey key)
			throws KeyStoreException,
			CertificateException, NoSuchAlgorithmException,
			IOException, UnrecoverableEntryException,
			InvalidKeyException, SignatureException {
		// The file must be signed with RSA over SHA-256.
		Signature signature = Signature.getInstance("SHA256withRSA");

		signature.initVerify(key);
		signature.update(fileAsArray);

		// Returns false on a mismatch. A badly formed signature throws SignatureException instead.
		return signature.verify(signatureAsArray);
	}

	/**
	 * This method creates an instance of the public key
	 * @param encodedKey the Base64 encoded X.509 public key
	 * @return the instance of the public key
	 * @throws Exception if the public key is not supported or the key is not valid
	 */
	public PublicKey createKey(String encodedKey) throws Exception {
		// The string must contain only the Base64 body of a DER X.509 SubjectPublicKeyInfo,
		// without the PEM header and footer lines.
		byte[] keyBytes = Base64.decode(encodedKey, Base64.DEFAULT);

		// create X509EncodedKeySpec
		X509EncodedKeySpec pubSpec = new X509EncodedKeySpec(keyBytes);
		return KeyFactory.getInstance("RSA").generatePublic(pubSpec);
	}

	/**
	 * This method downloads a file from the given URL.
	 * If the server certificate is rejected because its trust anchor is unknown,
	 * the bundled server certificate is used to build an own certificate store
	 * and the download is retried.
	 *
	 * @param inputOrder the URL of the file to download
	 * @return return the file as byte array or null if something went wrong
	 */
	public byte[] downloadFileAsByteArray(String inputOrder) {
		// Declared outside the try so the certificate fallback in the catch block can reopen the
		// same URL.
		URL url = null;

		// download the file in a try catch lock
		try {
			url = new URL(inputOrder);

			URLConnection c = url.openConnection();
			// Each timeout is 5000 ms, so a stalled server fails after at most about five seconds
			// per phase.
			c.setConnectTimeout(5000);
			c.setReadTimeout(5000);

			DataInputStream input = new DataInputStream(c.getInputStream());

			try {
				return readFileAsByteArray(input);
			} finally {
				input.close();
			}

		} catch (MalformedURLException e) {
			Log.e("DownloadFile", e.getMessage(), e);
		} catch (IOException e) {
			// Load static certificate if its throws the no certificate root is known exception.
			Log.e("DownloadFile", e.getMessage(), e);

			// The fallback runs only for a handshake failure with exactly this message. Any other
			// IOException ends with null.
			if (e instanceof SSLHandshakeException &&
					e.getMessage().equals("java.security.cert.CertPathValidatorException: Trust anchor for certification path not found.")) {
				try {
					DataInputStream retryInput = new DataInputStream(installCertAndRetry(url));
					try {
						return readFileAsByteArray(retryInput);
					} finally {
						retryInput.close();
					}
				} catch (CertificateException cE) {
					Log.e("DownloadFile", cE.getMessage(), cE);
				} catch (IOException iO) {
					Log.e("DownloadFile", iO.getMessage(), iO);
				} catch (KeyStoreException kS) {
					Log.e("DownloadFile", kS.getMessage(), kS);
				} catch (NoSuchAlgorithmException nSA) {
					Log.e("DownloadFile", nSA.getMessage(), nSA);
				} catch (KeyManagementException kM) {
					Log.e("DownloadFile", kM.getMessage(), kM);
				}
			}
		} catch (SecurityException e) {
			Log.e("DownloadFile", e.getMessage(), e);
		}
		return null;
	}

	/**
	 * Reads a file as byte array.
	 *
	 * @param data the data to read as byte array
	 * @return the data as byte array
	 * @throws IOException
	 */
	private byte[] readFileAsByteArray(DataInputStream data) throws IOException {
		byte buffer[] = new byte[1024];
		int count;

		// The buffered bytes
		ByteArrayOutputStream byteBuf = new ByteArrayOutputStream();

		// Reading stops when read returns -1 at end of stream, or when a read returns 0 bytes.
		while ((count = data.read(buffer)) > 0) {
			byteBuf.write(buffer, 0, count);
		}

		return byteBuf.toByteArray();
	}

	/**
	 * Builds a key store from the bundled server certificate.
	 * Then try again to download the file
	 * from the url.
	 *
	 * @param url URL of the update server
	 * @return InputStream to read bytes from a data source.
	 * @throws CertificateException
	 * @throws IOException
	 * @throws KeyStoreException
	 * @throws NoSuchAlgorithmException
	 * @throws KeyManagementException
	 */
	private InputStream installCertAndRetry(URL url) throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException {
		// Load CAs from an InputStream
		CertificateFactory cf = CertificateFactory.getInstance("X.509");

		Context appContext = ApplicationContext.getInstance().getContext();
		// access to the certificate
		InputStream caInput = new BufferedInputStream(appContext.getResources().openRawResource(R.raw.wwwt_updatede));
		Certificate ca;
		try {
			ca = cf.generateCertificate(caInput);
		} finally {
			caInput.close();
		}

		// Create a KeyStore containing our trusted CAs
		String keyStoreType = KeyStore.getDefaultType();
		KeyStore keyStore = KeyStore.getInstance(keyStoreType);
		// An empty, unprotected store has to be initialised before setCertificateEntry, or it
		// throws KeyStoreException.
		keyStore.load(null, null);
		keyStore.setCertificateEntry("ca", ca);

		// Create a TrustManager that trusts the CAs in our KeyStore
		String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
		// This trust manager accepts only chains that lead to the bundled certificate, not the
		// system CAs.
		tmf.init(keyStore);

		// Create an SSLContext that uses our TrustManager
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(null, tmf.getTrustManagers(), null);

		// Tell the URLConnection to use a SocketFactory from our SSLContext
		HttpsURLConnection con = (HttpsURLConnection) url.openConnection();
		con.setSSLSocketFactory(context.getSocketFactory());
		con.setConnectTimeout(5000);
		con.setReadTimeout(5000);
		return con.getInputStream();
	}
}
