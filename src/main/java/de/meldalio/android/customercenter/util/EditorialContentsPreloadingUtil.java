package de.meldalio.android.customercenter.util;

import com.google.gson.Gson;
import com.meldalio.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.commands.GetEditorialContentCommand;

/**
 * Seeds the editorial contents (imprint, privacy and other snippets) from the packaged asset,
 * so that they show before the backend's answer, or without one.
 */
public class EditorialContentsPreloadingUtil {

    public static final String ASSET = "editorial/editorial_contents.json";

    public static void preloadEditorialContents() {
        try (InputStream in = App.getInstance().getAssets().open(ASSET)) {
            ByteArrayOutputStream json = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                json.write(buffer, 0, n);
            }
            new GetEditorialContentCommand().preloadEditorialContents(new Gson(), json.toString(StandardCharsets.UTF_8.name()));
        } catch (IOException e) {
            LogUtils.logError(e);
        }
    }
}
