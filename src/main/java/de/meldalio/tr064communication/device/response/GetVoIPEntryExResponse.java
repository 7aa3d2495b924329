/*
 * Plain holder for one VoIP entry: number, provider, username, registrar, registrar port and
 * voIPAnbietername, each a String. The fields are public and also have getters and setters, so
 * they can be filled by direct assignment. Only the default constructor exists, so every field
 * starts as null until it is assigned.
 */
package de.meldalio.tr064communication.device.response;

public class GetVoIPEntryExResponse extends BaseResponse{

    public String newVoIPNumber;
    public String newVoIPProvider;
    public String newVoIPUsername;
    public String newVoIPRegistrar;
    /**
     * The port is kept as text, so a caller must parse it before using it as a number, and must
     * handle null when it was never set.
     */
    public String newVoIPRegistrarPort;
    public String voIPAnbietername;

    public String getNewVoIPNumber() {
        return newVoIPNumber;
    }

    public void setNewVoIPNumber(String newVoIPNumber) {
        this.newVoIPNumber = newVoIPNumber;
    }

    public String getNewVoIPProvider() {
        return newVoIPProvider;
    }

    public void setNewVoIPProvider(String newVoIPProvider) {
        this.newVoIPProvider = newVoIPProvider;
    }

    public String getNewVoIPUsername() {
        return newVoIPUsername;
    }

    public void setNewVoIPUsername(String newVoIPUsername) {
        this.newVoIPUsername = newVoIPUsername;
    }

    public String getNewVoIPRegistrar() {
        return newVoIPRegistrar;
    }

    public void setNewVoIPRegistrar(String newVoIPRegistrar) {
        this.newVoIPRegistrar = newVoIPRegistrar;
    }

    public String getNewVoIPRegistrarPort() {
        return newVoIPRegistrarPort;
    }

    public void setNewVoIPRegistrarPort(String newVoIPRegistrarPort) {
        this.newVoIPRegistrarPort = newVoIPRegistrarPort;
    }

    public String getVoIPAnbietername() {
        return voIPAnbietername;
    }

    public void setVoIPAnbietername(String voIPAnbietername) {
        this.voIPAnbietername = voIPAnbietername;
    }
}
