package de.meldalio.android.customercenter.persistence.db.help;

/**
 * Gson target for one "Video" entry of the content file; adds nothing to Video.
 */
public class VideoType extends Video {
}
