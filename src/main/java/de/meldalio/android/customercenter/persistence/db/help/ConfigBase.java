/*
 * Derives two feature decisions from three getters a subclass supplies, using a null default for
 * each and a Maven version comparison for video chat.
 */
package de.meldalio.android.customercenter.persistence.db.help;

import org.apache.commons.lang3.StringUtils;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

public abstract class ConfigBase {

    public abstract Boolean getVideoCallEnabled();

    public abstract String getVideoCallMinAppVersionAos();

    public abstract Boolean getVoiceSearchEnabled();

    /**
     * Null switch gives true; otherwise true requires minimum version at most 8.0.2, e.g. 8.0.1
     * yields true, 9.0 false.
     */
    public boolean isVideoChatEnabled() {
        return (getVideoCallEnabled() == null) ? true :
                getVideoCallEnabled() &&
                new DefaultArtifactVersion("8.0.2").compareTo(
                        new DefaultArtifactVersion(StringUtils.defaultString(
                                getVideoCallMinAppVersionAos())))>= 0;
    }

    public boolean getVoiceSearchEnabledPrimitive() {
       return (getVoiceSearchEnabled() == null) ? false :
               getVoiceSearchEnabled();
    }

}
