/*
 * Carries VoIP accounts in a map keyed by integer, as a BaseResponse that can also hold the raw
 * XML and an error. The map is stored by reference, not copied, and setHosts replaces it.
 */
package de.meldalio.tr064communication.device.response;

import de.meldalio.tr064communication.tr64.v1.XVoip.avm.GetVoIPAccount_Response;

import java.util.HashMap;

public class AVMVoIPAccountResponse extends BaseResponse {
    private HashMap<Integer, GetVoIPAccount_Response.VoipAccount> accounts;

    public AVMVoIPAccountResponse(HashMap<Integer, GetVoIPAccount_Response.VoipAccount> accounts) {
        this.accounts = accounts;
    }

    public HashMap<Integer, GetVoIPAccount_Response.VoipAccount> getAccounts() {
        return accounts;
    }

    public void setHosts(HashMap<Integer, GetVoIPAccount_Response.VoipAccount> accounts) {
        this.accounts = accounts;
    }
}
