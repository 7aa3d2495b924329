package de.meldalio.tr064communication.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class contains information about the user to authenticate himself at the router.
 */
public class Access implements Serializable {

	private String _tonlineNumber;
	private String _callingLineIdentity;
	private String _password;
	private String _userSuffix;

	/**
	 * Email address of a T-Online customer
	 * The Username/Password of your t-online account for accessing the router
	 */
	private String _tonlineEmail;
	private String _tonlinePassword;

	/**
	 * Initialised here and only ever refilled in place, so the list is never null.
	 */
	private List<String> phoneNumbers = new ArrayList<>();

	/**
	 * Number, identity and suffix stay null, so the combined usernames would contain the text
	 * "null".
	 */
	public Access(String tonlineEmail, String tonlinePassword) {
		setTonlineEmail(tonlineEmail);
		setTonlinePassword(tonlinePassword);
	}

	public Access(String number, String callingLineIdentity, String password, String userSuffix) {
		setTonlineNumber(number);
		setCallingLineIdentity(callingLineIdentity);
		setPassword(password);
		setUserSuffix(userSuffix);
	}

	public Access(String tonlineEmail, String password, List<String> phoneNumbers) {
		setTonlineEmail(tonlineEmail);
		setTonlinePassword(password);
		setPhoneNumbers(phoneNumbers);
	}

	/**
	 * @return T-Online Number
	 */
	public String getTonlineNumber() {
		return _tonlineNumber;
	}

	/**
	 * @param number T-Number to set
	 */
	public void setTonlineNumber(String number) {
		_tonlineNumber = number;
	}

	/**
	 * @return Calling Line Identity
	 */
	public String getCallingLineIdentity() {
		return _callingLineIdentity;
	}

	/**
	 * @param callingLineIdentity Calling Line Identity to set
	 */
	public void setCallingLineIdentity(String callingLineIdentity) {
		_callingLineIdentity = callingLineIdentity;
	}

	/**
	 * @return Password
	 */
	public String getPassword() {
		return _password;
	}

	/**
	 * @param password to set
	 */
	public void setPassword(String password) {
		_password = password;
	}

	/**
	 * @param suffix to set
	 */
	public void setUserSuffix(String suffix) {
		_userSuffix = suffix;
	}

	/**
	 * @return T-Online Email
	 */
	public String getTonlineEmail() {
		return _tonlineEmail;
	}

	/**
	 * @param email to set
	 */
	public void setTonlineEmail(String email) {
		_tonlineEmail = email;
	}

	/**
	 * @return Password
	 */
	public String getTonlinePassword() {
		return _tonlinePassword;
	}

	/**
	 * @param password to set
	 */
	public void setTonlinePassword(String password) {
		_tonlinePassword = password;
	}

	/**
	 * Builds the combined username from callingLineIdentity, tonlineNumber and userSuffix
	 *
	 * @return The combined username
	 */
	public String getCombinedUsername() {
		// With identity "A", number "B" and suffix "C", this gives "A#B#C@t-online.de".
		return String.format("%s#%s#%s@t-online.de", _callingLineIdentity, _tonlineNumber, _userSuffix);
	}

	public String getCombinedUsernameWithOneHashOnly() {
		// The same inputs give "AB#C@t-online.de". Only the first separator is dropped.
		return String.format("%s%s#%s@t-online.de", _callingLineIdentity, _tonlineNumber, _userSuffix);
	}

	public String getCombinedUsernameWithoutHash() {
		// The same inputs give "ABC@t-online.de".
		return String.format("%s%s%s@t-online.de", _callingLineIdentity, _tonlineNumber, _userSuffix);
	}


	public List<String> getPhoneNumbers() {
		// Returns the internal list itself, so changes made by the caller change this object.
		return phoneNumbers;
	}

	/**
	 * Copies the entries into the existing list instead of keeping the caller's list. A null
	 * argument throws NullPointerException from addAll.
	 */
	public void setPhoneNumbers(List<String> phoneNumbers) {
		this.phoneNumbers.clear();
		this.phoneNumbers.addAll(phoneNumbers);
	}
}
