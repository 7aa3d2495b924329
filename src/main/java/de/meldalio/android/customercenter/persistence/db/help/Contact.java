/*
 * Plain entity for a contact row: an id, a type name, an address, three free parameter strings and
 * a business-hours id, each with a getter and setter. getContactChannel turns the type name into a
 * ContactChannel enum constant.
 */
package de.meldalio.android.customercenter.persistence.db.help;

/**
 * Entity of table "contact" of the help database.
 */
public class Contact {

    private Long id;
    private String type;
    private String address;
    private String param1;
    private String param2;
    private String param3;
    /**
     * Nullable Long that ContactDao writes to BUSINESS_HOURS_ID, with null stored as NULL.
     */
    private Long businessHoursId;

    public Contact() {
    }

    public Contact(Long id) {
        this.id = id;
    }

    public Contact(Long id, String type, String address, String param1, String param2, String param3, Long businessHoursId) {
        this.id = id;
        this.type = type;
        this.address = address;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.businessHoursId = businessHoursId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public Long getBusinessHoursId() {
        return businessHoursId;
    }

    public void setBusinessHoursId(Long businessHoursId) {
        this.businessHoursId = businessHoursId;
    }

    /**
     * Maps type to a constant by exact name. type must be non-null, since Enum.valueOf throws
     * NullPointerException for null and IllegalArgumentException for a name with no matching
     * constant.
     */
    public de.meldalio.android.magentaservice.model.util.ContactChannel getContactChannel() {
        return de.meldalio.android.magentaservice.model.util.ContactChannel.valueOf(type);
    }
}
