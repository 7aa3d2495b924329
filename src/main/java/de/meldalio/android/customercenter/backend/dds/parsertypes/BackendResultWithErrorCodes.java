/*
 * Adds a list of backend error messages to BackendResult, with shortcuts to the first error's
 * code, text and headline.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import java.util.ArrayList;
import java.util.List;

public class BackendResultWithErrorCodes extends BackendResult {

	/**
	 * Stays null until the parser fills it or addError is first called, so getErrors can return
	 * null.
	 */
	private List<MessageType> errors;

	public boolean hasErrorMessages() {

		if (errors != null && errors.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	public List<MessageType> getErrors() {
		return errors;
	}

	public void addError(MessageType message) {
		if (errors == null) {
			errors = new ArrayList<>();
		}
		errors.add(message);
	}

	/**
	 * The getFirst methods assume at least one error and throw otherwise; check hasErrorMessages
	 * first.
	 */
	public String getFirstErrorCode() {
		return errors.get(0).getCode();
	}

	public String getFirstErrorMessage() {
		return errors.get(0).getEndUserMessage();
	}

	public String getFirstErrorHeadline() {
		return errors.get(0).getHeadline();
	}
}
