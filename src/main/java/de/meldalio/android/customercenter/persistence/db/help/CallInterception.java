/*
 * Plain entity for a callinterception row, holding an id, a child id and a child type name. It
 * exposes them through the ObjectReference interface via getChildId and an enum view of childType.
 */
package de.meldalio.android.customercenter.persistence.db.help;

/**
 * Entity of table "callinterception" of the help database.
 */
public class CallInterception implements de.meldalio.android.magentaservice.model.ObjectReference {

    private Long id;
    private Long childId;
    private String childType;

    public CallInterception() {
    }

    public CallInterception(Long id) {
        this.id = id;
    }

    public CallInterception(Long id, Long childId, String childType) {
        this.id = id;
        this.childId = childId;
        this.childType = childType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    /**
     * Maps childType to an ObjectType constant by exact name. A null childType returns null, and a
     * name with no matching constant makes valueOf throw IllegalArgumentException.
     */
    public de.meldalio.android.magentaservice.model.util.ObjectType getObjectType() {
        return childType == null ? null : de.meldalio.android.magentaservice.model.util.ObjectType.valueOf(childType);
    }
}
