/*
 * Decides whether a guided tour should be shown and prepares its files by extracting a zip asset
 * into the app's files directory. prepareGuidedTour first extracts only the JSON config and
 * compares the stored app version code and tour version with the current ones. It extracts the
 * whole archive only when both checks pass. mustShow repeats these checks against the config that
 * was already extracted. loadConfig parses that JSON with Gson and picks either the first-install
 * or the update step set, so every later check works on the chosen steps. Version values come from
 * the ApplicationPreferencesManager singleton, and the static skip flag or
 * GuidedTourActivity.isOpen stops the tour from showing.
 */
package de.meldalio.android.customercenter.application;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.persistence.types.GuidedTourConfig;
import de.meldalio.android.customercenter.persistence.types.GuidedTourConfig.TourType;
import de.meldalio.android.customercenter.ui.activities.GuidedTourActivity;
import de.meldalio.android.customercenter.util.ZipHelper;
import de.meldalio.android.magentaservice.util.InputStreamWithProgress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The manager handles all tasks around the guided tour
 */
public class GuidedTourManager {

    /**
     * Tag used for every Log call in this class.
     */
    private final String logtag = "Guided Tour";

    /**
     * Source of the AssetManager and of getFilesDir, on which every path below is built.
     */
    private Context activity;

    public GuidedTourManager(Context activity) {
        this.activity = activity;
    }

    /**
     * Path of the archive inside the assets, opened by both unzip and unzipConfig.
     */
    public static final String TOUR_ASSET = "tour/content.zip";
    /**
     * Relative folder under getFilesDir; it ends in a slash so CONFIG_NAME can be appended
     * directly.
     */
    public static final String TOUR_PATH = "tour/";
    public static final String CONFIG_NAME = "guidedTour.json";
    public static final String IMAGES_PATH = "tour/images/";
    /**
     * Static, so setting it to true makes mustShow return false for every instance until it is
     * reset.
     */
    public static boolean skip = false;

    /**
     * Runs the cheap checks before the expensive extraction. With an unchanged app version nothing
     * is touched. Otherwise the config is extracted and read, and the full archive is extracted
     * only when the tour version changed and the chosen step set has entries. Any exception is
     * logged with its message and swallowed.
     */
    public void prepareGuidedTour() {
        try {
            if (this.isAppVersionUnchanged()) {
                Log.i(logtag, "app version unchanged");
                return;
            }

            // The config must be extracted first, because loadConfig reads it from getConfigPath
            // and not from the asset.
            unzipConfig();
            GuidedTourConfig config = loadConfig();

            if (config == null)
                return;

            if (this.isTourVersionUnchanged(config)) {
                Log.i(logtag, "tour version unchanged");
            } else {
                if (this.isTourEmpty(config)) {
                    Log.i(logtag, "tour is empty");
                    return;
                }

                // Reached only for a changed tour version that has steps; the whole archive,
                // including the config again, is written under getTourPath.
                unzip();
            }
        } catch (Exception e) {
            Log.e(logtag, e.getMessage());
        }
    }

    /**
     * Returns false while the tour activity is open or skip is set. A true stored flag forces the
     * config check even when the app version is unchanged. A changed tour version with steps
     * yields true; otherwise the stored flag is returned. loadConfig reads the extracted file, so
     * if that file is missing it throws, the error is logged and the result is false.
     */
    public boolean mustShow() {
        try {
            if (GuidedTourActivity.isOpen) {
                return false;
            }
            if (skip) {
                return false;
            }
            boolean showGuidedTour = SharedPreferencesModel.getShowGuidedTour();
            if (!showGuidedTour && this.isAppVersionUnchanged()) {
                Log.i(logtag, "app version unchanged");
                return false;
            }
            GuidedTourConfig config = loadConfig();

            // Example: with the flag false, a changed app version but an unchanged tour version
            // falls through to the final return and gives false.
            if (this.isTourVersionUnchanged(config)) {
                Log.i(logtag, "tour version unchanged");

            } else if (this.isTourEmpty(config)) {
                Log.i(logtag, "tour is empty");

            } else {
                return true;
            }

            return showGuidedTour;

        } catch (Exception e) {
            LogUtils.logError(e);
        }
        return false;
    }

    /**
     * has the app version been changed since last view of tour?
     */
    private boolean isAppVersionUnchanged() {
        // Compares the app version code stored when the tour was viewed with the current one; for
        // example, 41 against 42 logs "41>42" and returns false.
        ApplicationPreferencesManager manager = ApplicationPreferencesManager.getInstance();
        int tourViewedInVersionCode = manager.getPrefTourViewedInVersionCode();
        int currentVersionCode = manager.getPrefVersionCode();

        if (tourViewedInVersionCode != currentVersionCode) {
            Log.i(logtag, "app version changed: " + tourViewedInVersionCode + ">" + currentVersionCode);

            return false;
        } else {
            return true;
        }
    }

