/*
 * Help-content entry built in memory from an ObjectReference, not read from a DAO: the reference's
 * child id serves as both child id and id, and the object type is copied from it once. Title,
 * subtitle and image are plain mutable fields set after construction. The search fields, category
 * and both app-version bounds answer null, and the no-index flag is fixed at true regardless of
 * setNoIndex.
 */
package de.meldalio.android.customercenter.persistence.db.help;

import de.meldalio.android.magentaservice.model.ObjectReference;

/**
 * A help action (mail, rating, developer settings ...), kept in no table: it is built from the
 * list element that references it, whose child id names e.g. the e-mail template.
 */
public class ActionObject extends HelpContent implements ObjectReference {

    /**
     * Final and taken from the reference, so the id of an action can not change after
     * construction.
     */
    private final Long childId;
    private String title;
    private String subtitle;
    private String image;

    public ActionObject(ObjectReference objectReference) {
        childId = objectReference.getChildId();
        // objectType is an inherited field; this class sets it only here.
        objectType = objectReference.getObjectType();
    }

    @Override
    public Long getChildId() {
        return childId;
    }

    @Override
    public Long getId() {
        // Same value as getChildId, so two actions built from references with the same child id
        // report the same id.
        return childId;
    }

    @Override
    public de.meldalio.android.magentaservice.model.util.ObjectType getObjectType() {
        return objectType;
    }

    @Override
    public String getSearchaOSmaxAppVersion() {
        // Null bounds here; this class applies no version limit of its own.
        return null;
    }

    @Override
    public String getSearchaOSminAppVersion() {
        return null;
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

    /** Actions are never indexed for search. */
    @Override
    public boolean getNoIndex() {
        return true;
    }

    /**
     * Ignores the argument, so getNoIndex keeps answering true.
     */
    @Override
    public void setNoIndex(boolean noIndex) {
    }

    @Override
    public String getCategory() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getKeywords() {
        return null;
    }
}
