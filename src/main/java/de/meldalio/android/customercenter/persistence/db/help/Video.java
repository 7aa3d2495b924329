/*
 * Holds one video help entry as a plain bean whose eleven fields match, in order, the columns of
 * the "video" table that VideoDao handles. The full constructor takes them in that column order
 * for VideoDao.readEntity. getObjectType reports the inherited objectType and falls back to video
 * when none is set.
 */
package de.meldalio.android.customercenter.persistence.db.help;

/**
 * Entity of table "video" of the help database.
 */
public class Video extends HelpContent {

    private Long id;
    private String title;
    private String subtitle;
    private String image;
    /**
     * Primitive, so false unless set, and always written by VideoDao as 0 or 1.
     */
    private boolean noIndex;
    private String category;
    private String description;
    private String keywords;
    private String searchaOSminAppVersion;
    private String searchaOSmaxAppVersion;
    /**
     * Stored as text in YOUTUBE_ID, the last column, read at cursor offset plus 10.
     */
    private String youtubeId;

    public Video() {
    }

    public Video(Long id) {
        this.id = id;
    }

    /**
     * Parameter order must follow VideoDao's column order, since its readEntity fills these
     * arguments by position from columns 0 to 10.
     */
    public Video(Long id, String title, String subtitle, String image, boolean noIndex, String category, String description, String keywords, String searchaOSminAppVersion, String searchaOSmaxAppVersion, String youtubeId) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.noIndex = noIndex;
        this.category = category;
        this.description = description;
        this.keywords = keywords;
        this.searchaOSminAppVersion = searchaOSminAppVersion;
        this.searchaOSmaxAppVersion = searchaOSmaxAppVersion;
        this.youtubeId = youtubeId;
    }

    @Override
    public Long getId() {
        return id;
    }

    /**
     * VideoDao also calls this after an insert to store the row id SQLite assigned.
     */
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public boolean getNoIndex() {
        return noIndex;
    }

    @Override
    public void setNoIndex(boolean noIndex) {
        this.noIndex = noIndex;
    }

    @Override
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    @Override
    public String getSearchaOSminAppVersion() {
        return searchaOSminAppVersion;
    }

    public void setSearchaOSminAppVersion(String searchaOSminAppVersion) {
        this.searchaOSminAppVersion = searchaOSminAppVersion;
    }

    @Override
    public String getSearchaOSmaxAppVersion() {
        return searchaOSmaxAppVersion;
    }

    public void setSearchaOSmaxAppVersion(String searchaOSmaxAppVersion) {
        this.searchaOSmaxAppVersion = searchaOSmaxAppVersion;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    /**
     * A set objectType wins. When it is null, the result is ObjectType.video, so entities rebuilt
     * by VideoDao, whose readEntity does not set objectType, still report video.
     */
    public de.meldalio.android.magentaservice.model.util.ObjectType getObjectType() {
        return objectType == null ? de.meldalio.android.magentaservice.model.util.ObjectType.video : objectType;
    }
}
