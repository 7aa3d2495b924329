/*
 * Null-tolerant helpers for closing, flushing and copying streams, files and bitmaps. Most copy
 * paths funnel into write(InputStream, OutputStream, boolean), which pumps 8 KB chunks until end
 * of stream and then closes the input, and by default the output too. Wrappers that open a file
 * stream also close it in finally, so a failed copy does not leave it open. Close and flush
 * failures are logged as warnings and swallowed.
 */
package com.meldalio.util;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Flushable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class IOUtils {
    private static final int BITMAP_QUALITY_PERCENTAGE = 100;
    private static final int BUFFER_SIZE = 8 * 1024;
    private final static Logger logger = Logger.get(IOUtils.class);

    /**
     * A null argument is ignored. Only IOException is caught, so runtime exceptions from close
     * still propagate.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // just ignore any possible exceptions, as this will only happen if we are in trouble anyway
                // like out of storage etc.
                logger.w(e, "unable to close closeable");
            }
        }
    }

    public static void close(Socket socket) {
        if ((socket == null) || socket.isClosed()) {
            return;
        }

        try {
            socket.close();
        } catch (IOException e) {
            // just ignore any possible exceptions, as this will only happen if we are in trouble anyway
            // like out of storage etc.
            logger.w(e, "unable to close socket");
        }
    }

    public static void flush(Flushable f) {
        if (f != null) {
            try {
                f.flush();
            } catch (IOException e) {
                logger.w(e, "unable to flush a flushable");
            }
        }
    }

    /**
     * Reads the whole file into memory. Both the inner copy and the finally close the stream, and
     * closing a FileInputStream twice has no further effect.
     */
    public static byte[] read(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            return read(in);
        } finally {
            close(in);
        }
    }

    /**
     * Consumes and closes the given stream. The returned array holds everything read, so large
     * input needs matching heap.
     */
    public static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(in, out);
        return out.toByteArray();
    }

    public static void write(byte[] bytes, File outFile) throws IOException {
        // The file stream is closed here as well, even when copying fails.
        FileOutputStream fos = new FileOutputStream(outFile);
        try {
            write(new ByteArrayInputStream(bytes), fos);
        } finally {
            close(fos);
        }
    }

    /**
     * Also closes out after copying, because the two-argument write closes both streams.
     */
    public static void write(byte[] bytes, OutputStream out) throws IOException {
        write(new ByteArrayInputStream(bytes), out);
    }

    /**
     * On success the inner copy closes both files. The catch handles failures, including the
     * destination failing to open after the source is already open.
     */
    public static void write(File src, File dest) throws IOException {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(src);
            os = new FileOutputStream(dest);
            write(is, os);
        } catch (IOException e) {
            close(is);
            close(os);
            throw e;
        }
    }

    /**
     * This closes out as well, since write(in, out) closes both streams.
     */
    public static void write(File src, OutputStream out) throws IOException {
        FileInputStream in = new FileInputStream(src);
        try {
            write(in, out);
        } finally {
            close(in);
        }
    }

    public static void write(InputStream in, File out) throws IOException {
        FileOutputStream fos = new FileOutputStream(out);
        try {
            write(in, fos);
        } finally {
            close(fos);
        }
    }

    public static void write(InputStream in, OutputStream out) throws IOException {
        write(in, out, true);
    }

    /**
     * Closing happens only after a full copy, so if read or write throws, neither stream is closed
     * here and the callers' finally blocks do that. With closeStreams false the caller keeps
     * ownership of out, but in is still closed.
     */
    public static void write(InputStream in, OutputStream out, boolean closeStreams) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        close(in);
        if (closeStreams) {
            close(out);
        }
    }

    /**
     * Errors are printed and swallowed, so the caller cannot tell whether the file was written.
     */
    public static void writeBitmapToFile(Bitmap stream, File file) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            stream.compress(Bitmap.CompressFormat.PNG, BITMAP_QUALITY_PERCENTAGE, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(fos);
        }
    }

    /**
     * Works the same way as the PNG variant, but with a format and quality chosen by the caller.
     */
    public static void writeBitmapToFile(Bitmap stream, File file, int quality, Bitmap.CompressFormat compressFormat) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            stream.compress(compressFormat, quality, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(fos);
        }
    }

    /**
     * Copies in 1 KB chunks and reports any exception as false instead of throwing.
     */
    public static boolean copyFile(String from_file, String to_file) {
        try {
            InputStream in = new FileInputStream(from_file);
            OutputStream out = null;
            try {
                out = new FileOutputStream(to_file);
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                in.close();
                out.close();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
