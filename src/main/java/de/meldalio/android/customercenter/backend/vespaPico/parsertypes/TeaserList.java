/*
 * Parsed teaser list: type, key, headline, references to teasers, and the Teaser objects loaded
 * for them, held as banner.
 */
package de.meldalio.android.customercenter.backend.vespaPico.parsertypes;

import java.util.ArrayList;
import java.util.List;

public class TeaserList {

    private String type;
    private String key;
    private List<TeaserReference> teasers;
    private String  headline;
    private List<Teaser> banner;

    public TeaserList(){
    }

    /**
     * The teaser list is copied without a null check, so a source whose teasers is null throws
     * NullPointerException. banner, by contrast, stays null when the source's is null.
     */
    public TeaserList(final TeaserList from) {
        this.type= from.type;
        this.key= from.key;
        this.teasers = new ArrayList<>(from.teasers);
        this.headline = from.headline;
        this.banner =  (from.banner == null) ? null : new ArrayList<>(from.banner);
    }

    /**
     * Replaces any previous banner with a new list built from copies of each given Teaser. A null
     * argument throws.
     */
    public void setLoadedTeasers(List<Teaser> from) {
        banner = new ArrayList<>();
        for(Teaser tmpTeaser : from) {
            banner.add(new Teaser(tmpTeaser));
        }
    }

    public String getType() {
        return type != null ? type : "";
    }

    public String getKey() {
        return key != null ? key : "";
    }

    /**
     * May return null, unlike the string getters that fall back to "".
     */
    public List<TeaserReference> getTeasersReferences() {return teasers;}

    public String getHeadline() {
        return headline != null ? headline : "";
    }

    public List<Teaser> getLoadedTeasers() {
        return banner;
    }
}
