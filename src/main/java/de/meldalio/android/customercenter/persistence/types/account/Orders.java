/*
 * Holds one order's id, type, name and current state, with the date and category of that state and
 * the date it was first placed. It is filled field by field through setters, and only the type can
 * be read back.
 */
package de.meldalio.android.customercenter.persistence.types.account;

import java.util.Date;

/**
 * An order as the app stores it.
 */
public class Orders {

    private String orderId;
    private String type;
    private String name;
    private String state;
    private Date stateDate;
    private String stateCategory;
    private Date originalOrderDate;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateDate(Date stateDate) {
        this.stateDate = stateDate;
    }

    public void setStateCategory(String stateCategory) {
        this.stateCategory = stateCategory;
    }

    public void setOriginalOrderDate(Date originalOrderDate) {
        this.originalOrderDate = originalOrderDate;
    }
}
