/*
 * Holds one row of the "listelement" table. Each row links a parent (parentId) to a child object,
 * which is identified by childId and by the type name in childType. It also carries display texts,
 * an image reference, app-version bounds and a validity window, all kept as plain strings.
 * ListElementDao reads and writes these fields by column position. The class serves as an
 * ObjectReference through getChildId, and getObjectType and setObjectType let code work with an
 * ObjectType constant while the table keeps only its name as text.
 */
package de.meldalio.android.customercenter.persistence.db.help;

/**
 * Entity of table "listelement" of the help database.
 */
public class ListElement implements de.meldalio.android.magentaservice.model.ObjectReference {

    /**
     * Null until the row is inserted; ListElementDao then stores the SQLite row id here.
     */
    private Long id;
    /**
     * Primitive, so it defaults to 0 and is never null, matching the NOT NULL PARENT_ID column.
     */
    private long parentId;
    private Long childId;
    /**
     * Must hold the exact name of an ObjectType constant, or null, for getObjectType to succeed.
     */
    private String childType;
    private String title;
    private String subtitle;
    private String image;
    private String aOSminAppVersion;
    private String aOSmaxAppVersion;
    private String validFrom;
    private String validTo;

    public ListElement() {
    }

    public ListElement(Long id) {
        this.id = id;
    }

    public ListElement(Long id, long parentId, Long childId, String childType, String title, String subtitle, String image, String aOSminAppVersion, String aOSmaxAppVersion, String validFrom, String validTo) {
        this.id = id;
        this.parentId = parentId;
        this.childId = childId;
        this.childType = childType;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.aOSminAppVersion = aOSminAppVersion;
        this.aOSmaxAppVersion = aOSmaxAppVersion;
        this.validFrom = validFrom;
        this.validTo = validTo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    @Override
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAOSminAppVersion() {
        return aOSminAppVersion;
    }

    public void setAOSminAppVersion(String aOSminAppVersion) {
        this.aOSminAppVersion = aOSminAppVersion;
    }

    public String getAOSmaxAppVersion() {
        return aOSmaxAppVersion;
    }

    public void setAOSmaxAppVersion(String aOSmaxAppVersion) {
        this.aOSmaxAppVersion = aOSmaxAppVersion;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public de.meldalio.android.magentaservice.model.util.ObjectType getObjectType() {
        // Enum.valueOf matches the name exactly, including case, and throws
        // IllegalArgumentException for any other text; a null childType short-circuits to null
        // instead.
        return childType == null ? null : de.meldalio.android.magentaservice.model.util.ObjectType.valueOf(childType);
    }

    public void setObjectType(de.meldalio.android.magentaservice.model.util.ObjectType objectType) {
        // Stores name(), so a constant set here reads back as the same constant through
        // getObjectType, and null clears the column value.
        this.childType = objectType == null ? null : objectType.name();
    }
}
