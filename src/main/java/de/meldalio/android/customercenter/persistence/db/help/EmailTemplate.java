/*
 * Holds one row of the emailtemplate table as a plain mutable bean that, unlike DeepLink and Html,
 * has no supertype.
 */
package de.meldalio.android.customercenter.persistence.db.help;

/**
 * Entity of table "emailtemplate" of the help database.
 */
public class EmailTemplate {

    /**
     * Boxed Long so that a template can exist without a key; the one-argument constructor sets
     * only this field.
     */
    private Long id;
    private String address;
    private String body;
    private String type;
    private String subject;
    /**
     * Primitive, so it is false unless set, and getFooter returns a plain boolean, never null.
     */
    private boolean footer;

    public EmailTemplate() {
    }

    public EmailTemplate(Long id) {
        this.id = id;
    }

    public EmailTemplate(Long id, String address, String body, String type, String subject, boolean footer) {
        this.id = id;
        this.address = address;
        this.body = body;
        this.type = type;
        this.subject = subject;
        this.footer = footer;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public boolean getFooter() {
        return footer;
    }

    public void setFooter(boolean footer) {
        this.footer = footer;
    }
}
