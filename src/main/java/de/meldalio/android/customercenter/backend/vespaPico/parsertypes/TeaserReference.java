/*
 * Reference to a teaser, read from a nested sys object. Each getter returns null when sys is
 * absent, and the inner Content's private fields are readable here because it is a nested class.
 */
package de.meldalio.android.customercenter.backend.vespaPico.parsertypes;

public class TeaserReference {
    Content sys;

    public String getType() {
        return sys == null ? null : sys.type;
    }

    public String getLinkType() {
        return sys == null ? null : sys.linkType;
    }

    public String getId() {
        return sys == null ? null : sys.id;
    }

    public String getSelf() {
        return sys == null ? null : sys.self;
    }

    class Content {
        private String type;
        private String linkType;
        private String id;
        private String self;
    }
}
