/*
 * Holds one row of the deeplink table as a mutable bean that DeepLinkDao fills from a cursor and
 * reads back when binding insert and update statements. The getters marked @Override satisfy
 * abstract accessors of its supertypes. getAction feeds DeepLinkBase.getDeepLinkAction, which
 * turns the stored text into a DeepLinkAction.
 */
package de.meldalio.android.customercenter.persistence.db.help;

/**
 * Entity of table "deeplink" of the help database.
 */
public class DeepLink extends DeepLinkBase {

    /**
     * Null until the row is inserted; DeepLinkDao.updateKeyAfterInsert then writes in the row id
     * that SQLite assigned.
     */
    private Long id;
    private String title;
    private String subtitle;
    private String image;
    /**
     * Primitive, so a new DeepLink starts as false; the NO_INDEX column is NOT NULL and always
     * receives 0 or 1.
     */
    private boolean noIndex;
    private String category;
    private String description;
    private String keywords;
    private String searchaOSminAppVersion;
    private String searchaOSmaxAppVersion;
    /**
     * Must equal a DeepLinkAction constant name exactly, including case, because getDeepLinkAction
     * uses Enum.valueOf, which throws IllegalArgumentException for an unknown name and
     * NullPointerException for null.
     */
    private String action;
    private String key;
    /**
     * Nullable; DeepLinkDao stores null as SQL NULL in CHILD_ID and reads NULL back as null rather
     * than 0.
     */
    private Long childId;
    private String childType;

    public DeepLink() {
    }

    public DeepLink(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the column indexes 0 to 13 of DeepLinkDao.Properties, because readEntity
     * passes cursor values by position; swapping two String parameters would silently store each
     * value in the other field.
     */
    public DeepLink(Long id, String title, String subtitle, String image, boolean noIndex, String category, String description, String keywords, String searchaOSminAppVersion, String searchaOSmaxAppVersion, String action, String key, Long childId, String childType) {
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
        this.action = action;
        this.key = key;
        this.childId = childId;
        this.childType = childType;
    }

    @Override
    public Long getId() {
        return id;
    }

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

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getChildId() {
        return childId;
    }

    public void setChildId(Long childId) {
        this.childId = childId;
    }

    public String getChildType() {
        return childType;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }
}
