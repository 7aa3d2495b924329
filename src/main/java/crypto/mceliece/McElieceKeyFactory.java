/*
 * A JCA key-factory backend that rebuilds McEliece keys from their standard encodings. Private
 * keys come from PKCS#8 bytes and public keys from X.509 SubjectPublicKeyInfo bytes. Each path
 * parses the outer structure, checks that the algorithm OID equals the McEliece OID, parses the
 * inner key structure and wraps its fields in parameter objects inside a JCA key. Any other
 * `KeySpec` type, and any decoding `IOException`, ends in an `InvalidKeySpecException`.
 */
package crypto.mceliece;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.n_2;

import crypto.asn1.McElieceAsn1PrivateKey;
import crypto.asn1.McElieceAsn1PublicKey;
import crypto.asn1.PqcObjectIds;
import crypto.asn1.pkcs.PrivateKeyData;
import crypto.asn1.x509.PublicKeyData;
import crypto.params.McEliecePrivateKeyParams;
import crypto.params.McEliecePublicKeyParams;
import crypto.provider.KeyConverter;

public class McElieceKeyFactory
        extends KeyFactorySpi
        implements KeyConverter
{
    @Override
    protected PrivateKey engineGeneratePrivate(
            KeySpec keySpec)
            throws InvalidKeySpecException
    {
        // Only PKCS#8 encodings are handled here, and every other spec type falls through to the
        // exception at the end.
        if (keySpec instanceof PKCS8EncodedKeySpec)
        {
            byte[] enc = ((PKCS8EncodedKeySpec)keySpec).getEncoded();

            PrivateKeyData pki;
            try
            {
                pki = PrivateKeyData.getInstance(n_2.o(enc));
            }
            catch (IOException e)
            {
                // The exception text carries the parser's `IOException`, but the exception itself
                // is not attached as the cause.
                throw new InvalidKeySpecException("Unable to decode PKCS8EncodedKeySpec: " + e);
            }
            try
            {
                // An encoding with a different algorithm OID is rejected before its key bytes are
                // parsed. The `InvalidKeySpecException` thrown here is not an `IOException`, so
                // the catch below lets it pass unchanged.
                if (!((n_2)PqcObjectIds.MCELIECE).n(pki.getAlgorithmId().getOid()))
                {
                    throw new InvalidKeySpecException("Unable to recognise OID in McEliece private key");
                }

                McElieceAsn1PrivateKey params = McElieceAsn1PrivateKey.getInstance(pki.parseKey());

                // The private key is rebuilt from n, k, the field, the Goppa polynomial, the two
                // permutations P1 and P2, and the inverse matrix SInv, in that order.
                McElieceJcaPrivateKey key = new McElieceJcaPrivateKey(
                        new McEliecePrivateKeyParams(params.getN(), params.getK(),
                                params.getField(), params.getGoppaPoly(), params.getP1(), params.getP2(), params.getSInv()));

                return key;
            }
            catch (IOException e)
            {
                // Failures while parsing the inner key structure lose their detail and report only
                // a fixed message.
                throw new InvalidKeySpecException("Unable to decode PKCS8EncodedKeySpec.");
            }
        }

        throw new InvalidKeySpecException("Unsupported key specification: "
                + keySpec.getClass() + ".");
    }

    @Override
    protected PublicKey engineGeneratePublic(
            KeySpec keySpec)
            throws InvalidKeySpecException
    {
        // Only X.509 SubjectPublicKeyInfo encodings are accepted for public keys.
        if (keySpec instanceof X509EncodedKeySpec)
        {
            byte[] enc = ((X509EncodedKeySpec)keySpec).getEncoded();

            PublicKeyData pubKey;
            try
            {
                pubKey = PublicKeyData.getInstance(n_2.o(enc));

            }
            catch (IOException e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
            try
            {
                // As for private keys, a mismatched OID is rejected before the inner key is
                // parsed.
                if (!((n_2)PqcObjectIds.MCELIECE).n(pubKey.getAlgorithmId().getOid()))
                {
                    throw new InvalidKeySpecException("Unable to recognise OID in McEliece public key");
                }
                McElieceAsn1PublicKey params = McElieceAsn1PublicKey.getInstance(pubKey.parseKey());

                // The public key needs only n, t and the generator matrix G.
                McElieceJcaPublicKey key = new McElieceJcaPublicKey(
                        new McEliecePublicKeyParams(
                                params.getN(), params.getT(),
                                params.getG()));

                return key;
            }
            catch (IOException e)
            {
                throw new InvalidKeySpecException("Unable to decode X509EncodedKeySpec: " + e.getMessage());
            }
        }

        throw new InvalidKeySpecException("Unsupported key specification: "
                + keySpec.getClass() + ".");
    }

    @Override
    protected KeySpec engineGetKeySpec(Key key, Class keySpec)
            throws InvalidKeySpecException
    {
        return null;
    }

    @Override
    protected Key engineTranslateKey(Key key) throws InvalidKeyException
    {
        return null;
    }
}
