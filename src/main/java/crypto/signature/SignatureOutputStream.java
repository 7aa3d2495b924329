/*
 * Each write overload forwards its bytes to `Signature.update`. A `SignatureException`, for
 * example when the signature was never initialised, is rethrown as an `IOException` that keeps the
 * message but not the cause. Callers can therefore stream data into a signature through ordinary
 * `OutputStream` code and then sign or verify it.
 */
package crypto.signature;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

/**
 * Lets a Signature be used as an OutputStream.
 */
class SignatureOutputStream extends OutputStream
{
    private Signature signature;

    SignatureOutputStream(Signature signature)
    {
        this.signature = signature;
    }

    @Override
    public void write(int b) throws IOException
    {
        try
        {
            // The cast keeps only the low 8 bits, as `OutputStream.write(int)` requires, so
            // `0x1FF` updates the signature with `0xFF`.
            signature.update((byte)b);
        }
        catch (SignatureException se)
        {
            throw new IOException(se.getMessage());
        }
    }

    @Override
    public void write(byte[] b) throws IOException
    {
        try
        {
            signature.update(b);
        }
        catch (SignatureException se)
        {
            throw new IOException(se.getMessage());
        }
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException
    {
        try
        {
            // The offset and length go to the signature unchanged, so bounds checks are left to
            // `Signature.update`.
            signature.update(b, off, len);
        }
        catch (SignatureException se)
        {
            throw new IOException(se.getMessage());
        }
    }
}