    /**
     * has the configuration been changed since last view of tour?
     */
    private boolean isTourVersionUnchanged(GuidedTourConfig config) {
        ApplicationPreferencesManager manager = ApplicationPreferencesManager.getInstance();
        int tourViewedInVersion = manager.getPrefTourVersion();
        // Taken from the config, so it reflects the JSON that was last extracted, not the asset
        // itself.
        int tourVersion = config.guidedTourVersion;

        if (tourViewedInVersion != tourVersion) {
            Log.i(logtag, "tour version changed: " + tourViewedInVersion + ">" + tourVersion);

            return false;
        } else {
            Log.i(logtag, "tour version unchanged: " + tourViewedInVersion + " = " + tourVersion);

            return true;
        }
    }

    /**
     * Checks config.steps, which loadConfig has already pointed at the first-install or update
     * set; null and zero length both count as empty.
     */
    private boolean isTourEmpty(GuidedTourConfig config) {
        if (config.steps == null) {
            return true;
        }

        if (config.steps.length == 0) {
            return true;
        }

        return false;
    }

    /**
     * Exceptions from opening the asset or from extraction propagate to prepareGuidedTour, which
     * logs them.
     */
    private void unzip() throws Exception {
        Log.i(logtag, "unzip guided tour..");

        AssetManager am = this.activity.getAssets();
        InputStream is = am.open(GuidedTourManager.TOUR_ASSET);

        ZipHelper.unzip(new InputStreamWithProgress(is, 0, null), this.getTourPath());
    }

    /**
     * Decodes twice. The first pass, with inJustDecodeBounds, reads only outWidth and outHeight.
     * The second pass decodes with the computed sample size, and the result overwrites the same
     * path as a PNG at quality 100. Write errors are printed and not rethrown.
     */
    private void rescaleImage(String path, int width, int height) throws Exception {
        Log.i(logtag, path);

        BitmapFactory.Options sizeOptions = new BitmapFactory.Options();
        sizeOptions.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, sizeOptions);

        // Needs the bounds from the first decode; inJustDecodeBounds must be false again or the
        // second decode returns no pixels.
        sizeOptions.inSampleSize = calculateImageSize(sizeOptions, width, height);
        sizeOptions.inJustDecodeBounds = false;

        Bitmap resizedBitmap = BitmapFactory.decodeFile(path, sizeOptions);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Example: a 2000 by 1000 image requested at 400 by 300 gives halves of 1000 and 500. At a
     * size of 1 both halves exceed the request, so the size doubles to 2. Then 500/2=250 is not
     * above 300, so 2 is returned and the image decodes at 1000 by 500. An image already within
     * the request returns 1.
     */
    private int calculateImageSize(BitmapFactory.Options sizeOptions, int requestedWidth, int requestedHeight) {
        // Raw height and width of image
        final int height = sizeOptions.outHeight;
        final int width = sizeOptions.outWidth;
        int inSampleSize = 1;

        if (height > requestedHeight || width > requestedWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (((halfHeight / inSampleSize) > requestedHeight)
                    && ((halfWidth / inSampleSize) > requestedWidth)) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Reads the whole file into a buffer sized from File.length, decodes it as UTF-8 and maps it
     * with Gson. A stored viewed-in version code of 0 selects firstTourSteps and INSTALLATION; any
     * nonzero value selects updateTourSteps and UPDATE.
     */
    public GuidedTourConfig loadConfig() throws Exception {
        File file = new File(this.getConfigPath());

        InputStream stream = new FileInputStream(file);
        byte[] buffer = new byte[(int) file.length()];
        stream.read(buffer);
        stream.close();

        Gson gson = new GsonBuilder().create();
        String json = new String(buffer, "UTF-8");
        GuidedTourConfig config = gson.fromJson(json, GuidedTourConfig.class);

        if (ApplicationPreferencesManager.getInstance().getPrefTourViewedInVersionCode() == 0) {
            config.steps = config.firstTourSteps;
            config.tourType = TourType.INSTALLATION;

        } else {
            config.steps = config.updateTourSteps;
            config.tourType = TourType.UPDATE;
        }

        return config;
    }

    // unzip only guidedTour.json
    private void unzipConfig() throws IOException {
        Log.i(logtag, "unzip guided tour..");

        AssetManager am = this.activity.getAssets();
        InputStream is = am.open(GuidedTourManager.TOUR_ASSET);

        // Writes only the CONFIG_NAME entry under getTourPath, which is all prepareGuidedTour
        // needs before it decides on the full extraction.
        ZipHelper.unzipFile(new InputStreamWithProgress(is, 0, null), this.getTourPath(), CONFIG_NAME);
    }

    /**
     * Built from getFilesDir plus TOUR_PATH, so the result ends in a slash, e.g. <files>/tour/.
     */
    public String getTourPath() {
        return this.activity.getFilesDir() + "/" + TOUR_PATH;
    }

    public String getImagesPath() {
        return this.activity.getFilesDir() + "/" + IMAGES_PATH;
    }

    public String getConfigPath() {
        return this.getTourPath() + CONFIG_NAME;
    }
}
