/*
 * Holds a contract list response: two flags that default to false, a login id, a contract type, a
 * refresh interval in milliseconds, incident info and public login hints.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import java.util.List;

public class ContractResult extends BackendResultWithErrorCodes {
	private boolean master=false;
	private boolean reo=false;
	private String loginTOID;
	private String contractType;
	private List<ContractType> contracts; // contract list
	private double refreshInMsec;
	private IncidentInfo incidentInfo;
	public LoginHints loginHints;

	public ContractResult() {
		super();
	}

	public boolean isMaster() {
		return master;
	}

	public boolean isReo() {
		return reo;
	}

	public String getLoginTOID() {
		return loginTOID;
	}

	public String getContractType() {
		return contractType;
	}

	public List<ContractType> getContracts() {
		return contracts;
	}
	
	public double getRefreshInMsec() {
		return refreshInMsec;
	}

	/**
	 * True only when the inherited status code equals 202, the HTTP Accepted code, which this
	 * class reports as a partial response.
	 */
	public boolean isPartialResponse() {
		return getStatusCode()==202;
	}


	public IncidentInfo getIncidentInfo() {
		return incidentInfo;

	}
	
}
