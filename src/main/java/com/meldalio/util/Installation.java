/*
 * Gives every caller the same installation id. On the first call it writes a random UUID to a file
 * in the app's private files directory if the file is absent, then reads the whole file back. The
 * result is cached in a static field, so later calls in the process don't touch the disk.
 */
package com.meldalio.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * An id of this installation: a random UUID, made on first use and kept in the app's files.
 */
public class Installation {

    private static final String INSTALLATION = "INSTALLATION";
    private static String id;

    /**
     * Synchronized so that two first calls can't both create the file or race on the cached field;
     * once id is set, every call returns it without I/O.
     */
    public static synchronized String id(Context context) {
        if (id == null) {
            File file = new File(context.getFilesDir(), INSTALLATION);
            try {
                if (!file.exists()) {
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
                // Even a freshly written id is read back from the file, so what is returned is
                // always the stored content; an empty file yields an empty id.
                try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                    byte[] bytes = new byte[(int) in.length()];
                    in.readFully(bytes);
                    id = new String(bytes, StandardCharsets.UTF_8);
                }
            } catch (IOException e) {
                // On failure id stays null, so the next call tries the file again.
                throw new IllegalStateException(e);
            }
        }
        return id;
    }
}
