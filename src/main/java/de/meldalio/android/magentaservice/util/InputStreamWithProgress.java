package de.meldalio.android.magentaservice.util;

import de.meldalio.android.magentaservice.util.view.ProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * An implementation of an {@link InputStream} that calculates the progress of an upload, given the
 * file size and the total bytes read. It can submit the progress of this upload.
 */
public class InputStreamWithProgress extends InputStream {
    /**
     * Fraction between 0 and 1: the listener is called only after progress has grown by at least
     * 0.1 since the last submit, so about ten updates per file.
     */
    private static final float MINIMAL_PROGRESS_FOR_SUBMIT = 0.1f;
    private InputStream inputStream;
    private long fileSize;
    private long bytesRead;
    private float lastSubmittedProgress;
    private ProgressListener progressListener;

    /**
     * Construct a new instance of {@link InputStreamWithProgress}
     *
     * @param file file used to upload
     * @param progressListener listener that will be updated with the progress
     * @throws FileNotFoundException if the file is not found
     */
    public InputStreamWithProgress(File file,  ProgressListener progressListener)
            throws FileNotFoundException {
        this.inputStream = new FileInputStream(file);
        this.fileSize = file.length();
        this.bytesRead = 0;
        this.progressListener = progressListener;
    }

    /**
     * With a fileLength of zero or less, getProgress stays 0, so the listener is never called.
     */
    public InputStreamWithProgress(InputStream inputStream, long fileLength,  ProgressListener progressListener) {
        this.inputStream = inputStream;
        this.fileSize = fileLength;
        this.bytesRead = 0;
        this.progressListener = progressListener;
    }

    /**
     * @see InputStream#read()
     */
    @Override
    public int read() throws IOException {
        // Single-byte reads add to bytesRead but never call the listener; only the array reads and
        // skip submit progress.
        int b = inputStream.read();

        if (b != -1) {
            bytesRead += 1;
        }

        return b;
    }

    /**
     * @see InputStream#read(byte[], int, int)
     */
    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int totalBytesread = this.inputStream.read(buffer, byteOffset, byteCount);

        incrementTotalRead(totalBytesread);

        return totalBytesread;
    }

    /**
     * @see InputStream#skip(long)
     */
    @Override
    public long skip(long byteCount) throws IOException {
        long totalBytesRead = this.inputStream.skip(byteCount);

        incrementTotalRead(totalBytesRead);

        return totalBytesRead;
    }

    /**
     * @see InputStream#read(byte[])
     */
    @Override
    public int read(byte[] buffer) throws IOException {
        int totalBytesread = this.inputStream.read(buffer);

        incrementTotalRead(totalBytesread);

        return totalBytesread;
    }

    /**
     * @see InputStream#close()
     */
    @Override
    public void close() throws IOException {
        super.close();
        this.inputStream.close();
    }

    /**
     * Increment the total read bytes
     * Also calculates the progress, and submits it if listener given.
     *
     * @param totalBytesRead to be added bytes
     */
    private void incrementTotalRead(long totalBytesRead) {
        // -1 marks end of stream and is not counted, but the progress check below still runs.
        if (totalBytesRead != -1) {
            this.bytesRead += totalBytesRead;
        }

        if (progressListener != null) {

            // getProgress is a percentage; dividing by 100 gives the fraction the listener
            // receives, e.g. 300 of 1000 bytes gives 30f, then 0.3f.
            float progress = this.getProgress() / 100.f;
            if (progress >= lastSubmittedProgress + MINIMAL_PROGRESS_FOR_SUBMIT) {
                // Progress can pass 1.0 when more bytes arrive than fileSize; the listener is
                // capped at 1.0.
                if(progress > 1.0f){
                    this.lastSubmittedProgress = 1.0f;
                    progressListener.updateProgress(this.lastSubmittedProgress);
                } else {
                    this.lastSubmittedProgress = progress;
                    progressListener.updateProgress(this.lastSubmittedProgress);
                }
            }
        }
    }

    public float getProgress(){
        if(this.fileSize<=0){
            // avoid division by zero and negative values
            return 0.f;
        }
        // Example: 250 bytes read of 1000 gives 25.0.
        return this.bytesRead * 100f / this.fileSize;
    }

}
