/*
 * Plain data holder for a configchange row: an id, a config file name, a content URL, a message
 * text and a reset flag, each with a getter and setter. No database logic lives here.
 */
package de.meldalio.android.customercenter.persistence.db.help;

/**
 * Entity of table "configchange" of the help database.
 */
public class ConfigChange {

    private Long id;
    private String configFile;
    private String contentUrl;
    private String message;
    /**
     * Primitive, so it defaults to false in the no-argument and id-only constructors and, unlike
     * the other fields, can never be null.
     */
    private boolean resetMandatory;

    public ConfigChange() {
    }

    public ConfigChange(Long id) {
        this.id = id;
    }

    public ConfigChange(Long id, String configFile, String contentUrl, String message, boolean resetMandatory) {
        this.id = id;
        this.configFile = configFile;
        this.contentUrl = contentUrl;
        this.message = message;
        this.resetMandatory = resetMandatory;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getConfigFile() {
        return configFile;
    }

    public void setConfigFile(String configFile) {
        this.configFile = configFile;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean getResetMandatory() {
        return resetMandatory;
    }

    public void setResetMandatory(boolean resetMandatory) {
        this.resetMandatory = resetMandatory;
    }
}
