package de.meldalio.android.magentaservice.util;

import java.io.File;

/**
 * Some File utils
 */
public class FileUtil {

    /**
     * Creates the directory at the given path if it is not already a directory.
     */
    public static void createDirOpt(String filePath) {
        File directory = new File(filePath);
        // A path that already exists as a plain file is not a directory, so mkdirs is still
        // attempted for it.
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }
    }


    /**
     * Creates all the parent directories from the filePath
     */
    public static void createTargetDirOpt(String filePath) {
        File file = new File(filePath);
        // Only the parent directories are created; the file itself is left to the caller.
        File directory = new File(file.getParent());
        if (!directory.exists()) {
            directory.mkdirs();
        }
    }
}
