/*
 * Holds firmware update details as plain getter/setter pairs with no checks: version, update
 * state, download and info URLs, and a labor version. Each field is null until its setter runs.
 */
package de.meldalio.tr064communication.model;

public class FritzBoxUpdateInfo
{
    private String version;
    private String updateState;
    private String downloadURL;
    private String infoURL;
    /**
     * Stored separately from version; the class does not relate the two values.
     */
    private String laborVersion;

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getUpdateState()
    {
        return updateState;
    }

    public void setUpdateState(String updateState)
    {
        this.updateState = updateState;
    }

    public String getDownloadURL()
    {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL)
    {
        this.downloadURL = downloadURL;
    }

    public String getInfoURL()
    {
        return infoURL;
    }

    public void setInfoURL(String infoURL)
    {
        this.infoURL = infoURL;
    }

    public String getLaborVersion()
    {
        return laborVersion;
    }

    public void setLaborVersion(String laborVersion)
    {
        this.laborVersion = laborVersion;
    }
}
